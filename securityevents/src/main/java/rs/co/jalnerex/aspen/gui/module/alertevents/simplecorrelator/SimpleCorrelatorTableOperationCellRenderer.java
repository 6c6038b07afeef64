/*
 * Lets DefaultTableCellRenderer draw the value as text and adds a tooltip when the value is an
 * Operation.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a condition's operation with its description as the tooltip.
 */
public class SimpleCorrelatorTableOperationCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Any other value clears the tooltip, because the renderer instance is reused across cells
        // and would otherwise keep the last one.
        setToolTipText(value instanceof SimpleCorrelatorTableModel.Operation ? ((SimpleCorrelatorTableModel.Operation) value).getToolTiptext() : null);
        return this;
    }
}
