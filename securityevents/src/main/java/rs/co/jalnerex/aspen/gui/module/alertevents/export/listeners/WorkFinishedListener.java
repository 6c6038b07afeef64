/*
 * Receives the WorkFinishedEvent, which carries a success flag and a message.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

public interface WorkFinishedListener {
	
	public void done(WorkFinishedEvent evt);

}
