package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.math.Vector2f;

import java.util.EventListener;

/**
 * Event listener that is fired when a node in the 3D view is selected (clicked) by the mouse.
 */
public interface SelectedListener extends EventListener {
    /**
     * Called when the given node is selected.
     *
     * @param source    the object that generated this event.
     * @param dist      the distance of the selected node to the camera.
     * @param mouseButton the mouse button that selected the node ("LMB", "RMB", ...).
     * @param cursorPos the mouse cursor position.
     */
    void selected(Object source, float dist, String mouseButton, Vector2f cursorPos);
}
