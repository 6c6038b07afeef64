/*
 * Moves the selected node to a new place in the same tree. createTransferable wraps the node
 * itself, not a copy, and canImport checks the drop target. importData rereads the node from the
 * selection, removes it and inserts it through the DefaultTreeModel so the tree is notified of
 * both changes.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Moves a node of the condition tree by drag and drop into an operator node (a node that allows
 * children; the root and NOT only while empty), but not into itself or below itself.
 */
public class SimpleCorrelatorTreeTransferHandler extends TransferHandler {

    /**
     * Recognises drags that carry a tree node.
     */
    private static final DataFlavor NODE_FLAVOR = new DataFlavor(DefaultMutableTreeNode.class, "condition node");

    @Override
    public int getSourceActions(JComponent c) {
        // Only MOVE is offered, so a drag never copies a node.
        return MOVE;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        TreePath path = ((JTree) c).getSelectionPath();
        // With no selection or only the root selected (path count 1) nothing is transferred, so
        // the root cannot be dragged.
        if (path == null || path.getPathCount() < 2) {
            return null;
        }
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
        return new Transferable() {
            @Override
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[]{NODE_FLAVOR};
            }

            @Override
            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return NODE_FLAVOR.equals(flavor);
            }

            @Override
            public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
                if (!isDataFlavorSupported(flavor)) {
                    throw new UnsupportedFlavorException(flavor);
                }
                return node;
            }
        };
    }

    @Override
    public boolean canImport(TransferSupport support) {
        if (!support.isDrop() || !support.isDataFlavorSupported(NODE_FLAVOR)) {
            return false;
        }
        TreePath target = ((JTree.DropLocation) support.getDropLocation()).getPath();
        TreePath source = ((JTree) support.getComponent()).getSelectionPath();
        // isDescendant is also true when target equals source, so dropping a node onto itself or
        // any node under it is refused.
        if (target == null || source == null || source.isDescendant(target)) {
            return false;
        }
        // as when a node is added: the root and NOT take a single child
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode) target.getLastPathComponent();
        // For example, an empty NOT accepts a drop, while a NOT or root with one child refuses it.
        // Any other node that allows children accepts at any count, and a node that does not allow
        // children never does.
        return parent.getAllowsChildren() && (parent.getChildCount() == 0 || !parent.isRoot() && !OperationTreeNode.NOT.equals(parent.getUserObject()));
    }

    @Override
    public boolean importData(TransferSupport support) {
        if (!canImport(support)) {
            return false;
        }
        JTree tree = (JTree) support.getComponent();
        DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
        JTree.DropLocation location = (JTree.DropLocation) support.getDropLocation();
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode) location.getPath().getLastPathComponent();
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent();
        // A child index of -1 means the drop landed on the node itself, so the node is appended
        // after the existing children.
        int index = location.getChildIndex() < 0 ? parent.getChildCount() : location.getChildIndex();
        // Moving within one parent from index 1 to drop index 3: removing the node shifts later
        // siblings down one place, so it is inserted at 2.
        if (node.getParent() == parent && parent.getIndex(node) < index) {
            index--;
        }
        model.removeNodeFromParent(node);
        // Math.min keeps the index within the child count left after removal.
        model.insertNodeInto(node, parent, Math.min(index, parent.getChildCount()));
        // Reselects the node at its new path.
        tree.setSelectionPath(new TreePath(node.getPath()));
        return true;
    }
}
