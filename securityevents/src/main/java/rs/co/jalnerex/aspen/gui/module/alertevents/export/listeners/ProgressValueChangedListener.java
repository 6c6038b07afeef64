/*
 * Receives each ProgressValueChangedEvent, which carries progress, position, hit total and elapsed
 * values.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

public interface ProgressValueChangedListener
{
	public void progressChanged(ProgressValueChangedEvent evt); 
}
