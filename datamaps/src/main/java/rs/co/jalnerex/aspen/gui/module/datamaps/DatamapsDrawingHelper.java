package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How many batches of keys the tree shows for each data map: n shows the first n * 1000 keys.
 */
public final class DatamapsDrawingHelper {

    private static final DatamapsDrawingHelper INSTANCE = new DatamapsDrawingHelper();
    private final Map<String, Integer> numberForLoad = new ConcurrentHashMap<>();

    public static DatamapsDrawingHelper getInstance() {
        return INSTANCE;
    }

    public Integer getNumberForLoad(String mapName) {
        return numberForLoad.getOrDefault(mapName, 1);
    }

    public void loadNextBatch(String mapName) {
        numberForLoad.put(mapName, getNumberForLoad(mapName) + 1);
    }
}
