package rs.co.jalnerex.aspen.gui.module.pus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.windows.WindowManager;

public class PUSMonitorActionListenerToolbar implements ActionListener
 {
  @Override
  public void actionPerformed(ActionEvent e) {
      // Reuses the registered instance so repeated clicks open no duplicate.
      PUSMonitorTopComponent PUSMonitor = (PUSMonitorTopComponent) WindowManager.getDefault().findTopComponent("PUSMonitorTopComponent");
      if (PUSMonitor == null)
    	  PUSMonitor = new PUSMonitorTopComponent();
    	  // Runs without the if, so a found window is also reopened and focused.
    	  PUSMonitor.open();
    	  PUSMonitor.requestActive();
  }
}
