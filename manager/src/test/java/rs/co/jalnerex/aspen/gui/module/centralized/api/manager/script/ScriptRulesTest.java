/*
 * Checks the table and combo models directly, without a window or server. Scripts are built with
 * only name, type and order set, and names prints each as name:order so that order changes show in
 * the assertions. The tests cover how each list sorts and moves scripts, how type labels map back
 * to types in both managers, and how saved scripts group by server.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.SavedScript;
import rs.co.jalnerex.aspen.api.service.SavedScriptType;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript.SearchResultsTopComponent;

/**
 * The rules the script jobs rest on: how the lists group, order and move scripts, and the type
 * labels that link the search results to the managers.
 */
public class ScriptRulesTest {

    private static Script script(String name, ScriptType type, long order) {
        Script s = new Script();
        s.setName(name);
        s.setType(type);
        s.setOrder(order);
        return s;
    }

    private static List<String> names(List<Script> scripts) {
        return scripts.stream().map(s -> s.getName() + ":" + s.getOrder()).collect(Collectors.toList());
    }

    @Test
    public void scriptsListByTypeInOrderAndMoveBySwappingOrders() {
        ScriptEditorTableModel model = new ScriptEditorTableModel();
        model.setData(new ArrayList<>(List.of(script("b", ScriptType.ROUTING, 2), script("c", ScriptType.ROUTING, 1),
                script("a", ScriptType.ROUTING, 2), script("x", ScriptType.SCHEDULED, 1))));
        // Only Routing scripts appear, by order and then by name, so a comes before b where both
        // have 2.
        assertEquals(List.of("c:1", "a:2", "b:2"), names(model.sortScriptsByOrder(ScriptType.ROUTING)));
        // Moving row 1 up swaps the orders of c and a and returns the two changed scripts, and the
        // model's list keeps the swap.
        assertEquals(List.of("a:1", "c:2"), names(model.moveUp(1)));
        assertEquals(List.of("a:1", "c:2", "b:2"), names(model.getAllScripts()));
        // Moving the first row up or the last row down changes nothing and returns an empty list.
        assertEquals(List.of(), model.moveUp(0));
        assertEquals(List.of(), model.moveDown(2));
        // Sorting by name ignores the order values.
        assertEquals(List.of("a:1", "b:2", "c:2"), names(model.sortScriptsByName(ScriptType.ROUTING)));
        // The duplicate check is per type, and x exists only as Scheduled.
        assertTrue(model.scriptAlreadyExist("x", ScriptType.SCHEDULED));
        assertFalse(model.scriptAlreadyExist("x", ScriptType.ROUTING));
        // Name lookup ignores case and runs over the last sorted rows, where b sits at index 1.
        assertEquals(1, model.getRowByScriptName("B"));
    }

    @Test
    public void everyTypeHasOneLabelInTheManagersAndTheResultsWindows() {
        ScriptTypeComboBoxModel scripts = new ScriptTypeComboBoxModel();
        rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript.ScriptTypeComboBoxModel saved
                = new rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript.ScriptTypeComboBoxModel();
        for (ScriptType type : ScriptType.values()) {
            // Both results windows must give the same label for each type's key. Each combo model
            // must map that label back to its type, and the saved-script model maps it to the
            // SavedScriptType of the same constant name.
            String label = NbBundle.getMessage(SearchResultsTopComponent.class, "scrypt.type." + type.value());
            assertEquals(label, NbBundle.getMessage(
                    rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script.SearchResultsTopComponent.class, "scrypt.type." + type.value()));
            scripts.setSelectedItem(label);
            assertEquals(type, scripts.getSelectedItem(scripts.getSelectedIndex()));
            saved.setSelectedItem(label);
            assertEquals(SavedScriptType.valueOf(type.name()), saved.getSelectedItem(saved.getSelectedIndex()));
        }
        // The models match labels only, so a raw enum name finds no item.
        scripts.setSelectedItem("ROUTING");
        assertEquals(-1, scripts.getSelectedIndex());
    }

    @Test
    public void savedScriptsListByServerAndTypeWithAllServersFirstSeen() {
        rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript.ScriptEditorTableModel model
                = new rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript.ScriptEditorTableModel();
        List<SavedScript> scripts = new ArrayList<>();
        for (String[] s : new String[][]{{"b", "h2", "ROUTING", "2"}, {"a", "h1", "ROUTING", "1"}, {"c", "h2", "CORRELATION", "1"}, {"d", "h2", "ROUTING", "1"}}) {
            SavedScript saved = new SavedScript();
            saved.setName(s[0]);
            saved.setOriginIp(s[1]);
            saved.setType(SavedScriptType.valueOf(s[2]));
            saved.setOrder(Long.parseLong(s[3]));
            scripts.add(saved);
        }
        model.setData(scripts);
        // Servers are listed in the order they first appear, h2 before h1.
        assertEquals(List.of("h2", "h1"), model.getServers());
        // All takes every server, and the Routing scripts sort by order then name: a and d at 1,
        // then b at 2.
        assertEquals(List.of("a", "d", "b"), model.sortScriptsByOrder("All", SavedScriptType.ROUTING).stream().map(SavedScript::getName).collect(Collectors.toList()));
        assertEquals(List.of("d", "b"), model.sortScriptsByOrder("h2", SavedScriptType.ROUTING).stream().map(SavedScript::getName).collect(Collectors.toList()));
        assertEquals(List.of("b", "d"), model.sortScriptsByName("h2", SavedScriptType.ROUTING).stream().map(SavedScript::getName).collect(Collectors.toList()));
        // The lookup ignores case and runs over the last sorted view, b then d.
        assertEquals(1, model.getRowByScriptName("D"));
    }
}
