package rs.co.jalnerex.chart;

import java.util.Date;
import java.util.TimeZone;

import org.jfree.data.time.RegularTimePeriod;

/**
 * A period of five minutes (the histogram interval of that name).
 */
public class FiveMinute extends FixedPeriod {

    public FiveMinute(Date time, TimeZone zone) {
        super(time, zone, 5L * 60 * 1000);
    }

    @Override
    RegularTimePeriod at(Date time, TimeZone zone) {
        return new FiveMinute(time, zone);
    }
}
