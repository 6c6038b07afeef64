/*
 * Registers a data map right-click menu action that keeps no state. When invoked, it ignores the
 * event and calls the static defaultSort method on DataMapsTopComponent.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapsTopComponent;

/**
 * Position 500 puts this entry after the export entries (200 to 400) and just before the date sort
 * at 600.
 */
@ActionID(category = "DataMaps", id = "rs.co.jalnerex.aspen.gui.module.datamaps.actions.SortByName")
@ActionRegistration(displayName = "#CTL_SortByName")
@ActionReference(path = "Actions/RightClickDataMap", position = 500)
public final class SortByName implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // Name sorting uses the top component's default sort.
        DataMapsTopComponent.defaultSort();
    }
}
