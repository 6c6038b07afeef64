/*
 * Runs a background thread that searches security events for one query and buffers them for a
 * consumer. The first search fills the buffer. After each search, the window start `from` moves
 * just past the newest buffered timestamp; when the buffer is empty, the window instead slides
 * forward to end at the current time. Searching repeats until at least `page` events are buffered,
 * waiting a minute between short results, and consumers drain the buffer through getEvents. The
 * shared list is only touched while holding `lock`, and failed calls are retried with growing
 * delays before the thread gives up.
 */
package rs.co.jalnerex.aspen.gui.module.visualization.properties;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.WebServiceException;

import net.jodah.failsafe.Failsafe;
import net.jodah.failsafe.RetryPolicy;
import net.jodah.failsafe.event.ExecutionAttemptedEvent;
import net.jodah.failsafe.event.ExecutionCompletedEvent;

import org.joda.time.DateTime;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults;

public class ProducerSupplier extends Thread {

    /**
     * Buffer shared between this thread and getEvents callers. It is replaced by the first search
     * result, then appended to, and is only read or written while holding `lock`.
     */
    private List<SecurityEvent> events = new ArrayList<>();
    private final Object lock = new Object();
    private final String query;
    /**
     * Search window bounds in epoch milliseconds, advanced by run as events arrive or the buffer
     * runs dry.
     */
    private long from;
    private long to;
    /**
     * Serves both as the page size sent with each search and as the buffer size the thread tries
     * to reach before it stops searching.
     */
    private final int page;
    /**
     * Paging state returned by each search and passed into the next one, so consecutive calls
     * continue from the server's last position.
     */
    private SearchState searchState;

    protected static final Logger LOGGER = Logger.getLogger(ProducerSupplier.class.getName());

    protected ApiService apiService = Lookup.getDefault().lookup(ApiService.class);

    private final static int MAX_RETRIES = 300;
    private final static long DELAY = 2;
    private final static long MAX_DELAY = 86400; // =60*60*24
    
    /**
     * Retries only the four listed exception types. With Failsafe's backoff the wait starts at 2
     * seconds and doubles after each failure (2, 4, 8, ...), capped at one day, for at most 300
     * retries. Both listeners only log the attempt number and the failure message.
     */
    private final RetryPolicy<Object> retryPolicy = new RetryPolicy<>()
            .handle(ApiServiceException_Exception.class, ConnectException.class, WebServiceException.class, SocketTimeoutException.class)
            .withBackoff(DELAY, MAX_DELAY, ChronoUnit.SECONDS)
            .withMaxRetries(MAX_RETRIES)
            .onRetry(retryEvent -> { 
                ExecutionAttemptedEvent attempt = (ExecutionAttemptedEvent) retryEvent;
                LOGGER.info(String.format("RETRY %d: %s", attempt.getAttemptCount(), attempt.getLastFailure().getMessage()));
            })
            .onFailedAttempt(retryEvent -> { 
                ExecutionAttemptedEvent attempt = (ExecutionAttemptedEvent) retryEvent;
                LOGGER.info(String.format("FAILED RETRY %d: %s", attempt.getAttemptCount(), attempt.getLastFailure().getMessage()));
            });
    
    public ProducerSupplier(String query, long from, long to, int page, SearchState searchState) {
        super("ProducerSupplier");
        this.query = query;
        this.from = from;
        this.to = to;
        this.page = page;
        this.searchState = searchState;
    }

    /**
     * Returns the events fetched so far and clears the internal buffer.
     */
    public List<SecurityEvent> getEvents() {
        // Copying and clearing inside one synchronized block hands each buffered event to exactly
        // one caller. The returned list is a new list that the caller owns.
        List<SecurityEvent> ret = new ArrayList<>();
        synchronized (lock) {
            ret.addAll(events);
            events.clear();
        }

        return ret;
    }

    private int bufferedCount() {
        synchronized (lock) {
            return events.size();
        }
    }

    @SuppressWarnings("unchecked")
    protected List<SecurityEvent> search(String query, long from, long to) throws ApiServiceException_Exception, ConnectException {

        // Reads the stored searchState and then replaces it with the returned one, so searches
        // must run one at a time and in order.
        SecurityEventsSearchResults results = apiService.searchSecurityEventsAsc(query, searchState, page, from, to);
        searchState = results.getSearchState();

        LOGGER.info(String.format("Searching security events by QUERY: %s, PAGE: %d [%d - %d], FROM: %s, TO: %s", query, page, searchState.getOffset(), searchState.getTotalHits(), new DateTime(from), new DateTime(to)));

        return results.getContainer().getSecurityEvents();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {            
            List<SecurityEvent> first = Failsafe.with(retryPolicy)
                    .onFailure(fail -> {
                        ExecutionCompletedEvent error = (ExecutionCompletedEvent) fail;
                        LOGGER.info(String.format("Execution error %d: %s", error.getAttemptCount(), error.getFailure().getMessage()));
                    })
                    .get(()->search(query, from, to));
            synchronized (lock) {
                events = first;
                if(!events.isEmpty()){
                    // The last element is taken as the newest event; adding 1 ms starts the next
                    // search just after it, so that event is not returned again.
                    from = events.get(events.size() - 1).getTimestamp() + 1;
                }
            }
            while (!isInterrupted()) {

                // Stops searching once `page` events are buffered and starts again after a
                // consumer drains the buffer via getEvents. Meanwhile the outer loop keeps
                // checking for interruption.
                while (bufferedCount() < page) {
                    List<SecurityEvent> found = Failsafe.with(retryPolicy)
                            .onFailure(fail -> {
                                ExecutionCompletedEvent error = (ExecutionCompletedEvent) fail;
                                LOGGER.info(String.format("Execution error %d: %s", error.getAttemptCount(), error.getFailure().getMessage()));
                            })
                            .get(()->search(query, from, to));
                    synchronized (lock) {
                        events.addAll(found);
                        // With events buffered, the next search continues after the newest one.
                        // With none, the window slides forward: e.g. to=1000 gives from=1001, and
                        // `to` becomes the current time.
                        if (!events.isEmpty()) {
                            from = events.get(events.size() - 1).getTimestamp() + 1;
                        } else {
                            from = to + 1;
                            to = System.currentTimeMillis();
                        }
                    }

                    // Waits one minute before querying again while the page is still not full, so
                    // a quiet source is polled about once per minute.
                    if (bufferedCount() < page) {
                        Thread.sleep(60_000);
                    }
                }

            }
        } catch (InterruptedException ex) {
            // Restores the interrupt flag that sleep cleared when it threw, and the thread ends.
            interrupt();
        } catch (Exception ex) {
            // Any other failure, including a search that still fails after all retries, is logged
            // and ends the thread. Events already buffered stay available to getEvents.
            LOGGER.log(Level.SEVERE, "Error", ex);
        }
    }

}
