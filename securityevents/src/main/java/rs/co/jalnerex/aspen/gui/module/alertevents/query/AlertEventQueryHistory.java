/*
 * Keeps search-query history in the module's NetBeans preferences. Queries are stored under keys
 * query_1 to query_100, used as a ring of slots, and the stored values are mirrored in an
 * in-memory set, so duplicates collapse. init reloads the set from every query_ key and restores
 * the next slot to write. put stores a query in that slot and advances it. put only writes
 * preferences, so the set returned by getQueries shows new entries only after the next init.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.query;

import java.util.HashSet;
import java.util.Set;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.openide.util.Exceptions;
import org.openide.util.NbPreferences;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = AlertEventQueryHistory.class)
public class AlertEventQueryHistory {
    
    private Set<String> queries = new HashSet<>(100);
    private int lastUsedPosition;
    
    public void init() {
        try {
            queries.clear();
            Preferences prefs = NbPreferences.forModule(AlertEventQueryHistory.class);
            for (String key : prefs.keys()) {
                if (key.startsWith("query_")) {
                    queries.add(prefs.get(key, ""));
                }
            }
            // With no stored counter, writing starts at slot 1.
            lastUsedPosition = Integer.valueOf(prefs.get("lastUsedPosition", "1"));
        } catch (BackingStoreException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
    
    public Set<String> getQueries() {
        return queries;
    }
    
    public void put(String value) {
        if (value.isEmpty())
            return; 
        // Writing the current slot replaces the query stored there 100 puts earlier; empty strings
        // are never stored.
        NbPreferences.forModule(AlertEventQueryHistory.class).put("query_" + lastUsedPosition, value);
        // slots wrap around after 100 entries
        lastUsedPosition = (lastUsedPosition < 100) ? ++lastUsedPosition : 1;
        NbPreferences.forModule(AlertEventQueryHistory.class).put("lastUsedPosition", String.valueOf(lastUsedPosition));
        
    }
    
 
}
