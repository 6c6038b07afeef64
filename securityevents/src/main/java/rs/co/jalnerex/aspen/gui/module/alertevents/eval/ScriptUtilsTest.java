/*
 * Static helpers for scripts: case-insensitive tag checks, the current time and a command runner
 * whose short form runs asynchronously.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.MutableDateTime;

public class ScriptUtilsTest {

	private static final String TAG_SEPARATORS = ", ";
	
    public static boolean hasTag(String tags, String tag) {

        String safeTag = StringUtils.defaultString(tag);

        // StringUtils.split treats both comma and space as separators and drops empty tokens, so
        // 'a, B,,c' gives a, B, c, and a check for 'b' matches ignoring case.
        String[] split = StringUtils.split(StringUtils.defaultString(tags), TAG_SEPARATORS);

        for (String part : split) {
            if (part.equalsIgnoreCase(safeTag)) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasTag(AlertEventTest event, String tag) {
        // A 'tags' value that is not a String makes the cast throw ClassCastException.
        return hasTag((String) event.getExtra().get("tags"), tag);
    }

    public static MutableDateTime now() {
        return MutableDateTime.now();
    }

    public static void execute(String executable, String[] args, long timeout) {
        execute(executable, args, timeout, true);
    }

    public static void execute(final String executable, final String[] args, long timeout, boolean async) {
    }

}
