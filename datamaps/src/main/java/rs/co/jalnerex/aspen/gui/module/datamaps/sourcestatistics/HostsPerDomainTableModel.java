/*
 * Read-only Swing table of per-domain entries: the domain, its host count and its first and last
 * activity. update sets both the full list and the shown list to the given list. filterTable keeps
 * the full-list entries whose toString contains every space-separated keyword and passes them to
 * updateFiltered, which shows them, or restores the full list when given null. Filtering always
 * starts from the full list, so successive filters do not narrow each other.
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

import rs.co.jalnerex.aspen.api.service.HostsPerDomainAggObject;

public class HostsPerDomainTableModel extends DefaultTableModel {
	private final List<String> columns = Stream
			.of(NbBundle.getMessage(HostsPerDomainTableModel.class, "HostsPerDomainTableModel.columnName.domain"),
					NbBundle.getMessage(HostsPerDomainTableModel.class,
							"HostsPerDomainTableModel.columnName.numberOfHostnames"),
					NbBundle.getMessage(HostsPerDomainTableModel.class,
							"HostsPerDomainTableModel.columnName.firstActive"),
					NbBundle.getMessage(HostsPerDomainTableModel.class,
							"HostsPerDomainTableModel.columnName.lastActive"))
			.collect(Collectors.toList());

	/**
	 * The last list passed to update, which is the source every filter runs against.
	 */
	private List<HostsPerDomainAggObject> originalData = new ArrayList<>();
	/**
	 * Rows currently shown: either the full list or a filtered subset.
	 */
	private List<HostsPerDomainAggObject> data = new ArrayList<>();

	private NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());

	public Object getValueAt(int row, int column) {
		HostsPerDomainAggObject element = data.get(row);
		// Matches on the bundle-supplied column name, so each message must equal a case label here
		// or the cell throws.
		switch (columns.get(column)) {
		case "Domains":
			return element.getDomain();
		case "NumberOfHostnames":
			return element.getCount();
		case "FirstActive":
			return element.getHumanFirstActive();
		case "LastActive":
			return element.getHumanLastActive();
		default:
			throw new IllegalArgumentException(
					NbBundle.getMessage(HostsPerDomainTableModel.class, "TableModel.columnName.unknown"));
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
			// The host count column is Long so that sorting compares numbers; the rest are String.
			return Long.class;
		case 2:
			return String.class;
		case 3:
			return String.class;
		default:
			throw new IllegalArgumentException(
					NbBundle.getMessage(SumOfCountsPerHostnameTableModelV2.class, "TableModel.columnName.unknown"));
		}
	}

	public void update(List<HostsPerDomainAggObject> data) {
		this.data = data;
		originalData = data;
		fireTableDataChanged();
	}

	public void updateFiltered(List<HostsPerDomainAggObject> data) {
		// Null restores the unfiltered list, which clears a filter without running it again.
		if (data == null)
			this.data = originalData;
		else
			this.data = data;
		fireTableDataChanged();
	}

	public void filterTable(String filterText) {
		List<HostsPerDomainAggObject> filtered = new ArrayList<>();
		// The filter is split on single spaces, so "foo com" gives two keywords that must both
		// appear, case-sensitively. An empty filter yields one empty keyword, which every string
		// contains, so all rows come back.
		String[] keywords = filterText.split(" ");

		originalData.forEach(hsa -> {
			// Joining object to full string before filter
			String HSAToString = hsa.toString();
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

}
