/*
 * Flies a camera rig from its current pose to a target node over a set time. The controlled
 * spatial must be a Node whose first child is the camera, and the camera's local y is its distance
 * from the rig. flyTo records the start pose and the goal. Each update then interpolates between
 * them until the time is used up, snaps to the goal, and goes idle.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import com.jme3.export.JmeExporter;
import com.jme3.export.JmeImporter;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.renderer.RenderManager;
import com.jme3.renderer.ViewPort;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.control.Control;

import java.io.IOException;

public class RemoteCameraControl implements Control {
    
    private Vector3f startLocation;
    private final Vector3f cPos = new Vector3f();
    private Spatial spatial;
    private float curr = 0;
    private float duration;
    private Quaternion startRotation;
    private final Quaternion tRot = new Quaternion();
    private final Quaternion targetRotation = new Quaternion();
    private Spatial target;
    private Spatial camera;
    private float distance;
    private float startDistance;

    public RemoteCameraControl() {
        startLocation = new Vector3f();
    }

    @Override
    public Control cloneForSpatial(final Spatial sptl) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * setSpatial must already have been called with a Node. A distance of -1 keeps the camera's
     * current distance as the goal.
     */
    public void flyTo(final Node target, final float rx, final float ry, final float rz, final float duration, final float distance) {
        camera = ((Node)spatial).getChild(0);
        startLocation = spatial.getLocalTranslation().clone();
        startRotation = spatial.getLocalRotation().clone();
        this.target = target;
        this.duration = duration;
        if (distance == -1f) {
            this.distance = camera.getLocalTranslation().y;
        } else {
            this.distance = distance;
        }
        curr = 0;
        // The target rotation is applied on top of the current rotation.
        targetRotation.set(startRotation);
        final Quaternion xx = new Quaternion().fromAngleAxis(rx * FastMath.DEG_TO_RAD, Vector3f.UNIT_X);
        final Quaternion yy = new Quaternion().fromAngleAxis(ry * FastMath.DEG_TO_RAD, Vector3f.UNIT_Y);
        final Quaternion zz = new Quaternion().fromAngleAxis(rz * FastMath.DEG_TO_RAD, Vector3f.UNIT_Z);
        // The rotations are applied after the start rotation in X, Y, Z order. For example, rx 90
        // with ry and rz 0 turns the rig 90 degrees about its own X axis.
        targetRotation.multLocal(xx).multLocal(yy).multLocal(zz);
        startDistance = camera.getLocalTranslation().y;
    }

    @Override
    public void setSpatial(final Spatial sptl) {
        spatial = sptl;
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
        // target is null when no flight is running, so updates do nothing until the next flyTo.
        if (target != null) {
            curr += tpf;
            // pct is elapsed time over total time, e.g. duration 2 after 0.5 seconds gives 0.25. A
            // duration of 0 with a positive frame time makes pct infinite, so the first update
            // jumps to the end pose.
            final float pct = curr / duration;
            // Once pct passes 1 the exact end pose is applied and the flight stops.
            if (pct > 1f) {
                spatial.setLocalTranslation(target.getLocalTranslation());
                camera.setLocalTranslation(0f, distance, 0f);
                spatial.setLocalRotation(targetRotation);
                target = null;
            } else {
                // The target's translation is read every frame, so a target that moves during the
                // flight is still reached. Position and distance interpolate linearly, and
                // rotation uses slerp; cPos and tRot are reused buffers.
                FastMath.interpolateLinear(pct, startLocation, target.getLocalTranslation(), cPos);
                spatial.setLocalTranslation(cPos);
                final float cDistance = FastMath.interpolateLinear(pct, startDistance, distance);
                camera.setLocalTranslation(0f, cDistance, 0f);
                tRot.set(startRotation);
                tRot.slerp(targetRotation, pct);
                spatial.setLocalRotation(tRot);
            }
        }
    }

    @Override
    public void write(final JmeExporter ex) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
