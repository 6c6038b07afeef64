package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.eval;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.MutableDateTime;

public class ScriptUtilsTest {

    /**
     * Each character is its own separator, so comma and space both split. Adjacent separators
     * count as one, which makes "a, b" and "a,b" give the same tags.
     */
    private static final String TAG_SEPARATORS = ", ";

    /**
     * Matching ignores case. Null tags give no match. A null tag becomes empty and, because split
     * returns no empty tokens, never matches.
     */
    public static boolean hasTag(String tags, String tag) {
        String safeTag = StringUtils.defaultString(tag);
        String[] split = StringUtils.split(StringUtils.defaultString(tags), TAG_SEPARATORS);
        for (String splitTag : split) {
            if (splitTag.equalsIgnoreCase(safeTag)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasTag(SecurityEventTest event, String tag) {
        return hasTag((String) event.getExtra().get("tags"), tag);
    }

    public static MutableDateTime now() {
        return MutableDateTime.now();
    }

    /**
     * Execute external command async
     *
     * @param executable
     * @param args
     * @param timeout
     */
    public static void execute(String executable, String[] args, long timeout) {
        // Without the flag, execution is asynchronous.
        execute(executable, args, timeout, true);
    }

    /**
     * Execute external command <b>synchronously</b> or <b>asynchronously</b>
     *
     * @param executable
     * @param args
     * @param timeout
     * @param async Async boolean if true async script execution if false sync
     * script execution.
     */
    public static void execute(String executable, String[] args, long timeout, boolean async) {

    }
}
