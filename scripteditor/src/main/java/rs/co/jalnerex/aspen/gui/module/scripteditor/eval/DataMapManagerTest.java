package rs.co.jalnerex.aspen.gui.module.scripteditor.eval;

public class DataMapManagerTest {

    /**
     * data_map is a (key=>value) pair of objects of any type, grouped by Map's
     * name returns value for searched key within searched map
     */
    public DataMapValueTest getValue(String mapName, String keyName) {
        // Only wraps the two names in a new value object; no map is consulted.
        return new DataMapValueTest(mapName, keyName);
    }

    /**
     * map and mapAll do nothing here.
     */
    public void map(String mapName, String keyName, String valueIfNull, DataMapperTest userCode, Object param) {
    }

    public void mapAll(String mapName, String valueIfNull, DataMapperTest userCode, Object param) {
    }

    public void stop() {

    }

}
