package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;

/**
 * This is a {@link javax.swing.table.TableModel} of {@link AlertEventsTopComponent}.
 * <p>Additionally provides {@link #addData(java.util.List)} and 
 * {@link #setData(java.util.List)}. To extend or reduce security fields in
 * this table, just modify to model.</p>
 */
public class AlertEventsTableModel extends AbstractTableModel {

    private List<SecurityEvent> data = new ArrayList<>();

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return SecurityEvent.class;
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public String getColumnName(int column) {

        switch (column) {
            case 0:
                return NbBundle.getMessage(AlertEventsTableModel.class, "AlertEventsTopComponent.table.col0.title");
            case 1:
                return NbBundle.getMessage(AlertEventsTableModel.class, "AlertEventsTopComponent.table.col1.title");
            case 2:
                return NbBundle.getMessage(AlertEventsTableModel.class, "AlertEventsTopComponent.table.col2.title");
            case 3:
                return NbBundle.getMessage(AlertEventsTableModel.class, "AlertEventsTopComponent.table.col3.title");
        }
        throw new IllegalArgumentException("Invalid column index");
    }
    
    /**
     * Add a set of {@link SecurityEvent}s to existing List as they would arrive
     * in real time.
     * @param data - {@link SecurityEvent} to be added to existing List.
     */
    public void addData(List<SecurityEvent> data){
        this.data.addAll(data);
        fireTableDataChanged();
    }

    /**
     * Replaces the data with the given events, after hashing their private
     * fields.
     * @param data
     */
    public void setData(List<SecurityEvent> data) {
        this.data = Encryption.sha256EncryptMap(data);
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return data != null ? data.size() : 0;
    }
    
    /**
     * Get {@link SecurityEvent} from the data based on a row number.
     * @param row - row number of selected {@link SecurityEvent}
     * @return SecurityEvent 
     */
    public SecurityEvent getSecurityEvent(int row){
        return data.get(row);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= data.size()) {
            return null;
        }
        return data.get(rowIndex);
    }
    
    /**
     * Empty this TableModel <code>data</code> variable.
     */
    public void clearData() {
        data.clear();
        fireTableDataChanged();
        
    }

}
