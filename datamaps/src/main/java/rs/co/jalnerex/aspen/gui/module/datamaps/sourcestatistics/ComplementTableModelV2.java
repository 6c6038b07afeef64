/*
 * Builds an eight-column read-only Swing table of the hosts that appear in only one of two
 * host-statistics lists. update takes a main list and a second list and keeps two results: hosts
 * of the main list with no matching host name in the second, and the reverse. The showComplement
 * flag picks which result getRowCount and getValueAt read from, so both methods must see the same
 * flag value. Each change goes out through fireTableDataChanged, so an attached JTable reloads all
 * rows and cells.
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

import rs.co.jalnerex.aspen.api.service.HostStatsAgg;

public class ComplementTableModelV2 extends DefaultTableModel {

    /**
     * Header texts are read from the resource bundles once, when the model is built. Their order
     * must match the column indexes 0 to 7 used by getValueAt and getColumnClass.
     */
    private final List<String> columns = Stream
            .of(NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "SumOfCountsPerHostnameTableModel.columnName.host"),
                    NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "SumOfCountsPerHostnameTableModel.columnName.domains"),
                    NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "SumOfCountsPerHostnameTableModel.columnName.fqdns"),
                    NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class, "SumOfCountsPerHostnameTableModel.columnName.tags"),
                    NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class, "SumOfCountsPerHostnameTableModel.columnName.ips"),
                    NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "SumOfCountsPerHostnameTableModel.columnName.numberOfEvents"),
                    NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "SumOfCountsPerHostnameTableModel.columnName.firstActive"),
                    NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "SumOfCountsPerHostnameTableModel.columnName.lastActive"))
            .collect(Collectors.toList());

    private NumberFormat nf = NumberFormat.getNumberInstance(java.util.Locale.getDefault());

    /**
     * Holds hosts of the second list that are missing from the main list. The list object is never
     * replaced; update clears it and fills it again.
     */
    private List<HostStatsAgg> reversedDateComplementHostsList = new ArrayList<>();
    /**
     * Holds hosts of the main list that are missing from the second list. Like the list above,
     * update refills this same object.
     */
    private List<HostStatsAgg> complementHostsList = new ArrayList<>();

    private List<HostStatsAgg> secondHostsList = new ArrayList<>();
    private List<HostStatsAgg> mainHostsList = new ArrayList<>();

    /**
     * Starts as true, so until showComplement(false) is called, rows come from the main-only
     * hosts.
     */
    private boolean showComplement = true;

    @Override
    public Object getValueAt(int row, int column) {
        HostStatsAgg element = null;
        // The row index must be below getRowCount under the same flag; otherwise List.get throws
        // IndexOutOfBoundsException.
        if (showComplement) {
            element = complementHostsList.get(row);
        } else {
            element = reversedDateComplementHostsList.get(row);
        }

        switch (column) {
            case 0:
                return element.getHost();
            case 1:
                // Multi-valued fields are shown as one string, for example domains [a.com, b.com]
                // become "a.com;b.com", and an empty list gives "".
                return element.getDomains().stream().collect(Collectors.joining(";"));
            case 2:
                return element.getFqdns().stream().collect(Collectors.joining(";"));
            case 3:
                return element.getTags().stream().collect(Collectors.joining(";"));
            case 4:
                return element.getIps().stream().collect(Collectors.joining(";"));
            case 5:
                // The sum is returned as a raw number, matching Long in getColumnClass; it is
                // formatted with grouping when the renderer draws model column 5.
                return element.getSum();
            case 6:
                return element.getHumanFirstActive();
            case 7:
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
        if (showComplement) {
            return complementHostsList == null ? 0 : complementHostsList.size();
        } else {
            return reversedDateComplementHostsList == null ? 0 : reversedDateComplementHostsList.size();
        }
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
                return String.class;
            case 4:
                return String.class;
            case 5:
                return Long.class;
            case 6:
                return String.class;
            case 7:
                return String.class;
            default:
                throw new IllegalArgumentException(
                        NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "TableModel.columnName.unknown"));
        }
    }

    /**
     * The table reloads right away because the data-changed event makes it ask again for the row
     * count and every cell from the other list.
     */
    public void showComplement(boolean showInactive) {
        showComplement = showInactive;
        fireTableDataChanged();
    }

    /**
     * Keeps input order and duplicates. For example, main hosts [a, b, c, a] and second hosts [b,
     * d] give complement [a, c, a] and reversed [d]. The two given lists are stored as they are,
     * and a null list throws NullPointerException in the loops.
     */
    public void update(List<HostStatsAgg> mainDateHosts, List<HostStatsAgg> secondDateHosts, boolean order) {
        mainHostsList = mainDateHosts;
        secondHostsList = secondDateHosts;
        reversedDateComplementHostsList.clear();
        complementHostsList.clear();
        // flagujem da li je ovaj host pronadjen u drugoj listi
        boolean isExists = false;
        // Host names are compared with equals, so matching is exact and case-sensitive. A null
        // host in the main list throws. The work grows with main size times second size.
        for (HostStatsAgg hMain : mainHostsList) {
            isExists = false;
            for (HostStatsAgg hSecond : secondHostsList) {
                if (hMain.getHost().equals(hSecond.getHost())) {
                    isExists = true;
                    break;
                }
            }
            // ako posle pretrage da ga ne postoji u spisku drugih
            // ovo je komplement iz spoljne liste ka unutrasnjoj
            if (!isExists) {
                complementHostsList.add(hMain);
            }
        }

        // This is the same scan with the roles of the lists swapped. It collects second-list hosts
        // whose name occurs nowhere in the main list.
        for (HostStatsAgg hSecond : secondHostsList) {
            isExists = false;
            for (HostStatsAgg hMain : mainHostsList) {
                if (hSecond.getHost().equals(hMain.getHost())) {
                    isExists = true;
                    break;
                }
            }
            if (!isExists) {
                reversedDateComplementHostsList.add(hSecond);
            }
        }
        fireTableDataChanged();
    }

}
