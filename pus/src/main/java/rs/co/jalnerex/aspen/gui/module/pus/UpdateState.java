package rs.co.jalnerex.aspen.gui.module.pus;

import java.util.ArrayList;
import java.util.List;

import org.openide.nodes.Node;

/**
 *
 * Keeps part of the explorer manager state
 */
public class UpdateState {
    private List<String> nodesToExpand;
    /**
     * Null until set.
     */
    private Node prevNode;
    /**
     * Zero until set.
     */
    private int index = 0;

    /**
     * Returns names of the nodes that were expanded
     *
     * @return Names of expanded nodes, or an empty list if none were set
     */
    public List<String> getNodesToExpand() {
        // Never returns null. The fresh list is not stored, so adding to it does not change this
        // state.
        if (nodesToExpand == null) {
            return new ArrayList<>();
        }
        // The stored list itself is returned, so changes a caller makes show up here.
        return nodesToExpand;
    }

    /**
     * Sets names of the nodes that are expanded
     *
     * @param nodesToExpand Names of expanded nodes
     */
    public void setNodesToExpand(List<String> nodesToExpand) {
        this.nodesToExpand = nodesToExpand;
    }

    /**
     * Returns the index of the currently selected node
     *
     * @return Index of selected node
     */
    public int getIndex() {
        return index;
    }

    /**
     * Sets the index of the currently selected node
     *
     * @param index Index of selected node
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns the previously selected node
     *
     * @return Previously selected node
     */
    public Node getPrevNode() {
        return prevNode;
    }

    /**
     * Sets the previously selected node
     */
    public void setPrevNode(Node prevNode) {
        this.prevNode = prevNode;
    }
}
