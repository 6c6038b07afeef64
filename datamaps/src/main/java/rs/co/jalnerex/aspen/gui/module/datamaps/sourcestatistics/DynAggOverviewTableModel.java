/*
 * Read-only two-column Swing table of key/value pairs whose count column is shown with the default
 * locale's digit grouping; update swaps in a new list by reference and fires a refresh.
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

public class DynAggOverviewTableModel extends DefaultTableModel {
	private final List<String> columns = Stream
			.of(NbBundle.getMessage(DynAggOverviewTableModel.class, "DynAggOverviewTableModel.columnName.tags"),
					NbBundle.getMessage(DynAggOverviewTableModel.class, "DynAggOverviewTableModel.columnName.count"))
			.collect(Collectors.toList());

	private List<Pair> data = new ArrayList<>();
	private final NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());

	public Object getValueAt(int row, int column) {
		Pair element = data.get(row);
		switch (column) {
		case 0:
			return element.getKey();
		case 1:
			try {
				// Values are parsed as int and grouped per locale, so "12345" becomes "12,345"
				// under an English locale; text that is not an int, such as "3.5" or a number past
				// the int range, is shown unchanged.
				return nf.format(Integer.parseInt(element.getValue()));
			} catch (NumberFormatException nfe) {
				return element.getValue();
			}
		default:
			throw new IllegalArgumentException(
					NbBundle.getMessage(DynAggOverviewTableModel.class, "TableModel.columnName.unknown"));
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
		// Null data counts as no rows.
		return data == null ? 0 : data.size();
	}

	public void update(List<Pair> data) {
		this.data = data;
		fireTableDataChanged();

	}

}
