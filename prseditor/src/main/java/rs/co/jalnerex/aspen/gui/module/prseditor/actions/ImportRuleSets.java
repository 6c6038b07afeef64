/*
 * Lets the user replace or merge rule sets from a JSON export, chosen in a file dialog, into the
 * shared RuleSetModel, and then refreshes the tree under the root node. The path is: a yes/no
 * confirmation, then a file chooser limited to the JSON filter, then Jackson reads the file into a
 * RuleSetBackupContainerDTO, which goes to model.importRuleSets. Read and service errors are
 * reported through Exceptions.printStackTrace and not rethrown.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.actions;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JFileChooser;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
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

@ActionID(category = "ParsingRules", id = "rs.co.jalnerex.aspen.gui.module.prseditor.actions.ImportRuleSets")
@ActionRegistration(displayName = "#CTL_ImportRuleSets")
@ActionReference(path = "Actions/RightClickRootNode", position = 200)
public final class ImportRuleSets implements ActionListener {
    
    /**
     * Unknown JSON properties are ignored, so an export with fields the DTO lacks still loads
     * instead of failing the whole read.
     */
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /**
     * The model is looked up once, when the action instance is created, from the default Lookup.
     */
    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);  
    
    /**
     * Root node whose children are rebuilt after the dialog sequence.
     */
    private final RootNode node;

    public ImportRuleSets(RootNode node) {
        this.node = node;
    }
    
    @Override
    public void actionPerformed(ActionEvent ev) {
        
        NotifyDescriptor d = new NotifyDescriptor.Confirmation(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "ImportRuleSetsConfirmation.message"), 
                NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "ImportRuleSetsConfirmation.title"),
                NotifyDescriptor.YES_NO_OPTION);
        
        // Only an explicit YES goes on; NO or closing the dialog does nothing, not even a refresh.
        if (DialogDisplayer.getDefault().notify(d) == NotifyDescriptor.YES_OPTION) {
            
        // JFileChooser dialog to open JSON file with rule sets export

        JFileChooser openFileDialog = new JFileChooser();
        
        // chooser file filter JSON only
        openFileDialog.setFileFilter(new JSONFileFilter());
        // Drops the "all files" choice so the JSON filter is the only one offered.
        openFileDialog.setAcceptAllFileFilterUsed(false);        
        int result = openFileDialog.showOpenDialog(WindowManager.getDefault().getMainWindow());
        
        if (result == JFileChooser.APPROVE_OPTION) 
        {
            
            // Try-with-resources closes the stream whether parsing or the import succeeds or
            // throws.
            try ( InputStream is = new FileInputStream(openFileDialog.getSelectedFile())) {
                
                RuleSetBackupContainerDTO rsbc = mapper.readValue(is, RuleSetBackupContainerDTO.class);
                model.importRuleSets(rsbc);
                
            } catch (IOException | ApiServiceException_Exception ex) {
                // The failure is only reported; control falls through to the refresh below.
                Exceptions.printStackTrace(ex);
            }              
            
        }

        // Runs after any confirmed import attempt, including a cancelled chooser or a failed
        // import, so the tree reflects the model's current state.
        node.updateChildren();
        
        }
        
    }
}
