/*
 * Table model for a list of RawLog entries, one per row, with three localized column titles. Every
 * cell in a row returns the same RawLog object, so how each column presents it is left to the
 * table's rendering.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.RawLog;

public class RawLogsTableModel extends AbstractTableModel {

    private List<RawLog> data = new ArrayList<>();
    
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Declaring RawLog for every column makes JTable choose whichever renderer is registered
        // for the RawLog class in all three columns.
        return RawLog.class;
    }

    @Override
    public int getColumnCount() {
        return 3;
    }


    @Override
    public String getColumnName(int column) {
        switch(column) {
            case 0:
                return NbBundle.getMessage(RawLogsTableModel.class, "RawLogsTopComponent.table.col0.title");
            case 1:
                return NbBundle.getMessage(RawLogsTableModel.class, "RawLogsTopComponent.table.col1.title");
            case 2:
                return NbBundle.getMessage(RawLogsTableModel.class, "RawLogsTopComponent.table.col2.title");
            default:
                // Only indices 0 to 2 are valid, which matches the count from getColumnCount.
                throw new IllegalArgumentException("Invalid column index");
        }
    }
    

    @Override
    public int getRowCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Out-of-range rows and a null list give null rather than an exception, unlike getRawLog.
        if ((data == null) || (rowIndex < 0) || (rowIndex >= data.size())) {
            return null;
        }
        return data.get(rowIndex);
    }
    
    public void clearData() {
        data.clear();
        fireTableDataChanged();
    }
    
    public void addData(List<RawLog> data) {
        // Appends to the rows already held; call clearData first to replace them.
        this.data.addAll(data);
        fireTableDataChanged();
    }

    public void setData(List<RawLog> data) {
        // Keeps the caller's list itself rather than a copy, so later changes the caller makes to
        // it show up in the table after the next change event.
        this.data = data;
        fireTableDataChanged();
    }
    
    public RawLog getRawLog(int row) {
        // Has no range check, so an invalid row makes the list throw.
        return data.get(row);
    }
    
}
