/*
 * Keeps ScriptUpdatedEventListener instances in a Swing EventListenerList and hands each event to
 * all of them on the calling thread. fireScriptUpdatedEventListener calls onScriptUpdated on each
 * listener, and fireRecoverBeforeScriptUpdatedEventListener calls beforeScriptUpdated. Both go in
 * the order that getListeners returns.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import javax.swing.event.EventListenerList;

public class ScriptUpdatedListenerSupport {

    private final EventListenerList listeners = new EventListenerList();

    public void addScriptUpdatedEventListener(ScriptUpdatedEventListener listener) {
        // Removing first means a listener added twice is held and notified once.
        removeScriptUpdatedEventListener(listener);
        listeners.add(ScriptUpdatedEventListener.class, listener);
    }

    public void removeScriptUpdatedEventListener(ScriptUpdatedEventListener listener) {
        listeners.remove(ScriptUpdatedEventListener.class, listener);
    }

    public void fireScriptUpdatedEventListener(ScriptUpdatedEvent event) {
        for (ScriptUpdatedEventListener l : listeners.getListeners(ScriptUpdatedEventListener.class)) {
            l.onScriptUpdated(event);
        }
    }

    public void fireRecoverBeforeScriptUpdatedEventListener(ScriptUpdatedEvent event) {
        for (ScriptUpdatedEventListener l : listeners.getListeners(ScriptUpdatedEventListener.class)) {
            l.beforeScriptUpdated(event);
        }
    }
}
