/*
 * Refreshes one rules group in the shared rule set model and then rebuilds the children of the
 * selected group node. The group is fixed when the action is built, while the node is taken from
 * the global selection each time the action fires. Service failures are passed to the platform
 * exception handler.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RulesGroupNode;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.RefreshGroupAction")
@ActionRegistration(displayName = "#CTL_RefreshGroupAction")
@ActionReference(path = "Actions/RightClickGroup", position = 300)
public final class RefreshGroupAction implements ActionListener {

	private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    private final ParsingRulesGroupDTOWrapper group;

    public RefreshGroupAction(ParsingRulesGroupDTOWrapper group) {
        this.group = group;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        
        try {
            // The node is found separately from the group, and updateChildren is given this
            // action's group id, not one read from the node.
            RulesGroupNode rulesGroupNode = Utilities.actionsGlobalContext().lookup(RulesGroupNode.class);
            
            // The action does nothing unless a rules group node is in the current selection.
            if (rulesGroupNode != null) {
                model.refreshGroup(group);
                // Children are rebuilt only after the model refresh succeeds. If refreshGroup
                // throws, the node keeps its old children.
                rulesGroupNode.updateChildren(group.getId());
            }
        } catch (ApiServiceException_Exception ex) {
            // The failure is only reported; the action then returns normally.
            Exceptions.printStackTrace(ex);
        }
    }
}
