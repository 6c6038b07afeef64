/*
 * Builds the new-user form as one labelled text field laid out with GroupLayout. getUsername
 * returns the text exactly as typed: untrimmed, and empty when nothing was entered.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * The form of the "new user" dialog: the new user's username.
 */
public class CreateUserPrompt extends JPanel {

    private JLabel lUsername;
    private JTextField tfUsername;

    public CreateUserPrompt() {
        initComponents();
    }

    private void initComponents() {

        lUsername = new JLabel();
        tfUsername = new JTextField();

        // Mnemonics takes the mnemonic marker out of the bundle text, and setLabelFor lets that
        // mnemonic move focus into the field.
        Mnemonics.setLocalizedText(lUsername, NbBundle.getMessage(CreateUserPrompt.class, "CreateUserPrompt.lUsername.text")); // NOI18N
        lUsername.setLabelFor(tfUsername);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // The field prefers a width of 250 and can grow without limit horizontally. Vertically the
        // two components share a baseline, and the field stays at its preferred height.
        layout.setHorizontalGroup(layout.createSequentialGroup()
                .addComponent(lUsername)
                .addComponent(tfUsername, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(lUsername)
                .addComponent(tfUsername, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
    }

    public String getUsername() {
        return tfUsername.getText();
    }

}
