/*
 * Lets a user build a historical-correlation script from a query, a set of field/value pairs,
 * numeric limits and a tree of actions, and shows the generated script live in an embedded editor.
 * Edits to the text fields, spinners, debug checkbox or action tree each call setScriptText. That
 * method fills a template, loaded once from the classpath, with the script name and a body built
 * from the current controls and tree, then pushes the result into the editor's text area. Callers
 * read the result back through getScriptText, getScriptName, getScriptCron and isScriptValid. The
 * constructor's order matters: the table model must exist before initComponents installs it, and
 * the tree fields can only be read after initComponents creates the tree.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.ActionProperty;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.ActionTreeCellRenderer;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.SimpleCorrelatorPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.SimpleCorrelatorScriptEditorPanel;

@SuppressWarnings("serial")
public class SimpleHistoricalCorrelationPanel extends javax.swing.JPanel {

    /**
     * Cache for the raw template text; stays null until the first loadScriptTamplate call and is
     * reused after that.
     */
    private String scriptTemplate = null;
    /**
     * Last generated script; each setScriptText call overwrites it, and getScriptText returns it.
     */
    private String scriptText = null;
    private String scriptName = null;
    private String scriptCron = null;
    /**
     * Created during field initialisation, before the constructor body runs, so the text area
     * below can be taken from it right away.
     */
    private SimpleCorrelatorScriptEditorPanel scriptEditorPanel = new SimpleCorrelatorScriptEditorPanel();
    /**
     * Receives every regenerated script through setScriptText, so the editor always mirrors the
     * form.
     */
    private final RSyntaxTextArea taScriptText = scriptEditorPanel.getTaScriptText();
    /**
     * Assigned only after initComponents, because the tree and its model are created there.
     */
    private final DefaultTreeModel actionTreeModel;
    private final DefaultMutableTreeNode actionRoot;
    /**
     * User object of a generate-security-event action node; actionText prints the node as "utils."
     * plus this string, so the text becomes the name of the called function.
     */
    private static final String GENERATE_SECURITY_EVENT = "generateSecurityEvent";
    private DefaultTableModel tableModel;
    /**
     * Field keys in the order the constructor's map yields them; getQueryFields turns them into
     * the quoted array passed to the aggregation call.
     */
    private List<String> fields = new ArrayList<>();
    /**
     * User object of a notification action node; like GENERATE_SECURITY_EVENT, it is emitted as
     * the function name after "utils.".
     */
    private static final String NOTIFICATION_SEND = "sendNotifications";

    /**
     * Creates new form SimpleHistoricalCorrelationPanel
     */
    public SimpleHistoricalCorrelationPanel(String query, Map<String, String> fields) {
        // Built before initComponents because that method calls jtFields.setModel(tableModel), and
        // a JTable rejects a null model.
        tableModel = new DefaultTableModel();
        tableModel.addColumn("Fields");
        tableModel.addColumn("Values");
        // Each map entry becomes one read-only row, and its key is also kept in this.fields for
        // the script. The order follows the map's iteration order, so an unordered map gives an
        // unordered field list.
        fields.forEach((k, v) -> {
            String[] rowData = new String[2];
            rowData[0] = k;
            rowData[1] = v;
            this.fields.add(k);
            tableModel.addRow(rowData);
        });
        
        // Creates every widget; all code below depends on the fields it assigns.
        initComponents();
        
        // This is the model with the "Actions" root that initComponents installed.
        actionTreeModel = (DefaultTreeModel) jtrAction.getModel();
        actionRoot = (DefaultMutableTreeNode) actionTreeModel.getRoot();
        // Added with no constraint to a BorderLayout panel, so the editor takes the center.
        pScriptEditor.add(scriptEditorPanel);
        // Set before the pConditions listeners are attached, so this text change does not trigger
        // a regeneration on its own.
        tfQuery.setText(query);
        // Renders the first script. It must come after actionRoot is assigned, because
        // getHistoricalAggregationText walks actionRoot.
        setScriptText();
        // The name and cron fields sit outside pConditions, so they get their listeners here
        // rather than through addLisenersToFields.
        tfScriptName.getDocument().addDocumentListener(new TextFieldDocumentLisener(tfScriptName));
        tfCron.getDocument().addDocumentListener(new TextFieldDocumentLisener(tfCron));
        // Covers only the direct children of pConditions (the query field and the four spinners);
        // the table inside its scroll pane is not visited.
        addLisenersToFields(pConditions);
        setToolTipTextToJSpinersInJPanel(pConditions);
        jtrAction.setCellRenderer(new ActionTreeCellRenderer());
        jtrAction.setRowHeight(20);
        // The table only displays the fields passed in; disabling it keeps the user from editing
        // those values.
        jtFields.setEnabled(false);
        // Any change to the action tree (insert, edit, remove) expands the affected path so new
        // children are visible, then regenerates the script.
        actionTreeModel.addTreeModelListener(new TreeModelListener() {
            @Override
            public void treeNodesChanged(TreeModelEvent e) {
                extandAndSetText(e);
            }

            @Override
            public void treeNodesInserted(TreeModelEvent e) {
                extandAndSetText(e);
            }

            @Override
            public void treeNodesRemoved(TreeModelEvent e) {
                extandAndSetText(e);
            }

            @Override
            public void treeStructureChanged(TreeModelEvent e) {
                extandAndSetText(e);
            }

            private void extandAndSetText(TreeModelEvent e) {
                // For an insertion or removal, the event path is the parent's path; for a node
                // that was added under the root, expanding it shows the new action.
                jtrAction.expandPath(e.getTreePath());
                setScriptText();
            }
        });

    }

    /**
     * Gives each spinner a tooltip with its range; for sTopN this is "Min 1 Max 50". Every spinner
     * found directly in the panel must use a SpinnerNumberModel, or the cast throws
     * ClassCastException.
     */
    private void setToolTipTextToJSpinersInJPanel(JPanel panel) {
        Component[] pConditionComponents = panel.getComponents();
        for (int i = 0; i < panel.getComponentCount(); i++) {
            if (pConditionComponents[i] instanceof JSpinner) {
                JSpinner spiner = (JSpinner) pConditionComponents[i];
                SpinnerNumberModel model = (SpinnerNumberModel) spiner.getModel();
                spiner.setToolTipText("Min " + model.getMinimum() + " Max " + model.getMaximum());
            }
        }
    }

    /**
     * Text fields get a document listener that flags empty input and regenerates the script.
     * Spinners are set so that a valid typed value commits on each keystroke and fires a change
     * event at once, instead of only on Enter or focus loss.
     */
    private void addLisenersToFields(JPanel panel) {
        Component[] pConditionComponents = panel.getComponents();
        for (int i = 0; i < panel.getComponentCount(); i++) {
            if (pConditionComponents[i] instanceof JTextField) {
                JTextField field = (JTextField) pConditionComponents[i];
                field.getDocument().addDocumentListener(new TextFieldDocumentLisener(field));
            } else if (pConditionComponents[i] instanceof JSpinner) {
                JSpinner spiner = (JSpinner) pConditionComponents[i];
                // The cast holds because a spinner with a SpinnerNumberModel gets a NumberEditor
                // by default.
                JSpinner.NumberEditor editor = (JSpinner.NumberEditor) spiner.getEditor();
                JFormattedTextField jtf = editor.getTextField();
                DefaultFormatter formatter = (DefaultFormatter) jtf.getFormatter();
                formatter.setCommitsOnValidEdit(true);
                spiner.addChangeListener(e -> setScriptText());
            }
        }
    }

    /**
     * Removes only a node that has a parent and at least one child. In this tree those are the
     * action nodes under the root; the root has no parent, and property leaves have no children.
     * The removal fires treeNodesRemoved, which regenerates the script.
     */
    private void deleteTreeNode() {
        DefaultMutableTreeNode lastSelectedPath = (DefaultMutableTreeNode) jtrAction.getLastSelectedPathComponent();
        DefaultTreeModel treeModel = (DefaultTreeModel) jtrAction.getModel();
        if (lastSelectedPath != null && lastSelectedPath.getParent() != null && lastSelectedPath.getChildCount() > 0) {
            treeModel.removeNodeFromParent(lastSelectedPath);
        }
    }

    /**
     * Prompts for a new value only when the node holds an editable ActionProperty. The dialog is
     * labelled with the property name minus any "=" and pre-filled with the current text. A cancel
     * (null), an empty string or a value that starts with a space is ignored. An accepted value is
     * stored, and nodeChanged fires treeNodesChanged, which regenerates the script.
     */
    private void editTreeNode(DefaultMutableTreeNode selectedNode) {
        if (selectedNode == null) {
            return;
        }
        Object userObject = selectedNode.getUserObject();
        if (userObject instanceof ActionProperty && ((ActionProperty) userObject).isEditable()) {
            String newValue = JOptionPane.showInputDialog(jtrAction, "Enter value for " + ((ActionProperty) userObject).getProperty().replace("=", ""), ((ActionProperty) userObject).getText());
            if (newValue != null && !newValue.startsWith(" ") && !newValue.isEmpty()) {
                ((ActionProperty) userObject).setText(newValue);
                actionTreeModel.nodeChanged(selectedNode);
            }
        }
    }

    /**
     * Method that returns script text
     */
    public String getScriptText() {
        // Regenerates first, so the returned text matches the controls even if no change event has
        // fired since the last edit.
        setScriptText();
        return scriptText;
    }

    /**
     * Method that returns script name
     */
    public String getScriptName() {
        // The key filter blocks typed spaces, but text that arrives by paste or setText skips that
        // filter. Each space is therefore turned into "_" here; for example "my rule" becomes
        // "my_rule".
        return tfScriptName.getText().replaceAll(" ", "_");
    }

    /**
     * Script Cron text
     */
    public String getScriptCron() {
        // Returned exactly as entered; nothing here checks the cron syntax.
        return tfCron.getText();
    }

    /**
     * Reads the template only once and caches it. Lines are joined with "\n", so a trailing
     * newline in the file is dropped, and the bytes are decoded with the platform default charset.
     */
    private String loadScriptTamplate() {
        if (scriptTemplate == null) {
            // If the resource is not found, this returns null, and the InputStreamReader
            // constructor then throws NullPointerException.
            InputStream is = getClass().getResourceAsStream("/scripts/historical_ correlation_script_template.txt");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                scriptTemplate = reader.lines().collect(Collectors.joining("\n"));
            } catch (IOException ex) {
                // Read errors are rethrown unchecked, so callers such as listeners need not
                // declare IOException.
                throw new UncheckedIOException(ex);
            }
        }

        return scriptTemplate;
    }

    /**
     * String.format fills the template's format specifiers in order, first with the raw name text
     * and then with the aggregation body. A template with more specifiers than this would throw;
     * any literal percent sign in the template has to be written as "%%".
     */
    private void setScriptText() {
        String scrName = tfScriptName.getText();
        scriptText = String.format(loadScriptTamplate(), scrName, getHistoricalAggregationText());
        taScriptText.setText(scriptText);
    }

    /**
     * Builds the script body. The utility object comes first, then the optional debug settings,
     * then the aggregation call, then the action calls. Each part ends with a line separator and
     * two tabs so that the next part lines up inside the template.
     */
    private String getHistoricalAggregationText() {
        String lineSeparator = System.lineSeparator();
        String twoTabs = "\t\t";
        // The embedded "\n" is always a Unix newline, while the parts below use
        // System.lineSeparator().
        String histAggregation = "utils.historicalAggregationByFields(scriptName,\n\t\t\t %s, %s, %d, %d, %d);";
        StringBuilder sb = new StringBuilder();
        sb.append("var utils = new HistoricalCorrelationUtilityFunctions();").append(lineSeparator).append(twoTabs);
        if (cbDebug.isSelected()) {
            sb.append("utils.DEBUG = true;").append(lineSeparator).append(twoTabs);
            sb.append("utils.DEBUG_ARRAY_LENGTH = ").append(sDebugArrayLength.getValue()).append(lineSeparator).append(twoTabs);
        }
        // Example: with fields [src, dst], query a=1, top N 10, threshold 15 and max events 100,
        // this gives "utils.historicalAggregationByFields(scriptName,\n\t\t\t ['src', 'dst'],
        // 'a=1', 10, 15, 100);". The %d slots work because the spinner models hold Integer values.
        String format = String.format(histAggregation, getQueryFields(), appendQuotes(tfQuery.getText()), sTopN.getValue(), sTriggerTrashold.getValue(), sMaxEvents.getValue());
        sb.append("var events = ").append(format).append(lineSeparator).append(twoTabs);

        // A new builder on each call keeps earlier action text from piling up across
        // regenerations.
        StringBuilder actionBuilder = new StringBuilder();
        sb.append(actionText(actionRoot, actionBuilder)).append(lineSeparator).append(twoTabs);
        return sb.toString();
    }

    /**
     * The text is placed between single quotes with backslashes and single quotes escaped, so
     * "a=1" becomes "'a=1'".
     */
    private String appendQuotes(String text) {
        // Backslashes are doubled before quotes are escaped; if quotes were escaped first, the
        // backslashes they add would be doubled again. Example: it's a\b becomes 'it\'s a\\b'.
        return "\'" + text.replace("\\", "\\\\").replace("\'", "\\\'") + "\'";
    }
    
    /**
     * Produces an array literal of single-quoted keys; for example, src and dst give ['src',
     * 'dst'], and an empty list gives []. The keys are inserted without escaping.
     */
    private String getQueryFields(){
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for(int i = 0; i < fields.size(); i++){
            sb.append("\'").append(fields.get(i)).append("\'");
            if(i != fields.size() - 1)
                sb.append(", ");
        }
        sb.append("]");
        return sb.toString();
    }

    /*
    Build string for action(children).
     */
    private String actionText(DefaultMutableTreeNode node, StringBuilder sb) {
        // Walks the tree depth first and writes into the one shared builder, so the return values
        // of the recursive calls are not needed. The root prints nothing itself; each non-root
        // node with children prints "utils." plus its user object as the function name.
        int childCount = node.getChildCount();
        if (!node.isRoot()) {
            sb.append("utils.").append(node);
        }
        for (int i = 0; i < childCount; i++) {
            DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) node.getChildAt(i);
            if (childNode.getChildCount() > 0) {
                actionText(childNode, sb);
            } else {
                // The opening parenthesis is written only when the first child is a leaf. Action
                // nodes built by the buttons hold only leaves, so each action gets exactly one
                // argument list.
                if (i == 0) {
                    sb.append("(");
                }
                Object userObject = childNode.getUserObject();
                if (userObject instanceof ActionProperty) {
                    appendQuotes(sb, (ActionProperty) userObject);
                }
                // A comma goes between arguments, and ");" plus a newline and three tabs go after
                // the last one. Example: an action with name scriptName and priority 5 yields
                // "utils.generateSecurityEvent( scriptName , 5 );".
                if (i != childCount - 1) {
                    sb.append(",");
                }
                if (i == childCount - 1) {
                    sb.append(");").append(System.lineSeparator()).append("\t\t\t");
                }

            }
        }
        return sb.toString();
    }

    /**
     * Text that parses as an int is written bare and normalised, so 007 becomes 7 and +3 becomes
     * 3. Other text is single-quoted only if it is editable, does not start with "event." and is
     * not exactly "scriptName". Those two forms stay bare so they act as references in the script.
     * Non-editable text is always bare, and quoted text is not escaped.
     */
    private void appendQuotes(StringBuilder sb, ActionProperty ac){
        String s = ac.getText();
        try {
            Integer number = Integer.valueOf(s);
            sb.append(" ").append(number.toString()).append(" ");
        } catch (NumberFormatException ex) {
            if(ac.isEditable() && (ac.getText() == null || !ac.getText().startsWith("event.")) && (ac.getText() == null || !ac.getText().equals("scriptName"))) 
                sb.append(" \'").append(s).append("\' ");
            else 
                sb.append(" ").append(s).append(" ");
        }
    }

    /**
     * Validity is decided entirely by the embedded editor panel.
     */
    public boolean isScriptValid(){
        return scriptEditorPanel.isScriptValid();
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The popup menu and its Remove and Edit items are shown on right-click in the action
        // tree; their enabled state is set for each click in jtrActionMouseClicked.
        pmTreeA = new JPopupMenu();
        mRemoveA = new JMenuItem();
        mEditA = new JMenuItem();
        jSplitPane1 = new JSplitPane();
        pScriptEditor = new JPanel();
        jPanel1 = new JPanel();
        tfCron = new JTextField();
        jLabel7 = new JLabel();
        jLabel6 = new JLabel();
        tfScriptName = new JTextField();
        tabbedPanel = new JTabbedPane();
        pConditions = new JPanel();
        jLabel1 = new JLabel();
        tfQuery = new JTextField();
        jLabel5 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        cbDebug = new JCheckBox();
        tDebugArrayLength = new JLabel();
        jScrollPane2 = new JScrollPane();
        jtFields = new JTable();
        sTriggerTrashold = new JSpinner();
        sMaxEvents = new JSpinner();
        sTopN = new JSpinner();
        sDebugArrayLength = new JSpinner();
        pActions = new JPanel();
        jScrollPane1 = new JScrollPane();
        jtrAction = new JTree();
        bGenerateSE = new JButton();
        bSendNotification = new JButton();

        org.openide.awt.Mnemonics.setLocalizedText(mRemoveA, NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.mRemoveA.text")); // NOI18N
        mRemoveA.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mRemoveAActionPerformed(evt);
            }
        });
        pmTreeA.add(mRemoveA);

        org.openide.awt.Mnemonics.setLocalizedText(mEditA, NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.mEditA.text")); // NOI18N
        mEditA.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mEditAActionPerformed(evt);
            }
        });
        pmTreeA.add(mEditA);

        // The left form gets 375 pixels at first; the script editor takes the right side of the
        // split.
        jSplitPane1.setDividerLocation(375);

        pScriptEditor.setLayout(new BorderLayout());
        jSplitPane1.setRightComponent(pScriptEditor);

        // The cron field starts with the default value from the resource bundle.
        tfCron.setText(NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.tfCron.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel7, NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.jLabel7.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel6, NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.jLabel6.text")); // NOI18N
        jLabel6.setToolTipText(NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.jLabel6.toolTipText")); // NOI18N

        tfScriptName.setText(NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.tfScriptName.text")); // NOI18N
        // Filters the characters typed into the name field; see tfScriptNameKeyTyped.
        tfScriptName.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                tfScriptNameKeyTyped(evt);
            }
        });

        tabbedPanel.setName(""); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.jLabel1.text")); // NOI18N

        tfQuery.setText(NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.tfQuery.text")); // NOI18N
        // The query is shown but cannot be edited; the dark disabled colour keeps the text
        // readable.
        tfQuery.setDisabledTextColor(new Color(51, 51, 51));
        tfQuery.setEnabled(false);

        org.openide.awt.Mnemonics.setLocalizedText(jLabel5, NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.jLabel5.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.jLabel3.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel4, NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.jLabel4.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(cbDebug, NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.cbDebug.text")); // NOI18N
        cbDebug.setToolTipText(NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.cbDebug.toolTipText")); // NOI18N
        cbDebug.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbDebugActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(tDebugArrayLength, NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.tDebugArrayLength.text")); // NOI18N
        // Starts disabled to match the unchecked debug box; cbDebugActionPerformed keeps the two
        // in step.
        tDebugArrayLength.setEnabled(false);

        jtFields.setModel(tableModel);
        jScrollPane2.setViewportView(jtFields);

        // Trigger threshold defaults to 15 and allows 10 to 1000 in steps of 1.
        sTriggerTrashold.setModel(new SpinnerNumberModel(15, 10, 1000, 1));
        sTriggerTrashold.setName(""); // NOI18N

        // Maximum events defaults to 100 and allows 10 to 1000.
        sMaxEvents.setModel(new SpinnerNumberModel(100, 10, 1000, 1));

        // Top N defaults to 10 and allows 1 to 50.
        sTopN.setModel(new SpinnerNumberModel(10, 1, 50, 1));

        // Debug array length defaults to 10 and allows 1 to 100; it is only used in the script
        // while debug is checked.
        sDebugArrayLength.setModel(new SpinnerNumberModel(10, 1, 100, 1));
        sDebugArrayLength.setEnabled(false);

        GroupLayout pConditionsLayout = new GroupLayout(pConditions);
        pConditions.setLayout(pConditionsLayout);
        pConditionsLayout.setHorizontalGroup(
            pConditionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addGroup(pConditionsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pConditionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pConditionsLayout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(tfQuery))
                    .addGroup(pConditionsLayout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(sTopN, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                    .addGroup(pConditionsLayout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 126, Short.MAX_VALUE)
                        .addComponent(sTriggerTrashold, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                    .addGroup(pConditionsLayout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(sMaxEvents, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                    .addGroup(pConditionsLayout.createSequentialGroup()
                        .addComponent(cbDebug)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(pConditionsLayout.createSequentialGroup()
                        .addComponent(tDebugArrayLength)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(sDebugArrayLength, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        pConditionsLayout.setVerticalGroup(
            pConditionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pConditionsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pConditionsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(pConditionsLayout.createSequentialGroup()
                        .addGroup(pConditionsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(pConditionsLayout.createSequentialGroup()
                                .addGroup(pConditionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel1)
                                    .addComponent(tfQuery, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(sTopN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jLabel3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sTriggerTrashold, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel4))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pConditionsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(sMaxEvents, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cbDebug)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pConditionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tDebugArrayLength)
                    .addComponent(sDebugArrayLength, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(314, Short.MAX_VALUE))
        );

        tabbedPanel.addTab(NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.pConditions.TabConstraints.tabTitle"), pConditions); // NOI18N

        // This root becomes actionRoot in the constructor, and all actions are inserted under it.
        DefaultMutableTreeNode treeNode1 = new DefaultMutableTreeNode("Actions");
        jtrAction.setModel(new DefaultTreeModel(treeNode1));
        // A double left-click edits the node under the pointer; a right-click opens the popup
        // menu.
        jtrAction.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jtrActionMouseClicked(evt);
            }
        });
        // Delete removes the selected action and F2 edits the selected property.
        jtrAction.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jtrActionKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jtrAction);

        org.openide.awt.Mnemonics.setLocalizedText(bGenerateSE, NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.bGenerateSE.text")); // NOI18N
        bGenerateSE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bGenerateSEActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bSendNotification, NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.bSendNotification.text")); // NOI18N
        bSendNotification.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bSendNotificationActionPerformed(evt);
            }
        });

        GroupLayout pActionsLayout = new GroupLayout(pActions);
        pActions.setLayout(pActionsLayout);
        pActionsLayout.setHorizontalGroup(
            pActionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1)
            .addGroup(pActionsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pActionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(bGenerateSE)
                    .addComponent(bSendNotification))
                .addContainerGap(151, Short.MAX_VALUE))
        );
        pActionsLayout.setVerticalGroup(
            pActionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pActionsLayout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bGenerateSE)
                .addGap(18, 18, 18)
                .addComponent(bSendNotification)
                .addGap(0, 348, Short.MAX_VALUE))
        );

        tabbedPanel.addTab(NbBundle.getMessage(SimpleHistoricalCorrelationPanel.class, "SimpleHistoricalCorrelationPanel.pActions.TabConstraints.tabTitle"), pActions); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfScriptName)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel7)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfCron, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(tabbedPanel)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(tfScriptName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7)
                    .addComponent(tfCron, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabbedPanel))
        );

        jSplitPane1.setLeftComponent(jPanel1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jSplitPane1, GroupLayout.DEFAULT_SIZE, 1140, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jSplitPane1)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Lets through letters, digits and connector punctuation such as "_", and consumes every other
     * typed character so it never reaches the field.
     */
    private void tfScriptNameKeyTyped(KeyEvent evt) {//GEN-FIRST:event_tfScriptNameKeyTyped
        char c = evt.getKeyChar();
        if (!(Character.isAlphabetic(c) || Character.getType(c) == Character.CONNECTOR_PUNCTUATION || Character.isDigit(c))) {
            evt.consume();
        }
    }//GEN-LAST:event_tfScriptNameKeyTyped

    /**
     * Enables the debug-length label and spinner together with the checkbox. The script is
     * regenerated here because a checkbox fires neither document nor spinner change events.
     */
    private void cbDebugActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbDebugActionPerformed
        tDebugArrayLength.setEnabled(cbDebug.isSelected());
        sDebugArrayLength.setEnabled(cbDebug.isSelected());
        setScriptText();
    }//GEN-LAST:event_cbDebugActionPerformed

    /**
     * Adds a generate-security-event action at the end of the root's children. Its name leaf is
     * fixed and non-editable with text "scriptName", so it is emitted bare. The priority leaf is
     * editable and starts from a bundle example.
     */
    private void bGenerateSEActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bGenerateSEActionPerformed
        //Generate Security Event leaf 
        DefaultMutableTreeNode node;
        node = new DefaultMutableTreeNode(GENERATE_SECURITY_EVENT);
        //Name
        ActionProperty textProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.text"), "scriptName", false);
        // The leaves are created with allowsChildren false, so nothing can be nested under a
        // property.
        node.add(new DefaultMutableTreeNode(textProp, false));
        //Priority
        ActionProperty priorityProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.priority"),
                NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.generateSecurityEvent.priority.example"), true);
        node.add(new DefaultMutableTreeNode(priorityProp, false));
        if (actionRoot != null) {
            // insertNodeInto fires treeNodesInserted; the model listener then expands the root and
            // regenerates the script.
            actionTreeModel.insertNodeInto(node, actionRoot, actionRoot.getChildCount());
        }
    }//GEN-LAST:event_bGenerateSEActionPerformed

    /**
     * Adds a notification action with three editable leaves: destination, severity and subject.
     * The subject starts as "scriptName", which is emitted bare while left unchanged and quoted
     * once it is edited to other text.
     */
    private void bSendNotificationActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bSendNotificationActionPerformed
        DefaultMutableTreeNode node;
        //Notification
        node = new DefaultMutableTreeNode(NOTIFICATION_SEND);
        //Destination
        ActionProperty destinationProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.destination"),
                NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.destination.example"), true);
        node.add(new DefaultMutableTreeNode(destinationProp, false));
        // Severity
        ActionProperty severityProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.severity"),
                NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.severity.example"), true);
        node.add(new DefaultMutableTreeNode(severityProp, false));
        //Subject
        ActionProperty subjectProp = new ActionProperty(NbBundle.getMessage(SimpleCorrelatorPanel.class, "SimpleCorrelatorPanel.Notification.send.subject"), "scriptName", true);
        node.add(new DefaultMutableTreeNode(subjectProp, false));
        if (actionRoot != null) {
            // As for the security-event action, the insert event triggers the expand and the
            // regeneration.
            actionTreeModel.insertNodeInto(node, actionRoot, actionRoot.getChildCount());
        }
    }//GEN-LAST:event_bSendNotificationActionPerformed

    private void jtrActionMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jtrActionMouseClicked
        // A double-click edits the node under the pointer, which need not be the selected node.
        if (evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2) {
            TreePath pathForLocation = jtrAction.getPathForLocation(evt.getX(), evt.getY());
            if (pathForLocation != null) {
                DefaultMutableTreeNode lastPathComponent = (DefaultMutableTreeNode) pathForLocation.getLastPathComponent();
                editTreeNode(lastPathComponent);
            }
        }
        // A right-click first selects the node under the pointer, because the menu handlers act on
        // the last selected node. Remove is enabled only for level-1 action nodes, and Edit only
        // for editable property leaves. Clicking on empty space shows no menu.
        if (evt.getButton() == MouseEvent.BUTTON3) {
            TreePath pathForLocation = jtrAction.getPathForLocation(evt.getX(), evt.getY());
            if (pathForLocation != null) {
                jtrAction.setSelectionPath(pathForLocation);
                DefaultMutableTreeNode lastPathComponent = (DefaultMutableTreeNode) pathForLocation.getLastPathComponent();
                if (lastPathComponent.getLevel() == 1) {
                    mEditA.setEnabled(false);
                    mRemoveA.setEnabled(true);
                } else {
                    mEditA.setEnabled(false);
                    mRemoveA.setEnabled(false);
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

    private void jtrActionKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jtrActionKeyPressed
        // Delete goes through the same guard as the menu item, so only action nodes are removed.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            deleteTreeNode();
        }
        // F2 edits the current selection; editTreeNode ignores a null selection and non-editable
        // nodes.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) jtrAction.getLastSelectedPathComponent();
            editTreeNode(selectedNode);
        }
    }//GEN-LAST:event_jtrActionKeyPressed

    private void mRemoveAActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mRemoveAActionPerformed
        deleteTreeNode();
    }//GEN-LAST:event_mRemoveAActionPerformed

    private void mEditAActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mEditAActionPerformed
        DefaultMutableTreeNode selectionPath = (DefaultMutableTreeNode) jtrAction.getLastSelectedPathComponent();
        editTreeNode(selectionPath);
    }//GEN-LAST:event_mEditAActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bGenerateSE;
    private JButton bSendNotification;
    private JCheckBox cbDebug;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSplitPane jSplitPane1;
    private JTable jtFields;
    private JTree jtrAction;
    private JMenuItem mEditA;
    private JMenuItem mRemoveA;
    private JPanel pActions;
    private JPanel pConditions;
    private JPanel pScriptEditor;
    private JPopupMenu pmTreeA;
    private JSpinner sDebugArrayLength;
    private JSpinner sMaxEvents;
    private JSpinner sTopN;
    private JSpinner sTriggerTrashold;
    private JLabel tDebugArrayLength;
    private JTabbedPane tabbedPanel;
    private JTextField tfCron;
    private JTextField tfQuery;
    private JTextField tfScriptName;
    // End of variables declaration//GEN-END:variables

    private class TextFieldDocumentLisener implements DocumentListener {

        private JTextField textField;

        public TextFieldDocumentLisener(JTextField textField) {
            this.textField = textField;
        }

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

        /**
         * An empty field gets a 1-pixel red border, and a non-empty one gets the look-and-feel's
         * default text-field border back. The script is regenerated in both cases.
         */
        private void validateConditionText() {
            if (!textField.getText().isEmpty()) {
                textField.setBorder(UIManager.getBorder("TextField.border"));
            } else {
                textField.setBorder(new LineBorder(Color.red, 1));
            }
            setScriptText();
        }

    }
}
