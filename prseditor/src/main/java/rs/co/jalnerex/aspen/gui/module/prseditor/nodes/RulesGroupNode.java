/*
 * Shows one rules group as a folder node whose children are the groups with this group's id as
 * parent id. Like the rule-set node, it listens to the shared model, to its
 * ParsingRulesGroupDTOWrapper and to itself, forwarding renames into the model. A "groupChanged"
 * event makes it repaint its label. Edit mode in the model decides whether it can be renamed or
 * deleted and which context actions it offers.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;

import javax.swing.Action;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.NodeEvent;
import org.openide.nodes.NodeListener;
import org.openide.nodes.NodeMemberEvent;
import org.openide.nodes.NodeReorderEvent;
import org.openide.util.Lookup;
import org.openide.util.Utilities;
import org.openide.util.WeakListeners;
import org.openide.util.lookup.Lookups;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.HasId;

public class RulesGroupNode extends AbstractNode implements PropertyChangeListener, NodeListener, HasId {

    private final ParsingRulesGroupDTOWrapper group;
    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    public RulesGroupNode(ParsingRulesGroupDTOWrapper group) {
        // Starts as a leaf and gets a child factory only when the group lists sub-group ids, so an
        // empty group shows no expand handle; the parameter is used because the field is not yet
        // assigned.
        super(Children.LEAF, Lookups.singleton(group));

        if (!group.getGroupIds().isEmpty()) {
            this.setChildren(Children.create(new RulesGroupsChildFactory(group.getId()), true));
        }

        this.setDisplayName(group.getName());
        setIconBaseWithExtension("folder.png");
        // The weak wrapper keeps the model's listener list from holding this node alive.
        model.addPropertyChangeListener(WeakListeners.propertyChange(this, model));

        this.group = group;
        this.group.addPropertyChangeListener(WeakListeners.propertyChange(this, group));
        this.addNodeListener(this);
        this.addPropertyChangeListener(this);
    }

    @Override
    public boolean canCopy() {
        return false;
    }

    @Override
    public boolean canDestroy() {
        return model.isEditMode();
    }

    @Override
    public boolean canRename() {
        return model.isEditMode();
    }

    @Override
    public void childrenAdded(NodeMemberEvent nme) {

    }

    @Override
    public void childrenRemoved(NodeMemberEvent nme) {

    }

    @Override
    public void childrenReordered(NodeReorderEvent nre) {

    }

    @Override
    public void destroy() throws IOException {

        // Announces destruction, which the owning RulesGroupsChildFactory answers by refreshing
        // its keys.
        fireNodeDestroyed();
    }

    @Override
    public Action[] getActions(boolean context) {

        // Edit mode offers the first Actions/RightClickRuleSet action, the first four
        // Actions/RightClickGroup actions and the edit-mode action; outside it only the edit-mode
        // action and the third group action remain, so those registrations must exist.
        if (model.isEditMode()) {

            return new Action[]{
                        Utilities.actionsForPath("Actions/RightClickRuleSet").get(0),
                        Utilities.actionsForPath("Actions/RightClickGroup").get(0),
                        Utilities.actionsForPath("Actions/RightClickGroup").get(1),
                        Utilities.actionsForPath("Actions/RightClickGroup").get(2),
                        Utilities.actionsForPath("Actions/RightClickGroup").get(3),
                        Utilities.actionsForPath("Actions/EditMode").get(0),};
        } else {
            return new Action[]{Utilities.actionsForPath("Actions/EditMode").get(0),
                Utilities.actionsForPath("Actions/RightClickGroup").get(2),};
        }
    }

    public ParsingRulesGroupDTOWrapper getGroup() {
        return group;
    }

    @Override
    public String getHtmlDisplayName() {
        String name = group.getName();
        // Dirty takes precedence: a dirty group G with id 4 under parent 2 shows bold G then 4 -
        // 2, a clean one G 4 - 2, and a delete-marked one is struck through without ids.
        if (group.isDirty()) {
            return "<html><strong>" + name + "</strong> " + group.getId() + " - " + group.getParentId() + "</html>";
        } else if (group.isForDelete()) {
            return "<html><strong><strike>" + name + "</strike></strong></html>";
        }

        return name + " " + group.getId() + " - " + group.getParentId();
    }

    @Override
    public String getId() {
        return group.getId();
    }

    @Override
    public void nodeDestroyed(NodeEvent ne) {

    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("name")) {
            // Non-String values are skipped, which also excludes null.
            if (evt.getNewValue() instanceof String) {
                String newValue = (String) evt.getNewValue();

                if (newValue != null) {
                    setDisplayName(newValue);
                    model.setGroupName(group, newValue);
                }
            }
        } else if (evt.getPropertyName().equals("groupChanged")) {
            // An empty old value keeps the event from matching the current name, so views re-read
            // the label, including getHtmlDisplayName.
            fireDisplayNameChange("", getDisplayName());
        }
    }

    /**
     * Rebuilds children from the given group's id or a raw parent id, replacing the leaf marker if
     * the node started empty.
     */
    public void updateChildren(ParsingRulesGroupDTOWrapper group) {
        setChildren(Children.create(new RulesGroupsChildFactory(group.getId()), true));
    }

    public void updateChildren(String groupParentId) {
        setChildren(Children.create(new RulesGroupsChildFactory(groupParentId), true));
    }

}
