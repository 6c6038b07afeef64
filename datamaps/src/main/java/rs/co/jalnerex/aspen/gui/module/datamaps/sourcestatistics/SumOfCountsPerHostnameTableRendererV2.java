/*
 * Draws cells for an eight-column host table laid out like ComplementTableModelV2: the Long sum in
 * model column 5 is formatted with the default locale's grouping, and every other column is shown
 * as its string. The selection state sets the foreground and background colours before the text is
 * set.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import java.awt.Component;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.openide.util.NbBundle;

public class SumOfCountsPerHostnameTableRendererV2 extends DefaultTableCellRenderer {

    private NumberFormat nf = NumberFormat.getNumberInstance(java.util.Locale.getDefault());

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        // for selected rows change foreground and background
        if (isSelected) {
            this.setForeground(table.getSelectionForeground());
            this.setBackground(table.getSelectionBackground());
        } else {
            this.setForeground(table.getForeground());
            this.setBackground(table.getBackground());
        }

        if (value != null) {
            String text = "";
            // The view index is converted to the model index so that the casts stay right after
            // the user drags columns into a new order.
            switch (table.convertColumnIndexToModel(column)) {
                case 0:
                    text = (String) value;
                    break;
                case 1:
                    text = (String) value;
                    break;
                case 2:
                    text = (String) value;
                    break;
                case 3:
                    text = (String) value;
                    break;
                case 4:
                    text = (String) value;
                    break;
                case 5:
                    // For example, 1234567L becomes "1,234,567" in a locale that uses comma
                    // grouping. The cast requires the model to put a Long in this column.
                    text = nf.format((Long) value);
                    break;
                case 6:
                    text = (String) value;
                    break;
                case 7:
                    text = (String) value;
                    break;
                default:
                    throw new IllegalArgumentException(
                            NbBundle.getMessage(SumOfCountsPerHostnameTableModel.class, "TableModel.columnName.unknown"));
            }
            setText(text);
        }

        return this;
    }

}
