/*
 * Feeds a list of raw logs to JasperReports one row at a time, maps report field names to log
 * attributes, and reports progress as rows are consumed. JasperReports calls next to advance and
 * then getFieldValue for each field of the current row. The position starts at -1, so the first
 * call to next moves to row 0.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export;

import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.ProgressValueChangedSupport;

public class PDFDataSource extends ProgressValueChangedSupport implements JRDataSource{

    private List<RawLog> logs;
    private float elapsed = 0.0f;
    private long totalSearchDuration = 0;
    private long totalHits = 0;
    private int position_list = -1;
    private int pageSize;

    public PDFDataSource(FetchResult result) {
        logs = result.getEvents();
        totalSearchDuration = result.getTotalSearchDuration();
        totalHits = result.getTotalHits();
        // Caps the page size at 10000: 250 hits gives 250, and 50000 hits gives 10000.
        pageSize = 10000 > totalHits ? (int)totalHits : 10000;
    }

    @Override
    public boolean next() throws JRException {
        // Scales the search duration down in proportion to how much of the page has been passed.
        // With a duration of 2000, a page size of 1000 and a position of 250, this gives 2000 -
        // 2000 * 0.25 = 1500. At the starting position of -1, Math.abs counts it as 1, which gives
        // 1998.
        elapsed = totalSearchDuration - totalSearchDuration * ((float)Math.abs(position_list) / (float)pageSize);
        // Fired before the increment, so the event carries the current position and the one about
        // to be read.
        fireProgressValueChangedEvent(position_list, position_list + 1, logs.size(), elapsed);
        // The pre-increment makes this true only while the new position is a valid row. With 3
        // logs, the calls return true at positions 0, 1 and 2, and false once the position reaches
        // 3.
        return (logs.size() > ++position_list);
    }

    @Override
    public Object getFieldValue(JRField jrf) throws JRException {
        // After next has returned false the position equals the list size, so any field falls
        // through to the unknown-field text instead of reading past the list.
        if (position_list < logs.size()) {
            switch (jrf.getName()) {
                case "id":
                    return logs.get(position_list).getId();
                case "source":
                    return logs.get(position_list).getSource();
                // The date and time fields both format the same timestamp, in the JVM default time
                // zone, as ISO yyyy-MM-dd and HH:mm:ss.SSS respectively.
                case "date":
                    DateTime dDate = new DateTime(logs.get(position_list).getTimestamp());
                    DateTimeFormatter dDtf = ISODateTimeFormat.yearMonthDay();
                    return dDate.toString(dDtf);
                case "time":
                    DateTime tDate = new DateTime(logs.get(position_list).getTimestamp());
                    DateTimeFormatter tDtf = ISODateTimeFormat.hourMinuteSecondFraction();
                    return tDate.toString(tDtf);
                case "text":
                    return logs.get(position_list).getText();
                case "metaData":
                    return logs.get(position_list).getMetaData().toString();
            }
        }
        // An unmatched field name, or a read past the last row, returns descriptive text instead
        // of throwing a JRException.
        return "unknown field " + jrf.getName();
    }
}
