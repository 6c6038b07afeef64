/*
 * Carries what a skipped page fetch needs to be retried: its file name, date range and search
 * state holding the offset. FileSkippedSupport fills it, and ExportStrategy.submitSkippedFetch
 * reads all three fields to resubmit the search.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;

public class FileSkippedEvent {
    private String fileName;
    private DateRange dateRange;
    private SearchState searchState;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public void setDateRange(DateRange dateRange) {
        this.dateRange = dateRange;
    }

    public SearchState getSearchState() {
        return searchState;
    }

    public void setSearchState(SearchState searchState) {
        this.searchState = searchState;
    }
}
