/*
 * Renders both columns of the raw log details table from `RawLogDetailsTableModel.Item` values.
 * One component instance is reused for every cell, so each call sets colors, border, text and
 * tooltip again. Even rows get a pale yellow background, and header rows show their category in
 * bold HTML. A timestamp value that parses as epoch milliseconds is shown in ISO form. Tooltips
 * break the text every 50 characters, and a row's height grows to fit the rendered cell.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.lang3.StringEscapeUtils;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class RawLogDetailsTableRenderer extends DefaultTableCellRenderer {

    /**
     * Full ISO format with milliseconds and offset, in the default time zone.
     */
    private static DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime();

    public RawLogDetailsTableRenderer() {
        super();
        setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());

            // Even view rows get RGB (255, 255, 204); odd rows keep the table's background.
            if (row % 2 == 0) {
                Color c = new Color(255, 255, 204);
                setBackground(c);
            } else {
                setBackground(table.getBackground());
            }
        }

        if (hasFocus) {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            if (table.isCellEditable(row, column)) {
                setForeground(UIManager.getColor("Table.focusCellForeground"));
                setBackground(UIManager.getColor("Table.focusCellBackground"));
            }

            if (column == 0) {
                //column 0 holds the key of the (key,value) pair shown in the row
                //when it has focus, selected or not, it gets the table's selection background and foreground
                Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                cell.setBackground(table.getSelectionBackground());
                cell.setForeground(table.getSelectionForeground());
            }
        } else {
            setBorder(new EmptyBorder(1, 1, 1, 1));
        }

        // Cells are expected to hold an `Item` or null; any other value makes this cast throw
        // `ClassCastException`.
        RawLogDetailsTableModel.Item item = (RawLogDetailsTableModel.Item) value;

        String text = "";
        if (item != null) {
            switch (column) {
                case 0:
                    if (item.key == null) {
                        text = "<html><b>" + item.category + "</b></html>";
                    } else {
                        text = item.key;
                    }
                    break;
                case 1:
                    if (item.key != null && item.value != null) {
                        if (item.key.equals("timestamp")) {
                            try {
                                // The timestamp is parsed as epoch milliseconds; text that is not
                                // a number, such as the "no data" placeholder, is shown unchanged.
                                text = isoTimeFormat.print(Long.valueOf(item.value));
                            } catch (NumberFormatException ex) {
                                text = item.value;
                            }
                        } else {
                            text = item.value;
                        }
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Invalid column index");
            }
        }
        setText(text);
        // Header rows hold HTML in the cell text, so their tooltip is built from the plain category.
        boolean header = item != null && item.key == null && column == 0;
        String plain = header ? String.valueOf(item.category) : text;
        
        // tooltip with the text wrapped every 50 characters
        if (!plain.isEmpty()) {

            StringBuilder sb = new StringBuilder();
            // A 120-character text becomes three tooltip lines: characters 0–49, 50–99 and
            // 100–119, each HTML-escaped.
            for (int i = 0; i < plain.length(); i += 50) {
                if (i > 0) {
                    sb.append("<br>");
                }
                sb.append(StringEscapeUtils.escapeHtml4(plain.substring(i, Math.min(i + 50, plain.length()))));
            }
            if (header) {
                sb.insert(0, "<b>").append("</b>");
            }
            // The `<HTML>` wrapper makes Swing render the `<br>` breaks and the bold tags.
            sb.insert(0, "<HTML>").insert(sb.length(), "</HTML>");
            
            text = sb.toString();
            setToolTipText(text);
            // set tooltip showtime to max
            ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
        } else {
            setToolTipText(null);
        }
        
        // Rows only grow here; a row that has become tall never shrinks back during rendering.
        int prefHeight = getPreferredSize().height;
        if (prefHeight > table.getRowHeight(row)) {
            table.setRowHeight(row, prefHeight);
        }

        // Top alignment keeps the text at the top of rows that have grown taller.
        setVerticalAlignment(javax.swing.SwingConstants.TOP);
        return this;
    }

}
