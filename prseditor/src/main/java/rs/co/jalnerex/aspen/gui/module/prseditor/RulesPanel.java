/*
 * Shows the rules of one parsing rule group in a table above a details panel, and keeps the
 * selection in step with the rest of the editor. A global lookup listener loads the group
 * currently in context and restores the row selection. A focus-rule lookup listener selects a rule
 * chosen elsewhere. The table's selection listener publishes the chosen rule through selectedRule.
 * Ctrl key bindings and a popup menu call add, delete, duplicate, move and edit-mode operations on
 * the shared RuleSetModel, and model and details-panel events reach the panel only while it is
 * shown.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.explorer.ExplorerManager;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.Lookups;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.LookUpInterface;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.models.FocusRule;
import rs.co.jalnerex.aspen.gui.module.prseditor.models.FocusRuleService;
import rs.co.jalnerex.aspen.gui.module.prseditor.models.RulesTableModel;

/**
 * RulesPanel is panel showing a list of selected parsing rules.
 */
public class RulesPanel extends JPanel implements ExplorerManager.Provider, PropertyChangeListener, LookupListener {


	/**
	 * Tracks LookUpInterface objects in the global action context; the anonymous listener added in
	 * the constructor turns a group appearing there into the table contents.
	 */
	private final Lookup.Result<LookUpInterface> lr = Utilities.actionsGlobalContext().lookupResult(LookUpInterface.class);

	/**
	 * Focus requests from the shared FocusRuleService; assigned in the constructor because it
	 * needs ruleService, and handled by resultChanged.
	 */
	private final Lookup.Result<FocusRule> result;
	/**
	 * Service for coordinating focus of rules between rules view and rules table panel
	 */
	private final FocusRuleService ruleService = Lookup.getDefault().lookup(FocusRuleService.class);
	/**
	 * Model (observable object) for parsing rules 
	 */
	private RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);
	/**
	 * TableModel for parsing rules
	 */
	private RulesTableModel tableModel = new RulesTableModel();
	/**
	 * ExplorerManager for selected rule
	 */
	private final ExplorerManager explorerManager = new ExplorerManager();
	/**
	 * InstanceContent for selected rule
	 */
	private InstanceContent instanceContent = new InstanceContent();
	/**
	 * Lookup for selected rule
	 */
	private final Lookup selectedRule = new AbstractLookup(instanceContent);
	/**
	 * RuleDetailsPanel showing selected rule details
	 */
	private RuleDetailsPanel ruleDetailsPanel;
	/**
	 * Selected rule
	 */
	private ParsingRuleDTOWrapper prev;
	/**
	 * Group of currently selected rule
	 */
	private ParsingRulesGroupDTOWrapper group;
	/**
	 * Selected rule row index
	 */
	private int selectedRow = 0;

	/**
	 * Contextual actions for each rule in the list
	 */
	private final Collection<? extends Action> ruleActions = Lookups.forPath("RulePopupMenu/RightClickRule").lookupAll(Action.class);
	/**
	 * Contextual actions for edit mode
	 */
	private final Collection<? extends Action> editModeActions = Lookups.forPath("RulePopupMenu/EditMode").lookupAll(Action.class);
	
	//UI components
	private JScrollPane jScrollPane1;
	private JSplitPane jSplitPane1;
	private JPopupMenu pmRule;
	/**
	 * The rules table; each Ctrl shortcut is registered on it with WHEN_FOCUSED, so the shortcuts
	 * fire only while the table has keyboard focus.
	 */
	private JTable tRules;
	
	/**
	 * Creates new form RulesPanel
	 */
	public RulesPanel() {

		// Must run first, because every later step reaches tRules, pmRule or jSplitPane1, and
		// those are created here.
		initComponents();
		addAncestorListener(new MyAncestorListener(this).getAncestorListener());
		initPopupMenus();
		result = ruleService.getLookup().lookupResult(FocusRule.class);
		result.addLookupListener(this);
		ruleDetailsPanel = new RuleDetailsPanel();
		jSplitPane1.setBottomComponent(ruleDetailsPanel);
		// Asking the result for its instances once, before listening, makes it start tracking the
		// context, since a lookup result need not fire events until it has been queried.
		lr.allInstances();
		lr.addLookupListener(new LookupListener() {
			@Override
			public void resultChanged(LookupEvent ev) {
				Lookup.Result r = (Lookup.Result) ev.getSource();
				Collection instances = r.allInstances();
				for (Iterator it = instances.iterator(); it.hasNext();) {
					Object o = it.next();
					if (o instanceof ParsingRulesGroupDTOWrapper) {
						// An empty id stands for no previous group. A first group or a different
						// group resets the row to 0, while a refresh of the same group keeps the
						// remembered row.
						String pid = group != null ? group.getId() : "";
						group = (ParsingRulesGroupDTOWrapper) o;
						if (!pid.equals(group.getId())) {
							selectedRow = 0;
						}
						tableModel.setGroup(group);
						if (!group.getRuleIds().isEmpty()) {
							try {
								// setRowSelectionInterval selects rows 0 through selectedRow, and
								// changeSelection then narrows that to the single row. An
								// out-of-range row, for example 5 in a group of 3 rules, throws
								// IllegalArgumentException; it is ignored and the selection stays
								// as it was.
								tRules.setRowSelectionInterval(selectedRow, 0);
								tRules.changeSelection(selectedRow, 0, false, false);
							} catch (IllegalArgumentException ex) {

							}
						}
					} else {
						// Any other context object clears the table and the details; when there
						// are several instances, the last one processed decides the result.
						group = null;
						tableModel.setGroup(group);
						ruleDetailsPanel.updateDisplay(null);
					}
				}
			}
		});
		ActionListener deleteRuleLisener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				if (model.isEditMode()) {
					// selectedRow is the target of every keyboard action and is kept current by
					// the selection listener further down.
					ParsingRuleDTOWrapper rule = tableModel.getRule(selectedRow);
					NotifyDescriptor d = new NotifyDescriptor.Confirmation(
							NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "DeleteRuleConfirmation.message"), NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "DeleteRuleConfirmation.title"), NotifyDescriptor.YES_NO_OPTION);
					Object answer = DialogDisplayer.getDefault().notify(d);
					if (answer == NotifyDescriptor.YES_OPTION && rule != null && group != null) {
						model.removeRule(group, rule);
						// Selection moves to the row above the removed one and never goes below 0.
						// Deleting row 3 selects row 2, and deleting row 0 gives -1, which is
						// raised back to 0.
						if (selectedRow > 0 && selectedRow < tableModel.getRowCount() - 1) {
							selectedRow = selectedRow - 1;
						} else {
							selectedRow = selectedRow - 1;
							if (selectedRow < 0) {
								selectedRow++;
							}
						}
						// Skipped when the table has no rows, since selecting row 0 of an empty
						// table would throw.
						if (tableModel.getRowCount() != 0) {
							tRules.setRowSelectionInterval(selectedRow, 0);
							tRules.changeSelection(selectedRow, 0, false, false);
						}
					}
				}
			}
		};
		KeyStroke deleteStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, KeyEvent.CTRL_MASK, false);
		tRules.registerKeyboardAction(deleteRuleLisener, deleteStroke, WHEN_FOCUSED);

		ActionListener duplicateRuleLisener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				if (model.isEditMode()) {
					ParsingRuleDTOWrapper rule = tableModel.getRule(selectedRow);
					if (rule != null && group != null) {
						// Duplication is left to the model, and the new copy is not selected here.
						model.copyRule(group, rule);
					}
				}
			}
		};
		KeyStroke duplicateStroke = KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK, false);
		tRules.registerKeyboardAction(duplicateRuleLisener, duplicateStroke, WHEN_FOCUSED);

		ActionListener toggleEditModeLisener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Toggling works in either mode; the model's editModeChanged event then rebuilds
				// the popup menu through propertyChange.
				model.toggleEditMode();
			}
		};
		KeyStroke toggleEditStroke = KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK, false);
		tRules.registerKeyboardAction(toggleEditModeLisener, toggleEditStroke, WHEN_FOCUSED);

		ActionListener addRuleLisener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				if (model.isEditMode() && group != null) {
					// New rules are added by group id, and nothing happens without a current
					// group.
					model.addRule(group.getId());
				}
			}
		};
		KeyStroke addStroke = KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK, false);
		tRules.registerKeyboardAction(addRuleLisener, addStroke, WHEN_FOCUSED);

		ActionListener moveUpListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				if (model.isEditMode()) {
					ParsingRuleDTOWrapper rule = tableModel.getRule(selectedRow);
					model.moveUpRule(group, rule);
					// After the move, selection follows the rule up one row unless it was already
					// row 0; the move-down handler mirrors this against the row count.
					if (selectedRow - 1 >= 0) {
						tRules.setRowSelectionInterval(selectedRow - 1, 0);
						tRules.changeSelection(selectedRow - 1, 0, false, false);
					}
				}
			}
		};
		KeyStroke strokeUp = KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.CTRL_MASK, false);
		tRules.registerKeyboardAction(moveUpListener, "MoveUp", strokeUp, WHEN_FOCUSED);

		ActionListener moveDownListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				if (model.isEditMode()) {
					ParsingRuleDTOWrapper rule = tableModel.getRule(selectedRow);
					model.moveDownRule(group, rule);
					if (selectedRow + 1 < tableModel.getRowCount()) {
						tRules.setRowSelectionInterval(selectedRow + 1, 0);
						tRules.changeSelection(selectedRow + 1, 0, false, false);
					}
				}
			}
		};
		KeyStroke strokeDown = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.CTRL_MASK, false);
		tRules.registerKeyboardAction(moveDownListener, "MoveDown", strokeDown, WHEN_FOCUSED);

		tRules.setDefaultRenderer(ParsingRuleDTOWrapper.class, new RulesTableRenderer());
		TableColumn descColumn = tRules.getColumnModel().getColumn(0);
		JTextField tfDesc = new JTextField();
		tfDesc.setBorder(BorderFactory.createEmptyBorder());
		descColumn.setCellEditor(new DefaultCellEditor(tfDesc));
		tRules.setFillsViewportHeight(true);
		tRules.getModel().addTableModelListener(new TableModelListener() {
			@Override
			public void tableChanged(TableModelEvent tme) {
				// Column widths are recomputed after every model change, so new or edited
				// descriptions fit.
				TableColumnResizer.adjustColumnPreferredWidths(tRules);
			}
		});
		tRules.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Only the final event of a selection change with exactly one row selected is
				// handled; multi-row selections leave selectedRow and the published rule
				// unchanged.
				if (!e.getValueIsAdjusting()) {
					if (tRules.getSelectedRowCount() == 1) {
						selectedRow = tRules.getSelectedRow();
						if (prev != null) {
							// Removing the previous rule before adding the new one keeps
							// selectedRule holding at most the one selected rule; if the new row
							// yields no rule, the lookup is left empty.
							instanceContent.remove(prev);
						}
						prev = tableModel.getRule(tRules.getSelectedRow());
						if (prev != null) {
							instanceContent.add(prev);
						}
					}
				}
			}
		});
		tRules.addMouseListener(new MouseListener() {
			// A right-button press, release and click all lead here, so the popup can be shown for
			// each of them. A click on an unselected row first selects it, so the menu acts on
			// that row.
			private void rightClick(MouseEvent me) {
				if (me.getButton() == MouseEvent.BUTTON3) {
					int row = tRules.rowAtPoint(me.getPoint());
					int column = tRules.columnAtPoint(me.getPoint());
					// Reads the selection as it was before any change below; the selection
					// listener then moves selectedRow to the clicked row.
					selectedRow = tRules.getSelectedRow();
					if (!tRules.isRowSelected(row)) {
						if (row > -1) {
							tRules.setRowSelectionInterval(row, row);
						}
						tRules.changeSelection(row, column, false, false);
					}

					pmRule.show(me.getComponent(), me.getX(), me.getY());
				}
			}

			@Override
			public void mouseClicked(MouseEvent me) {
				rightClick(me);
			}

			@Override
			public void mousePressed(MouseEvent me) {
				rightClick(me);
			}

			@Override
			public void mouseReleased(MouseEvent me) {
				rightClick(me);
			}

			@Override
			public void mouseEntered(MouseEvent e) {
			}

			@Override
			public void mouseExited(MouseEvent e) {
			}
		});

	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Ancestor events are skipped; the rest come from the model and the details panel, which
		// are registered by MyAncestorListener.
		if (!evt.getPropertyName().equals("ancestor")) {
			switch (evt.getPropertyName()) {
				case "ruleAdded":
				case "ruleRemoved":
					// Additions and removals are passed on to this panel's own listeners as a
					// single ruleChanged event carrying the new value.
					super.firePropertyChange("ruleChanged", "", evt.getNewValue());

					break;
				case "ruleChanged":
					// The table refresh is queued on the event dispatch thread instead of running
					// inside the code that fired the event.
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							tableModel.fireTableDataChanged();
						}
					});
					break;
				case "editModeChanged":
					initPopupMenus();
					break;
			}

		}

	}

	/**
	 * Init popup menus with contextual actions
	 */
	private void initPopupMenus() {
		// The menu is rebuilt from scratch against tRules. Right-click rule actions are included
		// only while edit mode is on, and edit-mode actions are included in every mode.
		pmRule.removeAll();
		List<Action> actions = new ArrayList<>();
		if (model.isEditMode()) {
			ruleActions.forEach(actions::add);
		}
		editModeActions.forEach(actions::add);
		pmRule = Utilities.actionsToPopup(actions.toArray(new Action[actions.size()]), tRules);
	}

	public RuleDetailsPanel getRuleDetailsPanel() {
		return ruleDetailsPanel;
	}

	/**
	 * Return explorer manager for RulesPanel
	 *
	 * @return ExplorerManager
	 */
	@Override
	public ExplorerManager getExplorerManager() {
		return explorerManager;
	}

	/**
	 * Return lookup with instance content for selected rule
	 *
	 * @return Lookup
	 */
	public Lookup getSelectedRuleLookup() {
		return this.selectedRule;
	}

	public void updateDisplay() {
		// Reloads the current group into the table; without a group the table is left as it is.
		if (this.group != null) {
			tableModel.setGroup(group);
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		pmRule = new JPopupMenu();
		jSplitPane1 = new javax.swing.JSplitPane();
		jScrollPane1 = new javax.swing.JScrollPane();
		tRules = new javax.swing.JTable();

		// The table sits in the upper pane, starting 200 pixels tall; the constructor fills the
		// lower pane with the details panel.
		jSplitPane1.setDividerLocation(200);
		jSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

		tRules.setModel(tableModel);
		tRules.setComponentPopupMenu(pmRule);
		jScrollPane1.setViewportView(tRules);

		jSplitPane1.setTopComponent(jScrollPane1);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jSplitPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 831, Short.MAX_VALUE)
						.addContainerGap())
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jSplitPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 474, Short.MAX_VALUE)
						.addContainerGap())
		);
	}// </editor-fold>//GEN-END:initComponents

	@Override
	public void resultChanged(LookupEvent ev) {
		// The rule's row is selected unless it already is; a rule whose row comes back negative,
		// meaning it is not in the table, selects row 0 instead.
		Lookup.Result r = (Lookup.Result) ev.getSource();
		Collection instances = r.allInstances();
		for (Iterator it = instances.iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof FocusRule) {
				FocusRule fr = (FocusRule) o;
				int row = tableModel.getRowForRule(fr.getRule());
				if (!tRules.isRowSelected(row)) {
					if (row > -1) {
						tRules.setRowSelectionInterval(row, row);
					} else {
						row = 0;
					}
					tRules.changeSelection(row, 0, false, false);
				}
			}
		}
	}

	/**
	 * Ancestor listener for parsing rules panel
	 */
	public class MyAncestorListener implements AncestorListener {

		private final RulesPanel panel;

		/**
		 * Create new ancestor listener
		 *
		 * @param panel panel registered as property change listener
		 */
		public MyAncestorListener(RulesPanel panel) {
			this.panel = panel;
		}

		/**
		 * Returns this same listener, which the constructor registers on the panel.
		 */
		public AncestorListener getAncestorListener() {
			return this;
		}

		@Override
		public void ancestorAdded(AncestorEvent event) {
			// Model events reach the panel only while it sits in a displayed hierarchy; the
			// listener is added when an ancestor is added and removed from the model and the
			// details panel when it is removed.
			model.addPropertyChangeListener(panel);
			ruleDetailsPanel.addPropertyChangeListener(panel);
		}

		@Override
		public void ancestorRemoved(AncestorEvent event) {
			model.removePropertyChangeListener(panel);
			ruleDetailsPanel.removePropertyChangeListener(panel);
		}

		@Override
		public void ancestorMoved(AncestorEvent event) {

		}
	}
}
