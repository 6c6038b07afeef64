/*
 * Backs an editable two-column table over a list of metadata entries: column 0 is an entry's key
 * and column 1 its value. setData adopts the caller's list, and addEntry, deleteEntry and cell
 * edits change that list directly. Each change fires the matching table event so the view stays in
 * step.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.RawLog;

/**
 * The metadata entries of the raw log being resent, edited in place: keys and values can be
 * changed, entries added and deleted.
 */
public class MetaDataTableModel extends AbstractTableModel {

    private List<RawLog.MetaData.Entry> entries = new ArrayList<>();

    /**
     * The list is kept itself, so the edits change it.
     */
    public void setData(List<RawLog.MetaData.Entry> entries) {
        this.entries = entries;
        fireTableDataChanged();
    }

    public void addEntry() {
        entries.add(new RawLog.MetaData.Entry());
        // The entry goes at the end, so its row is the last index: a list of 3 entries becomes 4,
        // and row 3 is reported.
        fireTableRowsInserted(entries.size() - 1, entries.size() - 1);
    }

    public void deleteEntry(int row) {
        // The entry is removed before the event fires, so the table reads the shorter list, and a
        // row out of range makes List.remove throw.
        entries.remove(row);
        fireTableRowsDeleted(row, row);
    }

    @Override
    public int getRowCount() {
        return entries.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        return NbBundle.getMessage(MetaDataTableModel.class, "ResendEventDialog.table.col" + column + ".title");
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return true;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        RawLog.MetaData.Entry entry = entries.get(rowIndex);
        return columnIndex == 0 ? entry.getKey() : entry.getValue();
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        RawLog.MetaData.Entry entry = entries.get(rowIndex);
        if (columnIndex == 0) {
            // Editors pass the new cell value, which is cast to String: column 0 sets the key and
            // any other column sets the value.
            entry.setKey((String) value);
        } else {
            entry.setValue((String) value);
        }
        fireTableCellUpdated(rowIndex, columnIndex);
    }
}
