package rs.co.jalnerex.aspen.gui.module.alertevents.search;

import java.util.List;

import javax.swing.SwingWorker;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.IndexDateRange;

/**
 * The service calls of one kind of search: the date ranges of its indices, and the tasks that
 * count and fetch one range. A SearchExecutor makes the alert-event calls
 * (TaskFactory.ALERT_EVENTS) unless it is handed others, as the raw-log window hands it its own.
 */
public interface SearchCalls {

    List<IndexDateRange> getDateIntervals(long startTime, long finishTime, long indexSplit, boolean sortAsc) throws ApiServiceException_Exception;

    SwingWorker<?, Void> getCountTask(SearchContext searchContext, String query, DateRange dateRange);

    SwingWorker<?, Void> getFetchTask(SearchContext searchContext, String query, int pageLength, DateRange dateRange, boolean sortAsc);
}
