/*
 * Takes the query and range from a SkippedTaskInfo, like the one CountTask fires with
 * PROP_COUNT_TASK_SKIPPED, and gets the new worker from the context's own SearchCalls, so the
 * retry uses the same kind of search as the first count.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.search;

import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

/**
 * Counts a skipped date range again: submits a new count task for it to the search's executor.
 */
public class SkippedTask implements Runnable {

    private static final Logger logger = Logger.getLogger(SkippedTask.class.getName());
    private final SearchContext searchContext;
    private final SkippedTaskInfo ski;
    private final ExecutorService executor;
    private final PropertyChangeListener propertyChangeListener;

    public SkippedTask(SearchContext searchContext, SkippedTaskInfo ski, ExecutorService executor, PropertyChangeListener propertyChangeListener) {
        this.searchContext = searchContext;
        this.ski = ski;
        this.executor = executor;
        this.propertyChangeListener = propertyChangeListener;
    }

    @Override
    public void run() {
        SwingWorker<?, Void> task = searchContext.getSearchCalls().getCountTask(searchContext, ski.getQuery(), ski.getDateRange());
        // Attached before submission so the listener is registered before the worker runs and
        // fires its events.
        task.addPropertyChangeListener(propertyChangeListener);
        try {
            executor.submit(task);
        } catch (RejectedExecutionException ex) {
            logger.warning("Can't submit task - executor is shutting down!");
        }
    }
}
