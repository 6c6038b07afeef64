package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.windows.WindowManager;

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
        analysisTopComponent.requestActive();
    }
}
