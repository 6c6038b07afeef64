/*
 * Shows a left-aligned label with an animated busy indicator and localized loading text, which
 * spins from construction onward because busy is switched on immediately.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.widget;

import java.awt.FlowLayout;

import javax.swing.JPanel;

import org.jdesktop.swingx.JXBusyLabel;
import org.openide.util.NbBundle;

/**
 * Shown in a widget while its data is fetched.
 */
public class LoadingPanel extends JPanel {

    public LoadingPanel() {
        super(new FlowLayout(FlowLayout.LEFT));
        JXBusyLabel label = new JXBusyLabel();
        label.setText(NbBundle.getMessage(LoadingPanel.class, "LoadingPanel.text"));
        label.setBusy(true);
        add(label);
    }
}
