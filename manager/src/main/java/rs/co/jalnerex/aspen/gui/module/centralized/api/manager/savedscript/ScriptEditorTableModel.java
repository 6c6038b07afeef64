/*
 * Single-column Swing table model over saved scripts. The rows are held in scripts, and setData
 * builds two indexes: scripts grouped by type across all servers, and scripts grouped by origin
 * server and then by type. setData must run first; it fills the indexes and shows the ROUTING
 * scripts of all servers. sortScriptsByOrder or sortScriptsByName then switch the view by picking
 * a server (or "All") and a type, copying that group, sorting the copy and making it the rows.
 * Each change of rows fires a table data change.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.SavedScript;
import rs.co.jalnerex.aspen.api.service.SavedScriptType;
import rs.co.jalnerex.aspen.api.service.Script;

public class ScriptEditorTableModel extends AbstractTableModel {

    /**
     * Rows currently shown; replaced by setData, by each server and type lookup and by the sorted
     * copies.
     */
    private List<SavedScript> scripts;
    private final Map<SavedScriptType, List<SavedScript>> scriptsOfType = new HashMap<>();
    /**
     * Per origin server, scripts grouped by type; scripts without an origin server are left out
     * here but appear in scriptsOfType.
     */
    private final Map<String, Map<SavedScriptType, List<SavedScript>>> scriptsOfServerAndType = new HashMap<>();
    /**
     * Distinct non-null origin servers in first-seen order.
     */
    private List<String> servers = new ArrayList<>();

    /**
     * The group found by getScriptsByServer is copied before sorting, so the lists held in the
     * indexes keep their order. When no group exists for the type, as before setData, an empty
     * list is returned.
     */
    public List<SavedScript> sortScriptsByOrder(String server, SavedScriptType type) {
        Collection<SavedScript> s = getScriptsByServer(server, type);
        if (s != null) {
            List<SavedScript> list = new ArrayList<>();
            list.addAll(s);
            this.scripts = list;
            Collections.sort(scripts, new ScriptComparatorByOrder());
            fireTableDataChanged();
            return list;
        }
        return new ArrayList<>();
    }

    public List<SavedScript> sortScriptsByName(String server, SavedScriptType type) {
        Collection<SavedScript> s = getScriptsByServer(server, type);
        if (s != null) {
            List<SavedScript> list = new ArrayList<>();
            list.addAll(s);
            this.scripts = list;
            Collections.sort(scripts, new ScriptComparatorByName());
            fireTableDataChanged();
            return list;
        }
        return new ArrayList<>();
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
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

    /**
     * The argument must be a List, since it is cast. The indexes are rebuilt from scratch, and the
     * rows then become the ROUTING scripts of all servers, not the whole collection.
     */
    public void setData(Collection<SavedScript> scripts) {
        this.scripts = (List<SavedScript>) scripts;
        servers.clear();
        scriptsOfType.clear();
        scriptsOfServerAndType.clear();
        scriptsOfServerAndType.clear();
        sortByServerAndType();
        getScriptsByServer("All", SavedScriptType.ROUTING);
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        // No rows while scripts is null.
        return scripts != null ? scripts.size() : 0;
    }

    public Map<SavedScriptType, List<SavedScript>> getScriptsOfType() {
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

    /**
     * Exact, case-sensitive name match among scripts of the type on any server; setData must have
     * run so that the type's list exists.
     */
    public boolean scriptAlreadyExist(String name, SavedScriptType type) {

        List<SavedScript> scriptsOfThisType = scriptsOfType.get(type);
        return scriptsOfThisType.stream().anyMatch((script) -> (script.getName().equals(name)));
    }

    /**
     * The name "All" selects the all-server grouping, and any other non-null name must be one
     * collected in servers. A null name gives an empty list without changing the rows.
     */
    private List<SavedScript> getScriptsByServer(String server, SavedScriptType type) {
        boolean readAll = false;
        if (server != null) {
            if (server.equals("All")) {
                readAll = true;
            }
            Map<SavedScriptType, List<SavedScript>> scriptsOfTypeByServer = scriptsOfServerAndType.get(server);
            return getScriptsByType(readAll, type, scriptsOfTypeByServer);
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * The found list becomes the rows and a change is fired, so a lookup also changes what the
     * table shows.
     */
    private List<SavedScript> getScriptsByType(boolean readAll, SavedScriptType type,
            Map<SavedScriptType, List<SavedScript>> scriptsOfTypeByServer) {
        if (readAll) {
            scripts = scriptsOfType.get(type);
        } else {
            scripts = scriptsOfTypeByServer.get(type);
        }
        fireTableDataChanged();
        return scripts;
    }

    /**
     * Builds the per-type lists alone, the same way the first pass of sortByServerAndType does.
     */
    private void sortByType() {
        for (SavedScriptType t : SavedScriptType.values()) {
            List<SavedScript> list = new ArrayList<>();
            for (SavedScript s : scripts) {
                if (s.getType().equals(t)) {
                    list.add(s);
                }
            }
            scriptsOfType.put(t, list);
        }
    }

    /**
     * Runs in two passes. Example: two ROUTING scripts from server s1 and one ROUTING script with
     * no origin give servers [s1], three ROUTING scripts in scriptsOfType and two under s1.
     */
    private void sortByServerAndType() {
        // Read scripts by type
        for (SavedScriptType t : SavedScriptType.values()) {
            List<SavedScript> list = new ArrayList<>();
            for (SavedScript s : scripts) {
                // This check repeats for each type, but contains keeps each server only once.
                if (s.getOriginIp() != null && !servers.contains(s.getOriginIp())) {
                    servers.add(s.getOriginIp());
                }
                if (s.getType().equals(t)) {
                    list.add(s);
                }
            }
            scriptsOfType.put(t, list);
        }
        // Generate map for each server and Read scripts of each type for all servers
        for (String serverIp : servers) {
            Map<SavedScriptType, List<SavedScript>> mapScriptByType = new HashMap<>();
            for (SavedScriptType t : SavedScriptType.values()) {
                List<SavedScript> listSS = new ArrayList<>();
                // Scans all scripts for every server and type, so the work grows with servers
                // times types times scripts.
                for (SavedScript ss : scripts) {
                    if (ss.getOriginIp() != null && ss.getOriginIp().equals(serverIp)) {
                        if (ss.getType().equals(t)) {
                            listSS.add(ss);
                        }
                    }
                }
                mapScriptByType.put(t, listSS);
            }
            scriptsOfServerAndType.put(serverIp, mapScriptByType);
        }
    }

    public SavedScript getScriptByRow(int row) {
        SavedScript retScript = null;
        if (row >= 0 && row < scripts.size()) {
            retScript = scripts.get(row);
        }
        return retScript;
    }

    /**
     * The match ignores case and the loop does not stop at a hit, so the last matching row is
     * returned; the result is -1 when none match.
     */
    public int getRowByScriptName(String scriptName) {
        int ret = -1;
        for (int i = 0; i < scripts.size(); i++) {
            if (scripts.get(i).getName().equalsIgnoreCase(scriptName)) {
                ret = i;
            }
        }

        return ret;
    }

    /**
     * Returns the live rows list, which is the current group rather than every script.
     */
    public List<SavedScript> getAllScripts() {
        return scripts;
    }

    public List<String> getServers() {
        return servers;
    }
}
