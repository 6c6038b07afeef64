/*
 * Supplies the root node's children, one NodeNode per PusNodeWrapper in the list given at
 * construction. createKeys turns the whole list into keys, and createNodeForKey wraps each key in
 * a NodeNode and registers this factory as its listener. A child added or removed under any such
 * node then triggers a refresh, which rebuilds the keys from the same list.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import java.beans.PropertyChangeEvent;
import java.util.List;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.nodes.NodeEvent;
import org.openide.nodes.NodeListener;
import org.openide.nodes.NodeMemberEvent;
import org.openide.nodes.NodeReorderEvent;

public class NodeChildFactory extends ChildFactory implements NodeListener {
    
    private List<PusNodeWrapper> pusNodes;
    
    public NodeChildFactory(List<PusNodeWrapper> pusNodes) {
        this.pusNodes = pusNodes;
    }

    @Override
    public void childrenAdded(NodeMemberEvent ev) {
        refresh(true);
    }

    @Override
    public void childrenRemoved(NodeMemberEvent ev) {
        refresh(true);
    }

    @Override
    public void childrenReordered(NodeReorderEvent ev) {
    }

    public List<PusNodeWrapper> getPusNodes() {
        return pusNodes;
    }

    @Override
    public void nodeDestroyed(NodeEvent ev) {
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
    }

    @Override
    protected boolean createKeys(List toPopulate) {
        // Returning true marks the key list complete. The list is read afresh on each call, so a
        // refresh picks up changes made to it.
        toPopulate.addAll(pusNodes);        
        return true;
    }

    @Override
    protected Node createNodeForKey(Object key) {
        PusNodeWrapper pusNode = (PusNodeWrapper)key;
        NodeNode node = new NodeNode(pusNode);
        node.addNodeListener(this);
        return node;
    }

}
