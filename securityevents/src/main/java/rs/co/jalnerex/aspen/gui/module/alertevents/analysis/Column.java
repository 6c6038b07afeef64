package rs.co.jalnerex.aspen.gui.module.alertevents.analysis;

/**
 * A column of the analysis fields table: an event field by its name.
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
