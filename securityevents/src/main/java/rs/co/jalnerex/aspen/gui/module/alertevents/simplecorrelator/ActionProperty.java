package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

/**
 * A named argument of an action in the correlator's action tree, shown as "name=text". Its text
 * is either typed (editable ones) or the event field of a params table row ("event.where.hostname").
 * Changed tells whether the text was set since the property was created or last marked unchanged.
 */
public class ActionProperty {

    private final String property;
    private final boolean editable;
    private String text;
    private boolean changed;

    public ActionProperty(String property, String text, boolean editable) {
        this.property = property;
        this.text = text;
        this.editable = editable;
    }

    public ActionProperty(String property, boolean editable, ParamsTabelModel.Item item) {
        this(property, null, editable);
        if (item != null) {
            setItem(item);
        }
    }

    /**
     * The name with "=", the form under which the action tree keys the property.
     */
    public String getProperty() {
        return property + "=";
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        changed = true;
    }

    /**
     * Takes the event field of the row as the text.
     */
    public void setItem(ParamsTabelModel.Item item) {
        setText(item.getEVENT() + "." + item.getKey() + item.getField());
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public String toString() {
        return getProperty() + text;
    }
}
