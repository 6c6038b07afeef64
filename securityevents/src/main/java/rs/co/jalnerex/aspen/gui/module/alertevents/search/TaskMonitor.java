/*
 * Tracks completion of per-date-range count and fetch tasks, plus ranges that were skipped, and
 * notifies listeners through property-change events when groups of them finish. Callers first call
 * fill with the index date ranges, then report each finished task through completeTask, and may
 * mark ranges skipped through putIntoSkippedTasks. Every report re-checks the maps and raises the
 * count, fetch, skipped and overall events, each at most once through its flag, with
 * fireAllTasksCompleted as the one exception.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.search;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.IndexDateRange;

public class TaskMonitor {

    public static final String PROP_ALL_TASKS_FINISHED = "PROP_ALL_TASKS_FINISHED";
    public static final String PROP_ALL_FETCH_TASKS_FINISHED = "PROP_ALL_FETCH_TASKS_FINISHED";
    public static final String PROP_ALL_COUNT_TASKS_FINISHED = "PROP_ALL_COUNT_TASKS_FINISHED";
    public static final String PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED = "PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED";

    private PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    /**
     * Keys come from generateSkippedTaskName; a value of false means the task for that range is
     * still pending.
     */
    private Map<String, Boolean> countTasksMonitor = new ConcurrentHashMap<String, Boolean>();
    private Map<String, Boolean> fetchTasksMonitor = new ConcurrentHashMap<String, Boolean>();
    private Map<String, Boolean> skippedTasksMonitor = new ConcurrentHashMap<String, Boolean>();

    /**
     * Once set, these flags stay true, so later checks pass equal old and new values and
     * PropertyChangeSupport sends nothing.
     */
    private boolean allTasksCompleted = false;
    private boolean allCountTasksCompleted = false;
    private boolean allFetchTasksCompleted = false;
    private boolean allSkippedTasksCompleted = false;

    public static enum BaseTaskName {
        COUNT("Count"), FETCH("Fetch");

        private String baseTaskName;

        private BaseTaskName(String baseTaskName) {
            this.baseTaskName = baseTaskName;
        }

        public String getBaseTaskName() {
            return baseTaskName;
        }
    }

    /**
     * Registers a pending Count and Fetch entry for each date range of each index; a range
     * repeated across indices collapses into one key.
     */
    public void fill(List<IndexDateRange> indexDateIntervals) {
        for (IndexDateRange idr : indexDateIntervals) {
            for (DateRange dr : idr.getDateRanges()) {
                countTasksMonitor.put(generateSkippedTaskName(BaseTaskName.COUNT.getBaseTaskName(), dr.getStartTimeStamp(), dr.getFinishTimeStamp()), Boolean.FALSE);
                fetchTasksMonitor.put(generateSkippedTaskName(BaseTaskName.FETCH.getBaseTaskName(), dr.getStartTimeStamp(), dr.getFinishTimeStamp()), Boolean.FALSE);
            }
        }
    }

    private void completeCountTask(String taskName) {
        countTasksMonitor.put(taskName, Boolean.TRUE);
        if (skippedTasksMonitor.containsKey(taskName)) {
            skippedTasksMonitor.put(taskName, Boolean.TRUE);
        }
        checkAllTaskCompleted();
    }

    private void completeFetchTask(String taskName) {
        fetchTasksMonitor.put(taskName, Boolean.TRUE);
        if (skippedTasksMonitor.containsKey(taskName)) {
            skippedTasksMonitor.put(taskName, Boolean.TRUE);
        }
        checkAllTaskCompleted();
    }

    /**
     * Nothing is reported until every count entry is true, and the fetch and skipped checks sit
     * inside that branch, so they wait on counts too. An empty skipped map counts as finished, so
     * with no skipped ranges the skipped event fires as soon as counts complete.
     */
    private void checkAllTaskCompleted() {
        if (areAllCountTasksFinished()) {
            if (!allCountTasksCompleted) {
                pcs.firePropertyChange(PROP_ALL_COUNT_TASKS_FINISHED, allCountTasksCompleted, true);
            }
            if(areAllFetchTasksFinished()){
                pcs.firePropertyChange(PROP_ALL_FETCH_TASKS_FINISHED, allFetchTasksCompleted, true);
                allFetchTasksCompleted=true;
            }            
            allCountTasksCompleted = true;
            if(areAllSkippedCountTasksFinished()){
                pcs.firePropertyChange(PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED, allSkippedTasksCompleted, true);
                allSkippedTasksCompleted=true;
            }

        } 
        // The overall event needs all three flags, so it first fires on the report that completes
        // the last group.
        if (allCountTasksCompleted && allSkippedTasksCompleted && allFetchTasksCompleted) {
            pcs.firePropertyChange(PROP_ALL_TASKS_FINISHED, allTasksCompleted, true);
            allTasksCompleted = true;
        }
    }

    public void completeTask(TaskMonitor.BaseTaskName baseTaskName, long start, long finish) {
        String taskName = generateSkippedTaskName(baseTaskName.getBaseTaskName(), start, finish);
        switch (baseTaskName) {
            case COUNT:
                completeCountTask(taskName);
                break;
            case FETCH:
                completeFetchTask(taskName);
                break;
            default:
                break;
        }
    }
    
    /**
     * Adds the range as a pending skipped entry and marks the same name done in the count map, so
     * it does not hold back the count event. The skipped event then waits for a later completeTask
     * that produces the same name.
     */
    public void putIntoSkippedTasks(TaskMonitor.BaseTaskName baseTaskName, long start, long finish){
        String taskName=generateSkippedTaskName(baseTaskName.getBaseTaskName(), start, finish);
        skippedTasksMonitor.put(taskName, false);
        countTasksMonitor.put(taskName, true);
    }

    private boolean areAllCountTasksFinished() {
        for (Boolean finished : countTasksMonitor.values()) {
            if (!finished) {
                return false;
            }
        }
        return true;
    }
    
    private boolean areAllSkippedCountTasksFinished(){
        for (Boolean finished : skippedTasksMonitor.values()) {
            if (!finished) {
                return false;
            }
        }
        return true;    
    }

    private boolean areAllFetchTasksFinished() {
        for (Boolean finished : fetchTasksMonitor.values()) {
            if (!finished) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllCountTasksCompleted() {
        return allCountTasksCompleted;
    }

    public boolean isAllFetchTasksCompleted() {
        return allFetchTasksCompleted;
    }

    public boolean isAllTasksCompleted() {
        return allTasksCompleted;
    }

    public boolean isAllSkippedTasksCompleted() {
        return allSkippedTasksCompleted;
    }
    
    /**
     * For example, ("Count", 100, 200) gives "SkippedCountTask_100-200_", so count and fetch
     * entries for one range have distinct keys.
     */
    public String generateSkippedTaskName(String baseTaskName, long start, long finish) {
        return "Skipped" + baseTaskName + "Task_" + String.valueOf(start) + "-" + String.valueOf(finish) + "_";
    }
    
    public boolean areThereSkippedTasks(){
        return !skippedTasksMonitor.isEmpty();
    }
    
    /**
     * Passes old value false, so unlike the flagged path this always notifies listeners, even
     * after the overall event has already fired.
     */
    public void fireAllTasksCompleted(){
        pcs.firePropertyChange(PROP_ALL_TASKS_FINISHED, false, true);
    }

    /**
     * Null listeners are ignored rather than registered.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (listener == null) {
            return;
        }
        pcs.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        if (listener == null) {
            return;
        }
        pcs.removePropertyChangeListener(listener);
    }
}
