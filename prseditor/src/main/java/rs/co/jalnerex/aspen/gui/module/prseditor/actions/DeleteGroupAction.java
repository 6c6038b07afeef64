/*
 * Group menu action that, after a yes/no confirmation, removes the group from the model, tells the
 * user which rules had their jump target reset, and refreshes the removed group's parent node. It
 * needs a RulesGroupNode in the global action context; answering no, or closing the confirmation,
 * does nothing.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;
import java.util.logging.Logger;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.ParsingRulesetEditorTopComponent;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RuleSetNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RulesGroupNode;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.DeleteGroupAction")
@ActionRegistration(displayName = "#CTL_DeleteGroupAction")
@ActionReference(path = "Actions/RightClickGroup", position = 200)
public final class DeleteGroupAction implements ActionListener {

    private static final Logger LOGGER = Logger.getLogger(DeleteGroupAction.class.getName());

    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    private final ParsingRulesGroupDTOWrapper group;

    public DeleteGroupAction(ParsingRulesGroupDTOWrapper group) {
        this.group = group;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        NotifyDescriptor d = new NotifyDescriptor.Confirmation(
            NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "DeleteGroupConfirmation.message"),
            NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "DeleteGroupConfirmation.title"),
            NotifyDescriptor.YES_NO_OPTION);
        // Only the YES answer proceeds; CLOSED_OPTION from closing the dialog counts as no.
        if (DialogDisplayer.getDefault().notify(d) == NotifyDescriptor.YES_OPTION) {
        RulesGroupNode groupNode = Utilities.actionsGlobalContext().lookup(RulesGroupNode.class);
        if (groupNode != null) {

            // The model returns the names of rules whose matched group id was reset by the
            // removal; an empty set skips the message.
            Set<String> ruleNamesWithResetMatchedGroupId = model.removeGroup(group.getId());
            LOGGER.info(String.format("ruleNamesWithResetMatchedGroupId: %s", ruleNamesWithResetMatchedGroupId));
            if (!ruleNamesWithResetMatchedGroupId.isEmpty()) {
                // The names are joined with commas into the bundle's format string in the set's
                // iteration order; for example, rule names "A" and "B" give "A,B".
                NotifyDescriptor.Message message = new NotifyDescriptor.Message(
                    String.format(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "RulesWithChangedJumpTo.message"),
                    String.join(",", ruleNamesWithResetMatchedGroupId)),
                    NotifyDescriptor.INFORMATION_MESSAGE);
                DialogDisplayer.getDefault().notify(message);
            }
            
            // The deleted node's parent is either a group node or a rule set node; both are told
            // to reload children for the removed group's parent id.
            Node parentNode = groupNode.getParentNode();
            if (parentNode != null) {
                if (parentNode instanceof RulesGroupNode) {
                    RulesGroupNode node = (RulesGroupNode) parentNode;
                    node.updateChildren(group.getParentId());
                } else {
                    RuleSetNode node = (RuleSetNode) parentNode;
                    node.updateChildren(group.getParentId());
                }
            }
        }
        }
    }
}
