/*
 * Loads all scripts and scheduled tasks from the ApiService in a background worker, hands them to
 * the table model, and drives the editor from the table selection. Edits are written straight into
 * the shown Script or its ScheduledTask and recorded in the models' changed maps. Save sends those
 * maps to the server and then reloads, and a reload clears them. Save, rename and enable or
 * disable also put a new marker object into this component's lookup for the updates window. When
 * opened, the component registers itself with any open ScriptUpdateTopComponent, so it can back up
 * the scripts before an update and reload after one.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.regex.PatternSyntaxException;
import java.util.stream.Collectors;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingWorker;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.fife.ui.rtextarea.SearchContext;
import org.fife.ui.rtextarea.SearchEngine;
import org.jdesktop.swingx.JXBusyLabel;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.Mnemonics;
import org.openide.awt.NotificationDisplayer;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ScheduledTask;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account.DefferedDocumentListener;

/**
 * The server's scripts by type. The selected script's text is edited in a highlighted editor, and
 * a scheduled script's task beside it; Save sends every changed script and task. The table's menu
 * renames, enables, disables and moves scripts; the scripts can be exported to a zip and searched
 * all at once.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.scripteditor//ScriptEditor//EN", autostore = false)
@TopComponent.Description(preferredID = "ScriptEditorTopComponent",
        iconBase = "rs/co/jalnerex/aspen/gui/module/scripteditor/script_edit.png",
        persistenceType = TopComponent.PERSISTENCE_NEVER)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
public final class ScriptEditorTopComponent extends TopComponent implements RecoverScriptsEventListener {

    /**
     * Looked up once when the component is built and used for every server call below.
     */
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    /**
     * Holds the rows shown in tScripts and the changed-scripts map keyed by script id, which the
     * renderer and Save both read.
     */
    private final ScriptEditorTableModel tableModel = new ScriptEditorTableModel();
    /**
     * Tasks are matched to scripts by script name, and changed tasks are keyed by that name as
     * well.
     */
    private final ScheduledTaskModel taskModel = new ScheduledTaskModel();
    /**
     * Backs cbScriptType; selectedType asks it to turn the selected index into a ScriptType.
     */
    private final ScriptTypeComboBoxModel scriptTypeModel = new ScriptTypeComboBoxModel();
    /**
     * Tells the script updates window that the server's scripts changed (its lookup listener).
     */
    private final InstanceContent ic = new InstanceContent();
    /**
     * 20 rows by 60 columns is only the preferred size; the constructor wraps the area in a scroll
     * pane inside cp.
     */
    private final RSyntaxTextArea taScriptText = new RSyntaxTextArea(20, 60);
    /**
     * The script shown in the editor, null when no row is selected.
     */
    private Script script;
    /**
     * Set while a script is put into the editor, so that this is not taken for an edit.
     */
    private boolean loading;

    public ScriptEditorTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(ScriptEditorTopComponent.class, "CTL_ScriptEditorTopComponent"));
        setToolTipText(NbBundle.getMessage(ScriptEditorTopComponent.class, "HINT_ScriptEditorTopComponent"));
        // Exposing ic as this component's lookup is what lets changed() reach lookup listeners
        // elsewhere.
        associateLookup(new AbstractLookup(ic));

        taScriptText.setTabSize(4);
        taScriptText.setCodeFoldingEnabled(true);
        taScriptText.setSyntaxEditingStyle("text/javascript");
        cp.add(new RTextScrollPane(taScriptText), BorderLayout.CENTER);
        // The script document and the cron field share the Edits class, told apart by its flag,
        // while the enabled box goes straight to taskEdited.
        taScriptText.getDocument().addDocumentListener(new Edits(false));
        tfCron.getDocument().addDocumentListener(new Edits(true));
        cbTaskEnabled.addActionListener(e -> taskEdited());

        // The model's only column has class Script, so this renderer draws every cell.
        tScripts.setDefaultRenderer(Script.class, new ScriptTableRenderer());
        // One block of rows, as moving several rows expects.
        tScripts.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        tScripts.setFillsViewportHeight(true);
        // Selection events also fire while the user drags, so only the final one loads a script.
        // An empty selection gives row -1, which getScriptByRow turns into null, and the editor is
        // cleared.
        tScripts.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                showScript(tableModel.getScriptByRow(tScripts.getSelectedRow()));
            }
        });
        tScripts.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                popup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                popup(e);
            }

            // Called on both press and release because the popup trigger comes on press on some
            // platforms and on release on others.
            private void popup(MouseEvent e) {
                // The menu acts on the row under the pointer unless it is part of the selection.
                int row = tScripts.rowAtPoint(e.getPoint());
                if (e.isPopupTrigger()) {
                    // A click outside any row gives -1 and keeps the current selection.
                    if (row > -1 && !tScripts.isRowSelected(row)) {
                        tScripts.setRowSelectionInterval(row, row);
                    }
                    pmOperations.show(tScripts, e.getX(), e.getY());
                }
            }
        });

        cbScriptType.setModel(scriptTypeModel);
        // Changing type refilters the rows, shows the task panel only for scheduled scripts and
        // selects the first row, so the editor does not keep a script of the old type.
        cbScriptType.addActionListener(e -> {
            filter();
            pTask.setVisible(selectedType() == ScriptType.SCHEDULED);
            if (tableModel.getRowCount() > 0) {
                tScripts.setRowSelectionInterval(0, 0);
            }
        });
        // Sets the starting visibility, because the listener above runs only on later changes.
        pTask.setVisible(selectedType() == ScriptType.SCHEDULED);
        // Both the keyword text and the case box rerun filter().
        tfKeywords.getDocument().addDocumentListener(new DefferedDocumentListener(500, e -> filter(), false));
        cbCaseSensitiveKeyword.addActionListener(e -> filter());
        // The editor starts empty and read-only until a row is selected.
        showScript(null);
    }

    /**
     * Marks the shown script (or its task) as changed on every edit that is not a load.
     */
    private class Edits implements DocumentListener {

        /**
         * True for the cron field, whose edits go to the task rather than to the script text.
         */
        private final boolean task;

        Edits(boolean task) {
            this.task = task;
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            edited();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            edited();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            edited();
        }

        /**
         * Each change copies the whole text into the Script and stores it under its id, so
         * repeated edits keep one entry. The repaint lets the renderer show the row in bold.
         */
        private void edited() {
            if (task) {
                taskEdited();
            } else if (!loading && script != null) {
                script.setScript(taScriptText.getText());
                tableModel.getChangedScripts().put(script.getId(), script);
                tScripts.repaint();
            }
        }
    }

    /**
     * Does nothing while showScript is loading values or when no script is shown.
     */
    private void taskEdited() {
        if (loading || script == null) {
            return;
        }
        ScheduledTask task = taskModel.getTaskByScriptName(script.getName());
        if (task == null) {
            // A new task has no id until the server adds it.
            task = new ScheduledTask();
            task.setScriptName(script.getName());
            // Added to the task list so that later lookups by name find it instead of creating a
            // second task.
            taskModel.getAllTasks().add(task);
        }
        // The cron text is trimmed, and the enabled flag is copied from the box each time,
        // whichever of the two changed.
        task.setCronSpec(tfCron.getText().trim());
        task.setEnabled(cbTaskEnabled.isSelected());
        taskModel.getChangedTasks().put(script.getName(), task);
    }

    /**
     * Scripts by name, grey when disabled and bold while they have unsaved changes.
     */
    private class ScriptTableRenderer extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // A null value comes from an out-of-range row and is drawn as empty text.
            Script s = (Script) value;
            super.getTableCellRendererComponent(table, s == null ? "" : s.getName(), isSelected, hasFocus, row, column);
            if (s != null) {
                // The renderer is reused for every cell, so the font is set on each call;
                // otherwise a row would keep the previous row's style.
                setFont(getFont().deriveFont(tableModel.getChangedScripts().containsKey(s.getId()) ? Font.BOLD : Font.PLAIN));
                // Selected rows keep the selection colour set by super. Enabled rows get the table
                // colour back explicitly, because the reused renderer may still be grey.
                if (!isSelected) {
                    setForeground(s.isEnabled() ? table.getForeground() : Color.GRAY);
                }
            }
            return this;
        }
    }

    /**
     * Loads the scripts and tasks; the table keeps the chosen type and filter and selects the
     * script of this name (else the first row). Unsaved changes are dropped.
     */
    private void reload(String select) {
        // The busy label stays on until done() runs, whether the load succeeds or fails.
        lLoading.setBusy(true);
        new SwingWorker<List<Script>, Void>() {
            private List<ScheduledTask> tasks;

            @Override
            protected List<Script> doInBackground() throws Exception {
                // Both server calls run off the event thread. tasks is kept in a field because the
                // worker returns only the scripts.
                tasks = apiService.getAllTasks();
                return apiService.getAllScripts();
            }

            @Override
            protected void done() {
                // done() runs on the event thread, so the models and table are updated there.
                try {
                    List<Script> scripts = get();
                    // The changed maps are cleared before the new objects replace the ones they
                    // point to.
                    tableModel.getChangedScripts().clear();
                    taskModel.getChangedTasks().clear();
                    taskModel.setTasks(tasks);
                    // setData shows ROUTING scripts unfiltered, so filter() is needed to put back
                    // the chosen type and keywords.
                    tableModel.setData(scripts);
                    filter();
                    // Example: reload("a") with "A" at row 3 selects row 3, since case is ignored.
                    // A null or missing name falls back to row 0, and an empty table selects
                    // nothing.
                    int row = select == null ? -1 : tableModel.getRowByScriptName(select);
                    if (row == -1 && tableModel.getRowCount() > 0) {
                        row = 0;
                    }
                    if (row > -1) {
                        tScripts.setRowSelectionInterval(row, row);
                    }
                } catch (InterruptedException | ExecutionException ex) {
                    // An ExecutionException wraps the exception thrown in doInBackground, so its
                    // cause's message is shown when there is one.
                    error(ex.getCause() != null ? ex.getCause().getMessage() : ex.getMessage());
                } finally {
                    lLoading.setBusy(false);
                }
            }
        }.execute();
    }

    private ScriptType selectedType() {
        return scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex());
    }

    /**
     * Shows the scripts of the chosen type that match the keywords, in order; the visualisation
     * types by name.
     */
    private void filter() {
        // filterScripts needs the loaded list, so nothing happens before the first load.
        if (tableModel.getAllScripts() == null) {
            return;
        }
        ScriptType type = selectedType();
        tableModel.filterScripts(tfKeywords.getText(), type, cbCaseSensitiveKeyword.isSelected());
        // filterScripts always leaves the rows sorted by order; these two types are then sorted
        // again by name.
        if (type == ScriptType.VISUALISATION_CONFIGURATION || type == ScriptType.VISUALISATION_RULESET) {
            tableModel.sortScriptsByName(type);
        }
    }

    private void showScript(Script s) {
        // loading stays true across all field updates so that the document, checkbox and cron
        // listeners do not record them as edits.
        loading = true;
        script = s;
        taScriptText.setText(s == null ? "" : s.getScript());
        // The caret goes to the top so that a search starts at the beginning of the new text.
        taScriptText.setCaretPosition(0);
        taScriptText.setEditable(s != null);
        // A script without a task shows an empty cron field and an unticked box.
        ScheduledTask task = s == null ? null : taskModel.getTaskByScriptName(s.getName());
        tfCron.setText(task == null ? "" : task.getCronSpec());
        cbTaskEnabled.setSelected(task != null && task.isEnabled());
        loading = false;
    }

    private List<Script> selectedScripts() {
        List<Script> selected = new ArrayList<>();
        // getSelectedRows returns ascending indices, and each one is mapped to its Script in the
        // current rows.
        for (int row : tScripts.getSelectedRows()) {
            selected.add(tableModel.getScriptByRow(row));
        }
        return selected;
    }

    private void error(String message) {
        DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message(message, NotifyDescriptor.ERROR_MESSAGE));
    }

    /**
     * Lets the script updates window know that the server's scripts changed.
     */
    private void changed() {
        // Replaces the lookup content with one new marker object, so a lookup listener sees a
        // change on each call.
        ic.set(Collections.singleton(new UpdateTableInScriptUpdateTopComponent(true)), null);
    }

    private void bSaveActionPerformed(ActionEvent evt) {
        try {
            // All changed scripts go in one call, which is skipped when nothing changed.
            if (!tableModel.getChangedScripts().isEmpty()) {
                apiService.updateScripts(new ArrayList<>(tableModel.getChangedScripts().values()));
            }
            // Tasks without an id were created in taskEdited and are added. All others are
            // updated.
            for (ScheduledTask task : taskModel.getChangedTasks().values()) {
                if (task.getId() == null) {
                    apiService.addTask(task.getScriptName(), task.getCronSpec(), task.isEnabled());
                } else {
                    apiService.updateTask(task.getId(), task.getScriptName(), task.getCronSpec(), task.isEnabled());
                }
            }
            // On success the updates window is told, and the reload clears the changed maps and
            // keeps the shown script selected.
            changed();
            reload(script == null ? null : script.getName());
        } catch (ApiServiceException_Exception ex) {
            error(ex.getMessage());
        }
    }

    private void miRenameActionPerformed(ActionEvent evt) {
        if (script == null) {
            return;
        }
        RenameScriptPanel panel = new RenameScriptPanel(script.getType());
        panel.setOldScriptName(script.getName());
        DialogDescriptor dd = new DialogDescriptor(panel, NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.rename.title"));
        // Cancel counts as keeping the old name, so a cancelled dialog and an unchanged name both
        // stop here.
        String name = DialogDisplayer.getDefault().notify(dd) == NotifyDescriptor.OK_OPTION ? panel.getNewScriptName() : script.getName();
        if (name.equals(script.getName())) {
            return;
        }
        if (!panel.isNewNameValid()) {
            error(NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.rename.invalid"));
        } else if (tableModel.scriptAlreadyExist(name, script.getType())) {
            error(NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.rename.exists", name));
        } else {
            String oldName = script.getName();
            try {
                // renameScript takes the Script, so the new name is set first. If the call fails,
                // the old name is put back so the table shows it again.
                script.setName(name);
                apiService.renameScript(script);
                changed();
                // The reload selects the script by its new name.
                reload(name);
            } catch (ApiServiceException_Exception ex) {
                script.setName(oldName);
                error(ex.getMessage());
            }
        }
    }

    private void enableScripts(boolean enable) {
        List<Script> selected = selectedScripts();
        try {
            // The server is called first. The local flags change only after it succeeds, and the
            // repaint then greys or un-greys the rows.
            apiService.enableScripts(selected, enable);
            selected.forEach(s -> s.setEnabled(enable));
            tScripts.repaint();
            changed();
        } catch (ApiServiceException_Exception ex) {
            error(ex.getMessage());
        }
    }

    /**
     * Moves the selected rows one up or down, swapping order with the script passed over, and
     * keeps them selected.
     */
    private void move(boolean up) {
        int[] rows = tScripts.getSelectedRows();
        // Nothing happens with no selection or when the block already touches the first or last
        // row, since the model's block moves need a neighbour row. Example: rows {0,1} moving up
        // stop here.
        if (rows.length == 0 || (up ? rows[0] == 0 : rows[rows.length - 1] == tableModel.getRowCount() - 1)) {
            return;
        }
        // The model swaps rows and order values locally before the server is told. moved holds the
        // block's scripts plus the one it passed over.
        List<Script> moved = up ? tableModel.moveUp(rows) : tableModel.moveDown(rows);
        try {
            apiService.updateScripts(moved);
            int shift = up ? -1 : 1;
            // The model's fireTableDataChanged clears the selection, so the shifted block is
            // selected again. Example: rows {2,3} moved up become rows {1,2}.
            tScripts.setRowSelectionInterval(rows[0] + shift, rows[rows.length - 1] + shift);
        } catch (ApiServiceException_Exception ex) {
            error(ex.getMessage());
            // On failure the local swap is replaced by a fresh load from the server.
            reload(script == null ? null : script.getName());
        }
    }

    private void bExportAllActionPerformed(ActionEvent evt) {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(NbBundle.getMessage(ScriptEditorTopComponent.class, "ExportDialog.title"));
        // The dialog is placed on the main window, and cancelling it does nothing.
        if (fileChooser.showSaveDialog(WindowManager.getDefault().getMainWindow()) == JFileChooser.APPROVE_OPTION) {
            exportAll(fileChooser.getSelectedFile());
        }
    }

    /**
     * Writes the shown scripts of every type to the zip, TYPE/name.js each; ".zip" is added to a
     * name without it.
     */
    private void exportAll(File target) {
        // Example: "backup" becomes "backup.zip". The check is case-sensitive, so "backup.ZIP"
        // becomes "backup.ZIP.zip".
        if (!target.getName().endsWith(".zip")) {
            target = new File(target.getPath() + ".zip");
        }
        ScriptsZipUtils.zip(tableModel.getScriptsOfType(), target.getAbsolutePath());
    }

    /**
     * Asks for a text and lists the scripts of every type that contain it, ignoring case, in the
     * search results window.
     */
    private void searchInAllFiles() {
        NotifyDescriptor.InputLine input = new NotifyDescriptor.InputLine(
                NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.searchLabel"),
                NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.searchTitle"));
        // Returns before any data is loaded without showing the dialog. It also returns on cancel
        // or empty text.
        if (tableModel.getAllScripts() == null || DialogDisplayer.getDefault().notify(input) != NotifyDescriptor.OK_OPTION
                || input.getInputText().isEmpty()) {
            return;
        }
        String text = input.getInputText();
        // Searches allScripts, so the keyword filter and chosen type do not narrow the results.
        // Scripts without text are skipped.
        List<Script> found = tableModel.getAllScripts().stream()
                .filter(s -> s.getScript() != null && s.getScript().toLowerCase().contains(text.toLowerCase()))
                .collect(Collectors.toList());
        // The window is found by this preferred id exactly as written, and a new one is made when
        // none is found.
        SearchResultsTopComponent tc = (SearchResultsTopComponent) WindowManager.getDefault().findTopComponent("SearchResualtsTopComponent");
        if (tc == null) {
            tc = new SearchResultsTopComponent();
        }
        // The results are built when the window opens.
        tc.close();
        // The text and the matching scripts are set while the window is closed, so opening it
        // builds the results from them.
        tc.setSearchStringAndScripts(text, found);
        tc.open();
        tc.requestActive();
    }

    /**
     * Shows the script of this type (its label in the type list) and name and finds the text in
     * it.
     */
    public void selectAndSearchScript(String type, String scriptName, String search) {
        // The current type label is compared to the given type ignoring case. Selecting a new item
        // fires the combo listener, which refilters and selects row 0.
        if (!scriptTypeModel.getSelectedItem().toString().equalsIgnoreCase(type)) {
            cbScriptType.setSelectedItem(type);
            cbScriptType.repaint();
        }
        // The row is found by name, ignoring case, among the rows now shown.
        int row = tableModel.getRowByScriptName(scriptName);
        // Only a different row is selected, so a script already in the editor is not loaded again.
        if (row != -1 && tScripts.getSelectedRow() != row) {
            tScripts.setRowSelectionInterval(row, row);
        }
        tfSearch.setText(search);
        // A plain-text search, so the given text is matched literally.
        search(false);
    }

    /**
     * Case-insensitive regex search forward from the caret with every match marked; at the end it
     * starts again from the top. Text that is not a valid regex is searched as plain text.
     */
    private void search() {
        try {
            // An invalid pattern makes the regex search throw PatternSyntaxException, and the same
            // text is then searched literally.
            search(true);
        } catch (PatternSyntaxException ex) {
            search(false);
        }
    }

    private void search(boolean regex) {
        SearchContext context = new SearchContext(tfSearch.getText());
        context.setMatchCase(false);
        context.setRegularExpression(regex);
        context.setMarkAll(true);
        // With no match from the caret onward, the caret moves to 0 and the search runs once more,
        // so it wraps to the first match. If there is still no match, nothing is selected.
        if (SearchEngine.find(taScriptText, context).getMatchRange() == null) {
            taScriptText.setCaretPosition(0);
            SearchEngine.find(taScriptText, context);
        }
    }

    /**
     * Before the updates window overwrites the server's scripts, they are kept in a zip in the
     * temporary folder, from which they can be recovered.
     */
    @Override
    public void onRecoverScripts(RecoverScriptsEvent event) {
        // Before the first load there is nothing to back up.
        if (tableModel.getAllScripts() == null) {
            return;
        }
        String zip = ScriptsZipUtils.generateZipFileName();
        // Groups allScripts by type, unlike the export, so the backup also holds scripts hidden by
        // the current filter.
        ScriptsZipUtils.zip(tableModel.getAllScripts().stream().collect(Collectors.groupingBy(Script::getType)), zip);
        // The message includes the zip path so the user can find the backup.
        NotificationDisplayer.getDefault().notify(NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.backup.title"),
                new ImageIcon(), NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.backup.message", zip), null);
    }

    @Override
    public void onUpdateTable(RecoverScriptsEvent event) {
        // Reloads after the update and keeps the shown script selected if its name still exists.
        reload(script == null ? null : script.getName());
    }

    @Override
    public void componentOpened() {
        // Loads fresh data each time the window opens.
        reload(null);
        // Only ScriptUpdateTopComponent windows already open at this moment get this component as
        // a listener.
        for (TopComponent tc : WindowManager.getDefault().getRegistry().getOpened()) {
            if (tc instanceof ScriptUpdateTopComponent) {
                ((ScriptUpdateTopComponent) tc).addRecoverScriptsEventListener(this);
            }
        }
    }

    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");
    }

    void readProperties(Properties p) {
        p.getProperty("version");
    }

    /**
     * Builds the left panel (type, keywords, script table) and the right panel (search field,
     * editor holder cp, task panel, Save and Export) inside a split pane. The editor itself is
     * added to cp later by the constructor.
     */
    private void initComponents() {
        pmOperations = new JPopupMenu();
        jSplitPane1 = new JSplitPane();
        JPanel jPanel1 = new JPanel();
        JLabel lType = new JLabel();
        cbScriptType = new JComboBox<>();
        JButton bSearchAllScripts = new JButton();
        lLoading = new JXBusyLabel();
        JButton bRefresh = new JButton();
        tfKeywords = new JTextField();
        cbCaseSensitiveKeyword = new JCheckBox();
        JScrollPane jScrollPane1 = new JScrollPane();
        tScripts = new JTable();
        JPanel jPanel2 = new JPanel();
        JLabel jLabel1 = new JLabel();
        tfSearch = new JTextField();
        cp = new JPanel(new BorderLayout());
        pTask = new JPanel();
        JLabel lCron = new JLabel();
        tfCron = new JTextField();
        cbTaskEnabled = new JCheckBox();
        JButton bSave = new JButton();
        JButton bExportAll = new JButton();

        // Popup items appear in this order, each with its text from the key
        // ScriptEditorTopComponent.<name>.text.
        addMenuItem("miRename", e -> miRenameActionPerformed(e));
        addMenuItem("miEnable", e -> enableScripts(true));
        addMenuItem("miDisable", e -> enableScripts(false));
        addMenuItem("miMoveUp", e -> move(true));
        addMenuItem("miMoveDown", e -> move(false));
        tScripts.setModel(tableModel);
        // Column reordering is turned off; the table has one column.
        tScripts.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(tScripts);

        Mnemonics.setLocalizedText(lType, NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.lType.text")); // NOI18N
        bSearchAllScripts.setIcon(new ImageIcon(getClass().getResource("/magnifier.png"))); // NOI18N
        bSearchAllScripts.setToolTipText(NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.bSearchAllScripts.toolTipText")); // NOI18N
        bSearchAllScripts.addActionListener(e -> searchInAllFiles());
        bRefresh.setIcon(new ImageIcon(getClass().getResource("/arrow_refresh.png"))); // NOI18N
        bRefresh.setToolTipText(NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.bRefresh.toolTipText")); // NOI18N
        bRefresh.addActionListener(e -> reload(script == null ? null : script.getName()));
        tfKeywords.setToolTipText(NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.tfKeywords.toolTipText")); // NOI18N
        Mnemonics.setLocalizedText(cbCaseSensitiveKeyword, NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.cbCaseSensitiveKeyword.text")); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setAutoCreateContainerGaps(true);
        jPanel1Layout.setAutoCreateGaps(true);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(lType, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addComponent(bSearchAllScripts, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addComponent(lLoading)
                .addComponent(bRefresh, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
            .addComponent(cbScriptType, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(tfKeywords, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addComponent(cbCaseSensitiveKeyword))
            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE));
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createSequentialGroup()
            .addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
                .addComponent(lType)
                .addComponent(bSearchAllScripts, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addComponent(lLoading)
                .addComponent(bRefresh, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
            .addComponent(cbScriptType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(tfKeywords, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(cbCaseSensitiveKeyword))
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 443, Short.MAX_VALUE));

        Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.jLabel1.text")); // NOI18N
        // Pressing Enter in the search field runs search().
        tfSearch.addActionListener(e -> search());
        Mnemonics.setLocalizedText(lCron, NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.lCron.text")); // NOI18N
        Mnemonics.setLocalizedText(cbTaskEnabled, NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.cbTaskEnabled.text")); // NOI18N
        // The cron field takes the spare width between its label and the enabled box.
        pTask.setLayout(new BorderLayout(6, 0));
        pTask.add(lCron, BorderLayout.WEST);
        pTask.add(tfCron, BorderLayout.CENTER);
        pTask.add(cbTaskEnabled, BorderLayout.EAST);
        Mnemonics.setLocalizedText(bSave, NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.bSave.text")); // NOI18N
        bSave.addActionListener(e -> bSaveActionPerformed(e));
        Mnemonics.setLocalizedText(bExportAll, NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent.bExportAll.text")); // NOI18N
        bExportAll.addActionListener(e -> bExportAllActionPerformed(e));

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setAutoCreateContainerGaps(true);
        jPanel2Layout.setAutoCreateGaps(true);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabel1)
                .addComponent(tfSearch))
            .addComponent(cp, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
            .addComponent(pTask)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(bSave)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(bExportAll)));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createSequentialGroup()
            .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(tfSearch, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addComponent(cp, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
            .addComponent(pTask, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(bSave)
                .addComponent(bExportAll)));

        // The divider starts at 300 pixels, and a resize weight of 0.2 gives the left side a fifth
        // of any extra width.
        jSplitPane1.setDividerLocation(300);
        jSplitPane1.setResizeWeight(0.2);
        jSplitPane1.setLeftComponent(jPanel1);
        jSplitPane1.setRightComponent(jPanel2);
        setLayout(new BorderLayout());
        add(jSplitPane1, BorderLayout.CENTER);
    }

    private void addMenuItem(String name, java.awt.event.ActionListener listener) {
        JMenuItem item = new JMenuItem();
        // Mnemonics treats an '&' in the bundle text as the item's mnemonic.
        Mnemonics.setLocalizedText(item, NbBundle.getMessage(ScriptEditorTopComponent.class, "ScriptEditorTopComponent." + name + ".text")); // NOI18N
        item.addActionListener(listener);
        pmOperations.add(item);
    }

    private JCheckBox cbCaseSensitiveKeyword;
    /**
     * Holds type labels; scriptTypeModel turns the selection into a ScriptType.
     */
    private JComboBox<String> cbScriptType;
    private JCheckBox cbTaskEnabled;
    /**
     * Holds the editor's scroll pane, which the constructor adds.
     */
    private JPanel cp;
    private JSplitPane jSplitPane1;
    private JXBusyLabel lLoading;
    private JPopupMenu pmOperations;
    /**
     * Visible only while the SCHEDULED type is chosen.
     */
    private JPanel pTask;
    private JTable tScripts;
    /**
     * Edits the cron spec of the shown script's task.
     */
    private JTextField tfCron;
    private JTextField tfKeywords;
    private JTextField tfSearch;
}
