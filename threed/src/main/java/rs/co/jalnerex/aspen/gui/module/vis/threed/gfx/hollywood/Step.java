/*
 * Base for timeline steps: each has a start time and a duration, and trigger performs its action
 * on the renderer.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.Renderer;

public abstract class Step {
    
    public final float start;
    public final float duration;

    public Step(final float start, final float duration) {
        this.start = start;
        this.duration = duration;
    }

    public abstract void trigger(Renderer renderer);
}
