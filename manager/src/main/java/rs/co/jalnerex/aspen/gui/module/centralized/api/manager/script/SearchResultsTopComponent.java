/*
 * Window that lists search hits as a tree: a root that sums up the search, one node per script
 * type under its translated label, and each matching script as a leaf beneath its type. The caller
 * hands over the search string and hits with setSearchStringAndScripts before the window opens,
 * because the tree is rebuilt only in componentOpened. A double-click on a script leaf asks the
 * script manager window to select that script and search it for the same string.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;

/**
 * PERSISTENCE_NEVER keeps this window out of the saved window layout between sessions.
 */
@TopComponent.Description(
        preferredID = "ApiSearchResualtsTopComponent",
        iconBase = "magnifier.png",
        persistenceType = TopComponent.PERSISTENCE_NEVER
)
public final class SearchResultsTopComponent extends TopComponent {

    /**
     * Starts empty, so opening before any search shows the no-matches message instead of failing.
     */
    private List<Script> scripts = new ArrayList<>();
    private static final String CONST_KEY = "scrypt.type.";
    private String searchString;
    /**
     * Resolved once when this window is created; if no window with that id is registered by then,
     * the field is null.
     */
    private final CentralizedApiScriptManagerTopComponent scriptEditor = (CentralizedApiScriptManagerTopComponent) WindowManager.getDefault().findTopComponent("CentralizedApiScriptManagerTopComponent");

    public SearchResultsTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(SearchResultsTopComponent.class, "CTL_SearchResultsTopComponent"));
        setToolTipText(NbBundle.getMessage(SearchResultsTopComponent.class, "HINT_SearchResultsTopComponent"));
        trResualts.setCellRenderer(new ScriptTreeCellRenderer());
    }

    /**
     * Returns the first direct child of root whose label equals s ignoring case, or null if
     * none does.
     */
    private DefaultMutableTreeNode find(DefaultMutableTreeNode root, String s) {
        @SuppressWarnings(value = "unchecked")
        Enumeration<TreeNode> e = root.children();
        // Scans direct children only, so it matches type nodes under root and never script leaves.
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (node.toString().equalsIgnoreCase(s)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Keeps the given list itself; it must not be null, since componentOpened calls isEmpty on it.
     */
    public void setSearchStringAndScripts(String searchString, List<Script> scripts) {
        this.scripts = scripts;
        this.searchString = searchString;
    }

    /**
     * Recurses into each child before expanding the parent, so every node beneath the given path
     * ends up expanded.
     */
    private void expandAll(JTree tree, TreePath parent) {
        TreeNode node = (TreeNode) parent.getLastPathComponent();
        if (node.getChildCount() >= 0) {
            @SuppressWarnings("unchecked")
            Enumeration e = node.children();
            while (e.hasMoreElements()) {
                TreeNode n = (TreeNode) e.nextElement();
                TreePath path = parent.pathByAddingChild(n);
                expandAll(tree, path);
            }
        }
        tree.expandPath(parent);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        trResualts = new javax.swing.JTree();

        // Placeholder root; componentOpened swaps in a new model each time the window opens.
        javax.swing.tree.DefaultMutableTreeNode treeNode1 = new javax.swing.tree.DefaultMutableTreeNode("root");
        trResualts.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        trResualts.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                trResualtsMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(trResualts);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    private void trResualtsMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_trResualtsMouseClicked
        // Only a left-button double click acts; single clicks just select.
        if (evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2) {
            TreePath pathForLocation = trResualts.getPathForLocation(evt.getX(), evt.getY());
            if (pathForLocation != null) {
                DefaultMutableTreeNode lastPathComponent = (DefaultMutableTreeNode) pathForLocation.getLastPathComponent();
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode) lastPathComponent.getParent();

                // Script leaves are the only non-root nodes without children. The lone root shown
                // for no matches is excluded, and type nodes always hold at least one script.
                if (lastPathComponent.getChildCount() == 0 && !lastPathComponent.isRoot()) {
                    // The manager is opened and activated only when it is closed; an already open
                    // one is asked to select without being brought to the front here.
                    if (!scriptEditor.isOpened()) {
                        scriptEditor.open();
                        scriptEditor.requestActive();
                    }
                    // The type is passed as its translated label, not as the ScriptType itself.
                    scriptEditor.selectAndSearchScript(parent.toString(), lastPathComponent.toString(), searchString);
                }
            }
        }
    }//GEN-LAST:event_trResualtsMouseClicked

    @Override
    public void componentOpened() {
        if (scripts.isEmpty()) {
            trResualts.setModel(new DefaultTreeModel(new DefaultMutableTreeNode(NbBundle.getMessage(SearchResultsTopComponent.class, "SearchResultsTopComponent.noMatchingFiles"))));
        } else {
            // The root label comes from a bundle pattern filled with the search string and the
            // number of hits.
            trResualts.setModel(new DefaultTreeModel(new DefaultMutableTreeNode(String.format(NbBundle.getMessage(SearchResultsTopComponent.class, "SearchResultsTopComponent.foundMatchesOf"), searchString, scripts.size()))));

            DefaultMutableTreeNode root = (DefaultMutableTreeNode) trResualts.getModel().getRoot();
            // TreeSet drops duplicate types and sorts them by enum declaration order, so each type
            // appears once, in that order.
            Set<ScriptType> scriptTypes = new TreeSet<>();

            scripts.forEach(s -> scriptTypes.add(s.getType()));
            scriptTypes.forEach(s -> {
                String key = CONST_KEY + s.value();
                root.add(new DefaultMutableTreeNode(NbBundle.getMessage(SearchResultsTopComponent.class, key)));
            });

            scripts.forEach(s -> {
                // Uses the same key and bundle as the type nodes above, so find meets the node
                // built for this type. If two types shared a label ignoring case, both would go
                // under the first.
                String type = NbBundle.getMessage(SearchResultsTopComponent.class, CONST_KEY + s.getType().value());
                DefaultMutableTreeNode typeNode = find(root, type);
                // The second argument sets allowsChildren to the script's enabled flag; leaves
                // have no children either way, so the renderer reads the flag as the enabled
                // state.
                typeNode.add(new DefaultMutableTreeNode(s.getName(), s.isEnabled()));
            });
            expandAll(trResualts, new TreePath(root));
        }
    }

    @Override
    public void componentClosed() {
    }

    void writeProperties(java.util.Properties p) {
        p.setProperty("version", "1.0");
    }

    void readProperties(java.util.Properties p) {
        p.getProperty("version");
    }

    public class ScriptTreeCellRenderer extends DefaultTreeCellRenderer {

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            // The superclass call resets the foreground each time. This matters because one
            // renderer component is reused for every row; without it, a grey leaf would tint later
            // rows.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;

            // disabled scripts are shown greyed out
            if (!node.getAllowsChildren()) {
                this.setForeground(Color.GRAY);
            }
            return this;
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTree trResualts;
    // End of variables declaration//GEN-END:variables
}
