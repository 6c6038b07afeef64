/*
 * Read-only table model for function-query results: each row is a map from column name to string
 * value, and each cell is read by its column's name. setData takes the column order from the
 * DataMapTableModel obtained through Lookup, and a column whose name starts with "func." (ignoring
 * case) yields Integer values. Every change to columns or rows fires structure or data change
 * events so attached tables re-read the model.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.swing.table.DefaultTableModel;

import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = DataMapResultsTableModel.class)
public class DataMapResultsTableModel extends DefaultTableModel {
   
    private List<String> columnNames;
    private List<Map<String, String>> data;
    private DataMapTableModel tableModel;
    
    public DataMapResultsTableModel() {
        columnNames = new ArrayList<>();
        data = new ArrayList<>();
        tableModel = Lookup.getDefault().lookup(DataMapTableModel.class);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Only column 0 reports Integer, and only if its name contains "func." (setData always
        // puts "func.count" there), so a sorter compares those counts as numbers.
        if(columnIndex == 0 && columnNames.get(columnIndex).contains("func.")) {
            return Integer.class;
        }
        return String.class;
    }
    
      
    public int getColumnIndexByColumnName(String columnName) {
        // Exact, case-sensitive match that returns -1 for an unknown name.
        return columnNames.indexOf(columnName);
    }
    
    @Override
    public String getColumnName(int column) {
        return columnNames != null ? columnNames.get(column) : "unknown";
    }

    @Override
    public int getColumnCount() {
        return columnNames != null ? columnNames.size() : 0;
    }
    
    public void addColumn(String columnName) {
        if(columnName != null) {
            columnNames.add(columnName);
            // A structure change makes the table rebuild its columns from getColumnCount and
            // getColumnName.
            fireTableStructureChanged();
        }
    }
    
    public void removeColumn(String columnName) {
        if(columnName != null) {
            // Removes only the first equal name, and still fires the structure event when the name
            // was absent.
            columnNames.remove(columnName);
            fireTableStructureChanged();
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        String col = columnNames.get(column);
        // A row map that lacks this column gives null here.
        String val = data.get(row).get(col);
        if(col.toLowerCase().startsWith("func.")) {
            // A func. value such as "12" becomes Integer 12, while a missing or non-numeric value
            // makes Integer.valueOf throw NumberFormatException.
            return Integer.valueOf(val);
        } 
        return val;
    }

    @Override
    public int getRowCount() {
        return data != null ? data.size() : 0;
    }
    
    /**
     * Column order is "func.count" first, then each DataMapTableModel column that is also a key of
     * the first row, in DataMapTableModel order. The LinkedHashSet drops duplicates and keeps
     * insertion order. For example, source columns [a, b, c] and first-row keys {c, a} give
     * [func.count, a, c]. Empty data gives [func.count] and no rows. Null data leaves the model
     * unchanged.
     */
    public void setData(List<Map<String, String>> data) {
        if(data != null) {
            List<String> columnNames = tableModel.getColumnNames();
            LinkedHashSet<String> cols = new LinkedHashSet<>();
            cols.add("func.count");
            Map<String, String> firstRow = data.isEmpty() ? Collections.emptyMap() : data.get(0);
            for (String s : columnNames) {
                for (Map.Entry<String, String> entry : firstRow.entrySet()) {
                    if(s.equals(entry.getKey())) {
                        cols.add(entry.getKey());
                    }
                }
            }
            this.columnNames = new ArrayList<>(cols);
            fireTableStructureChanged();
            // The caller's list is stored by reference, not copied.
            this.data = data;
            fireTableDataChanged();
        }
    }
    
    public List<Map<String, String>> getData() {
        return data;
    }
    
    public List<String> getColumnNames() {
        return columnNames;
    }
    
    public boolean isColumnVisible(String columnName) {
        for (String col : columnNames) {
            // Case-insensitive, unlike getColumnIndexByColumnName, so "FUNC.COUNT" counts as
            // visible.
            if(col.equalsIgnoreCase(columnName)) {
                return true;
            }
        }
        return false;
    }
    
    public void resetData() {
        columnNames.clear();
        // Because setData stores the caller's list by reference, this also empties that caller's
        // list.
        data.clear();
        
        fireTableStructureChanged();
        fireTableDataChanged();
    }
    
    public void resetDataKeepColumns() {
        // The column names stay, so the header remains while the rows are emptied.
        data.clear();
  
        fireTableStructureChanged();
        fireTableDataChanged();
    }
}
