/*
 * Imports one rule set from a user-chosen JSON file into the shared RuleSetModel. actionPerformed
 * reopens a file chooser until a file is accepted or the chooser is dismissed. Each file is read
 * into a RuleSetBackupContainerDTO and is accepted only if it holds exactly one rule set. An
 * accepted rule set with no name clash is added directly. On a clash, a non-modal dialog lets the
 * user replace the existing rule set or add the new one under a typed name, and that dialog's
 * button listener makes the model change.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.RuleSetBackupContainerDTO;
import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.gui.module.prseditor.JSONFileFilter;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RootNode;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.AddRuleSet")
@ActionRegistration(displayName = "#CTL_AddRuleSet")
@ActionReference(path = "Actions/RightClickRootNode", position = 400)
public final class AddRuleSet implements ActionListener {

    /**
     * JSON properties with no matching DTO field are skipped instead of failing the read, so files
     * carrying extra fields still load.
     */
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /**
     * Resolved once, when the action instance is created, from the default Lookup; the import and
     * duplicate-dialog paths all go through this one model.
     */
    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);
    private final RootNode node;
    /**
     * Assigned just before the duplicate dialog is shown and read later by its button listener to
     * hide and dispose it, so it must be set before any button can be pressed.
     */
    private Dialog dialog;

    public AddRuleSet(RootNode node) {
        this.node = node;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        JFileChooser openFileDialog = new JFileChooser();
        openFileDialog.setFileFilter(new JSONFileFilter());
        openFileDialog.setAcceptAllFileFilterUsed(false);

        //Keep asking until a file with exactly one ruleset is chosen or the chooser is cancelled
        boolean isRightFile = false;
        // A failed read also leaves the flag false: the stack trace is reported and the chooser
        // opens again.
        while (!isRightFile) {
            int result = openFileDialog.showOpenDialog(WindowManager.getDefault().getMainWindow());
            if (result == JFileChooser.APPROVE_OPTION) {
                try (InputStream is = new FileInputStream(openFileDialog.getSelectedFile())) {

                    // The stream is closed by try-with-resources once the whole container has been
                    // read, whichever branch follows.
                    final RuleSetBackupContainerDTO rsbc = mapper.readValue(is, RuleSetBackupContainerDTO.class);

                    // A file with zero or two rule sets goes to the error message below, the flag
                    // stays false, and the user is asked for another file.
                    if (rsbc.getRulesets().size() == 1) {
                        // The flag is set before the duplicate handling, so the loop ends after
                        // this file whether it is added, replaced or left to the dialog.
                        isRightFile = true;

                        //Check if new ruleset has the same name
                        boolean isDuplicate = model.checkDuplicate(rsbc);
                        if (isDuplicate) {
                            JButton ok = new JButton("OK");
                            DuplicateRulePanel panel = new DuplicateRulePanel();

                            // The false argument makes the dialog non-modal, so setVisible below
                            // returns at once and the loop ends while the dialog is still open;
                            // the model changes only later, inside the listener.
                            DialogDescriptor des = new DialogDescriptor(
                                    panel,
                                    NbBundle.getMessage(AddRuleSet.class, "AddRuleSet.DuplicateRulePanel.title"),
                                    false,
                                    new Object[]{ok, DialogDescriptor.CANCEL_OPTION},
                                    ok,
                                    DialogDescriptor.DEFAULT_ALIGN,
                                    HelpCtx.DEFAULT_HELP,
                                    new ActionListener() {
                                        @Override
                                        public void actionPerformed(ActionEvent e) {
                                            // Only the OK button leads to a model change; any
                                            // other source is ignored by this listener.
                                            if (e.getSource().equals(ok)) {

                                                if (panel.getRbReplaceRuleSet().isSelected()) {
                                                    //Replacing ruleset
                                                    model.replaceRuleSet(rsbc);
                                                    dialog.setVisible(false);
                                                    dialog.dispose();
                                                } else {
                                                    //Adding ruleset with new name
                                                    String tfNewRuleSetNameText = panel.getTfNewRuleSetNameText();
                                                    // An empty name shows a message over the panel and
                                                    // leaves the dialog open, so the user can type a
                                                    // name and press OK again.
                                                    if (!tfNewRuleSetNameText.isEmpty()) {
                                                        model.addRuleSet(rsbc, tfNewRuleSetNameText);
                                                        dialog.setVisible(false);
                                                        dialog.dispose();
                                                    } else {
                                                        JOptionPane.showMessageDialog(
                                                                panel,
                                                                NbBundle.getMessage(AddRuleSet.class, "AddRuleSet.emptyRuleSetName.message"));
                                                    }
                                                }
                                            }
                                        }
                                    });

                            dialog = DialogDisplayer.getDefault().createDialog(des);
                            dialog.setVisible(true);

                        } else {
                            model.addRuleSet(rsbc);
                        }

                    } else {
                        JOptionPane.showMessageDialog(
                                null,
                                NbBundle.getMessage(AddRuleSet.class, "AddRuleSet.choosedWrongFile.message"),
                                "Error",
                                JOptionPane.ERROR_MESSAGE);
                    }

                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }

            } else {
                // Any result other than approval, such as cancelling or closing the chooser, ends
                // the loop with nothing imported.
                isRightFile = true;
            }
        }
    }
}
