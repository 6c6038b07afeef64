/*
 * Identifies an edge as a script target by an id string built from its two endpoint node maps and
 * its attribute map.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import java.util.Map;

import rs.co.jalnerex.aspen.core.module.visengine.graph.EdgeId;
import rs.co.jalnerex.aspen.core.module.visengine.graph.NodeId;

public class EdgeTarget extends Target {

    private final String id;

    /**
     * Reads "node1", "node2" and "attrs" as string maps through unchecked casts.
     */
    public static Target fromJsonMap(Map target) {
        Map<String, String> node1 = (Map<String, String>) target.get("node1");
        Map<String, String> node2 = (Map<String, String>) target.get("node2");
        Map<String, String> attrs = (Map<String, String>) target.get("attrs");
        return new EdgeTarget(node1, node2, attrs);
    }

    /**
     * The id is computed once here from the NodeId strings of both endpoints plus attrs, and id()
     * returns it unchanged.
     */
    public EdgeTarget(Map<String, String> node1, Map<String, String> node2, Map<String, String> attrs) {
        super(Target.Type.EDGE);
        String id1 = new NodeId(node1).toString();
        String id2 = new NodeId(node2).toString();
        id = new EdgeId(id1, id2, attrs).toString();
    }

    @Override
    public String id() {
        return id;
    }
}
