/*
 * Carries the result of one fetch. All three values are fixed in the constructor and exposed only
 * by getters, and the event list is kept as passed rather than copied. PDFDataSource reads
 * totalHits to size its progress page, capped at 10000.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export;

import java.util.List;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;

/**
 * Represents fetched events together with search duration and total hits.
 */
public class FetchResult {

    private List<SecurityEvent> events;
    private long totalSearchDuration;
    private long totalHits;

    public FetchResult(List<SecurityEvent> events, long totalSearchDuration, long totalHits) {
        this.events = events;
        this.totalSearchDuration = totalSearchDuration;
        this.totalHits = totalHits;
    }

    public List<SecurityEvent> getEvents() {
        return events;
    }

    public long getTotalSearchDuration() {
        return totalSearchDuration;
    }

    public long getTotalHits() {
        return totalHits;
    }

}
