/*
 * Shows a script in a read-only, syntax-highlighted text area with code folding inside a scrolling
 * pane, highlighted as JavaScript by default. setScript replaces the text, and
 * setSyntaxEditingStyle switches the highlighting.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rtextarea.RTextScrollPane;

/**
 * The local text of the selected script update, highlighted and read-only.
 */
public class CurrentScriptPanel extends JPanel {

    private final RSyntaxTextArea taScript = new RSyntaxTextArea(20, 60);

    public CurrentScriptPanel() {
        super(new BorderLayout());
        taScript.setEditable(false);
        taScript.setCodeFoldingEnabled(true);
        taScript.setSyntaxEditingStyle("text/javascript");
        add(new RTextScrollPane(taScript), BorderLayout.CENTER);
    }

    public void setScript(String script) {
        taScript.setText(script);
        // The caret goes back to the start so the view shows the top of the new script rather than
        // wherever the caret was left.
        taScript.setCaretPosition(0);
    }

    public void setSyntaxEditingStyle(String style) {
        taScript.setSyntaxEditingStyle(style);
    }
}
