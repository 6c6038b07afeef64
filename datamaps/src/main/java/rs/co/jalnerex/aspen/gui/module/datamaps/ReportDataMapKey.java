package rs.co.jalnerex.aspen.gui.module.datamaps;

/**
 * One key of a data map with its value (JSON text), as exported; the getters are the JSON
 * export's fields.
 */
public class ReportDataMapKey {

    private final String key;
    private final String value;

    public ReportDataMapKey(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
