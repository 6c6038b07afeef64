/*
 * Keeps a text label in the GUI overlay pinned to the screen position of the spatial this control
 * is added to. The constructor renders the text once into a picture held in its own node. Each
 * update moves that node to the spatial's projected point plus coords, and attaches it only while
 * the spatial is within the distance range and the view frustum. After start plus duration, update
 * detaches the label and removes the control.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import com.jme3.bounding.BoundingVolume;
import com.jme3.export.JmeExporter;
import com.jme3.export.JmeImporter;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Vector3f;
import com.jme3.renderer.Camera;
import com.jme3.renderer.Limits;
import com.jme3.renderer.RenderManager;
import com.jme3.renderer.ViewPort;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.control.Control;
import com.jme3.ui.Picture;

import java.io.IOException;

import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.RenderedText;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.Renderer;

public class LabelControl implements Control {
    
    private final int level;
    private final Camera camera;
    private final Renderer renderer;
    private Node label;
    private final Vector3f coords;
    private final float duration;
    private final float maxDistance;
    private final float minDistance;
    private final String text;
    private Spatial spatial;
    private final Node guiNode;
    private final Vector3f offset;
    private final Vector3f shadowOffset;
    private final float scale;
    private final float start;
    private float time;
    private final ColorRGBA fontColor;
    private final ColorRGBA shadowColor;
    private final String fontName;
    private final String fontStyle;
    private final int fontSize;
    
    public LabelControl(
            final Renderer renderer,
            final int level,
            final Node guiNode,
            final Camera cam,
            final String t,
            final String fontName,
            final String fontStyle,
            final int fontSize,
            final ColorRGBA fontColor,
            final float start,
            final float duration,
            final float minDistance,
            final float maxDistance,
            final Vector3f coords,
            final float scale,
            final Vector3f offset,
            final Vector3f shadowOffset,
            final ColorRGBA shadowColor) {
        
        this.renderer = renderer;
        camera = cam;
        this.coords = coords;
        // A negative duration becomes Float.MAX_VALUE, so the label never expires on its own.
        this.duration = (duration < 0) ? Float.MAX_VALUE : duration;
        this.guiNode = guiNode;
        this.level = level;
        this.maxDistance = maxDistance;
        this.minDistance = minDistance;
        this.offset = offset;
        this.scale = scale;
        this.shadowOffset = shadowOffset;
        this.shadowColor = shadowColor;
        this.start = start;
        text = t;
        this.fontName = fontName;
        this.fontStyle = fontStyle;
        this.fontSize = fontSize;
        this.fontColor = fontColor;
        createLabel();
    }

    @Override
    public Control cloneForSpatial(final Spatial sptl) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getLevel() {
        return level;
    }

    /**
     * jME calls this with null when the control is removed from its spatial, which is how hide and
     * the expiry path in update take the label off the GUI node.
     */
    public void setSpatial(final Spatial s) {
        if (s == null) {
            guiNode.detachChild(label);
        }
        spatial = s;
    }

    @Override
    public void read(final JmeImporter im) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void render(final RenderManager rm, final ViewPort vp) {
    }

    @Override
    public void update(final float tpf) {
        // time counts seconds of updates, and only start + duration is compared to it; e.g. start
        // 2 and duration 3 remove the label once time passes 5.
        time += tpf;
        if (time > start + duration) {
            guiNode.detachChild(label);
            if (spatial != null) spatial.removeControl(this);
        }
        if (spatial != null) {
            // The label is placed again every frame so it follows the spatial as it or the camera
            // moves; coords, when set, adds a screen-space offset.
            label.setLocalTranslation(coords != null ? coords.add(getScreenPos()) : getScreenPos());
            // With min 5 and max 50, the label shows only while the camera is 5 to 50 units from
            // the spatial and its bound is in view. The hasChild checks stop attach and detach
            // from repeating every frame.
            if (camera.getLocation().distance(spatial.getWorldTranslation()) > maxDistance || 
                camera.getLocation().distance(spatial.getWorldTranslation()) < minDistance ||
            !isInCamera(spatial)) {
                if (guiNode.hasChild(label)) guiNode.detachChild(label);
            } else {
                if (!guiNode.hasChild(label)) guiNode.attachChild(label);
            }
        }
    }

    @Override
    public void write(final JmeExporter ex) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    private void createLabel() {
        label = new Node("txt_" + text);
        // The cast truncates: font size 20 with scale 1.5 gives 30, and with scale 0.33 gives 6.
        final int size = (int)(fontSize * scale);
        final Picture p = new RenderedText(
            renderer.getAssetManager(),
            text,
            fontName,
            fontStyle,
            size,
            fontColor,
            shadowOffset,
            shadowColor,
            (int)renderer.getRenderer().getLimits().get(Limits.TextureSize)
        ).getPicture();
        
        p.setLocalTranslation(offset);
        // With depth testing off, the label draws over anything already rendered instead of being
        // hidden by it.
        p.getMaterial().getAdditionalRenderState().setDepthTest(false);
        label.attachChild(p);
        
        if (coords != null) coords.subtractLocal(getScreenPos());
    }
    
    /**
     * Truncates each screen coordinate toward zero so the label sits on whole pixels, e.g. (100.7,
     * 50.2, 0.9) becomes (100, 50, 0). Returns null while the camera or spatial is unset.
     */
    private Vector3f getScreenPos() {
        final Vector3f v = (camera != null && spatial != null) ? 
            camera.getScreenCoordinates(spatial.getWorldTranslation()) :
            null;
        if (v != null) {
            v.x = (int)v.x;
            v.y = (int)v.y;
            v.z = (int)v.z;
        }
        return v;
    }
    
    /**
     * For a Node, the bound of its first child, cast to Geometry, stands in for the whole node;
     * any other spatial type counts as not visible.
     */
    private boolean isInCamera(final Spatial spatial) {
        boolean ret = false;
        BoundingVolume bv = null;
        if (spatial instanceof Node) {
            bv = ((Geometry) ((Node) spatial).getChild(0)).getWorldBound();
        } else if (spatial instanceof Geometry) {
            bv = ((Geometry) spatial).getWorldBound();
        }
        if (bv != null) {
            // Zeroing the check plane and plane state makes contains test every frustum plane from
            // the first. Both are restored afterwards, leaving the engine's culling state as it
            // was.
            final int ss = bv.getCheckPlane();
            final int sc = camera.getPlaneState();
            bv.setCheckPlane(0);
            camera.setPlaneState(0);
            final Camera.FrustumIntersect i = camera.contains(bv);
            bv.setCheckPlane(ss);
            camera.setPlaneState(sc);
            ret = i == Camera.FrustumIntersect.Inside || i == Camera.FrustumIntersect.Intersects;
        }
        return ret;
    }
    
    /**
     * Does nothing when no spatial is set; otherwise the removal reaches setSpatial(null), which
     * detaches the label.
     */
    public void hide() {
        if (spatial != null) {
            spatial.removeControl(this);
        }
    }
}
