/*
 * Top tree node, titled from the resource bundle, whose children come from a NodeChildFactory over
 * the given node list.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import java.util.List;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.NbBundle;

public class RootNode extends AbstractNode {
    
    private List<PusNodeWrapper> nodes;
    
    public RootNode(List<PusNodeWrapper> nodes) {
        super(Children.create(new NodeChildFactory(nodes), true));
        setDisplayName(NbBundle.getMessage(RootNode.class, "rootnode.title"));
        this.nodes = nodes;
    }

    @Override
    public boolean canCopy() {
        return false;
    }

    @Override
    public boolean canDestroy() {
        return false;
    }

    @Override
    public boolean canRename() {
        return false;
    }
    
    /**
     * Builds a fresh factory over the same list reference, so the subtree is rebuilt from whatever
     * that list holds now.
     */
    public void updateChildren() {
        setChildren(Children.create(new NodeChildFactory(nodes), true));
    }
}
