/*
 * Provides a window for searching raw log records: a query field, a results table with paging
 * buttons, an overview tab and a collapsible bar chart of hit counts per date range. startSearch
 * shuts down any earlier SearchExecutor, clears the table and drops the chart, then starts a new
 * executor that reports back through propertyChange, which fills the table, builds the chart,
 * chains fetches and counts, and re-enables paging when all tasks end. Row clicks, key releases
 * and the code's own row selection hand the chosen row to SelectionRunnable on a background
 * RequestProcessor, which swaps one RawLogSimWrapper, and one SecurityEvent when the security
 * event details window is open, into this window's lookup. The query text is also rewritten from
 * outside the field: lookup updates carrying this window's tag, filter-out requests from the
 * overview panel, bookmarks, the query-time label and Ctrl+Z. Display options are saved on each
 * change and drive sort order, the auto-refresh timer and a new search.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

import org.apache.commons.codec.digest.DigestUtils;
import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXCollapsiblePane;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.data.time.SimpleTimePeriod;
import org.jfree.data.time.TimeTableXYDataset;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.Mnemonics;
import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.util.Utilities;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ProxyLookup;
import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;
import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.api.service.RawLogSimWrapper;
import rs.co.jalnerex.aspen.api.service.SavedQueryData;
import rs.co.jalnerex.aspen.api.service.SavedQueryDataType;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.QuerySetNamePanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.SavedQueryDataDialog;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchExecutor;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SkippedTaskInfo;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.TaskMonitor;
import rs.co.jalnerex.aspen.gui.rawlogs.query.QueryManager;
import rs.co.jalnerex.aspen.gui.rawlogs.query.RawLogQueryHistory;
import rs.co.jalnerex.aspen.gui.rawlogs.query.TopComponentTitleShortener;
import rs.co.jalnerex.aspen.gui.rawlogs.search.RawLogSearchCalls;
import rs.co.jalnerex.chart.FrontCountBarChart;
import rs.co.jalnerex.chart.MyStackedXYBarRenderer;

/**
 * The settings conversion persists this window through writeProperties and readProperties, and
 * PERSISTENCE_ALWAYS keeps it in the saved window layout even while it is closed.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.rawlogs//RawLogs//EN", autostore = false)
@TopComponent.Description(preferredID = "RawLogsTopComponent",
iconBase = "rawlogs.png",
persistenceType = TopComponent.PERSISTENCE_ALWAYS)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.rawlogs.RawLogsTopComponent")
@ActionReferences({
    @ActionReference(path = "Menu/Window", position = 120),
    @ActionReference(path = "Toolbars/File", position = 120)
})
@TopComponent.OpenActionRegistration(displayName = "#CTL_RawLogsAction", preferredID = "RawLogsTopComponent")
public final class RawLogsTopComponent extends TopComponent implements PropertyChangeListener {

    // Service used for loading and saving bookmarks and for security event lookups; taken from the
    // default lookup once per window.
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    // History of executed queries; componentOpened initializes it and the query is added when a
    // search reports that all its tasks finished.
    private RawLogQueryHistory queryHistory = Lookup.getDefault().lookup(RawLogQueryHistory.class);
    // Single model behind tRawLogs; startSearch clears it and each PROP_EVENTS event replaces its
    // rows with the current page.
    private RawLogsTableModel tableModel = new RawLogsTableModel();
    private static final Logger logger = Logger.getLogger(RawLogsTopComponent.class.getName());
    // Backing store of selectedLog; only SelectionRunnable adds and removes objects in it, so the
    // selection other windows see through this window's lookup comes from there.
    private InstanceContent instanceContent = new InstanceContent();
    private Lookup selectedLog = new AbstractLookup(instanceContent);
    // Loaded from saved settings in the constructor and saved again on every property change;
    // holds the time window, page size, index split, sort order, auto-refresh minutes and the
    // overview and chart flags that startSearch reads.
    private final DisplayOptions displayOptions = new DisplayOptions();
    // Fires startSearch on the event thread; its delays are recomputed from minutes by
    // startAutoRefreshTimer.
    private final Timer autoRefreshTimer;
    // Replaced on every startSearch after the previous one is shut down; null until the first
    // search, which updateCountSearchStatus checks for.
    private SearchExecutor searchExecutor;
    private final OverviewPanel overviewPanel = new OverviewPanel();
    // Set only from the bookmarks dialog; it is the bookmark that un-starring deletes.
    private SavedQueryData queryData;
    // When true, the next table fill selects and scrolls to the last row instead of the first, and
    // the flag is then reset.
    private boolean selectLast = false;
    private AutoCompleteDecorator autoCompleteDecorator = new AutoCompleteDecorator();
    // Follows the active window's context, so query updates published by any component can reach
    // this window; the constructor's listener filters them by tag.
    private Lookup.Result<RawLogSearchQueryUpdate> lr = Utilities.actionsGlobalContext().lookupResult(RawLogSearchQueryUpdate.class);
    // ISO-8601 date-time with zone offset in the JVM default zone; the query-time label, the
    // time-range query and copied rows all use it, so they show times the same way.
    private DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());
    // Text that Ctrl+Z restores; it is taken when a separator key is pressed and again at the end
    // of each startSearch.
    private String undoQuery = "";
    // Random per window; query updates and RawLogSimWrapper objects carry it, so an update
    // addressed to another raw-log window is ignored here.
    private String tag = UUID.randomUUID().toString();
    // Null until a count finishes with more than one date range; startSearch drops it so each
    // search builds a new chart, and the event cases that touch the chart skip that work while it
    // is null.
    private FrontCountBarChart countChart;
    // Created once in the constructor; it is attached to the chart only after all tasks finish and
    // detached in startSearch, so bars cannot be clicked while a search is running.
    private ChartMouseListener chartMouseListener;
    private JPopupMenu popupMenu = new JPopupMenu();
    private JMenuItem miPaste = new JMenuItem(org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.miPaste.text"));
    // Text of the last started search; changeButtonColor turns Search black when the field matches
    // it and red otherwise.
    private String previousQuery = "previousQuery";
    // Milliseconds timestamp set by startSearch; PROP_EVENTS logs the time elapsed until the table
    // was filled.
    private long startCreationOfTable = 0;
    // A RequestProcessor made from a name alone runs one task at a time in submission order, so
    // each SelectionRunnable sees the prevLog and prevEvent left by the one before it, and API
    // calls stay off the event thread.
    private RequestProcessor rp = new RequestProcessor("TransmitFromRLRawLogSimWrapperAndSecurityEventWrapper");
    /**
     * The wrapper and security event last put into instanceContent by a SelectionRunnable. The
     * next runnable reads them when it runs, which keeps the lookup at one of each.
     */
    private RawLogSimWrapper prevLog = null;
    // Event last put into the lookup while the security event details window was open; it is left
    // in place when later rows are chosen while that window is closed.
    private SecurityEvent prevEvent = null;
    public static final String PROP_QUERY_CHANGED = "queryChanged";
    
    // Setup order matters: options are loaded before initComponents, and the options listener is
    // added only after the descending flag is forced, so that forced value neither saves nor
    // starts a search through it.
    public RawLogsTopComponent() {
        logger.info(String.format("%s version: %s", ModuleVersionUtils.getModuleDisplayName(ModuleVersionUtils.CodeName.RAWLOGS), ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.RAWLOGS)));
        displayOptions.load();
        displayOptions.setDescOrder(true);
        initComponents();
        setName(NbBundle.getMessage(RawLogsTopComponent.class, "CTL_RawLogsTopComponent"));
        setToolTipText(NbBundle.getMessage(RawLogsTopComponent.class, "HINT_RawLogsTopComponent"));
        // Red marks a query that has not been searched yet; the document listener and
        // updateCountSearchStatus set it black again.
        bSearch.setForeground(Color.red);
        
        // The window's lookup merges the current selection with the by-field panel's query-update
        // lookup, so both are visible in the global context while this window is active.
        ProxyLookup mainLookup = new ProxyLookup(selectedLog, overviewPanel.getByFieldPanel().getRawLogQueryUpdateLookup());
        associateLookup(mainLookup);
        // The result is asked for its instances once before the listener is attached; a
        // Lookup.Result may not deliver change events until it has been queried.
        lr.allInstances();
        lr.addLookupListener(new LookupListener() {
            
            // Last update applied to the field; an equal update arriving again is skipped. It is
            // set on the event thread once the new text is in place.
            RawLogSearchQueryUpdate prev = null;
            
            @Override
            public void resultChanged(LookupEvent ev) {
                Lookup.Result lr2 = (Lookup.Result) ev.getSource();
                Collection instances = lr2.allInstances();
                for (Iterator it = instances.iterator(); it.hasNext();) {
                    Object o = it.next();
                    // Only a visible window reacts, and only to updates carrying this window's
                    // tag.
                    if (o instanceof RawLogSearchQueryUpdate && isVisible()) {
                        final RawLogSearchQueryUpdate squ = (RawLogSearchQueryUpdate) o;
                        if (tag.equals(squ.getTag())) {
                            StringBuilder query = new StringBuilder();
                            // Override replaces the whole query; otherwise the update text is
                            // appended directly with no separator, and the current text is wrapped
                            // in parentheses when one side uses AND and the other OR. For example,
                            // the field "source:a AND text:b" with the update " OR text:c" becomes
                            // "(source:a AND text:b) OR text:c".
                            if (squ.isOverride()) {
                                query.append(squ.getQuery());
                            } else {
                                if ((tfSearch.getText().contains("AND") && squ.getQuery().contains("OR")) || (tfSearch.getText().contains("OR") && squ.getQuery().contains("AND"))) {
                                    query.append("(");
                                    query.append(tfSearch.getText());
                                    query.append(")");
                                } else {
                                    query.append(tfSearch.getText());
                                }
                                query.append(squ.getQuery());
                            }
                            if (prev != null && prev.equals(squ)) {
                                continue;
                            }
                            
                            // The field is changed on the event thread because lookup events may
                            // arrive on other threads.
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    tfSearch.setText(query.toString());
                                    prev = squ;
                                }
                            });
                            
                        }
                    }
                }
            }
        });
        
        // One column keeps the field's preferred width small, so the layout rather than the text
        // length decides how wide it is.
        tfSearch.setColumns(1);
        tfSearch.addMouseListener(new MouseListener() {
            
            // The placeholder shown in the empty field; a click on it, or focus, clears it and
            // restores the plain black font, while any other text is left alone.
            private String text = org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.tfSearch.text");
            
            @Override
            public void mouseClicked(MouseEvent e) {
                if (text.equals(tfSearch.getText())) {
                    tfSearch.setText("");
                    normal();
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
        
        tfSearch.addFocusListener(new FocusListener() {
            
            private String text = org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.tfSearch.text");
            
            @Override
            public void focusGained(FocusEvent e) {
                if (text.equals(tfSearch.getText())) {
                    tfSearch.setText("");
                    normal();
                }
            }
            
            @Override
            public void focusLost(FocusEvent e) {
                
            }
        });
        
        // Every edit copies the query into the display options, re-publishes the selected row with
        // the new query text and recolors the Search button.
        tfSearch.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                fireQueryChanged(e);
                changeButtonColor();
            }
            
            @Override
            public void removeUpdate(DocumentEvent e) {
                fireQueryChanged(e);
                changeButtonColor();
                // Deleting text also switches from the grey italic placeholder look to the plain
                // style.
                normal();
            }
            
            @Override
            public void changedUpdate(DocumentEvent e) {
                fireQueryChanged(e);
                changeButtonColor();
            }
            private void changeButtonColor(){
                // Compares the field with the last searched text: equal shows black, any
                // difference red. For example, after searching "text:a", typing "text:ab" turns it
                // red and deleting the b turns it black again.
                if(previousQuery.equals(tfSearch.getText())){
                    bSearch.setForeground(Color.black);
                }else{
                    bSearch.setForeground(Color.red);
                }
            }
            private void fireQueryChanged(DocumentEvent e) {
                displayOptions.setQuery(tfSearch.getText());
                
                // With no selection the row index is -1; a wrapper is published only when the
                // model returns a RawLog for it.
                final RawLog log = (RawLog) tableModel.getValueAt(tRawLogs.getSelectedRow(), 0);
                if (log != null) {
                    // The wrapper replaces the one last put into the lookup, so the lookup keeps
                    // one.
                    rp.execute(new SelectionRunnable(log, false));
                }
            }
        });
        
        tfSearch.add(popupMenu);
        tfSearch.setComponentPopupMenu(popupMenu);
        // The Paste menu item cleans the clipboard text the same way Ctrl+V does before pasting
        // it.
        miPaste.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                reformatQueryInClipboard();
                tfSearch.paste();
            }
        });
        popupMenu.add(miPaste);
        
        // The two leading columns get fixed widths and the remaining columns share whatever width
        // is left.
        tRawLogs.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        
        int columnCount = tRawLogs.getColumnCount();
        int timestampColumnWidth = 200;
        int sourceColumnWidth = 100;
        // Applied only when the model has more than two columns: column 0 is held at 200 pixels
        // and column 1 at 100, with equal minimum and maximum so neither can be resized.
        if (columnCount > 0 && columnCount > 2) {
            TableColumn col1 = tRawLogs.getColumnModel().getColumn(0);
            col1.setMinWidth(timestampColumnWidth);
            col1.setMaxWidth(timestampColumnWidth);
            col1.setWidth(timestampColumnWidth);
            col1.setPreferredWidth(timestampColumnWidth);
            
            TableColumn col2 = tRawLogs.getColumnModel().getColumn(1);
            col2.setMinWidth(sourceColumnWidth);
            col2.setMaxWidth(sourceColumnWidth);
            col2.setWidth(sourceColumnWidth);
            col2.setPreferredWidth(sourceColumnWidth);
        }
        
        tRawLogs.getTableHeader().setReorderingAllowed(false);
        // RawLog cells use RawLogTableRenderer, and single selection means getSelectedRow names
        // the one row that the handlers below act on.
        tRawLogs.setDefaultRenderer(RawLog.class, new RawLogTableRenderer());
        tRawLogs.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tRawLogs.setRowSelectionAllowed(true);
        
        // Clicking the query-time label replaces the whole query with a time-range query for the
        // current start and finish, formatted with isoTimeFormat.
        lQueryTime.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        lQueryTime.addMouseListener(new MouseListener() {
            
            @Override
            public void mouseClicked(MouseEvent e) {
                String query = QueryManager.makeQueryTimeQuery(displayOptions.getTimeStart(), displayOptions.getTimeFinish(), isoTimeFormat);
                tfSearch.setText(query);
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
        
        // Ctrl+C on the table copies a query that QueryManager.copyRawLogRow builds from the
        // selected row and the name of the selected column, not the raw cell text; the
        // StringSelection is also the clipboard owner.
        ActionListener listener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                RawLog event = (RawLog) tableModel.getValueAt(tRawLogs.getSelectedRow(), 0);
                String category = tableModel.getColumnName(tRawLogs.getSelectedColumn());
                String query = QueryManager.copyRawLogRow(event, category, isoTimeFormat);
                StringSelection selection = new StringSelection(query);
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                clipboard.setContents(selection, selection);
                
            }
        };
        KeyStroke strokeCopy = KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK, false);
        tRawLogs.registerKeyboardAction(listener, "Copy", strokeCopy, JComponent.WHEN_FOCUSED);
        tRawLogs.addKeyListener(new KeyListener() {
            
            // The details window is looked up once, when the listener is made; each release asks
            // whether it is open, so the security event is fetched only while that window is open.
            private TopComponent securityEventDetails = WindowManager.getDefault().findTopComponent("SecurityEventDetailsTopComponent");
            
            @Override
            public void keyTyped(KeyEvent e) {
                
            }
            
            @Override
            public void keyPressed(KeyEvent e) {
                
            }
            
            @Override
            public void keyReleased(KeyEvent e) {
                // Any key release re-publishes the selected row, which covers the arrow and page
                // keys moving the selection.
                int row = tRawLogs.getSelectedRow();
                if (row != -1) {
                    RawLog rawLog = (RawLog) tableModel.getValueAt(row, 0);
                    
                    rp.execute(new SelectionRunnable(rawLog, securityEventDetails.isOpened()));
                }
            }
        });
        
        
        tRawLogs.addMouseListener(new MouseListener() {
            
            private TopComponent securityEventDetails = WindowManager.getDefault().findTopComponent("SecurityEventDetailsTopComponent");;

            @Override
            public void mouseClicked(final MouseEvent e) {
                // show details on single click
                int row = tRawLogs.rowAtPoint(e.getPoint());
                // rowAtPoint gives -1 below the last row, so such clicks publish nothing.
                if (row != -1) {
                    RawLog rawLog = (RawLog) tableModel.getValueAt(row, 0);
                    rp.execute(new SelectionRunnable(rawLog, securityEventDetails.isOpened()));

                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                
            }
            
            @Override
            public void mouseReleased(MouseEvent e) {
                // A right click selects the row under the pointer before the popup opens, so Copy
                // and Resend act on that row; clicking an already selected row keeps the selection
                // as it is.
                if (e.getButton() == MouseEvent.BUTTON3) {
                    int row = tRawLogs.rowAtPoint(e.getPoint());
                    int column = tRawLogs.columnAtPoint(e.getPoint());
                    if (!tRawLogs.isRowSelected(row)) {
                        if (row > -1) {
                            tRawLogs.setRowSelectionInterval(row, row);
                        }
                        tRawLogs.changeSelection(row, column, false, false);
                        
                    }
                    pmRawLog.show(e.getComponent(), e.getX(), e.getY());
                    
                } else if (e.getClickCount() == 2) {
                    
                    // A double click activates a raw-log details window already open in the
                    // properties mode and leaves its content unchanged; otherwise it docks the
                    // details window there, gives it a wrapper of the selected row with the
                    // current query and time window, and opens it.
                    Mode mode = WindowManager.getDefault().findMode("properties");
                    TopComponent[] openedTopComponents = WindowManager.getDefault().getOpenedTopComponents(mode);
                    for (TopComponent tc : openedTopComponents) {
                        if (tc instanceof RawLogDetailsTopComponent) {
                            tc.requestActive();
                            return;
                        }
                    }
                    
                    RawLogDetailsTopComponent details = (RawLogDetailsTopComponent) WindowManager.getDefault().findTopComponent("RawLogDetailsTopComponent");
                    mode.dockInto(details);
                    RawLog event = (RawLog) tableModel.getValueAt(tRawLogs.getSelectedRow(), 0);
                    RawLogSimWrapper rlsw = new RawLogSimWrapper(event, displayOptions.getTimeStart(), displayOptions.getTimeFinish(), tag, displayOptions.isLastNHours(), displayOptions.getLastNHoursSelectedIndex(), displayOptions.isNow());
                    rlsw.setQuery(tfSearch.getText());
                    details.setRawLogSimWrapper(rlsw);
                    details.open();
                    details.requestActive();
                    
                }
            }
            
            @Override
            public void mouseEntered(MouseEvent e) {
                
            }
            
            @Override
            public void mouseExited(MouseEvent e) {
                
            }
        });
        
        // Key listeners run before the field's key bindings, so Ctrl+V rewrites the clipboard
        // before the paste binding reads it.
        tfSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                KeyStroke controlV = KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK);
                if (e.getKeyCode() == controlV.getKeyCode() && e.isControlDown()) {
                    reformatQueryInClipboard();
                }
                // Enter starts a search; every other key clears the bookmark star, and setSelected
                // fires no action event, so the saved bookmark is not deleted by this.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    System.out.println("Started search.....");
                    startSearch();
                } else {
                    btQueryBookmarked.setSelected(false);
                }
                
            }
        });
        
        ActionListener undoListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Restores the snapshot in undoQuery; there is one level only, and pressing Ctrl+Z
                // again restores the same text.
                tfSearch.setText(undoQuery);
            }
        };
        KeyStroke strokeUndo = KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_MASK, false);
        tfSearch.registerKeyboardAction(undoListener, "Undo", strokeUndo, JComponent.WHEN_FOCUSED);
        KeyListener undoKeyListener = new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }
            
            @Override
            public void keyPressed(KeyEvent e) {
                // The snapshot is taken on key press, before the separator is inserted, so undo
                // returns to the text as it was just before the last separator. For example, while
                // typing "a b" the space saves "a", and Ctrl+Z after the b gives back "a". Every
                // case falls through to the empty default.
                switch (e.getKeyChar()) {
                    case ' ':
                    case '[':
                    case ']':
                    case '+':
                    case '-':
                    case '(':
                    case ')':
                    case ':':
                    case '"':
                        updateUndoQuery();
                    default: // nothing here
                }
                
            }
            
            @Override
            public void keyReleased(KeyEvent e) {
            }
        };
        tfSearch.addKeyListener(undoKeyListener);
        
        // Any option change saves the options, syncs the order toggle, starts or stops
        // auto-refresh and runs a new search, so one change in the options dialog re-runs the
        // query with the new settings.
        displayOptions.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // save display options
                displayOptions.save();
                
                // toggle Asc/Desc button
                toggleButtonDescSetSelected(displayOptions.isDescOrder());
                
                // start/stop auto refresh timer
                if (displayOptions.getAutoRefresh() == 0) {
                    // timer switched off
                    stopAutoRefreshTimer();
                } else {
                    startAutoRefreshTimer();
                }
                
                // search
                startSearch();
            }
        });
        
        overviewPanel.addPropertyChangeListener(new PropertyChangeListener() {
            
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Filter-out requests from the overview panel turn the chosen values into a NOT
                // group for the chosen field, merged into the current query when the field has
                // text or used as the whole query when it is empty. A null value changes nothing.
                if (evt.getPropertyName().equals("RL_FILTER_OUT_QUERY")) {
                    StringBuilder query = new StringBuilder();
                    if (evt.getNewValue() != null) {
                        OverviewPanel.FilterOutParameters parameters = (OverviewPanel.FilterOutParameters) evt.getNewValue();
                        if (!tfSearch.getText().isEmpty()) {
                            query.append(appendFilterOutQuery(parameters.getEvents(), parameters.getField()));
                        } else {
                            query.append(makeFilterOutQuery(parameters.getEvents(), parameters.getField()));
                        }
                        tfSearch.setText(query.toString());
                    }
                }
            }
        });
        
        // The delay given here is replaced by startAutoRefreshTimer, which converts minutes to
        // milliseconds before starting the timer; the constructor does not start it.
        autoRefreshTimer = new Timer(displayOptions.getAutoRefresh(), new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                startSearch();
            }
        });
        
        // The toggle shows descending when selected; changing it updates the display options,
        // whose listener then saves and searches again if the change is reported.
        tbDesc.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (!tbDesc.isSelected()) {
                    displayOptions.setDescOrder(false);
                    tbDesc.setText(NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.asc"));
                } else {
                    displayOptions.setDescOrder(true);
                    tbDesc.setText(NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.desc"));
                }
            }
        });
        
        
        // Inserting the overview at index 0 moves Results to index 1, which startSearch selects
        // when the overview is hidden.
        jTabbedPane1.insertTab(org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.pOverview.TabConstraints.tabTitle"), null, overviewPanel, "", 0); // NOI18N

        // pChart is shown inside the collapsible pane; startSearch collapses it and the count
        // events refill and reopen it.
        cpChart.setLayout(new BorderLayout());
        cpChart.add(pChart, BorderLayout.CENTER);
        
        chartMouseListener = new ChartMouseListener() {
            
            @Override
            public void chartMouseClicked(ChartMouseEvent event) {
                // A click on a bar uses its item index as the index into the date ranges,
                // highlights only that bar, makes that range the selected one, empties the loaded
                // events and fetches the range. For example, clicking the third bar fetches
                // getDateRanges().get(2).
                ChartEntity entity = event.getEntity();
                if (entity instanceof XYItemEntity) {
                    XYItemEntity item = (XYItemEntity) event.getEntity();
                    countChart.getMyBarRenderer().resetSelectedItems();
                    countChart.getMyBarRenderer().addSelectedItem(item.getItem());
                    List<DateRange> ranges = searchExecutor.getSearchContext().getDateRanges();
                    DateRange dateRange = ranges.get(item.getItem());
                    searchExecutor.setSelectedDateRange(dateRange);
                    searchExecutor.getSearchContext().getSearchResults().getEvents().clear();
                    fetch(dateRange);
                }
            }
            
            @Override
            public void chartMouseMoved(ChartMouseEvent event) {
            }
        };

        // open/close chart panel on double-click
        lSearchStatus.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A left double click on the status label toggles the chart and records the
                // choice; a later count reopens the chart only if it was opened this way.
                if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
                    if (cpChart.isCollapsed()) {
                        cpChart.setCollapsed(false);
                        displayOptions.setChartManuallyOpened(true);
                    } else {
                        cpChart.setCollapsed(true);
                        displayOptions.setChartManuallyOpened(false);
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
        
        Action searchAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                startSearch();
            }
        };
        
        // setAction replaces the button text with the action's name, which is unset here, so the
        // label is set again afterwards.
        bSearch.setAction(searchAction);
        searchAction.putValue(Action.ACCELERATOR_KEY, KeyEvent.VK_F5);
        bSearch.setText(org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.bSearch.text"));
        bSearch.getActionMap().put("searchAction", searchAction);
        KeyStroke keyStrokeForSearch = KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0);
        
        // F5 is bound in the window-wide input map, so it starts a search while any component of
        // this window has focus.
        bSearch.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStrokeForSearch, "searchAction");
        
        
    }
    
    /**
     * Adds the values to the last "NOT field:(" group in the query, or ANDs a new NOT group onto the
     * query when there is none. For example, "NOT source:(\"a\")" with field source and value b
     * becomes "NOT source:(\"a\", \"b\")". At 6000 characters or more it warns and returns the
     * query unchanged.
     */
    private String appendFilterOutQuery(List<String> values, String field) {
        String actualQuery = tfSearch.getText();
        if (actualQuery.length() >= 6000) {
            JOptionPane.showMessageDialog(null, "Query reached a maximum length. It's not possible to append a new query.", "Query length exceeded", JOptionPane.WARNING_MESSAGE);
            return actualQuery;
        }
        StringBuilder sb = new StringBuilder();
        int startIndex = -1;
        int endIndex = -1;
        Pattern pattern = null;
        // Field names containing a dot, such as metaData.host, are quoted so the dot matches only
        // itself; other names go into the pattern as they are.
        if (field.contains(".")) {
            // metaData fields have prefix 'metaData.'
            pattern = Pattern.compile("NOT " + Pattern.quote(field) + ":\\(");
        } else {
            pattern = Pattern.compile("NOT " + field + ":\\(");
        }
        // The loop keeps the end of the last match, so values go into the last NOT group for that
        // field.
        Matcher matcher = pattern.matcher(actualQuery);
        while (matcher.find()) {
            startIndex = matcher.end();
        }
        if (startIndex != -1) {
            // QueryManager.groupEnd gives the insertion point for the group opened at startIndex;
            // endIndex stays -1 when no group was found or none is returned, and then a new group
            // is added instead.
            endIndex = QueryManager.groupEnd(actualQuery, startIndex);
        }
        if (endIndex != -1) {
            // The new values go in just before the text from endIndex onward, each quoted and
            // joined by ", ".
            sb.append(actualQuery.substring(0, endIndex));
            sb.append(", ");
            for (int i = 0; i < values.size(); i++) {
                sb.append("\"");
                // Escaping rule shared with makeFilterOutQuery: with a backslash present,
                // backslashes are doubled and then quotes escaped; with only quotes, quotes are
                // escaped. For example, a"b\c becomes a\"b\\c, and a"b becomes a\"b.
                if (values.get(i).contains("\\")) {
                    String val = values.get(i).replace("\\", "\\\\").replace("\"", "\\\"");
                    sb.append(val);
                } else if (values.get(i).contains("\"")) {
                    String val = values.get(i).replace("\"", "\\\"");
                    sb.append(val);
                } else {
                    sb.append(values.get(i));
                }
                sb.append("\"");
                if (i != values.size() - 1) {
                    sb.append(", ");
                }
            }
            sb.append(actualQuery.substring(endIndex));
        } else {
            // With no matching group the new group is ANDed on; for example, "source:x" with field
            // text and value y becomes source:x AND NOT text:("y").
            sb.append(actualQuery);
            sb.append(" AND ");
            sb.append(makeFilterOutQuery(values, field));
        }
        return sb.toString();
    }
    
    // Builds a fresh NOT group with the field name as it is and each value quoted and escaped as
    // in appendFilterOutQuery. For example, field source with values a and b gives NOT
    // source:("a", "b"), and an empty list gives NOT source:(). At 6000 or more characters in the
    // field it warns and returns the field text.
    private String makeFilterOutQuery(List<String> values, String field) {
        if (tfSearch.getText().length() >= 6000) {
            JOptionPane.showMessageDialog(null, "Query reached a maximum length. It's not possible to append a new query.", "Query length exceeded", JOptionPane.WARNING_MESSAGE);
            return tfSearch.getText();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("NOT ");
        sb.append(field);
        sb.append(":(");
        for (int i = 0; i < values.size(); i++) {
            sb.append("\"");
            if (values.get(i).contains("\\")) {
                String val = values.get(i).replace("\\", "\\\\").replace("\"", "\\\"");
                sb.append(val);
            } else if (values.get(i).contains("\"")) {
                String val = values.get(i).replace("\"", "\\\"");
                sb.append(val);
            } else {
                sb.append(values.get(i));
            }
            sb.append("\"");
            if (i != values.size() - 1) {
                sb.append(", ");
            }
        }
        sb.append(")");
        return sb.toString();
    }
    
    // Cleans clipboard text before it is pasted: newlines, tabs and carriage returns are removed,
    // a space followed by a backslash becomes a space, and \" becomes ". For example, text:\"a b\"
    // with a trailing newline becomes text:"a b". Clipboard content that is not text is reported
    // and left unchanged.
    private void reformatQueryInClipboard() {
        Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        
        try {
            String s;
            
            s = (String) (cb.getData(DataFlavor.stringFlavor));
            s = s.replaceAll("\\n|\\t|\\r", "");
            s = s.replaceAll(" \\\\", " ");
            s = s.replaceAll("\\\\\"", "\"");
            StringSelection stringSelection = new StringSelection(s);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, null);
        } catch (UnsupportedFlavorException | IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
    
    // Builds the field list for the overview widgets: source and text first, then each metaData
    // key found in the loaded events, prefixed, once each and sorted. For example, keys host and
    // app give source, text, metaData.app, metaData.host. Only the events of the current page are
    // read.
    private void setMappingsInOverviewPanel() {
        // get fields from raw logs
        // source, text + metadata
        Set<String> fields = new LinkedHashSet<>();
        Set<String> meta = new TreeSet<>();
        fields.add("source");
        fields.add("text");
        List<RawLog> rawLogs = searchExecutor.getSearchContext().getSearchResults().getEvents();
        rawLogs.forEach(e -> e.getMetaData().getEntry().forEach(m -> meta.add("metaData." + m.getKey())));
        fields.addAll(meta);
        overviewPanel.setMappingsInWidgetSettigsPanels(fields);
    }

    // progress events of the search started in startSearch()
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Events from all of the search's tasks arrive here; the cases that touch the chart check
        // countChart, because a search with a single date range never builds one.
        switch (evt.getPropertyName()) {
            case "PROP_TOTAL_HITS":
                updateCountSearchStatus();
                break;
            // Each page replaces the table rows, then a row is selected so the details follow, and
            // the time since startSearch is logged.
            case "PROP_EVENTS":
                List<RawLog> events = (List<RawLog>) evt.getNewValue();
                tableModel.setData(events);
                selectItemInTable();
                logger.info(String.format("CREATION OF TABLE IS FINISHED IN %d ms", (System.currentTimeMillis() - startCreationOfTable)));
                break;
            // With more than one date range the bar chart is rebuilt into pChart and reopened if
            // the user had opened it by hand; with one range that range is selected directly and
            // pChart stays empty. Either way the range carried by the event is fetched next.
            case "PROP_COUNT_TASK_FINISHED":
                updateCountSearchStatus();
                pChart.removeAll();
                if (searchExecutor.getSearchContext().getDateRanges().size() > 1) {
                    pChart.add(createChart(createDataset()));
                    if (cpChart.isCollapsed() && displayOptions.isChartManuallyOpened()) {
                        cpChart.setCollapsed(false);
                    }
                } else {
                    List<DateRange> ranges = searchExecutor.getSearchContext().getDateRanges();
                    searchExecutor.setSelectedDateRange(ranges.get(0));
                }
                fetch((DateRange) evt.getNewValue());
                break;
            // A finished count leads to a fetch and a finished fetch calls count() again, so the
            // two are chained through these cases; API failures are only printed.
            case "PROP_FETCH_TASK_FINISHED":
                updateCountSearchStatus();
                try {
                    searchExecutor.count();
                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
                break;
            // Once counting is complete, a range that now counted successfully loses its failed
            // mark on the chart; indexOf gives its bar index.
            case "PROP_COUNT_TASK_FINISHED_SUCCESS":
                if (searchExecutor.getSearchContext().getTaskMonitor().isAllCountTasksCompleted()) {
                    if (countChart != null) {
                        List<DateRange> dateRanges = searchExecutor.getSearchContext().getDateRanges();
                        DateRange dt = (DateRange) evt.getNewValue();
                        countChart.getMyBarRenderer().removeFailedItem(dateRanges.indexOf(dt));
                    }
                }
                break;
            // A skipped range is resubmitted with backoff at once when all counts are complete, or
            // queued until PROP_ALL_COUNT_TASKS_FINISHED otherwise; its bar is marked as failed
            // either way.
            case "PROP_COUNT_TASK_SKIPPED":
                SkippedTaskInfo sti = (SkippedTaskInfo) evt.getNewValue();
                logger.info(String.format("Date Range skipped: s: %s, f: %s", new DateTime(sti.getStartTimeStamp()), new DateTime(sti.getFinishTimeStamp())));
                if (searchExecutor.getSearchContext().getTaskMonitor().isAllCountTasksCompleted()) {
                    searchExecutor.submitSkippedTaskWithBackoff(TaskMonitor.BaseTaskName.COUNT.getBaseTaskName(), sti);
                } else {
                    searchExecutor.addTaskToSkippedTask(sti);
                }
                if (countChart != null) {
                    List<DateRange> dateRanges = searchExecutor.getSearchContext().getDateRanges();
                    DateRange dt = sti.getDateRange();
                    countChart.getMyBarRenderer().addFailedItem(dateRanges.indexOf(dt));
                }
                break;
            // count+fetch tasks
            case "PROP_ALL_COUNT_TASKS_FINISHED":
                logger.info("PROP_ALL_COUNT_TASKS_FINISHED");
                // Resubmits every queued skipped range with backoff and then empties the queue, so
                // none is submitted twice.
                List<SkippedTaskInfo> tasks = searchExecutor.getSearchContext().getSkippedTasks();
                for (SkippedTaskInfo ski : tasks) {
                    searchExecutor.submitSkippedTaskWithBackoff(TaskMonitor.BaseTaskName.COUNT.getBaseTaskName(), ski);
                }
                searchExecutor.getSearchContext().getSkippedTasks().clear();
                break;
            // skipped count+fetch tasks
            case "PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED":
                logger.info("PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED");
                break;
            // fetch only tasks
            case "PROP_ALL_FETCH_TASKS_FINISHED":
                logger.info("PROP_ALL_FETCH_TASKS_FINISHED");
                break;
            // End of the search: chart clicks and paging are enabled, the spinner stops, duration
            // stops accumulating, the overview gets its field list if shown, and the query is
            // added to the history.
            case "PROP_ALL_TASKS_FINISHED":
                updateCountSearchStatus();
                if (countChart != null) {
                    countChart.getChartPanel().addChartMouseListener(chartMouseListener);
                }
                lLoading.setBusy(false);
                logger.info(String.format("ALL TASKS ARE COMPLETED"));
                searchExecutor.getSearchContext().getSearchResults().setAccumulateTotalDuration(false);
                bPageUp.setEnabled(true);
                bPageDown.setEnabled(true);
                bTop.setEnabled(true);
                bBottom.setEnabled(true);
                if (displayOptions.isShowOverview()) {
                    setMappingsInOverviewPanel();
                }
                queryHistory.put(tfSearch.getText());
                break;
            // A failed count ends the search: the executor is shut down and paging is enabled
            // again, but the chart stays unclickable and the query is not added to the history.
            case "PROP_COUNT_TASK_FAILED":
                updateCountSearchStatus();
                List<String> errors = (List<String>) evt.getNewValue();
                logger.info(String.format("TASK FAILED: %s", errors));
                lLoading.setBusy(false);
                searchExecutor.shutdown();
                bPageUp.setEnabled(true);
                bPageDown.setEnabled(true);
                bTop.setEnabled(true);
                bBottom.setEnabled(true);
                break;
            case "PROP_FETCH_TASK_FAILED":
                break;
            // While tasks are still running, the fetched range's bar is highlighted and the chart
            // is redrawn from fresh counts; once all tasks are complete this is skipped.
            case "PROP_FETCH_TASK_FINISHED_SUCCESS":
                if (countChart != null) {
                    if (!searchExecutor.getSearchContext().getTaskMonitor().isAllTasksCompleted()) {
                        DateRange dateRange = (DateRange) evt.getNewValue();
                        List<DateRange> ranges = searchExecutor.getSearchContext().getDateRanges();
                        int index = ranges.indexOf(dateRange);
                        searchExecutor.setSelectedDateRange(ranges.get(index));
                        countChart.getMyBarRenderer().addSelectedItem(index);
                        countChart.updateChart(createDataset());
                        countChart.getChartPanel().repaint();
                        pChart.invalidate();
                        pChart.repaint();
                    }
                }
                break;
            // Paging and first/last messages from the executor are shown in a dialog over this
            // window.
            case "PROP_NEXT_PREV_MESSAGE":
                JOptionPane.showMessageDialog(this, evt.getNewValue());
                break;
            case "PROP_FIRST_LAST_MESSAGE":
                JOptionPane.showMessageDialog(this, evt.getNewValue());
                break;
            default:
                break;
        }
    }
    
    // The help page depends on focus: the query syntax page while the search field has it, the
    // general page otherwise.
    @Override
    public HelpCtx getHelpCtx() {
        if (tfSearch.hasFocus()) {
            return new HelpCtx("rs.co.jalnerex.aspen.gui.module.rawlogs.query");
        }
        return new HelpCtx("rs.co.jalnerex.aspen.gui.module.rawlogs.about");
    }
    
    // Auto-refresh is set in minutes and converted here; for example, 5 gives 5 × 1000 × 60 =
    // 300000 ms for both the first and the repeated delay. Zero or less leaves the timer
    // unchanged; the options listener stops it for zero.
    private void startAutoRefreshTimer() {
        if (displayOptions.getAutoRefresh() > 0) {
            autoRefreshTimer.setInitialDelay(displayOptions.getAutoRefresh() * 1000 * 60);
            autoRefreshTimer.setDelay(displayOptions.getAutoRefresh() * 1000 * 60);
            autoRefreshTimer.setRepeats(true);
            autoRefreshTimer.start();
        }
    }
    
    private void stopAutoRefreshTimer() {
        autoRefreshTimer.stop();
    }
    
    private void updateUndoQuery() {
        undoQuery = tfSearch.getText();
    }
    
    // Grey italic look used for the placeholder text; normal() restores plain black for real
    // queries.
    public void italic() {
        Font font = new Font("Dialog", Font.ITALIC, 12);
        tfSearch.setFont(font);
        tfSearch.setForeground(new Color(204, 204, 204));
    }
    
    public void normal() {
        Font font = new Font("Dialog", Font.PLAIN, 12);
        tfSearch.setFont(font);
        tfSearch.setForeground(Color.BLACK);
    }
    
    // setSelected fires no action event, so this changes only the toggle, not the display options,
    // and starts no search.
    public void setAsc() {
        tbDesc.setSelected(false);
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pmRawLog = new JPopupMenu();
        miCopyRawLogText = new JMenuItem();
        miResendEvent = new JMenuItem();
        pChart = new JPanel();
        tfSearch = new JTextField();
        bDisplayOptions = new JButton();
        bSearch = new JButton();
        jTabbedPane1 = new JTabbedPane();
        pResults = new JPanel();
        jScrollPane2 = new JScrollPane();
        tRawLogs = new JTable();
        bTop = new JButton();
        bPageUp = new JButton();
        bBottom = new JButton();
        bPageDown = new JButton();
        btQueryBookmarked = new JToggleButton();
        bQueryBookmarks = new JButton();
        lSearchStatus = new JLabel();
        lQueryTime = new JLabel();
        tbDesc = new JToggleButton();
        cpChart = new JXCollapsiblePane();
        lLoading = new JXBusyLabel();

        Mnemonics.setLocalizedText(miCopyRawLogText, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.miCopyRawLogText.text")); // NOI18N
        miCopyRawLogText.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miCopyRawLogTextActionPerformed(evt);
            }
        });
        pmRawLog.add(miCopyRawLogText);

        Mnemonics.setLocalizedText(miResendEvent, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.miResendEvent.text")); // NOI18N
        miResendEvent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miResendEventActionPerformed(evt);
            }
        });
        pmRawLog.add(miResendEvent);

        // The chart area is held at 100 pixels tall with unlimited width.
        pChart.setMaximumSize(new Dimension(2147483647, 100));
        pChart.setMinimumSize(new Dimension(0, 100));
        pChart.setPreferredSize(new Dimension(0, 100));
        pChart.setLayout(new BorderLayout());

        // The field starts with the placeholder text in grey italic, which the listeners clear on
        // the first click or focus; font style 2 is Font.ITALIC and 0 is Font.PLAIN.
        tfSearch.setFont(new Font("Dialog", 2, 12)); // NOI18N
        tfSearch.setForeground(new Color(204, 204, 204));
        tfSearch.setText(org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.tfSearch.text")); // NOI18N
        tfSearch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfSearchActionPerformed(evt);
            }
        });

        bDisplayOptions.setFont(new Font("Dialog", 0, 12)); // NOI18N
        bDisplayOptions.setIcon(new ImageIcon(getClass().getResource("/wrench_orange.png"))); // NOI18N
        Mnemonics.setLocalizedText(bDisplayOptions, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.bDisplayOptions.text")); // NOI18N
        bDisplayOptions.setToolTipText(org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.bDisplayOptions.toolTipText")); // NOI18N
        bDisplayOptions.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bDisplayOptionsActionPerformed(evt);
            }
        });

        bSearch.setFont(new Font("Dialog", 0, 12)); // NOI18N
        Mnemonics.setLocalizedText(bSearch, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.bSearch.text")); // NOI18N

        jTabbedPane1.setFont(new Font("Dialog", 0, 12)); // NOI18N

        // The table shows the shared tableModel and uses pmRawLog as its popup.
        tRawLogs.setModel(tableModel);
        tRawLogs.setComponentPopupMenu(pmRawLog);
        jScrollPane2.setViewportView(tRawLogs);

        bTop.setIcon(new ImageIcon(getClass().getResource("/bullet_arrow_top.png"))); // NOI18N
        Mnemonics.setLocalizedText(bTop, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.bTop.text")); // NOI18N
        bTop.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bTopActionPerformed(evt);
            }
        });

        bPageUp.setIcon(new ImageIcon(getClass().getResource("/bullet_arrow_up.png"))); // NOI18N
        Mnemonics.setLocalizedText(bPageUp, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.bPageUp.text")); // NOI18N
        bPageUp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bPageUpActionPerformed(evt);
            }
        });

        bBottom.setIcon(new ImageIcon(getClass().getResource("/bullet_arrow_bottom.png"))); // NOI18N
        Mnemonics.setLocalizedText(bBottom, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.bBottom.text")); // NOI18N
        bBottom.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bBottomActionPerformed(evt);
            }
        });

        bPageDown.setIcon(new ImageIcon(getClass().getResource("/bullet_arrow_down.png"))); // NOI18N
        Mnemonics.setLocalizedText(bPageDown, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.bPageDown.text")); // NOI18N
        bPageDown.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bPageDownActionPerformed(evt);
            }
        });

        GroupLayout pResultsLayout = new GroupLayout(pResults);
        pResults.setLayout(pResultsLayout);
        pResultsLayout.setHorizontalGroup(
            pResultsLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pResultsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 887, Short.MAX_VALUE)
                .addGroup(pResultsLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(pResultsLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addGroup(pResultsLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(bBottom, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bPageDown, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(Alignment.TRAILING, pResultsLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(pResultsLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(bPageUp, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bTop, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        pResultsLayout.setVerticalGroup(
            pResultsLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, pResultsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pResultsLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(pResultsLayout.createSequentialGroup()
                        .addComponent(bTop)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bPageUp)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(bPageDown)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bBottom))
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 368, Short.MAX_VALUE))
                .addContainerGap())
        );

        jTabbedPane1.addTab(org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.pResults.TabConstraints.tabTitle"), pResults); // NOI18N

        btQueryBookmarked.setIcon(new ImageIcon(getClass().getResource("/star.png"))); // NOI18N
        Mnemonics.setLocalizedText(btQueryBookmarked, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.btQueryBookmarked.text")); // NOI18N
        btQueryBookmarked.setToolTipText(org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.btQueryBookmarked.toolTipText")); // NOI18N
        btQueryBookmarked.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btQueryBookmarkedActionPerformed(evt);
            }
        });

        bQueryBookmarks.setFont(new Font("Dialog", 0, 12)); // NOI18N
        bQueryBookmarks.setIcon(new ImageIcon(getClass().getResource("/folder_star.png"))); // NOI18N
        Mnemonics.setLocalizedText(bQueryBookmarks, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.bQueryBookmarks.text")); // NOI18N
        bQueryBookmarks.setToolTipText(org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.bQueryBookmarks.toolTipText")); // NOI18N
        bQueryBookmarks.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bQueryBookmarksActionPerformed(evt);
            }
        });

        lSearchStatus.setFont(new Font("Dialog", 0, 12)); // NOI18N
        Mnemonics.setLocalizedText(lSearchStatus, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.lSearchStatus.text")); // NOI18N

        lQueryTime.setFont(new Font("Dialog", 0, 12)); // NOI18N
        lQueryTime.setHorizontalAlignment(SwingConstants.RIGHT);
        Mnemonics.setLocalizedText(lQueryTime, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.lQueryTime.text")); // NOI18N

        tbDesc.setFont(new Font("Dialog", 0, 12)); // NOI18N
        // Starts selected, meaning descending, to match the descending order forced in the
        // constructor.
        tbDesc.setSelected(true);
        Mnemonics.setLocalizedText(tbDesc, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.tbDesc.text")); // NOI18N
        tbDesc.setMargin(new Insets(2, 2, 2, 2));

        // Stays collapsed until the user opens it from the status label, after which later counts
        // reopen it.
        cpChart.setCollapsed(true);

        Mnemonics.setLocalizedText(lLoading, org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.lLoading.text")); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(cpChart, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTabbedPane1, Alignment.LEADING)
                    .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(lLoading, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tfSearch)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tbDesc)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bSearch)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bQueryBookmarks, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(btQueryBookmarked, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bDisplayOptions, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                    .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(lSearchStatus, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(lQueryTime, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(bDisplayOptions)
                    .addComponent(btQueryBookmarked)
                    .addComponent(bSearch)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(tbDesc)
                        .addComponent(tfSearch, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lLoading, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(bQueryBookmarks))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lSearchStatus)
                    .addComponent(lQueryTime))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(cpChart, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents
    // Opens the display options dialog; changes made there reach the options listener, which saves
    // and searches.
    private void bDisplayOptionsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bDisplayOptionsActionPerformed
        DisplayOptionsDisplayer.display(displayOptions);
    }//GEN-LAST:event_bDisplayOptionsActionPerformed

    private void tfSearchActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfSearchActionPerformed
        startSearch();
    }//GEN-LAST:event_tfSearchActionPerformed

    private void bTopActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bTopActionPerformed
        try {
            // The paging buttons move the executor to the first, previous, last or next page;
            // results come back as PROP_EVENTS, and API errors are only printed.
            searchExecutor.first();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bTopActionPerformed

    private void bPageUpActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bPageUpActionPerformed
        try {
            searchExecutor.prev();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bPageUpActionPerformed

    private void bBottomActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bBottomActionPerformed
        try {
            searchExecutor.last();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bBottomActionPerformed

    private void bPageDownActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bPageDownActionPerformed
        try {
            searchExecutor.next();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bPageDownActionPerformed

    private void miCopyRawLogTextActionPerformed(ActionEvent evt) {//GEN-FIRST:event_miCopyRawLogTextActionPerformed
        // Copies the raw text of the selected row, unlike Ctrl+C, which copies a query; nothing
        // happens without a selection.
        if (tRawLogs.getSelectedRow() > -1) {
            RawLog rawLog = tableModel.getRawLog(tRawLogs.getSelectedRow());
            StringSelection selection = new StringSelection(rawLog.getText());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(selection, selection);
        }
    }//GEN-LAST:event_miCopyRawLogTextActionPerformed

    private void bQueryBookmarksActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bQueryBookmarksActionPerformed
        List<SavedQueryData> queries;
        try {
            // A failed bookmark load shows the dialog with an empty list.
            queries = apiService.getRawLogQueries();
        } catch (ApiServiceException_Exception ex) {
            queries = new ArrayList<>();
            Exceptions.printStackTrace(ex);
        }
        final SavedQueryDataDialog dialog = new SavedQueryDataDialog();
        dialog.setData(queries);
        dialog.setLocationRelativeTo(WindowManager.getDefault().getMainWindow());
        dialog.setVisible(true);
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        
        dialog.addWindowListener(new WindowListener() {
            @Override
            public void windowOpened(WindowEvent e) {
                
            }
            
            @Override
            public void windowClosing(WindowEvent e) {
                
            }
            
            @Override
            public void windowClosed(WindowEvent e) {
                
            }
            
            @Override
            public void windowIconified(WindowEvent e) {
                
            }
            
            @Override
            public void windowDeiconified(WindowEvent e) {
                
            }
            
            @Override
            public void windowActivated(WindowEvent e) {
                
            }
            
            // Runs whenever the dialog stops being the active window, closing included; when a
            // bookmark was picked it becomes queryData, fills the field, turns the star on and
            // starts a search.
            @Override
            public void windowDeactivated(WindowEvent e) {
                SavedQueryData selectedQueryBookmark = dialog.getSelectedQueryBookmark();
                if (selectedQueryBookmark != null) {
                    queryData = selectedQueryBookmark;
                    tfSearch.setText(dialog.getSelectedQueryBookmark().getQuery());
                    btQueryBookmarked.setSelected(true);
                    startSearch();
                }
            }
        });
    }//GEN-LAST:event_bQueryBookmarksActionPerformed

    /**
     * Selecting the star with a non-empty query asks for a name and saves the query. The id is the
     * MD5 hex of the query text followed by the type, so the same query and type always get the
     * same id. Deselecting it deletes queryData, the bookmark last picked from the bookmarks
     * dialog; a save with the star clears it, so no other bookmark is deleted.
     */
    private void btQueryBookmarkedActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btQueryBookmarkedActionPerformed
        try {
            if (btQueryBookmarked.isSelected() && !tfSearch.getText().isEmpty()) {
                final QuerySetNamePanel panel = new QuerySetNamePanel();
                DialogDescriptor dd = new DialogDescriptor(panel, NbBundle.getMessage(RawLogsTopComponent.class, "SetQueryName.dialog.title"), true, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The pressed option is read from the event source, and only OK saves.
                        int opt = (Integer) e.getSource();
                        if (DialogDescriptor.OK_OPTION.equals(opt)) {
                            SavedQueryData q = new SavedQueryData();
                            q.setName(panel.getTypedName());
                            q.setQuery(tfSearch.getText());
                            q.setType(SavedQueryDataType.RAW_LOGS_QUERY);
                            q.setId(DigestUtils.md5Hex(String.format("%s%s", q.getQuery(), q.getType())));
                            try {
                                apiService.saveSavedQuery(q);
                                queryData = null;
                            } catch (ApiServiceException_Exception ex) {
                                Exceptions.printStackTrace(ex);
                            }
                        }
                        
                    }
                });
                DialogDisplayer.getDefault().notify(dd);
            } else if (!btQueryBookmarked.isSelected() && queryData != null) {
                apiService.deleteSavedQuery(queryData.getId());
            }
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_btQueryBookmarkedActionPerformed

    private void miResendEventActionPerformed(ActionEvent evt) {//GEN-FIRST:event_miResendEventActionPerformed
        if (tRawLogs.getSelectedRow() > -1) {
            RawLog rawLog = tableModel.getRawLog(tRawLogs.getSelectedRow());
            // The resend dialog works on the selected row and is placed over the main window.
            ResendEventDialog dialog = new ResendEventDialog(rawLog);
            dialog.setLocationRelativeTo(WindowManager.getDefault().getMainWindow());
            dialog.setVisible(true);
            dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        }
    }//GEN-LAST:event_miResendEventActionPerformed
    
    @Override
    public void componentOpened() {
        // Opening starts auto-refresh as the options say, loads the query history and attaches
        // autocomplete with the field set from getMappings.
        startAutoRefreshTimer();
        queryHistory.init();
        autoCompleteDecorator.autoComplete(tfSearch, getMappings());
    }
    
    @Override
    public void componentClosed() {
        // Closing only stops the timer; the executor and the lookup contents are left as they are.
        stopAutoRefreshTimer();
    }
    
    // Returns a new empty set on every call.
    private Set<String> getMappings() {
        return new HashSet<>();
    }
    
    void writeProperties(java.util.Properties p) {
        // Stored keys: version, the column count, one width per column as trl_col<i>_width in view
        // order, and the query text as search_string.
        p.setProperty("version", "1.0");
        p.setProperty("trl_col_count", String.valueOf(tRawLogs.getColumnModel().getColumnCount()));
        for (int i = 0; i < tRawLogs.getColumnModel().getColumnCount(); i++) {
            TableColumn tc = tRawLogs.getColumnModel().getColumn(i);
            p.setProperty(String.format("trl_col%d_width", i), String.valueOf(tc.getWidth()));
        }
        p.setProperty("search_string", tfSearch.getText());
    }
    
    void readProperties(java.util.Properties p) {
        p.getProperty("version");
        String colCountString = p.getProperty("trl_col_count");
        int colCount;
        
        try {
            // A missing count restores no widths; widths are applied by index as preferred widths.
            // A number that does not parse stops the loop, skips restoring the search text and is
            // logged, and a missing search_string clears the field. The font is then chosen by
            // whether the text is the placeholder.
            colCount = colCountString != null ? Integer.valueOf(colCountString) : 0;
            for (int i = 0; i < colCount; i++) {
                String s = p.getProperty("trl_col" + i + "_width");
                if (s != null) {
                    tRawLogs.getColumnModel().getColumn(i).setPreferredWidth(Integer.valueOf(s));
                }
            }
            tfSearch.setText(p.getProperty("search_string"));
        } catch (java.lang.NumberFormatException ex) {
            logger.warning(String.format("Error converting to number: %s", ex.getMessage()));
        }
        tfSearchChangeFont();
    }
    
    private void selectLastItemInTableAndScroll() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // rowCount holds the last row index; the selection, the scroll and the lSL call
                // all use it, and lSL is called directly to publish that row.
                int rowCount = tRawLogs.getRowCount() - 1;
                tRawLogs.setRowSelectionInterval(rowCount, 0);
                tRawLogs.changeSelection(rowCount, 0, false, false);
                tRawLogs.scrollRectToVisible(new Rectangle(tRawLogs.getCellRect(rowCount, 0, true)));
                lSL.valueChanged(new ListSelectionEvent(tRawLogs, rowCount, 0, false));
            }
        });
    }
    
    public void doSearch(String query, long startTime, long finishTime) {
        // The time window is set before the text, so the search started by doSearch(query) uses
        // it.
        displayOptions.setTimeStart(startTime);
        displayOptions.setTimeFinish(finishTime);
        doSearch(query);
    }
    
    public void doSearch(String query) {
        // Setting the text also runs the document listener before the search starts.
        tfSearch.setText(query);
        startSearch();
    }
    
    private void tfSearchChangeFont() {
        // The placeholder gets grey italic and any other text plain black.
        String text = org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.tfSearch.text");
        if (text.equals(tfSearch.getText())) {
            Font font = new Font("Dialog", Font.ITALIC, 12);
            tfSearch.setFont(font);
            tfSearch.setForeground(Color.LIGHT_GRAY);
        } else {
            Font font = new Font("Dialog", Font.PLAIN, 12);
            tfSearch.setFont(font);
            tfSearch.setForeground(Color.BLACK);
        }
    }
    
    public String getTag() {
        return tag;
    }
    
    public DisplayOptions getDisplayOptions() {
        return displayOptions;
    }
    
    public void startSearch() {
        // Detaching the listener and dropping the chart makes the next count build a new chart
        // instead of updating the old one.
        if (countChart != null) {
            countChart.getChartPanel().removeChartMouseListener(chartMouseListener);
            countChart = null;
        }
        cpChart.setCollapsed(true);
        // Rows are cleared and the table timer started before the old executor is shut down.
        tableModel.clearData();
        // start timer to measure time to create table
        startCreationOfTable = System.currentTimeMillis();
        if (searchExecutor != null) {
            searchExecutor.shutdown();
        }
        // Paging stays disabled until PROP_ALL_TASKS_FINISHED or PROP_COUNT_TASK_FAILED enables it
        // again.
        bPageUp.setEnabled(false);
        bPageDown.setEnabled(false);
        bTop.setEnabled(false);
        bBottom.setEnabled(false);
        lQueryTime.setText(org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.lQueryTime.text.CalculatingTimestamps"));
        lSearchStatus.setText(org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.lSearchStatus.text.PreparingSearch"));
        // adjustTime runs before the times are read for the log, the executor and the labels.
        displayOptions.adjustTime();
        // The placeholder counts as an empty query.
        if (tfSearch.getText().equals(org.openide.util.NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.tfSearch.text"))) {
            tfSearch.setText("");
            normal();
        }
        
        // With the overview hidden, its tab is disabled and Results is shown.
        jTabbedPane1.setEnabledAt(0, displayOptions.isShowOverview());
        if (!displayOptions.isShowOverview()) {
            jTabbedPane1.setSelectedIndex(1);
        }
        
        try {
            logger.info(String.format("START SEARCH: s: %s f: %s", new DateTime(displayOptions.getTimeStart()), new DateTime(displayOptions.getTimeFinish())));
            lLoading.setBusy(true);
            // The executor gets the query, time window, index split, page size and an ascending
            // flag that is the inverse of the toggle, and reports to this component's
            // propertyChange.
            searchExecutor = new SearchExecutor(new RawLogSearchCalls(), tfSearch.getText(), displayOptions.getTimeStart(), displayOptions.getTimeFinish(), displayOptions.getIndexSplit(), displayOptions.getPageSize(), !tbDesc.isSelected(), this);
            searchExecutor.startSearch();
            updateSearchTime();
            // The title shows the shortened query, or the executor's default when the field is
            // empty.
            setDisplayName(TopComponentTitleShortener.shortenTitle(searchExecutor.ifQueryIsEmptySetToDefault(tfSearch.getText())));
            startAutoRefreshTimer();
            // Only a search that started without an API error becomes previousQuery.
            previousQuery = tfSearch.getText();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        if (displayOptions.isShowOverview()) {
            overviewPanel.update(searchExecutor.ifQueryIsEmptySetToDefault(tfSearch.getText()), displayOptions);
        }
        // The searched text becomes the undo point.
        updateUndoQuery();
    }
    
    private void fetch(DateRange dr) {
        try {
            searchExecutor.fetch(dr);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }
    
    private void updateCountSearchStatus() {
        if (searchExecutor != null) {
            // Errors become a tooltip joined by ", " with the last separator removed; for example,
            // timeout and refused give "timeout, refused". Without errors the icon and tooltip are
            // cleared and Search turns black. The label shows the duration and total hits in both
            // cases.
            List<String> errors = searchExecutor.getSearchContext().getSearchResults().getErrors();
            long totalDuration = searchExecutor.getSearchContext().getSearchResults().getTotalDuration();
            if (!errors.isEmpty()) {
                lSearchStatus.setIcon(new ImageIcon(getClass().getResource("/delete.png"))); // NOI18N
                StringBuilder sb = new StringBuilder();
                for (String err : errors) {
                    sb.append(err);
                    sb.append(", ");
                }
                if (sb.toString().length() > 2) {
                    sb.replace(sb.toString().length() - 2, sb.toString().length(), "");
                }
                String error = NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.lSearchStatus.failed.text", new Object[]{totalDuration, sb.toString()}); // NOI18N
                lSearchStatus.setToolTipText(error);
            } else {
                lSearchStatus.setIcon(null);
                lSearchStatus.setToolTipText("");
                bSearch.setForeground(Color.black);
            }
            
            lSearchStatus.setText(NbBundle.getMessage(RawLogsTopComponent.class,
                    "RawLogsTopComponent.lSearchStatus.text.label",
                    new Object[]{totalDuration,
                        searchExecutor.getSearchContext().getSearchResults().getTotalHits()
                    })); // NOI18N
        }
    }
    
    private void selectItemInTable() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (tRawLogs.getRowCount() > 0) {
                    if (selectLast) {
                        selectLastItemInTableAndScroll();
                        selectLast = false;
                    } else {
                        if (!tRawLogs.isRowSelected(0)) {
                            tRawLogs.setRowSelectionInterval(0, 0);
                            tRawLogs.changeSelection(0, 0, false, false);
                            lSL.valueChanged(new ListSelectionEvent(tRawLogs, 0, 0, false));
                        }
                    }
                }
            }
        });
    }
    
    private ChartPanel createChart(final TimeTableXYDataset dataset) {
        // The first call builds the chart with a new renderer and no legend; later calls update
        // its data and repaint pChart. Either way the caller adds the returned panel.
        if (countChart == null) {
            final MyStackedXYBarRenderer renderer = new MyStackedXYBarRenderer();
            countChart = new FrontCountBarChart(dataset, renderer);
            ChartPanel chartPanel = countChart.getChartPanel();
            chartPanel.getChart().removeLegend();
        } else {
            countChart.updateChart(dataset);
            pChart.invalidate();
            pChart.repaint();
        }
        return countChart.getChartPanel();
    }
    
    private TimeTableXYDataset createDataset() {
        long startTime = System.currentTimeMillis();
        TimeTableXYDataset dataset = new TimeTableXYDataset();
        dataset.setDomainIsPointsInTime(true);
        
        // One bar per date range whose count is known: null totals are skipped and -1 is drawn at
        // the executor's average. For example, counts 10, null and -1 with an average of 7 give
        // bars of 10 and 7. All bars share the series key "".
        Map<DateRange, SearchState> searchStateForDateRange = searchExecutor.getSearchContext().getSearchStateForDateRange();
        
        for (DateRange dr : searchStateForDateRange.keySet()) {
            SearchState ss = searchStateForDateRange.get(dr);
            if (ss.getTotalHits() == null) {
                continue;
            }
            long totalHits = ss.getTotalHits();
            if (ss.getTotalHits() == -1) {
                totalHits = searchExecutor.getAverageCountValueForGraph();
            }
            dataset.add(new SimpleTimePeriod(dr.getStartTimeStamp(), dr.getFinishTimeStamp()), totalHits, "");
        }
        
        logger.info(String.format("CREATION OF DATASET IS FINISHED IN %d ms", (System.currentTimeMillis() - startTime)));
        return dataset;
    }
    
    private void updateSearchTime() {
        // Shows the start and finish used by the search, in isoTimeFormat.
        lQueryTime.setText(NbBundle.getMessage(RawLogsTopComponent.class,
                "RawLogsTopComponent.lQueryTime.text.update",
                new Object[]{isoTimeFormat.print(displayOptions.getTimeStart()), isoTimeFormat.print(displayOptions.getTimeFinish())})); // NOI18N
    }
    
    private void toggleButtonDescSetSelected(boolean isDescSelected) {
        
        // setSelected fires no action event, so the order listener on tbDesc does not run again
        // and the options are not changed in a loop.
        if (isDescSelected) {
            tbDesc.setSelected(true);
            tbDesc.setText(NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.desc")); // NOI18N
        } else {
            tbDesc.setSelected(false);
            tbDesc.setText(NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.asc")); // NOI18N
        }
        tbDesc.repaint();
        
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bBottom;
    private JButton bDisplayOptions;
    private JButton bPageDown;
    private JButton bPageUp;
    private JButton bQueryBookmarks;
    private JButton bSearch;
    private JButton bTop;
    private JToggleButton btQueryBookmarked;
    // Collapsible container holding pChart.
    private JXCollapsiblePane cpChart;
    private JScrollPane jScrollPane2;
    private JTabbedPane jTabbedPane1;
    private JXBusyLabel lLoading;
    private JLabel lQueryTime;
    private JLabel lSearchStatus;
    private JMenuItem miCopyRawLogText;
    private JMenuItem miResendEvent;
    private JPanel pChart;
    private JPanel pResults;
    private JPopupMenu pmRawLog;
    private JTable tRawLogs;
    private JToggleButton tbDesc;
    private JTextField tfSearch;
    // End of variables declaration//GEN-END:variables
    private ListSelectionListener lSL = new ListSelectionListener() {
        
        // Looked up once; each selection asks whether it is open.
        private TopComponent securityEventDetails = WindowManager.getDefault().findTopComponent("SecurityEventDetailsTopComponent");
        
        @Override
        public void valueChanged(ListSelectionEvent e) {
            // Adjusting events are skipped, so a drag publishes only the row where it ends.
            if (!e.getValueIsAdjusting()) {
                RawLog rawLog = (RawLog) tableModel.getValueAt(tRawLogs.getSelectedRow(), 0);
                boolean isSecurityEventsDetailsOpened = securityEventDetails.isOpened();
                rp.execute(new SelectionRunnable(rawLog, isSecurityEventsDetailsOpened));
            }
            
        }
    };
    
    /**
     * Runs on the rp thread and keeps this window's lookup holding at most one RawLogSimWrapper
     * and one SecurityEvent. It removes the previous instance, held in the outer fields, before
     * adding the new one and storing it there, so the next runnable removes it in turn.
     */
    private class SelectionRunnable implements Runnable {
        
        /**
         * Row to publish; null publishes nothing.
         */
        RawLog log = null;
        boolean isSecurityEventsDetailsOpened = false;
        
        public SelectionRunnable(RawLog log, boolean isSecurityEventDetailsOpened) {
            this.log = log;
            this.isSecurityEventsDetailsOpened = isSecurityEventDetailsOpened;
        }
        
        @Override
        public void run() {
            if (log != null) {
                // The wrapper captures the row, the time window and relative-time settings, this
                // window's tag and the query text as they are when the task runs.
                RawLogSimWrapper rlsw = new RawLogSimWrapper(log, displayOptions.getTimeStart(),
                        displayOptions.getTimeFinish(),
                        tag,
                        displayOptions.isLastNHours(),
                        displayOptions.getLastNHoursSelectedIndex(),
                        displayOptions.isNow());
                rlsw.setQuery(tfSearch.getText());
                if (prevLog != null) {
                    instanceContent.remove(prevLog);
                }
                instanceContent.add(rlsw);
                prevLog = rlsw;
                
                if (isSecurityEventsDetailsOpened) {
                    try {
                        // The security event is looked up within 10 minutes either side of the log
                        // time; for example, a log at t gives the range t − 600000 to t + 600000
                        // ms.
                        long start = log.getTimestamp() - (10 * 60 * 1000);// 10 minutes before
                        long finish = log.getTimestamp() + (10 * 60 * 1000);// 10 minutes after
                        SecurityEvent event = apiService.getSecurityEvent(log.getId(), start, finish);
                        // When no event is found, a placeholder with the nodata message as id and
                        // timestamp 0 replaces the previous event, so the details window does not
                        // keep showing it.
                        if (event == null) {
                            event = new SecurityEvent();
                            event.setId(NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.nodata"));
                            event.setTimestamp(0L);
                        }
                        if (prevEvent != null) {
                            instanceContent.remove(prevEvent);
                        }
                        instanceContent.add(event);
                        prevEvent = event;
                    } catch (ApiServiceException_Exception ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            }
        }
    }
    
}
