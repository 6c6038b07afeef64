/*
 * Writes one rule set to a JSON file chosen by the user. actionPerformed first asks the model for
 * a backup container by the wrapped rule set's id. It then sets the mapper to write every property
 * and to write null map keys as empty names. Next it opens a save dialog, writes the container
 * pretty-printed, and posts a notification naming the file. Because the container is fetched
 * before the dialog opens, a failing export reports its exception and no chooser appears.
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
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.JSONFileFilter;
import rs.co.jalnerex.aspen.gui.module.prseditor.ParsingRulesetEditorTopComponent;

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.ExportRuleSet")
@ActionRegistration(displayName = "#CTL_ExportRuleSet")
@ActionReference(path = "Actions/RightClickRuleSet", position = 400)
public final class ExportRuleSet implements ActionListener {

    private final ObjectMapper mapper = new ObjectMapper();
    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);

    private final ParsingRuleSetDTOWrapper ruleset;

    public ExportRuleSet(ParsingRuleSetDTOWrapper ruleset) {
        this.ruleset = ruleset;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {

        try {
            // If this call throws, control jumps to the catch at the end, skipping the chooser and
            // the file write.
            RuleSetBackupContainerDTO rsbc = model.exportRuleSet(ruleset.getId());

            // With ALWAYS, properties holding null are written as explicit nulls instead of being
            // left out of the file.
            mapper.setSerializationInclusion(JsonInclude.Include.ALWAYS);
            // Jackson's default handling of a null map key raises an error, so this serializer
            // lets containers with such keys still be written.
            mapper.getSerializerProvider().setNullKeySerializer(new MyNullKeySerializer());

            JFileChooser saveFileDialog = new JFileChooser();
            saveFileDialog.setFileFilter(new JSONFileFilter());
            saveFileDialog.setAcceptAllFileFilterUsed(false);

            int result = saveFileDialog.showSaveDialog(WindowManager.getDefault().getMainWindow());
            if (result == JFileChooser.APPROVE_OPTION) {

                // ".json" is appended unless the chosen name has it.
                String file = saveFileDialog.getSelectedFile().getPath();
                // For example "rules" becomes "rules.json". The check is case-sensitive, so
                // "rules.JSON" becomes "rules.JSON.json".
                file = file.endsWith(".json") ? file : file + ".json";
                try (OutputStream os = new FileOutputStream(file)) {
                    mapper.writerWithDefaultPrettyPrinter().writeValue(os, rsbc);
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                    // Returning here skips the success notification when the file could not be
                    // written.
                    return;
                }

                // The path formatted into the message is the final one, including any appended
                // extension.
                NotificationDisplayer.getDefault().notify(
                        NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "ExportRuleSetsConfirmation.title"),
                        new ImageIcon(),
                        String.format(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "ExportRuleSetsConfirmation.message"), file),
                        null
                );
            }
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }

    }

    //Writes null map keys as empty field names
    private static class MyNullKeySerializer extends JsonSerializer<Object> {

        @Override
        public void serialize(Object value, JsonGenerator generator, SerializerProvider provider) throws IOException, JsonProcessingException {
            // Only the field name is written here; the map serializer then writes the entry's
            // value, so a null key yields an entry like "" : value.
            generator.writeFieldName("");
        }
    }
}
