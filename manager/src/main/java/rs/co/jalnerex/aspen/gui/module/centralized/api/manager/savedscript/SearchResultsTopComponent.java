/*
 * Shows the scripts matched by a saved-script search as a tree, and sends a double-clicked result
 * to the saved-script manager window. A caller hands over the search text and the matches through
 * setSearchStringAndScripts. Only componentOpened turns them into a tree: a root labelled with the
 * search text and match count, one child per distinct script type, and each script under its type
 * node. Script nodes carry their enabled flag as allowsChildren, which ScriptTreeCellRenderer
 * reads to draw disabled scripts in gray. A double click on a script leaf opens the manager if
 * needed and passes it the type label, the script name and the search text.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript;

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

import rs.co.jalnerex.aspen.api.service.SavedScript;
import rs.co.jalnerex.aspen.api.service.SavedScriptType;

/**
 * Top component which displays the results of a saved script search.
 */
@TopComponent.Description(
        preferredID = "ApiSearchResultsTopComponent",
        iconBase = "magnifier.png",
        persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class SearchResultsTopComponent extends TopComponent {

    /**
     * Starts empty, so componentOpened shows the no-match message if it runs before
     * setSearchStringAndScripts. The list given later is stored as the same reference, not copied.
     */
    private List<SavedScript> scripts = new ArrayList<>();
    /**
     * Prefix of the bundle keys for type labels. Appending SavedScriptType.value() gives the full
     * key, and the same key is built both when a type node is created and when it is looked up
     * again.
     */
    private static final String CONST_KEY = "scrypt.type.";

    private String searchString;
    /**
     * Resolved once, when this component is constructed, through the window system by the
     * manager's preferred ID. Every double click reuses this one instance.
     */
    private final CentralizedApiSavedScriptManagerTopComponent scriptEditor = (CentralizedApiSavedScriptManagerTopComponent) WindowManager.getDefault().findTopComponent("CentralizedApiSavedScriptManagerTopComponent");
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTree trResults;

    public SearchResultsTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(SearchResultsTopComponent.class, "CTL_SearchResultsTopComponent"));
        setToolTipText(NbBundle.getMessage(SearchResultsTopComponent.class, "HINT_SearchResultsTopComponent"));
        // Replaces the default renderer so that nodes of disabled scripts are drawn gray.
        trResults.setCellRenderer(new ScriptTreeCellRenderer());

    }

    /**
     * Returns the first direct child of root whose text equals s ignoring case, or null
     * when none does.
     */
    private DefaultMutableTreeNode find(DefaultMutableTreeNode root, String s) {

        Enumeration<TreeNode> e = root.children();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (node.toString().equalsIgnoreCase(s)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Only stores the values, and nothing is redrawn here. The tree is rebuilt in componentOpened,
     * so this must be called before the window opens for the new results to show.
     */
    public void setSearchStringAndScripts(String searchString, List<SavedScript> scripts) {
        this.scripts = scripts;
        this.searchString = searchString;
    }

    /**
     * Walks depth first and expands each descendant path before its parent's. Called from
     * componentOpened on the root, it leaves every type node open. expandPath has no effect on a
     * path that ends at a leaf.
     */
    private void expandAll(JTree tree, TreePath parent) {
        TreeNode node = (TreeNode) parent.getLastPathComponent();
        if (node.getChildCount() >= 0) {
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
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        trResults = new javax.swing.JTree();

        // Set tree model with an empty root node
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
        // A placeholder only; componentOpened replaces the whole model each time the window opens.
        trResults.setModel(new DefaultTreeModel(rootNode));

        trResults.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                trResultsMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(trResults);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // 479 and 237 are the scroll pane's preferred width and height. A maximum of
        // Short.MAX_VALUE lets the tree grow with the window.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE)
        );
    }

    /**
     * Acts only on a left-button double click that lands on a row.
     */
    private void trResultsMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            if (evt.getClickCount() == 2) {
                TreePath pathForLocation = trResults.getPathForLocation(evt.getX(), evt.getY());
                if (pathForLocation != null) {

                    DefaultMutableTreeNode lastPathComponent = (DefaultMutableTreeNode) pathForLocation.getLastPathComponent();
                    DefaultMutableTreeNode parent = (DefaultMutableTreeNode) lastPathComponent.getParent();
                    // With results, every type node holds at least one script, so the leaves are
                    // script nodes. With no results the root is a leaf, and isRoot excludes it.
                    // That check also keeps parent non-null for the call below.
                    if ((lastPathComponent.getChildCount() == 0) && (!lastPathComponent.isRoot())) {
                        // Opening and activation happen only when the manager is closed; an
                        // already open manager just receives the selection.
                        if (!scriptEditor.isOpened()) {
                            scriptEditor.open();
                            scriptEditor.requestActive();
                        }
                        // The parent's text is the localized type label and the leaf's text is the
                        // script name, so both are passed as displayed strings, not as objects.
                        scriptEditor.selectAndSearchScript(parent.toString(), lastPathComponent.toString(), searchString);
                    }
                }
            }
        }

    }

    public void componentOpened() {

        // No matches gives a lone root node holding the bundle message and no children.
        if (scripts.isEmpty()) {
            trResults.setModel(new DefaultTreeModel(new DefaultMutableTreeNode(NbBundle.getMessage(SearchResultsTopComponent.class, "SearchResultsTopComponent.noMatchingFiles"))));
        } else {
            trResults.setModel(new DefaultTreeModel(new DefaultMutableTreeNode(
                    String.format(NbBundle.getMessage(SearchResultsTopComponent.class, "SearchResultsTopComponent.foundMatchesOf"),
                            searchString, scripts.size()))));

            //build model from top up
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) (trResults.getModel()).getRoot();
            // The TreeSet drops duplicate types and sorts them, so type nodes appear in the types'
            // natural order whatever the order of the scripts.
            Set<SavedScriptType> scriptTypes = new TreeSet<>();
            scripts.forEach((s) -> {
                scriptTypes.add(s.getType());
            });

            // All type nodes are created before any script is placed, so that find below has a
            // node to return for each script's type.
            scriptTypes.forEach((s) -> {
                String key = CONST_KEY + s.value();
                root.add(new DefaultMutableTreeNode(NbBundle.getMessage(SearchResultsTopComponent.class, key)));
            });
            scripts.forEach((s) -> {
                String type = NbBundle.getMessage(SearchResultsTopComponent.class, CONST_KEY + s.getType().value());
                // The lookup compares only the text of the root's direct children, the type
                // nodes, ignoring case, so script names already added cannot be matched.
                DefaultMutableTreeNode typeNode = find(root, type);
                // The second argument sets allowsChildren to the script's enabled flag, which the
                // renderer reads. Within a type node, scripts keep the order of the list.
                typeNode.add(new DefaultMutableTreeNode(s.getName(), s.isEnabled()));
            });

            expandAll(trResults, new TreePath(root));
        }

    }

    public void componentClosed() {
    }

    void writeProperties(java.util.Properties p) {
        p.setProperty("version", "1.0");
    }

    void readProperties(java.util.Properties p) {
        p.getProperty("version");
    }

    /**
     * Grays only the nodes that disallow children.
     */
    public class ScriptTreeCellRenderer extends DefaultTreeCellRenderer {

        @Override
        public Component getTreeCellRendererComponent(JTree tree,
                Object value, boolean sel, boolean expanded, boolean leaf, int row,
                boolean hasFocus) {
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row,
                    hasFocus);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
            // Root and type nodes come from the one-argument constructor, which allows children,
            // so only disabled script nodes turn gray. The super call resets the foreground on
            // each call, so gray does not carry over to the next row.
            if (!node.getAllowsChildren()) {
                setForeground(Color.GRAY);
            }

            return this;
        }
    }
}
