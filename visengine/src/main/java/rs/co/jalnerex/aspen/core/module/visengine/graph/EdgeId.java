/*
 * Identifies an edge by hashing the two node ids, in the order given, together with the edge's
 * attributes.
 */
package rs.co.jalnerex.aspen.core.module.visengine.graph;

import java.util.List;
import java.util.Map;

public class EdgeId extends Id {

    public EdgeId(List<Node> nodes, Map<String, String> attrs) {
        this(nodes.get(0).id, nodes.get(1).id, attrs);
    }

    public EdgeId(String node1Id, String node2Id, Map<String, String> attrs) {
        super(attrs, "edge", node1Id, node2Id);
    }

}
