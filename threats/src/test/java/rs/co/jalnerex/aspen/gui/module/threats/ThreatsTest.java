/*
 * Drives the threat indicators screen the way a user would. Each test logs in to a fresh
 * StubServer and opens a new ThreatsTopComponent on the event dispatch thread. Its private widgets
 * are reached by name through ConsoleTestSupport.field and pressed on that thread. Because the
 * searches finish in the background, the tests then poll with waitFor until the table and labels
 * reach the expected state. tearDown closes the component and stops the server.
 */
package rs.co.jalnerex.aspen.gui.module.threats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.waitFor;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.util.Lookup;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The threat indicators screen's jobs, run through its own classes against the server stand-in
 * (17 of the data file's indicators fall in the default range of yesterday and today).
 */
public class ThreatsTest {

    private StubServer stub;
    private ThreatsTopComponent tc;

    @Before
    public void setUp() throws Exception {
        stub = ConsoleTestSupport.start();
        // Logs in before the component is built, so the searches the tests start have a session.
        login(stub);
        // Swing components are created and opened on the event dispatch thread, and invokeAndWait
        // returns only after that has happened.
        SwingUtilities.invokeAndWait(() -> {
            tc = new ThreatsTopComponent();
            tc.open();
        });
    }

    @After
    public void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(() -> tc.close());
        stub.stop();
    }

    /**
     * ApiService is shared through the default Lookup, so it is logged off first to drop any
     * earlier session before it logs in to the given server.
     */
    private static void login(StubServer server) throws Exception {
        ApiService api = Lookup.getDefault().lookup(ApiService.class);
        api.logoff();
        api.login(server.url(false), "admin", "Admin.2026");
    }

    private void click(String button) throws Exception {
        JButton b = field(tc, button);
        // invokeAndWait returns once the click handlers have run on the event dispatch thread;
        // background work they start may still be running.
        SwingUtilities.invokeAndWait(b::doClick);
    }

    private void search(int expectedRows, String expectedPage) throws Exception {
        click("bSearch");
        JTable table = field(tc, "tThreats");
        JLabel page = field(tc, "lPageNumber");
        // Checks the page label and the row count together, so a table left over from the previous
        // search is not taken for the new result just because its row count matches.
        waitFor(() -> page.getText().equals(expectedPage) && table.getRowCount() == expectedRows);
    }

    @Test
    public void searchShowsTheIndicatorsPageByPage() throws Exception {
        ObjectMapper json = new ObjectMapper();
        ObjectNode data = (ObjectNode) json.readTree(Paths.get(System.getProperty("basedir"), "..", "stubs", "data", "console.json").toFile());
        // putArray replaces the data file's indicators with the 2,100 generated ones.
        ArrayNode indicators = data.putArray("threatIndicators");
        for (int i = 0; i < 2_100; i++) {
            indicators.addObject().put("id", "10.0." + i / 256 + "." + i % 256).put("type", "IPv4").put("confidence", "CONFIDENCE_3")
                    .put("updatedHoursAgo", 1).putArray("sources").add("scan-feed");
        }
        Path file = Files.createTempFile("threats", ".json");
        json.writeValue(file.toFile(), data);
        // This test uses its own server on free ports; logging in to it switches the shared
        // service, and the finally block stops the server and deletes the temp file.
        StubServer big = StubServer.startOnFreePorts(file);
        try {
            login(big);
            // The expectations put 2,000 rows on the first page and the remaining 100 on the
            // second.
            search(2_000, "Page 1 of 2");
            JLabel overview = field(tc, "lSearchOverview");
            assertEquals("Found 2,100 threat indicators, 2,000 on this page", overview.getText());
            click("bNext");
            JTable table = field(tc, "tThreats");
            waitFor(() -> table.getRowCount() == 100);
            assertEquals("Page 2 of 2", ((JLabel) field(tc, "lPageNumber")).getText());
            assertEquals("IPv4", table.getValueAt(0, 1));
            click("bPrevious");
            waitFor(() -> table.getRowCount() == 2_000);
        } finally {
            big.stop();
            Files.delete(file);
        }
    }

    @Test
    public void searchByTypeAndAnEmptyResult() throws Exception {
        search(17, "Page 1 of 1");
        JTextField type = field(tc, "tfSourceType");
        type.setText("IPv.");
        search(8, "Page 1 of 1");
        type.setText("SHA512");
        // An empty result shows page 1 of 0 pages rather than page 0.
        search(0, "Page 1 of 0");
        assertEquals("Found 0 threat indicators, 0 on this page", ((JLabel) field(tc, "lSearchOverview")).getText());
    }

    @Test
    public void filterNarrowsTheTableFromThreeCharacters() throws Exception {
        search(17, "Page 1 of 1");
        JTextField filter = field(tc, "tfTableFilter");
        JTable table = field(tc, "tThreats");
        // Two characters leave all 17 rows and five narrow them to 4, which is the three-character
        // threshold the test name states.
        SwingUtilities.invokeAndWait(() -> filter.setText("ph"));
        waitFor(() -> table.getRowCount() == 17);
        SwingUtilities.invokeAndWait(() -> filter.setText("phish"));
        waitFor(() -> table.getRowCount() == 4);
        assertEquals("login-update.example.com", table.getValueAt(0, 0));
    }

    @Test
    public void aRefusedSearchLeavesTheScreenIdleAndTheButtonRed() throws Exception {
        search(17, "Page 1 of 1");
        ((JTextField) field(tc, "tfTags")).setText("(");
        click("bSearch");
        JXBusyLabel busy = field(tc, "loadingIndicator");
        JTable table = field(tc, "tThreats");
        waitFor(() -> table.getRowCount() == 0 && !busy.isBusy());
        assertEquals("Page 1 of 1", ((JLabel) field(tc, "lPageNumber")).getText());
        assertEquals(Color.red, ((JButton) field(tc, "bSearch")).getForeground());
    }

    @Test
    public void rightClickCountsByAColumnAndAddsAnother() throws Exception {
        search(17, "Page 1 of 1");
        JTable table = field(tc, "tThreats");
        JPopupMenu menu = field(tc, "pmSQLFunctions");
        // The menu is expected to hold two items, and the analysis tab stays disabled until a
        // count has produced results.
        assertEquals(2, menu.getComponentCount());
        JTabbedPane tabs = field(tc, "jTabbedPane1");
        assertFalse(tabs.isEnabledAt(1));
        // A right-click on column 1 followed by the first item should fill the analysis table and
        // enable its tab.
        rightClick(table, 1);
        SwingUtilities.invokeAndWait(() -> ((JMenuItem) menu.getComponent(0)).doClick());
        JTable analysis = field(tc, "tAnalysis");
        waitFor(() -> analysis.getRowCount() == 7);
        assertTrue(tabs.isEnabledAt(1));
        assertEquals(6, analysis.getValueAt(0, 0));
        assertEquals("IPv4", analysis.getValueAt(0, analysis.getColumnModel().getColumnIndex("Type")));

        // The second item, used on column 2, adds that column to the analysis, giving three
        // columns.
        rightClick(table, 2);
        SwingUtilities.invokeAndWait(() -> ((JMenuItem) menu.getComponent(1)).doClick());
        waitFor(() -> analysis.getRowCount() == 16);
        assertEquals(3, analysis.getColumnCount());
        assertEquals(2, analysis.getValueAt(0, 0));
    }

    /**
     * Sends a right-button MOUSE_CLICKED, marked as a popup trigger, 2 pixels inside row 0 of the
     * given column, so whatever listens on the table sees a right-click in that column.
     */
    private static void rightClick(JTable table, int column) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            Rectangle cell = table.getCellRect(0, column, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    cell.x + 2, cell.y + 2, 1, true, MouseEvent.BUTTON3));
        });
    }

    @Test
    public void searchButtonTurnsRedOnlyWhenTheFinishDateChanges() throws Exception {
        JXDatePicker finish = field(tc, "dtpTimeFinish");
        JButton button = field(tc, "bSearch");
        // Drops the time of day from the finish date by cutting it to a multiple of 86,400,000 ms,
        // so that committing the same displayed date afterwards is expected to leave the button
        // black.
        SwingUtilities.invokeAndWait(() -> finish.setDate(new Date(finish.getDate().getTime() - finish.getDate().getTime() % 86_400_000)));
        search(17, "Page 1 of 1");
        assertEquals(Color.black, button.getForeground());
        SwingUtilities.invokeAndWait(() -> {
            try {
                finish.commitEdit();
            } catch (java.text.ParseException ex) {
                throw new IllegalStateException(ex);
            }
        });
        assertEquals(Color.black, button.getForeground());
        SwingUtilities.invokeAndWait(() -> {
            // Moving the finish date back one day and committing it is the change that should turn
            // the button red.
            finish.setDate(new Date(finish.getDate().getTime() - 86_400_000));
            try {
                finish.commitEdit();
            } catch (java.text.ParseException ex) {
                throw new IllegalStateException(ex);
            }
        });
        assertEquals(Color.red, button.getForeground());
    }

}
