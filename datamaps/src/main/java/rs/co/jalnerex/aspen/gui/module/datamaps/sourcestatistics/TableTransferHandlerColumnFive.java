package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import rs.co.jalnerex.aspen.gui.module.datamaps.TableTransferHandler;

/**
 * Copies the selected cells of a table whose count is column 5 (SumOfCountsPerHostnameTableModelV2,
 * the complement models).
 */
public class TableTransferHandlerColumnFive extends TableTransferHandler {

    public TableTransferHandlerColumnFive() {
        super(5);
    }
}
