package rs.co.jalnerex.aspen.gui.rawlogs.query;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.api.service.RawLogSimWrapper;
import rs.co.jalnerex.aspen.gui.rawlogs.RawLogDetailsTableModel;

/**
 * Provides static methods for building a RawLog query string.
 *
 */
public class QueryManager {

    private static final Logger LOGGER = Logger.getLogger(QueryManager.class.getName());
    private static final DateTimeFormatter DTF;

    static {
        // ISO date-time in the JVM's default zone. It turns a timestamp row's epoch milliseconds
        // into readable text.
        DTF = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());
    }

    /**
     * Copy action.
     *
     * @param entry RL details table item
     * @return copied string
     */
    public static String copyItemRow(final RawLogDetailsTableModel.Item entry) {
        // Builds category.key:"value". For example, category net, key Port and value 80 give
        // net.port:"80". The key is lowercased; the category is not.
        StringBuilder sb = new StringBuilder();
        if (entry.getCategory() != null) {
            sb.append(entry.getCategory()).append(".");
        }
        sb.append(entry.getKey().toLowerCase());
        sb.append(":");
        sb.append("\"");
        String value = entry.getValue();

        if (entry.getKey().equals("timestamp")) {
            try {
                // The value is read as epoch milliseconds. A value that is not a long is copied
                // unchanged.
                value = DTF.print(Long.valueOf(value));
            } catch (NumberFormatException e) {

            }
        }
        sb.append(value);
        sb.append("\"");
        return sb.toString();
    }

    /**
     * Copy query from RL details.
     *
     * @return query
     */
    public static String copyRLDetailsRow(final RawLogDetailsTableModel.Item entry, final int selectedColumn) {
        StringBuilder sb = new StringBuilder();
        // Column 0 yields a field:"value" term. Any other column yields only the quoted value.
        if (selectedColumn == 0) {
            if (entry.getCategory() != null) {
                sb.append(entry.getCategory()).append(".");
            }
            sb.append(entry.getKey().toLowerCase());
            sb.append(":");
        }
        sb.append("\"");
        String value = entry.getValue();

        if (entry.getKey().equals("timestamp")) {
            try {
                value = DTF.print(Long.valueOf(value));
            } catch (NumberFormatException e) {

            }
        }
        sb.append(value);
        sb.append("\"");
        return sb.toString();
    }

    /**
     * Copy action.
     *
     * @param event raw log
     * @param category column name
     * @return copied string
     */
    public static String copyRawLogRow(final RawLog event,
            final String category,
            final DateTimeFormatter isoTimeFormat) {
        StringBuilder sb = new StringBuilder();
        sb.append(category.toLowerCase());
        sb.append(":");
        sb.append("\"");
        String data = "";
        // The lowercased category becomes the field name, so Source gives source:"...". Any
        // category other than these three yields an empty value, such as host:"".
        switch (category) {
            case "Timestamp":
                data = isoTimeFormat.print(event.getTimestamp());
                break;
            case "Source":
                data = event.getSource();
                break;
            case "Text":
                data = event.getText();
                break;
            default:
                break;
        }
        sb.append(data);
        sb.append("\"");
        return sb.toString();
    }

    /**
     * Make query for graph zoom query.
     *
     * @param rawLogSimWrapper query wrapper
     * @param isoTimeFormat time format
     * @param event plot change event
     * @return query
     */
    public static String makeGraphZoomQuery(final RawLogSimWrapper rawLogSimWrapper,
            final DateTimeFormatter isoTimeFormat,
            final PlotChangeEvent event) {
        Range dataRange = ((XYPlot) event.getPlot()).getDomainAxis().getRange();
        // query
        StringBuilder query = new StringBuilder();
        // Groups 1 and 2 capture the bounds of an existing timestamp range. The greedy leading .*
        // makes the last such range in the query the one matched.
        Pattern p = Pattern.compile(".*timestamp:\\[(.*?)\\s+TO\\s+(.*?)\\].*");
        Matcher m = p.matcher(rawLogSimWrapper.getQuery());
        if (m.matches() && m.groupCount() > 1) {
            String tmpQuery = rawLogSimWrapper.getQuery();
            // Axis bounds are doubles in epoch milliseconds, and the fraction is dropped before
            // printing. Only the bound text inside the range is swapped, by its position.
            tmpQuery = tmpQuery.substring(0, m.start(1))
                    + isoTimeFormat.print(new Double(dataRange.getLowerBound()).longValue())
                    + tmpQuery.substring(m.end(1), m.start(2))
                    + isoTimeFormat.print(new Double(dataRange.getUpperBound()).longValue())
                    + tmpQuery.substring(m.end(2));
            query.append(tmpQuery);
        } else {
            query.append(rawLogSimWrapper.getQuery());
            // Without an existing range, a new one is appended. For example, level:"ERROR" becomes
            // level:"ERROR" AND timestamp:[... TO ...]. An empty query gets the range alone.
            boolean prefix = !rawLogSimWrapper.getQuery().equals("");
            if (prefix) {
                query.append(" AND ");
            }
            query.append("timestamp:[");
            query.append(isoTimeFormat.print(new Double(dataRange.getLowerBound()).longValue()));
            query.append(" TO ");
            query.append(isoTimeFormat.print(new Double(dataRange.getUpperBound()).longValue()));
            query.append("]");
        }
        return query.toString();
    }

    /**
     * Make query for ID query.
     *
     * @param id ID
     * @return query query
     */
    public static String makeIdQuery(final String id) {
        StringBuilder sb = new StringBuilder();
        sb.append("id:\"");
        sb.append(id);
        sb.append("\"");
        return sb.toString();
    }

    /**
     * Make query for query time query.
     *
     * @param timeStart start time
     * @param timeFinish finish time
     * @return query query
     */
    public static String makeQueryTimeQuery(final long timeStart,
            final long timeFinish,
            final DateTimeFormatter isoTimeFormat) {
        StringBuilder sb = new StringBuilder();
        sb.append("timestamp:[");
        sb.append(isoTimeFormat.print(timeStart));
        sb.append(" TO ");
        sb.append(isoTimeFormat.print(timeFinish));
        sb.append("]");
        return sb.toString();
    }

    /**
     * Make RLDetails query.
     *
     * @param item RLD item
     * @param rlsw query wrapper
     * @param e mouse event
     * @param selectedColumn selected column
     * @return new query
     */
    public static String makeRLDetailsQuery(
            final RawLogDetailsTableModel.Item item,
            final RawLogSimWrapper rlsw,
            final MouseEvent e,
            final int selectedColumn) {
        StringBuilder sb = new StringBuilder();
        // Column 0 restricts the term to its field. Other columns search the bare quoted value.
        if (selectedColumn == 0) {
            if (item.getCategory() != null) {
                sb.append(item.getCategory());
                sb.append(".");
            }
            sb.append(item.getKey().toLowerCase());
            sb.append(":");
            sb.append("\"");
            sb.append(item.getValue());
            sb.append("\"");
        } else {
            sb.append("\"");
            sb.append(item.getValue());
            sb.append("\"");
        }

        StringBuilder query = new StringBuilder();
        String text = sb.toString();

        if (rlsw.getQuery() == null) {
            // A null query is reset to empty on the wrapper itself, so this call changes rlsw.
            rlsw.setQuery("");
        }

        // A query ending in OR or AND already awaits a term, so no connective is added after it.
        String prevQuery = rlsw.getQuery().trim();
        boolean prefix = false;

        if (prevQuery.isEmpty()) {
            prefix = false;
        } else if (prevQuery.matches("(?s)(.*\\s)?(OR|AND)")) {
            prefix = false;
        } else {
            prefix = true;
        }

        // Ctrl+Shift must be tested first, because the Shift and Ctrl branches would also match
        // it. Ctrl+Shift adds OR, Shift adds AND NOT, and Ctrl adds AND. With none of these, the
        // result is empty. Only the fragment to append is returned: with prior query a:"1", Ctrl
        // gives " AND b:\"2\"".
        if (QueryManager.isCTRL_SHIFT_CLICK(e)) {
            if (prefix) {
                query.append(" OR");
            }
            query.append(" ").append(text);
        } else if (e.isShiftDown()) {
            if (prefix) {
                query.append(" AND");
            }
            query.append(" NOT");
            query.append(" ").append(text);
        } else if (e.isControlDown()) {
            if (prefix) {
                query.append(" AND");
            }
            query.append(" ").append(text);
        }

        return query.toString();
    }

    /**
     * Make query for source query.
     *
     * @param source source
     * @return query
     */
    public static String makeSourceQuery(final String source) {
        StringBuilder sb = new StringBuilder();
        sb.append("source:\"");
        sb.append(source);
        sb.append("\"");
        return sb.toString();
    }

    /**
     * Make query for text query.
     *
     * @param text text to search for
     * @param rlsw query wrapper whose raw log text is preferred when present
     * @return query
     */
    public static String makeTextQuery(final String text, final RawLogSimWrapper rlsw) {
        StringBuilder sb = new StringBuilder();
        sb.append("text:\"");
        // HTML wrapper tags are stripped from the shown text. The raw log's own text replaces it
        // whenever present.
        String txt = text.replaceAll("<html>", "").replaceAll("</html>", "");
        if (rlsw != null && rlsw.getRawLog() != null && rlsw.getRawLog().getText() != null) {
            txt = rlsw.getRawLog().getText();
        }
        sb.append(txt);
        sb.append("\"");
        return sb.toString();
    }

    /**
     * Make query for timestamp query.
     *
     * @param timestamp timestamp
     * @return query
     */
    public static String makeTimestampQuery(final String timestamp) {
        StringBuilder sb = new StringBuilder();
        sb.append("timestamp:\"");
        sb.append(timestamp);
        sb.append("\"");
        return sb.toString();
    }

    /**
     * Index of the ')' that closes a group whose values start at start: the first one outside a
     * quoted value, where a backslash escapes the next character. -1 when there is none. For
     * example, in NOT source:("a (b)", "c") the group ends after "c".
     */
    public static int groupEnd(final String query, final int start) {
        boolean inQuotes = false;
        for (int i = start; i < query.length(); i++) {
            char c = query.charAt(i);
            if (inQuotes && c == '\\') {
                i++;
            } else if (c == '"') {
                inQuotes = !inQuotes;
            } else if (!inQuotes && c == ')') {
                return i;
            }
        }
        return -1;
    }

    private static boolean isCTRL_SHIFT_CLICK(MouseEvent e) {

        // Shift, Ctrl and the left button must all be held. Extra modifiers do not prevent a
        // match.
        int onmask = InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK;

        return (e.getModifiersEx() & onmask) == onmask;
    }
}
