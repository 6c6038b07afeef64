package rs.co.jalnerex.aspen.gui.module.securityevents;

import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTableModel;

/**
 * The table of the security events window: one security event a row, its what, who, where and
 * when in the columns, as in the alert events window.
 */
public class SecurityEventsTableModel extends AlertEventsTableModel {
}
