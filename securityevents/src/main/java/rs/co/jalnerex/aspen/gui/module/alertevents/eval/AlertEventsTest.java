/*
 * Overloaded search entry points that fill in defaults and pass down to the five-argument form. A
 * missing count becomes 100, a missing time range becomes the 25 hours up to now, and a missing
 * sort flag becomes true. The one-argument form and the five-argument form each return an empty
 * set for any input.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

import java.util.Collection;
import java.util.Collections;

import org.joda.time.DateTime;

public class AlertEventsTest {
	private static final int DEFAULT_COUNT = 100;
	
	public Collection<AlertEventTest> search(String query) {
		return Collections.EMPTY_SET;
	}
	
	public Collection<AlertEventTest> search(String query, Boolean asc) {
		return search(query, DEFAULT_COUNT, asc);
	}
	
	public Collection<AlertEventTest> search(String query, int count) {
		// Start and finish come from two separate clock reads, so the window is 25 hours plus the
		// small gap between them.
		return search(query, count, DateTime.now().minusHours(25), DateTime.now());
	}
	
	public Collection<AlertEventTest> search(String query, int count, Boolean asc) {
		return search(query, count, DateTime.now().minusHours(25), DateTime.now(), asc);
	}
	
	public Collection<AlertEventTest> search(String query, DateTime start, DateTime finish) {
		return search(query, DEFAULT_COUNT, start, finish);
	}
	
	public Collection<AlertEventTest> search(String query, DateTime start, DateTime finish, Boolean asc) {
		return search(query, DEFAULT_COUNT, start, finish, asc);
	}
	
	public Collection<AlertEventTest> search(String query, int count, DateTime start, DateTime finish) {
		return search(query, count, start, finish, true);
	}
	
	public Collection<AlertEventTest> search(String query, int count, DateTime start, DateTime finish, Boolean asc) {
		return Collections.EMPTY_SET;
	}
}
