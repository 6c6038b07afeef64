package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

/**
 * Notified with the name, bytes and outcome of each produced file.
 */
public interface FileCreatedListener {
    void fileCreated(FileCreatedEvent event);
}
