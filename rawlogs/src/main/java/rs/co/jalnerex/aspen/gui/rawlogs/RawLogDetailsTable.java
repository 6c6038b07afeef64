package rs.co.jalnerex.aspen.gui.rawlogs;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The table of a raw log's fields and metadata in the details window.
 */
public class RawLogDetailsTable extends JTable {

    public RawLogDetailsTable(TableModel model) {
        super(model);
    }
}
