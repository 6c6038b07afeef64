/*
 * Renders a SecurityEvent as an HTML label for one of four table columns, each column showing the
 * key/value entries of one event category, which are read through bean properties.
 * getTableCellRendererComponent maps the column to a category and fetches that category's entries
 * and the "what" priority through getMap. It then orders the entries with TextFirstSort so any
 * "text" entry leads, builds the HTML and grows the row to fit. One label instance serves every
 * cell, so each call resets its colors, border and text.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.beanutils.PropertyUtils;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;

public class AlertEventsTableRenderer extends JLabel implements TableCellRenderer {

    /**
     * Backgrounds for priorities 1 to 6, indexed by priority minus one; the sixth is used when
     * priority is missing or above 5.
     */
    public final static Color[] PRIORITY_COLORS = new Color[]{new Color(228, 240, 224), new Color(252, 249, 251), new Color(251, 235, 215), new Color(250, 212, 192), new Color(255, 176, 179), new Color(211, 211, 211)};

    public final static String[] PRI_COLOR_HI = new String[]{"#008000", "#408000", "#808000", "#f08000", "#f00000"};
    public final static String[] PRI_COLOR_LO = new String[]{"#004000", "#204000", "#404000", "#804000", "#800000"};

    /**
     * ISO-8601 printer that turns millisecond timestamps in the "when" column into readable text.
     */
    private static final DateTimeFormatter DTF = ISODateTimeFormat.dateTime();

    public AlertEventsTableRenderer() {
        setOpaque(true); //MUST do this for background to show up.
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object object, boolean isSelected, boolean hasFocus, int row, int column) {
        // A null cell returns the label as the previous cell left it, without resetting text or
        // colors.
        if (object == null) {
            return this;
        }
        SecurityEvent event = (SecurityEvent) object;
        String category = mapColumnIndexToCategoryName(column);
        Map<String, String> values = getMap(event, category);

        // determine priority
        String priStr = getMap(event, "what").get("priority");
        // A missing priority defaults to 6, then the value is clamped into 1..6: "9" becomes 6,
        // "0" becomes 1, and "3" selects PRIORITY_COLORS[2].
        int pri = priStr != null ? Integer.valueOf(priStr) : 6;
        pri = pri > 5 ? 6 : pri;
        pri = pri < 1 ? 1 : pri;

        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());
            setBackground(PRIORITY_COLORS[pri - 1]);
        }
        // The focus border always replaces the plain one; a focused editable cell also takes the
        // look-and-feel focus colors over the selection or priority colors.
        if (hasFocus) {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            if (table.isCellEditable(row, column)) {
                setForeground(UIManager.getColor("Table.focusCellForeground"));
                setBackground(UIManager.getColor("Table.focusCellBackground"));
            }
        } else {
            setBorder(new javax.swing.border.EmptyBorder(1, 1, 1, 1));
        }

        StringBuilder sb = new StringBuilder();
        sb.append("<html>");

        // Reordered so a "text" entry, if present, is emitted first and therefore gets the empty
        // prefix in the key-less branch below.
        values = TextFirstSort(values);
        boolean first = true;
        for (String key : values.keySet()) {
            String v = values.get(key);
            if (v != null) {
                String value = v.replace("<", "&lt;"); //the label renders its text as html
                switch (category) {
                    case "what":
                        switch (key) {
                            case "priority":
                                // Priority appears only as the background color, never as a text
                                // line.
                                continue;
                            case "text":
                                // Clearing the key prints the text in bold with no "key:" label.
                                key = "";
                                value = "<b>" + value + "</b>";
                                break;
                        }
                        break;
                    case "when":
                        try {
                            // Values that parse as epoch milliseconds print in ISO form;
                            // non-numeric values are left as they were.
                            value = DTF.print(Long.valueOf(value));
                        } catch (NumberFormatException nfe) {
                        }
                        break;
                }
                if (!key.isEmpty()) {
                    sb.append(String.format("%s%s:%s<br/>", first ? "" : "", key, value));
                } else {
                    sb.append(String.format("%s%s<br/>", first ? "" : ":", value));
                }
            }
            first = false;
        }

        setText(sb.append("</html>").toString());

        // try to fit cell height to content
        int prefHeight = getPreferredSize().height;
        // Rows only grow: a taller cell enlarges the row, and a shorter one leaves it as it is.
        if (prefHeight > table.getRowHeight(row)) {
            table.setRowHeight(row, prefHeight);
        }
        setVerticalAlignment(SwingConstants.TOP);
        return this;
    }

    /**
     * Builds an insertion-ordered copy; reserving the "text" slot first means the later put of its
     * real value keeps that front position, so for a map holding "who" and "text", "text" comes
     * out first whatever the source order.
     */
    private Map<String, String> TextFirstSort(Map<String, String> values) {
        Map<String, String> smap = new LinkedHashMap<>();
        if (values.containsKey("text")) {
            smap.put("text", null);
        }
        for (String key : values.keySet()) {
            smap.put(key, values.get(key));
        }
        return smap;
    }

    /**
     * Reads the category property of the event, then its "entry" list, then each element's key and
     * value, into a fresh map where a duplicate key keeps the last value; on a reflection failure
     * the stack trace is reported and null is returned.
     */
    private Map<String, String> getMap(SecurityEvent event, String category) {
        try {
            Object obj = PropertyUtils.getProperty(event, category);
            List l = (List) PropertyUtils.getProperty(obj, "entry");
            Map<String, String> r = new HashMap();
            for (Object entry : l) {
                String key = (String) PropertyUtils.getProperty(entry, "key");
                String value = (String) PropertyUtils.getProperty(entry, "value");
                r.put(key, value);
            }
            return r;
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
            Exceptions.printStackTrace(ex);
        }
        return null;
    }

    /**
     * Fixed layout: column 0 is what, 1 who, 2 where and 3 when; any other index throws
     * IllegalArgumentException.
     */
    private String mapColumnIndexToCategoryName(int column) {
        switch (column) {
            case 0:
                return "what";
            case 1:
                return "who";
            case 2:
                return "where";
            case 3:
                return "when";
            default:
                throw new IllegalArgumentException("Unsupported column index");
        }
    }

}
