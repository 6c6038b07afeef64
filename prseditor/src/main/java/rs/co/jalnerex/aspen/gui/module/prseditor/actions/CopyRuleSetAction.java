/*
 * Context action on a rule set's right-click menu that asks the model to duplicate the selected
 * rule set, then has the main tree's root node update its children so the copy can show. It runs
 * only while a RuleSetNode is in the global action context; a service failure is printed through
 * the platform's exception handler and the tree is left as it was.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.explorer.ExplorerManager;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.PRSTreeExplorerManager;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RootNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RuleSetNode;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.CopyRuleSetAction")
@ActionRegistration(displayName = "#CTL_CopyRuleSetAction")
@ActionReference(path = "Actions/RightClickRuleSet", position = 200)
public final class CopyRuleSetAction implements ActionListener {

    /**
     * Resolved once per action instance from the default lookup and used by every call of
     * actionPerformed.
     */
    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    private final ParsingRuleSetDTOWrapper ruleSet;

    /**
     * The platform builds the action with the rule set wrapper from the current selection, because
     * the registration is context-aware.
     */
    public CopyRuleSetAction(ParsingRuleSetDTOWrapper ruleSet) {
       this.ruleSet = ruleSet;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
         RuleSetNode ruleSetNode = Utilities.actionsGlobalContext().lookup(RuleSetNode.class);
        if (ruleSetNode != null) {
            try {
                // The wrapper held by the action is what gets duplicated, not the node found in
                // the context.
                model.duplicateRuleSet(ruleSet);
                ExplorerManager explorerManager = PRSTreeExplorerManager.getMainPRSTreeExplorerManager();
                if (explorerManager != null) {
                    RootNode rootNode = (RootNode) explorerManager.getRootContext();
                    rootNode.updateChildren();
                }
            } catch (ApiServiceException_Exception ex) {
                Exceptions.printStackTrace(ex);
            }
        }
    }
}
