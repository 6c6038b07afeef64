/*
 * Drives the raw-log search window, its details view, parsing simulator, resend dialog, bookmarks,
 * overview widget and export panel through their own Swing components on the event thread. It
 * checks what they show against results that the Events helper reads from the same StubServer.
 * Each test gets a fresh server from setUp, which tearDown stops, so no test sees data written by
 * another. Private component fields are read by name through field and fieldOf, so renaming such a
 * field breaks these tests. Searches finish after the triggering call returns, so results are
 * awaited with waitForOnEdt or searchAndWait rather than read at once.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static rs.co.jalnerex.aspen.gui.rawlogs.RawLogsTestSupport.HOUR;
import static rs.co.jalnerex.aspen.gui.rawlogs.RawLogsTestSupport.components;
import static rs.co.jalnerex.aspen.gui.rawlogs.RawLogsTestSupport.events;
import static rs.co.jalnerex.aspen.gui.rawlogs.RawLogsTestSupport.ids;
import static rs.co.jalnerex.aspen.gui.rawlogs.RawLogsTestSupport.open;
import static rs.co.jalnerex.aspen.gui.rawlogs.RawLogsTestSupport.rows;
import static rs.co.jalnerex.aspen.gui.rawlogs.RawLogsTestSupport.search;
import static rs.co.jalnerex.aspen.gui.rawlogs.RawLogsTestSupport.searchAndWait;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.chooseFile;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.midnight;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.waitForOnEdt;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.table.TableModel;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jdesktop.swingx.JXTaskPane;
import org.jfree.chart.plot.XYPlot;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.util.NbBundle;
import org.openide.util.lookup.Lookups;
import org.openide.windows.TopComponent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.api.service.RawLogSimWrapper;
import rs.co.jalnerex.aspen.api.service.SavedQueryData;
import rs.co.jalnerex.aspen.api.service.SavedQueryDataType;
import rs.co.jalnerex.aspen.api.service.TermTimeHistogram;
import rs.co.jalnerex.aspen.gui.module.alertevents.QuerySetNamePanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.SavedQueryDataDialog;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchExecutor;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.WidgetButtonsPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.WidgetSettingsPanel;
import rs.co.jalnerex.aspen.gui.rawlogs.widget.ByFieldPanel;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.GlobalContext;
import rs.co.jalnerex.aspen.stub.Events;
import rs.co.jalnerex.aspen.stub.Events.Kind;
import rs.co.jalnerex.aspen.stub.StubServer;
import rs.co.jalnerex.chart.FrontCountBarChart;

/**
 * The jobs of the raw logs windows, run through their own classes against the stand-in.
 */
public class RawLogsWindowTest {

    /**
     * Started anew for each test; the first test also stops it midway so that a later count call
     * fails.
     */
    private StubServer stub;
    /**
     * Built from the same server as the windows, so expected ids, counts and histograms come from
     * the data the windows query rather than from hardcoded values.
     */
    private Events events;

    @Before
    public void setUp() throws Exception {
        stub = RawLogsTestSupport.start();
        events = events(stub);
    }

    @After
    public void tearDown() throws Exception {
        RawLogsTestSupport.stop(stub);
    }

    @Test
    public void searchShowsTheMatchingRawLogsWithTheCountChartAscPagesAndAutoRefresh() throws Exception {
        RawLogsTopComponent tc = open();
        long m = midnight();
        String query = "metaData.app:sshd";
        // The range starts early enough for its older daily index to hold two pages of 10 at any
        // hour, so that the pages below stay in that index; one date range a daily index.
        List<?> olderDay = events.search(Kind.RAW, query, m - 24 * HOUR, m, 0, 20, false);
        // Taking the earlier of six hours before midnight and the 20th oldest log of the previous
        // day guarantees at least 20 matches before midnight. For example, if that log is at m -
        // 9h the range starts there; if it is at m - 3h it starts at m - 6h.
        long start = Math.min(m - 6 * HOUR, ((RawLog) olderDay.get(19)).getTimestamp());
        // With a 24-hour split, the range from start to m + 6h crosses midnight once, so the
        // search covers two date ranges. The chart below is asserted to hold two bars whose sum is
        // the total.
        tc.getDisplayOptions().setIndexSplit(24 * HOUR);
        search(tc, query, start, m + 6 * HOUR);

        long total = events.count(Kind.RAW, query, start, m + 6 * HOUR);
        // The default order is ascending (the false flag), so the shown rows equal the first 100
        // matches in ascending order.
        assertEquals(ids(events.search(Kind.RAW, query, start, m + 6 * HOUR, 0, 100, false)), ids(rows(tc)));
        assertTrue(((JLabel) field(tc, "lSearchStatus")).getText().startsWith("Found " + total + " raw logs"));
        XYPlot plot = ((FrontCountBarChart) field(tc, "countChart")).getChartPanel().getChart().getXYPlot();
        assertEquals(2, plot.getDataset().getItemCount(0));
        assertEquals(total, plot.getDataset().getYValue(0, 0) + plot.getDataset().getYValue(0, 1), 0);

        // Toggling tbDesc reruns the search in descending order, which the true flag reproduces.
        searchAndWait(tc, ((JToggleButton) field(tc, "tbDesc"))::doClick);
        assertEquals(ids(events.search(Kind.RAW, query, start, m + 6 * HOUR, 0, 100, true)), ids(rows(tc)));

        // After the page size drops to 10, the expected page is taken from the date range the
        // executor selected, not the whole span, at offset 0.
        searchAndWait(tc, () -> tc.getDisplayOptions().setPageSize(10));
        DateRange range = ((SearchExecutor) field(tc, "searchExecutor")).getSelectedDateRange();
        assertEquals(ids(events.search(Kind.RAW, query, range.getStartTimeStamp(), range.getFinishTimeStamp(), 0, 10, true)), ids(rows(tc)));
        edt(((JButton) field(tc, "bPageDown"))::doClick);
        // Page down moves to offset 10 within the same range. rowsOf and pageOf wrap checked
        // exceptions so they can sit inside the wait condition.
        waitForOnEdt(() -> ids(rowsOf(tc)).equals(pageOf(query, range, 10)));

        searchAndWait(tc, () -> tc.getDisplayOptions().setAutoRefresh(1));
        Timer timer = field(tc, "autoRefreshTimer");
        assertTrue(timer.isRunning());
        // An auto-refresh value of 1 gives a 60_000 ms delay, so the setting counts minutes.
        assertEquals(60_000, timer.getDelay());
        SearchExecutor before = field(tc, "searchExecutor");
        // Calling the timer's listener directly runs one refresh without waiting a minute. The
        // refresh installs a new SearchExecutor, which is checked by identity below.
        searchAndWait(tc, () -> timer.getActionListeners()[0].actionPerformed(null));
        assertTrue(before != (SearchExecutor) field(tc, "searchExecutor"));

        // a count call that fails (the stand-in stopped) ends the counting with its error told
        stub.stop();
        SearchExecutor executor = field(tc, "searchExecutor");
        JButton bTop = field(tc, "bTop");
        // bTop is disabled first so that the wait below can tell when counting has ended and the
        // window has enabled it again. Both steps run in one event-thread task so they happen in
        // that order.
        edt(() -> {
            bTop.setEnabled(false);
            executor.initPageWithDateRanges();
            executor.count();
        });
        waitForOnEdt(bTop::isEnabled);
        // The failure's exception class name ends up in the status label's tooltip.
        assertTrue(((JLabel) field(tc, "lSearchStatus")).getToolTipText().contains("ExecutionException"));
    }

    /**
     * Wraps a stored log with a time window of one hour either side of its timestamp. The query is
     * set separately because the constructor does not take it.
     */
    private RawLogSimWrapper wrapper(String id, String query, String tag) {
        RawLog log = (RawLog) events.get(Kind.RAW, id);
        RawLogSimWrapper rlsw = new RawLogSimWrapper(log, log.getTimestamp() - HOUR, log.getTimestamp() + HOUR, tag, false, 3, false);
        rlsw.setQuery(query);
        return rlsw;
    }

    /**
     * Waits until the first table row holds the log's id instead of assuming the model is filled
     * when setRawLogSimWrapper returns.
     */
    private static RawLogDetailsTopComponent details(RawLogSimWrapper rlsw) throws Exception {
        RawLogDetailsTopComponent details = onEdt(RawLogDetailsTopComponent::new);
        details.setRawLogSimWrapper(rlsw);
        RawLogDetailsTableModel model = field(details, "tableModel");
        waitForOnEdt(() -> model.getRowCount() > 0 && ((RawLogDetailsTableModel.Item) model.getValueAt(0, 0)).getValue().equals(rlsw.getRawLog().getId()));
        return details;
    }

    /**
     * Selects one cell and runs the table's own Ctrl+C action, then reads the system clipboard
     * once the event-thread task has finished.
     */
    private static String copy(JTable table, int row, int column) throws Exception {
        edt(() -> {
            table.changeSelection(row, column, false, false);
            table.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK, false)).actionPerformed(null);
        });
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    /**
     * Presses the first button on the cell with the modifier keys held down.
     */
    private static void press(JTable table, int row, int column, int modifiers) throws Exception {
        edt(() -> {
            // Aims two pixels inside the cell's top-left corner so the press lands on that cell
            // and not on a grid line.
            java.awt.Rectangle cell = table.getCellRect(row, column, false);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, modifiers | InputEvent.BUTTON1_DOWN_MASK,
                    cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
        });
    }

    @Test
    public void detailsShowTheRawLogAndItsMetadataCopyACellAndModifiedClicksBuildTheQuery() throws Exception {
        RawLogsTopComponent tc = open();
        JTextField tfSearch = field(tc, "tfSearch");
        // The search text is set first because the modified clicks below append their terms to it.
        edt(() -> tfSearch.setText("metaData.app:sshd"));
        RawLogDetailsTopComponent details = details(wrapper("se-0001", "metaData.app:sshd", tc.getTag()));
        JTable table = field(details, "tMetaData");
        TableModel model = table.getModel();
        List<String> keys = new ArrayList<>();
        for (int row = 0; row < model.getRowCount(); row++) {
            RawLogDetailsTableModel.Item item = (RawLogDetailsTableModel.Item) model.getValueAt(row, 0);
            // Entry rows become key=value; heading rows have no key and contribute their category,
            // such as MetaData.
            keys.add(item.getKey() != null ? item.getKey() + "=" + item.getValue() : item.getCategory());
        }
        RawLog log = (RawLog) events.get(Kind.RAW, "se-0001");
        // Plain log fields come first, then the MetaData heading, then its entries.
        assertEquals(List.of("id=se-0001", "source=ws-114", "text=" + log.getText(), "timestamp=" + log.getTimestamp(), "MetaData", "app=sshd", "host=ws-114"), keys);

        // Copying a value cell (row 1, the source) yields the value in quotes.
        assertEquals("\"ws-114\"", copy(table, 1, 1));
        // Copying the key cell of a metadata entry yields a whole field query with the value
        // quoted.
        assertEquals("metaData.app:\"sshd\"", copy(table, 5, 0));

        // The click handlers read the global context, so it must hold the details lookup before
        // the presses.
        GlobalContext.CURRENT.set(details.getLookup());
        // Ctrl-click on the host key row appends an AND term for that field and value.
        press(table, 6, 0, InputEvent.CTRL_DOWN_MASK);
        waitForOnEdt(() -> tfSearch.getText().equals("metaData.app:sshd AND metaData.host:\"ws-114\""));
        // Shift-click on the source value cell appends an AND NOT term for the bare quoted value.
        press(table, 1, 1, InputEvent.SHIFT_DOWN_MASK);
        waitForOnEdt(() -> tfSearch.getText().equals("metaData.app:sshd AND metaData.host:\"ws-114\" AND NOT \"ws-114\""));
    }

    private static SimulatorResultsPanel simulate(RawLogDetailsTopComponent details) throws Exception {
        // The dialog count is taken before the click so that the new simulator dialog can be
        // picked out by that index.
        int shown = Dialogs.DIALOGS.size();
        edt(((JButton) field(details, "bSimulateParsing"))::doClick);
        waitForOnEdt(() -> Dialogs.DIALOGS.size() > shown);
        return (SimulatorResultsPanel) Dialogs.DIALOGS.get(shown).getMessage();
    }

    /**
     * Reads one column of any panel that keeps its rows in a private field named tableModel.
     */
    private static List<Object> column(JPanel panel, int column) throws Exception {
        TableModel model = field(panel, "tableModel");
        List<Object> values = new ArrayList<>();
        for (int row = 0; row < model.getRowCount(); row++) {
            values.add(model.getValueAt(row, column));
        }
        return values;
    }

    @Test
    public void simulatingParsingShowsTheMatchedRuleItsGroupsMetaRulesAndAssignmentsAndSaysWhenNoRuleMatches() throws Exception {
        RawLogDetailsTopComponent details = details(wrapper("se-0001", "", "tag"));
        SimulatorResultsPanel results = simulate(details);
        // One task pane per rule the log reached, titled with the message and the rule id, in the
        // order tried.
        assertEquals(List.of("sshd message | r-sshd-program", "Accepted password | r-sshd-accepted"),
                components(results, JXTaskPane.class).stream().map(JXTaskPane::getTitle).collect(Collectors.toList()));
        // Index 1 is the pane for the rule that accepted the log.
        SimulationResultPanel accepted = components(results, SimulationResultPanel.class).get(1);
        assertEquals("Linux -> sshd authentication -> Accepted password", ((JLabel) field(accepted, "lRulePath")).getText());
        assertTrue(((javax.swing.JCheckBox) field(components(accepted, MatchingPanel.class).get(0), "cbMatched")).isSelected());
        // Column 1 holds the captured regex group values in group order.
        assertEquals(List.of("alice", "10.0.3.145", "49471"), column(components(accepted, RegexpMatchedGroupsPanel.class).get(0), 1));
        MetaRulesPanel metaRules = components(accepted, MetaRulesPanel.class).get(0);
        assertEquals(List.of(true), column(metaRules, 0));
        assertEquals(List.of("who.user != 'root'"), column(metaRules, 1));
        List<Object> assignments = column(components(accepted, AssignmentsPanel.class).get(0), 1);
        // Values such as alice appear wrapped by bold(), while sshd and 9503 appear as plain text.
        // Membership is checked, not order.
        assertTrue(assignments.toString(), assignments.containsAll(List.of(bold("alice"), bold("login"), bold("success"), "sshd", "9503")));

        // The first audit log in the whole time span; no rule is expected to match it.
        String audit = ids(events.search(Kind.RAW, "metaData.app:audit", 0, Long.MAX_VALUE, 0, 1, false)).get(0);
        details.setRawLogSimWrapper(wrapper(audit, "", "tag"));
        RawLogDetailsTableModel model = field(details, "tableModel");
        waitForOnEdt(() -> ((RawLogDetailsTableModel.Item) model.getValueAt(0, 0)).getValue().equals(audit));
        results = simulate(details);
        // Three rules are tried for it, and none of their Matched boxes is ticked.
        assertEquals(3, components(results, JXTaskPane.class).size());
        for (MatchingPanel matching : components(results, MatchingPanel.class)) {
            assertFalse(((javax.swing.JCheckBox) field(matching, "cbMatched")).isSelected());
        }
    }

    /**
     * Reproduces the markup the assignments table uses for emphasised values.
     */
    private static String bold(String text) {
        return "<html><strong><i>" + text + "</i></strong></html>";
    }

    @Test
    public void resendingAnEditedRawLogStoresItAndASearchFindsTheCopy() throws Exception {
        RawLog original = (RawLog) events.get(Kind.RAW, "se-0003");
        ResendEventDialog dialog = onEdt(() -> new ResendEventDialog(original));
        JTable table = field(dialog, "tMetadata");
        edt(() -> {
            TableModel model = table.getModel();
            // Row 1, column 1 is the host value in the metadata table.
            model.setValueAt("resent-host", 1, 1);
            ((JButton) fieldOf(dialog, "bAddEntry")).doClick();
            // The added entry is the last row, so its key and value are written at getRowCount() -
            // 1.
            model.setValueAt("ticket", model.getRowCount() - 1, 0);
            model.setValueAt("T42", model.getRowCount() - 1, 1);
            ((JButton) fieldOf(dialog, "bResend")).doClick();
        });
        // The success message starts with the number of logs sent, one here.
        assertTrue(((JLabel) field(dialog, "lSuccessMessage")).getText().startsWith("1 "));
        // The new log's id is read from tfId and must be the only search hit below.
        String id = ((JTextField) field(dialog, "tfId")).getText();
        edt(dialog::dispose);

        RawLogsTopComponent tc = open();
        // Only the resent log carries both edited values.
        search(tc, "metaData.host:\"resent-host\" AND metaData.ticket:T42");
        List<RawLog> rows = rows(tc);
        assertEquals(List.of(id), ids(rows));
        assertEquals(original.getText(), rows.get(0).getText());
        // Besides the edited and added entries, the stored copy gains an origin=synthetic entry.
        assertEquals(List.of("app=sshd", "host=resent-host", "origin=synthetic", "ticket=T42"),
                rows.get(0).getMetaData().getEntry().stream().map(e -> e.getKey() + "=" + e.getValue()).sorted().collect(Collectors.toList()));
        // The log object given to the dialog still holds its own host value after the resend.
        assertEquals("ws-207", original.getMetaData().getEntry().get(1).getValue());
    }

    @Test
    public void bookmarksAreSavedListedPickedAndDeleted() throws Exception {
        RawLogsTopComponent tc = open();
        search(tc, "metaData.app:sudo");
        // Dialogs.fill types the bookmark name into the naming panel that the star opens. The
        // lambda cannot throw checked exceptions, so reflection errors are rethrown unchecked.
        Dialogs.fill = panel -> {
            try {
                ((JTextField) field(panel, "tfName")).setText("sudo");
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        };
        JToggleButton star = field(tc, "btQueryBookmarked");
        // Starring an unsaved query asks for a name and stores the bookmark.
        edt(star::doClick);
        List<SavedQueryData> saved = events.savedQueries(SavedQueryDataType.RAW_LOGS_QUERY);
        assertEquals(List.of("sudo: metaData.app:sudo"), saved.stream().map(q -> q.getName() + ": " + q.getQuery()).collect(Collectors.toList()));
        assertTrue(Dialogs.MESSAGES.get(Dialogs.MESSAGES.size() - 1) instanceof QuerySetNamePanel);

        JTextField tfSearch = field(tc, "tfSearch");
        edt(() -> tfSearch.setText("other"));
        edt(star::doClick);
        // Picking the bookmark restores its query, selects the star and reruns the search.
        pickTheOnlyBookmark(tc);
        assertEquals("metaData.app:sudo", tfSearch.getText());
        assertTrue(star.isSelected());
        assertEquals(ids(events.search(Kind.RAW, "metaData.app:sudo", tc.getDisplayOptions().getTimeStart(), tc.getDisplayOptions().getTimeFinish(), 0, 100, false)), ids(rows(tc)));

        // Clicking the selected star deletes the bookmark.
        edt(star::doClick);
        assertEquals(List.of(), events.savedQueries(SavedQueryDataType.RAW_LOGS_QUERY));

        // A typed key clears the star. The star on an empty query, or a save and unstar of
        // another query, leaves the picked bookmark.
        edt(() -> tfSearch.setText("metaData.app:cron"));
        edt(star::doClick);
        pickTheOnlyBookmark(tc);
        edt(() -> {
            star.setSelected(false);
            tfSearch.setText("");
            star.doClick();
            star.setSelected(false);
            tfSearch.setText("other");
            star.doClick();
            star.doClick();
        });
        // Only the cron and other queries remain saved; starring the empty query stored nothing.
        assertEquals(List.of("metaData.app:cron", "other"), events.savedQueries(SavedQueryDataType.RAW_LOGS_QUERY).stream()
                .map(SavedQueryData::getQuery).sorted().collect(Collectors.toList()));
    }

    /**
     * Opens the bookmarks dialog, finds it among the visible windows, and checks that it lists
     * exactly one entry. The selection runs inside searchAndWait because picking starts a search.
     */
    private void pickTheOnlyBookmark(RawLogsTopComponent tc) throws Exception {
        edt(((JButton) field(tc, "bQueryBookmarks"))::doClick);
        SavedQueryDataDialog dialog = onEdt(() -> (SavedQueryDataDialog) Stream.of(Window.getWindows())
                .filter(w -> w instanceof SavedQueryDataDialog && w.isVisible()).findFirst().get());
        JList<?> list = field(dialog, "lQueryBookmarks");
        assertEquals(1, list.getModel().getSize());
        searchAndWait(tc, () -> {
            list.setSelectedIndex(0);
            // The focus manager drops a deactivation of a window that was not yet active.
            for (WindowListener l : dialog.getWindowListeners()) {
                l.windowDeactivated(new WindowEvent(dialog, WindowEvent.WINDOW_DEACTIVATED));
            }
        });
        edt(dialog::dispose);
    }

    private Map<String, Long> totals(String query, String field, long start, long finish, int n, boolean bottom) throws Exception {
        Map<String, Long> totals = new LinkedHashMap<>();
        // Sums each term's 5m buckets into one count. For example, buckets of 3, 0 and 2 give 5.
        // The n argument limits how many terms come back, and bottom asks for the least frequent
        // terms.
        for (TermTimeHistogram tth : events.histogram(Kind.RAW, query, field, start, finish, n, "5m", bottom)) {
            totals.put(tth.getTerm(), tth.getHistogram().stream().mapToLong(i -> i.getCount()).sum());
        }
        return totals;
    }

    @Test
    public void theOverviewListsTheTopOrBottomValuesFiltersThemOutExportsThemAndAValueOpensItsSearch() throws Exception {
        RawLogsTopComponent tc = open();
        OverviewPanel overview = field(tc, "overviewPanel");
        WidgetSettingsPanel settings = field(overview, "widgetSettingsPanel");
        WidgetButtonsPanel buttons = field(overview, "widgetButtonsPanel");
        ByFieldPanel widget = overview.getByFieldPanel();
        search(tc, "*");
        DisplayOptions options = tc.getDisplayOptions();
        // The widget's defaults are the source field and the top five values.
        Map<String, Long> top = totals("*", "source", options.getTimeStart(), options.getTimeFinish(), 5, false);
        waitForOnEdt(() -> widget.getCountedRawLogsListByField().equals(top));

        edt(() -> {
            // Changing the field and sort has no effect until Update is clicked.
            settings.getCbFields().setSelectedItem("metaData.app");
            settings.getCbSort().setSelectedItem("Bottom");
            settings.getbUpdate().doClick();
        });
        Map<String, Long> bottom = totals("*", "metaData.app", options.getTimeStart(), options.getTimeFinish(), 5, true);
        waitForOnEdt(() -> widget.getCountedRawLogsListByField().equals(bottom));

        List<String> shown = new ArrayList<>(widget.getRawLogValues());
        JTextField tfSearch = field(tc, "tfSearch");
        edt(buttons.getbFilterOut()::doClick);
        // Filtering out appends AND NOT field:(...), with every shown value quoted and joined by a
        // comma and a space.
        assertEquals("* AND NOT metaData.app:(" + shown.stream().map(v -> "\"" + v + "\"").collect(Collectors.joining(", ")) + ")", tfSearch.getText());

        Path folder = Files.createTempDirectory("overview");
        // chooseFile answers the export file chooser with the folder on its own thread; join waits
        // until it has done so.
        Thread chooser = chooseFile(folder.toFile());
        edt(buttons.getbExportCSV()::doClick);
        chooser.join();
        // At this point the CSV is the only file in the folder.
        List<String> lines = Files.readAllLines(folder.toFile().listFiles()[0].toPath());
        // A header line of field;Count, then one line per value in the widget's order.
        List<String> expected = new ArrayList<>(List.of("metaData.app;Count"));
        widget.getCountedRawLogsListByField().forEach((k, v) -> expected.add(k + ";" + v));
        assertEquals(expected, lines);
        chooser = chooseFile(folder.toFile());
        edt(buttons.getbExportExcel()::doClick);
        chooser.join();
        // The folder now also holds the CSV, so the workbook is found by its extension.
        File xlsx = Stream.of(folder.toFile().listFiles()).filter(f -> f.getName().endsWith(".xlsx")).findFirst().get();
        try (XSSFWorkbook workbook = new XSSFWorkbook(xlsx)) {
            List<String> rows = new ArrayList<>();
            for (Row row : workbook.getSheetAt(0)) {
                rows.add(row.getCell(0).getStringCellValue() + ";" + row.getCell(1).getStringCellValue());
            }
            // The sheet's first two cells, read as strings, must match the CSV lines, header
            // included.
            assertEquals(lines, rows);
        }

        RawLogSimWrapper rlsw = new RawLogSimWrapper(rows(tc).get(0), options.getTimeStart(), options.getTimeFinish(), tc.getTag(), false, 3, false);
        rlsw.setQuery("*");
        // The value button opens its search from the wrapper in the global context, which supplies
        // the time range and query.
        GlobalContext.CURRENT.set(Lookups.singleton(rlsw));
        Set<TopComponent> before = new HashSet<>(TopComponent.getRegistry().getOpened());
        // The first value button; its tooltip is the value it stands for.
        JButton first = (JButton) ((JPanel) field(widget, "pButtonsLeft")).getComponent(0);
        edt(() -> first.dispatchEvent(new MouseEvent(first, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1)));
        waitForOnEdt(() -> TopComponent.getRegistry().getOpened().size() > before.size());
        // The new window is the one opened TopComponent that was not in the earlier set.
        RawLogsTopComponent opened = (RawLogsTopComponent) TopComponent.getRegistry().getOpened().stream().filter(t -> !before.contains(t)).findFirst().get();
        String query = "metaData.app:" + first.getToolTipText();
        // bTop becomes enabled once the new window's search has finished.
        waitForOnEdt(() -> ((JTextField) fieldOf(opened, "tfSearch")).getText().equals(query) && ((JButton) fieldOf(opened, "bTop")).isEnabled());
        assertEquals(ids(events.search(Kind.RAW, query, options.getTimeStart(), options.getTimeFinish(), 0, 100, false)), ids(rows(opened)));
    }

    /**
     * Rethrows reflection failures unchecked so field reads can be used inside lambdas.
     */
    private static <T> T fieldOf(Object owner, String name) {
        try {
            return field(owner, name);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static DisplayOptionsPanel export(String type, String query, long start, long finish, Path folder, List<DisplayOptionsPanel> panels) throws Exception {
        // A fresh panel with its own DisplayOptions, set to an absolute time range rather than the
        // last N hours. The export runs after this task returns, and its result is shown in
        // lExportStatus.
        DisplayOptionsPanel panel = onEdt(() -> new DisplayOptionsPanel(new DisplayOptions()));
        panels.add(panel);
        edt(() -> {
            panel.setQuery(query);
            panel.setLastNHoursSelected(false);
            panel.setTimeStart(start);
            panel.setTimeFinish(finish);
            panel.setIndexSplit(600);
            ((JTextField) fieldOf(panel, "tfExportPath")).setText(folder.toString());
            ((JComboBox<?>) fieldOf(panel, "cbExportType")).setSelectedItem(type);
            panel.export();
        });
        return panel;
    }

    private static List<String> matches(String text, String regex) {
        List<String> found = new ArrayList<>();
        // Collects group 1 of every match; for example, <id>a</id><id>b</id> with the XML pattern
        // gives [a, b].
        Matcher m = Pattern.compile(regex).matcher(text);
        while (m.find()) {
            found.add(m.group(1));
        }
        return found;
    }

    @Test
    public void exportWritesFilesWithExactlyTheMatchingRawLogsInEveryFormat() throws Exception {
        long m = midnight();
        String query = "metaData.app:kernel OR metaData.app:av";
        // Descending order and a limit of 1000, the order every export format is expected to keep.
        List<String> expected = ids(events.search(Kind.RAW, query, m - 6 * HOUR, m + 6 * HOUR, 0, 1000, true));
        String success = NbBundle.getMessage(DisplayOptionsPanel.class, "DisplayOptionsPanel.export.success.message");
        List<DisplayOptionsPanel> panels = new ArrayList<>();
        for (String type : DisplayOptionsPanel.EXPORT_TYPES) {
            Path folder = Files.createTempDirectory("export");
            DisplayOptionsPanel panel = export(type, query, m - 6 * HOUR, m + 6 * HOUR, folder, panels);
            JLabel status = field(panel, "lExportStatus");
            waitForOnEdt(() -> status.getText().equals(success) && folder.toFile().list().length == 2);
            List<String> exported = new ArrayList<>();
            // Files are sorted by name so the ids from both files join in the expected order.
            for (File file : Stream.of(folder.toFile().listFiles()).sorted().collect(Collectors.toList())) {
                byte[] content = Files.readAllBytes(file.toPath());
                switch (type) {
                    case "TXT":
                        // TXT lines hold log text rather than ids, which is why that type is
                        // checked differently below.
                        Files.readAllLines(file.toPath()).forEach(exported::add);
                        break;
                    case "JSON":
                        new ObjectMapper().readTree(content).forEach((JsonNode n) -> exported.add(n.path("id").asText()));
                        break;
                    case "XML":
                        exported.addAll(matches(new String(content, "UTF-8"), "<id>([^<]*)</id>"));
                        break;
                    case "PDF":
                        PdfReader reader = new PdfReader(content);
                        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                            // Ids are found in each page's text by their se- prefix.
                            exported.addAll(matches(new PdfTextExtractor(reader).getTextFromPage(page), "(se-\\d+)"));
                        }
                        break;
                    default:
                        // Any remaining type is read as an xlsx workbook, and every cell whose
                        // text starts with se- is taken as an id.
                        try (XSSFWorkbook workbook = new XSSFWorkbook(file)) {
                            for (Row row : workbook.getSheetAt(0)) {
                                for (Cell cell : row) {
                                    if (cell.getStringCellValue().startsWith("se-")) {
                                        exported.add(cell.getStringCellValue());
                                    }
                                }
                            }
                        }
                }
            }
            if (type.equals("TXT")) {
                // For TXT only the line count is compared, plus the first line ending with the
                // newest log's text.
                assertEquals(expected.size(), exported.size());
                assertTrue(exported.get(0).endsWith(((RawLog) events.get(Kind.RAW, expected.get(0))).getText()));
            } else {
                assertEquals(type, expected, exported);
            }
        }

        // Two runs with no hits share this folder: a query nothing matches, and a one-day range 30
        // days back. Both report zero hits and write no files.
        Path empty = Files.createTempDirectory("export");
        String none = NbBundle.getMessage(DisplayOptionsPanel.class, "DisplayOptionsPanel.export.error.zero_totalhits.message");
        JLabel nothingMatches = field(export("JSON", "metaData.app:nothing", m - 6 * HOUR, m + 6 * HOUR, empty, panels), "lExportStatus");
        waitForOnEdt(() -> nothingMatches.getText().equals(none));
        JLabel noRawLogs = field(export("JSON", "*", m - 30 * 24 * HOUR, m - 29 * 24 * HOUR, empty, panels), "lExportStatus");
        waitForOnEdt(() -> noRawLogs.getText().equals(none));
        assertEquals(0, empty.toFile().list().length);
    }

    /**
     * Rethrows unchecked so the shown rows can be read inside a wait condition.
     */
    private static List<RawLog> rowsOf(RawLogsTopComponent tc) {
        try {
            return rows(tc);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    private List<String> pageOf(String query, DateRange range, int offset) {
        try {
            // One descending page of 10 from the given offset, limited to the selected date range.
            return ids(events.search(Kind.RAW, query, range.getStartTimeStamp(), range.getFinishTimeStamp(), offset, 10, true));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
}
