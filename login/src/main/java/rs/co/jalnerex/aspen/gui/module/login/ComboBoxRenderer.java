/*
 * Renders string entries of a list or combo box as opaque labels. Each entry gets a foreground
 * colour from a fixed 18-colour palette chosen by row index, and a black background unless the row
 * is selected or focused. A second getColor overload reads an explicit RGB triple encoded in an
 * entry string; the renderer itself does not call it.
 */
package rs.co.jalnerex.aspen.gui.module.login;

import java.awt.Color;
import java.awt.Component;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ComboBoxRenderer
        extends JLabel
        implements ListCellRenderer<String> {

    /**
     * 18 colours; getColor(int) wraps indexes past the end back to the start.
     */
    private final List<Color> hostColors = Stream.of(
            new Color(31, 119, 180),
            new Color(174, 199, 232),
            new Color(255, 127, 14),
            new Color(255, 187, 120),
            new Color(44, 160, 44),
            new Color(152, 223, 138),
            new Color(214, 39, 40),
            new Color(255, 152, 150),
            new Color(148, 103, 189),
            new Color(197, 176, 213),
            new Color(140, 86, 75),
            new Color(196, 156, 148),
            new Color(227, 119, 194),
            new Color(247, 182, 210),
            new Color(188, 189, 34),
            new Color(219, 219, 141),
            new Color(23, 190, 207),
            new Color(158, 218, 229))
            .collect(Collectors.toList());

    public ComboBoxRenderer() {
        // Without opacity a JLabel does not paint its background, so the black and selection
        // backgrounds set below would not show.
        setOpaque(true);
    }

    @Override
    public Component getListCellRendererComponent(
            JList<? extends String> list,
            String value,
            int index,
            boolean isSelected,
            boolean cellHasFocus) {

        // String.valueOf turns a null entry into the text "null".
        setText(String.valueOf(value));
        // For index -1, such as a combo box's closed display, or for a null value, the foreground
        // is left as is. The single label is reused, so it keeps the colour of the last row
        // painted.
        if (index > -1 && value != null) {
            setForeground(getColor(index));

        }
        
        if (!isSelected && !cellHasFocus) {
            setBackground(Color.BLACK);
        } else {
            setBackground(list.getSelectionBackground());
        }
        return this;
    }

    /**
     * Only strings containing "#?" are parsed. For "srv#?10,20,30", the split on "?" gives
     * "10,20,30", which yields Color(10, 20, 30). Fewer than three numbers, non-numeric parts or
     * values outside 0–255 throw; strings without the marker give white.
     */
    public Color getColor(String value) {
        if (value.contains("#?")) {
            String[] split = value.split("\\?");
            String[] rgbNumbers = split[1].split(",");
            int[] numbers = new int[rgbNumbers.length];
            for (int i = 0; i < rgbNumbers.length; i++) {
                numbers[i] = Integer.parseInt(rgbNumbers[i]);
            }
            return new Color(numbers[0], numbers[1], numbers[2]);
        } else {
            return Color.WHITE;
        }

    }

    /**
     * Index 20 is past the 18 entries, so 20 % 18 = 2 picks (255, 127, 14). Index -1 gives white,
     * and other negative indexes reach get() and throw.
     */
    public Color getColor(int index) {
        if (index != -1) {
            if (index >= hostColors.size()) {
                return hostColors.get(index % 18);
            } else {
                return hostColors.get(index);
            }
        } else {
            return Color.WHITE;
        }
    }

}
