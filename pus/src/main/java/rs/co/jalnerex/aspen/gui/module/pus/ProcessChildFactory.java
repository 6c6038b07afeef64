/*
 * Supplies a NodeNode's children, one ProcessNode per PusProcessWrapper in the list given at
 * construction. createKeys copies the whole list as keys, and each created node gets this factory
 * as its listener. Child additions or removals reported to it trigger a refresh that recomputes
 * the keys from that same list. Reorder, destroy and property events are ignored.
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

public class ProcessChildFactory extends ChildFactory implements NodeListener {

    private List<PusProcessWrapper> processes;

    public ProcessChildFactory(List<PusProcessWrapper> processes) {
        this.processes = processes;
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

    public List<PusProcessWrapper> getPusProcesses() {
        return processes;
    }

    @Override
    public void nodeDestroyed(NodeEvent ev) {
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
    }

    @Override
    protected boolean createKeys(List toPopulate) {
        // The list is stored without copying, so changes its owner makes appear after a refresh.
        toPopulate.addAll(processes);
        return true;
    }

    @Override
    protected Node createNodeForKey(Object key) {
        PusProcessWrapper pusProcess = (PusProcessWrapper)key;
        ProcessNode node = new ProcessNode(pusProcess);
        node.addNodeListener(this);
        return node;
    }

}
