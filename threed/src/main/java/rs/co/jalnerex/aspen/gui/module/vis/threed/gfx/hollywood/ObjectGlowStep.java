/*
 * Timeline step that makes one target glow in a single color. fromJsonMap reads target, start,
 * duration and color from a parsed JSON map; it requires target and start and defaults duration to
 * 1. trigger hands the target's id, the duration and a one-element color array to the renderer's
 * objectGlow.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import com.jme3.math.ColorRGBA;

import java.util.Map;

import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.ColorString;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.Renderer;

public class ObjectGlowStep extends Step {
    
    private final Target target;
    private final ColorRGBA color;
    
    public static Step fromJsonMap(final Map obj) {
        final Map target = (Map)obj.get("target");
        final Object start = obj.get("start");
        final Object duration = obj.get("duration");
        final String color = (String)obj.get("color");
        if (target == null) throw new IllegalArgumentException("target missing");
        if (start == null) throw new IllegalArgumentException("start time missing");
        return new ObjectGlowStep(
            Target.fromJsonMap(target),
            FloatFromJS.get(start),
            duration != null ? FloatFromJS.get(duration) : 1f,
            color
        );
    }

    public ObjectGlowStep(final Target target, final float start, final float duration, final String color) {
        super(start, duration);
        this.target = target;
        // The color string is parsed once, here, rather than on each trigger.
        this.color = new ColorString(color).color();
    }

    @Override
    public void trigger(final Renderer renderer) {
        renderer.objectGlow(target.id(), 0, duration, new ColorRGBA[]{color});
    }
}
