/*
 * Read-only two-column table model over a list of meta rule debug entries. The first column is a
 * Boolean matched flag, which a JTable draws as a checkbox, and the second is the rule's EL text.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ParsingDebugInfoMetaRule;

public class MetaRulesTableModel extends AbstractTableModel {
	private List<ParsingDebugInfoMetaRule> metaRules = null;

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		switch (columnIndex)
		{
		case 0:
			return Boolean.class;
		case 1:
			return String.class;
		default:
			// Only columns 0 and 1 exist, and any other index throws here and in getColumnName.
			throw new IllegalArgumentException("Invalid column index");
		}
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public String getColumnName(int column) {
		switch (column)
		{
		case 0:
			return NbBundle.getMessage(MetaRulesTableModel.class, "MetaRulesPanel.table.col0.title");
		case 1:
			return NbBundle.getMessage(MetaRulesTableModel.class, "MetaRulesPanel.table.col1.title");
		default:
			throw new IllegalArgumentException("Invalid column index");

		}
	}

	public void setData(List<ParsingDebugInfoMetaRule> metaRules) {
		// Stores the given list reference without copying it, and a null list yields zero rows.
		this.metaRules = metaRules;
		fireTableDataChanged();
	}

	@Override
	public int getRowCount() {
		return metaRules != null ? metaRules.size() : 0;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Rows past the end, and unknown columns below, return null instead of throwing.
		if (metaRules == null || rowIndex >= metaRules.size()) return null;

		ParsingDebugInfoMetaRule metaRule = metaRules.get(rowIndex);

		switch (columnIndex)
		{
		case 0:
			return metaRule.isMatched();
		case 1:
			return metaRule.getMetaRule().getRuleEL();
		}

		return null;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
}
