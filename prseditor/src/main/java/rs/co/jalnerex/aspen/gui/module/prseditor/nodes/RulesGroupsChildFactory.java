/*
 * Lists the child groups of one parent id as RulesGroupNode instances sorted by name. Keys come
 * from the model's query for that parent and are filtered again here. The factory listens to each
 * node it makes, so destroying one re-runs the query and drops it from the list.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.nodes;

import java.beans.PropertyChangeEvent;
import java.util.List;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.nodes.NodeEvent;
import org.openide.nodes.NodeListener;
import org.openide.nodes.NodeMemberEvent;
import org.openide.nodes.NodeReorderEvent;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;

public class RulesGroupsChildFactory extends ChildFactory implements NodeListener {

    private static final Logger LOGGER = Logger.getLogger(RulesGroupsChildFactory.class.getName());

    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);
    /**
     * Id whose direct children this factory lists; fixed for the factory's life, so a different
     * parent needs a new factory.
     */
    private final String parentId;

    public RulesGroupsChildFactory(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public void childrenAdded(NodeMemberEvent ev) {

    }

    @Override
    public void childrenRemoved(NodeMemberEvent ev) {

    }

    @Override
    public void childrenReordered(NodeReorderEvent ev) {

    }

    @Override
    public void nodeDestroyed(NodeEvent ev) {
        // Destroying a child node re-queries the model immediately so that group disappears from
        // the list.
        refresh(true);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {

    }

    @Override
    protected boolean createKeys(List toPopulate) {
        List<ParsingRulesGroupDTOWrapper> groups = model.getGroupWrappersForParent(parentId, false);
        // Keeps only groups whose parent id equals parentId and that are not marked for deletion,
        // sorted case-sensitively by name; returning true marks the list complete.
        List<ParsingRulesGroupDTOWrapper> filteredGroups = groups.stream().
                filter(g -> !g.isForDelete()
                && g.getParentId().equals(parentId))
                .sorted((o1, o2) -> o1.getName().compareTo(o2.getName()))
                .collect(Collectors.toList());
        toPopulate.addAll(filteredGroups);
        return true;
    }

    @Override
    protected Node createNodeForKey(Object key
    ) {
        ParsingRulesGroupDTOWrapper group = (ParsingRulesGroupDTOWrapper) key;

        // Null yields no node, covering a group marked for deletion after its key was collected.
        if (!group.isForDelete()) {
            RulesGroupNode node = new RulesGroupNode(group);
            node.addNodeListener(this);
            return node;
        }
        return null;
    }

}
