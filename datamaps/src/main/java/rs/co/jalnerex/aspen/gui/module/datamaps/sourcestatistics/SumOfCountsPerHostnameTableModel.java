/*
 * Shows host statistics in six read-only columns: host, domains, FQDNs, event sum, first active
 * and last active. update replaces the backing list and makes an attached JTable reload. getData
 * hands back that same list. Header texts come from the resource bundle when the model is built,
 * and their order must match the indexes in getValueAt and getColumnClass.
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

import rs.co.jalnerex.aspen.api.service.HostStatsAggObject;

public class SumOfCountsPerHostnameTableModel extends DefaultTableModel {

    /**
     * These six headers set getColumnCount. Any column index outside 0 to 5 fails in getColumnName
     * with IndexOutOfBoundsException, and in the two switch methods with IllegalArgumentException.
     */
    private final List<String> columns = Stream
            .of(NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "SumOfCountsPerHostnameTableModel.columnName.host"),
                    NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "SumOfCountsPerHostnameTableModel.columnName.domains"),
                    NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "SumOfCountsPerHostnameTableModel.columnName.fqdns"),
                    NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "SumOfCountsPerHostnameTableModel.columnName.numberOfEvents"),
                    NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "SumOfCountsPerHostnameTableModel.columnName.firstActive"),
                    NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "SumOfCountsPerHostnameTableModel.columnName.lastActive"))
            .collect(Collectors.toList());

    private List<HostStatsAggObject> data = new ArrayList<>();
    private NumberFormat nf = NumberFormat.getNumberInstance(java.util.Locale.getDefault());

    @Override
    public Object getValueAt(int row, int column) {
        HostStatsAggObject element = data.get(row);
        switch (column) {
            case 0:
                return element.getHost();
            case 1:
                // Domain and FQDN lists are joined with ";", for example [x, y] becomes "x;y".
                return element.getDomains().stream().collect(Collectors.joining(";"));
            case 2:
                return element.getFqdns().stream().collect(Collectors.joining(";"));
            case 3:
                // The sum is returned unformatted. Its declared class Long makes JTable sort this
                // column numerically and draw it with its default number renderer.
                return element.getSum();
            case 4:
                return element.getHumanFirstActive();
            case 5:
                return element.getHumanLastActive();
            default:
                throw new IllegalArgumentException(
                        NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "TableModel.columnName.unknown"));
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

    @Override
    public Class getColumnClass(int column) {
        switch (column) {
            case 0:
                return String.class;
            case 1:
                return String.class;
            case 2:
                return String.class;
            case 3:
                // Long here has to match the type returned for column 3 in getValueAt, because
                // renderers and sorters rely on it.
                return Long.class;
            case 4:
                return String.class;
            case 5:
                return String.class;
            default:
                throw new IllegalArgumentException(
                        NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "TableModel.columnName.unknown"));
        }
    }

    public void update(List<HostStatsAggObject> data) {
        // Stores the caller's list itself, so later changes to that list show up on the next
        // repaint without any event being fired.
        this.data = data;
        fireTableDataChanged();
    }

    public List<HostStatsAggObject> getData() {
        // Returns the live backing list, which may be null after update(null).
        return data;
    }

}
