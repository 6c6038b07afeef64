package rs.co.jalnerex.aspen.gui.rawlogs.widget;

/**
 * An overview widget: it fetches and draws its data for the parameters it is given, and shows
 * what state the fetch is in meanwhile.
 */
public interface Widget {

    /**
     * Fetches and draws the data for params; clazz is the chart period of one bucket.
     */
    void update(Object params, Class<?> clazz);

    /**
     * Shown when the fetch failed.
     */
    void setReloadPanel();

    /**
     * Shown while the data is fetched.
     */
    void setLoadingPanel();
}
