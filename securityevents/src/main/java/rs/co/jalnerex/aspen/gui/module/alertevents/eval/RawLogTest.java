package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

/**
 * The type a validated script sees as RawLog.
 */
public class RawLogTest {
}
