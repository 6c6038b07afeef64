/*
 * Edits display options through Swing controls that hold the state themselves: each getter reads a
 * control and each setter writes one, so callers move values in and out through them. Export runs
 * in two phases driven by events from an ExportStrategy. export() builds the strategy from the
 * controls, registers this panel as its listener and hands it to the ExportContext.
 * countTasksCompleted then starts the fetch once, fileCreated writes each file, progressChanged
 * moves the bar and done shows the outcome. exportStrategy, exportStarted and exportError are
 * shared across these callbacks, and each export() call resets them.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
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

import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.gui.module.alertevents.IntervalObject;
import rs.co.jalnerex.aspen.gui.rawlogs.export.ExportContext;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.CountSkippedEvent;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.ExportListeners;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.FileCreatedEvent;
import rs.co.jalnerex.aspen.gui.rawlogs.export.listeners.FileSkippedEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.ProgressValueChangedEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.WorkFinishedEvent;
import rs.co.jalnerex.aspen.gui.rawlogs.export.strategies.ExportStrategy;
import rs.co.jalnerex.aspen.gui.rawlogs.export.strategies.JSONExportStrategy;
import rs.co.jalnerex.aspen.gui.rawlogs.export.strategies.PDFExportStrategy;
import rs.co.jalnerex.aspen.gui.rawlogs.export.strategies.TXTExportStrategy;
import rs.co.jalnerex.aspen.gui.rawlogs.export.strategies.XLSXExportStrategy;
import rs.co.jalnerex.aspen.gui.rawlogs.export.strategies.XMLExportStrategy;

/**
 * The display options of the raw logs window: the time range (the last N hours, or from-to, up to
 * now or not), histogram interval, page size, auto refresh (minutes, 0 is off), index split
 * (minutes), order and overview; and the export of the query over the range shown here, in the
 * chosen format, into files in the chosen folder (one file per date range and 10000 raw logs).
 */
public class DisplayOptionsPanel extends JPanel implements ExportListeners {

    /**
     * Long-typed, so the product in setLastNHoursTime is computed in long arithmetic for any hour
     * count; 8 hours gives 28,800,000 ms.
     */
    private static final long MS_IN_AN_HOUR = 60L * 60 * 1000;
    /**
     * The order sets the combo box entries, and the strings must match the cases in
     * createExportStrategy, where any unmatched one falls back to TXT.
     */
    static final String[] EXPORT_TYPES = {"TXT", "JSON", "XML", "PDF", "XLSX"};
    private final JTextField tfQuery = new JTextField(40);
    private final JRadioButton rbLastNHours = new JRadioButton(text("rbLastNHours"));
    private final JRadioButton rbRange = new JRadioButton(text("rbRange"));
    private final JComboBox<Integer> cbLastNHours;
    private final JSpinner spFrom = dateSpinner();
    private final JSpinner spTo = dateSpinner();
    private final JCheckBox cbNow = new JCheckBox(text("cbNow"));
    private final IntervalModel intervalModel;
    /**
     * Starts at 100 and is bounded from 1 to 10000 in steps of 10; getPageSize casts to Integer
     * because the model was built from int values.
     */
    private final JSpinner spPageSize = new JSpinner(new SpinnerNumberModel(100, 1, 10000, 10));
    /**
     * Minutes from 0 (off) to 1440, which is one day.
     */
    private final JSpinner spAutoRefresh = new JSpinner(new SpinnerNumberModel(0, 0, 1440, 1));
    /**
     * Built from Long values so the model yields the Long that getIndexSplit casts to. The default
     * of 480 minutes is 8 hours, the bound 525600 is 365 × 24 × 60 minutes, and each step is one
     * hour.
     */
    private final JSpinner spIndexSplit = new JSpinner(new SpinnerNumberModel(Long.valueOf(480L), Long.valueOf(1L), Long.valueOf(525600L), Long.valueOf(60L)));
    private final JToggleButton tbDesc = new JToggleButton();
    private final JCheckBox cbShowOverview = new JCheckBox(text("cbShowOverview"));
    private final JCheckBox cbChartOpened = new JCheckBox(text("cbChartOpened"));
    private final JComboBox<String> cbExportType = new JComboBox<>(EXPORT_TYPES);
    /**
     * Read as text when an export starts, so a typed folder works as well as a chosen one.
     */
    private final JTextField tfExportPath = new JTextField(System.getProperty("user.home"), 30);
    private final JButton bExport = new JButton(text("export.bExport"));
    private final JProgressBar pbExport = new JProgressBar();
    private final JLabel lExportStatus = new JLabel(" ");
    private final ExportContext exportContext = new ExportContext();
    private ExportStrategy exportStrategy;
    /**
     * Set once the count phase succeeds, so the fetch starts only once per export call; export()
     * clears it.
     */
    private boolean exportStarted;
    /**
     * volatile, so an error written by fileCreated is seen by done even if the two callbacks run
     * on different threads.
     */
    private volatile String exportError;

    public DisplayOptionsPanel(DisplayOptions options) {
        super(new GridBagLayout());
        // Lists the hour counts in the same order as options, so the selected index lines up with
        // DisplayOptions.lastNHoursSelectedIndex.
        cbLastNHours = new JComboBox<>(new DefaultComboBoxModel<>(options.getLastNHourItems().toArray(new Integer[0])));
        intervalModel = new IntervalModel(options.getIntervals());
        JComboBox<IntervalObject> cbInterval = new JComboBox<>(intervalModel);
        cbInterval.setRenderer(new IntervalListCellRenderer());
        // Only setQuery changes the shown query, and export sends this text.
        tfQuery.setEditable(false);
        ButtonGroup group = new ButtonGroup();
        group.add(rbLastNHours);
        group.add(rbRange);
        // A click has already flipped the selection, so this only brings the label in step with
        // it.
        tbDesc.addActionListener(e -> setDescAsc(tbDesc.isSelected()));
        JButton bExportPath = new JButton("...");
        bExportPath.addActionListener(e -> chooseExportPath());
        bExport.addActionListener(e -> export());
        JPanel pExport = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        pExport.add(cbExportType);
        pExport.add(tfExportPath);
        pExport.add(bExportPath);
        pExport.add(bExport);
        // With string painting on, the empty string hides the default percentage until fileCreated
        // writes a file count.
        pbExport.setStringPainted(true);
        pbExport.setString("");
        // Rows 12 to 14 hold the export controls, the progress bar and the status line.
        row(0, text("lQuery"), tfQuery);
        row(1, rbLastNHours, cbLastNHours);
        row(2, rbRange, spFrom);
        row(3, new JLabel(text("lTo")), spTo);
        row(4, new JLabel(), cbNow);
        row(5, text("lInterval"), cbInterval);
        row(6, text("lPageSize"), spPageSize);
        row(7, text("lAutoRefresh"), spAutoRefresh);
        row(8, text("lIndexSplit"), spIndexSplit);
        row(9, text("lOrder"), tbDesc);
        row(10, new JLabel(), cbShowOverview);
        row(11, new JLabel(), cbChartOpened);
        row(12, text("export.lExport"), pExport);
        row(13, new JLabel(), pbExport);
        row(14, new JLabel(), lExportStatus);
    }

    private static String text(String key) {
        // For example, text("cbNow") reads the key DisplayOptionsPanel.cbNow.text.
        return NbBundle.getMessage(DisplayOptionsPanel.class, "DisplayOptionsPanel." + key + ".text");
    }

    private static JSpinner dateSpinner() {
        JSpinner spinner = new JSpinner(new SpinnerDateModel());
        spinner.setEditor(new JSpinner.DateEditor(spinner, "yyyy-MM-dd HH:mm:ss"));
        return spinner;
    }

    private void row(int y, String label, JComponent component) {
        row(y, new JLabel(label), component);
    }

    private void row(int y, JComponent label, JComponent component) {
        // gridx stays RELATIVE, so the label and the component land in consecutive columns of row
        // y.
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = y;
        c.insets = new Insets(3, 5, 3, 5);
        c.anchor = GridBagConstraints.WEST;
        add(label, c);
        // add stores a copy of the constraints, so these changes reach only the component, which
        // fills the row and takes all extra width while the label keeps its size.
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
        // In a button group, setSelected(false) does not deselect a selected button; selecting the
        // other button is what switches modes, so both calls are made for either value.
        rbLastNHours.setSelected(selected);
        rbRange.setSelected(!selected);
    }

    public int getLastNHoursIndex() {
        return cbLastNHours.getSelectedIndex();
    }

    public void setLastNHoursIndex(int index) {
        cbLastNHours.setSelectedIndex(index);
    }

    /**
     * Sets the range to the selected number of hours before its end: now when up to now is
     * selected, else the chosen end.
     */
    public void setLastNHoursTime() {
        // The end is fixed first and the start is derived from it. With 8 hours selected and an
        // end of 12:00, the range becomes 04:00 to 12:00.
        long finish = isNowSelected() ? System.currentTimeMillis() : getTimeFinish();
        setTimeFinish(finish);
        setTimeStart(finish - (Integer) cbLastNHours.getSelectedItem() * MS_IN_AN_HOUR);
    }

    public boolean isNowSelected() {
        return cbNow.isSelected();
    }

    public void setNowSelected(boolean selected) {
        cbNow.setSelected(selected);
    }

    public long getTimeStart() {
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
        return intervalModel.getSelectedItem();
    }

    public void setIntervalObject(IntervalObject interval) {
        intervalModel.setSelectedItem(interval);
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
        // Converts minutes to ms; the default 480 gives 28,800,000.
        return (Long) spIndexSplit.getValue() * 60000L;
    }

    /**
     * Takes minutes, unlike the ms returned by getIndexSplit, so a value in ms must be divided by
     * 60000 first.
     */
    public void setIndexSplit(long minutes) {
        spIndexSplit.setValue(minutes);
    }

    public boolean isDescSelected() {
        return tbDesc.isSelected();
    }

    public void setDescAsc(boolean desc) {
        tbDesc.setSelected(desc);
        tbDesc.setText(NbBundle.getMessage(DisplayOptionsPanel.class, desc ? "DisplayOptionsPanel.desc" : "DisplayOptionsPanel.asc"));
    }

    public boolean isShowOverviewSelected() {
        return cbShowOverview.isSelected();
    }

    public void setShowOverview(boolean show) {
        cbShowOverview.setSelected(show);
    }

    public boolean isChartManuallyOpened() {
        return cbChartOpened.isSelected();
    }

    public void setChartManuallyOpened(boolean opened) {
        cbChartOpened.setSelected(opened);
    }

    private void chooseExportPath() {
        JFileChooser chooser = new JFileChooser(tfExportPath.getText());
        // Only folders can be picked, and on cancel the path text stays as it was.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            tfExportPath.setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * Exports the query over the range shown here: the strategy counts the raw logs of each date
     * range, and once all are counted they are fetched into files.
     */
    void export() {
        // For the last N hours the range is recomputed first, ending now when that box is ticked,
        // and the spinners show the result.
        if (isLastNHoursSelected()) {
            setLastNHoursTime();
        }
        // Any earlier run is shut down and the per-run state is reset before the new strategy is
        // made.
        exportContext.shutdown();
        exportStarted = false;
        exportError = null;
        pbExport.setValue(0);
        pbExport.setString("");
        lExportStatus.setText(text("export.counting"));
        try {
            // Every parameter is read from the controls at this moment, with the index split in
            // ms.
            exportStrategy = createExportStrategy((String) cbExportType.getSelectedItem(), tfQuery.getText(), tfExportPath.getText(),
                    getTimeStart(), getTimeFinish(), getIndexSplit());
        } catch (ApiServiceException_Exception ex) {
            // If the strategy cannot be created, its message replaces the counting status and
            // nothing is registered or started.
            lExportStatus.setText(ex.getMessage());
            return;
        }
        // The panel subscribes to all six event kinds before the context receives the strategy in
        // the last step.
        exportStrategy.getWorkFinishedSupport().addWorkFinishedListener(this);
        exportStrategy.getFileCreatedSupport().addFileCreatedListener(this);
        exportStrategy.getFileSkippedSupport().addFileSkippedListener(this);
        exportStrategy.getCountSkippedSupport().addCountSkippedListener(this);
        exportStrategy.getCountTasksCompletedSupport().addCountTasksCompletedListener(this);
        exportStrategy.getProgressValueChangedSupport().addProgressValueChangeListener(this);
        exportContext.setExportStrategy(exportStrategy);
    }

    static ExportStrategy createExportStrategy(String type, String query, String exportPath, long start, long finish, long indexSplit) throws ApiServiceException_Exception {
        // TXT and any string not listed take the default branch.
        switch (type) {
            case "JSON":
                return new JSONExportStrategy(query, exportPath, start, finish, indexSplit);
            case "XML":
                return new XMLExportStrategy(query, exportPath, start, finish, indexSplit);
            case "PDF":
                return new PDFExportStrategy(query, exportPath, start, finish, indexSplit);
            case "XLSX":
                return new XLSXExportStrategy(query, exportPath, start, finish, indexSplit);
            default:
                return new TXTExportStrategy(query, exportPath, start, finish, indexSplit);
        }
    }

    @Override
    public void countTasksCompleted(boolean success) {
        // A failed count only shows a message and does not start the fetch.
        if (!success) {
            lExportStatus.setText(text("export.count.failed"));
        } else if (!exportStarted) {
            exportStarted = true;
            lExportStatus.setText(text("export.exporting"));
            exportContext.export();
        }
    }

    @Override
    public void countSkipped(CountSkippedEvent event) {
        // The panel keeps no record of skipped counts; each event goes back to the strategy from
        // the latest export call.
        exportStrategy.submitSkippedCount(event);
    }

    @Override
    public void fileSkipped(FileSkippedEvent event) {
        // Skipped fetches also go straight back to the current strategy.
        exportStrategy.submitSkippedFetch(event);
    }

    @Override
    public void fileCreated(FileCreatedEvent event) {
        try {
            // Writes into the strategy's export path under the event's file name; Files.write with
            // no options creates the file or truncates an existing one.
            Files.write(new File(exportStrategy.getExportPath(), event.getFileName()).toPath(), event.getFile());
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
            // The error is kept so that done shows it instead of the finish message, and returning
            // skips the file count update.
            exportError = ex.toString();
            lExportStatus.setText(exportError);
            return;
        }
        pbExport.setString(NbBundle.getMessage(DisplayOptionsPanel.class, "DisplayOptionsPanel.export.files.text", exportStrategy.countFilesDone()));
    }

    @Override
    public void progressChanged(ProgressValueChangedEvent event) {
        SwingUtilities.invokeLater(() -> {
            // Runs on the event thread. The maximum is set before the value because the bar clamps
            // a value to its current range, so a position of 12000 set against an old maximum of
            // 100 would show 100.
            pbExport.setMaximum((int) event.getTotalHits());
            pbExport.setValue((int) event.getPosition());
        });
    }

    @Override
    public void done(WorkFinishedEvent event) {
        // The field is read once, so the check and the text use the same value; a file write error
        // takes precedence over the event's message.
        String error = exportError;
        lExportStatus.setText(error != null ? error : event.getMessage());
    }
}
