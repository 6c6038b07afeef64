package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

/**
 * A field of the event a correlator is built from: its section prefix with the dot (e.g.
 * "what."), its name and its value.
 */
public class EventField {

    private final String key;
    private final String field;
    private final String value;

    public EventField(String key, String field, String value) {
        this.key = key;
        this.field = field;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getField() {
        return field;
    }

    public String getValue() {
        return value;
    }

    /**
     * The section prefix and the name, e.g. "what.priority".
     */
    public String getFullField() {
        return key + field;
    }
}
