/*
 * Presents rows held in the in-memory database as a read-only Swing table of eight localized
 * string columns, without copying the rows into the model. Each insert event from the database
 * starts a worker that sends the column list to the database and reads the row count. That count
 * is then applied on the event dispatch thread, the cached row is dropped, and table and property
 * listeners are notified. Cell values are fetched lazily through selectSpecificRow and cached one
 * row at a time. The model also holds a separate list of threat indicators and a column name for
 * other actions to read.
 */
package rs.co.jalnerex.aspen.gui.module.threats;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.api.service.ThreatIndicator;

@ServiceProvider(service = ThreatTableModel.class)
public class ThreatTableModel extends DefaultTableModel {

    List<ThreatIndicator> threatIndicators;
    /**
     * These localized header names also serve as the keys looked up in each row map, and they are
     * the list sent to the database by setColumns.
     */
    private final List<String> columns = Stream.of(
            NbBundle.getMessage(ThreatTableModel.class, "ThreatTableModel.columnName.IOC"),
            NbBundle.getMessage(ThreatTableModel.class, "ThreatTableModel.columnName.Type"),
            NbBundle.getMessage(ThreatTableModel.class, "ThreatTableModel.columnName.confidence"),
            NbBundle.getMessage(ThreatTableModel.class, "ThreatTableModel.columnName.description"),
            NbBundle.getMessage(ThreatTableModel.class, "ThreatTableModel.columnName.created"),
            NbBundle.getMessage(ThreatTableModel.class, "ThreatTableModel.columnName.lastUpdate"),
            NbBundle.getMessage(ThreatTableModel.class, "ThreatTableModel.columnName.sources"),
            NbBundle.getMessage(ThreatTableModel.class, "ThreatTableModel.columnName.tags")
    ).collect(Collectors.toList());

    private InMemoryDatabase memDB = Lookup.getDefault().lookup(InMemoryDatabase.class);
    /**
     * Count from the database's last reported insert, not the size of threatIndicators;
     * getRowCount reads only this field.
     */
    private int rowCount = 0;
    private int currentRowIndex = 0;
    private Map<String, String> currentRow;
    /**
     * SQLCountAction reads this to pick the column to count; it changes only through
     * setNewlyAddedColumn.
     */
    private String newlyAddedColumn = "";

    private PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    public ThreatTableModel() {
        memDB.addDatabaseEventListener(new DatabaseEventListener() {
            @Override
            public void tableCreated(DatabaseEvent event) {

            }

            @Override
            public void dataInserted(DatabaseEvent event) {
                SwingWorker worker = new SwingWorker<Integer, Void>() {
                    @Override
                    protected Integer doInBackground() throws Exception {
                        // Columns are set before counting, on the worker thread, so both database
                        // calls stay off the event dispatch thread.
                        memDB.setColumns(columns);
                        return memDB.getRowCount();
                    }

                    @Override
                    protected void done() {
                        try {
                            int count = get();
                            // notify listeners that the table structure and data changed

                            SwingUtilities.invokeLater(() -> {
                                // The cached row is dropped because the row at a given index may
                                // differ after the insert, so the next getValueAt fetches it
                                // again.
                                rowCount = count;
                                currentRowIndex = 0;
                                currentRow = null;

                                fireTableStructureChanged();
                                fireTableDataChanged();
                                // Old and new values differ, so PropertyChangeSupport delivers
                                // this event on every insert, not only the first.
                                pcs.firePropertyChange("DATA_ADDED", false, true);

                            });

                        } catch (InterruptedException | ExecutionException ex) {
                            // If counting fails, the previous row count and cached row stay in
                            // place.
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

    public void setData(List<ThreatIndicator> threatIndicators) {
        this.threatIndicators = threatIndicators;
    }

    public ThreatIndicator getThreatIndicator(int index) {
        // Returns null before setData is called; an index outside the list makes List.get throw.
        return (threatIndicators != null) ? threatIndicators.get(index) : null;
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columns.get(columnIndex);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return String.class;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // the last fetched row is cached by its index
        if (currentRowIndex != rowIndex || currentRow == null) {
            currentRow = memDB.selectSpecificRow(rowIndex);
            if (currentRow != null) {
                currentRowIndex = rowIndex;
            }
        }
        String col = columns.get(columnIndex);
        return currentRow.get(col);
    }

    public List<String> getColumnNames() {
        return columns;
    }

    /**
     * Empties the table until the next insert event.
     */
    public void resetData() {
        rowCount = 0;
        fireTableStructureChanged();
        fireTableDataChanged();
    }

    public void setNewlyAddedColumn(String columnName) {
        this.newlyAddedColumn = columnName;
    }

    public String getNewlyAddedColumn() {
        return this.newlyAddedColumn;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.pcs.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        this.pcs.removePropertyChangeListener(listener);
    }
}
