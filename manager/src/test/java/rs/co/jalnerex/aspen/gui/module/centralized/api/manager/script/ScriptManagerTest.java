/*
 * Drives the script manager window against a StubServer started for each test, through its menu
 * handlers, its buttons and the recorded dialogs. open waits until the table holds rows. rows and
 * selected read the model and the table selection, and onServer reads one script back from the
 * server. The first test takes a new script through save, rename, reordering and delete, and the
 * second opens a script from a search result.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.api;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.call;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.doubleClick;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.handle;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.optionPane;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.results;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.waitFor;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;

import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.DialogDescriptor;
import org.openide.NotifyDescriptor;

import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport;
import rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The script manager's job, run through its window against the server stand-in.
 */
public class ScriptManagerTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = ManagerTestSupport.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    static CentralizedApiScriptManagerTopComponent open() throws Exception {
        CentralizedApiScriptManagerTopComponent tc = onEdt(CentralizedApiScriptManagerTopComponent::new);
        edt(tc::componentOpened);
        // An empty list means the scripts have not arrived yet.
        waitFor(() -> !rows(tc).isEmpty());
        return tc;
    }

    static List<String> rows(CentralizedApiScriptManagerTopComponent tc) throws Exception {
        List<Script> scripts = ((ScriptEditorTableModel) field(tc, "tableModel")).getAllScripts();
        // getAllScripts may be null before data is set, and that is read as no rows.
        return scripts == null ? List.of() : scripts.stream().map(Script::getName).collect(Collectors.toList());
    }

    static String selected(CentralizedApiScriptManagerTopComponent tc) throws Exception {
        JTable table = field(tc, "tScripts");
        // With no selection this returns null rather than indexing with -1.
        return table.getSelectedRow() < 0 ? null : rows(tc).get(table.getSelectedRow());
    }

    static Script onServer(String name) throws Exception {
        return api().apiGetAllScripts().getScripts().stream().filter(s -> s.getName().equals(name)).findFirst().orElse(null);
    }

    @Test
    public void createsEditsRenamesMovesAndDeletesAScript() throws Exception {
        CentralizedApiScriptManagerTopComponent tc = open();
        // The default type starts with a single script.
        assertEquals(List.of("brute_force"), rows(tc));
        // Runs for each dialog before it is answered. Only the new-script dialog is filled in with
        // a name, a description and the Scheduled type, then answered OK.
        Dialogs.before = d -> {
            if (d.getMessage() instanceof AddNewScriptPanel) {
                AddNewScriptPanel panel = (AddNewScriptPanel) d.getMessage();
                try {
                    ((JTextField) field(panel, "tfName")).setText("weekly_digest");
                    ((JTextArea) field(panel, "taDesc")).setText("Weekly summary");
                } catch (Exception ex) {
                    // Checked exceptions from the field lookups are rethrown unchecked, since the
                    // hook cannot throw them.
                    throw new IllegalStateException(ex);
                }
                panel.setSelectedScriptType("Scheduled");
                ConsoleTestSupport.Dialogs.answer = DialogDescriptor.OK_OPTION;
            }
        };
        handle(tc, "miNewActionPerformed");
        // Later confirmations in this test are answered yes.
        ConsoleTestSupport.Dialogs.answer = NotifyDescriptor.YES_OPTION;
        waitFor(() -> "weekly_digest".equals(selected(tc)));
        assertEquals("Scheduled", ((JComboBox<?>) field(tc, "cbScriptType")).getSelectedItem());
        // The server stores the chosen type and the description typed into the panel.
        assertEquals(List.of(ScriptType.SCHEDULED, "Weekly summary"), List.of(onServer("weekly_digest").getType(), onServer("weekly_digest").getDescription()));

        edt(() -> ((RSyntaxTextArea) field(tc, "taScriptText")).setText("function run() { mail('soc'); }"));
        edt(((AbstractButton) field(tc, "bSave"))::doClick);
        // Saving new text raises the stored version to 2, and the wait holds until the server has
        // it.
        waitFor(() -> onServer("weekly_digest").getVersion() == 2);
        assertEquals("function run() { mail('soc'); }", onServer("weekly_digest").getScript());

        // The first name belongs to another script in the same Scheduled list, so that rename is
        // refused and the second one goes through.
        for (String name : List.of("nightly_report", "weekly_summary")) {
            optionPane(name);
            handle(tc, "miRenameActionPerformed");
        }
        waitFor(() -> "weekly_summary".equals(selected(tc)));
        // Index 1 of the recorded messages holds the refusal.
        assertEquals(List.of("A script named nightly_report already exists."), ConsoleTestSupport.Dialogs.MESSAGES.subList(1, 2));

        handle(tc, "miMoveUpActionPerformed");
        // Move up swaps the two scripts' stored orders, 1 and 2, and the selection follows the
        // moved script.
        waitFor(() -> rows(tc).equals(List.of("weekly_summary", "nightly_report")) && "weekly_summary".equals(selected(tc)));
        assertEquals(List.of(1L, 2L), List.of(onServer("weekly_summary").getOrder(), onServer("nightly_report").getOrder()));

        handle(tc, "miDeleteActionPerformed");
        waitFor(() -> rows(tc).equals(List.of("nightly_report")));
        // Delete removes the selected script from the list and from the server.
        assertNull(onServer("weekly_summary"));
    }

    @Test
    public void aSearchResultOpensTheScriptInTheManager() throws Exception {
        CentralizedApiScriptManagerTopComponent tc = open();
        edt(() -> ((JComboBox<?>) field(tc, "cbScriptType")).setSelectedItem("Routing"));
        assertEquals(List.of("tag_firewall", "drop_noise"), rows(tc));
        // The term is upper case, yet brute_force is found and the editor selects the script's
        // lower-case text, so the search ignores case and highlights the match.
        optionPane("EVENT.USER");
        call(tc, "searchInAllFiles");
        doubleClick(field(results(tc), "trResualts"), "brute_force");
        assertEquals("Correlation", ((JComboBox<?>) field(tc, "cbScriptType")).getSelectedItem());
        assertEquals("brute_force", selected(tc));
        assertEquals("event.user", ((RSyntaxTextArea) field(tc, "taScriptText")).getSelectedText());
    }
}
