/*
 * Publishes the rule that the rules table should focus, through a lookup that holds at most one
 * FocusRule. Components listening on the lookup's results see each change.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.models;

import java.util.Collections;

import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;

/**
 * Holds the rule that the rules table should focus, as one FocusRule in its lookup.
 */
@ServiceProvider(service = FocusRuleService.class)
public class FocusRuleService implements Lookup.Provider {

    private final InstanceContent content = new InstanceContent();
    private final Lookup lookup = new AbstractLookup(content);

    public void ruleFocusChanged(ParsingRuleDTOWrapper rule) {
        // set replaces the whole content, so the previous FocusRule leaves the lookup as the new
        // one enters.
        content.set(Collections.singleton(new FocusRule(rule)), null);
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }
}
