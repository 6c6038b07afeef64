/*
 * Shows security events in a full-screen table and drives an incremental search whose progress
 * events come back to this panel. startSearch clears the table and hands the query, time range,
 * index split and page size from DisplayOptions to a new SearchExecutor, with this panel as
 * listener. propertyChange then alternates count and fetch work, fills the table from PROP_EVENTS,
 * defers or resubmits skipped count ranges, and shuts the executor down on failure. Selecting a
 * row publishes wrappers for the event and its raw log into a lookup that detail windows can read,
 * and double-clicking docks the event details window. Any change reported by DisplayOptions saves
 * the options, starts or stops the minute-based refresh timer, and restarts the search.
 */
package rs.co.jalnerex.aspen.gui.module.securityevents;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.joda.time.DateTime;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.api.service.RawLogSimWrapper;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.securityevents.query.QueryManager;
import rs.co.jalnerex.aspen.gui.module.securityevents.search.SearchExecutor;
import rs.co.jalnerex.aspen.gui.module.securityevents.search.SkippedTaskInfo;
import rs.co.jalnerex.aspen.gui.module.securityevents.search.TaskMonitor;

/**
 * The lookup returned by getSelectedEventLookup is backed by instanceContent, so adding or
 * removing wrappers there is what detail windows see. searchExecutor stays null until the first
 * startSearch. tag is a random UUID per panel that goes into every wrapper this panel creates.
 * query starts as "*" unless a constructor or setQuery sets it. apiService comes from the default
 * Lookup and is null if no ApiService is registered.
 */
public class SecurityEventsFullScreenPanel extends javax.swing.JPanel implements PropertyChangeListener {

    /**
     * Logger for this class name.
     *
     */
    private static final Logger logger = Logger.getLogger(SecurityEventsFullScreenPanel.class.getName());
    /**
     * ApiService instance.
     */
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    /**
     * SearchExecutor instance.
     */
    private SearchExecutor searchExecutor;
    /**
     * InstanceContent instance.
     */
    private InstanceContent instanceContent = new InstanceContent();
    /**
     * Lookup instance.
     */
    private Lookup selectedEvent = new AbstractLookup(instanceContent);
    /**
     * DisplayOptions instance.
     */
    private final DisplayOptions displayOptions = new DisplayOptions();
    /**
     * The autorefresh timer.
     */
    private final Timer autoRefreshTimer;
    /**
     * The SecurityEventsTableModel instance.
     */
    private SecurityEventsTableModel tableModel = new SecurityEventsTableModel();
    /**
     * The query.
     */
    private String query;

    /**
     * Last SecurityEventWrapper published to the lookup, removed when it is
     * replaced.
     *
     */
    private SecurityEventWrapper prevEvent = null;
    /**
     * Last RawLogSimWrapper published to the lookup, removed when it is
     * replaced.
     */
    private RawLogSimWrapper prevLog = null;
    /**
     * Unique identifier for an instance.
     *
     */
    private String tag = UUID.randomUUID().toString();
    /**
     * Auto refresh intervals in ms.
     *
     */
    private static final int REFRESH_INTERVALS = 1000 * 60 * 60;

    /**
     * Default constructor.
     *
     */
    public SecurityEventsFullScreenPanel() {
        // initComponents runs first because the table configured below must exist; tableModel is
        // already assigned, since field initializers run before the constructor body.
        initComponents();

        // The display options listener added below is not registered yet, so none of these defaults
        // can reach it and trigger a save or a search.
        query = "*";
        displayOptions.setAutoRefresh(1);
        displayOptions.setPageSize(100);
        displayOptions.setQuery(query);
        displayOptions.setLastNHoursSelectedIndex(0);
        long now = System.currentTimeMillis();
        // The default range is the last hour: from 1000 * 60 * 60 = 3,600,000 ms before now up to
        // now.
        displayOptions.setTimeStart(now - 1000 * 60 * 60);
        displayOptions.setTimeFinish(now);

        ActionListener listener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The copy action reads the focused cell. Column headers are HTML bold strings, so
                // the tags are stripped to get the plain column name, which QueryManager combines
                // with the event into query text for the system clipboard.
                SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tSecurityEvents.getSelectedRow(), tSecurityEvents.getSelectedColumn());
                String category = tableModel.getColumnName(tSecurityEvents.getSelectedColumn()).replace("<html><b>", "").replace("</b></html>", "");
                String query = QueryManager.copySecurityEventColumn(event, category);
                StringSelection selection = new StringSelection(query);
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                clipboard.setContents(selection, selection);
            }
        };
        // Ctrl+C fires on key press (the false argument), and only while the table itself has
        // focus.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK, false);
        tSecurityEvents.registerKeyboardAction(listener, "Copy", stroke, JComponent.WHEN_FOCUSED);
        // Column reordering is off, so the view column index from getSelectedColumn matches the
        // model index the copy action passes to tableModel.
        tSecurityEvents.getTableHeader().setReorderingAllowed(false);
        tSecurityEvents.setDefaultRenderer(SecurityEvent.class, new SecurityEventsTableRenderer());
        tSecurityEvents.setFillsViewportHeight(true);
        // Single selection means getSelectedRow identifies the one event the detail windows should
        // show.
        tSecurityEvents.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tSecurityEvents.setRowSelectionAllowed(true);

        tSecurityEvents.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            // A RequestProcessor created with only a name runs one task at a time, so event and
            // log publishing keeps submission order off the event dispatch thread. Both detail
            // windows are looked up once, when the listener is created.
            private RequestProcessor rp = new RequestProcessor("TransmitFromSERawLogSimWrapper");
            private TopComponent rawLogDetails = WindowManager.getDefault().findTopComponent("RawLogDetailsTopComponent");
            private TopComponent securityEventDetails = WindowManager.getDefault().findTopComponent("SecurityEventDetailsTopComponent");

            @Override
            public void valueChanged(final ListSelectionEvent e) {
                // Intermediate events while the selection is still changing are ignored, so only
                // the final selection is published. Column 0 is read to get the row's
                // SecurityEvent, whichever cell was clicked.
                if (!e.getValueIsAdjusting()) {
                    final SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tSecurityEvents.getSelectedRow(), 0);
                    // Wrappers are built only while the matching detail window is open, so a
                    // closed window costs no work and, for raw logs, no service call.
                    if (securityEventDetails.isOpened()) {
                        rp.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (event != null) {
                                    SecurityEventWrapper sew = new SecurityEventWrapper(event, displayOptions, tag);
                                    sew.setQuery(query);
                                    // The previous wrapper is removed before the new one is added,
                                    // so the lookup holds at most one event wrapper and one log
                                    // wrapper. prevEvent and prevLog belong to this panel; the
                                    // tag records which panel created a wrapper.
                                    if (prevEvent != null) {
                                        instanceContent.remove(prevEvent);
                                    }
                                    instanceContent.add(sew);
                                    prevEvent = sew;
                                }
                            }
                        });
                    }
                    if (rawLogDetails.isOpened()) {
                        rp.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (event != null) {
                                    // The raw log is requested for a 20-minute window centred on
                                    // the event: 1000 * 60 * 10 is 600,000 ms, so a timestamp of
                                    // 1,000,000,000 gives start 999,400,000 and finish
                                    // 1,000,600,000.
                                    long start = event.getTimestamp() - 1000 * 60 * 10;
                                    long finish = event.getTimestamp() + 1000 * 60 * 10;
                                    try {
                                        RawLog log = apiService.getRawLog(event.getId(), start, finish);
                                        RawLogSimWrapper rlsw = null;

                                        if (log != null) {
                                            // Besides the request window, the wrapper records
                                            // whether the options use a last-N-hours range, which
                                            // entry is selected, and the now flag.
                                            rlsw = new RawLogSimWrapper(log, start, finish, tag, displayOptions.isLastNHours(), displayOptions.getLastNHoursSelectedIndex(), displayOptions.isNow());
                                            rlsw.setQuery(query);
                                        } else {
                                            // When the service returns no log, a placeholder whose
                                            // id, source and text are the localized no-data
                                            // message is published instead, so the lookup still
                                            // swaps in a log wrapper for the newly selected event.
                                            log = new RawLog();
                                            log.setId(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.nodata"));
                                            log.setSource(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.nodata"));
                                            log.setText(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.nodata"));
                                            log.setSource(NbBundle.getMessage(SecurityEventsTopComponent.class, "SecurityEventsTopComponent.nodata"));
                                            rlsw = new RawLogSimWrapper(log, start, finish, tag, displayOptions.isLastNHours(), displayOptions.getLastNHoursSelectedIndex(), displayOptions.isNow());
                                            rlsw.setQuery(query);
                                        }
                                        // As with events, the old log wrapper is removed before
                                        // the new one is added.
                                        if (prevLog != null) {
                                            instanceContent.remove(prevLog);
                                        }
                                        instanceContent.add(rlsw);
                                        prevLog = rlsw;
                                    } catch (ApiServiceException_Exception ex) {
                                        // A service failure is reported through the platform's
                                        // exception handler and nothing is published, so the
                                        // previous log wrapper stays in the lookup.
                                        Exceptions.printStackTrace(ex);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
        tSecurityEvents.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
                // A double-click is detected on press through the click count, and the event is
                // taken from the currently selected row.
                if (e.getClickCount() == 2) {
                    SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tSecurityEvents.getSelectedRow(), 0);
                    if (event != null) {
                        Mode mode = WindowManager.getDefault().findMode("properties");
                        TopComponent[] openedTopComponents = WindowManager.getDefault().getOpenedTopComponents(mode);
                        // If an event details window is already open in the properties mode, the
                        // double-click does nothing and the shown event is not replaced.
                        for (TopComponent tc : openedTopComponents) {
                            if (tc instanceof SecurityEventDetailsTopComponent) {
                                return;
                            }
                        }
                        // Otherwise the details window found by its ID is docked into the
                        // properties mode, given a wrapper for this event directly rather than
                        // through the lookup, then opened and focused.
                        SecurityEventDetailsTopComponent details = (SecurityEventDetailsTopComponent) WindowManager.getDefault().findTopComponent("SecurityEventDetailsTopComponent");
                        mode.dockInto(details);
                        SecurityEventWrapper sew = new SecurityEventWrapper(event, displayOptions, tag);
                        details.setSecurityEvent(sew);
                        details.open();
                        details.requestActive();
                    }
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // Button 3 is MouseEvent.BUTTON3, usually the right button; the display options
                // menu pops up at the release point.
                if (e.getButton() == 3) {
                    pmDisplayOptions.show(e.getComponent(), e.getX(), e.getY());
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }
        });
        tSecurityEvents.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
            }

            @Override
            public void focusLost(FocusEvent e) {
                // Losing focus clears the selection and withdraws both wrappers from the lookup.
                // prevEvent and prevLog keep their references, so the next publish removes them
                // again before adding.
                tSecurityEvents.getSelectionModel().clearSelection();
                if (prevEvent != null) {
                    instanceContent.remove(prevEvent);
                }
                if (prevLog != null) {
                    instanceContent.remove(prevLog);
                }
            }
        });

        displayOptions.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Every reported change, whatever the property, saves the options, sets the
                // refresh timer from the current autoRefresh value and restarts the search; for
                // example, setting autoRefresh to 0 stops the timer and runs one search. The timer
                // must be assigned before this fires, and no option is changed between this
                // registration and the timer's creation below.
                displayOptions.save();
                if (displayOptions.getAutoRefresh() == 0) {
                    stopAutoRefreshTimer();
                } else {
                    startAutoRefreshTimer();
                }
                startSearch();
            }
        });

        // The delay given here is the raw autoRefresh value in ms. startAutoRefreshTimer
        // overwrites both delays with minutes before starting, and the constructor never starts
        // the timer. Each tick reruns the full search.
        autoRefreshTimer = new Timer(displayOptions.getAutoRefresh(), new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                startSearch();
            }
        });
    }

    /**
     * Overloaded constructor.
     *
     * @param query the query.
     */
    public SecurityEventsFullScreenPanel(String query) {
        this();
        // this() has already registered the display options listener, so, unlike the defaults in
        // the no-argument constructor, a change event from setQuery here reaches it.
        this.query = query;
        displayOptions.setQuery(query);
    }

    /**
     * Overloaded constructor.
     *
     * @param priorityQuery PriorityQuery enum.
     */
    public SecurityEventsFullScreenPanel(PriorityQuery priorityQuery) {
        // The enum's toString returns its query text, so this runs the String constructor with
        // that query.
        this(priorityQuery.toString());
    }

    /**
     * Used to set the query.
     *
     * @param query the query.
     */
    public void setQuery(String query) {
        // The field is what the selection wrappers carry, while displayOptions' query is what
        // startSearch sends to the executor, so both are updated together.
        this.query = query;
        displayOptions.setQuery(query);
    }

    /**
     * PropertyChangeListener implementation.
     *
     * @param evt the search progress event.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Events arrive from the SearchExecutor created in startSearch. A null property name would
        // throw NullPointerException in this string switch.
        switch (evt.getPropertyName()) {
            case "PROP_EVENTS":
                List<SecurityEvent> events = (List<SecurityEvent>) evt.getNewValue();
                // Each PROP_EVENTS value replaces the table data with the list it carries.
                tableModel.setData(events);
                break;
            case "PROP_COUNT_TASK_FINISHED": {
                // A finished count hands its DateRange to fetch, and a finished fetch asks the
                // executor to count again, so the two kinds of task alternate.
                fetch((DateRange) evt.getNewValue());
                break;
            }
            case "PROP_FETCH_TASK_FINISHED": {
                try {
                    searchExecutor.count();
                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
                break;
            }
            case "PROP_COUNT_TASK_SKIPPED": {
                SkippedTaskInfo sti = (SkippedTaskInfo) evt.getNewValue();
                logger.info(String.format("Date Range skipped: s: %s, f: %s", new DateTime(sti.getStartTimeStamp()), new DateTime(sti.getFinishTimeStamp())));
                // A skipped range is resubmitted with backoff at once if all count tasks are
                // complete. Otherwise it is queued in the search context and resubmitted when
                // PROP_ALL_COUNT_TASKS_FINISHED arrives.
                if (searchExecutor.getSearchContext().getTaskMonitor().isAllCountTasksCompleted()) {
                    searchExecutor.submitSkippedTaskWithBackoff(TaskMonitor.BaseTaskName.COUNT.getBaseTaskName(), sti);
                } else {
                    searchExecutor.addTaskToSkippedTask(sti);
                }
                break;
            }
            case "PROP_ALL_COUNT_TASKS_FINISHED": {
                logger.info("PROP_ALL_COUNT_TASKS_FINISHED");
                List<SkippedTaskInfo> tasks = searchExecutor.getSearchContext().getSkippedTasks();
                for (SkippedTaskInfo ski : tasks) {
                    searchExecutor.submitSkippedTaskWithBackoff(TaskMonitor.BaseTaskName.COUNT.getBaseTaskName(), ski);
                }
                // The list is cleared only after the loop, so it is not modified while being
                // iterated.
                searchExecutor.getSearchContext().getSkippedTasks().clear();
                break;
            }
            case "PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED":
                logger.info("PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED");
            case "PROP_ALL_FETCH_TASKS_FINISHED":
                logger.info("PROP_ALL_FETCH_TASKS_FINISHED");
                break;
            case "PROP_ALL_TASKS_FINISHED":
                logger.info("ALL TASKS ARE COMPLETED");
                break;
            case "PROP_FETCH_TASK_FAILED":
            case "PROP_COUNT_TASK_FAILED": {
                // Both failure events carry a list of error messages, and a single failure shuts
                // the whole executor down instead of retrying.
                List<String> errors = (List<String>) evt.getNewValue();
                logger.info(String.format("TASK FAILED: %s", errors));
                searchExecutor.shutdown();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Priority queries.
     *
     */
    public enum PriorityQuery {

        /**
         * The three queries differ only in the priority number; toString returns the text
         * unchanged for the constructor that takes a PriorityQuery.
         */
        PRIORITY_3("what.priority:3 NOT extra.tags:\"internal\""),
        PRIORITY_4("what.priority:4 NOT extra.tags:\"internal\""),
        PRIORITY_5("what.priority:5 NOT extra.tags:\"internal\"");

        private final String query;

        private PriorityQuery(String query) {
            this.query = query;
        }

        @Override
        public String toString() {
            return query;
        }
    }

    /**
     * Returns the query.
     *
     * @return the query.
     */
    public String getQuery() {
        return query;
    }

    /**
     * Returns the selected event as a Lookup instance.
     *
     * @return selectedEvent The selected event.
     */
    public Lookup getSelectedEventLookup() {
        // The same lookup instance is returned each time; its content changes as wrappers are
        // added on selection and removed on replacement or focus loss.
        return selectedEvent;
    }

    /**
     * Starts the auto refresh timer.
     */
    public void startAutoRefreshTimer() {
        // autoRefresh is in minutes: a value of 5 gives 5 * 1000 * 60 = 300,000 ms for both the
        // first and the repeated delay. Zero or negative values leave the timer as it is.
        if (displayOptions.getAutoRefresh() > 0) {
            autoRefreshTimer.setInitialDelay(displayOptions.getAutoRefresh() * 1000 * 60);
            autoRefreshTimer.setDelay(displayOptions.getAutoRefresh() * 1000 * 60);
            autoRefreshTimer.start();
        }
    }

    /**
     * Stops the auto refresh timer.
     */
    public void stopAutoRefreshTimer() {
        autoRefreshTimer.stop();
    }

    /**
     * Starts the search.
     */
    public void startSearch() {
        // The table is cleared first so rows from the previous search don't remain while the new
        // one runs. The old executor is shut down before the field is replaced, after which this
        // panel no longer refers to it.
        tableModel.clearData();
        if (searchExecutor != null) {
            searchExecutor.shutdown();
        }

        // adjustTime runs before start and finish are read, so both the log line and the executor
        // get the adjusted range.
        displayOptions.adjustTime();

        try {
            logger.info(String.format("START SEARCH: s: %s f: %s", new DateTime(displayOptions.getTimeStart()), new DateTime(displayOptions.getTimeFinish())));
            // Passing this panel as the listener routes the executor's progress events to
            // propertyChange.
            searchExecutor = new SearchExecutor(displayOptions.getQuery(), displayOptions.getTimeStart(), displayOptions.getTimeFinish(), displayOptions.getIndexSplit(), displayOptions.getPageSize(), false, this);
            searchExecutor.startSearch();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Delegates to the SearchExecutor the fetching of data.
     *
     * @param dr DateRange instance.
     */
    private void fetch(DateRange dr) {
        try {
            // Only reached from propertyChange, after startSearch has created searchExecutor.
            searchExecutor.fetch(dr);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // One popup menu with a single item opens the display options; mouseReleased shows it on a
        // button 3 release.
        pmDisplayOptions = new javax.swing.JPopupMenu();
        miDisplayOptions = new javax.swing.JMenuItem();
        jScrollPane = new javax.swing.JScrollPane();
        tSecurityEvents = new javax.swing.JTable();

        org.openide.awt.Mnemonics.setLocalizedText(miDisplayOptions, org.openide.util.NbBundle.getMessage(SecurityEventsFullScreenPanel.class, "SecurityEventsFullScreenPanel.miDisplayOptions.text")); // NOI18N
        miDisplayOptions.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miDisplayOptionsActionPerformed(evt);
            }
        });
        pmDisplayOptions.add(miDisplayOptions);

        // The table uses the tableModel field, which every other method reads and updates.
        tSecurityEvents.setModel(tableModel);
        jScrollPane.setViewportView(tSecurityEvents);

        // The scroll pane fills the panel with container gaps on each side, in a preferred size of
        // 400 by 300.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
                    .addContainerGap()))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
                    .addContainerGap()))
        );
    }

    /**
     * Shows the display options dialog.
     *
     * @param evt the menu action event.
     */
    private void miDisplayOptionsActionPerformed(java.awt.event.ActionEvent evt) {
        // Passes this panel's own displayOptions; the constructor's listener on that object saves
        // the options and restarts the search for each change it reports.
        FullscreenDisplayOptionsDisplayer.display(displayOptions);
    }

    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JMenuItem miDisplayOptions;
    private javax.swing.JPopupMenu pmDisplayOptions;
    private javax.swing.JTable tSecurityEvents;
}
