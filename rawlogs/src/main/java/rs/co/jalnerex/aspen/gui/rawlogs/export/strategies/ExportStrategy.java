/*
 * Exports raw log hits to files in two phases: at construction it asks the API service to split
 * the time span into date ranges and queues a count task per range, then export() queues one fetch
 * per page of at most MAX_PAGE_SIZE hits. Counts and fetches are SwingWorkers run in order on one
 * single-thread executor, so their done() callbacks run on the Swing event thread. Count results
 * are stored per range and summed into totalHits, which export() depends on. Failed tasks are
 * retried with a doubling delay, and progress, completion and skip notices go out through the
 * listener support objects.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.strategies;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.IndexDateRange;
import rs.co.jalnerex.aspen.api.service.RawLogsCountContainer;
import rs.co.jalnerex.aspen.api.service.RawLogsSearchResults;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.gui.rawlogs.DisplayOptions;
import rs.co.jalnerex.aspen.gui.rawlogs.DisplayOptionsPanel;
import rs.co.jalnerex.aspen.gui.rawlogs.export.SkippedTaskDelays;
import rs.co.jalnerex.aspen.gui.rawlogs.export.TaskMonitor;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.CountSkippedEvent;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.CountSkippedSupport;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.CountTasksCompletedSupport;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.FileCreatedSupport;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.FileSkippedEvent;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.FileSkippedSupport;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.ProgressValueChangedEvent;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.ProgressValueChangedListener;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.ProgressValueChangedSupport;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.WorkFinishedSupport;
import rs.co.jalnerex.aspen.gui.rawlogs.search.CountPage;

public abstract class ExportStrategy {
    /**
     * Query used when the caller passes null or an empty string.
     */
    private static final String DEFAULT_SEARCH = "*";
    /**
     * Hits per fetch request and per output file; calcTotalFilesCount and export both split each
     * range's hits into pages of this size.
     */
    public static final int MAX_PAGE_SIZE = 10000;

    /**
     * One worker thread, so count and fetch tasks run one at a time in submission order;
     * subclasses submit to it too.
     */
    protected ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Only waits out retry delays; the retried task itself is handed back to executor.
     */
    private ScheduledExecutorService skippedTasksScheduler = Executors.newSingleThreadScheduledExecutor();
    protected final static Logger logger = Logger.getLogger(ExportStrategy.class.getName());

    /**
     * Resolved once from the platform's default lookup; every count, fetch and date-range call
     * goes through it.
     */
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);

    protected WorkFinishedSupport workFinishedSupport = new WorkFinishedSupport();
    private CountSkippedSupport countSkippedSupport = new CountSkippedSupport();
    protected FileCreatedSupport fileCreatedSupport = new FileCreatedSupport();
    protected ProgressValueChangedSupport progressValueChangedSupport = new ProgressValueChangedSupport();
    protected FileSkippedSupport fileSkippedSupport = new FileSkippedSupport();
    private CountTasksCompletedSupport countTasksCompletedSupport = new CountTasksCompletedSupport();

    /**
     * Forwards each event it receives to progressValueChangedSupport, letting subclasses attach it
     * to a progress source and reach this strategy's subscribers.
     */
    protected ProgressValueChangedListener progressValueChangedListener;

    protected String query;
    protected String exportPath;
    protected long startTime;
    protected long finishTime;
    protected String fileExtension;

    /**
     * Sum over successfully counted ranges, updated only in count workers' done(), which runs on
     * the event thread.
     */
    private long totalHits = 0;

    private List<DateRange> dateRanges;
    private CountPage page;
    /**
     * Search state from each successful count, keyed by dateRangeToString; skipped ranges have no
     * entry.
     */
    private Map<String, SearchState> searchStateForDateRange = new HashMap<>();

    /**
     * Retry delays and skip limits, keyed by date-range string for counts and by file name for
     * fetches, in one shared object.
     */
    private SkippedTaskDelays skippedFileDelays = new SkippedTaskDelays();
    protected TaskMonitor taskMonitor = new TaskMonitor(workFinishedSupport, countTasksCompletedSupport);

    /**
     * Set by calcTotalFilesCount; gives the zero-padding width of file numbers.
     */
    private int totalFilesCount = 0;
    /**
     * Incremented once per generated file name, numbering files 1, 2, 3 in creation order.
     */
    protected AtomicInteger fileCount = new AtomicInteger(0);

    /**
     * Does remote work before returning: a failure fetching the date ranges propagates, while a
     * failure queueing the counts is only printed.
     */
    public ExportStrategy(String query, String exportPath, long startTime, long finishTime, long indexSplit, String fileExtension) throws ApiServiceException_Exception {
        this.query = ifQueryIsEmptySetToDefault(query);
        this.exportPath = exportPath;
        this.startTime = startTime;
        this.finishTime = finishTime;
        this.fileExtension = fileExtension;

        progressValueChangedListener = new ProgressValueChangedListener() {
            @Override
            public void progressChanged(ProgressValueChangedEvent event) {
                progressValueChangedSupport.fireProgressValueChangedEvent(event.getProgress(),
                                                                            event.getPosition(),
                                                                            event.getTotalHits(),
                                                                            event.getElapsed());
            }
        };

        // Must precede initPageWithDateRanges and allCounts, which both read dateRanges.
        getDateRanges(startTime, finishTime, indexSplit);
        initPageWithDateRanges();

        try {
            allCounts();
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }

        // With no date range there is nothing to count: the counts are complete, with no hits, as
        // soon as the caller (on the event thread) has added its listeners.
        if (dateRanges.isEmpty()) {
            SwingUtilities.invokeLater(taskMonitor::checkAllCountsCompleted);
        }
    }

    /**
     * Returns a worker that fetches one page for fileName; export and submitSkippedFetch submit it
     * to executor.
     */
    public abstract SwingWorker<byte[], Void> search(String fileName, SearchState searchState, DateRange dateRange);

    /**
     * Drains the CountPage, queueing one count worker per range; a null range ends the loop early.
     */
    private void allCounts() throws Exception {
        while (page.hasNext()) {
            DateRange dateRange = page.next();
            if (dateRange == null) {
                break;
            }
            SwingWorker<RawLogsCountContainer, Void> worker = countTask(dateRange);
            executor.submit(worker);
        }
    }

    /**
     * Builds a fresh worker on each call, because a SwingWorker runs only once; submitSkippedCount
     * relies on this to retry a range.
     */
    private SwingWorker<RawLogsCountContainer,  Void> countTask(DateRange dateRange) {
        return new SwingWorker<RawLogsCountContainer, Void>() {
            @Override
            protected RawLogsCountContainer doInBackground() throws Exception {
                // The range is registered with the task monitor when the worker starts on the
                // executor thread, not when it is queued.
                taskMonitor.addCount(dateRange);
                return count(dateRange);
            }

            @Override
            protected void done() {
                try {
                    RawLogsCountContainer result = get();
                    // A total of -1 or below marks the count as not done: the range is reported as
                    // skipped and nothing is stored.
                    if (result.getSearchState().getTotalHits() <= -1L) {
                        countSkippedSupport.fireCountSkippedEvent(dateRange);
                    } else {
                        String dateRangeToString = dateRangeToString(dateRange);
                        searchStateForDateRange.put(dateRangeToString, result.getSearchState());
                        totalHits += result.getSearchState().getTotalHits();
                        taskMonitor.completeCount(dateRange);
                        logger.info(String.format("COUNT - s: %s - f: %s, %d/%d",
                                new DateTime(dateRange.getStartTimeStamp()),
                                new DateTime(dateRange.getFinishTimeStamp()),
                                result.getSearchState().getTotalHits(),
                                totalHits));
                    }
                } catch (InterruptedException | ExecutionException ex) {
                    // An exception from count() arrives wrapped in ExecutionException and is
                    // handled like a -1 total, by reporting the range as skipped.
                    Exceptions.printStackTrace(ex);
                    countSkippedSupport.fireCountSkippedEvent(dateRange);
                }
            }
        };
    }

    /**
     * Sum over the counted date ranges of the ceiling of each range's hits / page size, since each
     * range is paged separately. Example: 25000 hits in one range gives 3; 20000 hits gives 2.
     */
    public void calcTotalFilesCount() {
        // Reset first, so a repeated call does not add to the old total.
        totalFilesCount = 0;
        for (DateRange dateRange : dateRanges) {
            SearchState searchState = searchStateForDateRange.get(dateRangeToString(dateRange));
            // Ranges with no stored state, skipped or not yet counted, add no files.
            if (searchState != null) {
                totalFilesCount += (int) ((searchState.getTotalHits() + MAX_PAGE_SIZE - 1) / MAX_PAGE_SIZE);
            }
        }
    }

    public int getTotalFilesCount() {
        return totalFilesCount;
    }

    public int countFilesDone() {
        return taskMonitor.countFilesDone();
    }

    /**
     * Call after the counts complete, since ranges whose count has not finished have no state and
     * get no files. With 25000 hits in one range the loop queues offsets 0, 10000 and 20000, three
     * files, matching calcTotalFilesCount.
     */
    public final void export() {
        if (totalHits > 0) {
            // Must run before genFileName, whose zero padding reads totalFilesCount.
            calcTotalFilesCount();
            for (DateRange dateRange: dateRanges) {
                String dateRangeToString = dateRangeToString(dateRange);
                SearchState searchState = searchStateForDateRange.get(dateRangeToString);
                if (searchState != null) {
                    long totalHitsForDateRange = searchState.getTotalHits();
                    for (long offset = 0; offset < totalHitsForDateRange; offset += MAX_PAGE_SIZE) {
                        // Each page gets its own numbered name, which also identifies the fetch in
                        // the task monitor and in retries.
                        String fileName = genFileName(dateRange);
                        taskMonitor.addFetch(fileName);
                        offset = (offset > totalHitsForDateRange) ? totalHitsForDateRange - (offset - MAX_PAGE_SIZE) : offset;
                        // A fresh state per page, so queued fetches do not share an offset; it
                        // carries the range total and the count's last search duration.
                        SearchState ss = new SearchState();
                        ss.setOffset(offset);
                        ss.setTotalHits(totalHitsForDateRange);
                        ss.setLastSearchDuration(searchState.getLastSearchDuration());
                        executor.submit(search(fileName, ss, dateRange));
                    }
                }
            }
        } else {
            // With no counted hits nothing is queued and subscribers get a failed finish with a
            // localized message.
            workFinishedSupport.fireWorkFinishedEvent(false,
                    NbBundle.getMessage(DisplayOptionsPanel.class, "DisplayOptionsPanel.export.error.zero_totalhits.message"));
        }
    }

    /**
     * Retries a skipped count after the delay stored for its range, then stores double that delay.
     * Example: a stored delay of 500 ms runs the retry after 500 ms and stores 1000. Past the skip
     * limit, count completion is reported as failed instead.
     */
    public void submitSkippedCount(CountSkippedEvent event) {
        String dateRangeToString = taskMonitor.dateRangeToString(event.getDateRange());
        if (!skippedFileDelays.isSkipCountLimitExceeded(dateRangeToString)) {
            taskMonitor.addSkippedCount(event.getDateRange());
            long delay = skippedFileDelays.getDelayForSkippedTask(dateRangeToString);
            // The scheduler thread only submits a new count worker; the count itself runs on
            // executor.
            skippedTasksScheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    executor.submit(countTask(event.getDateRange()));
                }
            }, delay, TimeUnit.MILLISECONDS);
            delay *= 2;
            skippedFileDelays.putDelayForSkippedTask(dateRangeToString, delay);
        } else {
            countTasksCompletedSupport.fireCountTasksCompletedEvent(false);
        }
    }

    /**
     * Same retry scheme as submitSkippedCount but keyed by file name; the retry reuses the event's
     * search state, so it requests the same offset. Past the limit, the whole work is reported as
     * failed.
     */
    public void submitSkippedFetch(FileSkippedEvent event) {
        if (!skippedFileDelays.isSkipCountLimitExceeded(event.getFileName())) {
            taskMonitor.addSkippedFetch(event.getFileName());
            long delay = skippedFileDelays.getDelayForSkippedTask(event.getFileName());
            skippedTasksScheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    executor.submit(search(event.getFileName(), event.getSearchState(), event.getDateRange()));
                }
            }, delay, TimeUnit.MILLISECONDS);
            delay *= 2;
            skippedFileDelays.putDelayForSkippedTask(event.getFileName(), delay);
        } else {
            workFinishedSupport.fireWorkFinishedEvent(false, "Fetch skipped too many times: " + event.getFileName());
        }
    }

    /**
     * Fills the localized name pattern with start and finish in ISO basic date-time form without
     * milliseconds and the extension, then appends the running file number.
     */
    private String genFileName(DateRange dateRange) {
        DateTime startDate = new DateTime(dateRange.getStartTimeStamp());
        DateTime finishDate = new DateTime(dateRange.getFinishTimeStamp());
        DateTimeFormatter dtf = ISODateTimeFormat.basicDateTimeNoMillis();

        String fileName = String.format(NbBundle.getMessage(DisplayOptions.class, "ExportGenerator.export.filename"),
                startDate.toString(dtf), finishDate.toString(dtf), fileExtension);
        return generateFileNameWithNumbering(fileName);
    }

    private RawLogsCountContainer count(DateRange dateRange) throws Exception {
        return apiService.rawLogsCountSearch(query, new SearchState(), dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
    }

    /**
     * Fetches one ascending page of up to MAX_PAGE_SIZE hits from the state's offset, for subclass
     * search workers.
     */
    protected RawLogsSearchResults fetch(SearchState searchState, DateRange dateRange) throws Exception {
        return apiService.fetchRawLogsAscWithOffset(query, searchState, MAX_PAGE_SIZE, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
    }

    /**
     * Flattens the per-index ranges, requested in ascending order, into dateRanges, keeping their
     * order for CountPage and export.
     */
    private void getDateRanges(long startTime, long finishTime, long indexSplit) throws ApiServiceException_Exception {
        List<IndexDateRange> indexDateIntervals = getDateIntervals(startTime, finishTime, indexSplit, true);
        if (dateRanges == null) {
            dateRanges = new ArrayList<>();
        }

        for (IndexDateRange idr: indexDateIntervals) {
            for (DateRange dr: idr.getDateRanges()) {
                dateRanges.add(dr);
            }
        }
    }

    private List<IndexDateRange> getDateIntervals(long startTime, long finishTime, long indexSplit, boolean sortAsc) throws ApiServiceException_Exception {
        return apiService.getCustomRawLogDateRangeByIndex(startTime, finishTime, indexSplit, sortAsc);
    }

    private void initPageWithDateRanges() {
        page = new CountPage(dateRanges);
    }

    private String ifQueryIsEmptySetToDefault(String query) {
        return query != null && !query.isEmpty() ? query : DEFAULT_SEARCH;
    }

    /**
     * Key for searchStateForDateRange; ranges with equal start and finish share a key.
     */
    private String dateRangeToString(DateRange dateRange) {
        return String.format("%s_%s", new DateTime(dateRange.getStartTimeStamp()), new DateTime(dateRange.getFinishTimeStamp()));
    }

    /**
     * Goes through File only to keep the name's last path element, then splits on dots and keeps
     * the first two parts, so the name needs at least one dot. Example: with totalFilesCount 120
     * the width is 3, and the fifth file gets the suffix _005.
     */
    private String generateFileNameWithNumbering(String fileName) {
        File f = new File(exportPath, fileName);
        String[] split = f.getName().split("\\.");
        int numberOfDigits = numberOfDigits(getTotalFilesCount());
        String pattern = "%0" + numberOfDigits + "d"; // zero-padded to the number of digits in totalFilesCount
        String filesDoneAsString = String.format(pattern, fileCount.incrementAndGet());
        fileName = split[0] + "_" + filesDoneAsString + "." + split[1];
        return fileName;
    }

    /**
     * Decimal digit count: 0 gives 1; for 120 the floor of log10 is 2, plus 1 gives 3; 1000 gives
     * 4.
     */
    private int numberOfDigits(int number) {
        if (number == 0)
            return 1;
        return (int)Math.log10(Math.abs(number)) + 1;
    }

    public String getExportPath() {
        return exportPath;
    }

    /**
     * Returns the live executor, the same queue that counts and fetches use.
     */
    public ExecutorService getTaskExecutor() {
        return executor;
    }

    public SkippedTaskDelays getSkippedFileDelays() {
        return skippedFileDelays;
    }

    public ScheduledExecutorService getSkippedTasksScheduler() {
        return skippedTasksScheduler;
    }

    public WorkFinishedSupport getWorkFinishedSupport() {
        return workFinishedSupport;
    }

    public FileCreatedSupport getFileCreatedSupport() {
        return fileCreatedSupport;
    }

    public ProgressValueChangedSupport getProgressValueChangedSupport() {
        return progressValueChangedSupport;
    }

    public FileSkippedSupport getFileSkippedSupport() {
        return fileSkippedSupport;
    }

    public CountSkippedSupport getCountSkippedSupport() {
        return countSkippedSupport;
    }

    public CountTasksCompletedSupport getCountTasksCompletedSupport() {
        return countTasksCompletedSupport;
    }
}
