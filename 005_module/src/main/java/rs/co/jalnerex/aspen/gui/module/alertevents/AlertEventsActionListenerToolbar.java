package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each click opens a new, independent alerts window; existing ones are left as they are.
 */
public class AlertEventsActionListenerToolbar implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        AlertEventsTopComponent alertEventsDuplicateTopComponent = new AlertEventsTopComponent();
        alertEventsDuplicateTopComponent.open();
        alertEventsDuplicateTopComponent.requestActive();
    }
}
