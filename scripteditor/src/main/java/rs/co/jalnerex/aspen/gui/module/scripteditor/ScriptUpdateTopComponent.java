/*
 * Shows the scripts that the server reports as changed against the local copies: a table on the
 * left, and current-text and diff tabs on the right. An Updater worker fetches all scripts, groups
 * them by type in fields shared under updateLock, sends them to the server and turns the report
 * into table rows. It is started by the hourly scheduler, the refresh button, a diff-panel update
 * or a flagged lookup instance. Its done step loads the rows into the table model and the diff
 * panel, reapplies the keyword filter and the type sort, and selects the first row. Selecting a
 * row fills the current-script tab and builds a diff view in the background, while the type combo
 * box, keyword field and case checkbox re-sort or re-filter the table model.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXCollapsiblePane;
import org.jdesktop.swingx.painter.BusyPainter;
import org.netbeans.api.diff.Diff;
import org.netbeans.api.diff.DiffView;
import org.netbeans.api.diff.StreamSource;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.NotificationDisplayer;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ChangeType;
import rs.co.jalnerex.aspen.api.service.ClientScriptsUpdateReport;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptTransfer;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.api.service.ScriptsUpdateReport;
import rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account.DefferedDocumentListener;

/**
 * Top component which displays a list of scripts which a server has for update.
 * 1. using a scheduler, ScriptUpdateTopComponent periodically asks the server
 * for updates of all scripts;
 * 2. received scripts are compared with current version of scripts;
 * 3. using diff panel difference is visualised so that user can see what is changing.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.scripteditor//ScriptUpdate//EN", autostore = false)
@TopComponent.Description(preferredID = "ScriptUpdateTopComponent",
        persistenceType = TopComponent.PERSISTENCE_NEVER, iconBase = "update.png")
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.scripteditor.ScriptUpdateTopComponent")
@ActionReference(path = "Menu/Window", position = 1310)
@TopComponent.OpenActionRegistration(displayName = "#CTL_ScriptUpdateAction", preferredID = "ScriptUpdateTopComponent")
public final class ScriptUpdateTopComponent extends TopComponent {

    private static final Logger logger = Logger.getLogger(ScriptUpdateTopComponent.class.getName());

    /**
     * Looked up once from the default lookup when the component is built; every server call made
     * by Updater goes through this instance.
     */
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    
    /**
     * Holds the rows from the last successful update; sorting and filtering act on it, and the
     * selection listener reads column 0 of a row back as a ScriptUpdate.
     */
    private ScriptUpdateTableModel tableModel = new ScriptUpdateTableModel();
    
    /**
     * Backs the type combo box; its selected item picks the type used for sorting, filtering and
     * the diff panel.
     */
    private ScriptTypeComboBoxModel scriptTypeModel = new ScriptTypeComboBoxModel();
    
    /**
     * One thread only drives the hourly schedule; each tick just starts a SwingWorker, so the
     * fetching itself runs on Swing's worker threads.
     */
    private final ScheduledExecutorService scriptsUpdater = Executors.newSingleThreadScheduledExecutor();
    
    private CurrentScriptPanel currentScriptPanel = new CurrentScriptPanel();
    
    private DiffPanel diffPanel = new DiffPanel();
    
    /**
     * Rebuilt by each Updater from allScripts, with a key for every ScriptType, possibly mapped to
     * an empty list; read and written only while updateLock is held.
     */
    private Map<ScriptType, List<Script>> scriptsOfType;
    /**
     * Latest full list from the server, replaced on each update; findScriptById searches it.
     */
    private List<Script> allScripts;
    /**
     * Updaters can overlap, since the scheduler, the button, lookup flags and diff-panel events
     * all start one, so the fetch, group and compare section holds this lock to keep allScripts
     * and scriptsOfType from one run together.
     */
    private final Object updateLock = new Object();
    
    /**
     * Relays recover and table-update events from the diff panel to registered listeners, such as
     * an open script editor.
     */
    private RecoverScriptsEventSupport recoverScriptsEventSupport =
            new RecoverScriptsEventSupport();
    
    /**
     * Watches the global action context for UpdateTableInScriptUpdateTopComponent instances; a
     * flagged instance starts a refresh.
     */
    private Lookup.Result<UpdateTableInScriptUpdateTopComponent> lr = Utilities.
            actionsGlobalContext().lookupResult(UpdateTableInScriptUpdateTopComponent.class);
    
    public ScriptUpdateTopComponent() {
        initComponents();
        // initialises the lookup result so that its changes get reported
        lr.allInstances();
        
        lr.addLookupListener(new LookupListener() {
            @Override
            public void resultChanged(LookupEvent le) {
                // The event source is this same result, so the loop sees every instance currently
                // in the context, not only new ones.
                Lookup.Result lr = (Lookup.Result) le.getSource();
                Collection instance = lr.allInstances();
                for (Iterator it = instance.iterator(); it.hasNext();) {
                    Object o = it.next();
                    if (o instanceof UpdateTableInScriptUpdateTopComponent) {
                        UpdateTableInScriptUpdateTopComponent utm = (UpdateTableInScriptUpdateTopComponent) o;
                        // Clearing the flag right after starting the refresh keeps the same
                        // instance from starting another refresh when the result changes again.
                        if(utm.toUpdate()) {
                            new Updater().execute();
                            ((UpdateTableInScriptUpdateTopComponent) o).setToUpdate(false);
                        }
                    }
                }
            }
        });
        
        // The current-script tab is added first (index 0) and the diff tab second (index 1); later
        // calls to setSelectedIndex rely on this order.
        tabPane.addTab(
                org.openide.util.NbBundle.getMessage(ScriptUpdateTopComponent.class, "ScriptUpdateTopComponent.currentScriptPanel.TabConstraints.tabTitle"),
                currentScriptPanel);
        
        tabPane.addTab(org.openide.util.NbBundle.getMessage(ScriptUpdateTopComponent.class, "ScriptUpdateTopComponent.diffPanel.TabConstraints.tabTitle"), diffPanel);
        // Opens on the diff tab.
        tabPane.setSelectedIndex(1);
        cpLegend.setLayout(new BorderLayout());
        cpLegend.add(new LegendPanel(), BorderLayout.CENTER);
        // The button reuses the collapsible pane's own toggle action, so each click collapses or
        // expands the legend, which starts collapsed.
        bShowLegend.addActionListener(cpLegend.getActionMap().get(org.jdesktop.swingx.JXCollapsiblePane.TOGGLE_ACTION));

        setName(org.openide.util.NbBundle.getMessage(ScriptUpdateTopComponent.class, "CTL_ScriptUpdateTopComponent"));
        setToolTipText(NbBundle.getMessage(ScriptUpdateTopComponent.class, "HINT_ScriptUpdateTopComponent"));
        tScripts.getSelectionModel().addListSelectionListener(
                new ListSelectionListener() {
                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        // A row index of -1 means nothing is selected, for example while the model
                        // is refilled, and then the panels are left as they are.
                        if (tScripts.getSelectedRow() > -1) {
                            // Column 0 returns the whole ScriptUpdate row object, not just a
                            // display value.
                            ScriptUpdate script = (ScriptUpdate) tableModel.getValueAt(tScripts.getSelectedRow(),0);
                            if (script == null) {
                                // A null row value is replaced by a fixed ROUTING row with change
                                // type NONE and empty texts, so the panels below never receive
                                // null.
                                script = new ScriptUpdate("id","empty script","","",ScriptType.ROUTING,ChangeType.NONE,0L,true,"","",1L,"javascript");
                            }
                            // The current tab shows the row's previous text, the diff tab gets the
                            // row itself, and the diff view is then built in the background.
                            currentScriptPanel.setScript(script.getPrevScript());
                            diffPanel.setScript(script);
                            diff(script);
                        }
                    }
                });
        
        // Cells of class ScriptUpdate are drawn by this renderer, which covers column 0.
        tScripts.setDefaultRenderer(ScriptUpdate.class, new ScriptUpdateTableRenderer());
        tScripts.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tScripts.setRowSelectionAllowed(true);
        tScripts.setFillsViewportHeight(true);
        
        cbScriptType.addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The selected index is mapped back to a ScriptType by the combo model,
                        // and this type drives the sort, the diff panel and the syntax style.
                        ScriptType scriptType = scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex());
                        refreshTable(scriptType);
                        diffPanel.setSelectedScriptType(scriptType);
                        // Cleared first so that, when the new type has no rows, no text from the
                        // previous type stays; when there are rows, selecting row 0 refills it
                        // through the selection listener.
                        currentScriptPanel.setScript("");
                        if (tableModel.getRowCount() > 0) {
                            tScripts.setRowSelectionInterval(0,0);
                        }
                        //setting syntax highlighting depending on selected script type
                        switch(scriptType) {
                            // The five script-based types get JavaScript highlighting and the two
                            // visualisation types get visscript; any other type keeps whichever
                            // style was set before.
                            case CORRELATION:
                            case ROUTING:
                            case NOTIFICATION_PREPROCESSING:
                            case SCHEDULED:
                            case UTILITY_FUNCTIONS: 
                                currentScriptPanel.setSyntaxEditingStyle("text/javascript");
                                break;
                            case VISUALISATION_CONFIGURATION:
                            case VISUALISATION_RULESET:
                                currentScriptPanel.setSyntaxEditingStyle("text/visscript");
                                break;
                            default:
                                break;
                        }
                    }
                });
        cbScriptType.setModel(scriptTypeModel);
        // Links the diff panel's update cycle to this component: the before event goes out as a
        // recover event, and the after event triggers a refetch plus a table-update event.
        diffPanel.addScriptUpdatedEventListener(new ScriptUpdatedEventListener() {
            @Override
            public void onScriptUpdated(ScriptUpdatedEvent event) {
                // After the diff panel applies a change, the table is refetched from the server so
                // the row reflects the new local state.
                new Updater().execute();
                RecoverScriptsEvent RCEvent = new RecoverScriptsEvent(event);
                recoverScriptsEventSupport.fireUpdateTableActionEventListener(RCEvent);
            }
            
            @Override
            public void beforeScriptUpdated(ScriptUpdatedEvent event) {
                // Sent before the change is applied, so listeners receive the recover event ahead
                // of the update.
                RecoverScriptsEvent RCEvent = new RecoverScriptsEvent(event);
                recoverScriptsEventSupport.fireRecoverScriptsActionEventListener(RCEvent);
            }
        });
       
        // Runs the keyword filter with the current text, the selected type and the case flag; it
        // is created with 500 and the filter action, and the focus listener below starts and stops
        // it.
        final DefferedDocumentListener searchScriptActionListener = new DefferedDocumentListener(500, 
            e -> {
                tableModel.filterScripts(tfKeywords.getText(),
                scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex()),
                cbCaseSensitiveKeyword.isSelected());
            }, true
        );
        
        cbCaseSensitiveKeyword.addActionListener((e) -> {
            // Until the field is focused it holds a grey hint text from the bundle; toggling the
            // checkbox while the hint is shown would filter by the hint itself, so that case is
            // skipped.
            if (!tfKeywords.getText().equals(NbBundle.getMessage(ScriptUpdateTopComponent.class, "ScriptUpdateTopComponent.tfKeywords.text"))) {
                tableModel.filterScripts(
                    tfKeywords.getText(),
                    scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex()),
                    cbCaseSensitiveKeyword.isSelected()
                );
            }
        });
        
        tfKeywords.getDocument().addDocumentListener(searchScriptActionListener);
        
        tfKeywords.addFocusListener(new java.awt.event.FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                // Removes the hint and switches to black text on first focus; text the user typed
                // is left as it is.
                if (tfKeywords.getText().equals(NbBundle.getMessage(ScriptUpdateTopComponent.class, "ScriptUpdateTopComponent.tfKeywords.text"))) {
                    tfKeywords.setText("");
                    tfKeywords.setForeground(Color.BLACK);
                }
                
                // The document listener acts only between start and stop, which are tied to the
                // field's focus.
                searchScriptActionListener.start();
            }
            
            @Override
            public void focusLost(FocusEvent e) {
                searchScriptActionListener.stop();
            }
        });
        
        // a SwingWorker runs only once, so every scheduled run needs a new one
        scriptsUpdater.scheduleAtFixedRate(() -> new Updater().execute(),0,60, TimeUnit.MINUTES);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jSplitPane1 = new JSplitPane();
        tabPane = new JTabbedPane();
        jPanel3 = new JPanel();
        cbScriptType = new JComboBox<>();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tScripts = new JTable();
        bRefresh = new JButton();
        lLoading = new JXBusyLabel();
        bShowLegend = new JButton();
        cpLegend = new JXCollapsiblePane();
        tfKeywords = new JTextField();
        cbCaseSensitiveKeyword = new JCheckBox();

        // The divider starts at 320 pixels, and a resize weight of 0.3 gives the left panel 30
        // percent of any extra width.
        jSplitPane1.setDividerLocation(320);
        jSplitPane1.setResizeWeight(0.3);
        jSplitPane1.setRightComponent(tabPane);

        cbScriptType.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N

        jLabel1.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(ScriptUpdateTopComponent.class, "ScriptUpdateTopComponent.jLabel1.text")); // NOI18N

        // The shared table model is attached here, so tScripts shows whatever setData and the sort
        // and filter calls put into tableModel.
        tScripts.setModel(tableModel);
        jScrollPane1.setViewportView(tScripts);

        bRefresh.setIcon(new ImageIcon(getClass().getResource("/arrow_refresh.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bRefresh, org.openide.util.NbBundle.getMessage(ScriptUpdateTopComponent.class, "ScriptUpdateTopComponent.bRefresh.text")); // NOI18N
        bRefresh.setMaximumSize(new Dimension(50, 15));
        bRefresh.setMinimumSize(new Dimension(50, 15));
        bRefresh.setPreferredSize(new Dimension(32, 32));
        bRefresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bRefreshActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(lLoading, org.openide.util.NbBundle.getMessage(ScriptUpdateTopComponent.class, "ScriptUpdateTopComponent.lLoading.text")); // NOI18N
        // The busy label's animation advances every 50 milliseconds.
        lLoading.setDelay(50);
        lLoading.setDirection(BusyPainter.Direction.RIGHT);

        org.openide.awt.Mnemonics.setLocalizedText(bShowLegend, org.openide.util.NbBundle.getMessage(ScriptUpdateTopComponent.class, "ScriptUpdateTopComponent.bShowLegend.text")); // NOI18N

        cpLegend.setCollapsed(true);

        // The grey colour marks the hint text; focusGained switches it to black once the hint is
        // removed.
        tfKeywords.setForeground(new Color(153, 153, 153));
        tfKeywords.setText(org.openide.util.NbBundle.getMessage(ScriptUpdateTopComponent.class, "ScriptUpdateTopComponent.tfKeywords.text")); // NOI18N
        tfKeywords.setToolTipText(org.openide.util.NbBundle.getMessage(ScriptUpdateTopComponent.class, "ScriptUpdateTopComponent.tfKeywords.toolTipText")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(cbCaseSensitiveKeyword, org.openide.util.NbBundle.getMessage(ScriptUpdateTopComponent.class, "ScriptUpdateTopComponent.cbCaseSensitiveKeyword.text")); // NOI18N

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Every row of the left panel spans the full width, except the keyword field, which stays
        // at 175 pixels with the checkbox beside it.
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cpLegend, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(cbScriptType, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 182, Short.MAX_VALUE)
                        .addComponent(lLoading, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bRefresh, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                    .addComponent(bShowLegend, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(tfKeywords, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbCaseSensitiveKeyword)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        // From top to bottom: the header with label, busy indicator and refresh button, then the
        // type box, the keyword row, the table, the legend and its button; only the table grows
        // vertically.
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(bRefresh, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lLoading, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbScriptType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfKeywords, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbCaseSensitiveKeyword))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 424, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cpLegend, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bShowLegend)
                .addContainerGap())
        );

        jSplitPane1.setLeftComponent(jPanel3);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jSplitPane1, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jSplitPane1)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each click builds a new Updater, because a SwingWorker instance can run only once.
     */
    private void bRefreshActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bRefreshActionPerformed
        new Updater().execute();
    }//GEN-LAST:event_bRefreshActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bRefresh;
    private JButton bShowLegend;
    private JCheckBox cbCaseSensitiveKeyword;
    private JComboBox<String> cbScriptType;
    private JXCollapsiblePane cpLegend;
    private JLabel jLabel1;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JSplitPane jSplitPane1;
    private JXBusyLabel lLoading;
    private JTable tScripts;
    private JTabbedPane tabPane;
    private JTextField tfKeywords;
    // End of variables declaration//GEN-END:variables
    
    private void diff(ScriptUpdate script) {
        // Builds the diff view off the Swing thread and swaps it into the diff panel in done,
        // which runs on the event thread.
        SwingWorker sw = new SwingWorker<Component, Void>() {
            @Override
            protected Component doInBackground() throws Exception {
                // Null texts are replaced in the row object itself, so later readers of this
                // ScriptUpdate also see empty strings instead of null.
                if (script.getScript() == null) {
                    script.setScript("");
                }
                if (script.getPrevScript() == null) {
                    script.setPrevScript("");
                }
                try {
                    // The left side is the previous text and the right side is the new text; both
                    // use the script name as title and text/x-java as MIME type.
                    StreamSource currentSource = StreamSource.createSource(
                            script.getName(),
                            NbBundle.getMessage(ScriptUpdateTopComponent.class,"ScriptUpdateTopComponent.diff.current"),
                            "text/x-java",
                            new StringReader(script.getPrevScript()));
                    StreamSource updatedSource = StreamSource.createSource(
                            script.getName(),
                            NbBundle.getMessage(ScriptUpdateTopComponent.class,"ScriptUpdateTopComponent.diff.updated"),
                            "text/x-java",
                            new StringReader(script.getScript()));
                    // The diff engine comes from the platform's default Diff provider, and only
                    // its Swing component is handed to done.
                    DiffView view = Diff.getDefault().createDiff(currentSource, updatedSource);
                    return view.getComponent();
                } catch (IOException ex) {
                    // An IOException makes the worker return null, and done then keeps whatever
                    // diff the panel showed before.
                    Exceptions.printStackTrace(ex);
                }
                return null;
            }
            @Override
            protected void done() {
                try {
                    Component component = get();
                    // The old view is removed only when a new one exists, so the panel never ends
                    // up empty because of a failed diff.
                    if (component != null) {
                        diffPanel.removeAllComponents();
                        diffPanel.addComponent(component);
                    }
                } catch (InterruptedException ex) {
                    Exceptions.printStackTrace(ex);
                } catch (ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        };
        sw.execute();
    }

    /**
     * Sorts the table of the given ScriptType by order, except for
     * Visualization Script and Ruleset, which are sorted by name.
     * @param type 
     */
    private void refreshTable(ScriptType type) {
        // The two visualisation types are sorted by name and every other type by order.
        if (type == ScriptType.VISUALISATION_CONFIGURATION || type == ScriptType.VISUALISATION_RULESET) {
            tableModel.sortScriptsByName(type);
        } else {
            tableModel.sortScriptsByOrder(type);
        }
    }
    
    public void componentOpened() {
        // An open script editor hears of the updates, to keep the scripts and reload them.
        ScriptEditorTopComponent editor = findTopComponent();
        // Only the first script editor found in the registry is registered, and only if one is
        // already open when this component opens.
        if (editor != null) {
            addRecoverScriptsEventListener(editor);
        }
    }
    
    public void componentClosed() {
        // Ends the hourly schedule and interrupts a tick in progress; Updaters that have already
        // started still finish.
        scriptsUpdater.shutdownNow();
    }
    
    /**
     * Only a version marker is written, and nothing else is stored or restored.
     */
    void writeProperties(java.util.Properties p) {
        p.setProperty("version", "1.0");
    }
    
    void readProperties(java.util.Properties p) {
        p.getProperty("version");
    }

    /**
     * Returns the rows for the table: null means the server was unreachable or reported an error,
     * an empty list means all scripts are up to date, and otherwise one row per changed script.
     */
    public class Updater extends SwingWorker<List<ScriptUpdate>,Void> {

        @Override
        protected List<ScriptUpdate> doInBackground(){
            try {
                // Turns the busy indicator on; done turns it off in its finally block, even when
                // this method returns early.
                toggleLoading();
                // With no heartbeat nothing else is called, and the null result makes done show
                // the server-not-available dialog.
                if (!apiService.heartbeat()) {
                    return null;
                }
                // The fetch, the grouping, the report and the conversion all use the shared
                // fields, so all of them run under the lock.
                synchronized (updateLock) {
                allScripts = apiService.getAllScripts();
                scriptsToScriptsOfType();
                ClientScriptsUpdateReport clientScriptUpdateReport = createClientScriptsUpdateReport();
                // The server compares the local scripts sent in the report with its own and
                // answers with only the changed entries, keyed by script id.
                ScriptsUpdateReport updateReport = apiService.checkScriptsForUpdate(clientScriptUpdateReport);
                
                // A server-side error is shown as a notification and then handled like any
                // failure, so done also shows the server-not-available dialog.
                if (updateReport.getErrorMessage() != null) {
                    NotificationDisplayer.getDefault().notify(
                            NbBundle.getMessage(ScriptUpdateTopComponent.class,"ScriptUpdateTopComponent.update.error.title"),
                            new ImageIcon(),
                            updateReport.getErrorMessage().getMessage(),
                            null);
                    return null;
                }
                return scriptsUpdateToTableModel(updateReport);
                }
            } catch (ApiServiceException_Exception ex) {
                // Service exceptions are not logged here; they give the same null result as a
                // failed heartbeat.
                return null;
            } 
        }

        /**
         * Groups allScripts by type, with one pass over all scripts for each enum value; every
         * type gets an entry, even an empty one.
         */
        private void scriptsToScriptsOfType() {
            scriptsOfType = new HashMap<>();
            for (ScriptType t : ScriptType.values()) {
                List<Script> list = new ArrayList<>();
                for (Script s: allScripts) {
                    if (s.getType().equals(t))
                        list.add(s);
                }
                scriptsOfType.put(t, list);
            }
        }

        /**
         * Turns each report entry into a row; order and enabled state come from the local script
         * when the id is known locally, and from the server when it is not.
         */
        private List<ScriptUpdate> scriptsUpdateToTableModel(ScriptsUpdateReport updateReport) {
            List<ScriptUpdate> scriptUpdates = new ArrayList<>();
            for (ScriptsUpdateReport.Report.Entry entry : updateReport.getReport().getEntry()) {
                String id = entry.getKey();
                ScriptTransfer st = entry.getValue();
                ScriptUpdate su;
                Script script = findScriptById(id);
                if (script != null) {
                    // For RED entries the server's script text is not passed: the fourth argument
                    // is an empty string, while the local text is still passed.
                    if(st.getChangeType() == ChangeType.RED) {
                        su = new ScriptUpdate(
                                id, st.getName(), st.getDescription(), "",
                                st.getType(),
                                st.getChangeType(),
                                script.getOrder(), script.isEnabled(), script.getScript(), st.getHash(),st.getVersion(),  st.getLanguage());
                    }
                    else {
                        su = new ScriptUpdate(
                                id, st.getName(), st.getDescription(), st.getScript(),
                                st.getType(),
                                st.getChangeType(),
                                script.getOrder(), script.isEnabled(), script.getScript(),st.getHash(),st.getVersion(),  st.getLanguage());
                    }
                } 
                else {
                    // A script that is unknown locally gets the last order of its type and no
                    // local text; with local orders 4 and 9 of that type, the new row's order is 9
                    // rather than the next free value.
                    su = new ScriptUpdate(
                        id,  st.getName(), st.getDescription(), st.getScript(),
                        st.getType(),
                        st.getChangeType(),
                        findLastOrderByScriptType(st.getType()), st.isEnabled(), "", st.getHash(), st.getVersion(), st.getLanguage());
                }
                // Rows keep the order in which the report lists its entries; the sort by type
                // happens later, in done.
                scriptUpdates.add(su);
            }
            return scriptUpdates;
        }

        /**
         * Search through lists of scripts per type and find the last one in order and returns its order in table
         * @param type
         * @return 
         */
        private long findLastOrderByScriptType(ScriptType type) {
            // Sorts this type's list inside scriptsOfType in place, so later readers of that list
            // see it in comparator order. An empty list gives 0. Otherwise the result is the order
            // of the last script after sorting. For orders 4 and 9, the order that sorts last is
            // returned; for a lone script with order 4, the result is 4.
            List<Script> scriptsByType = scriptsOfType.get(type);
            // This runs inside updateLock, and scriptsToScriptsOfType has put every type in the
            // map, so the list is never null here and no other Updater sorts it at the same time.
            Collections.sort(scriptsByType, new ScriptComparatorByOrder());
            if (scriptsByType.isEmpty())
                return 0;
            else if (scriptsByType.size() == 1)
                return scriptsByType.get(0).getOrder();
            else {
                return (scriptsByType.get(scriptsByType.size()-1).getOrder());
            }
        }

        /**
         * Ids are matched without regard to case, and the first match in allScripts wins; it
         * returns null when nothing matches or no list has been fetched yet.
         */
        private Script findScriptById(String id) {
            if (allScripts != null) {
                for (Script script : allScripts) {
                    if (script.getId().equalsIgnoreCase(id))
                        return script;
                }    
            }
            return null;
        }

        /**
         * Post server a report ClientScriptUpdateReport which contains all
         * scripts we have at the moment and their ids.
         * With ClientScriptUpdateReport server searches for changes between them
         * and take teh report about changes.
         * @return ClientScriptUpdateReport which contains all scripts and their
         * respective ids. 
         */
        private ClientScriptsUpdateReport createClientScriptsUpdateReport() {
            // One entry per local script, taken from the grouped map, with the id as key and the
            // whole Script as value; with 3 routing scripts and 2 scheduled ones, the report holds
            // 5 entries.
            ClientScriptsUpdateReport clientScriptUpdateReport = new ClientScriptsUpdateReport();
            clientScriptUpdateReport.setReport(new ClientScriptsUpdateReport.Report());
            for(List<Script> scripts :scriptsOfType.values()) {
                for(Script script : scripts) {
                    ClientScriptsUpdateReport.Report.Entry entry = new ClientScriptsUpdateReport.Report.Entry();
                    entry.setKey(script.getId());
                    entry.setValue(script);
                    clientScriptUpdateReport.getReport().getEntry().add(entry);
                }
            }
            return clientScriptUpdateReport;
        }
        
        /**
         * Runs on the event thread, so it can update the table, panels and dialogs directly.
         */
        @Override
        protected void done() {
            try {
                // get returns the same stored result on each call, so calling it again below
                // yields the same list.
                if (this.get() == null) {
                    JOptionPane.showMessageDialog(null,
                            NbBundle.getMessage(ScriptUpdateTopComponent.class,"ScriptUpdateTopComponent.serverNotAvailable.message"),
                            NbBundle.getMessage(ScriptUpdateTopComponent.class,"ScriptUpdateTopComponent.serverNotAvailable.title"), JOptionPane.ERROR_MESSAGE);
                } else if (this.get().isEmpty()) {
                    JOptionPane.showMessageDialog(
                            null,
                            NbBundle.getMessage(ScriptUpdateTopComponent.class,"ScriptUpdateTopComponent.scriptsUpToDate.message"),
                            NbBundle.getMessage(ScriptUpdateTopComponent.class,"ScriptUpdateTopComponent.scriptsUpToDate.title"),
                            JOptionPane.INFORMATION_MESSAGE);
                } else {
                    List<ScriptUpdate> scriptsUpdateToTableModel = this.get();
                    // The table and the diff panel both receive the same list, so a selected row
                    // and the diff panel's data match.
                    tableModel.setData(scriptsUpdateToTableModel);
                    diffPanel.setScripts(scriptsUpdateToTableModel);
                    
                    // The hint text counts as an empty keyword, so an untouched search field
                    // filters by type only.
                    tableModel.filterScripts(
                        tfKeywords.getText().equals(NbBundle.getMessage(ScriptUpdateTopComponent.class, "ScriptUpdateTopComponent.tfKeywords.text")) ? "" : tfKeywords.getText(),
                        scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex()),
                        cbCaseSensitiveKeyword.isSelected()
                    );
                    
                    // Re-sorting after the filter keeps the order rule of the selected type.
                    refreshTable(scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex()));
                    // Selecting row 0 fires the selection listener, which fills both tabs for that
                    // row.
                    if (tableModel.getRowCount() > 0)
                        tScripts.setRowSelectionInterval(0,0);
                    else {
                        // With no rows for the selected type, the current-script tab is shown and
                        // both panels are cleared.
                        tabPane.setSelectedIndex(0);
                        currentScriptPanel.setScript("");
                        diffPanel.removeAllComponents();
                    }
                }
            } catch (InterruptedException | ExecutionException ex) {
                // A failure inside doInBackground reaches this point through get and gives the
                // same dialog as an unreachable server.
                JOptionPane.showMessageDialog(null,
                            NbBundle.getMessage(ScriptUpdateTopComponent.class,"ScriptUpdateTopComponent.serverNotAvailable.message"),
                            NbBundle.getMessage(ScriptUpdateTopComponent.class,"ScriptUpdateTopComponent.serverNotAvailable.title"), JOptionPane.ERROR_MESSAGE);
                
            } finally {
                // Paired with the call at the start of doInBackground, this turns the busy
                // indicator off whatever the outcome.
                toggleLoading();
            }
        }
        
    }

    private void toggleLoading() {
        // It can be called from a worker thread, so the change is posted to the event thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The state is flipped rather than set, so each call to turn it on needs exactly
                // one matching call to turn it off.
                lLoading.setBusy(!lLoading.isBusy());
            }
        });
    }

    /**
     * Listeners added here receive both the recover events and the table-update events coming from
     * the diff panel.
     */
    public void addRecoverScriptsEventListener(RecoverScriptsEventListener listener) {
        recoverScriptsEventSupport.addRecoverScriptsEventListener(listener);
    }

    public void removeRecoverScriptsEventListener(RecoverScriptsEventListener listener) {
        recoverScriptsEventSupport.removeRecoverScriptsEventListener(listener);
    }

    /**
     * Lets other code send a recover event to the same listeners without going through the diff
     * panel.
     */
    public void fireRecoverScriptsEventListener(RecoverScriptsEvent event) {
        recoverScriptsEventSupport.fireRecoverScriptsActionEventListener(event);
    }
    
    /**
     * Returns the first ScriptEditorTopComponent in the registry's set of opened components, or
     * null if none is open.
     */
    private ScriptEditorTopComponent findTopComponent() {
        Set<TopComponent> opened = WindowManager.getDefault().getRegistry().getOpened();
        for (TopComponent tc : opened) {
            if (tc instanceof ScriptEditorTopComponent) {
                return (ScriptEditorTopComponent) tc;
            }
        }
        return null;
    }
}
