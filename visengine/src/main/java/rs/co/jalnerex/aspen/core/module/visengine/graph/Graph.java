/*
 * Stores nodes in an insertion-ordered list plus an id index, with a subset marked as roots for
 * Ruleset to start from. Nodes are found or created by their key-attribute id or found by scanning
 * for matching attributes. A node can be re-keyed, which re-indexes it and rebuilds its edges'
 * node pairs. allNodesList drops expired hidden nodes from all three stores while returning the
 * rest.
 */
package rs.co.jalnerex.aspen.core.module.visengine.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Graph {

    private final List<Node> allNodes = new ArrayList<>();
    private final Map<String, Node> allNodesById = new HashMap<>();
    private final Map<String, Node> rootNodesById = new HashMap<>();

    public void clearAllNodes() {
        allNodes.clear();
        allNodesById.clear();
        rootNodesById.clear();
    }

    public void addRootNode(Map<String, String> attributes) {
        // The new node only serves to compute the id; when a node with that id exists, that
        // instance becomes the root and the given attributes are not applied to it.
        Node n = new Node(attributes);
        if (!rootNodesById.containsKey(n.id)) {
            Node existing = allNodesById.get(n.id);
            if (existing != null) {
                rootNodesById.put(n.id, existing);
            } else {
                rootNodesById.put(n.id, n);
                allNodesById.put(n.id, n);
                allNodes.add(n);
            }
        }
    }

    public Iterator<Node> allNodes() {
        return allNodes.iterator();
    }

    /**
     * Also prunes the store: a node with %ttl at or below 0 that is not %visible is dropped from
     * allNodes, allNodesById and rootNodesById.
     */
    public List<Node> allNodesList() {
        List<Node> list = new ArrayList<>();
        allNodes.forEach(n -> {
            // A missing %ttl counts as 1 and a missing %visible as true, so nodes without them are
            // kept; a non-integer %ttl throws NumberFormatException.
            int ttl = Integer.valueOf(n.get("%ttl", "1"));
            boolean visible = Boolean.valueOf(n.get("%visible", "true"));

            if (ttl <= 0 && !visible) {
                allNodesById.remove(n.id);
                // The two-argument remove drops the root entry only if it still maps to this very
                // node.
                rootNodesById.remove(n.id, n);
            } else {
                list.add(n);
            }
        });

        allNodes.clear();
        allNodes.addAll(list);

        return list;
    }

    public void changeNodeId(Map<String, String> currentKeyAttrs, Map<String, String> newKeyAttrs) {
        Node n = findNodeByIndexKey(currentKeyAttrs, false);
        if (n != null) {
            allNodesById.remove(n.id);
            boolean wasRoot = rootNodesById.remove(n.id) != null;
            // Only key attributes are cleared: other attributes survive, and entries in
            // newKeyAttrs without a leading asterisk are added as other attributes.
            n.keyAttributes.clear();
            n.setAll(newKeyAttrs);
            n.id = new NodeId(newKeyAttrs).toString();
            allNodesById.put(n.id, n);
            if (wasRoot) {
                rootNodesById.put(n.id, n);
            }

            synchronized (n.edgesLock) {
                // Each edge's node pair is rebuilt through Edge.order from this node and its other
                // end, because the node's id has changed.
                n.edges().forEachRemaining(e -> {
                    e.nodes.clear();
                    e.nodes.addAll(Edge.order(n, e.other(n)));
                });
            }
        }
    }

    public Node findNodeByIndexKey(Map<String, String> attrs, boolean create) {
        // Nodes created here go into allNodes and the index but are never made roots.
        Node n = new Node(attrs);
        Node found = allNodesById.get(n.id);

        if (found == null && create) {
            allNodesById.put(n.id, n);
            allNodes.add(n);
            found = n;
        }

        return found;
    }

    public Node findNodeByAttributes(Map<String, String> attrs) {
        Node ret = null;
        for (Node n : allNodes) {
            if (matchAttributes(n, attrs)) {
                ret = n;
                break;
            }
        }

        return ret;
    }

    public Iterator<Node> rootNodes() {
        return rootNodesById.values().iterator();
    }

    private boolean matchAttributes(Node n, Map<String, String> attrs) {
        boolean ret = true;
        for (Map.Entry<String, String> e : attrs.entrySet()) {
            // Entries with a null value are skipped, so they match anything, and an empty map
            // matches the first node in list order.
            if (n != null && e.getValue() != null && !e.getValue().equals(n.get(e.getKey()))) {
                ret = false;
                break;
            }
        }
        return ret;
    }

}
