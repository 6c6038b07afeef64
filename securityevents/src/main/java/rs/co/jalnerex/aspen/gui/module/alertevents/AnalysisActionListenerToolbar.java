/*
 * Registers a Window menu and File toolbar action that shows the analysis window. Unlike the
 * alerts action, which always builds a new window, it first looks up an existing window by its id.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.windows.WindowManager;

@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.alertevents.AnalysisActionListenerToolbar")
@ActionRegistration(iconBase = "bar_chart.png", displayName = "#CTL_AnalysisActionListenerToolbar")
@ActionReferences({
    @ActionReference(path = "Menu/Window", position = 110),
    @ActionReference(path = "Toolbars/File", position = 110)
})
public class AnalysisActionListenerToolbar implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // Reuses the window registered as "AlertAnalysisTopComponent" when one exists, and creates
        // a new one only if the lookup returns null.
        AnalysisTopComponent analysisTopComponent = (AnalysisTopComponent) WindowManager.getDefault().findTopComponent("AlertAnalysisTopComponent");
        if (analysisTopComponent == null) {
            analysisTopComponent = new AnalysisTopComponent();
        }
        analysisTopComponent.open();
        // Activation comes after open() so that the window is docked before it takes focus.
        analysisTopComponent.requestActive();
    }
}
