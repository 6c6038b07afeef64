/*
 * Treats an attribute value as a comma-separated list and returns the updated list as a new
 * string. Each call splits, changes and rejoins it, so no state is kept between calls.
 */
package rs.co.jalnerex.aspen.core.module.visengine.scripting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListManager {

    private static final String SEPARATOR = ",";

    /**
     * Duplicates are allowed: add("a,b", "a") gives "a,b,a".
     */
    public static String add(String curAttrVal, String tag) {
        final List<String> parts = split(curAttrVal);
        parts.add(tag);
        return join(parts);
    }

    /**
     * Only the first match is removed: del("a,b,a", "a") gives "b,a". A missing tag leaves the
     * list unchanged.
     */
    public static String del(String curAttrVal, String tag) {
        final List<String> parts = split(curAttrVal);
        parts.remove(tag);
        return join(parts);
    }

    public static boolean has(String curAttrVal, String tag) {
        final List<String> parts = split(curAttrVal);
        return parts.contains(tag);
    }

    private static String join(List<String> parts) {
        return String.join(SEPARATOR, parts);
    }

    /**
     * Null or empty input gives an empty list. String.split drops trailing empty parts.
     */
    private static List<String> split(String curAttrVal) {
        return curAttrVal != null && !curAttrVal.isEmpty() ? new ArrayList<>(Arrays.asList(curAttrVal.split(SEPARATOR))) : new ArrayList<>();
    }

    private ListManager() {
    }
}
