package rs.co.jalnerex.aspen.gui.module.alertevents;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;

/**
 * The selected alert event with the display options of the window it was found in and the tag of
 * that window, published in the window's lookup.
 */
public class AlertEventWrapper {

    private SecurityEvent event;
    private DisplayOptions options;
    private String tag;

    public AlertEventWrapper(SecurityEvent event, DisplayOptions options, String tag) {
        this.event = event;
        this.options = options;
        this.tag = tag;
    }

    public SecurityEvent getEvent() {
        return event;
    }

    public DisplayOptions getOptions() {
        return options;
    }

    /**
     * Returns "" when there are no options.
     */
    public String getQuery() {
        return options != null ? options.getQuery() : "";
    }

    /**
     * When there are no options, the query is discarded.
     */
    public void setQuery(String query) {
        if (options != null) {
            options.setQuery(query);
        }
    }

    public String getTag() {
        return tag;
    }
}
