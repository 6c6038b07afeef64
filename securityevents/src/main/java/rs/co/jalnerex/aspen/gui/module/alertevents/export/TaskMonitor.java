/*
 * Tracks export tasks as keys in four concurrent maps whose values mark completion. Fetch tasks
 * are keyed by file name and count tasks by a date-range string, and each kind has a second map
 * for skipped tasks. The add methods register a key as pending. The complete methods mark it done
 * in the main map, and in the skipped map only if it is already there, then check both maps and
 * fire the matching event when no entry is pending.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.gui.module.alertevents.DisplayOptionsPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.CountTasksCompletedSupport;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.WorkFinishedSupport;

/**
 * This class purpose is to log task(files fetch or count execution)
 * completeness, count how much files have been created and determine that all
 * necessary files have been fetched.
 */
public class TaskMonitor {

    private WorkFinishedSupport workFinishedSupport;
    private CountTasksCompletedSupport countTasksCompletedSupport;
    private Map<String, Boolean> fetchTasksMonitor = new ConcurrentHashMap<>();
    private Map<String, Boolean> skippedFetchTasksMonitor = new ConcurrentHashMap<>();
    private Map<String, Boolean> countTasksMonitor = new ConcurrentHashMap<>();
    private Map<String, Boolean> skippedCountTasksMonitor = new ConcurrentHashMap<>();

    public TaskMonitor(WorkFinishedSupport workFinishedSupport, CountTasksCompletedSupport countTasksCompletedSupport) {
        this.workFinishedSupport = workFinishedSupport;
        this.countTasksCompletedSupport = countTasksCompletedSupport;
    }

    public void addFetch(String fileName) {
        // Adding a name again resets it to pending.
        fetchTasksMonitor.put(fileName, false);
    }

    public void addSkippedFetch(String fileName) {
        skippedFetchTasksMonitor.put(fileName, false);
    }

    public void completeFetch(String fileName) {
        // Marks the task done even if the name was never added, which inserts it as completed.
        fetchTasksMonitor.put(fileName, true);
        if (skippedFetchTasksMonitor.containsKey(fileName)) {
            skippedFetchTasksMonitor.put(fileName, true);
        }
        checkAllFilesCreated();
    }

    /**
     * Fires the work finished event once all fetch tasks, including skipped
     * ones, are completed.
     */
    public void checkAllFilesCreated() {
        // Returns on the first pending entry. With both maps empty it fires at once, and once all
        // tasks are done each further call fires again.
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
        // The message text comes from the resource bundle of the DisplayOptionsPanel package.
        workFinishedSupport.fireWorkFinishedEvent(true, 
                NbBundle.getMessage((DisplayOptionsPanel.class), "DisplayOptionsPanel.export.success.message"));
    }

    /**
     * Counts how many fetch tasks have been completed.
     *
     * @return number of completed fetch tasks
     */
    public int countFilesDone() {
        // Counts only the main fetch map; entries registered only as skipped are not counted until
        // completeFetch adds them there.
        int count = 0;
        for (boolean completed : fetchTasksMonitor.values()) {
            if (completed) {
                count++;
            }
        }
        return count;
    }

    /**
     * Ranges with the same start and finish share a key, so they collapse into one task.
     */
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
     * Fires the count tasks completed event once all count tasks, including
     * skipped ones, are completed.
     */
    public void checkAllCountsCompleted() {
        // Same rules as checkAllFilesCreated, applied to count tasks.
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

    public String dateRangeToString(DateRange dateRange) {
        // Each end is printed with DateTime.toString, the ISO form in the JVM default zone, and
        // the two are joined by a hyphen.
        return String.format("%s-%s", new DateTime(dateRange.getStartTimeStamp()), new DateTime(dateRange.getFinishTimeStamp()));
    }

}
