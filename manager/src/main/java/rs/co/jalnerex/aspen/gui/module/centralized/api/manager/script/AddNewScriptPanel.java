/*
 * Dialog form that collects a new script's name, type and description. The name field and
 * description area are read back as typed. The type combo box runs on a ScriptTypeComboBoxModel
 * whose selected index maps to a ScriptType. The form is built once in initComponents, and the
 * model can only be attached after that, because the combo box is created there.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script;

import rs.co.jalnerex.aspen.api.service.ScriptType;

public class AddNewScriptPanel extends javax.swing.JPanel {

    /**
     * Owned by this panel alone; it starts with index 1 selected, so the second ScriptType is
     * preset until the user or setSelectedScriptType picks another.
     */
    private ScriptTypeComboBoxModel scriptTypeModel = new ScriptTypeComboBoxModel();

    public AddNewScriptPanel() {
        initComponents();
        // Must follow initComponents, because cbType is only created there and would still be null
        // before it.
        cbType.setModel(scriptTypeModel);
    }

    /**
     * Returns the field text with no trimming, so any check for a blank name is left to the
     * caller.
     */
    public String getScriptName() {
        return tfName.getText();
    }

    /**
     * Goes through the model's index rather than its selected label: an index into the translated
     * labels is also an index into the type list, so the label at position 2 yields
     * ScriptType.values()[2].
     */
    public ScriptType getScriptType() {
        return scriptTypeModel.getSelectedItem(scriptTypeModel.getSelectedIndex());
    }

    /**
     * Expects a translated label exactly as the combo box lists it. The model finds the index by
     * equals, so an unknown string leaves index -1, and a later getScriptType call then throws
     * from List.get.
     */
    public void setSelectedScriptType(String t) {
        scriptTypeModel.setSelectedItem(t);
    }

    public String getScriptDesc() {
        return taDesc.getText();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lName = new javax.swing.JLabel();
        lType = new javax.swing.JLabel();
        tfName = new javax.swing.JTextField();
        cbType = new javax.swing.JComboBox<>();
        lDesc = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        taDesc = new javax.swing.JTextArea();

        // Label text comes from the bundle; Mnemonics also turns an ampersand in that text into
        // the label's keyboard mnemonic.
        org.openide.awt.Mnemonics.setLocalizedText(lName, org.openide.util.NbBundle.getMessage(AddNewScriptPanel.class, "AddNewScriptPanel.lName.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lType, org.openide.util.NbBundle.getMessage(AddNewScriptPanel.class, "AddNewScriptPanel.lType.text")); // NOI18N

        tfName.setText(org.openide.util.NbBundle.getMessage(AddNewScriptPanel.class, "AddNewScriptPanel.tfName.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lDesc, org.openide.util.NbBundle.getMessage(AddNewScriptPanel.class, "AddNewScriptPanel.lDesc.text")); // NOI18N

        // Twenty columns by five rows set the area's preferred size; the scroll pane around it
        // takes over once the text grows longer.
        taDesc.setColumns(20);
        taDesc.setRows(5);
        jScrollPane1.setViewportView(taDesc);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Two columns: the labels right-aligned against each other, then the fields left-aligned
        // and stretching with the panel, with the description pane starting at a preferred width
        // of 280.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(lDesc)
                    .addComponent(lName)
                    .addComponent(lType))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cbType, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(tfName)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Name and type rows are baseline-aligned with their labels. In the last row, the gap of
        // up to 64 under the description label and the pane's zero minimum let the pane absorb
        // extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lName)
                    .addComponent(tfName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lType)
                    .addComponent(cbType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lDesc)
                        .addGap(0, 64, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox cbType;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lDesc;
    private javax.swing.JLabel lName;
    private javax.swing.JLabel lType;
    private javax.swing.JTextArea taDesc;
    private javax.swing.JTextField tfName;
    // End of variables declaration//GEN-END:variables
}
