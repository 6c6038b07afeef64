/*
 * Hosts a JavaScript editor with its own token colors, a search field and a read-only area that
 * reports whether the current script evaluates. The editor and the search field start locked, and
 * one popup-menu item unlocks or relocks both together. After the editor is set up, every caret
 * move runs validateScriptSyntax on the whole text. That method runs the script in a new Nashorn
 * engine preloaded with bindings to the eval package's classes and objects. The outcome is written
 * to the validation area and stored in scriptValid, which isScriptValid returns.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;
import java.util.regex.PatternSyntaxException;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.fife.ui.rsyntaxtextarea.SyntaxScheme;
import org.fife.ui.rsyntaxtextarea.Token;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.fife.ui.rtextarea.SearchContext;
import org.fife.ui.rtextarea.SearchEngine;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventDetailsTopComponent;
import rs.co.jalnerex.aspen.gui.module.alertevents.eval.AlertEventTest;
import rs.co.jalnerex.aspen.gui.module.alertevents.eval.AlertEventsTest;
import rs.co.jalnerex.aspen.gui.module.alertevents.eval.ClusteringServiceTest;
import rs.co.jalnerex.aspen.gui.module.alertevents.eval.CorrelationContextTest;
import rs.co.jalnerex.aspen.gui.module.alertevents.eval.CounterManagerTest;
import rs.co.jalnerex.aspen.gui.module.alertevents.eval.CountryTest;
import rs.co.jalnerex.aspen.gui.module.alertevents.eval.DataMapManagerTest;
import rs.co.jalnerex.aspen.gui.module.alertevents.eval.DataMapperTest;
import rs.co.jalnerex.aspen.gui.module.alertevents.eval.NotificationManagerTest;
import rs.co.jalnerex.aspen.gui.module.alertevents.eval.RawLogTest;
import rs.co.jalnerex.aspen.gui.module.alertevents.eval.ScriptUtilsTest;
import rs.co.jalnerex.aspen.gui.module.alertevents.eval.VirusTotalTest;

public class SimpleCorrelatorScriptEditorPanel extends javax.swing.JPanel {

    /**
     * Built in the constructor rather than in the generated code, and placed inside cp through an
     * RTextScrollPane.
     */
    private final RSyntaxTextArea taScriptText;
    /**
     * Holds the result of the most recent validateScriptSyntax call and stays false until the
     * first call.
     */
    private boolean scriptValid;

    /**
     * Creates new form SimpleCorrelatorScriptEditorPanel
     */
    public SimpleCorrelatorScriptEditorPanel() {
        // Must come first, because the lines below use cp and tfSearch, which initComponents
        // creates.
        initComponents();

        // The editor starts with 20 rows and 60 columns.
        taScriptText = new RSyntaxTextArea(20, 60);
        taScriptText.setTabSize(4);
        taScriptText.setCodeFoldingEnabled(true);

        SyntaxScheme scheme = taScriptText.getSyntaxScheme();
        scheme.getStyle(Token.LITERAL_NUMBER_DECIMAL_INT).foreground = new Color(153, 0, 0);
        scheme.getStyle(Token.RESERVED_WORD).foreground = new Color(68, 85, 136);
        scheme.getStyle(Token.RESERVED_WORD_2).foreground = new Color(0, 128, 128);
        scheme.getStyle(Token.VARIABLE).foreground = new Color(153, 0, 115);
        scheme.getStyle(Token.COMMENT_EOL).foreground = new Color(00, 128, 00);
        scheme.getStyle(Token.SEPARATOR).foreground = Color.DARK_GRAY;
        taScriptText.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_JAVASCRIPT);
        // The separators get a bold version of the font they currently use, so only the weight
        // changes.
        Font f = taScriptText.getFontForTokenType(Token.SEPARATOR);
        f = f.deriveFont(Font.BOLD);
        scheme.getStyle(Token.SEPARATOR).font = f;
        
        // Starts read-only: the editor is disabled and the search field cannot be edited until the
        // popup item toggles them.
        taScriptText.setEnabled(false);
        tfSearch.setEditable(false);

        // Adds the toggle to the editor's existing context menu instead of building a new one.
        JPopupMenu taScriptPopupMenu = taScriptText.getPopupMenu();
        JMenuItem toggleEditMode = new JMenuItem(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.CodeEditor.menuToggleEditMode"));
        taScriptPopupMenu.add(toggleEditMode);
        toggleEditMode.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Flips both widgets together, so the search field is editable exactly when the
                // editor is enabled.
                if (taScriptText.isEnabled()) {
                    tfSearch.setEditable(false);
                    taScriptText.setEnabled(false);
                } else {
                    tfSearch.setEditable(true);
                    taScriptText.setEnabled(true);
                }
            }
        });

        // Set before the caret listener is added below, so neither this text nor the caret reset
        // that follows triggers a validation.
        taScriptText.setText(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.description"));

        // cp uses a BorderLayout, so adding the scroll pane without a constraint puts it in the
        // center, where it fills cp.
        RTextScrollPane sp = new RTextScrollPane(taScriptText);
        cp.add(sp);
        taScriptText.setCaretPosition(0);
        // Fires on any caret move, including clicks and arrow keys that change no text, and each
        // time the whole script is evaluated again.
        taScriptText.addCaretListener(caretEvent -> {
            validateScriptSyntax(taScriptText.getText());
        });
    }

    /**
     * Runs the script rather than only parsing it, so a runtime error thrown as a ScriptException
     * also marks it invalid. A new manager and engine are made on each call, so no globals from an
     * earlier run carry over.
     */
    public void validateScriptSyntax(String script) {
        boolean valid = false;
        String errorMessage = "";
        ScriptEngineManager sem = new ScriptEngineManager();
        // getEngineByName returns null if no engine named nashorn is registered. Only
        // ScriptException is caught below, so any other exception passes through after the finally
        // block has marked the script invalid with an empty message.
        ScriptEngine engine = sem.getEngineByName("nashorn");

        try {
            // Java.type exposes each class to scripts under the name on the left. These bindings
            // must exist before the user script is evaluated, because the script uses them as
            // globals.
            engine.eval(String.format("var DataMapper = Java.type(\"%s\")", DataMapperTest.class.getName()));
            engine.eval(String.format("var RawLog = Java.type(\"%s\")", RawLogTest.class.getName()));
            engine.eval(String.format("var SecurityEvent = Java.type(\"%s\")", AlertEventTest.class.getName()));
            engine.eval(String.format("var ScriptUtils = Java.type(\"%s\")", ScriptUtilsTest.class.getName()));
            engine.eval(String.format("var VirusTotal = Java.type(\"%s\")", VirusTotalTest.class.getName()));
            // getName on a nested class gives its binary name with a '$' separator, which
            // Java.type accepts.
            engine.eval(String.format("var API = Java.type(\"%s\")", VirusTotalTest.API.class.getName()));
            engine.eval("var System = Java.type(\"java.lang.System\");");

            // engine.put binds into engine scope, so scripts can use these as plain global names,
            // such as SLIDING for a sliding-window mode or ASC for true.
            engine.put("SLIDING", CorrelationContextTest.Mode.SLIDING_WINDOW);
            engine.put("FIXED", CorrelationContextTest.Mode.FIXED_WINDOW);
            engine.put("ASC", Boolean.TRUE);
            engine.put("DESC", Boolean.FALSE);
            engine.put("DataMap", new DataMapManagerTest());
            engine.put("log", Logger.getLogger(AlertEventDetailsTopComponent.class.getName()));
            engine.put("Notification", new NotificationManagerTest(new ClusteringServiceTest()));
            engine.put("Country", new CountryTest());
            engine.put("SecurityEvents", new AlertEventsTest());
            engine.put("Counter", new CounterManagerTest());

            // The user script runs last, after all the bindings are in place.
            engine.eval(script);

            // Reached only when eval returned without throwing.
            valid = true;

        } catch (ScriptException ex) {
            valid = false;
            errorMessage = ex.getLocalizedMessage();
        } finally {
            // Runs on both outcomes. The validation area is disabled in initComponents, so the
            // disabled text color is what actually shows, which is why both colors are set.
            if (valid) {
                taScriptValidationText.setForeground(Color.black);
                taScriptValidationText.setDisabledTextColor(Color.BLACK);
                taScriptValidationText.setText(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.scriptValidator.valid.message"));
            } else {
               taScriptValidationText.setDisabledTextColor(Color.red);
               taScriptValidationText.setForeground(Color.red);
               taScriptValidationText.setText(errorMessage);
            }
            scriptValid = valid;
        }
    }

    public RSyntaxTextArea getTaScriptText() {
        return taScriptText;
    }

    /**
     * Reflects the last validation, which may lag behind the text if it changed without a caret
     * move.
     */
    public boolean isScriptValid() {
        return scriptValid;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        tfSearch = new javax.swing.JTextField();
        cp = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        taScriptValidationText = new javax.swing.JTextArea();

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(SimpleCorrelatorScriptEditorPanel.class, "SimpleCorrelatorScriptEditorPanel.jLabel1.text")); // NOI18N

        tfSearch.setText(org.openide.util.NbBundle.getMessage(SimpleCorrelatorScriptEditorPanel.class, "SimpleCorrelatorScriptEditorPanel.tfSearch.text")); // NOI18N
        tfSearch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfSearchActionPerformed(evt);
            }
        });

        cp.setLayout(new java.awt.BorderLayout());

        taScriptValidationText.setColumns(20);
        taScriptValidationText.setRows(5);
        // The area is disabled so the user cannot edit it, and disabledTextColor decides how its
        // text looks.
        taScriptValidationText.setDisabledTextColor(new java.awt.Color(51, 51, 51));
        taScriptValidationText.setEnabled(false);
        jScrollPane1.setViewportView(taScriptValidationText);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 865, Short.MAX_VALUE)
                    .addComponent(cp, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(tfSearch)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(tfSearch, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cp, javax.swing.GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs when Enter is pressed in the field. It searches forward from the caret,
     * case-insensitively, and marks every match, so pressing Enter again moves on to the next
     * match.
     */
    private void tfSearchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfSearchActionPerformed
        // An empty field moves the caret back to the start, so the next search begins at the top.
        if (tfSearch.getText().isEmpty()) {
            taScriptText.setCaretPosition(0);
        }
        SearchContext context = new SearchContext();
        context.setSearchFor(tfSearch.getText());
        context.setMatchCase(false);
        context.setRegularExpression(true);
        context.setSearchForward(true);
        context.setWholeWord(false);
        context.setMarkAll(true);

        try {
            SearchEngine.find(taScriptText, context);
        } catch (PatternSyntaxException ex) {
            context.setRegularExpression(false);
            SearchEngine.find(taScriptText, context);
        }

    }//GEN-LAST:event_tfSearchActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel cp;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea taScriptValidationText;
    private javax.swing.JTextField tfSearch;
    // End of variables declaration//GEN-END:variables
}
