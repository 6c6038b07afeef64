/*
 * The top tree node that holds the data map list; it cannot be copied, destroyed or renamed.
 * updateChildren swaps in a fresh asynchronous DataMapChildFactory, which reloads every map name
 * with the given regex and size setting.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.nodes;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.NbBundle;
import org.openide.util.lookup.Lookups;

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapsTopComponent;

public class RootNode extends AbstractNode {
    public RootNode(Children children) {
        super(children,Lookups.singleton(new Object()));
        setDisplayName(NbBundle.getMessage(DataMapsTopComponent.class, "rootnode.title"));//NOI18N
        setIconBaseWithExtension("datamap.png");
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
    
    public void updateChildren(String regex, boolean fetchSize) {
        setChildren(Children.create(new DataMapChildFactory(regex, fetchSize), true));
    }
}
