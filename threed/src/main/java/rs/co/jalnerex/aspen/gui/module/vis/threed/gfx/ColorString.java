package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.math.ColorRGBA;

/**
 * Conversion from string color specification.
 *
 * String can contain a color name, such as "red", "green", "blue", case
 * insensitive or a hex color code, such as "#FF9933"
 *
 */
public class ColorString {

    /**
     * Decode color from a string.
     *
     * @param value String with color spec
     * @return Equivalent jme3 color.
     */
    public static ColorRGBA colorFromString(String value) {
        // Only "#RRGGBB" or "#RRGGBBAA" lengths go to hex parsing. Any other string, such as
        // "#FFF", is looked up as a name and so comes back white. A null value throws here, and
        // color() guards against that.
        if (value.startsWith("#") && (value.length() == 7 || value.length() == 9)) {
            return colorFromHexString(value);
        }

        return colorFromName(value);
    }

    /**
     * Decode color from a hex string.
     *
     * @param hex Hex string (#RRGGBB or #RRGGBBAA)
     * @return Equivalent jme3 color.
     */
    private static ColorRGBA colorFromHexString(String hex) { // NOSONAR - too many (duplicated )magic numbers
        // This is returned when any pair is not valid hex, so "#GG0000" gives white instead of an
        // exception.
        ColorRGBA ret = ColorRGBA.White;

        hex = hex.toUpperCase();

        String rhex = hex.substring(1, 3);
        String ghex = hex.substring(3, 5);
        String bhex = hex.substring(5, 7);
        String ahex = "FF";
        // Without an alpha pair the color is fully opaque, since "FF" gives 255 / 255F = 1.0.
        if (hex.length() == 9) {
            ahex = hex.substring(7, 9);
        }
        try {
            // Each pair is scaled to 0..1. For example, "99" is 153 / 255F = 0.6.
            ret = new ColorRGBA(Integer.parseInt(rhex, 16) / 255F,
                    Integer.parseInt(ghex, 16) / 255F,
                    Integer.parseInt(bhex, 16) / 255F,
                    Integer.parseInt(ahex, 16) / 255F);
        } catch (NumberFormatException e) {
            /* EMPTY */
        }

        return ret;
    }

    /**
     * Decode color from a typical color name.
     *
     * @param color Color name
     * @return Equivalent jme3 color.
     */
    private static ColorRGBA colorFromName(String color) {
        // Matching ignores case, and unknown names fall through to white.
        switch (color.toLowerCase()) {
            case "black":
                return ColorRGBA.Black;
            case "blue":
                return ColorRGBA.Blue;
            case "brown":
                return ColorRGBA.Brown;
            case "cyan":
                return ColorRGBA.Cyan;
            case "darkgray":
                return ColorRGBA.DarkGray;
            case "gray":
                return ColorRGBA.Gray;
            case "green":
                return ColorRGBA.Green;
            case "lightgray":
                return ColorRGBA.LightGray;
            case "magenta":
                return ColorRGBA.Magenta;
            case "orange":
                return ColorRGBA.Orange;
            case "pink":
                return ColorRGBA.Pink;
            case "red":
                return ColorRGBA.Red;
            case "white":
                return ColorRGBA.White;
            case "yellow":
                return ColorRGBA.Yellow;
            // "random" gives a different color on each call, not a fixed constant.
            case "random":
                return ColorRGBA.randomColor();

            default:
                break;
        }

        return ColorRGBA.White;
    }

    private final String string;

    /**
     * Create from a string.
     *
     * @param string
     */
    public ColorString(String string) {
        this.string = string;
    }

    /**
     * Get a color from string, if possible, or return White.
     *
     * @return ColorRGBA
     */
    public ColorRGBA color() {
        return string != null ? colorFromString(string) : ColorRGBA.White;
    }

}
