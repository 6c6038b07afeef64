/*
 * Callback for a date range whose hit count could not be obtained.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.CountSkippedEvent;

public interface CountSkippedListener {
    void countSkipped(CountSkippedEvent event);
}
