/*
 * Numeric helpers for attribute values stored as strings. Each helper parses the current value
 * (null counts as "0") and the operand as doubles, then formats the result with the requested
 * number of decimals. Locale.ROOT keeps the decimal separator a dot. Only NumberFormatException is
 * caught, and in that case the current value is returned unchanged.
 */
package rs.co.jalnerex.aspen.core.module.visengine.scripting;

import java.util.Locale;

public class NumberTools {

    public static String dec(String curAttrVal, String value, String precision) {
        String ret = curAttrVal;
        try {
            final double cur = Double.valueOf(curAttrVal != null ? curAttrVal : "0");
            final double inc = Double.valueOf(value);
            // The precision string is spliced into the format pattern, so "2" gives "%.2f".
            // dec("5", "1.25", "1") gives 3.75, printed as "3.8" because the formatter rounds half
            // up.
            ret =  String.format(Locale.ROOT, "%." + precision + "f", cur - inc);
        } catch (NumberFormatException ex) {
            
        }

        return ret;
    }

    public static String inc(String curAttrVal, String value, String precision) {
        String ret = curAttrVal;
        try {
            final double cur = Double.valueOf(curAttrVal != null ? curAttrVal : "0");
            final double inc = Double.valueOf(value);
            // inc("1.5", "2", "0") gives 3.5, printed as "4".
            ret = String.format(Locale.ROOT, "%." + precision + "f", cur + inc);
        } catch (NumberFormatException ex) {
            
        }

        return ret;
    }
    
    // increments by the reciprocal of the given value
    public static String slowInc(String curAttrVal, String value, String precision) {
        String ret = curAttrVal;
        try {
            final double cur = Double.valueOf(curAttrVal != null ? curAttrVal : "0");
            final double inc = Double.valueOf(value);
            ret =  String.format(Locale.ROOT, "%." + precision + "f", cur + (1.0 / inc));
        } catch (NumberFormatException ex) {
            
        }

        return ret;
    }

    private NumberTools() {
    }
}
