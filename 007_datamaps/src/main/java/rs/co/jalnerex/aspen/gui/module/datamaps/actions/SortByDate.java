package rs.co.jalnerex.aspen.gui.module.datamaps.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapsTopComponent;

public final class SortByDate implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // Sorting is done by a static method on the top component.
        DataMapsTopComponent.sortByDate();
    }
}
