/*
 * Produces the root's children: one RuleSetNode per cached rule set that is not marked for
 * deletion, ordered by name. The factory listens to every node it creates, so a change in a rule
 * set's own child list triggers a fresh pass over the model cache.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.nodes;

import java.beans.PropertyChangeEvent;
import java.util.List;
import java.util.stream.Collectors;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.nodes.NodeEvent;
import org.openide.nodes.NodeListener;
import org.openide.nodes.NodeMemberEvent;
import org.openide.nodes.NodeReorderEvent;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;

public class RuleSetsChildFactory extends ChildFactory implements NodeListener {

    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    @Override
    public void childrenAdded(NodeMemberEvent ev) {
        // refresh(true) re-runs createKeys immediately rather than deferring it.
        refresh(true);
    }

    @Override
    public void childrenRemoved(NodeMemberEvent ev) {
        refresh(true);
    }

    @Override
    public void childrenReordered(NodeReorderEvent ev) {

    }

    @Override
    public void nodeDestroyed(NodeEvent ev) {

    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {

    }

    @Override
    protected boolean createKeys(List toPopulate) {
        List<ParsingRuleSetDTOWrapper> cachedRuleSets = model.getCachedRuleSets();
        // Names compare with String.compareTo, so ordering is case-sensitive and "Zeta" sorts
        // before "alpha"; returning true marks the key list complete.
        List<ParsingRuleSetDTOWrapper> rulesets = cachedRuleSets.stream().filter(rs -> !rs.isForDelete()).sorted((o1, o2) -> o1.getName().compareTo(o2.getName())).collect(Collectors.toList());
        toPopulate.addAll(rulesets);
        return true;
    }

    @Override
    protected Node createNodeForKey(Object key) {
        ParsingRuleSetDTOWrapper ruleset = (ParsingRuleSetDTOWrapper) key;
        // Returning null creates no node for the key, covering a set marked for deletion after
        // createKeys ran.
        if(!ruleset.isForDelete()){
            RuleSetNode node = new RuleSetNode(ruleset);
            node.addNodeListener(this);
            return node;
        }
        
        return null;
    }

}
