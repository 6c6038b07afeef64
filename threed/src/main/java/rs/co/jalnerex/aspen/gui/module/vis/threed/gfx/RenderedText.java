package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.asset.AssetManager;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Vector3f;
import com.jme3.texture.Image;
import com.jme3.texture.Texture2D;
import com.jme3.texture.plugins.AWTLoader;
import com.jme3.ui.Picture;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

/**
 * Renders text into a JME3 image. Supports text offsets, drop shadows and uses Graphics2D for antialiasing
 * purposes instead of JME3's own texture fonts.
 */
public class RenderedText {
    /**
     * Pixels added left, right and below the text.
     */
    private static final int DEFAULT_PADDING = 3;

    private final AssetManager assetManager;
    private final ColorRGBA color;
    private ColorRGBA shadowColor;
    private final Font font;
    private int padding = RenderedText.DEFAULT_PADDING;
    private final String text;
    private Vector3f shadowOffset;
    private int maxTextureSize;

    /**
     * Creates a text image.
     *
     * @param assetManager the asset manager.
     * @param text         the text to render in the image.
     * @param fontName     the name of the font.
     * @param style        the font style.
     * @param size         the font size.
     * @param color        the font color.
     * @param maxTextureSize the maximum width and height of the text area in pixels.
     */
    public RenderedText(AssetManager assetManager, String text, String fontName, String style, int size, ColorRGBA color, int maxTextureSize) {
        this(assetManager, text, fontName, style, size, color, null, null, maxTextureSize);
    }

    /**
     * Creates a text image with a drop shadow. The drop shadow is obtained by adding the offset to the base vertex
     * for the actual text rendering.
     *
     * @param assetManager the asset manager.
     * @param text         the text to render in the image.
     * @param fontName     the name of the font.
     * @param style        the font style.
     * @param size         the font size.
     * @param color        the font color.
     * @param offset       the shadow offset. May be null.
     * @param shadowColor  the color of the drop shadow. May be null.
     * @param maxTextureSize the maximum width and height of the text area in pixels.
     */
    public RenderedText(AssetManager assetManager, String text, String fontName, String style, int size, ColorRGBA color, Vector3f offset, ColorRGBA shadowColor, int maxTextureSize) {
        this.assetManager = assetManager;
        this.text = text;
        this.color = color;
        // The font is resolved once here, so fontName, size and style cannot change later.
        this.font = Renderer.getFont(fontName, size, style);
        this.shadowColor = shadowColor;
        this.shadowOffset = offset;
        this.maxTextureSize = maxTextureSize;
    }

    /**
     * Calculates the dimensions of the text area. The dimension is basically the height and width of
     * the text in the given font plus the shadow offset, clipped to the maximum texture size.
     */
    public Dimension getImageDimensions() {
        // The 1x1 translucent image serves only to obtain font metrics for this font and hint.
        Graphics2D g = getGraphics();
        g.setFont(font);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        FontMetrics fm = g.getFontMetrics();
        g.dispose();

        // A zero-length offset adds nothing. Offsets are truncated to int, so (2.7, 1.5) adds 2
        // pixels of width and 1 of height.
        if (shadowOffset != null && shadowOffset.length() > 0) {
            return clipSizeToMaxTextureSize(fm.stringWidth(text) + (int) shadowOffset.x, fm.getHeight() + (int) shadowOffset.y);
        }

        return clipSizeToMaxTextureSize(fm.stringWidth(text), fm.getHeight());
    }

    /**
     * Each side is clipped on its own. With maxTextureSize 256, 300x20 becomes 256x20.
     */
    private Dimension clipSizeToMaxTextureSize(int width, int height) {
        width = width > maxTextureSize ? maxTextureSize : width;
        height = height > maxTextureSize ? maxTextureSize : height;

        return new Dimension(width, height);
    }

    /**
     * @return the padding size in pixels, added left, right and below the rendered text.
     */
    public int getPadding() {
        return padding;
    }

    /**
     * Sets the padding around the text. Default value is 3 pixels.
     *
     * @param padding the padding size in pixels.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Returns the picture created by this class. This method can be called after instantiation. If the parameters
     * for the text picture was changed afterwards, a new picture will have to be obtained through this method.
     *
     * @return the 2D image picture.
     */
    public Picture getPicture() {
        Texture2D tex = getTexture();
        Picture ret = new Picture("text");
        // The last argument enables alpha, so the transparent background around the glyphs stays
        // transparent.
        ret.setTexture(assetManager, tex, true);
        ret.setWidth(tex.getImage().getWidth());
        ret.setHeight(tex.getImage().getHeight());

        return ret;
    }

    /**
     * The padding is added after clipping, so the image may exceed maxTextureSize. Text 100x19
     * with padding 3 gives 106x22.
     */
    private BufferedImage getBufferedImage() {
        Dimension dim = getImageDimensions();
        int width = dim.width + 2 * padding;
        int height = dim.height + 1 * padding;
        BufferedImage ret = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = ret.createGraphics();

        try {
            int x = padding;
            // The baseline sits padding pixels above the bottom edge.
            int y = ret.getHeight() - padding;
            g.setFont(font);

            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

            // The shadow is drawn first so the main text covers it where they overlap. It is drawn
            // for any non-null offset, even a zero one.
            if (shadowOffset != null) {
                int ox = x + (int) shadowOffset.x;
                int oy = y + (int) shadowOffset.y;
                g.setColor(new RGBAToAwt(shadowColor).getColor());
                g.drawString(text, ox, oy);
            }

            g.setColor(new RGBAToAwt(color).getColor());
            g.drawString(text, x, y);
        } finally {
            g.dispose();
        }

        return ret;
    }

    private Graphics2D getGraphics() {
        GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();

        return gc.createCompatibleImage(1, 1, Transparency.TRANSLUCENT).createGraphics();
    }

    private Texture2D getTexture() {
        // The flag flips the image vertically. AWT rows start at the top, while texture rows start
        // at the bottom.
        Image img = new AWTLoader().load(getBufferedImage(), true);

        // Falls back to RGBA8 when the loader leaves the format unset, matching the ARGB source
        // image.
        if (img.getFormat() == null) {
            img.setFormat(Image.Format.RGBA8);
        }

        return new Texture2D(img);
    }
}
