/*
 * Shows the parsing rule sets as a tree and reports which group or rule the user picked. The
 * constructor builds the layout, then gives the ExplorerManager a root whose rule-set children
 * load in the background. Groups nest below the rule sets, with rule leaves only when drawRules is
 * true. getSelectedRule and getSelectedGroup scan the manager's current selection on each call.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.openide.explorer.ExplorerManager;
import org.openide.explorer.view.TreeTableView;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;
import rs.co.jalnerex.aspen.gui.rawlogs.nodes.RootNode;
import rs.co.jalnerex.aspen.gui.rawlogs.nodes.RuleNode;
import rs.co.jalnerex.aspen.gui.rawlogs.nodes.RuleSetsChildFactory;
import rs.co.jalnerex.aspen.gui.rawlogs.nodes.RulesGroupNode;

/**
 * Implementing ExplorerManager.Provider is what lets the embedded view find this manager, because
 * explorer views search their ancestors for a provider.
 */
public class PopupPRSTreePanel extends JPanel implements ExplorerManager.Provider {

   private TreeTableView treeTableView = new TreeTableView();
   private ExplorerManager explorerManager = new ExplorerManager();
   private RootNode node;
   private ParsingRuleDTOWrapper selectedRule;
   private ParsingRulesGroupDTOWrapper selectedGroup;
   private boolean drawRules;

   public PopupPRSTreePanel(boolean drawRules) {
      initComponents();
      treeTableView.setPopupAllowed(true);
      this.drawRules = drawRules;
      // displayData must run after drawRules is set, because the child factory copies the flag
      // when it is built.
      displayData();
   }

   @Override
   public ExplorerManager getExplorerManager() {
      return explorerManager;
   }

   /**
    * Keeps the last RuleNode found in the selection; when none is selected it returns whatever an
    * earlier call stored, or null before any match.
    */
   public ParsingRuleDTOWrapper getSelectedRule() {
      Node[] selectedNodes = explorerManager.getSelectedNodes();
      for (Node n : selectedNodes) {
         if (n instanceof RuleNode) {
            selectedRule = ((RuleNode) n).getRule();
         }
      }
      return selectedRule;
   }

   /**
    * Same scan for RulesGroupNode; with two groups selected, the later one in the array wins.
    */
   public ParsingRulesGroupDTOWrapper getSelectedGroup() {
      Node[] selectedNodes = explorerManager.getSelectedNodes();
      for (Node n : selectedNodes) {
         if (n instanceof RulesGroupNode) {
            selectedGroup = ((RulesGroupNode) n).getGroup();
         }
      }
      return selectedGroup;
   }
   
   private void displayData() {
      node = new RootNode(Children.create(new RuleSetsChildFactory(drawRules), true));
      explorerManager.setRootContext(node);
   }
   
   
   @SuppressWarnings("unchecked")
   // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
   private void initComponents() {

      // TreeTableView is itself a scroll pane, so the view fills the layout at a preferred 556 by
      // 476 and can grow freely.
      jScrollPane1 = treeTableView;

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 556, Short.MAX_VALUE)
            .addContainerGap())
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 476, Short.MAX_VALUE)
            .addContainerGap())
      );
   }// </editor-fold>//GEN-END:initComponents
   // Variables declaration - do not modify//GEN-BEGIN:variables
   private JScrollPane jScrollPane1;
   // End of variables declaration//GEN-END:variables

}
