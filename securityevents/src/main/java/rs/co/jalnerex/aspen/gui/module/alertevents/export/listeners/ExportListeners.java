/*
 * Joins all six export callback interfaces so that one object can register with every support
 * class.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

public interface ExportListeners
	extends ProgressValueChangedListener, WorkFinishedListener, FileCreatedListener, FileSkippedListener, CountSkippedListener, CountTasksCompletedListener
{
	
}
