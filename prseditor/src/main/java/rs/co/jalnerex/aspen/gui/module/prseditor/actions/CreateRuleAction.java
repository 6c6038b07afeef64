/*
 * Adds a rule through the shared rule set model, using the wrapped group's id as read when the
 * action fires rather than when it is built.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;

/**
 * Adds a new rule to the constructor's group by id. There is no confirmation, no selection check
 * and no tree refresh here.
 */
@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.CreateRuleAction")
@ActionRegistration(displayName = "#CTL_CreateRuleAction")
@ActionReference(path = "Actions/RightClickGroup", position = 100)
public final class CreateRuleAction implements ActionListener {
    
    /**
     * Resolved from the default lookup when the action is constructed, so each instance keeps the
     * model found at that time.
     */
    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);
    
    private final ParsingRulesGroupDTOWrapper group;

    public CreateRuleAction(ParsingRulesGroupDTOWrapper group) {
       this.group = group;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        // The id is read at this point, so any id the group wrapper holds by then is what reaches
        // the model.
        model.addRule(group.getId());
    }
}
