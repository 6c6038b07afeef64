/*
 * Holds progress listeners and passes each progress update to all of them. Listeners are weak
 * keys, so one referenced nowhere else may be dropped without removal, and adding the same
 * listener twice keeps one entry.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class ProgressValueChangedEvent {

    private Map<ProgressValueChangedEvent.ProgressValueChangedListener, Object> progressChangedListeners = new WeakHashMap<>();

    public void addProgressValueChangeListener(ProgressValueChangedEvent.ProgressValueChangedListener listener) {
        progressChangedListeners.put(listener, null);
    }

    public void fireProgressValueChangedEvent(ProgressValueChangedEvent event, int progress, long position, long totalHits, float elapsed) {
        // Iterating a copy lets listeners add or remove listeners during the callback without
        // disturbing the loop.
        for (ProgressValueChangedEvent.ProgressValueChangedListener listener : new ArrayList<>(progressChangedListeners.keySet())) {
            listener.progressChanged(event, progress, position, totalHits, elapsed);
        }
    }

    /**
     * Returns the live weak map, so changes to it affect who is notified.
     */
    public Map<ProgressValueChangedListener, Object> getProgressChangedListeners() {
        return progressChangedListeners;
    }

    public void removeProgressValueChangedListener(ProgressValueChangedListener listener) {
        progressChangedListeners.remove(listener);
    }

    public static interface ProgressValueChangedListener {

        void progressChanged(ProgressValueChangedEvent event, int progress, long position, long totalHits, float elapsed);
    }

}
