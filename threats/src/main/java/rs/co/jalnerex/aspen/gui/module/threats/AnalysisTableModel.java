/*
 * Read-only table model for grouped count results. Each row is a map from column label to text
 * value, and columns are looked up by name. setData rebuilds the columns from the keys of the
 * rows, always putting "func.count" first, so column 0 holds the count and is shown as an Integer.
 * After new data is set, registered property listeners receive "ENABLE_ANALYSIS_TAB".
 */
package rs.co.jalnerex.aspen.gui.module.threats;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.table.DefaultTableModel;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = AnalysisTableModel.class)
public class AnalysisTableModel extends DefaultTableModel {
    
    /**
     * Column order fixes the table's column indices, and getValueAt maps each index to a key in
     * the row maps.
     */
    private List<String> columnNames = new CopyOnWriteArrayList<>();
    private List<Map<String,String>> data = new ArrayList<>();
    private PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    
    @Override
    public boolean isCellEditable(int row, int column){
        return false;
    }
    
    @Override
    public Class<?> getColumnClass(int columnIndex){
        // Column 0 is typed Integer so the count sorts numerically, which relies on setData
        // putting "func.count" first.
        if(columnIndex == 0){
            return Integer.class;
        }
        return String.class;
    }
    
    @Override
    public Object getValueAt(int row,int column){
        String col = columnNames.get(column);
        // A row lacking this column's key yields null.
        String val = data.get(row).get(col);
        if(column == 0){
            // The count arrives as a string from the database, e.g. "12", and is parsed here.
            return Integer.valueOf(val);
        }
        return val;
    }
    
    @Override
    public String getColumnName(int column){
        return columnNames != null ? columnNames.get(column) : "unknown";
    }
    
    @Override
    public int getColumnCount(){
        return columnNames != null ? columnNames.size() : 0;
    }
    
    @Override
    public int getRowCount(){
        return data != null ? data.size() : 0;
    }
    
    /**
     * Adding or removing a column changes only the header list; rows keep all their keys, so a
     * re-added column shows its old values again.
     */
    public void addColumn(String columnName){
        if(columnName != null){
            columnNames.add(columnName);
            fireTableStructureChanged();
        }
    }
    
    public void removeColumn(String columnName){
        if(columnName != null){
            columnNames.remove(columnName);
            fireTableStructureChanged();
        }
    }
    /**
     * For example, rows {type=ip, func.count=4} and {type=url, func.count=2} give the columns
     * [func.count, type]. The LinkedHashSet drops duplicate keys and keeps first-seen order.
     */
    public void setData(List<Map<String,String>> data){
        //set the proper column names
        LinkedHashSet<String> kolone = new LinkedHashSet<>();
        kolone.add("func.count");
        for (Map<String,String> row : data){
            for(String k : row.keySet()){
                kolone.add(k);
            }
        }
        columnNames = new CopyOnWriteArrayList<>(kolone);
        fireTableStructureChanged();
        //set the data
        this.data = data;
        fireTableDataChanged();
        // Old and new values differ, so the event is always delivered to every listener.
        pcs.firePropertyChange("ENABLE_ANALYSIS_TAB", false, true);
    }

    /**
     * Returns the live list, so it reflects later addColumn and removeColumn calls. setData swaps
     * in a new list, and a reference taken before that call goes stale.
     */
    public List<String> getColumnNames(){
        return columnNames;
    }
    
    public void resetData(){
        columnNames.clear();
        data.clear();
        fireTableStructureChanged();
        fireTableDataChanged();
    }
    
    /**
     * Clears the rows but keeps the headers, so a later count can regroup by the same columns.
     */
    public void resetDataKeepColumns(){
        data.clear();
        fireTableStructureChanged();
        fireTableDataChanged();
    }
    
    public void addPropertyChangeSupport(PropertyChangeListener listener){
        this.pcs.addPropertyChangeListener(listener);
    } 
    
    public void removePropertyChangeSupport(PropertyChangeListener listener){
        this.pcs.removePropertyChangeListener(listener);
    }
}
