/*
 * Holds tunable renderer settings as public mutable instance fields with default values, so each
 * renderer can carry its own adjusted copy despite the constant-style names.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.math.ColorRGBA;

public class RendererProperties {
    /**
     * ColorRGBA.White is the library's shared instance, so changing this color in place, rather
     * than assigning a new one, would alter that global constant.
     */
    public ColorRGBA AMBIENT_LIGHT_COLOR = ColorRGBA.White;
    public float AMBIENT_LIGHT_INTENSITY = 1f;
    public ColorRGBA BACKGROUND_COLOR = ColorRGBA.Blue;
    public float CAM2D_PAN_SPEED = 8f;
    public float CAM2D_ZOOM_SPEED = 3f;
    public float CAM3D_MOVE_SPEED = 1.5f;
    public float CAM3D_ROTATION_SPEED = 0.075f;
    public ColorRGBA DIRECTIONAL_LIGHT_COLOR = ColorRGBA.White;
    public boolean FIXED_NODE_ORIENTATION = false;
    public int FRAMES_RAMP_UP = 30;
    public float INITIAL_CAMERA_DISTANCE = 4000f;
    public ColorRGBA LABEL_COLOR = ColorRGBA.Yellow;
    public String LABEL_FONT_NAME = "appfnt-md";
    public int LABEL_FONT_SIZE = 16;
    public String LABEL_FONT_STYLE = "plain";
    public boolean LIGHTING = true;
    public float MAX_LABEL_DRAW_DISTANCE = 1000f;
    public float MAX_TPF = 0.015f;
    public float MIN_LABEL_DRAW_DISTANCE = 0f;
    public float SECTOR_SIZE = 1000f;
    public boolean SHOW_LABELS_ON_MOUSE_OVER = false;
    public String SKYBOX_FILENAME = null;
    public float VIEW_FRUSTUM_FAR_PLANE = 15000f;
}
