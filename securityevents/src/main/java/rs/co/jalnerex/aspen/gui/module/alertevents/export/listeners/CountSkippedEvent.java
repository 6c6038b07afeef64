package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

import rs.co.jalnerex.aspen.api.service.DateRange;

/**
 * Tells which date range could not be counted.
 */
public class CountSkippedEvent {

	private DateRange dateRange;

	public DateRange getDateRange() {
		return dateRange;
	}

	public void setDateRange(DateRange dateRange) {
		this.dateRange = dateRange;
	}
}
