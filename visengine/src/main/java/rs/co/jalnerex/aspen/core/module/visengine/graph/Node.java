/*
 * A graph vertex whose id is the hash of its key attributes, so nodes with the same key attributes
 * are equal whatever their other attributes. Edges are kept on both endpoints: connect adds one
 * Edge instance to each side, or merges attributes into an equal edge already present there.
 */
package rs.co.jalnerex.aspen.core.module.visengine.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class Node extends Attributed {

    /**
     * Guards the check-then-add in connect and the scan in commonEdges; the list itself is
     * copy-on-write, so edges() returns a snapshot that later additions do not change.
     */
    public final Object edgesLock = new Object();
    /**
     * Computed in the constructor, and reassigned by Graph.changeNodeId after the key attributes
     * change.
     */
    public String id;
    private final List<Edge> edges = new CopyOnWriteArrayList<>();

    public Node(Map<String, String> attributes) {
        super(attributes);
        id = new NodeId(keyAttributes).toString();
    }

    public Collection<Edge> commonEdges(Node n) {
        List<Edge> ret = new ArrayList<>();
        synchronized (edgesLock) {
            edges.stream().forEach(e -> {
                Node other = e.other(this);
                if (other != null && other.id.equals(n.id)) {
                    ret.add(e);
                }
            });
        }
        return ret;
    }

    public void connect(Node other, Map<String, String> edgeAttributes) {
        Edge edge = new Edge(this, other, edgeAttributes);
        synchronized (edgesLock) {
            if (!edges.contains(edge)) {
                edges.add(edge);
            } else {
                Edge existing = edges.get(edges.indexOf(edge));
                // The stored equal edge keeps its identity and receives only the new edge's other
                // attributes.
                existing.updateOthers(edge.otherAttributes);
            }
        }
        synchronized (other.edgesLock) {
            if (!other.edges.contains(edge)) {
                other.edges.add(edge);
            } else {
                Edge existing = other.edges.get(other.edges.indexOf(edge));
                existing.updateOthers(edge.otherAttributes);
            }

        }
    }

    public Iterator<Edge> edges() {
        return edges.iterator();
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Node other = (Node) obj;
        return Objects.equals(this.id, other.id);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 79 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Lists only key attributes, one "key:value" line each, in the map's iteration order.
        keyAttributes.entrySet().stream().forEach(e -> {
            sb.append(e.getKey()).append(":").append(e.getValue()).append("\n");
        });

        return sb.toString();
    }

}
