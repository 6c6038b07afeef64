/*
 * Tree node for one parsing rule set, shown by name and locked against rename, delete and copy.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.nodes;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.lookup.Lookups;

import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;

public class RuleSetNode extends AbstractNode {

   private boolean drawRules;
   private ParsingRuleSetDTOWrapper prs;

   public RuleSetNode(ParsingRuleSetDTOWrapper prs, boolean drawRules) {
      // Groups load in the background from the set's id, and the set goes into the node's lookup
      // for code that reads selection through lookups.
      super(Children.create(new RulesGroupsChildFactory(prs.getId(), drawRules), true), Lookups.singleton(prs));
      setDisplayName(prs.getName());
      setIconBaseWithExtension("book.png");
      this.prs = prs;
      this.drawRules = drawRules;
   }

   @Override
   public boolean canRename() {
      return false;
   }

   @Override
   public boolean canDestroy() {
      return false;
   }

   @Override
   public boolean canCopy() {
      return false;
   }

}
