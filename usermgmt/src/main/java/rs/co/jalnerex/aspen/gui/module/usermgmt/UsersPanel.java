/*
 * Shows console users in a tree table with buttons to create and delete a user. The constructor
 * builds the view and listens to the global action context, keeping the most recently seen
 * ConsoleUser in selectedUser. The tree stays empty until displayUsers sets a root node whose
 * children come from UserChildFactory. The delete button passes the tracked user to
 * DeleteConsoleUserAction, and the new button hands its event to CreateConsoleUserAction.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

import org.openide.DialogDescriptor;
import org.openide.awt.Mnemonics;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.view.TreeTableView;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.api.service.ConsoleUser;

public class UsersPanel extends javax.swing.JPanel {

    private final ConsoleUserService cus;
    private final ExplorerManager explorerManager;
    private DialogDescriptor dd;
    private CreateUserPrompt cup;
    private final TreeTableView treeTableView;
    private UsersTableModel usersTableModel;
    /**
     * Null until the global context first offers a ConsoleUser; while it is null the delete button
     * does nothing.
     */
    private ConsoleUser selectedUser;
    /**
     * Kept in a field so the result and its listener stay reachable for the panel's lifetime.
     */
    private final Lookup.Result<ConsoleUser> lr;

    public UsersPanel() {
        cus = Lookup.getDefault().lookup(ConsoleUserService.class);
        explorerManager = new ExplorerManager();
        treeTableView = new TreeTableView();
        usersTableModel = new UsersTableModel();
        selectedUser = null;
        // The global action context follows the lookup of whichever component is active, so users
        // selected in other windows are seen here too.
        lr = Utilities.actionsGlobalContext().lookupResult(ConsoleUser.class);

        initComponents();
        // Query the result once so that the listener receives change events
        lr.allInstances();
        lr.addLookupListener(new LookupListener() {

            @Override
            public void resultChanged(LookupEvent ev) {
                // This local shadows the field but refers to the same result, since it is the
                // event source.
                Lookup.Result<ConsoleUser> lr = (Lookup.Result<ConsoleUser>) ev.getSource();
                Collection<? extends ConsoleUser> instances = lr.allInstances();
                Iterator<? extends ConsoleUser> it = instances.iterator();
                // Each instance overwrites selectedUser, so the last one wins; an empty result
                // leaves the previous user in place, so a selection outlives a focus change.
                while (it.hasNext()) {
                    Object o = it.next();
                    if (o instanceof ConsoleUser) {
                        ConsoleUser u = (ConsoleUser) o;
                        selectedUser = u;
                    }
                }
            }
        });
    }

    public void displayUsers() {
        // Passing true makes the children load asynchronously, so the nodes show up after the root
        // is set; each call uses a fresh factory and so reloads the list.
        AbstractNode node = new AbstractNode(Children.create(new UserChildFactory(), true));
        node.setDisplayName(NbBundle.getMessage(UsersPanel.class, "users.title"));
        // Replaces any earlier root, so repeated calls refresh rather than add to the tree.
        explorerManager.setRootContext(node);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        // The tree table view is itself the scroll pane that the layout places.
        jScrollPane1 = treeTableView;
        bNew = new JButton();
        bDelete = new JButton();

        bNew.setIcon(new ImageIcon(getClass().getResource("/rs/co/jalnerex/aspen/gui/module/usermgmt/user_add.png"))); // NOI18N
        // Mnemonics reads an ampersand in the bundle text as the mnemonic marker and strips it
        // from the label.
        Mnemonics.setLocalizedText(bNew, NbBundle.getMessage(UsersPanel.class, "UsersPanel.bNew.text")); // NOI18N
        bNew.setToolTipText(NbBundle.getMessage(UsersPanel.class, "UsersPanel.bNew.toolTipText")); // NOI18N
        bNew.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                bNewActionPerformed(evt);
            }
        });

        bDelete.setIcon(new ImageIcon(getClass().getResource("/rs/co/jalnerex/aspen/gui/module/usermgmt/user_delete.png"))); // NOI18N
        Mnemonics.setLocalizedText(bDelete, NbBundle.getMessage(UsersPanel.class, "UsersPanel.bDelete.text")); // NOI18N
        bDelete.setToolTipText(NbBundle.getMessage(UsersPanel.class, "UsersPanel.bDelete.toolTipText")); // NOI18N
        bDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                bDeleteActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The view spans the full width; the buttons share one row between container gaps, with
        // preferred widths of 70 and 71, and both grow to fill it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bNew, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bDelete, GroupLayout.DEFAULT_SIZE, 71, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The view takes all spare height, starting from a preferred 217, and the baseline-aligned
        // buttons sit under it.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 217, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bNew)
                    .addComponent(bDelete))
                .addContainerGap())
        );
    }

    private void bNewActionPerformed(java.awt.event.ActionEvent evt) {
        // A new action is built on every click, so no state carries over between clicks.
        CreateConsoleUserAction ccua = new CreateConsoleUserAction();
        ccua.actionPerformed(evt);
    }

    private void bDeleteActionPerformed(java.awt.event.ActionEvent evt) {
        if (selectedUser != null) {
            DeleteConsoleUserAction dcua = new DeleteConsoleUserAction(selectedUser);
            dcua.actionPerformed(evt);
        }
    }
    private JButton bDelete;
    private JButton bNew;
    private JScrollPane jScrollPane1;

    /**
     * Returns the manager whose root context displayUsers replaces.
     */
    public ExplorerManager getExplorerManager() {
        return explorerManager;
    }
}
