/*
 * Script helpers for case-insensitive tag lookup, the current time, and an execute call whose body
 * does nothing.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor.eval;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.MutableDateTime;

public class ScriptUtilsTest {
    
    /**
     * StringUtils.split treats each character as a separator, so "a, b,c" yields a, b and c and
     * drops empty tokens.
     */
    private static final String TAG_SEPARATORS = ", ";

    /**
     * A null tags or tag value is treated as empty. An empty tag never matches, because split
     * drops empty tokens.
     */
    public static boolean hasTag(String tags, String tag) {
        String safeTag = StringUtils.defaultString(tag);
        String[] split = StringUtils.split(StringUtils.defaultString(tags), TAG_SEPARATORS);
        for (String candidate : split) {
            if (candidate.equalsIgnoreCase(safeTag)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasTag(SecurityEventTest event, String tag) {
        // Throws ClassCastException if the "tags" extra holds a value that is not a String.
        return hasTag((String) event.getExtra().get("tags"), tag);
    }

    public static MutableDateTime now() {
        return MutableDateTime.now();
    }

    public static void execute(String executable, String[] args, long timeout) {
        execute(executable, args, timeout, true);
    }

    public static void execute(String executable, String[] args, long timeout, boolean async) {

    }

}
