/*
 * Rule popup menu action that, without any confirmation, asks the model to copy the selected rule
 * within the group found in the global action context.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Lookup;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.DuplicateRuleAction")
@ActionRegistration(displayName = "#CTL_DuplicateRuleAction")
@ActionReference(path = "RulePopupMenu/RightClickRule", position = 200)
public final class DuplicateRuleAction implements ActionListener {

    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    private final ParsingRuleDTOWrapper rule;

    /**
     * The rule is supplied by the platform from the current selection.
     */
    public DuplicateRuleAction(ParsingRuleDTOWrapper rule) {
        this.rule = rule;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        if (rule != null) {
            // The target group is looked up at click time, so the copy goes to whatever group the
            // selection exposes; no tree node is refreshed here.
            ParsingRulesGroupDTOWrapper group = Utilities.actionsGlobalContext().lookup(ParsingRulesGroupDTOWrapper.class);
            model.copyRule(group, rule);
        }
    }
}
