/*
 * Runs one count search for a single date range in a SwingWorker and folds the answer into the
 * shared SearchContext. The constructor registers a fresh search state for the range in the
 * context. The background step calls the security-events or alert-events count search, depending
 * on the context. done() then runs on the event thread: it adds hits, durations and errors to the
 * context's results, updates the task monitor and reports the outcome to the worker's listeners as
 * property changes.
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

import org.joda.time.DateTime;
import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEventsCountContainer;

public final class CountTask implements SearchTask<SwingWorker<SecurityEventsCountContainer, Void>, SecurityEventsCountContainer> {

    private static final Logger logger = Logger.getLogger(CountTask.class.getName());

    /**
     * Fresh per task; it is handed to the count call and stored in the context under this task's
     * range until done() replaces it with the returned state.
     */
    private SearchState searchState = new SearchState();

    private SearchContext searchContext;
    private String query;
    private DateRange dateRange;
    private long timeout; 
    private SecurityEventsCountContainer results;

    public CountTask(SearchContext searchContext, String query, DateRange dateRange) {
        this.searchContext = searchContext;
        this.query = query;
        this.dateRange = dateRange;
        // Default timeout of 60000 ms, used when done() reads the result.
        timeout = 60000L;
        this.searchContext.getSearchStateForDateRange().put(dateRange, searchState);
    }

    public CountTask(SearchContext searchContext, String query, DateRange dateRange, long timeout) {
        this(searchContext, query, dateRange);
        this.timeout = timeout;
    }

    @Override
    public SwingWorker<SecurityEventsCountContainer, Void> getTask() {
        // Each call builds a new worker; a SwingWorker runs only once, so a rerun needs another
        // getTask() call.
        return new SwingWorker<SecurityEventsCountContainer, Void>() {

            @Override
            protected SecurityEventsCountContainer doInBackground() throws Exception {
                // A reference comparison with the TaskFactory constant picks the API call;
                // anything else, including the default ALERT_EVENTS, uses the alert-events count.
                if (searchContext.getSearchCalls() == TaskFactory.SECURITY_EVENTS) {
                    return apiService.securityEventsCountSearch(query, searchState, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
                }
                return apiService.alertEventsCountSearch(query, searchState, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
            }

            @Override
            protected void done() {
                try {
                    // done() runs after the background step has finished, so this get does not
                    // wait; an exception thrown there arrives as ExecutionException.
                    results = get(timeout, TimeUnit.MILLISECONDS);
                    if (!results.getErrors().isEmpty()) {
                        searchContext.getSearchResults().addErrors(results.getErrors());
                        logger.log(Level.SEVERE, results.getErrors().toString());
                        // Only an error naming an invalid query fires FAILED here; other errors
                        // are recorded and processing goes on with the hit count.
                        if (isQueryNotValidError(results.getErrors())) {
                            logger.info(String.format("SKIPPED TASK s: %s, f: %s", new DateTime(dateRange.getStartTimeStamp()), new DateTime(dateRange.getFinishTimeStamp())));
                            firePropertyChange("PROP_COUNT_TASK_FAILED", null, results.getErrors());
                        }
                    }

                    // A negative total marks a skipped range: its state is stored, but no hits are
                    // added and the task monitor is not told it is complete.
                    if (results.getSearchState().getTotalHits() < 0) {
                        searchContext.getSearchStateForDateRange().put(dateRange, results.getSearchState());
                        firePropertyChange("PROP_COUNT_TASK_SKIPPED", null, new SkippedTaskInfo(query, dateRange));
                    } else {
                        logger.info(String.format("TOTAL HITS: %d, s: %s f: %s", results.getSearchState().getTotalHits(),
                                new DateTime(dateRange.getStartTimeStamp()),
                                new DateTime(dateRange.getFinishTimeStamp())));
                        // All context updates happen before the success event, so its listeners
                        // see the new totals and the per-range count.
                        searchContext.getSearchResults().addToTotalHits(results.getSearchState().getTotalHits());
                        searchContext.getSearchResults().addToTotalDuration(results.getSearchState().getLastSearchDuration());
                        searchContext.getSearchResults().getCountsByDateRange().put(dateRange, results.getSearchState().getTotalHits());
                        searchContext.getSearchStateForDateRange().put(dateRange, results.getSearchState());
                        searchContext.getTaskMonitor().completeTask(TaskMonitor.BaseTaskName.COUNT, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
                        firePropertyChange("PROP_COUNT_TASK_FINISHED_SUCCESS", null, dateRange);
                    }
                    // Fired on both the skipped and the counted paths, after the more specific
                    // event.
                    firePropertyChange("PROP_GOT_COUNT_RESULTS", null, results);
                } catch (InterruptedException | ExecutionException | TimeoutException ex) {
                    Exceptions.printStackTrace(ex);
                    // A stopped search records nothing, but the finally block still fires
                    // PROP_COUNT_TASK_FINISHED.
                    if (searchContext.isStopped()) {
                        return;
                    }
                    List<String> errors = Collections.singletonList(ex.toString());
                    searchContext.getSearchResults().addErrors(errors);
                    logger.log(Level.SEVERE, errors.toString(), ex);
                    // The failed range is marked complete in the monitor, unlike a skipped one.
                    searchContext.getTaskMonitor().completeTask(TaskMonitor.BaseTaskName.COUNT, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
                    firePropertyChange("PROP_COUNT_TASK_FAILED", null, errors);
                } finally {
                    // Fires for every outcome, including the stopped return.
                    firePropertyChange("PROP_COUNT_TASK_FINISHED", null, dateRange);
                }
            }
        };
    }

    /**
     * True when any message contains the text is NOT valid!; an empty list gives false.
     */
    public boolean isQueryNotValidError(List<String> errors) {
        for (String error : errors) {
            if (error.contains("is NOT valid!")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null until done() gets a result, and it stays null after a failure.
     */
    @Override
    public SecurityEventsCountContainer getResult() {
        return results;
    }
}
