/*
 * Shows the rows of the in-memory database's filter view as a read-only Swing table, and lets the
 * user hide and restore its columns. The constructor registers a listener on InMemoryDatabase. On
 * each dataInserted event, the listener rebuilds columns and columnNames from the database's
 * column list, passes those names back through setColumns, reads the row count and fires structure
 * and data change events on the event thread. getValueAt fetches one row at a time through
 * selectSpecificRow and turns timestamp fields into ISO-8601 text. removeColumn moves a column
 * into deletedColumns, and addColumn brings it back and re-sorts by position in columsModel, so
 * columns, columnNames and the table structure stay in step.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.analysis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.ServiceProvider;

/**
 *
 * Daje nam informaciju koliko zapisa ima nakon filtriranja podataka
 * 
 */
@ServiceProvider(service = AlertFieldsTableModel.class)
public class AlertFieldsTableModel extends DefaultTableModel {
    
    /**
     * Columns received on each database reload, in database order. The comparator ranks columns by
     * their index here, and resetData is the only method that clears it.
     */
    private List<Column> columsModel = new ArrayList<>();
    /**
     * Visible columns in display order; getColumn indexes into this list.
     */
    private List<Column> columns = new ArrayList<>();
    /**
     * Names of the visible columns, kept index-aligned with columns. getColumnName, getColumnCount
     * and getValueAt all index into it.
     */
    private List<String> columnNames = new ArrayList<>();
    /**
     * Columns hidden by removeColumn, kept here so addColumn can restore the same Column object.
     */
    private List<Column> deletedColumns = new ArrayList<>();
    
    private Column newlyAddedColumn;
    
    private InMemoryDatabase memDB = Lookup.getDefault().lookup(InMemoryDatabase.class);
    
    /**
     * Prints epoch milliseconds as ISO-8601 date-time text with offset in the JVM default zone;
     * with a UTC default, 0 prints as 1970-01-01T00:00:00.000Z.
     */
    private DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());
    
    /**
     * Refreshed only when dataInserted arrives, so getRowCount answers without querying the
     * database.
     */
    private int rowCount = 0;
    /**
     * Position and contents of the row last fetched by getValueAt.
     */
    private int currentRowIndex = 0;
    private Map<String, String> currentRow;
    
    public AlertFieldsTableModel() {
        memDB.addDatabaseEventListener(new DatabaseEventListener() {
            @Override
            public void tableCreated(DatabaseEvent event) {
                
            }

            @Override
            public void dataInserted(DatabaseEvent event) {
                // Reloads columns and row count on the event thread whenever the view is
                // recreated, for example after a filter.
                SwingWorker worker = new SwingWorker<Boolean, Void>() {
                    @Override
                    protected Boolean doInBackground() throws Exception {
                        // invokeAndWait runs the reload on the event dispatch thread and blocks
                        // the worker until it ends, so the model's lists change only on the thread
                        // that paints the table.
                        SwingUtilities.invokeAndWait(new Runnable() {
                            @Override
                            public void run() {
                        
                        // Cleared before the columns change, so getValueAt refetches instead of
                        // reusing a row cached from the previous view.
                        rowCount = 0;
                        currentRowIndex = 0;
                        currentRow = null;
                        
                        columns.clear();
                        columnNames.clear();
                        
                        for (String c : memDB.getColumns()) {
                            Column col = new Column(c);
                            columns.add(col);
                            columnNames.add(c);
                        }
                        
                        // Appended rather than replaced, so each reload's columns land after those
                        // columsModel already holds.
                        columsModel.addAll(columns);
                        // Hands the names back to the database, whose filter method builds its
                        // WHERE clause from them.
                        memDB.setColumns(columnNames);
                        
                        
                        rowCount = memDB.getRowCount();
                        fireTableStructureChanged();
                        fireTableDataChanged();
                            }
                        });
                        
                        return true;
                    }

                    @Override
                    protected void done() {
                        try {
                            get();
                            
                            // get rethrows a failure from doInBackground as ExecutionException,
                            // which is printed. On success the structure and data events fire once
                            // more from a later event-thread task.
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    fireTableStructureChanged();
                                    fireTableDataChanged();
                                }
                            });
                        } catch (InterruptedException | ExecutionException ex) {
                            Exceptions.printStackTrace(ex);
                        }
                        
                    }
                };
                worker.execute();
            }

            @Override
            public void functionQueryExecuted(DatabaseEvent event) {
                
            }
        });
        
    }
    
    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
    
    @Override
    public String getColumnName(int column) {
        // The bundle's placeholder text is used only when columnNames is null; an index out of
        // range still throws from the list.
        return columnNames != null ? columnNames.get(column) : NbBundle.getMessage(AlertFieldsTableModel.class, "FieldsTableModel.column.unknown");
    }
    
    public Column getColumn(int column) {
        return columns != null ? columns.get(column) : null;
    }
    
    @Override
    public int getColumnCount() {
        return columnNames != null ? columnNames.size() : 0;
    }
    
    /**
     * Restores only the first hidden column whose name matches, ignoring case. An unknown name
     * restores nothing but still re-sorts and fires a structure change. Sorting moves the restored
     * column from the end back toward its place in columsModel.
     */
    public void addColumn(String columnName) {
        
        for (int i = 0; i < deletedColumns.size(); i++) {
            Column col = deletedColumns.get(i);
            if (col.getName().equalsIgnoreCase(columnName)) {
                columns.add(col);
                deletedColumns.remove(i);
                break;
            }
        }
        
        sortColumns();
        updateColumnNames();
        fireTableStructureChanged();
    }
    
    /**
     * Hides only the first visible column matching ignoring case. No sort is needed, because
     * removing an element leaves the others in order.
     */
    public void removeColumn(String columnName) {
        
        for (int i = 0; i < columns.size(); i++) {
            Column col = columns.get(i);
            if (col.getName().equalsIgnoreCase(columnName)) {
                deletedColumns.add(col);
                columns.remove(i);
                break;
            }
        }
        
        updateColumnNames();
        fireTableStructureChanged();
    }
    
    /**
     * Rebuilds columnNames from columns so both lists stay index-aligned after every add or
     * remove.
     */
    private void updateColumnNames() {
        
        columnNames.clear();
        for (Column c : columns) {
            columnNames.add(c.getName());
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        
        // the last fetched row is cached so the cells of one row need a single query
        if (currentRowIndex != row || currentRow == null) {
            // selectSpecificRow returns an empty map for an offset past the end, so every cell of
            // such a row reads as null.
            currentRow = memDB.selectSpecificRow(row);
            if (currentRow != null)
                currentRowIndex = row;
        }
        
        // Row maps are keyed by the view's column labels, which are the names the table was
        // created with.
        String col = columnNames.get(column);
        String value = currentRow.get(col);
        
        if (value != null) {
            // These timestamp fields are parsed as epoch milliseconds. request_time first loses
            // its dots, so 1700000000.123 becomes 1700000000123 before parsing. Text that still
            // fails to parse is shown unchanged.
            if (col.contains("when.generated") || col.contains("when.persisted") || col.contains("when.request_time")) {

                if (col.contains("when.request_time")) {
                    value = value.replace(".", "");
                }
                
                try {
                    Long lVal = Long.valueOf(value);
                    value = isoTimeFormat.print(lVal);
                }catch( NumberFormatException e) {}
            }
        }
        
        return value;
    }
    
    
    @Override
    public int getRowCount() {
        return rowCount;
    }
    
    public Column getNewlyAddedColumn() {
        return newlyAddedColumn;
    }
    
    public void setNewlyAddedColumn(Column newlyAddedColumn) {
        this.newlyAddedColumn = newlyAddedColumn;
    }
    
    /**
     * Returns the live list rather than a copy, so callers see later column changes.
     */
    public List<String> getColumnNames() {
        return columnNames;
    }
    
    /**
     * Clears every column list, including hidden columns and columsModel. rowCount and the cached
     * row are left as they are.
     */
    public void resetData() {
        columns.clear();
        columnNames.clear();
        columsModel.clear();
        deletedColumns.clear();
        fireTableStructureChanged();
        fireTableDataChanged();
    }
    
    private void sortColumns() {
        Collections.sort(columns, comparator);
    }
    
    /**
     * Orders columns by the index where their names, ignoring case, appear in columsModel. The
     * scan keeps the last matching index, and a name that is not found counts as index 0.
     */
    private Comparator<Column> comparator = new Comparator<Column>() {
        @Override
        public int compare(Column o1, Column o2) {
            
            int i1 = 0;
            int i2 = 0;
            for (int i = 0; i < columsModel.size(); i++) {
                if (columsModel.get(i).getName().equalsIgnoreCase(o1.getName()))
                    i1 = i;
                else if (columsModel.get(i).getName().equalsIgnoreCase(o2.getName()))
                    i2 = i;
            }
            
            if (i1 < i2) {
                return -1;
            } else if (i2 < i1) {
                return 1;
            }
            return 0;
        }
    };
    
}
