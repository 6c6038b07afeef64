/*
 * Shows one parsing debug step as a read-only Swing panel. It has a label with the rule set, group
 * and rule path, a text area with the regular expression, and a vertical list of sub-panels below
 * them. The constructor stores the step, builds the generated form, and then gives pList a
 * vertical BoxLayout before updateDisplay fills it. The panel is filled once, in the constructor,
 * and no method here changes it afterwards.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import javax.swing.BoxLayout;

import rs.co.jalnerex.aspen.api.service.ParsingDebugInfoStep;

public class SimulationResultPanel extends javax.swing.JPanel {

    /**
     * The step being shown. The constructor sets it once, and updateDisplay reads it to build
     * every child component.
     */
    private ParsingDebugInfoStep debugInfo;

    public SimulationResultPanel(ParsingDebugInfoStep debugInfo) {
        this.debugInfo = debugInfo;
        initComponents();
        // Replaces the generated GroupLayout of pList, which has no groups for components added
        // later, with a BoxLayout that stacks children top to bottom in the order they are added.
        // This must run after initComponents creates pList and before updateDisplay adds to it.
        pList.setLayout(new BoxLayout(pList, BoxLayout.Y_AXIS));
        updateDisplay();
    }

    /**
     * The order of the add calls is the display order. The matching panel always comes first and
     * the assignments panel always comes last; the two middle panels appear only when their
     * condition holds.
     */
    private void updateDisplay() {
        MatchingPanel mp = new MatchingPanel(debugInfo);
        pList.add(mp);
        // String concatenation turns a null name into the text "null", so the label still shows
        // three segments separated by arrows.
        lRulePath.setText(debugInfo.getRuleSetName() + " -> " + debugInfo.getGroupName()
                + " -> " + debugInfo.getRuleName());
        // When there is no regular expression, the text area keeps whatever text initComponents
        // gave it.
        if (debugInfo.getRegexp() != null) {
            this.taRegexp.setText(debugInfo.getRegexp());
        }
        // The matched-groups panel is added only when the regular expression matched, so a failed
        // match shows no group list at all.
        if (debugInfo.isRegexpMatched()) {
            RegexpMatchedGroupsPanel pMatchedGroups = new RegexpMatchedGroupsPanel(debugInfo.getRegexpGroups());
            pList.add(pMatchedGroups);
        }
        // getMetaRules must return a non-null list. An empty list adds no panel, unlike the
        // assignments, which always get a panel even when empty.
        if (!debugInfo.getMetaRules().isEmpty()) {
            MetaRulesPanel mrp = new MetaRulesPanel(debugInfo.getMetaRules());
            pList.add(mrp);
        }
        AssignmentsPanel ap = new AssignmentsPanel(debugInfo.getAssignments());
        pList.add(ap);

        // Components added to a container do not lay themselves out, so both pList and this panel
        // are validated and repainted after the children are added.
        pList.validate();
        pList.repaint();
        validate();
        repaint();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lRulePath = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        pList = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        taRegexp = new javax.swing.JTextArea();
        jLabel2 = new javax.swing.JLabel();

        // Style 0 is Font.PLAIN, so the label uses plain 12-point Dialog.
        lRulePath.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(lRulePath, org.openide.util.NbBundle.getMessage(SimulationResultPanel.class, "SimulationResultPanel.lRulePath.text")); // NOI18N

        pList.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        javax.swing.GroupLayout pListLayout = new javax.swing.GroupLayout(pList);
        pList.setLayout(pListLayout);
        // These 553 by 134 pixel gaps only set the form's initial size for pList. The constructor
        // discards this layout when it installs the BoxLayout.
        pListLayout.setHorizontalGroup(
            pListLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 553, Short.MAX_VALUE)
        );
        pListLayout.setVerticalGroup(
            pListLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 134, Short.MAX_VALUE)
        );

        taRegexp.setEditable(false);
        taRegexp.setColumns(20);
        taRegexp.setLineWrap(true);
        taRegexp.setRows(3);
        taRegexp.setTabSize(4);
        taRegexp.setWrapStyleWord(true);
        jScrollPane1.setViewportView(taRegexp);

        jLabel2.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, org.openide.util.NbBundle.getMessage(SimulationResultPanel.class, "SimulationResultPanel.jLabel2.text")); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lRulePath, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pList, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1)
                    .addComponent(jSeparator1, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // From top to bottom the order is path label, separator, caption, regular expression area
        // and list. The regular expression area is fixed at 50 pixels, and pList takes all the
        // remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lRulePath)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pList, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel lRulePath;
    private javax.swing.JPanel pList;
    private javax.swing.JTextArea taRegexp;
    // End of variables declaration//GEN-END:variables
}
