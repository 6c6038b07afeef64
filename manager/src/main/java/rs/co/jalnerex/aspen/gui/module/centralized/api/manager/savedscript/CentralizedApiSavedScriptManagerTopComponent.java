/*
 * Provides a window that loads every saved script from the service, lists them filtered by script
 * type and server, and shows the selected one in a read-only, syntax-highlighted editor. Loading
 * runs in the Updater SwingWorker. Updater fills the shared table model and allScripts, rebuilds
 * the server list, refilters the table and reselects the remembered row. Opening the window, the
 * refresh button and a delete that removed something each start a new Updater. Changing type or
 * server refilters through refreshTable, clears the text and disables the row actions until a row
 * is picked again. Search works inside the open script or across all loaded scripts into a
 * separate results window, and export writes the selected script to a file or the table model's
 * type list to a zip.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.PatternSyntaxException;

import javax.swing.DefaultComboBoxModel;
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
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.fife.ui.rsyntaxtextarea.AbstractTokenMakerFactory;
import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxScheme;
import org.fife.ui.rsyntaxtextarea.Token;
import org.fife.ui.rsyntaxtextarea.TokenMakerFactory;
import org.fife.ui.rsyntaxtextarea.folding.FoldParserManager;
import org.fife.ui.rsyntaxtextarea.folding.JsonFoldParser;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.fife.ui.rtextarea.SearchContext;
import org.fife.ui.rtextarea.SearchEngine;
import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.painter.BusyPainter;
import org.netbeans.api.settings.ConvertAsProperties;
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
import rs.co.jalnerex.aspen.api.service.DeleteAllSavedScriptsResponse;
import rs.co.jalnerex.aspen.api.service.ListSavedScriptsResponse;
import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;
import rs.co.jalnerex.aspen.api.service.SavedScript;
import rs.co.jalnerex.aspen.api.service.SavedScriptType;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptModelChanged;

/**
 * Registers the class as a window in the editor area. It is opened from the Window menu rather
 * than at startup and is not persisted between sessions. The dtd string names the settings format
 * that writeProperties and readProperties belong to.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript//CentralizedApiSavedScriptManager//EN", autostore = false)
@TopComponent.Description(
        preferredID = "CentralizedApiSavedScriptManagerTopComponent",
        iconBase = "script.png",
        persistenceType = TopComponent.PERSISTENCE_NEVER
)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript.CentralizedApiSavedScriptManagerTopComponent")
@ActionReference(path = "Menu/Window", position = 1240)
@TopComponent.OpenActionRegistration(displayName = "#CTL_CentralizedApiSavedScriptManagerAction", preferredID = "CentralizedApiSavedScriptManagerTopComponent")
public final class CentralizedApiSavedScriptManagerTopComponent extends TopComponent {

    private final static Logger LOGGER = Logger.getLogger(CentralizedApiSavedScriptManagerTopComponent.class.getName());

    /**
     * The service is looked up once from the global lookup when the window is built, and every
     * load and delete goes through it.
     */
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    /**
     * Holds the loaded scripts and the filtered, sorted view that tScripts shows. The row numbers
     * used by the listeners and handlers below are passed to this model.
     */
    private ScriptEditorTableModel tableModel = new ScriptEditorTableModel();
    /**
     * Backs this component's lookup. Replacing its content with a fresh ScriptModelChanged tells
     * anyone listening on the lookup that the saved scripts changed.
     */
    private final InstanceContent ic = new InstanceContent();
    /**
     * Full script list from the last successful load, across every type and server. It stays null
     * until the first load succeeds, and until then the search across all scripts does nothing.
     */
    private Collection<SavedScript> allScripts;

    /**
     * Viewer for the selected script's text. The constructor creates it and places it inside cp.
     */
    private RSyntaxTextArea taScriptText;
    /**
     * Row to select again after a reload. The selection listener sets it, and deletes step it back
     * by one.
     */
    private int selectedRow = 0;
    /**
     * Last caret offset recorded by the caret listener, put back when a row is selected.
     */
    private int caretPosition = 0;
    /**
     * While true, the caret listener stops recording positions; selecting a script sets it back to
     * false.
     */
    private boolean onSave = false;
    private ScriptTypeComboBoxModel scriptTypeModel = new ScriptTypeComboBoxModel();
    /**
     * Single-thread scheduler that componentClosed shuts down.
     */
    private final ScheduledExecutorService scriptsUpdater = Executors.newSingleThreadScheduledExecutor();

    /**
     * Server filter entries: "All" first, then the servers the table model reports after each
     * load.
     */
    private DefaultComboBoxModel<String> serverComboboxModel = new DefaultComboBoxModel<>();

    public CentralizedApiSavedScriptManagerTopComponent() {
        // Logs the module's display name and version each time a window instance is built.
        LOGGER.info(String.format("%s version: %s",
                ModuleVersionUtils.getModuleDisplayName(ModuleVersionUtils.CodeName.APIMANAGER),
                ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.APIMANAGER)));

        // Must run first, because every widget field used below is created inside initComponents.
        initComponents();
        setName(NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class,
                "CTL_CentralizedApiSavedScriptManagerAction"));
        setToolTipText(NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class,
                "HINT_CentralizedApiSavedScriptManagerAction"));
        // Exposes ic as this window's lookup, so other components can see the change notices
        // published after deletes.
        associateLookup(new AbstractLookup(ic));

        // Twenty rows by sixty columns is only the initial preferred size; the scroll pane and
        // layout decide the real size.
        taScriptText = new RSyntaxTextArea(20, 60);
        // The custom text/visscript MIME type gets JSON-style folding and its own token maker. The
        // class loader argument lets the token maker factory load VisualizationTokenMaker by its
        // class name.
        FoldParserManager.get().addFoldParserMapping("text/visscript", new JsonFoldParser());
        AbstractTokenMakerFactory atmf = (AbstractTokenMakerFactory) TokenMakerFactory.getDefaultInstance();
        atmf.putMapping("text/visscript", VisualizationTokenMaker.class.getName(), getClass().getClassLoader());

        taScriptText.setTabSize(4);
        taScriptText.setCodeFoldingEnabled(true);

        SyntaxScheme scheme = taScriptText.getSyntaxScheme();
        // Only the foreground colour of each listed token type changes.
        scheme.getStyle(Token.LITERAL_NUMBER_DECIMAL_INT).foreground = new Color(153, 0, 0);
        scheme.getStyle(Token.RESERVED_WORD).foreground = new Color(68, 85, 136);
        scheme.getStyle(Token.RESERVED_WORD_2).foreground = new Color(0, 128, 128);
        scheme.getStyle(Token.VARIABLE).foreground = new Color(153, 0, 115);
        scheme.getStyle(Token.COMMENT_EOL).foreground = new Color(0, 128, 0);
        scheme.getStyle(Token.SEPARATOR).foreground = Color.DARK_GRAY;

        // JavaScript highlighting is the starting style. The type and server handlers later switch
        // between it and text/visscript.
        taScriptText.setSyntaxEditingStyle("text/javascript");
        // The bold font is derived from the current font for that token type, so the family and size
        // stay and only the weight changes.
        Font font = taScriptText.getFontForTokenType(Token.SEPARATOR);
        font = font.deriveFont(Font.BOLD);
        scheme.getStyle(Token.SEPARATOR).font = font;

        // The scroll pane adds a gutter with line numbers. cp uses BorderLayout, so the editor
        // fills the panel.
        RTextScrollPane sp = new RTextScrollPane(taScriptText);
        cp.add(sp);

        // No row is selected yet, so delete, delete all and export start disabled.
        disableButtons();

        // Records the caret offset on every caret move, so a later row selection can put the caret
        // back at that offset.
        taScriptText.getCaret().addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                if (!onSave) {
                    caretPosition = taScriptText.getCaret().getDot();
                }
            }
        });

        // Cells whose column class is Script are drawn by the custom renderer.
        tScripts.setDefaultRenderer(Script.class, new ScriptEditorTableRenderer());
        // Multiple intervals allow several scripts to be deleted at once through the popup menu.
        tScripts.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        tScripts.setRowSelectionAllowed(true);
        tScripts.setFillsViewportHeight(true);
        tScripts.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // getSelectedRow gives -1 when the selection is empty, and then nothing is loaded.
                // With several rows selected it gives the lowest one, so the editor shows that
                // script.
                if (tScripts.getSelectedRow() > -1) {
                    selectedRow = tScripts.getSelectedRow();
                    // Column 0 holds the SavedScript itself. A null cell leaves the editor and the
                    // buttons unchanged.
                    SavedScript script = (SavedScript)tableModel.getValueAt(tScripts.getSelectedRow(), 0);
                    if (script != null) {
                        setScriptText(script.getScript());
                        taScriptText.getCaret().setDot(caretPosition);
                        taScriptText.requestFocus();
                        onSave = false;

                        // Delete, delete all and export are enabled only after a script is loaded;
                        // disableButtons turns them off again whenever the list or filters change.
                        miDelete.setEnabled(true);
                        miDeleteAll.setEnabled(true);
                        bExport.setEnabled(true);
                    }
                }
            }
        });

        tScripts.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // Only the third mouse button, usually the right one, opens the popup, and it does
                // so on release.
                if (e.getButton() == MouseEvent.BUTTON3) {
                    int row = tScripts.rowAtPoint(e.getPoint());
                    int column = tScripts.columnAtPoint(e.getPoint());
                    // A right-click on a row outside the current selection selects just that row,
                    // so the popup acts on what was clicked. A right-click inside a multi-row
                    // selection keeps the whole selection.
                    if (!tScripts.isRowSelected(row)) {
                        // rowAtPoint gives -1 below the last row, and then no interval is set.
                        if (row > -1) {
                            tScripts.setRowSelectionInterval(row, row);
                        }
                        tScripts.changeSelection(row, column, false, false);
                    }
                    // The popup opens at the pointer, relative to the component that received the
                    // event.
                    pmOperations.show(e.getComponent(), e.getX(), e.getY());
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }
        });

        // Replaces the form's model with scriptTypeModel, which the handlers query for the
        // selected SavedScriptType.
        cbScriptType.setModel(scriptTypeModel);
        // A type change here only disables the row actions; the action listener added in
        // initComponents does the refiltering.
        cbScriptType.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                disableButtons();
            }
        });

        // Replaces the fixed entries set in initComponents; Updater refills this model from the
        // loaded data.
        cbServer.setModel(serverComboboxModel);
        cbServer.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                disableButtons();
            }
        });

        // Scripts are only viewed here, and export writes this text exactly as shown.
        taScriptText.setEditable(false);

        // Ctrl+F inside the editor moves focus to the search field with its caret at the start;
        // pressing Enter there then runs the regex search.
        ActionListener findLisener = (ActionEvent ae) -> {
            tfSearch.requestFocus();
            tfSearch.setCaretPosition(0);
        };

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK, false);
        taScriptText.registerKeyboardAction(findLisener, "Find", stroke, JComponent.WHEN_FOCUSED);

        ActionListener findInAllFilesLisener = (ActionEvent ae) -> {
            searchInAllFiles();

        };

        KeyStroke strokeFiles = KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.ALT_MASK, false);

        // Registered on the whole window with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Alt+F works
        // from any focused child, not only from the editor.
        registerKeyboardAction(findInAllFilesLisener, "FindInAll", strokeFiles, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    /**
     * Flips the busy indicator. Each Updater flips it once when it starts and once in done, so a
     * single load shows the spinner for its whole run.
     */
    private void toggleLoading() {
        lLoading.setBusy(!lLoading.isBusy());
    }

    /**
     * Loads all saved scripts off the event thread and applies them on it. A SwingWorker runs only
     * once, so every load creates a new Updater.
     */
    public class Updater extends SwingWorker<ListSavedScriptsResponse, Void> {

        /**
         * When set, done selects the row of newScriptName instead of the remembered selectedRow.
         */
        private boolean newScript;
        private String newScriptName;

        @Override
        protected ListSavedScriptsResponse doInBackground() throws Exception {
            // This task is queued on the event thread before done can be, so the spinner turns on
            // before the toggle in done turns it off.
            SwingUtilities.invokeLater(() -> toggleLoading());
            try {
                return apiService.apiGetAllSavedScripts();
            } catch (ApiServiceException_Exception ex) {
                // A service exception is printed and becomes a null result; done then only stops
                // the spinner.
                Exceptions.printStackTrace(ex);
            }
            return null;
        }

        @Override
        protected void done() {
            try {
                // get() does not block here, because done runs after doInBackground has finished.
                // Any other exception thrown in the background arrives as an ExecutionException.
                ListSavedScriptsResponse response = get();
                if (response == null) {
                    // The return still runs the finally block, so the spinner stops even when
                    // there is no data.
                    return;
                }
                if (response.isSuccess()) {
                    // The order matters. The model gets the data first, the server list is rebuilt
                    // from it, and only then is the table filtered with the current server and
                    // type.
                    allScripts = response.getScripts();
                    tableModel.setData(allScripts);
                    populateServerComboBox(tableModel.getServers());
                    refreshTable((String)cbServer.getSelectedItem(), scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex()));
                    // The text and buttons are cleared because the previous selection may be gone.
                    // The reselection below loads text again through the selection listener.
                    resetScriptText();
                    disableButtons();
                    if (newScript) {
                        // When the name is not found, the check below sees -1 and skips
                        // reselection.
                        selectedRow = tableModel.getRowByScriptName(newScriptName);
                    }
                    // Keeps the reselection inside the row count. With 3 rows, a selectedRow of 3
                    // is skipped and 2 selects the last row.
                    if (tableModel.getRowCount() > 0 && selectedRow != -1 && selectedRow < tableModel.getRowCount()) {
                        tScripts.setRowSelectionInterval(selectedRow, selectedRow);
                    }
                } else {
                    // A failed response is logged as "code | message", and its message is shown in
                    // an error dialog.
                    ApiErrorMessage errorMessage = response.getErrorMessage();
                    LOGGER.log(Level.SEVERE, String.format("%s | %s", errorMessage.getErrorCode(), errorMessage.getMessage()));
                    NotifyDescriptor d = new NotifyDescriptor.Message(errorMessage.getMessage(), NotifyDescriptor.ERROR_MESSAGE);
                    DialogDisplayer.getDefault().notify(d);
                }

            } catch (InterruptedException | ExecutionException ex) {
                Exceptions.printStackTrace(ex);
            } finally {
                toggleLoading();
            }
        }

        public void setNewScript(boolean newScript) {
            this.newScript = newScript;
        }

        public void setNewScriptName(String newScriptName) {
            this.newScriptName = newScriptName;
        }
    }

    /**
     * With an empty server list only "All" remains. Servers are added in the model's order,
     * duplicates included.
     */
    private void populateServerComboBox(List<String> servers){
        serverComboboxModel.removeAllElements();
        serverComboboxModel.addElement("All");
        for (String s : servers){
            serverComboboxModel.addElement(s);
        }
    }

    /**
     * Moving the caret to the start makes the view show the top of the new text.
     */
    private void setScriptText(String text){
        taScriptText.setText(text);
        taScriptText.setCaretPosition(0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pmOperations = new JPopupMenu();
        miDelete = new JMenuItem();
        miDeleteAll = new JMenuItem();
        miSortByName = new JMenuItem();
        jSplitPane1 = new JSplitPane();
        jPanel1 = new JPanel();
        lType = new JLabel();
        cbScriptType = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        tScripts = new JTable();
        bRefresh = new JButton();
        lLoading = new JXBusyLabel();
        bSearchAllScripts = new JButton();
        jLabel2 = new JLabel();
        cbServer = new JComboBox<>();
        jPanel2 = new JPanel();
        bExport = new JButton();
        cp = new JPanel();
        jLabel1 = new JLabel();
        tfSearch = new JTextField();
        bExportAll = new JButton();

        Mnemonics.setLocalizedText(miDelete, NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiSavedScriptManagerTopComponent.miDelete.text")); // NOI18N
        miDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                miDeleteActionPerformed(evt);
            }
        });
        pmOperations.add(miDelete);

        Mnemonics.setLocalizedText(miDeleteAll, NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiSavedScriptManagerTopComponent.miDeleteAll.text")); // NOI18N
        miDeleteAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                miDeleteAllActionPerformed(evt);
            }
        });
        pmOperations.add(miDeleteAll);

        Mnemonics.setLocalizedText(miSortByName, NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiSavedScriptManagerTopComponent.miSortByName.text")); // NOI18N
        miSortByName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                miSortByNameActionPerformed(evt);
            }
        });
        pmOperations.add(miSortByName);

        // The left panel starts 300 pixels wide and receives 20% of any extra width when the
        // window grows.
        jSplitPane1.setDividerLocation(300);
        jSplitPane1.setResizeWeight(0.2);
        jSplitPane1.setMinimumSize(new Dimension(250, 0));

        jPanel1.setMinimumSize(new Dimension(270, 0));
        jPanel1.setPreferredSize(new Dimension(270, 501));

        lType.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        Mnemonics.setLocalizedText(lType, NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiSavedScriptManagerTopComponent.lType.text")); // NOI18N

        cbScriptType.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        cbScriptType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbScriptTypeActionPerformed(evt);
            }
        });

        // The tableModel field already exists here, because field initializers run before the
        // constructor body.
        tScripts.setModel(tableModel);
        // The popup is also installed as the table's component popup, alongside the right-click
        // handler in the constructor.
        tScripts.setComponentPopupMenu(pmOperations);
        tScripts.setGridColor(new Color(217, 217, 217));
        tScripts.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(tScripts);

        bRefresh.setIcon(new ImageIcon(getClass().getResource("/arrow_refresh.png"))); // NOI18N
        Mnemonics.setLocalizedText(bRefresh, NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiSavedScriptManagerTopComponent.bRefresh.text")); // NOI18N
        bRefresh.setMaximumSize(new Dimension(50, 15));
        bRefresh.setMinimumSize(new Dimension(50, 15));
        bRefresh.setPreferredSize(new Dimension(50, 15));
        bRefresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bRefreshActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(lLoading, NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiSavedScriptManagerTopComponent.lLoading.text")); // NOI18N
        lLoading.setDirection(BusyPainter.Direction.RIGHT);

        bSearchAllScripts.setIcon(new ImageIcon(getClass().getResource("/magnifier.png"))); // NOI18N
        Mnemonics.setLocalizedText(bSearchAllScripts, NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiSavedScriptManagerTopComponent.bSearchAllScripts.text")); // NOI18N
        bSearchAllScripts.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bSearchAllScriptsActionPerformed(evt);
            }
        });

        jLabel2.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        Mnemonics.setLocalizedText(jLabel2, NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiSavedScriptManagerTopComponent.jLabel2.text")); // NOI18N

        // Placeholder entries; the constructor swaps in serverComboboxModel.
        cbServer.setModel(new DefaultComboBoxModel<>(new String[] { "All", "203.0.113.2", "etc" }));
        cbServer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbServerActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(lType, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bSearchAllScripts, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(lLoading, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bRefresh, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cbScriptType, Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cbServer, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                    .addComponent(lLoading, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(bSearchAllScripts, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(bRefresh, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lType, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(cbScriptType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(cbServer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 443, Short.MAX_VALUE)
                .addContainerGap())
        );

        jSplitPane1.setLeftComponent(jPanel1);

        bExport.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        Mnemonics.setLocalizedText(bExport, NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiSavedScriptManagerTopComponent.bExport.text")); // NOI18N
        bExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bExportActionPerformed(evt);
            }
        });

        // BorderLayout lets the editor scroll pane added in the constructor fill cp.
        cp.setLayout(new BorderLayout());

        Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiSavedScriptManagerTopComponent.jLabel1.text")); // NOI18N

        tfSearch.setText(NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiSavedScriptManagerTopComponent.tfSearch.text")); // NOI18N
        tfSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfSearchActionPerformed(evt);
            }
        });

        bExportAll.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        Mnemonics.setLocalizedText(bExportAll, NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiSavedScriptManagerTopComponent.bExportAll.text")); // NOI18N
        bExportAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bExportAllActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfSearch))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel2Layout.createSequentialGroup()
                                .addComponent(bExportAll, GroupLayout.DEFAULT_SIZE, 98, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(bExport, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                                .addGap(709, 709, 709))
                            .addComponent(cp, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(tfSearch, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(cp, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(bExport)
                    .addComponent(bExportAll))
                .addContainerGap())
        );

        jSplitPane1.setRightComponent(jPanel2);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSplitPane1, GroupLayout.DEFAULT_SIZE, 1281, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSplitPane1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void cbScriptTypeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbScriptTypeActionPerformed
        // Turns the selected index into a SavedScriptType, then refilters for that type and the
        // current server.
        SavedScriptType scriptType = scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex());
        String server = (String)cbServer.getSelectedItem();
        refreshTable(server, scriptType);
        resetScriptText();
        // Five script types use JavaScript highlighting and the two visualisation types use
        // text/visscript. Any other type keeps the current style.
        switch (scriptType) {
            case CORRELATION:
            case ROUTING:
            case NOTIFICATION_PREPROCESSING:
            case SCHEDULED:
            case UTILITY_FUNCTIONS:
                taScriptText.setSyntaxEditingStyle("text/javascript");
                break;
            case VISUALISATION_CONFIGURATION:
            case VISUALISATION_RULESET:
                taScriptText.setSyntaxEditingStyle("text/visscript");
                break;
        }
    }//GEN-LAST:event_cbScriptTypeActionPerformed

    private void bExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bExportActionPerformed
        // Empty text means no script is loaded, so no dialog is offered.
        if (!taScriptText.getText().isEmpty()){
            JFileChooser saveFileDialog = new JFileChooser();
            // Only the JavaScript filter is offered. The suggested file name is the script name
            // plus .js, so a script named myScript is proposed as myScript.js.
            saveFileDialog.setFileFilter(new JavaScriptFileFilter());
            saveFileDialog.setAcceptAllFileFilterUsed(false);
            // Reads the script from the table's first selected row, the same row whose text the
            // selection listener loaded.
            SavedScript script = (SavedScript)tScripts.getValueAt(tScripts.getSelectedRow(), 0);
            saveFileDialog.setSelectedFile(new File(script.getName() + ".js"));
            int result = saveFileDialog.showSaveDialog(WindowManager.getDefault().getMainWindow());
            if (result == JFileChooser.APPROVE_OPTION){
                // try-with-resources closes the file even when writing fails. getBytes without an
                // argument encodes with the platform default charset.
                try (OutputStream st = new FileOutputStream(saveFileDialog.getSelectedFile())) {
                    st.write(taScriptText.getText().getBytes());
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }//GEN-LAST:event_bExportActionPerformed

    private void miDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_miDeleteActionPerformed
        // At least one row must be selected, so the loop below always assigns response.
        if (tScripts.getSelectedRow() != -1) {

            int[] selectedRows = tScripts.getSelectedRows();
            String bodyMessage = "";
            // Two or more rows use the counted message; for example, with 3 rows selected, 3 is
            // formatted into it.
            if (selectedRows.length > 1) {
                bodyMessage = String.format(NbBundle.getMessage(ScriptEditorTableModel.class, "DeleteScriptConfirmation.message.multipleDeletions"), selectedRows.length);
            }else {
                bodyMessage = NbBundle.getMessage(ScriptEditorTableModel.class, "DeleteScriptConfirmation.message");
            }

            NotifyDescriptor d = new NotifyDescriptor.Confirmation(
                    bodyMessage,
                    NbBundle.getMessage(ScriptEditorTableModel.class, "DeleteScriptConfirmation.title"),
                    NotifyDescriptor.YES_NO_OPTION);
            if (DialogDisplayer.getDefault().notify(d) == NotifyDescriptor.YES_OPTION) {
                try {
                    // Every selected row is deleted; the first failure stops the rest.
                    ApiResponse response = null;
                    int deleted = 0;
                    // One service call per selected row, each made synchronously on the event
                    // thread, so the window waits for every call.
                    for (int row : selectedRows) {
                        SavedScript script = (SavedScript) tableModel.getValueAt(row, 0);
                        response = apiService.apiDeleteSavedScript(script.getId());
                        if (!response.isSuccess()) {
                            break;
                        }
                        deleted++;
                    }
                    // True only when every selected script was deleted. The lookup notice is
                    // published before the reload starts.
                    if (response.isSuccess()) {
                        ic.set(Collections.singletonList(new ScriptModelChanged()), null);
                        new Updater().execute();
                        // Steps the remembered row back by one with a floor of 0, so 3 becomes 2
                        // while 1 and 0 become 0. done runs on a later event-thread turn, so it
                        // still sees this value when it reselects.
                        selectedRow = selectedRow - 1 <= 0 ? 0 : selectedRow - 1;
                    } else {
                        // Scripts removed before the failure are already gone, so listeners are
                        // notified and the list reloads even though an error is shown.
                        if (deleted > 0) {
                            ic.set(Collections.singletonList(new ScriptModelChanged()), null);
                            new Updater().execute();
                        }
                        ApiErrorMessage apiError = response.getErrorMessage();
                        LOGGER.log(Level.SEVERE, String.format("%s | %s", apiError.getErrorCode(), apiError.getMessage()));
                        NotifyDescriptor nd = new NotifyDescriptor.Message(apiError.getMessage(), NotifyDescriptor.ERROR_MESSAGE);
                        DialogDisplayer.getDefault().notify(nd);
                    }
                } catch (ApiServiceException_Exception ex) {
                    // A service exception also ends the loop. Scripts deleted before it stay
                    // deleted, and no notice or reload follows.
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }//GEN-LAST:event_miDeleteActionPerformed

    private void tfSearchActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfSearchActionPerformed
        // Enter in the search field searches with a regular expression; an invalid pattern falls
        // back to plain text.
        search();
    }//GEN-LAST:event_tfSearchActionPerformed

    private void bExportAllActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bExportAllActionPerformed
        try {
            JFileChooser fileChooser = new JFileChooser();
            fileChooser.setDialogTitle(NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "ExportDialog.title"));
            int userSelection = fileChooser.showSaveDialog(WindowManager.getDefault().getMainWindow());
            // source is only a path at this point; nothing is written until the dialog is
            // approved.
            File source = new File(ScriptsZipUtils.generateZipFileName());
            if (userSelection == JFileChooser.APPROVE_OPTION) {
                // Writes the entries returned by getScriptsOfType into the temporary zip before it
                // is moved.
                ScriptsZipUtils.zip(tableModel.getScriptsOfType(), source.getAbsolutePath());
                File target = fileChooser.getSelectedFile();
                // Adds .zip when it is missing, so backup becomes backup.zip. The check is
                // case-sensitive, so backup.ZIP becomes backup.ZIP.zip.
                if (!target.getAbsolutePath().endsWith(".zip")) {
                    target = new File(Paths.get(target.getAbsolutePath() + ".zip").toString());
                }
                // REPLACE_EXISTING overwrites any file already at the target.
                Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                // On cancel no zip was written; deleteIfExists does nothing when the file is
                // absent.
                Files.deleteIfExists(source.toPath());
            }
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bExportAllActionPerformed

    private void bRefreshActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bRefreshActionPerformed
        // A new worker is needed each time, because a SwingWorker executes only once.
        new Updater().execute();
    }//GEN-LAST:event_bRefreshActionPerformed

    private void bSearchAllScriptsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bSearchAllScriptsActionPerformed
        // Runs the same search as Alt+F.
        searchInAllFiles();
    }//GEN-LAST:event_bSearchAllScriptsActionPerformed

    /**
     * After confirmation the service deletes all saved scripts. Success publishes the same
     * change notice, reload and row adjustment as a single delete; failure is logged and shown.
     */
    private void miDeleteAllActionPerformed(ActionEvent evt) {//GEN-FIRST:event_miDeleteAllActionPerformed
        NotifyDescriptor d = new NotifyDescriptor.Confirmation(
                NbBundle.getMessage(ScriptEditorTableModel.class, "DeleteAllScriptConfirmation.message"),
                NbBundle.getMessage(ScriptEditorTableModel.class, "DeleteAllScriptConfirmation.title"),
                NotifyDescriptor.YES_NO_OPTION);
        if (DialogDisplayer.getDefault().notify(d) == NotifyDescriptor.YES_OPTION) {
            try {

                // Runs synchronously on the event thread, so the window waits for the service to
                // answer.
                DeleteAllSavedScriptsResponse response = apiService.apiDeleteAllSavedScripts();
                if (response.isSuccess()) {
                    ic.set(Collections.singletonList(new ScriptModelChanged()), null);
                    new Updater().execute();
                    selectedRow = selectedRow - 1 <= 0 ? 0 : selectedRow - 1;
                } else {
                    ApiErrorMessage apiError = response.getErrorMessage();
                    LOGGER.log(Level.SEVERE, String.format("%s | %s", apiError.getErrorCode(), apiError.getMessage()));
                    NotifyDescriptor nd = new NotifyDescriptor.Message(apiError.getMessage(), NotifyDescriptor.ERROR_MESSAGE);
                    DialogDisplayer.getDefault().notify(nd);
                }
            } catch (ApiServiceException_Exception ex) {
                Exceptions.printStackTrace(ex);
            }
        }
    }//GEN-LAST:event_miDeleteAllActionPerformed

    private void miSortByNameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_miSortByNameActionPerformed
        // Sorts the current server and type view by name, whatever order refreshTable would pick
        // for that type.
        tableModel.sortScriptsByName((String)cbServer.getSelectedItem(), scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex()));
    }//GEN-LAST:event_miSortByNameActionPerformed

    private void cbServerActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbServerActionPerformed
        // The same refilter, text clearing and style choice as the type handler, triggered by a
        // server change instead.
        SavedScriptType scriptType = scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex());
        String server = (String)cbServer.getSelectedItem();
        refreshTable(server, scriptType);
        resetScriptText();
        switch (scriptType) {
            case CORRELATION:
            case ROUTING:
            case NOTIFICATION_PREPROCESSING:
            case SCHEDULED:
            case UTILITY_FUNCTIONS:
                taScriptText.setSyntaxEditingStyle("text/javascript");
                break;
            case VISUALISATION_CONFIGURATION:
            case VISUALISATION_RULESET:
                taScriptText.setSyntaxEditingStyle("text/visscript");
                break;
        }
    }//GEN-LAST:event_cbServerActionPerformed

    /**
     * Lets other components jump to a script. It switches the type filter if needed, selects the
     * named script, and highlights the search string literally.
     */
    public void selectAndSearchScript(String type, String scriptName, String search) {
        // Select type in combobox
        if (!scriptTypeModel.getSelectedItem().toString().equalsIgnoreCase(type)) {
            // The current item's text is compared to type ignoring case. A match skips the model
            // change and the refilter.
            scriptTypeModel.setSelectedItem(type);
            cbScriptType.invalidate();
            cbScriptType.revalidate();
            cbScriptType.repaint();

            SavedScriptType scriptType = scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex());
            String server = (String)cbServer.getSelectedItem();
            // Refilters for the newly selected type with the current server before the row lookup
            // below.
            refreshTable(server, scriptType);
        }
        //Select row for script name
        int row = tableModel.getRowByScriptName(scriptName);
        // The selection changes only when needed. Setting it fires the selection listener, which
        // loads the script text.
        if (row != -1 && tScripts.getSelectedRow() != row) {
            tScripts.setRowSelectionInterval(row, row);
        }

        tfSearch.setText(search);
        // Literal search, so dots, brackets and other pattern characters in the search string
        // match as written.
        search(false);
    }

    private void search() {
        // The default search treats the field text as a regular expression.
        search(true);
    }

    private void search(boolean regex) {
        // An empty query puts the caret back at the start of the text.
        if (tfSearch.getText().isEmpty()) {
            taScriptText.setCaretPosition(0);
        }
        SearchContext context = new SearchContext();
        context.setSearchFor(tfSearch.getText());
        // Case-insensitive, forward, matching inside words, with every match highlighted.
        context.setMatchCase(false);
        context.setRegularExpression(regex);
        context.setSearchForward(true);
        context.setWholeWord(false);
        context.setMarkAll(true);

        try {
            // The search starts at the caret, so running it again moves on to the next match.
            SearchEngine.find(taScriptText, context);
        } catch (PatternSyntaxException ex) {
            // An invalid pattern such as a(b is retried as plain text with the same settings.
            context.setRegularExpression(false);
            SearchEngine.find(taScriptText, context);
        }
    }

    private void searchInAllFiles() {
        Icon mag = new ImageIcon(getClass().getResource("/magnifier.png"));
        String searchTitle = NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "CentralizedApiManagerTopComponent.searchTitle");
        // The dialog returns null on cancel. A null or empty input, or scripts not yet loaded,
        // leaves everything unchanged.
        String input = (String) JOptionPane.showInputDialog(this, searchTitle, searchTitle,
                JOptionPane.PLAIN_MESSAGE, mag, null, null);
        if (input != null && !input.isEmpty() && allScripts != null) {
            List<SavedScript> searchResults = new ArrayList<>();
            allScripts.forEach((s) -> {
                // Case-insensitive substring match over each script's text; for example, Alarm
                // matches a script containing raiseALARM. Every loaded type and server is
                // searched, not just the table's current filter.
                if (s.getScript().toLowerCase().contains(input.toLowerCase())) {
                    searchResults.add(s);
                }
            });
            // Each search opens a new results window docked in the bottom sliding mode, titled
            // with the input.
            Mode mode = WindowManager.getDefault().findMode("bottomSlidingSide");
            SearchResultsTopComponent tc = new SearchResultsTopComponent();
            tc.setSearchStringAndScripts(input, searchResults);
            mode.dockInto(tc);
            tc.open();
            tc.requestActive();
            tc.setDisplayName(String.format(NbBundle.getMessage(CentralizedApiSavedScriptManagerTopComponent.class, "SearchResultsTopComponent.title"), input));
        }
    }

    /**
     * Component opened. Updates script store;
     */
    @Override
    public void componentOpened() {
        // Every open reloads the scripts from the service.
        new Updater().execute();
    }

    /**
     * Component closed.
     */
    @Override
    public void componentClosed() {
        // Stops the scheduler's thread; shutdownNow also interrupts any task it is running.
        scriptsUpdater.shutdownNow();
    }

    /**
     * Called for settings conversion; only a version key is written.
     */
    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");
    }

    /**
     * Reads the version key; nothing else is restored.
     */
    void readProperties(Properties p) {
        String version = p.getProperty("version");
    }

    /**
     * Sorts data by name for visualisation types, otherwise by order
     * @param type
     */
    private void refreshTable(String server, SavedScriptType type){
        // For example, VISUALISATION_RULESET sorts by name and ROUTING by order. The server
        // string, including All, is passed to the model unchanged.
        if (type == SavedScriptType.VISUALISATION_CONFIGURATION || type == SavedScriptType.VISUALISATION_RULESET){
            tableModel.sortScriptsByName(server, type);
        }else{
            tableModel.sortScriptsByOrder(server, type);
        }
    }

    private void resetScriptText(){
        // Setting empty text also moves the caret to 0 through setScriptText.
        setScriptText("");
    }

    /**
     * Only the row-level actions are disabled; refresh, search and export all stay available.
     */
    private void disableButtons(){
        miDelete.setEnabled(false);
        miDeleteAll.setEnabled(false);
        bExport.setEnabled(false);
    }

    /**
     * Does the same as cbServerActionPerformed and also prints the chosen server to standard
     * output.
     */
    ActionListener cbServerActionListener = new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {
            SavedScriptType scriptType = scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex());
            String server = (String)cbServer.getSelectedItem();
            System.out.println("Selected " + server);
            refreshTable(server, scriptType);
            resetScriptText();
            switch (scriptType) {
                case CORRELATION:
                case ROUTING:
                case NOTIFICATION_PREPROCESSING:
                case SCHEDULED:
                case UTILITY_FUNCTIONS:
                    taScriptText.setSyntaxEditingStyle("text/javascript");
                    break;
                case VISUALISATION_CONFIGURATION:
                case VISUALISATION_RULESET:
                    taScriptText.setSyntaxEditingStyle("text/visscript");
                    break;
            }
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bExport;
    private JButton bExportAll;
    private JButton bRefresh;
    private JButton bSearchAllScripts;
    private JComboBox cbScriptType;
    private JComboBox<String> cbServer;
    /**
     * Panel that receives the editor's scroll pane in the constructor.
     */
    private JPanel cp;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JSplitPane jSplitPane1;
    /**
     * Spinner flipped by toggleLoading around each load.
     */
    private JXBusyLabel lLoading;
    private JLabel lType;
    private JMenuItem miDelete;
    private JMenuItem miDeleteAll;
    private JMenuItem miSortByName;
    /**
     * Holds the delete, delete all and sort-by-name items shown over the table.
     */
    private JPopupMenu pmOperations;
    private JTable tScripts;
    private JTextField tfSearch;
    // End of variables declaration//GEN-END:variables
}
