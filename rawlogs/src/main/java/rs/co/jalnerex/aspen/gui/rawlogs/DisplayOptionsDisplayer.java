/*
 * Opens a modal dialog that edits a DisplayOptions object. The constructor copies each option into
 * a DisplayOptionsPanel and shows it, and the OK handler copies the panel's values back. Buttons
 * do not close the dialog by themselves: actionPerformed runs first and then turns closing back
 * on, so the write-back finishes before the dialog goes away.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;

public class DisplayOptionsDisplayer implements ActionListener
{
	private static final Logger logger = Logger.getLogger(DisplayOptionsDisplayer.class.getName());

	private DisplayOptionsPanel pane;
	private DisplayOptions opts;
	private DialogDescriptor dd;

	private DisplayOptionsDisplayer(DisplayOptions opts)
	{
		this.opts = opts;
		// Prepare panel
		pane = new DisplayOptionsPanel(opts);
		pane.setAutoRefresh(opts.getAutoRefresh());
		pane.setPageSize(opts.getPageSize());
		pane.setIntervalObject(opts.getIntervalObj());
		pane.setQuery(opts.getQuery());
		pane.setLastNHoursSelected(opts.isLastNHours());
		pane.setNowSelected(opts.isNow());
		pane.setLastNHoursIndex(opts.getLastNHoursSelectedIndex());
		pane.setTimeStart(opts.getTimeStart());
		pane.setTimeFinish(opts.getTimeFinish());
		pane.setShowOverview(opts.isShowOverview());
		// Index split is stored in milliseconds, the panel shows minutes
		pane.setIndexSplit(opts.getIndexSplit()/60000L);
		pane.setDescAsc(opts.isDescOrder());
		pane.setChartManuallyOpened(opts.isChartManuallyOpened());

		dd = new DialogDescriptor(pane, NbBundle.getMessage(DisplayOptionsDisplayer.class, "dialog.title"), true, this);
		// An empty closing set stops any button press from closing the dialog until
		// actionPerformed resets it at its end.
		dd.setClosingOptions(new Object[] {});
		// The dialog is modal, so this call returns only after it closes.
		DialogDisplayer.getDefault().notify(dd);
	}

	public static void display(DisplayOptions opts)
	{
		new DisplayOptionsDisplayer(opts);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == DialogDescriptor.OK_OPTION)
		{
			// The setters run between two toggleFireEvents calls, and one explicit
			// firePropertyChangedEvent follows them.
			opts.toggleFireEvents();
			opts.setChartManuallyOpened(pane.isChartManuallyOpened());

			// Make sure we set LastNHours time.
			if (pane.isLastNHoursSelected()) pane.setLastNHoursTime();

			opts.setTimeStart(pane.getTimeStart());
			opts.setTimeFinish(pane.getTimeFinish());
			opts.setAutoRefresh(pane.getAutoRefresh());
			opts.setPageSize(pane.getPageSize());
			opts.setIntervalObj(pane.getIntervalObject());
			opts.setLastNHours(pane.isLastNHoursSelected());
			opts.setNow(pane.isNowSelected());
			opts.setLastNHoursSelectedIndex(pane.getLastNHoursIndex());
			opts.setShowOverview(pane.isShowOverviewSelected());
			opts.setIndexSplit(pane.getIndexSplit());
			opts.setDescOrder(pane.isDescSelected());

			opts.toggleFireEvents();
			opts.firePropertyChangedEvent();
		}
		// Every button reaches this line, OK or not. Null closing options let any option close the
		// dialog, so it closes once this handler returns.
		dd.setClosingOptions(null);
	}
}
