package rs.co.jalnerex.chart;

import java.util.Date;
import java.util.TimeZone;

import org.jfree.data.time.RegularTimePeriod;

/**
 * A period of three hours (the histogram interval of that name).
 */
public class ThreeHour extends FixedPeriod {

    public ThreeHour(Date time, TimeZone zone) {
        super(time, zone, 3L * 60 * 60 * 1000);
    }

    @Override
    RegularTimePeriod at(Date time, TimeZone zone) {
        return new ThreeHour(time, zone);
    }
}
