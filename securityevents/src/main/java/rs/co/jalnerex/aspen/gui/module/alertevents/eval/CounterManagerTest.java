/*
 * Records counters and looks up periods by one name or by name parts; addValue has no effect and
 * getPeriod returns null for any input.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

import org.joda.time.MutableDateTime;

public class CounterManagerTest {

	public void addValue(String[] counterNameComponents, Double value) {
	}
	
	public void addValue(String counterName, Double value) {	
	}
	
	public CounterPeriodTest getPeriod(String[] counterNameComponents, CounterPeriodTest.Type type, MutableDateTime time) {
		return null;
	}
	
	public CounterPeriodTest getPeriod(String counterName, CounterPeriodTest.Type type, MutableDateTime time) {
		return null;
	}
}
