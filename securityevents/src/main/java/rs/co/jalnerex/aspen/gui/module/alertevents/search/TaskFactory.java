/*
 * Supplies the two SearchCalls sets used by alert-event searches, and the static builders for
 * count, fetch and skipped tasks. The two sets differ only in which api call lists the per-index
 * date ranges. Their count and fetch tasks come from the same builders below, so either set yields
 * the same task types for a given query and range.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.search;

import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.swing.SwingWorker;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.IndexDateRange;
import rs.co.jalnerex.aspen.api.service.SecurityEventsCountContainer;
import rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults;

public class TaskFactory {

    /**
     * The alert-event calls: the alert indices' date ranges and the tasks below.
     */
    public static final SearchCalls ALERT_EVENTS = new SearchCalls() {
        // Delegates to the shared apiService held by SearchTask; the split and sort flag pass
        // through unchanged.
        @Override
        public List<IndexDateRange> getDateIntervals(long startTime, long finishTime, long indexSplit, boolean sortAsc) throws ApiServiceException_Exception {
            return SearchTask.apiService.getCustomAlertEventDateRangeByIndex(startTime, finishTime, indexSplit, sortAsc);
        }

        // Same builder as the security set, so the count task is not tied to alert indices here.
        @Override
        public SwingWorker<?, Void> getCountTask(SearchContext searchContext, String query, DateRange dateRange) {
            return TaskFactory.getCountTask(searchContext, query, dateRange);
        }

        @Override
        public SwingWorker<?, Void> getFetchTask(SearchContext searchContext, String query, int pageLength, DateRange dateRange, boolean sortAsc) {
            return TaskFactory.getFetchTask(searchContext, query, pageLength, dateRange, sortAsc);
        }
    };

    /**
     * The security-event calls: the security indices' date ranges, and the tasks below, which
     * count and fetch security events for a search of these calls.
     */
    public static final SearchCalls SECURITY_EVENTS = new SearchCalls() {
        // Only this call differs from ALERT_EVENTS: the ranges come from the security-event index
        // lookup.
        @Override
        public List<IndexDateRange> getDateIntervals(long startTime, long finishTime, long indexSplit, boolean sortAsc) throws ApiServiceException_Exception {
            return SearchTask.apiService.getCustomSecurityEventDateRangeByIndex(startTime, finishTime, indexSplit, sortAsc);
        }

        @Override
        public SwingWorker<?, Void> getCountTask(SearchContext searchContext, String query, DateRange dateRange) {
            return TaskFactory.getCountTask(searchContext, query, dateRange);
        }

        @Override
        public SwingWorker<?, Void> getFetchTask(SearchContext searchContext, String query, int pageLength, DateRange dateRange, boolean sortAsc) {
            return TaskFactory.getFetchTask(searchContext, query, pageLength, dateRange, sortAsc);
        }
    };

    /**
     * Wraps a new FetchTask and hands back its worker; each call builds a fresh FetchTask for the
     * given page length, range and order.
     */
    public static SwingWorker<SecurityEventsSearchResults, Void> getFetchTask(SearchContext searchContext, String query, int pageLength, DateRange dateRange, boolean sortAsc) {
        return new FetchTask(searchContext, query, pageLength, dateRange, sortAsc).getTask();
    }

    /**
     * Same pattern for counts: a fresh CountTask per call, returning its worker typed to the count
     * container.
     */
    public static SwingWorker<SecurityEventsCountContainer, Void> getCountTask(SearchContext searchContext, String query, DateRange dateRange) {
        return new CountTask(searchContext, query, dateRange).getTask();
    }

    /**
     * Builds the SkippedTask from the saved query info, the given executor and the listener, and
     * returns it without further calls on it.
     */
    public static SkippedTask getSkippedTask(SearchContext searchContext, SkippedTaskInfo ski, ExecutorService executor, PropertyChangeListener propertyChangeListener) {
        return new SkippedTask(searchContext, ski, executor, propertyChangeListener);
    }

}
