/*
 * Hosts the parsing ruleset editor window: a split pane with the rule group tree on the left above
 * Update and Reset buttons, and the rules panel on the right. Both panels report edits through
 * property change events, which mark the window as modified and enable the buttons. Update commits
 * and Reset discards the shared RuleSetModel's pending changes. Each then leaves edit mode,
 * redraws the tree (reopened at the selected rule when both a group and a rule are selected) and
 * clears the modified marks. Opening the window displays the tree, and closing it clears the
 * model's cache.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.LayoutStyle;

import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.Mnemonics;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.lookup.ProxyLookup;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;
import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RootNode;

/**
 * Registered as an editor-mode window that opens from the Window menu rather than at startup; with
 * autostore off, its saved state is whatever writeProperties writes.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.prseditor//ParsingRulesetEditor//EN", autostore = false)
@TopComponent.Description(preferredID = "ParsingRulesetEditorTopComponent",
        iconBase = "rs/co/jalnerex/aspen/gui/module/prseditor/text_signature.png",
        persistenceType = TopComponent.PERSISTENCE_ALWAYS)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.prseditor.ParsingRulesetEditorTopComponent")
@ActionReference(path = "Menu/Window", position = 300)
@TopComponent.OpenActionRegistration(displayName = "#CTL_ParsingRulesetEditorAction", preferredID = "ParsingRulesetEditorTopComponent")
public final class ParsingRulesetEditorTopComponent extends TopComponent implements PropertyChangeListener {

    private static final Logger LOGGER = Logger.getLogger(ParsingRulesetEditorTopComponent.class.getName());

    /**
     * Rule set model taken from the global lookup; the tree refresh, both buttons and the open and
     * close hooks all act on this one instance.
     */
    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);
    /**
     * Tree panel under the MAIN id; its explorer manager supplies the node part of this window's
     * lookup.
     */
    private final PRSTreePanel prsTreePanel = new PRSTreePanel(PRSTreeExplorerManager.PRSTreePanelsIDs.MAIN);
    /**
     * Main tree explorer manager, used only by Reset to refresh the root node's children, and
     * checked for null there before use.
     */
    private final ExplorerManager explorerManager = PRSTreeExplorerManager.getMainPRSTreeExplorerManager();
    private final RulesPanel rulesPanel;
    private JButton bReset;
    private JButton bUpdate;
    private JSplitPane jSplitPane1;
    private JPanel pLeft;
    private JPanel pTreeParent;

    public ParsingRulesetEditorTopComponent() {
        LOGGER.info(String.format("%s version: %s", 
                ModuleVersionUtils.getModuleDisplayName(ModuleVersionUtils.CodeName.PRSEDITOR),
                ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.PRSEDITOR)));
        initComponents();
        setName(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "CTL_ParsingRulesetEditorTopComponent"));
        setToolTipText(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "HINT_ParsingRulesetEditorTopComponent"));

        rulesPanel = new RulesPanel();
        // Merges the tree's node selection with the selected rule, meta rule and assignment
        // lookups, so that while this window is active Utilities.actionsGlobalContext() exposes
        // them; both button handlers read the selected group and rule from there.
        associateLookup(new ProxyLookup(
                ExplorerUtils.createLookup(prsTreePanel.getExplorerManager(), getActionMap()),
                rulesPanel.getSelectedRuleLookup(),
                rulesPanel.getRuleDetailsPanel().getSelectedMetaRuleLookup(), 
                rulesPanel.getRuleDetailsPanel().getSelectedAssignmentLookup()
        ));
        // Any edit in either panel comes back to propertyChange, which marks the window as
        // modified.
        prsTreePanel.addPropertyChangeListener(this);
        rulesPanel.addPropertyChangeListener(this);
        // Replaces the placeholder GroupLayout set in initComponents with a vertical BoxLayout
        // before the tree panel is added.
        pTreeParent.setLayout(new BoxLayout(pTreeParent, BoxLayout.Y_AXIS));
        pTreeParent.add(prsTreePanel);
        jSplitPane1.setRightComponent(rulesPanel);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Swing fires "ancestor" events when a panel is added to or removed from a container;
        // skipping them keeps the layout work in the constructor from marking the window as
        // modified. Any other property counts as an edit: the tab name turns bold, the rules panel
        // refreshes and both buttons become usable.
        if (!evt.getPropertyName().equals("ancestor")) {
            setHtmlDisplayName("<html><strong>" + getName() + "</strong></html>");
            rulesPanel.updateDisplay();
            bUpdate.setEnabled(true);
            bReset.setEnabled(true);
        }
    }

    /**
     * Get parent ID list for a rules group and transform it from <br>
     * $RIS_ONE_ANATOMY --> $RIS_ANATOMY --> $RIS_BODY to <br>
     * $RIS_BODY --> $RIS_ANATOMY --> $RIS_ONE_ANATOMY
     *
     * @param groupId given group ID
     * @return list of parents IDs
     */
    private List<String> getParentIdListForGroupId(String groupId) {
        // Walks up from the group one parent at a time, appending each id, so the list runs from
        // the group to the root; the reversal then puts the root first, which is the order handed
        // to displayData.
        String parentId = model.getParentIdForGroupId(groupId);
        List<String> parents = new ArrayList<>();
        parents.add(groupId);

        if (parentId != null) {
            parents.add(parentId);
        }

        while (model.getParentIdForGroupId(parentId) != null) {
            parentId = model.getParentIdForGroupId(parentId);
            parents.add(parentId);
        }

        Collections.reverse(parents);
        return parents;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jSplitPane1 = new JSplitPane();
        pLeft = new JPanel();
        bReset = new JButton();
        bUpdate = new JButton();
        pTreeParent = new JPanel();

        // The left pane starts 255 pixels wide.
        jSplitPane1.setDividerLocation(255);

        bReset.setFont(new Font("Dialog", 0, 12)); 
        Mnemonics.setLocalizedText(bReset, NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "ParsingRulesetEditorTopComponent.bReset.text")); 
        // Both buttons stay disabled until propertyChange sees an edit, and each handler disables
        // them again when it finishes.
        bReset.setEnabled(false);
        bReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bResetActionPerformed(evt);
            }
        });

        bUpdate.setFont(new Font("Dialog", 0, 12)); 
        Mnemonics.setLocalizedText(bUpdate, NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "ParsingRulesetEditorTopComponent.bUpdate.text")); 
        bUpdate.setEnabled(false);
        bUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bUpdateActionPerformed(evt);
            }
        });

        // Placeholder layout only; the constructor swaps it for a BoxLayout before adding the tree
        // panel.
        GroupLayout pTreeParentLayout = new GroupLayout(pTreeParent);
        pTreeParent.setLayout(pTreeParentLayout);
        pTreeParentLayout.setHorizontalGroup(
            pTreeParentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        pTreeParentLayout.setVerticalGroup(
            pTreeParentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 430, Short.MAX_VALUE)
        );

        GroupLayout pLeftLayout = new GroupLayout(pLeft);
        pLeft.setLayout(pLeftLayout);
        pLeftLayout.setHorizontalGroup(
            pLeftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pLeftLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bUpdate)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bReset)
                .addContainerGap(86, Short.MAX_VALUE))
            .addComponent(pTreeParent, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        pLeftLayout.setVerticalGroup(
            pLeftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pLeftLayout.createSequentialGroup()
                .addComponent(pTreeParent, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pLeftLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bReset)
                    .addComponent(bUpdate))
                .addContainerGap())
        );

        jSplitPane1.setLeftComponent(pLeft);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSplitPane1, GroupLayout.DEFAULT_SIZE, 937, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSplitPane1)
                .addContainerGap())
        );
    }

    private void bUpdateActionPerformed(ActionEvent evt) {
        // The selection is read before the commit; the tree is redrawn expanded to the rule only
        // when both a group and a rule are found, otherwise it is redrawn without a target.
        ParsingRulesGroupDTOWrapper group = Utilities.actionsGlobalContext().lookup(ParsingRulesGroupDTOWrapper.class);
        ParsingRuleDTOWrapper rule = Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class);

        model.commitChanges();
        model.setEditMode(false);

        if (group != null && rule != null) {
            // Root-first group ids plus the rule let the tree reopen at the rule that was
            // selected.
            List<String> parentIdListForGroupId = getParentIdListForGroupId(group.getId());
            prsTreePanel.displayData(parentIdListForGroupId, rule);
        } else {
            prsTreePanel.displayData();
        }
        bUpdate.setEnabled(false);
        bReset.setEnabled(false);
        // Clearing the HTML name drops the bold modified marker, and the plain bundle name is set
        // back.
        setHtmlDisplayName(null);
        setDisplayName(
                NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "CTL_ParsingRulesetEditorTopComponent"));
    }

    private void bResetActionPerformed(ActionEvent evt) {
        ParsingRulesGroupDTOWrapper group = Utilities.actionsGlobalContext().lookup(ParsingRulesGroupDTOWrapper.class);
        ParsingRuleDTOWrapper rule = Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class);

        // Discards pending changes instead of committing them; the rest mirrors Update except when
        // there is no full selection.
        model.reset();
        model.setEditMode(false);

        if (group != null && rule != null) {
            List<String> parentIdListForGroupId = getParentIdListForGroupId(group.getId());
            prsTreePanel.displayData(parentIdListForGroupId, rule);
        } else {
            if (explorerManager != null) {
                // Without a full selection, the existing root node re-reads its children instead
                // of the tree being redisplayed; the cast relies on the main explorer's root
                // context being a RootNode.
                RootNode rootNode = (RootNode)explorerManager.getRootContext();
                rootNode.updateChildren();
            }
        }

        bUpdate.setEnabled(false);
        bReset.setEnabled(false);
        setHtmlDisplayName(null);
        setDisplayName(
                NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "CTL_ParsingRulesetEditorTopComponent"));
    }

    @Override
    public void componentOpened() {
        // Each open displays the tree data again.
        prsTreePanel.displayData();
    }

    @Override
    public void componentClosed() {
        // Closing clears the model's cache; componentOpened redisplays the tree on the next open.
        model.clearCache();
    }

    void writeProperties(Properties p) {
        // Only a format version is stored, and readProperties ignores it, so no editor state is
        // restored from it.
        p.setProperty("version", "1.0");
    }

    void readProperties(Properties p) {
    }
}
