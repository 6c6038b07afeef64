/*
 * Builds the tree's context menu the same way whatever row or nodes are selected. Its two items
 * check or uncheck every known process through the shared VisibleNodesModel, which saves the
 * change and notifies its listeners.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.openide.explorer.view.NodePopupFactory;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class NodePopupMenu extends NodePopupFactory  {
	
	/**
	 * Taken from the global lookup, where VisibleNodesModel is registered as a service, so it is
	 * the same instance the process wrappers update.
	 */
	private final VisibleNodesModel visibleNodesModel = Lookup.getDefault().lookup(VisibleNodesModel.class);
	
	@Override
	public JPopupMenu createPopupMenu(int row, int col, Node[] selectedNodes, Component comp) {		
		JMenuItem miCheckAll = new JMenuItem(NbBundle.getMessage(NodePopupMenu.class, "NodePopupMenu.menuItem.checkAll"));		
		JMenuItem miUncheckAll = new JMenuItem(NbBundle.getMessage(NodePopupMenu.class, "NodePopupMenu.menuItem.uncheckAll"));		
		miCheckAll.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				visibleNodesModel.setAllNodesChecked(true);
			}           
		});		
		miUncheckAll.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				visibleNodesModel.setAllNodesChecked(false);
			}           
		});		
		JPopupMenu pM = new JPopupMenu();
		pM.add(miCheckAll);
		pM.add(miUncheckAll);
		return pM;
	}
	
}
