/*
 * Root-node menu action that asks the model to add a new rule set and then has the root node
 * update its children so the new set appears in the tree.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RootNode;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.CreateRuleSetAction")
@ActionRegistration(displayName = "#CTL_CreateRuleSetAction")
@ActionReference(path = "Actions/RightClickRootNode", position = 100)
public final class CreateRuleSetAction implements ActionListener {

    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    private final RootNode node;

    /**
     * The root node is supplied by the platform from the selection and is the node refreshed after
     * each add.
     */
    public CreateRuleSetAction(RootNode node) {
       this.node = node;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        model.addRuleSet();
        node.updateChildren();
    }
}
