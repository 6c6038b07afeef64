package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import java.awt.Font;

/**
 * Font style. Font style can be either "italic", "bold" or an empty string or
 * null (the case ignored in both).
 *
 */
public class FontStyle {

    private final String style;

    /**
     * Create a new font style.
     *
     * @param style passed
     */
    public FontStyle(String style) {
        this.style = style;
    }

    /**
     * Get the AWT font style.
     *
     * @return AWT font style constant
     */
    public int getFontStyle() {
        if (style != null) {
            // Case and surrounding spaces are ignored. Anything other than exactly "italic" or
            // "bold", such as "bold italic", maps to plain.
            switch (style.toLowerCase().trim()) {
                case "italic":
                    return Font.ITALIC;
                case "bold":
                    return Font.BOLD;
            }
        }

        return Font.PLAIN;
    }
}
