/*
 * Holds the parameters of one search task that was put aside: the query and date range, plus an
 * optional page size and sort order. The range's start and finish timestamps can be read directly.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.search;

import rs.co.jalnerex.aspen.api.service.DateRange;

public class SkippedTaskInfo {

    private String query;
    private DateRange dateRange;
    private int pageSize;
    private boolean sortAsc;

    /**
     * The short form leaves pageSize at 0 and sortAsc false.
     */
    public SkippedTaskInfo(String query, DateRange dateRange) {
        this.query = query;
        this.dateRange = dateRange;
    }

    public SkippedTaskInfo(String query, DateRange dateRange, int pageSize, boolean sortAsc) {
        this.query = query;
        this.dateRange = dateRange;
        this.pageSize = pageSize;
        this.sortAsc = sortAsc;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Reads through to the stored range, so a null range fails here.
     */
    public long getFinishTimeStamp() {
        return dateRange.getFinishTimeStamp();
    }

    public long getStartTimeStamp() {
        return dateRange.getStartTimeStamp();
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isSortAsc() {
        return sortAsc;
    }
}
