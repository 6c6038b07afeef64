/*
 * Records which data maps and keys are marked deleted, keyed by map name. Each map holds either a
 * list of deleted key names or the single entry "*" when the whole map is deleted. Adding a whole
 * map replaces any keys recorded for it, while adding a key to a map already marked "*" appends
 * after it. findMap and findKey query this record, and reset discards it.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapKey;
import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapName;

@ServiceProvider(service = DeletedDataMapsModel.class)
public class DeletedDataMapsModel {

    private Map<String, List<String>> deletedKeys;

    public DeletedDataMapsModel() {
        deletedKeys = new HashMap<>();
    }

    public void addDeletedKeys(List<DataMapKey> keys) {
        if (keys != null) {
            for (DataMapKey key : keys) {
                addDeletedKey(key);
            }
        }
    }

    public void addDeletedKey(DataMapKey key) {
        if (key != null) {
            // The map and key names come from the key's getDmv() value. A repeated key is appended
            // again, not merged.
            String keyName = key.getDmv().getKey();
            String mapName = key.getDmv().getMap();

            List<String> list = deletedKeys.get(mapName);
            if (list == null) {
                list = new ArrayList<>();
                list.add(keyName);
            } else {
                list.add(keyName);
            }
            // The put matters only for a new list, since an existing list was already changed in
            // place.
            deletedKeys.put(mapName, list);
        }
    }

    public void addDeletedMaps(List<DataMapName> dataMaps) {
        // Unlike addDeletedKeys, a null list throws NullPointerException here.
        for (DataMapName map : dataMaps) {
            addDeletedMap(map);
        }
    }

    public void addDeletedMap(DataMapName dataMap) {
        if (dataMap != null) {
            String mapName = dataMap.getName();
            List<String> list = new ArrayList<>();
            list.add("*");

            // Replaces any keys recorded earlier for this map with ["*"].
            deletedKeys.put(mapName, list);
        }
    }

    /**
     * True for a map deleted as a whole (recorded as "*"), not for one with only deleted keys.
     */
    public boolean findMap(String mapName) {
        for (String map : deletedKeys.keySet()) {
            if (map.equals(mapName) && deletedKeys.get(map).contains("*")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact match only, and "*" is no wildcard: after addDeletedMap for map m, findKey(m, "k")
     * returns false.
     */
    public boolean findKey(String mapName, String keyName) {
        List<String> keys = deletedKeys.get(mapName);
        if (keys != null) {
            for (String key : keys) {
                if (key.equals(keyName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void reset() {
        // Replaces the map instead of clearing it, so a map returned earlier is not emptied.
        deletedKeys = new HashMap<>();
    }

}
