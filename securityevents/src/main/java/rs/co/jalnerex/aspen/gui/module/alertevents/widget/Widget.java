package rs.co.jalnerex.aspen.gui.module.alertevents.widget;

import java.util.List;

import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.TermTimeHistogram;

/**
 * An overview widget: it fetches a term time histogram for its parameters and draws it, and shows
 * what state its update is in meanwhile.
 */
public interface Widget {

    /**
     * Shown while the update waits for a worker.
     */
    void setQueuePanel();

    /**
     * Shown while the histogram is fetched.
     */
    void setLoadingPanel();

    /**
     * Shown when the fetch failed.
     */
    void setReloadPanel(ReloadPanel panel);

    List<TermTimeHistogram> getTimeHistogram(Object params) throws ApiServiceException_Exception;

    /**
     * Draws the histogram; clazz is the chart period of one bucket.
     */
    void update(List<TermTimeHistogram> list, Class<?> clazz);

    /**
     * The lookup on which the widget publishes the queries that its chart's zoom makes; none
     * unless the widget has them.
     */
    default Lookup getSecurityEventQueryUpdateLookup() {
        return Lookup.EMPTY;
    }
}
