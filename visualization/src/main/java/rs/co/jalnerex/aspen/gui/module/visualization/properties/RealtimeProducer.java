/*
 * Drives the realtime visualization by replaying events, gathered by a ProducerSupplier thread, to
 * the visualization engine in steps. The constructor fixes a page of 50 and a five-minute window
 * ending now, then hands these values to the supplier. Every 500 ms run drains the supplier and
 * processes events in chunks of eventsPerStep, pushing a snapshot of all nodes onto the queue
 * after each chunk. When a full page has been drawn it resets the visualization. However the loop
 * ends, the supplier thread is interrupted too.
 */
package rs.co.jalnerex.aspen.gui.module.visualization.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.VisualizationException;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;

public class RealtimeProducer extends Producer {

    private static final Logger LOGGER = Logger.getLogger(RealtimeProducer.class.getName());

    /**
     * Running total of events received from the supplier; count is capped at this value.
     */
    private long totalHits = 0;
    
    private final ProducerSupplier producerSupplier;

    public RealtimeProducer(BlockingQueue<List<Node>> queue) {
        super("RealtimeProducer", queue);

        page = 50;
        generateDateAndTimes();
        generateQuery();
        
        // Must come after page, window and query are set, because the supplier copies from, to and
        // page as primitives and later changes here do not reach it.
        producerSupplier = new ProducerSupplier(query, from, to, page, searchState);

    }

    @Override
    public void run() {
        try {
            producerSupplier.start();            
            activeList = new ArrayList<>();
            while (!isInterrupted()) {
                    
                // Polling interval for new events from the supplier.
                Thread.sleep(500);
                
                List<SecurityEvent> results = producerSupplier.getEvents();
                activeList.addAll(results);
                totalHits += results.size();
                        
                visPropTC.updateEventsDrawnLabel(String.format("%,8d%n / %,8d%n", count, totalHits));
                
                if (activeList.isEmpty()) {
                    updateStatusSleepSearching();
                } else {
                    if (!idle) {
                        updateStatusRunning();
                    }
                }
                
                // Processes steps while events remain and the producer is either not idle or has
                // manual steps pending.
                while (!activeList.isEmpty() && (!idle || goToNextStep > 0) && !isInterrupted()) {

                    indexTo = indexFrom + eventsPerStep;
                    // Clamps to the end of the list: e.g. indexFrom 0, eventsPerStep 10 and 7
                    // buffered events give indexTo 7.
                    indexTo = indexTo > activeList.size() ? activeList.size() : indexTo;

                    LOGGER.info(String.format("activeList size: %d, indexFrom: %d, indexTo: %d", activeList.size(), indexFrom, indexTo));
                    
                    List<SecurityEvent> subList = activeList.subList(indexFrom, indexTo);

                    visManager.getConfig().getVisEngine().process(subList);

                    // Manual steps skip the step delay, so they advance at once.
                    if (goToNextStep <= 0) {
                        sleepThread(stepDelay);
                    }
                    List<Node> allNodesList = allNodesList();
                    queue.put(allNodesList);
                    // Drops the processed events from activeList.
                    activeList.removeAll(subList);

                    count += indexTo - indexFrom;
                    count = count > totalHits ? totalHits : count;

                    visPropTC.updateEventsDrawnLabel(String.format("%,8d%n / %,8d%n", count, totalHits));

                    // Each processed step uses up one pending manual step.
                    if (goToNextStep > 0) {
                        goToNextStep--;
                    }

                    // The reset only runs when this step brings count to or past a multiple of
                    // page, e.g. with 10 per step and page 50, after the fifth step.
                    if (count / page == (count - (indexTo - indexFrom)) / page) {
                        continue;
                    }
                    // A full page has been drawn: reset the visualization before continuing.
                    sleep();
                    Thread.sleep(500);
                    visManager.reset();
                    Thread.sleep(500);
                    wake();
                    // Leaves the step loop after the reset; any remaining events are handled after
                    // the next poll.
                    break;
                }
                
                indexFrom = 0;
                indexTo = 0;
            }
        } catch (InterruptedException ex) {

            LOGGER.log(Level.INFO, "RealtimeProducer thread interrupted", ex);
        } catch (MissingResourceException | ExecutionException | VisualizationException ex) {
            LOGGER.log(Level.SEVERE, "RealtimeProducer thread error", ex);
            mode = Mode.ERROR;
        } finally {
            LOGGER.info("Producer finished.");
            if (ph != null) {
                ph.finish();
            }
            executorService.shutdownNow();
            
            // Interrupts the supplier thread so it does not keep searching after this producer
            // ends.
            producerSupplier.interrupt();
            
            interrupt();
        }
    }
    
    @Override
    protected List<SecurityEvent> search(String query, long from, long to) throws ApiServiceException_Exception{
        // run takes its events from the supplier and never calls this.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    private void generateDateAndTimes() {
        long now = System.currentTimeMillis();
        // Example: now = 1,000,000 gives from = 700,000 and to = 1,000,000.
        from = now - (300 * 1000); // 300 Sec = 5 Min
        to = now;
    }
}
