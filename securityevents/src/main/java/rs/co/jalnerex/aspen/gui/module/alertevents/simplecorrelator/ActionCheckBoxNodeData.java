package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

/**
 * An action of the correlator's action tree that is taken into the script only while it is
 * selected; its value is the name of the function it calls.
 */
public class ActionCheckBoxNodeData {

    private final String value;
    private final boolean editable;
    private boolean selected;

    public ActionCheckBoxNodeData(String value, boolean editable) {
        this.value = value;
        this.editable = editable;
    }

    public String getValue() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isSelected() {
        return selected;
    }

    public ActionCheckBoxNodeData setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    @Override
    public String toString() {
        return value;
    }
}
