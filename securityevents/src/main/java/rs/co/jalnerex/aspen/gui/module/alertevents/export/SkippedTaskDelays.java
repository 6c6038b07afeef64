package rs.co.jalnerex.aspen.gui.module.alertevents.export;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Holds information about skipped tasks delays and count. Note: task = file
 * fetch or L1+L0 count.
 */
public class SkippedTaskDelays {

    private static final Logger logger = Logger.getLogger(SkippedTaskDelays.class.getName());

    /**
     * One entry per task name. Each put replaces the delay and carries the skip count forward.
     */
    private Map<String, SkippedFileDelayAndCount> skippedTaskDelays = new HashMap<>();
    /**
     * Base delay for a task with no recorded delay; the random jitter is added on top.
     */
    private static final long DEFAULT_DELAY = 10L;
    private static final int MAX_SKIP_COUNT = 5;

    /**
     * Gets delay for skipped task. A random amount is added so that a group of
     * skipped tasks is not rescheduled with the same delay.
     *
     * @param fileName file name of skipped task
     * @return delay for execution of skipped task.
     */
    public long getDelayForSkippedTask(String fileName) {
        // Jitter is 0 to 1000 inclusive. A random value of 0.4567 gives 457, so an unknown task
        // gets 467.
        long random = Math.round(Math.random() * 1000);//delay random
        SkippedFileDelayAndCount r = skippedTaskDelays.get(fileName);
        if (r == null) {
            return DEFAULT_DELAY + random;
        }
        logger.info(String.format("getDelayForSkippedFileName: %s %d %d", fileName, r.getDelay(), r.getSkipCount()));
        return r.getDelay() + random;
    }

    /**
     * Stores delay information about file. Also stores skip count. If fileName
     * already exist in store skip count is incremented.
     *
     * @param skippedTaskName name of file for which delay is put in store
     * @param delay delay for processing
     */
    public void putDelayForSkippedTask(String skippedTaskName, long delay) {
        SkippedFileDelayAndCount r = skippedTaskDelays.get(skippedTaskName);
        // The first put records count 0, so the limit of 5 is reached on the sixth put for the
        // same name.
        int skipCount = 0;
        if (r != null) {
            skipCount = r.getSkipCount() + 1;
        }
        skippedTaskDelays.put(skippedTaskName, new SkippedFileDelayAndCount(delay, skipCount));
    }

    /**
     * Checks if skip count for file is exceeded.
     *
     * @param fileName file to check.
     * @return true if number of skip count is exceeded for file.
     */
    public boolean isSkipCountLimitExceeded(String fileName) {
        SkippedFileDelayAndCount r = skippedTaskDelays.get(fileName);
        // A name that was never put never exceeds the limit.
        if (r == null) {
            return false;
        }
        return r.getSkipCount() >= MAX_SKIP_COUNT;
    }

    /**
     * Class which job is to hold skip count and delay for file name in store.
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
