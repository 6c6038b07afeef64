/*
 * Leaf node for one parsing rule, labelled with the rule's description; getRule hands the wrapped
 * rule back so the popup panel can report it as the selection.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.nodes;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;

import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;

public class RuleNode extends AbstractNode {

   private ParsingRuleDTOWrapper rule;

   public RuleNode(ParsingRuleDTOWrapper rule) {
      super(Children.LEAF);
      setDisplayName(rule.getDescription());
      setIconBaseWithExtension("application.png");
      this.rule = rule;
   }

   public ParsingRuleDTOWrapper getRule() {
      return rule;
   }

}
