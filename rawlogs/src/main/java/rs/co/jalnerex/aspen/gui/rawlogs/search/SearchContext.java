/*
 * Holds the shared state of one search run: result totals, the task monitor, per-range search
 * states, skipped tasks and the ordered date ranges to process. The constructor wires the given
 * listener into both the results and the task monitor, so their property changes reach the caller.
 * It also seeds the page size and sort order into the results. Date ranges are built from index
 * intervals by setIndexDateIntervals and ordered by that sort flag.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.search;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.IndexDateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;

public class SearchContext {

    private SkippedTaskDelays skippedTaskDelayes;
    private SearchResults searchResults;
    private TaskMonitor taskMonitor;
    private List<IndexDateRange> indexDateIntervals;
    private List<DateRange> dateRanges;
    private PropertyChangeListener propertyChangeListener;
    /**
     * A ConcurrentHashMap, which rejects null keys and values, so storing a null state for a range
     * throws.
     */
    private Map<DateRange, SearchState> searchStateForDateRange = new ConcurrentHashMap<>();
    private List<SkippedTaskInfo> skippedTasks = new ArrayList<>();

    public SearchContext(int pageSize, boolean sortAsc, PropertyChangeListener propertyChangeListener) {
        this.skippedTaskDelayes = new SkippedTaskDelays();
        this.searchResults = new SearchResults();
        this.taskMonitor = new TaskMonitor();
        this.propertyChangeListener = propertyChangeListener;
        this.searchResults.addPropertyChangeListener(propertyChangeListener);
        this.searchResults.setPageSize(pageSize);
        this.searchResults.setSortAsc(sortAsc);
        this.taskMonitor.addPropertyChangeListener(propertyChangeListener);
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
        // Ranges are appended to any list an earlier call built rather than replacing it.
        // resetIndexDateIntervals clears only the intervals, not this list.
        if (dateRanges == null) {
            dateRanges = new ArrayList<>();
        }
        for (IndexDateRange idr : this.indexDateIntervals) {
            for (DateRange dr : idr.getDateRanges()) {
                dateRanges.add(dr);
            }
        }
        // Ranges are flattened in interval order and then reversed for a descending sort. For
        // example, intervals holding [A,B] and [C] give A,B,C ascending or C,B,A descending.
        if (!searchResults.isSortAsc()) {
            Collections.reverse(dateRanges);
        }
    }

    public List<DateRange> getDateRanges() {
        return dateRanges;
    }

    public void resetIndexDateIntervals() {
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

}
