/*
 * Registers a NetBeans window action, shown in the Window menu and the File toolbar, that brings
 * up the source statistics window on demand.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionReferences;
import org.openide.awt.ActionRegistration;
import org.openide.windows.WindowManager;

/**
 * The id must stay unique across the application, and the leading hash in displayName makes it a
 * resource bundle key rather than literal text.
 */
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics.SourceStatisticActionListenerToolbar")
@ActionRegistration(displayName = "#CTL_SourceStatisticAction", iconBase = "assetts-statistic.png")
@ActionReferences({
    @ActionReference(path = "Menu/Window", position = 150),
    @ActionReference(path = "Toolbars/File", position = 150)
})
public class SourceStatisticActionListenerToolbar implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		// Looks the window up by id and creates it only when none exists; either way it is then
		// opened and focused.
		SourceStatisticsTopComponent sourceStatistic = (SourceStatisticsTopComponent) WindowManager.getDefault()
				.findTopComponent("SourceStatisticsTopComponent");
		// A null result means no component is registered under that id yet.
		if (sourceStatistic == null) {
			sourceStatistic = new SourceStatisticsTopComponent();
		}
		// The window is opened before it is activated, since only an open window can take focus.
		sourceStatistic.open();
		sourceStatistic.requestActive();
	}
}
