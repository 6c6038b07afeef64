/*
 * Holds a property's fixed choice list and the chosen index, and supplies the chosen value both as
 * its display text and as its script fragment.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

public class ActionComboBoxNodeData implements Action {

    private String property;
    private String[] values;
    /**
     * Starts at 0, the first value; nothing checks the range, so an empty list or an out-of-range
     * index throws on read.
     */
    private int selectedIndex;

    public ActionComboBoxNodeData(String property, String... values) {
        this.property = property;
        this.values = values;
    }

    @Override
    public String toString() {
        return getSelectedValue();
    }

    public String getSelectedValue() {
        return values[selectedIndex];
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String[] getValues() {
        return values;
    }

    public String getProperty() {
        return property;
    }

    @Override
    public String getScriptText() {
        return getSelectedValue();
    }

}
