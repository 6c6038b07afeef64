/*
 * Drives the alert events GUI through its real Swing panels and checks what they show, write to
 * disk or save against values computed separately through the Events helper over the same
 * StubServer data. Private components are reached with ConsoleTestSupport.field, and UI work runs
 * on the event dispatch thread through edt and onEdt. Searches, widget updates and exports finish
 * later, so results are polled with waitForOnEdt. File choosers are answered by threads from
 * chooseFile, and dialogs are collected in Dialogs.MESSAGES and Dialogs.DIALOGS. Each list's size
 * is read before an action so that only entries added by that action are checked.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.events;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.ids;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.openAlertEvents;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.opened;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.search;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.chooseFile;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.waitForOnEdt;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jdesktop.swingx.JXTaskPane;
import org.jfree.chart.ChartPanel;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.DialogDescriptor;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.api.service.TermTimeHistogram;
import rs.co.jalnerex.aspen.gui.module.alertevents.analysis.AlertFieldsTableModel;
import rs.co.jalnerex.aspen.gui.module.alertevents.analysis.AlertResultTableModel;
import rs.co.jalnerex.aspen.gui.module.alertevents.analysis.FieldsExtractor;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.FileType;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.ActionCheckBoxNodeData;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.SimpleCorrelatorPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.SimpleCorrelatorScriptEditorPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.SimpleCorrelatorTabelPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.SimpleCorrelatorTableModel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.ByFieldPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.ByPriorityPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.WidgetButtonsPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.WidgetSettingsPanel;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.GlobalContext;
import rs.co.jalnerex.aspen.stub.Events.Kind;
import rs.co.jalnerex.aspen.stub.Events;
import rs.co.jalnerex.aspen.stub.StubServer;
import rs.co.jalnerex.chart.ByPriorityChart;

/**
 * The jobs of the overview tab, the export of the display options, the analysis window and the
 * simple correlators, run through their own classes against the stand-in.
 */
public class OverviewExportAnalysisTest {

    /**
     * Milliseconds in one hour (60 * 60 * 1000), used to shift search windows, so 40 * HOUR spans
     * forty hours.
     */
    private static final long HOUR = 3_600_000L;
    /**
     * Started anew in setUp and stopped in tearDown, so each test gets its own server.
     */
    private StubServer stub;
    /**
     * Query helper bound to the current server; it yields the expected counts, histograms and
     * event ids that the panels are compared against.
     */
    private Events events;
    /**
     * The export panels of a test: an export's listeners live as long as its panel.
     */
    private final List<DisplayOptionsPanel> exportPanels = new ArrayList<>();

    /**
     * The server must be running before events(stub) binds the query helper to it.
     */
    @Before
    public void setUp() throws Exception {
        stub = AlertEventsTestSupport.start();
        events = events(stub);
    }

    /**
     * JUnit runs this even when a test fails, so the server is stopped after every test.
     */
    @After
    public void tearDown() throws Exception {
        AlertEventsTestSupport.stop(stub);
    }

    /**
     * Adds up each term's hourly ("1h") histogram buckets into a single count, keeping the terms
     * in the order the histogram returns them. For example, a term with buckets 3, 0 and 2 maps to
     * 5. n limits the number of terms, and bottom asks for the least frequent terms instead of the
     * most frequent.
     */
    private Map<String, Long> totals(String query, String field, long start, long finish, int n, boolean bottom) throws Exception {
        Map<String, Long> totals = new LinkedHashMap<>();
        for (TermTimeHistogram tth : events.histogram(Kind.ALERT, query, field, start, finish, n, "1h", bottom)) {
            totals.put(tth.getTerm(), tth.getHistogram().stream().mapToLong(i -> i.getCount()).sum());
        }
        return totals;
    }

    @Test
    public void theOverviewShowsThePriorityTotalsAZoomNarrowsTheSearchAndAPriorityOpensItsSearch() throws Exception {
        // The overview widgets fill only after a search, so the search for "*" comes before any
        // label is read.
        AlertEventsTopComponent tc = openAlertEvents();
        OverviewPanel overview = field(tc, "overviewPanel");
        JXTaskPane pane = field(overview, "tp1");
        edt(() -> pane.setCollapsed(false));
        search(tc, "*");
        DisplayOptions options = tc.getDisplayOptions();
        ByPriorityPanel priorities = (ByPriorityPanel) overview.getByPriorityPanel();
        // For priorities 1 to 5, label lP<p> must come to show the alert count for
        // "what.priority:<p>" over the search's own time window. The wait allows for the labels
        // being updated after the search returns.
        for (int p = 1; p <= 5; p++) {
            long total = events.count(Kind.ALERT, "what.priority:" + p, options.getTimeStart(), options.getTimeFinish());
            JLabel label = field(priorities, "lP" + p);
            waitForOnEdt(() -> label.getText().equals(String.valueOf(total)));
        }

        // The zoom is tried only after the global context points at this window's lookup and that
        // lookup exposes an AlertEventWrapper.
        GlobalContext.CURRENT.set(tc.getLookup());
        waitForOnEdt(() -> tc.getLookup().lookup(AlertEventWrapper.class) != null);
        ChartPanel chart = ((ByPriorityChart) field(priorities, "chart")).getChartPanel();
        // Zoom window of two hours starting one hour after the search start: a start of T gives [T
        // + 1h, T + 3h].
        long from = options.getTimeStart() + HOUR;
        long to = from + 2 * HOUR;
        edt(() -> {
            // A shift plus left-button press followed by a new domain range on the plot is
            // expected to rewrite the query to the original one AND a timestamp range, with both
            // ends printed in ISO date-time format.
            chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.SHIFT_DOWN_MASK | MouseEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
            chart.getChart().getXYPlot().getDomainAxis().setRange(from, to);
        });
        JTextField tfSearch = field(tc, "tfSearch");
        DateTimeFormatter iso = ISODateTimeFormat.dateTime();
        waitForOnEdt(() -> tfSearch.getText().equals("* AND timestamp:[" + iso.print(from) + " TO " + iso.print(to) + "]"));
        // Snapshot of the open windows, so opened(before) can find the window the priority button
        // creates.
        Set<TopComponent> before = new HashSet<>(TopComponent.getRegistry().getOpened());
        JButton p3 = field(priorities, "bP3");
        // Pressing the priority 3 button must open a new search window whose query is exactly
        // "what.priority:3".
        edt(() -> p3.dispatchEvent(new MouseEvent(p3, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1)));
        waitForOnEdt(() -> TopComponent.getRegistry().getOpened().size() > before.size());
        AlertEventsTopComponent p3Search = (AlertEventsTopComponent) opened(before);
        JTextField p3Query = field(p3Search, "tfSearch");
        waitForOnEdt(() -> p3Query.getText().equals("what.priority:3"));
    }

    @Test
    public void aFieldWidgetListsTheTopOrBottomValuesAndFiltersOutOrSkipsThemAndExportsThem() throws Exception {
        AlertEventsTopComponent tc = openAlertEvents();
        OverviewPanel overview = field(tc, "overviewPanel");
        WidgetSettingsPanel settings = field(overview, "widgetSettingsPanelTop");
        WidgetButtonsPanel buttons = field(overview, "widgetButtonsPanelTop");
        ByFieldPanel widget = field(overview, "byFieldPanelTop");
        search(tc, "*");
        DisplayOptions options = tc.getDisplayOptions();
        // By default the top widget lists the five most frequent what.text values over the search
        // window.
        Map<String, Long> top = totals("*", "what.text", options.getTimeStart(), options.getTimeFinish(), 5, false);
        waitForOnEdt(() -> widget.getCountedEventListByField().equals(top));

        // Switches the widget to who.user sorted from the bottom and applies it with bUpdate. The
        // expected map still asks for five terms.
        edt(() -> {
            settings.getCbFields().setSelectedItem("who.user");
            settings.getCbSort().setSelectedItem("Bottom");
            settings.setNoSources(0);
            settings.getbUpdate().doClick();
        });
        Map<String, Long> bottom = totals("*", "who.user", options.getTimeStart(), options.getTimeFinish(), 5, true);
        waitForOnEdt(() -> widget.getCountedEventListByField().equals(bottom));

        // Stepping to the previous time frame is expected to add counts rather than replace them.
        // The bottom map is merged with the eight hours before the start, so a user with 2 now and
        // 3 earlier shows 5, and users seen only earlier are added too.
        Map<String, Long> earlier = new HashMap<>(bottom);
        totals("*", "who.user", options.getTimeStart() - 8 * HOUR, options.getTimeStart(), 5, true).forEach((k, v) -> earlier.merge(k, v, Long::sum));
        edt(settings.getbPreviousTimeFrame()::doClick);
        waitForOnEdt(() -> widget.getCountedEventListByField().equals(earlier));

        // A copy is taken because the widget's list changes once bNext loads the next values.
        List<String> shown = new ArrayList<>(widget.getEventsListByField());
        edt(buttons.getbNext()::doClick);
        // Query excluding the shown values, each in double quotes: shown values a and b give * AND
        // NOT who.user:("a", "b").
        String without = "* AND NOT who.user:(" + shown.stream().map(v -> "\"" + v + "\"").collect(Collectors.joining(", ")) + ")";
        // Waits until the next page is non-empty and disjoint from the previous one. Its keys must
        // then equal the bottom five of the query that excludes them.
        waitForOnEdt(() -> !widget.getEventsListByField().isEmpty() && widget.getEventsListByField().stream().noneMatch(shown::contains));
        assertEquals(totals(without, "who.user", options.getTimeStart(), options.getTimeFinish(), 5, true).keySet(), widget.getCountedEventListByField().keySet());

        List<String> next = new ArrayList<>(widget.getEventsListByField());
        JTextField tfSearch = field(tc, "tfSearch");
        // Filtering out must append to whatever query is in the field, so a known query is set
        // first.
        edt(() -> tfSearch.setText("what.priority:5"));
        edt(buttons.getbFilterOut()::doClick);
        assertTrue(tfSearch.getText(), tfSearch.getText().startsWith("what.priority:5 AND NOT who.user:(\""));
        // The quoted values in the new clause must be exactly the values now listed, ignoring
        // order.
        assertEquals(new HashSet<>(next), new HashSet<>(quoted(tfSearch.getText())));

        Path folder = Files.createTempDirectory("widget");
        // The chooser thread answers the save dialog with the folder. Joining it ensures the
        // choice was made before the file count is polled.
        Thread chooser = chooseFile(folder.toFile());
        edt(buttons.getbExportCSV()::doClick);
        chooser.join();
        waitForOnEdt(() -> folder.toFile().list().length == 1);
        List<String> lines = Files.readAllLines(folder.toFile().listFiles()[0].toPath());
        // The CSV uses semicolons: a header of field name and Count, then one key;value line per
        // widget entry in the widget map's order.
        assertEquals("who.user;Count", lines.get(0));
        assertEquals(widget.getCountedEventListByField().entrySet().stream().map(e -> e.getKey() + ";" + e.getValue()).collect(Collectors.toList()), lines.subList(1, lines.size()));

        chooser = chooseFile(folder.toFile());
        edt(buttons.getbExportExcel()::doClick);
        chooser.join();
        waitForOnEdt(() -> folder.toFile().list().length == 2);
        // The folder now holds the CSV too, so the workbook is picked by its extension.
        File xlsx = Stream.of(folder.toFile().listFiles()).filter(f -> f.getName().endsWith(".xlsx")).findFirst().get();
        try (XSSFWorkbook workbook = new XSSFWorkbook(xlsx)) {
            List<String> rows = new ArrayList<>();
            for (Row row : workbook.getSheetAt(0)) {
                // Both cells are read as strings, header included, so the Excel rows must match
                // the CSV lines one for one.
                rows.add(row.getCell(0).getStringCellValue() + ";" + row.getCell(1).getStringCellValue());
            }
            assertEquals(lines, rows);
        }
    }

    /**
     * Returns the text between each pair of double quotes, in order: ... NOT x:("p", "q") gives
     * [p, q].
     */
    private static List<String> quoted(String text) {
        List<String> values = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"").matcher(text);
        while (m.find()) {
            values.add(m.group(1));
        }
        return values;
    }

    /**
     * Builds a fresh export panel over new DisplayOptions with a fixed range. "Last N hours" is
     * turned off so that start and finish are the range used. The panel is registered in
     * exportPanels before use, and the output folder and file type are set on its private fields.
     */
    private DisplayOptionsPanel exportPanel(String query, long start, long finish, Path folder, FileType type) throws Exception {
        DisplayOptionsPanel panel = new DisplayOptionsPanel(new DisplayOptions());
        exportPanels.add(panel);
        panel.setQuery(query);
        panel.setLastNHoursSelected(false);
        panel.setTimeStart(start);
        panel.setTimeFinish(finish);
        panel.setIndexSplit(600);
        ((JTextField) field(panel, "tfExportPath")).setText(folder.toString());
        ((JComboBox<?>) field(panel, "cbExportType")).setSelectedItem(type);
        return panel;
    }

    /**
     * Clicks the panel's export button on the event dispatch thread. Checked exceptions from field
     * are wrapped because the lambda cannot throw them. It then waits for the first message added
     * after the click and returns it.
     */
    private Object export(String query, long start, long finish, Path folder, FileType type) throws Exception {
        int before = Dialogs.MESSAGES.size();
        edt(() -> {
            try {
                ((JButton) field(exportPanel(query, start, finish, folder, type), "bExport")).doClick();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        waitForOnEdt(() -> Dialogs.MESSAGES.size() > before);
        return Dialogs.MESSAGES.get(before);
    }

    /**
     * Reads back every file in the folder. JSON is read as an array of objects with an id, XML by
     * matching each <id> element, and any other type as a workbook whose rows numbered 0 and 1 are
     * skipped. Only rows after those give ids from their first cell.
     */
    private static List<String> exportedIds(Path folder, FileType type) throws Exception {
        List<String> ids = new ArrayList<>();
        for (File file : folder.toFile().listFiles()) {
            if (type == FileType.JSON) {
                for (JsonNode event : new ObjectMapper().readTree(file)) {
                    ids.add(event.get("id").asText());
                }
            } else if (type == FileType.XML) {
                Matcher m = Pattern.compile("<id>([^<]*)</id>").matcher(Files.readString(file.toPath()));
                while (m.find()) {
                    ids.add(m.group(1));
                }
            } else {
                try (XSSFWorkbook workbook = new XSSFWorkbook(file)) {
                    for (Row row : workbook.getSheetAt(0)) {
                        if (row.getRowNum() > 1) {
                            ids.add(row.getCell(0).getStringCellValue());
                        }
                    }
                }
            }
        }
        // Sorted in natural order so the comparison does not depend on the order in which events
        // were written.
        ids.sort(null);
        return ids;
    }

    @Test
    public void theExportWritesTheMatchingSecurityEventsAsJsonXmlAndXlsxAndTellsWhenThereAreNone() throws Exception {
        // Forty-hour window ending now, used for both the expected ids and every export.
        long finish = System.currentTimeMillis();
        long start = finish - 40 * HOUR;
        // Expected ids are the priority 3 security events in the window, up to 1000. More than ten
        // are required so the comparison is not trivially small.
        List<String> expected = ids(events.search(Kind.SECURITY, "what.priority:3", start, finish, 0, 1000, true));
        expected.sort(null);
        assertTrue(expected.size() > 10);
        // Each file type gets its own temporary folder, so exportedIds reads only that export's
        // files.
        for (FileType type : FileType.values()) {
            Path folder = Files.createTempDirectory("export");
            assertEquals("The export is finished.", export("what.priority:3", start, finish, folder, type));
            assertEquals(type.toString(), expected, exportedIds(folder, type));
        }

        // Two empty cases share one folder: a query matching no user, and a window from 500 to 400
        // hours ago. Both must report no events and leave the folder empty.
        Path folder = Files.createTempDirectory("export");
        assertEquals("There are no events to export.", export("who.user:nobody", start, finish, folder, FileType.JSON));
        assertEquals("There are no events to export.", export("*", finish - 500 * HOUR, finish - 400 * HOUR, folder, FileType.JSON));
        assertEquals(0, folder.toFile().list().length);
    }

    /**
     * Value of the first "hostname" entry under where, or an empty string when there is none.
     */
    private static String host(SecurityEvent event) {
        return event.getWhere().getEntry().stream().filter(e -> e.getKey().equals("hostname")).map(e -> e.getValue()).findFirst().orElse("");
    }

    /**
     * Value of the first "user" entry under who, or an empty string when there is none.
     */
    private static String user(SecurityEvent event) {
        return event.getWho().getEntry().stream().filter(e -> e.getKey().equals("user")).map(e -> e.getValue()).findFirst().orElse("");
    }

    /**
     * The result table's rows as "count value..." lines, sorted.
     */
    private static List<String> resultRows(AlertResultTableModel results) {
        // Each row's values are looked up by column name in column order and joined with spaces.
        List<String> rows = new ArrayList<>();
        for (Map<String, String> row : results.getData()) {
            rows.add(results.getColumnNames().stream().map(row::get).collect(Collectors.joining(" ")));
        }
        rows.sort(null);
        return rows;
    }

    /**
     * Groups the events by the given key and formats each group as "count key", sorted as strings.
     * Hosts a, a and b give ["1 b", "2 a"], matching resultRows when the count column comes first.
     */
    private static List<String> counts(List<SecurityEvent> events, java.util.function.Function<SecurityEvent, String> group) {
        return events.stream().collect(Collectors.groupingBy(group, Collectors.counting())).entrySet().stream()
                .map(e -> e.getValue() + " " + e.getKey()).sorted().collect(Collectors.toList());
    }

    @Test
    public void theAnalysisListsTheFieldsFiltersHidesCountsByColumnsExportsAndSchedulesAHistoricalCorrelation() throws Exception {
        AlertEventsTopComponent tc = openAlertEvents();
        search(tc, "what.priority:4");
        DisplayOptions options = tc.getDisplayOptions();
        List<SecurityEvent> matching = new ArrayList<>();
        // Expected rows are the priority 4 alerts in the search window, up to 1000, cast to
        // SecurityEvent for the host and user helpers.
        events.search(Kind.ALERT, "what.priority:4", options.getTimeStart(), options.getTimeFinish(), 0, 1000, false).forEach(e -> matching.add((SecurityEvent) e));
        Set<TopComponent> before = new HashSet<>(TopComponent.getRegistry().getOpened());
        edt(((JButton) field(tc, "bOpenAnalysis"))::doClick);
        AnalysisTopComponent analysis = (AnalysisTopComponent) opened(before);
        // The analysis models are taken from the global lookup rather than from the window.
        AlertFieldsTableModel fields = Lookup.getDefault().lookup(AlertFieldsTableModel.class);
        AlertResultTableModel results = Lookup.getDefault().lookup(AlertResultTableModel.class);
        // Waits until there is one row per matching event and the columns have arrived. The column
        // names must be those FieldsExtractor derives from the same events.
        waitForOnEdt(() -> fields.getRowCount() == matching.size() && fields.getColumnCount() > 0);
        assertEquals(FieldsExtractor.getColumns(matching), fields.getColumnNames());

        JTextField filter = field(analysis, "tfFilter");
        edt(() -> filter.setText("web"));
        // Expected filtered count: events whose hostname or user contains "web".
        long withWeb = matching.stream().filter(e -> host(e).contains("web") || user(e).contains("web")).count();
        waitForOnEdt(() -> fields.getRowCount() == withWeb);
        // With the two-letter text "we" the test expects every row back.
        edt(() -> filter.setText("we"));
        waitForOnEdt(() -> fields.getRowCount() == matching.size());

        JPopupMenu columns = field(analysis, "pmColumns");
        // Toggling the what.rule item in the columns menu must remove that column from the model.
        JCheckBoxMenuItem rule = (JCheckBoxMenuItem) Stream.of(columns.getComponents()).filter(c -> ((JCheckBoxMenuItem) c).getText().equals("what.rule")).findFirst().get();
        edt(rule::doClick);
        assertTrue(!fields.getColumnNames().contains("what.rule"));

        JPopupMenu functions = field(analysis, "pmSQLFunctions");
        // The column passed to setNewlyAddedColumn decides what the function item counts. The
        // first item counts by hostname. After who.user is added, the second item counts by
        // hostname and user pair.
        fields.setNewlyAddedColumn(fields.getColumn(fields.getColumnNames().indexOf("where.hostname")));
        edt(((JMenuItem) functions.getComponent(0))::doClick);
        waitForOnEdt(() -> resultRows(results).equals(counts(matching, e -> host(e))));
        fields.setNewlyAddedColumn(fields.getColumn(fields.getColumnNames().indexOf("who.user")));
        edt(((JMenuItem) functions.getComponent(1))::doClick);
        waitForOnEdt(() -> resultRows(results).equals(counts(matching, e -> host(e) + " " + user(e))));

        Path folder = Files.createTempDirectory("analysis");
        // The chooser returns a full file path, and the test waits until that file has content
        // before opening it.
        Thread chooser = chooseFile(new File(folder.toFile(), "fields.xlsx"));
        edt(((JButton) field(analysis, "bExport"))::doClick);
        chooser.join();
        waitForOnEdt(() -> folder.resolve("fields.xlsx").toFile().length() > 0);
        try (XSSFWorkbook workbook = new XSSFWorkbook(folder.resolve("fields.xlsx").toFile())) {
            Row header = workbook.getSheetAt(0).getRow(0);
            List<String> names = new ArrayList<>();
            header.forEach(c -> names.add(c.getStringCellValue()));
            // The header must follow the visible columns, so the hidden what.rule column is
            // absent.
            assertEquals(fields.getColumnNames(), names);
            // The header sits at row 0, so the last row index equals one row per matching event.
            assertEquals(matching.size(), workbook.getSheetAt(0).getLastRowNum());
        }

        // The closer is interrupted in finally so it stops even when an assertion fails.
        Thread closer = ConsoleTestSupport.closeDialogs();
        try {
            edt(((JButton) field(analysis, "bShowSimpleHistoricalCorrelation"))::doClick);
            // The dialog just shown is the last one recorded.
            DialogDescriptor dialog = Dialogs.DIALOGS.get(Dialogs.DIALOGS.size() - 1);
            SimpleHistoricalCorrelationPanel correlation = (SimpleHistoricalCorrelationPanel) dialog.getMessage();
            JTextField name = field(correlation, "tfScriptName");
            edt(() -> name.setText("hosts_users"));
            assertTrue(correlation.isScriptValid());
            // Save is simulated by calling the dialog's button listener with the first option as
            // the event source.
            edt(() -> dialog.getButtonListener().actionPerformed(new ActionEvent(dialog.getOptions()[0], 0, "Save")));
        } finally {
            closer.interrupt();
        }
        ApiService scripts = Lookup.getDefault().lookup(ApiService.class);
        Script saved = scripts.getScriptsByType(ScriptType.SCHEDULED).stream().filter(x -> x.getName().equals("hosts_users")).findFirst().get();
        // The scheduled script must call the aggregation with the two columns in the order they
        // were added and with the analysed query. A task must also exist for it with the shown
        // cron spec.
        assertTrue(saved.getScript(), saved.getScript().contains("historicalAggregationByFields(scriptName,\n\t\t\t ['where.hostname', 'who.user'], 'what.priority:4', 10, 15, 100);"));
        // Saving is expected to also register a task under the script's name.
        assertTrue(scripts.getAllTasks().stream().anyMatch(t -> t.getScriptName().equals("hosts_users") && t.getCronSpec().equals("0 0 * * * ?")));
    }

    @Test
    public void theSimpleCorrelatorSavesAValidScriptFromAnEventsFieldsAndRefusesAnInvalidOne() throws Exception {
        AlertEventsTopComponent tc = openAlertEvents();
        search(tc, "what.priority:5");
        // The first row of the priority 5 search supplies the event whose fields fill the
        // correlator.
        SecurityEvent event = AlertEventsTestSupport.rows(tc).get(0);
        AlertEventDetailsTopComponent details = onEdt(AlertEventDetailsTopComponent::new);
        edt(() -> details.setSecurityEvent(new AlertEventWrapper(event, tc.getDisplayOptions(), tc.getTag())));
        edt(() -> {
        });
        Thread closer = ConsoleTestSupport.closeDialogs();
        try {
            edt(((JButton) field(details, "bSimpleCorrelator"))::doClick);
            DialogDescriptor dialog = Dialogs.DIALOGS.get(Dialogs.DIALOGS.size() - 1);
            SimpleCorrelatorPanel correlator = (SimpleCorrelatorPanel) dialog.getMessage();
            SimpleCorrelatorTableModel conditions = ((SimpleCorrelatorTabelPanel) field(correlator, "sctp")).getTableModel();
            JTree actions = field(correlator, "jtrAction");
            JTextField name = field(correlator, "tfScriptName");
            edt(() -> {
                name.setText("user_alert");
                for (int row = 0; row < conditions.getRowCount(); row++) {
                    // Setting column 3 to null for the who.user and what.rule rows is what makes
                    // those two fields the script's conditions, as the asserted text shows.
                    if (conditions.getValueAt(row, 0).equals("who.user") || conditions.getValueAt(row, 0).equals("what.rule")) {
                        conditions.setValueAt(null, row, 3);
                    }
                }
                // The first child of the action tree's root is selected. nodeChanged tells the
                // tree model so the change reaches the listeners that rebuild the script.
                DefaultMutableTreeNode generate = (DefaultMutableTreeNode) ((DefaultMutableTreeNode) actions.getModel().getRoot()).getChildAt(0);
                ((ActionCheckBoxNodeData) generate.getUserObject()).setSelected(true);
                ((DefaultTreeModel) actions.getModel()).nodeChanged(generate);
            });
            // The event's rule value, needed because the script compares against it.
            String rule = event.getWhat().getEntry().stream().filter(e -> e.getKey().equals("rule")).findFirst().get().getValue();
            String script = correlator.getScriptText();
            // The condition compares both fields in lower case, joined by &&.
            assertTrue(script, script.contains("if((event.what.rule.toLowerCase() === '" + rule.toLowerCase() + "' \n\t\t\t && event.who.user.toLowerCase() === '"
                    + user(event).toLowerCase() + "' )) {"));
            // The selected first action adds this call, which passes the script name.
            assertTrue(script, script.contains("generateSecurityEventFromParent( event , 'user_alert' ,2);"));
            assertTrue(correlator.isScriptValid());
            edt(() -> dialog.getButtonListener().actionPerformed(new ActionEvent(dialog.getOptions()[0], 0, "Save")));
            ApiService scripts = Lookup.getDefault().lookup(ApiService.class);
            // The saved correlation script must be exactly the text shown in the editor.
            assertEquals(script, scripts.getScriptsByType(ScriptType.CORRELATION).stream().filter(x -> x.getName().equals("user_alert")).findFirst().get().getScript());
            SimpleCorrelatorScriptEditorPanel scriptEditor = field(correlator, "scriptEditorPanel");
            // The editor's validity check must accept a script calling Country.byIp.
            edt(() -> scriptEditor.validateScriptSyntax("var country = Country.byIp('10.0.0.9');"));
            assertTrue(scriptEditor.isScriptValid());

            // Putting "2 2" in the when.timestamp row's column 2 must make the script invalid, and
            // Save must then store nothing under the name "broken".
            edt(() -> {
                name.setText("broken");
                for (int row = 0; row < conditions.getRowCount(); row++) {
                    if (conditions.getValueAt(row, 0).equals("when.timestamp")) {
                        conditions.setValueAt("2 2", row, 2);
                        conditions.setValueAt(null, row, 3);
                    }
                }
                dialog.getButtonListener().actionPerformed(new ActionEvent(dialog.getOptions()[0], 0, "Save"));
            });
            assertTrue(!correlator.isScriptValid());
            assertTrue(scripts.getAllScripts().stream().noneMatch(x -> x.getName().equals("broken")));
        } finally {
            closer.interrupt();
        }
    }

    @Test
    public void filteringOutAddsAnEscapedNotClauseOrJoinsTheValuesToTheFieldsClause() throws Exception {
        AlertEventsTopComponent tc = openAlertEvents();
        OverviewPanel overview = field(tc, "overviewPanel");
        JTextField tfSearch = field(tc, "tfSearch");
        // Sends the filter-out event straight to the window's property listener, so the query
        // rewrite is tested without the widget buttons.
        Consumer<List<String>> filterOut = values -> tc.propertyChange(new PropertyChangeEvent(overview, OverviewPanel.FILTER_OUT_QUERY, null,
                overview.new FilterParameters(values, "who.user")));
        // With an empty query the NOT clause stands alone, and ':' and '"' inside the values are
        // backslash-escaped.
        edt(() -> {
            tfSearch.setText("");
            filterOut.accept(List.of("a:b", "c\"d"));
        });
        assertEquals("NOT who.user:(\"a\\:b\", \"c\\\"d\")", tfSearch.getText());
        // When the query already holds a NOT who.user clause, the new values are appended inside
        // its parentheses, with parentheses in the values escaped. The rest of the query is kept.
        edt(() -> {
            tfSearch.setText("NOT who.user:(\"a\") AND (what.priority:1 OR what.priority:2)");
            filterOut.accept(List.of("e (f)"));
        });
        assertEquals("NOT who.user:(\"a\", \"e \\(f\\)\") AND (what.priority:1 OR what.priority:2)", tfSearch.getText());
        edt(() -> filterOut.accept(List.of("g")));
        assertEquals("NOT who.user:(\"a\", \"e \\(f\\)\", \"g\") AND (what.priority:1 OR what.priority:2)", tfSearch.getText());
        // A query with no clause for the field gets " AND NOT who.user:(...)" appended.
        edt(() -> {
            tfSearch.setText("what.priority:5");
            filterOut.accept(List.of("h"));
        });
        assertEquals("what.priority:5 AND NOT who.user:(\"h\")", tfSearch.getText());
    }
}
