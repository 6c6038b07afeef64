package rs.co.jalnerex.aspen.gui.module.alertevents;

/**
 * A query for the search field of the alert events window with this tag: it replaces the text
 * when override is set, otherwise it is appended to it.
 */
public class AlertEventSearchQueryUpdate {

    private final String query;
    private final boolean override;
    private final String tag;

    public AlertEventSearchQueryUpdate(String query, boolean override, String tag) {
        this.query = query;
        this.override = override;
        this.tag = tag;
    }

    public String getQuery() {
        return query;
    }

    public boolean isOverride() {
        return override;
    }

    public String getTag() {
        return tag;
    }
}
