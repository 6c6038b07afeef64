/*
 * Draws each script row as a label showing its name, coloured by change type unless selected, and
 * bold when its id is in the model's changedScripts map. One label is reused for every cell, so
 * each call sets the colours, border and font for the cell it draws.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class ScriptUpdateTableRenderer extends JLabel implements TableCellRenderer
{

	private ScriptUpdateTableModel model = null;

	public ScriptUpdateTableRenderer()
	{
		// A JLabel only paints its background when opaque, so the status colours need this.
		setOpaque(true);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{

		// Caches the model on the first render and casts it to ScriptUpdateTableModel.
		if (this.model == null)
		{
			this.model = (ScriptUpdateTableModel) table.getModel();
		}

		// A null value, which getValueAt returns for an out-of-range row, gives back the label as
		// the previous cell left it.
		if (value == null)
		{
			return this;
		}

		ScriptUpdate script = (ScriptUpdate) value;

		if (isSelected)
		{
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		}
		else
		{
			colorByStatus(script, table);
		}

		if (hasFocus)
		{
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			// This model marks no cell editable, so with it the focus colours are never applied.
			if (table.isCellEditable(row, column))
			{
				setForeground(UIManager.getColor("Table.focusCellForeground"));
				setBackground(UIManager.getColor("Table.focusCellBackground"));
			}
		}
		else
		{
			setBorder(new EmptyBorder(1, 1, 1, 1));
		}

		// Sets the font on every call so the bold style of a changed row does not carry over to
		// the next row.
		if (this.model.getChangedScripts().containsKey(script.getId()))
		{
			setFont(new Font(getFont().getName(), Font.BOLD, getFont().getSize()));

		}
		else
		{
			setFont(new Font(getFont().getName(), Font.PLAIN, getFont().getSize()));
		}

		setText(script.getName());

		return this;
	}

	/**
	 * Each known change type sets a fixed background and a tooltip; a value with no case leaves
	 * the colours and tooltip from the previous cell.
	 */
	private void colorByStatus(ScriptUpdate script, JTable table)
	{
		switch (script.getChangeType())
		{
			case GREEN:

				setForeground(table.getSelectionForeground());
				setBackground(new Color(152, 255, 102));
				setToolTipText(script.getName() + " exists only on centralized server");

				break;

			case BLUE:
				setForeground(table.getSelectionForeground());
				setBackground(new Color(102, 152, 255));
				setToolTipText(script.getName() + " is different");
				break;
			case YELLOW:
				setForeground(table.getSelectionForeground());
				setBackground(new Color(255, 249, 102));
				setToolTipText(script.getName() + " is missing hash");
				break;
			case RED:
				setForeground(table.getSelectionForeground());
				setBackground(new Color(255, 134, 102));
				setToolTipText(script.getName() + " doesn't exists on centralized server");
				break;

		}
	}
}
