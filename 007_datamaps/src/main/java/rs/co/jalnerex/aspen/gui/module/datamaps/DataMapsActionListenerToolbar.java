package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.windows.WindowManager;

public class DataMapsActionListenerToolbar implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // Reuses the window registered under this ID, or creates one, then opens and focuses it.
        DataMapsTopComponent dataMaps = (DataMapsTopComponent)WindowManager.getDefault().findTopComponent("DataMapsTopComponent"); 
        if(dataMaps == null) {
            dataMaps = new DataMapsTopComponent();
        }
        dataMaps.open();
        dataMaps.requestActive();
    }
    
}
