/*
 * Renders a table cell that holds a DeliveryPoint as its id text, and leaves colours, borders and
 * selection painting to the default renderer.
 */
package rs.co.jalnerex.aspen.gui.module.notifications;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import rs.co.jalnerex.aspen.api.service.DeliveryPoint;

/**
 * Shows a DeliveryPoint cell by its name.
 */
public class DeliveryPointTableRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // A null cell shows as empty text. Any other value must be a DeliveryPoint, or the cast
        // fails.
        return super.getTableCellRendererComponent(table, value == null ? "" : ((DeliveryPoint) value).getId(),
                isSelected, hasFocus, row, column);
    }

}
