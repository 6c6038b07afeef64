/*
 * Security event search whose overloads fill in defaults and delegate to the five-argument search,
 * which returns an empty set; the one-argument form returns an empty set directly.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.eval;

import java.util.Collection;
import java.util.Collections;

import org.joda.time.DateTime;

public class SecurityEventsTest {

    /**
     * Result count used by the overloads that take no count.
     */
    private static final int DEFAULT_COUNT = 100;

    public SecurityEventsTest() {
    }

    public Collection<SecurityEventTest> search(String query) {
        return Collections.EMPTY_SET;
    }

    public Collection<SecurityEventTest> search(String query, Boolean asc) {
        return search(query, DEFAULT_COUNT, asc);
    }

    /**
     * Without explicit times the search covers the 25 hours before now; now is read twice, so the
     * range can run a few milliseconds past 25 hours.
     */
    public Collection<SecurityEventTest> search(String query, int count) {
        return search(query, count, DateTime.now().minusHours(25), DateTime.now());
    }

    public Collection<SecurityEventTest> search(String query, int count, Boolean asc) {
        return search(query, count, DateTime.now().minusHours(25), DateTime.now(), asc);
    }

    public Collection<SecurityEventTest> search(String query, DateTime start, DateTime finish) {
        return search(query, DEFAULT_COUNT, start, finish);
    }

    public Collection<SecurityEventTest> search(String query, DateTime start, DateTime finish, Boolean asc) {
        return search(query, DEFAULT_COUNT, start, finish, asc);
    }

    /**
     * Without an order flag, results are requested in ascending order.
     */
    public Collection<SecurityEventTest> search(String query, int count, DateTime start, DateTime finish) {
        return search(query, count, start, finish, true);
    }

    public Collection<SecurityEventTest> search(String query, int count, DateTime start, DateTime finish, Boolean asc) {

        return Collections.EMPTY_SET;
    }
}
