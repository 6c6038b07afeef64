/*
 * Single-column table model that shows the scripts of one type at a time. setData must run first:
 * it splits the full list into one list per ScriptType in scriptsOfType and shows the ROUTING
 * list. Sorting a type replaces the displayed scripts list. moveUp and moveDown then swap both the
 * rows and the order values of two neighbours, and return the pair for the caller to save.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;

public class ScriptEditorTableModel extends AbstractTableModel {

    private List<Script> scripts;
    /**
     * After setData it holds a key for every ScriptType, with an empty list for types that have no
     * scripts.
     */
    private final Map<ScriptType, List<Script>> scriptsOfType = new HashMap<>();
    /**
     * The model never reads or writes its entries; callers fill it and may replace it whole
     * through the setter.
     */
    private Map<String, Script> changedScripts = new HashMap<>();

    /**
     * getScriptsByType first shows the map's own list, then a sorted copy replaces it. The lists
     * in scriptsOfType therefore keep their order, and later moves change only the copy. Returns
     * that copy, or an empty list with nothing displayed when the type has no map entry.
     */
    public List<Script> sortScriptsByOrder(ScriptType type) {
        Collection<Script> s = getScriptsByType(type);
        if (s != null) {
            List<Script> l = new ArrayList<>();
            l.addAll(s);
            scripts = l;
            Collections.sort(scripts, new ScriptComparatorByOrder());
            fireTableDataChanged();
            return l;
        }
        return new ArrayList<>();
    }

    /**
     * Same steps as sortScriptsByOrder, sorting by case-insensitive name instead.
     */
    public List<Script> sortScriptsByName(ScriptType type) {
        Collection<Script> s = getScriptsByType(type);
        if (s != null) {
            List<Script> l = new ArrayList<>();
            l.addAll(s);
            scripts = l;
            Collections.sort(scripts, new ScriptComparatorByName());
            fireTableDataChanged();
            return l;
        }
        return new ArrayList<>();
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // The one column's cells are the Script objects themselves, so whatever renders the column
        // decides how a script looks.
        return Script.class;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getColumnName(int column) {
        return NbBundle.getMessage(ScriptEditorTableModel.class, "ScriptEditorTopComponent.tScripts.col0.title");
    }

    public void setData(Collection<Script> scripts) {
        // The collection must be a List, or the cast throws ClassCastException; it stays displayed
        // only until getScriptsByType replaces it.
        this.scripts = (List<Script>) scripts;
        sortByType();
        // The returned list is not needed here; the call makes ROUTING the displayed type.
        getScriptsByType(ScriptType.ROUTING);
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return scripts != null ? scripts.size() : 0;
    }

    public Map<ScriptType, List<Script>> getScriptsOfType() {
        return scriptsOfType;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rowIndex >= 0 && rowIndex < scripts.size()) {
            return scripts.get(rowIndex);
        }
        return null;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public List<Script> moveDown(int row) {
        List<Script> l = new ArrayList<>();
        // Guards only the bottom row, and a negative row throws. Example: rows 2 and 3 with orders
        // 30 and 40 swap places and values, so row 2 now holds the former row 3 with order 30.
        if (row < scripts.size() - 1) {
            Script script = scripts.get(row);
            Script pscript = scripts.get(row + 1);

            long order = script.getOrder();

            script.setOrder(pscript.getOrder());

            pscript.setOrder(order);

            scripts.set(row, pscript);
            scripts.set(row + 1, script);
            // The moved script comes first in the result; an empty list means nothing changed.
            l.add(script);
            l.add(pscript);
            fireTableDataChanged();
        }
        return l;
    }

    public List<Script> moveUp(int row) {
        List<Script> l = new ArrayList<>();
        if (row > 0) {
            Script script = scripts.get(row);
            Script pscript = scripts.get(row - 1);
            long order = script.getOrder();
            script.setOrder(pscript.getOrder());
            pscript.setOrder(order);
            scripts.set(row, pscript);
            scripts.set(row - 1, script);
            l.add(script);
            l.add(pscript);
            fireTableDataChanged();
        }
        return l;
    }

    public boolean scriptAlreadyExist(String name, ScriptType type) {
        List<Script> scriptsOfThisType = scriptsOfType.get(type);
        // Matches names exactly, case included, unlike getRowByScriptName; the type's map entry
        // must exist, so setData has to run first.
        return scriptsOfThisType.stream().anyMatch(script -> script.getName().equals(name));
    }

    private List<Script> getScriptsByType(ScriptType type) {
        scripts = scriptsOfType.get(type);
        fireTableDataChanged();
        return scripts;
    }

    private void sortByType() {
        // Built per enum constant, so each call replaces every entry left by an earlier setData.
        for (ScriptType t : ScriptType.values()) {
            List<Script> l = new ArrayList<>();
            for (Script s : scripts) {
                if (s.getType().equals(t)) {
                    l.add(s);
                }
            }
            scriptsOfType.put(t, l);
        }
    }

    public Map<String, Script> getChangedScripts() {
        return changedScripts;
    }

    public void setChangedScripts(Map<String, Script> changedScripts) {
        this.changedScripts = changedScripts;
    }

    public Script getScriptByRow(int row) {
        Script retScript = null;
        if (row >= 0 && row < scripts.size()) {
            retScript = scripts.get(row);
        }
        return retScript;
    }

    public int getRowByScriptName(String scriptName) {
        int ret = -1;
        // The loop does not stop at a match, so among names differing only in case the last row
        // wins; returns -1 when none matches.
        for (int i = 0; i < scripts.size(); i++) {
            if (scripts.get(i).getName().equalsIgnoreCase(scriptName)) {
                ret = i;
            }
        }
        return ret;
    }

    public List<Script> getAllScripts() {
        return scripts;
    }
}
