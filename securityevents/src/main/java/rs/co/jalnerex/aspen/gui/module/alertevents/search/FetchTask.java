/*
 * Builds a background worker that asks the service for one page of events in one date range,
 * calling the security-event or alert-event fetch in ascending or descending order. When the
 * worker finishes, its done step stores the returned search state in the context map and adds the
 * events and duration to the shared SearchResults. It then marks the FETCH task for the range
 * complete in the task monitor and reports the outcome as property change events on the worker.
 * The state it sends is the one the context map holds for the range when the task is constructed,
 * so a CountTask for that range has to be constructed before this task.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.search;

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
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults;

/**
 * Fetches one page of events for a date range, reusing the SearchState that CountTask stored for
 * that range.
 */
public final class FetchTask implements SearchTask<SwingWorker<SecurityEventsSearchResults, Void>, SecurityEventsSearchResults> {

    private static final Logger logger = Logger.getLogger(FetchTask.class.getName());

    /**
     * Taken from the context map at construction and handed to the service call together with the
     * query, page length and range bounds.
     */
    private SearchState searchState;
    private SearchContext searchContext;
    private String query;
    /**
     * Page size passed to the service; SearchResults.addEvents separately caps what it keeps at
     * its own page size.
     */
    private int pageLength;
    private DateRange dateRange;
    /**
     * Chooses the Asc variant of the service call when true.
     */
    private boolean sortAsc;
    /**
     * Milliseconds given to get() in done(); both constructors leave it at 60000.
     */
    private long timeout;
    /**
     * Written only by done(); stays null if get() throws.
     */
    private SecurityEventsSearchResults results;

    public FetchTask(SearchContext searchContext, String query, int pageLength, DateRange dateRange, boolean sortAsc) {
        this.searchContext = searchContext;
        this.query = query;
        this.pageLength = pageLength;
        this.dateRange = dateRange;
        this.sortAsc = sortAsc;
        timeout = 60000L;

        // Null if no CountTask was created for this range, and then the offset constructor throws.
        this.searchState = searchContext.getSearchStateForDateRange().get(dateRange);
    }

    public FetchTask(SearchContext searchContext, String query, int pageLength, DateRange dateRange, boolean sortAsc, long offset) {
        this(searchContext, query, pageLength, dateRange, sortAsc);
        // This changes the same state object held in the context map.
        this.searchState.setOffset(offset);
    }

    /**
     * Each call makes a new worker, and every worker from this task shares the same searchState
     * and writes the same results field.
     */
    @Override
    public SwingWorker<SecurityEventsSearchResults, Void> getTask() {
        return new SwingWorker<SecurityEventsSearchResults, Void>() {

            @Override
            protected SecurityEventsSearchResults doInBackground() throws Exception {
                // The kind of search is picked by reference comparison with
                // TaskFactory.SECURITY_EVENTS; any other SearchCalls takes the alert-event branch.
                // For example, an alert search with sortAsc false calls
                // fetchAlertEventsWithOffset.
                if (searchContext.getSearchCalls() == TaskFactory.SECURITY_EVENTS) {
                    return sortAsc ? apiService.fetchSecurityEventsAscWithOffset(query, searchState, pageLength, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp())
                            : apiService.fetchSecurityEventsWithOffset(query, searchState, pageLength, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
                } else if (sortAsc) {
                    return apiService.fetchAlertEventsAscWithOffset(query, searchState, pageLength, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
                } else {
                    return apiService.fetchAlertEventsWithOffset(query, searchState, pageLength, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
                }
            }

            // SwingWorker runs done() on the event dispatch thread, so the SearchResults updates
            // and completeTask happen there.
            @Override
            protected void done() {
                try {
                    results = get(timeout, TimeUnit.MILLISECONDS);
                    // The state is stored before the error check, so it is kept even when the
                    // fetch failed.
                    searchContext.getSearchStateForDateRange().put(dateRange, results.getSearchState());
                    // Any non-empty error list counts as a failure here, whereas CountTask fires
                    // its failed event only for "is NOT valid!" errors.
                    if (!results.getContainer().getErrors().isEmpty()) {
                        searchContext.getSearchResults().addErrors(results.getContainer().getErrors());
                        logger.log(Level.SEVERE, results.getContainer().getErrors().toString());
                        firePropertyChange("PROP_FETCH_TASK_FAILED", null, results.getContainer().getErrors());
                        // Returning skips completeTask and the got-results event. The finally
                        // block still fires the finished event.
                        return;
                    }
                    // Logged before the -1 check, so a skipped range still logs its event count.
                    logger.info(String.format("EVENTS: %d", results.getContainer().getSecurityEvents().size()));

                    // At -1 no events are added, yet unlike CountTask the task is still marked
                    // complete below.
                    if (results.getSearchState().getTotalHits() != -1) {
                        // Events beyond the page size set on SearchResults are dropped there, not
                        // here.
                        searchContext.getSearchResults().addEvents(results.getContainer().getSecurityEvents());
                        searchContext.getSearchResults().addToTotalDuration(results.getSearchState().getLastSearchDuration());
                        firePropertyChange("PROP_FETCH_TASK_FINISHED_SUCCESS", null, dateRange);
                    }

                    // Identifies the finished task by kind and by the range's start and finish
                    // timestamps.
                    searchContext.getTaskMonitor().completeTask(TaskMonitor.BaseTaskName.FETCH, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
                    firePropertyChange("PROP_GOT_FETCH_RESULTS", null, results);
                } catch (InterruptedException | ExecutionException | TimeoutException ex) {
                    Exceptions.printStackTrace(ex);
                    // A stopped search leaves only the stack trace and the finished event from the
                    // finally block.
                    if (searchContext.isStopped()) {
                        return;
                    }
                    // Recorded and reported as a failure, like errors the service returns.
                    List<String> errors = Collections.singletonList(ex.toString());
                    searchContext.getSearchResults().addErrors(errors);
                    logger.log(Level.SEVERE, errors.toString(), ex);
                    // Unlike CountTask's exception path, completeTask is not called for FETCH
                    // here.
                    firePropertyChange("PROP_FETCH_TASK_FAILED", null, errors);
                } finally {
                    // Runs after every path, including both early returns, so listeners can count
                    // on one finished event per worker.
                    firePropertyChange("PROP_FETCH_TASK_FINISHED", null, dateRange);
                }
            }
        };
    }

    @Override
    public SecurityEventsSearchResults getResult() {
        // Null until a worker's done() has fetched a result, and still null if get() threw.
        return results;
    }
}
