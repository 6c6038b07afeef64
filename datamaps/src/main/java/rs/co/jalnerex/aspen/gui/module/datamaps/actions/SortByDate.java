/*
 * Registers a data map right-click menu action that holds no state. When invoked, it ignores the
 * event and calls the static sortByDate method on DataMapsTopComponent.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapsTopComponent;

/**
 * Position 600 places this entry after the name sort at 500 and before the multi-delete entry at
 * 800 in the same menu.
 */
@ActionID(category = "DataMaps", id = "rs.co.jalnerex.aspen.gui.module.datamaps.actions.SortByDate")
@ActionRegistration(displayName = "#CTL_SortByDate")
@ActionReference(path = "Actions/RightClickDataMap", position = 600)
public final class SortByDate implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // Sorting is done by a static method on the top component.
        DataMapsTopComponent.sortByDate();
    }
}
