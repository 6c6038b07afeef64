/*
 * Builds a window with a tree of data maps and their keys on the left, filtered by a typed regex,
 * and the chosen key's value on the right. Selecting exactly one key node loads its value on the
 * request processor and shows it on the event thread, both as text and as a table fed through the
 * in-memory database. The selectedKey field links these steps: a value that arrives after another
 * key was picked is dropped. A key node named with the next-batch prefix raises that map's batch
 * count and rebuilds the map's children instead of showing a value. The static sort methods set a
 * comparator on the tree column of every open instance. Opening the window reloads the tree, and
 * closing it disposes the database and clears both table models.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter.SortKey;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;

import org.netbeans.api.settings.ConvertAsProperties;
import org.netbeans.swing.etable.ETableColumn;
import org.netbeans.swing.outline.Outline;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.explorer.view.OutlineView;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.util.lookup.Lookups;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.gui.module.datamaps.model.DataMapModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DataMapResultsTableModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DataMapTableModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DeletedDataMapsModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.InMemoryDatabase;
import rs.co.jalnerex.aspen.gui.module.datamaps.nodes.DataMapKeyNode;
import rs.co.jalnerex.aspen.gui.module.datamaps.nodes.DataMapNode;
import rs.co.jalnerex.aspen.gui.module.datamaps.nodes.RootNode;

/**
 * The data maps: the tree of maps and their keys on the left (filtered by a key regex), the
 * selected key's value on the right, as a table of its entries (filtered, sorted and counted in
 * the in-memory database) and as JSON text that can be saved back.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.datamaps//DataMaps//EN", autostore = false)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@TopComponent.Description(
        preferredID = "DataMapsTopComponent",
        iconBase = "datamap.png",
        persistenceType = TopComponent.PERSISTENCE_ONLY_OPENED
)
public final class DataMapsTopComponent extends TopComponent implements ExplorerManager.Provider {

    /**
     * The key name the tree gives the node that loads the next batch of keys.
     */
    private static final String NEXT_BATCH_PREFIX = "~ Limit of";
    /**
     * Maps by name; keys by name (sortByDate: by last update, oldest first).
     */
    private static final Comparator<Node> BY_NAME = (a, b) -> a instanceof DataMapNode && b instanceof DataMapNode
            ? ((DataMapNode) a).compareTo((DataMapNode) b) : String.CASE_INSENSITIVE_ORDER.compare(a.getDisplayName(), b.getDisplayName());
    /**
     * When both nodes are key nodes, their own compareTo decides. Any other pair falls back to
     * BY_NAME, so maps still sort by name under the date order.
     */
    private static final Comparator<Node> BY_DATE = (a, b) -> a instanceof DataMapKeyNode && b instanceof DataMapKeyNode
            ? ((DataMapKeyNode) a).compareTo((DataMapKeyNode) b) : BY_NAME.compare(a, b);

    private final ExplorerManager em = new ExplorerManager();
    /**
     * Loading and saving values runs here, off the event thread, so a slow service call does not
     * freeze the window.
     */
    private final RequestProcessor rp = new RequestProcessor(DataMapsTopComponent.class);
    /**
     * These services come from the default lookup and are never null-checked, so each one must be
     * registered or its first use fails.
     */
    private final DataMapModel model = Lookup.getDefault().lookup(DataMapModel.class);
    private final DeletedDataMapsModel deletedDataMapsModel = Lookup.getDefault().lookup(DeletedDataMapsModel.class);
    private final DataMapTableModel tableModel = Lookup.getDefault().lookup(DataMapTableModel.class);
    private final DataMapResultsTableModel resultsTableModel = Lookup.getDefault().lookup(DataMapResultsTableModel.class);
    private final InMemoryDatabase memDB = Lookup.getDefault().lookup(InMemoryDatabase.class);
    /**
     * The root starts with no children. refresh fills it.
     */
    private final RootNode root = new RootNode(Children.LEAF);
    private final OutlineView ovDataMaps = new OutlineView(NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.ovDataMaps.title"));
    private final JTextField tfRegex = new JTextField(15);
    private final JCheckBox cbFetchSize = new JCheckBox(NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.cbFetchSize.text"));
    private final JTextField tfFilter = new JTextField(15);
    private final JCheckBox cbNot = new JCheckBox(NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.cbNot.text"));
    private final JTable tValues = new JTable(tableModel);
    private final JTable tResults = new JTable(resultsTableModel);
    private final JTextArea taValue = new JTextArea();
    private final JPopupMenu pmSQLFunctions = new JPopupMenu();
    private final JButton bSort = new JButton(NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.bSort.text"));
    private final JButton bSave = new JButton(NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.bSave.text"));
    /**
     * The key whose value is shown.
     */
    private DataMapKey selectedKey;

    public DataMapsTopComponent() {
        setName(NbBundle.getMessage(DataMapsTopComponent.class, "CTL_DataMapsTopComponent"));
        setToolTipText(NbBundle.getMessage(DataMapsTopComponent.class, "HINT_DataMapsTopComponent"));
        // Publishes the explorer manager's selected nodes and the action map through this window's
        // lookup, so context actions see the chosen maps and keys.
        associateLookup(ExplorerUtils.createLookup(em, getActionMap()));
        em.setRootContext(root);
        // ToggleSelectionModeAction switches the tree between single and multiple selection.
        DatamapEventListener selectionMode = e -> ovDataMaps.getOutline().setSelectionMode(
                model.isSelectionMode() ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
        // Called once with a null event to set the starting mode. The lambda never reads its
        // event, so null is harmless.
        selectionMode.onToggleSelectionMode(null);
        model.addDatamapEventListener(selectionMode);
        // Fires on every explorer property change. Only a selection change that leaves exactly one
        // key node shows a value. Choosing a map node, several nodes or nothing keeps the previous
        // value on screen.
        em.addPropertyChangeListener(e -> {
            Node[] nodes = em.getSelectedNodes();
            if (ExplorerManager.PROP_SELECTED_NODES.equals(e.getPropertyName()) && nodes.length == 1 && nodes[0] instanceof DataMapKeyNode) {
                showKey((DataMapKeyNode) nodes[0]);
            }
        });

        // The popup is filled once, from the actions registered under this path, in the order the
        // lookup returns them.
        for (Action action : Lookups.forPath("SQLFunctionsDataMapsPopupMenu/SQLFunctions").lookupAll(Action.class)) {
            pmSQLFunctions.add(action);
        }
        // A right-click on a column of the value table counts by it (or adds it to the count).
        tValues.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // columnAtPoint gives -1 outside any column, so a click past the last column does
                // nothing.
                int column = tValues.columnAtPoint(e.getPoint());
                if (e.getButton() == MouseEvent.BUTTON3 && column > -1) {
                    // The view index is converted to a model index because columns can be
                    // reordered. The column is stored before the popup opens, so the chosen action
                    // can read it.
                    tableModel.setNewlyAddedColumn(tableModel.getColumn(tValues.convertColumnIndexToModel(column)));
                    pmSQLFunctions.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
        // sortValue relies on this: getRowSorter would return null without an auto-created sorter.
        tValues.setAutoCreateRowSorter(true);
        tValues.setTransferHandler(new TableTransferHandler());
        tResults.setAutoCreateRowSorter(true);
        tResults.setTransferHandler(new TableTransferHandler());

        // Pressing Enter in the regex field, toggling the size box and pressing the button all run
        // the same reload.
        ActionListener refresh = e -> refresh();
        tfRegex.addActionListener(refresh);
        cbFetchSize.addActionListener(refresh);
        JButton bRefresh = new JButton(NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.bRefresh.text"));
        bRefresh.addActionListener(refresh);
        JPanel treeBar = new JPanel(new FlowLayout(FlowLayout.LEADING));
        treeBar.add(new JLabel(NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.lRegex.text")));
        treeBar.add(tfRegex);
        treeBar.add(cbFetchSize);
        treeBar.add(bRefresh);
        JPanel treePanel = new JPanel(new BorderLayout());
        treePanel.add(treeBar, BorderLayout.NORTH);
        treePanel.add(ovDataMaps);

        // Pressing Enter in the filter field or toggling the negation box sends the current text
        // and the negation flag to the database. The tree is not touched.
        ActionListener filter = e -> memDB.filter(tfFilter.getText(), cbNot.isSelected());
        tfFilter.addActionListener(filter);
        cbNot.addActionListener(filter);
        bSort.addActionListener(e -> sortValue());
        JPanel tableBar = new JPanel(new FlowLayout(FlowLayout.LEADING));
        tableBar.add(new JLabel(NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.lFilter.text")));
        tableBar.add(tfFilter);
        tableBar.add(cbNot);
        tableBar.add(bSort);
        JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.add(tableBar, BorderLayout.NORTH);
        JSplitPane tables = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(tValues), new JScrollPane(tResults));
        // The value table gets 60% of any extra height and the results table gets the rest.
        tables.setResizeWeight(0.6);
        tablePanel.add(tables);

        bSave.addActionListener(e -> saveValue());
        JPanel valueBar = new JPanel(new FlowLayout(FlowLayout.LEADING));
        valueBar.add(bSave);
        JPanel valuePanel = new JPanel(new BorderLayout());
        valuePanel.add(valueBar, BorderLayout.NORTH);
        taValue.setLineWrap(true);
        valuePanel.add(new JScrollPane(taValue));
        JTabbedPane tpValue = new JTabbedPane();
        tpValue.addTab(NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.tableTab.title"), tablePanel);
        tpValue.addTab(NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.valueTab.title"), valuePanel);

        setLayout(new BorderLayout());
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel, tpValue);
        // The tree gets 30% of any extra width.
        split.setResizeWeight(0.3);
        add(split);
    }

    @Override
    public ExplorerManager getExplorerManager() {
        return em;
    }

    /**
     * Sorts the maps and the keys by name.
     */
    public static void defaultSort() {
        sort(BY_NAME);
    }

    /**
     * Sorts the keys by their last update (the maps stay by name).
     */
    public static void sortByDate() {
        sort(BY_DATE);
    }

    private static void sort(Comparator<Node> comparator) {
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof DataMapsTopComponent) {
                Outline outline = ((DataMapsTopComponent) tc).ovDataMaps.getOutline();
                ((ETableColumn) outline.getColumnModel().getColumn(0)).setNestedComparator(comparator);
                outline.setColumnSorted(0, true, 1);
            }
        }
    }

    /**
     * Loads the key's value and shows it; the node of the next batch of keys loads that batch
     * instead.
     */
    private void showKey(DataMapKeyNode node) {
        DataMapKey key = node.getDataMapKey();
        String map = key.getDmv().getMap();
        // For the batch node, the count goes up first, so the rebuild asks for one more batch. For
        // example, a count of 1 becomes 2 and the first 2000 keys load. The rebuild uses the regex
        // text as it is now, plus the map node's own size flag. The method returns before
        // selectedKey changes, so the value shown stays.
        if (key.getDmv().getKey().startsWith(NEXT_BATCH_PREFIX)) {
            DataMapNode mapNode = (DataMapNode) node.getParentNode();
            DatamapsDrawingHelper.getInstance().loadNextBatch(map);
            mapNode.updateChildren(map, tfRegex.getText(), mapNode.isFetchSize());
            ovDataMaps.expandNode(mapNode);
            return;
        }
        // Set on the event thread before the task is posted, so showValue can tell whether this
        // key is still the current one.
        selectedKey = key;
        rp.post(() -> {
            // getValue may block, so it runs on the request processor. Only the result goes back
            // to the event thread.
            String value = key.getValue();
            SwingUtilities.invokeLater(() -> showValue(key, value));
        });
    }

    /**
     * A value whose entries are objects of fields fills the table, an entry a row.
     */
    @SuppressWarnings("unchecked")
    private void showValue(DataMapKey key, String value) {
        // The check compares references. For example, if key A is selected and then B before A's
        // value arrives, A is no longer selectedKey and its value is dropped.
        if (key != selectedKey) {
            return;
        }
        taValue.setText(value);
        taValue.setCaretPosition(0);
        // Both tables are cleared before initDB, so rows of the previous key do not remain. The
        // raw cast hands over the parsed JSON map as it is.
        tableModel.resetData();
        resultsTableModel.resetData();
        memDB.initDB((Map) ExportHelper.json2HashMap(value));
    }

    private void saveValue() {
        // A local copy keeps the task bound to the key that was shown when Save was pressed, even
        // if the selection changes before the task runs.
        DataMapKey key = selectedKey;
        if (key != null) {
            // The text is read here, on the event thread, because Swing components must not be
            // read from the background task.
            String value = taValue.getText();
            rp.post(() -> {
                model.updateDataMapValue(key.getDmv().getMap(), key.getDmv().getKey(), value);
                // The key's hasValue flag is cleared before getValue is called again. The reloaded
                // result then goes through showValue, which drops it if another key was selected
                // in the meantime.
                key.setHasValue(false);
                String saved = key.getValue();
                SwingUtilities.invokeLater(() -> showValue(key, saved));
            });
        }
    }

    /**
     * Sorts the value table by the field chosen in SortValueByKeyPanel.
     */
    private void sortValue() {
        List<String> columns = tableModel.getColumnNames();
        SortValueByKeyPanel panel = new SortValueByKeyPanel(columns);
        DialogDescriptor dd = new DialogDescriptor(panel, NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.sortPanel.title"));
        // Nothing changes if the dialog is cancelled or no field was chosen.
        if (DialogDisplayer.getDefault().notify(dd) == DialogDescriptor.OK_OPTION && panel.getSelectedKey() != null) {
            // The position in getColumnNames is used as the model column index. Any earlier sort
            // keys are replaced by this single one.
            SortKey sortKey = new SortKey(columns.indexOf(panel.getSelectedKey()), panel.isDescSelected() ? SortOrder.DESCENDING : SortOrder.ASCENDING);
            tValues.getRowSorter().setSortKeys(List.of(sortKey));
        }
    }

    /**
     * Reloads the maps with the regex and the size option.
     */
    private void refresh() {
        deletedDataMapsModel.reset();
        // Each refresh rebuilds the whole tree from the current regex text and size box. The root
        // is then expanded so the maps are visible.
        root.updateChildren(tfRegex.getText(), cbFetchSize.isSelected());
        ovDataMaps.expandNode(root);
    }

    @Override
    protected void componentOpened() {
        // The tree is reloaded every time the window opens, not only the first time.
        refresh();
    }

    @Override
    protected void componentClosed() {
        // This releases the in-memory database and clears both tables. The text area and
        // selectedKey keep their contents until the next selection.
        memDB.dispose();
        tableModel.resetData();
        resultsTableModel.resetData();
    }

    /**
     * The ConvertAsProperties annotation needs this pair of methods. Only a version marker is
     * stored.
     */
    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");
    }

    void readProperties(Properties p) {
        // The stored version is read but not used, so no state is restored.
        p.getProperty("version");
    }
}
