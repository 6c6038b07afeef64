package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import rs.co.jalnerex.aspen.gui.module.datamaps.TableTransferHandler;

/**
 * Copies the selected cells of a table whose count is column 3 (SumOfCountsPerHostnameTableModel).
 */
public class TableTransferHandlerColumnThree extends TableTransferHandler {

    public TableTransferHandlerColumnThree() {
        super(3);
    }
}
