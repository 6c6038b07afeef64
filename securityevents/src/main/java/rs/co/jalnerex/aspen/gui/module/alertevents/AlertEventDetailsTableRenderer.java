/*
 * Draws the cells of the event details table, whose values are AlertEventDetailsTableModel items.
 * Column 0 shows the key, or the category in bold for header rows. Column 1 shows the value, and
 * values in the "when" section are turned from epoch milliseconds into ISO-8601 text. Unselected
 * rows alternate between a fixed tint and the table background. Each non-empty cell also gets an
 * escaped HTML tooltip wrapped every 50 characters.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.lang3.StringEscapeUtils;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.util.NbBundle;

public class AlertEventDetailsTableRenderer extends DefaultTableCellRenderer {

    private static final int PATTERN_CACHE_SIZE = 10000;
    /**
     * Prints date, time with milliseconds, and zone offset.
     */
    private static DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime();
    /**
     * Same bundle key the model uses, so equals() matches the category on the model's "when" rows.
     */
    private static final String whenTitle = NbBundle.getMessage(AlertEventDetailsTableRenderer.class, "AlertEventsDetailsTableModel.when.title");
    private LinkedHashMap<String, List<String>> mapOfRegexpsAndLinks = new LinkedHashMap<>();
    private final Map<String, Pattern> patternCache = new HashMap<>();

    public AlertEventDetailsTableRenderer() {
        super();
        // Opaque, so the backgrounds set below are actually painted.
        this.setOpaque(true);
    }

    public AlertEventDetailsTableRenderer(LinkedHashMap<String, List<String>> mapOfRegexpsAndLinks) {
        super();
        this.setOpaque(true);
        this.mapOfRegexpsAndLinks = mapOfRegexpsAndLinks;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object object, boolean isSelected, boolean hasFocus, int row, int column) {
        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());
            // Even rows (0, 2, 4, ...) get the tint and odd rows keep the table background.
            if ((row % 2) == 0) {
                Color c = new Color(250, 212, 192);
                setBackground(c);
            } else {
                setBackground(table.getBackground());
            }
        }
        if (hasFocus) {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            // The model reports no editable cells, so with it this branch is skipped.
            if (table.isCellEditable(row, column)) {
                setForeground(UIManager.getColor("Table.focusCellForeground"));
                setBackground(UIManager.getColor("Table.focusCellBackground"));
            }
            // The superclass call returns this same renderer, so the selection colours set here
            // apply to the focused key cell.
            if (column == 0) {
                Component comp = super.getTableCellRendererComponent(table, object, isSelected, hasFocus, row, column);
                comp.setForeground(table.getSelectionForeground());
                comp.setBackground(table.getSelectionBackground());
            }
        } else {
            setBorder(new EmptyBorder(1, 1, 1, 1));
        }

        // A null value gives empty text; a value that is not an Item throws ClassCastException.
        AlertEventDetailsTableModel.Item item = (AlertEventDetailsTableModel.Item) object;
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
                    if (item.category != null && item.value != null) {
                        // For example, "0" prints as the epoch instant. Text that does not parse
                        // as a long is shown unchanged.
                        if (item.category.equals(whenTitle)) {
                            try {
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
                    // Any column other than 0 or 1 throws.
                    throw new IllegalArgumentException("Invalid column index");
            }
        }

        setText(text);
        // The one renderer instance is reused for every cell, so the previous cell's tooltip must
        // be cleared.
        setToolTipText(null);

        if (!text.isEmpty()) {
            boolean header = column == 0 && item != null && item.key == null;
            // Header tooltips use the raw category, not the HTML cell text, so the tags are not
            // escaped into visible text.
            String plain = header ? String.valueOf(item.category) : text;
            StringBuilder sb = new StringBuilder();
            // A 120-character value becomes chunks 0–49, 50–99 and 100–119, each escaped, joined
            // by two <br> tags.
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
            setToolTipText(text);
            // Sets the delay on the shared manager, so every tooltip in the application stays
            // until the pointer leaves.
            ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
        }

        return this;
    }
}
