/*
 * Builds a panel holding one label, whose text is looked up in the package's resource bundle under
 * LostConnectionPanel.lMessage.text, and places it with a GroupLayout that keeps the default
 * container gap on every side.
 */
package rs.co.jalnerex.aspen.gui.module.login;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The notice shown by PingApiService when the server stops answering.
 */
public class LostConnectionPanel extends JPanel {

    private JLabel lMessage;

    public LostConnectionPanel() {
        initComponents();
    }

    private void initComponents() {

        lMessage = new JLabel();

        // NbBundle.getMessage resolves the key for the current default locale, so the label shows
        // the language the application was started in; a missing key throws when the panel is
        // built.
        lMessage.setText(org.openide.util.NbBundle.getMessage(LostConnectionPanel.class, "LostConnectionPanel.lMessage.text")); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(lMessage)
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(lMessage)
                                .addContainerGap())
        );
    }

}
