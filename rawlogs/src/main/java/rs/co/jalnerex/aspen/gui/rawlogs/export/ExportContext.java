/*
 * Holds one export strategy and forwards export and file counting to it. setExportStrategy must be
 * called before export or calcTotalFilesCount, because neither checks for null. shutdown stops the
 * strategy's task executor and skipped-task scheduler at once, and does nothing if no strategy was
 * set.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export;

import rs.co.jalnerex.aspen.gui.rawlogs.export.strategies.ExportStrategy;

public class ExportContext {

    private ExportStrategy strategy;

    /**
     * A null strategy is rejected here, so once a strategy is set the forwarding methods always
     * have a target.
     */
    public void setExportStrategy(ExportStrategy strategy) throws IllegalArgumentException {
        if (strategy == null) {
            throw new IllegalArgumentException("Strategy can not be null!");
        }
        this.strategy = strategy;
    }

    public void export() {
        strategy.export();
    }

    public void calcTotalFilesCount() {
        strategy.calcTotalFilesCount();
    }

    public void shutdown() {
        if (strategy != null) {
            strategy.getTaskExecutor().shutdownNow();
            strategy.getSkippedTasksScheduler().shutdownNow();
        }
    }
}
