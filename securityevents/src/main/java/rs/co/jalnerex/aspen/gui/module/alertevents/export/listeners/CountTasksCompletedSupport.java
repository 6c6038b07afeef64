/*
 * Uses the same weak-keyed registry pattern as its sibling support classes. Firing passes the bare
 * success flag straight to each listener, with no event object.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

import java.util.Map;
import java.util.WeakHashMap;

public class CountTasksCompletedSupport {
	private Map<CountTasksCompletedListener, Object> countTasksCompletedListeners;
	
	public CountTasksCompletedSupport(){
		countTasksCompletedListeners = new WeakHashMap<CountTasksCompletedListener, Object>();
	}
	public void addCountTasksCompletedListener(CountTasksCompletedListener listener){
		// Adding an equal listener again only replaces its entry, so each listener is still called
		// once per fire.
		countTasksCompletedListeners.put(listener, null);
	}
	
	public void removeCountTasksCompletedListener(CountTasksCompletedListener listener){
		countTasksCompletedListeners.remove(listener);
	}

	public Map<CountTasksCompletedListener, Object> getCountTasksCompletedListeners() {
		// Returns the live backing map, so a caller that changes it changes who gets notified.
		return countTasksCompletedListeners;
	}
	
	public void fireCountTasksCompletedEvent(boolean isSuccess){
		for(CountTasksCompletedListener listener : countTasksCompletedListeners.keySet()) {
			listener.countTasksCompleted(isSuccess);
		}
	}
}
