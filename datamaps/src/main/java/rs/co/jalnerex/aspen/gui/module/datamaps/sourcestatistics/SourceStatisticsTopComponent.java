/*
 * Builds a NetBeans editor window that asks the server API for host statistics, filtered by
 * hostname, domain and a date range, and shows them in four tabs: an overview, hosts per domain,
 * summed counts per hostname, and a complement that compares the per-hostname rows with those of a
 * second date period. The constructor wires the date pickers and radio buttons so the complement
 * period can follow the main period, and it turns the refresh icons red whenever the pickers
 * differ from the dates last searched. componentOpened asks the server for its API version, picks
 * the V1 or V2 table models for the two per-hostname tables, then starts a search. Server calls
 * run in SwingWorkers, and each main search's done() starts the complement search, because the
 * complement compares against the rows the main search has just loaded. Export fetches a CSV from
 * the server and writes it to a file the user picks.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.zafarkhaja.semver.Version;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.calendar.SingleDaySelectionModel;
import org.jdesktop.swingx.painter.BusyPainter;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.EnrichedHostStatsGuiReport;
import rs.co.jalnerex.aspen.api.service.HostStatsAgg;
import rs.co.jalnerex.aspen.api.service.HostStatsAggObject;
import rs.co.jalnerex.aspen.api.service.HostStatsCsvReport;
import rs.co.jalnerex.aspen.api.service.HostStatsGuiReport;
import rs.co.jalnerex.aspen.api.service.HostsPerDomainAggObject;
import rs.co.jalnerex.aspen.gui.module.datamaps.TableTransferHandler;

/**
 * The settings annotation makes the window system persist this component through writeProperties
 * and readProperties below. With PERSISTENCE_ALWAYS the component is stored whether it is open or
 * closed, and it opens in the editor mode on demand rather than at startup.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics//SourceStatistics//EN", autostore = false)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@TopComponent.Description(
        preferredID = "SourceStatisticsTopComponent", //NOI18N
        iconBase = "assetts-statistic.png",
        persistenceType = TopComponent.PERSISTENCE_ALWAYS
)

public final class SourceStatisticsTopComponent extends TopComponent {

    /**
     * Looked up once from the global lookup when the component is built. Every report, export and
     * version call in this class goes through this instance.
     */
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    /**
     * Each V1/V2 pair of models exists side by side, but componentOpened attaches only one model
     * of each pair to its table, chosen by the v2 flag.
     */
    private final SumOfCountsPerHostnameTableModel sumOfCountsPerHostnameTableModel = new SumOfCountsPerHostnameTableModel();
    private final SumOfCountsPerHostnameTableModelV2 sumOfCountsPerHostnameTableModelV2 = new SumOfCountsPerHostnameTableModelV2();
    /**
     * Lowest server API version that gets the V2 path. Under semantic version precedence a
     * pre-release sorts below its release, so servers reporting 7.2.3-SNAPSHOT, 7.2.3 or anything
     * later qualify, while 7.2.2 does not.
     */
    private final static String V2_VERSION = "7.2.3-SNAPSHOT";
    private final HostsPerDomainTableModel hostsPerDomainTablemodel = new HostsPerDomainTableModel();
    private final ComplementTableModel complementTableModel = new ComplementTableModel();
    private final ComplementTableModelV2 complementTableModelV2 = new ComplementTableModelV2();
    private final OverviewTableModel overviewTableModel = new OverviewTableModel();
    /**
     * Basic ISO format without milliseconds (yyyyMMdd'T'HHmmssZ). It is used only to stamp export
     * file names, which then sort by time and contain no colons.
     */
    private final DateTimeFormatter dtf = ISODateTimeFormat.basicDateTimeNoMillis();
    /**
     * Equals 86,400,000 ms. It is declared long, so products such as (days + 1) * MS_IN_DAY are
     * computed in long arithmetic. Every date shift in this class moves by whole multiples of it.
     */
    private final long MS_IN_DAY = 1000 * 60 * 60 * 24;
    /**
     * Both query fields share this listener, so pressing Enter in either field runs the same
     * search as the refresh button.
     */
    private final KeyAdapter keyAdapter = new KeyAdapter() {
        @Override
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                startSearch();
            };
        }
    };
    /**
     * Red marks a refresh button whose pickers no longer match the dates of the last search, and
     * green marks results that match. Both icons are loaded from the classpath root.
     */
    private final ImageIcon redRefreshIcon = new ImageIcon(getClass().getResource("/red_arrow_refresh.png"));
    private final ImageIcon greenRefreshIcon = new ImageIcon(getClass().getResource("/arrow_refresh.png"));
    /**
     * Dates of the last main and complement searches, set by trackMainSearchDates and
     * trackComplementSearchDates. The picker listeners compare against them to color the refresh
     * icons, and setDatesToLabelsInComplementsTab prints them, so the labels describe what was
     * searched rather than what is currently picked.
     */
    private Date prevTimeStart = new Date();
    private Date prevTimeFinish = new Date();
    private Date prevTimeStartComplement = new Date();
    private Date prevTimeFinishComplement = new Date();
    /**
     * Stays false until componentOpened reads the server version. It selects the V1 or V2 models,
     * renderers and API calls throughout the class.
     */
    private boolean v2;

    /**
     * initComponents has to run first, because everything below reads or configures components it
     * creates. That includes the combo box whose selected value sets the first complement dates.
     */
    public SourceStatisticsTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(SourceStatisticsTopComponent.class, "CTL_SourceStatisticsTopComponent"));
        setToolTipText(NbBundle.getMessage(SourceStatisticsTopComponent.class, "HINT_SourceStatisticsTopComponent"));
        dtpTimeStart.setFormats(new String[]{"yyyy-MM-dd"});
        dtpTimeStart.getMonthView().setSelectionModel(new SingleDaySelectionModel());
        dtpTimeFinish.setFormats(new String[]{"yyyy-MM-dd"});
        dtpTimeFinish.getMonthView().setSelectionModel(new SingleDaySelectionModel());
        long now = System.currentTimeMillis();
        // Default main range runs from the start of the day seven days ago through 23:59:59 of
        // today, in the default time zone that Joda uses.
        dtpTimeStart.setDate(new DateTime(now - 7 * MS_IN_DAY).withTimeAtStartOfDay().toDate());
        dtpTimeFinish.setDate(new DateTime(now).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withMillisOfSecond(0).toDate());
        
        // Custom date complement default values
        dtpTimeStartComplementPeriod.setFormats(new String[]{"yyyy-MM-dd"});
        dtpTimeStartComplementPeriod.getMonthView().setSelectionModel(new SingleDaySelectionModel());
        dtpTimeStartComplementPeriod.setTimeZone(TimeZone.getDefault());
        // Initial complement start is the main start minus (N + 1) days, where N is the combo box
        // value. N is 7 here, because the combo box model starts on its first item. With a main
        // start at midnight of day D, the complement start lands at midnight of D - 8.
        dtpTimeStartComplementPeriod.setDate(new DateTime(getStartTime()-(Integer.parseInt(cbLastNDays.getSelectedItem().toString())+1)*MS_IN_DAY).toDate());
        dtpTimeFinishComplementPeriod.setFormats(new String[]{"yyyy-MM-dd"});
        dtpTimeFinishComplementPeriod.getMonthView().setSelectionModel(new SingleDaySelectionModel());
        dtpTimeFinishComplementPeriod.setTimeZone(TimeZone.getDefault());
        // Strips the time from the finish date so the complement finish sits at midnight. With the
        // default finish of 23:59:59 today and N = 7, the complement finish becomes midnight eight
        // days before today.
        Calendar cal = Calendar.getInstance();
        cal.setTime(dtpTimeFinish.getDate());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        dtpTimeFinishComplementPeriod.setDate(new DateTime(cal.getTimeInMillis()-(Integer.parseInt(cbLastNDays.getSelectedItem().toString())+1)*MS_IN_DAY).toDate());

        // The hosts-per-domain and overview tables get their models here. The two per-hostname
        // tables wait for componentOpened, because their models depend on the server version.
        tCountOfHostNamesPerDomain.setModel(hostsPerDomainTablemodel);
        tCountOfHostNamesPerDomain.setDefaultRenderer(Long.class, new HostsPerDomainTableRenderer());
        tCountOfHostNamesPerDomain.setTransferHandler(new TableTransferHandlerColumnOne());
        tCountOfHostNamesPerDomain.setAutoCreateRowSorter(true);

        tOverview.setModel(overviewTableModel);
        tOverview.setTransferHandler(new TableTransferHandler());
        tOverview.setAutoCreateRowSorter(true);

        tfQueryDomain.addKeyListener(keyAdapter);
        tfQueryHostname.addKeyListener(keyAdapter);

        /* Tabs color setting */
        tbPanel.setForegroundAt(1, new Color(51, 153, 255));
        // These indexes follow the order in which initComponents adds tabs: 0 overview, 1 hosts
        // per domain, 2 sum per hostname, 3 complement. Reordering tabs shifts these colors, and
        // with fewer than four tabs setForegroundAt throws.
        tbPanel.setForegroundAt(2, new Color(173, 51, 255));
        tbPanel.setForegroundAt(3, new Color(255, 0, 0));
        
        /* Buttons */
        ButtonGroup bg = new ButtonGroup();
        // Each group makes its two radio buttons mutually exclusive: last-N-days versus custom
        // complement dates, and complement versus reverse view. Last-N-days starts selected, so
        // the complement pickers start disabled and follow the main range.
        bg.add(rbCustomDate);
        bg.add(rbLastNDays);
        ButtonGroup bgComplementsSwitch = new ButtonGroup();
        bgComplementsSwitch.add(rbComplement);
        bgComplementsSwitch.add(rbReverseDateComplement);
        rbLastNDays.setSelected(true);
        rbComplement.setSelected(true);
        dtpTimeFinishComplementPeriod.setEnabled(false);
        dtpTimeStartComplementPeriod.setEnabled(false);
        // Switching back to last-N-days recomputes both complement dates from the main range, then
        // locks the complement pickers again.
        rbLastNDays.addActionListener(e -> {
            cbLastNDays.setEnabled(true);
            // The complement finish picker becomes the main start minus N days, and
            // getFinishComplementPeriodTime adds one day to it. The next line then makes the
            // complement as long as the main range: start = complement end - (main end - main
            // start). Example with the main pickers at midnight of days S and S + 7 and N = 7: the
            // main end is S + 8, the complement finish picker becomes S - 7, its end is S - 6, and
            // its start is S - 6 - 8 = S - 14.
            dtpTimeFinishComplementPeriod.setDate(new DateTime(getStartTime()-Integer.parseInt(cbLastNDays.getSelectedItem().toString())*MS_IN_DAY).toDate());
            dtpTimeStartComplementPeriod.setDate(new DateTime(getFinishComplementPeriodTime()-(getFinishTime()-getStartTime())).toDate());
            dtpTimeFinishComplementPeriod.setEnabled(false);
            dtpTimeStartComplementPeriod.setEnabled(false);
        });
        // Custom dates unlock the complement pickers and leave their current values in place. The
        // combo box is disabled, since its value no longer drives the dates.
        rbCustomDate.addActionListener(e -> {
            cbLastNDays.setEnabled(false);
            dtpTimeFinishComplementPeriod.setEnabled(true);
            dtpTimeStartComplementPeriod.setEnabled(true);
        });
        // Picking another N moves the complement period by the same rule as the last-N-days
        // listener. It then colors only the complement refresh icon, by comparing with the dates
        // last searched.
        cbLastNDays.addActionListener(e -> {
            dtpTimeFinishComplementPeriod.setDate(new DateTime(getStartTime()-Integer.parseInt(cbLastNDays.getSelectedItem().toString())*MS_IN_DAY).toDate());
            dtpTimeStartComplementPeriod.setDate(new DateTime(getFinishComplementPeriodTime()-(getFinishTime()-getStartTime())).toDate());
            if (dtpTimeStartComplementPeriod.getDate().equals(prevTimeStartComplement) && dtpTimeFinishComplementPeriod.getDate().equals(prevTimeFinishComplement))
                bRefreshComplement.setIcon(greenRefreshIcon);
            else
                bRefreshComplement.setIcon(redRefreshIcon);
        });
        dtpTimeStart.addActionListener(e -> {
            // Green means the shown results match both main dates; red means a refresh is needed.
            if (dtpTimeStart.getDate().equals(prevTimeStart) && dtpTimeFinish.getDate().equals(prevTimeFinish))
                bRefresh.setIcon(greenRefreshIcon);
            else
                bRefresh.setIcon(redRefreshIcon);
            // In last-N-days mode the complement period follows every main date change, so its
            // length keeps matching the main range. In custom mode the complement pickers keep
            // their values.
            if(rbLastNDays.isSelected()){
                dtpTimeFinishComplementPeriod.setDate(new DateTime(getStartTime()-Integer.parseInt(cbLastNDays.getSelectedItem().toString())*MS_IN_DAY).toDate());
                dtpTimeStartComplementPeriod.setDate(new DateTime(getFinishComplementPeriodTime()-(getFinishTime()-getStartTime())).toDate());
            }
        });
        // Mirrors the start picker listener, with the same icon check and the same complement
        // recomputation.
        dtpTimeFinish.addActionListener(e -> {
            if (dtpTimeFinish.getDate().equals(prevTimeFinish) && dtpTimeStart.getDate().equals(prevTimeStart))
                bRefresh.setIcon(greenRefreshIcon);
            else
                bRefresh.setIcon(redRefreshIcon);
            if(rbLastNDays.isSelected()){
            dtpTimeFinishComplementPeriod.setDate(new DateTime(getStartTime()-Integer.parseInt(cbLastNDays.getSelectedItem().toString())*MS_IN_DAY).toDate());
            dtpTimeStartComplementPeriod.setDate(new DateTime(getFinishComplementPeriodTime()-(getFinishTime()-getStartTime())).toDate());
            }
        });
        // Changes to a complement picker only recolor the complement refresh icon. Nothing is
        // fetched until the user presses that button.
        dtpTimeStartComplementPeriod.addActionListener(e -> {
            if (dtpTimeStartComplementPeriod.getDate().equals(prevTimeStartComplement) && dtpTimeFinishComplementPeriod.getDate().equals(prevTimeFinishComplement))
                bRefreshComplement.setIcon(greenRefreshIcon);
            else
                bRefreshComplement.setIcon(redRefreshIcon);
        });
        dtpTimeFinishComplementPeriod.addActionListener(e -> {
            if (dtpTimeFinishComplementPeriod.getDate().equals(prevTimeFinishComplement) && dtpTimeStartComplementPeriod.getDate().equals(prevTimeStartComplement))
                bRefreshComplement.setIcon(greenRefreshIcon);
            else
                bRefreshComplement.setIcon(redRefreshIcon);
        });
        // The two view buttons only call showComplement on whichever complement model is in use.
        // No server call is made.
        rbComplement.addActionListener(e -> {
            if (v2)
                complementTableModelV2.showComplement(true);
            else
                complementTableModel.showComplement(true);
        });
        rbReverseDateComplement.addActionListener(e -> {
            if (v2)
                complementTableModelV2.showComplement(false);
            else
                complementTableModel.showComplement(false);
        });
    }

    /**
     * Millisecond value of the start picker, used unchanged as the query start.
     */
    public long getStartTime() {
        return dtpTimeStart.getDate().getTime();
    }

    /**
     * The query end is the finish picker value plus one day, through getEndOfDayFrom. A picker
     * value at midnight thus becomes midnight of the next day, which covers the whole picked day.
     */
    public long getFinishTime() {
        return getEndOfDayFrom(dtpTimeFinish.getDate().getTime());
    }
    
    public long getStartComplementPeriodTime() {
        return dtpTimeStartComplementPeriod.getDate().getTime();
    }

    /**
     * Applies the same one-day extension as getFinishTime to the complement finish picker. The
     * last-N-days formulas in the constructor rely on this extra day.
     */
    public long getFinishComplementPeriodTime() {
        return getEndOfDayFrom(dtpTimeFinishComplementPeriod.getDate().getTime());
    }

    /**
     * Adds exactly one day of milliseconds without rounding to a day boundary, so the result keeps
     * whatever time of day the picker already holds.
     */
    private long getEndOfDayFrom(long time) {
        return time + MS_IN_DAY;
    }

    /**
     * Returns the raw field text, which is sent to the server unchanged; no trimming or empty
     * check happens here.
     */
    public String getQueryDomain() {
        return tfQueryDomain.getText();
    }

    public String getQueryHostname() {
        return tfQueryHostname.getText();
    }

    /**
     * Delimiter text sent unchanged with the CSV export request.
     */
    public String getDelimeter() {
        return tfDelimeter.getText();
    }

    /**
     * Number of running workers. Touched only on the event thread; the busy indicator spins while
     * it is above zero.
     */
    private int loadingJobs;

    /**
     * Each call must be matched by one stopLoading call. The workers make that call in a finally
     * block, so early returns and failures still decrement the count. The complement searches do
     * not use this counter.
     */
    private void startLoading() {
        loadingJobs++;
        lLoading.setBusy(true);
    }

    private void stopLoading() {
        // The pre-decrement stops the spinner only when the last outstanding worker finishes. With
        // a search and an export running, the first to finish brings the count from 2 to 1, and
        // the label keeps spinning.
        if (--loadingJobs == 0) {
            lLoading.setBusy(false);
        }
    }

    /**
     * Produces SourceStatistics_<timestamp>.csv, with the timestamp in dtf's basic ISO form. The
     * save dialog offers it as the default name.
     */
    private String genFileName() {
        DateTime now = new DateTime();
        String ext = "csv";
        return String.format("%s_%s.%s", "SourceStatistics", now.toString(dtf), ext);
    }

    /**
     * Creates the form's components and lays them out.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Form-editor code. It builds the components, then nests GroupLayouts: the query panel,
        // separator and export panel on top, and the tab pane below.
        jRadioButtonMenuItem1 = new JRadioButtonMenuItem();
        tbPanel = new JTabbedPane();
        jScrollPane3 = new JScrollPane();
        tOverview = new JTable();
        jScrollPane1 = new JScrollPane();
        tCountOfHostNamesPerDomain = new JTable();
        jScrollPane2 = new JScrollPane();
        tSumOfCountsPerHostname = new JTable();
        jPanel6 = new JPanel();
        jLabel2 = new JLabel();
        jPanel1 = new JPanel();
        rbCustomDate = new JRadioButton();
        lStart1 = new JLabel();
        dtpTimeStartComplementPeriod = new JXDatePicker();
        lFinish1 = new JLabel();
        dtpTimeFinishComplementPeriod = new JXDatePicker();
        jPanel2 = new JPanel();
        rbLastNDays = new JRadioButton();
        lFinish2 = new JLabel();
        cbLastNDays = new JComboBox<>();
        jLabel1 = new JLabel();
        jScrollPane6 = new JScrollPane();
        tHostnamesComplement = new JTable();
        rbComplement = new JRadioButton();
        rbReverseDateComplement = new JRadioButton();
        bRefreshComplement = new JButton();
        bInfo = new JButton();
        jPanel3 = new JPanel();
        jLabel3 = new JLabel();
        lQueryDomain = new JLabel();
        lLoading = new JXBusyLabel();
        tfQueryDomain = new JTextField();
        bRefresh = new JButton();
        lQueryHostname = new JLabel();
        tfQueryHostname = new JTextField();
        lStart = new JLabel();
        dtpTimeStart = new JXDatePicker();
        lFinish = new JLabel();
        dtpTimeFinish = new JXDatePicker();
        jPanel5 = new JPanel();
        jLabel4 = new JLabel();
        lDelimeter = new JLabel();
        tfDelimeter = new JTextField();
        bExport = new JButton();
        jSeparator3 = new JSeparator();

        jRadioButtonMenuItem1.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(jRadioButtonMenuItem1, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.jRadioButtonMenuItem1.text")); // NOI18N

        // Empty placeholder models. The constructor and componentOpened replace them with the real
        // table models.
        tOverview.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tOverview.setCellSelectionEnabled(true);
        jScrollPane3.setViewportView(tOverview);

        // Added as tab index 0, the overview.
        tbPanel.addTab(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.jScrollPane3.TabConstraints.tabTitle"), jScrollPane3); // NOI18N

        tCountOfHostNamesPerDomain.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tCountOfHostNamesPerDomain.setColumnSelectionAllowed(true);
        jScrollPane1.setViewportView(tCountOfHostNamesPerDomain);

        // Added as tab index 1, which the constructor colors by that index.
        tbPanel.addTab(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.jScrollPane1.TabConstraints.tabTitle"), jScrollPane1); // NOI18N

        tSumOfCountsPerHostname.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tSumOfCountsPerHostname.setColumnSelectionAllowed(true);
        jScrollPane2.setViewportView(tSumOfCountsPerHostname);
        // Column selection is limited to one contiguous block of columns.
        tSumOfCountsPerHostname.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        // Added as tab index 2. Its model is set later in componentOpened.
        tbPanel.addTab(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.jScrollPane2.TabConstraints.tabTitle"), jScrollPane2); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.jLabel2.text")); // NOI18N

        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        org.openide.awt.Mnemonics.setLocalizedText(rbCustomDate, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.rbCustomDate.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lStart1, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.lStart1.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lFinish1, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.lFinish1.text")); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(rbCustomDate)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lStart1)
                            .addComponent(lFinish1, GroupLayout.Alignment.TRAILING))
                        .addGap(12, 12, 12)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(dtpTimeStartComplementPeriod, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(dtpTimeFinishComplementPeriod, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(rbCustomDate)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lStart1)
                    .addComponent(dtpTimeStartComplementPeriod, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(dtpTimeFinishComplementPeriod, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lFinish1))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.setPreferredSize(new Dimension(228, 87));

        org.openide.awt.Mnemonics.setLocalizedText(rbLastNDays, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.rbLastNDays.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lFinish2, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.lFinish2.text")); // NOI18N

        // Day counts for last-N-days mode. The listeners parse the selected string with
        // Integer.parseInt, so every entry must be a plain integer.
        cbLastNDays.setModel(new DefaultComboBoxModel<>(new String[] { "7", "14", "21", "30", "60" }));

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.jLabel1.text")); // NOI18N

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(lFinish2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbLastNDays, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel1))
                    .addComponent(rbLastNDays))
                .addContainerGap(47, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(rbLastNDays)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lFinish2)
                    .addComponent(cbLastNDays, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Placeholder with four empty rows and no columns, replaced in componentOpened.
        tHostnamesComplement.setModel(new DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        tHostnamesComplement.setCellSelectionEnabled(true);
        jScrollPane6.setViewportView(tHostnamesComplement);

        org.openide.awt.Mnemonics.setLocalizedText(rbComplement, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.rbComplement.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(rbReverseDateComplement, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.rbReverseDateComplement.text")); // NOI18N

        // Starts with the green icon file. Later code swaps it between greenRefreshIcon and
        // redRefreshIcon.
        bRefreshComplement.setIcon(new ImageIcon(getClass().getResource("/arrow_refresh.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bRefreshComplement, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.bRefreshComplement.text")); // NOI18N
        bRefreshComplement.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bRefreshComplementActionPerformed(evt);
            }
        });

        // Style 2 is Font.ITALIC.
        bInfo.setFont(new Font("sansserif", 2, 13)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bInfo, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.bInfo.text")); // NOI18N
        bInfo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bInfoActionPerformed(evt);
            }
        });

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(bRefreshComplement)
                            .addComponent(rbComplement, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
                            .addComponent(rbReverseDateComplement, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane6)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(jLabel2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(bInfo)))
                        .addContainerGap())))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(bInfo))
                .addGap(8, 8, 8)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(bRefreshComplement)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(rbComplement)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(rbReverseDateComplement)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane6)
                .addContainerGap())
        );

        // Added as tab index 3, the complement tab, which holds both period panels, the view
        // buttons and the comparison table.
        tbPanel.addTab(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.jPanel6.TabConstraints.tabTitle"), jPanel6); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.jLabel3.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lQueryDomain, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.lQueryDomain.text")); // NOI18N

        lLoading.setBackground(new Color(255, 255, 255));
        org.openide.awt.Mnemonics.setLocalizedText(lLoading, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.lLoading.text")); // NOI18N
        lLoading.setDirection(BusyPainter.Direction.RIGHT);

        // The initial query text comes from the resource bundle, so the filter the window opens
        // with can be changed there.
        tfQueryDomain.setText(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.tfQueryDomain.text")); // NOI18N
        tfQueryDomain.setToolTipText(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.tfQueryDomain.toolTipText")); // NOI18N

        bRefresh.setIcon(new ImageIcon(getClass().getResource("/arrow_refresh.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bRefresh, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.bRefresh.text")); // NOI18N
        bRefresh.setToolTipText(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.bRefresh.toolTipText")); // NOI18N
        bRefresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bRefreshActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(lQueryHostname, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.lQueryHostname.text")); // NOI18N

        tfQueryHostname.setText(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.tfQueryHostname.text")); // NOI18N
        tfQueryHostname.setToolTipText(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.tfQueryHostname.toolTipText")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lStart, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.lStart.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lFinish, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.lFinish.text")); // NOI18N

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(bRefresh, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lLoading, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(lQueryHostname)
                            .addComponent(lQueryDomain))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(tfQueryHostname)
                            .addComponent(tfQueryDomain))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addComponent(lStart))
                            .addComponent(lFinish))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dtpTimeStart, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dtpTimeFinish, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(lLoading, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                        .addComponent(bRefresh, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(lStart)
                            .addComponent(dtpTimeStart, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(dtpTimeFinish, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lFinish)))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(tfQueryHostname, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lQueryHostname))
                        .addGap(7, 7, 7)
                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(tfQueryDomain, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lQueryDomain))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel5.setPreferredSize(new Dimension(113, 148));

        org.openide.awt.Mnemonics.setLocalizedText(jLabel4, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.jLabel4.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lDelimeter, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.lDelimeter.text")); // NOI18N

        tfDelimeter.setHorizontalAlignment(SwingConstants.CENTER);
        // The default delimiter also comes from the resource bundle, and the export sends whatever
        // the field holds at click time.
        tfDelimeter.setText(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.tfDelimeter.text")); // NOI18N
        tfDelimeter.setToolTipText(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.tfDelimeter.toolTipText")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(bExport, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.bExport.text")); // NOI18N
        bExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bExportActionPerformed(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(lDelimeter)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfDelimeter, GroupLayout.PREFERRED_SIZE, 34, Short.MAX_VALUE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(bExport, GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addGap(18, 18, Short.MAX_VALUE)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lDelimeter)
                    .addComponent(tfDelimeter, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bExport)
                .addContainerGap())
        );

        jSeparator3.setOrientation(SwingConstants.VERTICAL);

        // The top row holds the query panel, a vertical separator and the export panel. The tab
        // pane fills the row below and takes the remaining height.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 3, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tbPanel)
                )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jSeparator3, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tbPanel)
                
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void bExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bExportActionPerformed

        // Shows in the platform progress bar while the server builds the CSV. It is started inside
        // doInBackground and finished on each exit path.
        ProgressHandle ph = ProgressHandleFactory.createHandle(NbBundle.getMessage(SourceStatisticsTopComponent.class,"SourceStatisticsPanel.export_progress.title"));
        // Query values are copied into final locals on the event thread before the worker starts.
        // The background thread therefore never reads Swing components, and later edits do not
        // change a running export.
        final String queryHostname = getQueryHostname();
        final String queryDomain = getQueryDomain();
        final long startTime = getStartTime();
        final long finishTime = getFinishTime();
        final String delimeter = getDelimeter();
        // Matched by stopLoading in the finally block of done().
        startLoading();

        SwingWorker<HostStatsCsvReport, Void> worker = new SwingWorker<HostStatsCsvReport, Void>() {

            @Override
            protected HostStatsCsvReport doInBackground() throws Exception {

                try {

                    ph.start();
                    // The server builds the whole CSV with the given delimiter. The returned
                    // report carries its bytes, which done() writes to disk.
                    return apiService.hostCsvReport(
                            queryHostname,
                            queryDomain,
                            startTime,
                            finishTime,
                            delimeter
                    );

                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                    // Ends the progress here; done() ends it again in its finally block.
                    ph.finish();
                } // end catch
                // Null tells done() that the request failed. done() then returns without opening
                // the save dialog, and its finally block still stops the spinner.
                return null;
            } // end doInBackground

            @Override
            protected void done() {
                try {
                    // get() rethrows anything doInBackground threw, other than the logged API
                    // exception, as an ExecutionException, which is caught below.
                    HostStatsCsvReport hostCsvReport = get();
                    if (hostCsvReport == null) {
                        return;
                    }

                    String fileName = genFileName();

                    // The dialog opens on the event thread inside done(), after the data has
                    // arrived, so the user picks a location only once there is something to save.
                    JFileChooser saveDialog = new JFileChooser();
                    saveDialog.setDialogTitle(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.saveDialog.title"));
                    saveDialog.setDialogType(JFileChooser.SAVE_DIALOG);
                    saveDialog.setSelectedFile(new File(fileName));
                    int actionDialog = saveDialog.showSaveDialog(WindowManager.getDefault().getMainWindow());
                    if (actionDialog == JFileChooser.APPROVE_OPTION) {

                        // The target path is the dialog's current directory plus the chosen file
                        // name. FileOutputStream truncates an existing file, so picking an
                        // existing name overwrites it; createNewFile just returns false in that
                        // case.
                        File dfile = new File(saveDialog.getCurrentDirectory(), saveDialog.getSelectedFile().getName());
                        dfile.createNewFile();
                        try (FileOutputStream stream = new FileOutputStream(dfile)) {
                            // try-with-resources closes the stream even if the write fails. The
                            // IOException then goes to the catch below.
                            stream.write(hostCsvReport.getDataHandler());
                        } // end try

                    } else {
                        ph.finish();
                    } // end if

                } catch (InterruptedException | ExecutionException | IOException ex) {
                    Exceptions.printStackTrace(ex);
                } finally {
                    stopLoading();
                    ph.finish();
                } // end try

            } // end done
        };
        worker.execute();
    }//GEN-LAST:event_bExportActionPerformed

    /**
     * Same path as pressing Enter in a query field.
     */
    private void bRefreshActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bRefreshActionPerformed
        startSearch();
    }//GEN-LAST:event_bRefreshActionPerformed

    /**
     * Reruns only the complement query with the current complement pickers. The main tables keep
     * their rows.
     */
    private void bRefreshComplementActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bRefreshComplementActionPerformed
        if (v2) {
            startComplementSearchV2();
        } else {
            startComplementSearch(); 
        }

    }//GEN-LAST:event_bRefreshComplementActionPerformed

    /**
     * Opens ComplementInfoPanel in a platform dialog built from a DialogDescriptor. Nothing is
     * read back from the dialog.
     */
    private void bInfoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bInfoActionPerformed
        ComplementInfoPanel complementInfoPanel = new ComplementInfoPanel();
        DialogDescriptor des = new DialogDescriptor(complementInfoPanel, NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.ComplementInfoPanel.title"));
        Dialog d= DialogDisplayer.getDefault().createDialog(des);
        d.setVisible(true);
    }//GEN-LAST:event_bInfoActionPerformed

    /**
     * Formats a date as yyyy-MM-dd in the default time zone. A new SimpleDateFormat is created on
     * each call, so no instance of that non-thread-safe class is shared. The Calendar round trip
     * returns the same instant it was given.
     */
    private String getShortDate(Date date) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal= Calendar.getInstance();
        cal.setTime(date);
        return formatter.format(cal.getTime());
    }
    
    /**
     * Both buttons use one message pattern with four %s slots. The complement button gets main
     * start, main finish, complement start and complement finish; the reverse button gets the two
     * pairs swapped. The values come from the prev* fields, so the labels show the periods last
     * searched.
     */
    public void setDatesToLabelsInComplementsTab() {
        String rbComplementText = String.format(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.ComplementsRadioButton.text"),getShortDate(prevTimeStart),getShortDate(prevTimeFinish),getShortDate(prevTimeStartComplement),getShortDate(prevTimeFinishComplement));
        String rbReverseDateComplementText = String.format(NbBundle.getMessage(SourceStatisticsTopComponent.class, "SourceStatisticsTopComponent.ComplementsRadioButton.text"),getShortDate(prevTimeStartComplement),getShortDate(prevTimeFinishComplement),getShortDate(prevTimeStart),getShortDate(prevTimeFinish));
        rbComplement.setText(rbComplementText);
        rbReverseDateComplement.setText(rbReverseDateComplementText);
    }
    
    /**
     * Called at the start of every main search. Afterwards the main refresh icon shows green only
     * while both pickers still equal these values.
     */
    public void trackMainSearchDates() {
        prevTimeStart = dtpTimeStart.getDate();
        prevTimeFinish = dtpTimeFinish.getDate();
    }
    
    /**
     * Called at the start of every complement search, including the one chained after a main
     * search.
     */
    public void trackComplementSearchDates() {
        prevTimeStartComplement = dtpTimeStartComplementPeriod.getDate();
        prevTimeFinishComplement = dtpTimeFinishComplementPeriod.getDate();
    }

    /**
     * Entry point for the refresh button, for Enter in a query field and for componentOpened.
     * Dates are recorded before the request, so a failed request still updates the stored dates
     * and labels.
     */
    private void startSearch() {

        trackMainSearchDates();
        setDatesToLabelsInComplementsTab();
        // V2 servers return enriched HostStatsAgg rows, which need the matching models. The v2
        // flag is set in componentOpened.
        if (v2) {
            hostGuiReportV2();
        } else {
            hostGuiReport();
        }

    }

    /**
     * Fetches the V2 report for the main range. It fills the overview, hosts-per-domain and V2
     * per-hostname models from done().
     */
    private void hostGuiReportV2() {

        final String queryHostname = getQueryHostname();
        final String queryDomain = getQueryDomain();
        final long startTime = getStartTime();
        final long finishTime = getFinishTime();
        startLoading();
        SwingWorker<EnrichedHostStatsGuiReport, Void> worker = new SwingWorker<EnrichedHostStatsGuiReport, Void>() {

            @Override
            protected EnrichedHostStatsGuiReport doInBackground() throws Exception {

                try {
                    // Runs off the event thread. An API exception is logged and becomes null; any
                    // other exception reaches get() in done().
                    return apiService.hostStatGuiReport(
                            queryHostname,
                            queryDomain,
                            startTime,
                            finishTime
                    );
                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                } // end try catch

                return null;
            } // end doInBackground

            @Override
            protected void done() {

                try {

                    EnrichedHostStatsGuiReport hostGuiReport = get();
                    if (hostGuiReport == null) {
                        return;
                    }

                    // The models are updated only inside done(), which Swing runs on the event
                    // thread, the thread table models must be changed on.
                    overviewTableModel.update(hostGuiReport.getOverview());

                    List<HostsPerDomainAggObject> hostsPerDomain = hostGuiReport.getHostsPerDomain();
                    hostsPerDomainTablemodel.update(hostsPerDomain);

                    List<HostStatsAgg> sumOfCountsPerHostname = hostGuiReport.getSumOfCountsPerHostname();
                    sumOfCountsPerHostnameTableModelV2.update(sumOfCountsPerHostname);


                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                } finally {
                    // The finally block runs on every path, including the early return for a null
                    // report and a failed get(). The spinner stops, the main icon turns green, and
                    // the complement search starts, comparing against whatever the V2 per-hostname
                    // model holds at that moment.
                    stopLoading();
                    bRefresh.setIcon(greenRefreshIcon);
                    startComplementSearchV2();
                } // end try

            } // end done
        };
        worker.execute();
    } // end method

    /**
     * V1 counterpart of hostGuiReportV2 with the same flow. It calls hostGuiReport and fills the
     * V1 per-hostname model.
     */
    private void hostGuiReport() {

        final String queryHostname = getQueryHostname();
        final String queryDomain = getQueryDomain();
        final long startTime = getStartTime();
        final long finishTime = getFinishTime();
        startLoading();
        SwingWorker<HostStatsGuiReport, Void> worker = new SwingWorker<HostStatsGuiReport, Void>() {

            @Override
            protected HostStatsGuiReport doInBackground() throws Exception {

                try {
                    return apiService.hostGuiReport(
                            queryHostname,
                            queryDomain,
                            startTime,
                            finishTime
                    );
                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                } // end try catch

                return null;
            } // end doInBackground

            @Override
            protected void done() {

                try {

                    HostStatsGuiReport hostGuiReport = get();
                    if (hostGuiReport == null) {
                        return;
                    }

                    overviewTableModel.update(hostGuiReport.getOverview());

                    List<HostsPerDomainAggObject> hostsPerDomain = hostGuiReport.getHostsPerDomain();
                    hostsPerDomainTablemodel.update(hostsPerDomain);

                    List<HostStatsAggObject> sumOfCountsPerHostname = hostGuiReport.getSumOfCountsPerHostname();
                    sumOfCountsPerHostnameTableModel.update(sumOfCountsPerHostname);


                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                } finally {
                    // Same finally sequence as in hostGuiReportV2, here chaining into the V1
                    // complement search.
                    stopLoading();
                    bRefresh.setIcon(greenRefreshIcon);
                    startComplementSearch();
                } // end try

            } // end done
        };
        worker.execute();
    } // end method

    /**
     * Queries the complement period with the same filters and merges the result with the main
     * per-hostname rows in the V1 complement model. It records the complement dates and refreshes
     * the radio labels first. It does not touch the loading counter, so the spinner does not
     * reflect this request.
     */
    private void startComplementSearch(){
        
        trackComplementSearchDates();
        setDatesToLabelsInComplementsTab();
        final String queryHostname = getQueryHostname();
        final String queryDomain = getQueryDomain();
        // Complement range: the start picker as it stands and the finish picker plus one day, the
        // same rule as the main range.
        final long startTime = getStartComplementPeriodTime();
        final long finishTime = getFinishComplementPeriodTime();
        SwingWorker<HostStatsGuiReport, Void> worker = new SwingWorker<HostStatsGuiReport, Void>() {

            @Override
            protected HostStatsGuiReport doInBackground() throws Exception {

                try{
                    return apiService.hostGuiReport(
                            queryHostname,
                            queryDomain,
                            startTime,
                            finishTime
                    );
                } catch (ApiServiceException_Exception ex){
                    Exceptions.printStackTrace(ex);
                }
                return null;
            }
            
            @Override
            protected void done(){
                // Stays false unless the model update completes, and it decides the icon color in
                // finally. A null report also leaves it false.
                boolean current = false;
                try{
                    HostStatsGuiReport hostGuiReport = get();
                    if (hostGuiReport == null) {
                        return;
                    }
                    List<HostStatsAggObject> sumOfCountsPerHostname = hostGuiReport.getSumOfCountsPerHostname();
                    // The dates are read from the pickers when done() runs, not from the values
                    // captured before the request.
                    boolean order = checkIfComplementDatesIsBehindMainDates();
                    // Compares against the rows already loaded into the main per-hostname model,
                    // so the main search has to finish first. hostGuiReport() guarantees this by
                    // starting the complement search from its done().
                    // The complement model holds V2 rows; the V1 rows convert to them.
                    complementTableModel.update(toHostStatsAgg(sumOfCountsPerHostnameTableModel.getData()), toHostStatsAgg(sumOfCountsPerHostname), order);
                    current = true;
                } catch (InterruptedException | ExecutionException ex){
                    Exceptions.printStackTrace(ex);
                } finally {
                    // The icon turns green only when the complement search succeeded.
                    bRefreshComplement.setIcon(current ? greenRefreshIcon : redRefreshIcon);
                }
            }
            
            // True when the complement period lies before the main one. Both checks need the main
            // start to be strictly after the complement start. Then either the main finish is
            // after the complement finish, or the main start is not after the complement finish.
            // Example: main days 8 to 14 with complement days 1 to 7 passes the first check and
            // gives true; complement days 20 to 27 gives false, because the main start is not
            // after the complement start.
            private boolean checkIfComplementDatesIsBehindMainDates() {
                Date timeStart = dtpTimeStart.getDate();
                Date timeFinish = dtpTimeFinish.getDate();
                Date complementTimeStart = dtpTimeStartComplementPeriod.getDate();
                Date complementTimeFinish = dtpTimeFinishComplementPeriod.getDate();
                if(timeStart.after(complementTimeStart) && timeFinish.after(complementTimeFinish))
                    return true;
                else if(timeStart.after(complementTimeStart) && (timeStart.equals(complementTimeFinish) || timeStart.before(complementTimeFinish)))
                    return true;
                else 
                    return false;
            }
        };
        worker.execute();
    }

    /**
     * Jackson's convertValue writes each V1 row into its token form and reads it back as a
     * HostStatsAgg, so the conversion depends on the two classes sharing property names. The empty
     * anonymous TypeReference subclass keeps the List<HostStatsAgg> element type at runtime. A new
     * ObjectMapper is built on every call.
     */
    private static List<HostStatsAgg> toHostStatsAgg(List<HostStatsAggObject> hosts) {
        return new ObjectMapper().convertValue(hosts, new TypeReference<List<HostStatsAgg>>() {
        });
    }

    /**
     * V2 counterpart of startComplementSearch with the same steps. It calls hostStatGuiReport and
     * passes the V2 rows straight to complementTableModelV2 without conversion.
     */
    private void startComplementSearchV2(){
        
        trackComplementSearchDates();
        setDatesToLabelsInComplementsTab();
        final String queryHostname = getQueryHostname();
        final String queryDomain = getQueryDomain();
        final long startTime = getStartComplementPeriodTime();
        final long finishTime = getFinishComplementPeriodTime();
        SwingWorker<EnrichedHostStatsGuiReport, Void> worker = new SwingWorker<EnrichedHostStatsGuiReport, Void>() {

            @Override
            protected EnrichedHostStatsGuiReport doInBackground() throws Exception {

                try{
                    return apiService.hostStatGuiReport(
                            queryHostname,
                            queryDomain,
                            startTime,
                            finishTime
                    );
                } catch (ApiServiceException_Exception ex){
                    Exceptions.printStackTrace(ex);
                }
                return null;
            } // end doInBackground

            @Override
            protected void done(){
                boolean current = false;
                try{
                    EnrichedHostStatsGuiReport hostGuiReport = get();
                    if (hostGuiReport == null) {
                        return;
                    }
                    List<HostStatsAgg> sumOfCountsPerHostname = hostGuiReport.getSumOfCountsPerHostname();
                    boolean order = checkIfComplementDatesIsBehindMainDates();
                    // Needs the main V2 search to have loaded its rows first. hostGuiReportV2
                    // chains into this method from its done() for that reason.
                    complementTableModelV2.update(sumOfCountsPerHostnameTableModelV2.getData(), sumOfCountsPerHostname, order);
                    current = true;
                } catch (InterruptedException | ExecutionException ex){
                    Exceptions.printStackTrace(ex);
                } finally {
                    // The icon turns green only when the complement search succeeded.
                    bRefreshComplement.setIcon(current ? greenRefreshIcon : redRefreshIcon);
                } // end try
            } // end done
            
            // Same rule as the copy in the V1 worker, and the two copies must stay in step.
            private boolean checkIfComplementDatesIsBehindMainDates() {
                Date timeStart = dtpTimeStart.getDate();
                Date timeFinish = dtpTimeFinish.getDate();
                Date complementTimeStart = dtpTimeStartComplementPeriod.getDate();
                Date complementTimeFinish = dtpTimeFinishComplementPeriod.getDate();
                if(timeStart.after(complementTimeStart) && timeFinish.after(complementTimeFinish))
                    return true;
                else if(timeStart.after(complementTimeStart) && (timeStart.equals(complementTimeFinish) || timeStart.before(complementTimeFinish)))
                    return true;
                else 
                    return false;
            }
        };
        worker.execute();
    }

    /**
     * Runs each time the window opens. The version call is made on the event thread before any
     * worker starts. If it throws the API exception, v2 keeps its previous value, which is false
     * on the first open, and the V1 path is used.
     */
    @Override
    public void componentOpened() {

        try {
            final String serverApiVersion = apiService.getServerApiVersion();
            Version apiVersion = Version.valueOf(serverApiVersion);
            Version v2Version = Version.valueOf(V2_VERSION);
            v2 = apiVersion.greaterThanOrEqualTo(v2Version);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }

        // Model, renderer and transfer handler are swapped together, so the renderer and copy
        // handler match the columns of the installed model.
        if (v2) {
            tSumOfCountsPerHostname.setModel(sumOfCountsPerHostnameTableModelV2);
            tSumOfCountsPerHostname.setDefaultRenderer(Long.class, new SumOfCountsPerHostnameTableRendererV2());
            tSumOfCountsPerHostname.setTransferHandler(new TableTransferHandlerColumnFive());
            tHostnamesComplement.setModel(complementTableModelV2);
            tHostnamesComplement.setDefaultRenderer(Long.class, new ComplementTableRendererV2());
            tHostnamesComplement.setTransferHandler(new TableTransferHandlerColumnFive());
        } else {
            tSumOfCountsPerHostname.setModel(sumOfCountsPerHostnameTableModel);
            tSumOfCountsPerHostname.setDefaultRenderer(Long.class, new SumOfCountsPerHostnameTableRenderer());
            tSumOfCountsPerHostname.setTransferHandler(new TableTransferHandlerColumnThree());
            tHostnamesComplement.setModel(complementTableModel);
            tHostnamesComplement.setDefaultRenderer(Long.class, new ComplementTableRenderer());
            tHostnamesComplement.setTransferHandler(new TableTransferHandlerColumnThree());

        } // end if
        // The tooltip header is built from the column model of the model just installed, so it has
        // to come after setModel.
        tSumOfCountsPerHostname.setAutoCreateRowSorter(true);
        SumOfCountsPerHostnameTableTooltipHeader sumOfCountsPerHostnameToolTipHeader = new SumOfCountsPerHostnameTableTooltipHeader(tSumOfCountsPerHostname.getColumnModel());
        tSumOfCountsPerHostname.setTableHeader(sumOfCountsPerHostnameToolTipHeader);
        tHostnamesComplement.setAutoCreateRowSorter(true);
        // Opening the window loads data for the current range at once, then chains into the
        // complement search.
        startSearch();

    }

    /**
     * No cleanup happens here. The models keep their rows until the next search replaces them.
     */
    @Override
    public void componentClosed() {
    }

    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");
    }

    /**
     * Counterpart of writeProperties. It restores nothing into the component's fields or pickers.
     */
    void readProperties(Properties p) {
        p.getProperty("version");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bExport;
    private JButton bInfo;
    private JButton bRefresh;
    private JButton bRefreshComplement;
    /**
     * Holds day counts as strings, parsed by the last-N-days listeners.
     */
    private JComboBox<String> cbLastNDays;
    private JXDatePicker dtpTimeFinish;
    private JXDatePicker dtpTimeFinishComplementPeriod;
    private JXDatePicker dtpTimeStart;
    private JXDatePicker dtpTimeStartComplementPeriod;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JRadioButtonMenuItem jRadioButtonMenuItem1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane6;
    private JSeparator jSeparator3;
    private JLabel lDelimeter;
    private JLabel lFinish;
    private JLabel lFinish1;
    private JLabel lFinish2;
    /**
     * Spinner controlled only through startLoading and stopLoading.
     */
    private JXBusyLabel lLoading;
    private JLabel lQueryDomain;
    private JLabel lQueryHostname;
    private JLabel lStart;
    private JLabel lStart1;
    private JRadioButton rbComplement;
    private JRadioButton rbCustomDate;
    private JRadioButton rbLastNDays;
    private JRadioButton rbReverseDateComplement;
    private JTable tCountOfHostNamesPerDomain;
    /**
     * Model, renderer and transfer handler are assigned in componentOpened according to v2.
     */
    private JTable tHostnamesComplement;
    private JTable tOverview;
    private JTable tSumOfCountsPerHostname;
    private JTabbedPane tbPanel;
    private JTextField tfDelimeter;
    private JTextField tfQueryDomain;
    private JTextField tfQueryHostname;
    // End of variables declaration//GEN-END:variables
}
