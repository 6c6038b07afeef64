package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

/**
 * Receives progress relayed from running fetch workers.
 */
public interface ProgressValueChangedListener {
    void progressChanged(ProgressValueChangedEvent event);
}
