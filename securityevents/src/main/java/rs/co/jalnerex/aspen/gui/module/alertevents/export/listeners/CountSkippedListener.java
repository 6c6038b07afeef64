/*
 * Callback contract through which CountSkippedSupport delivers each CountSkippedEvent to its
 * receivers.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

public interface CountSkippedListener {

	public void countSkipped(CountSkippedEvent evt); 
	
}
