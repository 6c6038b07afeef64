package rs.co.jalnerex.aspen.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import rs.co.jalnerex.aspen.api.service.Destination;

/**
 * The notification destinations, each with its delivery points (how, where and from which severity
 * the server sends a notification), by name, first read from the data file's "destinations".
 */
final class Destinations {

    private final Stub stub;
    private final Map<String, Destination> destinations = Collections.synchronizedMap(new LinkedHashMap<>());

    Destinations(Stub stub) {
        this.stub = stub;
        for (JsonNode d : stub.data("destinations")) {
            Destination destination = Stub.JSON.convertValue(d, Destination.class);
            destinations.put(destination.getId(), destination);
        }
    }

    public List<Destination> getDestinations(String sessionId) {
        synchronized (destinations) {
            return new ArrayList<>(destinations.values());
        }
    }

    /**
     * False when the name is empty or taken.
     */
    public boolean addNewDestination(String sessionId, String destinationName) {
        if (destinationName == null || destinationName.isBlank()) {
            return false;
        }
        Destination destination = new Destination();
        destination.setId(destinationName);
        boolean added = destinations.putIfAbsent(destinationName, destination) == null;
        stub.log("destination " + (added ? "added: " : "not added: ") + destinationName);
        return added;
    }

    public boolean deleteDestination(String sessionId, String destinationName) {
        boolean deleted = destinations.remove(destinationName) != null;
        stub.log("destination " + (deleted ? "deleted: " : "not deleted: ") + destinationName);
        return deleted;
    }

    /**
     * Takes the delivery points of the destination of the same name; false when there is none.
     */
    public boolean updateDestination(String sessionId, Destination destination) {
        boolean updated = destination.getId() != null && destinations.replace(destination.getId(), destination) != null;
        stub.log("destination " + (updated ? "updated: " : "not updated: ") + destination.getId());
        return updated;
    }

}
