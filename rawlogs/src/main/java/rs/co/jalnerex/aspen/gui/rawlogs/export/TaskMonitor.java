/*
 * Tracks whether export tasks are done, using concurrent maps from a key to a done flag. Fetch
 * tasks are keyed by file name and count tasks by a date-range string, and each kind has a
 * separate map for tasks that were skipped. Each completion marks the key done in both maps and
 * then checks the whole kind. Once every flag of a kind is true, the check fires a work-finished
 * event for fetches or a count-completed event for counts. Empty maps pass the check, so it fires
 * at once.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.gui.rawlogs.DisplayOptionsPanel;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.CountTasksCompletedSupport;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.WorkFinishedSupport;

public class TaskMonitor {

    private WorkFinishedSupport workFinishedSupport;
    private CountTasksCompletedSupport countTasksCompletedSupport;

    /**
     * ConcurrentHashMap allows completions and the iterating checks to run on different threads
     * without a ConcurrentModificationException.
     */
    private Map<String, Boolean> fetchTasksMonitor = new ConcurrentHashMap<>();
    private Map<String, Boolean> skippedFetchTasksMonitor = new ConcurrentHashMap<>();
    private Map<String, Boolean> countTasksMonitor = new ConcurrentHashMap<>();
    private Map<String, Boolean> skippedCountTasksMonitor = new ConcurrentHashMap<>();

    public TaskMonitor(WorkFinishedSupport workFinishedSupport, CountTasksCompletedSupport countTasksCompletedSupport) {
        this.workFinishedSupport = workFinishedSupport;
        this.countTasksCompletedSupport = countTasksCompletedSupport;

    }

    public void addFetch(String fileName) {
        fetchTasksMonitor.put(fileName, false);
    }

    public void addSkippedFetch(String fileName) {
        skippedFetchTasksMonitor.put(fileName, false);
    }

    /**
     * Completing a key that was never added adds it as done. The containsKey check means that only
     * files actually recorded as skipped appear in the skipped map.
     */
    public void completeFetch(String fileName) {
        fetchTasksMonitor.put(fileName, true);
        if (skippedFetchTasksMonitor.containsKey(fileName)) {
            skippedFetchTasksMonitor.put(fileName, true);
        }
        checkAllFilesCreated();
    }

    /**
     * Returns at the first pending task. Every call made after all tasks are done fires the
     * success event again, including a repeated completion of the same file.
     */
    public void checkAllFilesCreated() {
        for (boolean completed : fetchTasksMonitor.values()) {
            if (!completed) {
                return;
            }
        }
        for (boolean completed : skippedFetchTasksMonitor.values()) {
            if (!completed) {
                return;
            }
        }
        workFinishedSupport.fireWorkFinishedEvent(true,
                NbBundle.getMessage(DisplayOptionsPanel.class, "DisplayOptionsPanel.export.success.message"));
    }

    /**
     * Counts only the main fetch map. A skipped file that was added to it is counted once there.
     */
    public int countFilesDone() {
        int count = 0;
        for (boolean completed : fetchTasksMonitor.values()) {
            if (completed) {
                count++;
            }
        }
        return count;
    }

    public void addCount(DateRange dateRange) {
        countTasksMonitor.put(dateRangeToString(dateRange), false);
    }

    public void addSkippedCount(DateRange dateRange) {
        skippedCountTasksMonitor.put(dateRangeToString(dateRange), false);
    }

    public void completeCount(DateRange dateRange) {
        String dateRangeToString = dateRangeToString(dateRange);
        countTasksMonitor.put(dateRangeToString, true);
        if (skippedCountTasksMonitor.containsKey(dateRangeToString)) {
            skippedCountTasksMonitor.put(dateRangeToString, true);
        }
        checkAllCountsCompleted();
    }

    /**
     * Works like checkAllFilesCreated but for count tasks. It returns at the first pending count,
     * and fires again on each call once all counts are done.
     */
    public void checkAllCountsCompleted() {
        for (boolean completed : countTasksMonitor.values()) {
            if (!completed) {
                return;
            }
        }
        for (boolean completed : skippedCountTasksMonitor.values()) {
            if (!completed) {
                return;
            }
        }
        countTasksCompletedSupport.fireCountTasksCompletedEvent(true);
    }

    /**
     * Builds the key from both timestamps as ISO DateTime strings in the default time zone. add
     * and complete must therefore receive ranges with identical timestamps, or they update
     * different entries.
     */
    public String dateRangeToString(DateRange dateRange) {
        return String.format("%s-%s", new DateTime(dateRange.getStartTimeStamp()), new DateTime(dateRange.getFinishTimeStamp()));
    }
}
