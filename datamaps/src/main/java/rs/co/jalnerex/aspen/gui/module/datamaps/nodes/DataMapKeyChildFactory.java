/*
 * Loads the keys of one data map from the service, optionally joined with per-key byte sizes. Keys
 * are shown in batches of 1000, according to the batch count the drawing helper holds for the map.
 * createKeys sets the fullLoad and size fields that createNodeForKey later passes to every
 * DataMapKeyNode, so nodes depend on keys having been created first. When more keys remain than
 * the current batch covers, a synthetic trailing key is appended to stand for loading the next
 * batch.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.nodes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DataMapValue;
import rs.co.jalnerex.aspen.api.service.DataMapValueSize;
import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapKey;
import rs.co.jalnerex.aspen.gui.module.datamaps.DatamapsDrawingHelper;

/**
 *
 * Child factory for the keys of a data map; keys are sorted by name, case-insensitive
 *
 */
public class DataMapKeyChildFactory extends ChildFactory<DataMapKey> {

    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private final String mapName;
    private final String regex;
    private final DatamapsDrawingHelper dmdh = DatamapsDrawingHelper.getInstance();
    private int size = 0;
    /**
     * Once set true, this is never reset for this factory instance. DataMapNode.updateChildren
     * builds a new factory instead of reusing this one.
     */
    private boolean fullLoad = false;
    private boolean fetchSize;

    public DataMapKeyChildFactory(String mapName, String regex, boolean fetchSize) {
        this.mapName = mapName;
        this.regex = regex;
        this.fetchSize = fetchSize;
    }

    @Override
    protected boolean createKeys(List toPopulate) {
        Integer numberForLoad = dmdh.getNumberForLoad(mapName);
        try {
            List<DataMapValue> dataMapKeys = apiService.getKeysWithLastUpdatedForDataMap(mapName, regex);
            dataMapKeys.sort((DataMapValue o1, DataMapValue o2) -> {
                // Null keys sort as "-", so the comparator never compares null.
                String o1Key = o1.getKey() == null ? "-" : o1.getKey();
                String o2Key = o2.getKey() == null ? "-" : o2.getKey();
                return String.CASE_INSENSITIVE_ORDER.compare(o1Key, o2Key);
            });

            Map<String, Long> dataMapSizeMapTmp = new HashMap<>();
            if (fetchSize) {
                List<DataMapValueSize> dataMapValueSizeTmp = apiService.getKeysWithSizeForDataMap(mapName, regex);
                // Collectors.toMap throws IllegalStateException when two size entries share a key.
                dataMapSizeMapTmp = dataMapValueSizeTmp.stream().collect(Collectors.toMap(DataMapValueSize::getKey, DataMapValueSize::getSize));

            }

            // This effectively final copy lets the lambda below read the map, since
            // dataMapSizeMapTmp is reassigned above.
            final Map<String, Long> dataMapSizeMap = dataMapSizeMapTmp;

            // Full load happens only for the first batch of a map with at most 1000 keys. For
            // example, a count of 1 with 800 keys loads fully, while a count of 1 with 1500 keys
            // takes the batched branch.
            if (numberForLoad == 1 && dataMapKeys.size() <= 1000) {
                fullLoad = true;
            }

            if (fullLoad) {
                dataMapKeys.stream()
                        .map(s -> {
                            // -1 marks an unknown size. DataMapKeyNode appends a size only when it
                            // is above -1, so no sizes show when fetchSize is off.
                            long dataMapKeySize = -1L;
                            Long getSizeFromMap = dataMapSizeMap.get(s.getKey());
                            if (getSizeFromMap != null) {
                                dataMapKeySize = getSizeFromMap;
                            }
                            return new DataMapKey(mapName, s, dataMapKeySize);
                        })
                        .forEach(k -> toPopulate.add(k));
            } else {
                // size is the smaller of 1000 × batch count and the key total. For example, a
                // count of 2 with 3500 keys gives 2000 and adds the placeholder; a count of 2 with
                // 800 keys gives 800 and adds none.
                size = 1000 * numberForLoad > dataMapKeys.size() ? dataMapKeys.size() : 1000 * numberForLoad;
                for (int i = 0; i < size; i++) {
                    DataMapValue dmv = dataMapKeys.get(i);
                    long dataMapKeySize = -1L;
                    Long getSizeFromMap = dataMapSizeMap.get(dmv.getKey());
                    if (getSizeFromMap != null) {
                        dataMapKeySize = getSizeFromMap;
                    }
                    DataMapKey dmk = new DataMapKey(mapName, dmv, dataMapKeySize);
                    toPopulate.add(dmk);
                }

                // placeholder node for loading the next batch of keys
                if (size < dataMapKeys.size()) {
                    DataMapValue dmvNext = new DataMapValue();
                    // The localized pattern is filled with the number of keys shown so far.
                    // DataMapKeyNode treats a key starting with "~ Limit of" as this placeholder
                    // when the map is not fully loaded.
                    String keyName = String.format(NbBundle.getMessage(DataMapKeyChildFactory.class, "DataMapKeyChildFactory.nextNode.keyName"), size);
                    dmvNext.setKey(keyName);
                    // Adds 24 × 3600 to the current millisecond clock, which places the
                    // placeholder's timestamp slightly in the future.
                    dmvNext.setLastUpdated(System.currentTimeMillis() + (24 * 3600));
                    dmvNext.setMap(mapName);
                    DataMapKey dmkNext = new DataMapKey(mapName, dmvNext, -1L);
                    toPopulate.add(dmkNext);
                }

            }
        } catch (ApiServiceException_Exception ex) {
            // Only service exceptions are caught here. Keys added before the failure remain, and
            // true is still returned.
            Exceptions.printStackTrace(ex);
        }
        return true;
    }

    @Override
    protected Node createNodeForKey(DataMapKey key) {
        // fullLoad and size are read from the fields set during createKeys.
        return new DataMapKeyNode(key, fullLoad, size, fetchSize);
    }
}
