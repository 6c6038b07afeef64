/*
 * Keeps DatamapEventListener registrations in a Swing EventListenerList and notifies each one when
 * a toggle-selection-mode event is fired.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import javax.swing.event.EventListenerList;

public class DatamapListenerSupport {

    private final EventListenerList listeners
            = new EventListenerList();

    /**
     * Removing first means adding the same listener twice still leaves one registration.
     */
    public void addDatamapEventListener(DatamapEventListener listener) {
        removeDatamapEventListener(listener);
        listeners.add(DatamapEventListener.class, listener);
    }

    public void removeDatamapEventListener(DatamapEventListener listener) {
        listeners.remove(DatamapEventListener.class, listener);
    }

    public void fireToggleSelectionModeEventListener(DatamapEvent event) {

        // Class and listener alternate in the array, hence the step of 2; calls follow
        // registration order.
        Object[] listenerArray = listeners.getListenerList();
        for (int i = 0; i < listenerArray.length; i += 2) {
            if (listenerArray[i] == DatamapEventListener.class) {
                DatamapEventListener l
                        = (DatamapEventListener) listenerArray[i + 1];
                l.onToggleSelectionMode(event);
            }
        }
    }
}
