package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

/**
 * An argument made of a typed text and a chosen event field, e.g. a context id: its script text
 * is the quoted text joined with the field.
 */
public class ActionTextFieldComboBoxNodeData implements Action {

    private final String property;
    private final String[] values;
    private String text;
    private int selectedIndex;

    public ActionTextFieldComboBoxNodeData(String property, String text, String[] values, int selectedIndex) {
        this.property = property;
        this.text = text;
        this.values = values;
        this.selectedIndex = selectedIndex;
    }

    public String getProperty() {
        return property;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String[] getValues() {
        return values;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public String getScriptText() {
        return " '" + text + "' + " + values[selectedIndex] + " ";
    }

    @Override
    public String toString() {
        return property;
    }
}
