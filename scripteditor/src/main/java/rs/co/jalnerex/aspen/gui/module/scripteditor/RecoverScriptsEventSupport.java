/*
 * Keeps a list of RecoverScriptsEventListener objects and passes each event to all of them on the
 * calling thread. One fire method calls onRecoverScripts and the other calls onUpdateTable. Both
 * fire methods take the event as given.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import javax.swing.event.EventListenerList;

public class RecoverScriptsEventSupport {

    private final EventListenerList listeners = new EventListenerList();

    public void addRecoverScriptsEventListener(RecoverScriptsEventListener listener) {
        // Removing first means a listener added twice is held and notified once.
        removeRecoverScriptsEventListener(listener);
        listeners.add(RecoverScriptsEventListener.class, listener);
    }

    public void removeRecoverScriptsEventListener(RecoverScriptsEventListener listener) {
        listeners.remove(RecoverScriptsEventListener.class, listener);
    }

    public void fireRecoverScriptsActionEventListener(RecoverScriptsEvent event) {
        // getListeners returns a new array, so a listener that removes itself during the loop does
        // not disturb the iteration.
        for (RecoverScriptsEventListener l : listeners.getListeners(RecoverScriptsEventListener.class)) {
            l.onRecoverScripts(event);
        }
    }

    public void fireUpdateTableActionEventListener(RecoverScriptsEvent event) {
        for (RecoverScriptsEventListener l : listeners.getListeners(RecoverScriptsEventListener.class)) {
            l.onUpdateTable(event);
        }
    }
}
