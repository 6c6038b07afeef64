/*
 * Target for a graph node, built from a map of attributes; its id is the NodeId string formed from
 * those attributes, computed once at construction.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import java.util.Map;

import rs.co.jalnerex.aspen.core.module.visengine.graph.NodeId;

public class NodeTarget extends Target {
    
    private final String id;
    
    public static Target fromJsonMap(final Map target) {
        return new NodeTarget((Map<String, String>)target);
    }

    public NodeTarget(final Map<String, String> attrs) {
        super(Target.Type.NODE);
        id = new NodeId(attrs).toString();
    }

    @Override
    public String id() {
        return id;
    }
}
