/*
 * Shows a localized message, read from the bundle key ComplementInfoPanel.text, in a read-only
 * word-wrapped text area that fills the panel's center.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.openide.util.NbBundle;

/**
 * Explains the complements tab: which hosts each of its two lists holds.
 */
public class ComplementInfoPanel extends JPanel {

    public ComplementInfoPanel() {
        super(new BorderLayout());
        JTextArea text = new JTextArea(NbBundle.getMessage(ComplementInfoPanel.class, "ComplementInfoPanel.text"), 8, 50);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        // Transparent, so the panel's background shows through behind the text.
        text.setOpaque(false);
        add(text);
    }
}
