/*
 * Callback invoked when export work ends, carrying a success flag and a message.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.WorkFinishedEvent;

public interface WorkFinishedListener {
    public void done(WorkFinishedEvent event);
}
