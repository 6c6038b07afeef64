package rs.co.jalnerex.aspen.gui.module.alertevents.search;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rs.co.jalnerex.aspen.api.service.DateRange;

/**
 * What one search has found so far: the events of the shown page (at most a page), the total of
 * hits and the hits by date range, the time the searches took and their errors. New events fire
 * PROP_EVENTS (the page), a new total fires PROP_TOTAL_HITS.
 */
public class SearchResults {

    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private final List<String> errors = new CopyOnWriteArrayList<>();
    private final Map<DateRange, Long> countsByDateRange = new ConcurrentHashMap<>();
    private long totalHits;
    private long totalDuration;
    private boolean accumulateTotalDuration = true;
    private int pageSize;
    private boolean sortAsc;

    /**
     * Adds the fetched events until the page is full.
     */
    public void addEvents(List<?> fetched) {
        for (Object event : fetched) {
            if (events.size() < pageSize) {
                events.add(event);
            }
        }
        pcs.firePropertyChange("PROP_EVENTS", null, new ArrayList<>(events));
    }

    /**
     * The events of the kind searched (SecurityEvent, or RawLog for a raw-log search).
     */
    @SuppressWarnings("unchecked")
    public <E> List<E> getEvents() {
        return (List<E>) events;
    }

    public void addError(String error) {
        errors.add(error);
    }

    public void addErrors(List<String> errors) {
        this.errors.addAll(errors);
    }

    public List<String> getErrors() {
        return errors;
    }

    public void addToTotalHits(long hits) {
        long old = totalHits;
        totalHits += hits;
        pcs.firePropertyChange("PROP_TOTAL_HITS", old, totalHits);
    }

    public long getTotalHits() {
        return totalHits;
    }

    /**
     * Adds the duration of a search, in ms, while the durations are accumulated.
     */
    public void addToTotalDuration(long duration) {
        if (accumulateTotalDuration) {
            totalDuration += duration;
        }
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setAccumulateTotalDuration(boolean accumulateTotalDuration) {
        this.accumulateTotalDuration = accumulateTotalDuration;
    }

    public Map<DateRange, Long> getCountsByDateRange() {
        return countsByDateRange;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isSortAsc() {
        return sortAsc;
    }

    public void setSortAsc(boolean sortAsc) {
        this.sortAsc = sortAsc;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(listener);
    }
}
