/*
 * Carries one fetched batch of raw logs, together with the total search duration and the total hit
 * count reported for the search. PDFDataSource reads all three values in its constructor.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export;

import java.util.List;

import rs.co.jalnerex.aspen.api.service.RawLog;

public class FetchResult {

    private List<RawLog> events;
    private long totalSearchDuration;
    private long totalHits;

    public FetchResult(List<RawLog> events, long totalSearchDuration, long totalHits) {
        this.events = events;
        this.totalSearchDuration = totalSearchDuration;
        this.totalHits = totalHits;
    }

    public List<RawLog> getEvents() {
        return events;
    }

    public long getTotalSearchDuration() {
        return totalSearchDuration;
    }

    public long getTotalHits() {
        return totalHits;
    }
}
