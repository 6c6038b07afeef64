/*
 * Callback through which export code reports a file-created event.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.FileCreatedEvent;

public interface FileCreatedListener {
    void fileCreated(FileCreatedEvent event);
}
