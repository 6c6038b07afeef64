/*
 * Drives a paged export of security events over a time window in two phases. The constructor asks
 * the API service for date ranges and queues one count worker per range on a single-thread
 * executor. Each count's done() records that range's SearchState and adds its hits to a running
 * total. export() then splits each counted range into pages of MAX_PAGE_SIZE offsets and queues
 * one search worker per page, built by the subclass and given a numbered file name.
 * submitSkippedCount and submitSkippedFetch take skip events and requeue the task after a per-key
 * doubling delay, while the TaskMonitor records each task as it is added and completed.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.strategies;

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
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEventsCountContainer;
import rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults;
import rs.co.jalnerex.aspen.gui.module.alertevents.DisplayOptions;
import rs.co.jalnerex.aspen.gui.module.alertevents.DisplayOptionsPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.SkippedTaskDelays;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.TaskMonitor;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.CountSkippedEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.CountSkippedSupport;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.CountTasksCompletedSupport;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.FileCreatedSupport;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.FileSkippedEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.FileSkippedSupport;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.ProgressValueChangedEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.ProgressValueChangedListener;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.ProgressValueChangedSupport;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.WorkFinishedSupport;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.CountPage;

public abstract class ExportStrategy {

    //default query if the query is empty
    private static final String DEFAULT_SEARCH = "*";
    
    /**
     * Number of events requested per fetch, so the largest number of events one file can hold; it
     * is also the divisor that turns a range's hit count into its page count.
     */
    public static final int MAX_PAGE_SIZE = 10000;

    //tasks are executed in this executor service
    protected ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Only waits out retry delays; each scheduled task does nothing but hand a new worker to the
     * executor.
     */
    private ScheduledExecutorService skippedTasksScheduler = Executors.newSingleThreadScheduledExecutor();

    protected static final Logger logger = Logger.getLogger(ExportStrategy.class.getName());

    /**
     * Resolved once per instance from the global Lookup; every date-range, count and fetch request
     * goes through it.
     */
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);

    protected WorkFinishedSupport workFinishedSupport = new WorkFinishedSupport();
    private CountSkippedSupport countSkippedSupport = new CountSkippedSupport();
    protected FileCreatedSupport fileCreatedSupport = new FileCreatedSupport();
    protected ProgressValueChangedSupport progressValueChangedSupport = new ProgressValueChangedSupport();
    protected FileSkippedSupport fileSkippedSupport = new FileSkippedSupport();
    private CountTasksCompletedSupport countTasksCompletedSupport = new CountTasksCompletedSupport();

    protected ProgressValueChangedListener progressValueChangedListener;
    protected String query;
    protected String exportPath;
    protected long startTime;
    protected long finishTime;
    protected String fileExtension;
    /**
     * Sum of the hits of every successfully counted range, updated in each count worker's done();
     * while it is 0, export() only reports failure.
     */
    private long totalHits = 0;
    private List<DateRange> dateRanges;
    /**
     * Feeds dateRanges to allCounts one range at a time.
     */
    private CountPage page;
    /**
     * SearchState of each successfully counted range, keyed by dateRangeToString; a range whose
     * count was skipped has no entry and is left out of both the export and the file total.
     */
    private Map<String, SearchState> searchStateForDateRange = new HashMap<>();
    /**
     * Per-key retry delays, keyed by the date-range string for counts and by the file name for
     * fetches.
     */
    private SkippedTaskDelays skippedFileDelays = new SkippedTaskDelays();
    
    protected TaskMonitor taskMonitor = new TaskMonitor(workFinishedSupport, countTasksCompletedSupport);
 
    /**
     * Stays 0 until calcTotalFilesCount runs; it sets the zero-padding width of the file numbers.
     */
    private int totalFilesCount = 0;
    
    /**
     * Counter behind the running number in each file name, incremented once per generated name
     * across all date ranges.
     */
    protected AtomicInteger fileCount = new AtomicInteger(0); //thread-safe

    /**
     * Count workers are queued before the constructor returns. An ApiServiceException from
     * fetching the date ranges propagates to the caller, while an exception thrown while
     * submitting counts is only printed.
     */
    public ExportStrategy(String query, String exportPath, long startTime, long finishTime, long indexSplit, String fileExtension) throws ApiServiceException_Exception {

        this.query = ifQueryIsEmptySetToDefault(query);
        this.exportPath = exportPath;
        this.startTime = startTime;
        this.finishTime = finishTime;
        this.fileExtension = fileExtension;

        // Fires each progress event it receives through progressValueChangedSupport, passing on
        // the same four values.
        progressValueChangedListener = new ProgressValueChangedListener() {
            @Override
            public void progressChanged(final ProgressValueChangedEvent event) {
                progressValueChangedSupport.fireProgressValueChangedEvent(event.getProgress(), event.getPosition(), event.getTotalHits(), event.getElapsed());
            }

        };

        // Must run before initPageWithDateRanges, which wraps the list this call fills.
        getDateRanges(startTime, finishTime, indexSplit);

        initPageWithDateRanges();

        try {
            //execute all count tasks 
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
     * Returns a worker that fetches the one page described by searchState and dateRange and
     * produces the file's bytes; export() and submitSkippedFetch submit it to the executor.
     */
    public abstract SwingWorker<byte[], Void> search(final String fileName, final SearchState searchState, final DateRange dateRange);

    private void allCounts() throws Exception {

        // A null range from the page also ends submission.
        while (page.hasNext()) {

            final DateRange dateRange = page.next();

            if (dateRange == null)
                break;

            // Workers are only queued here; they run later on the executor thread, in range order.
            SwingWorker<SecurityEventsCountContainer, Void> worker = countTask(dateRange);

            executor.submit(worker);
        }
    }

    /**
     * The worker's background step counts one range, and its done() runs on the Swing event thread
     * to file the result. submitSkippedCount uses the same method to build its retry workers.
     */
    private SwingWorker<SecurityEventsCountContainer, Void> countTask(final DateRange dateRange) {

        return new SwingWorker<SecurityEventsCountContainer, Void>() {

            @Override
            protected SecurityEventsCountContainer doInBackground() throws Exception {
                
        //inserts the dateRange in the taskMonitor as count task and maintain the order of tasks' submission
                taskMonitor.addCount(dateRange);
                
                return count(dateRange);
            }

            @Override
            protected void done() {
                try {
                    
                    SecurityEventsCountContainer result = get();
                    
                    // A total at or below -1 marks a count the service did not complete, so the
                    // range is reported as skipped and is neither stored nor added to totalHits.
                    if (result.getSearchState().getTotalHits() <= -1) {
                        
                        countSkippedSupport.fireCountSkippedEvent(dateRange);
                        
                    } else {
                        
                        String dateRangeToString = dateRangeToString(dateRange);

                        // export() and calcTotalFilesCount look a range up by this same string
                        // key.
                        searchStateForDateRange.put(dateRangeToString, result.getSearchState());

                        // For example, two ranges counted at 25000 and 4000 leave totalHits at
                        // 29000, whichever one finishes first.
                        totalHits += result.getSearchState().getTotalHits();
                        
                        //sets the flag for the taskMonitor
                        taskMonitor.completeCount(dateRange);

                        logger.info(String.format("COUNT - s: %s - f: %s, %d/%d", new DateTime(dateRange.getStartTimeStamp()), new DateTime(dateRange.getFinishTimeStamp()), result.getSearchState().getTotalHits(), totalHits));

                    }

                } catch (InterruptedException | ExecutionException ex) {
                    // If count threw, get() wraps the error in an ExecutionException, so a failed
                    // service call is reported as skipped in the same way as a negative total.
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
        
        totalFilesCount = 0;
        for (DateRange dateRange : dateRanges) {
            SearchState searchState = searchStateForDateRange.get(dateRangeToString(dateRange));
            if (searchState != null) {
                totalFilesCount += (int) ((searchState.getTotalHits() + MAX_PAGE_SIZE - 1) / MAX_PAGE_SIZE);
            }
        }
        
    }

    /**
     * Value from the last calcTotalFilesCount call, or 0 before the first call.
     */
    public int getTotalFilesCount() {
        return totalFilesCount;
    }

    public int countFilesDone() {
        return taskMonitor.countFilesDone();
    }

    /**
     * Reads totalHits and the stored states as they stand when called, so only ranges counted by
     * then are fetched.
     */
    public final void export() {

        if (totalHits > 0) {
            // Runs before any file name is generated, so the number padding matches the final file
            // total; for example, 120 files give three-digit numbers.
            calcTotalFilesCount();
            
            for (DateRange dateRange : dateRanges) {

                String dateRangeToString = dateRangeToString(dateRange);

                SearchState searchState = searchStateForDateRange.get(dateRangeToString);

                if (searchState != null) {

                    long totalHitsForDateRange = searchState.getTotalHits();

                    // The bound is exclusive. For 25000 hits this gives offsets 0, 10000 and
                    // 20000. A range whose count is 0 gets no fetch.
                    for (long offset = 0; offset < totalHitsForDateRange; offset += MAX_PAGE_SIZE) {

                        // Each page gets its own numbered name even within one range, so a range
                        // with 25000 hits yields three files with consecutive counter values.
                        String fileName = genFileName(dateRange);
                        
                        //inserts the fileName in the taskMonitor as fetch task and maintain the order of tasks' submission
                        taskMonitor.addFetch(fileName);

                        if (offset > totalHitsForDateRange) {
                            //edge condition that handles offset that is greater than totalHits
                            offset = totalHitsForDateRange - (offset - MAX_PAGE_SIZE);
                        }

                        // A fresh SearchState for each page carries that page's offset, the
                        // range's total and the last search duration from the count.
                        SearchState ss = new SearchState();
                        ss.setOffset(offset);
                        ss.setTotalHits(totalHitsForDateRange);
                        ss.setLastSearchDuration(searchState.getLastSearchDuration());

                        // Queued behind every earlier count and fetch worker.
                        executor.submit(search(fileName, ss, dateRange));

                    }
                }
            }
        } else {
            // Zero hits in total, which includes the case where no count has completed, ends the
            // export at once as failed, with a localized message.
            workFinishedSupport.fireWorkFinishedEvent(false, NbBundle.getMessage(DisplayOptionsPanel.class, "DisplayOptionsPanel.export.error.zero_totalhits.message"));
        }

    }

    /**
     * Retries a skipped count after a per-range delay that doubles on each retry, e.g. D, then 2D,
     * then 4D. Once the limit is exceeded, the count phase is reported as not completed.
     */
    public void submitSkippedCount(final CountSkippedEvent event) {

        String dateRangeToString = taskMonitor.dateRangeToString(event.getDateRange());

        if (!skippedFileDelays.isSkipCountLimitExceeded(dateRangeToString)) {
            
            //inserts the dateRange in the taskMonitor as count task and maintain the order of tasks' submission
            taskMonitor.addSkippedCount(event.getDateRange());

            long delay = skippedFileDelays.getDelayForSkippedTask(dateRangeToString);

            //the delayed task using scheduler
            skippedTasksScheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    executor.submit(countTask(event.getDateRange()));
                }
            }, delay, TimeUnit.MILLISECONDS);

            //double the delay time for next count task
            delay = delay * 2;

            // Stored before the retry runs, so a second failure of the same range reads the
            // doubled value.
            skippedFileDelays.putDelayForSkippedTask(dateRangeToString, delay);
        } else {
            countTasksCompletedSupport.fireCountTasksCompletedEvent(false);
        }
    }

    /**
     * Retries a failed fetch with the same per-file doubling delay. Once the limit is exceeded,
     * the export is reported as failed.
     */
    public void submitSkippedFetch(final FileSkippedEvent event) {

        if (!skippedFileDelays.isSkipCountLimitExceeded(event.getFileName())) {

            //inserts the fileName in the taskMonitor as fetch task and maintain the order of tasks' submission
            taskMonitor.addSkippedFetch(event.getFileName());
            
            // Keyed by file name, as in the limit check, so each file follows its own delay
            // sequence, independent of other files.
            long delay = skippedFileDelays.getDelayForSkippedTask(event.getFileName());

            //the delayed task using scheduler
            skippedTasksScheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    // The retry gets a new SearchState rebuilt from the failed one's offset, total
                    // and duration, the same three values export() sets, and it replaces the state
                    // held by the event before submission.
                    SearchState ss = new SearchState();
                    ss.setOffset(event.getSearchState().getOffset());
                    ss.setTotalHits(event.getSearchState().getTotalHits());
                    ss.setLastSearchDuration(event.getSearchState().getLastSearchDuration());
                    event.setSearchState(ss);

                    // The file name is reused rather than generated again, so a retried page keeps
                    // its number and fileCount is not incremented.
                    executor.submit(search(event.getFileName(), event.getSearchState(), event.getDateRange()));
                }
            }, delay, TimeUnit.MILLISECONDS);

            //double the delay time for next fetch task
            delay = delay * 2;

            skippedFileDelays.putDelayForSkippedTask(event.getFileName(), delay);

        } else {
            workFinishedSupport.fireWorkFinishedEvent(false, "Fetch skipped too many times: " + event.getFileName());
        }
    }

    /**
     * Formats both ends of the range as basic ISO date-times without milliseconds and fills the
     * localized file-name pattern with them and the extension, then a running number is appended.
     */
    private String genFileName(DateRange dateRange) {

        DateTime startDate = new DateTime(dateRange.getStartTimeStamp());
        DateTime finishDate = new DateTime(dateRange.getFinishTimeStamp());

        DateTimeFormatter dtf = ISODateTimeFormat.basicDateTimeNoMillis();

        String fileName = String.format(NbBundle.getMessage(DisplayOptions.class, "ExportGenerator.export.filename"), startDate.toString(dtf), finishDate.toString(dtf), fileExtension);

        fileName = generateFileNameWithNumbering(fileName);

        return fileName;
    }

    /**
     * Each count starts from a new SearchState, including retried counts.
     */
    private SecurityEventsCountContainer count(DateRange dateRange) throws Exception {
        return apiService.securityEventsCountSearch(query, new SearchState(), dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());
    }

    /**
     * Fetches up to MAX_PAGE_SIZE events of the range in ascending order, starting at the state's
     * offset.
     */
    protected SecurityEventsSearchResults fetch(final SearchState searchState, DateRange dateRange) throws Exception {

        return apiService.fetchSecurityEventsAscWithOffset(query, searchState, MAX_PAGE_SIZE, dateRange.getStartTimeStamp(), dateRange.getFinishTimeStamp());

    }

    /**
     * This method uses the given start and finish time to initialize
     * {@link #dateRanges}.
     *
     * @throws ApiServiceException_Exception
     */
    private void getDateRanges(final long startTime, final long finishTime, final long indexSplit) throws ApiServiceException_Exception {
        //creating a list of DateRange objects for pagination
        List<IndexDateRange> indexDateIntervals = getDateIntervals(startTime, finishTime, indexSplit, true);

        // Created on the first call; later calls append to the same list.
        if (dateRanges == null) {
            dateRanges = new ArrayList<>();
        }

        // Flattens the per-index range lists into one list, keeping the ascending order the
        // service returned.
        for (IndexDateRange idr : indexDateIntervals) {
            for (DateRange dr : idr.getDateRanges()) {
                dateRanges.add(dr);
            }
        }
    }

    /**
     * dateInterval is the indexSplit passed to the constructor.
     */
    private List<IndexDateRange> getDateIntervals(final long startTime, final long finishTime, final long dateInterval, final boolean sortAsc) throws ApiServiceException_Exception {
        //we get the List of values
        return apiService.getCustomSecurityEventDateRangeByIndex(startTime, finishTime, dateInterval, sortAsc);
    }

    private void initPageWithDateRanges() {
        page = new CountPage(dateRanges);
    }

    /**
     * Both null and the empty string become "*"; a query made only of spaces is kept unchanged.
     */
    private String ifQueryIsEmptySetToDefault(String query) {
        //if the query is empty then set it to the default search query      
        return (query != null && !query.isEmpty()) ? query : DEFAULT_SEARCH;
    }

    /**
     * The key is both ends rendered as DateTime strings joined by an underscore, so two ranges
     * with identical timestamps share one entry.
     */
    private String dateRangeToString(DateRange dateRange) {
        return String.format("%s_%s", new DateTime(dateRange.getStartTimeStamp()), new DateTime(dateRange.getFinishTimeStamp()));
    }

    /**
     * The name is split at dots and its first two pieces are joined around the number. For
     * example, with 25 files in total the width is 2, so the third name generated from "x.json"
     * becomes "x_03.json".
     */
    private String generateFileNameWithNumbering(final String fileName) {

        // The File is used only to take the last path element of the name; exportPath does not
        // change the result.
        File f = new File(exportPath, fileName);

        String[] split = f.getName().split("\\.");

        int numberOfDigits = numberOfDigits(getTotalFilesCount());

        String pattern = "%0" + numberOfDigits + "d";

        String filesDoneAsString = String.format(pattern, fileCount.incrementAndGet());

        //file_name_number.extension
        return split[0] + "_" + filesDoneAsString + "." + split[1];
    }

    /**
     * Zero is handled separately because log10(0) is negative infinity; otherwise 9 gives 1, 10
     * gives 2 and 120 gives 3.
     */
    private int numberOfDigits(int number) {
        if (number == 0) {
            return 1;
        }
        return (int) Math.log10(Math.abs(number)) + 1;
    }

    public String getExportPath() {
        return exportPath;
    }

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
