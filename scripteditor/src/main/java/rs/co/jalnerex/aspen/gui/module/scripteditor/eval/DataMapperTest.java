package rs.co.jalnerex.aspen.gui.module.scripteditor.eval;

/**
 * User's implemented code for mapping values. This way, users can implement
 * their own lookup methods if needed.
 */
public interface DataMapperTest {

    /**
     * Returns the mapped form of value; context is passed in by the caller.
     */
    public String map(String value, Object context);

}
