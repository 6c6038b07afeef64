package rs.co.jalnerex.aspen.gui.module.datamaps;

/**
 * The name of a data map, and whether it holds keys that match the tree's regex.
 */
public class DataMapName {

    private final String name;
    private final boolean hasData;

    public DataMapName(String name, boolean hasData) {
        this.name = name;
        this.hasData = hasData;
    }

    public String getName() {
        return name;
    }

    public boolean hasData() {
        return hasData;
    }
}
