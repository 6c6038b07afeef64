package rs.co.jalnerex.aspen.gui.module.datamaps.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapsTopComponent;

public final class SortByName implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // Name sorting uses the top component's default sort.
        DataMapsTopComponent.defaultSort();
    }
}
