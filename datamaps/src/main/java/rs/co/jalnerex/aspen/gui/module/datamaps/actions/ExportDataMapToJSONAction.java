/*
 * Starts a JSON export of the selected data map on a background request processor, with no field
 * dialog, and reports the outcome in a message box. The generator gets only the map name. This
 * action registers itself to receive the finish callback, which moves to the event thread before
 * showing the message.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapName;
import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapsTopComponent;
import rs.co.jalnerex.aspen.gui.module.datamaps.ExportGenerator;

/**
 * Exports data map to JSON file
 *
 */
@ActionID(category = "DataMaps", id = "rs.co.jalnerex.aspen.gui.module.datamaps.actions.ExportDataMapToJSONAction")
@ActionRegistration(displayName = "#CTL_ExportDataMapToJSONAction")
@ActionReference(path = "Actions/RightClickDataMap", position = 400)
public final class ExportDataMapToJSONAction implements ActionListener, ExportGenerator.WorkFinishedListener {

    private final DataMapName dataMapName;
    /**
     * Refers to this instance and is registered with each generator started below.
     */
    private ExportGenerator.WorkFinishedListener exportListener = this;
    /**
     * One interruptible worker thread per action instance, so exports started from the same
     * instance queue behind each other.
     */
    private RequestProcessor req = new RequestProcessor("export_thread", 1, true);

    public ExportDataMapToJSONAction(DataMapName dataMapName) {
        this.dataMapName = dataMapName;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        // Only the map name is given; the user chooses no fields or options.
        ExportGenerator gen = new ExportGenerator(dataMapName.getName());
        gen.addWorkFinishedListener(exportListener);
        // Returns at once; the result arrives later through done.
        req.execute(gen);
    }

    @Override
    public void done(ExportGenerator.WorkFinishedEvent event, String fileName, byte[] file, Boolean success) {
        // Posted to the event thread, because the generator may report from its own thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The error message type is kept unless the export succeeded.
                int messageType = NotifyDescriptor.ERROR_MESSAGE;
                String message = NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.exportMessage.error");

                // The success flag alone chooses between the success text and the error text.
                if (success) {
                    messageType = NotifyDescriptor.INFORMATION_MESSAGE;
                    message = NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.exportMessage.success");
                }

                NotifyDescriptor d = new NotifyDescriptor.Message(message, messageType);
                DialogDisplayer.getDefault().notify(d);
            }
        });
    }

}
