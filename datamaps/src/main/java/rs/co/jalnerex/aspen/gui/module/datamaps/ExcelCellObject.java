package rs.co.jalnerex.aspen.gui.module.datamaps;

/**
 * One exported cell: the field's name and its value as text.
 */
public class ExcelCellObject {

    private final String key;
    private final String value;

    public ExcelCellObject(String key, String value) {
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
