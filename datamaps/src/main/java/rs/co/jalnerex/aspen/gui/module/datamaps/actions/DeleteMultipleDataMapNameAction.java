/*
 * Deletes one or more selected data maps after a yes/no confirmation and then reloads the map list
 * under the root of the tree. Confirmed maps are first marked in the deleted-maps model and then
 * removed from the data map model by name. The reload reads the currently selected map node from
 * the global action context. It therefore happens only when that node sits directly under a
 * RootNode.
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

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapName;
import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapsTopComponent;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DataMapModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DeletedDataMapsModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.nodes.DataMapNode;
import rs.co.jalnerex.aspen.gui.module.datamaps.nodes.RootNode;

@ActionID(category = "DataMaps", id = "rs.co.jalnerex.aspen.gui.module.datamaps.actions.DeleteMultipleDataMapNameAction")
@ActionRegistration(displayName = "#CTL_DeleteMultipleDataMapNameAction")
@ActionReference(path = "Actions/RightClickDataMap", position = 800)
public final class DeleteMultipleDataMapNameAction implements ActionListener {

    /**
     * Filled by the platform with every DataMapName in the selection.
     */
    private final List<DataMapName> dataMaps;
    private DataMapModel model = Lookup.getDefault().lookup(DataMapModel.class);
    private DeletedDataMapsModel deletedDataMapsModel = Lookup.getDefault().lookup(DeletedDataMapsModel.class);

    public DeleteMultipleDataMapNameAction(List<DataMapName> dataMaps) {
        this.dataMaps = dataMaps;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        NotifyDescriptor d
                = new NotifyDescriptor.Confirmation(NbBundle.getMessage(DataMapsTopComponent.class, "DeleteDataMapConfirmation.message"),
                NbBundle.getMessage(DataMapsTopComponent.class, "DeleteDataMapConfirmation.title"),
                NotifyDescriptor.YES_NO_OPTION);

        // A "no" answer or a closed dialog returns without deleting or marking anything.
        if (DialogDisplayer.getDefault().notify(d) == NotifyDescriptor.YES_OPTION) {
            //mark the selected data maps as deleted
            deletedDataMapsModel.addDeletedMaps(dataMaps);

            for (DataMapName dataMap : dataMaps) {
                // Maps are deleted one after another, in selection order.
                model.deleteDataMap(dataMap.getName());
            }
            // The tree reloads the maps once all are deleted (a reload may start at once).
            for (DataMapName dataMap : dataMaps) {
                // The node comes from the global selection, not from the loop entry, so the reload
                // repeats once per deleted map with the same arguments, for example three times
                // for three maps.
                DataMapNode dataMapNode = Utilities.actionsGlobalContext().lookup(DataMapNode.class);
                if (dataMapNode != null) {
                    Node parentNode = dataMapNode.getParentNode();
                    if (parentNode instanceof RootNode) {
                        RootNode node = (RootNode) parentNode;
                        // An empty string and the selected node's fetch-size flag are passed to
                        // the root's reload.
                        node.updateChildren("", dataMapNode.isFetchSize());
                    }
                }
            }
        }
    }
}
