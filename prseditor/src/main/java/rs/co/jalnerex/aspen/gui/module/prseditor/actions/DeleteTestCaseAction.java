/*
 * Action listener that asks a yes/no question, with title and text taken from the editor's
 * resource bundle, and on Yes removes the test case in the global action context from the parsing
 * rule in that context through the shared rule set model.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.api.service.ParsingRuleTestCase;
import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.ParsingRulesetEditorTopComponent;

/**
 * Akcija koja brise test case sa prosledjenim pravilom.
 * 
 */
public final class DeleteTestCaseAction implements ActionListener {

    private RuleSetModel model;

    /**
     * The model is looked up once, at construction, from the default lookup.
     */
    public DeleteTestCaseAction() {
        model = Lookup.getDefault().lookup(RuleSetModel.class);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        final NotifyDescriptor d = new NotifyDescriptor.Confirmation(
                NbBundle.getMessage(ParsingRulesetEditorTopComponent.class,
                "DeleteTestCaseConfirmation.message"),
                NbBundle.getMessage(ParsingRulesetEditorTopComponent.class,
                "DeleteTestCaseConfirmation.title"),
                NotifyDescriptor.YES_NO_OPTION);

        // Only an explicit Yes goes on; No or closing the dialog leaves the model unchanged.
        if (DialogDisplayer.getDefault().notify(d) == NotifyDescriptor.YES_OPTION) {
            // Rule and test case are read after the dialog returns, so whatever is in the context
            // at that moment is what gets removed.
            final ParsingRuleDTOWrapper rule = Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class);
            final ParsingRuleTestCase testCase = Utilities.actionsGlobalContext().lookup(ParsingRuleTestCase.class);
            model.removeTestCase(rule, testCase);
        }
    }
}
