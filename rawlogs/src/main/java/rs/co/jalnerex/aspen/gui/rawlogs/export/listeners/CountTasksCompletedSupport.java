/*
 * Keeps weakly held subscribers and tells each whether the count tasks completed; ExportStrategy
 * fires false once a range exceeds its retry limit.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

import java.util.Map;
import java.util.WeakHashMap;

public class CountTasksCompletedSupport {

    /**
     * Weak keys let a listener with no other strong reference drop out; a duplicate add keeps one
     * entry.
     */
    private Map<CountTasksCompletedListener, Object> countTasksCompletedListeners = new WeakHashMap<>();

    public void addCountTasksCompletedListener(CountTasksCompletedListener listener) {
        countTasksCompletedListeners.put(listener, null);
    }

    public void removeCountTasksCompletedListener(CountTasksCompletedListener listener) {
        countTasksCompletedListeners.remove(listener);
    }

    public Map<CountTasksCompletedListener, Object> getCountTasksCompletedListeners() {
        return countTasksCompletedListeners;
    }

    public void fireCountTasksCompletedEvent(boolean success) {
        for (CountTasksCompletedListener listener: countTasksCompletedListeners.keySet()) {
            listener.countTasksCompleted(success);
        }
    }
}
