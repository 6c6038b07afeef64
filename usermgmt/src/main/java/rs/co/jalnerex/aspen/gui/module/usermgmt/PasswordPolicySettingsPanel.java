/*
 * Edits a PasswordPolicySettings object through a form of spinners and one text field.
 * initComponents builds the widgets with default values and ranges, and the constructor then
 * overwrites them from the settings passed in, so it must run first. getPasswordPolicySettings
 * writes every field back into that same object and returns it. On the way back it converts the
 * lock period from minutes and the inactivity period from days into milliseconds, the unit the
 * settings object holds while the form shows whole minutes and days.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.PasswordPolicySettings;

public class PasswordPolicySettingsPanel extends JPanel {

    /**
     * 86,400,000 ms per day; the product is computed in int arithmetic but stays below
     * Integer.MAX_VALUE, so it does not overflow before widening to long.
     */
    private static final long DAYS = 24 * 60 * 60 * 1000;
    /**
     * 60,000 ms per minute, used to show the lock period in whole minutes.
     */
    private static final long MINUTES = 60 * 1000;

    /**
     * The object given to the constructor is kept as is and later mutated in place by
     * getPasswordPolicySettings.
     */
    private PasswordPolicySettings pps;
    public PasswordPolicySettingsPanel(PasswordPolicySettings pps) {
        // Must come before the setValue calls, since every widget field stays null until
        // initComponents creates it.
        initComponents();
        this.pps = pps;
        
        // Each value replaces the default that initComponents put into the spinner.
        sMinUppercase.setValue(pps.getMinUppercase());
        sMinLowercase.setValue(pps.getMinLowercase());
        sMinDigits.setValue(pps.getMinDigits());
        sMinSpecial.setValue(pps.getMinSpecial());
        sMinLength.setValue(pps.getMinLength());
        sMaxLength.setValue(pps.getMaxLength());
        sMaxSameConsecutive.setValue(pps.getMaxSameConsecutive());
        tSpecialChars.setText(pps.getSpecialChars());
        
        sMaxAllowedFailedLogins.setValue(pps.getMaxAllowedFailedLogins());
        // Integer division truncates to whole minutes: 1,800,000 ms gives 30, while 90,000 ms
        // gives 1 and drops the extra 30 seconds.
        sAccountLockPeriod.setValue(pps.getAccountLockPeriod() / MINUTES);
        // The same truncation applies in days: 2,592,000,000 ms gives 30.
        sMaxAllowedInactivityPeriod.setValue(pps.getMaxAllowedInactivityPeriod() / DAYS);
        
    }

    /**
     * Copies the current widget values into the stored settings object and returns that same
     * instance, so the caller and the constructor's argument share the edited object.
     */
    public PasswordPolicySettings getPasswordPolicySettings() {
        // These Integer casts match the int-based models that initComponents sets up.
        pps.setMinUppercase((Integer) sMinUppercase.getValue());
        pps.setMinLowercase((Integer) sMinLowercase.getValue());
        pps.setMinDigits((Integer) sMinDigits.getValue());
        pps.setMinSpecial((Integer) sMinSpecial.getValue());
        pps.setMinLength((Integer) sMinLength.getValue());
        pps.setMaxLength((Integer) sMaxLength.getValue());
        pps.setMaxSameConsecutive((Integer) sMaxSameConsecutive.getValue());
        // Stored exactly as typed, with no validation in this panel.
        pps.setSpecialChars(tSpecialChars.getText());
        
        pps.setMaxAllowedFailedLogins((Integer) sMaxAllowedFailedLogins.getValue());
        // Converts minutes back to milliseconds in long arithmetic, so 30 becomes 1,800,000; the
        // cast expects the Long that the Long model supplies.
        pps.setAccountLockPeriod((Long) sAccountLockPeriod.getValue() * MINUTES);
        // Converts days back to milliseconds: the 90-day maximum gives 7,776,000,000, beyond int
        // range, which is why the product is kept as a long.
        pps.setMaxAllowedInactivityPeriod((Long) sMaxAllowedInactivityPeriod.getValue() * DAYS);
        
        return pps;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        sMinUppercase = new JSpinner();
        sMinLowercase = new JSpinner();
        sMinDigits = new JSpinner();
        sMinSpecial = new JSpinner();
        sMinLength = new JSpinner();
        sMaxLength = new JSpinner();
        sMaxSameConsecutive = new JSpinner();
        tSpecialChars = new JTextField();
        lMaxAllowedFailedLogins = new JLabel();
        sMaxAllowedFailedLogins = new JSpinner();
        lAccountLockPeriod = new JLabel();
        sAccountLockPeriod = new JSpinner();
        lMaxAllowedInactivityPeriod = new JLabel();
        sMaxAllowedInactivityPeriod = new JSpinner();

        // Mnemonics.setLocalizedText takes the bundle text and sets both the label text and any
        // mnemonic marked in it.
        Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.jLabel1.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel2, NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.jLabel2.text")); // NOI18N
        // Only this label gets a tooltip.
        jLabel2.setToolTipText(NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.jLabel2.toolTipText")); // NOI18N

        Mnemonics.setLocalizedText(jLabel3, NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.jLabel3.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel4, NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.jLabel4.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel5, NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.jLabel5.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel6, NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.jLabel6.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel7, NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.jLabel7.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel8, NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.jLabel8.text")); // NOI18N

        // SpinnerNumberModel arguments are value, minimum, maximum and step; each character-class
        // minimum starts at 1 and ranges from 0 to 10.
        sMinUppercase.setModel(new SpinnerNumberModel(1, 0, 10, 1));

        sMinLowercase.setModel(new SpinnerNumberModel(1, 0, 10, 1));

        sMinDigits.setModel(new SpinnerNumberModel(1, 0, 10, 1));

        sMinSpecial.setModel(new SpinnerNumberModel(1, 0, 10, 1));

        // Both length limits range from 1 to 128; the minimum starts at 10 and the maximum at 128.
        sMinLength.setModel(new SpinnerNumberModel(10, 1, 128, 1));

        sMaxLength.setModel(new SpinnerNumberModel(128, 1, 128, 1));

        // The repeat limit ranges from 2 to 5 and starts at 2.
        sMaxSameConsecutive.setModel(new SpinnerNumberModel(2, 2, 5, 1));

        // This bundle default is only shown until the constructor replaces it with the stored
        // characters.
        tSpecialChars.setText(NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.tSpecialChars.text")); // NOI18N

        Mnemonics.setLocalizedText(lMaxAllowedFailedLogins, NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.lMaxAllowedFailedLogins.text")); // NOI18N

        // Allowed failed logins range from 3 to 15, with 5 as the default.
        sMaxAllowedFailedLogins.setModel(new SpinnerNumberModel(5, 3, 15, 1));

        // The lock period spinner counts minutes: default 30, range 5 to 60 in steps of 5.
        Mnemonics.setLocalizedText(lAccountLockPeriod, NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.lAccountLockPeriod.text")); // NOI18N

        // Boxed Long values keep the model holding Longs, as read back in getPasswordPolicySettings()
        sAccountLockPeriod.setModel(new SpinnerNumberModel(Long.valueOf(30L), Long.valueOf(5L), Long.valueOf(60L), Long.valueOf(5L)));

        Mnemonics.setLocalizedText(lMaxAllowedInactivityPeriod, NbBundle.getMessage(PasswordPolicySettingsPanel.class, "PasswordPolicySettingsPanel.lMaxAllowedInactivityPeriod.text")); // NOI18N

        // The inactivity spinner counts days: default 30, range 7 to 90 in steps of 1, with Long
        // arguments for the same reason as the lock period.
        sMaxAllowedInactivityPeriod.setModel(new SpinnerNumberModel(Long.valueOf(30L), Long.valueOf(7L), Long.valueOf(90L), Long.valueOf(1L)));

        // The horizontal and vertical groups are set separately, and each component must appear in
        // both or GroupLayout fails when laying out.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Each row is a label, a stretchable related gap and the input, so inputs are pushed to
        // the right edge. In addComponent, -2 and -1 are GroupLayout.PREFERRED_SIZE and
        // DEFAULT_SIZE, which fix each spinner at its preferred width. The special-characters row
        // instead keeps at least 98 pixels of gap and a fixed 184-pixel field.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(sMinUppercase, -2, -1, -2))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(sMinLowercase, -2, -1, -2))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(sMinDigits, -2, -1, -2))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(sMinSpecial, -2, -1, -2))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(sMinLength, -2, -1, -2))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel6)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(sMaxLength, -2, -1, -2))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel8)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 98, Short.MAX_VALUE)
                        .addComponent(tSpecialChars, -2, 184, -2))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel7)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(sMaxSameConsecutive, -2, -1, -2))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lMaxAllowedFailedLogins)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(sMaxAllowedFailedLogins, -2, -1, -2))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lAccountLockPeriod)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(sAccountLockPeriod, -2, -1, -2))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lMaxAllowedInactivityPeriod)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(sMaxAllowedInactivityPeriod, -2, -1, -2)))
                .addContainerGap())
        );
        // Vertical order decides the on-screen order, so the repeat-limit row comes before the
        // special-characters row even though the horizontal group lists them the other way round,
        // which does not matter there. Rows are baseline-aligned, and a final gap that can shrink
        // to 0 or grow without limit, preferring 15, takes up extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(sMinUppercase, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(sMinLowercase, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(sMinDigits, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(sMinSpecial, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(sMinLength, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(sMaxLength, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(sMaxSameConsecutive, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(tSpecialChars, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lMaxAllowedFailedLogins)
                    .addComponent(sMaxAllowedFailedLogins, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lAccountLockPeriod)
                    .addComponent(sAccountLockPeriod, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lMaxAllowedInactivityPeriod)
                    .addComponent(sMaxAllowedInactivityPeriod, -2, -1, -2))
                .addGap(0, 15, Short.MAX_VALUE))
        );
    }

    /**
     * The layout pairs jLabel1 through jLabel8 with, in turn, the minimum uppercase, lowercase,
     * digit, special and length spinners, the maximum length spinner, the repeat-limit spinner and
     * the special-characters field.
     */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel lAccountLockPeriod;
    private JLabel lMaxAllowedFailedLogins;
    private JLabel lMaxAllowedInactivityPeriod;
    private JSpinner sAccountLockPeriod;
    private JSpinner sMaxAllowedFailedLogins;
    private JSpinner sMaxAllowedInactivityPeriod;
    private JSpinner sMaxLength;
    private JSpinner sMaxSameConsecutive;
    private JSpinner sMinDigits;
    private JSpinner sMinLength;
    private JSpinner sMinLowercase;
    private JSpinner sMinSpecial;
    private JSpinner sMinUppercase;
    private JTextField tSpecialChars;
}
