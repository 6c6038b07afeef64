/*
 * Read-only table model for analysis results, registered as a service so other code reaches it
 * through the default Lookup. Each row is a map from a dotted column name such as what.action to
 * its string value, and the column list decides which keys show and in what order. setData
 * rebuilds that list from the row keys in a fixed prefix order, and getValueAt turns the count
 * column into an Integer and timestamp columns into ISO text.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.analysis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.table.DefaultTableModel;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = AlertResultTableModel.class)
public class AlertResultTableModel extends DefaultTableModel {
    
    private List<String> columnNames = new ArrayList<>();
    private List<Map<String, String>> data = new ArrayList<>();
    private DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());
    

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Reporting Integer for a func. column in first place lets a sorter compare counts as
        // numbers rather than as text.
        if (columnIndex == 0 && columnNames.get(columnIndex).contains("func."))
            return Integer.class;
        else
            return String.class;
    }
    
    public int getColumnIndexByColumnName(String columnName) {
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
        if (columnName != null) {
            columnNames.add(columnName);
            fireTableStructureChanged();
        }
    }

    public void removeColumn(String columnName) {
        if (columnName != null) {
            columnNames.remove(columnName);
            fireTableStructureChanged();
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        
        String col = columnNames.get(column);
        String val = data.get(row).get(col);
        
        // Column 0 is expected to be func.count, which setData adds and sorts ahead of the other
        // known prefixes; its value is parsed as a whole number.
        if (column == 0)
            return Integer.valueOf(val);
        
        if (val != null && (col.contains("when.generated") || col.contains("when.persisted") || col.contains("when.request_time"))) {
            // request_time values have their dots stripped before parsing, so "12.345" becomes
            // 12345 milliseconds; values that still fail to parse are shown unchanged.
            if (col.contains("when.request_time"))
                val = val.replace(".", "");
            try {
                Long lVal = Long.valueOf(val);
                val = isoTimeFormat.print(lVal);
            } catch (NumberFormatException ex) {
                // don't do anything
            }
        }
        return val;
    }

    @Override
    public int getRowCount() {
        return data != null ? data.size() : 0;
    }
    
    public void setData(List<Map<String, String>> data) {
        if (data != null) {
            // sort all values from the result list in pretty strict order
            TreeSet<String> kolone = new TreeSet<>(new Comparator<String>() {
                
                // Prefixes rank by their position in this list, and a prefix missing from it gets
                // -1 and sorts before func. Names with the same prefix compare by their second
                // dotted part, ignoring case, so each name needs a dot, and names that differ only
                // in case collapse into one.
                List<String> order = Arrays.asList(new String[]{"func", "what", "when", "where", "who", "extra"});
                @Override
                public int compare(String o1, String o2) {
                    String[] o1Split = o1.split("\\.");
                    String[] o2Split = o2.split("\\.");
                    
                    if (o1Split[0].equals(o2Split[0]))
                        return o1Split[1].compareToIgnoreCase(o2Split[1]);
                    else
                        return Integer.valueOf(order.indexOf(o1Split[0])).compareTo(Integer.valueOf(order.indexOf(o2Split[0])));
                }
            });
            
            // make sure func.count is always first but other columns are sorted ascending
            kolone.add("func.count");
            
            // Takes the union of keys across all rows, so a column appears if any row has it: row
            // keys who.user and what.action plus func.count end up as func.count, what.action,
            // who.user.
            for (Map<String, String> row : data) {
                for (String k : row.keySet()) {
                    kolone.add(k);
                }
            }
            
            LinkedHashSet<String> cols = new LinkedHashSet<>();
            for (String kol : kolone)
                cols.add(kol);
            
            // The column list is replaced, not cleared, and the caller's data list is stored as
            // given, so a later resetData empties that same list.
            this.columnNames = new ArrayList<>(cols);
            fireTableStructureChanged();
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
    
    /**
     * Matches names ignoring case, unlike getColumnIndexByColumnName, which needs an exact match.
     */
    public boolean isColumnVisible(String columnName) {
        for (String col : columnNames) {
            if (col.equalsIgnoreCase(columnName)) {
                return true;
            }
        }
        
        return false;
    }

    public void resetData() {
        columnNames.clear();
        data.clear();
        
        fireTableStructureChanged();
        fireTableDataChanged();
    }
    
    /**
     * Rows are dropped but the column names stay, so the header still shows the chosen columns.
     */
    public void resetDataKeepColumns() {
        // keep the selected columns
        data.clear();
        
        fireTableStructureChanged();
        fireTableDataChanged();
    }
}
