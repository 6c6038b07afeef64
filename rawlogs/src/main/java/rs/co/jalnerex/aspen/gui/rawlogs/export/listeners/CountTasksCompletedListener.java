/*
 * Callback telling whether the count tasks finished successfully or gave up.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

public interface CountTasksCompletedListener {
    void countTasksCompleted(boolean success);
}
