/*
 * Backs a one-column Swing table that shows the scripts of one type at a time. setData keeps the
 * full collection, splits it into per-type lists in scriptsOfType and shows the ROUTING list. The
 * visible list, scripts, is reassigned by type selection, sorting and filtering, while allScripts
 * keeps the full set. The move methods swap order values and positions between neighbouring rows
 * and return the scripts whose order changed. filterScripts narrows allScripts by status and
 * keywords, then rebuilds the per-type lists and shows the chosen type sorted by order.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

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

  /**
   * Full collection given to setData; every filter starts from it, and a cleared filter restores
   * it.
   */
  private List<Script> allScripts;

  /**
   * Rows the table shows; it may point at a list held in scriptsOfType itself or at a sorted copy,
   * and row moves change whichever list it points at.
   */
  private List<Script> scripts;

  /**
   * Rebuilt by sortByType from the current scripts with one entry per ScriptType, so after a
   * filter it holds only the filtered scripts.
   */
  private final Map<ScriptType, List<Script>> scriptsOfType = new HashMap<>();

  private Map<String, Script> changedScripts = new HashMap<>();
  
  /**
   * Copies the type's list, sorts the copy by order and shows it, which leaves the scriptsOfType
   * list unsorted; if the type has no entry, scripts is left null, the table shows zero rows and
   * an empty list is returned.
   */
  public List<Script> sortScriptsByOrder(ScriptType type){
    Collection<Script> s = getScriptsByType(type);
    if(s != null) {
      List<Script> list = new ArrayList<>();
      list.addAll(s);
      this.scripts = list;

      Collections.sort(this.scripts, new ScriptComparatorByOrder());

      fireTableDataChanged();
      return list;
    }
    return new ArrayList<>();
  }

  /**
   * Same as sortScriptsByOrder but sorts the copy by name, ignoring case.
   */
  public List<Script> sortScriptsByName(ScriptType type){
    Collection<Script> s = getScriptsByType(type);
    if(s != null) {
      List<Script> list = new ArrayList<>();
      list.addAll(s);
      this.scripts = list;

      Collections.sort(this.scripts, new ScriptComparatorByName());

      fireTableDataChanged();
      return list;
    }
    return new ArrayList<>();
  }


  // <editor-fold defaultstate="collapsed" desc="Table Model">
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
   * The collection must be a List because of the cast; after splitting it by type, the ROUTING
   * scripts are shown in their split order, unsorted.
   */
  public void setData(Collection<Script> scripts) {

    this.allScripts = (List<Script>) scripts;
    this.scripts = (List<Script>) scripts;
    sortByType();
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

  /**
   * Swaps the row with the one below, both in position and in order value; for orders 3 and 7 the
   * scripts end with 7 and 3. The last row has no neighbour, so nothing changes and the list is
   * empty.
   */
  public List<Script> moveDown(int row) {
    List<Script> list = new ArrayList<>();
    if (row < scripts.size() - 1) {
      Script script = scripts.get(row);
      Script nscript = scripts.get(row + 1);
      long order = script.getOrder();

      script.setOrder(nscript.getOrder());
      nscript.setOrder(order);
      scripts.set(row, nscript);
      scripts.set(row + 1, script);
      list.add(script);
      list.add(nscript);
      fireTableDataChanged();
    }
    return list;
  }

  /**
   * Mirror of moveDown(int): row 0 has nothing above, so it returns an empty list.
   */
  public List<Script> moveUp(int row) {
    List<Script> list = new ArrayList<>();
    if (row > 0) {
      Script script = scripts.get(row);
      Script pscript = scripts.get(row - 1);
      long order = script.getOrder();

      script.setOrder(pscript.getOrder());
      pscript.setOrder(order);

      scripts.set(row, pscript);
      scripts.set(row - 1, script);
      list.add(script);
      list.add(pscript);
     
      fireTableDataChanged();
    }
    return list;
  }

  /**
   * Moves a block of ascending, contiguous rows up by one, and the script above the block ends up
   * below it. Example: rows {2,3} in A0 B1 C2 D3 take B as pscript; C swaps with B giving A C B D,
   * then D swaps with B giving A C D B, with orders passed along the same way, and the result is
   * [C, D, B].
   */
  public List<Script> moveUp(int[] rows) {
    List<Script> list = new ArrayList<>();
    if (rows.length > 0) {
      Script pscript = null;
      boolean getPreviousScriptToogle = true;
      for (int i = 0; i < rows.length; i++) {
        Script script = null;
        script = scripts.get(rows[i]);
       
        if (getPreviousScriptToogle) {
          pscript = scripts.get(rows[i] - 1);      
          getPreviousScriptToogle = false;
        }

        long order = script.getOrder();

        script.setOrder(pscript.getOrder());
        pscript.setOrder(order);

        scripts.set(rows[i], pscript);
        scripts.set(rows[i] - 1, script);       
        list.add(script);                
      }
      list.add(pscript);
      fireTableDataChanged();
    }
    return list;
  }

  /**
   * Moves a block of ascending, contiguous rows down by one, working from the last row so that the
   * script below the block travels to above it. Example: rows {1,2} in A B C D take D; C swaps
   * first giving A B D C, then B gives A D B C, and the result is [C, B, D].
   */
  public List<Script> moveDown(int[] rows) {
    List<Script> list = new ArrayList<>();
    if (rows.length > 0) {
      Script nscript = null;
      boolean getNextScriptToogle = true;
      for (int i = rows.length - 1; i >=0; i--) {
        Script script = null;
        script = scripts.get(rows[i]);
        if (getNextScriptToogle) {
          nscript = scripts.get(rows[i] + 1);
      
          getNextScriptToogle = false;
        }

        long order = script.getOrder();

        script.setOrder(nscript.getOrder());
        nscript.setOrder(order);

        scripts.set(rows[i], nscript);
        scripts.set(rows[i] + 1, script);        
        list.add(script);        
      }
       list.add(nscript);
      fireTableDataChanged();
    }
    return list;
  }
  /**
   * Case-sensitive exact match within the list for this type from the last sortByType and within
   * allScripts of that type.
   */
  public boolean scriptAlreadyExist(String name , ScriptType type){    
    // The per-type list may be filtered, so allScripts is also checked to catch names hidden by
    // the current filter.
    List<Script> scriptsOfThisType = scriptsOfType.get(type);
    return scriptsOfThisType.stream().anyMatch((script) -> (script.getName().equals(name)))
        || allScripts.stream().anyMatch((script) -> (script.getType().equals(type) && script.getName().equals(name)));
  } 

  // </editor-fold>
  private List<Script> getScriptsByType(ScriptType type) {
    // Points the visible rows at the stored list itself, not a copy.
    this.scripts = scriptsOfType.get(type);
    fireTableDataChanged();
    return this.scripts;
  }

  // <editor-fold defaultstate="collapsed" desc="Helper Methods">
  private void sortByType() {
    // Replaces every type's entry with the matching scripts from the current scripts, keeping
    // their encounter order.
    for (ScriptType t : ScriptType.values()) {
      List<Script> list = new ArrayList<>();
      scripts.stream().filter((s) -> (s.getType().equals(t))).forEach((s) -> {
        list.add(s);
      });
      scriptsOfType.put(t, list);
    }
  }

  /**
   * @return the changedScripts
   */
  public Map<String, Script> getChangedScripts() {
    return changedScripts;
  }

  /**
   * @param changedScripts the changedScripts to set
   */
  public void setChangedScripts(Map<String, Script> changedScripts) {
    this.changedScripts = changedScripts;
  }

  public Script getScriptByRow(int row) {
    Script retScript = null;
    
    if(row >= 0 && row < scripts.size()){
      retScript = scripts.get(row);
    }    
    return retScript;
  }

  /**
   * Compares names ignoring case and keeps the last matching index; it returns -1 when none
   * matches.
   */
  public int getRowByScriptName(String scriptName) {
    int ret = -1;
    
    for(int i = 0; i < scripts.size(); i++){
      if(scripts.get(i).getName().equalsIgnoreCase(scriptName)){
        ret = i;
      }
    }
    return ret;
  }

  public List<Script> getAllScripts() {
    return allScripts;
  }
  
  public List<Script> getScripts() {
    return scripts;
  }

  /**
   * A keyword of three characters or fewer clears the filter. Otherwise the keyword splits on ";"
   * into terms. Example: "status: enabled;foo" sets status "enabled", removes that term and keeps
   * scripts that are enabled and whose script text or description contains "foo".
   */
  public void filterScripts(String keyword, ScriptType scriptType, boolean caseSensitive) {
    if(!keyword.isEmpty() && (keyword.length() > 3)) {
      String[] keywords = keyword.split(";");
      String scriptStatus = "all";
      int indexOfStatus = -1;
      if (keyword.toLowerCase().replace(" ", "").contains("status:")) {
        for (int i = 0; i < keywords.length; i++) {
          if (keywords[i].toLowerCase().replace(" ", "").startsWith("status:")) {
            String[] split = keywords[i].replace(" ", "").toLowerCase().split(":");
            if (split.length > 1) {
              scriptStatus = split[1];
              indexOfStatus = i;

              // Only the first status term counts; a bare "status:" has no value after the colon,
              // so the status stays "all" and the term stays as a keyword.
              keywords = removeTheElementFromArray(keywords, indexOfStatus);
            }
            break;
          }
        }
      }

      List<Script> filteredScriptsByStatus = filterScriptByStatus(allScripts, scriptStatus);
      List<Script> filteredScriptsByKeyword = new ArrayList<>();
      if (keywords.length != 0) {
        for (Script s : filteredScriptsByStatus) {
          if (stringContainsItemFromList(s.getScript(), keywords, caseSensitive) ||
              (s.getDescription() != null && stringContainsItemFromList(s.getDescription(), keywords, caseSensitive))) {
            filteredScriptsByKeyword.add(s);
          }

        }
        scripts = filteredScriptsByKeyword;
      } else {
        scripts = filteredScriptsByStatus;
      }
    } else {
      scripts = allScripts;
    }
    // The partitions are rebuilt from the filtered rows, so the other types also show filtered
    // lists until the filter is cleared.
    sortByType();
    getScriptsByType(scriptType);
    sortScriptsByOrder(scriptType);
    fireTableDataChanged();
  }

  private List<Script> filterScriptByStatus(List<Script> scripts, String scriptStatus) {
    List<Script> filteredScriptsByStatus = new ArrayList<>();
    for (Script s : scripts) {
      // Any status value other than "enabled" or "disabled" keeps every script.
      switch (scriptStatus){
        case "enabled":
          if (s.isEnabled())
            filteredScriptsByStatus.add(s);
          break;
        case "disabled":
          if (!s.isEnabled())
            filteredScriptsByStatus.add(s);
          break;
        default:
          filteredScriptsByStatus.add(s);
          break;
      }
    }
    return filteredScriptsByStatus;
  }

  private String[] removeTheElementFromArray(String[] array, int index) {
    if (array == null || index < 0 || index >= array.length) {
      return array;
    }

    String[] anotherArray = new String[array.length - 1];

    int k = 0;
    for (int i = 0; i < array.length; i++) {
      if (i != index) {
        anotherArray[k++] = array[i];
      }
    }

    return anotherArray;
  }

  /**
   * Returns true on the first term found as a substring. Without case sensitivity both sides are
   * lowercased, so "Foo" matches the term "foo".
   */
  private boolean stringContainsItemFromList(String inputStr, String[] items, boolean caseSensitive) {
    for (String item : items) {
      inputStr = caseSensitive ? inputStr : inputStr.toLowerCase();
      item = caseSensitive ? item : item.toLowerCase();

      if (inputStr.contains(item)) {
        return true;
      }
    }
    return false;
  }
  // </editor-fold>
}
