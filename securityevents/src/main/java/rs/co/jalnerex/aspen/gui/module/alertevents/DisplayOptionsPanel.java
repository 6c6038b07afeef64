/*
 * Shows and edits the display options of a search window as labelled GridBagLayout rows, and runs
 * exports of the query's security events. The getters and setters read and write the widgets
 * directly; the panel keeps no other copy of the values, so callers move values between it and
 * their own options. An export goes through export(), which builds a strategy for the chosen file
 * type and wraps it in an ExportProgress that listens to every event the strategy fires. Finished
 * counting starts the file export, each created file is written to the folder and advances the
 * progress bar, and done() restores the controls and tells the user the outcome.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.ExportContext;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.FileType;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.CountSkippedEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.ExportListeners;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.FileCreatedEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.FileSkippedEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.ProgressValueChangedEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.WorkFinishedEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.strategies.ExportStrategy;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.strategies.JSONExportStrategy;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.strategies.XLSXExportStrategy;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.strategies.XMLExportStrategy;

/**
 * The display options of a search window: the time range (the last N hours, or from-to, up to now
 * or not), histogram interval, page size, auto refresh (minutes, 0 is off), index split (minutes),
 * time frame shift (hours), order and overview. The query is shown for reference. Export writes
 * the security events of the query in the time range to files (JSON, XML or XLSX) in a folder.
 */
public class DisplayOptionsPanel extends JPanel {

    /**
     * 3,600,000 ms; setLastNHoursTime uses it to turn the selected number of hours into a span.
     */
    private static final long MS_IN_AN_HOUR = 60L * 60 * 1000;
    private final JTextField tfQuery = new JTextField(40);
    private final JRadioButton rbLastNHours = new JRadioButton(text("rbLastNHours"));
    private final JRadioButton rbRange = new JRadioButton(text("rbRange"));
    /**
     * Its selected item is an Integer number of hours, which setLastNHoursTime casts and
     * multiplies.
     */
    private final LastNHoursModel lastNHoursModel;
    private final JSpinner spFrom = dateSpinner();
    private final JSpinner spTo = dateSpinner();
    private final JCheckBox cbNow = new JCheckBox(text("cbNow"));
    private final JComboBox<IntervalObject> cbInterval;
    /**
     * Default 100, allowed 1 to 10000, arrows step by 10.
     */
    private final JSpinner spPageSize = new JSpinner(new SpinnerNumberModel(100, 1, 10000, 10));
    /**
     * Minutes from 0 to 1440, one day; 0 means auto refresh is off.
     */
    private final JSpinner spAutoRefresh = new JSpinner(new SpinnerNumberModel(0, 0, 1440, 1));
    /**
     * Long bounds make getValue return a Long, which getIndexSplit casts. The default 480 minutes
     * is 8 hours, and the maximum 525600 minutes is 365 days.
     */
    private final JSpinner spIndexSplit = new JSpinner(new SpinnerNumberModel(Long.valueOf(480L), Long.valueOf(1L), Long.valueOf(525600L), Long.valueOf(60L)));
    /**
     * Hours from 1 to 720, default 8.
     */
    private final JSpinner spTimeShift = new JSpinner(new SpinnerNumberModel(8, 1, 720, 1));
    private final JToggleButton tbDesc = new JToggleButton();
    private final JCheckBox cbShowOverview = new JCheckBox(text("cbShowOverview"));
    private final JCheckBox cbChartOpened = new JCheckBox(text("cbChartOpened"));
    private final JLabel lOrder = new JLabel(text("lOrder"));
    private final JComboBox<FileType> cbExportType = new JComboBox<>(FileType.values());
    private final JTextField tfExportPath = new JTextField(System.getProperty("user.home"));
    private final JButton bExport = new JButton(text("bExport"));
    private final JProgressBar pbExport = new JProgressBar();
    /**
     * One context serves every export; export() and done() both shut down whatever strategy it
     * holds.
     */
    private final ExportContext exportContext = new ExportContext();
    /**
     * The listeners of the running export; the strategy holds them weakly.
     */
    private ExportProgress exportProgress;

    /**
     * Of the options, only the hour list, the intervals and the chart-opened flag are read here;
     * the other widgets are filled through the setters.
     */
    public DisplayOptionsPanel(DisplayOptions options) {
        super(new GridBagLayout());
        lastNHoursModel = new LastNHoursModel(options.getLastNHourItems());
        cbInterval = new JComboBox<>(options.getIntervals());
        cbChartOpened.setSelected(options.isChartManuallyOpened());
        tfQuery.setEditable(false);
        // The group keeps the two time modes exclusive; neither is selected until
        // setLastNHoursSelected is called.
        ButtonGroup group = new ButtonGroup();
        group.add(rbLastNHours);
        group.add(rbRange);
        // The click has already flipped the selection; setDescAsc then changes the label to match
        // it.
        tbDesc.addActionListener(e -> setDescAsc(tbDesc.isSelected()));
        // Each row passes its own y so the rows stack top to bottom in this order.
        row(0, text("lQuery"), tfQuery);
        row(1, rbLastNHours, new JComboBox<>(lastNHoursModel));
        row(2, rbRange, spFrom);
        row(3, new JLabel(text("lTo")), spTo);
        row(4, new JLabel(), cbNow);
        row(5, text("lInterval"), cbInterval);
        row(6, text("lPageSize"), spPageSize);
        row(7, text("lAutoRefresh"), spAutoRefresh);
        row(8, text("lIndexSplit"), spIndexSplit);
        row(9, text("lTimeShift"), spTimeShift);
        row(10, lOrder, tbDesc);
        row(11, new JLabel(), cbShowOverview);
        row(12, new JLabel(), cbChartOpened);
        // The chooser starts at the current path and lists only folders; the field changes only
        // when the user approves.
        JButton bExportPath = new JButton("...");
        bExportPath.addActionListener(e -> {
            JFileChooser chooser = new JFileChooser(tfExportPath.getText());
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                tfExportPath.setText(chooser.getSelectedFile().getAbsolutePath());
            }
        });
        JPanel exportPath = new JPanel(new BorderLayout());
        exportPath.add(tfExportPath);
        exportPath.add(bExportPath, BorderLayout.EAST);
        // The type sits on the left, the progress bar fills the centre and the button sits on the
        // right.
        JPanel export = new JPanel(new BorderLayout(5, 0));
        export.add(cbExportType, BorderLayout.WEST);
        export.add(pbExport);
        export.add(bExport, BorderLayout.EAST);
        // An empty string hides the percentage until progressChanged writes its position text.
        pbExport.setStringPainted(true);
        pbExport.setString("");
        bExport.addActionListener(e -> export());
        row(13, text("lExportPath"), exportPath);
        row(14, text("lExport"), export);
    }

    /**
     * Starts the export of the query in the time range: the strategy counts the events per date
     * range, then writes a file per page of them. A running export is stopped first.
     */
    private void export() {
        // The strategy the context holds is shut down before a new one is built.
        exportContext.shutdown();
        // The range is recomputed so the export uses a fresh window; with 8 hours and up to now,
        // it runs from now minus 8 hours to now.
        if (isLastNHoursSelected()) {
            setLastNHoursTime();
        }
        String query = tfQuery.getText();
        String path = tfExportPath.getText();
        try {
            ExportStrategy strategy;
            // Any type other than JSON and XML falls to the XLSX strategy.
            switch ((FileType) cbExportType.getSelectedItem()) {
                case JSON:
                    strategy = new JSONExportStrategy(query, path, getTimeStart(), getTimeFinish(), getIndexSplit());
                    break;
                case XML:
                    strategy = new XMLExportStrategy(query, path, getTimeStart(), getTimeFinish(), getIndexSplit());
                    break;
                default:
                    strategy = new XLSXExportStrategy(query, path, getTimeStart(), getTimeFinish(), getIndexSplit());
            }
            // The listeners are registered before the strategy is handed to the context.
            exportProgress = new ExportProgress(strategy);
            exportContext.setExportStrategy(strategy);
            // The button stays disabled until done() enables it again; the bar is indeterminate
            // while the total is still unknown.
            bExport.setEnabled(false);
            pbExport.setIndeterminate(true);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Follows one export: exports once all ranges are counted, retries skipped counts and files,
     * writes each file into the folder, and tells the user how it ended.
     */
    private final class ExportProgress implements ExportListeners {

        private final ExportStrategy strategy;
        /**
         * Guards against starting the file export twice if counting reports success more than
         * once.
         */
        private boolean exporting;
        /**
         * Set by the first failed write, so the success event that may follow is not shown.
         */
        private boolean writeFailed;

        ExportProgress(ExportStrategy strategy) {
            this.strategy = strategy;
            strategy.getWorkFinishedSupport().addWorkFinishedListener(this);
            strategy.getFileCreatedSupport().addFileCreatedListener(this);
            strategy.getProgressValueChangedSupport().addProgressValueChangeListener(this);
            strategy.getFileSkippedSupport().addFileSkippedListener(this);
            strategy.getCountSkippedSupport().addCountSkippedListener(this);
            strategy.getCountTasksCompletedSupport().addCountTasksCompletedListener(this);
        }

        @Override
        public void countTasksCompleted(boolean isSuccess) {
            // A counting failure becomes a failed work-finished event, so done() shows it as a
            // warning.
            if (!isSuccess) {
                strategy.getWorkFinishedSupport().fireWorkFinishedEvent(false, text("export.error.count"));
            } else if (!exporting) {
                exporting = true;
                // From here the bar is determinate; with 12 files it runs from 0 to 12 as files
                // are written.
                exportContext.export();
                pbExport.setIndeterminate(false);
                pbExport.setMaximum(strategy.getTotalFilesCount());
            }
        }

        @Override
        public void countSkipped(CountSkippedEvent evt) {
            // A skipped count is handed back to the strategy to be submitted again.
            strategy.submitSkippedCount(evt);
        }

        @Override
        public void fileSkipped(FileSkippedEvent evt) {
            // A skipped fetch is likewise submitted again.
            strategy.submitSkippedFetch(evt);
        }

        @Override
        public void fileCreated(FileCreatedEvent evt) {
            try {
                // Files.write with no options creates the file or truncates an existing one of the
                // same name in the export folder.
                Files.write(Paths.get(strategy.getExportPath(), evt.getFileName()), evt.getFile());
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
                writeFailed = true;
                // The failure ends the export with the exception text; return keeps the bar from
                // counting the file as done.
                strategy.getWorkFinishedSupport().fireWorkFinishedEvent(false, ex.toString());
                return;
            }
            // The bar shows the strategy's own count of finished files, not a local tally.
            pbExport.setValue(strategy.countFilesDone());
        }

        @Override
        public void progressChanged(ProgressValueChangedEvent evt) {
            // Shows, for example, "200 / 1500"; invokeLater posts the change to the event dispatch
            // thread.
            SwingUtilities.invokeLater(() -> pbExport.setString(evt.getPosition() + " / " + evt.getTotalHits()));
        }

        /**
         * Runs after the file being finished is written, so the user is told once all are there.
         */
        @Override
        public void done(WorkFinishedEvent evt) {
            // The reset and the message run on the event dispatch thread.
            SwingUtilities.invokeLater(() -> {
                // The success fired before a failed write is not reported.
                if (evt.isSuccess() && writeFailed) {
                    return;
                }
                // Stops the strategy, clears the bar text and enables the button again before the
                // message is shown.
                exportContext.shutdown();
                pbExport.setIndeterminate(false);
                pbExport.setString("");
                bExport.setEnabled(true);
                DialogDisplayer.getDefault().notifyLater(new NotifyDescriptor.Message(evt.getMessage(),
                        evt.isSuccess() ? NotifyDescriptor.INFORMATION_MESSAGE : NotifyDescriptor.WARNING_MESSAGE));
            });
        }
    }

    /**
     * text("bExport") reads the key "DisplayOptionsPanel.bExport.text" from the bundle.
     */
    private static String text(String key) {
        return NbBundle.getMessage(DisplayOptionsPanel.class, "DisplayOptionsPanel." + key + ".text");
    }

    private static JSpinner dateSpinner() {
        JSpinner spinner = new JSpinner(new SpinnerDateModel());
        // Shows dates to the second with a 24-hour clock.
        spinner.setEditor(new JSpinner.DateEditor(spinner, "yyyy-MM-dd HH:mm:ss"));
        return spinner;
    }

    private void row(int y, String label, JComponent component) {
        row(y, new JLabel(label), component);
    }

    /**
     * The same constraints serve both cells: the label keeps its natural width at the west edge,
     * the component fills the row.
     */
    private void row(int y, JComponent label, JComponent component) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = y;
        c.insets = new Insets(3, 5, 3, 5);
        c.anchor = GridBagConstraints.WEST;
        add(label, c);
        // Fill and weight are set only after the label is added, so only the component takes the
        // extra width.
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        add(component, c);
    }

    public void setQuery(String query) {
        tfQuery.setText(query);
    }

    public boolean isLastNHoursSelected() {
        return rbLastNHours.isSelected();
    }

    public void setLastNHoursSelected(boolean selected) {
        rbLastNHours.setSelected(selected);
        rbRange.setSelected(!selected);
    }

    public int getLastNHoursIndex() {
        // Maps the selected hour value back to its position in the hour list.
        return lastNHoursModel.getIndexOf(lastNHoursModel.getSelectedItem());
    }

    public void setLastNHoursIndex(int index) {
        // The index must lie within the model's list of hours.
        lastNHoursModel.setSelectedItem(lastNHoursModel.getElementAt(index));
    }

    /**
     * Sets the range to the selected number of hours before its end: now when up to now is
     * selected, else the chosen end.
     */
    public void setLastNHoursTime() {
        // Example: 8 hours with up to now off and the end at 12:00 gives 04:00 to 12:00 on the
        // same day.
        long finish = isNowSelected() ? System.currentTimeMillis() : getTimeFinish();
        setTimeFinish(finish);
        // The Integer is widened to long by MS_IN_AN_HOUR, so even large hour counts do not
        // overflow.
        setTimeStart(finish - (Integer) lastNHoursModel.getSelectedItem() * MS_IN_AN_HOUR);
    }

    public boolean isNowSelected() {
        return cbNow.isSelected();
    }

    public void setNowSelected(boolean selected) {
        cbNow.setSelected(selected);
    }

    public long getTimeStart() {
        // Spinner values are Dates; this returns milliseconds since the epoch.
        return ((Date) spFrom.getValue()).getTime();
    }

    public void setTimeStart(long time) {
        spFrom.setValue(new Date(time));
    }

    public long getTimeFinish() {
        return ((Date) spTo.getValue()).getTime();
    }

    public void setTimeFinish(long time) {
        spTo.setValue(new Date(time));
    }

    public IntervalObject getIntervalObject() {
        return (IntervalObject) cbInterval.getSelectedItem();
    }

    public void setIntervalObject(IntervalObject interval) {
        cbInterval.setSelectedItem(interval);
    }

    public int getPageSize() {
        return (Integer) spPageSize.getValue();
    }

    public void setPageSize(int pageSize) {
        spPageSize.setValue(pageSize);
    }

    public int getAutoRefresh() {
        return (Integer) spAutoRefresh.getValue();
    }

    public void setAutoRefresh(int minutes) {
        spAutoRefresh.setValue(minutes);
    }

    /**
     * The index split in ms; it is shown in minutes.
     */
    public long getIndexSplit() {
        // Minutes become ms: 480 gives 28,800,000.
        return (Long) spIndexSplit.getValue() * 60000L;
    }

    /**
     * Takes minutes, while getIndexSplit returns ms, so its result cannot be passed back
     * unchanged.
     */
    public void setIndexSplit(long minutes) {
        spIndexSplit.setValue(minutes);
    }

    public int getTimeShiftNumber() {
        return (Integer) spTimeShift.getValue();
    }

    public void setTimeShiftNumber(int hours) {
        spTimeShift.setValue(hours);
    }

    public boolean isDescSelected() {
        return tbDesc.isSelected();
    }

    public void setDescAsc(boolean desc) {
        // The label follows the selection, so the button always names the current order.
        tbDesc.setSelected(desc);
        tbDesc.setText(NbBundle.getMessage(DisplayOptionsPanel.class, desc ? "DisplayOptionsPanel.desc" : "DisplayOptionsPanel.asc"));
    }

    public void setDescToggleButtonVisible(boolean visible) {
        // The label is hidden together with the button so no label stands alone.
        tbDesc.setVisible(visible);
        lOrder.setVisible(visible);
    }

    public boolean isShowOverviewSelected() {
        return cbShowOverview.isSelected();
    }

    public void setShowOverview(boolean show) {
        cbShowOverview.setSelected(show);
    }

    public boolean isChartManuallyOpened() {
        // Reads the checkbox, which the constructor filled from the options.
        return cbChartOpened.isSelected();
    }
}
