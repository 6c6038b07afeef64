package rs.co.jalnerex.aspen.gui.rawlogs.widget;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * Shown in a widget whose data could not be fetched, with a button that fetches it again.
 */
public class ReloadPanel extends JPanel {

    private final JButton bReload = new JButton(NbBundle.getMessage(ReloadPanel.class, "ReloadPanel.bReload.text"));

    public ReloadPanel() {
        super(new FlowLayout(FlowLayout.LEFT));
        add(new JLabel(NbBundle.getMessage(ReloadPanel.class, "ReloadPanel.text")));
        add(bReload);
    }

    public JButton getbReload() {
        return bReload;
    }
}
