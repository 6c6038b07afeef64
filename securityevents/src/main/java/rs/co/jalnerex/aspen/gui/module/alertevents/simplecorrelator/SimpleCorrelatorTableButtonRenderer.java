/*
 * Renders every cell of its column as one shared button with its label and tooltip from the
 * bundle; the cell value, selection and focus are ignored, and clicks go to
 * SimpleCorrelatorTableButtonEditor.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.openide.util.NbBundle;

/**
 * The button of a conditions table row that adds the row to the condition tree.
 */
public class SimpleCorrelatorTableButtonRenderer extends JButton implements TableCellRenderer {

    public SimpleCorrelatorTableButtonRenderer() {
        super(NbBundle.getMessage(SimpleCorrelatorTableButtonRenderer.class, "SimpleCorrelatorTableButton.text"));
        setToolTipText(NbBundle.getMessage(SimpleCorrelatorTableButtonRenderer.class, "SimpleCorrelatorTableButton.toolTipText"));
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The same instance serves every cell, since the table only paints the returned component.
        return this;
    }
}
