package rs.co.jalnerex.aspen.gui.module.prseditor.models;

import java.util.Collections;

import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ServiceProvider;

/**
 * Holds the group that the rule set tree should expand and select, as one FocusGroup in its
 * lookup.
 */
@ServiceProvider(service = FocusGroupService.class)
public class FocusGroupService implements Lookup.Provider {

    private final InstanceContent content = new InstanceContent();
    private final Lookup lookup = new AbstractLookup(content);

    public void groupFocusChanged(String groupId) {
        content.set(Collections.singleton(new FocusGroup(groupId)), null);
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }
}
