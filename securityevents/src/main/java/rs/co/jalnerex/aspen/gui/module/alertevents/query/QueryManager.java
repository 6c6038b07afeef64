/*
 * Turns alert-event table rows, whole event sections, chart zoom ranges and mouse or flag choices
 * into clipboard text and query fragments. The text uses field:"value" terms, AND, OR and NOT
 * connectors, and timestamp:[from TO to] ranges. The copy methods return standalone text. The two
 * makeSEDetailsQuery overloads return only a fragment that starts with a space, meant to be
 * appended to the wrapper's current query; they read that query and replace a null one with "".
 * The only shared state is the DTF formatter, which copySEDetailsRow uses.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.query;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventDetailsTableModel;
import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventWrapper;

public class QueryManager {
    
    /**
     * Returns "" when the key or the value is null. Column 1 yields only the quoted value, and any
     * other column is prefixed with category.key:. For example, category
     * "<html><b>Who</b></html>", key "user" and value "bob" give who.user:"bob" in column 0 and
     * "bob" in column 1.
     */
    public static String copySEDetailsRow(AlertEventDetailsTableModel.Item item, int columnIndex) {
        final StringBuilder sb = new StringBuilder();
        if (item.getKey() != null && item.getValue() != null) {
            // The bold HTML wrapper is stripped and the text lowercased, so
            // "<html><b>When</b></html>" becomes "when". An empty category gets no dot before the
            // key.
            String category = item.getCategory().replaceAll("<html><b>", "").replaceAll("</b></html>", "").toLowerCase();

            if (columnIndex != 1) {
                sb.append(category);
                if (category.length() > 0) {
                    sb.append(".");
                }
                sb.append(item.getKey());
                sb.append(":");
            }

            sb.append("\"");
            // Backslashes are doubled and double quotes in the value are escaped.
            String value = item.getValue().replace("\\", "\\\\").replace("\"", "\\\"");
            // In a "when" category, a value that parses as a long is taken as epoch milliseconds
            // and printed by DTF as an ISO date-time in the default zone. A digit string holds no
            // quote or backslash, so escaping it first does not change the number.
            if(category.contains("when")){
                try {
                    value = DTF.print(Long.valueOf(value));
                } catch (NumberFormatException e) {
                    // not a timestamp, keep the raw value
                }
            }

            sb.append(value);
            
            sb.append("\"");
        } else {
            sb.append("");
        }
        return sb.toString();
    }

    /**
     * category must be exactly "What", "Who", "When" or "Where", matched case-sensitively;
     * anything else throws IllegalArgumentException. Each entry becomes one line, key:"value",
     * with the key lowercased and a newline after it. A null section or an empty or null entry
     * list gives "". Values here are neither escaped nor converted from timestamps.
     */
    public static String copyAlertEventColumn(SecurityEvent event, String category) {
        final StringBuilder sb = new StringBuilder();
        switch (category) {
            case "What" -> {
                SecurityEvent.What what = event.getWhat();
                if (what != null) {
                    List<SecurityEvent.What.Entry> entries = what.getEntry();
                    if (entries != null && !entries.isEmpty()) {
                        for (SecurityEvent.What.Entry entry : entries) {
                            sb.append(entry.getKey().toLowerCase());
                            sb.append(":\"");
                            sb.append(entry.getValue());
                            sb.append("\"");
                            sb.append("\n");
                        }
                    }
                }
            }
            case "Who" -> {
                SecurityEvent.Who who = event.getWho();
                if (who != null) {
                    List<SecurityEvent.Who.Entry> entries = who.getEntry();
                    if (entries != null && !entries.isEmpty()) {
                        for (SecurityEvent.Who.Entry entry : entries) {
                            sb.append(entry.getKey().toLowerCase());
                            sb.append(":\"");
                            sb.append(entry.getValue());
                            sb.append("\"");
                            sb.append("\n");
                        }
                    }
                }
            }
            case "When" -> {
                SecurityEvent.When when = event.getWhen();
                if (when != null) {
                    List<SecurityEvent.When.Entry> entries = when.getEntry();
                    if (entries != null && !entries.isEmpty()) {
                        for (SecurityEvent.When.Entry entry : entries) {
                            sb.append(entry.getKey().toLowerCase());
                            sb.append(":\"");
                            sb.append(entry.getValue());
                            sb.append("\"");
                            sb.append("\n");
                        }
                    }
                }
            }
            case "Where" -> {
                SecurityEvent.Where where = event.getWhere();
                if (where != null) {
                    List<SecurityEvent.Where.Entry> entries = where.getEntry();
                    if (entries != null && !entries.isEmpty()) {
                        for (SecurityEvent.Where.Entry entry : entries) {
                            sb.append(entry.getKey().toLowerCase());
                            sb.append(":\"");
                            sb.append(entry.getValue());
                            sb.append("\"");
                            sb.append("\n");
                        }
                    }
                }
            }
            default -> {
                throw new IllegalArgumentException("Invalid column name");
            }
        }
        return sb.toString();
    }
    
    /**
     * If the value is wrapped in parentheses, every parenthesis is removed, not just the outer
     * pair. The rest is split on commas without trimming, so a space after a comma ends up inside
     * the quotes. For example, "(16324,16115)" gives (_id:"16324" OR _id:"16115"), and "" gives
     * (_id:"").
     */
    public static String makeCorrelationIdsQuery(String value) {
        if (value.startsWith("(") && value.endsWith(")")) {
            value = value.replace("(", "");
            value = value.replace(")", "");
        }
        final StringBuilder sb = new StringBuilder();

        //(_id:"16324" OR _id:"16115")
        String[] ids = value.split(",");
        sb.append("(");
        for (int i = 0; i < ids.length; i++) {
            sb.append("_id:");
            sb.append("\"");
            sb.append(ids[i]);
            sb.append("\"");

            if (i != ids.length - 1) {
                sb.append(" OR ");
            }
        }
        sb.append(")");
        return sb.toString();
    }
    
     /**
      * The plot must be an XYPlot, since its domain axis range is read after a cast. Both bounds
      * are taken as epoch milliseconds, truncated to long and printed with isoTimeFormat. An
      * existing timestamp range in the wrapper's query has its bounds replaced. Otherwise a new
      * range is appended.
      */
     public static String makeGraphZoomQuery(AlertEventWrapper alertEventWrapper, DateTimeFormatter isoTimeFormat, PlotChangeEvent event) {
        Range dataRange = ((XYPlot) event.getPlot()).getDomainAxis().getRange();
        StringBuilder query = new StringBuilder();

        // Because the leading .* is greedy, the last timestamp:[… TO …] in the query is the one
        // matched when there are several. Text outside the brackets is kept as it is.
        Pattern p = Pattern.compile(".*timestamp:\\[(.*?)\\s+TO\\s+(.*?)\\].*");
        Matcher matcher = p.matcher(alertEventWrapper.getQuery());
        if (matcher.matches() && matcher.groupCount() > 1) {
            String tmpQuery = alertEventWrapper.getQuery();
            // Only the bound text inside the range is swapped, by its position in the query.
            tmpQuery = tmpQuery.substring(0, matcher.start(1))
                    + isoTimeFormat.print(Double.valueOf(dataRange.getLowerBound()).longValue())
                    + tmpQuery.substring(matcher.end(1), matcher.start(2))
                    + isoTimeFormat.print(Double.valueOf(dataRange.getUpperBound()).longValue())
                    + tmpQuery.substring(matcher.end(2));
            query.append(tmpQuery);
        } else {
            query.append(alertEventWrapper.getQuery());
            // An empty query gets just the range, with no leading AND. For example, "" with bounds
            // 0 and 1000 gives timestamp:[<0> TO <1000>], each bound printed by isoTimeFormat.
            boolean prefix = !alertEventWrapper.getQuery().equals("");
            if (prefix) {
                query.append(" AND ");
            }
            query.append("timestamp:[");
            query.append(isoTimeFormat.print(Double.valueOf(dataRange.getLowerBound()).longValue()));
            query.append(" TO ");
            query.append(isoTimeFormat.print(Double.valueOf(dataRange.getUpperBound()).longValue()));
            query.append("]");
        }
        return query.toString();
    }
     
    /**
     * Prints both epoch-millisecond bounds with the given formatter. The order of timeStart and
     * timeFinish is not checked.
     */
    public static String makeQueryTimeQuery(long timeStart, long timeFinish, DateTimeFormatter isoTimeFormat) {
        StringBuilder sb = new StringBuilder();
        sb.append("timestamp:[");
        sb.append(isoTimeFormat.print(timeStart));
        sb.append(" TO ");
        sb.append(isoTimeFormat.print(timeFinish));
        sb.append("]");
        return sb.toString();
    }
    
     /**
      * Masks the extended modifiers, so the result is true when Ctrl, Alt and button 1 are all
      * down; further modifiers such as Shift are also allowed.
      */
     private static boolean isCTRL_ALT_CLICK(MouseEvent e) {
        int onmask = InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK;
        return ((e.getModifiersEx() & onmask) == onmask);
    }

    /**
     * Column 0 builds category.key:"value", and any other column builds "value" alone, with
     * backslashes and quotes escaped and no timestamp conversion. The result is only a connector
     * plus the term. With no matching modifier it is "".
     */
    public static String makeSEDetailsQuery(AlertEventDetailsTableModel.Item item ,AlertEventWrapper alertEventWrapper, MouseEvent e, int columnIndex) {
        final StringBuilder sb = new StringBuilder();
        if (columnIndex == 0) {
            sb.append(item.getCategory().replaceAll("<html><b>", "").replaceAll("</b></html>", "").toLowerCase());
            // The dot depends on the length of the raw category, measured before the HTML tags are
            // stripped.
            if (item.getCategory().length() > 0) {
                sb.append(".");
            }
            sb.append(item.getKey());
            sb.append(":");
            sb.append("\"");
            //Escape double quotes in value
            sb.append(item.getValue().replace("\\", "\\\\").replace("\"", "\\\""));
            sb.append("\"");
        } else {
            sb.append("\"");
            //Escape double quotes in value
            sb.append(item.getValue().replace("\\", "\\\\").replace("\"", "\\\""));
            sb.append("\"");
        }
        final StringBuilder query = new StringBuilder();
        String  text = sb.toString();
        if (alertEventWrapper.getQuery() == null) {
            alertEventWrapper.setQuery("");
        }
        String prevQuery = alertEventWrapper.getQuery().trim();

        boolean prefix;
        if (prevQuery.isEmpty()) {
            prefix = false;
        } else {
            // A connector is added only when the trimmed previous query is non-empty and does not
            // end in a standalone AND or OR. (?s) lets the check span newlines. For example, "a:1
            // AND" and "AND" need none, while "BRAND" or "x NOT" do.
            if (!prevQuery.matches("(?s)(.*\\s)?(OR|AND)")) {
                prefix = true;
            } else {
                prefix = false;
            }
        }

        // Ctrl+Alt+click is tested first, so it beats plain Ctrl. Shift is tested before Ctrl, so
        // Shift+Ctrl gives NOT. For example, with the previous query host:"x", a Ctrl-click on
        // value y in column 1 returns " AND \"y\"", and a Shift-click returns " AND NOT \"y\"".
        if (isCTRL_ALT_CLICK(e)) /*or*/ {
            if (prefix) {
                query.append(" OR");
            }
            query.append(" ").append(text);
        } else if (e.isShiftDown()) /*not*/ {
            if (prefix) {
                query.append(" AND");
            }
            query.append(" NOT");
            query.append(" ").append(text);
        } else if (e.isControlDown()) /*and*/ {
            if (prefix) {
                query.append(" AND");
            }
            query.append(" ").append(text);
        }
        return query.toString();
    }
    
     /**
      * Builds the term and the prefix the same way as the mouse overload, with flags in place of
      * modifiers. isOr wins over isNot, and when both are false the AND branch runs, so a term is
      * always returned.
      */
     public static String makeSEDetailsQuery(AlertEventDetailsTableModel.Item item ,AlertEventWrapper alertEventWrapper, boolean isNot, boolean isOr, int columnIndex) {
        final StringBuilder sb = new StringBuilder();
        if (columnIndex == 0) {
            sb.append(item.getCategory().replaceAll("<html><b>", "").replaceAll("</b></html>", "").toLowerCase());
            if (item.getCategory().length() > 0) {
                sb.append(".");
            }
            sb.append(item.getKey());
            sb.append(":");
            sb.append("\"");
            //Escape double quotes in value
            sb.append(item.getValue().replace("\\", "\\\\").replace("\"", "\\\""));
            sb.append("\"");
        } else {
            sb.append("\"");
            //Escape double quotes in value
            sb.append(item.getValue().replace("\\", "\\\\").replace("\"", "\\\""));
            sb.append("\"");
        }
        final StringBuilder query = new StringBuilder();
        String  text = sb.toString();
        if (alertEventWrapper.getQuery() == null) {
            alertEventWrapper.setQuery("");
        }
        String prevQuery = alertEventWrapper.getQuery().trim();

        boolean prefix;
        if (prevQuery.isEmpty()) {
            prefix = false;
        } else {
            if (!prevQuery.matches("(?s)(.*\\s)?(OR|AND)")) {
                prefix = true;
            } else {
                prefix = false;
            }
        }

        // For example, with the previous query "a", isOr gives " OR <term>". With "a OR" it gives
        // " <term>", with no second connector.
        if (isOr) /*or*/ {
            if (prefix) {
                query.append(" OR");
            }
            query.append(" ").append(text);
        } else if (isNot) /*not*/ {
            if (prefix) {
                query.append(" AND");
            }
            query.append(" NOT");
            query.append(" ").append(text);
        } else if (!isNot) /*and*/ {
            if (prefix) {
                query.append(" AND");
            }
            query.append(" ").append(text);
        }
        return query.toString();
    }   
    
    
    /**
     * An ISO date-time printer with milliseconds and offset, fixed to the JVM default zone when
     * the class loads. Joda formatters are immutable, so sharing this static instance across calls
     * is fine.
     */
    private static final DateTimeFormatter DTF =ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());
}
