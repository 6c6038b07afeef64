/*
 * Holds a numeric action argument for a spinner editor, which can read its bounds and step size.
 * getScriptText turns the current value into plain decimal text for the script.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

/**
 * A numeric argument of an action, edited with a spinner between its minimum and maximum; the
 * number is its script text.
 */
public class ActionSpinnerNodeData implements Action {

    private final String property;
    private final int minValue;
    private final int maxValue;
    /**
     * Neither the constructor nor setValue checks it against minValue and maxValue.
     */
    private int value;
    private int stepSize = 1;

    public ActionSpinnerNodeData(String property, int value, int minValue, int maxValue) {
        this.property = property;
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public String getProperty() {
        return property;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getStepSize() {
        return stepSize;
    }

    /**
     * Returns this for chaining, e.g. new ActionSpinnerNodeData("n", 5, 0, 100).setStepSize(5).
     */
    public ActionSpinnerNodeData setStepSize(int stepSize) {
        this.stepSize = stepSize;
        return this;
    }

    @Override
    public String getScriptText() {
        // A value of 15 gives the script text "15".
        return String.valueOf(value);
    }

    @Override
    public String toString() {
        // The tree shows the property name, not the number.
        return property;
    }
}
