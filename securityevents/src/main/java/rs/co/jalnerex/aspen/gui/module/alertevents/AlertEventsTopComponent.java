/*
 * Provides a NetBeans window for searching alert events. Each search hands the search-field text,
 * plus the time window and paging settings held in DisplayOptions, to a new SearchExecutor, which
 * reports back through propertyChange events named PROP_*. Those events fill the table, build and
 * update a count bar chart with one bar per date range, refresh the status labels, and re-enable
 * paging once every task has ended or one has failed. Selecting a row publishes an
 * AlertEventWrapper into this component's lookup; it carries the event, the options, the current
 * query and this component's random tag. Query updates in the global context that carry the same
 * tag rewrite the search text, and every DisplayOptions change is saved and starts a new search.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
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
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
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
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

import org.apache.commons.codec.digest.DigestUtils;
import org.netbeans.api.settings.ConvertAsProperties;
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
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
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
import rs.co.jalnerex.aspen.api.service.SavedQueryData;
import rs.co.jalnerex.aspen.api.service.SavedQueryDataType;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.AlertEventQueryHistory;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.QueryManager;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.TopComponentTitleShortener;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchExecutor;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SkippedTaskInfo;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.TaskMonitor;
import rs.co.jalnerex.chart.FrontCountBarChart;
import rs.co.jalnerex.chart.MyStackedXYBarRenderer;

/**
 * Top component for searching and browsing alert events.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.alertevents//AlertEvents//EN", autostore = false)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@TopComponent.Description(
        preferredID = "AlertEventsTopComponent",
        iconBase = "alert_16.png",
        persistenceType = TopComponent.PERSISTENCE_ONLY_OPENED)
public final class AlertEventsTopComponent extends TopComponent implements PropertyChangeListener {

    /**
     * Default number of hours the previous and next time-frame labels move the search window. For
     * example, with 8 a window of 10:00 to 12:00 becomes 02:00 to 10:00 when moving back.
     */
    private final int TIME_FRAME_SHIFT = 8;

    /**
     * Current shift in hours used by the previous and next labels. The options listener replaces
     * it with displayOptions.getTimeShift() on every change and relabels both labels with it.
     */
    private int timeFrameShift = TIME_FRAME_SHIFT;
    /**
     * Both services come from the default lookup when the component is built. The constructor
     * calls getSessionUsername on apiService straight away, so an ApiService must be registered
     * before the component is created.
     */
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private AlertEventQueryHistory queryHistory = Lookup.getDefault().lookup(AlertEventQueryHistory.class);
    /**
     * Stays null until the first startSearch. Every later search shuts down the previous executor
     * and replaces it. The chart click handler, paging buttons and propertyChange dereference it,
     * so they rely on a search having started.
     */
    private SearchExecutor searchExecutor;
    private AlertEventsTableModel tableModel = new AlertEventsTableModel();
    private static final Logger LOGGER = Logger.getLogger(AlertEventsTopComponent.class.getName());
    /**
     * Backs the selectedEvent lookup. Every publisher calls set with a singleton, so the lookup
     * holds at most one AlertEventWrapper at a time: the one most recently published.
     */
    private InstanceContent instanceContent = new InstanceContent();
    private Lookup selectedEvent = new AbstractLookup(instanceContent);
    private DisplayOptions displayOptions = new DisplayOptions();
    private final Timer autoRefreshTimer;
    private final OverviewPanel overviewPanel = new OverviewPanel();
    private SavedQueryData queryData;
    /**
     * When true, the next table fill selects and scrolls to the last row instead of the first, and
     * selectItemInTable then resets it so later fills go back to the first row.
     */
    private boolean selectLast = false;
    private AutoCompleteDecorator autoCompleteDecorator = new AutoCompleteDecorator();
    /**
     * Result over the global action context. It is queried and given a listener in the constructor
     * so that tagged query updates can rewrite the search text.
     */
    private Lookup.Result<AlertEventSearchQueryUpdate> lr = Utilities.actionsGlobalContext().lookupResult(AlertEventSearchQueryUpdate.class);
    /**
     * ISO date-time printer in the JVM default zone. It formats the window shown in the query-time
     * label and is passed to QueryManager when that label is clicked.
     */
    private DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());
    /**
     * One-level undo snapshot that Ctrl+Z restores. It is refreshed when certain separator keys
     * are pressed and at the end of each startSearch.
     */
    private String undoQuery = "";
    /**
     * Text of the last started search. The Search button turns black only while the field equals
     * it, and the analysis window reruns it. Its initial literal matches no ordinary query, so
     * before the first search the button stays red for any text but that literal.
     */
    private String previousQuery = "previousQuery";
    /**
     * Random identity of this window. Each published wrapper carries it, and query updates are
     * applied only when their tag equals it, so several open search windows do not rewrite each
     * other's text.
     */
    private String tag = UUID.randomUUID().toString();
    private FrontCountBarChart countChart;
    private ChartMouseListener chartMouseListener;
    private JPopupMenu popupMenu = new JPopupMenu();
    private JMenuItem miPaste = new JMenuItem(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.miPaste.text"));
    /**
     * Set when a search starts and subtracted when PROP_EVENTS arrives, to log how many
     * milliseconds it took to get rows into the table.
     */
    private long startTimeOfCreatingATable = 0;
    /**
     * Tokens that escapeSpecialCharacters prefixes with a backslash, in this order. The backslash
     * must come first: otherwise the backslashes added for later tokens would be escaped again,
     * and a+b would become a\\\+b instead of a\+b. Two-character tokens are replaced only as whole
     * pairs, so a single & is left as it is.
     */
    private final List<String> listOfCharactersToEscape = Arrays.asList("\\", "+", "-", "&&", "||", "!", "(", ")", "{", "}", "[", "]", "^", "\"", "~", "*", "?", ":");
    /**
     * Session user name sent with every search and overview update. It stays null when the server
     * call in the constructor fails.
     */
    private String user = null;
    public static final String PROP_QUERY_CHANGED = "queryChanged";

    /**
     * Builds the form, forces a few option defaults, then wires every listener. initComponents
     * must run before any widget is touched. The options listener is added only after the defaults
     * are set, so those setters cannot start a search while the component is still being built.
     */
    public AlertEventsTopComponent() {
        LOGGER.info(String.format("%s version: %s",
                ModuleVersionUtils.getModuleDisplayName(ModuleVersionUtils.CodeName.SECURITYEVENTS),
                ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.SECURITYEVENTS)));
        // A failed user lookup is only printed; construction goes on with user left null.
        try {
            user = apiService.getSessionUsername();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        // Saved options are loaded first and four of them are then overridden. Every new window
        // therefore starts with auto refresh off, descending order with its toggle visible, and
        // the default hour shift, whatever was stored.
        displayOptions.load();
        displayOptions.setAutoRefresh(0);
        displayOptions.setDescOrder(true);
        displayOptions.setIsDescToggleButtonVisible(true);
        displayOptions.setTimeShift(TIME_FRAME_SHIFT);
        initComponents();
        setName(NbBundle.getMessage(AlertEventsTopComponent.class, "CTL_AlertEventsTopComponent"));
        setToolTipText(NbBundle.getMessage(AlertEventsTopComponent.class, "HINT_AlertEventsTopComponent"));
        bSearch.setForeground(Color.red);
        // Fills the hour count into the labels' text templates so they show the default shift
        // before any option change.
        setTimeShiftButtonNumber(TIME_FRAME_SHIFT);

        // Both labels stay hidden until updateSearchTime shows them, because their clicks move the
        // displayed search window, which only exists after a search.
        lNextTimeFrame.setVisible(false);
        lPreviousTimeFrame.setVisible(false);

        // The component lookup merges the selected-event lookup with the by-priority panel's
        // query-update lookup. Both become visible through the global context while this window is
        // active.
        ProxyLookup mainLookup = new ProxyLookup(new Lookup[]{selectedEvent, overviewPanel.getByPriorityPanel().getSecurityEventQueryUpdateLookup()});
        associateLookup(mainLookup);
        // global lookup registration - query updates set the text of the search field
        lr.allInstances();
        lr.addLookupListener(new LookupListener() {
            // Last update applied to the field. A later update that is equal to it is ignored, so
            // re-announcing the same update does not rewrite the text again.
            AlertEventSearchQueryUpdate prev = null;

            @Override
            public void resultChanged(LookupEvent ev) {
                Lookup.Result<AlertEventSearchQueryUpdate> lr = (Lookup.Result<AlertEventSearchQueryUpdate>) ev.getSource();
                final Collection<? extends AlertEventSearchQueryUpdate> instances = lr.allInstances();
                Iterator<? extends AlertEventSearchQueryUpdate> it = instances.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    // Updates are handled only while this component is visible; hidden windows
                    // ignore them even when their tag matches.
                    if (o instanceof AlertEventSearchQueryUpdate && isVisible()) {
                        final AlertEventSearchQueryUpdate squ = (AlertEventSearchQueryUpdate) o;
                        if (tag.equals(squ.getTag())) { // bind to the same ID
                            final StringBuilder query = new StringBuilder();
                            // An override replaces the whole text. Otherwise the update is
                            // appended without a separator, so it must carry its own operator. The
                            // current text is wrapped in parentheses when the two sides mix AND
                            // and OR: text a AND b plus update " OR c" gives (a AND b) OR c.
                            if (squ.isOverride()) {
                                query.append(squ.getQuery());
                            } else {
                                // The check is a plain substring test, so any word containing AND
                                // or OR, such as ORDER, counts as that operator here.
                                if ((tfSearch.getText().contains("AND") && squ.getQuery().contains("OR"))
                                        || (tfSearch.getText().contains("OR") && squ.getQuery().contains("AND"))) {
                                    query.append("(");
                                    query.append(tfSearch.getText());
                                    query.append(")");
                                } else {
                                    query.append(tfSearch.getText());
                                }
                                query.append(squ.getQuery());
                            }
                            if (prev != null && prev.equals(squ)) {
                                // skip if it is the same query as before
                            } else {
                                // The text is set on the Swing event thread, and prev is recorded
                                // only there, once the text has actually been replaced.
                                SwingUtilities.invokeLater(new Runnable() {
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
            }
        });

        lQueryTime.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking the window label replaces the search text with a query for the current start
        // and finish times, built by QueryManager with the same ISO printer the label uses.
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

        // One column keeps the field's preferred width minimal, so the layout rather than the text
        // length decides how wide it is drawn.
        tfSearch.setColumns(1);
        // The field starts out holding the bundle's prompt text. A click, or gaining focus in the
        // listener that follows, empties it and switches to the plain font, but only while the
        // text still equals that prompt.
        tfSearch.addMouseListener(new MouseListener() {
            private String text = NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.tfSearch.text");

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
            private String text = NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.tfSearch.text");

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

        // Every insert, removal or attribute change stores the text as the options query,
        // recolours the Search button and republishes the selected row with the new query.
        // Programmatic setText calls, such as query updates, bookmarks and restored properties,
        // pass through here too.
        tfSearch.getDocument().addDocumentListener(new DocumentListener() {
            private AlertEventWrapper prevAlertEventWrapper;

            @Override
            public void insertUpdate(DocumentEvent e) {
                fireQueryChanged(e);
                changeButtonColor();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                fireQueryChanged(e);
                changeButtonColor();
                // Only removals also reset the font, so deleting part of the prompt text leaves
                // plain black type.
                normal();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                fireQueryChanged(e);
                changeButtonColor();
            }

            private void changeButtonColor() {
                if (previousQuery.equals(tfSearch.getText())) { // query is the same as previous one so nothing new to search
                    bSearch.setForeground(Color.black);
                } else {
                    bSearch.setForeground(Color.red);
                }
            }

            // The table model is asked for column 0 of the selected row; only a non-null result is
            // published. The wrapper is built later on the event thread and reads the field again,
            // so it gets the newest text.
            private void fireQueryChanged(DocumentEvent e) {
                displayOptions.setQuery(tfSearch.getText());
                SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tAlertEvents.getSelectedRow(), 0);
                if (event != null) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            AlertEventWrapper sew = new AlertEventWrapper(event, displayOptions, tag);
                            sew.setQuery(tfSearch.getText());
                            // The previous wrapper is removed and the content set to the new one
                            // alone, so lookup listeners see a single selected event carrying the
                            // current query.
                            if (prevAlertEventWrapper != null) {
                                instanceContent.remove(prevAlertEventWrapper);
                            }
                            prevAlertEventWrapper = sew;
                            instanceContent.set(Collections.singleton(prevAlertEventWrapper), null);
                        }
                    });
                }
            }

        });

        // Ctrl+C on the table copies a query for the focused cell, not the raw text. QueryManager
        // builds it from the row's event and the column header with its bold HTML removed; for
        // example, <html><b>who.user</b></html> becomes who.user.
        ActionListener listener
                = new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tAlertEvents.getSelectedRow(), tAlertEvents.getSelectedColumn());
                        final String category = tableModel.getColumnName(tAlertEvents.getSelectedColumn())
                        .replace("<html><b>", "").replace("</b></html>", "");
                        final String query = QueryManager.copyAlertEventColumn(event, category);
                        StringSelection selection = new StringSelection(query);
                        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                        clipboard.setContents(selection, selection);
                    }
                };

        // Registered on the table itself with WHEN_FOCUSED, so it is found before the table's
        // default copy binding.
        KeyStroke stroke = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C, java.awt.event.KeyEvent.CTRL_MASK, false);
        tAlertEvents.registerKeyboardAction(listener, "Copy", stroke, JComponent.WHEN_FOCUSED);

        // Column order is fixed because writeProperties and readProperties save and restore widths
        // by column index.
        tAlertEvents.getTableHeader().setReorderingAllowed(false);
        tAlertEvents.setDefaultRenderer(SecurityEvent.class, new AlertEventsTableRenderer());
        // A single selected row is what the listeners read through getSelectedRow and publish as
        // the one selected event.
        tAlertEvents.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tAlertEvents.setRowSelectionAllowed(true);

        // Releasing any key, for example after arrow navigation, publishes the selected row's
        // event. The publishing runs on this listener's own RequestProcessor, which runs its tasks
        // one at a time in order.
        tAlertEvents.addKeyListener(new KeyListener() {
            private RequestProcessor rp = new RequestProcessor("TransmitFromSERawLogSimWrapper");
            private AlertEventWrapper prevEvent = null;
            private TopComponent alertEventDetails = WindowManager.getDefault().findTopComponent("AlertEventDetailsTopComponent");

            @Override
            public void keyTyped(KeyEvent e) {

            }

            @Override
            public void keyPressed(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
                // Row -1 means nothing is selected, and then nothing is published.
                int row = tAlertEvents.getSelectedRow();
                if (row != -1) {
                    final SecurityEvent event = (SecurityEvent) tableModel.getValueAt(row, 0);
                    rp.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (event != null) {
                                AlertEventWrapper sew = new AlertEventWrapper(event, displayOptions, tag);
                                sew.setQuery(tfSearch.getText());
                                if (prevEvent != null) {
                                    instanceContent.remove(prevEvent);
                                }
                                instanceContent.set(Collections.singleton(sew), null);
                                prevEvent = sew;
                            }
                        }
                    });
                }
            }
        });

        // A single click publishes the event of the row under the pointer, found with rowAtPoint,
        // not from the selection. A double press opens the details window.
        tAlertEvents.addMouseListener(new MouseListener() {
            private RequestProcessor rp = new RequestProcessor("TransmitFromSERawLogSimWrapper");
            private AlertEventWrapper prevEvent = null;

            @Override
            public void mouseClicked(MouseEvent e) {
                int row = tAlertEvents.rowAtPoint(e.getPoint());
                if (row != -1) {
                    final SecurityEvent event = (SecurityEvent) tableModel.getValueAt(row, 0);
                    rp.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (event != null) {
                                AlertEventWrapper sew = new AlertEventWrapper(event, displayOptions, tag);
                                sew.setQuery(tfSearch.getText());
                                if (prevEvent != null) {
                                    instanceContent.remove(prevEvent);
                                }
                                instanceContent.set(Collections.singleton(sew), null);
                                prevEvent = sew;
                            }
                        }
                    });
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                // A details window already open in the properties mode is only activated; no new
                // event is pushed into it here.
                if (e.getClickCount() == 2) {
                    final Mode mode = WindowManager.getDefault().findMode("properties");
                    final TopComponent[] openedTopComponents = WindowManager.getDefault().getOpenedTopComponents(mode);
                    for (TopComponent tc : openedTopComponents) {
                        if (tc instanceof AlertEventDetailsTopComponent) {
                            tc.requestActive();
                            return;
                        }
                    }
                    // Otherwise the registered details component is found by ID, docked into the
                    // properties mode, given the currently selected row's event wrapped with this
                    // window's options and tag, and then opened and activated.
                    AlertEventDetailsTopComponent details
                            = (AlertEventDetailsTopComponent) WindowManager.getDefault()
                            .findTopComponent("AlertEventDetailsTopComponent");
                    mode.dockInto(details);
                    final SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tAlertEvents.getSelectedRow(), 0);
                    AlertEventWrapper sew = new AlertEventWrapper(event, displayOptions, tag);
                    details.setSecurityEvent(sew);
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

        // Key listeners run before the text field's key bindings. A Ctrl+V press therefore
        // rewrites the clipboard before the paste binding inserts it, and multi-line clipboard
        // text arrives as a comma-separated list.
        tfSearch.addKeyListener(new KeyAdapter() {
            KeyStroke controlV = KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK);

            @Override
            public void keyPressed(KeyEvent e) {

                if (e.getKeyCode() == controlV.getKeyCode() && e.isControlDown()) {
                    reformatQueryInClipboard();
                }
                // Enter starts the search on a later event-thread turn, after the current key
                // event has been fully processed.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            startSearch();
                        }
                    });
                } else {
                    // Any key other than Enter, including the Ctrl of a paste, clears the bookmark
                    // star, since the text may no longer match the bookmarked query.
                    btQueryBookmarked.setSelected(false);
                }

            }

        });

        // Ctrl+Z puts back the single stored snapshot; pressing it again restores the same text.
        final ActionListener undoListener
                = new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        tfSearch.setText(undoQuery);
                    }
                };
        KeyStroke strokeUndo = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Z, java.awt.event.KeyEvent.CTRL_MASK, false);
        tfSearch.registerKeyboardAction(undoListener, "Undo", strokeUndo, JComponent.WHEN_FOCUSED);

        // The snapshot is taken on key press, before the character is inserted. Typing a then
        // space then b stores a, so Ctrl+Z afterwards returns to a. Each listed separator or
        // operator key starts a new undo point.
        KeyListener undoKeyListener = new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                switch (e.getKeyChar()) {
                    case ' ':
                        updateUndoQuery();
                        break;
                    case '(':
                        updateUndoQuery();
                        break;
                    case ')':
                        updateUndoQuery();
                        break;
                    case ']':
                        updateUndoQuery();
                        break;
                    case '[':
                        updateUndoQuery();
                        break;
                    case '"':
                        updateUndoQuery();
                        break;
                    case ':':
                        updateUndoQuery();
                        break;
                    case '+':
                        updateUndoQuery();
                        break;
                    case '-':
                        updateUndoQuery();
                        break;
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        };
        tfSearch.addKeyListener(undoKeyListener);

        // Any option change saves the options, syncs the order toggle, starts or stops the refresh
        // timer, re-reads the hour shift and relabels the shift labels, and then always runs a new
        // search.
        displayOptions.addPropertyChangeListener(
                new PropertyChangeListener() {
                    @Override
                    public void propertyChange(PropertyChangeEvent evt) {
                        displayOptions.save();//store changes so can be loaded for new TC
                        toggleButtonDescSetSelected(displayOptions.isDescOrder());
                        // Zero means auto refresh is off. Any other value restarts the timer,
                        // although startAutoRefreshTimer itself acts only on positive values.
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

        // Overview panel events, such as FILTER_OUT_QUERY, go to this component's propertyChange.
        overviewPanel.addPropertyChangeListener(this);

        // The delay given here does not matter, because startAutoRefreshTimer sets both delays
        // before every start. The options listener added earlier uses this final field, so no
        // option event may reach that listener before this assignment.
        autoRefreshTimer = new javax.swing.Timer(displayOptions.getAutoRefresh(),
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        startSearch();
                    }
                }
        );

        // Selected means descending. The click stores the order in the options and switches the
        // label; toggleButtonDescSetSelected does the reverse when the options change.
        tbDesc.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        if (!tbDesc.isSelected()) {
                            displayOptions.setDescOrder(false);
                            tbDesc.setText(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.asc"));
                        } else {
                            displayOptions.setDescOrder(true);
                            tbDesc.setText(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.desc"));
                        }
                    }
                });

        // The overview tab is inserted at index 0, which moves results to index 1. startSearch
        // relies on these two indices when it enables and selects tabs.
        jTabbedPane1.insertTab(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.pOverview.TabConstraints.tabTitle", new Object[] {}), null, overviewPanel, "", 0);

        // The chart panel sits inside the collapsible pane, which stays collapsed until a count
        // that produced several date ranges finishes, or the user double-clicks the status label.
        cpChart.setLayout(new BorderLayout());
        cpChart.add(pChart, BorderLayout.CENTER);
        cpChart.setCollapsed(true);

        // Clicking a bar shows only that bar's date range. The bar's item index is used as an
        // index into the search context's date range list.
        chartMouseListener = new ChartMouseListener() {
            @Override
            public void chartMouseClicked(ChartMouseEvent event) {
                final ChartEntity entity = event.getEntity();
                if (entity instanceof XYItemEntity) {
                    final XYItemEntity item = (XYItemEntity) event.getEntity();
                    // The selection is reset to the clicked bar alone. The accumulated events are
                    // then cleared before the fetch, so the table is refilled with that range
                    // only.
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

        // A left double-click on the status label toggles the chart and stores whether it is open.
        // A later count-finished event reopens the chart only when this stored flag is set.
        lSearchStatus.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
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

        // Paste from the context menu rewrites newlines in the clipboard first, then pastes,
        // matching the Ctrl+V path.
        tfSearch.add(popupMenu);
        tfSearch.setComponentPopupMenu(popupMenu);
        miPaste.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                reformatQueryInClipboard();
                tfSearch.paste();
            }
        });
        popupMenu.add(miPaste);

        // One action backs both the button and F5. The F5 binding sits in the
        // WHEN_IN_FOCUSED_WINDOW map, so F5 works while focus is anywhere in the window, not only
        // on the button.
        final Action searchAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                startSearch();
            }
        };
        bSearch.setAction(searchAction);
        searchAction.putValue(Action.ACCELERATOR_KEY, KeyEvent.VK_F5);
        bSearch.setText(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bSearch.text"));
        bSearch.getActionMap().put("searchAction", searchAction);
        KeyStroke keyStrokeForSearch = KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0);
        bSearch.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStrokeForSearch, "searchAction");

        lPreviousTimeFrame.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Moves the window back. The new window ends at the old start and begins timeFrameShift
        // hours earlier: start 10:00 with a shift of 8 gives 02:00 to 10:00.
        lPreviousTimeFrame.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                ZonedDateTime zdtStart = ZonedDateTime.ofInstant(Instant.ofEpochMilli(displayOptions.getTimeStart()), ZoneId.systemDefault()).minusHours(timeFrameShift);
                long start = zdtStart.toInstant().toEpochMilli();
                long finish = displayOptions.getTimeStart();
                // Both relative-time flags are cleared, so the search uses the explicit start and
                // finish computed here.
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

        lNextTimeFrame.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Moves the window forward. The new window starts at the old finish and ends
        // timeFrameShift hours later: finish 12:00 with 8 gives 12:00 to 20:00.
        lNextTimeFrame.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                ZonedDateTime zdtFinish = ZonedDateTime.ofInstant(Instant.ofEpochMilli(displayOptions.getTimeFinish()), ZoneId.systemDefault()).plusHours(timeFrameShift);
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

    /**
     * Fills the hour count into the localized templates of the previous and next labels with
     * String.format.
     */
    private void setTimeShiftButtonNumber(int number) {
        lPreviousTimeFrame.setText(String.format(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lPreviousTimeFrame.text"), number));
        lNextTimeFrame.setText(String.format(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lNextTimeFrame.text"), number));
    }

    /**
     * Clipboard paste pasting multiple strings separated with \n (new line).
     * This method adds comma after each value instead of this and copies it back
     * to clipboard value
     */
    private void reformatQueryInClipboard() {
        Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        try {
            String s = (String) cb.getData(DataFlavor.stringFlavor);
            // Each line feed becomes a comma and a space, so a pasted column of a, b and c on
            // three lines arrives as a, b, c.
            s = s.replaceAll("\\n", ", ");
            StringSelection stringSelection = new StringSelection(s);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, null);
        } catch (UnsupportedFlavorException | IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Central handler for the executor's progress events and the overview panel's filter request.
     * Each case updates labels, the table, the chart or the task queues according to the event
     * name. Date ranges are matched to chart bars through their index in the search context's date
     * range list.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        switch (evt.getPropertyName()) {
            case "PROP_TOTAL_HITS":
                updateCountSearchStatus();
                break;
            case "PROP_EVENTS":
                // The new value is the list of events to show. The log line measures the time from
                // the start of the search to the table being filled.
                final List<SecurityEvent> events = (List<SecurityEvent>) evt.getNewValue();
                tableModel.setData(events);
                LOGGER.info(String.format("CREATION OF A TABLE IS FINISHED IN %d ms", (System.currentTimeMillis() - startTimeOfCreatingATable)));
                selectItemInTable();
                break;
            // A finished count redraws the chart only when the search has more than one date
            // range. With a single range, that range becomes the selected one instead. In both
            // cases the range that was counted is then fetched.
            case "PROP_COUNT_TASK_FINISHED":
                updateCountSearchStatus();
                // fetch events of the counted date range
                pChart.removeAll();
                if (searchExecutor.getSearchContext().getDateRanges().size() > 1) {
                    pChart.add(createChart(createDataset()));
                    // The chart is expanded automatically only when it is collapsed and the user
                    // opened it by hand before.
                    if (cpChart.isCollapsed() && displayOptions.isChartManuallyOpened()) {
                        cpChart.setCollapsed(false);
                    }
                } else {
                    List<DateRange> ranges = searchExecutor.getSearchContext().getDateRanges();
                    searchExecutor.setSelectedDateRange(ranges.get(0));
                }
                // The event's new value is the DateRange that was counted, and it is fetched right
                // away.
                fetch((DateRange) evt.getNewValue());
                break;
            case "PROP_FETCH_TASK_FINISHED":
                updateCountSearchStatus();
                // after a fetch run count again to get actual events amount
                try {
                    // A finished fetch triggers another count; a failure of that call is only
                    // printed.
                    searchExecutor.count();
                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
                break;
            case "PROP_COUNT_TASK_FINISHED_SUCCESS":
                // A failed mark is cleared only once all count tasks have completed and a chart
                // exists. The bar is found by the range's index in the date range list.
                if (searchExecutor.getSearchContext().getTaskMonitor().isAllCountTasksCompleted() && countChart != null) {
                    // reset failed phase so we can render it in normal mode
                    final List<DateRange> dateRanges = searchExecutor.getSearchContext().getDateRanges();
                    final DateRange dt = (DateRange) evt.getNewValue();
                    countChart.getMyBarRenderer().removeFailedItem(dateRanges.indexOf(dt));
                }
                break;
            case "PROP_COUNT_TASK_SKIPPED":
                final SkippedTaskInfo sti = (SkippedTaskInfo) evt.getNewValue();
                LOGGER.info(String.format("Date Range skipped: s: %s, f: %s", new DateTime(sti.getStartTimeStamp()), new DateTime(sti.getFinishTimeStamp())));
                // A skipped range is resubmitted with backoff at once when all count tasks have
                // completed. Otherwise it is queued in the search context, and the
                // all-counts-finished event submits the queue later.
                if (searchExecutor.getSearchContext().getTaskMonitor().isAllCountTasksCompleted()) {
                    searchExecutor.submitSkippedTaskWithBackoff(TaskMonitor.BaseTaskName.COUNT.getBaseTaskName(), sti);
                } else {
                    searchExecutor.addTaskToSkippedTask(sti);
                }
                if (countChart != null) {
                    // mark the chart bar of the skipped date range as failed
                    final List<DateRange> dateRanges = searchExecutor.getSearchContext().getDateRanges();
                    final DateRange dt = sti.getDateRange();
                    countChart.getMyBarRenderer().addFailedItem(dateRanges.indexOf(dt));
                }
                break;
            case "PROP_ALL_COUNT_TASKS_FINISHED":
                LOGGER.info("PROP_ALL_COUNT_TASKS_FINISHED");
                // Every queued skipped task is submitted with backoff, and the list is cleared
                // only after the loop, because the loop iterates over that same list.
                final List<SkippedTaskInfo> tasks = searchExecutor.getSearchContext().getSkippedTasks();
                for (SkippedTaskInfo ski : tasks) {
                    searchExecutor.submitSkippedTaskWithBackoff(TaskMonitor.BaseTaskName.COUNT.getBaseTaskName(), ski);
                }
                searchExecutor.getSearchContext().getSkippedTasks().clear();
                break;
            // This case has no break, so it falls through and also logs the fetch-finished line.
            case "PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED":
                LOGGER.info("PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED");
            case "PROP_ALL_FETCH_TASKS_FINISHED":
                LOGGER.info("PROP_ALL_FETCH_TASKS_FINISHED");
                break;
            // Ends the search. The chart becomes clickable only now, because startSearch detached
            // its listener. The busy state stops, the total duration stops accumulating, the
            // paging buttons return, the overview gets the field names, and the searched text is
            // stored in the query history.
            case "PROP_ALL_TASKS_FINISHED":
                updateCountSearchStatus();
                if (countChart != null) {
                    countChart.getChartPanel().addChartMouseListener(chartMouseListener);
                }
                lLoading.setBusy(false);
                LOGGER.info("ALL TASKS ARE COMPLETED");
                // Stops the search results from adding further task durations to the total shown
                // in the status label.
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
            // Either failure logs the error list, stops the busy state, shuts the executor down
            // and re-enables paging. The chart listener is not reattached on this path.
            case "PROP_FETCH_TASK_FAILED":
            case "PROP_COUNT_TASK_FAILED":
                updateCountSearchStatus();
                final List<String> errors = (List<String>) evt.getNewValue();
                LOGGER.info(String.format("TASK FAILED: %s", errors));
                lLoading.setBusy(false);
                searchExecutor.shutdown();
                bPageUp.setEnabled(true);
                bPageDown.setEnabled(true);
                bTop.setEnabled(true);
                bBottom.setEnabled(true);
                break;
            case "PROP_FETCH_TASK_FINISHED_SUCCESS":
                // While tasks are still running, each successful fetch selects its range's bar and
                // rebuilds the chart data, so the chart shows the growing counts.
                if (countChart != null && !searchExecutor.getSearchContext().getTaskMonitor().isAllTasksCompleted()) { // there is no need to update a chart if all tasks are completed
                    LOGGER.info("PROP_FETCH_TASK_FINISHED_SUCCESS");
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
                break;
            // Paging outcomes from the executor are shown to the user as a dialog holding the
            // event's value.
            case "PROP_NEXT_PREV_MESSAGE": // after next or prev search
                JOptionPane.showMessageDialog(this, evt.getNewValue());
                break;
            case "PROP_FIRST_LAST_MESSAGE": // after first or last search
                JOptionPane.showMessageDialog(this, evt.getNewValue());
                break;
            // Turns an overview filter into query text: NOT field:(values). It extends the
            // existing query when the field has text, otherwise it becomes the whole query. A null
            // value leaves the field unchanged.
            case "FILTER_OUT_QUERY": // filtering in overview panel
                StringBuilder query = new StringBuilder();
                if (evt.getNewValue() != null) {
                    OverviewPanel.FilterParameters parameters = (OverviewPanel.FilterParameters) evt.getNewValue();
                    if (!tfSearch.getText().isEmpty()) { // append filtering query
                        query.append(appendFilterQuery(parameters.getEvents(), parameters.getField(), true));
                    } else { // make filtering query
                        query.append(makeFilterQuery(parameters.getEvents(), parameters.getField(), true));
                    }
                    tfSearch.setText(query.toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Escapes each token in listOfCharactersToEscape and wraps the result in double quotes. For
     * example, a:b(c) becomes "a\:b\(c\)". The quote character is escaped too, so the wrapping
     * quotes stay balanced.
     */
    private String escapeSpecialCharacters(String text) {
        for (String escape : listOfCharactersToEscape) {
            text = text.replace(escape, "\\" + escape);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("\"").append(text).append("\"");
        text = sb.toString();
        return text;
    }

    /**
     * Adds values to an existing field group in the current text, or appends a new group with AND.
     * The field must contain at least one dot, and only its first two dot-separated parts go into
     * the search pattern.
     */
    private String appendFilterQuery(List<String> values, String field, boolean filterOut) {
        final String MAX_QUERY = "Query reached a maximum length value. It's not possible to append a new query.";
        final String actualQuery = tfSearch.getText();
        // At 6000 characters or more a warning is shown and the text is returned unchanged. Only
        // the current text is measured, not the text after appending.
        if (actualQuery.length() >= 6000) {
            JOptionPane.showMessageDialog(null, MAX_QUERY, "Query length exceeded", JOptionPane.WARNING_MESSAGE);
            return actualQuery;
        }
        StringBuilder sb = new StringBuilder();
        int startIndex = -1;
        int endIndex = -1;
        String[] split = field.split("\\.");
        Pattern pattern = Pattern.compile((filterOut ? "NOT " : "") + split[0] + "\\." + split[1] + ":\\(");
        Matcher matcher = pattern.matcher(actualQuery);
        // The loop keeps the end of the last match, so when the field appears several times the
        // last group is extended.
        while (matcher.find()) {
            startIndex = matcher.end();
        }
        if (startIndex != -1) {
            // The group ends at its first ')' that is not escaped (values escape theirs).
            for (int i = startIndex; i < actualQuery.length() && endIndex == -1; i++) {
                if (actualQuery.charAt(i) == ')' && actualQuery.charAt(i - 1) != '\\') {
                    endIndex = i;
                }
            }
        }

        // Example: with the text NOT who.user:("a") AND x, field who.user and values [b], the
        // result is NOT who.user:("a", "b") AND x. With filterOut only a NOT group is extended, so
        // a positive group for the field is left as it is.
        if (endIndex != -1) {
            // Values are inserted just before the closing parenthesis of that group, each escaped
            // and separated by a comma and a space.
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
            // When no matching group exists, a new one is added with AND: text x with field
            // who.user, value b and filterOut set gives x AND NOT who.user:("b").
            sb.append(actualQuery);
            sb.append(" AND ");
            sb.append(makeFilterQuery(values, field, filterOut));
        }
        return sb.toString();
    }

    /**
     * Builds a group from scratch: field who.user with values a and b and filterOut set gives NOT
     * who.user:("a", "b"). An empty list gives who.user:() with the NOT prefix if set. The same
     * 6000-character guard applies.
     */
    private String makeFilterQuery(List<String> values, String field, boolean filterOut) {
        final String MAX_QUERY = "Query reached a maximum length. It's not possible to append a new query.";
        if (tfSearch.getText().length() >= 6000) {
            JOptionPane.showMessageDialog(null, MAX_QUERY, "Query length exceeded", JOptionPane.WARNING_MESSAGE);
            return tfSearch.getText();
        }
        StringBuilder sb = new StringBuilder();
        if (filterOut) {
            sb.append("NOT ");
        }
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
     * Collects the field names present in the loaded events for the overview's widget settings:
     * every key of each event's what, who, where, when and extra maps, prefixed with its category
     * name.
     */
    private void setMappingsInOverviewPanel() {
        final Set<String> fields = new LinkedHashSet<>();
        // Each category is sorted ignoring case, with case as the tie-break, so names that differ
        // only in case are both kept. For example, what.B, what.a and what.A sort as what.A,
        // what.a, what.B.
        final Set<String> what = new TreeSet<>((a, b) -> {
            // Sort using case insensitive comparison
            final int insensitive = String.CASE_INSENSITIVE_ORDER.compare(a, b);
            // Check if case insensitive compare returns 0
            return (insensitive == 0)
                    // If so, Sort using case sensitive comparison
                    ? (a.compareTo(b))
                    // Else simply return result of case insensitive comparison
                    : (insensitive);
        });
        final Set<String> who = new TreeSet<>((a, b) -> {
            final int insensitive = String.CASE_INSENSITIVE_ORDER.compare(a, b);
            return (insensitive == 0) ? (a.compareTo(b)) : (insensitive);
        });
        final Set<String> where = new TreeSet<>((a, b) -> {
            final int insensitive = String.CASE_INSENSITIVE_ORDER.compare(a, b);
            return (insensitive == 0) ? (a.compareTo(b)) : (insensitive);
        });
        final Set<String> when = new TreeSet<>((a, b) -> {
            final int insensitive = String.CASE_INSENSITIVE_ORDER.compare(a, b);
            return (insensitive == 0) ? (a.compareTo(b)) : (insensitive);
        });
        final Set<String> extra = new TreeSet<>((a, b) -> {
            final int insensitive = String.CASE_INSENSITIVE_ORDER.compare(a, b);
            return (insensitive == 0) ? (a.compareTo(b)) : (insensitive);
        });
        // Only the events the search results currently hold are scanned, so the list reflects the
        // pages fetched, not the whole index.
        final List<SecurityEvent> events = searchExecutor.getSearchContext().getSearchResults().getEvents();
        events.forEach((e) -> {
            e.getWhat().getEntry().forEach((w) -> what.add("what." + w.getKey()));
            e.getExtra().getEntry().forEach((w) -> extra.add("extra." + w.getKey()));
            e.getWhen().getEntry().forEach((w) -> when.add("when." + w.getKey()));
            e.getWhere().getEntry().forEach((w) -> where.add("where." + w.getKey()));
            e.getWho().getEntry().forEach((w) -> who.add("who." + w.getKey()));
        });
        // The LinkedHashSet keeps the categories in this order: what, who, where, when, extra,
        // each sorted inside itself.
        fields.addAll(what);
        fields.addAll(who);
        fields.addAll(where);
        fields.addAll(when);
        fields.addAll(extra);
        overviewPanel.setMappingsInWidgetSettigsPanels(fields);
    }

    /**
     * The interval is stored in minutes: 5 becomes 300000 ms for both the first and the repeated
     * delay. Zero or less leaves the timer as it is, so stopping is done separately.
     */
    private void startAutoRefreshTimer() {
        if (displayOptions.getAutoRefresh() > 0) { // it's in minutes so we need to calculate it to milliseconds...
            autoRefreshTimer.setInitialDelay(displayOptions.getAutoRefresh() * 1000 * 60);
            autoRefreshTimer.setDelay(displayOptions.getAutoRefresh() * 1000 * 60);
            autoRefreshTimer.setRepeats(true);
            autoRefreshTimer.start();
        }
    }

    private void stopAutoRefreshTimer() {
        autoRefreshTimer.stop();
    }

    /**
     * Records the field text as the state Ctrl+Z returns to.
     */
    private void updateUndoQuery() {
        undoQuery = tfSearch.getText();
    }

    /**
     * Change font to grey italic. To enable readable search field prompt
     */
    public void italic() {
        // The prompt style: italic light grey. normal() reverts to plain black when the prompt is
        // removed.
        final Font font = new Font("Dialog", Font.ITALIC, 12);
        tfSearch.setFont(font);
        tfSearch.setForeground(new Color(204, 204, 204));
    }

    /**
     * Changes font to normal. Apply normal font size with black color.
     */
    public void normal() {
        // Plain black type for real queries. The placeholder listeners and the removal branch of
        // the document listener call it.
        final Font font = new Font("Dialog", Font.PLAIN, 12);
        tfSearch.setFont(font);
        tfSearch.setForeground(Color.BLACK);
    }

    /**
     * Sets Desc property to false.
     */
    public void setAsc() {
        // setSelected does not fire the toggle's action listener, so the label and the options'
        // order flag are not changed by this call.
        tbDesc.setSelected(false);
    }

    /**
     * Return true if desc else false.
     */
    public boolean isAsc() {
        // Returns the toggle's selected state, which the toggle's action listener treats as
        // descending order.
        return tbDesc.isSelected();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pChart = new javax.swing.JPanel();
        tfSearch = new javax.swing.JTextField();
        bSearch = new javax.swing.JButton();
        bDisplayOptions = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        pResults = new javax.swing.JPanel();
        jScrollPane = new javax.swing.JScrollPane();
        tAlertEvents = new javax.swing.JTable();
        bTop = new javax.swing.JButton();
        bPageUp = new javax.swing.JButton();
        bBottom = new javax.swing.JButton();
        bPageDown = new javax.swing.JButton();
        bQueryBookmarks = new javax.swing.JButton();
        btQueryBookmarked = new javax.swing.JToggleButton();
        tbDesc = new javax.swing.JToggleButton();
        lLoading = new org.jdesktop.swingx.JXBusyLabel();
        cpChart = new org.jdesktop.swingx.JXCollapsiblePane();
        bOpenAnalysis = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        lSearchStatus = new javax.swing.JLabel();
        lQueryTime = new javax.swing.JLabel();
        lPreviousTimeFrame = new javax.swing.JLabel();
        lNextTimeFrame = new javax.swing.JLabel();
        bDuplicateComponent = new javax.swing.JButton();

        pChart.setFont(new java.awt.Font("Dialog", 0, 8)); // NOI18N
        // The chart panel is fixed at 100 pixels high, while its width follows the collapsible
        // pane it is placed in.
        pChart.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 100));
        pChart.setMinimumSize(new java.awt.Dimension(0, 100));
        pChart.setPreferredSize(new java.awt.Dimension(0, 100));
        pChart.setLayout(new java.awt.BorderLayout());

        // The field starts in the italic grey prompt style, holding the same bundle text that the
        // placeholder listeners compare against.
        tfSearch.setFont(new java.awt.Font("Dialog", 2, 12)); // NOI18N
        tfSearch.setForeground(new java.awt.Color(204, 204, 204));
        tfSearch.setText(org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.tfSearch.text", new Object[] {})); // NOI18N

        bSearch.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bSearch, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bSearch.text")); // NOI18N

        bDisplayOptions.setIcon(new javax.swing.ImageIcon(getClass().getResource("/wrench_orange.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bDisplayOptions, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bDisplayOptions.text")); // NOI18N
        bDisplayOptions.setToolTipText(org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bDisplayOptions.toolTipText")); // NOI18N
        bDisplayOptions.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bDisplayOptionsActionPerformed(evt);
            }
        });

        jTabbedPane1.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N

        tAlertEvents.setModel(tableModel);
        jScrollPane.setViewportView(tAlertEvents);

        bTop.setIcon(new javax.swing.ImageIcon(getClass().getResource("/bullet_arrow_top.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bTop, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bTop.text_1", new Object[] {})); // NOI18N
        bTop.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bTopActionPerformed(evt);
            }
        });

        bPageUp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/bullet_arrow_up.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bPageUp, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bPageUp.text_1", new Object[] {})); // NOI18N
        bPageUp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bPageUpActionPerformed(evt);
            }
        });

        bBottom.setIcon(new javax.swing.ImageIcon(getClass().getResource("/bullet_arrow_bottom.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bBottom, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bBottom.text_1", new Object[] {})); // NOI18N
        bBottom.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bBottomActionPerformed(evt);
            }
        });

        bPageDown.setIcon(new javax.swing.ImageIcon(getClass().getResource("/bullet_arrow_down.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bPageDown, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bPageDown.text_1", new Object[] {})); // NOI18N
        bPageDown.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bPageDownActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout pResultsLayout = new javax.swing.GroupLayout(pResults);
        pResults.setLayout(pResultsLayout);
        pResultsLayout.setHorizontalGroup(
            pResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pResultsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 884, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(bBottom, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bPageDown, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bPageUp, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bTop, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        pResultsLayout.setVerticalGroup(
            pResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pResultsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pResultsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(pResultsLayout.createSequentialGroup()
                        .addComponent(bTop)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bPageUp)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(bPageDown)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bBottom))
                    .addComponent(jScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 363, Short.MAX_VALUE))
                .addContainerGap())
        );

        jTabbedPane1.addTab(org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.pResults.TabConstraints.tabTitle", new Object[] {}), pResults); // NOI18N

        bQueryBookmarks.setIcon(new javax.swing.ImageIcon(getClass().getResource("/folder_star.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bQueryBookmarks, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bQueryBookmarks.text")); // NOI18N
        bQueryBookmarks.setToolTipText(org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bQueryBookmarks.toolTipText")); // NOI18N
        bQueryBookmarks.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bQueryBookmarksActionPerformed(evt);
            }
        });

        btQueryBookmarked.setIcon(new javax.swing.ImageIcon(getClass().getResource("/star.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(btQueryBookmarked, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.btQueryBookmarked.text")); // NOI18N
        btQueryBookmarked.setToolTipText(org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.btQueryBookmarked.toolTipText")); // NOI18N
        btQueryBookmarked.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btQueryBookmarkedActionPerformed(evt);
            }
        });

        tbDesc.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        // Starts selected, which means descending order, in line with the default the constructor
        // forces into the options.
        tbDesc.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(tbDesc, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.tbDesc.text")); // NOI18N
        tbDesc.setMargin(new java.awt.Insets(2, 2, 2, 2));

        org.openide.awt.Mnemonics.setLocalizedText(lLoading, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lLoading.text")); // NOI18N
        lLoading.setDirection(org.jdesktop.swingx.painter.BusyPainter.Direction.RIGHT);

        cpChart.setCollapsed(true);

        bOpenAnalysis.setIcon(new javax.swing.ImageIcon(getClass().getResource("/bar_chart.png"))); // NOI18N
        bOpenAnalysis.setToolTipText(org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bOpenAnalysis.toolTipText")); // NOI18N
        // Analysis stays disabled until startSearch succeeds, since the analysis window reruns the
        // last started query.
        bOpenAnalysis.setEnabled(false);
        bOpenAnalysis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bOpenAnalysisActionPerformed(evt);
            }
        });

        lSearchStatus.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        // The initial status text is filled with zero for both the duration and the hit count.
        org.openide.awt.Mnemonics.setLocalizedText(lSearchStatus, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lSearchStatus.text", new Object[] {0, 0})); // NOI18N
        lSearchStatus.setPreferredSize(new java.awt.Dimension(3, 17));

        lQueryTime.setFont(new java.awt.Font("Dialog", 1, 12)); // NOI18N
        lQueryTime.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        org.openide.awt.Mnemonics.setLocalizedText(lQueryTime, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lQueryTime.text")); // NOI18N

        lPreviousTimeFrame.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(lPreviousTimeFrame, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lPreviousTimeFrame.text", new Object[] {})); // NOI18N
        lPreviousTimeFrame.setToolTipText(org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lPreviousTimeFrame.toolTipText", new Object[] {})); // NOI18N

        lNextTimeFrame.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(lNextTimeFrame, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lNextTimeFrame.text", new Object[] {})); // NOI18N
        lNextTimeFrame.setToolTipText(org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lNextTimeFrame.toolTipText", new Object[] {})); // NOI18N

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(lSearchStatus, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lPreviousTimeFrame)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lQueryTime, javax.swing.GroupLayout.PREFERRED_SIZE, 433, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lNextTimeFrame, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(lSearchStatus, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(lPreviousTimeFrame, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lNextTimeFrame, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lQueryTime, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, Short.MAX_VALUE))
        );

        bDuplicateComponent.setIcon(new javax.swing.ImageIcon(getClass().getResource("/duplicate.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bDuplicateComponent, org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bDuplicateComponent.text")); // NOI18N
        bDuplicateComponent.setToolTipText(org.openide.util.NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.bDuplicateComponent.toolTipText")); // NOI18N
        // Duplicating is enabled together with analysis after the first successful search start.
        bDuplicateComponent.setEnabled(false);
        bDuplicateComponent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bDuplicateComponentActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cpChart, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTabbedPane1)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lLoading, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfSearch)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tbDesc)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bSearch)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bDuplicateComponent)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bOpenAnalysis, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bQueryBookmarks, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btQueryBookmarked, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bDisplayOptions, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(bDisplayOptions, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(bQueryBookmarks, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btQueryBookmarked, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(tfSearch)
                            .addComponent(tbDesc)
                            .addComponent(bSearch)
                            .addComponent(bDuplicateComponent)))
                    .addComponent(lLoading, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bOpenAnalysis))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cpChart, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the options dialog. Changes made there reach the options listener, which saves them
     * and searches again.
     */
    private void bDisplayOptionsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bDisplayOptionsActionPerformed
        DisplayOptionsDisplayer.display(displayOptions);
    }//GEN-LAST:event_bDisplayOptionsActionPerformed

    /**
     * Paging asks the executor for the next page. The rows arrive later through the PROP_EVENTS
     * event, and call failures are only printed.
     */
    private void bPageDownActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bPageDownActionPerformed
        try {
            searchExecutor.next();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bPageDownActionPerformed

    private void bBottomActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bBottomActionPerformed
        try {
            searchExecutor.last();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bBottomActionPerformed

    private void bPageUpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bPageUpActionPerformed
        try {
            searchExecutor.prev();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bPageUpActionPerformed

    private void bTopActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bTopActionPerformed
        try {
            searchExecutor.first();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bTopActionPerformed

    /**
     * Selecting the star with text present asks for a name and saves the query as a bookmark.
     * Unselecting it deletes the bookmark last loaded from the bookmark list.
     */
    private void btQueryBookmarkedActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btQueryBookmarkedActionPerformed
        try {
            if (btQueryBookmarked.isSelected() && !tfSearch.getText().isEmpty()) {
                final QuerySetNamePanel panel = new QuerySetNamePanel();
                final DialogDescriptor dd = new DialogDescriptor(panel, NbBundle.getMessage(AlertEventsTopComponent.class, "SetQueryName.dialog.title"), true, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The dialog passes the pressed option as the event source, so OK is
                        // detected by comparing it with OK_OPTION.
                        int opt = (Integer) e.getSource();
                        if (DialogDescriptor.OK_OPTION.equals(opt)) {
                            final SavedQueryData q = new SavedQueryData();
                            q.setName(panel.getTypedName());
                            q.setQuery(tfSearch.getText());
                            q.setType(SavedQueryDataType.SECURITY_EVENTS_QUERY);
                            // The ID is the MD5 hex of the query followed by the type name, so
                            // saving the same query with the same type always gives the same ID.
                            q.setId(DigestUtils.md5Hex(String.format("%s%s", q.getQuery(), q.getType())));
                            try {
                                apiService.saveSavedQuery(q);
                                // queryData is cleared after saving, so unselecting the star later
                                // deletes nothing until a bookmark is loaded from the list.
                                queryData = null;
                            } catch (ApiServiceException_Exception ex) {
                                Exceptions.printStackTrace(ex);
                            }
                        }
                    }
                });
                DialogDisplayer.getDefault().notify(dd);
            } else if (!btQueryBookmarked.isSelected() && queryData != null) { // there is a bookmark and need to delete
                apiService.deleteSavedQuery(queryData.getId());
            }
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_btQueryBookmarkedActionPerformed

    /**
     * Shows the saved queries. A failed load shows an empty list. When the dialog is deactivated,
     * a chosen bookmark is loaded, starred and searched; without a choice the star is cleared.
     */
    private void bQueryBookmarksActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bQueryBookmarksActionPerformed
        List<SavedQueryData> queries;
        try {
            queries = apiService.getSecurityEventQueries();
        } catch (ApiServiceException_Exception ex) {
            queries = new ArrayList<>();
            Exceptions.printStackTrace(ex);
        }
        final SavedQueryDataDialog dialog = new SavedQueryDataDialog();
        dialog.setData(queries);
        dialog.setLocationRelativeTo(WindowManager.getDefault().getMainWindow());
        dialog.setVisible(true);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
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

            @Override
            public void windowDeactivated(WindowEvent e) {
                final SavedQueryData selectedQueryBookmark = dialog.getSelectedQueryBookmark();
                if (selectedQueryBookmark != null) {
                    queryData = selectedQueryBookmark;
                    // setText fires no key events, so the key listener does not clear the star
                    // that is set right after.
                    tfSearch.setText(dialog.getSelectedQueryBookmark().getQuery());
                    btQueryBookmarked.setSelected(true);
                    startSearch();
                } else {
                    btQueryBookmarked.setSelected(false);
                }
            }
        });
    }//GEN-LAST:event_bQueryBookmarksActionPerformed

    /**
     * Reuses the registered analysis window when it exists, otherwise creates one. It gets these
     * options and runs previousQuery, which is the last started search, not any unsearched edit in
     * the field.
     */
    private void bOpenAnalysisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bOpenAnalysisActionPerformed
        AnalysisTopComponent analysisTopComponent = (AnalysisTopComponent) WindowManager.getDefault().findTopComponent("AlertAnalysisTopComponent");
        if (analysisTopComponent == null) {
            analysisTopComponent = new AnalysisTopComponent();
        }
        analysisTopComponent.updateDisplayOptions(displayOptions);
        analysisTopComponent.doSearch(previousQuery);
        analysisTopComponent.open();
        analysisTopComponent.requestActive();
    }//GEN-LAST:event_bOpenAnalysisActionPerformed

    /**
     * Opens a second search window with copied options and the same text. Its tag is a new random
     * UUID, so query updates meant for this window do not reach the copy.
     */
    private void bDuplicateComponentActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bDuplicateComponentActionPerformed
        AlertEventsTopComponent alertEventsDuplicateTopComponent = new AlertEventsTopComponent();
        alertEventsDuplicateTopComponent.updateDisplayOptions(displayOptions, false); // by passing false to updateDisplayOptions we will deregister search listeners on new topcomponent
        alertEventsDuplicateTopComponent.tfSearch.setText(tfSearch.getText());
        // The options are copied while firing is off, and firing is turned back on only after the
        // text has been copied.
        if (!alertEventsDuplicateTopComponent.displayOptions.isFireEvents()) {
            alertEventsDuplicateTopComponent.displayOptions.toggleFireEvents();
        }
        alertEventsDuplicateTopComponent.open();
        alertEventsDuplicateTopComponent.requestActive();
    }//GEN-LAST:event_bDuplicateComponentActionPerformed

    /**
     * Restarts auto refresh when it is configured, loads the query history, and attaches
     * auto-completion built from the server's field mappings.
     */
    @Override
    public void componentOpened() {
        startAutoRefreshTimer();
        queryHistory.init();
        autoCompleteDecorator.autoComplete(tfSearch, getMappings());
    }

    /**
     * Stops the timer and shuts down any running search so no more task events arrive after the
     * window closes.
     */
    @Override
    public void componentClosed() {
        stopAutoRefreshTimer();
        if (searchExecutor != null) {
            searchExecutor.shutdown();
        }
    }

    /**
     * Returns category.field names for the five known categories. The category is matched ignoring
     * case but kept as the server wrote it: Who with field user gives Who.user. A null map or a
     * failed call gives an empty set.
     */
    private Set<String> getMappings() {
        final Set<String> items = new HashSet<>();
        try {
            final Map<String, List<String>> mappings = apiService.getMappings();
            if (mappings != null) {
                for (String cat : mappings.keySet()) {
                    if (cat.equalsIgnoreCase("who") || cat.equalsIgnoreCase("what") || cat.equalsIgnoreCase("where")
                            || cat.equalsIgnoreCase("when") || cat.equalsIgnoreCase("extra")) {
                        for (String field : mappings.get(cat)) {
                            final StringBuilder sb = new StringBuilder();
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
     * NetBeans stores this window's settings by calling this method: a version, the column count,
     * each column width keyed by its index (three columns give tse_col0_width to tse_col2_width),
     * and the search text.
     */
    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");
        p.setProperty("tse_col_count", String.valueOf(tAlertEvents.getColumnModel().getColumnCount()));
        for (int i = 0; i < tAlertEvents.getColumnModel().getColumnCount(); i++) {
            final TableColumn tc = tAlertEvents.getColumnModel().getColumn(i);
            p.setProperty(String.format("tse_col%d_width", i), String.valueOf(tc.getWidth()));
        }
        p.setProperty("search_string", tfSearch.getText());
    }

    /**
     * Restores what writeProperties stored. A missing count reads as 0 and missing widths are
     * skipped. The stored count must not exceed the table's current columns, because getColumn is
     * called for each index.
     */
    void readProperties(Properties p) {
        final String version = p.getProperty("version");
        final String colCountString = p.getProperty("tse_col_count");
        LOGGER.fine(String.format("Version: %s, colCount: %s", version, colCountString));
        try {
            // A value that is not a number stops restoring at that point. If tse_col1_width is x,
            // column 0 is resized, column 1 fails, and the search text is not restored.
            final int colCount = colCountString != null ? Integer.valueOf(colCountString) : 0;
            for (int i = 0; i < colCount; i++) {
                String s = p.getProperty("tse_col" + i + "_width");
                LOGGER.fine(String.format("tse_col_%d_width: %s", i, s));
                if (s != null) {
                    tAlertEvents.getColumnModel().getColumn(i).setPreferredWidth(Integer.valueOf(s));
                }
            }
            tfSearch.setText(p.getProperty("search_string"));
        } catch (NumberFormatException ex) {
            LOGGER.warning(String.format("Error converting to number: %s", ex.getMessage()));
        }
        // Runs even after a number error, so the font always matches whether the field holds the
        // prompt text.
        tfSearchChangeFont();
    }

    /**
     * Chooses the prompt style for the bundle prompt text and plain black for anything else,
     * including an empty field.
     */
    private void tfSearchChangeFont() {
        String text = NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.tfSearch.text");
        if (text.equals(tfSearch.getText())) {
            final Font font = new Font("Dialog", Font.ITALIC, 12);
            tfSearch.setFont(font);
            tfSearch.setForeground(Color.LIGHT_GRAY);
        } else {
            final Font font = new Font("Dialog", Font.PLAIN, 12);
            tfSearch.setFont(font);
            tfSearch.setForeground(Color.BLACK);
        }
    }

    /**
     * Selects and scrolls to the last row on a later event-thread turn. lSL is called directly
     * here rather than through the table's selection model, so the row's event is published.
     */
    private void selectLastItemInTableAndScroll() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The last index is the row count minus one: 50 rows give index 49.
                int rowCount = tAlertEvents.getRowCount() - 1; // index starts from 0
                tAlertEvents.setRowSelectionInterval(rowCount, 0);
                tAlertEvents.changeSelection(rowCount, 0, false, false);
                tAlertEvents.scrollRectToVisible(new Rectangle(tAlertEvents.getCellRect(rowCount, 0, true)));
                lSL.valueChanged(new ListSelectionEvent(tAlertEvents, rowCount, 0, false));
            }
        });
    }

    /**
     * Shows duration and hit count. With errors it also shows an error icon and a tooltip listing
     * them; without errors it clears both and blackens the Search button.
     */
    private void updateCountSearchStatus() {
        if (searchExecutor != null) {
            final List<String> errors = searchExecutor.getSearchContext().getSearchResults().getErrors();
            final long totalDuration = searchExecutor.getSearchContext().getSearchResults().getTotalDuration();
            if (!errors.isEmpty()) {
                lSearchStatus.setIcon(new ImageIcon(getClass().getResource("/delete.png")));
                final StringBuilder sb = new StringBuilder();
                for (String err : errors) {
                    sb.append(err);
                    sb.append(", ");
                }
                // The list is built with a trailing comma and space, which are then cut: errors a
                // and b give a, b instead of a, b, followed by a comma.
                if (sb.toString().length() > 2) {
                    sb.replace(sb.toString().length() - 2, sb.toString().length(), "");
                }
                String error = NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lSearchStatus.failed.text", new Object[]{totalDuration, sb.toString()});
                lSearchStatus.setToolTipText(error);
            } else {
                lSearchStatus.setIcon(null);
                lSearchStatus.setToolTipText("");
                bSearch.setForeground(Color.black);
            }
            lSearchStatus.setText(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lSearchStatus.text.label", new Object[]{totalDuration, searchExecutor.getSearchContext().getSearchResults().getTotalHits()}));
        }
    }

    /**
     * Chooses the row to show after rows arrive. An empty table selects nothing.
     */
    private void selectItemInTable() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (tAlertEvents.getRowCount() > 0) {
                    if (selectLast) {
                        selectLastItemInTableAndScroll();
                        selectLast = false; // reset selectLast so if there is next prev calls default must behave as first/last
                    } else if (!tAlertEvents.isRowSelected(0)) {
                        tAlertEvents.setRowSelectionInterval(0, 0);
                        tAlertEvents.changeSelection(0, 0, false, false);
                        lSL.valueChanged(new ListSelectionEvent(tAlertEvents, 0, 0, false));
                    }
                }
            }
        });
    }

    /**
     * Shows the shift labels and writes the current window in ISO form into the query-time label.
     */
    private void updateSearchTime() {
        lNextTimeFrame.setVisible(true);
        lPreviousTimeFrame.setVisible(true);
        lQueryTime.setText(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lQueryTime.text.label", new Object[]{isoTimeFormat.print(
                    displayOptions.getTimeStart()), isoTimeFormat.print(displayOptions.getTimeFinish())}));
    }

    /**
     * Run a query task.
     *
     * @param query
     */
    public void doSearch(final String query) {
        // Setting the text also runs the document listener, so the options query and the Search
        // button colour are updated before the search starts.
        tfSearch.setText(query);
        startSearch();
    }

    /**
     * Run a query task with custom time stamps.
     *
     * @param query
     * @param start in milliseconds
     * @param finish in milliseconds
     */
    public void doSearch(final String query, long start, long finish) {
        // Stores the explicit window in the options before searching. The shift labels use it this
        // way.
        displayOptions.setTimeStart(start);
        displayOptions.setTimeFinish(finish);
        doSearch(query);
    }

    /**
     * Query updates must carry this value to change this window's search text.
     */
    public String getTag() {
        return tag;
    }

    public DisplayOptions getDisplayOptions() {
        return displayOptions;
    }

    /**
     * Copies search settings from another options object into this one. The fire flag is matched
     * first, so it is already in effect while the setters below run. Both relative-time flags are
     * cleared, which leaves the copied explicit start and finish in charge.
     */
    public void updateDisplayOptions(DisplayOptions displayOptions, boolean fire) {
        if (this.displayOptions.isFireEvents() != fire) {
            this.displayOptions.toggleFireEvents(); // LISTENING or NOT
        }
        this.displayOptions.setAutoRefresh(displayOptions.getAutoRefresh());
        this.displayOptions.setPageSize(displayOptions.getPageSize());
        this.displayOptions.setIndexSplit(displayOptions.getIndexSplit());
        this.displayOptions.setIntervalObj(displayOptions.getIntervalObj());
        this.displayOptions.setIntervals(displayOptions.getIntervals());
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
     * Method for central searching that will be run on F5/Search event.
     */
    public void startSearch() {
        // Resets everything from the previous search before starting a new one. The old chart
        // loses its click listener and is dropped, so the next finished count builds a new chart.
        // The table is emptied and the old executor shut down so it stops its tasks.
        if (countChart != null) {
            countChart.getChartPanel().removeChartMouseListener(chartMouseListener);
            countChart = null;
        }
        cpChart.setCollapsed(true);
        tableModel.clearData();
        startTimeOfCreatingATable = System.currentTimeMillis();
        if (searchExecutor != null) {
            searchExecutor.shutdown();
        }
        // Paging stays disabled until the all-tasks-finished event or a failure event enables it
        // again.
        bPageUp.setEnabled(false);
        bPageDown.setEnabled(false);
        bTop.setEnabled(false);
        bBottom.setEnabled(false);
        lQueryTime.setText(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lQueryTime.text.CalculatingTimestamps"));
        lSearchStatus.setText(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lQueryTime.text.PreparingSearch"));
        // The window is adjusted before the start and finish times are read for the executor and
        // the log line.
        displayOptions.adjustTime();
        // The prompt text is never searched; it is cleared and the font reset first.
        if (tfSearch.getText().equals(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.tfSearch.text"))) {
            tfSearch.setText("");
            normal();
        }
        // The overview tab is usable only when enabled in the options. Otherwise the results tab,
        // at index 1 after the overview was inserted at 0, is shown.
        jTabbedPane1.setEnabledAt(0, displayOptions.isShowOverview());
        if (!displayOptions.isShowOverview()) {
            jTabbedPane1.setSelectedIndex(1);
        }
        try {
            LOGGER.info(String.format("START SEARCH: s: %s f: %s", new DateTime(displayOptions.getTimeStart()), new DateTime(displayOptions.getTimeFinish())));
            lLoading.setBusy(true);
            // The executor gets the text, the window, index split and page size, an ascending flag
            // that is the inverse of the toggle, the user, and this component, whose
            // propertyChange handles its PROP_* events.
            searchExecutor = new SearchExecutor(
                    tfSearch.getText(),
                    displayOptions.getTimeStart(),
                    displayOptions.getTimeFinish(),
                    displayOptions.getIndexSplit(),
                    displayOptions.getPageSize(),
                    !tbDesc.isSelected(),
                    user,
                    this
            );
            searchExecutor.startSearch();
            updateSearchTime();
            setDisplayName(TopComponentTitleShortener.shortenTitle(searchExecutor.ifQueryIsEmptySetToDefault(tfSearch.getText())));
            startAutoRefreshTimer();
            // Recording the searched text lets the document listener show the Search button black
            // while the field still matches it.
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

        // After a search, Ctrl+Z returns to the searched text.
        updateUndoQuery();
        setDefaultPageSizeIfItsNotPredefinedSize();
    }

    /**
     * if pageSize is larger than 1000 change it to 100 as default page size.
     */
    public void setDefaultPageSizeIfItsNotPredefinedSize() {
        // Page sizes above 1000 fall back to 100 through setPageSizeWithoutSearch. It runs after
        // the executor was built, so a size of 5000 still applies to the current search and only
        // later ones use 100; exactly 1000 is kept.
        if (displayOptions.getPageSize() > 1000) {
            displayOptions.setPageSizeWithoutSearch(100);
        }
    }

    /**
     * Asks the executor for the events of one date range. Results come back through events, and a
     * failed call is only printed.
     */
    private void fetch(DateRange dr) {
        try {
            searchExecutor.fetch(dr);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * The first call after startSearch builds the chart with the custom renderer and no legend.
     * Later calls only load the new dataset into the existing chart and repaint.
     */
    private ChartPanel createChart(TimeTableXYDataset dataset) {
        if (countChart == null) {
            final MyStackedXYBarRenderer renderer = new MyStackedXYBarRenderer();
            countChart = new FrontCountBarChart(dataset, renderer);
            ChartPanel chartPanel = countChart.getChartPanel();
            chartPanel.getChart().removeLegend();
        } else {
            // update chart
            countChart.updateChart(dataset);
            pChart.invalidate();
            pChart.repaint();
        }
        return countChart.getChartPanel();
    }

    /**
     * Builds one bar per date range from the search states, with each bar spanning the range's
     * start and finish timestamps in a single unnamed series.
     */
    private TimeTableXYDataset createDataset() {
        final long startCreating = System.currentTimeMillis();
        TimeTableXYDataset dataset = new TimeTableXYDataset();
        dataset.setDomainIsPointsInTime(true);
        final Map<DateRange, SearchState> searchStateForDateRange = searchExecutor.getSearchContext().getSearchStateForDateRange();
        for (DateRange dr : searchStateForDateRange.keySet()) {
            final SearchState ss = searchStateForDateRange.get(dr);
            // A range whose count has not arrived yet has a null total and gets no bar.
            if (ss.getTotalHits() == null) {
                continue;
            }
            long totalHits = ss.getTotalHits();
            /**
             * Use the average count for -1 values so that such date ranges
             * still show some number in the chart.
             */
            if (ss.getTotalHits() == -1) {
                totalHits = searchExecutor.getAverageCountValueForGraph();
            }
            dataset.add(new SimpleTimePeriod(dr.getStartTimeStamp(), dr.getFinishTimeStamp()),
                    totalHits, // count
                    "");// series key
        }
        LOGGER.info(String.format("CREATION OF DATASET IS FINISHED IN %d ms", (System.currentTimeMillis() - startCreating)));
        return dataset;
    }

    /**
     * Sets the toggle and its label from the options. setSelected fires no action event, so this
     * does not write the order back into the options.
     */
    private void toggleButtonDescSetSelected(boolean isDescSelected) {
        if (isDescSelected) {
            tbDesc.setSelected(true);
            tbDesc.setText(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.desc"));
        } else {
            tbDesc.setSelected(false);
            tbDesc.setText(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.asc"));
        }
        tbDesc.repaint();
    }

    /**
     * Publishes the selected row's event on its own RequestProcessor, in the same way as the key
     * and mouse listeners. The selection helpers call it directly.
     */
    private ListSelectionListener lSL = new ListSelectionListener() {
        private RequestProcessor rp = new RequestProcessor("TransmitFromSERawLogSimWrapper");
        private AlertEventWrapper prevEvent = null;
        private TopComponent alertEventDetails = WindowManager.getDefault().findTopComponent("AlertEventDetailsTopComponent");

        @Override
        public void valueChanged(ListSelectionEvent e) {
            // Intermediate adjusting events are ignored; only the final selection is published.
            if (!e.getValueIsAdjusting()) {
                final SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tAlertEvents.getSelectedRow(), 0);
                rp.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (event != null) {
                            AlertEventWrapper sew = new AlertEventWrapper(event, displayOptions, tag);
                            sew.setQuery(tfSearch.getText());
                            if (prevEvent != null) {
                                instanceContent.remove(prevEvent);
                            }
                            instanceContent.set(Collections.singleton(sew), null);
                            prevEvent = sew;
                        }
                    }
                });
            }
        }
    };


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bBottom;
    private javax.swing.JButton bDisplayOptions;
    private javax.swing.JButton bDuplicateComponent;
    private javax.swing.JButton bOpenAnalysis;
    private javax.swing.JButton bPageDown;
    private javax.swing.JButton bPageUp;
    private javax.swing.JButton bQueryBookmarks;
    private javax.swing.JButton bSearch;
    private javax.swing.JButton bTop;
    private javax.swing.JToggleButton btQueryBookmarked;
    private org.jdesktop.swingx.JXCollapsiblePane cpChart;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTabbedPane jTabbedPane1;
    private org.jdesktop.swingx.JXBusyLabel lLoading;
    private javax.swing.JLabel lNextTimeFrame;
    private javax.swing.JLabel lPreviousTimeFrame;
    private javax.swing.JLabel lQueryTime;
    private javax.swing.JLabel lSearchStatus;
    private javax.swing.JPanel pChart;
    private javax.swing.JPanel pResults;
    private javax.swing.JTable tAlertEvents;
    private javax.swing.JToggleButton tbDesc;
    private javax.swing.JTextField tfSearch;
    // End of variables declaration//GEN-END:variables

}
