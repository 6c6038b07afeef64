/*
 * Registers a NetBeans platform action that, when triggered from the Window menu or the File
 * toolbar, shows the data maps window, creating it only if the window manager has none.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.windows.WindowManager;

/**
 * The '#' prefix makes the display name a key looked up in the package's resource bundle rather
 * than literal text.
 */
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.datamaps.DataMapsActionListenerToolbar")
@ActionRegistration(displayName = "#CTL_DataMapsAction", iconBase = "datamap.png")
@ActionReferences({
    @ActionReference(path = "Menu/Window", position = 140),
    @ActionReference(path = "Toolbars/File", position = 140)
})
public class DataMapsActionListenerToolbar implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // Reuses the window registered under this ID, or creates one, then opens and focuses it.
        DataMapsTopComponent dataMaps = (DataMapsTopComponent)WindowManager.getDefault().findTopComponent("DataMapsTopComponent"); 
        // Casting null succeeds, so a missing window arrives here as null instead of failing.
        if(dataMaps == null) {
            dataMaps = new DataMapsTopComponent();
        }
        // The window is opened before focus is requested, so it is already shown when activated.
        dataMaps.open();
        dataMaps.requestActive();
    }
    
}
