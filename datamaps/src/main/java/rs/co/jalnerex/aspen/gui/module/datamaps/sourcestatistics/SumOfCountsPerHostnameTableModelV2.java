/*
 * Read-only Swing table of per-host aggregates with a keyword filter. update stores one list as
 * both the full data and the shown data. filterTable builds a string for each full-list entry with
 * HSAToString, keeps the entries containing every space-separated keyword and hands them to
 * updateFiltered, which swaps them in or restores the full list on null. getValueAt reads the
 * shown list and picks a field by the bundle-supplied column name, while getColumnClass works by
 * index, so both depend on the column order. getData exposes the shown list itself.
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

public class SumOfCountsPerHostnameTableModelV2 extends DefaultTableModel {
	private final List<String> columns = Stream
			.of(NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class, "SumOfCountsPerHostnameTableModel.columnName.host"),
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

	/**
	 * Rows currently displayed: the full list or a filtered subset.
	 */
	private List<HostStatsAgg> data = new ArrayList<>();
	/**
	 * The full list from the last update. Filters always run against it, so a new filter replaces
	 * the previous one rather than narrowing it.
	 */
	private List<HostStatsAgg> originalData = new ArrayList<>();
	private NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());

	public Object getValueAt(int row, int column) {
		HostStatsAgg element = data.get(row);
		// Each bundle message must equal one of these labels, or that column throws
		// IllegalArgumentException.
		switch (columns.get(column)) {
		case "Hosts":
			return element.getHost();
		case "Domains":
			return element.getDomains().stream().collect(Collectors.joining(";"));
		case "Fqdns":
			return element.getFqdns().stream().collect(Collectors.joining(";"));
		case "Tags":
			// Lists are joined with ";", and tags are also deduplicated, so [x, y, x] shows as
			// "x;y".
			return element.getTags().stream().distinct().collect(Collectors.joining(";"));
		case "Ips":
			return element.getIps().stream().collect(Collectors.joining(";"));
		case "NumberOfEvents":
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

	public String getColumnName(int column) {
		return columns.get(column);
	}

	public int getColumnCount() {
		return columns.size();
	}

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
			return String.class;
		case 4:
			return String.class;
		case 5:
			// Only the event count is Long, so sorting on it is numeric; any column past 7 throws.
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

	public void update(List<HostStatsAgg> data) {
		originalData = data;
		this.data = data;
		fireTableDataChanged();
	}

	public void updateFiltered(List<HostStatsAgg> data) {
		// Null brings back the unfiltered list.
		if (data == null)
			this.data = originalData;
		else
			this.data = data;
		fireTableDataChanged();
	}

	public void filterTable(String filterText) {
		List<HostStatsAgg> filtered = new ArrayList<>();
		// Keywords come from splitting on single spaces, and all of them must match,
		// case-sensitively, so "web 10." keeps only entries whose string holds both. An empty
		// filter gives one empty keyword, which matches every entry.
		String[] keywords = filterText.split(" ");

		originalData.forEach(hsa -> {
			// Joining object to full string before filter
			String HSAToString = HSAToString(hsa);
			boolean found = true;
			for (String s : keywords) {
				if (!HSAToString.contains(s)) {
					found = false;
					break;
				}
			}
			if (found)
				filtered.add(hsa);
		});
		updateFiltered(filtered);
	}

	// Renders all fields of an entry as one string for filtering
	public String HSAToString(HostStatsAgg hsa) {
		// Includes fields that are not shown as columns, such as the raw first and last activity
		// and the per-day counts, so a keyword can match an entry through a value the table does
		// not display.
		return "HostStatsAgg{" + "host=" + hsa.getHost() + ", domains=" + hsa.getDomains() + ", fqdns="
				+ hsa.getFqdns() + ", sum=" + hsa.getSum() + ", firstActive=" + hsa.getFirstActive()
				+ ", lastActive=" + hsa.getLastActive() + ", humanFirstActive=" + hsa.getHumanFirstActive()
				+ ", humanLastActive=" + hsa.getHumanLastActive() + ", perDayCounts=" + hsa.getPerDayCounts()
				+ ", tags=" + hsa.getTags() + ", ips=" + hsa.getIps() + '}';
	}

	public List<HostStatsAgg> getData() {
		// Returns the live shown list, not a copy; after filterTable it holds only the matching
		// entries.
		return data;
	}

}
