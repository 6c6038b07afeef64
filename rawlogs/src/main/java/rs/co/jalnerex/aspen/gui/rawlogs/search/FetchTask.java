/*
 * Fetches one page of raw log rows for a single date range on a Swing worker. It continues from
 * the search state that an earlier task stored for that range in the shared context. The
 * constructor reads that state from the context's map, and the offset constructor then moves it.
 * The background step chooses the ascending or the default fetch call by sortAsc. done stores the
 * returned state back, adds rows and duration, marks the fetch complete and fires property-change
 * events.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.search;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.RawLogsSearchResults;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchContext;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchTask;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.TaskMonitor;

public final class FetchTask implements SearchTask<SwingWorker<RawLogsSearchResults, Void>, RawLogsSearchResults> {

    private static final Logger logger = Logger.getLogger(FetchTask.class.getName());

    private SearchState searchState;
    private SearchContext searchContext;
    private String query;
    private int pageLength;
    private DateRange dateRange;
    private boolean sortAsc;
    private long timeout;
    private RawLogsSearchResults results;

    public FetchTask(SearchContext searchContext, String query, int pageLength, DateRange dateRange, boolean sortAsc) {
        this.searchContext = searchContext;
        this.query = query;
        this.pageLength = pageLength;
        this.dateRange = dateRange;
        this.sortAsc = sortAsc;
        this.timeout = 60 * 1000; //ms
        // The offset constructor dereferences this state, so the map needs an entry for the range
        // before that constructor is used.
        this.searchState = searchContext.getSearchStateForDateRange().get(dateRange);
    }

    public FetchTask(SearchContext searchContext, String query, int pageLength, DateRange dateRange, boolean sortAsc,
            long offset) {
        this(searchContext, query, pageLength, dateRange, sortAsc);
        // Changes the object that the context's map holds, since this is the same reference that
        // was read from it.
        searchState.setOffset(offset);
    }

    @Override
    public SwingWorker<RawLogsSearchResults, Void> getTask() {
        return new SwingWorker<RawLogsSearchResults, Void>() {
            @Override
            protected RawLogsSearchResults doInBackground() throws Exception {
                // Both calls take the same arguments; sortAsc only selects which service method
                // serves the page.
                if (sortAsc) {
                    return apiService.fetchRawLogsAscWithOffset(query, searchState, pageLength, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
                } else {
                    return apiService.fetchRawLogsWithOffset(query, searchState, pageLength, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
                }
            }

            @Override
            protected void done() {
                try {
                    results = get(timeout, TimeUnit.MILLISECONDS);
                    // Stored before the error check, so the range's state is updated even when the
                    // service reports errors.
                    searchContext.getSearchStateForDateRange().put(dateRange, results.getSearchState());
                    if (!results.getContainer().getErrors().isEmpty()) {
                        searchContext.getSearchResults().addErrors(results.getContainer().getErrors());
                        logger.log(Level.SEVERE, results.getContainer().getErrors().toString());
                        firePropertyChange("PROP_FETCH_TASK_FAILED", null, results.getContainer().getErrors());
                        // Returning here skips task-monitor completion and the got-results event,
                        // but the finally block still fires the finished event.
                        return;
                    }
                    logger.info(String.format("EVENTS: %d", results.getContainer().getRowLogs().size()));
                    // A total of -1 keeps the rows and duration out of the results. The fetch is
                    // still completed in the monitor and the got-results event still fires.
                    if (results.getSearchState().getTotalHits() != -1) {
                        searchContext.getSearchResults().addEvents(results.getContainer().getRowLogs());
                        searchContext.getSearchResults().addToTotalDuration(results.getSearchState().getLastSearchDuration());
                        firePropertyChange("PROP_FETCH_TASK_FINISHED_SUCCESS", null, dateRange);
                    }
                    searchContext.getTaskMonitor().completeTask(TaskMonitor.BaseTaskName.FETCH, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
                    firePropertyChange("PROP_GOT_FETCH_RESULTS", null, results);
                } catch (InterruptedException | ExecutionException | TimeoutException ex) {
                    Exceptions.printStackTrace(ex);
                    // A stopped search records nothing and fires no failed event; only the
                    // finished event in finally goes out.
                    if (searchContext.isStopped()) {
                        return;
                    }
                    // Recorded and reported as a failure, like errors the service returns.
                    List<String> errors = Collections.singletonList(ex.toString());
                    searchContext.getSearchResults().addErrors(errors);
                    logger.log(Level.SEVERE, errors.toString(), ex);
                    // Unlike the count task, this exception path does not complete the fetch in
                    // the task monitor.
                    firePropertyChange("PROP_FETCH_TASK_FAILED", null, errors);
                } finally {
                    firePropertyChange("PROP_FETCH_TASK_FINISHED", null, dateRange);
                }
            }
        };
    }

    @Override
    public RawLogsSearchResults getResult() {
        return results;
    }
}
