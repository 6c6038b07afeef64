package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import rs.co.jalnerex.aspen.gui.module.datamaps.TableTransferHandler;

/**
 * Copies the selected cells of a table whose count is column 1 (HostsPerDomainTableModel).
 */
public class TableTransferHandlerColumnOne extends TableTransferHandler {

    public TableTransferHandlerColumnOne() {
        super(1);
    }
}
