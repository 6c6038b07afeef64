package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;

import org.openide.util.NbBundle;

/**
 * The display options of a search window: the time range (the last N hours, or from-to, up to now
 * or not), histogram interval, page size, auto refresh (minutes, 0 is off), index split (minutes),
 * time frame shift (hours), order and overview. The query is shown for reference.
 */
public class DisplayOptionsPanel extends JPanel {

    private static final long MS_IN_AN_HOUR = 60L * 60 * 1000;
    private final JTextField tfQuery = new JTextField(40);
    private final JRadioButton rbLastNHours = new JRadioButton(text("rbLastNHours"));
    private final JRadioButton rbRange = new JRadioButton(text("rbRange"));
    private final LastNHoursModel lastNHoursModel;
    private final JSpinner spFrom = dateSpinner();
    private final JSpinner spTo = dateSpinner();
    private final JCheckBox cbNow = new JCheckBox(text("cbNow"));
    private final JComboBox<IntervalObject> cbInterval;
    private final JSpinner spPageSize = new JSpinner(new SpinnerNumberModel(100, 1, 10000, 10));
    private final JSpinner spAutoRefresh = new JSpinner(new SpinnerNumberModel(0, 0, 1440, 1));
    private final JSpinner spIndexSplit = new JSpinner(new SpinnerNumberModel(480L, 1L, 525600L, 60L));
    private final JSpinner spTimeShift = new JSpinner(new SpinnerNumberModel(8, 1, 720, 1));
    private final JToggleButton tbDesc = new JToggleButton();
    private final JCheckBox cbShowOverview = new JCheckBox(text("cbShowOverview"));
    private final JCheckBox cbChartOpened = new JCheckBox(text("cbChartOpened"));
    private final JLabel lOrder = new JLabel(text("lOrder"));

    public DisplayOptionsPanel(DisplayOptions options) {
        super(new GridBagLayout());
        lastNHoursModel = new LastNHoursModel(options.getLastNHourItems());
        cbInterval = new JComboBox<>(options.getIntervals());
        cbChartOpened.setSelected(options.isChartManuallyOpened());
        tfQuery.setEditable(false);
        ButtonGroup group = new ButtonGroup();
        group.add(rbLastNHours);
        group.add(rbRange);
        tbDesc.addActionListener(e -> setDescAsc(tbDesc.isSelected()));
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
    }

    private static String text(String key) {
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
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = y;
        c.insets = new Insets(3, 5, 3, 5);
        c.anchor = GridBagConstraints.WEST;
        add(label, c);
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
        return lastNHoursModel.getIndexOf(lastNHoursModel.getSelectedItem());
    }

    public void setLastNHoursIndex(int index) {
        lastNHoursModel.setSelectedItem(lastNHoursModel.getElementAt(index));
    }

    /**
     * Sets the range to the selected number of hours before its end: now when up to now is
     * selected, else the chosen end.
     */
    public void setLastNHoursTime() {
        long finish = isNowSelected() ? System.currentTimeMillis() : getTimeFinish();
        setTimeFinish(finish);
        setTimeStart(finish - (Integer) lastNHoursModel.getSelectedItem() * MS_IN_AN_HOUR);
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
        return (Long) spIndexSplit.getValue() * 60000L;
    }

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
        tbDesc.setSelected(desc);
        tbDesc.setText(NbBundle.getMessage(DisplayOptionsPanel.class, desc ? "DisplayOptionsPanel.desc" : "DisplayOptionsPanel.asc"));
    }

    public void setDescToggleButtonVisible(boolean visible) {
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
        return cbChartOpened.isSelected();
    }
}
