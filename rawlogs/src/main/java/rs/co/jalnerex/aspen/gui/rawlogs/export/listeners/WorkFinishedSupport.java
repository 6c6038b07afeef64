/*
 * Tells weakly held subscribers that export work ended, with a success flag and a message; unlike
 * the other support classes it exposes no getter for its listener map.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

import java.util.Map;
import java.util.WeakHashMap;

import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.WorkFinishedEvent;

public class WorkFinishedSupport {

    private Map<WorkFinishedListener, Object> workFinishedListeners = new WeakHashMap<>();

    public void addWorkFinishedListener(WorkFinishedListener listener) {
        workFinishedListeners.put(listener, null);
    }

    public void removeWorkFinishedListener(WorkFinishedListener listener) {
        workFinishedListeners.remove(listener);
    }

    public void fireWorkFinishedEvent(boolean success, String message) {
        WorkFinishedEvent event = new WorkFinishedEvent();
        event.setSuccess(success);
        event.setMessage(message);
        // Every listener receives the same event object, so a listener that changes it affects the
        // rest.
        for (WorkFinishedListener l: workFinishedListeners.keySet()) {
            l.done(event);
        }
    }
}
