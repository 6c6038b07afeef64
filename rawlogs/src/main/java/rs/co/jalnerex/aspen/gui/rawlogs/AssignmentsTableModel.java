/*
 * Shows a list of AssignmentWrapper rows in a two-column table, with the category in column 0 and
 * the value in column 1. setData replaces the whole list and fires a data-changed event so the
 * table rereads every row.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

/**
 * The assignments of a parse step: the category title rows and the key/value rows.
 */
public class AssignmentsTableModel extends AbstractTableModel {

    private List<AssignmentWrapper> assignments = new ArrayList<>();

    public void setData(List<AssignmentWrapper> assignments) {
        // The given list is kept as is, so later changes a caller makes to it show only after the
        // next table event.
        this.assignments = assignments;
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return assignments.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        // The header text comes from the keys AssignmentsPanel.table.col0.title and
        // AssignmentsPanel.table.col1.title.
        return NbBundle.getMessage(AssignmentsTableModel.class, "AssignmentsPanel.table.col" + column + ".title");
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        AssignmentWrapper aw = assignments.get(rowIndex);
        // Any column other than 0 returns the value.
        return columnIndex == 0 ? aw.getCategory() : aw.getValue();
    }
}
