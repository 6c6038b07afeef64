package rs.co.jalnerex.aspen.gui.module.alertevents.widget;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * Shown in a widget while its update waits for a free worker.
 */
public class QueuePanel extends JPanel {

    public QueuePanel() {
        super(new FlowLayout(FlowLayout.LEFT));
        add(new JLabel(NbBundle.getMessage(QueuePanel.class, "QueuePanel.text")));
    }
}
