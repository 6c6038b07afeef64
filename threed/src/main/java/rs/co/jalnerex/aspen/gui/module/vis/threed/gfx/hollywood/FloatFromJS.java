/*
 * Converts numbers taken from evaluated script objects to float.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

public class FloatFromJS {

    /**
     * Accepts Integer, Double or a numeric String (parseFloat throws NumberFormatException on
     * other text); null or any other type yields defaultValue.
     */
    public static float get(Object o, float defaultValue) {
        if (o instanceof Integer) {
            return ((Integer) o).floatValue();
        } else if (o instanceof Double) {
            return ((Double) o).floatValue();
        } else if (o instanceof String) {
            return Float.parseFloat((String) o);
        } else {
            return defaultValue;
        }
    }

    /**
     * Strict form: only Integer or Double convert, and anything else throws
     * IllegalArgumentException; CameraFlyToStep.fromJsonMap checks each value for null before
     * calling it.
     */
    public static float get(Object o) {
        if (o instanceof Integer) {
            return ((Integer) o).intValue() + 0f;
        } else if (o instanceof Double) {
            return (float) ((double) o + 0d);
        } else {
            throw new IllegalArgumentException("cannot convert " + o.toString() + " to float");
        }
    }

    private FloatFromJS() {
    }
}
