/*
 * Base thread for event sources: holds the search settings, the two event lists, the paging state
 * and the flags that the GUI thread flips to pause, step or resume drawing, plus helpers that
 * subclasses call from run(). generateQuery() builds the query, search() (given by subclasses)
 * fetches one page, executeSearch() runs it on a background thread, and allNodesList() takes a
 * node snapshot through the visualization app. Control methods only set idle, goToNextStep and
 * mode; the subclass loop reads them to decide what to do next.
 */
package rs.co.jalnerex.aspen.gui.module.visualization.properties;

import java.util.List;
import java.util.MissingResourceException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.netbeans.api.progress.ProgressHandle;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.gui.module.visualization.VisualizationTopComponent;

/**
 * Producer class fetches and feeds engine worker module with security events
 * for visualization processing.
 *
 */
public abstract class Producer extends Thread {

    public enum Mode {

        NORMAL, STEPPING, ERROR;
    }

    protected static final String DEFAULT_SEARCH = "*";
    protected static final Logger LOGGER = Logger.getLogger(Producer.class.getName());
    /**
     * Page of events currently being drawn; null until the first search.
     */
    protected List<SecurityEvent> activeList = null;
    protected ApiService apiService;
    // total amount of events drawn
    protected long count = 0;
    // number of security events per step
    protected int eventsPerStep = 1;
    protected ExecutorService executorService;
    protected long from;
    /**
     * Pending search for the next page; null means a new one has to be submitted.
     */
    protected Future<List<SecurityEvent>> future = null;
    // condition variable to indicate if sleeping period should be interrupted
    protected Integer goToNextStep = -1;
    // condition variable to indicate if producer should be in sleeping state
    protected volatile boolean idle = false;
    // index from must be reseted manually
    // at start and after every completed search
    protected int indexFrom = 0;
    // index to must be reseted manually
    // at start and after every completed search
    protected int indexTo = 0;
    // iso time format with timezone used to represent date/time information
    protected DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());
    protected Mode mode;
    // max value that could be retrieved per single api call
    // can't be modified from GUI
    protected int page = 1000;
    protected ProgressHandle ph;
    protected String progressHandleName = NbBundle.getMessage(VisualizationTopComponent.class,
            "SecurityEvents.progress.title");
    // query that will be executed over the api
    protected String query;
    protected final BlockingQueue<List<Node>> queue;
    /**
     * Carries paging across searches: search() replaces it with the returned state and moves its
     * offset on.
     */
    protected SearchState searchState = new SearchState();
    // step delay in ms, defines the speed of visualization
    protected long stepDelay = 100;
    /**
     * Next page, fetched while activeList is drained and swapped in when activeList empties.
     */
    protected List<SecurityEvent> tempList = null;
    protected long to;
    protected VisualizationManager visManager;
    protected VisualizationPropertiesTopComponent visPropTC;

    public Producer(String name, BlockingQueue<List<Node>> queue) {
        super(name);
        // One single-thread executor per producer, so its background searches run strictly one
        // after another.
        this.executorService = Executors.newSingleThreadExecutor();
        this.apiService = Lookup.getDefault().lookup(ApiService.class);
        this.visManager = Lookup.getDefault().lookup(VisualizationManager.class);
        this.visPropTC = (VisualizationPropertiesTopComponent) WindowManager
                .getDefault().findTopComponent("VisualizationPropertiesTopComponent");
        this.queue = queue;
        this.mode = Mode.NORMAL;
    }

    @Override
    abstract public void run();

    /**
     * Any mode change also puts the producer to sleep; callers that want it running call wake()
     * afterwards.
     */
    protected void changeMode(Mode mode) {
        this.mode = mode;
        this.sleep();
        LOGGER.info(String.format("Mode has been changed to %s and is sleeping", mode));
    }

    protected Mode getMode() {
        return mode;
    }

    /**
     * Executes certain amount of events step.
     *
     */
    protected synchronized void nextStep() {
        goToNextStep = 1;
    }

    /**
     * Takes no argument and does not block; setting goToNextStep to 1 lets the running loop finish
     * one more chunk before it rests.
     */
    protected void sleep() {
        idle = true;
        goToNextStep = 1;
        visPropTC.updateStatusLabel(NbBundle.getMessage(VisualizationTopComponent.class, "Producer.status.paused.title"));
        LOGGER.info("Producer sleeping.");
    }

    protected void updateStatusSleepSearching() {
        visPropTC.updateStatusLabel(NbBundle.getMessage(VisualizationTopComponent.class, "Producer.status.searching.title"));
    }

    protected void updateStatusRunning() throws MissingResourceException {
        visPropTC.updateStatusLabel(NbBundle.getMessage(VisualizationTopComponent.class, "Producer.status.running.title"));
    }

    protected synchronized void updateEventsPerStep(int eps) {
        this.eventsPerStep = eps;
        LOGGER.info(String.format("Updated events per step to %d", eps));
    }

    protected synchronized void updateStartDate(long startDate) {
        this.from = startDate;
        LOGGER.info(String.format("Updated start date to %d", startDate));
    }

    protected void updateStepDelay(long stepDelay) {
        this.stepDelay = stepDelay;
        LOGGER.info(String.format("Updated step delay to %d", stepDelay));
    }

    /**
     * Resets to free running: idle false and goToNextStep -1 let the loop draw chunks
     * continuously, paced by stepDelay.
     */
    protected void wake() {
        idle = false;
        goToNextStep = -1;
        updateStatusRunning();
        LOGGER.info("Producer awake.");
    }

    protected Future<List<SecurityEvent>> executeSearch(String query, long from, long to) {
        // search runs on the executor's thread; the Future delivers its list, or an
        // ExecutionException wrapping whatever search threw.
        return executorService.submit(() -> {
            return search(query, from, to);
        });
    }

    protected final void generateQuery() {
        // A missing config, or a null or empty QUERY, falls back to "*"; a non-empty addition is
        // combined as "(query) AND (addition)", e.g. "src:a" with "dst:b" gives "(src:a) AND
        // (dst:b)".
        final String q = visManager.getConfig() == null ? DEFAULT_SEARCH : visManager.getConfig().getVisConfig().QUERY;
        query = (q == null || q.isEmpty()) ? DEFAULT_SEARCH : q;
        final String queryAddition = visManager.getSettings().getQueryAddition();
        if (queryAddition != null && !queryAddition.isEmpty()) {
            query = "(" + query + ") AND (" + queryAddition + ")";
        }
        // update query label
        visPropTC.updateDataQuery(query);
    }

    abstract protected List<SecurityEvent> search(String query, long from, long to) throws ApiServiceException_Exception;

    protected final void updateFinishDate(long finishDate) {
        this.to = finishDate;
        LOGGER.info(String.format("Updated finish date to %d", finishDate));
    }

    protected void stopThread() {
        this.interrupt();
    }

    protected final void sleepThread(long duration) {
        try {
            // this.sleep(duration) resolves to the static Thread.sleep(long), not the no-argument
            // sleep() above, so it pauses the calling thread rather than changing the idle flags.
            this.sleep(duration);
        } catch (InterruptedException ex) {
            LOGGER.log(Level.INFO, String.format("Producer '%s' thread interrupted", this.getName()), ex);
            // Catching the interrupt clears the thread's flag, so stopThread() sets it again for
            // loops that check isInterrupted().
            stopThread();
        }
    }

    protected List<Node> allNodesList() throws InterruptedException, ExecutionException {
        // Hands the engine's allNodesList call to the app's enqueue and blocks until it has run,
        // so the snapshot is taken on the app's side rather than on this thread.
        Future<List<Node>> f = visManager.getApp().enqueue(visManager.getConfig().getVisEngine()::allNodesList);
        return f.get();
    }
}
