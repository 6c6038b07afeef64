package rs.co.jalnerex.aspen.gui.rawlogs;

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

import rs.co.jalnerex.aspen.gui.module.alertevents.IntervalObject;
import rs.co.jalnerex.chart.FiveMinute;
import rs.co.jalnerex.chart.ThirtyMinute;
import rs.co.jalnerex.chart.ThreeHour;
import rs.co.jalnerex.chart.TwelveHour;

/**
 * Just a value object
 */
@SuppressWarnings("FieldMayBeFinal")
public class DisplayOptions {

	private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
	/**
	 * Default window is the last 8 hours: 8 * 60 * 60 * 1000 = 28,800,000 ms, which fits in int
	 * arithmetic.
	 */
	private long timeStart = System.currentTimeMillis() - (8 * 60 * 60 * 1000);
	private long timeFinish = System.currentTimeMillis();
	private int autoRefresh = 0;
	private int pageSize = 100;
	private String query = "*";
	/**
	 * Order matters: getIntervalIndex returns positions in this array, and entries are matched by
	 * their value code such as "5m".
	 */
	private IntervalObject[] intervals = {new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.one.minute"), "1m", Minute.class),
		new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.five.minute"), "5m", FiveMinute.class),
		new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.thirty.minute"), "30m", ThirtyMinute.class),
		new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.one.hour"), "1h", Hour.class),
		new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.three.hour"), "3h", ThreeHour.class),
		new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.twelve.hour"), "12h", TwelveHour.class),
		new IntervalObject(NbBundle.getMessage(DisplayOptions.class, "DisplayOptions.one.day"), "1d", Day.class)
	};
	/**
	 * Default is the five-minute interval at index 1.
	 */
	private IntervalObject intervalObj = intervals[1];
	/**
	 * lastNHoursSelectedIndex indexes this list.
	 */
	private List<Integer> items = Arrays.asList(1, 2, 4, 8, 12, 24, 48);
	/**
	 * The first entry is a localized label; the rest are hour counts as strings.
	 */
	private List<String> itemsForNextNHours = Arrays.asList(NbBundle.getMessage(DisplayOptions.class, "DisplayOptionsPanel.Now"), "8", "12", "24", "48");
	private boolean lastNHours = true;
	private boolean now = true;
	/**
	 * items.get(3) is 8, matching the 8-hour default window.
	 */
	private int lastNHoursSelectedIndex = 3;
	private boolean fireEvents = true;
	private boolean manualIntervalObj = false;
	private boolean showOverview = true;
	/**
	 * 8 hours in ms, 28,800,000.
	 */
	private long indexSplit = 8 * 60 * 60 * 1000;
	private boolean chartManuallyOpened = false;
	private boolean descOrder = true;

	/**
	 * Only autoRefresh and pageSize are persisted; other fields keep their defaults. Loading fires
	 * no events.
	 */
	public void load() {
		Preferences p = NbPreferences.forModule(DisplayOptions.class);
		autoRefresh = p.getInt("autoRefresh", 0);
		pageSize = p.getInt("pageSize", 100);
	}

	public void save() {
		Preferences p = NbPreferences.forModule(DisplayOptions.class);
		p.putInt("autoRefresh", autoRefresh);
		p.putInt("pageSize", pageSize);
	}

	/**
	 * @return the autoRefresh
	 */
	public int getAutoRefresh() {
		return autoRefresh;
	}

	/**
	 * @param autoRefresh the autoRefresh to set
	 */
	public void setAutoRefresh(final int autoRefresh) {
		int oldAutoRefresh = this.autoRefresh;
		this.autoRefresh = autoRefresh;
		if (fireEvents) {
			// PropertyChangeSupport skips the event when old and new values are equal.
			pcs.firePropertyChange("autoRefresh", oldAutoRefresh, autoRefresh);
		}
	}

	/**
	 * @return the pageSize
	 */
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * @param pageSize the pageSize to set
	 */
	public void setPageSize(final int pageSize) {
		int oldPageSize = this.pageSize;
		this.pageSize = pageSize;
		if (fireEvents) {
			pcs.firePropertyChange("pageSize", oldPageSize, pageSize);
		}
	}

	/**
	 * @return the timeStart
	 */
	public long getTimeStart() {
		return timeStart;
	}

	/**
	 * @param timeStart the timeStart to set
	 */
	public void setTimeStart(final long timeStart) {
		long oldTimeStart = this.timeStart;
		this.timeStart = timeStart;
		if (fireEvents) {
			pcs.firePropertyChange("timeStart", oldTimeStart, timeStart);
		}
	}

	/**
	 * @return the timeFinish
	 */
	public long getTimeFinish() {
		return timeFinish;
	}

	/**
	 * @param timeFinish the timeFinish to set
	 */
	public void setTimeFinish(final long timeFinish) {
		long oldTimeFinish = this.timeFinish;
		this.timeFinish = timeFinish;
		if (fireEvents) {
			pcs.firePropertyChange("timeFinish", oldTimeFinish, timeFinish);
		}
	}

	/**
	 * @return the query
	 */
	public String getQuery() {
		return query;
	}

	/**
	 * @param query the query to set
	 */
	public void setQuery(final String query) {
		this.query = query;
	}

	/**
	 * @return the intervalObj
	 */
	public IntervalObject getIntervalObj() {
		return intervalObj;
	}

	/**
	 * @param intervalObj the intervalObj to set
	 */
	public void setIntervalObj(final IntervalObject intervalObj) {
		IntervalObject oldIO = this.intervalObj;
		this.intervalObj = intervalObj;
		if (fireEvents) {
			pcs.firePropertyChange("intervalObj", oldIO, intervalObj);
		}
	}

	/**
	 * @return the intervals
	 */
	public IntervalObject[] getIntervals() {
		return intervals;
	}

	/**
	 * Compares by value code, so a different instance with the same code is found; returns -1 when
	 * none matches.
	 */
	public int getIntervalIndex(final IntervalObject intervalObj) {
		for (int i = 0; i < intervals.length; i++) {
			IntervalObject io = intervals[i];
			if (io.getValue().equals(intervalObj.getValue())) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * @param intervals the intervals to set
	 */
	public void setIntervals(final IntervalObject[] intervals) {
		IntervalObject[] oldIntervals = this.intervals;
		this.intervals = intervals;
		if (fireEvents) {
			pcs.firePropertyChange("intervals", oldIntervals, intervals);
		}
	}

	/**
	 * @return the lastNHours
	 */
	public boolean isLastNHours() {
		return lastNHours;
	}

	/**
	 * @param lastNHours the lastNHours to set
	 */
	public void setLastNHours(final boolean lastNHours) {
		this.lastNHours = lastNHours;
	}

	/**
	 * @return the now
	 */
	public boolean isNow() {
		return now;
	}

	/**
	 * @param now the now to set
	 */
	public void setNow(final boolean now) {
		this.now = now;
	}

	/**
	 * @return the lastNHoursSelectedIndex
	 */
	public int getLastNHoursSelectedIndex() {
		return lastNHoursSelectedIndex;
	}

	/**
	 * @param lastNHoursSelectedIndex the lastNHoursSelectedIndex to set
	 */
	public void setLastNHoursSelectedIndex(final int lastNHoursSelectedIndex) {
		int oldLastNHoursSelectedIndex = this.lastNHoursSelectedIndex;
		this.lastNHoursSelectedIndex = lastNHoursSelectedIndex;
		if (fireEvents) {
			pcs.firePropertyChange("lastNHoursSelectedIndex", oldLastNHoursSelectedIndex, lastNHoursSelectedIndex);
		}
	}

	/**
	 * Method that returns the selectable numbers of last hours
	 *
	 * @return list of hour counts
	 */
	public List<Integer> getLastNHourItems() {
		return items;
	}

	public List<String> getNextNHoursItems() {
		return itemsForNextNHours;
	}

	public boolean isFireEvents() {
		return fireEvents;
	}

	/**
	 * Flips the flag rather than setting it, so calls must come in pairs to restore event firing.
	 */
	public void toggleFireEvents() {
		this.fireEvents = !fireEvents;
	}

	/**
	 * A null old value makes PropertyChangeSupport always deliver this event, and it is sent even
	 * while fireEvents is false.
	 */
	public void firePropertyChangedEvent() {
		pcs.firePropertyChange("display_options", null, "");
	}

	/**
	 * Method that is adjusting timeStart and timeFinish properties of this
	 * class according to the lastNHours and now settings.
	 *
	 */
	public void adjustTime() {
		// Fields are written directly, so no events fire. With neither lastNHours nor now set, the
		// window is left unchanged.
		if (lastNHours) {
			DateTime dtFinish = new DateTime(timeFinish);
			if (now) {
				dtFinish = new DateTime(System.currentTimeMillis());
			}
			// The window spans items[lastNHoursSelectedIndex] hours back from the finish, e.g.
			// index 3 with finish 12:00 gives 04:00 to 12:00. The index must be 0 to 6.
			DateTime dtStart = dtFinish.minusHours(items.get(lastNHoursSelectedIndex));
			timeStart = dtStart.getMillis();
			timeFinish = dtFinish.getMillis();
		}

		// Without lastNHours, now only moves the finish to the current time and keeps the start.
		if (now && !lastNHours) {
			timeFinish = System.currentTimeMillis();
		}
	}

	/**
	 * Adds a PropertyChangeListener to the listener list.
	 *
	 * @param listener The listener to add.
	 */
	public void addPropertyChangeListener(final PropertyChangeListener listener) {
		pcs.addPropertyChangeListener(listener);
	}

	/**
	 * Removes a PropertyChangeListener from the listener list.
	 *
	 * @param listener The listener to remove.
	 */
	public void removePropertyChangeListener(final PropertyChangeListener listener) {
		pcs.removePropertyChangeListener(listener);
	}

	/**
	 * @return the manualIntervalObj
	 */
	public boolean isManualIntervalObj() {
		return manualIntervalObj;
	}

	/**
	 * @param manualIntervalObj the manualIntervalObj to set
	 */
	public void setManualIntervalObj(final boolean manualIntervalObj) {
		this.manualIntervalObj = manualIntervalObj;
	}

	/**
	 * Method to reset manualIntervalObj to default value ("false").
	 */
	public void resetManualIntervalObj() {
		this.manualIntervalObj = false;
	}

	/**
	 * @return the showOverview
	 */
	public boolean isShowOverview() {
		return showOverview;
	}

	/**
	 * @param showOverview the showOverview to set
	 */
	public void setShowOverview(boolean showOverview) {
		this.showOverview = showOverview;
	}

	/**
	 * @return the indexSplit
	 */
	public long getIndexSplit() {
		return indexSplit;
	}

	/**
	 * @param indexSplit the indexSplit to set
	 */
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

	public boolean isChartManuallyOpened() {
		return chartManuallyOpened;
	}

	public void setChartManuallyOpened(boolean chartManuallyOpened) {
		this.chartManuallyOpened = chartManuallyOpened;
	}
}
