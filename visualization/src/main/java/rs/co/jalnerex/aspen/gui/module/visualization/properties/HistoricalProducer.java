/*
 * Pages through stored security events in ascending order and feeds them to the visualization
 * engine in small chunks, putting a snapshot of all graph nodes onto the shared queue after each
 * chunk. run() keeps two pages: activeList is drained chunk by chunk, while the following page is
 * fetched into tempList through executeSearch; when activeList empties the two are swapped and a
 * new fetch starts. The idle and goToNextStep fields, set from other threads through sleep(),
 * wake() and nextStep(), decide whether chunks flow continuously with a stepDelay pause or one at
 * a time. An empty page ends the run, and the thread stops itself by interrupting.
 */
package rs.co.jalnerex.aspen.gui.module.visualization.properties;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.joda.time.DateTime;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.gui.module.visualization.VisualizationTopComponent;

public class HistoricalProducer extends Producer {

    private static final Logger LOGGER = Logger.getLogger(HistoricalProducer.class.getName());

    public HistoricalProducer(BlockingQueue<List<Node>> queue) {
        super("HistoricalProducer", queue);
        // Each search asks for this many events and moves the search offset on by the same amount.
        this.page = 1000;
    }

    @Override
    public void run() {
        try {
            generateQuery();
            //***********************************
            // main thread main loop
            //***********************************
            while (!this.isInterrupted()) {
                // busy wait
                Thread.sleep(1L);
                //***********************************
                // searching inner loop
                //***********************************
                while (!idle || goToNextStep > 0) {
                    // check if thread is stopped
                    if (this.isInterrupted()) {
                        LOGGER.info("Producer stopped");
                        if (ph != null) {
                            ph.finish();
                        }
                        break;
                    }
                    // busy wait
                    Thread.sleep(1L);
                    // main producer activity start
                    ph = ProgressHandleFactory.createHandle(progressHandleName);
                    ph.start();
                    LOGGER.info("START");
                    ph.switchToIndeterminate();
                    // activeList is null only on the first pass, so the first page is fetched
                    // synchronously here; afterwards it always holds the page being drained.
                    if (activeList == null) {
                        activeList = search(query, from, to);
                        LOGGER.info("ActiveList is fetched!");
                    }
                    // future is null after each list swap; the next page is requested here and the
                    // call blocks until it arrives, so tempList is filled before draining starts.
                    if (future == null) {
                        future = executeSearch(query, from, to);
                        tempList = future.get();
                        LOGGER.info("TempList is fetched!");
                    }
                    ph.finish();
                    LOGGER.info("FINISH Fetching");
                    // Also leaves when the producer is paused, keeping the remaining events in
                    // activeList for the next wake or step.
                    while (!activeList.isEmpty() && (!idle || goToNextStep > 0)) {
                        // check if thread is stopped
                        if (this.isInterrupted()) {
                            LOGGER.info("Producer stopped");
                            if (ph != null) {
                                ph.finish();
                            }
                            idle = true;
                            break;
                        }
                        // busy wait
                        Thread.sleep(1L);
                        // indexFrom stays 0 because processed events are removed from activeList,
                        // so each chunk is the first eventsPerStep events clamped to the list
                        // size: with 25 events left and 10 per step, indexTo is 10; with 4 left it
                        // is 4.
                        indexTo = indexFrom + eventsPerStep;
                        indexTo = indexTo > activeList.size() ? activeList.size() : indexTo;
                        // make sublist of eventsPerStep
                        LOGGER.info(String.format("activeList size: %d, tempList size: %d, indexFrom: %d, indexTo: %d", activeList.size(), tempList.size(), indexFrom, indexTo));
                        List<SecurityEvent> subList = activeList.subList(indexFrom, indexTo);
                        try {
                            visManager.getConfig().getVisEngine().process(subList);
                        } catch (Exception ex) {
                            // A chunk the engine rejects is logged as a comma-separated id list
                            // (ids 7, 8, 9 give "7,8,9"), dropped without being queued or counted,
                            // and goToNextStep is set to 1 so the next chunk goes through without
                            // the step delay, even while paused.
                            StringBuilder skippedEventIds = new StringBuilder();
                            for (SecurityEvent event : subList) {
                                skippedEventIds.append(event.getId());
                                SecurityEvent se = subList.get(subList.size() - 1);
                                if (!event.getId().equals(se.getId())) {
                                    skippedEventIds.append(",");
                                }
                            }
                            StringWriter sw = new StringWriter();
                            ex.printStackTrace(new PrintWriter(sw));
                            LOGGER.warning(String.format("Event skipped! %s because of: %s", skippedEventIds.toString(), sw.toString()));
                            activeList.removeAll(subList);
                            goToNextStep = 1;
                            if (activeList.isEmpty()) {
                                activeList = tempList;
                                future = null;
                                LOGGER.info("Switching lists and fetching TempList!");
                                break;
                            }
                            continue;
                        }
                        // wait, and allow thread to process event data for one step
                        if (goToNextStep <= 0) {
                            Thread.sleep(stepDelay);
                        }
                        // add current nodes to queue
                        List<Node> allNodesList = allNodesList();
                        // Blocks while the shared queue is full, holding the producer back until
                        // the consumer catches up.
                        queue.put(allNodesList);
                        // clean up
                        activeList.removeAll(subList);
                        count += indexTo - indexFrom;
                        // The count is kept from going above the total hit count.
                        count = count > searchState.getTotalHits() ? searchState.getTotalHits() : count;
                        visPropTC.updateEventsDrawnLabel(String.format("%,8d%n / %,8d%n", count, searchState.getTotalHits()));
                        // In step mode this takes the counter from 1 to 0, which ends the inner
                        // loops after exactly one chunk while idle is true.
                        if (goToNextStep > 0) {
                            goToNextStep--;
                        }
                        // The prefetched page becomes active, and clearing future makes the next
                        // pass fetch the page after it.
                        if (activeList.isEmpty()) {
                            activeList = tempList;
                            future = null;
                            LOGGER.info("Switching lists and fetching TempList!");
                            break;
                        }
                    }
                    indexFrom = 0;
                    indexTo = 0;
                    // An empty activeList here means the page just made active, or the very first
                    // page, held no events, so the search is exhausted; a negative total hit count
                    // is reported as a failed query instead.
                    if (activeList.isEmpty() && activeList.size() < page) {
                        if (searchState != null) {
                            if (searchState.getTotalHits() < 0) {
                                LOGGER.info("Query failed!");
                                visPropTC.updateStatusLabel(NbBundle.getMessage(VisualizationTopComponent.class, "Producer.status.query.failed.title"));
                            } else {
                                LOGGER.info("No more security events!");
                                visPropTC.updateStatusLabel(NbBundle.getMessage(HistoricalProducer.class, "Producer.status.finished.title"));
                            }
                        } else {
                            LOGGER.info("No more security events!");
                            visPropTC.updateStatusLabel(NbBundle.getMessage(HistoricalProducer.class, "Producer.status.finished.title"));
                        }
                        // Interrupting itself makes the outer loop end, so run() falls through to
                        // the finally block.
                        this.interrupt();
                        idle = true;
                        break;
                    }
                }
            }

        } catch (RuntimeException | ExecutionException ex) {
            LOGGER.log(Level.SEVERE, "HistoricalProducer thread error", ex);
            mode = Mode.ERROR;
        } catch (ApiServiceException_Exception ex) {
            LOGGER.log(Level.SEVERE, "HistoricalProducer thread error", ex);
            mode = Mode.ERROR;
            visPropTC.updateStatusLabel(NbBundle.getMessage(VisualizationTopComponent.class, "Producer.status.query.failed.title"));
        } catch (InterruptedException ex) {
            LOGGER.log(Level.INFO, "HistoricalProducer thread interrupted", ex);
        } finally {
            LOGGER.info("Producer finished.");
            if (ph != null) {
                ph.finish();
            }
            // The executor is shut down for good, so a finished producer cannot search again.
            executorService.shutdownNow();
        }
    }

    @Override
    protected List<SecurityEvent> search(String query, long from, long to) throws ApiServiceException_Exception {
        LOGGER.info(String.format("Searching security events by QUERY: %s, PAGE: %d [%d - %d], FROM: %s, TO: %s",
                query, page, searchState.getOffset(), searchState.getTotalHits(), new DateTime(from), new DateTime(to)));
        // The returned search state replaces the current one and its offset is moved on by one
        // page, so consecutive calls return consecutive pages: offsets 0, 1000, 2000 with the
        // default page size.
        SecurityEventsSearchResults results = apiService.searchSecurityEventsAsc(query, searchState, page, from, to);
        searchState = results.getSearchState();
        searchState.setOffset(searchState.getOffset() + page);
        // Refreshes the drawn/total label because the new search state may carry a different total
        // hit count.
        visPropTC.updateEventsDrawnLabel(String.format("%,8d%n / %,8d%n", count, searchState.getTotalHits()));
        return results.getContainer().getSecurityEvents();
    }

}
