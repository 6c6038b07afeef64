/*
 * Action listener that adds a test case for the parsing rule and raw log currently present in the
 * global action context to the shared rule set model.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.openide.util.Lookup;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;

/**
 * Action za kreiranje testa nad nevalidnim logom, tj. onim koji 
 * ne prodje testovanje.
 * 
 */
public final class CreateTestCaseAction implements ActionListener {

    private RuleSetModel model;

    /**
     * The model is looked up once, at construction; if none is registered the field stays null.
     */
    public CreateTestCaseAction() {
        model = Lookup.getDefault().lookup(RuleSetModel.class);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
       final ParsingRuleDTOWrapper rule = Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class);
       final RawLog rawLog = Utilities.actionsGlobalContext().lookup(RawLog.class);
       
       // Both objects must be in the context; otherwise a message dialog is shown and the model is
       // left unchanged.
       if(rule != null && rawLog != null){
           model.addTestCase(rule, rawLog);
       }else{
           JOptionPane.showMessageDialog(null, "Parsing rule or RawLog are null!");
       }
    }
}
