package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import rs.co.jalnerex.aspen.api.service.SavedScript;
import rs.co.jalnerex.aspen.api.service.Script;

/**
 * Draws a script row (a saved script here, an API script in the script manager) as its name, in
 * gray when the script is disabled, as the search results tree does.
 */
public class ScriptEditorTableRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        String name = null;
        boolean enabled = true;
        if (value instanceof SavedScript) {
            name = ((SavedScript) value).getName();
            enabled = ((SavedScript) value).isEnabled();
        } else if (value instanceof Script) {
            name = ((Script) value).getName();
            enabled = ((Script) value).isEnabled();
        }
        // setForeground also sets the colour of unselected cells, so it is set again on every row.
        setForeground(enabled ? table.getForeground() : Color.GRAY);
        return super.getTableCellRendererComponent(table, name, isSelected, hasFocus, row, column);
    }
}
