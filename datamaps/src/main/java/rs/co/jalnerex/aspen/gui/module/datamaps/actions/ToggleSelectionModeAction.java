/*
 * Adds a right-click data-map action that calls toggleSelectionMode on the DataMapModel found at
 * construction, which flips the flag and then notifies its listeners.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.gui.module.datamaps.model.DataMapModel;

@ActionID(category = "DataMaps", id = "rs.co.jalnerex.aspen.gui.module.datamaps.actions.ToggleSelectionModeAction")
@ActionRegistration(displayName = "#CTL_ToggleSelectionModeAction")
@ActionReference(path = "Actions/RightClickDataMap", position = 700)
public final class ToggleSelectionModeAction implements ActionListener {

    /**
     * Null when no DataMapModel is registered in the default Lookup.
     */
    private DataMapModel model;
    
    /**
     * The model is resolved once at construction from the default Lookup and reused for every
     * event.
     */
    public ToggleSelectionModeAction() {
        model = Lookup.getDefault().lookup(DataMapModel.class);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event itself is ignored, so two events in a row restore the original mode.
        model.toggleSelectionMode();
    }
}
