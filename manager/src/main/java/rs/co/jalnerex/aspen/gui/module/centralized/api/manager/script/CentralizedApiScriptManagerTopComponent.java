/*
 * Shows the central API's scripts in a table filtered by type, beside a syntax-highlighting
 * editor, and turns each menu or button action into an ApiService call. Create, rename and save go
 * through applied, and delete sets the lookup itself. Both publish a ScriptModelChanged notice and
 * start reload, whose Updater fetches every script off the event thread and rebuilds the table in
 * done(). Reselection after a reload is steered by shared state: selectedRow, a script name handed
 * to the Updater, and the onSave flag with caretPosition, which put the caret back after a save.
 * Search works on the open editor text, or over allScripts from the last reload, whose hits open
 * in a SearchResultsTopComponent.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.PatternSyntaxException;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingWorker;

import org.fife.ui.rsyntaxtextarea.AbstractTokenMakerFactory;
import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.TokenMakerFactory;
import org.fife.ui.rsyntaxtextarea.folding.FoldParserManager;
import org.fife.ui.rsyntaxtextarea.folding.JsonFoldParser;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.fife.ui.rtextarea.SearchContext;
import org.fife.ui.rtextarea.SearchEngine;
import org.jdesktop.swingx.JXBusyLabel;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.Mnemonics;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiErrorMessage;
import rs.co.jalnerex.aspen.api.service.ApiResponse;
import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.CreateScriptDTO;
import rs.co.jalnerex.aspen.api.service.ListScriptsResponse;
import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptModelChanged;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript.JavaScriptFileFilter;
import rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript.ScriptEditorTableRenderer;

/**
 * Window listing the central API's scripts by type, with the selected one in an editor: create,
 * edit and save, rename, delete, reorder and export them. The live-script twin of the saved-script
 * manager; the search results windows find it by its preferred ID.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script//CentralizedApiScriptManager//EN", autostore = false)
@TopComponent.Description(
        preferredID = "CentralizedApiScriptManagerTopComponent",
        iconBase = "script.png",
        persistenceType = TopComponent.PERSISTENCE_NEVER
)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script.CentralizedApiScriptManagerTopComponent")
@ActionReference(path = "Menu/Window", position = 1250)
@TopComponent.OpenActionRegistration(displayName = "#CTL_CentralizedApiScriptManagerAction", preferredID = "CentralizedApiScriptManagerTopComponent")
public final class CentralizedApiScriptManagerTopComponent extends TopComponent {

    private static final Logger LOGGER = Logger.getLogger(CentralizedApiScriptManagerTopComponent.class.getName());

    /**
     * The service is taken from the default lookup once, when the component is built, and every
     * fetch, create, update, rename and delete goes through it.
     */
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    /**
     * Holds the scripts of the last reload; the table shows only the rows this model exposes after
     * sortScriptsByName or sortScriptsByOrder has picked a type.
     */
    private final ScriptEditorTableModel tableModel = new ScriptEditorTableModel();
    /**
     * Backs this component's lookup; a change notice is published through it after each change.
     */
    private final InstanceContent ic = new InstanceContent();
    /**
     * Every script of the last successful reload, searched by "search in all scripts".
     */
    private Collection<Script> allScripts = new ArrayList<>();
    /**
     * Created in the constructor after initComponents, because it is added to cp, which
     * initComponents builds.
     */
    private final RSyntaxTextArea taScriptText;
    /**
     * Row to reselect after a reload.
     */
    private int selectedRow = 0;
    /**
     * Recorded caret while onSave is false; after a save the caret goes back to where it was.
     */
    private int caretPosition = 0;
    /**
     * True from the moment Save is pressed until the reselected row has loaded its text. While it
     * is set, the caret listener stops recording, so the caret jumps caused by the reload do not
     * overwrite caretPosition.
     */
    private boolean onSave = false;
    /**
     * The selected element is read as a String label, while selectedType maps the selected index
     * to a ScriptType; miNew also relies on element positions matching ScriptType ordinals.
     */
    private final ScriptTypeComboBoxModel scriptTypeModel = new ScriptTypeComboBoxModel();

    public CentralizedApiScriptManagerTopComponent() {
        // Logs the module's display name and version each time a window instance is built.
        LOGGER.info(String.format("%s version: %s",
                ModuleVersionUtils.getModuleDisplayName(ModuleVersionUtils.CodeName.APIMANAGER),
                ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.APIMANAGER)));
        // Must run first: it creates bSave, bExport, cp, tScripts, cbScriptType and tfSearch,
        // which the lines below and disableButtons use.
        initComponents();
        setName(NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "CTL_CentralizedApiScriptManagerAction"));
        setToolTipText(NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "HINT_CentralizedApiScriptManagerAction"));
        associateLookup(new AbstractLookup(ic));

        taScriptText = new RSyntaxTextArea(20, 60);
        // The fold parser and token maker are registered on shared, library-wide managers under
        // the "text/visscript" style. That style only takes effect when
        // cbScriptTypeActionPerformed picks a visualisation type; until then the editor uses
        // JavaScript highlighting.
        FoldParserManager.get().addFoldParserMapping("text/visscript", new JsonFoldParser());
        AbstractTokenMakerFactory atmf = (AbstractTokenMakerFactory) TokenMakerFactory.getDefaultInstance();
        atmf.putMapping("text/visscript", VisualizationTokenMaker.class.getName(), getClass().getClassLoader());
        taScriptText.setTabSize(4);
        taScriptText.setCodeFoldingEnabled(true);
        taScriptText.setSyntaxEditingStyle("text/javascript");
        cp.add(new RTextScrollPane(taScriptText));

        // Save and export stay off until a row is selected, because both act on selectedScript.
        disableButtons();
        // Records the caret on every move, except during a save. Example: with the caret at 120,
        // Save resets the text and moves the caret to 0 during the reload, but 120 is kept and
        // restored afterwards.
        taScriptText.getCaret().addChangeListener(e -> {
            if (!onSave) {
                caretPosition = taScriptText.getCaret().getDot();
            }
        });

        tScripts.setDefaultRenderer(Script.class, new ScriptEditorTableRenderer());
        tScripts.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        tScripts.setFillsViewportHeight(true);
        // getSelectedRow gives the lowest selected index, so with several rows selected the editor
        // shows the first one.
        tScripts.getSelectionModel().addListSelectionListener(e -> {
            if (tScripts.getSelectedRow() > -1) {
                selectedRow = tScripts.getSelectedRow();
                Script script = tableModel.getScriptByRow(selectedRow);
                if (script != null) {
                    setScriptText(script.getScript());
                    // Only a reselection that follows a save restores the caret. It is clamped to
                    // the new text length: a caret of 500 in a 300-character script lands at 300.
                    if (onSave) {
                        taScriptText.getCaret().setDot(Math.min(caretPosition, taScriptText.getDocument().getLength()));
                    }
                    taScriptText.requestFocus();
                    // Cleared here so later caret moves are recorded again; this listener is where
                    // a save's round trip ends.
                    onSave = false;
                    bSave.setEnabled(true);
                    bExport.setEnabled(true);
                }
            }
        });

        cbScriptType.setModel(scriptTypeModel);

        // Ctrl+F in the editor moves focus to the search field with its caret at the start, and
        // Enter there runs search().
        ActionListener findListener = (ActionEvent ae) -> {
            tfSearch.requestFocus();
            tfSearch.setCaretPosition(0);
        };
        taScriptText.registerKeyboardAction(findListener, "Find", KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK, false), JComponent.WHEN_FOCUSED);
        // Alt+F works wherever focus is inside this window, not only in the editor, and searches
        // every script.
        registerKeyboardAction((ActionEvent ae) -> searchInAllFiles(), "FindInAll",
                KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.ALT_DOWN_MASK, false), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    /**
     * Fetches every script off the event thread and rebuilds the table for the selected type in
     * done(). A new script, or a renamed one, is reselected by name.
     */
    public class Updater extends SwingWorker<ListScriptsResponse, Void> {

        /**
         * Null means no row is chosen by name, so the row kept in selectedRow is reselected
         * instead.
         */
        private String selectName;

        public Updater() {
        }

        public Updater(String selectName) {
            this.selectName = selectName;
        }

        @Override
        protected ListScriptsResponse doInBackground() throws Exception {
            // Runs off the event thread. An exception thrown here reaches done() as an
            // ExecutionException from get().
            return apiService.apiGetAllScripts();
        }

        @Override
        protected void done() {
            // done() runs on the event thread, so Swing components are safe to update here.
            try {
                ListScriptsResponse response = get();
                if (response.isSuccess()) {
                    // Kept in full for searchInAllFiles, whatever type is currently listed.
                    allScripts = response.getScripts();
                    tableModel.setData(new ArrayList<>(allScripts));
                    // The type filter and sort are applied before any row is selected, so row
                    // indexes refer to the order shown.
                    refreshTable(selectedType());
                    // The editor is cleared and the buttons disabled first; selecting a row below
                    // fills the editor and enables them again through the selection listener.
                    resetScriptText();
                    disableButtons();
                    if (selectName != null) {
                        // A name not found gives -1, and the check below then leaves nothing
                        // selected.
                        selectedRow = tableModel.getRowByScriptName(selectName);
                    }
                    if (tableModel.getRowCount() > 0 && selectedRow != -1) {
                        // Clamps a stale index to the last row. Example: selectedRow 5 with 3 rows
                        // listed selects row 2.
                        selectedRow = Math.min(selectedRow, tableModel.getRowCount() - 1);
                        tScripts.setRowSelectionInterval(selectedRow, selectedRow);
                    }
                } else {
                    showError(response.getErrorMessage());
                }
            } catch (InterruptedException | ExecutionException ex) {
                Exceptions.printStackTrace(ex);
            } finally {
                // In finally, so the busy indicator stops after success, a server error or an
                // exception.
                lLoading.setBusy(false);
            }
        }
    }

    private void reload(String selectName) {
        // The busy indicator starts before the worker so it shows for the whole fetch; done()
        // stops it.
        lLoading.setBusy(true);
        new Updater(selectName).execute();
    }

    /**
     * Logs the server's error and shows its message.
     */
    private void showError(ApiErrorMessage apiError) {
        LOGGER.log(Level.SEVERE, String.format("%s | %s", apiError.getErrorCode(), apiError.getMessage()));
        DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message(apiError.getMessage(), NotifyDescriptor.ERROR_MESSAGE));
    }

    /**
     * A successful change is published to this component's lookup and the list reloaded; a failed
     * one shows the server's message.
     */
    private boolean applied(ApiResponse response, String selectName) {
        if (response.isSuccess()) {
            // Replaces the lookup content with one new notice object, so listeners on this lookup
            // see a change after every successful edit.
            ic.set(Collections.singletonList(new ScriptModelChanged()), null);
            // The reload is asynchronous: this method returns before the table has been rebuilt.
            reload(selectName);
            return true;
        }
        showError(response.getErrorMessage());
        // The false result lets bSaveActionPerformed clear onSave when the server refuses the
        // save.
        return false;
    }

    private ScriptType selectedType() {
        // Maps the combo box's selected index to a ScriptType through the model.
        return scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex());
    }

    private Script selectedScript() {
        // With nothing selected the row is -1; callers check for a null result before acting.
        return tableModel.getScriptByRow(tScripts.getSelectedRow());
    }

    private void setScriptText(String text) {
        taScriptText.setText(text);
        // Each load starts the caret at 0. The selection listener moves it afterwards only when
        // returning from a save.
        taScriptText.setCaretPosition(0);
    }

    private void resetScriptText() {
        setScriptText("");
    }

    private void disableButtons() {
        bSave.setEnabled(false);
        bExport.setEnabled(false);
    }

    /**
     * Visualisation scripts are listed by name, the others in their order.
     */
    private void refreshTable(ScriptType type) {
        // Both visualisation types share this rule; any other type keeps its stored order, which
        // Move Up and Move Down change.
        if (type == ScriptType.VISUALISATION_CONFIGURATION || type == ScriptType.VISUALISATION_RULESET) {
            tableModel.sortScriptsByName(type);
        } else {
            tableModel.sortScriptsByOrder(type);
        }
    }

    /**
     * Lists the chosen type, clears the editor and switches the highlighting.
     */
    private void cbScriptTypeActionPerformed(ActionEvent evt) {
        ScriptType type = selectedType();
        refreshTable(type);
        // The editor is cleared because the previously shown script may not belong to the newly
        // listed type.
        resetScriptText();
        disableButtons();
        if (type == ScriptType.VISUALISATION_CONFIGURATION || type == ScriptType.VISUALISATION_RULESET) {
            taScriptText.setSyntaxEditingStyle("text/visscript");
        } else {
            taScriptText.setSyntaxEditingStyle("text/javascript");
        }
    }

    private void bSaveActionPerformed(ActionEvent evt) {
        Script script = selectedScript();
        if (script != null) {
            try {
                onSave = true;
                // Sends the whole editor text for the selected script's id. On success the reload
                // reselects by selectedRow, since no name is passed.
                if (!applied(apiService.apiUpdateScriptText(script.getId(), taScriptText.getText()), null)) {
                    // A failed save ends the save cycle here, because no reload will follow to
                    // clear onSave.
                    onSave = false;
                }
            } catch (ApiServiceException_Exception ex) {
                // An exception also skips the reload, so onSave is cleared here as well.
                onSave = false;
                Exceptions.printStackTrace(ex);
            }
        }
    }

    /**
     * Asks for name, type and description; the new script starts empty and is selected after the
     * reload.
     */
    private void miNewActionPerformed(ActionEvent evt) {
        AddNewScriptPanel panel = new AddNewScriptPanel();
        // Preselects the dialog's type from the label currently shown in the combo box.
        panel.setSelectedScriptType((String) scriptTypeModel.getSelectedItem());
        DialogDescriptor dd = new DialogDescriptor(panel, NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "AddNewScriptDialog.title"));
        if (DialogDisplayer.getDefault().notify(dd) == DialogDescriptor.OK_OPTION) {
            CreateScriptDTO dto = new CreateScriptDTO();
            dto.setName(panel.getScriptName());
            dto.setType(panel.getScriptType());
            dto.setDescription(panel.getScriptDesc());
            dto.setLanguage("javascript");
            // The script is created with JavaScript as its language and no text; text is added
            // later through Save.
            dto.setScriptText("");
            try {
                ApiResponse response = apiService.apiCreateScript(dto);
                // Switching the combo box before the reload makes refreshTable list the new
                // script's type, so getRowByScriptName can find it. This relies on the model's
                // elements lying in ScriptType ordinal order.
                if (response.isSuccess() && dto.getType() != selectedType()) {
                    cbScriptType.setSelectedItem(scriptTypeModel.getElementAt(dto.getType().ordinal()));
                    cbScriptType.repaint();
                }
                // The name is passed on so the new script is selected once the reload finishes.
                applied(response, dto.getName());
            } catch (ApiServiceException_Exception ex) {
                Exceptions.printStackTrace(ex);
            }
        }
    }

    private void miRenameActionPerformed(ActionEvent evt) {
        Script script = selectedScript();
        if (script != null) {
            // The dialog starts with the current name. A null result means the dialog was
            // cancelled, and nothing is sent.
            Object name = JOptionPane.showInputDialog(this,
                    NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "ScriptRename.message"),
                    NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "ScriptRename.title"),
                    JOptionPane.PLAIN_MESSAGE, null, null, script.getName());
            if (name != null) {
                try {
                    // The new name reselects the row after the reload, wherever the sort now
                    // places it.
                    applied(apiService.apiRenameScript(script.getId(), name.toString()), name.toString());
                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }

    /**
     * Deletes every selected script after one confirmation.
     */
    private void miDeleteActionPerformed(ActionEvent evt) {
        int[] rows = tScripts.getSelectedRows();
        if (rows.length > 0) {
            // The multiple-deletion message is formatted with the row count, for example 3 when
            // three rows are selected.
            String message = rows.length > 1
                    ? String.format(NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "DeleteScriptConfirmation.message.multipleDeletions"), rows.length)
                    : NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "DeleteScriptConfirmation.message");
            NotifyDescriptor d = new NotifyDescriptor.Confirmation(message,
                    NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "DeleteScriptConfirmation.title"), NotifyDescriptor.YES_NO_OPTION);
            if (DialogDisplayer.getDefault().notify(d) == NotifyDescriptor.YES_OPTION) {
                try {
                    for (int row : rows) {
                        // Each script is deleted in its own call. A failure stops the loop, and
                        // the scripts deleted before it stay deleted.
                        ApiResponse response = apiService.apiDeleteScript(tableModel.getScriptByRow(row).getId());
                        if (!response.isSuccess()) {
                            showError(response.getErrorMessage());
                            break;
                        }
                    }
                    // Reselects the row above the first deleted one, or row 0. Example: deleting
                    // rows 3 and 4 selects row 2, and deleting row 0 selects row 0.
                    selectedRow = Math.max(rows[0] - 1, 0);
                    // The notice and the reload also happen after a partial failure, so the table
                    // shows what the server now holds; an exception skips both.
                    ic.set(Collections.singletonList(new ScriptModelChanged()), null);
                    reload(null);
                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }

    private void miMoveUpActionPerformed(ActionEvent evt) {
        int row = tScripts.getSelectedRow();
        // The target row is computed here rather than by the model; with nothing selected the
        // model receives -1.
        move(tableModel.moveUp(row), row - 1);
    }

    private void miMoveDownActionPerformed(ActionEvent evt) {
        int row = tScripts.getSelectedRow();
        move(tableModel.moveDown(row), row + 1);
    }

    /**
     * Saves the two scripts whose order values the model swapped; the moved one stays selected.
     */
    private void move(List<Script> swapped, int row) {
        try {
            // Stops at the first failed update, but the reload below still shows the server's
            // current order.
            for (Script script : swapped) {
                ApiResponse response = apiService.apiUpdateScript(script);
                if (!response.isSuccess()) {
                    showError(response.getErrorMessage());
                    break;
                }
            }
            // An empty list means the model swapped nothing, so neither the selection nor the
            // table changes.
            if (!swapped.isEmpty()) {
                selectedRow = row;
                reload(null);
            }
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    private void miSortByNameActionPerformed(ActionEvent evt) {
        // Re-sorts only the local table. Nothing is sent to the server, and the next reload lists
        // the type by its usual rule again.
        tableModel.sortScriptsByName(selectedType());
    }

    /**
     * Writes the editor's text to a .js file.
     */
    private void bExportActionPerformed(ActionEvent evt) {
        Script script = selectedScript();
        if (script != null) {
            JFileChooser saveFileDialog = new JFileChooser();
            saveFileDialog.setFileFilter(new JavaScriptFileFilter());
            saveFileDialog.setAcceptAllFileFilterUsed(false);
            // Suggests the script's name with a .js suffix; the filter hides everything but that
            // file type.
            saveFileDialog.setSelectedFile(new File(script.getName() + ".js"));
            if (saveFileDialog.showSaveDialog(WindowManager.getDefault().getMainWindow()) == JFileChooser.APPROVE_OPTION) {
                try (OutputStream st = new FileOutputStream(saveFileDialog.getSelectedFile())) {
                    // Writes the editor text, including any unsaved edits, using the platform's
                    // default charset. Try-with-resources closes the stream even if the write
                    // fails.
                    st.write(taScriptText.getText().getBytes());
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }

    /**
     * Packs every script, one folder per type, into the chosen zip file.
     */
    private void bExportAllActionPerformed(ActionEvent evt) {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "ExportDialog.title"));
        if (fileChooser.showSaveDialog(WindowManager.getDefault().getMainWindow()) == JFileChooser.APPROVE_OPTION) {
            File target = fileChooser.getSelectedFile();
            // The check is case-sensitive. Example: "backup" becomes "backup.zip", and "a.ZIP"
            // becomes "a.ZIP.zip".
            if (!target.getName().endsWith(".zip")) {
                target = new File(target.getPath() + ".zip");
            }
            // Exports what the model holds from the last reload, not unsaved editor text.
            ScriptsZipUtils.zip(tableModel.getScriptsOfType(), target.getAbsolutePath());
        }
    }

    /**
     * Opens a script found by a search: selects its type (the translated label) and its row, then
     * marks the search in its text.
     */
    public void selectAndSearchScript(String type, String scriptName, String search) {
        // Labels are compared ignoring case. Selecting a different label fires
        // cbScriptTypeActionPerformed, which lists that type before the row lookup below.
        if (!scriptTypeModel.getSelectedItem().toString().equalsIgnoreCase(type)) {
            cbScriptType.setSelectedItem(type);
            cbScriptType.repaint();
        }
        int row = tableModel.getRowByScriptName(scriptName);
        // Skipping the reselect when the row is already selected keeps the editor text and caret
        // as they are.
        if (row != -1 && tScripts.getSelectedRow() != row) {
            tScripts.setRowSelectionInterval(row, row);
        }
        tfSearch.setText(search);
        // Plain-text search, because the string came from the substring search across all scripts,
        // where regex characters have no special meaning.
        search(false);
    }

    /**
     * Case-insensitive regex search forward from the caret, with every match marked.
     */
    private void search() {
        search(true);
    }

    /**
     * Case-insensitive search forward from the caret, as a regex or as plain text, with every
     * match marked.
     */
    private void search(boolean regex) {
        // An empty search moves the caret back to the start of the text.
        if (tfSearch.getText().isEmpty()) {
            taScriptText.setCaretPosition(0);
        }
        SearchContext context = new SearchContext();
        context.setSearchFor(tfSearch.getText());
        context.setMatchCase(false);
        context.setRegularExpression(regex);
        context.setSearchForward(true);
        context.setWholeWord(false);
        context.setMarkAll(true);
        try {
            // Searches from the caret towards the end, selects the next match and highlights all
            // matches.
            SearchEngine.find(taScriptText, context);
        } catch (PatternSyntaxException ex) {
            // A pattern that is not valid regex is retried as plain text; that call cannot raise
            // the exception again.
            search(false);
        }
    }

    /**
     * Case-insensitive substring search over the text of every script; the results open in a new
     * window in the bottom sliding side.
     */
    private void searchInAllFiles() {
        // The icon is loaded from the classpath root.
        Icon mag = new ImageIcon(getClass().getResource("/magnifier.png"));
        String searchTitle = NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "CentralizedApiManagerTopComponent.searchTitle");
        String input = (String) JOptionPane.showInputDialog(this, searchTitle, searchTitle, JOptionPane.PLAIN_MESSAGE, mag, null, null);
        // A cancelled dialog returns null and an empty entry searches nothing; both close without
        // opening a window.
        if (input != null && !input.isEmpty()) {
            List<Script> searchResults = new ArrayList<>();
            for (Script s : allScripts) {
                // Scripts with no text are skipped. Both sides are lowercased, so "Foo" finds
                // "fOO". The text comes from the last reload, not from the editor.
                if (s.getScript() != null && s.getScript().toLowerCase().contains(input.toLowerCase())) {
                    searchResults.add(s);
                }
            }
            Mode mode = WindowManager.getDefault().findMode("bottomSlidingSide");
            // Each search opens a new results window rather than reusing an earlier one.
            SearchResultsTopComponent tc = new SearchResultsTopComponent();
            tc.setSearchStringAndScripts(input, searchResults);
            mode.dockInto(tc);
            tc.open();
            tc.requestActive();
            // The title is formatted with the searched text and set after the window is opened.
            tc.setDisplayName(String.format(NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "SearchResultsTopComponent.title"), input));
        }
    }

    @Override
    public void componentOpened() {
        // Each time the window opens, the script list is fetched again.
        reload(null);
    }

    /**
     * Called by the settings framework named in the ConvertAsProperties annotation; only a version
     * is stored.
     */
    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");
    }

    void readProperties(Properties p) {
        // The stored version is read but not used.
        p.getProperty("version");
    }

    /**
     * Adds each item to the popup as it is made, so the call order in initComponents is the menu
     * order.
     */
    private JMenuItem menuItem(String key, ActionListener listener) {
        JMenuItem item = new JMenuItem();
        Mnemonics.setLocalizedText(item, NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, key));
        item.addActionListener(listener);
        pmOperations.add(item);
        return item;
    }

    private JButton button(String key, String icon, ActionListener listener) {
        JButton button = new JButton();
        if (icon != null) {
            // A leading slash resolves the icon from the classpath root; null means a text-only
            // button.
            button.setIcon(new ImageIcon(getClass().getResource(icon)));
        }
        Mnemonics.setLocalizedText(button, NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, key));
        button.addActionListener(listener);
        return button;
    }

    private void initComponents() {
        // Builds the left pane (type label, busy indicator, buttons, type combo box, table) and
        // the right pane (search field, editor container, save and export buttons), then splits
        // them.
        pmOperations = new JPopupMenu();
        menuItem("CentralizedApiScriptManagerTopComponent.miNew.text", this::miNewActionPerformed);
        menuItem("CentralizedApiScriptManagerTopComponent.miRename.text", this::miRenameActionPerformed);
        menuItem("CentralizedApiScriptManagerTopComponent.miDelete.text", this::miDeleteActionPerformed);
        pmOperations.addSeparator();
        menuItem("CentralizedApiScriptManagerTopComponent.miMoveUp.text", this::miMoveUpActionPerformed);
        menuItem("CentralizedApiScriptManagerTopComponent.miMoveDown.text", this::miMoveDownActionPerformed);
        menuItem("CentralizedApiScriptManagerTopComponent.miSortByName.text", this::miSortByNameActionPerformed);

        JLabel lType = new JLabel();
        Mnemonics.setLocalizedText(lType, NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "CentralizedApiScriptManagerTopComponent.lType.text"));
        cbScriptType = new JComboBox<>();
        // Registered before the model is set in the constructor, so each later change of type
        // fires this handler.
        cbScriptType.addActionListener(this::cbScriptTypeActionPerformed);
        tScripts = new JTable(tableModel);
        // The popup hangs on the table itself; the mouse listener below makes a right click act on
        // the row under the pointer.
        tScripts.setComponentPopupMenu(pmOperations);
        tScripts.setGridColor(new Color(217, 217, 217));
        tScripts.getTableHeader().setReorderingAllowed(false);
        tScripts.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                // A right click outside the selection selects the row under the pointer, so the
                // popup acts on it; inside a multi-selection it keeps the selection.
                int row = tScripts.rowAtPoint(e.getPoint());
                if (e.getButton() == MouseEvent.BUTTON3 && row > -1 && !tScripts.isRowSelected(row)) {
                    tScripts.setRowSelectionInterval(row, row);
                }
            }
        });
        JScrollPane jScrollPane1 = new JScrollPane(tScripts);
        JButton bRefresh = button("CentralizedApiScriptManagerTopComponent.bRefresh.text", "/arrow_refresh.png", e -> reload(null));
        JButton bSearchAllScripts = button("CentralizedApiScriptManagerTopComponent.bSearchAllScripts.text", "/magnifier.png", e -> searchInAllFiles());
        JButton bNew = button("CentralizedApiScriptManagerTopComponent.miNew.text", null, this::miNewActionPerformed);
        lLoading = new JXBusyLabel();

        JPanel jPanel1 = new JPanel();
        jPanel1.setMinimumSize(new Dimension(270, 0));
        jPanel1.setPreferredSize(new Dimension(270, 501));
        GroupLayout l1 = new GroupLayout(jPanel1);
        jPanel1.setLayout(l1);
        l1.setAutoCreateContainerGaps(true);
        // Top row: a stretching type label, then the search-all button, busy indicator and refresh
        // button, followed by the full-width combo box, table and New button.
        l1.setHorizontalGroup(l1.createParallelGroup(Alignment.LEADING)
                .addGroup(l1.createSequentialGroup()
                        .addComponent(lType, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bSearchAllScripts, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(lLoading)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bRefresh, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                .addComponent(cbScriptType, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jScrollPane1, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(bNew));
        // The table is the only part that grows vertically, from a preferred height of 443.
        l1.setVerticalGroup(l1.createSequentialGroup()
                .addGroup(l1.createParallelGroup(Alignment.CENTER)
                        .addComponent(lType).addComponent(bSearchAllScripts).addComponent(lLoading).addComponent(bRefresh))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(cbScriptType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 443, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(bNew));

        JLabel jLabel1 = new JLabel();
        Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, "CentralizedApiScriptManagerTopComponent.jLabel1.text"));
        tfSearch = new JTextField();
        tfSearch.addActionListener(e -> search());
        cp = new JPanel(new BorderLayout());
        bSave = button("CentralizedApiScriptManagerTopComponent.bSave.text", null, this::bSaveActionPerformed);
        bExport = button("CentralizedApiScriptManagerTopComponent.bExport.text", null, this::bExportActionPerformed);
        JButton bExportAll = button("CentralizedApiScriptManagerTopComponent.bExportAll.text", null, this::bExportAllActionPerformed);

        JPanel jPanel2 = new JPanel();
        GroupLayout l2 = new GroupLayout(jPanel2);
        jPanel2.setLayout(l2);
        l2.setAutoCreateContainerGaps(true);
        // The search row sits above the editor container, which stretches in both directions, with
        // Save, Export and Export All below it.
        l2.setHorizontalGroup(l2.createParallelGroup(Alignment.LEADING)
                .addGroup(l2.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfSearch))
                .addComponent(cp, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(l2.createSequentialGroup()
                        .addComponent(bSave)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(bExport)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bExportAll)));
        l2.setVerticalGroup(l2.createSequentialGroup()
                .addGroup(l2.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(tfSearch, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(cp, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(l2.createParallelGroup(Alignment.BASELINE)
                        .addComponent(bSave).addComponent(bExport).addComponent(bExportAll)));

        // The script list is on the left and the editor on the right. A resize weight of 0.2 gives
        // the list a fifth of any extra width, starting from a divider at 300 pixels.
        JSplitPane jSplitPane1 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, jPanel1, jPanel2);
        jSplitPane1.setDividerLocation(300);
        jSplitPane1.setResizeWeight(0.2);
        setLayout(new BorderLayout());
        add(jSplitPane1);
    }

    /**
     * These fields are assigned in initComponents; the constructor and the handlers rely on them
     * being set before anything else runs.
     */
    private JButton bExport;
    private JButton bSave;
    private JComboBox cbScriptType;
    private JPanel cp;
    private JXBusyLabel lLoading;
    private JPopupMenu pmOperations;
    private JTable tScripts;
    private JTextField tfSearch;
}
