/*
 * Renders each threat table cell as plain text, choosing how to turn its value into a string by
 * the column's header name, with colors following the selection state.
 */
package rs.co.jalnerex.aspen.gui.module.threats;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.openide.util.NbBundle;

public class ThreatTableRenderer extends DefaultTableCellRenderer {

	/**
	 * Sets this renderer's colors and text, then returns the renderer itself, so one instance
	 * paints every cell in turn.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                  int row, int column) {
		
		// Colors are reset on each call because the reused renderer would otherwise keep the last
		// cell's colors.
		if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}

		if (value != null) {
            String text = "";
            // Matching uses the visible header name, so a renamed header with no case here makes
            // painting throw.
            switch (table.getColumnName(column)) {
                case "IOC":
                    // These columns cast, so their values must be Strings or a ClassCastException
                    // follows.
                    text = (String) value;
                    break;
                case "Type":
                    text = (String) value;
                    break;
                case "Confidence":
                    text = (String) value;
                    break;
                case "Description":
                    text = (String) value;
                    break;
                case "Created":
                    // Created and Last Update accept any object and show its toString form.
                    text = String.valueOf(value);
                    break;
                case "Last Update":
                    text = String.valueOf(value);
                    break;
                case "Sources":
                    text = (String) value;
                    break;
                case "Tags":
                    text = (String) value;
                    break;
                default:
                    // Any unlisted header fails with a localized message from the model's bundle.
                    throw new IllegalArgumentException(NbBundle.getMessage(ThreatTableModel.class, "ThreatTableModel.columnName.unknown"));
            }
           setText(text);
		} else {
			// the renderer is reused for every cell, so clear text left from a previous cell
			setText("");
		}
		return this;
	}
    
}
