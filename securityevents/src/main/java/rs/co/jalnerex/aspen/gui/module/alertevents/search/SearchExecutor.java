package rs.co.jalnerex.aspen.gui.module.alertevents.search;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

import org.joda.time.DateTime;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.IndexDateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;

/**
 * Runs one search (of alert events, unless other calls are handed in): counts hits per date range,
 * fetches pages of events for a selected range, and retries skipped count tasks with a growing
 * delay. Progress reaches the listener through property change events.
 */
public class SearchExecutor implements Pageable {

    public static final String DEFAULT_SEARCH = "*";
    private static final Logger logger = Logger.getLogger(SearchExecutor.class.getName());
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private PropertyChangeListener propertyChangeListener;
    private SearchContext searchContext;
    /**
     * A single-thread executor runs count and fetch tasks one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private ScheduledExecutorService skippedTasksScheduler = Executors.newSingleThreadScheduledExecutor();
    private CountPage page;
    private String query;
    private int pageSize;
    private boolean sortAsc;
    private DateRange selectedDateRange = null;
    private String user = null;

    public SearchExecutor(
            String query,
            long startTime,
            long finishTime,
            long indexSplit,
            int pageSize,
            boolean sortAsc,
            PropertyChangeListener propertyChangeListener) throws ApiServiceException_Exception {
        this(TaskFactory.ALERT_EVENTS, query, startTime, finishTime, indexSplit, pageSize, sortAsc, propertyChangeListener);
    }

    /**
     * A search that makes the calls handed in (another kind of events than alert events).
     */
    public SearchExecutor(
            SearchCalls searchCalls,
            String query,
            long startTime,
            long finishTime,
            long indexSplit,
            int pageSize,
            boolean sortAsc,
            PropertyChangeListener propertyChangeListener) throws ApiServiceException_Exception {
        this.query = query;
        this.pageSize = pageSize;
        this.sortAsc = sortAsc;
        this.propertyChangeListener = propertyChangeListener;
        searchContext = new SearchContext(pageSize, sortAsc, propertyChangeListener);
        searchContext.setSearchCalls(searchCalls);
        propertyChangeSupport.addPropertyChangeListener(propertyChangeListener);
        logger.info(String.format("START TIME %s: FINISH TIME %s: Split %d",
                new DateTime(startTime), new DateTime(finishTime), indexSplit));
        // Intervals must be filled before the page is built, because initPageWithDateRanges reads
        // them from the context.
        fillIndexDateIntervals(startTime, finishTime, indexSplit, sortAsc);
        initPageWithDateRanges();
    }

    /**
     * A search of the calls handed in, for this user (see ClientSpecificQuery).
     */
    public SearchExecutor(
            SearchCalls searchCalls,
            String query,
            long startTime,
            long finishTime,
            long indexSplit,
            int pageSize,
            boolean sortAsc,
            String user,
            PropertyChangeListener propertyChangeListener) throws ApiServiceException_Exception {
        this(searchCalls, query, startTime, finishTime, indexSplit, pageSize, sortAsc, propertyChangeListener);
        this.user = user;
    }

    public SearchExecutor(
            String query,
            long startTime,
            long finishTime,
            long indexSplit,
            int pageSize,
            boolean sortAsc,
            String user,
            PropertyChangeListener propertyChangeListener) throws ApiServiceException_Exception {
        this.query = query;
        this.pageSize = pageSize;
        this.sortAsc = sortAsc;
        this.propertyChangeListener = propertyChangeListener;
        searchContext = new SearchContext(pageSize, sortAsc, propertyChangeListener);
        this.user = user;
        propertyChangeSupport.addPropertyChangeListener(propertyChangeListener);
        logger.info(String.format("START TIME %s: FINISH TIME %s: Split %d",
                new DateTime(startTime), new DateTime(finishTime), indexSplit));
        fillIndexDateIntervals(startTime, finishTime, indexSplit, sortAsc);
        initPageWithDateRanges();
    }

    public void startSearch() throws ApiServiceException_Exception {
        // With no intervals, count never runs. The error and the all-tasks-completed event still
        // fire, so listeners see the search end.
        if (searchContext.getIndexDateIntervals().isEmpty()) {
            searchContext.getSearchResults().addError("No data to search for!");
            searchContext.getTaskMonitor().fireAllTasksCompleted();
            return;
        }
        count();
    }

    public void count() throws ApiServiceException_Exception {
        propertyChangeSupport.firePropertyChange("PROP_COUNT_TASK_STARTED", false, true);
        // An empty or null query becomes "*" before the client-specific rewrite is applied. The
        // result is stored back into the field.
        query = ifQueryIsEmptySetToDefault(query);
        query = ClientSpecificQuery.setClientSpecificQuery(query, user);
        // Each call submits a count task for at most one date range, the next one in the page.
        // Once the page is exhausted, nothing is submitted.
        if (page.hasNext()) {
            DateRange dr = page.next();
            SwingWorker<?, Void> run;
            try {
                run = searchContext.getSearchCalls().getCountTask(searchContext, query, dr);
                run.addPropertyChangeListener(propertyChangeListener);
                executor.submit(run);
            } catch (RejectedExecutionException ex) {
                logger.warning("Can't submit task - executor is shutting down!");
            }
        }
    }

    public void fetch(DateRange dateRange) throws ApiServiceException_Exception {
        propertyChangeSupport.firePropertyChange("PROP_FETCH_TASK_STARTED", false, true);
        SearchState ss = searchContext.getSearchStateForDateRange().get(dateRange);
        // Both early exits still fire PROP_FETCH_TASK_FINISHED, so the start event fired above
        // always gets a matching finish.
        if (ss == null) {
            propertyChangeSupport.firePropertyChange("PROP_FETCH_TASK_FINISHED", null, dateRange);
            return;
        }
        if (ss.getTotalHits() == null) {
            propertyChangeSupport.firePropertyChange("PROP_FETCH_TASK_FINISHED", null, dateRange);
            return;
        }
        query = ifQueryIsEmptySetToDefault(query);
        query = ClientSpecificQuery.setClientSpecificQuery(query, user);
        logger.info(String.format("E: %d, PS: %d, ST: %s, ST2: %s, TC: %s",
                searchContext.getSearchResults().getEvents().size(),
                pageSize,
                searchContext.getTaskMonitor().areThereSkippedTasks(),
                searchContext.getTaskMonitor().isAllSkippedTasksCompleted(),
                searchContext.getTaskMonitor().isAllCountTasksCompleted()));
        // A fetch is submitted when fewer than pageSize events are held. It is also submitted when
        // skipped tasks exist, all counts are done, and total hits equal the events held.
        // Otherwise the FETCH task for this range is marked complete and the finish event fires
        // without a request.
        if (searchContext.getSearchResults().getEvents().size() < pageSize
                || (searchContext.getTaskMonitor().areThereSkippedTasks()
                && searchContext.getTaskMonitor().isAllCountTasksCompleted()
                && searchContext.getSearchResults().getTotalHits() == searchContext.getSearchResults().getEvents().size())) {
            logger.info(String.format("FETCH: s: %s f: %s", new DateTime(dateRange.getStartTimeStamp()), new DateTime(dateRange.getFinishTimeStamp())));
            SwingWorker<?, Void> run;
            try {
                run = searchContext.getSearchCalls().getFetchTask(searchContext, query, pageSize, dateRange, sortAsc);
                run.addPropertyChangeListener(searchContext.getPropertyChangeListener());
                executor.submit(run);
            } catch (RejectedExecutionException ex) {
                logger.warning("Can't submit task - executor is shutting down!");
            }
        } else {
            searchContext.getTaskMonitor().completeTask(
                    TaskMonitor.BaseTaskName.FETCH, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
            propertyChangeSupport.firePropertyChange("PROP_FETCH_TASK_FINISHED", null, dateRange);
        }
    }

    /**
     * Reschedules a skipped count task under a per-range name until that name's skip limit is
     * exceeded.
     */
    public void submitSkippedTaskWithBackoff(String taskName, SkippedTaskInfo ski) {
        String skippedTaskName = searchContext.getTaskMonitor()
                .generateSkippedTaskName(taskName,
                        ski.getStartTimeStamp(),
                        ski.getFinishTimeStamp());
        if (searchContext.getSkippedTaskDelayes()
                .isSkipCountLimitExceeded(skippedTaskName) == false) {
            Long delay = searchContext.getSkippedTaskDelayes()
                    .getDelayForSkippedTask(skippedTaskName);
            try {
                // Only the first attempt waits here. The task itself receives the main executor
                // and listener.
                skippedTasksScheduler.schedule(
                        TaskFactory.getSkippedTask(
                        searchContext, ski, executor, propertyChangeListener),
                        delay,
                        TimeUnit.MILLISECONDS);
                // The delay is stored per task name and doubled after each scheduling. For
                // example, a 500 ms delay becomes 1000 ms for the next retry of the same range.
                delay = delay * 2;
                searchContext.getSkippedTaskDelayes()
                        .putDelayForSkippedTask(skippedTaskName, delay);
            } catch (RejectedExecutionException ex) {
                logger.warning("Can't submit task - executor is shutting down!");
            }
        } else {
            // Past the limit, the range is recorded as a completed COUNT task instead of being
            // retried again.
            searchContext.getTaskMonitor().completeTask(TaskMonitor.BaseTaskName.COUNT, ski.getStartTimeStamp(), ski.getFinishTimeStamp());
        }
    }

    /**
     * The range is recorded both in the monitor's skipped set and in the context's skipped list.
     */
    public void addTaskToSkippedTask(SkippedTaskInfo ski) {
        searchContext.getTaskMonitor().putIntoSkippedTasks(TaskMonitor.BaseTaskName.COUNT, ski.getStartTimeStamp(), ski.getFinishTimeStamp());
        searchContext.getSkippedTasks().add(ski);
    }

    public void shutdown() {
        logger.warning("Executor is shutting down!");
        searchContext.setStopped(true);
        // After shutdown, later submits and schedules throw RejectedExecutionException, which each
        // submit site catches and logs.
        skippedTasksScheduler.shutdownNow();
        executor.shutdownNow();
    }

    /**
     * Flattens the date ranges of every index interval, in interval order, into one page for
     * count().
     */
    public final void initPageWithDateRanges() {
        List<DateRange> dateRanges = new ArrayList<>();
        for (IndexDateRange idr : searchContext.getIndexDateIntervals()) {
            dateRanges.addAll(idr.getDateRanges());
        }
        page = new CountPage(dateRanges);
    }

    public final void fillIndexDateIntervals(long startTime, long finishTime, long indexSplit, boolean sortAsc) throws ApiServiceException_Exception {
        // Intervals are fetched and loaded into the monitor only once per context. Later calls
        // just log them.
        if (searchContext.getIndexDateIntervals() == null) {
            searchContext.setIndexDateIntervals(getDateIntervals(startTime, finishTime, indexSplit, sortAsc));
            searchContext.getTaskMonitor().fill(searchContext.getIndexDateIntervals());
        }
        printIndexDateIntervals();
    }

    private void printIndexDateIntervals() {
        for (IndexDateRange idx : searchContext.getIndexDateIntervals()) {
            logger.info(String.format("%s - s: %s, f: %s",
                    idx.getName(), new DateTime(idx.getStartTimeStamp()), new DateTime(idx.getEndTimeStamp())));
            for (DateRange dr : idx.getDateRanges()) {
                logger.info(String.format("     s: %s, f: %s",
                        new DateTime(dr.getStartTimeStamp()), new DateTime(dr.getFinishTimeStamp())));
            }
        }
    }

    public List<IndexDateRange> getDateIntervals(long startTime, long finishTime, long indexSplit, boolean sortAsc) throws ApiServiceException_Exception {
        return searchContext.getSearchCalls().getDateIntervals(startTime, finishTime, indexSplit, sortAsc);
    }

    public String ifQueryIsEmptySetToDefault(String query) {
        // Both null and "" map to DEFAULT_SEARCH.
        return query == null ? DEFAULT_SEARCH : query.isEmpty() ? DEFAULT_SEARCH : query;
    }

    public SearchContext getSearchContext() {
        return searchContext;
    }

    public DateRange getSelectedDateRange() {
        return selectedDateRange;
    }

    public void setSelectedDateRange(DateRange selectedDateRange) {
        this.selectedDateRange = selectedDateRange;
    }

    @Override
    public void next() throws ApiServiceException_Exception {
        doNext();
    }

    private void doNext() throws ApiServiceException_Exception {
        if (selectedDateRange != null) {
            SearchState searchState = searchContext.getSearchStateForDateRange().get(selectedDateRange);
            long totalHits = searchState.getTotalHits();
            long offset = searchState.getOffset() + pageSize;
            // The next offset is clamped to totalHits.
            offset = offset > totalHits ? totalHits : offset;
            // Paging stops past 5000 events. For example, offset 4950 with pageSize 100 gives
            // 5050, so only the message fires and the current page stays.
            if (offset > 5000) {
                propertyChangeSupport.firePropertyChange("PROP_NEXT_PREV_MESSAGE", "",
                        String.format("These are the %s 5000 events matching your search, refine your search to see more.",
                                sortAsc ? "first" : "last"));
                return;
            }

            // Uses the unclamped next start. With offset 200 and pageSize 100, totalHits 250
            // fetches nothing, while totalHits 350 fetches from 300.
            if ((searchState.getOffset() + pageSize) < totalHits) {
                // Events are cleared first, so fetch sees fewer than pageSize events held and
                // submits a new fetch.
                searchContext.getSearchResults().getEvents().clear();
                searchState.setOffset(offset);
                logger.info(String.format("NEXT: [%s - %s] - TH: %d, OS: %d",
                        new DateTime(selectedDateRange.getStartTimeStamp()), new DateTime(selectedDateRange.getFinishTimeStamp()),
                        totalHits, offset));
                fetch(selectedDateRange);
            }
        }
    }

    @Override
    public void prev() throws ApiServiceException_Exception {
        doPrev();
    }

    private void doPrev() throws ApiServiceException_Exception {
        if (selectedDateRange != null) {
            SearchState searchState = searchContext.getSearchStateForDateRange().get(selectedDateRange);
            long totalHits = searchState.getTotalHits();
            long offset = searchState.getOffset() - pageSize;
            // Going back never goes below 0. For example, offset 50 with pageSize 100 gives 0.
            offset = offset < 0 ? 0 : offset;
            if (offset > 5000) {
                propertyChangeSupport.firePropertyChange("PROP_NEXT_PREV_MESSAGE", "",
                        String.format("These are the %s 5000 events matching your search, refine your search to see more.",
                                sortAsc ? "first" : "last"));
                return;
            }

            // At offset 0 there is no earlier page, so only the message fires.
            if (searchState.getOffset() > 0) {
                searchContext.getSearchResults().getEvents().clear();
                searchState.setOffset(offset);
                logger.info(String.format("PREV: [%s - %s] - TH: %d, OS: %d",
                        new DateTime(selectedDateRange.getStartTimeStamp()), new DateTime(selectedDateRange.getFinishTimeStamp()),
                        totalHits, offset));
                fetch(selectedDateRange);
            } else {
                propertyChangeSupport.firePropertyChange("PROP_NEXT_PREV_MESSAGE", "",
                        String.format("You have reached end of visible events. Try %s or refine your search to se others.",
                                sortAsc ? "next" : "previous"));
            }
        }
    }

    @Override
    public void first() throws ApiServiceException_Exception {
        doFirst();
    }

    private void doFirst() throws ApiServiceException_Exception {
        if (selectedDateRange != null) {
            SearchState searchState = searchContext.getSearchStateForDateRange().get(selectedDateRange);
            long totalHits = searchState.getTotalHits();

            // Reset to 0 happens only when not already there. Otherwise only the message fires.
            if (searchState.getOffset() > 0) {
                searchContext.getSearchResults().getEvents().clear();
                searchState.setOffset(0);
                logger.info(String.format("FIRST: [%s - %s] - TH: %d, OS: %d",
                        new DateTime(selectedDateRange.getStartTimeStamp()), new DateTime(selectedDateRange.getFinishTimeStamp()),
                        totalHits, 0));
                fetch(selectedDateRange);
            } else {
                propertyChangeSupport.firePropertyChange("PROP_FIRST_LAST_MESSAGE", "",
                        String.format("You have reached end of visible events. Try %s or refine your search to se others.",
                                sortAsc ? "next" : "previous"));
            }
        }
    }

    @Override
    public void last() throws ApiServiceException_Exception {
        doLast();
    }

    private void doLast() throws ApiServiceException_Exception {
        if (selectedDateRange != null) {

            SearchState searchState = searchContext.getSearchStateForDateRange().get(selectedDateRange);
            long totalHits = searchState.getTotalHits();
            // Start of the last page. For example, totalHits 1234 with pageSize 100 gives 1134.
            // When totalHits is at most pageSize, the result is 0.
            long offset = totalHits <= pageSize ? 0 : totalHits - pageSize;
            if (offset > 5000) {
                propertyChangeSupport.firePropertyChange("PROP_FIRST_LAST_MESSAGE", "",
                        String.format("These are the %s 5000 events matching your search, refine your search to see others.\nHint: if you want to see very %s records for this timeslot, select %s and click search again",
                                sortAsc ? "first" : "last", sortAsc ? "last" : "first", sortAsc ? "DESC" : "ASC"));
                return;
            }
            // When the current offset is already at or past the last page start, the message fires
            // instead of a fetch.
            if (searchState.getOffset() < totalHits - pageSize) {
                searchContext.getSearchResults().getEvents().clear();
                searchState.setOffset(offset);
                logger.info(String.format("LAST: [%s - %s] - TH: %d, OS: %d",
                        new DateTime(selectedDateRange.getStartTimeStamp()), new DateTime(selectedDateRange.getFinishTimeStamp()),
                        totalHits, offset));
                fetch(selectedDateRange);
            } else {
                propertyChangeSupport.firePropertyChange("PROP_FIRST_LAST_MESSAGE", "",
                        String.format("You have reached end of visible events. Try %s or refine your search to se others.",
                                sortAsc ? "next" : "previous"));
            }
        }
    }

    public long getAverageCountValueForGraph() {
        long totalHits = searchContext.getSearchResults().getTotalHits();
        int size = searchContext.getDateRanges().size();
        // Integer division truncates, so 1000 hits over 3 ranges gives 333.
        return totalHits / size;
    }
}
