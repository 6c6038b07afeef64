/*
 * Registers a menu and toolbar action that builds an alert events window when invoked, docks it
 * with open() and then gives it focus with requestActive().
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;

/**
 * Each click opens a new, independent alerts window; existing ones are left as they are.
 */
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsActionListenerToolbar")
@ActionRegistration(iconBase = "alert_16.png", displayName = "#CTL_AlertEventsActionListenerToolbar")
@ActionReferences({
    // Position 100 sets this entry's place in both the Window menu and the File toolbar; the
    // analysis action uses 110, so it comes after this one.
    @ActionReference(path = "Menu/Window", position = 100),
    @ActionReference(path = "Toolbars/File", position = 100)
})
public class AlertEventsActionListenerToolbar implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        AlertEventsTopComponent alertEventsTopComponent = new AlertEventsTopComponent();
        alertEventsTopComponent.open();
        alertEventsTopComponent.requestActive();
    }
}
