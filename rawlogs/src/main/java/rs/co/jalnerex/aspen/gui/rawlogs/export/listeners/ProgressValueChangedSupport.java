/*
 * Relays export progress to weakly held subscribers: each fire builds one event with the progress,
 * position, total hits and elapsed values and passes it to every registered listener.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

import java.util.Map;
import java.util.WeakHashMap;

import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.ProgressValueChangedEvent;

public class ProgressValueChangedSupport {

    /**
     * Weak keys: a listener must be strongly referenced elsewhere to keep receiving events, and
     * re-adding it keeps a single entry.
     */
    private Map<ProgressValueChangedListener, Object> progressChangedListeners = new WeakHashMap<>();

    public void addProgressValueChangeListener(ProgressValueChangedListener listener) {
        progressChangedListeners.put(listener, null);
    }

    public void removeProgressValueChangedListener(ProgressValueChangedListener listener) {
        progressChangedListeners.remove(listener);
    }

    public Map<ProgressValueChangedListener, Object> getProgressChangedListeners() {
        return progressChangedListeners;
    }

    /**
     * ExportStrategy's progressValueChangedListener calls this to republish received events
     * unchanged.
     */
    public void fireProgressValueChangedEvent(int progress, long position, long totalHits, float elapsed) {
        ProgressValueChangedEvent event = new ProgressValueChangedEvent();
        event.setProgress(progress);
        event.setPosition(position);
        event.setTotalHits(totalHits);
        event.setElapsed(elapsed);
        for (ProgressValueChangedListener listener: progressChangedListeners.keySet()) {
            listener.progressChanged(event);
        }
    }
}
