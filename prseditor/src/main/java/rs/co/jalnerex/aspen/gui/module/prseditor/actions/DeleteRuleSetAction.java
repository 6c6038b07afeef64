/*
 * Rule set menu action that, after a yes/no confirmation, removes the rule set from the model,
 * lists the rules whose jump target was reset, and has the selected rule set node update its
 * children. It needs both a non-null rule set and a RuleSetNode in the global action context;
 * otherwise nothing is removed.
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
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.ParsingRulesetEditorTopComponent;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RuleSetNode;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.DeleteRuleSetAction")
@ActionRegistration(displayName = "#CTL_DeleteRuleSetAction")
@ActionReference(path = "Actions/RightClickRuleSet", position = 300)
public final class DeleteRuleSetAction implements ActionListener {

    private static final Logger LOGGER = Logger.getLogger(DeleteRuleSetAction.class.getName());

    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    private final ParsingRuleSetDTOWrapper ruleset;

    public DeleteRuleSetAction(ParsingRuleSetDTOWrapper ruleset) {
        this.ruleset = ruleset;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
         NotifyDescriptor d = new NotifyDescriptor.Confirmation(
            NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "DeleteRuleSetConfirmation.message"),
            NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "DeleteRuleSetConfirmation.title"),
            NotifyDescriptor.YES_NO_OPTION);
        // CLOSED_OPTION, like NO, leaves everything untouched.
        if (DialogDisplayer.getDefault().notify(d) == NotifyDescriptor.YES_OPTION) {
            if (ruleset != null) {
                RuleSetNode node = Utilities.actionsGlobalContext().lookup(RuleSetNode.class);
                if (node != null) {
                    // Removal is by id. The returned set names the rules whose matched group id
                    // was reset, and it is logged before any message, so the log holds it even
                    // when it is empty.
                    Set<String> ruleNamesWithResetMatchedGroupId = model.removeRuleSet(ruleset.getId());
                    LOGGER.info(String.format("ruleNamesWithResetMatchedGroupId: %s", ruleNamesWithResetMatchedGroupId));
                    if (!ruleNamesWithResetMatchedGroupId.isEmpty()) {
                        // Shown only for a non-empty set, with the names comma-joined into the
                        // shared bundle format, for example "R1,R2".
                        NotifyDescriptor.Message message = new NotifyDescriptor.Message(
                            String.format(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "RulesWithChangedJumpTo.message"),
                            String.join(",", ruleNamesWithResetMatchedGroupId)),
                            NotifyDescriptor.INFORMATION_MESSAGE);
                        DialogDisplayer.getDefault().notify(message);
                    }
                    // The refresh is passed the removed rule set wrapper and runs only after the
                    // modal message has been dismissed.
                    node.updateChildren(ruleset);
                }
            }
        }
    }
}
