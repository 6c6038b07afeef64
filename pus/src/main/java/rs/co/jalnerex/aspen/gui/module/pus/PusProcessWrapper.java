/*
 * Wraps a PusProcess and carries its checked (visible) flag for the explorer's checkbox support
 * through CheckableNode. ProcessNode puts this wrapper in its lookup, which is where explorer
 * views look for it. The flag starts from the constructor argument. setSelected changes it and
 * passes it by process name to VisibleNodesModel, which saves it and notifies listeners.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import java.util.List;

import org.openide.explorer.view.CheckableNode;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.PusProcess;
import rs.co.jalnerex.aspen.api.service.PusReport;

public class PusProcessWrapper implements CheckableNode {
    
    private PusProcess pusProcess;
    private boolean visible = true;
    /**
     * Resolved from the global lookup, so every wrapper shares the one registered model.
     */
    private final VisibleNodesModel visibleNodesModel = Lookup.getDefault().lookup(VisibleNodesModel.class);
    
    public PusProcessWrapper(PusProcess pusProcess, boolean isVisible) {
        this.pusProcess = pusProcess;
        visible = isVisible;
        
    }

    public PusProcess getPusProcess() {
        return pusProcess;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getName() {
        return pusProcess.getName();
    }

    public List<PusReport> getReports() {
        return pusProcess.getReports();
    }

    @Override
    public boolean isCheckable() {
        return true;
    }

    @Override
    public boolean isCheckEnabled() {
        return true;
    }


    @Override
    public Boolean isSelected() {
        return visible;
    }

    @Override
    public void setSelected(Boolean selected) {
        // Unboxing means a null argument throws NullPointerException before the model is updated.
        visible = selected;
        visibleNodesModel.updateVisibility(pusProcess.getName(), selected);
    }
    
    
    
}
