package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.eval;

/**
 * Callback type passed as userCode to the map and mapAll methods of DataMapManagerTest.
 */
public interface DataMapperTest {

    /**
     * Method for mapping of value that is passed to it
     *
     * @param value The value to be mapped
     * @param object2map Optional the object passed from map function to be
     * computed
     * @return Mapped value
     */
    public String map(String value, Object object2map);
}
