/*
 * Copies the name of the selected data map to the system clipboard, working on the single
 * DataMapName that the platform passes in from the current selection.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.actions;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapName;

@ActionID(category = "DataMaps", id = "rs.co.jalnerex.aspen.gui.module.datamaps.actions.CopyDataMapNameAction")
@ActionRegistration(displayName = "#CTL_CopyDataMapNameAction")
@ActionReference(path = "Actions/RightClickDataMap", position = 100)
public final class CopyDataMapNameAction implements ActionListener {

    private final DataMapName dataMapName;

    public CopyDataMapNameAction(DataMapName dataMapName) {
        this.dataMapName = dataMapName;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Whatever getName returns is copied as it is.
        StringSelection selection = new StringSelection(dataMapName.getName());
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // The selection is passed as its own clipboard owner, so no other object needs notice when
        // the clipboard is later overwritten.
        clipboard.setContents(selection, selection);

    }

}
