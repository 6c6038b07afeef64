/*
 * Counter manager with empty behaviour: both addValue overloads discard their name and value, and
 * both getPeriod overloads return null for any name, period type and time.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.eval;

import org.joda.time.MutableDateTime;

public class CounterManagerTest {

    public CounterManagerTest() {
    }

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
