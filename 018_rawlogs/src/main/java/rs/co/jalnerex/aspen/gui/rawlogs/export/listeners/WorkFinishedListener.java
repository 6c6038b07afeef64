package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

/**
 * Called once with the final outcome and message.
 */
public interface WorkFinishedListener {
    public void done(WorkFinishedEvent event);
}
