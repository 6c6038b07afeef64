/*
 * Context action on a group's right-click menu that copies the group under a target the user picks
 * in a JumpToDialog. The dialog is shown first, and its result is handled in window listeners:
 * losing focus hides it, and deactivation reads whether OK was chosen and which node was picked. A
 * picked rule set or group supplies the id the copy is placed under. If the pick yields no id, an
 * error message is shown; a successful copy refreshes the main tree from its root.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.explorer.ExplorerManager;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.JumpToDialog;
import rs.co.jalnerex.aspen.gui.module.prseditor.PRSTreeExplorerManager;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RootNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RuleSetNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RulesGroupNode;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.CopyToGroupAction")
@ActionRegistration(displayName = "#CTL_CopyToGroupAction")
@ActionReference(path = "Actions/RightClickGroup", position = 400)
public final class CopyToGroupAction implements ActionListener {

    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    private final ParsingRulesGroupDTOWrapper group;

    public CopyToGroupAction(ParsingRulesGroupDTOWrapper group) {
        this.group = group;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        // Nothing happens unless a group node is in the global action context.
        RulesGroupNode groupNode = Utilities.actionsGlobalContext().lookup(RulesGroupNode.class);
        if (groupNode != null) {
            JumpToDialog dialog = new JumpToDialog();
            dialog.setVisible(true);
            dialog.setFocusable(true);
            dialog.setFocusableWindowState(true);
            // Hides the dialog as soon as it loses focus, so it behaves as a transient picker.
            dialog.addWindowFocusListener(new WindowFocusListener() {
                @Override
                public void windowGainedFocus(WindowEvent e) {
                }

                @Override
                public void windowLostFocus(WindowEvent e) {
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

                // The copy happens here, each time the dialog stops being the active window; when
                // isOk is false nothing is done. A service failure while duplicating is printed
                // and the tree is not refreshed.
                @Override
                public void windowDeactivated(WindowEvent e) {
                    try {
                        if (dialog.isOk()) {
                            String id = getParentIdForNode();
                            if (id != null) {
                                // The group held by this action is copied, with the picked node's
                                // id passed as the target.
                                model.duplicateGroup(group, id);
                                ExplorerManager explorerManager = PRSTreeExplorerManager.getMainPRSTreeExplorerManager();
                                if (explorerManager != null) {
                                    RootNode rootNode = (RootNode) explorerManager.getRootContext();
                                    rootNode.updateChildren();
                                }
                            } else {
                                // Reached when the pick yields no id, for example when nothing was
                                // selected in the dialog.
                                NotifyDescriptor d = new NotifyDescriptor.Message(NbBundle.getMessage(CopyToGroupAction.class, "CopyToGroupError.message"), NotifyDescriptor.ERROR_MESSAGE);
                                DialogDisplayer.getDefault().notify(d);
                            }
                        }
                    } catch (ApiServiceException_Exception ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }

                // Maps the dialog's pick to an id: a RuleSetNode gives its rule set's id, and
                // anything else is treated as a RulesGroupNode and gives its group's id. Trace: a
                // null pick fails the instanceof test, is cast as null, skips the null check and
                // returns null, which leads to the error message.
                private String getParentIdForNode() {
                    String id = null;
                    Object selectedNode = dialog.getSelectedNode();
                    if (selectedNode instanceof RuleSetNode) {
                        RuleSetNode ruleSetNode = (RuleSetNode) selectedNode;
                        id = ruleSetNode.getRuleSet().getId();
                    } else {
                        RulesGroupNode groupNode = (RulesGroupNode) selectedNode;
                        if (groupNode != null) {
                            ParsingRulesGroupDTOWrapper group = groupNode.getGroup();
                            id = group.getId();
                        }
                    }
                    return id;
                }
            });
        }
    }
}
