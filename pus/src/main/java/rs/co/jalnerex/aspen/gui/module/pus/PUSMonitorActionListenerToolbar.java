/*
 * Registers a NetBeans action that shows the PUS monitor window from the Window menu and the File
 * toolbar. Each click looks the window up by ID, builds one only when the lookup fails, then opens
 * and activates it.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.windows.WindowManager;

@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.pus.PUSMonitorActionListenerToolbar")
@ActionRegistration(displayName = "#CTL_PUSMonitorAction", iconBase = "rs/co/jalnerex/aspen/gui/module/pus/chart_organisation.png")
@ActionReferences({
    // Both entries sit at position 120 within their own menu or toolbar.
    @ActionReference(path = "Menu/Window", position = 120),
    @ActionReference(path = "Toolbars/File", position = 120)
})
public class PUSMonitorActionListenerToolbar implements ActionListener
 {
  @Override
  public void actionPerformed(ActionEvent e) {
      // Reuses the registered instance so repeated clicks open no duplicate.
      PUSMonitorTopComponent PUSMonitor = (PUSMonitorTopComponent) WindowManager.getDefault().findTopComponent("PUSMonitorTopComponent");
      // findTopComponent returns null when no window with that ID exists yet.
      if (PUSMonitor == null)
    	  PUSMonitor = new PUSMonitorTopComponent();
    	  // Runs without the if, so a found window is also reopened and focused.
    	  PUSMonitor.open();
    	  PUSMonitor.requestActive();
  }
}
