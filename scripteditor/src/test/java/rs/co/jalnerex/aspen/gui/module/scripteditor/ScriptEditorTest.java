/*
 * One end-to-end test drives the editor window against a StubServer started fresh for each test.
 * It checks results both in the window's private components, read through field, and on the server
 * through ApiService. The helpers open, loaded, rows, selected and select turn the table's state
 * into script names. Each step starts from the state the previous one left, so the steps cannot be
 * reordered.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.api;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.click;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.doubleClick;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.fileChooser;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.opened;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.waitFor;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rs.co.jalnerex.aspen.api.service.ScheduledTask;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The script editor's job, run through its window against the server stand-in.
 */
public class ScriptEditorTest {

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
     * Opens the editor from the toolbar and waits for the scripts.
     */
    static ScriptEditorTopComponent open() throws Exception {
        // Calls the toolbar action directly with no event; opened then returns the editor window,
        // or null if none was opened.
        edt(() -> new ScriptEditorActionListenerToolbar().actionPerformed(null));
        ScriptEditorTopComponent tc = opened(ScriptEditorTopComponent.class);
        waitFor(() -> loaded(tc));
        return tc;
    }

    /**
     * The scripts are loaded and nothing is loading.
     */
    static boolean loaded(ScriptEditorTopComponent tc) throws Exception {
        // Both checks are needed: before the first load starts, the label is not yet busy but the
        // table is still empty.
        return !((org.jdesktop.swingx.JXBusyLabel) field(tc, "lLoading")).isBusy() && !rows(tc).isEmpty();
    }

    static List<String> rows(ScriptEditorTopComponent tc) throws Exception {
        ScriptEditorTableModel model = field(tc, "tableModel");
        return model.getScripts() == null ? List.of() : model.getScripts().stream().map(Script::getName).collect(Collectors.toList());
    }

    static String selected(ScriptEditorTopComponent tc) throws Exception {
        JTable table = field(tc, "tScripts");
        // The selected view row is used as an index into the model's list, so view order and model
        // order must match.
        return table.getSelectedRow() < 0 ? null : rows(tc).get(table.getSelectedRow());
    }

    static void select(ScriptEditorTopComponent tc, String name) throws Exception {
        // A name that is not listed gives -1, and JTable rejects that row with
        // IllegalArgumentException.
        int row = rows(tc).indexOf(name);
        edt(() -> ((JTable) field(tc, "tScripts")).setRowSelectionInterval(row, row));
    }

    static Script onServer(String name) throws Exception {
        // Reads the server's current state; returns null if no script has that name.
        return api().getAllScripts().stream().filter(s -> s.getName().equals(name)).findFirst().orElse(null);
    }

    @Test
    public void editsSavesRenamesEnablesMovesSchedulesExportsAndSearchesScripts() throws Exception {
        ScriptEditorTopComponent tc = open();
        JPopupMenu menu = field(tc, "pmOperations");
        assertEquals(List.of("brute_force", "port_scan"), rows(tc));
        assertEquals("brute_force", selected(tc));

        edt(() -> ((RSyntaxTextArea) field(tc, "taScriptText")).setText("function correlate(ctx, event) { ctx.count(event.ip); }"));
        click(tc, "Save");
        // Waits until the server holds version 2 of brute_force and the editor has finished
        // reloading.
        waitFor(() -> loaded(tc) && onServer("brute_force").getVersion() == 2);
        assertEquals("function correlate(ctx, event) { ctx.count(event.ip); }", onServer("brute_force").getScript());

        select(tc, "port_scan");
        // Set before the click, because notify reads these values when the rename prompt appears.
        EditorTestSupport.Dialogs.text = "port_sweep";
        EditorTestSupport.Dialogs.answer = org.openide.NotifyDescriptor.OK_OPTION;
        click(menu, "Rename...");
        waitFor(() -> loaded(tc) && "port_sweep".equals(selected(tc)));
        // No waitFor follows these two clicks, so the assertions rely on both updating the table
        // and the server before click returns.
        click(menu, "Enable");
        click(menu, "Move Up");
        assertEquals(List.of("port_sweep", "brute_force"), rows(tc));
        assertEquals(List.of(1L, true, 2L), List.of(onServer("port_sweep").getOrder(), onServer("port_sweep").isEnabled(),
                onServer("brute_force").getOrder()));

        // Switching the type lists the scheduled scripts and selects the first one.
        edt(() -> ((JComboBox<?>) field(tc, "cbScriptType")).setSelectedItem("Scheduled"));
        assertEquals("nightly_report", selected(tc));
        edt(() -> ((JTextField) field(tc, "tfCron")).setText("0 0 2 * * ?"));
        // doClick toggles the box, so it must start unchecked for the task to end up enabled.
        edt(((JCheckBox) field(tc, "cbTaskEnabled"))::doClick);
        click(tc, "Save");
        waitFor(() -> loaded(tc) && api().getAllTasks().size() == 1);
        ScheduledTask task = api().getAllTasks().get(0);
        assertEquals(List.of("nightly_report", "0 0 2 * * ?", true), List.of(task.getScriptName(), task.getCronSpec(), task.isEnabled()));

        // The zip is read straight after the export click, so the test relies on the export
        // writing it within that click.
        File zip = File.createTempFile("scripts", ".zip");
        zip.deleteOnExit();
        fileChooser(zip);
        click(tc, "Export All...");
        try (ZipFile file = new ZipFile(zip)) {
            // Keeps the last two path segments: "a/b/CORRELATION/x.js" becomes "CORRELATION/x.js",
            // while a name with one slash does not match and stays as it is. containsAll tolerates
            // extra entries.
            List<String> entries = Collections.list(file.entries()).stream().map(e -> e.getName().replaceAll(".*/(\\w+/[^/]+)$", "$1"))
                    .sorted().collect(Collectors.toList());
            assertTrue(entries.toString(), entries.containsAll(List.of("CORRELATION/port_sweep.js", "SCHEDULED/nightly_report.js")));
        }

        // The query is upper case while the expected selection is "event.port", so the search must
        // ignore case.
        EditorTestSupport.Dialogs.text = "EVENT.PORT";
        click(tc, "Search all scripts");
        SearchResultsTopComponent results = opened(SearchResultsTopComponent.class);
        // The program's window system finds the editor by its id; the tests' one finds none.
        Field editor = SearchResultsTopComponent.class.getDeclaredField("scriptEditor");
        editor.setAccessible(true);
        editor.set(results, tc);
        // Double-clicking the result should switch the type to Correlation, select the script and
        // select the matched text.
        doubleClick(field(results, "trResults"), "port_sweep");
        assertEquals("Correlation", onEdt(() -> ((JComboBox<?>) field(tc, "cbScriptType")).getSelectedItem()));
        assertEquals("port_sweep", selected(tc));
        assertEquals("event.port", onEdt(() -> ((RSyntaxTextArea) field(tc, "taScriptText")).getSelectedText()));
        // Closing both windows stops a later test's opened() from finding them.
        edt(() -> {
            results.close();
            tc.close();
        });
    }
}
