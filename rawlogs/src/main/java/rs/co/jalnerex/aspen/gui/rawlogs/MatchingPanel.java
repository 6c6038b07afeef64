/*
 * Shows one parsing debug step as a single row of four checkboxes, ticked from the step's matched,
 * regexp-matched, continue-parsing and silenced flags. All four are disabled, so the row only
 * displays state and the user cannot change it.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import rs.co.jalnerex.aspen.api.service.ParsingDebugInfoStep;

public class MatchingPanel extends JPanel
{
	private JCheckBox cbContinue;
	private JCheckBox cbMatched;
	private JCheckBox cbRegexp;
	private JCheckBox cbSilent;

	public MatchingPanel(ParsingDebugInfoStep debugInfo)
	{
		// Must run before the setSelected calls, because it creates the checkboxes those calls
		// use.
		initComponents();
		cbMatched.setSelected(debugInfo.isMatched());
		cbRegexp.setSelected(debugInfo.isRegexpMatched());
		cbContinue.setSelected(debugInfo.isContinueParsing());
		cbSilent.setSelected(debugInfo.isSilenced());
	}

	private void initComponents() {//GEN-BEGIN:initComponents
		cbMatched = new JCheckBox();
		cbRegexp = new JCheckBox();
		cbContinue = new JCheckBox();
		cbSilent = new JCheckBox();

		setBorder(BorderFactory.createEtchedBorder());
		// Height is fixed at 43 pixels, while width can grow freely from a minimum of 323 pixels.
		setMaximumSize(new Dimension(32767, 43));
		setMinimumSize(new Dimension(323, 43));

		// Style 0 is Font.PLAIN, and every checkbox gets the same plain 12-point Dialog font and
		// black text.
		cbMatched.setFont(new Font("Dialog", 0, 12)); // NOI18N
		cbMatched.setForeground(new Color(0, 0, 0));
		// Mnemonics.setLocalizedText takes the label from the bundle and turns an ampersand in it
		// into the mnemonic key.
		org.openide.awt.Mnemonics.setLocalizedText(cbMatched, org.openide.util.NbBundle.getMessage(MatchingPanel.class, "MatchingPanel.cbMatched.text")); // NOI18N
		cbMatched.setEnabled(false);

		cbRegexp.setFont(new Font("Dialog", 0, 12)); // NOI18N
		cbRegexp.setForeground(new Color(0, 0, 0));
		org.openide.awt.Mnemonics.setLocalizedText(cbRegexp, org.openide.util.NbBundle.getMessage(MatchingPanel.class, "MatchingPanel.cbRegexp.text")); // NOI18N
		cbRegexp.setEnabled(false);

		cbContinue.setFont(new Font("Dialog", 0, 12)); // NOI18N
		cbContinue.setForeground(new Color(0, 0, 0));
		org.openide.awt.Mnemonics.setLocalizedText(cbContinue, org.openide.util.NbBundle.getMessage(MatchingPanel.class, "MatchingPanel.cbContinue.text")); // NOI18N
		cbContinue.setEnabled(false);

		cbSilent.setFont(new Font("Dialog", 0, 12)); // NOI18N
		cbSilent.setForeground(new Color(0, 0, 0));
		org.openide.awt.Mnemonics.setLocalizedText(cbSilent, org.openide.util.NbBundle.getMessage(MatchingPanel.class, "MatchingPanel.cbSilent.text")); // NOI18N
		cbSilent.setEnabled(false);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Each checkbox can stretch to Short.MAX_VALUE, so the four share any extra width, with
		// unrelated-size gaps between them and container gaps at both ends.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(cbMatched, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(cbRegexp, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(cbContinue, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(cbSilent, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
		// The four checkboxes sit in one row on a shared baseline, and the trailing gap can grow
		// to take any extra height.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(cbMatched)
								.addComponent(cbRegexp)
								.addComponent(cbContinue)
								.addComponent(cbSilent))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
	}//GEN-END:initComponents
}
