/*
 * Static helpers that turn detail-table cells, chart zooms and clicks into text for a query
 * syntax. The syntax uses field:"value" terms, timestamp:[start TO end] ranges, and AND, OR and
 * NOT. The copy methods build plain text from a details row or from one category of an event. The
 * make methods build a new query or a fragment to add to the current one. The only shared state is
 * the formatter DTF.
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
     * Prints ISO date-times in the JVM default time zone; it is created once, when the class
     * loads.
     */
    private final static DateTimeFormatter DTF = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());
    
    
    /**
     * Column 1 gives only the quoted value; any other column gives category.key:"value". For
     * example, category "<html><b>Who</b></html>", key "user" and value "bob" give who.user:"bob".
     */
    public static String copySEDetailsRow(AlertEventDetailsTableModel.Item item, int columnIndex)
    {
        StringBuilder sb = new StringBuilder();
        if (item.getKey() != null && item.getValue() != null)
        {
            // Strips the bold HTML wrapper and lowercases the rest, so only the plain category
            // name appears in the output.
            String category = item.getCategory().replaceAll("<html><b>", "").replaceAll("</b></html>", "").toLowerCase();
            if (columnIndex != 1)
            {
                sb.append(category);
                if (category.length() > 0)
                    sb.append(".");
                sb.append(item.getKey());
                sb.append(":");
            }
            sb.append("\"");
            // Backslashes are doubled: a\b becomes a\\b.
            String value = item.getValue().replace("\\", "\\\\");
            // In "when" categories a numeric value is read as epoch milliseconds, so "0" prints as
            // 1970-01-01T00:00:00.000Z when the default zone is UTC; a non-numeric value stays
            // unchanged.
            if (category.contains("when")) {
                long timeStamp;
                try {
                    timeStamp = Long.valueOf(value);
                    value = DTF.print(timeStamp);

                } catch (NumberFormatException ex) {
                    // not a timestamp, keep the raw value
                }
            }
            sb.append(value);
            sb.append("\"");

        } else {
            // A null key or value yields an empty string.
            sb.append("");
        }
        return sb.toString();
    }
    
    
    /**
     * The category must be exactly "What", "Who", "When" or "Where" (case-sensitive). Each entry
     * becomes a lowercased key:"value" line, so an entry User=bob gives user:"bob" followed by a
     * newline. A null group or empty entry list gives "", and any other name throws
     * IllegalArgumentException.
     */
    public static String copyAlertEventColumn(SecurityEvent event, String category)
    {
        StringBuilder sb = new StringBuilder();
        switch (category){
                    case "What": {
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
                        break;
                    case "Who": {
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
                        break;
                    case "When": {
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
                        break;
                    case "Where": {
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
                        break;
                    default:
                        throw new IllegalArgumentException("Invalid column name");
                }
        return  sb.toString();
    }

    /**
     * Splits on commas without trimming, so "a, b" gives (_id:"a" OR _id:" b"), and "" gives
     * (_id:"").
     */
    public static String makeCorrelationIdsQuery(String value) {
        String[] ids = value.split(",");
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        for (int i = 0; i < ids.length; i++) {
            sb.append("_id:");
            sb.append("\"");
            sb.append(ids[i]);
            sb.append("\"");
            if (i != ids.length - 1)
                sb.append(" OR ");
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Axis bounds are treated as epoch milliseconds, truncated to long. If the query already has a
     * timestamp:[X TO Y] range, X and Y are replaced in place. Otherwise the range is appended
     * after " AND ", or it stands alone when the query is empty.
     */
    public static String makeGraphZoomQuery(AlertEventWrapper alertEventWrapper, DateTimeFormatter isoTimeFormat, PlotChangeEvent event) {
        Range dataRange = ((XYPlot) event.getPlot()).getDomainAxis().getRange();
        StringBuilder query = new StringBuilder();
        // The greedy leading .* makes the match settle on the last timestamp range when more than
        // one is present.
        Pattern pattern = Pattern.compile(".*timestamp:\\[([^\\]]*?)\\s+TO\\s+([^\\]]*)\\].*");
        Matcher matcher = pattern.matcher(alertEventWrapper.getQuery());
        if (matcher.matches() && matcher.groupCount() > 1) {
            String tmpQuery = alertEventWrapper.getQuery();
            // Splicing by group offsets keeps all text around the two bounds exactly as it was:
            // level:3 AND timestamp:[a TO b] becomes level:3 AND timestamp:[new1 TO new2].
            tmpQuery = tmpQuery.substring(0, matcher.start(1))
                    + isoTimeFormat.print(Double.valueOf(dataRange.getLowerBound()).longValue())
                    + tmpQuery.substring(matcher.end(1), matcher.start(2))
                    + isoTimeFormat.print(Double.valueOf(dataRange.getUpperBound()).longValue())
                    + tmpQuery.substring(matcher.end(2));
            query.append(tmpQuery);
        } else {
            query.append(alertEventWrapper.getQuery());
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
     * Builds a standalone range term from the two times, formatted with the given formatter.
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
     * Returns only a fragment to append to the wrapper's current query, and it always starts with
     * a space. With no matching modifiers it returns "". As a side effect, a null wrapper query is
     * replaced with "".
     */
    public static String makeSEDetailsQuery(AlertEventDetailsTableModel.Item item,
            AlertEventWrapper alertEventWrapper,
            MouseEvent mouseEvent,
            int columnIndex) {
        StringBuilder sb = new StringBuilder();

        // Column 0 gives category.key:"value", and other columns give "value". Backslashes and
        // quotes are escaped, so say "hi" becomes "say \"hi\"".
        if (columnIndex == 0) {
            sb.append(item.getCategory().replaceAll("<html><b>", "").replaceAll("</b></html>", "").toLowerCase());
            if (item.getCategory().length() > 0)
                sb.append(".");
            sb.append(item.getKey());
            sb.append(":");
            sb.append("\"");
            sb.append(item.getValue().replace("\\", "\\\\").replace("\"", "\\\""));
            sb.append("\"");
        } else  {
            sb.append("\"");
            sb.append(item.getValue().replace("\\", "\\\\").replace("\"", "\\\""));
            sb.append("\"");
        }
        StringBuilder query = new StringBuilder();
        String text = sb.toString();
        if (alertEventWrapper.getQuery() == null)
            alertEventWrapper.setQuery("");
        String prevQuery = alertEventWrapper.getQuery().trim();
        boolean prefix = false;
        if (prevQuery.isEmpty()) 
        {
            prefix = false;
        } 
        else if (prevQuery.matches("(?s)(.*\\s)?(OR|AND)")) 
        {
            prefix = false;
        } 
        else 
        {
            prefix = true;
        }
       
        // Ctrl+Alt is tested first because it also has Ctrl down; then Shift, then Ctrl. After
        // level:3 they give " OR t", " AND NOT t" and " AND t", and Ctrl+Shift takes the NOT
        // branch.
        if (isCTRL_ALT_CLICK(mouseEvent)) {
            if (prefix)
               query.append(" OR");
            query.append(" ").append(text);
        } else if (mouseEvent.isShiftDown()) {
            if (prefix)
                query.append(" AND");
            query.append(" NOT");
            query.append(" ").append(text);
        } else if (mouseEvent.isControlDown()) {
            if (prefix)
               query.append(" AND");
            query.append(" ").append(text);
        }
        return query.toString();
    }

    /**
     * True when button 1, Ctrl and Alt are all held; extra modifiers such as Shift do not prevent
     * a match.
     */
    private static boolean isCTRL_ALT_CLICK(MouseEvent event) {
        int onmask = InputEvent.BUTTON1_DOWN_MASK | InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK;
        return ((event.getModifiersEx() & onmask) == onmask);
    }
}
