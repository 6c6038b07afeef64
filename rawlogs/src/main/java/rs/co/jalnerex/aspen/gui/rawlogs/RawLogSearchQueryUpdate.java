package rs.co.jalnerex.aspen.gui.rawlogs;

/**
 * A query for the search field of the raw logs window with this tag: it replaces the text when
 * override is set, otherwise it is appended to it.
 */
public class RawLogSearchQueryUpdate {

    private final String query;
    private final boolean override;
    private final String tag;

    public RawLogSearchQueryUpdate(String query, boolean override, String tag) {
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
