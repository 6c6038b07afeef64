/*
 * A NetBeans editor window for the JSON parser rules kept by the ApiService, shown in a
 * syntax-highlighted text area with code folding. Rules come in from getJsonParserRules when the
 * window opens and on Reset. They go out through updateJsonParserRules on Save and on Import,
 * where Import sends the chosen file's text straight to the service without changing the editor.
 * Validate and Beautify work only on the local text through one shared, strictly configured
 * ObjectMapper, and Export writes the text to a file. Failures go to Exceptions.printStackTrace,
 * and only Validate builds its own dialog.
 */
package rs.co.jalnerex.aspen.gui.module.jsoneditor;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.JsonTransformPattern;

/**
 * Registers the window in the editor mode, closed at startup and opened from the Window menu. With
 * PERSISTENCE_ONLY_OPENED it is restored only if it was open at shutdown, and autostore false
 * leaves the saved state to writeProperties and readProperties.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.jsoneditor//JsonParserEditor//EN", autostore = false)
@TopComponent.Description(
        preferredID = "JsonParserEditorTopComponent",
        iconBase = "json-rule.png",
        persistenceType = TopComponent.PERSISTENCE_ONLY_OPENED
)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.jsoneditor.JsonParserEditorTopComponent")
@ActionReference(path = "Menu/Window", position = 310)
@TopComponent.OpenActionRegistration(displayName = "#CTL_JsonParserEditorAction", preferredID = "JsonParserEditorTopComponent")
public final class JsonParserEditorTopComponent extends TopComponent {

    private static final Logger LOGGER = Logger.getLogger(JsonParserEditorTopComponent.class.getName());

    /**
     * Looked up once when the window is built. Every service handler below calls it directly, so a
     * provider must be registered in the default Lookup before the window is used.
     */
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);

    /**
     * Strict parsing for Validate and Beautify: FAIL_ON_TRAILING_TOKENS makes text such as {"a":1}
     * {"b":2} fail rather than reading only the first value, and FAIL_ON_READING_DUP_TREE_KEY
     * makes readTree reject {"a":1,"a":2} instead of keeping the last "a".
     */
    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_TRAILING_TOKENS, true)
            .configure(DeserializationFeature.FAIL_ON_READING_DUP_TREE_KEY, true);

    /**
     * Built once in the constructor and placed inside cp, so the generated form code never touches
     * it.
     */
    private final RSyntaxTextArea taScriptText;
    private JButton bBeautify;
    private JButton bExport;
    private JButton bImport;
    private JButton bReset;
    private JButton bSave;
    private JButton bValidate;
    private JPanel cp;

    public JsonParserEditorTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(JsonParserEditorTopComponent.class, "CTL_JsonParserEditorTopComponent"));
        setToolTipText(NbBundle.getMessage(JsonParserEditorTopComponent.class, "HINT_JsonParserEditorTopComponent"));

        // Twenty rows by sixty columns is only the preferred size; the scroll pane and layout let
        // the area grow with the window.
        taScriptText = new RSyntaxTextArea(20, 60);
        taScriptText.setTabSize(4);
        taScriptText.setCodeFoldingEnabled(true);

        taScriptText.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_JSON);
        RTextScrollPane sp = new RTextScrollPane(taScriptText);
        // cp is created by initComponents, so this must run after it. Under cp's BorderLayout,
        // adding without a constraint puts the scroll pane in the center, where it fills the
        // panel.
        cp.add(sp);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cp = new JPanel();
        bSave = new JButton();
        bReset = new JButton();
        bExport = new JButton();
        bImport = new JButton();
        bValidate = new JButton();
        bBeautify = new JButton();

        cp.setLayout(new BorderLayout());

        org.openide.awt.Mnemonics.setLocalizedText(bSave, org.openide.util.NbBundle.getMessage(JsonParserEditorTopComponent.class, "JsonParserEditorTopComponent.bSave.text")); // NOI18N
        bSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bSaveActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bReset, org.openide.util.NbBundle.getMessage(JsonParserEditorTopComponent.class, "JsonParserEditorTopComponent.bReset.text")); // NOI18N
        bReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bResetActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bExport, org.openide.util.NbBundle.getMessage(JsonParserEditorTopComponent.class, "JsonParserEditorTopComponent.bExport.text")); // NOI18N
        bExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bExportActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bImport, org.openide.util.NbBundle.getMessage(JsonParserEditorTopComponent.class, "JsonParserEditorTopComponent.bImport.text")); // NOI18N
        bImport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bImportActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bValidate, org.openide.util.NbBundle.getMessage(JsonParserEditorTopComponent.class, "JsonParserEditorTopComponent.bValidate.text")); // NOI18N
        bValidate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bValidateActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bBeautify, org.openide.util.NbBundle.getMessage(JsonParserEditorTopComponent.class, "JsonParserEditorTopComponent.bBeautify.text")); // NOI18N
        bBeautify.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bBeautifyActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The buttons sit in one row under cp: Export, Import, Validate and Beautify on the left,
        // then a gap that prefers 517 pixels but can stretch, which pushes Save and Reset to the
        // right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(cp, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(bExport)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bImport)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bValidate)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bBeautify)
                        .addPreferredGap(ComponentPlacement.RELATED, 517, Short.MAX_VALUE)
                        .addComponent(bSave)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bReset)))
                .addContainerGap())
        );
        // cp takes all spare height above the button row, preferring 691 pixels, and the buttons
        // share a baseline so their labels line up.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(cp, GroupLayout.DEFAULT_SIZE, 691, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(bSave)
                    .addComponent(bReset)
                    .addComponent(bExport)
                    .addComponent(bImport)
                    .addComponent(bValidate)
                    .addComponent(bBeautify))
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Does nothing when the editor is empty. The filter's extension is appended unless the chosen
     * name has it, so choosing "rules" writes "rules." plus that extension. An existing file is overwritten
     * without asking, and the text is encoded with the platform default charset.
     */
    private void bExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bExportActionPerformed
        if (!taScriptText.getText().isEmpty()) {
            JFileChooser saveFileDialog = new JFileChooser();
            saveFileDialog.setFileFilter(new JsonFileFilter());
            saveFileDialog.setAcceptAllFileFilterUsed(false);
            int result = saveFileDialog.showSaveDialog(WindowManager.getDefault().getMainWindow());
            if (result == JFileChooser.APPROVE_OPTION) {
                String file = saveFileDialog.getSelectedFile().getPath();
                // The dot is added here to the filter's extension, and the resulting suffix is
                // what the chosen path is checked against.
                String extension = "." + JsonFileFilter.getExtension();
                // endsWith is case-sensitive, so a name whose suffix differs from the extension
                // only in letter case gets the extension added again.
                try (OutputStream st = new FileOutputStream(file.endsWith(extension) ? file : file + extension)) {
                    st.write(taScriptText.getText().getBytes());
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }//GEN-LAST:event_bExportActionPerformed

    /**
     * Reads the chosen file with the platform default charset and sends its text to the service as
     * the new rules, with no JSON check first. The editor keeps showing its old text until Reset
     * or reopening loads the stored rules.
     */
    private void bImportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bImportActionPerformed
        JFileChooser openFileDialog = new JFileChooser();
        openFileDialog.setFileFilter(new JsonFileFilter());
        openFileDialog.setAcceptAllFileFilterUsed(false);
        int result = openFileDialog.showOpenDialog(WindowManager.getDefault().getMainWindow());
        if (result == JFileChooser.APPROVE_OPTION) {
            try (BufferedReader reader = new BufferedReader(new FileReader(openFileDialog.getSelectedFile()))) {
                StringBuilder sb = new StringBuilder();
                String text;
                while ((text = reader.readLine()) != null) {
                    // readLine drops each line break, so every line is rejoined with "\n": a file
                    // holding "a\r\nb" is sent as "a\nb\n", always ending with a newline, and an
                    // empty file sends an empty string.
                    sb.append(text).append("\n");
                }
                apiService.updateJsonParserRules(sb.toString());
            } catch (IOException | ApiServiceException_Exception ex) {
                Exceptions.printStackTrace(ex);
            }

        }
    }//GEN-LAST:event_bImportActionPerformed

    /**
     * readTree parses the whole text, and Jackson's parse errors are IOException subclasses. A
     * syntax error, trailing content or a repeated key therefore all land in the catch and produce
     * the error dialog.
     */
    private void bValidateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bValidateActionPerformed
        NotifyDescriptor nd;
        try {
            mapper.readTree(taScriptText.getText());
            nd = new NotifyDescriptor.Message(NbBundle.getMessage(JsonParserEditorTopComponent.class, "JsonParserEditorTopComponent.validation.valid_message"), NotifyDescriptor.INFORMATION_MESSAGE);
        } catch (IOException ex) {
            // The bundle text is used as a format string, so it needs a specifier such as %s for
            // the parser message to appear.
            nd = new NotifyDescriptor.Message(String.format(NbBundle.getMessage(JsonParserEditorTopComponent.class, "JsonParserEditorTopComponent.validation.invalid_message"), ex.getMessage()), NotifyDescriptor.ERROR_MESSAGE);
            Exceptions.printStackTrace(ex);
        }
        // Exactly one dialog is shown, carrying either the information or the error message.
        DialogDisplayer.getDefault().notify(nd);
    }//GEN-LAST:event_bValidateActionPerformed

    private void bBeautifyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bBeautifyActionPerformed
        try {
            // Reading into Object gives nested maps, lists and plain values, which the pretty
            // printer writes back indented. Key order is kept, but numbers are rewritten: 1.10
            // becomes 1.1, because decimals are read as Double.
            Object json = mapper.readValue(taScriptText.getText(), Object.class);
            final String preatyJson = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(json);
            taScriptText.setText(preatyJson);
            // Moves the caret back to the start so the view shows the top of the replaced text.
            taScriptText.setCaretPosition(0);
        } catch (IOException ex) {
            // On a parse error the text is left unchanged and the error is only logged.
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bBeautifyActionPerformed

    /**
     * Discards unsaved edits and reloads the stored rules, the same load that componentOpened
     * performs.
     */
    private void bResetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bResetActionPerformed

        try {
            JsonTransformPattern jsonParserRules = apiService.getJsonParserRules();
            taScriptText.setText(jsonParserRules.getJson());
            taScriptText.setCaretPosition(0);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bResetActionPerformed

    /**
     * Sends the text exactly as typed, without running Validate first. A service failure is only
     * logged, and the editor keeps the text.
     */
    private void bSaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bSaveActionPerformed

        try {
            apiService.updateJsonParserRules(taScriptText.getText());
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bSaveActionPerformed

    /**
     * Runs on every open, so reopening the window replaces whatever was in the editor with the
     * stored rules.
     */
    @Override
    public void componentOpened() {
        try {
            JsonTransformPattern jsonParserRules = apiService.getJsonParserRules();
            taScriptText.setText(jsonParserRules.getJson());
            taScriptText.setCaretPosition(0);
        } catch (ApiServiceException_Exception e) {
            Exceptions.printStackTrace(e);
        }

    }

    /**
     * Nothing is saved or cleared on close; the next open reloads from the service anyway.
     */
    @Override
    public void componentClosed() {
    }

    /**
     * Called by the platform for the ConvertAsProperties registration. Only a version marker is
     * written, with no editor content.
     */
    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");
    }

    /**
     * The version is read but not used, so nothing is restored from the saved properties.
     */
    void readProperties(Properties p) {
        p.getProperty("version");
    }
}
