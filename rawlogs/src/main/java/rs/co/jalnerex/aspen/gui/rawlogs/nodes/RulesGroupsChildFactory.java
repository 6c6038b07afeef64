/*
 * Builds the children of a rule set or group from the shared RuleSetModel: first the sub-groups
 * under parentId, filtered and sorted by name, then the rules of parentId in model order. Group
 * keys become RulesGroupNode, which reuses this factory one level down. Rule keys become RuleNode
 * leaves or, when drawRules is false, no node at all.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.nodes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;

public class RulesGroupsChildFactory extends ChildFactory {

   private boolean drawRules;
   private RuleSetModel model;
   private String parentId;

   public RulesGroupsChildFactory(String parentId, boolean drawRules) {
      model = Lookup.getDefault().lookup(RuleSetModel.class);
      this.parentId = parentId;
      this.drawRules = drawRules;
   }

   @SuppressWarnings("unchecked")
   @Override
   protected boolean createKeys(List toPopulate) {
      try {
         Collection<ParsingRulesGroupDTOWrapper> allGroups = model.getGroupsForParent(parentId, true);
         ArrayList<ParsingRulesGroupDTOWrapper> groups = new ArrayList<ParsingRulesGroupDTOWrapper>();
         for (ParsingRulesGroupDTOWrapper g : allGroups) {
            if (!g.isForDelete()) {
               groups.add(g);
            }
         }

         // Case-sensitive name order, for example B before a; only groups are sorted, and rules
         // keep model order after them.
         Collections.sort(groups, new Comparator<ParsingRulesGroupDTOWrapper>() {

            @Override
            public int compare(ParsingRulesGroupDTOWrapper o1, ParsingRulesGroupDTOWrapper o2) {
               return o1.getName().compareTo(o2.getName());
            }
         });
         toPopulate.addAll(groups);

         // rule keys are always added; createNodeForKey skips them when rules are not drawn
         Collection<ParsingRuleDTOWrapper> allRules = model.getRulesForGroup(parentId);
         ArrayList<ParsingRuleDTOWrapper> rules = new ArrayList<ParsingRuleDTOWrapper>();
         for (ParsingRuleDTOWrapper g : allRules) {
            if (!g.isForDelete()) {
               rules.add(g);
            }
         }

         toPopulate.addAll(rules);
      } catch (InterruptedException | ExecutionException ex) {
         Exceptions.printStackTrace(ex);
      }
      return true;
   }

   @Override
   protected Node createNodeForKey(Object key) {
      if (key instanceof ParsingRulesGroupDTOWrapper) {
         ParsingRulesGroupDTOWrapper group = (ParsingRulesGroupDTOWrapper) key;
         RulesGroupNode node = new RulesGroupNode(group, drawRules);
         return node;
      } else {
         // A null return makes the factory show nothing for that key, which is how rules are
         // hidden from a groups-only tree.
         if (drawRules) {
            ParsingRuleDTOWrapper group = (ParsingRuleDTOWrapper) key;
            RuleNode node = new RuleNode(group);
            return node;
         } else {
            return null;
         }
      }
   }
}
