/*
 * Wraps a single parsing rule, set in the constructor and exposed only through a getter, with no
 * other behaviour.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.models;

import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;

public class FocusRule {
    
    private ParsingRuleDTOWrapper rule;

    public FocusRule(ParsingRuleDTOWrapper rule) {
        this.rule = rule;
    }

    public ParsingRuleDTOWrapper getRule() {
        return rule;
    }    
    
}
