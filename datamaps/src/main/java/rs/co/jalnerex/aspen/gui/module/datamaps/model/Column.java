package rs.co.jalnerex.aspen.gui.module.datamaps.model;

/**
 * A column of the data map value table: a field of the value's entries by its name.
 */
public class Column {

    private final String name;

    public Column(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
