/*
 * Represents the fixed top of the parsing rule-set tree: a node that cannot be copied, deleted or
 * renamed. Its context menu depends on the shared RuleSetModel's edit mode, and its children can
 * be rebuilt on demand from a RuleSetsChildFactory that reads the model's cached rule sets.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.nodes;

import javax.swing.Action;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.lookup.Lookups;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.LookUpInterface;

public class RootNode extends AbstractNode implements LookUpInterface {

    /**
     * Shared model found through the global lookup; its edit-mode flag is read again on every
     * getActions call.
     */
    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    public RootNode(Children children) {
        // The lookup holds only a fresh Object, so this node exposes no rule set or group through
        // it.
        super(children, Lookups.singleton(new Object()));

        setDisplayName(NbBundle.getMessage(RootNode.class, "rootnode.title"));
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

    @Override
    public Action[] getActions(boolean context) {
        // Edit mode shows the first four actions registered under Actions/RightClickRootNode plus
        // the first Actions/EditMode action; otherwise only the latter, and too few registrations
        // throw IndexOutOfBoundsException.
        if (model.isEditMode()) {
            return new Action[]{
                        Utilities.actionsForPath("Actions/RightClickRootNode").get(0),
                        Utilities.actionsForPath("Actions/RightClickRootNode").get(1),
                        Utilities.actionsForPath("Actions/RightClickRootNode").get(2),
                        Utilities.actionsForPath("Actions/RightClickRootNode").get(3),
                        Utilities.actionsForPath("Actions/EditMode").get(0),};
        } else {
            return new Action[]{Utilities.actionsForPath("Actions/EditMode").get(0),};
        }
    }

    public void updateChildren() {
        // Replaces the whole child list with a fresh asynchronous factory, so rule sets are
        // re-read from the model and the old child nodes are discarded.
        setChildren(Children.create(new RuleSetsChildFactory(), true));
    }

}
