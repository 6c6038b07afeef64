package rs.co.jalnerex.chart;

import java.util.Date;
import java.util.TimeZone;

import org.jfree.data.time.RegularTimePeriod;

/**
 * A period of twelve hours (the histogram interval of that name).
 */
public class TwelveHour extends FixedPeriod {

    public TwelveHour(Date time, TimeZone zone) {
        super(time, zone, 12L * 60 * 60 * 1000);
    }

    @Override
    RegularTimePeriod at(Date time, TimeZone zone) {
        return new TwelveHour(time, zone);
    }
}
