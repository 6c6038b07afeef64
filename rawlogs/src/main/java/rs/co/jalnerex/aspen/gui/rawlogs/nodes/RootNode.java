/*
 * Top of the rule-set tree, which the user cannot rename, delete or copy; its title is read from
 * the bundle key rootnode.title next to RawLogsTopComponent.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.nodes;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.gui.rawlogs.RawLogsTopComponent;

public class RootNode extends AbstractNode {
   
   public RootNode(Children children) {
      super(children);
      setDisplayName(NbBundle.getMessage(RawLogsTopComponent.class, "rootnode.title"));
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
