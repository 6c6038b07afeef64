package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.Preferences;

import org.jfree.data.time.Day;
import org.jfree.data.time.Hour;
import org.jfree.data.time.Minute;
import org.joda.time.DateTime;
import org.openide.util.NbBundle;
import org.openide.util.NbPreferences;

import rs.co.jalnerex.chart.FiveMinute;
import rs.co.jalnerex.chart.ThirtyMinute;
import rs.co.jalnerex.chart.ThreeHour;
import rs.co.jalnerex.chart.TwelveHour;

/**
 * Holds required informations needed for building queries.
 *
 */
public class DisplayOptions {
    //firer for PropertyChangeListeners

    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    // Logic parameters
    private long currentTime = System.currentTimeMillis();
    /**
     * 28800000 ms is 8 hours (8 * 3600 * 1000), so the default window is the 8 hours ending at
     * construction time. This matches the default lastNHoursSelectedIndex, where items.get(3) is
     * 8.
     */
    private long timeStart = currentTime - 28800000L;
    private long timeFinish = currentTime;
    private int autoRefresh = 0;

    //length of one page of search result
    private int pageSize = 100;

    /**
     * Default query used.
     */
    private String query = "*";
    private boolean descOrder = true;
    private boolean isDescToggleButtonVisible = true;

    /**
     * Intervals the user can choose from.
     */
    private IntervalObject[] intervals = new IntervalObject[]{
        new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.one.minute"), "1m", Minute.class),
        new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.five.minute"), "5m", FiveMinute.class),
        new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.thirty.minute"), "30m", ThirtyMinute.class),
        new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.one.hour"), "1h", Hour.class),
        new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.three.hour"), "3h", ThreeHour.class),
        new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.twelve.hour"), "12h", TwelveHour.class),
        new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.one.day"), "1d", Day.class)};
    /**
     * Index 1 is the five-minute entry of intervals, so reordering the array changes the default
     * interval.
     */
    private IntervalObject intervalObj = intervals[1];

    /**
     * List of hours for user to choose; for option Last N hours.
     */
    private List<Integer> items = Arrays.asList(1, 2, 4, 8, 12, 24, 48);

    /**
     * List of hours for user to choose; for option Next N hours.
     */
    private List<String> itemsForNextNHours = Arrays.asList(NbBundle.getMessage(DisplayOptions.class, "DisplayOptionsPanel.Now"), "8", "12", "24", "48");

    //flag indicating is the last n hours option  selected
    private boolean lastNHours = true;
    //flag indicating is the next n hours option  selected
    private boolean now = true;

    /**
     * Index of the selected value in the 'Last N hours' list (items). The
     * default index 3 stands for 8 hours.
     */
    private int lastNHoursSelectedIndex = 3; //default 8 hours

    //flag telling whether PropertyChangeEvents should be fired
    private boolean fireEvents = true;
    private boolean manualIntervalObj = false; //property indicating is the interval object on start is default or is it selected manually
    private boolean showOverview = true; //property indicating is the overview table displayed

    private List<Integer> threadsNumbers = Arrays.asList(1, 2, 3); //thread counts the user can choose from

    private int widgetThreads = 1; //field which determine number of threads for widgets

    private long indexSplit = 28800000L; //indicates for which period is default one index created. Its default to 8h, configuration in minutes (480)

    private boolean chartManuallyOpened = false; //property indicating is the overview chart opened by the user

    /**
     * Number of hours by which the displayed event time is shifted.
     */
    private int timeShift = 8;

    /**
     * Load old configuration from the previous session
     */
    public void load() {
        // Only autoRefresh and pageSize are restored, falling back to 0 and 100 when no value was
        // stored. All other fields keep their initial values.
        Preferences p = NbPreferences.forModule(DisplayOptions.class);
        autoRefresh = p.getInt("autoRefresh", 0);
        pageSize = p.getInt("pageSize", 100);
    }

    /**
     * Save current configuration for the current session
     */
    public void save() {
        // The keys must stay identical to those read in load().
        Preferences p = NbPreferences.forModule(DisplayOptions.class);
        p.putInt("autoRefresh", autoRefresh);
        p.putInt("pageSize", pageSize);
    }

    public int getAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(int autoRefresh) {
        int oldAutoRefresh = this.autoRefresh;
        this.autoRefresh = autoRefresh;
        if (fireEvents) {
            // Nothing is fired while fireEvents is off. PropertyChangeSupport also fires nothing
            // when the old and new values are equal.
            pcs.firePropertyChange("autoRefresh", oldAutoRefresh, autoRefresh);
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        int oldPageSize = this.pageSize;
        this.pageSize = pageSize;
        if (fireEvents) {
            pcs.firePropertyChange("pageSize", oldPageSize, pageSize);
        }
    }

    /**
     * Sets the page size without firing the event related to the search.
     */
    public void setPageSizeWithoutSearch(int pageSize) {
        // No event is fired here even when fireEvents is on, so listeners never learn of this
        // change.
        this.pageSize = pageSize;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(long timeStart) {
        long oldTimeStart = this.timeStart;
        this.timeStart = timeStart;
        if (fireEvents) {
            pcs.firePropertyChange("timeStart", oldTimeStart, timeStart);
        }
    }

    public long getTimeFinish() {
        return this.timeFinish;
    }

    public void setTimeFinish(long timeFinish) {
        long oldTimeFinish = this.timeFinish;
        this.timeFinish = timeFinish;
        if (fireEvents) {
            pcs.firePropertyChange("timeFinish", oldTimeFinish, timeFinish);
        }
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        // The query is changed without firing an event. Listeners pick it up through a later
        // event.
        this.query = query;
    }

    public IntervalObject getIntervalObj() {
        return this.intervalObj;
    }

    public void setIntervalObj(IntervalObject intervalObj) {
        IntervalObject oldIO = this.intervalObj;
        this.intervalObj = intervalObj;
        if (fireEvents) {
            pcs.firePropertyChange("intervalObj", oldIO, intervalObj);
        }
    }

    public IntervalObject[] getIntervals() {
        return this.intervals;
    }

    public void setIntervals(IntervalObject[] intervals) {
        IntervalObject[] oldIntervals = this.intervals;
        this.intervals = intervals;
        if (fireEvents) {
            pcs.firePropertyChange("intervals", oldIntervals, intervals);
        }
    }

    public boolean isLastNHours() {
        return this.lastNHours;
    }

    public void setLastNHours(boolean lastNHours) {
        // Neither flag fires an event. They only take effect when adjustTime() is next called.
        this.lastNHours = lastNHours;
    }

    public boolean isNow() {
        return this.now;
    }

    public void setNow(boolean now) {
        this.now = now;
    }

    public int getLastNHoursSelectedIndex() {
        return lastNHoursSelectedIndex;
    }

    public void setLastNHoursSelectedIndex(int lastNHoursSelectedIndex) {
        int oldLastNHoursSelectedIndex = this.lastNHoursSelectedIndex;
        // The value must be a valid index into items (0 to 6), otherwise adjustTime() throws
        // IndexOutOfBoundsException.
        this.lastNHoursSelectedIndex = lastNHoursSelectedIndex;
        if (fireEvents) {
            pcs.firePropertyChange("lastNHoursSelectedIndex", oldLastNHoursSelectedIndex, lastNHoursSelectedIndex);
        }
    }

    public List<Integer> getLastNHourItems() {
        // Returns the backing fixed-size list. add or remove throw UnsupportedOperationException,
        // and set changes the options shared by every caller.
        return this.items;
    }

    public List<String> getNextNHoursItems() {
        return itemsForNextNHours;
    }

    public boolean isFireEvents() {
        return this.fireEvents;
    }

    public void toggleFireEvents() {
        // This flips the flag rather than setting it, so calls must come in pairs. A single
        // unpaired call leaves events off, or on, for good.
        this.fireEvents = !this.fireEvents;
    }

    public void firePropertyChangedEvent() {
        // The old value null and the new value "" always differ, so this fires even when
        // fireEvents is off. Listeners treat it as "everything may have changed".
        pcs.firePropertyChange("display_options", null, "");
    }

    /**
     * Adjust timeStart and timeFinish values based on the check boxes selected
     * values. When on panel Last N hours or Now is selected one should firstly
     * call this method and then retrieve timeStart and timeFinish values. The
     * logic of adjustTime works as follows: if lastNHours option is used while
     * the "now" option is not used then will this method set calculate value of
     * timeStart depending on current timeFinish time value (timeFinish);
     * however, if Now option is selected the finishTime value will be set to
     * current time and timeStart set based on their difference and the value in
     * list lastNHoursSelectedIndex (which was selected by user). If ONLY next
     * hours option is selected that will only value of timeFinish be adjusted
     * setting to current time.
     *
     */
    public void adjustTime() {
        // The fields are written directly, so no timeStart or timeFinish events are fired.
        // Example: with now on and index 3, timeFinish becomes the current time and timeStart
        // becomes that time minus 8 hours.
        if (lastNHours) {
            DateTime dtFinish = new DateTime(timeFinish);
            if (now) {
                dtFinish = new DateTime(System.currentTimeMillis());
            }

            DateTime dtStart = dtFinish.minusHours(this.items.get(lastNHoursSelectedIndex));
            timeStart = dtStart.getMillis();
            timeFinish = dtFinish.getMillis();
        }

        // Only timeFinish moves to the current time, and timeStart is kept. As a result the window
        // grows.
        if (now && !lastNHours) {
            timeFinish = System.currentTimeMillis();
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(listener);
    }

    public boolean isManualIntervalObj() {
        return manualIntervalObj;
    }

    public void setManualIntervalObj(boolean manualIntervalObj) {
        this.manualIntervalObj = manualIntervalObj;
    }

    public void resetManualIntervalObj() {
        this.manualIntervalObj = false;
    }

    public boolean isShowOverview() {
        return this.showOverview;
    }

    public void setShowOverview(boolean showOverview) {
        this.showOverview = showOverview;
    }

    public boolean isChartManuallyOpened() {
        return this.chartManuallyOpened;
    }

    public void setChartManuallyOpened(boolean chartManualOpened) {
        this.chartManuallyOpened = chartManualOpened;
    }

    public int getWidgetThreads() {
        return widgetThreads;
    }

    public void setWidgetThreads(int widgetThreads) {
        this.widgetThreads = widgetThreads;
    }

    public List<Integer> getThreadsNumber() {
        return threadsNumbers;
    }

    public long getIndexSplit() {
        return indexSplit;
    }

    public void setIndexSplit(long indexSplit) {
        this.indexSplit = indexSplit;
    }

    public boolean isDescOrder() {
        return descOrder;
    }

    public void setDescOrder(boolean descOrder) {
        boolean oldDescOrder = this.descOrder;
        this.descOrder = descOrder;
        if (fireEvents) {
            pcs.firePropertyChange("descOrder", oldDescOrder, descOrder);
        }
    }

    /**
     * Returns true if desc asc button should be visible.
     *
     * @return true if desc asc button should be visible
     */
    public boolean isDescToggleButtonVisible() {
        return isDescToggleButtonVisible;
    }

    /**
     * Sets property indication visibility of the desc asc button in the
     * displayOptionPanel.
     *
     * @param isDescToggleButtonVisible flag enables desc asc button
     */
    public void setIsDescToggleButtonVisible(boolean isDescToggleButtonVisible) {
        this.isDescToggleButtonVisible = isDescToggleButtonVisible;
    }

    public int getTimeShift() {
        return timeShift;
    }

    public void setTimeShift(int timeShift) {
        int oldTimeShift = this.timeShift;
        this.timeShift = timeShift;
        if (fireEvents) {
            // The event name differs from the field name. Listeners must watch
            // "timeShiftNumberChange".
            pcs.firePropertyChange("timeShiftNumberChange", oldTimeShift, this.timeShift);
        }
    }
}
