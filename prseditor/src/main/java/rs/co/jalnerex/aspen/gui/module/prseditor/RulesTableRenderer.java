/*
 * Renders each cell of a rule row by column. Column 0 shows the rule's description text, bold
 * while the rule has unsaved changes. Column 1 shows a centred check box for continue parsing, and
 * any later column shows one for silent.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;

/**
 * Renders a rule per column as RulesTableModel edits it: the description (bold while the rule has
 * unsaved changes), then continue parsing and silent as check boxes.
 */
public class RulesTableRenderer extends DefaultTableCellRenderer {

    private final JCheckBox checkBox = new JCheckBox();

    public RulesTableRenderer() {
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        ParsingRuleDTOWrapper rule = (ParsingRuleDTOWrapper) value;
        // A null row value also takes the text path and shows as an empty plain cell.
        if (rule == null || column == 0) {
            super.getTableCellRendererComponent(table, rule != null ? rule.getDescription() : null, isSelected, hasFocus, row, column);
            // The font is set on every call because this one label paints every text cell;
            // otherwise a bold font left from a changed rule would carry over.
            setFont(table.getFont().deriveFont(rule != null && rule.isDirty() ? Font.BOLD : Font.PLAIN));
            return this;
        }
        // Boolean.TRUE.equals shows a null flag as unticked.
        checkBox.setSelected(Boolean.TRUE.equals(column == 1 ? rule.isContinueParsing() : rule.isSilent()));
        // The check box is not the default renderer, so it gets the selection colour by hand.
        checkBox.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return checkBox;
    }
}
