package rs.co.jalnerex.aspen.gui.module.alertevents.widget;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * Shown in a widget whose data could not be fetched, with a button that fetches it again.
 */
public class ReloadPanel extends JPanel {

    public ReloadPanel(Runnable reload) {
        super(new FlowLayout(FlowLayout.LEFT));
        add(new JLabel(NbBundle.getMessage(ReloadPanel.class, "ReloadPanel.text")));
        JButton bReload = new JButton(NbBundle.getMessage(ReloadPanel.class, "ReloadPanel.bReload.text"));
        bReload.addActionListener(e -> reload.run());
        add(bReload);
    }
}
