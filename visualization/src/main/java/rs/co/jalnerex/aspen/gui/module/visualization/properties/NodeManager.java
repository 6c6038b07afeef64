/*
 * Owns the one producer thread and one consumer thread that share a bounded queue of node
 * snapshots, and routes GUI commands to them. getInstance() must come first: it stops and joins
 * any previous pair, empties the queue and creates a fresh realtime or historical producer with a
 * new consumer, none of them started. The threads, queue and instance are static, so every caller
 * works on the same pair.
 */
package rs.co.jalnerex.aspen.gui.module.visualization.properties;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.core.module.visengine.VisualizationException;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.gui.module.visualization.Consumer;

public class NodeManager {

    private static final Logger LOGGER = Logger.getLogger(NodeManager.class.getName());
    private static final int CAPACITY = 1000;
    private static Consumer consumer;
    private static Producer producer;
    /**
     * At most 1000 node lists wait in the queue; the producer blocks on put while it is full.
     */
    private static final BlockingQueue<List<Node>> SHARED_QUEUE = new LinkedBlockingQueue<>(CAPACITY);

    /**
     * The JVM initialises this holder class once, on first use of INSTANCE, which makes the
     * singleton lazy.
     */
    private static class NodeManagerHolder {

        protected static final NodeManager INSTANCE = new NodeManager();
    }

    public static NodeManager getInstance(boolean realtime) {
        if (producer != null) {
            try {
                producer.stopThread();
                producer.join();
            } catch (InterruptedException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
        if (consumer != null) {
            try {
                consumer.stopThread();
                consumer.join();
            } catch (InterruptedException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
        SHARED_QUEUE.clear();
        if (producer != null) {
            producer.stopThread();
        }
        if (realtime) {
            producer = new RealtimeProducer(SHARED_QUEUE);
        } else {
            producer = new HistoricalProducer(SHARED_QUEUE);
        }
        if (consumer != null) {
            consumer.stopThread();
        }
        consumer = new Consumer(SHARED_QUEUE);
        return NodeManagerHolder.INSTANCE;
    }

    private NodeManager() {
    }

    public void changeMode(Producer.Mode mode) {
        producer.changeMode(mode);
    }

    public void nextStep() throws InterruptedException, VisualizationException {
        producer.nextStep();
    }

    /**
     * Producer.sleep() sets goToNextStep to 1, so the producer still draws one more chunk before
     * it rests.
     */
    public void pause() {
        producer.sleep();
        consumer.pause();
    }

    /**
     * A Thread can be started only once, so each start() needs a fresh pair from getInstance()
     * beforehand.
     */
    public void start() {
        stop();
        producer.start();
        consumer.start();
    }

    public void stop() {
        try {
            // Only started threads are stopped: an interrupt sent before start stays set (Java 14
            // and later), so a fresh thread would end as soon as it starts.
            if (producer.isAlive()) {
                producer.stopThread();
                producer.join();
            }
            if (consumer.isAlive()) {
                consumer.stopThread();
                consumer.join();
            }
        } catch (InterruptedException ex) {
            Exceptions.printStackTrace(ex);
        }
        LOGGER.info("Queue cleared!");
        // Clearing after both threads have stopped drops snapshots left from the stopped run;
        // wake() and unpause() then leave the flags in running state for the next start.
        SHARED_QUEUE.clear();
        producer.wake();
        consumer.unpause();
    }

    /**
     * Wakes up producer and consumer and resets mode to default.
     *
     */
    public void unpause() {
        // changeMode() itself puts the producer to sleep, so wake() has to follow it for the
        // producer to run again.
        producer.changeMode(Producer.Mode.NORMAL);
        producer.wake();
        consumer.unpause();
    }

    public void unpauseConsumer() {
        consumer.unpause();
    }

    public void clearQueue() {
        SHARED_QUEUE.clear();
    }

    public void updateEventsPerStep(int eps) {
        producer.updateEventsPerStep(eps);
    }

    public void updateFinishDate(long finishDate) {
        producer.updateFinishDate(finishDate);
    }

    public void updateStartDate(long startDate) {
        producer.updateStartDate(startDate);
    }

    public void updateStepDelay(long delay) {
        producer.updateStepDelay(delay);
    }
}
