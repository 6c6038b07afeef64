/*
 * Joins all six export callback interfaces so one object can subscribe to every export
 * notification.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

public interface ExportListeners extends ProgressValueChangedListener, WorkFinishedListener,
                                            FileCreatedListener, FileSkippedListener,
                                        CountSkippedListener, CountTasksCompletedListener {

}
