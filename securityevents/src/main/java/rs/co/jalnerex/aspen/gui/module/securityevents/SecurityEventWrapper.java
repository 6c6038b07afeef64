/*
 * Holds a security event together with its display options and a free-form tag, and reads and
 * writes the query through the options object rather than storing it here.
 */
package rs.co.jalnerex.aspen.gui.module.securityevents;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.DisplayOptions;

public class SecurityEventWrapper {
    
    private SecurityEvent event;
    private DisplayOptions options;
    private String tag;

    public SecurityEventWrapper(SecurityEvent event, DisplayOptions options, String tag) {
        this.event = event;
        this.options = options;
        this.tag = tag;
    }

    public SecurityEvent getEvent() {
        return event;
    }

    public void setEvent(SecurityEvent event) {
        this.event = event;
    }

    public DisplayOptions getOptions() {
        return options;
    }

    public void setOptions(DisplayOptions options) {
        this.options = options;
    }

    public String getQuery() {
        // With no options the query reads as an empty string; otherwise whatever the options
        // return is passed through unchanged.
        String query = "";
        if (options != null) {
            query = options.getQuery();
        }
        return query;
    }
    
    public void setQuery(String query) {
        // A query set while options is null is silently dropped, so options must be assigned
        // first.
        if (options != null)
        options.setQuery(query);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    
    
}
