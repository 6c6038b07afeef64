/*
 * Checks the script table models directly, then uses the server stub to check how an update row is
 * built and which names a rename refuses. The first two tests need no server and call the models'
 * sort, move and filter methods one after another on the same data. The last two start their own
 * stub and stop it in a finally block, so a failing assertion still frees it. The helpers build
 * ROUTING scripts and turn lists into "name:order" strings, so one assertEquals checks both the
 * sequence and the renumbering.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import static org.junit.Assert.assertEquals;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.click;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.waitFor;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;


import org.junit.Test;
import org.openide.NotifyDescriptor;

import rs.co.jalnerex.aspen.api.service.ChangeType;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The rules the jobs rest on: how rows move and sort, how the keywords and the status filter, how
 * a script update becomes a row, and the names a rename refuses.
 */
public class ScriptRulesTest {

    /**
     * Id and name are both set to the given name, so rows can be told apart by name alone.
     */
    static Script script(String name, long order, boolean enabled, String text) {
        Script s = new Script();
        s.setId(name);
        s.setName(name);
        s.setType(ScriptType.ROUTING);
        s.setOrder(order);
        s.setEnabled(enabled);
        s.setScript(text);
        return s;
    }

    /**
     * Appending the order catches a script that lands in the right place but keeps a stale order
     * value.
     */
    static List<String> names(List<? extends Script> scripts) {
        return scripts.stream().map(s -> s.getName() + ":" + s.getOrder()).collect(Collectors.toList());
    }

    @Test
    public void aBlockOfRowsMovesPastTheScriptBeforeOrAfterItAndUpdatesSortByOrderThenName() {
        ScriptEditorTableModel model = new ScriptEditorTableModel();
        model.setData(new ArrayList<>(List.of(script("a", 1, true, ""), script("b", 2, true, ""), script("c", 3, true, ""), script("d", 4, true, ""))));
        model.sortScriptsByOrder(ScriptType.ROUTING);
        // After sorting, the rows are a:1, b:2, c:3, d:4. Moving rows 2 and 3 (c, d) up swaps the
        // block with b, so c becomes 2, d 3 and b 4. Only those three are expected back, since a
        // keeps order 1.
        assertEquals(List.of("c:2", "d:3", "b:4"), names(model.moveUp(new int[]{2, 3})));
        assertEquals(List.of("a:1", "c:2", "d:3", "b:4"), names(model.getScripts()));
        // Moving rows 1 and 2 (now c and d) down past b puts back a, b, c, d with orders 1 to 4.
        model.moveDown(new int[]{1, 2});
        assertEquals(List.of("a:1", "b:2", "c:3", "d:4"), names(model.getScripts()));
        // Row 0 has no script before it, so no script is expected to change.
        assertEquals(List.of(), model.moveUp(0));

        ScriptUpdateTableModel updates = new ScriptUpdateTableModel();
        // Sorting c:2, b:1, a:2 gives b:1 first, and the tie at order 2 is broken by name, so a
        // comes before c.
        updates.setData(new ArrayList<>(List.of(update("c", 2), update("b", 1), update("a", 2))));
        updates.sortScriptsByOrder(ScriptType.ROUTING);
        assertEquals(List.of("b:1", "a:2", "c:2"), names(List.of(updates.getScriptByRow(0), updates.getScriptByRow(1), updates.getScriptByRow(2))));
    }

    /**
     * Only the name and order differ between updates, so the sort above can depend on those two
     * alone.
     */
    static ScriptUpdate update(String name, long order) {
        return new ScriptUpdate(name, name, "", "", ScriptType.ROUTING, ChangeType.BLUE, order, true, "", "", 1L, "javascript");
    }

    @Test
    public void theFilterKeepsScriptsOfTheStatusHoldingAKeywordOfMoreThanThreeLetters() {
        ScriptEditorTableModel model = new ScriptEditorTableModel();
        model.setData(new ArrayList<>(List.of(script("x", 1, true, "ctx.count(a)"), script("y", 2, false, "ctx.count(b)"),
                script("z", 3, false, "other"))));
        // The status term keeps only y and z, and the keyword then drops z, whose text lacks
        // ctx.count. x is enabled, so it fails the status term.
        model.filterScripts("status: disabled;ctx.count", ScriptType.ROUTING, false);
        assertEquals(List.of("y:2"), names(model.getScripts()));
        // With true, the upper-case keyword is expected to match none of the lower-case texts.
        model.filterScripts("CTX.COUNT", ScriptType.ROUTING, true);
        assertEquals(List.of(), names(model.getScripts()));
        // CTX has only three letters, so it filters nothing. All three rows coming back after the
        // empty result shows each filter starts from the full data, not the last result.
        model.filterScripts("CTX", ScriptType.ROUTING, true);
        assertEquals(List.of("x:1", "y:2", "z:3"), names(model.getScripts()));
    }

    @Test
    public void aScriptOnlyHereKeepsItsTextAsCurrentAndOneOnlyCentralComesAfterTheLastOfItsType() throws Exception {
        StubServer stub = EditorTestSupport.start();
        try {
            ScriptUpdateTopComponent tc = ScriptUpdateTest.open("Routing");
            ScriptUpdateTableModel model = field(tc, "tableModel");
            // The table fills asynchronously, so the test waits for all three rows before reading
            // any of them.
            waitFor(() -> model.getRowCount() == 3);
            ScriptUpdate green = model.getScriptByRow(1);
            ScriptUpdate red = model.getScriptByRow(2);
            // The GREEN row has no copy on the server, so its previous text is empty, and it gets
            // order 2, after the last ROUTING script.
            assertEquals(List.of("drop_noise", ChangeType.GREEN, 2L, ""), List.of(green.getName(), green.getChangeType(), green.getOrder(), green.getPrevScript()));
            assertEquals(List.of("geo_enrich", ChangeType.RED, ""), List.of(red.getName(), red.getChangeType(), red.getScript()));
            // The RED row has no new text, and its previous text is the server's copy.
            assertEquals(ScriptUpdateTest.onServer("geo_enrich").getScript(), red.getPrevScript());
            edt(tc::close);
        } finally {
            stub.stop();
        }
    }

    @Test
    public void aRenameRefusesAnInvalidOrTakenName() throws Exception {
        StubServer stub = EditorTestSupport.start();
        try {
            ScriptEditorTopComponent tc = ScriptEditorTest.open();
            ScriptEditorTest.select(tc, "port_scan");
            // Every prompt is confirmed with OK, and the text given here is what the rename dialog
            // returns.
            EditorTestSupport.Dialogs.answer = NotifyDescriptor.OK_OPTION;
            for (String name : List.of("port scan", "brute_force")) {
                EditorTestSupport.Dialogs.text = name;
                click(field(tc, "pmOperations"), "Rename...");
            }
            // Entries 1 and 3 are read because each attempt's refusal is expected to follow that
            // attempt's own prompt.
            assertEquals(List.of("A script name has letters, digits and underscores only.", "A script named brute_force already exists."),
                    List.of(EditorTestSupport.Dialogs.MESSAGES.get(1), EditorTestSupport.Dialogs.MESSAGES.get(3)));
            // Neither the table nor the server is expected to change after a refused rename.
            assertEquals(List.of("brute_force", "port_scan"), ScriptEditorTest.rows(tc));
            assertEquals("port_scan", ScriptEditorTest.onServer("port_scan").getName());
            edt(tc::close);
        } finally {
            stub.stop();
        }
    }
}
