/*
 * Rule popup menu action that, after a yes/no confirmation, removes the rule from the model within
 * the group found in the global action context.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.ParsingRulesetEditorTopComponent;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.DeleteRuleAction")
@ActionRegistration(displayName = "#CTL_DeleteRuleAction")
@ActionReference(path = "RulePopupMenu/RightClickRule", position = 100)
public final class DeleteRuleAction implements ActionListener {

    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    /**
     * The rule comes from the selection through the context-aware registration.
     */
    private final ParsingRuleDTOWrapper rule;

    public DeleteRuleAction(ParsingRuleDTOWrapper rule) {
        this.rule = rule;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        NotifyDescriptor d = new NotifyDescriptor.Confirmation(
            NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "DeleteRuleConfirmation.message"),
            NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "DeleteRuleConfirmation.title"),
            NotifyDescriptor.YES_NO_OPTION);
        // Only YES proceeds; a null rule is skipped even though the confirmation has already been
        // shown.
        if (DialogDisplayer.getDefault().notify(d) == NotifyDescriptor.YES_OPTION) {
            if (rule != null) {
                // The owning group is taken from the global action context at click time, so it
                // depends on what the current selection exposes rather than on the rule itself. No
                // node is refreshed here; the model call alone carries the removal.
                ParsingRulesGroupDTOWrapper group = Utilities.actionsGlobalContext().lookup(ParsingRulesGroupDTOWrapper.class);
                model.removeRule(group, rule);
            }
        }
    }
}
