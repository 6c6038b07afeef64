/*
 * Builds a correlation script from one security event. The event's fields become rows of a field
 * table, and ticking a row adds a condition leaf to an if-tree of AND, OR and NOT nodes. Once any
 * condition exists, an action tree of call templates is filled in. Every model change on either
 * tree, the params table or the script name rebuilds the whole script through setScriptText, which
 * fills a classpath template and validates the result in the editor. Two indexes tie the trees to
 * the generator: conditionsMap groups condition objects by field key, and actionTreeNodesMap finds
 * action nodes by name and is kept in step by the action model listener.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.stream.Collectors;

import javax.swing.DropMode;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventWrapper;
import rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventWrapper;

/**
 * The editor text is rebuilt from both trees on every tree, table or name event, because
 * setScriptText overwrites it with setText, so text typed straight into the editor is replaced by
 * the next such event.
 */
public class SimpleCorrelatorPanel extends javax.swing.JPanel {

    private static final DateTimeFormatter ISO_TIME_FORMAT = ISODateTimeFormat.dateTime();
    /**
     * Line break plus three tabs, written between operands and arguments so each one starts on its
     * own indented line of the generated script.
     */
    private static final String NEW_LINE_AND_TREE_TABS = "\n\t\t\t";

    /**
     * Group prefixes passed to EventField for each section of the event, appended by
     * setEventFields in the order what, who, where, when, extra.
     */
    public static final String WHAT = "what.";
    public static final String WHO = "who.";
    public static final String WHERE = "where.";
    public static final String WHEN = "when.";
    public static final String EXTRA = "extra.";
    /**
     * Used as the literal argument text for event properties and as the prefix of every field path
     * offered as a context id, for example "event." followed by a field's full name.
     */
    public static final String EVENT = "event";
    /**
     * Names of structural action nodes. Each one serves as the node's user object, as the key it
     * is indexed under in actionTreeNodesMap, and as the marker that actionText and setScriptText
     * test with equals.
     */
    private static final String PARAMS = "params";
    private static final String WRITE_TO_DATAMAP = "writeToDataMap";
    private static final String IS_FIRST = "isFirst";
    private static final String GENERATE_SECURITY_EVENT = "generateSecurityEventFromParent";
    private static final String GENERATE_RICHER_SECURITY_EVENT = "generateRicherSecurityEventFromParent";
    /**
     * Call prefixes for the trigger branch. actionText writes a node's text verbatim, so the
     * variable assignment becomes part of the generated line before the argument list.
     */
    private static final String GENERATE_SECURITY_EVENT_FROM_CONTEXT = "var event = generateSecurityEventFromContext";
    private static final String GENERATE_RICHER_SECURITY_EVENT_FROM_CONTEXT = "var event = generateRicherSecurityEventFromContext";
    /**
     * Name of the conditional generate node added by the first-only checkbox. It reads
     * "if(isFirst.fired) generateSecurityEventFromParent", so once its arguments are appended the
     * generated call is guarded by isFirst.fired.
     */
    private static final String IF_GENERATE_SECURITY_EVENT = String.format("if(%s.fired) %s", IS_FIRST, GENERATE_SECURITY_EVENT);
    private static final String NOTIFICATION_SEND = "Notification.send";
    private static final String DATA_MAP_MAP = "DataMap.map";
    private static final String CONTEXT = "Context.get";
    private static final String WRITE_CONTEX_EVENT_TO_DATA_MAP = "writeContextEventToDataMap";
    /**
     * The Trigger node's children are never written inline by actionText; setScriptText emits them
     * only through the trigger template, and only when the Context checkbox is ticked.
     */
    private static final String TRIGGER = "Trigger";
    private static final String TRIGGER_MODULE_NAME = "TriggerModuleName";
    /**
     * Localized primary and secondary key labels. The lookups in this class find the matching key
     * nodes under the label followed by "=", for example PK + "=" in changeKey.
     */
    public static final String PK = NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.dataMap.primaryKey");
    public static final String SK = NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.dataMap.secondaryKey");

    /**
     * Source event whose fields feed both tables; it is read once, in the constructor.
     */
    private final AlertEventWrapper securityEvent;
    /**
     * Field table; a change event in its column 3 creates a condition leaf from that row.
     */
    private SimpleCorrelatorTabelPanel sctp = new SimpleCorrelatorTabelPanel();

    /**
     * Maps a condition key to the condition objects currently in the tree. Each non-empty key
     * yields one null-check exit line, and the action tab stays enabled only while the map is
     * non-empty.
     */
    private Map<String, List<ConditionTreeNode>> conditionsMap = new HashMap<>();
    /**
     * Template text cached per panel instance on first use, so each resource is read at most once
     * per panel.
     */
    private String scriptTemplate = null;
    private String triggerTemplate = null;
    private static Map<String, Boolean> paramsMap = new HashMap<>();

    /**
     * Taken from the designer-built trees in the constructor, after initComponents has created
     * them.
     */
    private final DefaultMutableTreeNode conditionRoot;
    private final DefaultMutableTreeNode actionRoot;
    private final DefaultTreeModel conditionTreeModel;
    private final DefaultTreeModel actionTreeModel;

    /**
     * Flattened event fields. The same list instance is handed to both table models and to
     * getFieldsArray, so all three see the same rows.
     */
    private final List<EventField> eventFields = new ArrayList<>();

    /**
     * Params table, shown under the action tree only while the DataMap.map checkbox node is
     * ticked.
     */
    private ParamsTabelPanel paramsTabelPanel = new ParamsTabelPanel();
    /**
     * Index from action name, or from an ActionProperty's property name, to its tree node. The
     * action model listener fills it on insert and empties it on removal, and it also tells
     * whether the action tree has been populated yet.
     */
    private Map<String, DefaultMutableTreeNode> actionTreeNodesMap = new HashMap<>();

    /**
     * Field initializers run in declaration order, so the editor panel exists before taScriptText
     * is read from it on the next line.
     */
    private SimpleCorrelatorScriptEditorPanel scriptEditorPanel = new SimpleCorrelatorScriptEditorPanel();
    private final RSyntaxTextArea taScriptText = scriptEditorPanel.getTaScriptText();

    /**
     * A correlator made from a security event of the security events window.
     */
    public SimpleCorrelatorPanel(SecurityEventWrapper se) {
        // Copies the event, options and tag into an AlertEventWrapper, so both entry points share
        // the constructor below.
        this(new AlertEventWrapper(se.getEvent(), se.getOptions(), se.getTag()));
    }

    public SimpleCorrelatorPanel(AlertEventWrapper se) {
        // Must run first: it creates the trees, tabs and panes that the following lines read and
        // configure.
        initComponents();
        securityEvent = se;

        actionRoot = (DefaultMutableTreeNode) jtrAction.getModel().getRoot();
        conditionRoot = (DefaultMutableTreeNode) jtrCondition.getModel().getRoot();
        conditionTreeModel = (DefaultTreeModel) jtrCondition.getModel();
        actionTreeModel = (DefaultTreeModel) jtrAction.getModel();

        paramsMap.clear();
        spTable.setViewportView(sctp);
        // The fields are built before either table receives them, and both tables get the same
        // list.
        setEventFields(securityEvent.getEvent());
        sctp.getTableModel().setTabelData(eventFields);
        paramsTabelPanel.getTabelModel().setTabelData(eventFields);
        // The action tab starts disabled. With false, the action tree is not populated; that
        // happens when the first condition is inserted.
        setActionTabEnabled(false);
        pScriptEditor.add(scriptEditorPanel);

        // Condition nodes can be dragged within the tree and dropped onto or between nodes through
        // the custom transfer handler.
        jtrCondition.setDragEnabled(true);
        jtrCondition.setDropMode(DropMode.ON_OR_INSERT);
        jtrCondition.setTransferHandler(new SimpleCorrelatorTreeTransferHandler());
        jtrCondition.getSelectionModel().setSelectionMode(TreeSelectionModel.CONTIGUOUS_TREE_SELECTION);
        // Selecting the root lets addTreeNode place the first AND directly under it, because the
        // root accepts a child only while it is empty. This runs before the condition listener is
        // registered, so no script is generated for the initial AND.
        jtrCondition.setSelectionRow(0);
        addTreeNode(new DefaultMutableTreeNode(OperationTreeNode.AND));
        jtrCondition.expandRow(0);
        // Selecting the AND (row 1) makes it the parent for conditions added later from the field
        // table.
        jtrCondition.setSelectionRow(1);

        // Every structural change to the condition tree regenerates the script.
        conditionTreeModel.addTreeModelListener(new TreeModelListener() {

            @Override
            public void treeNodesChanged(TreeModelEvent e) {
                jtrCondition.expandPath(e.getTreePath());
                setScriptText();
            }

            @Override
            public void treeNodesInserted(TreeModelEvent e) {
                // New conditions are recorded before regenerating, so the null-check exit lines
                // and the action tab state already include them.
                addTreeConditionToConditionMap(e);
                jtrCondition.expandPath(e.getTreePath());
                setScriptText();
            }

            @Override
            public void treeNodesRemoved(TreeModelEvent e) {
                // Only the selection and script are updated here; deleteTreeNode unregisters the
                // removed conditions before the removal fires this event.
                jtrCondition.setSelectionPath(e.getTreePath());
                setScriptText();

            }

            @Override
            public void treeStructureChanged(TreeModelEvent e) {
                jtrCondition.expandPath(e.getTreePath());
                setScriptText();
            }
        });

        // The custom renderer and editor show checkbox, spinner and combo-box node data inline;
        // making the tree editable lets those editors open.
        jtrAction.setCellRenderer(new ActionTreeCellRenderer());
        jtrAction.setCellEditor(new ActionTreeCellEditor());
        jtrAction.setEditable(true);

        actionTreeModel.addTreeModelListener(new TreeModelListener() {

            @Override
            public void treeNodesChanged(TreeModelEvent e) {
                // Ticking or unticking the DataMap.map node shows or hides the params table. Only
                // that node is checked, compared by its toString.
                Object[] children = e.getChildren();
                for (Object dNode : children) {
                    Object userObject = ((DefaultMutableTreeNode) dNode).getUserObject();

                    if (userObject instanceof ActionCheckBoxNodeData && userObject.toString().equals(DATA_MAP_MAP)) {
                        if (((ActionCheckBoxNodeData) userObject).isSelected()) {
                            spTabelParams.setViewportView(paramsTabelPanel);
                        } else {
                            spTabelParams.setViewportView(null);
                        }
                    }
                }
                jtrAction.expandPath(e.getTreePath());
                setScriptText();
            }

            @Override
            public void treeNodesInserted(TreeModelEvent e) {
                // Indexes each inserted node together with its whole subtree, since children
                // attached with add before insertion fire no events of their own.
                Object[] children = e.getChildren();
                for (Object object : children) {
                    addTreeNodesToActionNodesMap((DefaultMutableTreeNode) object);
                }
                jtrAction.expandPath(e.getTreePath());
                setScriptText();
            }

            @Override
            public void treeNodesRemoved(TreeModelEvent e) {
                // Unindexes removed subtrees so that containsKey checks elsewhere, such as the
                // isFirst or params lookups, see them as gone.
                Object[] children = e.getChildren();
                for (Object child : children) {
                    deleteTreeNodesFromActionNodesMap((DefaultMutableTreeNode) child);
                }
                jtrAction.setSelectionPath(e.getTreePath());
                setScriptText();
            }

            @Override
            public void treeStructureChanged(TreeModelEvent e) {
                setScriptText();
            }

            // Children are visited before the node itself. Keys are not unique per node, because
            // several subtrees contain properties with the same name, so removing one such node
            // drops the shared key.
            private void deleteTreeNodesFromActionNodesMap(DefaultMutableTreeNode node) {
                if (node.getChildCount() > 0) {
                    for (int i = 0; i < node.getChildCount(); i++) {
                        deleteTreeNodesFromActionNodesMap((DefaultMutableTreeNode) node.getChildAt(i));
                    }
                }

                if (node.getUserObject() instanceof ActionProperty) {
                    ActionProperty userObject = (ActionProperty) node.getUserObject();
                    actionTreeNodesMap.remove(userObject.getProperty());
                } else {
                    actionTreeNodesMap.remove(node.toString());
                }
            }

            // A later insert under an existing key replaces that entry; for example, indexing the
            // Context branch again re-points keys already used by the root-level actions.
            private void addTreeNodesToActionNodesMap(DefaultMutableTreeNode node) {
                if (node.getUserObject() instanceof ActionProperty) {
                    ActionProperty userObject = (ActionProperty) node.getUserObject();
                    actionTreeNodesMap.put(userObject.getProperty(), node);
                } else {
                    actionTreeNodesMap.put(node.toString(), node);
                }
                if (node.getChildCount() > 0) {
                    for (int i = 0; i < node.getChildCount(); i++) {
                        addTreeNodesToActionNodesMap((DefaultMutableTreeNode) node.getChildAt(i));
                    }
                }

            }
        });

        // Column 0 marks the primary key, 1 the secondary key, 2 membership in params, and 3 only
        // triggers regeneration.
        paramsTabelPanel.getTabelModel().addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {

                // A whole-row event reports column -1; it passes this test but matches neither
                // branch, so it changes nothing.
                if (e.getColumn() < 2) {
                    paramsTabelPanel.getTabelModel().getData().forEach(item -> {

                        // Every item flagged as a key is pushed to the key node in turn, so when
                        // several are flagged the last one in table order wins.
                        if (e.getColumn() == 0 && item.isPrimaryKey()) {
                            changeKey(item, PK + "=");
                        }

                        if (e.getColumn() == 1 && item.isSecondaryKey()) {
                            changeKey(item, SK + "=");
                        }

                    });
                }

                // Adds or removes the row's leaf under the params node. Nothing happens before the
                // action tree is populated, because paramsNode is null until then.
                if (e.getColumn() == 2) {

                    DefaultMutableTreeNode paramsNode = null;

                    if (actionTreeNodesMap.containsKey(PARAMS)) {
                        paramsNode = actionTreeNodesMap.get(PARAMS);
                    }
                    // Only the first row of the event is read, so each change is expected to cover
                    // a single row.
                    int firstRow = e.getFirstRow();
                    ParamsTabelModel.Item row = paramsTabelPanel.getTabelModel().getData().get(firstRow);
                    // The containsKey checks on the row's field name keep the same field from
                    // being added twice and skip removal when no node exists.
                    if (row.isParams()) {
                        if (!actionTreeNodesMap.containsKey(row.getField()) && paramsNode != null) {
                            DefaultMutableTreeNode node = new DefaultMutableTreeNode(row, false);
                            // Inserting through the model fires the action listener, which indexes
                            // the new leaf and regenerates the script.
                            actionTreeModel.insertNodeInto(node, paramsNode, paramsNode.getChildCount());
                        }
                    } else {
                        if (actionTreeNodesMap.containsKey(row.getField()) && paramsNode != null) {
                            DefaultMutableTreeNode rowNode = actionTreeNodesMap.get(row.getField());
                            actionTreeModel.removeNodeFromParent(rowNode);
                        }
                    }
                }

                if (e.getColumn() == 3) {
                    setScriptText();
                }

            }

            // Re-points an existing key node at the chosen item; nodeChanged then fires the action
            // listener, which regenerates the script.
            private void changeKey(ParamsTabelModel.Item item, String key) {
                if (actionTreeNodesMap.containsKey(key)) {
                    DefaultMutableTreeNode node = actionTreeNodesMap.get(key);
                    if (node.getUserObject() instanceof ActionProperty) {
                        ActionProperty userObject = (ActionProperty) node.getUserObject();
                        userObject.setItem(item);
                    }
                    actionTreeModel.nodeChanged(node);
                }
            }
        });

        // Ticking adds an isFirst leaf under the writeToDataMap node and a ticked conditional
        // generate node at the action root. This expects the data map branch to exist already,
        // since writeToDataMap is looked up in the index.
        JCheckBox cbGenSEonFirst = paramsTabelPanel.getCbGenSEonFirst();
        cbGenSEonFirst.addActionListener(e -> {
            if (cbGenSEonFirst.isSelected()) {

                // The containsKey guard makes repeated ticks add nothing a second time.
                if (!actionTreeNodesMap.containsKey(IS_FIRST)) {
                    DefaultMutableTreeNode writeToDataMap = actionTreeNodesMap.get(WRITE_TO_DATAMAP);
                    DefaultMutableTreeNode node = new DefaultMutableTreeNode(IS_FIRST);
                    actionTreeModel.insertNodeInto(node, writeToDataMap, writeToDataMap.getChildCount());
                    addGenerateSecurityEvent(IF_GENERATE_SECURITY_EVENT, false, true);
                }

            } else if (actionTreeNodesMap.containsKey(IS_FIRST)) {
                // Unticking removes both nodes again; their removal events unindex them, which
                // also drops the "var isFirst = {};" line from the script.
                DefaultMutableTreeNode isFirstNode = actionTreeNodesMap.get(IS_FIRST);
                actionTreeModel.removeNodeFromParent(isFirstNode);

                if (actionTreeNodesMap.containsKey(IF_GENERATE_SECURITY_EVENT)) {
                    DefaultMutableTreeNode ifGenerateSecurityEvent = actionTreeNodesMap.get(IF_GENERATE_SECURITY_EVENT);
                    actionTreeModel.removeNodeFromParent(ifGenerateSecurityEvent);
                }

            }
        }
        );

        // Each change event in the field table's column 3 wraps that row in a new condition leaf.
        // The node does not allow children, so it counts as a leaf in the tree walks below.
        sctp.getTableModel().addTableModelListener((TableModelEvent e) -> {

            if (e.getColumn() == 3) {
                Object rowValueAt = sctp.getTableModel().getRowValueAt(e.getFirstRow());
                SimpleCorrelatorTableModel.Item s = (SimpleCorrelatorTableModel.Item) rowValueAt;
                ConditionTreeNode c = new ConditionTreeNode(s);
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(c, false);
                // Where the leaf lands depends on the current condition-tree selection; see
                // addTreeNode.
                addTreeNode(node);
            }
        });

        // Any edit of the script name revalidates the border and regenerates the script so the new
        // name flows into it.
        tfScriptName.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                validateConditionText();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                validateConditionText();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                validateConditionText();
            }

            private void validateConditionText() {
                // An empty name gets a red one-pixel border, and any non-empty name restores the
                // look-and-feel default.
                if (!tfScriptName.getText().isEmpty()) {
                    tfScriptName.setBorder(UIManager.getBorder("TextField.border"));
                } else {
                    tfScriptName.setBorder(new LineBorder(Color.red, 1));
                }
                setScriptText();
            }
        });
    }

    /**
     * Adds five root actions through the model in a fixed order: generate, richer generate,
     * notification, data map, context. Each insert fires the action listener, so the nodes are
     * indexed and the script is regenerated after each one.
     */
    private void populateActionTree() throws MissingResourceException {
        addGenerateSecurityEvent(GENERATE_SECURITY_EVENT, true, false);
        addGenerateRicherSecurityEvent(GENERATE_RICHER_SECURITY_EVENT, true, false);
        addSendNotificantionToActionTree(actionRoot, false);
        addDataMapMaptoActionTree();
        addContextToActionTree();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pmTree = new javax.swing.JPopupMenu();
        mRemove = new javax.swing.JMenuItem();
        mEdit = new javax.swing.JMenuItem();
        mAdd = new javax.swing.JMenu();
        mAnd = new javax.swing.JMenuItem();
        mOr = new javax.swing.JMenuItem();
        mNot = new javax.swing.JMenuItem();
        mChangeLogicalOperation = new javax.swing.JMenu();
        mChangeToAnd = new javax.swing.JMenuItem();
        mChangeToOr = new javax.swing.JMenuItem();
        mChangeToNot = new javax.swing.JMenuItem();
        pmTreeA = new javax.swing.JPopupMenu();
        mEditA = new javax.swing.JMenuItem();
        jSplitPane1 = new javax.swing.JSplitPane();
        tabbedPanel = new javax.swing.JTabbedPane();
        spConditon = new javax.swing.JSplitPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel3 = new javax.swing.JPanel();
        bAnd = new javax.swing.JButton();
        bOr = new javax.swing.JButton();
        bRemove = new javax.swing.JButton();
        jScrollPane5 = new javax.swing.JScrollPane();
        jtrCondition = new javax.swing.JTree();
        pScriptName = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        tfScriptName = new javax.swing.JTextField();
        bNot = new javax.swing.JButton();
        spTable = new javax.swing.JScrollPane();
        pAction = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jtrAction = new javax.swing.JTree();
        spTabelParams = new javax.swing.JScrollPane();
        pScriptEditor = new javax.swing.JPanel();

        org.openide.awt.Mnemonics.setLocalizedText(mRemove, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mRemove.text")); // NOI18N
        mRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mRemoveActionPerformed(evt);
            }
        });
        pmTree.add(mRemove);

        org.openide.awt.Mnemonics.setLocalizedText(mEdit, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mEdit.text")); // NOI18N
        mEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mEditActionPerformed(evt);
            }
        });
        pmTree.add(mEdit);

        org.openide.awt.Mnemonics.setLocalizedText(mAdd, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mAdd.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(mAnd, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mAnd.text")); // NOI18N
        mAnd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mAndActionPerformed(evt);
            }
        });
        mAdd.add(mAnd);

        org.openide.awt.Mnemonics.setLocalizedText(mOr, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mOr.text")); // NOI18N
        mOr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mOrActionPerformed(evt);
            }
        });
        mAdd.add(mOr);

        org.openide.awt.Mnemonics.setLocalizedText(mNot, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mNot.text")); // NOI18N
        mNot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mNotActionPerformed(evt);
            }
        });
        mAdd.add(mNot);

        pmTree.add(mAdd);

        org.openide.awt.Mnemonics.setLocalizedText(mChangeLogicalOperation, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mChangeLogicalOperation.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(mChangeToAnd, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mChangeToAnd.text")); // NOI18N
        mChangeToAnd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mChangeToAndActionPerformed(evt);
            }
        });
        mChangeLogicalOperation.add(mChangeToAnd);

        org.openide.awt.Mnemonics.setLocalizedText(mChangeToOr, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mChangeToOr.text")); // NOI18N
        mChangeToOr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mChangeToOrActionPerformed(evt);
            }
        });
        mChangeLogicalOperation.add(mChangeToOr);

        org.openide.awt.Mnemonics.setLocalizedText(mChangeToNot, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mChangeToNot.text")); // NOI18N
        mChangeToNot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mChangeToNotActionPerformed(evt);
            }
        });
        mChangeLogicalOperation.add(mChangeToNot);

        pmTree.add(mChangeLogicalOperation);

        org.openide.awt.Mnemonics.setLocalizedText(mEditA, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mEditA.text")); // NOI18N
        mEditA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mEditAActionPerformed(evt);
            }
        });
        pmTreeA.add(mEditA);

        spConditon.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        org.openide.awt.Mnemonics.setLocalizedText(bAnd, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.bAnd.text")); // NOI18N
        bAnd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bAndActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bOr, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.bOr.text")); // NOI18N
        bOr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bOrActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bRemove, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.bRemove.text")); // NOI18N
        bRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRemoveActionPerformed(evt);
            }
        });

        // The root's user object is the plain string "if". It is not an operation node, so
        // ifConditionText writes it as text in front of the condition expression.
        jtrCondition.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.jtrCondition.border.title"))); // NOI18N
        jtrCondition.setModel(new javax.swing.tree.DefaultTreeModel(
            new javax.swing.tree.DefaultMutableTreeNode("if")
        ));
        jtrCondition.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jtrConditionMouseClicked(evt);
            }
        });
        jtrCondition.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jtrConditionKeyPressed(evt);
            }
        });
        jScrollPane5.setViewportView(jtrCondition);

        pScriptName.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.pScriptName.border.title"))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.jLabel3.text")); // NOI18N

        tfScriptName.setText(org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.tfScriptName.text")); // NOI18N
        // The initial pink border stays until the first document event on the name field replaces
        // it.
        tfScriptName.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 176, 179)));
        tfScriptName.setMinimumSize(new java.awt.Dimension(50, 24));
        tfScriptName.setPreferredSize(new java.awt.Dimension(50, 24));
        tfScriptName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tfScriptNameKeyTyped(evt);
            }
        });

        javax.swing.GroupLayout pScriptNameLayout = new javax.swing.GroupLayout(pScriptName);
        pScriptName.setLayout(pScriptNameLayout);
        pScriptNameLayout.setHorizontalGroup(
            pScriptNameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pScriptNameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 101, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(pScriptNameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pScriptNameLayout.createSequentialGroup()
                    .addGap(114, 114, 114)
                    .addComponent(tfScriptName, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addContainerGap()))
        );
        pScriptNameLayout.setVerticalGroup(
            pScriptNameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(pScriptNameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pScriptNameLayout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(tfScriptName, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        org.openide.awt.Mnemonics.setLocalizedText(bNot, org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.bNot.text")); // NOI18N
        bNot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bNotActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pScriptName, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane5)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(bAnd)
                        .addGap(18, 18, 18)
                        .addComponent(bOr)
                        .addGap(18, 18, 18)
                        .addComponent(bNot)
                        .addGap(18, 18, 18)
                        .addComponent(bRemove)
                        .addContainerGap(44, Short.MAX_VALUE))))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addComponent(pScriptName, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bAnd)
                    .addComponent(bOr)
                    .addComponent(bRemove)
                    .addComponent(bNot))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane5, javax.swing.GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
        );

        jScrollPane1.setViewportView(jPanel3);

        spConditon.setLeftComponent(jScrollPane1);
        spConditon.setRightComponent(spTable);

        // The condition tab is added first and the action tab second, which is why
        // setActionTabEnabled toggles tab index 1.
        tabbedPanel.addTab(org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.spConditon.TabConstraints.tabTitle"), spConditon); // NOI18N

        jtrAction.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.jtrAction.border.title"))); // NOI18N
        // The root "Actions" is skipped by actionText, because it writes no text for the root
        // node.
        jtrAction.setModel(new javax.swing.tree.DefaultTreeModel(
            new javax.swing.tree.DefaultMutableTreeNode("Actions")
        ));
        jtrAction.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jtrActionMouseClicked(evt);
            }
        });
        jtrAction.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jtrActionKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(jtrAction);

        spTabelParams.setBorder(null);

        javax.swing.GroupLayout pActionLayout = new javax.swing.GroupLayout(pAction);
        pAction.setLayout(pActionLayout);
        pActionLayout.setHorizontalGroup(
            pActionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pActionLayout.createSequentialGroup()
                .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 362, Short.MAX_VALUE)
                .addGap(1, 1, 1))
            .addComponent(spTabelParams)
        );
        pActionLayout.setVerticalGroup(
            pActionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pActionLayout.createSequentialGroup()
                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 320, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(spTabelParams, javax.swing.GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE))
        );

        tabbedPanel.addTab(org.openide.util.NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.pAction.TabConstraints.tabTitle"), pAction); // NOI18N

        jSplitPane1.setLeftComponent(tabbedPanel);

        pScriptEditor.setMinimumSize(new java.awt.Dimension(350, 716));
        pScriptEditor.setPreferredSize(new java.awt.Dimension(700, 716));
        pScriptEditor.setLayout(new java.awt.BorderLayout());
        // The script editor panel is added into pScriptEditor's BorderLayout in the constructor.
        jSplitPane1.setRightComponent(pScriptEditor);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jSplitPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1291, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jSplitPane1)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Spaces become underscores, for example "Brute force" becomes "Brute_force". The key filter
     * already blocks typed spaces, but pasted text can still contain them.
     */
    public String getScriptName() {
        return tfScriptName.getText().replaceAll(" ", "_");
    }

    /**
     * Rebuilds the field list from scratch; a null event, or a null section, contributes no rows.
     */
    private void setEventFields(SecurityEvent event) {
        eventFields.clear();
        if (event != null) {
            if (event.getWhat() != null) {
                // Sorts the event's own entry list in place, case-insensitively by key, so the
                // wrapped event is reordered as well.
                Collections.sort(event.getWhat().getEntry(), (o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey()));
                event.getWhat().getEntry().forEach(e -> {
                    eventFields.add(new EventField(WHAT, e.getKey(), e.getValue()));
                });
            }
            if (event.getWho() != null) {
                Collections.sort(event.getWho().getEntry(), (o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey()));
                event.getWho().getEntry().forEach(e -> {
                    eventFields.add(new EventField(WHO, e.getKey(), e.getValue()));
                });
            }
            if (event.getWhere() != null) {
                Collections.sort(event.getWhere().getEntry(), (o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey()));
                event.getWhere().getEntry().forEach(e -> {
                    eventFields.add(new EventField(WHERE, e.getKey(), e.getValue()));
                });
            }
            // When values are read as epoch milliseconds and reduced to the hour of day in the
            // default time zone; for example, "0" becomes "0" where the default zone is UTC. A
            // value that does not parse as a long is skipped, so that entry has no row.
            if (event.getWhen() != null) {
                Collections.sort(event.getWhen().getEntry(), (o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey()));
                event.getWhen().getEntry().forEach(e -> {
                    try {
                        DateTime dateTime = new DateTime(Long.valueOf(e.getValue()));
                        String hourOfDay = String.valueOf(dateTime.getHourOfDay());
                        eventFields.add(new EventField(WHEN, e.getKey(), hourOfDay));
                    } catch (NumberFormatException ex) {
                        // non-numeric timestamps are skipped
                    }
                });
            }
            // The extra section is handled like what, who and where: sorted by key and copied
            // value by value.
            if (event.getExtra() != null) {
                Collections.sort(event.getExtra().getEntry(), (o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey()));
                event.getExtra().getEntry().forEach(e -> {
                    eventFields.add(new EventField(EXTRA, e.getKey(), e.getValue()));
                });
            }
        }
    }

    /**
     * Returns the editor's current text, which is the last generated script unless it was edited
     * by hand since.
     */
    public String getScriptText() {
        return taScriptText.getText();
    }

    /**
     * Recurses into every nested container before setting each child, so a whole subtree of
     * components is switched at once.
     */
    public void setPanelEnabled(Container container, Boolean isEnabled) {
        container.setEnabled(isEnabled);

        Component[] components = container.getComponents();

        for (Component component : components) {
            if (component instanceof Container) {
                setPanelEnabled((Container) component, isEnabled);
            }
            component.setEnabled(isEnabled);
        }
    }

    /**
     * Populates the action tree only when enabling while the index is still empty. Disabling keeps
     * the nodes, so re-enabling later shows the same actions with their edits.
     */
    private void setActionTabEnabled(boolean enabled) {
        if (actionTreeNodesMap.isEmpty() && enabled) {
            populateActionTree();
        }
        // Index 1 is the action tab, because of the order in which initComponents adds the tabs.
        tabbedPanel.setEnabledAt(1, enabled);
    }

    /**
     * Reads the classpath resource once and joins its lines with "\n". The text is later used as a
     * String.format pattern, so every %s in it consumes one argument from setScriptText.
     */
    private String loadScriptTamplate() {
        if (scriptTemplate == null) {
            InputStream is = getClass().getResourceAsStream("/scripts/correlation_script.txt");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                scriptTemplate = reader.lines().collect(Collectors.joining("\n"));
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
        return scriptTemplate;
    }

    /**
     * Same caching as the script template. This one is formatted with the script name and the
     * trigger actions.
     */
    private String loadTriggerTamplate() {
        if (triggerTemplate == null) {
            InputStream is = getClass().getResourceAsStream("/scripts/trigger_tamplate.txt");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                triggerTemplate = reader.lines().collect(Collectors.joining("\n"));
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
        return triggerTemplate;
    }

    /**
     * Regenerates the full script from current state. It is called from every listener, so it must
     * not modify either tree model itself.
     */
    private void setScriptText() {
        // Refreshes the trigger module name on each run, for example "scan" becomes 'scan_ACTION'.
        // The value set at creation uses double quotes, so it switches to single quotes on the
        // first regeneration.
        DefaultMutableTreeNode trModulName = actionTreeNodesMap.get(TRIGGER_MODULE_NAME + "=");
        if (trModulName != null) {
            ActionProperty userObject = (ActionProperty) trModulName.getUserObject();
            userObject.setText("'" + getScriptName() + "_ACTION'");
        }
        // Each part gets its own builder, because the helper methods append into the builder they
        // receive and return its whole content.
        StringBuilder sb = new StringBuilder();
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();

        String scriptExitCondition = exitIfConditionText(sb);
        String variables = "";

        // The isFirst variable is declared only while the first-only checkbox node exists.
        if (actionTreeNodesMap.containsKey(IS_FIRST)) {
            variables = String.format("var %s = {};", IS_FIRST);
        }

        String scriptCondition = ifConditionText(conditionRoot, sb1);
        String scriptAction = actionText(actionRoot, sb2);
        String trigger = "";
        // The trigger block is built only when the Context node is ticked; otherwise an empty
        // string fills its slot in the template.
        if (actionTreeNodesMap.containsKey(CONTEXT) && actionTreeNodesMap.containsKey(TRIGGER)) {
            DefaultMutableTreeNode triggerNode = actionTreeNodesMap.get(TRIGGER);
            DefaultMutableTreeNode contexNode = actionTreeNodesMap.get(CONTEXT);
            if (((ActionCheckBoxNodeData) contexNode.getUserObject()).isSelected()) {
                trigger = String.format(loadTriggerTamplate(), getScriptName(), actionText(triggerNode, sb3));
            }

        }

        // Arguments fill the template in this order: name, exit checks, variables, condition,
        // actions, trigger.
        String scriptText = String.format(loadScriptTamplate(),
                getScriptName(),
                scriptExitCondition,
                variables,
                scriptCondition,
                scriptAction,
                trigger);
        // Setting the text replaces any manual edits, and validation runs on the generated string
        // rather than on the editor contents.
        taScriptText.setText(scriptText);
        scriptEditorPanel.validateScriptSyntax(scriptText);

    }

    /**
     * Only direct children of the insert event are examined, and only condition user objects are
     * recorded; operator nodes are ignored.
     */
    private void addTreeConditionToConditionMap(TreeModelEvent e) {

        Object[] children = e.getChildren();
        for (Object childNode : children) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) childNode;
            if (node.getUserObject() instanceof ConditionTreeNode) {
                ConditionTreeNode c = (ConditionTreeNode) node.getUserObject();
                // The same object is not listed twice under one key, because contains compares
                // with equals.
                if (conditionsMap.containsKey(c.getKey())) {
                    List<ConditionTreeNode> condList = conditionsMap.get(c.getKey());
                    if (!condList.contains(c)) {
                        condList.add(c);
                    }
                    conditionsMap.put(c.getKey(), condList);
                } else {
                    List<ConditionTreeNode> condList = new ArrayList<>();
                    condList.add(c);
                    conditionsMap.put(c.getKey(), condList);
                }
                // The first recorded condition enables the action tab, which also populates the
                // action tree once.
                setActionTabEnabled(true);
            }
        }
    }

    /**
     * Unregisters a node and, through the recursion at the end, everything under it, so removing
     * an operator also drops all conditions nested inside it.
     */
    private void deleteTreeNodeConditionFromConditionMap(DefaultMutableTreeNode node) {
        if (node.getUserObject() instanceof ConditionTreeNode) {

            ConditionTreeNode cd = (ConditionTreeNode) node.getUserObject();
            // Expects the key to be present, since every condition leaf was recorded when it was
            // inserted.
            List<ConditionTreeNode> condList = conditionsMap.get(cd.getKey());
            condList.remove(cd);

            if (condList.isEmpty()) {
                conditionsMap.remove(cd.getKey());
            }
            // With no conditions left the action tab is disabled again, but its nodes are kept.
            if (conditionsMap.isEmpty()) {
                setActionTabEnabled(false);
            }
        }
        if (node.getAllowsChildren()) {
            int childCount = node.getChildCount();
            for (int i = 0; i < childCount; i++) {
                DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) node.getChildAt(i);
                deleteTreeNodeConditionFromConditionMap(childNode);
            }
        }
    }

    /**
     * Places a new node relative to the current selection; with nothing selected, nothing is
     * added.
     */
    private void addTreeNode(DefaultMutableTreeNode node) {
        DefaultMutableTreeNode lastSelectedPath = (DefaultMutableTreeNode) jtrCondition.getLastSelectedPathComponent();

        if ((lastSelectedPath != null) && lastSelectedPath.getAllowsChildren()) {
            // Ordinary operators (AND, OR) accept any number of children, so the node is appended
            // after the existing ones.
            if (!lastSelectedPath.isRoot() && !lastSelectedPath.getUserObject().equals(OperationTreeNode.NOT)) {
                conditionTreeModel.insertNodeInto(node, lastSelectedPath, lastSelectedPath.getChildCount());
            } else if ((lastSelectedPath.isRoot() || lastSelectedPath.getUserObject().equals(OperationTreeNode.NOT)) && lastSelectedPath.getChildCount() < 1) {
                conditionTreeModel.insertNodeInto(node, lastSelectedPath, lastSelectedPath.getChildCount());
            }
        } else if ((lastSelectedPath != null) && !lastSelectedPath.getAllowsChildren()) {
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) lastSelectedPath.getParent();
            if (parent != null && !parent.isRoot() && (!parent.getUserObject().equals(OperationTreeNode.NOT) || parent.getChildCount() < 1)) {
                conditionTreeModel.insertNodeInto(node, parent, parent.getChildCount());
            }
        }
    }

    /**
     * Removes the selected node from whichever tree is given; the root is never removed because it
     * has no parent.
     */
    private void deleteTreeNode(JTree tree) {

        DefaultMutableTreeNode lastSelectedPath = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
        DefaultTreeModel treeModel = (DefaultTreeModel) tree.getModel();

        if (tree.equals(jtrAction)) {
            // In the action tree only nodes with at least one child are removed, so leaves such as
            // properties or param items stay.
            if (lastSelectedPath != null && lastSelectedPath.getParent() != null && lastSelectedPath.getChildCount() > 0) {
                treeModel.removeNodeFromParent(lastSelectedPath);
            }
        } else if (tree.equals(jtrCondition)) {
            if (lastSelectedPath != null && lastSelectedPath.getParent() != null) {
                // Conditions are unregistered before the removal, so the regeneration fired by the
                // removal event already lacks their exit checks.
                deleteTreeNodeConditionFromConditionMap(lastSelectedPath);
                treeModel.removeNodeFromParent(lastSelectedPath);
            }
        }

    }

    /**
     * Writes one early-return line per key that has conditions, for a key k: "if(event.k == null)
     * return event;" followed by a line break and two tabs. The lines follow HashMap iteration
     * order.
     */
    private String exitIfConditionText(StringBuilder sb) {
        conditionsMap.entrySet().forEach((Map.Entry<String, List<ConditionTreeNode>> entry) -> {
            String key = entry.getKey();
            List<ConditionTreeNode> value = entry.getValue();
            if (!value.isEmpty()) {
                sb.append("if(event.").append(key).append(" == null) ").append("return event;\n\t\t");
            }
        });

        return sb.toString();
    }

    /**
     * Writes the condition tree as one expression. Operator nodes supply their script text as the
     * separator between children, and any other inner node, such as the root "if", is written as
     * text first.
     */
    private String ifConditionText(DefaultMutableTreeNode node, StringBuilder sb) {

        String parent = "";
        int childCount = node.getChildCount();

        // For the root, parent stays empty, so its single child is wrapped only in parentheses.
        if (node.getUserObject() instanceof OperationTreeNode) {
            OperationTreeNode obj = (OperationTreeNode) node.getUserObject();
            parent = obj.getOperationScriptText();
        } else {
            sb.append(node);
        }

        for (int i = 0; i < childCount; i++) {
            DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) node.getChildAt(i);
            DefaultMutableTreeNode nextChildNode = null;

            // The last child has no next sibling; getChildAt then throws an index exception and
            // nextChildNode stays null.
            try {
                nextChildNode = (DefaultMutableTreeNode) node.getChildAt(i + 1);
            } catch (IndexOutOfBoundsException e) {
                // last child has no next sibling
            }

            // A NOT places its operator before its child instead of between children. With one
            // child A, the output is the operator text followed by "(A)".
            if (node.getUserObject() instanceof OperationTreeNode && node.getUserObject().equals(OperationTreeNode.NOT) && (nextChildNode == null || !nextChildNode.getAllowsChildren() || nextChildNode.getChildCount() != 0)) {
                sb.append(parent);
            }
            // The opening parenthesis comes before the first child and the closing one after the
            // last, so an operator with no children writes nothing at all.
            if (i == 0) {
                sb.append("(");
            }

            // Leaves are written by their toString, which is how a condition object appears in the
            // script.
            if (!childNode.getAllowsChildren()) { // leaf node
                sb.append(childNode);
            } else {
                ifConditionText(childNode, sb);
            }

            // Between children: a line break when there are several, then the operator, unless the
            // next sibling is an empty operator. For example, AND(A, B) gives "(A", a line break,
            // the operator, then "B)". AND(A, OR()) gives "(A", a line break, then ")".
            if (node.getAllowsChildren() && i != (childCount - 1)) {

                if (childCount > 1) {
                    sb.append(NEW_LINE_AND_TREE_TABS);
                }
                if ((nextChildNode == null || !nextChildNode.getAllowsChildren() || nextChildNode.getChildCount() != 0)) {
                    sb.append(parent);
                }
            }

            if (i == (childCount - 1)) {
                sb.append(")");
            }
        }

        return sb.toString();
    }

    /**
     * Writes action calls by walking the action tree. An inner node's text is the call name and
     * its leaf children become the argument list; unticked checkbox nodes and the Trigger branch
     * are skipped.
     */
    private String actionText(DefaultMutableTreeNode node, StringBuilder sb) {
        int childCount = node.getChildCount();
        // The root and the params and Trigger markers write no text of their own: params writes
        // only braces around its items, and Trigger is emitted through the trigger template.
        if (!node.isRoot()) {
            if (!node.getUserObject().equals(PARAMS) && !node.getUserObject().equals(TRIGGER)) {
                sb.append(node);
            }
        }
        for (int i = 0; i < childCount; i++) {
            DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) node.getChildAt(i);
            // An empty params node is written as "{}". It is then handled in the leaf branch
            // below, where it gets the comma or the closing of its parent's call.
            if (childNode.getUserObject().equals(PARAMS) && childNode.getChildCount() < 1) {
                sb.append("{}");
            }

            // Inner nodes recurse, but a checkbox node recurses only while ticked, so an unticked
            // action and all its arguments are omitted.
            if (childNode.getChildCount() > 0 && !childNode.getUserObject().equals(TRIGGER)) {
                if (childNode.getUserObject() instanceof ActionCheckBoxNodeData) {
                    if (((ActionCheckBoxNodeData) childNode.getUserObject()).isSelected()) {
                        actionText(childNode, sb);
                    }
                } else {
                    actionText(childNode, sb);
                }
            } else {
                // The first argument opens the list: "(" for a call, or a line break, "{" and
                // another line break for the params object.
                if (i == 0) {
                    if (node.getUserObject().equals(PARAMS)) {
                        sb.append(NEW_LINE_AND_TREE_TABS).append("{").append(NEW_LINE_AND_TREE_TABS);
                    } else {
                        sb.append("(");
                    }
                }
                Object userObject = childNode.getUserObject();

                // Each argument is written according to its user-object type: param items as their
                // script text, properties through appendQuotes, other action node data as their
                // own script text, and the isFirst marker as its name.
                if (userObject instanceof ParamsTabelModel.Item) {
                    sb.append(((ParamsTabelModel.Item) userObject).getTextForScript());
                }

                if (userObject instanceof ActionProperty) {
                    appendQuotes(sb, (ActionProperty) userObject);
                }

                if (userObject instanceof Action) {
                    sb.append(((Action) userObject).getScriptText());
                }

                if (userObject.equals(IS_FIRST)) {
                    sb.append(userObject);
                }
                // Arguments are separated by commas; inside params each item also starts a new
                // indented line.
                if (i != (childCount - 1)) {
                    sb.append(",");
                    if (node.getUserObject().equals(PARAMS)) {
                        sb.append(NEW_LINE_AND_TREE_TABS);
                    }
                }
                // Trigger reaches this branch despite having children, because the check above
                // excludes it, and it writes no text. It is the last child of Context, so no comma
                // is added for it, and this delete removes the comma after the previous argument:
                // " event ," becomes " event ", which then closes as " event );".
                if (userObject.equals(TRIGGER)) {
                    sb.deleteCharAt(sb.length() - 1);
                }

                // The closing depends on the parent: params closes its object and call with "});",
                // writeToDataMap closes with ")," so the nested call reads as an argument followed
                // by the next one, and any other call ends with ");" and a new line.
                if (i == (childCount - 1)) {
                    if (node.getUserObject().equals(PARAMS)) {
                        sb.append(NEW_LINE_AND_TREE_TABS).append("});").append(NEW_LINE_AND_TREE_TABS);
                    } else if (node.getUserObject().equals(WRITE_TO_DATAMAP)) {
                        sb.append("),");
                    } else {
                        sb.append(");").append(NEW_LINE_AND_TREE_TABS);
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Writes a property value padded with spaces. Integers go in bare ("42" becomes " 42 ").
     * Editable text is single-quoted unless it starts with "event." ("admin" becomes " 'admin' ").
     * Fixed values such as "ctx" or "event" go in as written.
     */
    private void appendQuotes(StringBuilder sb, ActionProperty ac) {
        String s = ac.getText();
        try {
            Integer number = Integer.valueOf(s);
            sb.append(" ").append(number.toString()).append(" ");
        } catch (NumberFormatException ex) {
            if (ac.isEditable() && (ac.getText() == null || !ac.getText().startsWith("event."))) {
                sb.append(" '").append(s).append("' ");
            } else {
                sb.append(" ").append(s).append(" ");
            }
        }
    }

    /**
     * Asks for a new value for an editable action property or for a condition. The nodeChanged
     * call fires the tree listener, which regenerates the script.
     */
    private void editTreeNode(DefaultMutableTreeNode selectedNode) {
        Object userObject = selectedNode.getUserObject();
        if (userObject instanceof ActionProperty && ((ActionProperty) userObject).isEditable()) {
            String newValue = JOptionPane.showInputDialog(jtrAction,
                    "Enter value for " + ((ActionProperty) userObject).getProperty().replace("=", ""), ((ActionProperty) userObject).getText());
            // Cancel (null), empty input and input starting with a space are ignored, and the old
            // value stays.
            if (newValue != null && !newValue.startsWith(" ") && !newValue.isEmpty()) {
                ((ActionProperty) userObject).setText(newValue);
                actionTreeModel.nodeChanged(selectedNode);
            }
        }

        if (userObject instanceof ConditionTreeNode) {
            String messageText = NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.jtrCondition.EnterConditionParam");
            String newValue = JOptionPane.showInputDialog(jtrCondition, String.format(messageText, ((ConditionTreeNode) userObject).getKey()), ((ConditionTreeNode) userObject).getValue());
            // Condition values follow the same acceptance rule as action properties.
            if (newValue != null && !newValue.startsWith(" ") && !newValue.isEmpty()) {
                ((ConditionTreeNode) userObject).setValue(newValue);
                conditionTreeModel.nodeChanged(selectedNode);
            }
        }
    }

    /**
     * Switches an operator node's kind. The action command of a menu item is its label, so it is
     * compared case-insensitively with the same bundle texts used for the labels.
     */
    private void editTreeNode(DefaultMutableTreeNode selectedNode, String actionComand) {
        Object userObject = selectedNode.getUserObject();

        if (userObject instanceof OperationTreeNode) {
            if (actionComand.equalsIgnoreCase(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mChangeToAnd.text"))) {
                selectedNode.setUserObject(OperationTreeNode.AND);
            }
            if (actionComand.equalsIgnoreCase(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mChangeToOr.text"))) {
                selectedNode.setUserObject(OperationTreeNode.OR);
            }
            if (actionComand.equalsIgnoreCase(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.mChangeToNot.text"))) {
                // A node with more than one child cannot become a NOT, since NOT wraps a single
                // operand; a message is shown instead.
                if (selectedNode.getChildCount() > 1) {
                    JOptionPane.showMessageDialog(jtrCondition, NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.jtrCondition.changeToNotErorMessage"));
                } else {
                    selectedNode.setUserObject(OperationTreeNode.NOT);
                }
            }
            // Fires the condition listener even when no label matched, so the script is
            // regenerated either way.
            conditionTreeModel.nodeChanged(selectedNode);
        }
    }

    /**
     * Adds a generate call at the action root unless a node with this name is already indexed. The
     * text property copies the script name as it is now; later renames do not update it.
     */
    private void addGenerateSecurityEvent(String generateSecurityEvent, boolean editable, boolean selected) {
        if (!actionTreeNodesMap.containsKey(generateSecurityEvent)) {
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(new ActionCheckBoxNodeData(generateSecurityEvent, editable).setSelected(selected));
            ActionProperty eventProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.event"), EVENT, false);
            node.add(new DefaultMutableTreeNode(eventProp));
            // Editable, so appendQuotes writes it in single quotes; the event argument before it
            // is fixed and goes in bare.
            ActionProperty textProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.text"), getScriptName(), true);
            node.add(new DefaultMutableTreeNode(textProp, false));
            ActionSpinnerNodeData priorityProp = new ActionSpinnerNodeData(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.priority"), 2, 1, 5);
            node.add(new DefaultMutableTreeNode(priorityProp, false));

            if (actionRoot != null) {
                actionTreeModel.insertNodeInto(node, actionRoot, actionRoot.getChildCount());
            }
        }
    }

    /**
     * Same as the plain generate action, with title and description arguments after priority; both
     * also default to the current script name.
     */
    private void addGenerateRicherSecurityEvent(String generateRicherSecurityEvent, boolean editable, boolean selected) {
        if (!actionTreeNodesMap.containsKey(generateRicherSecurityEvent)) {

            DefaultMutableTreeNode node = new DefaultMutableTreeNode(new ActionCheckBoxNodeData(generateRicherSecurityEvent, editable).setSelected(selected));
            ActionProperty eventProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.event"), EVENT, false);
            node.add(new DefaultMutableTreeNode(eventProp));
            ActionProperty textProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.text"), getScriptName(), true);
            node.add(new DefaultMutableTreeNode(textProp, false));
            ActionSpinnerNodeData priorityProp = new ActionSpinnerNodeData(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.priority"), 2, 1, 5);
            node.add(new DefaultMutableTreeNode(priorityProp, false));
            ActionProperty titleProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.title"), getScriptName(), true);
            node.add(new DefaultMutableTreeNode(titleProp, false));
            ActionProperty descProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.desc"), getScriptName(), true);
            node.add(new DefaultMutableTreeNode(descProp, false));

            if (actionRoot != null) {
                actionTreeModel.insertNodeInto(node, actionRoot, actionRoot.getChildCount());
            }
        }
    }

    /**
     * Unlike its siblings it has no index guard, because it is called both for the root and for
     * the Context branch's Trigger node. Its example texts come from the bundle, and the meta
     * argument is a fixed "{}".
     */
    private void addSendNotificantionToActionTree(DefaultMutableTreeNode root, boolean selected) throws MissingResourceException {

        DefaultMutableTreeNode node = new DefaultMutableTreeNode(new ActionCheckBoxNodeData(NOTIFICATION_SEND, true).setSelected(selected));
        ActionProperty destinationProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.destination"),
                NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.destination.example"), true);
        node.add(new DefaultMutableTreeNode(destinationProp, false));
        ActionSpinnerNodeData severityProp = new ActionSpinnerNodeData(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.severity"), 2, 1, 100);
        node.add(new DefaultMutableTreeNode(severityProp, false));
        ActionProperty subjectProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.subject"),
                NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.subject.example"), true);
        node.add(new DefaultMutableTreeNode(subjectProp, false));
        ActionProperty textProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.text"),
                NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.text.example"), true);
        node.add(new DefaultMutableTreeNode(textProp, false));
        ActionProperty metaProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.meta"), "{}", false);
        node.add(new DefaultMutableTreeNode(metaProp));

        // The check is on actionRoot, but the insert goes into the root argument; for the Trigger
        // node that node is not yet in the tree when this runs.
        if (actionRoot != null) {
            actionTreeModel.insertNodeInto(node, root, root.getChildCount());
        }

    }

    /**
     * Builds the data map call: map name, primary key, initial value, a nested writeToDataMap call
     * holding the secondary key, and a params object. It is added only once.
     */
    private void addDataMapMaptoActionTree() throws MissingResourceException {

        if (!actionTreeNodesMap.containsKey(DATA_MAP_MAP)) {
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(new ActionCheckBoxNodeData(DATA_MAP_MAP, true));
            ActionProperty mapNameProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.dataMap.mapName"), getScriptName(), true);
            node.add(new DefaultMutableTreeNode(mapNameProp, false));
            List<ParamsTabelModel.Item> data = paramsTabelPanel.getTabelModel().getData();

            ActionProperty primaryKeyProp = new ActionProperty(PK, true, null);
            // When several rows are flagged as primary key, the last one in table order is kept.
            data.forEach(e -> {
                if (e.isPrimaryKey()) {
                    primaryKeyProp.setItem(e);
                    primaryKeyProp.setChanged(false);
                }
            });
            node.add(new DefaultMutableTreeNode(primaryKeyProp, false));

            ActionProperty ifNullProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.dataMap.initalValue"), "\"{}\"", false);
            node.add(new DefaultMutableTreeNode(ifNullProp, false));

            // writeToDataMap is where the first-only checkbox later attaches its isFirst leaf,
            // after the secondary key.
            DefaultMutableTreeNode returnDataMapper = new DefaultMutableTreeNode(WRITE_TO_DATAMAP);
            node.add(returnDataMapper);

            ActionProperty secondaryKeyProp = new ActionProperty(SK, true, null);
            data.forEach(e -> {
                if (e.isSecondaryKey()) {
                    secondaryKeyProp.setItem(e);
                    secondaryKeyProp.setChanged(false);
                }
            });
            returnDataMapper.add(new DefaultMutableTreeNode(secondaryKeyProp, false));

            // Params is added last, so its closing "});" ends the whole data map call.
            DefaultMutableTreeNode params = new DefaultMutableTreeNode(PARAMS);
            node.add(params);
            data.forEach(e -> {
                if (e.isParams()) {
                    params.add(new DefaultMutableTreeNode(e, false));
                }
            });

            if (actionRoot != null) {
                actionTreeModel.insertNodeInto(node, actionRoot, actionRoot.getChildCount());
            }
        }
    }

    /**
     * Builds the Context call. Its children are written in order as arguments, and the last child,
     * Trigger, holds the actions emitted through the trigger template.
     */
    private void addContextToActionTree() throws MissingResourceException {
        if (!actionTreeNodesMap.containsKey(CONTEXT)) {
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(new ActionCheckBoxNodeData(CONTEXT, true));
            // Offers every event field path, such as "event." plus a field name, as a choice for
            // the context id.
            String[] fields = getFieldsArray();
            ActionTextFieldComboBoxNodeData variableID = new ActionTextFieldComboBoxNodeData("Context Id ", getScriptName(), fields, 0);
            node.add(new DefaultMutableTreeNode(variableID, false));

            String[] m = {"SLIDING", "FIXED"};
            node.add(new DefaultMutableTreeNode(new ActionComboBoxNodeData("Mode ", m)));

            ActionSpinnerNodeData numOfEventsThreshold = new ActionSpinnerNodeData("Number of events threshold ", 5, 1, 500);
            node.add(new DefaultMutableTreeNode(numOfEventsThreshold, false));

            // The time spinner's second and third arguments are both 300, and it steps by 10.
            ActionSpinnerNodeData timeThreshold = new ActionSpinnerNodeData("Time Threshold (in seconds) ", 300, 300, 3600).setStepSize(10);
            node.add(new DefaultMutableTreeNode(timeThreshold, false));

            String[] f = {"true", "false"};
            node.add(new DefaultMutableTreeNode(new ActionComboBoxNodeData("Fire On Expire ", f)));

            ActionProperty reference = new ActionProperty("Reference", "event.getId()", false);
            node.add(new DefaultMutableTreeNode(reference, false));

            // Starts as the double-quoted script name plus "_ACTION"; setScriptText replaces it
            // with the single-quoted form on every regeneration.
            ActionProperty triggerModuleName = new ActionProperty(TRIGGER_MODULE_NAME, "\"" + getScriptName() + "_ACTION\"", false);
            node.add(new DefaultMutableTreeNode(triggerModuleName, false));

            ActionProperty customData = new ActionProperty("Custom Data", "\"\"", false);
            node.add(new DefaultMutableTreeNode(customData, false));

            ActionProperty eventProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.event"), EVENT, false);
            node.add(new DefaultMutableTreeNode(eventProp));

            DefaultMutableTreeNode trigger = new DefaultMutableTreeNode(TRIGGER);
            node.add(trigger);

            // The Trigger children are attached in this order, which is also their order in the
            // trigger block. Only the plain generate-from-context action starts ticked.
            addGenerateSecurityEventFromContext(trigger);
            addGenerateRicherSecurityEventFromContext(trigger);
            addSendNotificantionToActionTree(trigger, false);
            addWriteContexEventToDataMap(trigger);
            createEventFromContextEventVariations(trigger);

            if (actionRoot != null) {
                actionTreeModel.insertNodeInto(node, actionRoot, actionRoot.getChildCount());
            }
        }
    }

    /**
     * One entry per event field, in the same order as the field table, each prefixed with
     * "event.".
     */
    private String[] getFieldsArray() {
        String[] fields = new String[eventFields.size()];
        for (int i = 0; i < eventFields.size(); i++) {
            fields[i] = EVENT + "." + eventFields.get(i).getFullField();
        }
        return fields;
    }

    /**
     * Ticked by default, so a ticked Context node produces at least this call in the trigger
     * block. "ctx" is a fixed, unquoted argument.
     */
    private void addGenerateSecurityEventFromContext(DefaultMutableTreeNode trigger) throws MissingResourceException {
        DefaultMutableTreeNode genSecEveFromContext = new DefaultMutableTreeNode(new ActionCheckBoxNodeData(GENERATE_SECURITY_EVENT_FROM_CONTEXT, true).setSelected(true));
        ActionProperty textProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.text"), getScriptName(), true);
        genSecEveFromContext.add(new DefaultMutableTreeNode(textProp, false));
        ActionSpinnerNodeData priorityProp = new ActionSpinnerNodeData(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.priority"), 2, 1, 5);
        genSecEveFromContext.add(new DefaultMutableTreeNode(priorityProp, false));
        ActionProperty ctxProp = new ActionProperty("Context", "ctx", false);
        genSecEveFromContext.add(new DefaultMutableTreeNode(ctxProp));
        trigger.add(genSecEveFromContext);
    }

    /**
     * Same shape as the plain version with title and description added, but it starts unticked.
     */
    private void addGenerateRicherSecurityEventFromContext(DefaultMutableTreeNode trigger) throws MissingResourceException {
        DefaultMutableTreeNode genSecEveFromContext = new DefaultMutableTreeNode(new ActionCheckBoxNodeData(GENERATE_RICHER_SECURITY_EVENT_FROM_CONTEXT, true));
        ActionProperty textProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.text"), getScriptName(), true);
        genSecEveFromContext.add(new DefaultMutableTreeNode(textProp, false));
        ActionSpinnerNodeData priorityProp = new ActionSpinnerNodeData(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.priority"), 2, 1, 5);
        genSecEveFromContext.add(new DefaultMutableTreeNode(priorityProp, false));
        ActionProperty ctxProp = new ActionProperty("Context", "ctx", false);
        genSecEveFromContext.add(new DefaultMutableTreeNode(ctxProp));
        ActionProperty titleProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.title"), getScriptName(), true);
        genSecEveFromContext.add(new DefaultMutableTreeNode(titleProp, false));
        ActionProperty descProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.desc"), getScriptName(), true);
        genSecEveFromContext.add(new DefaultMutableTreeNode(descProp, false));
        trigger.add(genSecEveFromContext);
    }

    /**
     * Starts unticked. Its arguments are the context, the text, the priority and a max-references
     * spinner built with 100, 1 and 100.
     */
    private void createEventFromContextEventVariations(DefaultMutableTreeNode trigger) throws MissingResourceException {
        DefaultMutableTreeNode createEventFromContextEventVariations = new DefaultMutableTreeNode(new ActionCheckBoxNodeData("createEventFromContextEventVariations", true));
        ActionProperty ctxProp = new ActionProperty("Context", "ctx", false);
        createEventFromContextEventVariations.add(new DefaultMutableTreeNode(ctxProp));
        ActionProperty textProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.text"), getScriptName(), true);
        createEventFromContextEventVariations.add(new DefaultMutableTreeNode(textProp, false));
        ActionSpinnerNodeData priorityProp = new ActionSpinnerNodeData(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.priority"), 2, 1, 5);
        createEventFromContextEventVariations.add(new DefaultMutableTreeNode(priorityProp, false));
        ActionSpinnerNodeData maxReferencesProp = new ActionSpinnerNodeData("Max References", 100, 1, 100);
        createEventFromContextEventVariations.add(new DefaultMutableTreeNode(maxReferencesProp, false));
        trigger.add(createEventFromContextEventVariations);
    }

    /**
     * Writes the context's event to a data map named after the script at creation time; it starts
     * unticked.
     */
    private void addWriteContexEventToDataMap(DefaultMutableTreeNode trigger) throws MissingResourceException {
        DefaultMutableTreeNode writeContextEventToDataMap = new DefaultMutableTreeNode(new ActionCheckBoxNodeData(WRITE_CONTEX_EVENT_TO_DATA_MAP, true));
        ActionProperty mapNameProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.dataMap.mapName"), getScriptName(), true);
        writeContextEventToDataMap.add(new DefaultMutableTreeNode(mapNameProp, false));
        ActionProperty eventProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.event"), EVENT, false);
        writeContextEventToDataMap.add(new DefaultMutableTreeNode(eventProp));
        ActionProperty ctxProp = new ActionProperty("Context", "ctx", false);
        writeContextEventToDataMap.add(new DefaultMutableTreeNode(ctxProp));
        trigger.add(writeContextEventToDataMap);
    }

    /**
     * Reports the editor panel's result from the last validateScriptSyntax call made by
     * setScriptText.
     */
    public boolean isScriptValid() {
        return scriptEditorPanel.isScriptValid();
    }
    /**
     * The AND, OR and NOT buttons and menu items all go through addTreeNode, so the same placement
     * rules apply to each of them.
     */
    private void bAndActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bAndActionPerformed
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(OperationTreeNode.AND);
        addTreeNode(node);
    }//GEN-LAST:event_bAndActionPerformed

    private void bOrActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bOrActionPerformed
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(OperationTreeNode.OR);
        addTreeNode(node);
    }//GEN-LAST:event_bOrActionPerformed

    private void bRemoveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bRemoveActionPerformed
        deleteTreeNode(jtrCondition);
    }//GEN-LAST:event_bRemoveActionPerformed

    /**
     * Typed characters other than letters, digits and connector punctuation such as "_" are
     * consumed, so "-" or a space never reaches the field.
     */
    private void tfScriptNameKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tfScriptNameKeyTyped
        char c = evt.getKeyChar();
        if (!(Character.isAlphabetic(c) || Character.getType(c) == Character.CONNECTOR_PUNCTUATION || Character.isDigit(c))) {
            evt.consume();
        }

    }//GEN-LAST:event_tfScriptNameKeyTyped

    /**
     * A left double-click edits the node under the cursor, even if it is not selected.
     */
    private void jtrActionMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jtrActionMouseClicked
        if (evt.getButton() == MouseEvent.BUTTON1) {
            if (evt.getClickCount() == 2) {
                TreePath pathForLocation = jtrAction.getPathForLocation(evt.getX(), evt.getY());
                if (pathForLocation != null) {
                    DefaultMutableTreeNode lastPathComponent = (DefaultMutableTreeNode) pathForLocation.getLastPathComponent();

                    editTreeNode(lastPathComponent);

                }
            }
        }
        // A right-click selects the node under the cursor and shows the action popup, whose edit
        // item ends up enabled only for editable properties.
        if (evt.getButton() == MouseEvent.BUTTON3) {
            TreePath pathForLocation = jtrAction.getPathForLocation(evt.getX(), evt.getY());

            if (pathForLocation != null) {
                jtrAction.setSelectionPath(pathForLocation);
                DefaultMutableTreeNode lastPathComponent = (DefaultMutableTreeNode) pathForLocation.getLastPathComponent();
                if (lastPathComponent.getLevel() == 1) {
                    mEditA.setEnabled(false);
                } else {
                    mEditA.setEnabled(false);
                }

                if (lastPathComponent.getUserObject() instanceof ActionProperty) {
                    ActionProperty userObject = (ActionProperty) lastPathComponent.getUserObject();
                    if (userObject.isEditable()) {
                        mEditA.setEnabled(true);
                    } else {
                        mEditA.setEnabled(false);
                    }
                }

                pmTreeA.show(evt.getComponent(), evt.getX(), evt.getY());
            }
        }
    }//GEN-LAST:event_jtrActionMouseClicked

    /**
     * F2 edits the selected action node; nodes that are not editable properties are left unchanged
     * by editTreeNode.
     */
    private void jtrActionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jtrActionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) jtrAction.getLastSelectedPathComponent();
            if (selectedNode != null) {
                editTreeNode(selectedNode);
            }
        }
    }//GEN-LAST:event_jtrActionKeyPressed

    /**
     * Delete removes the selected condition node and its subtree; F2 edits it.
     */
    private void jtrConditionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jtrConditionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            deleteTreeNode(jtrCondition);
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) jtrCondition.getLastSelectedPathComponent();
            if (selectedNode != null) {
                editTreeNode(selectedNode);
            }
        }
    }//GEN-LAST:event_jtrConditionKeyPressed

    /**
     * Same double-click editing as the action tree; a right-click shows a popup whose items depend
     * on the node kind.
     */
    private void jtrConditionMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jtrConditionMouseClicked
        if (evt.getButton() == MouseEvent.BUTTON1) {
            if (evt.getClickCount() == 2) {
                TreePath pathForLocation = jtrCondition.getPathForLocation(evt.getX(), evt.getY());
                if (pathForLocation != null) {
                    DefaultMutableTreeNode lastPathComponent = (DefaultMutableTreeNode) pathForLocation.getLastPathComponent();
                    editTreeNode(lastPathComponent);

                }
            }
        }
        if (evt.getButton() == MouseEvent.BUTTON3) {
            TreePath pathForLocation = jtrCondition.getPathForLocation(evt.getX(), evt.getY());

            if (pathForLocation != null) {
                jtrCondition.setSelectionPath(pathForLocation);
                DefaultMutableTreeNode lastPathComponent = (DefaultMutableTreeNode) jtrCondition.getLastSelectedPathComponent();

                // Condition leaves can be edited or removed but take no children and have no
                // operator to change.
                if (!lastPathComponent.getAllowsChildren()) {
                    //conditions
                    mChangeLogicalOperation.setEnabled(false);
                    mAdd.setEnabled(false);
                    mEdit.setEnabled(true);
                    mRemove.setEnabled(true);
                } else if (lastPathComponent.isRoot()) {
                    //root
                    mChangeLogicalOperation.setEnabled(false);
                    mEdit.setEnabled(false);
                    mRemove.setEnabled(false);
                    // The root takes one child, so adding is offered only while it is empty, and
                    // it can never be edited or removed.
                    if (lastPathComponent.getChildCount() >= 1) {
                        mAdd.setEnabled(false);

                    } else {
                        mAdd.setEnabled(true);
                    }
                } else {
                    //logical operations
                    mChangeLogicalOperation.setEnabled(true);
                    mEdit.setEnabled(false);
                    mRemove.setEnabled(true);
                    mAdd.setEnabled(true);
                }

                pmTree.show(evt.getComponent(), evt.getX(), evt.getY());
            }
        }
    }//GEN-LAST:event_jtrConditionMouseClicked

    /**
     * Menu and button removal share deleteTreeNode, so both unregister conditions before removing
     * the node.
     */
    private void mRemoveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mRemoveActionPerformed
        deleteTreeNode(jtrCondition);
    }//GEN-LAST:event_mRemoveActionPerformed

    /**
     * Edits whatever condition node is selected; operator nodes are not editable by editTreeNode.
     */
    private void mEditActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mEditActionPerformed
        DefaultMutableTreeNode selectionPath = (DefaultMutableTreeNode) jtrCondition.getLastSelectedPathComponent();
        editTreeNode(selectionPath);
    }//GEN-LAST:event_mEditActionPerformed

    private void mAndActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mAndActionPerformed
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(OperationTreeNode.AND);
        addTreeNode(node);
    }//GEN-LAST:event_mAndActionPerformed

    private void mOrActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mOrActionPerformed
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(OperationTreeNode.OR);
        addTreeNode(node);
    }//GEN-LAST:event_mOrActionPerformed

    private void mEditAActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mEditAActionPerformed
        DefaultMutableTreeNode selectionPath = (DefaultMutableTreeNode) jtrAction.getLastSelectedPathComponent();
        editTreeNode(selectionPath);
    }//GEN-LAST:event_mEditAActionPerformed

    /**
     * The three change items pass their own action command, which editTreeNode matches against the
     * bundle labels.
     */
    private void mChangeToAndActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mChangeToAndActionPerformed
        DefaultMutableTreeNode selectionPath = (DefaultMutableTreeNode) jtrCondition.getLastSelectedPathComponent();
        editTreeNode(selectionPath, evt.getActionCommand());
    }//GEN-LAST:event_mChangeToAndActionPerformed

    private void bNotActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bNotActionPerformed
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(OperationTreeNode.NOT);
        addTreeNode(node);
    }//GEN-LAST:event_bNotActionPerformed

    private void mNotActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mNotActionPerformed
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(OperationTreeNode.NOT);
        addTreeNode(node);
    }//GEN-LAST:event_mNotActionPerformed

    private void mChangeToOrActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mChangeToOrActionPerformed
        DefaultMutableTreeNode selectionPath = (DefaultMutableTreeNode) jtrCondition.getLastSelectedPathComponent();
        editTreeNode(selectionPath, evt.getActionCommand());
    }//GEN-LAST:event_mChangeToOrActionPerformed

    private void mChangeToNotActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mChangeToNotActionPerformed
        DefaultMutableTreeNode selectionPath = (DefaultMutableTreeNode) jtrCondition.getLastSelectedPathComponent();
        editTreeNode(selectionPath, evt.getActionCommand());
    }//GEN-LAST:event_mChangeToNotActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bAnd;
    private javax.swing.JButton bNot;
    private javax.swing.JButton bOr;
    private javax.swing.JButton bRemove;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JSplitPane jSplitPane1;
    /**
     * Action tree; its model's root and the index in actionTreeNodesMap must stay in step through
     * model events.
     */
    private javax.swing.JTree jtrAction;
    /**
     * Condition tree; the root accepts a single child, and operator nodes hold condition leaves or
     * further operators.
     */
    private javax.swing.JTree jtrCondition;
    private javax.swing.JMenu mAdd;
    private javax.swing.JMenuItem mAnd;
    private javax.swing.JMenu mChangeLogicalOperation;
    private javax.swing.JMenuItem mChangeToAnd;
    private javax.swing.JMenuItem mChangeToNot;
    private javax.swing.JMenuItem mChangeToOr;
    private javax.swing.JMenuItem mEdit;
    private javax.swing.JMenuItem mEditA;
    private javax.swing.JMenuItem mNot;
    private javax.swing.JMenuItem mOr;
    private javax.swing.JMenuItem mRemove;
    private javax.swing.JPanel pAction;
    private javax.swing.JPanel pScriptEditor;
    private javax.swing.JPanel pScriptName;
    private javax.swing.JPopupMenu pmTree;
    private javax.swing.JPopupMenu pmTreeA;
    private javax.swing.JSplitPane spConditon;
    private javax.swing.JScrollPane spTabelParams;
    private javax.swing.JScrollPane spTable;
    /**
     * Tab 0 holds the condition editor and tab 1 the action editor.
     */
    private javax.swing.JTabbedPane tabbedPanel;
    private javax.swing.JTextField tfScriptName;
    // End of variables declaration//GEN-END:variables
}
