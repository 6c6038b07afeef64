/*
 * Folder node for a rule group; its children come from RulesGroupsChildFactory keyed by the
 * group's id, so groups nest to any depth and rules show under them only when drawRules is set.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.nodes;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.lookup.Lookups;

import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;

public class RulesGroupNode extends AbstractNode {

   private boolean drawRules;
   private ParsingRulesGroupDTOWrapper group;

   public RulesGroupNode(ParsingRulesGroupDTOWrapper group, boolean drawRules) {
      super(Children.create(new RulesGroupsChildFactory(group.getId(), drawRules), true), Lookups.singleton(group));
      setDisplayName(group.getName());
      setIconBaseWithExtension("folder.png");
      this.group = group;
      this.drawRules = drawRules;
   }

   public ParsingRulesGroupDTOWrapper getGroup() {
      return group;
   }

}
