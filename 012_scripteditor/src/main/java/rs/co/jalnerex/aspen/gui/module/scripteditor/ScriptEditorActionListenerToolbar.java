package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.windows.WindowManager;

/**
 * Reuses the window registered as "ScriptEditorTopComponent" when it exists, otherwise creates
 * one. Either way it is opened and focused.
 */
public class ScriptEditorActionListenerToolbar implements ActionListener {

  @Override
  public void actionPerformed(ActionEvent e) {
    ScriptEditorTopComponent scriptEditor = (ScriptEditorTopComponent) WindowManager.getDefault().findTopComponent("ScriptEditorTopComponent");
    
    
    if (scriptEditor == null) {
      scriptEditor = new ScriptEditorTopComponent();
    }
    scriptEditor.open();
    scriptEditor.requestActive();
  }
}
