/*
 * Builds the form of the dialog that adds a delivery point and turns what the user entered into a
 * DeliveryPoint. The constructor lays out a labelled column of name, type, data and severity
 * inputs with an active check box below them, and newDeliveryPoint reads those widgets back into a
 * fresh object. The form keeps no other state, so it can be read after the dialog closes.
 */
package rs.co.jalnerex.aspen.gui.module.notifications;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.DeliveryPoint;
import rs.co.jalnerex.aspen.api.service.DeliveryPointType;

/**
 * The form of the "new delivery point" dialog: the same properties that the window's editor shows.
 */
public class AddNewDeliveryPoint extends JPanel {

    private JLabel lName;
    private JLabel lType;
    private JLabel lData;
    private JLabel lSeverity;
    /**
     * The inputs that newDeliveryPoint reads; the labels above only caption them.
     */
    private JTextField tfName;
    private JComboBox<DeliveryPointType> cbType;
    private JTextField tfData;
    private JSpinner sSeverity;
    private JCheckBox cbActive;

    public AddNewDeliveryPoint() {
        initComponents();
    }

    private void initComponents() {

        lName = new JLabel();
        lType = new JLabel();
        lData = new JLabel();
        lSeverity = new JLabel();
        tfName = new JTextField();
        // The combo box lists every DeliveryPointType constant in declaration order, and the first
        // one stays selected until the user picks another.
        cbType = new JComboBox<>(DeliveryPointType.values());
        tfData = new JTextField();
        // A JSpinner built without a model uses an unbounded integer number model starting at 0,
        // which is why newDeliveryPoint can cast its value to Integer.
        sSeverity = new JSpinner();
        cbActive = new JCheckBox();

        Mnemonics.setLocalizedText(lName, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.lName.text")); // NOI18N
        Mnemonics.setLocalizedText(lType, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.lType.text")); // NOI18N
        Mnemonics.setLocalizedText(lData, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.lData.text")); // NOI18N
        Mnemonics.setLocalizedText(lSeverity, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.lSeverity.text")); // NOI18N
        Mnemonics.setLocalizedText(cbActive, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.cbActive.text")); // NOI18N
        // New delivery points start active unless the user clears the box.
        cbActive.setSelected(true);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        // Two columns: labels on the left, inputs on the right. The name field's preferred width
        // of 250 sets the right column's starting width, and its Short.MAX_VALUE maximum lets that
        // column widen with the dialog.
        layout.setHorizontalGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup()
                        .addComponent(lName).addComponent(lType).addComponent(lData).addComponent(lSeverity))
                .addGroup(layout.createParallelGroup()
                        .addComponent(tfName, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                        .addComponent(cbType).addComponent(tfData).addComponent(sSeverity).addComponent(cbActive)));
        // Each label shares a row and a baseline with its input, and the check box sits alone in
        // the last row.
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lName).addComponent(tfName))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lType).addComponent(cbType))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lData).addComponent(tfData))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lSeverity).addComponent(sSeverity))
                .addComponent(cbActive));
    }

    /**
     * A new DeliveryPoint holding what the form shows.
     */
    public DeliveryPoint newDeliveryPoint() {
        DeliveryPoint dp = new DeliveryPoint();
        // The name typed becomes the id, which the table renderers show; the text is taken as it
        // is, so an empty name gives an empty id.
        dp.setId(tfName.getText());
        dp.setType((DeliveryPointType) cbType.getSelectedItem());
        dp.setData(tfData.getText());
        dp.setMinSeverity((Integer) sSeverity.getValue());
        dp.setActive(cbActive.isSelected());
        return dp;
    }

}
