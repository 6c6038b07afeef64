package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import rs.co.jalnerex.aspen.api.service.ApiAccount;

/**
 * Draws an account row as its name, in gray when the account is disabled.
 */
public class AccountsTableRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        ApiAccount account = (ApiAccount) value;
        // setForeground also sets the colour of unselected cells, so it is set again on every row.
        setForeground(account == null || account.isEnabled() ? table.getForeground() : Color.GRAY);
        return super.getTableCellRendererComponent(table, account == null ? null : account.getName(), isSelected, hasFocus, row, column);
    }
}
