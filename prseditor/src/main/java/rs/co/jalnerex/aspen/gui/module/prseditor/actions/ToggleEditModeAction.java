/*
 * Inverts the rule set model's edit mode each time it runs, from either menu path it is registered
 * under.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.ToggleEditModeAction")
@ActionRegistration(displayName = "#CTL_ToggleEditModeAction")
@ActionReferences({
    // Both references register this one action, so either menu entry toggles the same model flag.
    @ActionReference(path = "Actions/EditMode", position = 100),
    @ActionReference(path = "RulePopupMenu/EditMode", position = 100)
})
public final class ToggleEditModeAction implements ActionListener {

	// The model is resolved once per action instance from the default lookup.
	private RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    @Override
    public void actionPerformed(ActionEvent e) {
        // This flips the shared edit mode, which gates editing of column 0 in RulesTableModel.
        model.setEditMode(!model.isEditMode());
    }
}
