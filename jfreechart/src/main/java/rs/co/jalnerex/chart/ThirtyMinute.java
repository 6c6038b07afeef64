package rs.co.jalnerex.chart;

import java.util.Date;
import java.util.TimeZone;

import org.jfree.data.time.RegularTimePeriod;

/**
 * A period of thirty minutes (the histogram interval of that name).
 */
public class ThirtyMinute extends FixedPeriod {

    public ThirtyMinute(Date time, TimeZone zone) {
        super(time, zone, 30L * 60 * 1000);
    }

    @Override
    RegularTimePeriod at(Date time, TimeZone zone) {
        return new ThirtyMinute(time, zone);
    }
}
