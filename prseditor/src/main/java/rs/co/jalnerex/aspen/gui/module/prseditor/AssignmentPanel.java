/*
 * A row editor for one ParsingRuleAssignment, made of a category combo with a fixed list, an
 * editable key combo filled from the RuleSetModel's mappings for that category, a value field and
 * a delete button. Each edit is sent to the shared RuleSetModel together with the
 * ParsingRuleDTOWrapper found in the global action context at that moment, so the rule changed is
 * whichever one is selected elsewhere in the application. While the panel is in a displayed
 * hierarchy it listens to the model and enables or disables its controls when edit mode changes.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.openide.util.Lookup;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.api.service.ParsingRuleAssignment;
import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;

public class AssignmentPanel extends javax.swing.JPanel implements PropertyChangeListener {

    /**
     * Shared model from the default Lookup; it supplies key lists and edit mode and receives every
     * change made here.
     */
    private RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    private ParsingRuleAssignment assignment;

    /**
     * Order matters: updateDisplay fills the controls before the combo listeners are added, so
     * showing the initial values does not send them back to the model.
     */
    public AssignmentPanel(final ParsingRuleAssignment ass) {
        initComponents();

        addAncestorListener(new MyAncestorListener(this).getAncestorListener());
        updateEditMode();

        assignment = ass;
        updateDisplay(assignment);
        cbCategory.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // updateKeyList empties and refills cbKey, which would drop the current key, so
                // the key is read first and set back afterwards. Because cbKey is editable it
                // accepts a key missing from the new list: key "id" stays "id" after switching to
                // a category whose mappings lack it.
                String prevKeySelectedItem = (String) cbKey.getSelectedItem();
                updateKeyList((String) cbCategory.getSelectedItem());
                cbKey.setSelectedItem(prevKeySelectedItem); // remember selected item when category changes
                ParsingRuleDTOWrapper rule = Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class);
                model.setAssignmentCategory(rule, assignment, (String) cbCategory.getSelectedItem());
            }
        });
        cbKey.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Sends whatever the combo holds, including a key the user typed.
                ParsingRuleDTOWrapper rule = Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class);
                model.setAssignmentKey(rule, assignment, (String) cbKey.getSelectedItem());
            }
        });
        tfValue.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
                updateValue();
            }
        });
    }

    /**
     * Sends the field text on every key release if it differs from the stored value; a null stored
     * value counts as "". For example, deleting "ab" key by key sends "a", then "".
     */
    private void updateValue() {
        String text = tfValue.getText();
        String value = assignment.getValue();
        if (value == null) {
            value = "";
        }
        if (!value.equals(text)) {
            String tmp = tfValue.getText();
            // The rule is looked up at the moment of the edit, not when the panel was built.
            ParsingRuleDTOWrapper rule = Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class);
            model.setAssignmentValue(rule, assignment, tmp);
        }
    }

    /**
     * The parameter shadows the field, and the method only fills the controls; it does not replace
     * the assignment this panel edits. The key list is rebuilt for the category before the key is
     * selected, and a null value clears the text field.
     */
    public final void updateDisplay(ParsingRuleAssignment assignment) {
        cbCategory.setSelectedItem(assignment.getCategory());
        updateKeyList(assignment.getCategory());
        cbKey.setSelectedItem(assignment.getKey());
        tfValue.setText(assignment.getValue());
    }

    public ParsingRuleAssignment getAssignment() {
        return assignment;
    }

    /**
     * A category with no mappings (a null list) leaves cbKey empty, though a key can still be
     * typed into it.
     */
    private void updateKeyList(String category) {
        List<String> mappingsForCategory = model.getMappingsForCategory(category);
        cbKey.removeAllItems();
        if (mappingsForCategory != null) {
            mappingsForCategory.forEach(cbKey::addItem);
        }
    }

    /**
     * All four controls follow model.isEditMode(). tfValue uses setEditable rather than
     * setEnabled, so its text stays selectable when editing is off.
     */
    private void updateEditMode() {
        cbCategory.setEnabled(model.isEditMode());
        cbKey.setEnabled(model.isEditMode());
        tfValue.setEditable(model.isEditMode());
        bDeleteAssignment.setEnabled(model.isEditMode());
    }

    /**
     * A non-static inner class, so it reaches the outer model. It registers the panel with the
     * model when an ancestor adds it and unregisters it when the panel is removed.
     */
    public class MyAncestorListener implements AncestorListener {

        private final AssignmentPanel panel;

        public MyAncestorListener(AssignmentPanel panel) {
            this.panel = panel;
        }

        public AncestorListener getAncestorListener() {
            return this;
        }

        @Override
        public void ancestorAdded(AncestorEvent event) {
            model.addPropertyChangeListener(panel);
        }

        @Override
        public void ancestorRemoved(AncestorEvent event) {
            model.removePropertyChangeListener(panel);
        }

        @Override
        public void ancestorMoved(AncestorEvent event) {
        }
    }
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cbCategory = new javax.swing.JComboBox<>();
        cbKey = new javax.swing.JComboBox<>();
        tfValue = new javax.swing.JTextField();
        bDeleteAssignment = new javax.swing.JButton();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));

        cbCategory.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        // The six category names are fixed here, and updateKeyList asks the model for the keys of
        // whichever one is selected.
        cbCategory.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "what", "where", "when", "who", "extra", "meta" }));

        // Editable, so a user can type a key that the model's mapping list does not contain.
        cbKey.setEditable(true);
        cbKey.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N

        bDeleteAssignment.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        bDeleteAssignment.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bDeleteAssignment, org.openide.util.NbBundle.getMessage(AssignmentPanel.class, "AssignmentPanel.bDeleteAssignment.text")); // NOI18N
        bDeleteAssignment.setMargin(new java.awt.Insets(0, 0, 0, 0));
        bDeleteAssignment.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bDeleteAssignmentActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Category keeps its preferred width and key is held at 160 pixels, leaving the value
        // field to take all extra width. The delete button sits flush at the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cbCategory, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbKey, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfValue, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bDeleteAssignment)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(cbCategory, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(cbKey, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(tfValue, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(bDeleteAssignment))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Asks the model to remove this assignment from the currently selected rule; the panel does
     * not remove itself.
     */
    private void bDeleteAssignmentActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bDeleteAssignmentActionPerformed
        ParsingRuleDTOWrapper rule = Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class);
        model.removeAssignment(rule, assignment);
    }//GEN-LAST:event_bDeleteAssignmentActionPerformed

    /**
     * Only "editModeChanged" is handled, and every other property name is ignored.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        switch (evt.getPropertyName()) {
            case "editModeChanged":
                updateEditMode();
                break;
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bDeleteAssignment;
    /**
     * Raw combo types, so their items are cast to String wherever they are read.
     */
    private javax.swing.JComboBox cbCategory;
    private javax.swing.JComboBox cbKey;
    private javax.swing.JTextField tfValue;
    // End of variables declaration//GEN-END:variables
}
