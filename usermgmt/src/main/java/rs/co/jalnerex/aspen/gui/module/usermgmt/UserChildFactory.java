/*
 * Supplies a node tree's children, one ConsoleUserNode per user returned by ConsoleUserService,
 * sorted by id. The constructor subscribes to ConsoleUserChangedEvent instances in the service's
 * lookup, and each change triggers a refresh that calls createKeys again.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ConsoleUser;

public class UserChildFactory extends ChildFactory implements LookupListener {

	/**
	 * Held in a field so that the result, and the listener attached to it, stays reachable as long
	 * as the factory does.
	 */
	private final Lookup.Result<ConsoleUserChangedEvent> lookupResult;

	public UserChildFactory() {
		ConsoleUserService cus = Lookup.getDefault().lookup(ConsoleUserService.class);
		lookupResult = cus.getLookup().lookupResult(ConsoleUserChangedEvent.class);
		lookupResult.addLookupListener(this);
	}
	
	@Override
	public void resultChanged(LookupEvent event) {
		Lookup.Result result = (Lookup.Result)event.getSource();
		Collection instances = result.allInstances();
		// Refreshes once for each event instance present, so several events in the result cause
		// several refreshes.
		for (Object instance : instances) {
			if (instance instanceof ConsoleUserChangedEvent) {
				refresh(true);
			}
		}
	}

	@Override
	protected boolean createKeys(List toPopulate) {
		boolean ret = false;
		try {
			ConsoleUserService cus = Lookup.getDefault().lookup(ConsoleUserService.class);
			List<ConsoleUser> users = cus.getUsers();
			// Sorts the service's list in place by comparing ids.
			Collections.sort(users, new Comparator<ConsoleUser>() {
				@Override
				public int compare(ConsoleUser o1, ConsoleUser o2) {
					return o1.getId().compareTo(o2.getId());
				}			
			});
			toPopulate.addAll(users);
			// True marks the key list complete. After a service failure it is also true and nothing
			// is added.
			ret = true;
		} catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
			ret = true;
		}
		return ret;
	}

	@Override
	protected Node createNodeForKey(Object key) {
		// Keys are the ConsoleUser objects themselves, so each node wraps the user it came from.
		return new ConsoleUserNode((ConsoleUser)key);
	}
	
}
