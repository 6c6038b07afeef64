/*
 * Shows and edits one parsing rule picked elsewhere in the application: its regexp, what happens
 * after a match, and its lists of meta rules and assignments. The rule arrives through the global
 * action context lookup, is stored in the rule field and drawn by updateDisplay. Text edits, popup
 * menu choices, the jump-to dialog, the regexp debugger and the add buttons write through the
 * shared RuleSetModel and then redraw the affected parts. The panel is a property change listener
 * on the model only while it sits in a component hierarchy, and it passes rule changes on as its
 * own "ruleChanged" event. The rule and group fields and the last click position x, y are shared
 * by all the handlers.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.explorer.ExplorerManager;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;
import org.openide.util.NbBundle.Messages;
import org.openide.util.Utilities;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.models.FocusGroupService;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RulesGroupNode;

/**
 * These keys are read through NbBundle.getMessage with ParsingRulesetEditorTopComponent, which is
 * used without an import and so lives in this package, so those lookups reach the same package
 * bundle that these annotations produce.
 */
@Messages({
    "RuleJumpTo.none=Jump to:",
    "RuleJumpTo.stopParsing=Stop parsing (if matched)",
    "RuleDetailsPanel.action.continueParsing=Continue parsing",
    "RuleDetailsPanel.action.silent=Skip this rule"
})

public class RuleDetailsPanel extends javax.swing.JPanel implements ExplorerManager.Provider, PropertyChangeListener {

    // The shared model behind every edit; it also reports edit mode and resolves a group from an
    // id.
    private RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);
    // Used only in read-only mode, to move focus to the group a rule jumps to.
    private final FocusGroupService groupService = Lookup.getDefault().lookup(FocusGroupService.class);

    // Tracks rule wrappers in the global action context. It is kept as a field so that the result,
    // and the listener added to it in the constructor, stay referenced for as long as the panel
    // lives.
    private final Lookup.Result<ParsingRuleDTOWrapper> lr = Utilities.actionsGlobalContext().lookupResult(ParsingRuleDTOWrapper.class);
    // The rule that the handlers edit. It is null until the first selection arrives, and most
    // handlers return early while it is null.
    private ParsingRuleDTOWrapper rule;
    // Last group resolved as a jump target, written both by updateActionButton and by the jump-to
    // dialog handler.
    private ParsingRulesGroupDTOWrapper group;

    // Returned by getExplorerManager to satisfy ExplorerManager.Provider.
    private final ExplorerManager explorerManager = new ExplorerManager();
    // Backing content for the lookup that getSelectedMetaRuleLookup exposes; whatever is added
    // here shows up in that lookup.
    private final InstanceContent instanceContentMetaRule = new InstanceContent();
    private final Lookup selectedMetaRule = new AbstractLookup(instanceContentMetaRule);

    // Backing content for the lookup that getSelectedAssignmentLookup exposes.
    private final InstanceContent instanceContentAssignment = new InstanceContent();
    private final Lookup selectedAssignment = new AbstractLookup(instanceContentAssignment);

    /**
     * Creates new form RuleDetailsPanel
     */
    public RuleDetailsPanel() {
        // Must run first, because every statement below uses components that this call creates.
        initComponents();

        // Ties registration on the model to the panel being in a hierarchy, so a panel that is not
        // displayed is not kept in the model's listener list.
        this.addAncestorListener(new MyAncestorListener(this).getAncestorListener());
        setEditable(model.isEditMode());

        // initComponents marks all four items as selected. ButtonGroup.add keeps only the first
        // selected button it receives and deselects the rest, so after these calls only
        // rbStopParsing is selected and the four act as exclusive choices.
        ButtonGroup btnGroup = new ButtonGroup();
        btnGroup.add(rbStopParsing);
        btnGroup.add(rbSilent);
        btnGroup.add(rbContinueParsing);
        btnGroup.add(rbJumpToGroup);

        // Calling allInstances once makes the result start tracking, so resultChanged fires from
        // now on. The returned collection is discarded, so nothing is shown until the first change
        // in selection.
        lr.allInstances();
        lr.addLookupListener(new LookupListener() {
            @Override
            public void resultChanged(LookupEvent ev) {
                Lookup.Result lookupResult = (Lookup.Result) ev.getSource();

                // Every wrapper in the new result is stored and displayed in turn. With several
                // selected, the last one iterated stays as the current rule.
                Collection instances = lookupResult.allInstances();
                Iterator it = instances.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    if (o instanceof ParsingRuleDTOWrapper) {
                        rule = (ParsingRuleDTOWrapper) o;
                        updateDisplay(rule);
                    }
                }
            }
        });

        // Only key release acts, so the check runs after the keystroke has already changed the
        // text area.
        taRegexp.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
                if (rule == null) {
                    return;
                }
                String text = taRegexp.getText();
                String regex = rule.getRegexp();
                // A null regexp counts as empty. For a rule with no regexp and an empty area, ""
                // equals "" and nothing is written.
                if (regex == null) {
                    regex = "";
                }
                // Writes only when the text really differs, so keys that do not change the text,
                // such as arrows, never touch the model.
                if (!regex.equals(text)) {
                    String tmp = taRegexp.getText();
                    model.setRuleRegexp(rule, tmp);
                }
            }
        });

        // Only clears the continue-parsing flag. updateActionButton then picks the label from
        // silent and the jump target as well, so a rule that still has one of those shows it
        // instead of stop.
        rbStopParsing.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (rule != null) {
                    model.setRuleContinueParsing(rule, false);
                    updateActionButton(rule);
                }
            }
        });

        // Sets only the silent flag. Because continue parsing is checked first in
        // updateActionButton, a rule that also continues parsing still shows continue.
        rbSilent.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (rule != null) {
                    model.setRuleSilent(rule, true);
                    updateActionButton(rule);
                }
            }
        });

        // Sets continue parsing, which updateActionButton ranks above every other action.
        rbContinueParsing.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (rule != null) {
                    model.setRuleContinueParsing(rule, true);
                    updateActionButton(rule);
                }
            }
        });

        // Opens a group picker. The choice is read when the dialog window is deactivated, not
        // through a return value.
        rbJumpToGroup.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                final JumpToDialog dialog = new JumpToDialog();

                dialog.setVisible(true);
                dialog.setFocusable(true);
                dialog.setFocusableWindowState(true);

                dialog.addWindowFocusListener(new WindowFocusListener() {
                    @Override
                    public void windowGainedFocus(WindowEvent e) {
                    }

                    @Override
                    public void windowLostFocus(WindowEvent e) {
                        // Clicking outside the dialog hides it.
                        dialog.setVisible(false);
                    }
                });

                dialog.addWindowListener(new WindowListener() {
                    @Override
                    public void windowOpened(WindowEvent e) {
                    }

                    @Override
                    public void windowClosing(WindowEvent e) {
                    }

                    @Override
                    public void windowClosed(WindowEvent e) {
                    }

                    @Override
                    public void windowIconified(WindowEvent e) {
                    }

                    @Override
                    public void windowDeiconified(WindowEvent e) {
                    }

                    @Override
                    public void windowActivated(WindowEvent e) {
                    }

                    @Override
                    public void windowDeactivated(WindowEvent e) {
                        // The pick counts only when the dialog reports OK and the selected node is
                        // a group node; any other node is ignored.
                        if (dialog.isOk()) {
                            Object selectedNode = dialog.getSelectedNode();
                            if (selectedNode instanceof RulesGroupNode) {
                                RulesGroupNode groupNode = (RulesGroupNode) selectedNode;
                                // The group field is updated even when no rule is selected.
                                group = groupNode.getGroup();
                                if (rule != null && group != null) {
                                    // Stores the group's id as the rule's jump target, then
                                    // redraws the button so it names that group.
                                    model.setRuleJumpTo(rule, group.getId());
                                    updateActionButton(rule);
                                }
                            }
                        }
                    }
                });
            }
        });

        // Records where the panel was last clicked. These are panel coordinates, and
        // bActionActionPerformed passes them to the popup as an offset from bAction.
        this.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                x = e.getX();
                y = e.getY();
            }
        });

    }

    // Lookup over instanceContentMetaRule, for other components to follow the selected meta rule.
    public Lookup getSelectedMetaRuleLookup() {
        return selectedMetaRule;
    }

    // Lookup over instanceContentAssignment, for other components to follow the selected
    // assignment.
    public Lookup getSelectedAssignmentLookup() {
        return selectedAssignment;
    }

    @Override
    public ExplorerManager getExplorerManager() {
        return explorerManager;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Events named "ancestor" are ignored, as are names that no case below matches.
        if (!evt.getPropertyName().equals("ancestor")) {
            switch (evt.getPropertyName()) {
                case "ruleChanged":
                    // Re-fired as this panel's own event. The old value "" can never equal a rule,
                    // so PropertyChangeSupport does not drop it as a no-op, even when rule is
                    // null.
                    firePropertyChange("ruleChanged", "", rule);
                    break;
                case "editModeChanged":
                    // Keeps the text area and the add buttons in step with the model's edit mode.
                    setEditable(model.isEditMode());
                    break;
                case "ruleRuleRemoved":
                    // Re-fires the change, then redraws from the event's new value. A null value
                    // takes the clearing branch of updateDisplay.
                    firePropertyChange("ruleChanged", "", rule);
                    //force editor repaint
                    updateDisplay((ParsingRuleDTOWrapper) evt.getNewValue());
                    break;
                default:
                    break;
            }
        }
    }

    // Only the regexp text and the two add buttons are toggled. The action button stays enabled
    // because in read-only mode it navigates instead of opening the popup.
    private void setEditable(boolean edit) {
        this.taRegexp.setEditable(edit);
        this.bAddMetaRule.setEnabled(edit);
        this.bAddAssignment.setEnabled(edit);
    }

    // Redraws every widget from the given rule, or clears them on null. The parameter shadows the
    // field, so this never changes which rule the handlers edit.
    public void updateDisplay(ParsingRuleDTOWrapper rule) {
        if (rule != null) {
            this.taRegexp.setText(rule.getRegexp());
            // Collapses any selection and puts the caret at the start after the text is replaced.
            this.taRegexp.select(0, 0);

            updateActionButton(rule);

            // Rebuilds the list with one MetaRulePanel per meta rule in list order. Children
            // change after layout, so both this panel and its parent are validated and repainted.
            pMetaRules.removeAll();
            rule.getMetaRules().forEach(m -> pMetaRules.add(new MetaRulePanel(m)));
            pMetaRules.validate();
            pMetaRules.repaint();
            pMetaRules.getParent().validate();
            pMetaRules.getParent().repaint();

            // Same rebuild for assignments, one AssignmentPanel each.
            pAssignments.removeAll();
            rule.getAssignments().forEach(a -> pAssignments.add(new AssignmentPanel(a)));
            pAssignments.validate();
            pAssignments.repaint();
            pAssignments.getParent().validate();
            pAssignments.getParent().repaint();

        } else {
            // With no rule, the button shows only the bare "Jump to:" label.
            this.taRegexp.setText("");
            this.bAction.setText(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "RuleJumpTo.none"));

            pMetaRules.removeAll();
            pAssignments.removeAll();
        }

    }

    // The rule must not be null.
    private void updateActionButton(ParsingRuleDTOWrapper rule) {
        // Null Booleans count as false. Checks run in the order continue, silent, jump target,
        // stop. For example, continueParsing null, silent true and a jump id set shows "Skip this
        // rule".
        boolean continueParsing = rule.isContinueParsing() == null ? false : rule.isContinueParsing();
        boolean silent = rule.isSilent() == null ? false : rule.isSilent();

        if (continueParsing) {
            bAction.setText(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "RuleDetailsPanel.action.continueParsing"));
            rbContinueParsing.setSelected(true);
        } else if (silent) {
            bAction.setText(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "RuleDetailsPanel.action.silent"));
            rbSilent.setSelected(true);
        } else if (rule.getMatchedGroupId() != null) {
            // Resolves the id through the model and also updates the group field. An id with no
            // matching group shows "Group not found!" rather than failing.
            group = model.getGroup(rule.getMatchedGroupId());
            StringBuilder sb = new StringBuilder();
            // HTML markup lets the button bold the group name, giving for example "<html>Jump to:
            // <strong>Name</strong></html>".
            sb.append("<html>");
            sb.append(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "RuleJumpTo.none"));
            sb.append(" <strong>");
            if (group != null) {
                sb.append(group.getName());
            } else {
                sb.append("Group not found!");
            }
            sb.append("</strong></html>");

            bAction.setText(sb.toString());
            rbJumpToGroup.setSelected(true);
        } else {
            // The stop branch runs when no flag is set and there is no jump target. It also clears
            // the other three items explicitly.
            bAction.setText(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "RuleJumpTo.stopParsing"));
            rbStopParsing.setSelected(true);
            rbContinueParsing.setSelected(false);
            rbSilent.setSelected(false);
            rbJumpToGroup.setSelected(false);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Popup of four radio items opened from bAction in edit mode; the constructor groups them
        // as exclusive choices.
        pmAction = new javax.swing.JPopupMenu();
        rbStopParsing = new javax.swing.JRadioButtonMenuItem();
        rbSilent = new javax.swing.JRadioButtonMenuItem();
        rbContinueParsing = new javax.swing.JRadioButtonMenuItem();
        rbJumpToGroup = new javax.swing.JRadioButtonMenuItem();
        jLabel1 = new javax.swing.JLabel();
        bAction = new javax.swing.JButton();
        bBuildRegexp = new javax.swing.JButton();
        jScrollPane3 = new javax.swing.JScrollPane();
        taRegexp = new javax.swing.JTextArea();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jSplitPane2 = new javax.swing.JSplitPane();
        jPanel3 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        jScrollPane4 = new javax.swing.JScrollPane();
        pMetaRules = new javax.swing.JPanel();
        bAddMetaRule = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jSeparator4 = new javax.swing.JSeparator();
        jScrollPane5 = new javax.swing.JScrollPane();
        pAssignments = new javax.swing.JPanel();
        bAddAssignment = new javax.swing.JButton();

        // All four items start selected; the ButtonGroup added in the constructor leaves only this
        // one selected.
        rbStopParsing.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(rbStopParsing, org.openide.util.NbBundle.getMessage(RuleDetailsPanel.class, "RuleDetailsPanel.rbStopParsing.text")); // NOI18N
        pmAction.add(rbStopParsing);

        rbSilent.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(rbSilent, org.openide.util.NbBundle.getMessage(RuleDetailsPanel.class, "RuleDetailsPanel.rbSilent.text")); // NOI18N
        pmAction.add(rbSilent);

        rbContinueParsing.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(rbContinueParsing, org.openide.util.NbBundle.getMessage(RuleDetailsPanel.class, "RuleDetailsPanel.rbContinueParsing.text")); // NOI18N
        pmAction.add(rbContinueParsing);

        rbJumpToGroup.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(rbJumpToGroup, org.openide.util.NbBundle.getMessage(RuleDetailsPanel.class, "RuleDetailsPanel.rbJumpToGroup.text")); // NOI18N
        pmAction.add(rbJumpToGroup);

        jLabel1.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(RuleDetailsPanel.class, "RuleDetailsPanel.jLabel1.text")); // NOI18N

        bAction.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bAction, org.openide.util.NbBundle.getMessage(RuleDetailsPanel.class, "RuleDetailsPanel.bAction.text")); // NOI18N
        bAction.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bActionActionPerformed(evt);
            }
        });

        // Loaded from the classpath root. If the resource is missing, getResource returns null,
        // the ImageIcon constructor throws, and building the panel fails.
        bBuildRegexp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/wrench.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bBuildRegexp, org.openide.util.NbBundle.getMessage(RuleDetailsPanel.class, "RuleDetailsPanel.bBuildRegexp.text")); // NOI18N
        bBuildRegexp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bBuildRegexpActionPerformed(evt);
            }
        });

        // Three visible rows with line wrap, so a long regexp wraps instead of scrolling sideways.
        taRegexp.setColumns(20);
        taRegexp.setLineWrap(true);
        taRegexp.setRows(3);
        jScrollPane3.setViewportView(taRegexp);

        jTabbedPane1.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N

        // Resize weight 0.5 splits extra width equally between meta rules and assignments.
        jSplitPane2.setResizeWeight(0.5);

        jLabel4.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel4, org.openide.util.NbBundle.getMessage(RuleDetailsPanel.class, "RuleDetailsPanel.jLabel4.text")); // NOI18N

        // A vertical BoxLayout stacks the rule panels top to bottom in list order.
        pMetaRules.setLayout(new javax.swing.BoxLayout(pMetaRules, javax.swing.BoxLayout.Y_AXIS));
        jScrollPane4.setViewportView(pMetaRules);

        bAddMetaRule.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        bAddMetaRule.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bAddMetaRule, org.openide.util.NbBundle.getMessage(RuleDetailsPanel.class, "RuleDetailsPanel.bAddMetaRule.text")); // NOI18N
        // A zero margin keeps the icon-only button compact beside its label.
        bAddMetaRule.setMargin(new java.awt.Insets(0, 0, 0, 0));
        bAddMetaRule.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bAddMetaRuleActionPerformed(evt);
            }
        });

        // The label stretches and the add button stays at the right edge, above a separator and
        // the scrolling list.
        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane4)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 403, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bAddMetaRule))
                    .addComponent(jSeparator2, javax.swing.GroupLayout.Alignment.LEADING))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(bAddMetaRule)
                    .addComponent(jLabel4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator2, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane4, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                .addContainerGap())
        );

        jSplitPane2.setLeftComponent(jPanel3);

        jLabel5.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel5, org.openide.util.NbBundle.getMessage(RuleDetailsPanel.class, "RuleDetailsPanel.jLabel5.text")); // NOI18N

        // Same vertical stacking for the assignment panels.
        pAssignments.setLayout(new javax.swing.BoxLayout(pAssignments, javax.swing.BoxLayout.Y_AXIS));
        jScrollPane5.setViewportView(pAssignments);

        bAddAssignment.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        bAddAssignment.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bAddAssignment, org.openide.util.NbBundle.getMessage(RuleDetailsPanel.class, "RuleDetailsPanel.bAddAssignment.text")); // NOI18N
        bAddAssignment.setMargin(new java.awt.Insets(0, 0, 0, 0));
        bAddAssignment.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bAddAssignmentActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane5)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel4Layout.createSequentialGroup()
                        .addComponent(jLabel5, javax.swing.GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bAddAssignment))
                    .addComponent(jSeparator4, javax.swing.GroupLayout.Alignment.LEADING))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addComponent(bAddAssignment))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator4, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane5, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                .addContainerGap())
        );

        jSplitPane2.setRightComponent(jPanel4);

        // The split pane is the tabbed pane's only tab.
        jTabbedPane1.addTab(org.openide.util.NbBundle.getMessage(RuleDetailsPanel.class, "RuleDetailsPanel.jSplitPane2.TabConstraints.tabTitle"), jSplitPane2); // NOI18N

        // Layout rows: label, regexp and debugger button; the action button at full width; then
        // the tabbed pane taking the remaining height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane3)
                        .addGap(18, 18, 18)
                        .addComponent(bBuildRegexp))
                    .addComponent(bAction, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTabbedPane1))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 71, Short.MAX_VALUE)
                    .addComponent(jLabel1)
                    .addComponent(bBuildRegexp, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(bAction)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTabbedPane1)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    // In edit mode it opens the action popup at the last recorded click. Otherwise it asks
    // groupService to focus the rule's jump target, which is null when the rule does not jump.
    private void bActionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bActionActionPerformed
        if (model.isEditMode()) {
            pmAction.show(bAction, x, y);
        } else {
            if (rule != null) {
                groupService.groupFocusChanged(rule.getMatchedGroupId());
            }
        }
    }//GEN-LAST:event_bActionActionPerformed

    // Opens a regexp debugger seeded with the rule's regexp and copies the result back on OK.
    private void bBuildRegexpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bBuildRegexpActionPerformed

        if (rule == null) {
            return;
        }
        final RegExpDebuggerPanel panel = new RegExpDebuggerPanel(rule);
        panel.setText("");
        panel.setRegExp(rule.getRegexp());
        // The dialog is non-modal (false), so setVisible returns at once and the lines below run
        // while it is open.
        DialogDescriptor d = new DialogDescriptor(panel, NbBundle.getMessage(RuleDetailsPanel.class, "regexp_debugger.title"),
                false, null);

        DialogDisplayer.getDefault().
                createDialog(d).setVisible(true);

        // Marks the descriptor valid only in edit mode, so OK is accepted only when edits are
        // allowed.
        if (this.model.isEditMode()) {
            d.setValid(true);
        } else {
            d.setValid(false);
        }

        // The listener is attached after the dialog is shown; this works because the non-modal
        // dialog has not returned a choice yet.
        d.setButtonListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The source is the descriptor's option value, compared to OK_OPTION, which is an
                // Integer.
                int opt = (Integer) e.getSource();
                // Only OK copies the debugger's regexp into the text area and the rule. Any other
                // button leaves them unchanged.
                if (DialogDescriptor.OK_OPTION.equals(opt)) {
                    taRegexp.setText(panel.getRegExp());
                    // rule is read when OK is pressed, not when the dialog opened, so the change
                    // goes to whichever rule is current at that moment.
                    model.setRuleRegexp(rule, panel.getRegExp());
                }
            }
        });

    }//GEN-LAST:event_bBuildRegexpActionPerformed

    // Enabled only in edit mode through setEditable. It adds through the model, then rebuilds the
    // lists so the new entry appears.
    private void bAddAssignmentActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bAddAssignmentActionPerformed
        model.addAssignment(rule);
        updateDisplay(rule);
    }//GEN-LAST:event_bAddAssignmentActionPerformed

    // Same as adding an assignment, for meta rules.
    private void bAddMetaRuleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bAddMetaRuleActionPerformed
        model.addMetaRule(rule);
        updateDisplay(rule);
    }//GEN-LAST:event_bAddMetaRuleActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bAction;
    private javax.swing.JButton bAddAssignment;
    private javax.swing.JButton bAddMetaRule;
    private javax.swing.JButton bBuildRegexp;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSplitPane jSplitPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JPanel pAssignments;
    private javax.swing.JPanel pMetaRules;
    // Holds rbStopParsing, rbSilent, rbContinueParsing and rbJumpToGroup.
    private javax.swing.JPopupMenu pmAction;
    private javax.swing.JRadioButtonMenuItem rbContinueParsing;
    private javax.swing.JRadioButtonMenuItem rbJumpToGroup;
    private javax.swing.JRadioButtonMenuItem rbSilent;
    private javax.swing.JRadioButtonMenuItem rbStopParsing;
    // Edited directly by the user; keyReleased in the constructor pushes changes to the model.
    private javax.swing.JTextArea taRegexp;
    // End of variables declaration//GEN-END:variables
    private int x;
    // Together with x, the last click position in panel coordinates, 0 until the first click.
    private int y;

    // Adds the panel as a model listener when it gains an ancestor and removes it when it loses
    // one, so model events reach only a displayed panel.
    public class MyAncestorListener implements AncestorListener {

        /**
         * The panel to register; the constructor passes the enclosing instance.
         */
        private final RuleDetailsPanel panel;

        public MyAncestorListener(RuleDetailsPanel panel) {
            this.panel = panel;
        }

        /**
         * Returns this instance, so the constructor can create and register it in one expression.
         */
        public AncestorListener getAncestorListener() {
            return this;
        }

        @Override
        public void ancestorAdded(AncestorEvent event) {
            // Adding the panel again after each remove keeps exactly one registration for each
            // display cycle.
            model.addPropertyChangeListener(panel);
        }

        @Override
        public void ancestorRemoved(AncestorEvent event) {
            // Detaches the panel so a hidden panel stops reacting to model events.
            model.removePropertyChangeListener(panel);
        }

        @Override
        public void ancestorMoved(AncestorEvent event) {
        }
    }

}
