package rs.co.jalnerex.aspen.gui.rawlogs.query;

import java.util.HashSet;
import java.util.Set;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.openide.util.Exceptions;
import org.openide.util.NbPreferences;
import org.openide.util.lookup.ServiceProvider;

/**
 * History of executed queries.
 */
@ServiceProvider(service = RawLogQueryHistory.class)
public class RawLogQueryHistory {

    /**
     * Only distinct query texts are kept, not the slot numbers they were stored under.
     */
    private Set<String> queries;
    private int lastUsedPosition;

    public RawLogQueryHistory() {
        queries = new HashSet<>(100);
    }

    /**
     * Initialize the query history from preferences.
     */
    public void init() {
        try {
            queries.clear();
            Preferences p = NbPreferences.forModule(RawLogQueryHistory.class);
            String[] keys = p.keys();
            for (String q : keys) {
                if (q.startsWith("query_")) {
                    queries.add(p.get(q, ""));
                }
            }
            // Next slot to write, defaulting to 1. Slots run from query_1 to query_100.
            lastUsedPosition = Integer.valueOf(p.get("lastUsedPosition", "1"));
        } catch (BackingStoreException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Get query history.
     *
     * @return set of queries
     */
    public Set<String> getQueries() {
        return queries;
    }

    /**
     * Put query to history.
     *
     * @param value query
     */
    public void put(final String value) {
        // don't put empty string
        if (value.isEmpty()) {
            return;
        }
        // save query to preferences
        NbPreferences.forModule(RawLogQueryHistory.class).put("query_" + lastUsedPosition, value);
        /*
         * update circular list of queries
         * the queries in preferences are overwritten once 100 queries have been stored
         */
        int i;
        // After slot 100, writing wraps to slot 1 and overwrites the older entry there. The
        // in-memory set is not changed here; it changes only when init reloads.
        if (lastUsedPosition < 100) {
            i = lastUsedPosition + 1;
        } else {
            i = 1;
        }
        lastUsedPosition = i;
        NbPreferences.forModule(RawLogQueryHistory.class).put("lastUsedPosition", String.valueOf(lastUsedPosition));
    }
}
