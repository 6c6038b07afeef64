/*
 * A NetBeans Platform action, listed in the Window menu and the File toolbar, that shows the
 * script editor window through the window system's singleton manager.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.windows.WindowManager;

/**
 * Reuses the window registered as "ScriptEditorTopComponent" when it exists, otherwise creates
 * one. Either way it is opened and focused.
 */
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.scripteditor.ScriptEditorActionListenerToolbar")
@ActionRegistration(displayName = "#CTL_ScriptEditorAction", iconBase = "rs/co/jalnerex/aspen/gui/module/scripteditor/script_edit.png")
@ActionReferences({
    // Positions order this entry among the other items registered on the same menu or toolbar
    // path.
    @ActionReference(path = "Menu/Window", position = 1300),
    @ActionReference(path = "Toolbars/File", position = 130)
})
public class ScriptEditorActionListenerToolbar implements ActionListener {

  @Override
  public void actionPerformed(ActionEvent e) {
    // The lookup string must match the ID the editor window is registered under, or a fresh window
    // is created on every click.
    ScriptEditorTopComponent scriptEditor = (ScriptEditorTopComponent) WindowManager.getDefault().findTopComponent("ScriptEditorTopComponent");
    
    
    if (scriptEditor == null) {
      scriptEditor = new ScriptEditorTopComponent();
    }
    // Opening must come before activation, because only an opened window can be made the active
    // one.
    scriptEditor.open();
    scriptEditor.requestActive();
  }
}
