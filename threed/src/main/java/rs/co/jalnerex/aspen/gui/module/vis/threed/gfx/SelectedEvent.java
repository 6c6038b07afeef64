package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import java.util.EventObject;

/**
 * Object that represents a selection by the mouse cursor.
 */
public class SelectedEvent extends EventObject {
    private final float dist;
    private final String name;

    public SelectedEvent(String name, float dist) {
        // The event source is always the empty string, not the object that raised the event.
        super("");

        this.name = name;
        this.dist = dist;
    }

    /**
     * @return the distance of the selected node to the camera.
     */
    public float getDist() {
        return dist;
    }

    /**
     * @return the name of the node selected by the mouse.
     */
    public String getName() {
        return name;
    }
}
