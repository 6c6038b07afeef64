/*
 * Lays out a single labelled text field for a new destination's name and hands the typed text back
 * through getDestinationName.
 */
package rs.co.jalnerex.aspen.gui.module.notifications;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * The form of the "new destination" dialog: the destination's name.
 */
public class AddNewDestination extends JPanel {

    private JLabel lName;
    private JTextField tfName;

    public AddNewDestination() {
        initComponents();
    }

    private void initComponents() {

        lName = new JLabel();
        tfName = new JTextField();

        Mnemonics.setLocalizedText(lName, NbBundle.getMessage(AddNewDestination.class, "AddNewDestination.lName.text")); // NOI18N
        // Linking the label to the field lets the label's mnemonic move focus into the field.
        lName.setLabelFor(tfName);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(layout.createSequentialGroup()
                .addComponent(lName)
                .addComponent(tfName, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(lName)
                .addComponent(tfName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
    }

    /**
     * Returns the text exactly as typed, untrimmed and possibly empty.
     */
    public String getDestinationName() {
        return tfName.getText();
    }

}
