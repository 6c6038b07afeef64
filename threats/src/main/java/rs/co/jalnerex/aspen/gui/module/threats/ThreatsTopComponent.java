/*
 * A NetBeans editor window that searches threat indicators by source, source type, tags,
 * confidence and a day range, and shows them 2,000 per page. The search button, the Enter key in
 * any search field and the Next and Previous buttons reset or move page, then start an Updater.
 * The Updater reads the inputs and clears old results on the event thread, calls ApiService on a
 * worker thread, and in done loads the result into the shared InMemoryDatabase and updates the
 * page and count labels. Shared fields tie the handlers together: page and totalPageCount bound
 * paging, activeUpdater marks the only request allowed to touch the UI, and the prev* values
 * colour the search button red whenever an input differs from the last search. Text typed in the
 * table filter goes straight to memDB.filter, and the Analysis tab is enabled only when the
 * analysis model asks for it.
 */
package rs.co.jalnerex.aspen.gui.module.threats;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter.SortKey;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.calendar.SingleDaySelectionModel;
import org.joda.time.DateTime;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.Mnemonics;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.Lookups;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ListThreatIndicators;

/**
 * Top component which handles searching of threat intelligence.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.threats//Threats//EN", autostore = false)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.threats.ThreatsTopComponent")
@ActionReference(path = "Menu/Window", position = 130)
@TopComponent.OpenActionRegistration(displayName = "#CTL_ThreatsAction", preferredID = "ThreatsTopComponent")
@TopComponent.Description(
        preferredID = "ThreatsTopComponent",
        iconBase = "threat.png",
        persistenceType = TopComponent.PERSISTENCE_ONLY_OPENED
)
public class ThreatsTopComponent extends TopComponent {

    private static final Logger LOGGER
            = Logger.getLogger(ThreatsTopComponent.class.getName());

    /**
     * Handles logic for retrieving threat indicators from API.
     */
    private final ApiService apiService;

    /**
     * Model which stores and presents the search result.
     */
    private ThreatTableModel threatTableModel;

    /**
     * Model table which presented the result of SQL function over search result.
     */
    private AnalysisTableModel analysisTableModel;

    /**
     * Handles all actions related with filtering of search result.
     */
    private InMemoryDatabase memDB;

    /**
     * The maximum number of the quesry result per page.
     */
    private final int MAX_COUNT_BY_PAGE = 2_000;

    /**
     * The total page number for given search result.
     */
    private int totalPageCount = 0;

    /**
     * The current page which is presented.
     */
    private int page = 0;

    /**
     * The latest started request, or null when no request is running.
     */
    private Updater activeUpdater;

    /**
     * The previously provided time (in ms) for store UI componennt to check if
     * the search parameters have been changed.
     */
    private long prevTimeStart = 0;

    /**
     * The previously provided time (in ms) for store UI componennt to check if
     * the search parameters have been changed.
     */
    private long prevTimeFinish = 0;

    /**
     * The previously provided source field for store UI componennt to check if
     * the search parameters have been changed.
     */
    private String sourcePrevSearch = ".*";

    /**
     * The previously provided source type field for store UI componennt to
     * check if the search parameters have been changed.
     */
    private String typePrevSearch = ".*";

    /**
     * The previously provided confidence field for store UI componennt to check
     * if the search parameters have been changed.
     */
    private String confidencePrevSearch = ".*";

    /**
     * The previously provided tag field for store UI componennt to check if the
     * search parameters have been changed.
     */
    private String tagPrevSearch = ".*";

    /**
     * Number formatter for presenting large values.
     */
    private NumberFormat numberFormat;

    /**
     * Actions for SQL function over the search result.
     */
    private final Collection<? extends Action> sqlFunctionActions;

    /**
     * Collaborators come from the global Lookup rather than being constructed here, so ApiService,
     * ThreatTableModel, AnalysisTableModel and InMemoryDatabase must be registered there. Widgets
     * are created by initComponents, so every widget call below depends on that call coming first.
     */
    public ThreatsTopComponent() {
        this.apiService = Lookup.getDefault().lookup(ApiService.class);
        this.threatTableModel = Lookup.getDefault().lookup(ThreatTableModel.class);
        this.analysisTableModel = Lookup.getDefault().lookup(AnalysisTableModel.class);
        this.memDB = Lookup.getDefault().lookup(InMemoryDatabase.class);
        this.numberFormat = NumberFormat.getInstance();
        // Actions registered under this layer path become the items of the right-click popup on
        // the results table, in the order the lookup returns them.
        sqlFunctionActions = Lookups.forPath("SQLFunctionsThreatsPopupMenu/SQLFunctions").lookupAll(Action.class);

        // Creates all widgets and installs placeholder table models; the models set on tThreats
        // and tAnalysis further down replace those placeholders.
        initComponents();
        setName(NbBundle.getMessage(ThreatsTopComponent.class, "CTL_ThreatsTopComponent"));
        setToolTipText(NbBundle.getMessage(ThreatsTopComponent.class, "HINT_ThreatsTopComponent"));

        for (Action sqlFunctionAction : sqlFunctionActions) {
            pmSQLFunctions.add(sqlFunctionAction);
        }

        // With grouping on, a count of 12345 is shown as 12,345 in an English locale, for the
        // result overview label.
        numberFormat.setGroupingUsed(true);

        // The model is set before setAutoCreateRowSorter(true), so the TableRowSorter that JTable
        // creates wraps the shared ThreatTableModel.
        tThreats.setModel(threatTableModel);
        tThreats.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tThreats.setTransferHandler(new TableTransferHandler());
        tThreats.setAutoCreateRowSorter(true);
        tThreats.setCellSelectionEnabled(true);
        tThreats.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Right-click selects the clicked cell, opens the SQL function popup there and records the
        // clicked column's name on the shared table model; other clicks record the name of the
        // selected column.
        tThreats.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // BUTTON3 is the right button on a standard mouse.
                if (e.getButton() == MouseEvent.BUTTON3) {
                    int row = tThreats.rowAtPoint(e.getPoint());
                    int column = tThreats.columnAtPoint(e.getPoint());
                    // rowAtPoint and columnAtPoint return -1 outside any cell, so the selection is
                    // narrowed to the single clicked cell only when both indices are valid.
                    if (row > -1 && column > -1) {
                        tThreats.setRowSelectionInterval(row, row);
                        tThreats.setColumnSelectionInterval(column, column);
                    }
                    tThreats.changeSelection(row, column, false, false);
                    pmSQLFunctions.show(e.getComponent(), e.getX(), e.getY());
                    // The view index is converted to a model index because the user can drag
                    // columns into a new order, and the model names columns by its own index.
                    threatTableModel.setNewlyAddedColumn(threatTableModel.getColumnName(tThreats.convertColumnIndexToModel(column)));
                } else {
                    // The click has already updated the selection, so the selected cell is read
                    // here; -1 in either index means nothing is selected and no name is recorded.
                    int selectedRow = tThreats.getSelectedRow();
                    int selectedColumn = tThreats.getSelectedColumn();
                    if (selectedRow > -1 && selectedColumn > -1) {
                        threatTableModel.setNewlyAddedColumn(tThreats.getColumnName(selectedColumn));
                    }
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }

        });

        threatTableModel.addPropertyChangeListener((PropertyChangeEvent evt) -> {
            if (evt.getPropertyName().equals("DATA_ADDED")) {
            }
        });

        // The Analysis panel is the second tab, index 1, so this enables it once the analysis
        // model fires ENABLE_ANALYSIS_TAB; each new request disables it again.
        analysisTableModel.addPropertyChangeSupport((PropertyChangeEvent evt) -> {
            if (evt.getPropertyName().equals("ENABLE_ANALYSIS_TAB")) {
                jTabbedPane1.setEnabledAt(1, true);
            }
        });

        // As with tThreats, the model is set before the row sorter is created, so the sorter cast
        // below finds a TableRowSorter over AnalysisTableModel.
        tAnalysis.setModel(analysisTableModel);
        tAnalysis.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tAnalysis.setTransferHandler(new TableTransferHandler());
        tAnalysis.setAutoCreateRowSorter(true);
        tAnalysis.setCellSelectionEnabled(true);
        tAnalysis.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // After every change to the analysis model the rows are sorted by model column 0, largest
        // first, so the top result of an SQL function shows first.
        tAnalysis.getModel().addTableModelListener(new TableModelListener() {

            @Override
            public void tableChanged(TableModelEvent e) {
                // setSortKeys rejects a key whose column is outside the model, so a model with
                // zero columns is not sorted.
                if (analysisTableModel.getColumnCount() > 0) {
                    TableRowSorter rowSorter = (TableRowSorter) tAnalysis.getRowSorter();
                    List<SortKey> keys = new ArrayList<>();
                    SortKey sortKey = new SortKey(0, SortOrder.DESCENDING);

                    keys.add(sortKey);
                    rowSorter.setSortKeys(keys);
                    rowSorter.sort();
                }
            }
        });

        // Starts disabled; only the analysis model's ENABLE_ANALYSIS_TAB event turns it on.
        jTabbedPane1.setEnabledAt(1, false);

        // Both pickers show and parse dates as yyyy-MM-dd and allow a single day to be selected.
        dtpTimeStart.setFormats(new String[]{"yyyy-MM-dd"});
        dtpTimeStart.getMonthView().setSelectionModel(new SingleDaySelectionModel());

        dtpTimeFinish.setFormats(new String[]{"yyyy-MM-dd"});
        dtpTimeFinish.getMonthView().setSelectionModel(new SingleDaySelectionModel());

        // The pickers use the JVM default zone, matching the Joda DateTime values below, which are
        // also built in the default zone, so picked days line up with local midnights.
        dtpTimeStart.setTimeZone(TimeZone.getDefault());
        dtpTimeFinish.setTimeZone(TimeZone.getDefault());

        // Start defaults to the start of yesterday: now minus 86,400,000 ms, then truncated to
        // midnight. Finish defaults to today at 23:59:59.000, and getFinishTime later adds one
        // more day to it for the request.
        long now = System.currentTimeMillis();
        dtpTimeStart.setDate(new DateTime(now - 1000 * 60 * 60 * 24).withTimeAtStartOfDay().toDate());
        dtpTimeFinish.setDate(new DateTime(now).withHourOfDay(23)
                .withMinuteOfHour(59)
                .withSecondOfMinute(59)
                .withMillisOfSecond(0).toDate());

        // Black means the picked start equals the start time of the last successful search; a
        // cleared picker (null date) counts as changed and turns the button red.
        dtpTimeStart.addActionListener((ActionEvent e) -> {
            if (dtpTimeStart.getDate() != null && dtpTimeStart.getDate().getTime() == prevTimeStart) {
                bSearch.setForeground(Color.black);
            } else {
                bSearch.setForeground(Color.red);
            }
        });

        dtpTimeFinish.addActionListener((ActionEvent e) -> {
            // getFinishTime is compared rather than the raw date because prevTimeFinish stores
            // that same value, the picked date plus one day; the null check comes first because
            // getFinishTime dereferences the date.
            if (dtpTimeFinish.getDate() != null && getFinishTime() == prevTimeFinish) {
                bSearch.setForeground(Color.black);
            } else {
                bSearch.setForeground(Color.red);
            }
        });

        // Enter in the source field runs the same startSearch as the search button; the key is
        // handled on release.
        tfSource.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    startSearch();
                }
            }
        });

        // Every insert, removal or attribute change recolours the search button by comparing the
        // whole field text with the value of the last started search.
        tfSource.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                checkSearchParameters();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                checkSearchParameters();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                checkSearchParameters();
            }

            private void checkSearchParameters() {
                // The comparison is exact and case-sensitive; sourcePrevSearch starts as ".*", so
                // before the first search the button turns black only if the field holds exactly
                // ".*".
                if (tfSource.getText().equals(sourcePrevSearch)) {
                    bSearch.setForeground(Color.black);
                } else {
                    bSearch.setForeground(Color.red);
                }
            }

        });

        // Enter in the source type field also starts a new search from the first page.
        tfSourceType.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    startSearch();
                }
            }
        });

        // Compared against typePrevSearch, which setPrevSearches updates whenever an Updater is
        // created.
        tfSourceType.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                checkSearchParameters();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                checkSearchParameters();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                checkSearchParameters();
            }

            private void checkSearchParameters() {
                if (tfSourceType.getText().equals(typePrevSearch)) {
                    bSearch.setForeground(Color.black);
                } else {
                    bSearch.setForeground(Color.red);
                }
            }

        });

        // Enter in the tags field also starts a new search from the first page.
        tfTags.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    startSearch();
                }
            }
        });

        // Compared against tagPrevSearch, recorded when the last request was started.
        tfTags.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                checkSearchParameters();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                checkSearchParameters();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                checkSearchParameters();
            }

            private void checkSearchParameters() {
                if (tfTags.getText().equals(tagPrevSearch)) {
                    bSearch.setForeground(Color.black);
                } else {
                    bSearch.setForeground(Color.red);
                }
            }

        });

        // Enter in the confidence field also starts a new search from the first page.
        tfConfidenceLevel.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    startSearch();
                }
            }
        });

        // Compared against confidencePrevSearch, recorded when the last request was started.
        tfConfidenceLevel.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                checkSearchParameters();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                checkSearchParameters();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                checkSearchParameters();
            }

            private void checkSearchParameters() {
                if (tfConfidenceLevel.getText().equals(confidencePrevSearch)) {
                    bSearch.setForeground(Color.black);
                } else {
                    bSearch.setForeground(Color.red);
                }
            }

        });

        // Each edit passes the full current filter text to memDB.filter. Programmatic setText("")
        // calls in componentClosed and the Updater constructor also come through here.
        tfTableFilter.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                filter();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                filter();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                filter();
            }

            private void filter() {
                memDB.filter(tfTableFilter.getText());
            }

        });

    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        pmSQLFunctions = new JPopupMenu();
        jPanel2 = new JPanel();
        jLabel9 = new JLabel();
        jPanel3 = new JPanel();
        jLabel10 = new JLabel();
        dtpTimeStart = new JXDatePicker();
        dtpTimeFinish = new JXDatePicker();
        jLabel14 = new JLabel();
        loadingIndicator = new JXBusyLabel();
        bSearch = new JButton();
        jPanel4 = new JPanel();
        jLabel15 = new JLabel();
        tfSource = new JTextField();
        jLabel1 = new JLabel();
        jLabel7 = new JLabel();
        tfSourceType = new JTextField();
        jLabel8 = new JLabel();
        tfTags = new JTextField();
        jLabel16 = new JLabel();
        tfConfidenceLevel = new JTextField();
        lSearchOverview = new JLabel();
        jSeparator1 = new JSeparator();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        bPrevious = new JButton();
        lPageNumber = new JLabel();
        bNext = new JButton();
        jScrollPane1 = new JScrollPane();
        tThreats = new JTable();
        jLabel2 = new JLabel();
        tfTableFilter = new JTextField();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jScrollPane2 = new JScrollPane();
        tAnalysis = new JTable();

        Mnemonics.setLocalizedText(jLabel9, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.jLabel9.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel10, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.jLabel10.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel14, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.jLabel14.text")); // NOI18N

        // In the addComponent calls, -1 is GroupLayout.DEFAULT_SIZE and -2 is PREFERRED_SIZE, so
        // (c, -2, -1, -2) keeps c fixed at its preferred size, while (c, -1, -1, Short.MAX_VALUE)
        // lets it stretch.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                        .addComponent(jLabel14)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(dtpTimeFinish, -2, -1, -2))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                        .addComponent(jLabel10)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(dtpTimeStart, -2, -1, -2)))
                        .addGap(0, 6, Short.MAX_VALUE))
        );

        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(dtpTimeStart, -2, -1, -2)
                                .addComponent(jLabel10))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(dtpTimeFinish, -2, -1, -2)
                                .addComponent(jLabel14))
                        .addContainerGap(26, Short.MAX_VALUE))
        );

        // The label's busy animation is turned on and off only through toggleLoading.
        Mnemonics.setLocalizedText(loadingIndicator, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.loadingIndicator.text")); // NOI18N

        Mnemonics.setLocalizedText(bSearch, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.bSearch.text")); // NOI18N
        // The button delegates to bSearchActionPerformed, which runs startSearch.
        bSearch.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                bSearchActionPerformed(evt);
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
                                        .addComponent(jLabel9)
                                        .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                                        .addComponent(loadingIndicator, -2, -1, -2))
                                .addGroup(jPanel2Layout.createSequentialGroup()
                                        .addComponent(jPanel3, -2, -1, -2)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(bSearch)
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap(-1, Short.MAX_VALUE))
        );

        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addContainerGap(-1, Short.MAX_VALUE)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel9)
                                .addComponent(loadingIndicator, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel2Layout.createSequentialGroup()
                                        .addGap(38, 38, 38)
                                        .addComponent(bSearch))
                                .addComponent(jPanel3, -2, -1, -2)))
        );

        Mnemonics.setLocalizedText(jLabel15, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.jLabel15.text")); // NOI18N

        // The text is set before the constructor attaches the document listeners, so it does not
        // recolour the search button here.
        tfSource.setText(NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.tfSource.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.jLabel1.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel7, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.jLabel7.text")); // NOI18N

        tfSourceType.setText(NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.tfSourceType.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel8, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.jLabel8.text")); // NOI18N

        tfTags.setText(NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.tfTags.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel16, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.jLabel16.text")); // NOI18N

        tfConfidenceLevel.setText(NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.tfConfidenceLevel.text")); // NOI18N

        Mnemonics.setLocalizedText(lSearchOverview, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.lSearchOverview.text")); // NOI18N

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(lSearchOverview, -1, -1, Short.MAX_VALUE)
                                .addGroup(jPanel4Layout.createSequentialGroup()
                                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(jLabel15)
                                                .addGroup(jPanel4Layout.createSequentialGroup()
                                                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                                                .addComponent(jLabel7)
                                                                .addComponent(jLabel1))
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING, false)
                                                                .addComponent(tfSourceType, -1, 250, Short.MAX_VALUE)
                                                                .addComponent(tfSource))
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                                                .addComponent(jLabel16)
                                                                .addComponent(jLabel8))
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING, false)
                                                                .addComponent(tfConfidenceLevel, -1, 250, Short.MAX_VALUE)
                                                                .addComponent(tfTags))))
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
        );

        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel15)
                        .addGap(18, 18, 18)
                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(tfTags, GroupLayout.Alignment.TRAILING, -2, -1, -2)
                                        .addComponent(jLabel8))
                                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(tfSource, -2, -1, -2)
                                        .addComponent(jLabel1)))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(tfSourceType, -2, -1, -2)
                                .addComponent(jLabel7)
                                .addComponent(jLabel16)
                                .addComponent(tfConfidenceLevel, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(lSearchOverview)
                        .addGap(31, 31, 31))
        );

        // A vertical line separating the search fields from the date pickers and search button.
        jSeparator1.setOrientation(SwingConstants.VERTICAL);

        Mnemonics.setLocalizedText(bPrevious, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.bPrevious.text")); // NOI18N
        bPrevious.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                bPreviousActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(lPageNumber, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.lPageNumber.text")); // NOI18N

        Mnemonics.setLocalizedText(bNext, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.bNext.text")); // NOI18N
        bNext.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                bNextActionPerformed(evt);
            }
        });

        // A placeholder model of four empty rows and no columns, replaced by the shared
        // ThreatTableModel once initComponents returns.
        tThreats.setModel(new DefaultTableModel(new Object[][]{{}, {}, {}, {}}, new String[]{}));
        jScrollPane1.setViewportView(tThreats);

        Mnemonics.setLocalizedText(jLabel2, NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.jLabel2.text")); // NOI18N

        tfTableFilter.setText(NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.tfTableFilter.text")); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(bPrevious)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(lPageNumber)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(bNext))
                                .addComponent(jScrollPane1, -1, 1269, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel2)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(tfTableFilter)))
                        .addContainerGap())
        );

        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel2)
                                .addComponent(tfTableFilter, -2, -1, -2))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, -1, 469, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(bNext)
                                .addComponent(bPrevious)
                                .addComponent(lPageNumber))
                        .addContainerGap())
        );

        // The first tab, index 0, holds the filter field, the results table and the paging
        // controls; startSearch switches back to it.
        jTabbedPane1.addTab(NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.jPanel1.TabConstraints.tabTitle"), jPanel1);

        // A placeholder model replaced by AnalysisTableModel in the constructor.
        tAnalysis.setModel(new DefaultTableModel(new Object[][]{{}, {}, {}, {}}, new String[]{}));
        jScrollPane2.setViewportView(tAnalysis);

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
                jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel6Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane2, -1, 1263, Short.MAX_VALUE))
        );

        jPanel6Layout.setVerticalGroup(
                jPanel6Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane2, -1, 531, Short.MAX_VALUE)
        );

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel6, -1, -1, Short.MAX_VALUE)
                        .addContainerGap())
        );

        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel6, -1, -1, Short.MAX_VALUE)
                        .addContainerGap())
        );

        // The second tab, index 1, is the one every setEnabledAt(1, …) call in this class toggles.
        jTabbedPane1.addTab(NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.jPanel5.TabConstraints.tabTitle"), jPanel5);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jTabbedPane1)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(jPanel4, -1, -1, Short.MAX_VALUE)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent( jSeparator1, -2, 3, -2 )
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(jPanel2, -2, -1, -2)))
                        .addContainerGap()));

        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(jPanel2, -1, -1, Short.MAX_VALUE)
                                .addComponent(jSeparator1)
                                .addComponent(jPanel4, -2, 0, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTabbedPane1, -1, 576, Short.MAX_VALUE)
                        .addContainerGap()));
    }

    /**
     * Clicking the button and pressing Enter in a search field both lead to startSearch.
     */
    private void bSearchActionPerformed(ActionEvent evt) {
        startSearch();
    }

    /**
     * Pages are numbered from 0, so with totalPageCount 3 the last page is 2: on page 1 the check
     * 1 < 2 passes and page becomes 2; on page 2 it fails. With totalPageCount 0, 0 < -1 fails and
     * Next does nothing.
     */
    private void bNextActionPerformed(ActionEvent evt) {
        if (page < totalPageCount - 1 && hasDates()) {
            jTabbedPane1.setEnabledAt(1, false);
            page++;
            new Updater().execute();
        }
    }

    /**
     * Does nothing on the first page. Otherwise it steps back one page and requests it with the
     * current field values, disabling the Analysis tab as a new search does.
     */
    private void bPreviousActionPerformed(ActionEvent evt) {
        if (page != 0 && hasDates()) {
            jTabbedPane1.setEnabledAt(1, false);
            page--;
            new Updater().execute();
        }
    }

    /**
     * Dereferences the picked date, so callers must check hasDates first.
     */
    private long getStartTime() {
        return dtpTimeStart.getDate().getTime();
    }

    /**
     * Adds one day to the picked finish date, so the request covers that whole day; the date must
     * be non-null.
     */
    private long getFinishTime() {
        return getEndOfDayFrom(dtpTimeFinish.getDate().getTime());
    }

    /**
     * Adds exactly 86,400,000 ms (24 × 60 × 60 × 1000, which fits in an int) to the given instant;
     * a date at midnight becomes the next midnight.
     */
    private long getEndOfDayFrom(long time) {
        return time + 1000 * 60 * 60 * 24;
    }

    /**
     * On each opening the search button starts red, and the page label shows page 0 of 0 through
     * the bundle format, which takes two integers.
     */
    @Override
    protected void componentOpened() {
        bSearch.setForeground(Color.red);
        lPageNumber.setText(String.format(NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.lPageNumber.text"), 0, 0));
    }

    /**
     * Releases the in-memory database, clears the filter text (which fires memDB.filter with the
     * empty text after the dispose) and empties both tables. A request still running is not
     * cancelled here, and its done still runs when it finishes.
     */
    @Override
    protected void componentClosed() {
        memDB.dispose();
        tfTableFilter.setText("");
        threatTableModel.resetData();
        analysisTableModel.resetData();
    }

    /**
     * getStartTime and getFinishTime dereference both dates, so startSearch, Next and Previous
     * each check this before creating an Updater.
     */
    private boolean hasDates() {
        return dtpTimeStart.getDate() != null && dtpTimeFinish.getDate() != null;
    }

    /**
     * A new search always starts at page 0 on the results tab, and the Analysis tab stays disabled
     * until the new data enables it.
     */
    private void startSearch() {
        if (!hasDates()) {
            return;
        }
        jTabbedPane1.setSelectedIndex(0);
        jTabbedPane1.setEnabledAt(1, false);
        page = 0;
        new Updater().execute();
    }

    private void resizeColumnWidth(JTable table) {
        final TableColumnModel columnModel = table.getColumnModel();
        for (int column = 0; column < table.getColumnCount(); column++) {
            int width = 15; // Min width
            for (int row = 0; row < table.getRowCount(); row++) {
                TableCellRenderer renderer = table.getCellRenderer(row, column);
                Component comp = table.prepareRenderer(renderer, row, column);
                width = Math.max(comp.getPreferredSize().width + 1, width);
            }
            if (width > 310) {
                width = 310;
            }
            columnModel.getColumn(column).setPreferredWidth(width);
        }
    }

    /**
     * Called by the window system for ConvertAsProperties persistence; only a version key is
     * written.
     */
    void writeProperties(Properties p) {
        String version = "7.1.0";
        p.setProperty("version", version);
    }

    void readProperties(Properties p) {
        String version = p.getProperty("version");
    }

    /**
     * Flips the busy state instead of setting it, so the Updater constructor and done must call it
     * in matching pairs.
     */
    private void toggleLoading() {
        loadingIndicator.setBusy(!loadingIndicator.isBusy());
    }

    /**
     * Records the four text fields when a request starts, before any result arrives; the dates are
     * recorded only in done after a successful response.
     */
    private void setPrevSearches() {
        sourcePrevSearch = tfSource.getText();
        typePrevSearch = tfSourceType.getText();
        confidencePrevSearch = tfConfidenceLevel.getText();
        tagPrevSearch = tfTags.getText();
    }

    // Variables declaration - do not modify                     
    private JButton bNext;
    private JButton bPrevious;
    private JButton bSearch;
    private JXDatePicker dtpTimeFinish;
    private JXDatePicker dtpTimeStart;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JTabbedPane jTabbedPane1;
    private JLabel lPageNumber;
    private JLabel lSearchOverview;
    private JXBusyLabel loadingIndicator;
    private JPopupMenu pmSQLFunctions;
    private JTable tAnalysis;
    private JTable tThreats;
    private JTextField tfConfidenceLevel;
    private JTextField tfSource;
    private JTextField tfSourceType;
    private JTextField tfTableFilter;
    private JTextField tfTags;

    // End of variables declaration         
    /**
     * A SwingWorker which handles the communication with the API through
     * ApiService to retrieve threat indicators.
     */
    public class Updater extends SwingWorker<ListThreatIndicators, Void> {

        /**
         * The request values are copied on the event thread in the constructor, so doInBackground
         * never reads Swing components from the worker thread.
         */
        private final String sourceType;
        private final String source;
        private final String tags;
        private final String confidence;
        private final long startTime;
        private final long finishTime;
        /**
         * A snapshot of page; the Next and Previous handlers change page before creating the
         * Updater.
         */
        private final int requestPage;

        /**
         * Created on the event dispatch thread; prepares the UI and captures the request values.
         */
        public Updater() {
            // Previous results, the table filter and the analysis are cleared before the request.
            // The indicator is turned on only when no request is running; it pairs with the
            // toggleLoading in done of the latest request.
            if (activeUpdater == null) {
                toggleLoading();
            }
            activeUpdater = this;
            // Old results are released before the new request is sent, so the tables and filter
            // stay empty while it runs.
            memDB.dispose();
            // Clearing the text fires the filter listener, which passes the empty text to
            // memDB.filter.
            tfTableFilter.setText("");
            threatTableModel.resetData();
            analysisTableModel.resetData();
            // Runs before the fields are read, so the text fields' prev values match this request
            // even if it fails later.
            setPrevSearches();
            sourceType = tfSourceType.getText();
            source = tfSource.getText();
            tags = tfTags.getText();
            confidence = tfConfidenceLevel.getText();
            // Safe to dereference the dates here only because every caller checked hasDates.
            startTime = getStartTime();
            finishTime = getFinishTime();
            requestPage = page;
        }

        /**
         * Runs on a worker thread and uses only the captured values, the page index and the
         * 2,000-row page size. An ApiServiceException is printed and turned into a null result;
         * any other exception reaches done through get as an ExecutionException.
         */
        @Override
        protected ListThreatIndicators doInBackground() throws Exception {
            try {
                return apiService.getThreatIndicatorsBy(sourceType, source,
                        tags, confidence,
                        startTime, finishTime,
                        requestPage, MAX_COUNT_BY_PAGE);
            } catch (ApiServiceException_Exception ex) {
                Exceptions.printStackTrace(ex);
                // A null result tells done to skip the UI update, leaving the tables empty from
                // the constructor's reset.
                return null;
            }
        }

        @Override
        protected void done() {
            // Only the latest request updates the UI; results of an earlier one are dropped.
            if (activeUpdater != this) {
                return;
            }
            // Cleared before the result is handled, so the next Updater sees no running request
            // and turns the indicator on again.
            activeUpdater = null;
            try {
                // done runs only after doInBackground has finished, so get returns at once without
                // blocking the event thread.
                ListThreatIndicators indicators = get();
                if (indicators != null) {
                    // The page's indicators are handed to the in-memory database together with the
                    // results table's column names.
                    memDB.initDB(indicators.getIndicators(), threatTableModel.getColumnNames());
                    // totalPageCount is what bounds the Next button.
                    totalPageCount = indicators.getTotalPages();
                    // Shows the total count across all pages and the number of indicators on this
                    // page, both with grouping, for example 12,345 and 2,000.
                    lSearchOverview.setText(String.format(NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.lSearchResult.msg"),
                            numberFormat.format(indicators.getTotalCount()),
                            numberFormat.format(indicators.getIndicators().size())));
                    // page equals requestPage here, because any change to page creates a newer
                    // Updater that makes this one stale. With page 0 and 5 total pages the label
                    // shows 1 of 5.
                    lPageNumber.setText(String.format(NbBundle.getMessage(ThreatsTopComponent.class, "ThreatsTopComponent.lPageNumber.text"),
                            page + 1, totalPageCount));
                    // The dates become the new reference for the picker listeners only after a
                    // successful response, and the button turns black to show that the inputs
                    // match the results.
                    prevTimeStart = startTime;
                    prevTimeFinish = finishTime;
                    bSearch.setForeground(Color.black);
                }
            } catch (InterruptedException | ExecutionException ex) {
                // Interruption or an unexpected failure is printed, and the tables stay empty from
                // the reset done in the constructor.
                Exceptions.printStackTrace(ex);
            }
            // toggleLoading flips the state rather than setting it, so the latest run calls it
            // here once to match the single call made when the indicator was turned on.
            toggleLoading();
        }

    }

}
