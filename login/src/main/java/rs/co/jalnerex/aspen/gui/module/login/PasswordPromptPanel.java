/*
 * Builds a single-column form of three labelled password fields with an error label below them. It
 * exposes each field's content as a string and has a setter for the error text. Callers read the
 * entered values through the getters and report a refusal through setErrorMessage. The panel does
 * no checking of its own and keeps no state beyond its components.
 */
package rs.co.jalnerex.aspen.gui.module.login;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * The form of ChangePasswordAction: the current password, the new one twice, and a line for the
 * reason a change was refused.
 */
public class PasswordPromptPanel extends JPanel {

    private JLabel lOldPassword;
    private JLabel lNewPassword;
    private JLabel lConfirmNewPassword;
    /**
     * Has no text until setErrorMessage is called, so the form opens without a message;
     * initComponents colours it red (RGB 204, 0, 0).
     */
    private JLabel lErrorMessage;
    private JPasswordField pfOldPassword;
    private JPasswordField pfNewPassword;
    private JPasswordField pfConfirmNewPassword;

    public PasswordPromptPanel() {
        initComponents();
    }

    private void initComponents() {

        lOldPassword = new JLabel();
        lNewPassword = new JLabel();
        lConfirmNewPassword = new JLabel();
        lErrorMessage = new JLabel();
        pfOldPassword = new JPasswordField();
        pfNewPassword = new JPasswordField();
        pfConfirmNewPassword = new JPasswordField();

        lOldPassword.setText(org.openide.util.NbBundle.getMessage(PasswordPromptPanel.class, "PasswordPromptPanel.lOldPassword.text")); // NOI18N
        lNewPassword.setText(org.openide.util.NbBundle.getMessage(PasswordPromptPanel.class, "PasswordPromptPanel.lNewPassword.text")); // NOI18N
        lConfirmNewPassword.setText(org.openide.util.NbBundle.getMessage(PasswordPromptPanel.class, "PasswordPromptPanel.lConfirmNewPassword.text")); // NOI18N
        lErrorMessage.setForeground(new java.awt.Color(204, 0, 0));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // All rows share one leading-aligned parallel group, so labels and fields stack in one
        // column; the old-password field's preferred width of 320 and maximum of Short.MAX_VALUE
        // give the column its starting width and let it stretch when the dialog widens.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(lOldPassword)
                                        .addComponent(pfOldPassword, javax.swing.GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
                                        .addComponent(lNewPassword)
                                        .addComponent(pfNewPassword)
                                        .addComponent(lConfirmNewPassword)
                                        .addComponent(pfConfirmNewPassword)
                                        .addComponent(lErrorMessage))
                                .addContainerGap())
        );
        // Each label sits directly above its field, and fields are pinned to their preferred
        // height so they never grow vertically; related gaps separate the three pairs, and a wider
        // unrelated gap sets the error line apart.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(lOldPassword)
                                .addComponent(pfOldPassword, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lNewPassword)
                                .addComponent(pfNewPassword, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lConfirmNewPassword)
                                .addComponent(pfConfirmNewPassword, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(lErrorMessage)
                                .addContainerGap())
        );
    }

    /**
     * Each getter builds a new String from the char array the field returns, so the value reflects
     * the field at the moment of the call; an empty field gives an empty string, not null.
     */
    public String getOldPassword() {
        return new String(pfOldPassword.getPassword());
    }

    public String getNewPassword() {
        return new String(pfNewPassword.getPassword());
    }

    /**
     * Nothing here compares this with getNewPassword; any match check is made by whoever reads
     * both.
     */
    public String getConfirmNewPassword() {
        return new String(pfConfirmNewPassword.getPassword());
    }

    /**
     * Replaces the red line's text; an empty string clears it again.
     */
    public void setErrorMessage(String message) {
        lErrorMessage.setText(message);
    }

}
