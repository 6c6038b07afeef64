package rs.co.jalnerex.aspen.gui.module.visualization;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.gui.module.visualization.properties.VisualizationManager;

/**
 * The Consumer class extends Thread and is responsible for consuming nodes from a BlockingQueue.
 * It tracks and processes nodes as they are added to the queue, handling paused or interrupted states.
 */
public class Consumer extends Thread {

    private static final Logger LOGGER = Logger.getLogger(Consumer.class.getName());
    /**
     * Volatile because pause and unpause are called from other threads while run keeps reading
     * this flag.
     */
    private volatile boolean paused=false;

    private final BlockingQueue<List<Node>> queue;

    private final VisualizationManager visManager;


    /**
     * Constructs a Consumer with a specified BlockingQueue from which nodes will be consumed.
     *
     * @param queue the BlockingQueue to consume nodes from
     */
    public Consumer(BlockingQueue<List<Node>> queue){
        super("Consumer");
        visManager = Lookup.getDefault().lookup(VisualizationManager.class);
        this.queue = queue;
    }
    
    /**
     * Pauses the consumer. While paused, the consumer will not process nodes from the queue.
     */
    public void pause(){
        paused=true;
        LOGGER.info("Consumer paused.");
    }
    
    /**
     * The run method processes nodes from the queue unless the consumer is paused or interrupted.
     * It continually checks for new nodes to process and handles interruptions gracefully.
     */
    @Override
    public void run(){
        try{
            while (!isInterrupted()){
                // While paused, the inner loop is skipped and this outer loop polls the flag every
                // millisecond. An interrupt during the sleep ends the thread.
                sleep(1);
                while (!paused){
                    if(isInterrupted()){
                        LOGGER.info("Consumer stopped");
                        break;
                    }
                    // Blocks until a batch arrives. An interrupt while waiting throws and ends
                    // run, which is how stopThread stops a consumer idling on an empty queue. A
                    // pause set during the wait takes effect only after this batch is added.
                    List<Node> nodes = queue.take();
                    visManager.getApp().addNodes(nodes);
                }
            }
       }catch (java.lang.RuntimeException ex){
            LOGGER.log(Level.SEVERE, "Error in consumer", ex);
        } catch (InterruptedException ex) {
            LOGGER.log(Level.INFO, "Consumer thread interrupted", ex);
        }finally {
            LOGGER.info("Consumer finished.");
        }
    }

    /**
     * Resumes the consumer from a paused state.
     */
    public void unpause() {
        paused = false;
        LOGGER.info("Consumer unpaused.");
    }

    /**
     * Stops the consumer thread by interrupting it.
     */
    public void stopThread() {
        this.interrupt();
    }
}
