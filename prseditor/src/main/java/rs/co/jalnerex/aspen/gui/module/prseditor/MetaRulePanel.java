/*
 * Edits one meta rule of the parsing rule currently selected in the application: a check box
 * toggles whether it is active, a text field holds its expression, and a button removes it. Every
 * change looks up the selected ParsingRuleDTOWrapper from the global action context at the moment
 * of the edit and passes it, with the meta rule, to the shared RuleSetModel. While the panel sits
 * in a displayed hierarchy it listens to the model and enables or disables its controls when the
 * edit mode changes.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.openide.awt.Mnemonics;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.api.service.ParsingRuleMetaRule;
import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;

/**
 * Display meta rules for current rule
 */
public class MetaRulePanel extends JPanel implements PropertyChangeListener {

    /**
     * Shared model from the default lookup; it receives all edits and reports edit mode changes.
     */
    private RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);
    /**
     * Set once by the constructor; every edit targets this meta rule, even after updateDisplay
     * shows another one.
     */
    private ParsingRuleMetaRule metaRule;

    /**
     * Creates new form MetaRulePanel
     */
    public MetaRulePanel(ParsingRuleMetaRule mr) {
        initComponents();
        // The model listener is added when the panel gains a displayed ancestor and removed when
        // it loses it, so a panel no longer shown stops getting model events.
        addAncestorListener(new MyAncestorListener(this).getAncestorListener());
        // Controls start enabled or disabled to match the model's current edit mode.
        updateEditMode();
        metaRule = mr;
        // The fields are filled before the listeners below are attached; setSelected and setText
        // fire no action or key events, so filling them writes nothing back to the model.
        updateDisplay(metaRule);

        cbActive.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The rule is taken from whatever is selected at click time, not stored in the
                // panel.
                ParsingRuleDTOWrapper rule = Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class);
                model.setMetaRuleActive(rule, metaRule, cbActive.isSelected());
            }
        });

        tfExpression.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
            }

            // Every released key, including arrows and modifiers, runs updateValue, which writes
            // only when the text differs.
            public void keyReleased(KeyEvent e) {
                updateValue();
            }
        });
    }

    /**
     * Writes the field text to the model only when it differs from the stored expression, with a
     * null expression treated as "". Clearing the field writes "".
     */
    private void updateValue() {
        String text = tfExpression.getText();
        String value = metaRule.getRuleEL();
        if (value == null) {
            value = "";
        }
        if (!value.equals(text)) {
            // The text is captured now so the deferred write uses the field contents at this key
            // release.
            final String tmp = tfExpression.getText();
            // The model update is posted to run after the current key event has finished.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    ParsingRuleDTOWrapper rule = Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class);
                    model.setMetaRuleExpression(rule, metaRule, tmp);
                }
            });
        }
    }

    /**
     * Final so that the call from the constructor cannot reach a subclass override. Shows the
     * given meta rule's state without changing which meta rule the panel edits.
     */
    public final void updateDisplay(ParsingRuleMetaRule metaRule) {
        cbActive.setSelected(metaRule.isActive());
        tfExpression.setText(metaRule.getRuleEL());
    }

    public ParsingRuleMetaRule getMetaRule() {
        return metaRule;
    }

    /**
     * All three controls follow one flag: outside edit mode the check box and button are disabled
     * and the text field is read only.
     */
    private void updateEditMode() {
        cbActive.setEnabled(model.isEditMode());
        tfExpression.setEditable(model.isEditMode());
        bDeleteMetaRule.setEnabled(model.isEditMode());
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")//GEN-BEGIN:initComponents
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        cbActive = new JCheckBox();
        jLabel1 = new JLabel();
        tfExpression = new JTextField();
        bDeleteMetaRule = new JButton();

        setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        cbActive.setFont(new Font("Dialog", 0, 12)); // NOI18N
        Mnemonics.setLocalizedText(cbActive, NbBundle.getMessage(MetaRulePanel.class, "MetaRulePanel.cbActive.text")); // NOI18N
        cbActive.setHorizontalTextPosition(SwingConstants.LEFT);

        jLabel1.setFont(new Font("Dialog", 0, 12)); // NOI18N
        jLabel1.setLabelFor(tfExpression);
        Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(MetaRulePanel.class, "MetaRulePanel.jLabel1.text")); // NOI18N

        // Placeholder text from the bundle; the constructor replaces it with the meta rule's
        // expression.
        tfExpression.setText(NbBundle.getMessage(MetaRulePanel.class, "MetaRulePanel.tfExpression.text")); // NOI18N

        bDeleteMetaRule.setFont(new Font("Dialog", 0, 12)); // NOI18N
        bDeleteMetaRule.setIcon(new ImageIcon(getClass().getResource("/delete.png"))); // NOI18N
        Mnemonics.setLocalizedText(bDeleteMetaRule, NbBundle.getMessage(MetaRulePanel.class, "MetaRulePanel.bDeleteMetaRule.text")); // NOI18N
        // No margin, so the button is only as large as its icon and text.
        bDeleteMetaRule.setMargin(new Insets(0, 0, 0, 0));
        bDeleteMetaRule.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bDeleteMetaRuleActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Only the text field stretches horizontally, from a preferred 221 pixels; the delete
        // button sits flush with the right edge because of the zero trailing gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cbActive)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfExpression, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bDeleteMetaRule)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(cbActive)
                .addComponent(jLabel1)
                .addComponent(tfExpression, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(bDeleteMetaRule))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void bDeleteMetaRuleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bDeleteMetaRuleActionPerformed
        // As with the other edits, the target rule is the one selected at the moment of the click.
        ParsingRuleDTOWrapper rule = Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class);
        model.removeMetaRule(rule, metaRule);
    }//GEN-LAST:event_bDeleteMetaRuleActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bDeleteMetaRule;
    private JCheckBox cbActive;
    private JLabel jLabel1;
    private JTextField tfExpression;
    // End of variables declaration//GEN-END:variables

    public void propertyChange(PropertyChangeEvent evt) {
        // Only edit mode changes are handled; other model events do not refresh the displayed
        // values.
        if (evt.getPropertyName().equals("editModeChanged")) {
            updateEditMode();
        }
    }

    /**
     * Ties the model listener registration to the panel's presence in a displayed hierarchy;
     * getAncestorListener simply returns this instance.
     */
    public class MyAncestorListener implements AncestorListener {

        private final MetaRulePanel panel;

        public MyAncestorListener(MetaRulePanel panel) {
            this.panel = panel;
        }

        public AncestorListener getAncestorListener() {
            return this;
        }

        public void ancestorAdded(AncestorEvent event) {
            model.addPropertyChangeListener(panel);
        }

        public void ancestorRemoved(AncestorEvent event) {
            model.removePropertyChangeListener(panel);
        }

        public void ancestorMoved(AncestorEvent event) {
        }
    }
}
