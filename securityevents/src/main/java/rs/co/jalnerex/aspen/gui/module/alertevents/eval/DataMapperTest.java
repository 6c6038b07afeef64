/*
 * Callback that turns a key and a caller-supplied parameter into a string.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

public interface DataMapperTest {
	String map(String key, Object param);
}
