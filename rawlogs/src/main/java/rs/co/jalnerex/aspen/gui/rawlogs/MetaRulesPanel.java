/*
 * Shows a titled table of meta rules and whether each one matched, backed by a MetaRulesTableModel
 * filled once in the constructor. The table goes straight into a plain panel instead of a scroll
 * pane, so its header has to be added there by hand.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.awt.Font;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import rs.co.jalnerex.aspen.api.service.ParsingDebugInfoMetaRule;

public class MetaRulesPanel extends JPanel
{
	private final MetaRulesTableModel tableModel = new MetaRulesTableModel();

	public MetaRulesPanel(List<ParsingDebugInfoMetaRule> metaRules)
	{
		tableModel.setData(metaRules);
		initComponents();
		// Replaces the placeholder GroupLayout that initComponents set on pTableParent and stacks
		// the header above the table. It must follow initComponents, which creates the panel.
		pTableParent.setLayout(new BoxLayout(pTableParent, BoxLayout.Y_AXIS));

		JTable tMetaRules = new JTable(tableModel);
		tMetaRules.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		// A JTable adds its header by itself only inside a scroll pane, so without this line the
		// column titles would not show.
		pTableParent.add(tMetaRules.getTableHeader());
		pTableParent.add(tMetaRules);
		// The components were added after layout, so validate and repaint are needed to lay them
		// out and draw them.
		pTableParent.validate();
		pTableParent.repaint();

		validate();
		repaint();
	}

	private void initComponents() {//GEN-BEGIN:initComponents
		jLabel1 = new JLabel();
		pTableParent = new JPanel();

		setBorder(BorderFactory.createEtchedBorder());

		jLabel1.setFont(new Font("Dialog", 0, 12)); // NOI18N
		org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(MetaRulesPanel.class, "MetaRulesPanel.jLabel1.text")); // NOI18N

		GroupLayout pTableParentLayout = new GroupLayout(pTableParent);
		pTableParent.setLayout(pTableParentLayout);
		// These fixed gaps of 522 by 51 only size the empty panel until the constructor swaps its
		// layout.
		pTableParentLayout.setHorizontalGroup(
				pTableParentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 522, Short.MAX_VALUE)
				);
		pTableParentLayout.setVerticalGroup(
				pTableParentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 51, Short.MAX_VALUE)
				);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 522, Short.MAX_VALUE)
								.addComponent(pTableParent, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jLabel1)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pTableParent, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
	}//GEN-END:initComponents
	private JLabel jLabel1;
	private JPanel pTableParent;
}
