/*
 * Drives the saved-script manager window against a StubServer started for each test. open waits
 * until the window holds its scripts. rows reads the names the table model currently offers, and
 * choose and selectRows set the type, server and row selection by field name. The tests cover
 * filtering by type and server, exporting one script and all of them, opening a script from a
 * search result, and deleting.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript;

import static org.junit.Assert.assertEquals;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.api;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.call;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.doubleClick;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.fileChooser;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.handle;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.optionPane;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.results;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.waitFor;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rs.co.jalnerex.aspen.api.service.SavedScript;
import rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The saved-script manager's job, run through its window against the server stand-in.
 */
public class SavedScriptManagerTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = ManagerTestSupport.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    static CentralizedApiSavedScriptManagerTopComponent open() throws Exception {
        CentralizedApiSavedScriptManagerTopComponent tc = onEdt(CentralizedApiSavedScriptManagerTopComponent::new);
        edt(tc::componentOpened);
        // A non-null allScripts is taken as the sign that loading is done.
        waitFor(() -> field(tc, "allScripts") != null);
        return tc;
    }

    static List<String> rows(CentralizedApiSavedScriptManagerTopComponent tc) throws Exception {
        ScriptEditorTableModel model = field(tc, "tableModel");
        // The list follows the current type and server choice, as the combo changes in the tests
        // below show.
        return model.getAllScripts().stream().map(SavedScript::getName).collect(Collectors.toList());
    }

    static void choose(Object owner, String combo, String item) throws Exception {
        JComboBox<?> box = field(owner, combo);
        // Items are display labels such as Routing, not enum names.
        edt(() -> box.setSelectedItem(item));
    }

    static void selectRows(CentralizedApiSavedScriptManagerTopComponent tc, int first, int last) throws Exception {
        JTable table = field(tc, "tScripts");
        // Both indices are inclusive, so 0 and 1 select the first two rows.
        edt(() -> table.setRowSelectionInterval(first, last));
    }

    static List<String> onServer() throws Exception {
        return api().apiGetAllSavedScripts().getScripts().stream().map(SavedScript::getName).collect(Collectors.toList());
    }

    @Test
    public void listsByTypeAndServerExportsOneAndAllAndASearchResultSelectsTheScript() throws Exception {
        CentralizedApiSavedScriptManagerTopComponent tc = open();
        choose(tc, "cbScriptType", "Routing");
        assertEquals(List.of("mark_vpn", "tag_firewall", "geo_enrich"), rows(tc));
        // Picking one server narrows the Routing list to the two scripts that came from it.
        choose(tc, "cbServer", "192.0.2.10");
        assertEquals(List.of("tag_firewall", "geo_enrich"), rows(tc));

        File dir = Files.createTempDirectory("saved").toFile();
        selectRows(tc, 0, 0);
        // The next file chooser returns this file, and the exported text must equal the script
        // body stored on the server.
        fileChooser(new File(dir, "tag_firewall.js"));
        edt(((AbstractButton) field(tc, "bExport"))::doClick);
        assertEquals(api().apiGetAllSavedScripts().getScripts().stream().filter(s -> s.getName().equals("tag_firewall"))
                .findFirst().get().getScript(), Files.readString(new File(dir, "tag_firewall.js").toPath()));
        // Given the bare name all, Export All writes all.zip with one TYPE/name.js entry per
        // script of every type and server, not only the rows in view.
        fileChooser(new File(dir, "all"));
        edt(((AbstractButton) field(tc, "bExportAll"))::doClick);
        try (ZipFile zip = new ZipFile(new File(dir, "all.zip"))) {
            // The regex keeps only the last folder and file name of each entry, and sorting
            // removes the zip's own entry order.
            assertEquals(List.of("CORRELATION/port_scan.js", "ROUTING/geo_enrich.js", "ROUTING/mark_vpn.js", "ROUTING/tag_firewall.js"),
                    zip.stream().map(e -> e.getName().replaceAll(".*/([A-Z_]+/[^/]+)$", "$1")).sorted().collect(Collectors.toList()));
        }

        // The search term comes from the prompt. Double-clicking port_scan in the results must
        // switch the type to Correlation, select that row and put the term in tfSearch.
        optionPane("event.port");
        call(tc, "searchInAllFiles");
        doubleClick(field(results(tc), "trResults"), "port_scan");
        assertEquals("Correlation", ((JComboBox<?>) field(tc, "cbScriptType")).getSelectedItem());
        JTable table = field(tc, "tScripts");
        assertEquals("port_scan", rows(tc).get(table.getSelectedRow()));
        assertEquals("event.port", ((JTextField) field(tc, "tfSearch")).getText());
    }

    @Test
    public void deletesTheSelectedScriptsAndThenAll() throws Exception {
        CentralizedApiSavedScriptManagerTopComponent tc = open();
        choose(tc, "cbScriptType", "Routing");
        // Deleting the first two Routing rows removes mark_vpn and tag_firewall from the table and
        // from the server.
        selectRows(tc, 0, 1);
        handle(tc, "miDeleteActionPerformed");
        waitFor(() -> rows(tc).equals(List.of("geo_enrich")));
        assertEquals(List.of("geo_enrich", "port_scan"), onServer());
        // Delete all also removes port_scan, which is of another type, so it empties the server
        // and not just the current view.
        handle(tc, "miDeleteAllActionPerformed");
        waitFor(() -> rows(tc).isEmpty());
        assertEquals(List.of(), onServer());
    }
}
