/*
 * Shows security events from a query in a table and reruns the search when the display options
 * change or the auto-refresh timer fires. startSearch builds a SearchExecutor with this panel as
 * its listener, and propertyChange drives the rest: a finished count task starts a fetch for its
 * date range, a finished fetch starts the next count, and each event list replaces the table data.
 * The selected row is published as an AlertEventWrapper through a lookup that a details window can
 * follow. Double-clicking a row opens that window, a right-click offers the display options, and
 * Ctrl+C copies a query built from the selected cell.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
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
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.joda.time.DateTime;
import org.openide.awt.Mnemonics;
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
import rs.co.jalnerex.aspen.api.service.RawLogSimWrapper;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.QueryManager;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchExecutor;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SkippedTaskInfo;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.TaskMonitor;

public class AlertEventsFullScreenPanel extends JPanel implements PropertyChangeListener {

    private static final Logger logger = Logger.getLogger(AlertEventsFullScreenPanel.class.getName());
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private SearchExecutor searchExecutor;
    private InstanceContent instanceContent = new InstanceContent();
    /**
     * Lookup backed by instanceContent; the selection listener adds wrappers to it and the focus
     * listener removes them, and getSelectedEventLookup hands it out.
     */
    private Lookup selectedEvent = new AbstractLookup(instanceContent);
    private final DisplayOptions displayOptions = new DisplayOptions();
    private final Timer autoRefreshTimer;
    private AlertEventsTableModel tableModel = new AlertEventsTableModel();
    private String query;
    /**
     * Kept per panel instance, not shared between panels.
     */
    private volatile AlertEventWrapper prevEvent = null;
    private volatile RawLogSimWrapper prevLog = null;
    /**
     * Random per-panel identifier, passed into every AlertEventWrapper this panel creates.
     */
    private String tag = UUID.randomUUID().toString();
    /**
     * One hour in milliseconds (1000 * 60 * 60 = 3,600,000); only used to set the default time
     * window to the hour before now.
     */
    private static final int REFRESH_INTERVALS = 1000 * 60 * 60; //1h

    public AlertEventsFullScreenPanel() {
        initComponents();
        
        query = "*";
        // Auto-refresh is in minutes (see startAutoRefreshTimer). These defaults are set before
        // the display options listener below is added, so they neither save nor start a search.
        displayOptions.setAutoRefresh(1);
        displayOptions.setPageSize(100);
        displayOptions.setQuery(query);
        displayOptions.setLastNHoursSelectedIndex(0);
        long now = System.currentTimeMillis();
        displayOptions.setTimeStart(now - REFRESH_INTERVALS);
        displayOptions.setTimeFinish(now);


        // Copies a query for the selected cell: the cell's SecurityEvent and its column title go
        // to QueryManager.copyAlertEventColumn, and the text lands on the system clipboard.
        ActionListener listener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tAlertEvents.getSelectedRow(), tAlertEvents.getSelectedColumn());
                // Column titles carry HTML bold markup, so "<html><b>Source</b></html>" is reduced
                // to "Source" before it is used as the category.
                String category = tableModel.getColumnName(tAlertEvents.getSelectedColumn()).replace("<html><b>", "").replace("</b></html>", "");
                String query = QueryManager.copyAlertEventColumn(event, category);
                StringSelection selection = new StringSelection(query);
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                clipboard.setContents(selection, selection);
            }
        };
        KeyStroke copyKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK, false);
        tAlertEvents.registerKeyboardAction(listener, "Copy", copyKeyStroke, JComponent.WHEN_FOCUSED);

        tAlertEvents.getTableHeader().setReorderingAllowed(false);
        tAlertEvents.setDefaultRenderer(SecurityEvent.class, new AlertEventsTableRenderer());
        tAlertEvents.setFillsViewportHeight(true);
        tAlertEvents.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tAlertEvents.setRowSelectionAllowed(true);
        // Publishes the selected row's event to the lookup, but only while the details window is
        // open; otherwise selection changes publish nothing.
        tAlertEvents.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            // The lookup update runs on this background processor, not the event thread, which is
            // why prevEvent is volatile: focusLost reads it on the event thread.
            private RequestProcessor rp = new RequestProcessor("TransmitFromSERawLogSimWrapper");
            private TopComponent alertEventDetails = WindowManager.getDefault().findTopComponent("AlertEventDetailsTopComponent");

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Skips the intermediate events fired while a selection is still being dragged, so
                // only the final row is published.
                if (!e.getValueIsAdjusting()) {
                    final SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tAlertEvents.getSelectedRow(), 0);
                    if (alertEventDetails.isOpened()) {
                        rp.execute(new Runnable() {

                            @Override
                            public void run() {
                                if (event != null) {
                                    AlertEventWrapper sew = new AlertEventWrapper(event, displayOptions, tag);
                                    sew.setQuery(query);
                                    // Removing the previous wrapper before adding the new one
                                    // keeps the lookup holding a single event from this listener.
                                    if (prevEvent != null) {
                                        instanceContent.remove(prevEvent);
                                    }
                                    instanceContent.add(sew);
                                    prevEvent = sew;
                                }
                            }
                        });
                    }
                }
            }
        });
        tAlertEvents.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
                // Double-click test is on the press, not the click; a second press within the
                // platform's double-click interval opens the details.
                if (e.getClickCount() == 2) {
                    SecurityEvent event = (SecurityEvent) tableModel.getValueAt(tAlertEvents.getSelectedRow(), 0);
                    if (event != null) {
                        Mode mode = WindowManager.getDefault().findMode("properties");
                        TopComponent[] openedTopComponents = WindowManager.getDefault().getOpenedTopComponents(mode);
                        // If a details window is already open in the properties mode, nothing more
                        // is done here; the selection listener keeps it updated through the
                        // lookup.
                        for (TopComponent tc : openedTopComponents) {
                            if (tc instanceof AlertEventDetailsTopComponent) {
                                return;
                            }
                        }
                        final AlertEventDetailsTopComponent details = (AlertEventDetailsTopComponent) WindowManager.getDefault().findTopComponent("AlertEventDetailsTopComponent");
                        // The details window is docked into the properties mode first, then given
                        // the event directly, since it was not open and the selection listener did
                        // not publish to it.
                        mode.dockInto(details);
                        AlertEventWrapper sew = new AlertEventWrapper(event, displayOptions, tag);
                        details.setSecurityEvent(sew);
                        details.open();
                        details.requestActive();
                    }
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // BUTTON3 is the right button; the display options popup opens at the cursor
                // position within the table.
                if (e.getButton() == MouseEvent.BUTTON3) {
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
        tAlertEvents.addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
            }

            @Override
            public void focusLost(FocusEvent e) {
                // Losing focus clears the selection and withdraws the published objects from the
                // lookup, so a listening details view stops seeing this panel's event.
                tAlertEvents.getSelectionModel().clearSelection();
                if (prevEvent != null) {
                    instanceContent.remove(prevEvent);
                }
                if (prevLog != null) {
                    instanceContent.remove(prevLog);
                }
            }
        });
        // Every display option change saves the options, starts or stops auto-refresh according to
        // the new minute count (0 stops it), and restarts the search from scratch.
        displayOptions.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                displayOptions.save();
                if (displayOptions.getAutoRefresh() == 0) {
                    stopAutoRefreshTimer();
                } else {
                    startAutoRefreshTimer();
                }
                startSearch();
            }
        });

        // Created after the display options listener is added. The delay given here is the stored
        // minute count; startAutoRefreshTimer sets both delays before any start.
        autoRefreshTimer = new Timer(displayOptions.getAutoRefresh(), new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Swing Timer fires on the event thread, so startSearch runs there just as it does
                // from the options listener.
                startSearch();
            }
        });

    }

    /**
     * displayOptions.setQuery runs after this(), so the display options listener is already in
     * place.
     */
    public AlertEventsFullScreenPanel(String query) {
        this();
        this.query = query;
        displayOptions.setQuery(query);
    }

    public AlertEventsFullScreenPanel(PriorityQuery priorityQuery) {
        this(priorityQuery.toString());
    }

    /**
     * Updates both the field, which is copied into each published wrapper, and the display
     * options, which are what startSearch actually queries.
     */
    public void setQuery(String query) {
        this.query = query;
        displayOptions.setQuery(query);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Receives the SearchExecutor's notifications; count and fetch tasks alternate: a finished
        // count passes its DateRange to fetch, and a finished fetch asks for the next count.
        switch (evt.getPropertyName()) {
            case "PROP_EVENTS":
                List<SecurityEvent> events = (List<SecurityEvent>) evt.getNewValue();
                // Each event list replaces the table data rather than appending to it.
                tableModel.setData(events);

                break;
            case "PROP_COUNT_TASK_FINISHED": {
                DateRange dr = (DateRange) evt.getNewValue();
                fetch(dr);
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
                // A skipped count range is resubmitted at once only when all regular count tasks
                // have completed; otherwise it is parked in the search context until
                // PROP_ALL_COUNT_TASKS_FINISHED.
                if (searchExecutor.getSearchContext().getTaskMonitor().isAllCountTasksCompleted()) {
                    //resubmit task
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
                // Cleared after the loop so each parked range is resubmitted exactly once.
                searchExecutor.getSearchContext().getSkippedTasks().clear();
                break;
            }
            case "PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED": {
                logger.info("PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED");
            }
            case "PROP_ALL_FETCH_TASKS_FINISHED": {
                logger.info("PROP_ALL_FETCH_TASKS_FINISHED");
                break;
            }
            case "PROP_ALL_TASKS_FINISHED": {
                logger.info("ALL TASKS ARE COMPLETED");
                break;
            }
            case "PROP_FETCH_TASK_FAILED":
            case "PROP_COUNT_TASK_FAILED": {
                //handle exception
                List<String> errors = (List<String>) evt.getNewValue();
                logger.info(String.format("TASK FAILED: %s", errors));
                // Either kind of task failure logs the error list and shuts the executor down; no
                // retry is made, and the table keeps whatever rows arrived before.
                searchExecutor.shutdown();
                break;
            }
        }

    }

    /**
     * Fixed queries selecting one priority level while excluding events tagged "internal";
     * toString returns the query text, which the PriorityQuery constructor passes on as the
     * search.
     */
    public enum PriorityQuery {

        PRIORITY_3("what.priority:3 NOT extra.tags:\"internal\""),
        PRIORITY_4("what.priority:4 NOT extra.tags:\"internal\""),
        PRIORITY_5("what.priority:5 NOT extra.tags:\"internal\"");
        private final String query;

        PriorityQuery(String query) {
            this.query = query;
        }

        @Override
        public String toString() {
            return query;
        }
    }

    public String getQuery() {
        return this.query;
    }

    public Lookup getSelectedEventLookup() {
        return selectedEvent;
    }

    public void startAutoRefreshTimer() {
        if (displayOptions.getAutoRefresh() > 0) {
            // Minutes are converted to milliseconds, e.g. 5 gives 5 * 1000 * 60 = 300,000 ms.
            // Setting the initial delay too makes the first refresh wait a full interval rather
            // than firing right away.
            autoRefreshTimer.setInitialDelay(displayOptions.getAutoRefresh() * 1000 * 60);
            autoRefreshTimer.setDelay(displayOptions.getAutoRefresh() * 1000 * 60);
            autoRefreshTimer.start();
        }
    }

    public void stopAutoRefreshTimer() {
        autoRefreshTimer.stop();
    }

    public void startSearch() {
        // Clearing the table and shutting down any earlier executor come first, so a previous
        // search cannot keep feeding rows into the new result.
        tableModel.clearData();
        if (searchExecutor != null) {
            searchExecutor.shutdown();
        }

        // adjustTime runs before the start and finish times are read, so the new executor is given
        // the adjusted window.
        displayOptions.adjustTime();
        try {
            logger.info(String.format("START SEARCH: s: %s f: %s", new DateTime(displayOptions.getTimeStart()), new DateTime(displayOptions.getTimeFinish())));
            // This panel is passed as the executor's listener; every search progress notification
            // comes back through propertyChange.
            searchExecutor = new SearchExecutor(displayOptions.getQuery(), displayOptions.getTimeStart(), displayOptions.getTimeFinish(), displayOptions.getIndexSplit(), displayOptions.getPageSize(), false, this);
            searchExecutor.startSearch();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Called from the PROP_COUNT_TASK_FINISHED case; an API failure is only reported, and no
     * fetch-finished event follows, so the count/fetch chain stops there.
     */
    private void fetch(DateRange dr) {
        try {
            searchExecutor.fetch(dr);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pmDisplayOptions = new JPopupMenu();
        miDisplayOptions = new JMenuItem();
        jScrollPane = new JScrollPane();
        tAlertEvents = new JTable();

        Mnemonics.setLocalizedText(miDisplayOptions, NbBundle.getMessage(AlertEventsFullScreenPanel.class, "AlertEventsFullScreenPanel.miDisplayOptions.text")); // NOI18N
        miDisplayOptions.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                miDisplayOptionsActionPerformed(evt);
            }
        });
        pmDisplayOptions.add(miDisplayOptions);

        // tableModel is a field initializer, so it already exists when the constructor calls
        // initComponents and can be attached here.
        tAlertEvents.setModel(tableModel);
        jScrollPane.setViewportView(tAlertEvents);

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
    }// </editor-fold>//GEN-END:initComponents

    private void miDisplayOptionsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_miDisplayOptionsActionPerformed
        // Opens the display options editor on this panel's shared options object; any change it
        // makes that fires a property change reaches the constructor's listener, which saves the
        // options and restarts the search.
        FullscreenDisplayOptionsDisplayer.display(displayOptions);
    }//GEN-LAST:event_miDisplayOptionsActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane jScrollPane;
    private JMenuItem miDisplayOptions;
    private JPopupMenu pmDisplayOptions;
    private JTable tAlertEvents;
    // End of variables declaration//GEN-END:variables
}
