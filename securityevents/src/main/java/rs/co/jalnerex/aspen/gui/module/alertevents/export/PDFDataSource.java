/*
 * Lets a JasperReports fill walk the fetched events one row at a time. A cursor starts before the
 * first row, and next() moves it and reports progress with a value scaled from the total search
 * duration. getFieldValue renders the current row's id, a compact timestamp, or one of five
 * key=value sections as HTML-style markup. Search duration and hit count come from the FetchResult
 * given to the constructor.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export;

import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.ProgressValueChangedSupport;

/**
 * JRDataSource over fetched events. Fires a ProgressValueChangedEvent on
 * every advance to the next row.
 */
public class PDFDataSource extends ProgressValueChangedSupport implements JRDataSource {

    private List<SecurityEvent> logs;
    /**
     * Progress value sent with each event: the search duration scaled by the share of the page
     * still ahead of the cursor.
     */
    private float elapsed = 0;
    private long totalSearchDuration = 0;
    private long totalHits = 0;
    /**
     * Cursor into logs; it is -1 before the first next() and equals logs.size() once next() has
     * returned false.
     */
    private int position_list = -1;
    private int pageSize;
    
    public PDFDataSource(FetchResult result) {
        this.logs = result.getEvents();
        this.totalSearchDuration = result.getTotalSearchDuration();
        this.totalHits = result.getTotalHits();
        // if total rows counts is less then default limit use total rows count
        pageSize = 10000L > totalHits ? (int)totalHits : 10000;        
    }

    @Override
    public boolean next() throws JRException {
        // Math.abs covers the -1 start. With duration 2000 and pageSize 1000, position -1 gives
        // 1998 and position 499 gives 1002.
        elapsed = totalSearchDuration - (totalSearchDuration * ((float)Math.abs(position_list)/(float)pageSize));
        // Fired before the cursor moves, with the old and new positions. The final call, which
        // returns false, still fires with a new position equal to the list size.
        fireProgressValueChangedEvent(position_list, position_list + 1, logs.size(), elapsed);
        // Pre-increment: the cursor moves first, and then the new position is checked against the
        // list size.
        return (logs.size() > ++position_list);
    }

    @Override
    public Object getFieldValue(JRField jrf) throws JRException {
        // Fallback text for field names outside the switch.
        Object value = "unknown field " + jrf.getName();
        
        // After next() has returned false the cursor equals the list size, so field reads return
        // the fallback text instead of throwing.
        if (position_list < logs.size()) {
            String fieldName = jrf.getName();
            switch (fieldName) {
                case "id":
                    value = logs.get(position_list).getId();
                    break;
                case "timestamp":
                    // basic ISO format without millis
                    DateTime date = new DateTime(logs.get(position_list).getTimestamp());
                    // Compact ISO form with no separators or millis, in the JVM default time zone.
                    DateTimeFormatter dtf = ISODateTimeFormat.basicDateTimeNoMillis();
                    value = date.toString(dtf);
                    break;
                case "what":
                    // Writes a bold heading and a break, then the entries as <b>key</b>=value
                    // joined by commas: entries k1=v1 and k2=v2 give
                    // <b>WHAT</b><br/><b>k1</b>=v1,<b>k2</b>=v2.
                    List<SecurityEvent.What.Entry> what = logs.get(position_list).getWhat().getEntry();
                    if (!what.isEmpty()) {
                        int count = 0;
                        StringBuilder sb = new StringBuilder();
                        sb.append("<b>WHAT</b><br/>");
                        for (SecurityEvent.What.Entry e : what) {
                            // String.format prints a null key or value as the text null.
                            sb.append(String.format("<b>%s</b>=%s", e.getKey(), e.getValue()));
                            // A comma follows every entry except the last.
                            if (count < what.size() - 1) {
                                sb.append(",");
                            }
                            count++;
                        }
                        value = sb.toString();
                    } else {
                        // An empty section yields an empty string, with no heading.
                        value = "";
                    }
                    break;
                case "when":
                    // Same layout as the what section, headed WHEN.
                    List<SecurityEvent.When.Entry> when = logs.get(position_list).getWhen().getEntry();
                    if (!when.isEmpty()) {
                        int count = 0;
                        StringBuilder sb = new StringBuilder();
                        sb.append("<b>WHEN</b><br/>");
                        for (SecurityEvent.When.Entry e : when) {
                            sb.append(String.format("<b>%s</b>=%s", e.getKey(), e.getValue()));
                            if (count < when.size() - 1) {
                                sb.append(",");
                            }
                            count++;
                        }
                        value = sb.toString();
                    } else {
                        value = "";
                    }
                    break;
                case "where":
                    // Same layout, headed WHERE.
                    List<SecurityEvent.Where.Entry> where = logs.get(position_list).getWhere().getEntry();
                    if (!where.isEmpty()) {
                        int count = 0;
                        StringBuilder sb = new StringBuilder();
                        sb.append("<b>WHERE</b><br/>");
                        for (SecurityEvent.Where.Entry e : where) {
                            sb.append(String.format("<b>%s</b>=%s", e.getKey(), e.getValue()));
                            if (count < where.size() - 1) {
                                sb.append(",");
                            }
                            count++;
                        }
                        value = sb.toString();
                    } else {
                        value = "";
                    }
                    break;
                case "who":
                    // Same layout, headed WHO.
                    List<SecurityEvent.Who.Entry> who = logs.get(position_list).getWho().getEntry();
                    if (!who.isEmpty()) {
                        int count = 0;
                        StringBuilder sb = new StringBuilder();
                        sb.append("<b>WHO</b><br/>");
                        for (SecurityEvent.Who.Entry e : who) {
                            sb.append(String.format("<b>%s</b>=%s", e.getKey(), e.getValue()));
                            if (count < who.size() - 1) {
                                sb.append(",");
                            }
                            count++;
                        }
                        value = sb.toString();
                    } else {
                        value = "";
                    }
                    break;
                case "extra":
                    // Same layout, headed EXTRA.
                    List<SecurityEvent.Extra.Entry> extra = logs.get(position_list).getExtra().getEntry();
                    if (!extra.isEmpty()) {
                        int count = 0;
                        StringBuilder sb = new StringBuilder();
                        sb.append("<b>EXTRA</b><br/>");
                        for (SecurityEvent.Extra.Entry e : extra) {
                            sb.append(String.format("<b>%s</b>=%s", e.getKey(), e.getValue()));
                            if (count < extra.size() - 1) {
                                sb.append(",");
                            }
                            count++;
                        }
                        value = sb.toString();
                    } else {
                        value = "";
                    }
                    break; 
                default:
                    value = "unknown field " + jrf.getName();
            }
        }
        return value;
    }

}
