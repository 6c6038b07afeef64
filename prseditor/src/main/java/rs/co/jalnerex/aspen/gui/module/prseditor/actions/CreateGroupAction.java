/*
 * Context action on a rule set's menu that adds an empty group under either a group or a rule set,
 * depending on the type of the context object. It then refreshes the matching node found in the
 * global action context. A context whose id is null is only logged at INFO level, and nothing is
 * added.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Lookup;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.LookUpInterface;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RuleSetNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RulesGroupNode;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.CreateGroupAction")
@ActionRegistration(displayName = "#CTL_CreateGroupAction")
@ActionReference(path = "Actions/RightClickRuleSet", position = 100)
public final class CreateGroupAction implements ActionListener {

    private static final Logger LOGGER = Logger.getLogger(CreateGroupAction.class.getName());

    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    /**
     * Either a ParsingRulesGroupDTOWrapper or, in every other case, handled as a
     * ParsingRuleSetDTOWrapper.
     */
    private final LookUpInterface context;

    public CreateGroupAction(LookUpInterface context) {
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        if (context instanceof ParsingRulesGroupDTOWrapper) {
            // The node refreshed is the one found in the global context, not one derived from the
            // context object.
            RulesGroupNode groupNode = Utilities.actionsGlobalContext().lookup(RulesGroupNode.class);
            if (groupNode != null) {
                ParsingRulesGroupDTOWrapper group = (ParsingRulesGroupDTOWrapper) context;
                if (group.getId() != null) {
                    // The new group goes under this group's id; the node then reloads its children
                    // for the same group.
                    model.addEmptyGroup(group.getId());
                    groupNode.updateChildren(group);
                } else {
                    // Logs name, id and parent id to help trace why no group was added.
                    LOGGER.log(Level.INFO, String.format("Group: %s [%s], parentId: %s", group.getName(), group.getId(), group.getParentId()));
                }
            }
        } else {
            RuleSetNode rulesetNode = Utilities.actionsGlobalContext().lookup(RuleSetNode.class);
            if (rulesetNode != null) {
                ParsingRuleSetDTOWrapper ruleset = (ParsingRuleSetDTOWrapper) context;
                if (ruleset.getId() != null) {
                    // Same steps at rule set level: the empty group is added under the rule set's
                    // id.
                    model.addEmptyGroup(ruleset.getId());
                    rulesetNode.updateChildren(ruleset);
                } else {
                    LOGGER.log(Level.INFO, String.format("RuleSet: %s [%s]", ruleset.getName(), ruleset.getId()));
                }
            }
        }
    }
}
