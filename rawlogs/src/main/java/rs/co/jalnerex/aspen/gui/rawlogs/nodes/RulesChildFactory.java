/*
 * Lists the rules of one group as leaf RuleNodes, reading them from the shared RuleSetModel by the
 * group id and dropping those marked for delete.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.nodes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;

public class RulesChildFactory extends ChildFactory {
   
   private RuleSetModel model;
   private String parentId;
   
   public RulesChildFactory(String parentId) {
      model = Lookup.getDefault().lookup(RuleSetModel.class);
      this.parentId = parentId;
   }

   @SuppressWarnings("unchecked")
   @Override
   protected boolean createKeys(List toPopulate) {
      // Unlike the group factories, no sort is applied, so rules appear in the order the model's
      // collection iterates.
      Collection<ParsingRuleDTOWrapper> allRules = model.getRulesForGroup(parentId);
      ArrayList<ParsingRuleDTOWrapper> rules = new ArrayList<ParsingRuleDTOWrapper>();
      for (ParsingRuleDTOWrapper g : allRules) {
         if (!g.isForDelete()) {
            rules.add(g);
         }
      }
      
      toPopulate.addAll(rules);
      return true;
   }

   @Override
   protected Node createNodeForKey(Object key) {
      // createKeys adds only rule wrappers, so this cast holds for every key it produced.
      ParsingRuleDTOWrapper group = (ParsingRuleDTOWrapper)key;
      RuleNode node = new RuleNode(group);
      return node;
   }
   
}
