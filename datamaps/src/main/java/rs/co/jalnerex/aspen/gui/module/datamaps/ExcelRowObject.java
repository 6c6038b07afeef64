/*
 * Holds a row key and its column values converted to strings.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.util.HashMap;
import java.util.Map;

public class ExcelRowObject {

    private String key;
    private Map<String, String> keyValueMap = new HashMap<>();

    /**
     * Nulls are dropped, Strings kept, and other values must be Integers or a ClassCastException
     * follows; e.g. {a="x", b=5, c=null} becomes {a="x", b="5"}.
     */
    public ExcelRowObject(String key, Map<String, Object> keyValueMap) {
        this.key = key;
        for (String k : keyValueMap.keySet()) {
            Object val = keyValueMap.get(k);
            if (val != null) {
                if (val instanceof String) {
                    this.keyValueMap.put(k, (String) val);
                } else {
                    this.keyValueMap.put(k, ((Integer) val).toString());
                }
            }
        }
    }

    public String getKey() {
        return key;
    }

    public Map<String, String> getKeyValueMap() {
        return keyValueMap;
    }
      
    /**
     * Returns null for absent names and for dropped nulls alike.
     */
    public String getValueForKey(String key) {
        return keyValueMap.get(key);
    }
}
