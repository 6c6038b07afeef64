/*
 * Shows key/value pairs in a two-column read-only table. Values that parse as whole numbers are
 * shown in the default locale's number format.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.table.DefaultTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.Pair;

/**
 * Overview table model
 */
public class OverviewTableModel extends DefaultTableModel {

    private final List<String> columns = Stream
            .of(NbBundle.getMessage(OverviewTableModel.class, "OverviewTableModel.columnName.key"),
                    NbBundle.getMessage(OverviewTableModel.class, "OverviewTableModel.columnName.value"))
            .collect(Collectors.toList());

    private List<Pair> data = new ArrayList<>();
    private final NumberFormat nf = NumberFormat.getNumberInstance(java.util.Locale.getDefault());
    
    @Override
    public Object getValueAt(int row, int column) {
        // The row must be below getRowCount, or List.get throws IndexOutOfBoundsException.
        Pair element = data.get(row);
        switch (column) {
            case 0:
                return element.getKey();
            case 1:
                try {
                    // For example, "12345" shows with locale grouping such as "12,345". Text like
                    // "12.5", "abc", a null value, or a number outside the int range throws
                    // NumberFormatException, and the raw value is shown.
                    return nf.format(Integer.parseInt(element.getValue()));
                } catch(NumberFormatException nfe) {
                    return element.getValue();
                }
            default:
                throw new IllegalArgumentException(NbBundle.getMessage(OverviewTableModel.class, "TableModel.columnName.unknown"));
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
        return data == null ? 0 : data.size();
    }

    public void update(List<Pair> data) {
        // Keeps a reference to the caller's list rather than copying it. Passing null gives zero
        // rows through getRowCount.
        this.data = data;
        fireTableDataChanged();
    }

}
