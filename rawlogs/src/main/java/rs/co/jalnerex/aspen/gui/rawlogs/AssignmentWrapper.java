package rs.co.jalnerex.aspen.gui.rawlogs;

/**
 * A row of the assignments table: a category title (with an empty value), or a key and its value.
 */
public class AssignmentWrapper {

    private boolean title;
    private String category;
    private String value;

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
