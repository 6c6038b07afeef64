/*
 * Base for what a step acts on, either a graph node or an edge, identified by a string id.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import java.util.Map;

public abstract class Target {
    public enum Type {EDGE, NODE};
    private final Type type;
    
    public static Target fromJsonMap(final Map target) {
        // Expects a one-key map such as {"node": {...}}. The first key, matched
        // case-insensitively, picks the subclass; an unknown key returns null.
        final String type = (String)(target.keySet().iterator().next());
        switch (type.toLowerCase()) {
            case "node":
                return NodeTarget.fromJsonMap((Map)target.get(type));
            case "edge":
                return EdgeTarget.fromJsonMap((Map)target.get(type));
        }
        return null;
    }

    public Target(final Type type) {
        this.type = type;
    }
    
    public Type getType() {
        return type;
    }
    
    public abstract String id();
}
