/*
 * Shows one parsing rule set as a tree node whose children are the groups keyed by the set's id.
 * The node listens to the shared RuleSetModel, to the wrapped ParsingRuleSetDTOWrapper and to its
 * own properties, and forwards a new "name" value from any of them into the model. Edit mode in
 * the model gates renaming, deletion and the longer context menu, and the label reflects the
 * wrapper's dirty and delete-marked states.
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
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.HasId;

public class RuleSetNode extends AbstractNode implements PropertyChangeListener, NodeListener, HasId {

    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);
    private final ParsingRuleSetDTOWrapper prs;
    private final PropertyChangeListener modelListener;
    private final PropertyChangeListener prsListener;

    public RuleSetNode(ParsingRuleSetDTOWrapper prs) {
        // Children load asynchronously from the group factory rooted at the rule-set id; the
        // wrapper is the only content of the node's lookup.
        super(Children.create(new RulesGroupsChildFactory(prs.getId()), true),
                Lookups.singleton(prs));
        setDisplayName(prs.getName());
        setIconBaseWithExtension("book.png");
        // The weak wrappers are kept in fields so destroy can unregister exactly the instances
        // added, while the model and wrapper do not keep this node from being garbage collected.
        modelListener = WeakListeners.propertyChange(this, model);
        model.addPropertyChangeListener(modelListener);

        this.prs = prs;
        prsListener = WeakListeners.propertyChange(this, prs);
        this.prs.addPropertyChangeListener(prsListener);

        // Self-registration lets Node.setName, which fires a "name" property, reach propertyChange
        // and be pushed to the model.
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

        // Unhooks both model and wrapper listeners before announcing destruction, so a destroyed
        // node stops reacting to their events.
        model.removePropertyChangeListener(modelListener);
        prs.removePropertyChangeListener(prsListener);
        fireNodeDestroyed();
    }

    @Override
    public Action[] getActions(boolean context) {
        // Same layout as the root menu but from Actions/RightClickRuleSet; at least four actions
        // must be registered there and one under Actions/EditMode.
        if (model.isEditMode()) {
            return new Action[]{
                        Utilities.actionsForPath("Actions/RightClickRuleSet").get(0),
                        Utilities.actionsForPath("Actions/RightClickRuleSet").get(1),
                        Utilities.actionsForPath("Actions/RightClickRuleSet").get(2),
                        Utilities.actionsForPath("Actions/RightClickRuleSet").get(3),
                        Utilities.actionsForPath("Actions/EditMode").get(0),};
        } else {
            return new Action[]{Utilities.actionsForPath("Actions/EditMode").get(0),};
        }
    }

    @Override
    public String getHtmlDisplayName() {
        String name = prs.getName();
        // Dirty wins over delete-marked: a dirty set named Alpha with id 7 renders as bold Alpha
        // followed by 7, a clean one as Alpha - 7.
        if (prs.isDirty()) {
            return "<html><strong>" + name + "</strong> " + prs.getId() + "</html>";
        }
        else if(prs.isForDelete()){
            return "<html><strong><strike>"+name+"</strike></strong></html>";
        }

        return name + " - " + prs.getId();
    }

    @Override
    public String getId() {
        return prs.getId();
    }

    public ParsingRuleSetDTOWrapper getRuleSet() {
        return prs;
    }

    @Override
    public void nodeDestroyed(NodeEvent ne) {

    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("name")) {
            // A null new value is ignored, leaving both the label and the model's name unchanged.
            String newValue = (String) evt.getNewValue();

            if (newValue != null) {
                setDisplayName(newValue);
                model.setRuleSetName(prs, newValue);
            }
        }
    }

    /**
     * Both overloads rebuild the group children; the String form lets a caller root them at any
     * parent id rather than this set's own id.
     */
    public void updateChildren(ParsingRuleSetDTOWrapper ruleset) {
        setChildren(Children.create(new RulesGroupsChildFactory(ruleset.getId()), true));
    }

    public void updateChildren(String groupParentId) {
        setChildren(Children.create(new RulesGroupsChildFactory(groupParentId), true));
    }

}
