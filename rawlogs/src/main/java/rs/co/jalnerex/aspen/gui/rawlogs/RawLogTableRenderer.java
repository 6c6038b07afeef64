/*
 * Draws each cell of a table whose values are RawLog objects with one reused label. Column 0 shows
 * the timestamp in ISO form, column 1 the source, and any other column the text. Selection and
 * focus set the colours and border, the text is wrapped as HTML, and the row height is raised to
 * fit the cell.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import rs.co.jalnerex.aspen.api.service.RawLog;

/**
 * Renders one RawLog cell: its time (ISO), its source or its text, by column.
 */
public class RawLogTableRenderer extends JLabel implements TableCellRenderer {

    /**
     * The default zone is read once, when the class loads, so later changes to the default zone do
     * not affect the shown times.
     */
    private static final DateTimeFormatter DTF = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());

    public RawLogTableRenderer() {
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object object, boolean isSelected, boolean hasFocus, int row, int column) {
        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
        }
        // The border is set in both cases because the same label is reused for every cell and
        // would otherwise keep the last cell's border.
        setBorder(hasFocus ? UIManager.getBorder("Table.focusCellHighlightBorder") : new EmptyBorder(1, 1, 1, 1));
        // A null cell clears the text and returns before the cast and the row-height check.
        if (object == null) {
            setText("");
            return this;
        }
        RawLog log = (RawLog) object;

        String text;
        switch (column) {
            case 0:
                text = log.getTimestamp() != null ? DTF.print(log.getTimestamp()) : "";
                break;
            case 1:
                text = log.getSource();
                break;
            default:
                text = log.getText();
                break;
        }
        // the label renders its text as html
        setText("<html>" + (text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;")) + "</html>");

        // The row only grows, so its tallest cell sets its height.
        int prefHeight = getPreferredSize().height;
        if (prefHeight > table.getRowHeight(row)) {
            table.setRowHeight(row, prefHeight);
        }
        setVerticalAlignment(SwingConstants.TOP);
        return this;
    }
}
