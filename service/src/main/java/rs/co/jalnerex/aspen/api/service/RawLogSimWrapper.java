/*
 * Bundles a raw log with a time window given as start and finish longs, a tag, an optional query,
 * a last-N-hours flag with its selected index, and a "now" flag, in one mutable bean with a getter
 * and setter per field. Values are stored exactly as passed, with no checks or derived state.
 */
package rs.co.jalnerex.aspen.api.service;

public class RawLogSimWrapper {
    private RawLog rawLog;
    private long timeStart;
    private long timeFinish;
    private String tag;
    private String query;
    private boolean lastNHours;
    private int lastNHoursSelectedIndex;
    private boolean now;

    /**
     * Sets every field except query. The start and finish times are not checked for order, and
     * lastNHoursSelectedIndex is kept even when lastNHours is false.
     */
    public RawLogSimWrapper(RawLog rawLog, long timeStart, long timeFinish, String tag, boolean lastNHours,
            int lastNHoursSelectedIndex, boolean now) {
        this.rawLog = rawLog;
        this.timeStart = timeStart;
        this.timeFinish = timeFinish;
        this.tag = tag;
        this.lastNHours = lastNHours;
        this.lastNHoursSelectedIndex = lastNHoursSelectedIndex;
        this.now = now;
    }

    public RawLog getRawLog() {
        return rawLog;
    }

    public void setRawLog(RawLog rawLog) {
        this.rawLog = rawLog;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public long getTimeFinish() {
        return timeFinish;
    }

    public void setTimeFinish(long timeFinish) {
        this.timeFinish = timeFinish;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns null until setQuery is called, because the constructor leaves this field unset.
     */
    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public boolean isLastNHours() {
        return lastNHours;
    }

    public void setLastNHours(boolean lastNHours) {
        this.lastNHours = lastNHours;
    }

    public int getLastNHoursSelectedIndex() {
        return lastNHoursSelectedIndex;
    }

    public void setLastNHoursSelectedIndex(int lastNHoursSelectedIndex) {
        this.lastNHoursSelectedIndex = lastNHoursSelectedIndex;
    }

    public boolean isNow() {
        return now;
    }

    public void setNow(boolean now) {
        this.now = now;
    }

}
