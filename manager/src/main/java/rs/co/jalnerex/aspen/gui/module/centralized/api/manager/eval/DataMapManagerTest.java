/*
 * Data map manager in which getValue wraps the map and key names in a new DataMapValueTest, while
 * map, mapAll and stop have empty bodies.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.eval;

public class DataMapManagerTest {

    public DataMapManagerTest() {
    }

    public DataMapValueTest getValue(String mapName, String keyName) {

        return new DataMapValueTest(mapName, keyName);
    }

    public void map(String mapName, String keyName, String valueIfNull, DataMapperTest userCode, Object param) {
    }

    public void mapAll(String mapName, String valueIfNull, DataMapperTest userCode, Object param) {
    }

    public void stop() {
    }
}
