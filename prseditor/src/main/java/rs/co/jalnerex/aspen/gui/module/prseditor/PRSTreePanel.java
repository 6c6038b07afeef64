/*
 * Shows the rule set tree in a tree table whose explorer manager is shared with every other panel
 * of the same id. The root's children come from RuleSetsChildFactory and are created
 * asynchronously, so a group is revealed in two ways: expandGroup searches the nodes already
 * available, expands the path and selects the match, while displayData with a list of ids follows
 * child creation through nodeListener one level at a time. Model events, received only while the
 * panel is displayed, refresh the tree and are re-fired to the panel's own listeners; focus group
 * changes trigger expandGroup.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.openide.explorer.ExplorerManager;
import org.openide.explorer.view.TreeTableView;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.NodeAdapter;
import org.openide.nodes.NodeMemberEvent;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.models.FocusGroup;
import rs.co.jalnerex.aspen.gui.module.prseditor.models.FocusGroupService;
import rs.co.jalnerex.aspen.gui.module.prseditor.models.FocusRuleService;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RootNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RuleSetsChildFactory;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RulesGroupNode;

public class PRSTreePanel extends JPanel implements ExplorerManager.Provider, PropertyChangeListener, LookupListener {

    private static final Logger LOGGER = Logger.getLogger(PRSTreePanel.class.getName());
    public final PRSTreeExplorerManager.PRSTreePanelsIDs id;
    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);
    /**
     * TreeTableView is itself a scroll pane, so initComponents places it directly in the layout.
     */
    private TreeTableView treeTableView = new TreeTableView();
    private ExplorerManager explorerManager;
    private RootNode node;
    /**
     * Held in a field so the lookup result and its listener stay reachable.
     */
    private final Lookup.Result<FocusGroup> result;
    private final FocusGroupService groupService = Lookup.getDefault().lookup(FocusGroupService.class);
    private FocusRuleService ruleService = Lookup.getDefault().lookup(FocusRuleService.class);
    /**
     * Progress of a path expansion started by displayData: the group ids to follow, the index of
     * the next one, the node currently listened to and the rule to focus at the end.
     */
    private UpdateState state = new UpdateState();

    // Follows the lazily created children down the path of group ids and selects the last one
    private final transient NodeAdapter nodeListener = new NodeAdapter() {
        @Override
        public void childrenAdded(NodeMemberEvent ev) {
            for (Node n : ev.getNode().getChildren().getNodes()) {
                if (n instanceof HasId) {
                    HasId h = (HasId) n;

                    // Matches the child whose id is the next one in the path; the size check
                    // ignores child events once the path is used up. For ids [A, B], the root's
                    // children bring A, which is expanded and becomes the listened node with index
                    // 1; when A's children arrive, B is the last id, so it is selected instead of
                    // expanded.
                    if (state.getIndex() < state.getExpandGroupIds().size() && h.getId().equals(state.getExpandGroupIds().get(state.getIndex()))) {
                        // The listener moves from the previous node to the match, so only one node
                        // on the path is watched at a time.
                        state.getPrevNode().removeNodeListener(this);
                        n.addNodeListener(this);

                        if (state.getIndex() == state.getExpandGroupIds().size() - 1) {
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        explorerManager.setSelectedNodes(new Node[]{n});
                                        ruleService.ruleFocusChanged(state.getRuleToSelect());
                                        state.setIndex(0);
                                    } catch (PropertyVetoException ex) {
                                        Exceptions.printStackTrace(ex);
                                    }
                                }
                            });
                        } else {
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    // Expanding the match makes its children get created, which
                                    // fires childrenAdded on it for the next id.
                                    treeTableView.expandNode(n);
                                }
                            });
                        }
                        state.setIndex(state.getIndex() + 1);
                        state.setPrevNode(n);
                        // Only the first matching child is followed.
                        return;
                    }
                }
            }
        }
    };

    /**
     * Creates new form PRSTreePanel
     */
    public PRSTreePanel(PRSTreeExplorerManager.PRSTreePanelsIDs id) {
        this.id = id;
        createExplorerManager();
        initComponents();
        treeTableView.setPopupAllowed(true);
        treeTableView.setQuickSearchAllowed(false);
        result = groupService.getLookup().lookupResult(FocusGroup.class);
        result.addLookupListener(this);
        addAncestorListener(new MyAncestorListener(this).getAncestorListener());
    }
    /**
     * Path from the match up to the top-level node, filled by getNodeToExpand and reversed by
     * expandGroup before use.
     */
    private final List<Node> nodesToExpand = new ArrayList<Node>();

    /**
     * Depth-first search over the nodes already available for a RulesGroupNode whose group id
     * equals id; the first match in that order is returned, or null. Each node on the way is added
     * as the recursion unwinds, match first: rule set R holding group G1 holding group G2 with the
     * id gives [G2, G1, R].
     */
    private Node getNodeToExpand(Node[] allNodes, String id) {
        Node retNode = null;
        for (Node n : allNodes) {
            if (n instanceof RulesGroupNode) {
                RulesGroupNode rgn = (RulesGroupNode) n;

                if (rgn.getGroup().getId().equals(id)) {
                    nodesToExpand.add(n);
                    retNode = n;
                    break;
                } else {
                    retNode = getNodeToExpand(n.getChildren().getNodes(), id);

                    if (retNode != null) {
                        nodesToExpand.add(n);
                        break;
                    }
                }
            } else if (n != null) {
                retNode = getNodeToExpand(n.getChildren().getNodes(), id);

                if (retNode != null) {
                    nodesToExpand.add(n);
                    break;
                }
            }
        }
        return retNode;
    }

    public ExplorerManager getExplorerManager() {
        return explorerManager;
    }

    public void displayData() {
        displayData(null, null);
    }

    public void displayData(List<String> expand, ParsingRuleDTOWrapper rule) {
        // Each call builds a new root whose children are created asynchronously, replacing the
        // previous tree.
        node = new RootNode(Children.create(new RuleSetsChildFactory(), true));
        explorerManager.setRootContext(node);

        // With expansion requested, the state is reset and the root is watched before its children
        // arrive; an empty id list starts nothing because the index is never below the size.
        if (expand != null) {
            state.setExpandGroupIds(expand);
            state.setRuleToSelect(rule);
            state.setIndex(0);
            state.setPrevNode(node);
            node.addNodeListener(nodeListener);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")//GEN-BEGIN:initComponents
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jScrollPane1 = treeTableView;

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("ancestor")) {
            return;
        }

        switch (evt.getPropertyName()) {
            case "ruleSetAdded":
            case "ruleSetRemoved":
            case "ruleSetChanged": {
                // An empty string as old value makes the event fire even when the new value is
                // null, since PropertyChangeSupport suppresses only non-null equal pairs.
                firePropertyChange("ruleSetChanged", "", evt.getNewValue());
                RootNode rootNode = (RootNode) explorerManager.getRootContext();
                rootNode.updateChildren();
                // The new value is expected to be a ParsingRuleSetDTOWrapper or null.
                ParsingRuleSetDTOWrapper ruleSet = (ParsingRuleSetDTOWrapper) evt.getNewValue();
                // A removed rule set comes without a new value and a new one has no groups yet;
                // otherwise the rule set's last group id is expanded and selected.
                if (ruleSet != null && !ruleSet.getGroupIds().isEmpty()) {
                    LOGGER.info(String.format("RULESET CHANGED: ruleset '%s' - groups: '%s'", ruleSet.getId(), ruleSet.getGroupIds()));
                    // For group ids [g1, g2, g3] this expands and selects g3.
                    expandGroup(ruleSet.getGroupIds().get(ruleSet.getGroupIds().size() - 1));
                }
                break;
            }
            case "groupAdded":
            case "groupRemoved":
            case "ruleChanged":
            case "groupChanged":
                // Group and rule changes are only re-fired; the tree is not rebuilt here.
                firePropertyChange("groupChanged", "", evt.getNewValue());
                break;
            case "ruleSetCopy": {
                // A copied rule set only refreshes the root's children.
                RootNode rootNode = (RootNode) explorerManager.getRootContext();
                rootNode.updateChildren();
                break;
            }
            default:
                break;
        }
    }

    public void resultChanged(LookupEvent ev) {
        Lookup.Result r = (Lookup.Result) ev.getSource();
        Collection instances = r.allInstances();

        for (Iterator it = instances.iterator(); it.hasNext();) {
            Object o = it.next();

            // Each focus group is expanded on the event thread; with several, the last one to run
            // keeps the selection.
            if (o instanceof FocusGroup) {
                final FocusGroup fg = (FocusGroup) o;
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        expandGroup(fg.getGroupId());
                    }
                });
            }
        }
    }

    private void expandGroup(String groupId) {
        try {
            // Cleared first because getNodeToExpand only appends.
            nodesToExpand.clear();
            Node nodeToExpand = getNodeToExpand(node.getChildren().getNodes(), groupId);
            // Reversed so nodes are expanded from the top down, each parent before its child.
            Collections.reverse(nodesToExpand);

            // A group not found among the available nodes leaves the tree and selection unchanged.
            if (nodeToExpand != null) {
                nodesToExpand.forEach(e -> {
                    treeTableView.expandNode(e);
                });
                explorerManager.setSelectedNodes(new Node[]{nodeToExpand});
            }
        } catch (PropertyVetoException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    private void createExplorerManager() {
        // Picks the shared manager for this id; it runs before initComponents, and both enum
        // values are handled.
        switch (id) {
            case MAIN:
                explorerManager = PRSTreeExplorerManager.getMainPRSTreeExplorerManager();
                break;
            case JUMPTO:
                explorerManager = PRSTreeExplorerManager.getJumpToPRSTreeExplorerManager();
                break;
            default:
                break;

        }
    }

    /**
     * Ties the model listener registration to the panel being in a displayed hierarchy, so
     * propertyChange only runs while the panel is shown.
     */
    public class MyAncestorListener implements AncestorListener {

        private final PRSTreePanel panel;

        public MyAncestorListener(PRSTreePanel panel) {
            this.panel = panel;
        }

        public AncestorListener getAncestorListener() {
            return this;
        }

        public void ancestorAdded(AncestorEvent event) {
            model.addPropertyChangeListener(panel);
        }

        public void ancestorRemoved(AncestorEvent event) {
            model.removePropertyChangeListener(panel);
        }

        public void ancestorMoved(AncestorEvent event) {
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables
}
