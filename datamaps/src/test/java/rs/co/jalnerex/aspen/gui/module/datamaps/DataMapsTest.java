/*
 * Drives a DataMapsTopComponent that is opened fresh for each test after the shared ApiService
 * logs in to a StubServer. Each test then checks the window's Swing components, read by field name
 * through ConsoleTestSupport.field, and the server state, read back through the same ApiService.
 * Component work runs on the event thread through invokeAndWait, and loads that finish later are
 * awaited by polling with waitFor instead of being asserted at once. Actions are fetched by their
 * index in the Actions/RightClickDataMap and Actions/RightClickDataMapKey folders, so reordering
 * those registrations changes which action each test runs. Confirmations are answered by setting
 * ConsoleTestSupport.Dialogs.answer before the action runs.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.find;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.waitFor;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.netbeans.swing.outline.Outline;
import org.openide.DialogDescriptor;
import org.openide.NotifyDescriptor;
import org.openide.explorer.view.OutlineView;
import org.openide.explorer.view.Visualizer;
import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.Utilities;
import org.openide.util.lookup.Lookups;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.gui.module.datamaps.nodes.DataMapKeyNode;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DataMapResultsTableModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DataMapTableModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.nodes.DataMapNode;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The data maps window's jobs, run through its own classes and registrations against the server
 * stand-in (the data file's maps failed_logins, user_sessions and blocked_ips).
 */
public class DataMapsTest {

    /**
     * Started in setUp on the default data; stopped in tearDown.
     */
    private StubServer stub;
    /**
     * Replaced by each call to open; tearDown closes only the window it holds at that point.
     */
    private DataMapsTopComponent tc;
    /**
     * Taken from the default Lookup and used both to log in and to check what the server holds
     * after a UI action.
     */
    private final ApiService api = Lookup.getDefault().lookup(ApiService.class);

    @Before
    public void setUp() throws Exception {
        // The server must run before open logs in to it, because the window builds its tree from
        // the session it finds.
        stub = ConsoleTestSupport.start();
        open(stub);
    }

    @After
    public void tearDown() throws Exception {
        // The window is closed on the event thread before the server stops.
        SwingUtilities.invokeAndWait(() -> tc.close());
        stub.stop();
    }

    /**
     * Opens a window for this server and makes it the active one; a second call within a test, as
     * in keysLoadInBatchesOfAThousand, moves the session and the window to another server.
     */
    private void open(StubServer server) throws Exception {
        // Logging off first ends any earlier session, so the login that follows is the one the new
        // window uses.
        api.logoff();
        api.login(server.url(false), "admin", "Admin.2026");
        SwingUtilities.invokeAndWait(() -> {
            // Without this close, a window from an earlier call would stay open after tearDown,
            // which closes only the newest one.
            if (tc != null) {
                tc.close();
            }
            tc = new DataMapsTopComponent();
            tc.open();
            tc.requestActive();
        });
    }

    /**
     * getNodes(true) asks for the complete child list, so the names come from a finished load and
     * not from a partial one.
     */
    private static List<String> names(Node parent) {
        return Arrays.stream(parent.getChildren().getNodes(true)).map(Node::getDisplayName).collect(Collectors.toList());
    }

    /**
     * orElseThrow fails the test with NoSuchElementException when no child has that display name.
     */
    private static Node child(Node parent, String name) {
        return Arrays.stream(parent.getChildren().getNodes(true)).filter(n -> n.getDisplayName().equals(name)).findFirst().orElseThrow();
    }

    private Node map(String name) {
        return child(tc.getExplorerManager().getRootContext(), name);
    }

    /**
     * Selects these nodes as a user does, in the view with their maps expanded.
     */
    private void select(Node... nodes) throws Exception {
        // The nodes' parents are expanded in a separate invokeAndWait, so the view has rows for
        // the nodes before the selection is set.
        OutlineView view = field(tc, "ovDataMaps");
        SwingUtilities.invokeAndWait(() -> Arrays.stream(nodes).forEach(n -> view.expandNode(n.getParentNode())));
        SwingUtilities.invokeAndWait(() -> {
            try {
                // setSelectedNodes throws a checked PropertyVetoException, which the lambda cannot
                // throw, so it is wrapped.
                tc.getExplorerManager().setSelectedNodes(nodes);
            } catch (java.beans.PropertyVetoException ex) {
                throw new IllegalStateException(ex);
            }
        });
    }

    /**
     * The registered map or key action at this index, for what the window's selection holds.
     */
    private Action action(String folder, int index, Lookup context) {
        // The index counts the folder's registrations in their registered order.
        Action action = Utilities.actionsForPath(folder).get(index);
        // A context-aware action is bound to the given Lookup; any other action is returned as is
        // and ignores the context.
        return action instanceof ContextAwareAction ? ((ContextAwareAction) action).createContextAwareInstance(context) : action;
    }

    private void run(Action action) throws Exception {
        // The event has the window as its source, id 0 and an empty command.
        SwingUtilities.invokeAndWait(() -> action.actionPerformed(new ActionEvent(tc, 0, "")));
    }

    /**
     * Saves to this file in the save dialog that comes up.
     */
    public static void saveAs(File file) throws Exception {
        // A one-element array lets the polling lambda store the chooser it finds.
        JFileChooser[] chooser = new JFileChooser[1];
        // Polls every visible window until one holds a JFileChooser; if several hold one, the last
        // one found is used.
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isVisible() && find(w, JFileChooser.class) != null) {
                    chooser[0] = find(w, JFileChooser.class);
                }
            }
            return chooser[0] != null;
        });
        SwingUtilities.invokeAndWait(() -> {
            chooser[0].setSelectedFile(file);
            chooser[0].approveSelection();
        });
        // The file may be written after approveSelection returns, so the method waits until the
        // file exists. The method is public and static because SourceStatisticsTest uses it too.
        waitFor(file::exists);
    }

    /**
     * Maps each visible outline row back to its Node through Visualizer.findNode on column 0, so
     * the list shows parents and expanded children in display order.
     */
    private static List<String> rows(OutlineView view) {
        Outline outline = view.getOutline();
        return IntStream.range(0, outline.getRowCount()).mapToObj(r -> Visualizer.findNode(outline.getValueAt(r, 0)).getDisplayName())
                .collect(Collectors.toList());
    }

    /**
     * Selecting a key loads its value after the selection changes, so the method waits until the
     * table holds the expected number of rows.
     */
    private JTable showValue(String map, String key, int rows) throws Exception {
        select(child(map(map), key));
        JTable values = field(tc, "tValues");
        waitFor(() -> values.getRowCount() == rows);
        return values;
    }

    /**
     * Sends a MOUSE_CLICKED event with BUTTON3 and the popup-trigger flag set, 2 pixels inside row
     * 0 of the given column, so the table reacts as it does to a right click on that column.
     */
    private static void rightClick(JTable table, int column) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Rectangle cell = table.getCellRect(0, column, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    cell.x + 2, cell.y + 2, 1, true, MouseEvent.BUTTON3));
        });
    }

    @Test
    public void treeShowsTheMapsTheirKeysAndTheSelectedValue() throws Exception {
        // The root lists the three maps in name order.
        assertEquals(List.of("blocked_ips", "failed_logins", "user_sessions"), names(tc.getExplorerManager().getRootContext()));
        assertEquals(List.of("db-01", "dc-01", "fw-01", "mail-01", "vpn-gw", "web-01", "ws-207"), names(map("failed_logins")));

        // The value of ws-207 has three entries (alice, frank and mallory in later tests).
        JTable values = showValue("failed_logins", "ws-207", 3);
        // SecondKey comes first, followed by the fields of the entries.
        assertEquals(List.of("SecondKey", "username", "hostname", "count", "last_ip"), ((DataMapTableModel) values.getModel()).getColumnNames());
        assertTrue(((JTextArea) field(tc, "taValue")).getText().startsWith("{\"alice\":{\"username\":\"alice\""));
        // A value whose entries are no objects has no table.
        select(child(map("blocked_ips"), "185.220.101.4"));
        JTextArea text = field(tc, "taValue");
        // The text area is filled after the load, so it is polled and not checked at once.
        waitFor(() -> text.getText().equals("{\"reason\":\"brute force\",\"rule\":\"R-101\"}"));
        // For blocked_ips the table keeps no columns from the earlier failed_logins value.
        assertEquals(0, values.getColumnCount());
    }

    @Test
    public void keyRegexMarksTheMapsAndFiltersTheirKeysWithSizes() throws Exception {
        ((JTextField) field(tc, "tfRegex")).setText("ws|vpn");
        JCheckBox sizes = field(tc, "cbFetchSize");
        // Clicking the size box reloads the tree with the regex typed above and fetches each key's
        // size.
        SwingUtilities.invokeAndWait(sizes::doClick);
        // hasData is true only for maps that have a key matching ws|vpn.
        assertTrue(((DataMapNode) map("failed_logins")).getDataMapName().hasData());
        assertFalse(((DataMapNode) map("user_sessions")).getDataMapName().hasData());
        assertEquals(List.of("vpn-gw", "ws-207"), names(map("failed_logins")));
        // The shown size is the UTF-8 byte length of the stored value, written as "(n B)" after
        // the key.
        int bytes = api.getValueForDataMapKey("failed_logins", "ws-207").getValue().getBytes(StandardCharsets.UTF_8).length;
        assertEquals("ws-207 (" + bytes + " B)", ((DataMapKeyNode) child(map("failed_logins"), "ws-207")).getHtmlDisplayName());
    }

    @Test
    public void keysLoadInBatchesOfAThousand() throws Exception {
        // Copies console.json with an extra map named big that has 2,500 keys, k0000 to k2499,
        // each with the value {"n": i}.
        ObjectMapper json = new ObjectMapper();
        // The data file is found relative to the basedir system property.
        ObjectNode data = (ObjectNode) json.readTree(Paths.get(System.getProperty("basedir"), "..", "stubs", "data", "console.json").toFile());
        ObjectNode big = ((ObjectNode) data.get("dataMaps")).putObject("big");
        for (int i = 0; i < 2_500; i++) {
            big.putObject(String.format("k%04d", i)).put("updatedDaysAgo", 1).putObject("value").put("n", i);
        }
        Path file = Files.createTempFile("datamaps", ".json");
        json.writeValue(file.toFile(), data);
        // A second server on free ports serves the copy; the stub started in setUp keeps running
        // until tearDown.
        StubServer bigStub = StubServer.startOnFreePorts(file);
        try {
            open(bigStub);
            Node[] keys = map("big").getChildren().getNodes(true);
            // The first load gives 1,000 keys and one limit node, 1,001 children in all.
            assertEquals(1_001, keys.length);
            assertTrue(keys[1_000].getDisplayName().startsWith("~ Limit of 1000 keys"));
            // Selecting the limit node loads the next thousand: 2,000 keys and a new limit node
            // make 2,001.
            select(keys[1_000]);
            waitFor(() -> map("big").getChildren().getNodes(true).length == 2_001);
            // Index 2,000 is the new limit node; selecting it loads the last 500 keys, which
            // leaves 2,500 keys and no limit node.
            select(map("big").getChildren().getNodes(true)[2_000]);
            waitFor(() -> map("big").getChildren().getNodes(true).length == 2_500);
        } finally {
            // The finally block stops the extra server and deletes the copy even when an assertion
            // fails.
            bigStub.stop();
            Files.delete(file);
        }
    }

    @Test
    public void sortsTheKeysByDateAndByName() throws Exception {
        OutlineView view = field(tc, "ovDataMaps");
        Node map = map("failed_logins");
        // Reading the names first makes sure the keys are loaded before the map is expanded.
        names(map);
        SwingUtilities.invokeAndWait(() -> view.expandNode(map));
        // Once failed_logins is expanded the outline has 11 rows; rows 3 to 9 are its seven keys.
        waitFor(() -> view.getOutline().getRowCount() == 11);
        // Index 5 orders the keys by date and index 4 by name; both run with an empty context.
        run(action("Actions/RightClickDataMap", 5, Lookup.EMPTY));
        assertEquals(List.of("fw-01", "db-01", "web-01", "dc-01", "mail-01", "vpn-gw", "ws-207"), rows(view).subList(3, 10));
        run(action("Actions/RightClickDataMap", 4, Lookup.EMPTY));
        assertEquals(List.of("db-01", "dc-01", "fw-01", "mail-01", "vpn-gw", "web-01", "ws-207"), rows(view).subList(3, 10));
    }

    @Test
    public void renamesAKey() throws Exception {
        Node map = map("failed_logins");
        // setName on a key node renames the key on the server before invokeAndWait returns, as the
        // next assertion depends on.
        SwingUtilities.invokeAndWait(() -> child(map, "fw-01").setName("fw-02"));
        assertEquals(List.of("db-01", "dc-01", "fw-02", "mail-01", "vpn-gw", "web-01", "ws-207"), api.getKeysForDataMap("failed_logins"));
        // The tree shows the new name only after a reload, so it is polled.
        waitFor(() -> names(map).contains("fw-02"));
    }

    @Test
    public void deletesKeysAndMapsOnlyWhenConfirmed() throws Exception {
        // Index 6 switches the outline to multiple-interval selection, which the two-key selection
        // below needs.
        run(action("Actions/RightClickDataMap", 6, Lookup.EMPTY));
        OutlineView view = field(tc, "ovDataMaps");
        assertEquals(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION, view.getOutline().getSelectionModel().getSelectionMode());
        Node map = map("failed_logins");
        select(child(map, "db-01"), child(map, "dc-01"));
        // With NO as the answer, the delete leaves all seven keys in place.
        ConsoleTestSupport.Dialogs.answer = NotifyDescriptor.NO_OPTION;
        run(action("Actions/RightClickDataMapKey", 1, tc.getLookup()));
        assertEquals(7, api.getKeysForDataMap("failed_logins").size());
        ConsoleTestSupport.Dialogs.answer = NotifyDescriptor.YES_OPTION;
        // With YES as the answer, db-01 and dc-01 are deleted, which leaves five keys.
        run(action("Actions/RightClickDataMapKey", 1, tc.getLookup()));
        assertEquals(List.of("fw-01", "mail-01", "vpn-gw", "web-01", "ws-207"), api.getKeysForDataMap("failed_logins"));
        waitFor(() -> names(map).size() == 5);
        // Deleted keys leave their map shown as it is.
        assertEquals("failed_logins", map.getHtmlDisplayName());

        select(map("blocked_ips"), map("user_sessions"));
        // Index 7 deletes the two selected maps; the answer is still YES from above.
        run(action("Actions/RightClickDataMap", 7, tc.getLookup()));
        assertEquals(List.of("failed_logins"), api.getDataMapNames());
        waitFor(() -> names(tc.getExplorerManager().getRootContext()).equals(List.of("failed_logins")));
    }

    /**
     * Takes the oldest recorded dialog, fills the field list and separator of its
     * ExportEnterFieldsPanel, and presses OK.
     */
    private ExportEnterFieldsPanel fieldsDialog(String fields, String separator) throws Exception {
        waitFor(() -> !ConsoleTestSupport.Dialogs.DIALOGS.isEmpty());
        DialogDescriptor d = ConsoleTestSupport.Dialogs.DIALOGS.remove(0);
        ExportEnterFieldsPanel panel = (ExportEnterFieldsPanel) d.getMessage();
        for (String[] text : new String[][]{{"tfFields", fields}, {"tfCSVSeparator", separator}}) {
            ((JTextField) field(panel, text[0])).setText(text[1]);
        }
        // invokeLater returns at once, so the test thread can go on to saveAs while the event
        // thread handles OK.
        SwingUtilities.invokeLater(() -> d.getButtonListener().actionPerformed(new ActionEvent(DialogDescriptor.OK_OPTION, 0, "")));
        return panel;
    }

    @Test
    public void exportsTheChosenFieldsToCsvExcelAndJson() throws Exception {
        Path dir = Files.createTempDirectory("export");
        // The map actions read the map to export from a DataMapName in this context, so no
        // selection is needed.
        Lookup context = Lookups.singleton(new DataMapName("failed_logins", true));
        run(action("Actions/RightClickDataMap", 2, context));
        fieldsDialog("username count", ",");
        saveAs(dir.resolve("m.csv").toFile());
        List<String> csv = Files.readAllLines(dir.resolve("m.csv"));
        // One header line and eleven entry lines across all the keys of failed_logins.
        assertEquals(12, csv.size());
        // The header starts with key and puts the separator after every field, including the last.
        assertEquals("key,username,count,", csv.get(0));
        assertTrue(csv.containsAll(List.of("ws-207,alice,4,", "ws-207,frank,9,", "ws-207,mallory,2,", "fw-01,root,7,")));

        run(action("Actions/RightClickDataMap", 1, context));
        // Fields separated by a comma and a space are accepted; the separator is left empty for
        // the Excel export.
        fieldsDialog("hostname, last_ip", "");
        saveAs(dir.resolve("m.xls").toFile());
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(dir.resolve("m.xls").toFile()))) {
            HSSFSheet sheet = wb.getSheetAt(0);
            // getLastRowNum is zero-based, so 11 means 12 rows: a header and eleven entries.
            assertEquals(11, sheet.getLastRowNum());
            assertEquals("key hostname last_ip", sheet.getRow(0).getCell(0) + " " + sheet.getRow(0).getCell(1) + " " + sheet.getRow(0).getCell(2));
        }

        // Index 3 exports JSON without asking for fields: one element per key, with its value as a
        // string.
        run(action("Actions/RightClickDataMap", 3, context));
        saveAs(dir.resolve("m.json").toFile());
        JsonNode exported = new ObjectMapper().readTree(dir.resolve("m.json").toFile());
        assertEquals(7, exported.size());
        assertEquals("db-01", exported.get(0).get("key").asText());
        assertEquals(api.getValueForDataMapKey("failed_logins", "db-01").getValue(), exported.get(0).get("value").asText());
        // Each of the three exports shows the same message, so the message is counted to tell them
        // apart.
        waitFor(() -> ConsoleTestSupport.Dialogs.MESSAGES.stream().filter("The data map was exported."::equals).count() == 3);

        run(action("Actions/RightClickDataMap", 2, Lookups.singleton(new DataMapName("blocked_ips", true))));
        fieldsDialog("reason rule", " ");
        saveAs(dir.resolve("b.csv").toFile());
        waitFor(() -> ConsoleTestSupport.Dialogs.MESSAGES.stream().filter("The data map was exported."::equals).count() == 4);
        // With a space as the separator, the value that contains a space is quoted and the others
        // are not.
        assertTrue(Files.readAllLines(dir.resolve("b.csv")).contains("185.220.101.4 \"brute force\" R-101 "));
    }

    @Test
    public void countsByAColumnAndAddsAnother() throws Exception {
        JTable values = showValue("failed_logins", "ws-207", 3);
        JPopupMenu menu = field(tc, "pmSQLFunctions");
        JTable results = field(tc, "tResults");
        DataMapResultsTableModel model = (DataMapResultsTableModel) results.getModel();
        // Column 4 is last_ip; menu item 0 counts the entries per value of the clicked column.
        rightClick(values, 4);
        SwingUtilities.invokeAndWait(() -> ((JMenuItem) menu.getComponent(0)).doClick());
        waitFor(() -> results.getRowCount() == 2);
        assertEquals(List.of("func.count", "last_ip"), model.getColumnNames());
        int row = model.getValueAt(0, 1).equals("185.220.101.17") ? 0 : 1;
        assertEquals(2, model.getValueAt(row, 0));

        rightClick(values, 2);
        // Menu item 1 adds the clicked column, hostname, to the grouping; the number of rows stays
        // 2.
        SwingUtilities.invokeAndWait(() -> ((JMenuItem) menu.getComponent(1)).doClick());
        waitFor(() -> model.getColumnCount() == 3);
        assertEquals(List.of("func.count", "hostname", "last_ip"), model.getColumnNames());
        assertEquals(2, results.getRowCount());
        // An empty list clears the results table.
        SwingUtilities.invokeAndWait(() -> model.setData(new ArrayList<>()));
        assertEquals(0, results.getRowCount());
    }

    @Test
    public void filterKeepsTheRowsThatMatchOrWithNotTheOthers() throws Exception {
        JTable values = showValue("failed_logins", "ws-207", 3);
        JTextField filter = field(tc, "tfFilter");
        SwingUtilities.invokeAndWait(() -> {
            filter.setText("frank");
            filter.postActionEvent();
        });
        // Matching frank keeps one of the three rows; checking Not then shows the other two.
        waitFor(() -> values.getRowCount() == 1);
        SwingUtilities.invokeAndWait(((JCheckBox) field(tc, "cbNot"))::doClick);
        waitFor(() -> values.getRowCount() == 2);
        SwingUtilities.invokeAndWait(() -> {
            filter.setText("fr");
            filter.postActionEvent();
        });
        // With Not still checked, filtering on fr shows all three rows.
        waitFor(() -> values.getRowCount() == 3);
    }

    @Test
    public void sortsTheValueByTheChosenField() throws Exception {
        JTable values = showValue("failed_logins", "ws-207", 3);
        // After sorting, mallory is first and alice is last.
        SwingUtilities.invokeAndWait(((JButton) field(tc, "bSort"))::doClick);
        assertEquals("mallory", values.getValueAt(0, 0));
        assertEquals("alice", values.getValueAt(2, 0));
    }

    @Test
    public void aSavedValueIsReadBack() throws Exception {
        JTable values = showValue("failed_logins", "ws-207", 3);
        String value = "{\"eve\":{\"username\":\"eve\",\"hostname\":\"ws-207\"}}";
        ((JTextArea) field(tc, "taValue")).setText(value);
        SwingUtilities.invokeAndWait(((JButton) field(tc, "bSave"))::doClick);
        // After saving, the table reloads with one row and three columns: SecondKey, username and
        // hostname.
        waitFor(() -> values.getRowCount() == 1 && values.getColumnCount() == 3);
        // The server holds exactly the text that was saved.
        assertEquals(value, api.getValueForDataMapKey("failed_logins", "ws-207").getValue());
    }

    @Test
    public void aWorksheetPerKeyIsNamedAfterItsKey() {
        // ExportHelper is called directly, without the window or the server.
        String records = "{\"x\":{\"username\":\"u1\",\"hostname\":\"h1\"},\"y\":{\"username\":\"u2\",\"hostname\":\"h2\"}}";
        HSSFWorkbook wb = ExportHelper.makeExcelMultiSheetDocument("m", List.of(new ReportDataMapKey("[a/very?long]key-that-runs-past-31-chars", records),
                new ReportDataMapKey("k2", "{\"z\":{\"username\":\"u3\",\"hostname\":\"h3\"}}")), List.of("username", "hostname"));
        assertEquals(2, wb.getNumberOfSheets());
        // The characters [, / and ? are dropped from the key and the name is cut to 31 characters,
        // the Excel limit for sheet names.
        HSSFSheet first = wb.getSheet("averylongkey-that-runs-past-31-");
        // A header and two records; column 0 is taken by something other than username, which is
        // in column 1.
        assertEquals(2, first.getLastRowNum());
        assertEquals("u2", first.getRow(2).getCell(1).getStringCellValue());
        assertEquals(1, wb.getSheet("k2").getLastRowNum());
    }
}
