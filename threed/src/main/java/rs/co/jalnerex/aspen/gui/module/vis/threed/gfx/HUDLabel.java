package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.math.ColorRGBA;
import com.jme3.math.Vector2f;
import com.jme3.math.Vector3f;
import com.jme3.renderer.Limits;
import com.jme3.scene.Node;
import com.jme3.ui.Picture;

import java.awt.Dimension;

/**
 * HUD label interface, makes it possible to place text onscreen.
 *
 */
public class HUDLabel {

    private final Renderer renderer;
    /**
     * The same node is kept for the label's whole life. Updates only swap its child picture.
     */
    private final Node label = new Node();

    private ColorRGBA fontColor;
    private String fontName;
    private int fontSize;
    private String fontStyle;
    private String text;
    private float scale;
    private Vector2f pos;

    /**
     * Create a label.
     * @param renderer
     * @param text
     * @param fontName
     * @param fontStyle
     * @param fontSize
     * @param fontColor
     * @param scale
     * @param pos
     */
    HUDLabel(Renderer renderer, String text, String fontName, String fontStyle, int fontSize, ColorRGBA fontColor, float scale, Vector2f pos) {
        this.fontColor = fontColor;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.text = text;
        this.scale = scale;
        this.fontColor = fontColor;
        this.pos = pos;
        this.renderer = renderer;

        updateGeometry();
    }

    /**
     * Get the label node.
     * @return Node
     */
    public Node getLabel() {
        return label;
    }

    /**
     * Change label properties.
     *
     * @param text Text to display
     * @param fontName Font name
     * @param fontStyle Font style
     * @param fontSize Font size
     * @param fontColor Font color
     * @param scale Text scale
     * @param pos Position
     */
    public void update(String text, String fontName, String fontStyle, int fontSize, ColorRGBA fontColor, float scale, Vector2f pos) {
        this.fontColor = fontColor;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.text = text;
        this.scale = scale;
        this.pos = pos;

        updateGeometry();
    }

    /**
     * Change font properties.
     *
     * @param name Name
     * @param style Style
     * @param size Size
     * @param color Color
     */
    public void updateFont(String name, String style, int size, ColorRGBA color) {
        this.fontColor = color;
        this.fontName = name;
        this.fontSize = size;
        this.fontStyle = style;

        updateGeometry();
    }

    /**
     * Change the label position.
     * @param pos Position.
     */
    public void updatePosition(Vector2f pos) {
        this.pos = pos;
        updateGeometry();
    }

    /**
     * Change label scale.
     * @param scale Scale.
     */
    public void updateScale(float scale) {
        this.scale = scale;
        updateGeometry();
    }

    /**
     * Change label text.
     * @param text New text.
     */
    public void updateText(String text) {
        this.text = text;
        updateGeometry();
    }

    /**
     * Calculate label position based on the desired dimensions.
     *
     * @param d Desired dimensions
     * @return Position
     */
    private Vector3f calculatePosition(Dimension d) {
        // pos is a fraction of the free space: 0 puts the label at the left or top, 1 at the right
        // or bottom. With a width of 800, a 200-wide label and pos.x 0.5, x = 300.
        float sw = renderer.getSettings().getWidth();
        float sh = renderer.getSettings().getHeight();
        float x = pos.x * (sw - d.width);     // x axis goes from left to right
        // The screen origin is bottom-left, so pos.y 0 gives y = sh - height, with the label's top
        // edge on the screen's top.
        float y = sh - d.height - pos.y * (sh - d.height); // y axis is inverted, goes from top to bottom

        // The position is truncated to whole pixels.
        return new Vector3f((int) x, (int) y, 0);
    }

    /**
     * Update geometry to the current settings.
     */
    private void updateGeometry() {
        // The rebuild runs on the render thread, which makes the scene graph changes. The fields
        // are read when the task runs, so several updates before then all render the latest
        // values. Each update rebuilds the whole text picture.
        renderer.enqueue(()
                        -> {
                    RenderedText rt = new RenderedText(renderer.getAssetManager(), text, fontName, fontStyle, fontSize, fontColor, (Integer) renderer.getRenderer().getLimits().get(Limits.TextureSize));
                    Picture p = rt.getPicture();

                    // apply the label scale to the picture
                    Dimension d = rt.getImageDimensions();
                    Dimension scaled = new Dimension((int) (d.width * scale), (int) (d.height * scale));
                    p.scale(scale);

                    // update location based on new image dimensions
                    p.setLocalTranslation(calculatePosition(scaled));

                    // replace the previous picture
                    label.detachAllChildren();
                    label.attachChild(p);

                    return null;
                }
        );
    }
}
