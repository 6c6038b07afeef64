/*
 * Treats one attribute string as a comma-separated set of tags: every public method splits it into
 * a set, applies one add, remove or lookup, and joins the result back with commas.
 */
package rs.co.jalnerex.aspen.core.module.visengine.scripting;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Like ListManager, but duplicates collapse. add("a,a,b", "c") gives "a,b,c".
 */
public class SetManager {

    private static final String SEPARATOR = ",";

    public static String add(String curAttrVal, String tag) {
        final Set<String> parts = split(curAttrVal);
        parts.add(tag);
        return join(parts);
    }

    public static String del(String curAttrVal, String tag) {
        final Set<String> parts = split(curAttrVal);
        // Removing an absent tag still rewrites the value, so del("a,a", "x") gives "a".
        parts.remove(tag);
        return join(parts);
    }

    public static boolean has(String curAttrVal, String tag) {
        final Set<String> parts = split(curAttrVal);
        return parts.contains(tag);
    }

    private static String join(Set<String> parts) {
        return String.join(SEPARATOR, parts);
    }

    /**
     * String.split drops trailing empty tokens, so "a,b," yields only a and b.
     */
    private static Set<String> split(String curAttrVal) {
        // LinkedHashSet keeps first-seen order, so joining does not reorder existing tags.
        return curAttrVal != null && !curAttrVal.isEmpty() ? new LinkedHashSet<>(Arrays.asList(curAttrVal.split(SEPARATOR))) : new HashSet<>();
    }

    private SetManager() {
    }

}
