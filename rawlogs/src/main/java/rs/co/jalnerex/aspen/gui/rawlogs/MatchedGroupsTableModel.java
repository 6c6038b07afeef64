/*
 * Shows a list of strings as a two-column Swing table: column 0 holds a 1-based row number and
 * column 1 the string, and setData adopts the given list as is and tells the table to redraw.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

/**
 * The groups that a rule's regular expression matched, numbered from 1 as the rules refer to them.
 */
public class MatchedGroupsTableModel extends AbstractTableModel {

    private List<String> groups = new ArrayList<>();

    public void setData(List<String> groups) {
        this.groups = groups;
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return groups.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        return NbBundle.getMessage(MatchedGroupsTableModel.class, "RegexpMatchedGroupsPanel.table.col" + column + ".title");
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Row index 0 is shown as "1", so the number matches the group index the rules use.
        return columnIndex == 0 ? String.valueOf(rowIndex + 1) : groups.get(rowIndex);
    }
}
