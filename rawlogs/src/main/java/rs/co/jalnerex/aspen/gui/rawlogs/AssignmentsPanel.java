/*
 * Shows parsing-debug assignments in a table of category title rows and key/value rows. The
 * constructor hands the list to the shared AssignmentsManager. The manager merges it into
 * everything it has seen since its last reset, keeps only its known categories in a fixed order,
 * and marks the newly added pairs in bold italic HTML. Its wrappers then feed the table model.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JTable;

import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ParsingDebugInfoAssignment;

/**
 * Panel that displays assignment key->value pairs in a table.
 *
 */
public class AssignmentsPanel extends javax.swing.JPanel {
	
	/**
	 * Fetched from the global lookup, where the manager is registered as a service, so every panel
	 * shares one instance and its accumulated assignments.
	 */
	private AssignmentsManager assignmentsManager = Lookup.getDefault().lookup(AssignmentsManager.class);

	private final AssignmentsTableModel tableModel = new AssignmentsTableModel();

	/**
	 * Creates new form AssignmentPanel
	 */
	public AssignmentsPanel(final List<ParsingDebugInfoAssignment> assignments) {
		assignmentsManager.addAssignments(assignments);
		tableModel.setData(assignmentsManager.getAssignmentWrappers());

		initComponents();

		// Must follow initComponents, which creates pTableParent; this BoxLayout replaces the
		// GroupLayout set there so the header and table stack vertically.
		pTableParent.setLayout(new BoxLayout(pTableParent, BoxLayout.Y_AXIS));
		JTable tAssignments = new JTable(tableModel);
		tAssignments.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		// The table is not inside a scroll pane, so its header is not shown automatically and is
		// added as its own row above it.
		pTableParent.add(tAssignments.getTableHeader());
		pTableParent.add(tAssignments);

		// Both containers gain children after they were built, so they are revalidated and
		// repainted to lay the new components out.
		pTableParent.validate();
		pTableParent.repaint();
		this.validate();
		this.repaint();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		jLabel1 = new javax.swing.JLabel();
		pTableParent = new javax.swing.JPanel();

		setBorder(javax.swing.BorderFactory.createEtchedBorder());

		jLabel1.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
		org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(AssignmentsPanel.class, "AssignmentsPanel.jLabel1.text")); // NOI18N

		javax.swing.GroupLayout pTableParentLayout = new javax.swing.GroupLayout(pTableParent);
		pTableParent.setLayout(pTableParentLayout);
		pTableParentLayout.setHorizontalGroup(
			pTableParentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 522, Short.MAX_VALUE)
		);
		pTableParentLayout.setVerticalGroup(
			pTableParentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGap(0, 71, Short.MAX_VALUE)
		);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addComponent(jLabel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 522, Short.MAX_VALUE)
					.addComponent(pTableParent, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jLabel1)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(pTableParent, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
	}

	private javax.swing.JLabel jLabel1;
	private javax.swing.JPanel pTableParent;
}
