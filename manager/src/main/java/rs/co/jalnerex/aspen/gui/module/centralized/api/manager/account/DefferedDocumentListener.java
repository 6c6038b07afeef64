package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account;

import java.awt.event.ActionListener;

import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Runs the listener on the event thread once the document has not changed for the given delay:
 * every change restarts a Swing timer, so typing "abc" quickly gives one call. With repeats it
 * goes on firing at that delay until stop(); start() and stop() are tied to the field's focus by
 * the callers.
 */
public class DefferedDocumentListener implements DocumentListener {

    private final Timer timer;

    public DefferedDocumentListener(int delay, ActionListener listener, boolean repeats) {
        timer = new Timer(delay, listener);
        timer.setRepeats(repeats);
    }

    public void start() {
        timer.start();
    }

    public void stop() {
        timer.stop();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        timer.restart();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        timer.restart();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        timer.restart();
    }
}
