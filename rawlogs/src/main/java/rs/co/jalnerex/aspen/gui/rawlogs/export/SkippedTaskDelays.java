/*
 * Keeps, for each task name, a retry delay and the number of times the task has been skipped, so a
 * caller can retry with random jitter and stop after a limit. A name that has never been recorded
 * gets the default delay and never counts as over the limit. The map is a plain HashMap with no
 * synchronization.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class SkippedTaskDelays {

    private static final Logger logger = Logger.getLogger(SkippedTaskDelays.class.getName());

    private Map<String, SkippedFileDelayAndCount> skippedTaskDelays = new HashMap<>();
    private static final long DEFAULT_DELAY = 10;
    private static final int MAX_SKIP_COUNT = 5;

    public long getDelayForSkippedTask(String fileName) {
        // Adds random jitter of 0 to 1000 to the delay. A stored delay of 500 yields between 500
        // and 1500, and an unknown name yields between 10 and 1010.
        long random = Math.round(Math.random() * 1000);
        SkippedFileDelayAndCount r = skippedTaskDelays.get(fileName);
        if (r == null) {
            return DEFAULT_DELAY + random;
        }
        logger.info(String.format("getDelayForSkippedFileName: %s %d %d", fileName, r.getDelay(), r.getSkipCount()));
        return r.getDelay() + random;
    }

    /**
     * The first put records a skip count of 0 and each later put adds one, while the delay is
     * always replaced. The limit is therefore reached on the sixth put, when the count becomes 5.
     */
    public void putDelayForSkippedTask(String skippedTaskName, long delay) {
        SkippedFileDelayAndCount r = skippedTaskDelays.get(skippedTaskName);
        int skipCount = 0;
        if (r != null) {
            skipCount = r.getSkipCount() + 1;
        }
        skippedTaskDelays.put(skippedTaskName, new SkippedFileDelayAndCount(delay, skipCount));
    }

    public boolean isSkipCountLimitExceeded(String fileName) {
        SkippedFileDelayAndCount r = skippedTaskDelays.get(fileName);
        if (r == null) {
            return false;
        }
        return r.getSkipCount() >= MAX_SKIP_COUNT;
    }

    /**
     * An immutable pair of delay and skip count. Each put replaces the pair rather than updating
     * it.
     */
    public final class SkippedFileDelayAndCount {
        private long delay;
        private int skipCount;

        public SkippedFileDelayAndCount(long delay, int skipCount) {
            this.delay = delay;
            this.skipCount = skipCount;
        }

        public long getDelay() {
            return delay;
        }

        public int getSkipCount() {
            return skipCount;
        }
    }
}
