/*
 * Shows a modal dialog for editing a DisplayOptions instance. The private constructor copies each
 * option into a DisplayOptionsPanel, refreshes the time window first when "now" is set, and then
 * blocks in DialogDisplayer.notify. The dialog calls back actionPerformed. On OK, the panel values
 * are written back with per-property events held off, followed by one combined event.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;

/**
 * Class shows dialog with Display Options panel
 *
 */
public class DisplayOptionsDisplayer implements ActionListener {

    private DisplayOptionsPanel pane;
    private DisplayOptions opts;
    private DialogDescriptor dd;

    private DisplayOptionsDisplayer(DisplayOptions opts) {
        this.opts = opts;
        pane = new DisplayOptionsPanel(opts);
        pane.setAutoRefresh(opts.getAutoRefresh());
        pane.setPageSize(opts.getPageSize());
        pane.setIntervalObject(opts.getIntervalObj());
        pane.setQuery(opts.getQuery());
        pane.setLastNHoursSelected(opts.isLastNHours());
        pane.setNowSelected(opts.isNow());
        pane.setLastNHoursIndex(opts.getLastNHoursSelectedIndex());
        // adjustTime runs only when "now" is set, so the panel shows a window ending at the
        // current time instead of the stored finish.
        if (opts.isNow()) {
            opts.adjustTime();
        }
        pane.setTimeStart(opts.getTimeStart());
        pane.setTimeFinish(opts.getTimeFinish());
        pane.setShowOverview(opts.isShowOverview());
        // indexSplit is stored in milliseconds but edited in minutes, so the default 28800000
        // shows as 480.
        pane.setIndexSplit(opts.getIndexSplit() / 60000);
        pane.setDescAsc(opts.isDescOrder());
        pane.setDescToggleButtonVisible(opts.isDescToggleButtonVisible());
        pane.setTimeShiftNumber(opts.getTimeShift());
        dd = new DialogDescriptor(pane, NbBundle.getMessage(DisplayOptionsDisplayer.class, "dialog.title"), true, this);
        // An empty closing-options array keeps the dialog open when a button is pressed, until
        // actionPerformed clears it.
        dd.setClosingOptions(new Object[0]);
        DialogDisplayer.getDefault().notify(dd);
    }

    public static void display(DisplayOptions opts) {
        new DisplayOptionsDisplayer(opts);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == DialogDescriptor.OK_OPTION) {
            // The flag is flipped, not set, so this call and the one after the setters must stay
            // paired. If events were on at entry, the setters between them fire nothing.
            opts.toggleFireEvents();
            opts.setChartManuallyOpened(pane.isChartManuallyOpened());

            if (pane.isLastNHoursSelected()) {
                // Recomputes the panel's start and finish from the chosen hour count before they
                // are read.
                pane.setLastNHoursTime();
            }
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
            // One "display_options" event stands in for the per-property events skipped above.
            opts.firePropertyChangedEvent();
            // Runs after the flag is flipped back, so it can still fire its own
            // "timeShiftNumberChange" event.
            opts.setTimeShift(pane.getTimeShiftNumber());
        }
        // Reached for every button, so Cancel closes the dialog without copying any values.
        dd.setClosingOptions(null);
    }
}
