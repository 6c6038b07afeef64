/*
 * Represents one data map in the tree, with its keys produced lazily by a DataMapKeyChildFactory
 * that uses the same regex and size setting. The icon shows whether the map was flagged as having
 * data. The HTML name strikes the map through when the deleted-maps model lists it. Destroying the
 * node makes a parent RootNode rebuild the whole map list with this node's regex and size setting.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;

import javax.swing.Action;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.NodeEvent;
import org.openide.nodes.NodeListener;
import org.openide.nodes.NodeMemberEvent;
import org.openide.nodes.NodeReorderEvent;
import org.openide.util.Lookup;
import org.openide.util.Utilities;
import org.openide.util.lookup.Lookups;

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapName;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DeletedDataMapsModel;

public class DataMapNode extends AbstractNode implements PropertyChangeListener, NodeListener, Comparable<DataMapNode>{

    private DeletedDataMapsModel deletedDataMapsModel = Lookup.getDefault().lookup(DeletedDataMapsModel.class);
    private DataMapName dataMapName;
    private String regex;
    private boolean fetchSize;

    public DataMapNode(DataMapName dataMapName, String regex, boolean fetchSize) {
        // The second argument true makes the key factory run on a background thread.
        // updateChildren later replaces this factory.
        super(Children.create(new DataMapKeyChildFactory(dataMapName.getName(), regex, fetchSize), true), Lookups.singleton(dataMapName));
        this.dataMapName = dataMapName;
        this.regex = regex;
        this.fetchSize = fetchSize;
        setDisplayName(dataMapName.getName());

        if (dataMapName.hasData()) {
            setIconBaseWithExtension("datamap_green.png");
        }else{
            setIconBaseWithExtension("datamap_empty.png");
        }

        addNodeListener(this);
        addPropertyChangeListener(this);
    }

    public String getHtmlDisplayName() {
        String name = dataMapName.getName();

        // findMap is checked on every call, so the strike-through follows the model without
        // rebuilding the node.
        if (deletedDataMapsModel.findMap(name)) {
            name = "<html><s><i>" + name + "</i></s></html>";
        }

        return name;
    }

    public DataMapName getDataMapName() {
        return dataMapName;
    }

    public boolean isFetchSize() {
        return fetchSize;
    }

    public void updateChildren(String dataMapName, String regex, boolean fetchSize) {
        // Replacing the Children discards the loaded keys and the batch state, so the new factory
        // fetches from the service again.
        setChildren(Children.create(new DataMapKeyChildFactory(dataMapName, regex, fetchSize), true));
    }

    @Override
    public boolean canDestroy() {
        return true;
    }

    @Override
    public Action[] getActions(boolean context) {
        // Actions come from the RightClickDataMap folder in folder order, and the path is looked
        // up again on each iteration.
        int size = Utilities.actionsForPath("Actions/RightClickDataMap").size();
        Action[] actions = new Action[size];
        for (int i = 0; i < size; i++) {
            actions[i] = Utilities.actionsForPath("Actions/RightClickDataMap").get(i);
        }
        return actions;
    }

    @Override
    public void destroy() throws IOException {
      // Listeners, including this node itself, receive nodeDestroyed; nothing here deletes the map
      // from the service.
      this.fireNodeDestroyed();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {

    }

    @Override
    public void childrenAdded(NodeMemberEvent nme) {

    }

    @Override
    public void childrenRemoved(NodeMemberEvent nme) {

    }

    @Override
    public void childrenReordered(NodeReorderEvent nre) {

    }

    @Override
    public void nodeDestroyed(NodeEvent ne) {
       // Only a RootNode parent is refreshed; any other parent, or none, leaves the list as it is.
       Node parentNode = this.getParentNode();
       if(parentNode instanceof RootNode){
          RootNode node = (RootNode)parentNode;
          node.updateChildren(regex, fetchSize);
       }
    }

    @Override
    public int compareTo(DataMapNode o) {
        // Compares names case-insensitively, unlike the case-sensitive sort in
        // DataMapChildFactory.
        return String.CASE_INSENSITIVE_ORDER.compare(dataMapName.getName(), o.getDataMapName().getName());
    }

}
