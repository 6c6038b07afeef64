/*
 * Keeps subscribers to skipped range counts and hands each one a single shared event carrying the
 * range.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

import java.util.Map;
import java.util.WeakHashMap;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.CountSkippedEvent;

public class CountSkippedSupport {

    /**
     * Weak keys: a listener with no other strong reference may vanish without removal, and adding
     * one twice keeps a single entry.
     */
    private Map<CountSkippedListener, Object> countSkippedListeners = new WeakHashMap<>();

    public void addCountSkippedListener(CountSkippedListener listener) {
        countSkippedListeners.put(listener, null);
    }

    public void removeCountSkippedListener(CountSkippedListener listener) {
        countSkippedListeners.remove(listener);
    }

    public Map<CountSkippedListener, Object> getCountSkippedListeners() {
        return countSkippedListeners;
    }

    public void fireCountSkippedEvent(DateRange dateRange) {
        CountSkippedEvent event = new CountSkippedEvent();
        event.setDateRange(dateRange);
        // Listeners must not add or remove listeners here, since the key set iterator is
        // fail-fast.
        for (CountSkippedListener listener: countSkippedListeners.keySet()) {
            listener.countSkipped(event);
        }
    }
}
