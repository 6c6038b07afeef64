/*
 * Root-node menu action that fetches a rule set backup from the model, lets the user choose a JSON
 * file, and writes the backup there as pretty-printed JSON. It then shows a notification naming
 * the file. The backup is fetched before the file chooser opens, so a service failure is printed
 * and no chooser appears; a write failure is printed and the notification is skipped.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.awt.NotificationDisplayer;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.RuleSetBackupContainerDTO;
import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.gui.module.prseditor.JSONFileFilter;
import rs.co.jalnerex.aspen.gui.module.prseditor.ParsingRulesetEditorTopComponent;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RootNode;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.ExportRuleSets")
@ActionRegistration(displayName = "#CTL_ExportRuleSets")
@ActionReference(path = "Actions/RightClickRootNode", position = 300)
public final class ExportRuleSets implements ActionListener {

    /**
     * Configured on each run in actionPerformed rather than at construction.
     */
    private final ObjectMapper mapper = new ObjectMapper();
    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    private final RootNode node;

    public ExportRuleSets(RootNode node) {
        this.node = node;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        try {
            RuleSetBackupContainerDTO rsbc = model.exportRuleSets();
            // Null-valued properties are written as well, and null map keys go through
            // MyNullKeySerializer.
            mapper.setSerializationInclusion(JsonInclude.Include.ALWAYS);
            mapper.getSerializerProvider().setNullKeySerializer(new MyNullKeySerializer());
            JFileChooser saveFileDialog = new JFileChooser();
            saveFileDialog.setFileFilter(new JSONFileFilter());
            // Only the JSON filter is offered, because the accept-all filter is removed.
            saveFileDialog.setAcceptAllFileFilterUsed(false);
            // The dialog is parented to the main window; cancelling or an error gives a result
            // other than APPROVE_OPTION, and nothing is written.
            int result = saveFileDialog.showSaveDialog(WindowManager.getDefault().getMainWindow());
            if (result == JFileChooser.APPROVE_OPTION) {
                // ".json" is appended unless the chosen name has it.
                String file = saveFileDialog.getSelectedFile().getPath();
                // The check is case-sensitive: "backup.JSON" becomes "backup.JSON.json".
                file = file.endsWith(".json") ? file : file + ".json";
                // try-with-resources closes the stream whether or not the write succeeds.
                try (OutputStream os = new FileOutputStream(file)) {
                    mapper.writerWithDefaultPrettyPrinter().writeValue(os, rsbc);
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                    // Returning here keeps the success notification from showing after a failed
                    // write.
                    return;
                }
                NotificationDisplayer.getDefault().notify(
                    NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "ExportRuleSetsConfirmation.title"),
                    new ImageIcon(), 
                    String.format(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "ExportRuleSetsConfirmation.message"), file),
                    null);
            }
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }
    
    /**
     * Writes a null map key as an empty field name, so maps holding a null key can be serialized
     * instead of hitting Jackson's default error for null keys.
     */
    private static class MyNullKeySerializer extends JsonSerializer<Object> {

        @Override
        public void serialize(Object t, JsonGenerator jg, SerializerProvider sp) throws IOException, JsonProcessingException {
            jg.writeFieldName("");
        }
    }
}
