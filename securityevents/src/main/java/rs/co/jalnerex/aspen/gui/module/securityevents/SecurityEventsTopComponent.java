/*
 * Provides a NetBeans window that runs security-event searches and shows the results as a paged
 * table, an optional count chart per date range and an overview tab. A search is started from the
 * query field, F5, Enter, the time-frame labels, a saved query or the auto-refresh timer.
 * startSearch hands the query and time window to a SearchExecutor with this window as its
 * listener, and propertyChange then reacts to its task events: it fills the table, builds the
 * chart, fetches ranges, retries skipped counts and re-enables paging. The event selected in the
 * table, and its raw log when that window is open, are published through this window's lookup on a
 * background RequestProcessor. Query updates from other windows are merged into the field only
 * when their tag matches this instance's UUID.
 */
package rs.co.jalnerex.aspen.gui.module.securityevents;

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
import java.awt.event.InputEvent;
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
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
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
import javax.swing.LayoutStyle;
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
import org.jdesktop.swingx.painter.BusyPainter;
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
import org.openide.awt.Mnemonics;
import org.openide.util.Exceptions;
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
import rs.co.jalnerex.aspen.gui.module.alertevents.AnalysisTopComponent;
import rs.co.jalnerex.aspen.gui.module.alertevents.AutoCompleteDecorator;
import rs.co.jalnerex.aspen.gui.module.alertevents.DisplayOptions;
import rs.co.jalnerex.aspen.gui.module.alertevents.DisplayOptionsDisplayer;
import rs.co.jalnerex.aspen.gui.module.alertevents.OverviewPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.QuerySetNamePanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.SavedQueryDataDialog;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.TopComponentTitleShortener;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchExecutor;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SkippedTaskInfo;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.TaskFactory;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.TaskMonitor;
import rs.co.jalnerex.aspen.gui.module.securityevents.query.QueryManager;
import rs.co.jalnerex.aspen.gui.module.securityevents.query.SecurityEventQueryHistory;
import rs.co.jalnerex.chart.FrontCountBarChart;
import rs.co.jalnerex.chart.MyStackedXYBarRenderer;

/**
 * Registers the window in the editor mode, opens it from the Window menu, persists it only while
 * it is open, and stores its state through writeProperties and readProperties rather than
 * automatically.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.securityevents//SecurityEvents//EN", autostore = false)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventsTopComponent")
@ActionReference(path = "Menu/Window", position = 102)
@TopComponent.OpenActionRegistration(displayName = "#CTL_SecurityEventsAction", preferredID = "SecurityEventsTopComponent")
@TopComponent.Description(
        preferredID = "SecurityEventsTopComponent",
        iconBase = "alert_green.png",
        persistenceType = TopComponent.PERSISTENCE_ONLY_OPENED
)

public final class SecurityEventsTopComponent extends TopComponent implements PropertyChangeListener{

    /**
     * Default length of the previous/next time-frame jump, in hours; timeFrameShift starts at this
     * value and is later replaced by the display options' time shift.
     */
    private final int TIME_FRAME_SHIFT = 8;
    private int timeFrameShift = TIME_FRAME_SHIFT; 
    
    /**
     * Both services come from the global default lookup when the window is constructed, so each
     * instance shares whatever implementation is registered there.
     */
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private SecurityEventQueryHistory queryHistory = Lookup.getDefault().lookup(SecurityEventQueryHistory.class);
    /**
     * Replaced on every startSearch and shut down first; stays null until the first search, so the
     * handlers that use it check for null or run only after a search.
     */
    private SearchExecutor searchExecutor;

    /**
     * Holds the rows for tSecurityEvents; the constructor and listeners read the SecurityEvent for
     * a row through getValueAt(row, 0).
     */
    private SecurityEventsTableModel tableModel = new SecurityEventsTableModel();
    private static final Logger LOGGER = Logger.getLogger(SecurityEventsTopComponent.class.getName());

    /**
     * instanceContent feeds selectedEvent, which becomes part of this window's lookup at
     * construction; SelectionRunnable adds and removes wrappers here so other windows see the
     * current selection.
     */
    private InstanceContent instanceContent = new InstanceContent();
    private Lookup selectedEvent = new AbstractLookup(instanceContent);

    /**
     * Loaded from saved settings in the constructor and then partly overridden there; its change
     * listener saves it and restarts the search on every change made after that listener is
     * attached.
     */
    private DisplayOptions displayOptions = new DisplayOptions();
    /**
     * Created in the constructor with the auto-refresh value, which has just been set to 0;
     * startAutoRefreshTimer sets the real delay before starting it.
     */
    private final Timer autoRefreshTimer;

    private final OverviewPanel overviewPanel = new OverviewPanel(true);

    private SavedQueryData queryData;
    private boolean selectLast = false;

    private AutoCompleteDecorator autoCompleteDecorator = new AutoCompleteDecorator();

    /**
     * Tracks SecurityEventSearchQueryUpdate objects in the global action context; the listener
     * below turns matching ones into query text.
     */
    private Lookup.Result<SecurityEventSearchQueryUpdate> lr = Utilities.actionsGlobalContext().lookupResult(SecurityEventSearchQueryUpdate.class);

    /**
     * ISO date-time printer in the default zone, used for the query-time label and for the time
     * query made when that label is clicked.
     */
    private DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());

    /**
     * Snapshot restored by Ctrl+Z; refreshed when a separator key is pressed and at the end of
     * every startSearch.
     */
    private String undoQuery = "";
    /**
     * Text of the last started search. Its initial value only has to differ from the field's text
     * so the Search button starts red; changeButtonColor compares against it.
     */
    private String previousQuery = "previousQuery";

    /**
     * Random per-instance identifier, put into every wrapper this window publishes and compared
     * with the tag of incoming query updates, so two open copies of this window do not react to
     * each other's updates.
     */
    private String tag = UUID.randomUUID().toString();

    /**
     * Built on the first count result that has more than one date range and dropped again in
     * startSearch; several propertyChange cases check it for null before touching the chart.
     */
    private FrontCountBarChart countChart;
    private ChartMouseListener chartMouseListener;

    private JPopupMenu popupMenu = new JPopupMenu();
    private JMenuItem miPaste = new JMenuItem(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.miPaste.text"));

    /**
     * Set when a search starts and subtracted when PROP_EVENTS arrives to log how long filling the
     * table took.
     */
    private long startTimeOfCreatingATable = 0;
    /**
     * Escaped in this order by escapeSpecialCharacters; the backslash comes first so the
     * backslashes added for later entries are not escaped a second time.
     */
    private final List<String> listOfCharactersToEscape = Arrays.asList("\\", "+", "-", "&&", "||", "!", "(", ")", "{", "}", "[", "]", "^", "\"", "~", "*", "?", ":");
    /**
     * Runs SelectionRunnable off the event thread, because publishing a selection may call the API
     * for the raw log.
     */
    private final RequestProcessor rp = new RequestProcessor("TransmitFromSERawLogSimWrapper");
    /**
     * The event wrapper and raw log wrapper that the last selection published; the next one
     * replaces them.
     */
    private SecurityEventWrapper prevEvent = null;
    private RawLogSimWrapper prevLog = null;

    /**
     * Session user name passed to the executor and overview panel; stays null when the API call in
     * the constructor fails.
     */
    private String user = null;

    public static final String PROP_QUERY_CHANGED = "queryChanged";

    /**
     * The display-option tweaks happen before initComponents and before the options listener is
     * added, so they do not start a search; every listener is attached after initComponents
     * because they use the generated components.
     */
    public SecurityEventsTopComponent() {
        LOGGER.info(String.format("%s version: %s", ModuleVersionUtils.getModuleDisplayName(ModuleVersionUtils.CodeName.SECURITYEVENTS), ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.SECURITYEVENTS)));

        try {
            // A failure here is printed and construction continues with user left null.
            user = apiService.getSessionUsername();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }

        displayOptions.load();
        // Auto-refresh is forced off and descending order on for every new window, whatever the
        // saved options held.
        displayOptions.setAutoRefresh(0);
        displayOptions.setDescOrder(true);
        displayOptions.setIsDescToggleButtonVisible(true);
        displayOptions.setTimeShift(timeFrameShift);

        initComponents();
        setName(NbBundle.getMessage(SecurityEventsTopComponent.class, "CTL_SecurityEventsTopComponent"));
        setToolTipText(NbBundle.getMessage(SecurityEventsTopComponent.class, "HINT_SecurityEventsTopComponent"));

        bSearch.setForeground(Color.red);

        // Writes the hour count into the previous/next labels, which stay hidden until
        // updateSearchTime shows them after the first search.
        setTimeShiftButtonNumber(timeFrameShift);
        lNextTimeFrame.setVisible(false);
        lPreviousTimeFrame.setVisible(false);
        // The window lookup combines the selected-event lookup with the overview panel's
        // query-update lookup, so both kinds of object are visible to other modules when this
        // window is active.
        ProxyLookup mainLookup = new ProxyLookup(selectedEvent, overviewPanel.getByPriorityPanel().getSecurityEventQueryUpdateLookup());

        associateLookup(mainLookup);

        // Asking the result for its instances once makes it start tracking, so later changes reach
        // the listener attached next.
        lr.allInstances();

        lr.addLookupListener(new LookupListener() {
            // Last update applied; set on the event thread after the text is replaced, and used to
            // skip an identical update seen again.
            SecurityEventSearchQueryUpdate prev = null;

            @Override
            public void resultChanged(LookupEvent ev) {
                Lookup.Result lr = (Lookup.Result) ev.getSource();
                Collection instances = lr.allInstances();
                Iterator it = instances.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    // Updates are applied only while this window is visible and only when their
                    // tag equals this instance's tag.
                    if (o instanceof SecurityEventSearchQueryUpdate && isVisible()) {
                        SecurityEventSearchQueryUpdate squ = (SecurityEventSearchQueryUpdate) o;

                        if (tag.equals(squ.getTag())) {
                            StringBuilder query = new StringBuilder();

                            // An override replaces the whole query; otherwise the update's text is
                            // appended to the current field text with no separator added.
                            if (squ.isOverride()) {
                                query.append(squ.getQuery());
                            } else {
                                // Mixing AND and OR wraps the current text in parentheses first.
                                // Example: field "a AND b" with update " OR c" gives "(a AND b) OR
                                // c"; with update " AND c" it gives "a AND b AND c".
                                if ((tfSearch.getText().contains("AND") && squ.getQuery().contains("OR")) || (tfSearch.getText().contains("OR") && squ.getQuery().contains("AND"))) {
                                    query.append("(");
                                    query.append(tfSearch.getText());
                                    query.append(")");
                                } else {
                                    query.append(tfSearch.getText());
                                }

                                query.append(squ.getQuery());
                            }

                            // The query is built before this check, but an update equal to the
                            // previous one is skipped without touching the field.
                            if(prev != null && prev.equals(squ)) continue;
                            
                            // The field is changed on the event thread because lookup events may
                            // arrive on another thread.
                            SwingUtilities.invokeLater(new Runnable(){
                                @Override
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

        lQueryTime.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        lQueryTime.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // Clicking the time label replaces the whole query with a time-range query for the
                // current window bounds.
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

        // One column keeps the field's preferred width small so the group layout, not the text
        // length, decides how wide it is.
        tfSearch.setColumns(1);
        tfSearch.addMouseListener(new MouseListener() {
            private String text = NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.tfSearch.text");

            @Override
            public void mouseClicked(MouseEvent e) {
                // Clicking the field while it still shows the placeholder hint empties it and
                // switches to the normal font.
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
            private String text = NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.tfSearch.text");

            @Override
            public void focusGained(FocusEvent e) {
                // Same placeholder clearing as on click, for keyboard focus.
                if (text.equals(tfSearch.getText())) {
                    tfSearch.setText("");
                    normal();
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
            }
        });

        tfSearch.getDocument().addDocumentListener(new DocumentListener() {

            // Declared but not read by the methods below.
            private SecurityEventWrapper prevSecurityEventWrapper;

            @Override
            public void insertUpdate(DocumentEvent e) {
                fireQueryChanged(e);
                changeButtonColor();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                fireQueryChanged(e);
                changeButtonColor();
                // Any deletion restores the normal font, so text left after removing the
                // placeholder is not shown in hint style.
                normal();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                fireQueryChanged(e);
                changeButtonColor();
            }

            private void changeButtonColor() {
                if (previousQuery.equals(tfSearch.getText())) {
                    bSearch.setForeground(Color.black);
                } else {
                    bSearch.setForeground(Color.red);
                }
            }

            private void fireQueryChanged(DocumentEvent e) {
                // Every edit updates the options' query and republishes the selected event so its
                // wrapper carries the new query text.
                displayOptions.setQuery(tfSearch.getText());
                final SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tSecurityEvents.getSelectedRow(), 0);
                if (event != null) {
                    rp.execute(new SelectionRunnable(event, false));
                }
            }
        });

        ActionListener listener = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The model returns the row's SecurityEvent for any column; the column name
                // chooses which value QueryManager turns into query text.
                SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tSecurityEvents.getSelectedRow(), tSecurityEvents.getSelectedColumn());

                // Header names may be wrapped in HTML bold tags; the tags are stripped to get the
                // plain category name.
                String category = tableModel.getColumnName(tSecurityEvents.getSelectedColumn()).replace("<html><b>", "").replace("</b></html>", "");

                String query = QueryManager.copySecurityEventColumn(event, category);

                StringSelection selection = new StringSelection(query);
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // The selection object is also passed as clipboard owner.
                clipboard.setContents(selection, selection);
            }
        };

        // Ctrl+C on the focused table copies the selected cell as a query fragment instead of the
        // table's default copy.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK, false);
        tSecurityEvents.registerKeyboardAction(listener, "Copy", stroke, JComponent.WHEN_FOCUSED);

        // Reordering is disabled, so column indexes stay fixed; writeProperties and readProperties
        // store widths by index.
        tSecurityEvents.getTableHeader().setReorderingAllowed(false);
        tSecurityEvents.setDefaultRenderer(SecurityEvent.class, new SecurityEventsTableRenderer());
        tSecurityEvents.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tSecurityEvents.setRowSelectionAllowed(true);

        tSecurityEvents.addKeyListener(new KeyListener() {
            // The raw-log window is found once when the listener is created; only its opened state
            // is checked later.
            private TopComponent rawLogDetails = WindowManager.getDefault().findTopComponent("RawLogDetailsTopComponent");

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
                // Keyboard moves through the table republish the selection after the key is
                // released, when the selected row has changed.
                int row = tSecurityEvents.getSelectedRow();

                if (row != -1) {
                    SecurityEvent event = (SecurityEvent) tableModel.getValueAt(row, 0);
                    boolean isRawLogDetailsOpened = rawLogDetails.isOpened();
                    rp.execute(new SelectionRunnable(event, isRawLogDetailsOpened));
                }
            }
        });

        tSecurityEvents.addMouseListener(new MouseListener() {

            private TopComponent rawLogDetails = WindowManager.getDefault().findTopComponent("RawLogDetailsTopComponent");

            @Override
            public void mouseClicked(MouseEvent e) {
                // Uses the row under the pointer, so a click outside any row (-1) publishes
                // nothing.
                int row = tSecurityEvents.rowAtPoint(e.getPoint());

                if (row != -1) {
                    SecurityEvent event = (SecurityEvent) tableModel.getValueAt(row, 0);
                    boolean isRawLogDetailsOpened = rawLogDetails.isOpened();
                    rp.execute(new SelectionRunnable(event, isRawLogDetailsOpened));
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                // A double press opens the details window in the properties mode, or just
                // activates it when one is already open there; in that case the detail view is not
                // given the event from here.
                if (e.getClickCount() == 2) {
                    Mode mode = WindowManager.getDefault().findMode("properties");
                    TopComponent[] openedTopComponents = WindowManager.getDefault().getOpenedTopComponents(mode);

                    for (TopComponent tc : openedTopComponents) {
                        if (tc instanceof SecurityEventDetailsTopComponent) {
                            tc.requestActive();
                            return;
                        }
                    }

                    // The details window is docked, given a wrapper for the selected row, opened
                    // and activated in that order.
                    SecurityEventDetailsTopComponent details = (SecurityEventDetailsTopComponent) WindowManager.getDefault().findTopComponent("SecurityEventDetailsTopComponent");
                    mode.dockInto(details);
                    SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tSecurityEvents.getSelectedRow(), 0);
                    details.setSecurityEvent(new SecurityEventWrapper(event, displayOptions, tag));
                    details.open();
                    details.requestActive();
                }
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

        tfSearch.addKeyListener(new KeyAdapter() {
            KeyStroke controlV = KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK);

            @Override
            public void keyPressed(KeyEvent e) {
                // Ctrl+V rewrites clipboard newlines before the field's own paste runs, because
                // key listeners are notified before Swing's key bindings.
                if (e.getKeyCode() == controlV.getKeyCode() && e.isControlDown()) {
                    reformatQueryInClipboard();
                }
                // Enter starts the search later on the event thread; any other key, including
                // Ctrl+V, clears the bookmarked star because the query may have changed.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            startSearch();
                        }
                    });
                } else {
                    btQueryBookmarked.setSelected(false);
                }
            }
        });

        ActionListener undoListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tfSearch.setText(undoQuery);
            }
        };
        // Ctrl+Z puts back the undo snapshot rather than undoing single edits.
        KeyStroke strokeUndo = KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK, false);
        tfSearch.registerKeyboardAction(undoListener, "Undo", strokeUndo, JComponent.WHEN_FOCUSED);

        KeyListener undoKeyListener = new KeyListener() {
            
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // The snapshot is taken on key press, before the separator is inserted, so undo
                // returns to the text as it was before the last separator. Example: typing "a b"
                // stores "a" when the space is pressed.
                switch (e.getKeyChar()) {
                    case ' ':
                    case ':':
                    case '-':
                    case '+':
                    case '(':
                    case ')':
                    case '[':
                    case ']':
                    case '"':
                        updateUndoQuery();
                        break;
                    default:
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        };

        tfSearch.addKeyListener(undoKeyListener);

        // Every option change saves the options, syncs the order button, the timer and the shift
        // labels, and then starts a new search.
        displayOptions.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                displayOptions.save();
                toggleButtonDescSetSelected(displayOptions.isDescOrder());
                // An auto-refresh of 0 means off; any positive value is minutes, handled by
                // startAutoRefreshTimer.
                if (displayOptions.getAutoRefresh() == 0) {
                    stopAutoRefreshTimer();
                } else {
                    startAutoRefreshTimer();
                }

                timeFrameShift = displayOptions.getTimeShift();
                setTimeShiftButtonNumber(timeFrameShift);

                startSearch();
            }
        });

        overviewPanel.addPropertyChangeListener(this);

        // The timer simply reruns startSearch with the current query and options each time it
        // fires.
        autoRefreshTimer = new Timer(displayOptions.getAutoRefresh(), new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                startSearch();
            }
        });

        tbDesc.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Selected means descending; the button text switches between the asc and desc
                // bundle texts to match.
                if (!tbDesc.isSelected()) {
                    displayOptions.setDescOrder(false);
                    tbDesc.setText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.asc"));
                } else {
                    displayOptions.setDescOrder(true);
                    tbDesc.setText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.desc"));
                }
            }
        });

        // The overview tab is inserted at index 0, which makes the results tab index 1;
        // startSearch relies on both indexes.
        jTabbedPane1.insertTab(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.pOverview.TabConstraints.tabTitle", new Object[0]), null, overviewPanel, "", 0);

        cpChart.setLayout(new BorderLayout());
        cpChart.add(pChart, BorderLayout.CENTER);
        // The chart pane starts collapsed and is collapsed again at the start of every search.
        cpChart.setCollapsed(true);

        chartMouseListener = new ChartMouseListener() {

            @Override
            public void chartMouseClicked(ChartMouseEvent event) {
                // Only clicks on a bar react; the bar's item index is also the index of its range
                // in the search context's date ranges.
                ChartEntity entity = event.getEntity();

                if (entity instanceof XYItemEntity) {
                    XYItemEntity item = (XYItemEntity) event.getEntity();

                    // The clicked bar becomes the only selected bar in the renderer.
                    countChart.getMyBarRenderer().resetSelectedItems();
                    countChart.getMyBarRenderer().addSelectedItem(item.getItem());

                    List<DateRange> ranges = searchExecutor.getSearchContext().getDateRanges();
                    DateRange dateRange = ranges.get(item.getItem());
                    searchExecutor.setSelectedDateRange(dateRange);

                    // Events already collected are cleared, so the table then fills only with the
                    // clicked range's results.
                    searchExecutor.getSearchContext().getSearchResults().getEvents().clear();

                    fetch(dateRange);
                }
            }

            @Override
            public void chartMouseMoved(ChartMouseEvent event) {
            }
        };

        lSearchStatus.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // A double left click on the status label toggles the chart and remembers the
                // choice; PROP_COUNT_TASK_FINISHED reopens the chart only when this flag is set.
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

        tfSearch.add(popupMenu);
        tfSearch.setComponentPopupMenu(popupMenu);

        // The popup Paste does the same newline rewrite as Ctrl+V, then pastes into the field.
        miPaste.addActionListener(e -> {
            reformatQueryInClipboard();
            tfSearch.paste();
        });

        popupMenu.add(miPaste);

        Action searchAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                startSearch();
            }
        };
        
        // Setting the action on the button replaces its text with the action's name, so the text
        // is set again afterwards.
        bSearch.setAction(searchAction);
        searchAction.putValue(Action.ACCELERATOR_KEY, KeyEvent.VK_F5);
        bSearch.setText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bSearch.text"));
        bSearch.getActionMap().put("searchAction", searchAction);
        // F5 runs the search from anywhere in this window, because the binding uses the
        // focused-window input map.
        KeyStroke keyStrokeForSearch = KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0);
        bSearch.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStrokeForSearch, "searchAction");

        
        lPreviousTimeFrame.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        lPreviousTimeFrame.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // The new window ends at the old start and reaches back timeFrameShift hours.
                // Example: start 10:00 with a shift of 8 gives 02:00 to 10:00.
                ZonedDateTime zdtStart = Instant.ofEpochMilli(displayOptions.getTimeStart()).atZone(ZoneId.systemDefault()).minusHours(timeFrameShift);

                long start = zdtStart.toInstant().toEpochMilli();
                long finish = displayOptions.getTimeStart();

                // Relative modes are switched off, as the window is now given by explicit times.
                displayOptions.setNow(false);
                displayOptions.setLastNHours(false);

                doSearch(tfSearch.getText(), start, finish);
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

        lNextTimeFrame.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        lNextTimeFrame.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // The new window begins at the old finish and reaches forward timeFrameShift
                // hours. Example: finish 18:00 with a shift of 8 gives 18:00 to 02:00 the next
                // day.
                ZonedDateTime zdtFinish = Instant.ofEpochMilli(displayOptions.getTimeFinish()).atZone(ZoneId.systemDefault()).plusHours(timeFrameShift);

                long start = displayOptions.getTimeFinish();
                long finish = zdtFinish.toInstant().toEpochMilli();

                displayOptions.setNow(false);
                displayOptions.setLastNHours(false);

                doSearch(tfSearch.getText(), start, finish);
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
    }

    private void setTimeShiftButtonNumber(int number){
        // The bundle texts are format strings; the hour count is inserted into both labels.
        lPreviousTimeFrame.setText(String.format(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.lPreviousTimeFrame.text"),number));
        lNextTimeFrame.setText(String.format(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.lNextTimeFrame.text"),number));
    }
    
    /**
     * Rewrites the clipboard text so each line break becomes ", ". Example: "a" newline "b"
     * becomes "a, b". Clipboard content that is not text is only printed as an error.
     */
    private void reformatQueryInClipboard() {
        Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        try {
            String s = (String) cb.getData(DataFlavor.stringFlavor);
            s = s.replaceAll("\\n", ", ");

            StringSelection stringSelection = new StringSelection(s);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, null);
        } catch (UnsupportedFlavorException | IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Receives task events from the SearchExecutor (given this window in startSearch) and events
     * from the overview panel; each case name is matched exactly, and unknown names are ignored.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        switch (evt.getPropertyName()) {
            case "PROP_TOTAL_HITS":
                updateCountSearchStatus();
                break;
            case "PROP_EVENTS":
                // The new value is the whole list of events to show; it replaces the table data
                // and then a row is selected.
                List<SecurityEvent> events = (List<SecurityEvent>) evt.getNewValue();
                tableModel.setData(events);
                LOGGER.info(String.format("CREATION OF A TABLE IS FINISHED IN %d ms", (System.currentTimeMillis() - startTimeOfCreatingATable)));
                selectItemInTable();
                break;
            case "PROP_COUNT_TASK_FINISHED":
                updateCountSearchStatus();
                // The chart is rebuilt only when the search has more than one date range; with a
                // single range that range becomes the selected one directly.
                pChart.removeAll();                
                if (searchExecutor.getSearchContext().getDateRanges().size() > 1) {
                    pChart.add(createChart(createDataset()));

                    // The chart opens by itself only if the user had opened it by hand earlier.
                    if (cpChart.isCollapsed() && displayOptions.isChartManuallyOpened()) {
                        cpChart.setCollapsed(false);
                    }
                } else {
                    List<DateRange> ranges = searchExecutor.getSearchContext().getDateRanges();
                    searchExecutor.setSelectedDateRange(ranges.get(0));
                }
                // The range whose count just finished is fetched next.
                fetch((DateRange)evt.getNewValue());
                break;
            case "PROP_FETCH_TASK_FINISHED":
                updateCountSearchStatus();
                try {
                    // After a fetch finishes the executor is asked to count.
                    searchExecutor.count();
                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
                break;
            case "PROP_COUNT_TASK_FINISHED_SUCCESS":
                // A range that succeeds after its count failed loses its failed mark, but only
                // once every count task has completed.
                if (searchExecutor.getSearchContext().getTaskMonitor().isAllCountTasksCompleted()) {
                    if (countChart != null) {
                        List<DateRange> dateRanges = searchExecutor.getSearchContext().getDateRanges();
                        DateRange dt = (DateRange) evt.getNewValue();
                        countChart.getMyBarRenderer().removeFailedItem(dateRanges.indexOf(dt));
                    }
                }
                break;
            case "PROP_COUNT_TASK_SKIPPED":
                SkippedTaskInfo sti = (SkippedTaskInfo) evt.getNewValue();
                LOGGER.info(String.format("Date Range skipped: s: %s, f: %s", new DateTime(sti.getStartTimeStamp()), new DateTime(sti.getFinishTimeStamp())));

                // A skipped range is resubmitted with backoff at once if all counts are done;
                // otherwise it is queued until PROP_ALL_COUNT_TASKS_FINISHED.
                if (searchExecutor.getSearchContext().getTaskMonitor().isAllCountTasksCompleted()) {
                    searchExecutor.submitSkippedTaskWithBackoff(TaskMonitor.BaseTaskName.COUNT.getBaseTaskName(), sti);
                } else {
                    searchExecutor.addTaskToSkippedTask(sti);
                }

                if (countChart != null) {
                    List<DateRange> dateRanges = searchExecutor.getSearchContext().getDateRanges();
                    DateRange dt = sti.getDateRange();
                    // The failed bar is found by the position of its range in the date-range list.
                    countChart.getMyBarRenderer().addFailedItem(dateRanges.indexOf(dt));
                }
                break;
            case "PROP_ALL_COUNT_TASKS_FINISHED":
                LOGGER.info("PROP_ALL_COUNT_TASKS_FINISHED");
                List<SkippedTaskInfo> tasks = searchExecutor.getSearchContext().getSkippedTasks();

                // All queued skipped ranges are resubmitted and the queue is emptied, so each is
                // submitted once here.
                for (SkippedTaskInfo ski : tasks) {
                    searchExecutor.submitSkippedTaskWithBackoff(TaskMonitor.BaseTaskName.COUNT.getBaseTaskName(), ski);
                }

                searchExecutor.getSearchContext().getSkippedTasks().clear();
                break;
            case "PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED":
                // This case has no break, so the next case's message is logged as well.
                LOGGER.info("PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED");
            case "PROP_ALL_FETCH_TASKS_FINISHED":
                LOGGER.info("PROP_ALL_FETCH_TASKS_FINISHED");
                break;
            case "PROP_ALL_TASKS_FINISHED":
                updateCountSearchStatus();
                if (countChart != null) {
                    // Chart clicks are accepted only from here on; startSearch removes this
                    // listener again.
                    countChart.getChartPanel().addChartMouseListener(chartMouseListener);
                }
                lLoading.setBusy(false);
                LOGGER.info("ALL TASKS ARE COMPLETED");
                searchExecutor.getSearchContext().getSearchResults().setAccumulateTotalDuration(false);

                // Paging buttons, disabled by startSearch, are enabled once the search has
                // finished.
                bPageUp.setEnabled(true);
                bPageDown.setEnabled(true);
                bTop.setEnabled(true);
                bBottom.setEnabled(true);

                if (displayOptions.isShowOverview()) {
                    setMappingsInOverviewPanel();
                }
                // The query is added to history only after a full run.
                queryHistory.put(tfSearch.getText());
                break;
            case "PROP_FETCH_TASK_FAILED":
            case "PROP_COUNT_TASK_FAILED":
                updateCountSearchStatus();
                List<String> errors = (List<String>) evt.getNewValue();

                LOGGER.info(String.format("TASK FAILED: %s", errors));
                lLoading.setBusy(false);
                // Any failed task stops the whole executor; paging is enabled again so the user
                // can still move through what was loaded.
                searchExecutor.shutdown();

                bPageUp.setEnabled(true);
                bPageDown.setEnabled(true);
                bTop.setEnabled(true);
                bBottom.setEnabled(true);
                break;
            case "PROP_FETCH_TASK_FINISHED_SUCCESS":
                // While the search is still running, the fetched range's bar is marked selected
                // and the chart is redrawn with fresh counts.
                if(countChart != null && !searchExecutor.getSearchContext().getTaskMonitor().isAllTasksCompleted()){
                    LOGGER.info("PROP_FETCH_TASK_FINISHED_SUCCESS");
                    DateRange dateRange = (DateRange)evt.getNewValue();
                    List<DateRange> ranges = searchExecutor.getSearchContext().getDateRanges();
                    int index = ranges.indexOf(dateRange);
                    searchExecutor.setSelectedDateRange(ranges.get(index));

                    countChart.getMyBarRenderer().addSelectedItem(index);
                    countChart.updateChart(createDataset());
                    countChart.getChartPanel().repaint();

                    pChart.invalidate();
                    pChart.repaint();
                }
                break;
            case "PROP_NEXT_PREV_MESSAGE":
                JOptionPane.showMessageDialog(this, evt.getNewValue());
                break;
            case "PROP_FIRST_LAST_MESSAGE":
                JOptionPane.showMessageDialog(this, evt.getNewValue());
                break;
            case "FILTER_OUT_QUERY":
                StringBuilder query = new StringBuilder();

                // The overview panel sends the values and the field to exclude; an empty query
                // gets a new NOT group, otherwise the values are merged into the existing query.
                if (evt.getNewValue() != null) {
                    OverviewPanel.FilterParameters params = (OverviewPanel.FilterParameters) evt.getNewValue();
                    if (!tfSearch.getText().isEmpty()) {
                        query.append(appendFilterOutQuery(params.getEvents(), params.getField()));
                    } else {
                        query.append(makeFilterOutQuery(params.getEvents(), params.getField()));
                    }

                    tfSearch.setText(query.toString());
                }

                break;
            default:
                break;
        }
    }

    /**
     * Escapes each listed character with a backslash and wraps the result in double quotes.
     * Example: x-1 becomes "x\-1" with the quotes included; "&&" is replaced as a pair, giving
     * "\&&".
     */
    private String escapeSpecialCharacters(String text) {
        for (String escape : listOfCharactersToEscape) {
            text = text.replace(escape, "\\" + escape);
        }
        
        StringBuilder sb = new StringBuilder();
        sb.append("\"").append(text).append("\"");
        text = sb.toString();
        return text;
    }

    /**
     * Adds the values to the last "cat.field:(" group already in the query, or appends a new NOT
     * group after " AND ". Example: NOT who.user:("a") plus b gives NOT who.user:("a", "b"). The
     * pattern requires NOT, so a positive group for the same field is not extended.
     */
    private String appendFilterOutQuery(List<String> values, String field) {
        String actualQuery = tfSearch.getText();
        // Queries of 6000 characters or more are returned unchanged after a warning.
        if (actualQuery.length() >= 6000) {
            JOptionPane.showMessageDialog(null, "Query reached a maximum length value. It's not possible to append a new query.", "Query length exceeded", JOptionPane.WARNING_MESSAGE);
            return actualQuery;
        }
        StringBuilder sb = new StringBuilder();

        int startIndex = -1;
        int endIndex = -1;

        // field must have the form category.name; without a dot, split[1] throws.
        String[] split = field.split("\\.");
        Pattern pattern = Pattern.compile("NOT " + split[0] + "\\." + split[1] + ":\\(");
        Matcher matcher = pattern.matcher(actualQuery);
        // The loop keeps the end of the last match, so values are added to the last NOT group for
        // this field.
        while (matcher.find()) {
            startIndex = matcher.end();
        }

        if (startIndex != -1) {
            // endIndex becomes the first unescaped ')' after the group start, which closes the
            // group. The new values are inserted just before that character.
            for (int i = startIndex; i < actualQuery.length(); i++) {
                if (actualQuery.charAt(i) == ')' && actualQuery.charAt(i - 1) != '\\') {
                    endIndex = i;
                    break;
                }
            }
        }

        // Example: query NOT who.user:("a") with value b: endIndex is the final ')', and the
        // result is NOT who.user:("a", "b").
        if (endIndex != -1) {
            sb.append(actualQuery.substring(0, endIndex));
            sb.append(", ");

            for (int i = 0; i < values.size(); i++) {
                String value = escapeSpecialCharacters(values.get(i));
                sb.append(value);
                if (i != values.size() - 1) {
                    sb.append(", ");
                }
            }

            sb.append(actualQuery.substring(endIndex));
        } else {
            // No closable group was found, so a new NOT group is joined with " AND ". Example: "x"
            // with who.user and [a] gives x AND NOT who.user:("a").
            sb.append(actualQuery);
            sb.append(" AND ");
            sb.append(makeFilterOutQuery(values, field));
        }

        return sb.toString();
    }

    /**
     * Builds a NOT group from all values in list order. Example: who.user and [a, b] gives NOT
     * who.user:("a", "b"); an empty list gives NOT who.user:(). The same 6000-character limit
     * returns the current text unchanged.
     */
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
            String value = escapeSpecialCharacters(values.get(i));
            sb.append(value);
            if (i != values.size() - 1) {
                sb.append(", ");
            }
        }
        sb.append(")");

        return sb.toString();
    }

    /**
     * Collects the field keys present in the loaded events, prefixed with their category, and
     * hands them to the overview panel's widget settings.
     */
    private void setMappingsInOverviewPanel() {
        Set<String> fields = new LinkedHashSet<>();
        // Sorts case-insensitively and breaks ties case-sensitively, so keys that differ only in
        // case are both kept. Example: b, A, a sorts as A, a, b.
        Set<String> what = new TreeSet<>((String a, String b) -> {
            int insensitive = String.CASE_INSENSITIVE_ORDER.compare(a, b);
            return ((insensitive == 0) ? a.compareTo(b) : insensitive);
        });

        Set<String> who = new TreeSet<>((String a, String b) -> {
            int insensitive = String.CASE_INSENSITIVE_ORDER.compare(a, b);
            return ((insensitive == 0) ? a.compareTo(b) : insensitive);
        });

        Set<String> where = new TreeSet<>((String a, String b) -> {
            int insensitive = String.CASE_INSENSITIVE_ORDER.compare(a, b);
            return ((insensitive == 0) ? a.compareTo(b) : insensitive);
        });

        Set<String> when = new TreeSet<>((String a, String b) -> {
            int insensitive = String.CASE_INSENSITIVE_ORDER.compare(a, b);
            return ((insensitive == 0) ? a.compareTo(b) : insensitive);
        });

        Set<String> extra = new TreeSet<>((String a, String b) -> {
            int insensitive = String.CASE_INSENSITIVE_ORDER.compare(a, b);
            return ((insensitive == 0) ? a.compareTo(b) : insensitive);
        });

        List<SecurityEvent> events = searchExecutor.getSearchContext().getSearchResults().getEvents();

        // Only the events currently held by the search results are scanned.
        events.forEach(e -> {
            e.getWhat().getEntry().forEach(w -> what.add("what." + w.getKey()));
            e.getExtra().getEntry().forEach(w -> extra.add("extra." + w.getKey()));
            e.getWhen().getEntry().forEach(w -> when.add("when." + w.getKey()));
            e.getWhere().getEntry().forEach(w -> where.add("where." + w.getKey()));
            e.getWho().getEntry().forEach(w -> who.add("who." + w.getKey()));
        });

        // The linked set keeps the groups in the order what, who, where, when, extra, each group
        // sorted within itself.
        fields.addAll(what);
        fields.addAll(who);
        fields.addAll(where);
        fields.addAll(when);
        fields.addAll(extra);

        overviewPanel.setMappingsInWidgetSettigsPanels(fields);
    }

    private void startAutoRefreshTimer() {
        if (displayOptions.getAutoRefresh() > 0) {
            // Minutes are converted to milliseconds for both the first delay and the repeat.
            // Example: 5 gives 300000 ms. With a value of 0 or less the timer is left as it is.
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

    /**
     * Hint style for the placeholder: italic and light grey.
     */
    public void italic() {
        Font font = new Font("Dialog", Font.ITALIC, 12);
        tfSearch.setFont(font);
        tfSearch.setForeground(new Color(204, 204, 204));
    }

    /**
     * Normal style for real query text: plain and black.
     */
    public void normal() {
        Font font = new Font("Dialog", Font.PLAIN, 12);
        tfSearch.setFont(font);
        tfSearch.setForeground(Color.BLACK);
    }

    public void setAsc() {
        // setSelected does not fire the button's action listener, so this changes only the button
        // state and not displayOptions.
        tbDesc.setSelected(false);
    }

    public boolean isAsc() {
        return tbDesc.isSelected();
    }

    /**
     * Builds and lays out the generated components; the constructor adds behaviour to them
     * afterwards.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pChart = new JPanel();
        tfSearch = new JTextField();
        bSearch = new JButton();
        bDisplayOptions = new JButton();
        jTabbedPane1 = new JTabbedPane();
        pResults = new JPanel();
        jScrollPane = new JScrollPane();
        tSecurityEvents = new JTable();
        bTop = new JButton();
        bPageUp = new JButton();
        bBottom = new JButton();
        bPageDown = new JButton();
        bQueryBookmarks = new JButton();
        btQueryBookmarked = new JToggleButton();
        tbDesc = new JToggleButton();
        lLoading = new JXBusyLabel();
        cpChart = new JXCollapsiblePane();
        bOpenAnalysis = new JButton();
        jPanel1 = new JPanel();
        lSearchStatus = new JLabel();
        lPreviousTimeFrame = new JLabel();
        lQueryTime = new JLabel();
        lNextTimeFrame = new JLabel();
        bDuplicateComponent = new JButton();

        pChart.setFont(new Font("Dialog", 0, 8));
        // The chart panel is fixed at 100 pixels high and may grow only in width.
        pChart.setMaximumSize(new Dimension(Integer.MAX_VALUE, 100));
        pChart.setMinimumSize(new Dimension(0, 100));
        pChart.setPreferredSize(new Dimension(0, 100));
        pChart.setLayout(new BorderLayout());

        // The field starts in hint style showing the placeholder text that the listeners,
        // startSearch and tfSearchChangeFont compare against.
        tfSearch.setFont(new Font("Dialog", 2, 12)); // NOI18N
        tfSearch.setForeground(new Color(204, 204, 204));
        tfSearch.setText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.tfSearch.text", new Object[0])); // NOI18N

        bSearch.setFont(new Font("Dialog", 0, 12));
        Mnemonics.setLocalizedText(bSearch, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bSearch.text")); // NOI18N

        bDisplayOptions.setIcon(new ImageIcon(getClass().getResource("/wrench_orange.png"))); // NOI18N
        Mnemonics.setLocalizedText(bDisplayOptions, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bDisplayOptions.text")); // NOI18N
        bDisplayOptions.setToolTipText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bDisplayOptions.toolTipText")); // NOI18N
        bDisplayOptions.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bDisplayOptionsActionPerformed(evt);
            }
        });

        jTabbedPane1.setFont(new Font("Dialog", 0, 12));

        // The table uses the shared model, so setData and clearData on tableModel update it
        // directly.
        tSecurityEvents.setModel(tableModel);
        jScrollPane.setViewportView(tSecurityEvents);

        bTop.setIcon(new ImageIcon(getClass().getResource("/bullet_arrow_top.png"))); // NOI18N
        Mnemonics.setLocalizedText(bTop, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bTop.text", new Object[0])); // NOI18N
        bTop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bTopActionPerformed(evt);
            }
        });

        bPageUp.setIcon(new ImageIcon(getClass().getResource("/bullet_arrow_up.png"))); // NOI18N
        Mnemonics.setLocalizedText(bPageUp, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bPageUp.text", new Object[0])); // NOI18N
        bPageUp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bPageUpActionPerformed(evt);
            }
        });

        bBottom.setIcon(new ImageIcon(getClass().getResource("/bullet_arrow_bottom.png"))); // NOI18N
        Mnemonics.setLocalizedText(bBottom, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bBottom.text", new Object[0])); // NOI18N
        bBottom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bBottomActionPerformed(evt);
            }
        });

        bPageDown.setIcon(new ImageIcon(getClass().getResource("/bullet_arrow_down.png"))); // NOI18N
        Mnemonics.setLocalizedText(bPageDown, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bPageDown.text", new Object[0])); // NOI18N
        bPageDown.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bPageDownActionPerformed(evt);
            }
        });

        GroupLayout pResultsLayout = new GroupLayout(pResults);
        pResults.setLayout(pResultsLayout);
        pResultsLayout.setHorizontalGroup(
            pResultsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pResultsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 910, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pResultsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(bBottom, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bPageDown, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bPageUp, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bTop, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        pResultsLayout.setVerticalGroup(
            pResultsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pResultsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pResultsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(pResultsLayout.createSequentialGroup()
                        .addComponent(bTop)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bPageUp)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(bPageDown)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bBottom))
                    .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 284, Short.MAX_VALUE))
                .addContainerGap())
        );

        jTabbedPane1.addTab(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.pResults.TabConstraints.tabTitle", new Object[0]), pResults); // NOI18N

        bQueryBookmarks.setIcon(new ImageIcon(getClass().getResource("/folder_star.png"))); // NOI18N
        Mnemonics.setLocalizedText(bQueryBookmarks, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bQueryBookmarks.text")); // NOI18N
        bQueryBookmarks.setToolTipText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bQueryBookmarks.toolTipText")); // NOI18N
        bQueryBookmarks.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bQueryBookmarksActionPerformed(evt);
            }
        });

        btQueryBookmarked.setIcon(new ImageIcon(getClass().getResource("/star.png"))); // NOI18N
        Mnemonics.setLocalizedText(btQueryBookmarked, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.btQueryBookmarked.text")); // NOI18N
        btQueryBookmarked.setToolTipText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.btQueryBookmarked.toolTipText")); // NOI18N
        btQueryBookmarked.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btQueryBookmarkedActionPerformed(evt);
            }
        });

        tbDesc.setFont(new Font("Dialog", 0, 12));
        // Selected means descending, matching the setDescOrder(true) in the constructor.
        tbDesc.setSelected(true);
        Mnemonics.setLocalizedText(tbDesc, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.tbDesc.text")); // NOI18N
        tbDesc.setMargin(new Insets(2, 2, 2, 2));

        Mnemonics.setLocalizedText(lLoading, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.lLoading.text")); // NOI18N
        lLoading.setDirection(BusyPainter.Direction.RIGHT);

        cpChart.setCollapsed(true);

        bOpenAnalysis.setIcon(new ImageIcon(getClass().getResource("/chart_green.png"))); // NOI18N
        bOpenAnalysis.setToolTipText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bOpenAnalysis.toolTipText")); // NOI18N
        // Analysis and duplicate stay disabled until the first search enables them in startSearch.
        bOpenAnalysis.setEnabled(false);
        bOpenAnalysis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bOpenAnalysisActionPerformed(evt);
            }
        });

        lSearchStatus.setFont(new Font("Dialog", 0, 12));
        Mnemonics.setLocalizedText(lSearchStatus, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.lSearchStatus.text", 0, 0)); // NOI18N

        lPreviousTimeFrame.setFont(new Font("Dialog", 0, 12));
        Mnemonics.setLocalizedText(lPreviousTimeFrame, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.lPreviousTimeFrame.text", new Object[0])); // NOI18N
        lPreviousTimeFrame.setToolTipText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.lPreviousTimeFrame.toolTipText", new Object[0])); // NOI18N

        lQueryTime.setFont(new Font("Dialog", 1, 12));
        lQueryTime.setHorizontalAlignment(SwingConstants.CENTER);
        Mnemonics.setLocalizedText(lQueryTime, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.lQueryTime.text")); // NOI18N

        lNextTimeFrame.setFont(new Font("Dialog", 0, 12));
        Mnemonics.setLocalizedText(lNextTimeFrame, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.lNextTimeFrame.text", new Object[0])); // NOI18N
        lNextTimeFrame.setToolTipText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.lNextTimeFrame.toolTipText", new Object[0])); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(lSearchStatus, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lPreviousTimeFrame)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lQueryTime, GroupLayout.PREFERRED_SIZE, 427, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lNextTimeFrame, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lSearchStatus, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(lQueryTime, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(lPreviousTimeFrame, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
            .addComponent(lNextTimeFrame, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
        );

        bDuplicateComponent.setIcon(new ImageIcon(getClass().getResource("/duplicate.png"))); // NOI18N
        Mnemonics.setLocalizedText(bDuplicateComponent, NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bDuplicateComponent.text")); // NOI18N
        bDuplicateComponent.setToolTipText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.bDuplicateComponent.toolTipText")); // NOI18N
        bDuplicateComponent.setEnabled(false);
        bDuplicateComponent.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bDuplicateComponentActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(cpChart, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTabbedPane1)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(lLoading, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfSearch)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tbDesc)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bSearch)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bDuplicateComponent)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bOpenAnalysis, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bQueryBookmarks, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btQueryBookmarked, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bDisplayOptions, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(bDisplayOptions, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(bQueryBookmarks, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btQueryBookmarked, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(tfSearch)
                            .addComponent(tbDesc)
                            .addComponent(bSearch)
                            .addComponent(bDuplicateComponent)))
                    .addComponent(lLoading, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bOpenAnalysis))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cpChart, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void bDisplayOptionsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bDisplayOptionsActionPerformed
        // Opens the options dialog on the shared options; changes made there reach this window
        // through the options' change listener.
        DisplayOptionsDisplayer.display(displayOptions);
    }//GEN-LAST:event_bDisplayOptionsActionPerformed

    private void bPageDownActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bPageDownActionPerformed
        // Each paging button asks the executor for another page; the results come back through
        // propertyChange events.
        try {
            searchExecutor.next();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bPageDownActionPerformed

    private void bBottomActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bBottomActionPerformed
        try {
            searchExecutor.last();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bBottomActionPerformed

    private void bPageUpActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bPageUpActionPerformed
        try {
            searchExecutor.prev();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bPageUpActionPerformed

    private void bTopActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bTopActionPerformed
        try {
            searchExecutor.first();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bTopActionPerformed

    private void btQueryBookmarkedActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btQueryBookmarkedActionPerformed
        try {
            // Selecting the star with a non-empty query asks for a name and saves the query;
            // unselecting it deletes the bookmark loaded from the bookmarks dialog, if one was
            // loaded.
            if (btQueryBookmarked.isSelected() && !tfSearch.getText().isEmpty()) {
                QuerySetNamePanel panel = new QuerySetNamePanel();

                DialogDescriptor dd = new DialogDescriptor(panel, NbBundle.getMessage(SecurityEventsTopComponent.class, "SetQueryName.dialog.title"), true, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        int opt = (Integer) e.getSource();

                        if (DialogDescriptor.OK_OPTION.equals(opt)) {
                            SavedQueryData q = new SavedQueryData();
                            q.setName(panel.getTypedName());
                            q.setQuery(tfSearch.getText());
                            q.setType(SavedQueryDataType.SECURITY_EVENTS_QUERY);
                            // The id is the MD5 hex of query plus type, so saving the same query
                            // text again gives the same id.
                            q.setId(DigestUtils.md5Hex(String.format("%s%s", q.getQuery(), q.getType())));

                            try {
                                apiService.saveSavedQuery(q);
                                // After saving, the loaded bookmark is forgotten.
                                queryData = null;
                            } catch (ApiServiceException_Exception ex) {
                                Exceptions.printStackTrace(ex);
                            }
                        }
                    }
                });
                
                DialogDisplayer.getDefault().notify(dd);
            } else if (!btQueryBookmarked.isSelected()) {
                if (queryData != null) {
                    apiService.deleteSavedQuery(queryData.getId());
                }
            }
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_btQueryBookmarkedActionPerformed

    private void bQueryBookmarksActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bQueryBookmarksActionPerformed
        List<SavedQueryData> queries;

        try {
            // If loading fails the dialog still opens, with an empty list.
            queries = apiService.getSecurityEventQueries();
        } catch (ApiServiceException_Exception ex) {
            queries = new ArrayList<>();

            Exceptions.printStackTrace(ex);
        }

        SavedQueryDataDialog dialog = new SavedQueryDataDialog();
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

            // The choice is read when the dialog loses activation: a chosen bookmark becomes the
            // query and starts a search, otherwise the star is cleared.
            @Override
            public void windowDeactivated(WindowEvent e) {
                SavedQueryData selectedQueryBookmark = dialog.getSelectedQueryBookmark();
                
                if (selectedQueryBookmark != null) {
                    queryData = selectedQueryBookmark;
                    tfSearch.setText(dialog.getSelectedQueryBookmark().getQuery());
                    btQueryBookmarked.setSelected(true);
                    startSearch();
                } else {
                    btQueryBookmarked.setSelected(false);
                }
            }
        });
    }//GEN-LAST:event_bQueryBookmarksActionPerformed

    private void bOpenAnalysisActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bOpenAnalysisActionPerformed
        // Reuses the registered analysis window when found, or makes a new one.
        AnalysisTopComponent analysisTopComponent = (AnalysisTopComponent) WindowManager.getDefault().findTopComponent("AnalysisTopComponent");

        if (analysisTopComponent == null) {
            analysisTopComponent = new AnalysisTopComponent();
        }

        analysisTopComponent.setSearchCalls(TaskFactory.SECURITY_EVENTS);
        analysisTopComponent.updateDisplayOptions(displayOptions);
        // The analysis runs on the last searched query, not on any unsearched text in the field.
        analysisTopComponent.doSearch(previousQuery);
        analysisTopComponent.open();
        analysisTopComponent.requestActive();
    }//GEN-LAST:event_bOpenAnalysisActionPerformed

    private void bDuplicateComponentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bDuplicateComponentActionPerformed
        // The copy takes the options with event firing off, so copying does not trigger searches,
        // then gets the query text, and only then has firing turned on.
        SecurityEventsTopComponent securityEventsDuplicateTopComponent = new SecurityEventsTopComponent();
        securityEventsDuplicateTopComponent.updateDisplayOptions(displayOptions, false);
        securityEventsDuplicateTopComponent.tfSearch.setText(tfSearch.getText());
        if (!securityEventsDuplicateTopComponent.displayOptions.isFireEvents()) {
            securityEventsDuplicateTopComponent.displayOptions.toggleFireEvents();
        }
        securityEventsDuplicateTopComponent.open();
        securityEventsDuplicateTopComponent.requestActive();
    }//GEN-LAST:event_bDuplicateComponentActionPerformed

    @Override
    public void componentOpened() {
        // Opening starts the timer if auto-refresh is on, loads the history and feeds field names
        // to the autocompletion.
        startAutoRefreshTimer();
        queryHistory.init();

        autoCompleteDecorator.autoComplete(tfSearch, getMappings());
    }

    @Override
    public void componentClosed() {
        // Closing stops the timer and the running search, if any.
        stopAutoRefreshTimer();
        if (searchExecutor != null) {
            searchExecutor.shutdown();
        }
    }

    /**
     * Returns "category.field" for the five categories who, what, where, when and extra, matched
     * without regard to case but kept in the server's spelling. On an API error the set gathered
     * so far is returned.
     */
    private Set<String> getMappings() {
        Set<String> items = new HashSet<>();

        try {
            Map<String, List<String>> mappings = apiService.getMappings();

            if (mappings != null) {
                for (String cat : mappings.keySet()) {
                    if (cat.equalsIgnoreCase("who") || cat.equalsIgnoreCase("what") || cat.equalsIgnoreCase("where") || cat.equalsIgnoreCase("when") || cat.equalsIgnoreCase("extra")) {
                        for (String field : mappings.get(cat)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(cat);
                            sb.append(".");
                            sb.append(field);

                            items.add(sb.toString());
                        }
                    }
                }
            }
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }

        return items;
    }

    /**
     * Saves a version, the column count, each column's current width as tse_colN_width, and the
     * query text.
     */
    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");

        p.setProperty("tse_col_count", String.valueOf(tSecurityEvents.getColumnModel().getColumnCount()));

        for (int i = 0; i < tSecurityEvents.getColumnModel().getColumnCount(); i++) {
            TableColumn tc = tSecurityEvents.getColumnModel().getColumn(i);
            p.setProperty(String.format("tse_col%d_width", i), String.valueOf(tc.getWidth()));
        }

        p.setProperty("search_string", tfSearch.getText());
    }

    /**
     * Restores widths for the saved column count as preferred widths; a missing width is skipped.
     * A bad number stops the loop and also skips restoring the query text, as both are in the same
     * try.
     */
    void readProperties(Properties p) {
        String version = p.getProperty("version");

        String colCountString = p.getProperty("tse_col_count");

        LOGGER.fine(String.format("Version: %s, colCount: %s", version, colCountString));
        try {
            int colCount = (colCountString != null) ? Integer.valueOf(colCountString) : 0;

            for (int i = 0; i < colCount; i++) {
                String s = p.getProperty("tse_col" + i + "_width");
                LOGGER.fine(String.format("tse_col_%d_width: %s", i, s));
                if (s != null) {
                    tSecurityEvents.getColumnModel().getColumn(i).setPreferredWidth(Integer.valueOf(s));
                }
            }

            tfSearch.setText(p.getProperty("search_string"));

        } catch (NumberFormatException ex) {
            LOGGER.warning(String.format("Error converting to number: %s", ex.getMessage()));
        }
        
        // The restored text may be the placeholder, so the field style is set to match it.
        tfSearchChangeFont();
    }

    /**
     * Chooses hint or normal style by whether the field still shows the placeholder text.
     */
    private void tfSearchChangeFont() {
        String text = NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.tfSearch.text");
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

    /**
     * Runs later on the event thread; selects and scrolls to the last row, then calls lSL directly
     * so that row's event is published.
     */
    private void selectLastItemInTableAndScroll() {
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                int rowCount = tSecurityEvents.getRowCount() - 1;

                tSecurityEvents.setRowSelectionInterval(rowCount, 0);
                tSecurityEvents.changeSelection(rowCount, 0, false, false);
                tSecurityEvents.scrollRectToVisible(new Rectangle(tSecurityEvents.getCellRect(rowCount, 0, true)));

                lSL.valueChanged(new ListSelectionEvent(tSecurityEvents, rowCount, 0, false));
            }
        });
    }

    /**
     * Shows duration and hit count; when errors exist they go into the tooltip with an error icon,
     * otherwise the icon is cleared and the Search button turns black.
     */
    private void updateCountSearchStatus() {
        if (searchExecutor != null) {
            List<String> errors = searchExecutor.getSearchContext().getSearchResults().getErrors();
            long totalDuration = searchExecutor.getSearchContext().getSearchResults().getTotalDuration();

            if (!errors.isEmpty()) {
                lSearchStatus.setIcon(new ImageIcon(getClass().getResource("/delete.png")));
                StringBuilder sb = new StringBuilder();
                for (String err : errors) {
                    sb.append(err);
                    sb.append(", ");
                }

                // Removes the trailing ", ". Example: errors a and b build "a, b, " which becomes
                // "a, b".
                if (sb.toString().length() > 2) {
                    sb.replace(sb.toString().length() - 2, sb.toString().length(), "");
                }

                String error = NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.lSearchStatus.failed.text", totalDuration, sb.toString());
                lSearchStatus.setToolTipText(error);
            } else {
                lSearchStatus.setIcon(null);
                lSearchStatus.setToolTipText("");
                bSearch.setForeground(Color.black);
            }

            lSearchStatus.setText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.lSearchStatus.text.label", totalDuration, searchExecutor.getSearchContext().getSearchResults().getTotalHits()));
        }
    }

    /**
     * Runs after the table has its new data; with no rows nothing is selected.
     */
    private void selectItemInTable(){
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                if (tSecurityEvents.getRowCount() > 0) {
                    if (selectLast) {
                        selectLastItemInTableAndScroll();
                        selectLast = false;
                    } else {
                        // Row 0 is selected and published only if it is not already selected, so
                        // the same event is not published again.
                        if (!tSecurityEvents.isRowSelected(0)) {
                            tSecurityEvents.setRowSelectionInterval(0, 0);
                            tSecurityEvents.changeSelection(0, 0, false, false);

                            lSL.valueChanged(new ListSelectionEvent(tSecurityEvents, 0, 0, false));
                        }
                    }
                }
            }
        });
    }
    
    private void updateSearchTime() {
        // The previous/next labels become visible once a search has a real window to move from.
        lNextTimeFrame.setVisible(true);
        lPreviousTimeFrame.setVisible(true);

        lQueryTime.setText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.lQueryTime.text.label", isoTimeFormat.print(displayOptions.getTimeStart()), isoTimeFormat.print(displayOptions.getTimeFinish())));
    }

    public void doSearch(String query) {
        // Sets the field and starts a search with the current options.
        tfSearch.setText(query);
        startSearch();
    }

    public void doSearch(String query, long start, long finish) {
        // Sets the window bounds before searching; startSearch still calls adjustTime on the
        // options.
        displayOptions.setTimeStart(start);
        displayOptions.setTimeFinish(finish);
        doSearch(query);
    }

    public String getTag() {
        return tag;
    }

    public DisplayOptions getDisplayOptions() {
        return displayOptions;
    }

    /**
     * Copies another window's options into this one; the fire flag first decides whether these
     * setters notify the change listener, which would start a search.
     */
    public void updateDisplayOptions(DisplayOptions displayOptions, boolean fire) {
        if (this.displayOptions.isFireEvents() != fire) {
            this.displayOptions.toggleFireEvents();
        }

        this.displayOptions.setAutoRefresh(displayOptions.getAutoRefresh());
        this.displayOptions.setPageSize(displayOptions.getPageSize());
        this.displayOptions.setIndexSplit(displayOptions.getIndexSplit());
        this.displayOptions.setIntervalObj(displayOptions.getIntervalObj());
        this.displayOptions.setIntervals(displayOptions.getIntervals());

        // Relative modes are switched off here, so the copied start and finish times are kept.
        this.displayOptions.setLastNHours(false);
        this.displayOptions.setLastNHoursSelectedIndex(displayOptions.getLastNHoursSelectedIndex());

        this.displayOptions.setNow(false);

        if (this.displayOptions.isNow()) {
            displayOptions.adjustTime();
        }

        this.displayOptions.setTimeStart(displayOptions.getTimeStart());
        this.displayOptions.setTimeFinish(displayOptions.getTimeFinish());
        this.displayOptions.setShowOverview(displayOptions.isShowOverview());

        this.displayOptions.setDescOrder(displayOptions.isDescOrder());
    }

    /**
     * Resets the chart, table and paging, makes a new executor for the current query and window,
     * and updates labels, title, timer and overview. The old executor is shut down before the new
     * one is made.
     */
    public void startSearch() {
        if (countChart != null) {
            // The chart listener is removed so clicks on the old chart no longer reach the new
            // executor.
            countChart.getChartPanel().removeChartMouseListener(chartMouseListener);
            countChart = null;
        }

        cpChart.setCollapsed(true);

        tableModel.clearData();

        startTimeOfCreatingATable = System.currentTimeMillis();

        if (searchExecutor != null) {
            searchExecutor.shutdown();
        }

        // Paging stays disabled until PROP_ALL_TASKS_FINISHED or a failure event.
        bPageUp.setEnabled(false);
        bPageDown.setEnabled(false);
        bTop.setEnabled(false);
        bBottom.setEnabled(false);

        lQueryTime.setText(NbBundle.getMessage(SecurityEventsTopComponent.class,
                "SecurityEventsTopComponent.lQueryTime.text.CalculatingTimestamps"));
        lSearchStatus.setText(NbBundle.getMessage(SecurityEventsTopComponent.class,
                "SecurityEventsTopComponent.lQueryTime.text.PreparingSearch"));

        // The time window is recomputed from the options before it is used.
        displayOptions.adjustTime();

        // The placeholder hint is never sent as a query; it is cleared first.
        if (tfSearch.getText().equals(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.tfSearch.text"))) {
            tfSearch.setText("");
            normal();
        }

        // The overview tab (index 0) is usable only when the options show it; otherwise the
        // results tab (index 1) is selected.
        jTabbedPane1.setEnabledAt(0, displayOptions.isShowOverview());

        if (!displayOptions.isShowOverview()) {
            jTabbedPane1.setSelectedIndex(1);
        }

        try {

            LOGGER.info(String.format("START SEARCH: s: %s f: %s", new DateTime(displayOptions.getTimeStart()), new DateTime(displayOptions.getTimeFinish())));

            lLoading.setBusy(true);
            // The ascending flag is the opposite of the order button; this window is passed as the
            // listener for all task events.
            searchExecutor = new SearchExecutor(TaskFactory.SECURITY_EVENTS, tfSearch.getText(), displayOptions.getTimeStart(), displayOptions.getTimeFinish(), displayOptions.getIndexSplit(), displayOptions.getPageSize(), !tbDesc.isSelected(), user, this);
            searchExecutor.startSearch();

            updateSearchTime();

            setDisplayName(TopComponentTitleShortener.shortenTitle(searchExecutor.ifQueryIsEmptySetToDefault(tfSearch.getText())));

            startAutoRefreshTimer();

            // Stored so the Search button colour and the analysis action use the query actually
            // searched.
            previousQuery = tfSearch.getText();

            if (!bOpenAnalysis.isEnabled()) {
                bOpenAnalysis.setEnabled(true);
                bDuplicateComponent.setEnabled(true);
            }
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }

        if (displayOptions.isShowOverview()) {
            overviewPanel.update(searchExecutor.ifQueryIsEmptySetToDefault(tfSearch.getText()), displayOptions, user);
        }

        // The undo snapshot becomes the query just searched.
        updateUndoQuery();
        setDefaultPageSizeIfItsNotPredefinedSize();
    }
    
    public void setDefaultPageSizeIfItsNotPredefinedSize(){
        // A page size above 1000 is used for the search just started, after which the stored size
        // goes back to 100.
        if(displayOptions.getPageSize() > 1000){
           displayOptions.setPageSizeWithoutSearch(100);
        }
    }

    /**
     * Requests the results of one date range; errors are printed and the search continues.
     */
    private void fetch(DateRange dr) {
        try {
            searchExecutor.fetch(dr);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * The first call makes the chart without a legend; later calls swap in the new data and
     * repaint. Either way the same ChartPanel is returned.
     */
    private ChartPanel createChart(TimeTableXYDataset dataset) {
        if (countChart == null) {
            MyStackedXYBarRenderer renderer = new MyStackedXYBarRenderer();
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

    /**
     * Ranges not counted yet (null total) are left out of the chart. A count of -1 is replaced by
     * the executor's average.
     */
    private TimeTableXYDataset createDataset() {
        long startCreating = System.currentTimeMillis();
        TimeTableXYDataset dataset = new TimeTableXYDataset();
        // Each range is added as a time period with its hit count in a single series named "".
        dataset.setDomainIsPointsInTime(true);

        Map<DateRange, SearchState> searchStateForDateRange = searchExecutor.getSearchContext().getSearchStateForDateRange();

        for (DateRange dr : searchStateForDateRange.keySet()) {
            SearchState ss = searchStateForDateRange.get(dr);

            // Ranges that have no count yet are skipped.
            if (ss.getTotalHits() == null) continue;
            long totalHits = ss.getTotalHits();

            // an unknown count (-1) is drawn with the average count instead
            if (ss.getTotalHits() == -1) {
                totalHits = searchExecutor.getAverageCountValueForGraph();
            }
            // Example: a range from 1000 to 2000 ms with 42 hits becomes one bar of height 42 over
            // that period.
            dataset.add(new SimpleTimePeriod(dr.getStartTimeStamp(), dr.getFinishTimeStamp()), totalHits, "");
        }

        LOGGER.info(String.format("CREATION OF DATASET IS FINISHED IN %d ms", (System.currentTimeMillis() - startCreating)));
        return dataset;
    }

    /**
     * Sets the order button and its asc/desc text from the options.
     */
    private void toggleButtonDescSetSelected(boolean isDescSelected) {

        if (isDescSelected) {
            tbDesc.setSelected(true);
            tbDesc.setText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.desc"));
        } else {
            tbDesc.setSelected(false);
            tbDesc.setText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.asc"));
        }

        tbDesc.repaint();
    }

    /**
     * Publishes the selected row's event; it is called directly by the selection helpers above
     * with events built there.
     */
    private ListSelectionListener lSL = new ListSelectionListener() {

        private TopComponent rawLogDetails = WindowManager.getDefault().findTopComponent("RawLogDetailsTopComponent");

        @Override
        public void valueChanged(ListSelectionEvent e) {
            // Adjusting events are ignored so only the final selection is published.
            if (!e.getValueIsAdjusting()) {
                SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tSecurityEvents.getSelectedRow(), 0);
                boolean isRawLogDetailsOpened = rawLogDetails.isOpened();

                rp.execute(new SelectionRunnable(event, isRawLogDetailsOpened));
            }
        }
    };

    /**
     * Publishes one selected event as a wrapper in this window's lookup and, when the raw-log
     * window is open, also looks up and publishes its raw log. Runs on rp.
     */
    private class SelectionRunnable implements Runnable {

        SecurityEvent event = null;
        boolean isRawLogDetailsOpened;

        public SelectionRunnable(SecurityEvent event, boolean isRawLogDetailsOpened) {
            this.event = event;
            this.isRawLogDetailsOpened = isRawLogDetailsOpened;
        }

        @Override
        public void run() {
            // A null event publishes nothing and leaves the previous wrappers in place.
            if (event != null) {
                SecurityEventWrapper sew = new SecurityEventWrapper(event, displayOptions, tag);
                sew.setQuery(tfSearch.getText());

                // The previous wrapper is removed before the new one is added, so the lookup holds
                // one event wrapper at a time.
                if (prevEvent != null) {
                    instanceContent.remove(prevEvent);
                }

                instanceContent.add(sew);
                prevEvent = sew;

                if (isRawLogDetailsOpened) {

                    // raw log is looked up within ten minutes around the event
                    long start = event.getTimestamp() - 600000;
                    // Example: an event at 1,000,000 ms gives a search window of 400,000 to
                    // 1,600,000 ms.
                    long finish = event.getTimestamp() + 600000;

                    try {
                        RawLog log = apiService.getRawLog(event.getId(), start, finish);
                        RawLogSimWrapper rlsw = null;

                        // When no raw log is found, a placeholder log filled with the no-data text
                        // is published instead, so the raw-log view still shows something.
                        if (log != null) {
                            rlsw = new RawLogSimWrapper(log, start, finish, tag, displayOptions.isLastNHours(), displayOptions.getLastNHoursSelectedIndex(), displayOptions.isNow());
                            rlsw.setQuery(tfSearch.getText());
                        } else {
                            log = new RawLog();
                            log.setId(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.nodata"));
                            log.setSource(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.nodata"));
                            log.setText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.nodata"));
                            log.setSource(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.nodata"));

                            rlsw = new RawLogSimWrapper(log, start, finish, tag, displayOptions.isLastNHours(), displayOptions.getLastNHoursSelectedIndex(), displayOptions.isNow());
                            rlsw.setQuery(tfSearch.getText());
                        }

                        // As with events, the previous raw-log wrapper is replaced so only one is
                        // published.
                        if (prevLog != null) {
                            instanceContent.remove(prevLog);
                        }

                        instanceContent.add(rlsw);
                        prevLog = rlsw;
                    } catch (ApiServiceException_Exception ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            }
        }
    }

// Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bBottom;
    private JButton bDisplayOptions;
    private JButton bDuplicateComponent;
    private JButton bOpenAnalysis;
    private JButton bPageDown;
    private JButton bPageUp;
    private JButton bQueryBookmarks;
    private JButton bSearch;
    private JButton bTop;
    private JToggleButton btQueryBookmarked;
    /**
     * Holds the count chart panel; collapsed at each search start and toggled by a double click on
     * the status label.
     */
    private JXCollapsiblePane cpChart;
    private JPanel jPanel1;
    private JScrollPane jScrollPane;
    private JTabbedPane jTabbedPane1;
    /**
     * Busy while a search runs; cleared on completion or failure.
     */
    private JXBusyLabel lLoading;
    private JLabel lNextTimeFrame;
    /**
     * Hidden until the first search; clicking moves the window back by timeFrameShift hours.
     */
    private JLabel lPreviousTimeFrame;
    /**
     * Shows the searched window; clicking turns it into a time query.
     */
    private JLabel lQueryTime;
    private JLabel lSearchStatus;
    private JPanel pChart;
    private JPanel pResults;
    private JTable tSecurityEvents;
    /**
     * Selected means descending; startSearch passes the inverse as the ascending flag.
     */
    private JToggleButton tbDesc;
    /**
     * Query field; the text is read by searches, filters, bookmarks and the published wrappers.
     */
    private JTextField tfSearch;
    // End of variables declaration//GEN-END:variables
}
