package rs.co.jalnerex.aspen.gui.module.securityevents;

import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventSearchQueryUpdate;

/**
 * A query for the search field of the security events window with this tag: it replaces the text
 * when override is set, otherwise it is appended to it.
 */
public class SecurityEventSearchQueryUpdate extends AlertEventSearchQueryUpdate {

    public SecurityEventSearchQueryUpdate(String query, boolean override, String tag) {
        super(query, override, tag);
    }
}
