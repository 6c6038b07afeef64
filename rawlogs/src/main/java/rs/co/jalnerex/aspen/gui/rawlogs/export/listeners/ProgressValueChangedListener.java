/*
 * Callback receiving progress updates with position, total hits and elapsed time.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.ProgressValueChangedEvent;

public interface ProgressValueChangedListener {
    void progressChanged(ProgressValueChangedEvent event);
}
