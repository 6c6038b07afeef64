package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * Asks what to do with an imported rule set whose name is taken: replace the existing one, or add
 * the import under the name typed here.
 */
public class DuplicateRulePanel extends JPanel {

    private final JRadioButton rbReplaceRuleSet = new JRadioButton();
    private final JRadioButton rbAddRuleSet = new JRadioButton();
    private final JTextField tfNewRuleSetName = new JTextField(20);

    public DuplicateRulePanel() {
        super(new GridLayout(0, 1, 0, 4));
        Mnemonics.setLocalizedText(rbReplaceRuleSet, NbBundle.getMessage(DuplicateRulePanel.class, "DuplicateRulePanel.rbReplaceRuleSet.text"));
        Mnemonics.setLocalizedText(rbAddRuleSet, NbBundle.getMessage(DuplicateRulePanel.class, "DuplicateRulePanel.rbAddRuleSet.text"));
        ButtonGroup group = new ButtonGroup();
        group.add(rbReplaceRuleSet);
        group.add(rbAddRuleSet);
        rbReplaceRuleSet.setSelected(true);
        // The new name is only read when adding.
        tfNewRuleSetName.setEnabled(false);
        rbAddRuleSet.addChangeListener(e -> tfNewRuleSetName.setEnabled(rbAddRuleSet.isSelected()));
        add(new JLabel(NbBundle.getMessage(DuplicateRulePanel.class, "DuplicateRulePanel.message")));
        add(rbReplaceRuleSet);
        add(rbAddRuleSet);
        add(tfNewRuleSetName);
    }

    public JRadioButton getRbReplaceRuleSet() {
        return rbReplaceRuleSet;
    }

    public String getTfNewRuleSetNameText() {
        return tfNewRuleSetName.getText();
    }
}
