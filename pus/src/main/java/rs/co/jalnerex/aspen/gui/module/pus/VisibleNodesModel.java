/*
 * Keeps each process's checked state by name, backed by module preferences under the key
 * serverMonitor_ plus the name, defaulting to true. setNodesVisibleStateModel seeds the map from a
 * report's processes. updateVisibility and setAllNodesChecked write to both the map and
 * preferences, then fire a property event with null old and new values. getNodeVisibility reads
 * the map and loads names it lacks on demand.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

import org.openide.util.NbPreferences;
import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.api.service.PusNode;
import rs.co.jalnerex.aspen.api.service.PusReports;

/**
 * Used to save settings of visible/invisible PusProcess nodes.
 * 
 */
@ServiceProvider(service = VisibleNodesModel.class)
public class VisibleNodesModel {
	/**
	 * Keys are process names alone, so processes with the same name under different nodes share
	 * one flag.
	 */
	private Map<String, Boolean> processNodeVisibleStateMap = new HashMap<>();
	
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    public static final String PROP_NODE_CHECKED = "nodeChecked";
    public static final String PROP_ALL_NODES_CHECKED = "allNodesChecked";
    
    
	public void setNodesVisibleStateModel(PusReports reports) {
		Preferences p = NbPreferences.forModule(VisibleNodesModel.class);	
		// obtain map of PusProcess names and its isVisible state
		List<PusNode> nodes = reports.getNodes();
		nodes.stream().forEach(pn->
			pn.getProcesses().stream().forEach(pp-> {
				// A saved value wins over any earlier map entry, and a name that was never saved
				// reads as visible.
				boolean isVisible = p.getBoolean("serverMonitor_"+pp.getName(), true);
				processNodeVisibleStateMap.put(pp.getName(), isVisible);
			})
		); 	
	}
	
	public Map<String, Boolean> getProcessNodeVisibleStateMap() {
		return processNodeVisibleStateMap;
	}
	
	public void updateVisibility(String pusProcessName, boolean visible) {
		processNodeVisibleStateMap.put(pusProcessName, visible);
		Preferences p = NbPreferences.forModule(VisibleNodesModel.class);	
		p.putBoolean("serverMonitor_"+pusProcessName, visible);
        // With both values null, PropertyChangeSupport still delivers the event, so listeners must
        // re-read the state they need.
        pcs.firePropertyChange(PROP_NODE_CHECKED, null, null);
	}
	
	public boolean getNodeVisibility(String pusProcessName) {
		// A process first reported after the model was seeded takes its saved flag, true when none.
		return processNodeVisibleStateMap.computeIfAbsent(pusProcessName,
				n -> NbPreferences.forModule(VisibleNodesModel.class).getBoolean("serverMonitor_" + n, true));
	}

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(listener);
    }    
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(listener);
    }	
    
    public void setAllNodesChecked(boolean b) {
		Preferences p = NbPreferences.forModule(VisibleNodesModel.class);	
    	// Only names already in the map change. Calling put on an existing key does not alter the
    	// map's structure, so the iteration stays valid.
    	for (Map.Entry<String, Boolean> entry : processNodeVisibleStateMap.entrySet()) {
			processNodeVisibleStateMap.put(entry.getKey(), b);
			p.putBoolean("serverMonitor_"+entry.getKey(), b);
    	}
    	pcs.firePropertyChange(PROP_ALL_NODES_CHECKED, null, null);
    }
}
