/*
 * Builds a one-column panel of coloured labels, each label filled with one colour and holding the
 * localized bundle text for its key. The four entries are stacked top to bottom in the order the
 * constructor adds them.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * What the colours of ScriptUpdateTableRenderer mean, one line a change type.
 */
public class LegendPanel extends JPanel {

    public LegendPanel() {
        // Zero rows lets GridLayout make one row per label, with 2-pixel gaps between them.
        super(new GridLayout(0, 1, 2, 2));
        addEntry(new Color(152, 255, 102), "LegendPanel.green");
        addEntry(new Color(102, 152, 255), "LegendPanel.blue");
        addEntry(new Color(255, 249, 102), "LegendPanel.yellow");
        addEntry(new Color(255, 134, 102), "LegendPanel.red");
    }

    private void addEntry(Color color, String key) {
        JLabel label = new JLabel(NbBundle.getMessage(LegendPanel.class, key));
        // A JLabel paints no background unless it is opaque, so without this the colour would not
        // show.
        label.setOpaque(true);
        label.setBackground(color);
        label.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        add(label);
    }
}
