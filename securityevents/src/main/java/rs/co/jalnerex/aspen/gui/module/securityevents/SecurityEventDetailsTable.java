package rs.co.jalnerex.aspen.gui.module.securityevents;

import javax.swing.table.TableModel;

import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventDetailsTable;

/**
 * The table of a security event's fields in the details window.
 */
public class SecurityEventDetailsTable extends AlertEventDetailsTable {

    public SecurityEventDetailsTable(TableModel model) {
        super(model);
    }
}
