/*
 * Cursor over a list of date ranges. next returns the current range and then advances, while prev
 * steps back and then returns, so after next gives A, prev gives A again.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.search;

import java.util.ArrayList;
import java.util.List;

import rs.co.jalnerex.aspen.api.service.DateRange;

public class CountPage {

    private List<DateRange> dateRanges = new ArrayList<>();
    private int currentIndex = 0;

    public CountPage(List<DateRange> dateRanges) {
        // The caller's list is held, not copied, so later changes to it show through.
        this.dateRanges = dateRanges;
    }

    public boolean hasNext() {
        return currentIndex + 1 <= dateRanges.size();
    }

    public DateRange next() {
        if (currentIndex < dateRanges.size() && currentIndex >= 0) {
            return dateRanges.get(currentIndex++);
        }
        return null;
    }

    public DateRange prev() {
        if (currentIndex <= dateRanges.size() && currentIndex > 0) {
            return dateRanges.get(--currentIndex);
        }
        return null;
    }

    public DateRange first() {
        this.currentIndex = 0;
        return dateRanges.get(currentIndex);
    }

    public DateRange last() {
        this.currentIndex = dateRanges.size()-1;
        return dateRanges.get(currentIndex);
    }

}
