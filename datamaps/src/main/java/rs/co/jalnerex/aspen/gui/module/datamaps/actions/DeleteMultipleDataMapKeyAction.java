/*
 * Deletes one or more selected data map keys after a yes/no confirmation and then refreshes the
 * key list in the tree. On confirmation, the keys are first recorded in the deleted-maps model and
 * then removed one by one from the data map model by map and key. The refresh reads the selection
 * from the global action context rather than from the key list. It therefore happens only while a
 * key node under a map node is selected.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapKey;
import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapsTopComponent;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DataMapModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DeletedDataMapsModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.nodes.DataMapKeyNode;
import rs.co.jalnerex.aspen.gui.module.datamaps.nodes.DataMapNode;

@ActionID(category = "DataMaps", id = "rs.co.jalnerex.aspen.gui.module.datamaps.actions.DeleteMultipleDataMapKeyAction")
@ActionRegistration(displayName = "#CTL_DeleteMultipleDataMapKeyAction")
@ActionReference(path = "Actions/RightClickDataMapKey", position = 200)
public final class DeleteMultipleDataMapKeyAction implements ActionListener {

    /**
     * The platform passes every DataMapKey in the current selection, which lets the action work on
     * a multiple selection.
     */
    private final List<DataMapKey> keys;
    /**
     * Both models are looked up once, when the platform creates the action instance.
     */
    private DataMapModel model = Lookup.getDefault().lookup(DataMapModel.class);
    private DeletedDataMapsModel deletedDataMapsModel = Lookup.getDefault().lookup(DeletedDataMapsModel.class);

    public DeleteMultipleDataMapKeyAction(List<DataMapKey> keys) {
        this.keys = keys;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        NotifyDescriptor d
                = new NotifyDescriptor.Confirmation(NbBundle.getMessage(DataMapsTopComponent.class, "DeleteDataMapKeyConfirmation.message"),
                NbBundle.getMessage(DataMapsTopComponent.class, "DeleteDataMapKeyConfirmation.title"),
                NotifyDescriptor.YES_NO_OPTION);
        // Any answer other than yes, including closing the dialog, leaves the keys untouched.
        if (DialogDisplayer.getDefault().notify(d) == NotifyDescriptor.YES_OPTION) {
            // The keys are recorded before any delete call, so they are marked even if a later
            // delete throws.
            deletedDataMapsModel.addDeletedKeys(keys);

            for (DataMapKey key : keys) {
                // Each key is removed from its own map, so one selection may span several maps.
                model.deleteDataMapKey(key.getDmv().getMap(), key.getDmv().getKey());
            }
            // The tree reloads the keys once all are deleted (a reload may start at once).
            for (DataMapKey key : keys) {
                // The selected key node is looked up again on every pass. The tree is refreshed
                // only when such a node is selected and its parent is a DataMapNode, and each
                // refresh uses the selected key's own map name.
                DataMapKeyNode keyNode = Utilities.actionsGlobalContext().lookup(DataMapKeyNode.class);
                if (keyNode != null) {
                    Node parentNode = keyNode.getParentNode();
                    DataMapKey selectedKey = keyNode.getLookup().lookup(DataMapKey.class);
                    if (parentNode instanceof DataMapNode) {
                        DataMapNode node = (DataMapNode) parentNode;
                        // The empty string and the parent's own fetch-size flag are passed through
                        // unchanged. With three keys deleted, this call can run three times with
                        // the same arguments.
                        node.updateChildren(selectedKey.getDmv().getMap(), "", node.isFetchSize());
                    }
                }
            }
        }
    }
}
