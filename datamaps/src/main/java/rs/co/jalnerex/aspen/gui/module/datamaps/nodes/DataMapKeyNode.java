/*
 * Shows one data map key as a leaf node. Its icon reflects how long ago the key was last updated,
 * and its HTML name adds the byte size and strikes the key through when the deleted-maps model
 * lists it. The node listens to its own property changes: a rename goes to DataMapModel, and the
 * parent DataMapNode then rebuilds its key children from a fresh factory. A key starting with "~
 * Limit of" also gets a tooltip built from the batch size.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.logging.Logger;

import javax.swing.Action;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.NodeEvent;
import org.openide.nodes.NodeListener;
import org.openide.nodes.NodeMemberEvent;
import org.openide.nodes.NodeReorderEvent;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.lookup.Lookups;

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapKey;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DataMapModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DeletedDataMapsModel;

public class DataMapKeyNode extends AbstractNode implements PropertyChangeListener, NodeListener, Comparable<DataMapKeyNode> {

    /**
     * 24 × 3600 × 1000 = 86,400,000 ms, which fits in int before widening to long.
     */
    private static final long MS_IN_DAY = 24 * 3600 * 1000;
    private static final long MS_IN_WEEK = 7 * MS_IN_DAY;
    /**
     * A month is fixed at 30 days, so MS_IN_YEAR works out to 12 × 30 = 360 days.
     */
    private static final long MS_IN_MONTH = 30 * MS_IN_DAY;
    private static final long MS_IN_THREEMONTHS = 90 * MS_IN_DAY;
    private static final long MS_IN_SIXMONTHS = 2 * MS_IN_THREEMONTHS;
    private static final long MS_IN_YEAR = 12 * MS_IN_MONTH;
    private static final Logger LOGGER = Logger.getLogger(DataMapKeyNode.class.getName());

    private DataMapKey key;
    private DataMapModel model = Lookup.getDefault().lookup(DataMapModel.class);
    private DeletedDataMapsModel deletedDataMapsModel = Lookup.getDefault().lookup(DeletedDataMapsModel.class);
    private boolean fetchSize;

    public DataMapKeyNode(DataMapKey key, boolean fullLoad, int size, boolean fetchSize) {
        // The node is a leaf and exposes the key through its fixed lookup.
        super(Children.LEAF, Lookups.fixed(new Object[]{key}));
        this.key = key;
        this.fetchSize = fetchSize;
        setDisplayName(key.getDmv().getKey());

        if (!fullLoad && key.getDmv().getKey().startsWith("~ Limit of")) {
            // This doubles only the local parameter, so 1000 becomes 2000 in the tooltip; the
            // factory's size field is unchanged.
            size += size;
            String description = String.format(NbBundle.getMessage(DataMapKeyNode.class, "DataMapKeyNode.nextNode.description"), size);
            setShortDescription(description);
        }

        long curent = System.currentTimeMillis();
        long lastUpdated = key.getLastUpdated();
        long diff = curent - lastUpdated;
        // The brackets are inclusive upper bounds, checked from youngest to oldest. A key updated
        // 10 days ago fails the week test and gets textfield2, and anything older than 360 days
        // falls through to textfield6.
        if (diff <= MS_IN_WEEK) {//ONE WEEK
            setIconBaseWithExtension("textfield1.png");
        } else if (diff <= MS_IN_MONTH) {//ONE MONTH
            setIconBaseWithExtension("textfield2.png");
        } else if (diff <= MS_IN_THREEMONTHS) {//THREE MONTHS
            setIconBaseWithExtension("textfield3.png");
        } else if (diff <= MS_IN_SIXMONTHS) {//SIX MONTHS
            setIconBaseWithExtension("textfield4.png");
        } else if (diff <= MS_IN_YEAR) {//ONE YEAR
            setIconBaseWithExtension("textfield5.png");
        } else {
            setIconBaseWithExtension("textfield6.png");
        }
        // Registering on itself makes nodeDestroyed and propertyChange below fire for this node's
        // own events.
        addNodeListener(this);
        addPropertyChangeListener(this);
    }

    @Override
    public boolean canDestroy() {
        return true;
    }

    @Override
    public boolean canRename() {
        return true;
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
    public void destroy() throws IOException {
        // This only notifies listeners; nothing here removes the key from the service.
        this.fireNodeDestroyed();
    }

    @Override
    public Action[] getActions(boolean context) {
        // Requires at least two actions under RightClickDataMapKey and seven under
        // RightClickDataMap, since get throws IndexOutOfBoundsException otherwise.
        return new Action[]{
            Utilities.actionsForPath("Actions/RightClickDataMapKey").get(0),
            Utilities.actionsForPath("Actions/RightClickDataMapKey").get(1),
            Utilities.actionsForPath("Actions/RightClickDataMap").get(6)
        };
    }

    public DataMapKey getDataMapKey() {
        return key;
    }

    public String getHtmlDisplayName() {
        String map = key.getDmv().getMap();
        String name = key.getDmv().getKey();
        // The deleted check uses the plain key name, before any size suffix is appended.
        boolean deleted = deletedDataMapsModel.findKey(map, name);
        if (key.getSize() > -1) {
            name += " (" + humanReadableByteCountBin(key.getSize()) + ")";
        }
        if (deleted) {
            name = "<html><s><i>" + name + "</i></s></html>";
        }
        return name;
    }

    @Override
    public void nodeDestroyed(NodeEvent ne) {

    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Reacts only to a "name" property change that carries a String. The old name still comes
        // from the key held here.
        if ("name".equals(evt.getPropertyName()) && evt.getNewValue() instanceof String) {
            String newValue = (String) evt.getNewValue();
            LOGGER.info(String.format("KEY CHANGED: %s", newValue));
            if (newValue != null) {
                model.renameDataMapKey(key.getDmv().getMap(), key.getDmv().getKey(), newValue);
                updateParentNode();
            }
        }
    }

    private void updateParentNode() {
        LOGGER.info("UPDATE PARENT NODE");
        Node parentNode = getParentNode();
        if (parentNode instanceof DataMapNode) {
            DataMapNode node = (DataMapNode) parentNode;
            // Passes an empty regex, so the rebuilt key list drops the filter this node was
            // created with, while fetchSize is kept.
            node.updateChildren(key.getDmv().getMap(), "", fetchSize);
        }
    }

    @Override
    public int compareTo(DataMapKeyNode o) {
        // Orders nodes by last-update time, oldest first.
        return Long.compare(this.key.getLastUpdated(), o.getDataMapKey().getLastUpdated());
    }

    private String humanReadableByteCountBin(long bytes) {
        // Long.MIN_VALUE has no positive absolute value, so it is clamped to Long.MAX_VALUE.
        long absB = bytes == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(bytes);
        if (absB < 1024) {
            return bytes + " B";
        }
        long value = absB;
        // Starts at the K prefix. Each loop pass shifts value down by 10 bits and advances one
        // prefix, stopping after at most five passes at E.
        CharacterIterator ci = new StringCharacterIterator("KMGTPE");
        // pick the binary unit prefix, shifting the value down by 1024 per step
        for (int i = 40; i >= 0 && absB > 0xfffccccccccccccL >> i; i -= 10) {
            value >>= 10;
            ci.next();
        }
        value *= Long.signum(bytes);
        // The final division by 1024 gives one decimal place. For example, 1536 bytes never passes
        // the first threshold and prints 1.5 KiB, while 2,000,000 makes one pass down to 1953 and
        // prints 1.9 MiB.
        return String.format("%.1f %ciB", value / 1024.0, ci.current());
    }
}
