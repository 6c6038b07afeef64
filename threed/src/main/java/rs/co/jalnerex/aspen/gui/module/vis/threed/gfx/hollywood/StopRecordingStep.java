/*
 * Timeline step of zero duration that tells the renderer to stop recording. fromJsonMap needs only
 * a start time and throws IllegalArgumentException without one.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import java.util.Map;

import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.Renderer;

public class StopRecordingStep extends Step {
    
    public static Step fromJsonMap(final Map obj) {
        final Object start = obj.get("start");
        if (start == null) throw new IllegalArgumentException("start time missing");
        return new StopRecordingStep(FloatFromJS.get(start));
    }

    public StopRecordingStep(final float start) {
        super(start, 0f);
    }

    @Override
    public void trigger(final Renderer renderer) {
        renderer.stopRecording();
    }
}
