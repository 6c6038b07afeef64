package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.windows.WindowManager;

public class SourceStatisticActionListenerToolbar implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		// Looks the window up by id and creates it only when none exists; either way it is then
		// opened and focused.
		SourceStatisticsTopComponent sourceStatistic = (SourceStatisticsTopComponent) WindowManager.getDefault()
				.findTopComponent("SourceStatisticsTopComponent");
		if (sourceStatistic == null) {
			sourceStatistic = new SourceStatisticsTopComponent();
		}
		sourceStatistic.open();
		sourceStatistic.requestActive();
	}
}
