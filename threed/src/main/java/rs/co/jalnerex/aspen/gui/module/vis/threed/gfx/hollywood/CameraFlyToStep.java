/*
 * Turns a scripted camera-flight entry into a timed step. When fired, the step asks the Renderer
 * to fly the camera to the target's id with the given duration, rotations and distance.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import java.util.Map;

import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.Renderer;

public class CameraFlyToStep extends Step {

    private final float distance;
    private final float rx;
    private final float ry;
    private final float rz;
    private final Target target;

    /**
     * Requires "target" and "start". A missing "duration" defaults to 1, "distance" to -1, and
     * "rotX"/"rotY"/"rotZ" to 0. Present values must be Integer or Double, or FloatFromJS.get
     * throws IllegalArgumentException.
     */
    public static Step fromJsonMap(Map obj) {
        Map target = (Map) obj.get("target");
        Object start = obj.get("start");
        Object duration = obj.get("duration");
        Object distance = obj.get("distance");
        Object rx = obj.get("rotX");
        Object ry = obj.get("rotY");
        Object rz = obj.get("rotZ");

        if (target == null) {
            throw new IllegalArgumentException("target missing");
        }
        if (start == null) {
            throw new IllegalArgumentException("start time missing");
        }

        return new CameraFlyToStep(
                Target.fromJsonMap(target),
                FloatFromJS.get(start),
                duration != null ? FloatFromJS.get(duration) : 1,
                distance != null ? FloatFromJS.get(distance) : -1,
                rx != null ? FloatFromJS.get(rx) : 0,
                ry != null ? FloatFromJS.get(ry) : 0,
                rz != null ? FloatFromJS.get(rz) : 0
        );
    }

    public CameraFlyToStep(Target target, float start, float duration, float distance, float rx, float ry, float rz) {
        super(start, duration);
        this.distance = distance;
        this.rx = rx;
        this.ry = ry;
        this.rz = rz;
        this.target = target;
    }

    @Override
    public void trigger(Renderer renderer) {
        // The argument order differs from the constructor's: rotations come before distance.
        renderer.cameraFlyTo(target.id(), duration, rx, ry, rz, distance);
    }
}
