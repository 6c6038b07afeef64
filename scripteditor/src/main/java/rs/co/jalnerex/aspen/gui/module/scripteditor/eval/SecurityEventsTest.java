/*
 * Search overloads that fill in defaults and pass down to the five-argument form: count 100, a
 * range of the last 25 hours ending now, and ascending set to true. The one-argument form and the
 * five-argument form both return an empty set, so every overload yields an empty collection.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor.eval;

import java.util.Collection;
import java.util.Collections;

public class SecurityEventsTest {
    
     /**
      * Count used by the overloads that take no count argument.
      */
     private static final int DEFAULT_COUNT = 100;

    public Collection<SecurityEventTest> search(String query) {
        // Returns directly, without going through the defaulting chain.
        return Collections.EMPTY_SET;
    }

    public Collection<SecurityEventTest> search(String query, Boolean asc) {
        return search(query, DEFAULT_COUNT, asc);
    }

    public Collection<SecurityEventTest> search(String query, int count) {
        // The default window starts 25 hours before now; the two DateTime.now() calls are
        // evaluated separately.
        return search(query, count, org.joda.time.DateTime.now().minusHours(25), org.joda.time.DateTime.now());
    }

    public Collection<SecurityEventTest> search(String query, int count, Boolean asc) {
        return search(query, count, org.joda.time.DateTime.now().minusHours(25), org.joda.time.DateTime.now(), asc);
    }

    public Collection<SecurityEventTest> search(String query, org.joda.time.DateTime start, org.joda.time.DateTime finish) {
        return search(query, DEFAULT_COUNT, start, finish);
    }

    public Collection<SecurityEventTest> search(String query, org.joda.time.DateTime start, org.joda.time.DateTime finish, Boolean asc) {
        return search(query, DEFAULT_COUNT, start, finish, asc);
    }

    public Collection<SecurityEventTest> search(String query, int count, org.joda.time.DateTime start, org.joda.time.DateTime finish) {
        // Ascending defaults to true when no order is given.
        return search(query, count, start, finish, true);
    }

    public Collection<SecurityEventTest> search(String query, int count, org.joda.time.DateTime start, org.joda.time.DateTime finish, Boolean asc) {
        return Collections.EMPTY_SET;
    }

}
