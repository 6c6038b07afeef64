package rs.co.jalnerex.aspen.gui.module.securityevents;

import java.awt.Color;
import java.awt.Component;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.lang3.StringEscapeUtils;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.util.NbBundle;

/**
 * Renderer is designed to format SE details cells' content. Title rows are
 * rendered in bold. Time values are converted to ISO format. Rows alternate
 * their background colors. Tooltip is generated for all non-empty cells.
 */
public class SecurityEventDetailsTableRenderer extends DefaultTableCellRenderer {

    private static DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime();

    private static final String whenTitle = NbBundle.getMessage(SecurityEventDetailsTableRenderer.class, "SecurityEventsDetailsTableModel.when.title");

    private LinkedHashMap<String, List<String>> mapOfRegexpsAndLinks = new LinkedHashMap<String, List<String>>();

    public SecurityEventDetailsTableRenderer() {
        super();
        setOpaque(true);
    }

    public SecurityEventDetailsTableRenderer(LinkedHashMap<String, List<String>> mapOfRegexpsAndLinks) {
        super();
        setOpaque(true);
        this.mapOfRegexpsAndLinks = mapOfRegexpsAndLinks;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object object, boolean isSelected, boolean hasFocus, int row, int column) {

        /*
         * If a table cell is selected
         * its foreground and background color is set to a value of the selection
         * foreground color and selection background color respectively.
         * If a table cell is not selected, you set the component's foreground to that of the table
         * , and you set its background so that it alternates between the table's regular background color
         * and a light shade of green
         */
        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());

            if (row % 2 == 0) {
                Color c = new Color(237, 247, 233); //very light green
                setBackground(c);
            } else {
                setBackground(table.getBackground());
            }
        }

        /*
         * A focused cell gets the focus border; editable focused cells use the
         * focus colors of the look and feel.
         */
        if (hasFocus) {

            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));

            if (table.isCellEditable(row, column)) {
                setForeground(UIManager.getColor("Table.focusCellForeground"));
                setBackground(UIManager.getColor("Table.focusCellBackground"));
            }

            // Focused cell in the first column is painted with the selection colors
            if (column == 0) {
                Component comp = super.getTableCellRendererComponent(table, object, isSelected, hasFocus, row, column);
                comp.setForeground(table.getSelectionForeground());
                comp.setBackground(table.getSelectionBackground());
            }

        } else {
            setBorder(new EmptyBorder(1, 1, 1, 1));
        }

        // Cast object as Item for accessing its parameters
        SecurityEventDetailsTableModel.Item item = (SecurityEventDetailsTableModel.Item) object;

        // Build text for the table cell
        String text = "";

        if (item != null) {

            switch (column) {
                case 0:
                    // Row is the title - render all title entries in a bold font
                    if (item.key == null) {
                        text = "<html><b>" + item.category + "</b></html>";
                    } else { // Otherwise render the entry descriptions in a regular font
                        text = item.key;
                    }
                    break;

                case 1:

                    // Row is the title - do nothing
                    if (item.category == null || item.value == null) {
                        break;
                    }

                    // Render the time value a proper datetime, other values as-is
                    if (item.category.equals(whenTitle)) {

                        try {
                            long l = Long.valueOf(item.value);
                            text = isoTimeFormat.print(l);
                        } catch (NumberFormatException ex) {
                            text = item.value;
                        }

                    } else {
                        text = item.value;
                    }

                    break;

                default:
                    throw new IllegalArgumentException("Invalid column index");
            }

        }

        setText(text);
        if (!text.isEmpty()) {
            // Wraps the text if too long
            boolean header = column == 0 && item != null && item.key == null;
            String plain = header ? String.valueOf(item.category) : text;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < plain.length(); i += 50) {
                if (i > 0) {
                    sb.append("<br>");
                }
                sb.append(StringEscapeUtils.escapeHtml4(plain.substring(i, Math.min(i + 50, plain.length()))));
            }
            if (header) {
                sb.insert(0, "<b>").append("</b>");
            }
            sb.insert(0, "<HTML>").insert(sb.length(), "</HTML>");
            text = sb.toString();

            // Set's tooltip
            setToolTipText(text);
            ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);

        } else {
            setToolTipText(null);
        }

        return this;
    }

}
