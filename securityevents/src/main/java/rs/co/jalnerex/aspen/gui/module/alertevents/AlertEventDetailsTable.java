package rs.co.jalnerex.aspen.gui.module.alertevents;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The table of an alert event's fields in the details window.
 */
public class AlertEventDetailsTable extends JTable {

    public AlertEventDetailsTable(TableModel model) {
        super(model);
    }
}
