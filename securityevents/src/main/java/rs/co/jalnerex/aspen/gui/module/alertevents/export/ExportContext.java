/*
 * Holds one export strategy and forwards the export and file-count calls to it; a strategy must be
 * set first, or those calls throw NullPointerException. shutdown stops the strategy's task
 * executor and skipped-task scheduler at once, and does nothing when no strategy is set.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export;

import rs.co.jalnerex.aspen.gui.module.alertevents.export.strategies.ExportStrategy;

public class ExportContext {
    
    private ExportStrategy strategy;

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
