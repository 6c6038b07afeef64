/*
 * Moves one parsing rule a step up inside its group through the shared RuleSetModel. The rule is
 * fixed when the action is built, while the group is read from the global action context only when
 * the action fires, so the group is whichever one is selected at that moment.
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

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.MoveUpRuleAction")
@ActionRegistration(displayName = "#CTL_MoveUpRuleAction")
@ActionReference(path = "RulePopupMenu/RightClickRule", position = 300)
public final class MoveUpRuleAction implements ActionListener {

	/**
	 * Shared model looked up from the default Lookup when the action is created.
	 */
	private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    private final ParsingRuleDTOWrapper rule;

    public MoveUpRuleAction(ParsingRuleDTOWrapper rule) {
        this.rule = rule;
    } 

    @Override
    public void actionPerformed(ActionEvent ev) {
        // If no group is in the current context, lookup returns null and that null goes to the
        // model as is.
        ParsingRulesGroupDTOWrapper group  = Utilities.actionsGlobalContext().lookup(ParsingRulesGroupDTOWrapper.class);
         model.moveUpRule(group, rule);
 
    }
}
