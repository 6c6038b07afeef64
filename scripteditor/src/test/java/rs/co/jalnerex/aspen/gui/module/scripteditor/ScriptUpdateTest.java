/*
 * Drives the script updates window against a fresh server stub for each test, started in setUp and
 * stopped in tearDown. The single test goes through the window in order: it lists the differences,
 * updates one row, updates the selection, deletes a row, and then refreshes once nothing differs.
 * Each step changes the server, so the rows the next step expects depend on the steps before it.
 * The static helpers open the window, read its rows and look up a script on the server or the
 * central API; ScriptRulesTest also uses them.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.api;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.click;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.optionPane;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.waitFor;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;

import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXCollapsiblePane;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The script updates job, run through the updates window against the server stand-in, whose
 * centralized scripts are the central API's.
 */
public class ScriptUpdateTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = EditorTestSupport.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * The type is chosen only after some rows have loaded, so the combo selection acts on the
     * loaded list.
     */
    static ScriptUpdateTopComponent open(String type) throws Exception {
        ScriptUpdateTopComponent tc = onEdt(ScriptUpdateTopComponent::new);
        edt(tc::open);
        waitFor(() -> !rows(tc).isEmpty());
        edt(() -> ((JComboBox<?>) field(tc, "cbScriptType")).setSelectedItem(type));
        return tc;
    }

    /**
     * The rows as name:change type.
     */
    static List<String> rows(ScriptUpdateTopComponent tc) throws Exception {
        JTable table = field(tc, "tScripts");
        List<String> rows = new java.util.ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++) {
            // Column 0 holds the whole ScriptUpdate, not just its name.
            ScriptUpdate su = (ScriptUpdate) table.getValueAt(row, 0);
            rows.add(su.getName() + ":" + su.getChangeType());
        }
        return rows;
    }

    /**
     * Returns null when no server script has that name, which lets a deletion be checked.
     */
    static Script onServer(String name) throws Exception {
        return api().getAllScripts().stream().filter(s -> s.getName().equals(name)).findFirst().orElse(null);
    }

    static Script central(String name) throws Exception {
        return api().apiGetAllScripts().getScripts().stream().filter(s -> s.getName().equals(name)).findFirst().orElse(null);
    }

    @Test
    public void listsTheDifferencesAndUpdatesAndDeletesScriptsUntilUpToDate() throws Exception {
        ScriptUpdateTopComponent tc = open("Routing");
        assertEquals(List.of("tag_firewall:BLUE", "drop_noise:GREEN", "geo_enrich:RED"), rows(tc));
        JXCollapsiblePane legend = field(tc, "cpLegend");
        click(tc, "Legend");
        assertFalse(legend.isCollapsed());
        JPanel diff = field(field(tc, "diffPanel"), "pContainer");
        // The diff panel is filled asynchronously, so the test waits for its first component.
        waitFor(() -> diff.getComponentCount() > 0);

        click(tc, "Update");
        waitFor(() -> rows(tc).equals(List.of("drop_noise:GREEN", "geo_enrich:RED")));
        // After the update, the server's text is expected to match the central text.
        assertEquals(central("tag_firewall").getScript(), onServer("tag_firewall").getScript());

        String geoEnrich = onServer("geo_enrich").getScript();
        edt(() -> ((JTable) field(tc, "tScripts")).setRowSelectionInterval(0, 0));
        // Only drop_noise is selected, so geo_enrich is expected to keep its text.
        click(tc, "Update All");
        waitFor(() -> rows(tc).equals(List.of("geo_enrich:RED")));
        assertEquals(central("drop_noise").getScript(), onServer("drop_noise").getScript());
        assertEquals(geoEnrich, onServer("geo_enrich").getScript());

        click(tc, "Delete");
        waitFor(() -> rows(tc).isEmpty());
        assertNull(onServer("geo_enrich"));

        // The scripts that the centralized server lacks are gone: nothing differs.
        api().deleteScripts(api().getAllScripts().stream().filter(s -> s.getType() != ScriptType.ROUTING
                && s.getType() != ScriptType.SCHEDULED && !s.getName().equals("brute_force")).collect(Collectors.toList()));
        // The option-pane capture is set up before the click, so the message sent by the refresh
        // is recorded.
        List<Object> message = optionPane();
        edt(((javax.swing.AbstractButton) field(tc, "bRefresh"))::doClick);
        waitFor(() -> !message.isEmpty());
        assertEquals("All scripts are up to date.", message.get(0));
        edt(tc::close);
    }
}
