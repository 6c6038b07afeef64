package rs.co.jalnerex.aspen.gui.module.alertevents;

/**
 * A histogram interval: its name for the user, its value for the server (e.g. "5m") and the chart
 * period class of one bucket.
 */
public class IntervalObject {

    private final String name;
    private final String value;
    private final Class<?> clazz;

    public IntervalObject(String name, String value, Class<?> clazz) {
        this.name = name;
        this.value = value;
        this.clazz = clazz;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    /**
     * The length of one bucket in ms: "5m" gives 300000.
     */
    public long getLongValue() {
        long unit = value.endsWith("d") ? 86400000L : value.endsWith("h") ? 3600000L : 60000L;
        return Long.parseLong(value.substring(0, value.length() - 1)) * unit;
    }

    @Override
    public String toString() {
        return name;
    }
}
