/*
 * Asks for export fields in a non-modal dialog, then builds an Excel export of the selected data
 * map on a background request processor and reports success or failure. On OK, an ExportGenerator
 * is built from the map name, the chosen fields and the panel's multiple-worksheet choice. This
 * action is registered to be told when the export ends. The finish callback switches to the event
 * thread before it shows the result message.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapName;
import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapsTopComponent;
import rs.co.jalnerex.aspen.gui.module.datamaps.ExportEnterFieldsPanel;
import rs.co.jalnerex.aspen.gui.module.datamaps.ExportGenerator;

/**
 * Exports data map to Excel
 *
 */
@ActionID(category = "DataMaps", id = "rs.co.jalnerex.aspen.gui.module.datamaps.actions.ExportDataMapToExcelAction")
@ActionRegistration(displayName = "#CTL_ExportDataMapToExcelAction")
@ActionReference(path = "Actions/RightClickDataMap", position = 200)
public final class ExportDataMapToExcelAction implements ActionListener, ExportGenerator.WorkFinishedListener {

    private final DataMapName dataMapName;
    /**
     * Holds this instance so the anonymous button listener can pass the outer action to the
     * generator as its listener.
     */
    private final ExportGenerator.WorkFinishedListener exportListener = this;
    /**
     * Single-thread, interruptible processor owned by this instance; the exports it starts run in
     * order, one at a time.
     */
    private final RequestProcessor req = new RequestProcessor("export_thread", 1, true);

    public ExportDataMapToExcelAction(DataMapName dataMapName) {
        this.dataMapName = dataMapName;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        // True selects the panel's Excel variant, while the CSV action passes false.
        final ExportEnterFieldsPanel panel = new ExportEnterFieldsPanel(dataMapName, true);

        DialogDescriptor d = new DialogDescriptor(panel, NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.enterFieldsPanel.title"), false, null);
        // The dialog is non-modal, so this call returns while the dialog is still shown, and the
        // button listener is attached afterwards.
        DialogDisplayer.getDefault().createDialog(d).setVisible(true);

        d.setButtonListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The event source is the option object that was pressed; OK_OPTION.equals boxes
                // the int back to an Integer for the comparison.
                int opt = (Integer) e.getSource();
                if (DialogDescriptor.OK_OPTION.equals(opt)) {
                    // The third argument is a boolean here, where the CSV action passes a
                    // separator, so the generator receives the worksheet choice instead.
                    ExportGenerator gen = new ExportGenerator(dataMapName.getName(), panel.getFields(), panel.useMultipleWorkSheets());

                    gen.addWorkFinishedListener(exportListener);
                    req.execute(gen);
                }
            }
        });
    }

    @Override
    public void done(ExportGenerator.WorkFinishedEvent event, String fileName, byte[] file, Boolean success) {
        // The generator may call done off the event thread; invokeLater keeps the dialog on the
        // event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The error message type is kept unless the export succeeded.
                int messageType = NotifyDescriptor.ERROR_MESSAGE;
                String message = NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.exportMessage.error");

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
