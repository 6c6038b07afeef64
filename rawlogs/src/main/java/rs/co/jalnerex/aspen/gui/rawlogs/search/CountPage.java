/*
 * Walks a list of date ranges with one cursor: next returns the range at the cursor and then
 * advances, while prev steps back first and then returns, so calling prev right after next yields
 * the same range again. first and last need a non-empty list.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.search;

import java.util.ArrayList;
import java.util.List;

import rs.co.jalnerex.aspen.api.service.DateRange;

public class CountPage {
    private List<DateRange> dateRanges = new ArrayList<>();
    private int currentIndex = 0;

    public CountPage(List<DateRange> dateRanges) {
        this.dateRanges = dateRanges;
    }

    public boolean hasNext() {
        // True while the cursor is still a valid index, that is while currentIndex < size.
        return currentIndex + 1 <= dateRanges.size();
    }

    public DateRange next() {
        if (currentIndex >= dateRanges.size() || currentIndex < 0) {
            return null;
        }

        return dateRanges.get(currentIndex++);
    }

    public DateRange prev() {
        if (currentIndex > dateRanges.size() || currentIndex <= 0) {
            return null;
        }

        return dateRanges.get(--currentIndex);
    }

    public DateRange first() {
        currentIndex = 0;
        return dateRanges.get(currentIndex);
    }

    public DateRange last() {
        currentIndex = dateRanges.size() - 1;
        return dateRanges.get(currentIndex);
    }

}
