/*
 * Shows a read-only login banner with an agreement checkbox and a do-not-show-again checkbox, and
 * ties the agreement to the validity of a dialog descriptor supplied by the caller. Both
 * checkboxes start from module preferences keyed to the LoginPanel class. This panel only reads
 * those preferences, and isIAgree and isDontShow expose the current choices. The don't-show box is
 * usable only while agreement is ticked.
 */
package rs.co.jalnerex.aspen.gui.module.login;

import java.util.prefs.Preferences;

import javax.swing.JPanel;

import org.openide.DialogDescriptor;
import org.openide.util.NbPreferences;

public class LoginBannerPanel extends JPanel {

    /**
     * Supplied through setDialogDescriptor, and it must be set before the user clicks the
     * agreement box, because the handler calls setValid on it without a check.
     */
    private DialogDescriptor desc;

    private javax.swing.JCheckBox cbDontShow;
    private javax.swing.JCheckBox cbIAgree;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea taBanner;

    /**
     * Creates new form LoginBannerPanel
     */
    public LoginBannerPanel() {
        initComponents();
        // The preference node is chosen by LoginPanel's module, not by this class.
        Preferences p = NbPreferences.forModule(LoginPanel.class);
        cbDontShow.setSelected(p.getBoolean("DontShow", false));
        cbIAgree.setSelected(p.getBoolean("IAgree", false));
        // Runs after initComponents disabled the box, so a restored agreement re-enables it. A
        // saved DontShow with no saved IAgree stays ticked but cannot be changed.
        cbDontShow.setEnabled(cbIAgree.isSelected());
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        taBanner = new javax.swing.JTextArea();
        cbIAgree = new javax.swing.JCheckBox();
        cbDontShow = new javax.swing.JCheckBox();

        taBanner.setColumns(20);
        taBanner.setLineWrap(true);
        taBanner.setRows(5);
        taBanner.setText(org.openide.util.NbBundle.getMessage(LoginBannerPanel.class, "LoginBannerPanel.taBanner.text")); // NOI18N
        taBanner.setToolTipText(org.openide.util.NbBundle.getMessage(LoginBannerPanel.class, "LoginBannerPanel.taBanner.toolTipText")); // NOI18N
        taBanner.setWrapStyleWord(true);
        // The area is disabled to block editing, and the dark disabled colour keeps the banner
        // text readable instead of greyed out.
        taBanner.setDisabledTextColor(new java.awt.Color(51, 51, 51));
        taBanner.setEnabled(false);
        jScrollPane1.setViewportView(taBanner);

        org.openide.awt.Mnemonics.setLocalizedText(cbIAgree, org.openide.util.NbBundle.getMessage(LoginBannerPanel.class, "LoginBannerPanel.cbIAgree.text")); // NOI18N
        cbIAgree.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbIAgreeActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(cbDontShow, org.openide.util.NbBundle.getMessage(LoginBannerPanel.class, "LoginBannerPanel.cbDontShow.text")); // NOI18N
        cbDontShow.setToolTipText(org.openide.util.NbBundle.getMessage(LoginBannerPanel.class, "LoginBannerPanel.cbDontShow.toolTipText")); // NOI18N
        cbDontShow.setEnabled(false);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The two checkboxes sit on one row, pushed apart by a stretchable gap, under a scroll
        // pane that fills the width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(cbIAgree)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 113, Short.MAX_VALUE)
                                                .addComponent(cbDontShow))
                                        .addComponent(jScrollPane1))
                                .addContainerGap())
        );
        // The scroll pane takes the spare height, starting from a preferred 171 pixels, and the
        // checkboxes below it are aligned on their text baseline.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(cbIAgree)
                                        .addComponent(cbDontShow)))
        );
    }

    /**
     * Ticking agreement marks the descriptor valid and unlocks don't-show. Unticking also clears
     * don't-show, so a don't-show choice is dropped whenever agreement is withdrawn.
     */
    private void cbIAgreeActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbIAgree.isSelected()) {
            desc.setValid(true);
            cbDontShow.setEnabled(true);
        } else {
            cbDontShow.setEnabled(false);
            cbDontShow.setSelected(false);
            desc.setValid(false);
        }
    }

    public boolean isDontShow() {
        return cbDontShow.isSelected();
    }

    public boolean isIAgree() {
        return cbIAgree.isSelected();
    }

    public void setDialogDescriptor(DialogDescriptor desc) {
        this.desc = desc;
    }

}
