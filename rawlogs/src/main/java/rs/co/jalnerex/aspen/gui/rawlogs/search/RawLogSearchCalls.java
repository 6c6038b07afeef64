/*
 * Adapts the raw-log service and tasks to the shared SearchCalls interface. Date intervals come
 * straight from the service, while the count and fetch calls each build a new task and return only
 * its worker, so callers read results through that worker.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.search;

import java.util.List;

import javax.swing.SwingWorker;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.IndexDateRange;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchCalls;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchContext;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchTask;

/**
 * The raw-log calls that the raw-log window hands to its search executor: the raw-log indices'
 * date ranges, the raw-log count and fetch tasks.
 */
public class RawLogSearchCalls implements SearchCalls {

    @Override
    public List<IndexDateRange> getDateIntervals(long startTime, long finishTime, long indexSplit, boolean sortAsc) throws ApiServiceException_Exception {
        // All four arguments pass through unchanged, and service exceptions propagate to the
        // caller.
        return SearchTask.apiService.getCustomRawLogDateRangeByIndex(startTime, finishTime, indexSplit, sortAsc);
    }

    @Override
    public SwingWorker<?, Void> getCountTask(SearchContext searchContext, String query, DateRange dateRange) {
        return new CountTask(searchContext, query, dateRange).getTask();
    }

    @Override
    public SwingWorker<?, Void> getFetchTask(SearchContext searchContext, String query, int pageLength, DateRange dateRange, boolean sortAsc) {
        // This uses the five-argument constructor, which leaves the stored offset as is. A search
        // state for dateRange must already be in the context, for example from a count task, or
        // the fetch runs with a null state.
        return new FetchTask(searchContext, query, pageLength, dateRange, sortAsc).getTask();
    }
}
