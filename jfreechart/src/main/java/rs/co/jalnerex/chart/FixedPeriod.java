package rs.co.jalnerex.chart;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.jfree.data.time.RegularTimePeriod;

/**
 * A period of a fixed length that starts at a multiple of that length in local time, e.g. the
 * three hours from 03:00 to 06:00.
 */
abstract class FixedPeriod extends RegularTimePeriod {

    private final long length;
    private final long first;
    private final TimeZone zone;

    FixedPeriod(Date time, TimeZone zone, long length) {
        this.length = length;
        this.zone = zone;
        long offset = zone.getOffset(time.getTime());
        first = Math.floorDiv(time.getTime() + offset, length) * length - offset;
    }

    /**
     * The period of the same kind that holds this instant.
     */
    abstract RegularTimePeriod at(Date time, TimeZone zone);

    @Override
    public RegularTimePeriod previous() {
        return at(new Date(first - 1), zone);
    }

    @Override
    public RegularTimePeriod next() {
        return at(new Date(first + length), zone);
    }

    @Override
    public long getSerialIndex() {
        return first / length;
    }

    @Override
    public void peg(Calendar calendar) {
        // the bounds are fixed at construction
    }

    @Override
    public long getFirstMillisecond() {
        return first;
    }

    @Override
    public long getFirstMillisecond(Calendar calendar) {
        return first;
    }

    @Override
    public long getLastMillisecond() {
        return first + length - 1;
    }

    @Override
    public long getLastMillisecond(Calendar calendar) {
        return getLastMillisecond();
    }

    @Override
    public int compareTo(Object o) {
        return Long.compare(first, ((RegularTimePeriod) o).getFirstMillisecond());
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((FixedPeriod) o).first == first;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(first);
    }
}
