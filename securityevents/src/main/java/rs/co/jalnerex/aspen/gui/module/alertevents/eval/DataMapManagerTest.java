/*
 * Returns a DataMapValueTest built from the map and key names; map, mapAll and stop have no
 * effect, so the mapper passed in is never called.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

public class DataMapManagerTest {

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
