package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.text.NumberFormat;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.stream.IntStream;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

/**
 * Copies the selected cells of a table as text: a tab between cells, a line per row. The count
 * column, where the table has one, is copied as it is shown, with the locale's grouping.
 */
public class TableTransferHandler extends TransferHandler {

    private final int countColumn;

    public TableTransferHandler() {
        this(-1);
    }

    /**
     * countColumn is the model index of the table's count column.
     */
    protected TableTransferHandler(int countColumn) {
        this.countColumn = countColumn;
    }

    @Override
    public int getSourceActions(JComponent c) {
        return COPY;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        JTable table = (JTable) c;
        NumberFormat nf = NumberFormat.getNumberInstance();
        StringBuilder text = new StringBuilder();
        for (int row : table.getSelectedRows()) {
            StringJoiner line = new StringJoiner("\t");
            for (int column : table.getColumnSelectionAllowed() ? table.getSelectedColumns()
                    : IntStream.range(0, table.getColumnCount()).toArray()) {
                Object value = table.getValueAt(row, column);
                boolean count = table.convertColumnIndexToModel(column) == countColumn && value instanceof Number;
                line.add(count ? nf.format(value) : Objects.toString(value, ""));
            }
            text.append(line).append('\n');
        }
        return new StringSelection(text.toString());
    }

}
