/*
 * Table model over the InMemoryDatabase obtained through Lookup. It fetches one row map at a time
 * by index and uses column names as keys into that map. Whenever the database reports inserted
 * data, the column list and row count are rebuilt: memDB.getColumns() is read on a SwingWorker
 * background thread, then the model's lists are replaced on the event dispatch thread before
 * structure and data change events fire. DataMapResultsTableModel takes its column order from
 * getColumnNames.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = DataMapTableModel.class)
public class DataMapTableModel extends DefaultTableModel {

    private List<Column> columnModel;
    private List<Column> columns;
    private List<String> columnNames;
    private Column newlyAddedColumn;
    /**
     * Set only by a rebuild, so it stays 0 until the first dataInserted event.
     */
    private int rowCount = 0;
    /**
     * Index of the cached row in currentRow, meaningful only while currentRow is non-null.
     */
    private int currentRowIndex = 0;
    private Map<String, String> currentRow;

    private InMemoryDatabase memDB;

    public DataMapTableModel() {
        columnModel = new ArrayList<>();
        columns = new ArrayList<>();
        columnNames = new ArrayList<>();
        memDB = Lookup.getDefault().lookup(InMemoryDatabase.class);
        

        memDB.addDatabaseEventListener(new DatabaseEventListener() {

            @Override
            public void tableCreated(DatabaseEvent event) {
            }

            @Override
            public void dataInserted(DatabaseEvent event) {
                SwingWorker<Boolean, Void> worker = new SwingWorker<Boolean, Void>() {

                    // Gathered off the event dispatch thread into the worker's own lists, so the
                    // model's lists are untouched until applyRebuild runs.
                    private final List<Column> freshColumns = new ArrayList<>();
                    private final List<String> freshNames = new ArrayList<>();

                    @Override
                    protected Boolean doInBackground() throws Exception {
                        for (String s : memDB.getColumns()) {
                            Column c = new Column(s);
                            freshColumns.add(c);
                            freshNames.add(s);
                        }
                        return true;
                    }

                    private void applyRebuild() {
                        // Clearing the row cache forces getValueAt to refetch rows under the new
                        // columns.
                        rowCount = 0;
                        currentRowIndex = 0;
                        currentRow = null;

                        columns.clear();
                        columnNames.clear();

                        columns.addAll(freshColumns);
                        DataMapTableModel.this.columnNames.addAll(freshNames);
                        columnModel.addAll(columns);
                        // Hands the model's own name list object back to memDB.
                        memDB.setColumns(DataMapTableModel.this.columnNames);
                        // The row count is read only after the columns are set on memDB.
                        rowCount = memDB.getRowCount();
                    }

                    @Override
                    protected void done() {
                        try {
                            get();
                            
                            // done() already runs on the event dispatch thread, and invokeLater
                            // defers the rebuild to a later event there.
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    applyRebuild();
                                    // The structure event makes the table re-read its columns, and
                                    // the data event makes it re-read the rows.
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
        return columnNames != null ? columnNames.get(column) : "unknown";
    }

    @Override
    public int getColumnCount() {
        return columnNames != null ? columnNames.size() : 0;
    }

    @Override
    public Object getValueAt(int row, int column) {

        // cache the last fetched row so cells of the same row reuse it
        if ((currentRowIndex != row) || (currentRow == null)) {
            // For example, reading cells (5,0) then (5,1) fetches row 5 once, and then (6,0)
            // fetches row 6. A null result is not cached, so the next call fetches again, and the
            // row must exist for the get below.
            currentRow = memDB.selectSpecificRow(row);
            if (currentRow != null) {
                currentRowIndex = row;
            }
        }
        String col = columnNames.get(column);

        return currentRow.get(col);
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    public List<String> getColumnNames() {
        return columnNames;
    }

    public Column getNewlyAddedColumn() {
        return newlyAddedColumn;
    }

    public void setNewlyAddedColumn(Column newlyAddedColumn) {
        this.newlyAddedColumn = newlyAddedColumn;
    }

    public Column getColumn(int column) {
        // Builds a new Column on every call and returns null when there are no columns; the index
        // must be in range.
        return !columnNames.isEmpty() ? new Column(columnNames.get(column)) : null;
    }

    public void resetData() {
        // Only names are cleared: rowCount and the cached row stay, so getRowCount reports the old
        // count until the next rebuild.
        columnNames.clear();

        fireTableStructureChanged();
        fireTableDataChanged();
    }
}
