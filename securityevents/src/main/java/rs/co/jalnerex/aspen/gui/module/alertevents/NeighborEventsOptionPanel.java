package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;

import org.openide.util.NbBundle;

/**
 * Asks how many seconds around an event its neighbour events are searched in, and with which
 * query (the given one, which may be edited).
 */
public class NeighborEventsOptionPanel extends JPanel {

    private final JSpinner spSeconds = new JSpinner(new SpinnerNumberModel(30, 1, 86400, 1));
    private final JTextField tfQuery = new JTextField(40);

    public NeighborEventsOptionPanel(String query) {
        super(new GridLayout(2, 2, 5, 5));
        setBorder(new EmptyBorder(10, 10, 10, 10));
        tfQuery.setText(query);
        add(new JLabel(NbBundle.getMessage(NeighborEventsOptionPanel.class, "NeighborEventsOptionPanel.lSeconds.text")));
        add(spSeconds);
        add(new JLabel(NbBundle.getMessage(NeighborEventsOptionPanel.class, "NeighborEventsOptionPanel.lQuery.text")));
        add(tfQuery);
    }

    public int getSeconds() {
        return (Integer) spSeconds.getValue();
    }

    public String getQuery() {
        return tfQuery.getText();
    }
}
