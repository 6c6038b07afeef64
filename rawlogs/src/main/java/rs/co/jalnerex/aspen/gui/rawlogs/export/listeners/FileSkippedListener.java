/*
 * Callback for a page fetch that was skipped and may be retried.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

public interface FileSkippedListener {
    void fileSkipped(FileSkippedEvent event);
}
