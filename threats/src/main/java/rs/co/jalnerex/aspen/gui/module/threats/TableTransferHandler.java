/*
 * Turns a table selection into plain text for the clipboard. createTransferable walks every
 * selected row and, inside it, every selected column, so a selection of rows 0 and 2 with columns
 * 1 and 3 gives two lines of two cells each; null cells become empty text and every row, the last
 * included, ends with a newline.
 */
package rs.co.jalnerex.aspen.gui.module.threats;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.Objects;
import java.util.StringJoiner;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

/**
 * Copies the selected cells of a table as text: a tab between cells, a line per row.
 */
public class TableTransferHandler extends TransferHandler {

    @Override
    public int getSourceActions(JComponent c) {
        // Only copying is offered, so a drag or cut never asks to move cells out of the table.
        return COPY;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        // Assumes the handler sits on a JTable; any other component fails this cast.
        JTable table = (JTable) c;
        StringBuilder text = new StringBuilder();
        for (int row : table.getSelectedRows()) {
            StringJoiner line = new StringJoiner("\t");
            for (int column : table.getSelectedColumns()) {
                line.add(Objects.toString(table.getValueAt(row, column), ""));
            }
            text.append(line).append('\n');
        }
        return new StringSelection(text.toString());
    }

}
