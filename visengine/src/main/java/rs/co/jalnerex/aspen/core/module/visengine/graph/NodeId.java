/*
 * Node id built from key attributes alone, under the "node" prefix.
 */
package rs.co.jalnerex.aspen.core.module.visengine.graph;

import java.util.Map;

public class NodeId extends Id {

    public NodeId(Map<String, String> keyAttributes) {
        super(keyAttributes, "node");
    }
}
