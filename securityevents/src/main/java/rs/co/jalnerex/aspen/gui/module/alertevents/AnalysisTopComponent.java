/*
 * Runs a query over a time window, charts the hit count of each sub-interval, and loads the
 * fetched events into an in-memory table for filtering, aggregation and export. startSearch resets
 * every view and builds a new SearchExecutor with this window as its listener. The executor
 * reports progress through propertyChange, which chains each finished count into a fetch of that
 * date range, redraws the bar chart, and rebuilds the column menu and in-memory database once all
 * tasks are done. Clicking a bar discards the loaded events and fetches only that bar's range. The
 * fields table, the result table and the in-memory database all come from the global lookup, and
 * filtering, column toggles, export and count queries all act through them.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.awt.Mnemonics;
import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.Lookups;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.SavedQueryData;
import rs.co.jalnerex.aspen.api.service.SavedQueryDataType;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.gui.module.alertevents.analysis.AlertFieldsTableModel;
import rs.co.jalnerex.aspen.gui.module.alertevents.analysis.AlertResultTableModel;
import rs.co.jalnerex.aspen.gui.module.alertevents.analysis.FieldsExtractor;
import rs.co.jalnerex.aspen.gui.module.alertevents.analysis.InMemoryDatabase;
import rs.co.jalnerex.aspen.gui.module.alertevents.analysis.TableColumnResizer;
import rs.co.jalnerex.aspen.gui.module.alertevents.analysis.TableTransferHandler;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.QueryManager;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.TopComponentTitleShortener;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchCalls;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchExecutor;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SkippedTaskInfo;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.TaskFactory;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.TaskMonitor;
import rs.co.jalnerex.chart.FrontCountBarChart;
import rs.co.jalnerex.chart.MyStackedXYBarRenderer;

/**
 * Registers the window in the editor mode and keeps it closed at startup; PERSISTENCE_NEVER tells
 * the window system not to restore it between sessions.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.alertevents//AlertAnalysis//EN", autostore = false)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@TopComponent.Description(
        preferredID = "AlertAnalysisTopComponent",
        iconBase = "bar_chart.png",
        persistenceType = TopComponent.PERSISTENCE_NEVER
)
public final class AnalysisTopComponent extends TopComponent implements PropertyChangeListener {

    /**
     * Taken from the default lookup when the window is built. It serves bookmarks, saved scripts
     * and field mappings, but not the search itself, which SearchExecutor runs through
     * searchCalls.
     */
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private final static Logger LOGGER = Logger.getLogger(AnalysisTopComponent.class.getName());
    /**
     * Holds the time window, page size, index split and auto-refresh minutes. The constructor's
     * listener saves it on every property change, re-arms or stops the timer, and reruns the
     * search.
     */
    private DisplayOptions displayOptions = new DisplayOptions();
    /**
     * Created with the raw auto-refresh value as its delay. startAutoRefreshTimer rewrites both
     * delays in minutes before each start, so the constructor value is never the one used while
     * the timer runs.
     */
    private final Timer autoRefreshTimer;
    /**
     * Replaced on every startSearch after the previous one is shut down. It stays null until the
     * first search, which is why componentClosed and updateCountSearchStatus check for null.
     */
    private SearchExecutor searchExecutor;
    /**
     * What the window analyses: alert events, unless the security events window hands it the
     * security-event calls.
     */
    private SearchCalls searchCalls = TaskFactory.ALERT_EVENTS;
    /**
     * The bookmark last picked from the bookmarks dialog. Untoggling the star deletes it by id. It
     * is set to null after a new bookmark is saved, so untoggling right after a save deletes
     * nothing.
     */
    private SavedQueryData queryData;
    /**
     * Only its isGuessing state is read here: while it is true, Enter does not start a search.
     */
    private AutoCompleteDecorator autoCompleteDecorator = new AutoCompleteDecorator();
    /**
     * Prints and builds ISO date-time strings in the default time zone, both for the query-time
     * label and for the time query inserted when that label is clicked.
     */
    private DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());
    /**
     * The text that Ctrl+Z restores. It is refreshed when a delimiter key is pressed in the search
     * field and at the end of every startSearch.
     */
    private String undoQuery = "";
    private InMemoryDatabase memDB = Lookup.getDefault().lookup(InMemoryDatabase.class);
    private AlertFieldsTableModel fieldsTableModel = Lookup.getDefault().lookup(AlertFieldsTableModel.class);
    /**
     * Bound to fieldsTableModel during field initialisation, before the constructor body runs, so
     * it needs the lookup to have returned the model already.
     */
    private final TableRowSorter sorter = new TableRowSorter(fieldsTableModel);
    private AlertResultTableModel resultTableModel = Lookup.getDefault().lookup(AlertResultTableModel.class);
    /**
     * Actions registered under this layer path. The constructor adds each one as an item of the
     * fields table's right-click menu.
     */
    private final Collection<? extends Action> sqlFunctionActions = Lookups.forPath("ALSQLFunctionsPopupMenu/ALSQLFunctions").lookupAll(Action.class);
    /**
     * Keeps the historical-correlation dialog so that the Save listener, built before the dialog
     * exists, can hide and dispose it after a successful save.
     */
    private Dialog dialog;
    /**
     * Null until a count finishes for a search with more than one interval. startSearch detaches
     * its mouse listener and sets it back to null.
     */
    private FrontCountBarChart countChart;
    private ChartMouseListener chartMouseListener;
    /**
     * The text of the last search started. The search field's document listener compares it with
     * the current text and paints bSearch black when they match and red when the query has been
     * edited.
     */
    private String previousQuery = "previousQuery";

    /**
     * The order matters: options are loaded before initComponents, and listeners are wired before
     * the timer is created. The tables are then switched from the designer's empty models to the
     * lookup-provided models.
     */
    public AnalysisTopComponent() {
        // Loaded first so that the timer and the first search use the stored interval and time
        // window.
        displayOptions.load();
        displayOptions.setIsDescToggleButtonVisible(false);
        initComponents();
        setName(NbBundle.getMessage(AnalysisTopComponent.class, "CTL_AnalysisTopComponent"));
        setToolTipText(NbBundle.getMessage(AnalysisTopComponent.class, "HINT_AnalysisTopComponent"));
        bSearch.setForeground(Color.red);
        spWrapper.setDividerLocation(0.5);
        // A one-column preferred width lets the group layout, not the initial text, decide how
        // wide the search field grows.
        tfSearch.setColumns(1);
        lQueryTime.setCursor(new Cursor(Cursor.HAND_CURSOR));

        // A click replaces the search text with a time query built from the current start and
        // finish. It does not start the search by itself.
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

        tfSearch.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                // Enter starts a search unless autocomplete is choosing a suggestion. Any other
                // key, including Enter while guessing, clears the bookmark star, because the text
                // may no longer match the saved query.
                if (e.getKeyCode() == KeyEvent.VK_ENTER && !autoCompleteDecorator.isGuessing()) {
                    startSearch();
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

        // Ctrl+Z bound while the field has focus swaps the text back to undoQuery; there is only
        // one level of undo.
        KeyStroke strokeUndo = KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_MASK, false);
        tfSearch.registerKeyboardAction(undoListener, "Undo", strokeUndo, JComponent.WHEN_FOCUSED);

        KeyListener undoKeyListener = new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // keyPressed fires before the typed character reaches the document, so the
                // snapshot holds the text before each delimiter. For example, typing "a" then ":"
                // stores "a", and Ctrl+Z returns to "a".
                switch (e.getKeyChar()) {
                    case '[':
                    case ']':
                    case '-':
                    case '+':
                    case ':':
                    case '"':
                    case '(':
                    case ')':
                    case ' ':
                        updateUndoQuery();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        };

        tfSearch.addKeyListener(undoKeyListener);

        // Every option change triggers a save, a timer update and a fresh search. A zero
        // auto-refresh stops the timer, and any other value re-arms it through
        // startAutoRefreshTimer.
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

        autoRefreshTimer = new Timer(displayOptions.getAutoRefresh(), new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                startSearch();
            }

        });

        // SQL functions
        for (Action action : sqlFunctionActions) {
            // Adding an Action to a JPopupMenu creates a menu item that takes its text and enabled
            // state from the action.
            pmSQLFunctions.add(action);
        }

        // Auto-resize is off so wide rows scroll horizontally. Single-interval cell selection lets
        // TableTransferHandler copy a rectangular block of cells.
        tFields.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tFields.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        tFields.setCellSelectionEnabled(true);
        tFields.setModel(fieldsTableModel);
        tFields.setRowSorter(sorter);
        tFields.setTransferHandler(new TableTransferHandler());

        tFields.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {

                // On a right click the cell under the pointer is selected first, so the SQL
                // functions menu acts on it. Its column is then stored in the model as the newly
                // added column before any menu action runs.
                if (e.getButton() == MouseEvent.BUTTON3) {
                    // if right click, select the row and column under the cursor
                    int row = tFields.rowAtPoint(e.getPoint());
                    int column = tFields.columnAtPoint(e.getPoint());

                    if (row > -1 && column > -1) {
                        tFields.setRowSelectionInterval(row, row);
                        tFields.setColumnSelectionInterval(column, column);
                    }

                    // changeSelection also moves the lead cell and scrolls it into view, which the
                    // interval setters above do not do.
                    tFields.changeSelection(row, column, false, false);

                    pmSQLFunctions.show(e.getComponent(), e.getX(), e.getY());
                    fieldsTableModel.setNewlyAddedColumn(fieldsTableModel.getColumn(column));

                } else {
                    // A left click records the column of the current selection in the model, but
                    // only when a cell is actually selected.
                    int selectedRow = tFields.getSelectedRow();
                    int selectedColumn = tFields.getSelectedColumn();
                    if (selectedRow > -1 && selectedColumn > -1) {
                        fieldsTableModel.setNewlyAddedColumn(fieldsTableModel.getColumn(selectedColumn));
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

        // A right click on the header opens the column menu, whose check items initColumnPopupMenu
        // builds from the loaded events.
        tFields.getTableHeader().addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    pmColumns.show(e.getComponent(), e.getX(), e.getY());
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

        // Every insert or removal passes the whole filter text to memDB.filter, so clearing the
        // box calls it with an empty string.
        tfFilter.getDocument().addDocumentListener(new DocumentListener() {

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
                memDB.filter(tfFilter.getText());
            }
        });

        tResults.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tResults.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        tResults.setCellSelectionEnabled(true);
        // With automatic row sorting on, setModel installs a fresh TableRowSorter for the new
        // model; the tableChanged listener depends on this when it casts getRowSorter.
        tResults.setAutoCreateRowSorter(true);
        tResults.setModel(resultTableModel);
        tResults.setTransferHandler(new TableTransferHandler());

        // On every model change that leaves at least one column, the rows are re-sorted and the
        // column widths are refitted to the new contents.
        tResults.getModel().addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                if (resultTableModel.getColumnCount() > 0) {
                    // sort data
                    TableRowSorter rowSorter = (TableRowSorter) tResults.getRowSorter();
                    List<RowSorter.SortKey> keys = new ArrayList<>();
                    // Model column 0 is where setData puts func.count, so the largest counts come
                    // first.
                    RowSorter.SortKey sortKey = new RowSorter.SortKey(0, SortOrder.DESCENDING);
                    keys.add(sortKey);
                    rowSorter.setSortKeys(keys);
                    rowSorter.sort();

                    // adjust column width
                    TableColumnResizer.adjustColumnPreferredWidths(tResults);
                }
            }
        });

        // create charts collapsible pane
        cpChart.setLayout(new BorderLayout());
        // The chart panel sits inside a collapsible pane. initComponents starts it collapsed, each
        // search collapses it again, and a multi-interval count result expands it.
        cpChart.add(pChart, BorderLayout.CENTER);

        // Built once here, but attached to the chart panel only when all tasks finish and removed
        // in startSearch, so bars cannot be clicked while a search runs.
        chartMouseListener = new ChartMouseListener() {

            @Override
            public void chartMouseClicked(ChartMouseEvent event) {

                ChartEntity entity = event.getEntity();

                if (entity instanceof XYItemEntity) {

                    // Everything loaded for the previous range is dropped before the fetch. This
                    // includes the column menu, so that initColumnPopupMenu does not add duplicate
                    // items when the new events arrive.
                    pmColumns.removeAll();
                    memDB.dispose();
                    fieldsTableModel.resetData();

                    XYItemEntity item = (XYItemEntity) event.getEntity();
                    countChart.getMyBarRenderer().resetSelectedItems();
                    countChart.getMyBarRenderer().addSelectedItem(item.getItem());

                    List<DateRange> ranges = searchExecutor.getSearchContext().getDateRanges();
                    // The bar's item index is used directly as an index into getDateRanges; for
                    // example, clicking the third bar fetches ranges.get(2). Bar order must
                    // therefore follow date range order.
                    DateRange dateRange = ranges.get(item.getItem());

                    searchExecutor.setSelectedDateRange(dateRange);
                    // The accumulated events are cleared so that the new fetch fills the results
                    // with this range alone.
                    searchExecutor.getSearchContext().getSearchResults().getEvents().clear();
                    fetch(dateRange);
                }
            }

            @Override
            public void chartMouseMoved(ChartMouseEvent event) {
            }
        };

        // Any edit to the query repaints the search button, so a changed query shows red until it
        // is run.
        tfSearch.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                changeButtonColor();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                changeButtonColor();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                changeButtonColor();
            }

            private void changeButtonColor() {
                if (previousQuery.equals(tfSearch.getText())) {
                    bSearch.setForeground(Color.black);
                } else {
                    bSearch.setForeground(Color.red);
                }
            }
        });
    }

    /**
     * Receives progress events from the SearchExecutor that startSearch creates with this window
     * as its listener. The event name selects the step, and getNewValue carries a DateRange, a
     * SkippedTaskInfo or a list of errors, depending on the event.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        switch (evt.getPropertyName()) {
            case "PROP_TOTAL_HITS":
                updateCountSearchStatus();

                break;
            case "PROP_EVENTS":
                // Events that arrive while tasks are still running are ignored here. Once the
                // monitor reports every task complete, for example after a bar-click fetch, the
                // column menu and the in-memory rows are rebuilt from the new events.
                if (searchExecutor.getSearchContext().getTaskMonitor().isAllTasksCompleted()) {

                    List<String> columns = initColumnPopupMenu();

                    memDB.initDB(searchExecutor.getSearchContext().getSearchResults().getEvents(), columns);

                    // Rows are cleared but the column names are kept, so the previous aggregation
                    // can be detected and replayed against the new data.
                    resultTableModel.resetDataKeepColumns();
                    List<String> columnNames = resultTableModel.getColumnNames();
                    // An empty column list means no aggregation has been run, so the result table
                    // simply stays empty.
                    if (!columnNames.isEmpty()) {
                        // Skips the first result column (func.count, which setData always puts
                        // first) and re-runs the count query only if every column after it still
                        // exists in the new events. For example, result columns [func.count, a, b,
                        // c] need a, b and c among the new columns; otherwise the result table is
                        // cleared.
                        boolean containsAll = columns.containsAll(columnNames.subList(1, columnNames.size()));
                        if (containsAll) {
                            List<Map<String, String>> results = memDB.executeCountQuery(columnNames);
                            resultTableModel.setData(results);
                        } else {
                            resultTableModel.resetData();
                        }

                    }
                }
                break;
            case "PROP_COUNT_TASK_FINISHED":
                updateCountSearchStatus();

                // The chart is removed from its panel on every finished count and added back only
                // when there is more than one interval.
                pChart.removeAll();

                // if a single date range is processed, then select that date range.
                if (searchExecutor.getSearchContext().getIndexDateIntervals().size() > 1) {

                    // createChart reuses an existing countChart and just swaps in the new dataset.
                    // The same panel is therefore re-added each time, with the latest count of
                    // every range.
                    pChart.add(createChart(createDataset()));

                    if (cpChart.isCollapsed()) {
                        cpChart.setCollapsed(false);
                    }

                } else {
                    List<DateRange> ranges = searchExecutor.getSearchContext().getDateRanges();
                    searchExecutor.setSelectedDateRange(ranges.get(0));
                }

                // Each finished count starts the fetch of the range it counted, which the event
                // carries as its new value.
                fetch((DateRange) evt.getNewValue());

                break;
            case "PROP_FETCH_TASK_FINISHED":
                updateCountSearchStatus();

                try {
                    // After every finished fetch the executor's count is called again. A service
                    // failure here is only printed and does not stop the search.
                    searchExecutor.count();

                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
                break;
            case "PROP_COUNT_TASK_FINISHED_SUCCESS":
                // The failed mark is cleared only after every count task has completed. The bar
                // index comes from indexOf on getDateRanges.
                if (this.searchExecutor.getSearchContext().getTaskMonitor().isAllCountTasksCompleted()) {
                    if (this.countChart != null) {
                        List<DateRange> dateRanges = this.searchExecutor.getSearchContext().getDateRanges();
                        DateRange dt = (DateRange) evt.getNewValue();
                        this.countChart.getMyBarRenderer().removeFailedItem(dateRanges.indexOf(dt));
                    }
                }
                break;

            case "PROP_COUNT_TASK_SKIPPED":
                // A skipped range is retried with backoff at once if all counts are already done.
                // Otherwise it is queued and retried when PROP_ALL_COUNT_TASKS_FINISHED arrives.
                // In both cases its bar is marked as failed.
                SkippedTaskInfo sti = (SkippedTaskInfo) evt.getNewValue();
                LOGGER.info(String.format("Date Range skipped: s: %s, f: %s", new DateTime(sti.getStartTimeStamp()), new DateTime(sti.getFinishTimeStamp())));
                if (this.searchExecutor.getSearchContext().getTaskMonitor().isAllCountTasksCompleted()) {
                    this.searchExecutor.submitSkippedTaskWithBackoff(TaskMonitor.BaseTaskName.COUNT.getBaseTaskName(), sti);
                } else {
                    this.searchExecutor.addTaskToSkippedTask(sti);
                }
                if (this.countChart != null) {
                    List<DateRange> dateRanges = this.searchExecutor.getSearchContext().getDateRanges();
                    DateRange dt = sti.getDateRange();
                    this.countChart.getMyBarRenderer().addFailedItem(dateRanges.indexOf(dt));
                }
                break;
            case "PROP_ALL_COUNT_TASKS_FINISHED":
                LOGGER.info("PROP_ALL_COUNT_TASKS_FINISHED");
                // Every queued skipped range is resubmitted, and the list is then cleared so that
                // a later all-finished event does not submit the same ranges again.
                List<SkippedTaskInfo> tasks = this.searchExecutor.getSearchContext().getSkippedTasks();
                for (SkippedTaskInfo ski : tasks) {
                    this.searchExecutor.submitSkippedTaskWithBackoff(TaskMonitor.BaseTaskName.COUNT.getBaseTaskName(), ski);
                }
                this.searchExecutor.getSearchContext().getSkippedTasks().clear();
                break;
            case "PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED":
                LOGGER.info("PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED");
            case "PROP_ALL_FETCH_TASKS_FINISHED":
                LOGGER.info("PROP_ALL_FETCH_TASKS_FINISHED");
                break;
            case "PROP_ALL_TASKS_FINISHED":
                // Reaching this point ends the search. Bar clicks are enabled, the spinner stops,
                // and the in-memory database is rebuilt from everything fetched.
                updateCountSearchStatus();

                if (countChart != null) {
                    countChart.getChartPanel().addChartMouseListener(chartMouseListener);
                }

                List<String> columns = initColumnPopupMenu();
                //create in memory flat structure
                memDB.initDB(searchExecutor.getSearchContext().getSearchResults().getEvents(), columns);
                // Unlike PROP_EVENTS, this path drops any earlier aggregation together with its
                // columns, so a finished search starts with an empty result table.
                resultTableModel.resetData();
                lLoading.setBusy(false);

                LOGGER.info("ALL TASKS ARE COMPLETED");
                searchExecutor.getSearchContext().getSearchResults().setAccumulateTotalDuration(false);
                break;
            case "PROP_FETCH_TASK_FAILED":
            // Both failure kinds update the status label, log the error list carried as the event
            // value, stop the spinner and shut the executor down.
            case "PROP_COUNT_TASK_FAILED":
                updateCountSearchStatus();
                List<String> errors = (List) evt.getNewValue();
                LOGGER.info(String.format("TASK FAILED: %s", errors));
                lLoading.setBusy(false);
                searchExecutor.shutdown();
                break;

            case "PROP_FETCH_TASK_FINISHED_SUCCESS":

                // While a search is still running, each fetched range's bar is added to the
                // selection, not swapped for it, so the chart shows every range loaded so far. The
                // chart is then redrawn with the current counts.
                if (countChart != null && !searchExecutor.getSearchContext().getTaskMonitor().isAllTasksCompleted()) {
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
            default:
                break;
        }
    }

    /**
     * Builds one check item per event column and returns the same list for memDB.initDB. The
     * method only appends to pmColumns, so callers must clear the menu first, as startSearch and
     * the bar-click handler do.
     */
    private List<String> initColumnPopupMenu() {
        //create populate columns menu item 
        List<String> columns = FieldsExtractor.getColumns(searchExecutor.getSearchContext().getSearchResults().getEvents());

        for (String col : columns) {
            // Items start checked, and toggling one adds or removes that column in the fields
            // table by its text.
            JCheckBoxMenuItem cbmi = new JCheckBoxMenuItem(col, true);

            cbmi.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    JCheckBoxMenuItem cmi = (JCheckBoxMenuItem) e.getSource();

                    if (cmi.getState()) {
                        fieldsTableModel.addColumn(cmi.getText());
                    } else {
                        fieldsTableModel.removeColumn(cmi.getText());
                    }
                }
            });

            pmColumns.add(cbmi);
        }
        return columns;
    }

    private void startAutoRefreshTimer() {
        // Auto-refresh is stored in minutes and both delays are in milliseconds; for example, 5
        // becomes 5 × 1000 × 60 = 300000. A value of zero or below leaves the timer as it is.
        if (displayOptions.getAutoRefresh() > 0) {
            autoRefreshTimer.setInitialDelay(displayOptions.getAutoRefresh() * 1000 * 60);
            autoRefreshTimer.setDelay(displayOptions.getAutoRefresh() * 1000 * 60);
            // The initial delay equals the period, so the first refresh comes one full interval
            // after start, not immediately.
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
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pmSQLFunctions = new JPopupMenu();
        pmColumns = new JPopupMenu();
        pChart = new JPanel();
        tfSearch = new JTextField();
        bSearch = new JButton();
        bDisplayOptions = new JButton();
        bQueryBookmarks = new JButton();
        btQueryBookmarked = new JToggleButton();
        lQueryTime = new JLabel();
        lSearchStatus = new JLabel();
        spWrapper = new JSplitPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        tfFilter = new JTextField();
        bExport = new JButton();
        jScrollPane1 = new JScrollPane();
        tFields = new JTable();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jScrollPane2 = new JScrollPane();
        tResults = new JTable();
        bShowSimpleHistoricalCorrelation = new JButton();
        lLoading = new JXBusyLabel();
        cpChart = new JXCollapsiblePane();

        // The chart panel is held at a fixed height of 100 pixels while stretching to any width.
        pChart.setMaximumSize(new Dimension(Integer.MAX_VALUE, 100));
        pChart.setMinimumSize(new Dimension(0, 100));
        pChart.setPreferredSize(new Dimension(0, 100));
        pChart.setLayout(new BorderLayout());

        tfSearch.setText(NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.tfSearch.text", new Object[0])); // NOI18N

        bSearch.setFont(new Font("Dialog", 0, 12)); // NOI18N
        Mnemonics.setLocalizedText(bSearch, NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.bSearch.text")); // NOI18N
        bSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bSearchActionPerformed(evt);
            }
        });

        bDisplayOptions.setIcon(new ImageIcon(getClass().getResource("/wrench_orange.png"))); // NOI18N
        Mnemonics.setLocalizedText(bDisplayOptions, NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.bDisplayOptions.text")); // NOI18N
        bDisplayOptions.setToolTipText(NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.bDisplayOptions.toolTipText")); // NOI18N
        bDisplayOptions.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bDisplayOptionsActionPerformed(evt);
            }
        });

        bQueryBookmarks.setIcon(new ImageIcon(getClass().getResource("/folder_star.png"))); // NOI18N
        Mnemonics.setLocalizedText(bQueryBookmarks, NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.bQueryBookmarks.text")); // NOI18N
        bQueryBookmarks.setToolTipText(NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.bQueryBookmarks.toolTipText")); // NOI18N
        bQueryBookmarks.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bQueryBookmarksActionPerformed(evt);
            }
        });

        btQueryBookmarked.setIcon(new ImageIcon(getClass().getResource("/star.png"))); // NOI18N
        Mnemonics.setLocalizedText(btQueryBookmarked, NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.btQueryBookmarked.text")); // NOI18N
        btQueryBookmarked.setToolTipText(NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.btQueryBookmarked.toolTipText")); // NOI18N
        btQueryBookmarked.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btQueryBookmarkedActionPerformed(evt);
            }
        });

        lQueryTime.setFont(new Font("Dialog", 0, 12)); // NOI18N
        lQueryTime.setHorizontalAlignment(SwingConstants.RIGHT);
        Mnemonics.setLocalizedText(lQueryTime, NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.lQueryTime.text")); // NOI18N

        lSearchStatus.setFont(new Font("Dialog", 0, 12)); // NOI18N
        // The status label's bundle text takes two arguments, here zero and zero.
        // updateCountSearchStatus later uses duration and total hits in the same places.
        Mnemonics.setLocalizedText(lSearchStatus, NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.lSearchStatus.text", new Object[] {0, 0})); // NOI18N

        // The split starts 220 pixels down, with the fields panel on top and the aggregation
        // results below. A resize weight of 0.5 shares any extra height equally.
        spWrapper.setDividerLocation(220);
        spWrapper.setOrientation(JSplitPane.VERTICAL_SPLIT);
        spWrapper.setResizeWeight(0.5);

        jLabel1.setFont(new Font("Dialog", 0, 12)); // NOI18N
        Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.jLabel1.text")); // NOI18N

        tfFilter.setText(NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.tfFilter.text")); // NOI18N

        bExport.setFont(new Font("Dialog", 0, 12)); // NOI18N
        Mnemonics.setLocalizedText(bExport, NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.bExport.text")); // NOI18N
        bExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bExportActionPerformed(evt);
            }
        });

        tFields.setModel(new DefaultTableModel(new Object [][] {}, new String [] {}));
        jScrollPane1.setViewportView(tFields);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 837, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfFilter)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bExport)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(tfFilter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bExport))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE)
                .addContainerGap())
        );

        spWrapper.setTopComponent(jPanel1);

        jLabel2.setFont(new Font("Dialog", 0, 12)); // NOI18N
        Mnemonics.setLocalizedText(jLabel2, NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.jLabel2.text")); // NOI18N

        tResults.setModel(new DefaultTableModel(new Object [][] {}, new String [] {}));
        jScrollPane2.setViewportView(tResults);

        Mnemonics.setLocalizedText(bShowSimpleHistoricalCorrelation, NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.bShowSimpleHistoricalCorrelation.text")); // NOI18N
        bShowSimpleHistoricalCorrelation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bShowSimpleHistoricalCorrelationActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 837, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(bShowSimpleHistoricalCorrelation)))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bShowSimpleHistoricalCorrelation)
                .addGap(6, 6, 6))
        );

        spWrapper.setRightComponent(jPanel2);

        Mnemonics.setLocalizedText(lLoading, NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.lLoading.text")); // NOI18N

        // Collapsed at start; the chart only opens after a multi-interval count has finished.
        cpChart.setCollapsed(true);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(cpChart, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(lLoading, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfSearch)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bSearch)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bQueryBookmarks, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btQueryBookmarked, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bDisplayOptions, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lSearchStatus, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lQueryTime))
                    .addComponent(spWrapper, GroupLayout.Alignment.LEADING))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(bSearch, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(bDisplayOptions, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(bQueryBookmarks, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btQueryBookmarked, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lLoading, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(tfSearch))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lQueryTime)
                    .addComponent(lSearchStatus))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cpChart, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(spWrapper)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void bSearchActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bSearchActionPerformed
        // Runs whatever the field holds, even if it is unchanged.
        startSearch();
    }//GEN-LAST:event_bSearchActionPerformed

    private void bDisplayOptionsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bDisplayOptionsActionPerformed
        // The options dialog edits displayOptions directly, so its changes reach the window
        // through the property listener set up in the constructor.
        DisplayOptionsDisplayer.display(displayOptions);
    }//GEN-LAST:event_bDisplayOptionsActionPerformed

    private void btQueryBookmarkedActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btQueryBookmarkedActionPerformed
        try {
            // Selecting the star with a non-empty query asks for a name and saves a bookmark.
            // Deselecting it deletes the bookmark loaded from the dialog, if any. Selecting it
            // with an empty query, or cancelling the name dialog, only leaves the star selected.
            if (btQueryBookmarked.isSelected() && !tfSearch.getText().isEmpty()) {
                final QuerySetNamePanel panel = new QuerySetNamePanel();
                DialogDescriptor dd = new DialogDescriptor(panel, NbBundle.getMessage(AnalysisTopComponent.class, "SetQueryName.dialog.title"), true, new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // The dialog passes the pressed option as the event source, and OK_OPTION
                        // is compared with it as an Integer.
                        int opt = (Integer) e.getSource();
                        if (DialogDescriptor.OK_OPTION.equals(opt)) {

                            SavedQueryData q = new SavedQueryData();

                            q.setName(panel.getTypedName());
                            q.setQuery(tfSearch.getText());
                            q.setType(SavedQueryDataType.SECURITY_EVENTS_QUERY);

                            // id created as md5hex(query + type)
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

    private void bQueryBookmarksActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bQueryBookmarksActionPerformed
        List<SavedQueryData> queries;

        try {
            // A service failure shows the dialog with an empty list instead of aborting.
            queries = apiService.getSecurityEventQueries();
        } catch (ApiServiceException_Exception ex) {
            queries = new ArrayList<>();
            Exceptions.printStackTrace(ex);
        }

        SavedQueryDataDialog dialog = new SavedQueryDataDialog();
        dialog.setData(queries);
        dialog.setLocationRelativeTo(WindowManager.getDefault().getMainWindow());
        dialog.setVisible(true);
        dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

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

            // When the dialog loses focus, the selected bookmark, if there is one, replaces the
            // query, is remembered for deletion, marks the star and starts a search. Without a
            // selection nothing changes.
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

    private void bExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bExportActionPerformed
        // The workbook is built off the event dispatch thread, and the save dialog and file write
        // run in done on the event dispatch thread. The progress handle and the export button are
        // restored in finally, whatever the outcome.
        SwingWorker<XSSFWorkbook, Void> sw = new SwingWorker<XSSFWorkbook, Void>() {

            private ProgressHandle ph = ProgressHandleFactory.createHandle(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.Statistics.export.progress.title"));

            @Override
            protected XSSFWorkbook doInBackground() throws Exception {
                bExport.setEnabled(false);
                ph.start();
                ph.switchToIndeterminate();

                XSSFWorkbook wb = new XSSFWorkbook();
                XSSFSheet sheet = wb.createSheet("Analysis");

                XSSFRow titleRow = sheet.createRow(0);

                // The header row takes the fields table's column names in model order, starting at
                // cell 0 of row 0.
                for (int i = 0; i < fieldsTableModel.getColumnCount(); i++) {

                    String columnName = fieldsTableModel.getColumnName(i);
                    XSSFCell titleCell = titleRow.createCell(i);
                    titleCell.setCellValue(columnName);
                }

                int rowCount = 1;
                int colCount = 0;

                // get data for export
                List<LinkedHashMap<String, String>> data = memDB.selectDataForExport(fieldsTableModel.getColumnNames());

                for (Map<String, String> r : data) {
                    XSSFRow row = sheet.createRow(rowCount++);
                    colCount = 0;

                    for (String value : r.values()) {
                        XSSFCell cell = row.createCell(colCount++);
                        cell.setCellValue(value);
                    }
                }

                // autosize columns
                for (int i = 0; i < fieldsTableModel.getColumnCount(); i++) {
                    // Columns are resized to fit their contents after all rows are written, using
                    // the header count as the number of columns.
                    sheet.autoSizeColumn(i);
                }

                return wb;
            }

            @Override
            protected void done() {
                try {
                    // get rethrows any failure from doInBackground as an ExecutionException, which
                    // is caught below along with I/O errors.
                    XSSFWorkbook wb = get();

                    String fileName = genFileName();

                    JFileChooser saveDialog = new JFileChooser();
                    saveDialog.setDialogTitle(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.Statistics.export.message.title"));
                    saveDialog.setDialogType(JFileChooser.SAVE_DIALOG);
                    saveDialog.setSelectedFile(new File(fileName));
                    int actionDialog = saveDialog.showSaveDialog(WindowManager.getDefault().getMainWindow());

                    if (actionDialog == JFileChooser.APPROVE_OPTION) {

                        // The target is rebuilt from the chooser's current directory and the
                        // selected name. If the file already exists, createNewFile leaves it in
                        // place and the stream truncates it, so the old contents are replaced.
                        File dfile = new File(saveDialog.getCurrentDirectory(), saveDialog.getSelectedFile().getName());
                        dfile.createNewFile();

                        try (FileOutputStream fileOuputStream = new FileOutputStream(dfile)) {
                            wb.write(fileOuputStream);
                        }
                    }
                } catch (InterruptedException | ExecutionException | IOException ex) {
                    Exceptions.printStackTrace(ex);
                } finally {
                    ph.finish();
                    bExport.setEnabled(true);
                }
            }

            // Fills the bundle pattern with the current local time in the basic ISO form without
            // milliseconds and with no separators inside the date or the time.
            private String genFileName() {
                DateTime now = new DateTime();
                DateTimeFormatter dtf = ISODateTimeFormat.basicDateTimeNoMillis();
                return String.format(NbBundle.getMessage(AnalysisTopComponent.class, "AnalysisTopComponent.export.filename"), now.toString(dtf));
            }
        };

        sw.execute();
    }//GEN-LAST:event_bExportActionPerformed

    private void bShowSimpleHistoricalCorrelationActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bShowSimpleHistoricalCorrelationActionPerformed
        // Seeds the correlation panel with the current query and one field-to-value pair for each
        // result column except func.count. Values come from model row 0 of the result model,
        // looked up by column name, not from the row shown first in the table.
        String query = tfSearch.getText();
        Map<String, String> fieldsValues = new LinkedHashMap<>();

        for (int i = 0; i < tResults.getColumnCount(); i++) {
            if (!tResults.getColumnName(i).equals("func.count")) {
                fieldsValues.put(tResults.getColumnName(i), (String) resultTableModel.getValueAt(0, resultTableModel.getColumnIndexByColumnName(tResults.getColumnName(i))));
            }
        }

        final SimpleHistoricalCorrelationPanel scp = new SimpleHistoricalCorrelationPanel(query, fieldsValues);

        JButton save = new JButton("Save Script");
        // A non-modal dialog with Save and Cancel. Save requires a valid, non-empty script. It
        // creates a scheduled JavaScript script and then a task with the panel's cron under the
        // same name, so the script exists before the task refers to it.
        DialogDescriptor des = new DialogDescriptor(scp,
                NbBundle.getMessage(AlertEventDetailsTopComponent.class, "SimpleCorrelatorPanel.title"),
                false,
                new Object[]{save, DialogDescriptor.CANCEL_OPTION},
                save,
                DialogDescriptor.DEFAULT_ALIGN,
                HelpCtx.DEFAULT_HELP,
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                if (e.getSource().equals(save)) {
                    if (scp.isScriptValid() && !scp.getScriptText().isEmpty()) {
                        boolean success = false;
                        try {
                            apiService.createScriptWithText(scp.getScriptName(), scp.getScriptText(), "javascript", "Script created with SimpleHistoricalCorrelator", ScriptType.SCHEDULED);
                            apiService.addTask(scp.getScriptName(), scp.getScriptCron(), false);
                            String scriptType = NbBundle.getMessage(AlertEventDetailsTopComponent.class, "scrypt.type." + String.valueOf(ScriptType.SCHEDULED));
                            String savedText = NbBundle.getMessage(AlertEventDetailsTopComponent.class, "AlertEventsTopComponent.simpleCorrelator.scriptSaved");
                            JOptionPane.showMessageDialog(scp, String.format(savedText, scp.getScriptName(), scriptType));
                            success = true;
                        } catch (ApiServiceException_Exception ex) {
                            // On failure, the service's fault data is logged and its first entry
                            // is shown as a warning. The dialog stays open for another attempt.
                            LOGGER.log(Level.INFO, "{0}", ex.getFaultInfo().getData());
                            JOptionPane.showMessageDialog(scp, ex.getFaultInfo().getData().get(0), "Save failed", JOptionPane.WARNING_MESSAGE);
                        }

                        if (success) {
                            dialog.setVisible(false);
                            dialog.dispose();
                        }

                    } else {
                        JOptionPane.showMessageDialog(scp, NbBundle.getMessage(AlertEventDetailsTopComponent.class, "AlertEventsTopComponent.simpleCorrelator.scriptNotValid"));
                    }

                }
            }
        });

        // The created dialog is stored in the field before it is shown, so that the Save listener
        // can close it.
        this.dialog = DialogDisplayer.getDefault().createDialog(des);
        dialog.setVisible(true);

    }//GEN-LAST:event_bShowSimpleHistoricalCorrelationActionPerformed

    @Override
    public void componentOpened() {
        // Opening the window only arms the auto-refresh timer; it does not run a search.
        startAutoRefreshTimer();
    }

    @Override
    public void componentClosed() {
        // Closing stops the timer, drops the in-memory rows, the filter text and the aggregation,
        // and shuts down any running executor. The query text and the options are kept.
        stopAutoRefreshTimer();
        memDB.dispose();
        tfFilter.setText("");
        resultTableModel.resetData();
        if (searchExecutor != null) {
            searchExecutor.shutdown();
        }
    }

    /**
     * Builds category.field names from the service's mappings, keeping only the categories who,
     * what, where, when and extra, in any letter case. For example, category "who" with field
     * "user" gives "who.user". A service failure returns an empty set.
     */
    private Set<String> getMappings() {
        Set<String> items = new HashSet<>();
        try {
            Map<String, List<String>> mappings = apiService.getMappings();

            for (String cat : mappings.keySet()) {
                if (!cat.equalsIgnoreCase("who")
                        && !cat.equalsIgnoreCase("what")
                        && !cat.equalsIgnoreCase("where")
                        && !cat.equalsIgnoreCase("when")
                        && !cat.equalsIgnoreCase("extra")) {
                    continue;
                }

                for (String field : mappings.get(cat)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(cat);
                    sb.append(".");
                    sb.append(field);
                    items.add(sb.toString());
                }
            }
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        return items;
    }

    /**
     * Stores a format version and the current query text.
     */
    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");
        p.setProperty("search_string", tfSearch.getText());
    }

    /**
     * Restores only the query text, and does not start a search.
     */
    void readProperties(Properties p) {
        String version = p.getProperty("version");
        try {
            tfSearch.setText(p.getProperty("search_string"));
        } catch (NumberFormatException ex) {
            LOGGER.warning(String.format("Error converting to number: %s", ex.getMessage()));
        }
    }

    public void doSearch(String query) {
        tfSearch.setText(query);
        startSearch();
    }

    /**
     * Switches off both the relative modes, "now" and "last N hours", before setting the bounds,
     * so the given start and finish in epoch milliseconds act as a fixed window. The two-argument
     * doSearch then starts the search.
     */
    public void doSearch(String query, long start, long finish) {
        this.displayOptions.setNow(false);
        this.displayOptions.setLastNHours(false);
        this.displayOptions.setTimeStart(start);
        this.displayOptions.setTimeFinish(finish);
        doSearch(query);
    }

    public DisplayOptions getDisplayOptions() {
        return displayOptions;
    }

    /**
     * Does nothing before the first search. With errors, it shows the error icon and a tooltip
     * listing them. Without errors, it clears both and paints the search button black. The label
     * always shows the total duration and total hits.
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

                // Removes the trailing ", " after the last error; for example, errors ["a", "b"]
                // build "a, b, ", which becomes "a, b".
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

            lSearchStatus.setText(NbBundle.getMessage(AlertEventsTopComponent.class,
                    "AlertEventsTopComponent.lSearchStatus.text.label",
                    new Object[]{totalDuration,
                        searchExecutor.getSearchContext().getSearchResults().getTotalHits()}));
        }
    }

    private void updateSearchTime() {
        // Shows the window actually searched, printed with isoTimeFormat, after adjustTime has
        // resolved it.
        lQueryTime.setText(NbBundle.getMessage(AnalysisTopComponent.class,
                "AlertEventsTopComponent.lQueryTime.text.label",
                new Object[]{isoTimeFormat.print(displayOptions.getTimeStart()),
                    isoTimeFormat.print(displayOptions.getTimeFinish())}));
    }

    /**
     * The new calls take effect at the next startSearch, where the executor is built from this
     * field.
     */
    public void setSearchCalls(SearchCalls searchCalls) {
        this.searchCalls = searchCalls;
    }

    /**
     * Copies another options object field by field into this window's options. Both relative modes
     * are forced off, so the copied start and finish are kept as fixed bounds.
     */
    public void updateDisplayOptions(DisplayOptions displayOptions) {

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
     * Resets everything the previous search produced before a new one starts. The chart's mouse
     * listener is detached before the chart is dropped, and the old executor is shut down before
     * its replacement is created.
     */
    public void startSearch() {
        if (countChart != null) {
            countChart.getChartPanel().removeChartMouseListener(chartMouseListener);
            countChart = null;
        }

        cpChart.setCollapsed(true);
        pmColumns.removeAll();
        memDB.dispose();
        fieldsTableModel.resetData();
        resultTableModel.resetData();

        if (searchExecutor != null) {
            searchExecutor.shutdown();
        }
        lQueryTime.setText(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lQueryTime.text.CalculatingTimestamps"));
        lSearchStatus.setText(NbBundle.getMessage(AlertEventsTopComponent.class, "AlertEventsTopComponent.lQueryTime.text.PreparingSearch"));
        // Recomputes start and finish from the current options, so that the log line, the executor
        // and the query-time label all see the same window.
        displayOptions.adjustTime();

        try {
            LOGGER.info(String.format("START SEARCH: s: %s f: %s", new DateTime(displayOptions.getTimeStart()), new DateTime(displayOptions.getTimeFinish())));

            lLoading.setBusy(true);
            // This window is passed as the listener, so every progress event returns through
            // propertyChange.
            searchExecutor = new SearchExecutor(searchCalls, tfSearch.getText(),
                    displayOptions.getTimeStart(),
                    displayOptions.getTimeFinish(),
                    displayOptions.getIndexSplit(),
                    displayOptions.getPageSize(),
                    false, this);

            searchExecutor.startSearch();
            updateSearchTime();

            // The tab title is the shortened query, or the executor's default query when the field
            // is empty.
            setDisplayName(TopComponentTitleShortener.shortenTitle(searchExecutor.ifQueryIsEmptySetToDefault(tfSearch.getText())));
            startAutoRefreshTimer();
            // Recorded only after the executor starts, so a failed start keeps the button red. The
            // undo snapshot below is taken in either case.
            previousQuery = tfSearch.getText();
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        updateUndoQuery();
    }

    /**
     * Service failures are printed and the UI is left as it is.
     */
    private void fetch(DateRange dr) {
        try {
            searchExecutor.fetch(dr);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * The first call builds the chart with a stacked bar renderer and removes its legend. Later
     * calls update the same chart's dataset in place, and both paths return the same chart panel.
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
     * Adds one bar for each date range whose count has come back. Ranges with a null total, not
     * counted yet, are left out. A total of -1 is drawn at the executor's average count, so a
     * skipped range still shows a bar. All bars share the single series key "".
     */
    private TimeTableXYDataset createDataset() {
        TimeTableXYDataset dataset = new TimeTableXYDataset();
        dataset.setDomainIsPointsInTime(true);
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

        return dataset;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bDisplayOptions;
    private JButton bExport;
    private JButton bQueryBookmarks;
    private JButton bSearch;
    private JButton bShowSimpleHistoricalCorrelation;
    private JToggleButton btQueryBookmarked;
    /**
     * Holds pChart. Each search collapses it, and it expands when a multi-interval chart is built.
     */
    private JXCollapsiblePane cpChart;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    /**
     * Busy from startSearch until all tasks finish or any task fails.
     */
    private JXBusyLabel lLoading;
    private JLabel lQueryTime;
    private JLabel lSearchStatus;
    private JPanel pChart;
    /**
     * Emptied on each new search and each bar click, then refilled by initColumnPopupMenu.
     */
    private JPopupMenu pmColumns;
    /**
     * Filled once in the constructor from the registered SQL function actions.
     */
    private JPopupMenu pmSQLFunctions;
    private JSplitPane spWrapper;
    /**
     * Backed by the lookup's fields model and the sorter field, replacing the empty designer
     * model.
     */
    private JTable tFields;
    private JTable tResults;
    /**
     * Every edit is passed straight to memDB.filter.
     */
    private JTextField tfFilter;
    /**
     * Typing here recolours the search button, snapshots undo text on delimiters and clears the
     * bookmark star. Enter starts a search.
     */
    private JTextField tfSearch;
    // End of variables declaration//GEN-END:variables
}
