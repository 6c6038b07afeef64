/*
 * Receives the FileCreatedEvent that FileCreatedSupport builds from a name, bytes and a success
 * flag.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

public interface FileCreatedListener {
	public void fileCreated(FileCreatedEvent evt);
}
