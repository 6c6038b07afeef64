package rs.co.jalnerex.aspen.gui.module.usermgmt;

import javax.swing.table.DefaultTableModel;

/**
 * The table model that UsersPanel creates; the users themselves are shown as nodes.
 */
public class UsersTableModel extends DefaultTableModel {
}
