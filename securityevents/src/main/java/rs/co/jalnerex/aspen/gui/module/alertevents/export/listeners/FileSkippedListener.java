/*
 * Receives the FileSkippedEvent that FileSkippedSupport fills in and broadcasts.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

public interface FileSkippedListener {

	public void fileSkipped(FileSkippedEvent evt);
}
