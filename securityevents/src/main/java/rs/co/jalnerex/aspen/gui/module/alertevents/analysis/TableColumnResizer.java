/*
 * Measures each column with the table's own renderers, so widths follow the data and fonts in use
 * at the time of the call; nothing updates them later, so call it again after rows change.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.analysis;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Sets each column's preferred width to the widest of its header and cells.
 */
public final class TableColumnResizer {

    private TableColumnResizer() {
    }

    public static void adjustColumnPreferredWidths(JTable table) {
        for (int col = 0; col < table.getColumnCount(); col++) {
            TableColumn column = table.getColumnModel().getColumn(col);
            // Row -1 marks a header cell, which belongs to no data row.
            int width = table.getTableHeader().getDefaultRenderer()
                    .getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col).getPreferredSize().width;
            for (int row = 0; row < table.getRowCount(); row++) {
                // prepareRenderer sets the cell's value and styling first, so the size measured
                // matches what is drawn.
                Component c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
                width = Math.max(width, c.getPreferredSize().width);
            }
            // Pads by the intercell spacing plus 10 pixels: a widest content of 80 with spacing 1
            // gives 91.
            column.setPreferredWidth(width + table.getIntercellSpacing().width + 10);
        }
    }
}
