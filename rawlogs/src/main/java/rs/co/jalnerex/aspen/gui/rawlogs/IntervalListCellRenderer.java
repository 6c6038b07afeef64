/*
 * Renders each list entry as a new JLabel showing the IntervalObject's name, and a value of any
 * other type fails the cast.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import rs.co.jalnerex.aspen.gui.module.alertevents.IntervalObject;

public class IntervalListCellRenderer implements ListCellRenderer {
	JLabel lbl;

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		IntervalObject io = (IntervalObject) value;
		lbl = new JLabel(io.getName());
		return lbl;
	}
}
