/*
 * Shows, as a read-only Swing table, the host entries found in one of two lists but not in the
 * other, compared by host name. update takes both lists, rebuilds the two complement lists and
 * fires a refresh, and showComplement picks which complement backs the rows and fires again.
 * getRowCount and getValueAt both read from whichever list the flag selects, so they agree on the
 * row source. Cell values are chosen by matching a column's bundle-supplied name against fixed
 * labels, while getColumnClass goes by index, so both rely on the same column order.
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

public class ComplementTableModel extends DefaultTableModel {

	/**
	 * Column order here sets the index that getColumnClass uses. getValueAt instead switches on
	 * these looked-up names, so each bundle message must equal one of its case labels, or that
	 * column's cells throw IllegalArgumentException.
	 */
	private final List<String> columns = Stream.of(
			NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class,
					"SumOfCountsPerHostnameTableModel.columnName.host"),
			NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class,
					"SumOfCountsPerHostnameTableModel.columnName.domains"),
			NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class,
					"SumOfCountsPerHostnameTableModel.columnName.fqdns"),
			NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class,
					"SumOfCountsPerHostnameTableModel.columnName.tags"),
			NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class,
					"SumOfCountsPerHostnameTableModel.columnName.ips"),
			NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class,
					"SumOfCountsPerHostnameTableModel.columnName.numberOfEvents"),
			NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class,
					"SumOfCountsPerHostnameTableModel.columnName.firstActive"),
			NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class,
					"SumOfCountsPerHostnameTableModel.columnName.lastActive"))
			.collect(Collectors.toList());

	private NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());

	/**
	 * Entries of the second list whose host is absent from the first; update clears and rebuilds
	 * this list in place.
	 */
	private List<HostStatsAgg> reversedDateComplementHostsList = new ArrayList<>();
	/**
	 * Entries of the first list whose host is absent from the second; this is the default row
	 * source, since showComplement starts true.
	 */
	private List<HostStatsAgg> complementHostsList = new ArrayList<>();
	private List<HostStatsAgg> secondHostsList = new ArrayList<>();
	private List<HostStatsAgg> mainHostsList = new ArrayList<>();
	private boolean showComplement = true;

	@Override
	public Object getValueAt(int row, int column) {
		HostStatsAgg element = null;
		if (showComplement)
			element = complementHostsList.get(row);
		else
			element = reversedDateComplementHostsList.get(row);
		switch (columns.get(column)) {
		case "Hosts":
			return element.getHost();
		case "Domains":
			// List-valued fields are flattened to one ";"-separated string; for tags, distinct
			// drops repeats, so [a, b, a] shows as "a;b".
			return element.getDomains().stream().collect(Collectors.joining(";"));
		case "Fqdns":
			return element.getFqdns().stream().collect(Collectors.joining(";"));
		case "Tags":
			return element.getTags().stream().distinct().collect(Collectors.joining(";"));
		case "Ips":
			return element.getIps().stream().collect(Collectors.joining(";"));
		case "NumberOfEvents":
			// Returned as the raw sum, matching the Long class reported for column 5, so sorting
			// compares numbers rather than text.
			return element.getSum();
		case "FirstActive":
			return element.getHumanFirstActive();
		case "LastActive":
			return element.getHumanLastActive();
		default:
			throw new IllegalArgumentException(
					NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class, "TableModel.columnName.unknown"));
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
		if (showComplement)
			return complementHostsList == null ? 0 : complementHostsList.size();
		else
			return reversedDateComplementHostsList == null ? 0 : reversedDateComplementHostsList.size();

	}

	@Override
	public Class getColumnClass(int column) {
		// Types go by index: only column 5, the event count, is Long and every other column is
		// String; any column past 7 throws.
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
					NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class, "TableModel.columnName.unknown"));
		}
	}

	public void showComplement(boolean showInactive) {
		this.showComplement = showInactive;
		// The row count changes with the flag, so the whole table must be redrawn.
		fireTableDataChanged();
	}

	public void update(List<HostStatsAgg> mainDateHosts, List<HostStatsAgg> secondDateHosts, boolean order) {
		mainHostsList = mainDateHosts;
		secondHostsList = secondDateHosts;
		// The complement lists belong to the model and are cleared in place, while the input lists
		// are kept by reference.
		reversedDateComplementHostsList.clear();
		complementHostsList.clear();
		// A nested scan, so the cost grows with the product of both sizes. For example, main [a,
		// b, c] and second [b, d] give complement [a, c] and reversed [d]. Matching uses equals on
		// the host, so it is exact and case-sensitive, and a host repeated in main but absent from
		// second is added once per occurrence.
		for (HostStatsAgg hMain : mainHostsList) {
			boolean isExists = false;
			for (HostStatsAgg hSecond : secondHostsList) {
				if (hMain.getHost().equals(hSecond.getHost())) {
					isExists = true;
					break;
				}
			}
			if (!isExists)
				complementHostsList.add(hMain);
		}

		for (HostStatsAgg hSecond : secondHostsList) {
			boolean isExists = false;
			for (HostStatsAgg hMain : mainHostsList) {
				if (hSecond.getHost().equals(hMain.getHost())) {
					isExists = true;
					break;
				}
			}
			if (!isExists)
				reversedDateComplementHostsList.add(hSecond);
		}
		fireTableDataChanged();
	}

}
