/*
 * Copies the key string of the selected data map key to the system clipboard.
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

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapKey;

@ActionID(category = "DataMaps", id = "rs.co.jalnerex.aspen.gui.module.datamaps.actions.CopyDataMapKeyName")
@ActionRegistration(displayName = "#CTL_CopyDataMapKeyName")
@ActionReference(path = "Actions/RightClickDataMapKey", position = 100)
public final class CopyDataMapKeyName implements ActionListener {

    private final DataMapKey dataMapKey;

    /**
     * The platform creates an instance for the DataMapKey in the current selection, so the action
     * is enabled only when such a key is selected.
     */
    public CopyDataMapKeyName(DataMapKey dataMapKey) {
        this.dataMapKey = dataMapKey;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        StringSelection selection = new StringSelection(dataMapKey.getDmv().getKey());
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // StringSelection also implements ClipboardOwner, so it serves as both the contents and
        // the owner, and no separate owner object is needed.
        clipboard.setContents(selection, selection);
    }

}
