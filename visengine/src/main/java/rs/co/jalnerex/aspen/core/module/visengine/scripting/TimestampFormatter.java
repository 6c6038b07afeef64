package rs.co.jalnerex.aspen.core.module.visengine.scripting;

import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Turns an event timestamp (epoch milliseconds) into ISO date and time in the local zone; the
 * rule scripts call it as formatTimestamp(ts).
 */
public class TimestampFormatter {

    public static String convert(long ts) {
        return ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault()).print(ts);
    }

    private TimestampFormatter() {
    }
}
