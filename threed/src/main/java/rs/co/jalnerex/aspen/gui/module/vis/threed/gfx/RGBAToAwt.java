package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.math.ColorRGBA;

import java.awt.Color;

/**
 * Conversion of a jme3 color to the equivalent AWT color.
 */
public class RGBAToAwt {

    private final Color color;

    public RGBAToAwt(ColorRGBA rgba) {
        color = new Color(rgba.r, rgba.g, rgba.b, rgba.a);
    }

    public Color getColor() {
        return color;
    }
}
