/*
 * Builds the set-password form as two password fields and a red error label stacked in a single
 * column. getOne and getTwo each build a new String from the field's characters, so comparing the
 * two entries and checking them against the policy happen outside this panel. setErrorMessage puts
 * the refusal text on the label and then repacks the surrounding window so the whole text is
 * visible.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import java.awt.Window;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * The form of SetPasswordConsoleUserAction: the new password twice, and a line for the reason it
 * was refused.
 */
public class PasswordPromptPanel extends JPanel {

    private JLabel lOne;
    private JLabel lTwo;
    private JLabel lErrorMessage;
    private JPasswordField pfOne;
    private JPasswordField pfTwo;

    public PasswordPromptPanel() {
        initComponents();
    }

    private void initComponents() {

        lOne = new JLabel();
        lTwo = new JLabel();
        lErrorMessage = new JLabel();
        pfOne = new JPasswordField();
        pfTwo = new JPasswordField();

        Mnemonics.setLocalizedText(lOne, NbBundle.getMessage(PasswordPromptPanel.class, "PasswordPromptPanel.lOne.text")); // NOI18N
        Mnemonics.setLocalizedText(lTwo, NbBundle.getMessage(PasswordPromptPanel.class, "PasswordPromptPanel.lTwo.text")); // NOI18N
        lOne.setLabelFor(pfOne);
        lTwo.setLabelFor(pfTwo);
        // The red foreground is set once here, so every message set later appears red.
        lErrorMessage.setForeground(new java.awt.Color(204, 0, 0));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Only container gaps are automatic; between components there are just the explicit gaps
        // in the vertical group below, so each label sits directly on its field.
        layout.setAutoCreateContainerGaps(true);
        // Only pfOne has a preferred width (320) and the freedom to grow; in a parallel group the
        // other components simply take the column's width.
        layout.setHorizontalGroup(layout.createParallelGroup()
                .addComponent(lOne)
                .addComponent(pfOne, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
                .addComponent(lTwo)
                .addComponent(pfTwo)
                .addComponent(lErrorMessage));
        // There is a small related gap between the two label-and-field pairs and a larger
        // unrelated gap before the error label.
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addComponent(lOne)
                .addComponent(pfOne, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lTwo)
                .addComponent(pfTwo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lErrorMessage));
    }

    public String getOne() {
        return new String(pfOne.getPassword());
    }

    public String getTwo() {
        return new String(pfTwo.getPassword());
    }

    /**
     * Shows the reason, one line a broken rule, growing the dialog to fit it.
     */
    public void setErrorMessage(String message) {
        lErrorMessage.setText(message);
        // There is no window ancestor until the panel is inside a dialog; before that only the
        // text is set, and the dialog takes its size from it when it is first laid out.
        Window dialog = SwingUtilities.getWindowAncestor(this);
        if (dialog != null) {
            // pack resizes the dialog to its new preferred size, which now includes the longer
            // label.
            dialog.pack();
        }
    }

}
