package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

/**
 * A period of a counter, as a validated script sees it.
 */
public class CounterPeriodTest {

    /**
     * The kind of a counter period.
     */
    public enum Type {
    }
}
