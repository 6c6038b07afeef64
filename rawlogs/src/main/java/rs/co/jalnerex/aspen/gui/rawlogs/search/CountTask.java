/*
 * Runs one count query for a single date range on a Swing worker and folds the outcome into the
 * shared search context. The constructor registers a fresh search state for the range in the
 * context's map before any work starts. The background step sends the query, that state and the
 * range's timestamps to the service. done then runs on the event thread: it records errors, totals
 * and the per-range count, marks the count complete in the task monitor, and fires property-change
 * events that say whether the range succeeded, was skipped or failed.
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

import org.joda.time.DateTime;
import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.RawLogsCountContainer;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchContext;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchTask;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SkippedTaskInfo;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.TaskMonitor;

public final class CountTask implements SearchTask<SwingWorker<RawLogsCountContainer, Void>, RawLogsCountContainer> {

    private static final Logger logger = Logger.getLogger(CountTask.class.getName());

    private SearchState searchState;
    private SearchContext searchContext;
    private String query;
    private DateRange dateRange;
    private long timeout;
    private RawLogsCountContainer results;

    public CountTask(SearchContext searchContext, String query, DateRange dateRange) {
        this.searchState = new SearchState();
        this.searchContext = searchContext;
        this.query = query;
        this.dateRange = dateRange;
        // Default wait in milliseconds used by done when it collects the worker's result; 60 *
        // 1000 is one minute.
        this.timeout = 60 * 1000; //ms
        // Because the state is registered here, the map already holds an entry for the range
        // before the worker runs. When the service returns a result, done replaces that entry with
        // the returned state.
        this.searchContext.getSearchStateForDateRange().put(dateRange, searchState);
    }

    public CountTask(SearchContext searchContext, String query, DateRange dateRange, long timeout) {
        this(searchContext, query, dateRange);
        // Replaces the one-minute default that the chained constructor set.
        this.timeout = timeout;
    }

    @Override
    public SwingWorker<RawLogsCountContainer, Void> getTask() {
        return new SwingWorker<RawLogsCountContainer, Void>() {
            @Override
            protected RawLogsCountContainer doInBackground() throws Exception {
                return apiService.rawLogsCountSearch(query, searchState, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
            }

            @Override
            protected void done() {
                try {
                    // get returns without waiting once the worker has finished. A failure thrown
                    // in doInBackground comes out here as an ExecutionException and is handled by
                    // the catch block.
                    results = get(timeout, TimeUnit.MILLISECONDS);
                    if (!results.getErrors().isEmpty()) {
                        searchContext.getSearchResults().addErrors(results.getErrors());
                        logger.log(Level.SEVERE, results.getErrors().toString());

                        // Only errors that isQueryNotValidError matches fire the failed event
                        // here. Other service errors are only recorded and logged before the hit
                        // check below.
                        if (isQueryNotValidError(results.getErrors())) {
                            logger.info(String.format("SKIPPED TASK s: %s, f: %s",
                                    new DateTime(dateRange.getStartTimeStamp()), new DateTime(dateRange.getFinishTimeStamp())));
                            firePropertyChange("PROP_COUNT_TASK_FAILED", null, results.getErrors());
                            //below we don't return since we want to have searchState in our map!!!
                        }
                    }
                    // A negative total hit count marks a range the service did not count. The
                    // returned state is kept and a skipped event fires, but nothing is added to
                    // the totals and the task monitor is not told the count is complete.
                    if (results.getSearchState().getTotalHits() < 0) {
                        searchContext.getSearchStateForDateRange().put(dateRange, results.getSearchState());
                        firePropertyChange("PROP_COUNT_TASK_SKIPPED", null,
                                new SkippedTaskInfo(query, dateRange));
                    } else {
                        logger.info(String.format("TOTAL HITS: %d, s: %s f: %s",
                                results.getSearchState().getTotalHits(), new DateTime(dateRange.getStartTimeStamp()), new DateTime(dateRange.getFinishTimeStamp())));
                        // Hits and duration accumulate across the count tasks that share this
                        // context. The per-range count is then stored, and the monitor learns that
                        // this range's count is done.
                        searchContext.getSearchResults().addToTotalHits(results.getSearchState().getTotalHits());
                        searchContext.getSearchResults().addToTotalDuration(results.getSearchState().getLastSearchDuration());
                        searchContext.getSearchResults().getCountsByDateRange().put(dateRange, results.getSearchState().getTotalHits());
                        searchContext.getSearchStateForDateRange().put(dateRange, results.getSearchState());
                        searchContext.getTaskMonitor().completeTask(TaskMonitor.BaseTaskName.COUNT, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
                        firePropertyChange("PROP_COUNT_TASK_FINISHED_SUCCESS", null, dateRange);
                    }
                    // Fires on both the skipped path and the success path, and carries the whole
                    // container.
                    firePropertyChange("PROP_GOT_COUNT_RESULTS", null, results);
                } catch (InterruptedException | ExecutionException | TimeoutException ex) {
                    Exceptions.printStackTrace(ex);
                    // When the search was stopped, the exception is only printed. No error is
                    // recorded and no failed event fires, though the finally block still fires the
                    // finished event.
                    if (searchContext.isStopped()) {
                        return;
                    }
                    List<String> errors = Collections.singletonList(ex.toString());
                    searchContext.getSearchResults().addErrors(errors);
                    logger.log(Level.SEVERE, errors.toString(), ex);
                    // Unlike the skipped path, an exception still completes the count task in the
                    // monitor.
                    searchContext.getTaskMonitor().completeTask(TaskMonitor.BaseTaskName.COUNT, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
                    firePropertyChange("PROP_COUNT_TASK_FAILED", null, errors);
                } finally {
                    // Runs on every exit, including the early return above, so each run of done
                    // ends with one finished event.
                    firePropertyChange("PROP_COUNT_TASK_FINISHED", null, dateRange);
                }
            }
        };
    }

    /**
     * Matches by substring, so any error containing the phrase counts. An empty list returns
     * false.
     */
    public boolean isQueryNotValidError(List<String> errors) {
        for (String error : errors) {
            if (error.contains("is NOT valid!")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RawLogsCountContainer getResult() {
        return results;
    }

}
