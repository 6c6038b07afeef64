/*
 * Receives the boolean passed to CountTasksCompletedSupport.fireCountTasksCompletedEvent.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

public interface CountTasksCompletedListener {

	public void countTasksCompleted(boolean isSuccess); 
	
}
