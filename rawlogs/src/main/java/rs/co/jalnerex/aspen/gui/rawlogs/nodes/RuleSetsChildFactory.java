/*
 * Supplies the first level under the root: every rule set from the shared RuleSetModel that is not
 * marked for delete, sorted by name, each turned into a RuleSetNode that carries the drawRules
 * flag down the tree.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.nodes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;

public class RuleSetsChildFactory extends ChildFactory {
   
   private boolean drawRules;
   private RuleSetModel model;
   
   public RuleSetsChildFactory(boolean drawRules) {
      model = Lookup.getDefault().lookup(RuleSetModel.class);
      this.drawRules = drawRules;
   }

   @Override
   protected boolean createKeys(List toPopulate) {
      Collection<ParsingRuleSetDTOWrapper> allRuleSets = model.getRuleSets();
      ArrayList<ParsingRuleSetDTOWrapper> rulesets = new ArrayList<ParsingRuleSetDTOWrapper>();
      for (ParsingRuleSetDTOWrapper r : allRuleSets) {
         if (!r.isForDelete()) {
            rulesets.add(r);
         }
      }
      // String.compareTo is case-sensitive, so a set named Zeta sorts before alpha; a null name
      // would throw here.
      Collections.sort(rulesets, new Comparator<ParsingRuleSetDTOWrapper>() {

         @Override
         public int compare(ParsingRuleSetDTOWrapper o1, ParsingRuleSetDTOWrapper o2) {
            return o1.getName().compareTo(o2.getName());
         }
      });
      toPopulate.addAll(rulesets);
      // Returning true tells the factory all keys are in, so it stops calling createKeys.
      return true;
   }

   @Override
   protected Node createNodeForKey(Object key) {
      ParsingRuleSetDTOWrapper ruleset = (ParsingRuleSetDTOWrapper)key;
      RuleSetNode node = new RuleSetNode(ruleset, drawRules);
      return node;
   }
   
}
