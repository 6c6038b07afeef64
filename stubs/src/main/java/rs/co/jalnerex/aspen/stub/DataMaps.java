package rs.co.jalnerex.aspen.stub;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DataMapValue;
import rs.co.jalnerex.aspen.api.service.DataMapValueSize;

/**
 * The server's data maps, read from the data file's "dataMaps": map name, then key, then {value:
 * any JSON, updatedDaysAgo: days before the stand-in started}. A value is held as JSON text, its
 * size is the bytes of that text. A key regex matches a key when it is found in it (an empty one
 * matches every key); a map matches it when one of its keys does.
 */
final class DataMaps {

    private final Stub stub;
    private final Map<String, Map<String, DataMapValue>> maps = new TreeMap<>();

    DataMaps(Stub stub) {
        this.stub = stub;
        stub.data("dataMaps").fields().forEachRemaining(m -> {
            Map<String, DataMapValue> keys = new TreeMap<>();
            m.getValue().fields().forEachRemaining(k -> keys.put(k.getKey(), value(m.getKey(), k.getKey(), k.getValue().path("value").toString(),
                    stub.startedAt() - k.getValue().path("updatedDaysAgo").asLong() * 86_400_000L)));
            maps.put(m.getKey(), keys);
        });
    }

    private static DataMapValue value(String map, String key, String value, long lastUpdated) {
        DataMapValue dmv = new DataMapValue();
        dmv.setMap(map);
        dmv.setKey(key);
        dmv.setValue(value);
        dmv.setLastUpdated(lastUpdated);
        return dmv;
    }

    private Map<String, DataMapValue> map(String mapName) throws ApiServiceException_Exception {
        Map<String, DataMapValue> map = maps.get(mapName);
        if (map == null) {
            throw Stub.fault(ApiServiceExceptionType.NOT_FOUND, mapName);
        }
        return map;
    }

    private List<DataMapValue> matching(String mapName, String keyRegex) throws ApiServiceException_Exception {
        Pattern p = Stub.pattern(keyRegex, 0);
        return map(mapName).values().stream().filter(v -> p.matcher(v.getKey()).find()).collect(Collectors.toList());
    }

    public synchronized List<String> getDataMapNames(String sessionId) {
        return new ArrayList<>(maps.keySet());
    }

    public synchronized List<String> getDataMapNamesWithRegex(String sessionId, String keyRegex) throws ApiServiceException_Exception {
        Pattern p = Stub.pattern(keyRegex, 0);
        return maps.entrySet().stream().filter(m -> m.getValue().keySet().stream().anyMatch(k -> p.matcher(k).find()))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    public synchronized List<String> getKeysForDataMap(String sessionId, String mapName) throws ApiServiceException_Exception {
        return new ArrayList<>(map(mapName).keySet());
    }

    /**
     * The matching keys with their last update, without their values.
     */
    public synchronized List<DataMapValue> getKeysWithLastUpdatedForDataMap(String sessionId, String mapName, String keyRegex) throws ApiServiceException_Exception {
        return matching(mapName, keyRegex).stream().map(v -> value(mapName, v.getKey(), null, v.getLastUpdated())).collect(Collectors.toList());
    }

    public synchronized List<DataMapValueSize> getKeysWithSizeForDataMap(String sessionId, String mapName, String keyRegex) throws ApiServiceException_Exception {
        return matching(mapName, keyRegex).stream().map(v -> {
            DataMapValueSize size = new DataMapValueSize();
            size.setMap(mapName);
            size.setKey(v.getKey());
            size.setSize(v.getValue().getBytes(StandardCharsets.UTF_8).length);
            return size;
        }).collect(Collectors.toList());
    }

    public synchronized DataMapValue getValueForDataMapKey(String sessionId, String mapName, String key) throws ApiServiceException_Exception {
        DataMapValue value = map(mapName).get(key);
        if (value == null) {
            throw Stub.fault(ApiServiceExceptionType.NOT_FOUND, mapName, key);
        }
        return value;
    }

    /**
     * Sets the key's value (JSON), making the map and the key when they are new.
     */
    public synchronized void setValueForDataMapKey(String sessionId, String mapName, String key, String value) throws ApiServiceException_Exception {
        try {
            Stub.JSON.readTree(value);
        } catch (IOException | IllegalArgumentException ex) {
            throw Stub.fault(ApiServiceExceptionType.INVALID_ARGUMENT, "not JSON: " + value);
        }
        maps.computeIfAbsent(mapName, m -> new TreeMap<>()).put(key, value(mapName, key, value, System.currentTimeMillis()));
        stub.log("data map " + mapName + ": set " + key);
    }

    public synchronized void deleteDataMap(String sessionId, String mapName) throws ApiServiceException_Exception {
        map(mapName);
        maps.remove(mapName);
        stub.log("data map " + mapName + " deleted");
    }

    public synchronized void deleteDataMapKey(String sessionId, String mapName, String key) throws ApiServiceException_Exception {
        if (map(mapName).remove(key) == null) {
            throw Stub.fault(ApiServiceExceptionType.NOT_FOUND, mapName, key);
        }
        stub.log("data map " + mapName + ": deleted " + key);
    }

    public synchronized void renameDataMapKey(String sessionId, String mapName, String oldKey, String newKey) throws ApiServiceException_Exception {
        Map<String, DataMapValue> map = map(mapName);
        if (!map.containsKey(oldKey)) {
            throw Stub.fault(ApiServiceExceptionType.NOT_FOUND, mapName, oldKey);
        }
        if (map.containsKey(newKey)) {
            throw Stub.fault(ApiServiceExceptionType.ALREADY_EXISTS, mapName, newKey);
        }
        DataMapValue old = map.remove(oldKey);
        map.put(newKey, value(mapName, newKey, old.getValue(), old.getLastUpdated()));
        stub.log("data map " + mapName + ": renamed " + oldKey + " to " + newKey);
    }

}
