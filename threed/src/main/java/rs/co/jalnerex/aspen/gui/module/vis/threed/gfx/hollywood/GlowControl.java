/*
 * Animates a scripted glow on one geometry. Once attached, it counts its own time, and from the
 * start offset until start plus duration it shows each glow color in turn as both material color
 * and glow color, playing the optional sound on each change. At the end it restores the original
 * color, sets the glow to black, stops the sound if its "autoStop" user data is true, and removes
 * itself from the geometry.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import com.jme3.audio.AudioNode;
import com.jme3.export.JmeExporter;
import com.jme3.export.JmeImporter;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.renderer.RenderManager;
import com.jme3.renderer.ViewPort;
import com.jme3.scene.Geometry;
import com.jme3.scene.Spatial;
import com.jme3.scene.control.Control;

import java.io.IOException;
import java.util.Objects;

import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.RendererProperties;

public class GlowControl implements Control {

    private AudioNode audioNode;
    private float time;
    private Geometry geometry;
    private ColorRGBA[] glowColor;
    private ColorRGBA prevColor;
    private RendererProperties props;
    private final float startAt;
    private final float stopAt;
    /**
     * Index of the color last applied; -1 until the first color is shown.
     */
    private int curGlowIndex = -1;
    /**
     * Index of the color due next; it advances at most once per frame.
     */
    private int glowIndex = 0;
    private final float glowStep;

    public GlowControl(RendererProperties props, float start, float duration, ColorRGBA currentColor, AudioNode audioNode) {
        // The cast selects the single-color constructor; a null glow color makes the geometry glow
        // in its current color.
        this(props, start, duration, (ColorRGBA) null, currentColor, audioNode);
    }

    public GlowControl(RendererProperties props, float start, float duration,
            ColorRGBA glowColor, ColorRGBA currentColor, AudioNode audioNode) {
        this(props, start, duration, glowColor != null ? new ColorRGBA[]{glowColor} : null, currentColor, audioNode);
    }

    public GlowControl(RendererProperties props, float start, float duration,
            ColorRGBA[] glowColor, ColorRGBA currentColor, AudioNode audioNode) {
        this.props = props;
        startAt = start;
        stopAt = start + duration;
        prevColor = currentColor;
        this.audioNode = audioNode;
        // Each color gets an equal share of the duration: a duration of 3 with three colors gives
        // a glowStep of 1.
        glowStep = glowColor != null ? duration / glowColor.length : duration;
        this.glowColor = glowColor != null ? glowColor : new ColorRGBA[]{prevColor};
    }

    /**
     * Cloning, saving and loading are not supported; each of these throws.
     */
    @Override
    public Control cloneForSpatial(Spatial spatial) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Only a Geometry is kept, so on any other spatial update does nothing.
     */
    @Override
    public void setSpatial(Spatial spatial) {
        if (spatial instanceof Geometry) {
            geometry = (Geometry) spatial;
        }
    }

    @Override
    public void read(JmeImporter importer) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void render(RenderManager renderManager, ViewPort viewPort) {
        // do nothing
    }

    /**
     * time starts at 0 and grows only while attached, so startAt is measured from attachment. With
     * startAt 1, glowStep 1 and three colors, color 0 appears once time passes 1, color 1 once it
     * passes 2 and color 2 once it passes 3, and stopGlow runs at 4.
     */
    @Override
    public void update(float tpf) {
        if (geometry != null) {
            time += tpf;
            if (curGlowIndex == glowIndex && time > startAt + glowStep*glowIndex + glowStep) {
                glowIndex++;
            }
            if (time >= stopAt) {
                stopGlow();
            } else if (glowIndex != curGlowIndex && time > startAt + glowStep*glowIndex) {
                setGlow(glowIndex);
                curGlowIndex = glowIndex;
            }
        }
    }

    private void setGlow(int glowIndex) {
        setColor(geometry.getMaterial(), glowColor[glowIndex]);
        geometry.getMaterial().setColor("GlowColor", glowColor[glowIndex]);
        if (audioNode != null) {
            audioNode.play();
        }
    }

    private void stopGlow() {
        setColor(geometry.getMaterial(), prevColor);
        geometry.getMaterial().setColor("GlowColor", ColorRGBA.Black);
        // remove self
        geometry.removeControl(this);
        // Clearing geometry makes any later update calls do nothing.
        geometry = null;
        if (audioNode != null) {
            Boolean autoStop = (Boolean) audioNode.getUserData("autoStop");
            if (autoStop != null && Objects.equals(autoStop, Boolean.TRUE)) {
                audioNode.stop();
            }
        }
    }

    @Override
    public void write(JmeExporter exporter) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Lit materials take the color through Diffuse and Specular with UseMaterialColors on;
     * otherwise it goes to Color, so the material must define the parameters for the chosen mode.
     */
    private void setColor(Material m, ColorRGBA color) {
        if (props.LIGHTING) {
            m.setBoolean("UseMaterialColors", true);
            m.setColor("Diffuse", color);
            m.setColor("Specular", color);
            m.setFloat("Shininess", 64f);
        } else {
            m.setColor("Color", color);
        }
    }
}
