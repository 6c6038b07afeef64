/*
 * Shows the rule set tree in a dialog so the user can pick a rule set or rules group to jump to.
 * The embedded tree panel uses the JUMPTO explorer manager, and a lookup built from that manager
 * reports the current node selection to resultChanged, which keeps the last RuleSetNode or
 * RulesGroupNode it sees. OK sets ok and hides the dialog; Cancel clears the selection, resets ok
 * and hides it. A caller shows the dialog and then reads isOk and getSelectedNode.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.nodes.AbstractNode;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RuleSetNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RulesGroupNode;

public class JumpToDialog extends JDialog implements ExplorerManager.Provider, LookupListener {

    /**
     * Kept in a field so the lookup result, and the listener on it, stays reachable for as long as
     * the dialog does.
     */
    private Lookup.Result res = null;
    private PRSTreePanel panel = new PRSTreePanel(PRSTreeExplorerManager.PRSTreePanelsIDs.JUMPTO);
    /**
     * Only RuleSetNode or RulesGroupNode values are stored here; any other selection leaves the
     * previous value in place, and it stays null until one of those two kinds is selected.
     */
    private Object selectedNode;
    private boolean ok = false;
    private JButton bCancel;
    private JButton bOK;
    private JScrollPane spWrapper;

    public JumpToDialog() {
        setTitle(NbBundle.getMessage(JumpToDialog.class, "JumpToDialog.title"));
        initComponents();
        Lookup lookup = ExplorerUtils.createLookup(panel.getExplorerManager(), panel.getActionMap());
        res = lookup.lookupResult(AbstractNode.class);
        res.addLookupListener(this);
        // Queries the result once so that it starts reporting changes to the listener just added.
        res.allInstances();
        spWrapper.setViewportView(panel);
        panel.displayData();
    }

    public Object getSelectedNode() {
        return selectedNode;
    }

    public boolean isOk() {
        return ok;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        spWrapper = new JScrollPane();
        bOK = new JButton();
        bCancel = new JButton();

        // Closing the window without a button leaves ok as it was, which is false unless OK was
        // pressed earlier.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        bOK.setFont(new Font("Dialog", 0, 12));
        bOK.setText("OK");
        bOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bOKActionPerformed(evt);
            }
        });

        bCancel.setFont(new Font("Dialog", 0, 12));
        bCancel.setText("Cancel");
        bCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCancelActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(spWrapper)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(bOK)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 212, Short.MAX_VALUE)
                        .addComponent(bCancel)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(spWrapper, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bOK)
                    .addComponent(bCancel))
                .addContainerGap())
        );

        pack();
    }//GEN-END:initComponents

    private void bCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bCancelActionPerformed
        // Clearing the node means a caller that ignores isOk still gets null after Cancel.
        selectedNode = null;
        ok = false;
        setVisible(false);
    }//GEN-LAST:event_bCancelActionPerformed

    private void bOKActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bOKActionPerformed
        // The node chosen in the tree stays in selectedNode; it is null if no rule set or group
        // was ever selected.
        ok = true;
        setVisible(false);
    }//GEN-LAST:event_bOKActionPerformed

    public ExplorerManager getExplorerManager() {
        return panel.getExplorerManager();
    }

    /**
     * Walks every selected instance, so with several nodes selected the last matching one wins;
     * for example a selection of a RuleSetNode followed by a RulesGroupNode stores the group node.
     */
    public void resultChanged(LookupEvent ev) {
        Collection results = ((Lookup.Result) ev.getSource()).allInstances();
        for (Iterator it = results.iterator(); it.hasNext();) {
            Object o = it.next();

            if (o instanceof RuleSetNode) {
                selectedNode = (RuleSetNode) o;
            } else if (o instanceof RulesGroupNode) {
                selectedNode = (RulesGroupNode) o;
            }
        }
    }
}
