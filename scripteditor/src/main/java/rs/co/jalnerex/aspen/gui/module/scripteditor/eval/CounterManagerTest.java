/*
 * Counter calls that do nothing: addValue discards its input and both getPeriod overloads return
 * null, so scripts run without counter data.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor.eval;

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
