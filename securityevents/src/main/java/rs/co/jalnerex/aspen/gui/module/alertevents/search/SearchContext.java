/*
 * Holds the shared state of one search run. This covers the results and task monitor, which both
 * report to one property listener, plus the ordered list of date ranges to search and each range's
 * search state. It also keeps the skipped tasks, the API family to call and a stop flag. Count
 * tasks read and write it as they finish.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.search;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.IndexDateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.SkippedTaskDelays;

public class SearchContext {

    // DELAYS
    private SkippedTaskDelays skippedTaskDelayes = new SkippedTaskDelays();
    // RESULTS
    private SearchResults searchResults = new SearchResults();
    private TaskMonitor taskMonitor = new TaskMonitor();
    private List<IndexDateRange> indexDateIntervals;
    private List<DateRange> dateRanges;
    private PropertyChangeListener propertyChangeListener;
    /**
     * ConcurrentHashMap rejects null keys and values, so every range and state put here must be
     * non-null.
     */
    private Map<DateRange, SearchState> searchStateForDateRange = new ConcurrentHashMap<>();
    private List<SkippedTaskInfo> skippedTasks = new ArrayList<>();
    /**
     * Defaults to alert events; CountTask switches to the security-events call only when this is
     * TaskFactory.SECURITY_EVENTS.
     */
    private SearchCalls searchCalls = TaskFactory.ALERT_EVENTS;
    /**
     * Set when the search is shut down, for example by a newer search: a call that this cuts off
     * fails, and is not told as a failed task.
     */
    private boolean stopped;

    /**
     * One listener is attached to both the results and the task monitor; the sortAsc set here
     * later decides the order of the date ranges.
     */
    public SearchContext(int pageSize, boolean sortAsc, PropertyChangeListener propertyChangeListener) {
        this.propertyChangeListener = propertyChangeListener;
        this.searchResults.addPropertyChangeListener(propertyChangeListener);
        this.searchResults.setPageSize(pageSize);
        this.searchResults.setSortAsc(sortAsc);
        this.taskMonitor.addPropertyChangeListener(this.propertyChangeListener);
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public SkippedTaskDelays getSkippedTaskDelayes() {
        return skippedTaskDelayes;
    }

    public SearchResults getSearchResults() {
        return searchResults;
    }

    public TaskMonitor getTaskMonitor() {
        return taskMonitor;
    }

    public List<IndexDateRange> getIndexDateIntervals() {
        return indexDateIntervals;
    }

    public void setIndexDateIntervals(List<IndexDateRange> indexDateIntervals) {
        this.indexDateIntervals = indexDateIntervals;

        // Ranges are appended to any already collected; the list is created on first use.
        if (dateRanges == null) {
            dateRanges = new ArrayList<>();
        }

        // Flattens in interval order, then reverses for a descending sort: intervals [r1, r2] and
        // [r3] give r1, r2, r3, or r3, r2, r1.
        for (IndexDateRange idr : this.indexDateIntervals) {
            for (DateRange dr : idr.getDateRanges()) {
                dateRanges.add(dr);
            }
        }

        if (!this.searchResults.isSortAsc()) {
            Collections.reverse(dateRanges);
        }

    }

    public List<DateRange> getDateRanges() {
        return dateRanges;
    }

    public void resetIndexDateIntervals() {
        // Clears only the interval list; the flattened date ranges stay.
        this.indexDateIntervals = null;
    }

    public PropertyChangeListener getPropertyChangeListener() {
        return propertyChangeListener;
    }

    public Map<DateRange, SearchState> getSearchStateForDateRange() {
        return searchStateForDateRange;
    }

    public List<SkippedTaskInfo> getSkippedTasks() {
        return skippedTasks;
    }

    public SearchCalls getSearchCalls() {
        return searchCalls;
    }

    public void setSearchCalls(SearchCalls searchCalls) {
        this.searchCalls = searchCalls;
    }

}
