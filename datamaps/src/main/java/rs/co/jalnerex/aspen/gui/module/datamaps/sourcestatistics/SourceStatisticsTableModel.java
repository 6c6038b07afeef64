/*
 * Read-only Swing table model with four fixed columns that presents one HostsPerDomainAggObject
 * per row. The rows are replaced as a whole through update, which tells listeners to reload every
 * row.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.table.DefaultTableModel;

import rs.co.jalnerex.aspen.api.service.HostsPerDomainAggObject;

public class SourceStatisticsTableModel extends DefaultTableModel {
    private final List<String> columns = 
        Stream.of(
            "Domain",
            "Host No.",
            "FirstActive",
            "LastActive"
        ).collect(Collectors.toList());    
    /**
     * Replaced by reference in update; the model does not copy the list.
     */
    private List<HostsPerDomainAggObject> data = new ArrayList<>();
    
    @Override
    public Object getValueAt(int row, int column) {
        HostsPerDomainAggObject element = data.get(row);
        // Columns map in order to domain, count, first active and last active, matching the names
        // in columns; any other index throws.
        switch (column) {
            case 0: 
                return element.getDomain();
            case 1:
                return element.getCount();
            case 2:
                return element.getHumanFirstActive();
            case 3:
                return element.getHumanLastActive();
            default:
                throw new IllegalArgumentException("Unknown column");
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public String getColumnName(int column) {
        return columns.get(column);
    }    

    @Override
    public int getColumnCount() {
        return columns.size();
    }    

    @Override
    public int getRowCount() {
        // The null check returns 0 rows before data is assigned, which can happen while the
        // superclass constructor is still running, and also after update(null).
        return data == null ? 0 : data.size();
    }
    
    /**
     * Replaces the row list and fires a data-changed event. The column structure stays fixed, so
     * only the rows are re-read.
     */
    public void update(List<HostsPerDomainAggObject> data){
        this.data = data;
        fireTableDataChanged();
    }               

}
