/*
 * Collects a query, a time range and a CSV delimiter, then runs two reports against the ApiService
 * found in the global Lookup. Refresh fills the host and domain count labels and the per-domain
 * table; Export fetches a CSV report, asks for a target file and writes the returned bytes to it.
 * Each report runs in a SwingWorker: doInBackground makes the blocking service call, and done()
 * applies the result on the event thread. A shared counter keeps the busy label spinning while any
 * worker is still running. Export also drives a NetBeans progress handle, which done() finishes in
 * its finally block.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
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
import org.openide.awt.Mnemonics;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.HostStatsCsvReport;
import rs.co.jalnerex.aspen.api.service.HostStatsGuiReport;
import rs.co.jalnerex.aspen.api.service.HostsPerDomainAggObject;
import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapsTopComponent;

@SuppressWarnings("NonPublicExported")
public class SourceStatisticsPanel extends javax.swing.JPanel {
    /**
     * Looked up once per panel and shared by the refresh and export workers.
     */
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    /**
     * Holds the per-domain rows; the refresh worker replaces its contents after each successful
     * report.
     */
    private final SourceStatisticsTableModel tableModel = new SourceStatisticsTableModel();
    /**
     * Basic ISO form has no separators and no milliseconds, so the timestamp it produces in file
     * names contains no colons.
     */
    private final DateTimeFormatter dtf = ISODateTimeFormat.basicDateTimeNoMillis();
    
    /**
     * initComponents must run first, because every line below configures components that it
     * creates.
     */
    public SourceStatisticsPanel() {
        initComponents();
        
        // The picker shows and parses the date, the time to milliseconds and an ISO offset such as
        // +01:00.
        dtpTimeStart.setFormats("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        // Restricts the month view to a single selected day.
        dtpTimeStart.getMonthView().setSelectionModel(new SingleDaySelectionModel());
        dtpTimeFinish.setFormats("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        dtpTimeFinish.getMonthView().setSelectionModel(new SingleDaySelectionModel());
        // Both pickers display and parse times in the JVM's default zone.
        dtpTimeStart.setTimeZone(TimeZone.getDefault());
        dtpTimeFinish.setTimeZone(TimeZone.getDefault());
        long now = System.currentTimeMillis();
        // 8 h × 3600 s × 1000 ms = 28,800,000, so the default range is the last eight hours up to
        // now.
        dtpTimeStart.setDate(new Date(now - 28_800_000));
        dtpTimeFinish.setDate(new Date(now));

        // Replaces the empty DefaultTableModel that initComponents installs on the table.
        tCountOfHostNamesPerDomain.setModel(tableModel);
       
    }
        
    /**
     * Epoch milliseconds of the start picker's date; this is the start value the service calls
     * receive.
     */
    public long getStartTime(){
        return dtpTimeStart.getDate().getTime();
    }
    
    public long getFinishTime(){
        return dtpTimeFinish.getDate().getTime();
    }
    
    /**
     * The raw field text is passed unchanged as the query to both reports.
     */
    public String getQuery(){
        return tfQuery.getText();
    }
    /**
     * The raw field text is passed unchanged to hostCsvReport as the column delimiter.
     */
    public String getDelimeter(){
        return tfDelimeter.getText();
    }
    private void toggleLoading(){
        lLoading.setBusy(!lLoading.isBusy());
    }
    /**
     * Number of running workers. Touched only on the event thread.
     */
    private int loadingJobs;
    /**
     * Call on the event thread once per worker, before execute(). It must be paired with exactly
     * one stopLoading.
     */
    private void startLoading(){
        loadingJobs++;
        lLoading.setBusy(true);
    }
    /**
     * The label only goes idle when the last running worker ends: for example, start, start gives
     * 2, one stop leaves 1 and the label still busy, and the next stop gives 0.
     */
    private void stopLoading(){
        if (--loadingJobs == 0) {
            lLoading.setBusy(false);
        }
    }
    /**
     * The timestamp is taken at the moment of the call, in the local zone, in the basic ISO format
     * of dtf.
     */
    private String genFileName(){
        DateTime now = new DateTime();
        String ext = "csv";
        // The result has the shape SourceStatistics_<yyyyMMdd>T<HHmmss><offset>.csv.
        return String.format("%s_%s.%s",//filename
                                "SourceStatistics",
                                now.toString(dtf),
                                ext);
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tfQuery = new JTextField();
        lQuery = new JLabel();
        dtpTimeStart = new JXDatePicker();
        dtpTimeFinish = new JXDatePicker();
        lStart = new JLabel();
        lFinish = new JLabel();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        lHostCount = new JLabel();
        lDomainCount = new JLabel();
        jScrollPane1 = new JScrollPane();
        tCountOfHostNamesPerDomain = new JTable();
        bRefresh = new JButton();
        lLoading = new JXBusyLabel();
        bExport = new JButton();
        lDelimeter = new JLabel();
        tfDelimeter = new JTextField();

        tfQuery.setText(NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.tfQuery.text")); // NOI18N

        Mnemonics.setLocalizedText(lQuery, NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.lQuery.text")); // NOI18N

        Mnemonics.setLocalizedText(lStart, NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.lStart.text")); // NOI18N

        Mnemonics.setLocalizedText(lFinish, NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.lFinish.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.jLabel1.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel2, NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.jLabel2.text")); // NOI18N

        Mnemonics.setLocalizedText(lHostCount, NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.lHostCount.text")); // NOI18N

        Mnemonics.setLocalizedText(lDomainCount, NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.lDomainCount.text")); // NOI18N

        tCountOfHostNamesPerDomain.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jScrollPane1.setViewportView(tCountOfHostNamesPerDomain);

        bRefresh.setIcon(new ImageIcon(getClass().getResource("/arrow_refresh.png"))); // NOI18N
        Mnemonics.setLocalizedText(bRefresh, NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.bRefresh.text")); // NOI18N
        bRefresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bRefreshActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(lLoading, NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.lLoading.text")); // NOI18N
        lLoading.setDirection(BusyPainter.Direction.RIGHT);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(18, 18, 18)
                        .addComponent(lHostCount)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel2)
                        .addGap(18, 18, 18)
                        .addComponent(lDomainCount)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(lLoading, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(bRefresh)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(jLabel2)
                        .addComponent(lHostCount)
                        .addComponent(lDomainCount)
                        .addComponent(bRefresh))
                    .addComponent(lLoading, GroupLayout.DEFAULT_SIZE, 29, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 266, Short.MAX_VALUE)
                .addContainerGap())
        );

        Mnemonics.setLocalizedText(bExport, NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.bExport.text")); // NOI18N
        bExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bExportActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(lDelimeter, NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.lDelimeter.text")); // NOI18N

        tfDelimeter.setText(NbBundle.getMessage(SourceStatisticsPanel.class, "SourceStatisticsPanel.tfDelimeter.text")); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addComponent(lQuery)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(tfQuery, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lStart)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dtpTimeStart, GroupLayout.PREFERRED_SIZE, 241, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lFinish)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dtpTimeFinish, GroupLayout.PREFERRED_SIZE, 241, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lDelimeter)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(tfDelimeter, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 85, Short.MAX_VALUE)
                .addComponent(bExport)
                .addGap(24, 24, 24))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(tfQuery, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lQuery)
                    .addComponent(lStart)
                    .addComponent(dtpTimeStart, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lFinish)
                    .addComponent(dtpTimeFinish, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bExport)
                    .addComponent(lDelimeter)
                    .addComponent(tfDelimeter, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs the GUI report for the current query and range, then applies the totals and rows on the
     * event thread.
     */
    private void bRefreshActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bRefreshActionPerformed
        SwingWorker<HostStatsGuiReport, Void> worker = new SwingWorker<HostStatsGuiReport, Void>(){

            @Override
            protected HostStatsGuiReport doInBackground() throws Exception {
                try {
                    // The blocking service call runs off the event thread, so the dialog stays
                    // responsive while it waits.
                    return apiService.hostGuiReport(getQuery(), getStartTime(), getFinishTime());
                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                    // A service failure is printed and turned into null so done() skips the
                    // update. Any other exception reaches done() wrapped in an ExecutionException
                    // from get().
                    return null;
                }
            }

            @Override
            protected void done() {
                try {
                    // get() does not block here, since done() runs only after doInBackground has
                    // finished.
                    HostStatsGuiReport hostGuiReport = get();
                    // no report when the service call failed
                    if (hostGuiReport == null) {
                        // Returning here still runs the finally block, so the loading counter is
                        // decremented even without a report.
                        return;
                    }

                    lHostCount.setText(String.valueOf(hostGuiReport.getDistinctHosts()));
                    lDomainCount.setText(String.valueOf(hostGuiReport.getDistinctDomains()));
                    List<HostsPerDomainAggObject> hostsPerDomain = hostGuiReport.getHostsPerDomain();
                    // The service's list is handed to the model by reference. The model's update
                    // fires a data-changed event, so the table repaints all rows.
                    tableModel.update(hostsPerDomain);

                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                } finally {
                    // Runs on every exit from done(), keeping the start and stop calls balanced.
                    stopLoading();
                }
            }
        };
        // Runs on the event thread before the worker starts, and pairs with the stopLoading in
        // done().
        startLoading();
        worker.execute();
    }//GEN-LAST:event_bRefreshActionPerformed

    /**
     * Fetches a CSV report for the query, range and delimiter, then lets the user save it as a
     * file.
     */
    private void bExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bExportActionPerformed
        // The handle is created here on the event thread, but it is started by the worker.
        ProgressHandle ph =
            ProgressHandleFactory.createHandle(
            NbBundle.getMessage(SourceStatisticsPanel.class,"SourceStatisticsPanel.export_progress.title")
        );
        SwingWorker<HostStatsCsvReport, Void> worker = new SwingWorker<HostStatsCsvReport, Void>(){

            @Override
            protected HostStatsCsvReport doInBackground() throws Exception {
                
                try {
                    // Starting the handle inside doInBackground means the progress indicator
                    // appears once the background thread is running.
                    ph.start();
                    return apiService.hostCsvReport(getQuery(), getStartTime(), getFinishTime(),getDelimeter());
                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                    // On a service failure the handle is finished here, and then again in done()'s
                    // finally block.
                    ph.finish();
                    return null;
                }
            }

            @Override
            protected void done() {
                try {
                    HostStatsCsvReport hostCsvReport = get();
                    // no report when the service call failed
                    if (hostCsvReport == null) {
                        return;
                    }
                    // The name is generated only after the report arrives, so its timestamp marks
                    // completion, not the click.
                    String fileName = genFileName();

                    JFileChooser saveDialog = new JFileChooser();
                    // The title comes from DataMapsTopComponent's resource bundle, not from this
                    // panel's.
                    saveDialog.setDialogTitle(NbBundle.getMessage(DataMapsTopComponent.class, "DataMapsTopComponent.exportMessage.title"));
                    saveDialog.setDialogType(JFileChooser.SAVE_DIALOG);
                    // This only preselects a file name; the user may change it in the dialog.
                    saveDialog.setSelectedFile(new File(fileName));
                    // The modal save dialog blocks done() on the event thread. Until it closes,
                    // the busy label and the progress handle stay active.
                    int actionDialog = saveDialog.showSaveDialog(WindowManager.getDefault().getMainWindow());
                    if (actionDialog == JFileChooser.APPROVE_OPTION) {
                        // Only the name part of the selected file is kept; it is joined to the
                        // chooser's current directory.
                        File dfile = new File(saveDialog.getCurrentDirectory(), saveDialog.getSelectedFile().getName());
                        // If the file already exists, createNewFile leaves it in place and the
                        // FileOutputStream below truncates it, so the file is overwritten.
                        dfile.createNewFile();
                        try (FileOutputStream stream = new FileOutputStream(dfile)) {
                            // The whole report is written in one call. try-with-resources closes
                            // the stream even when the write throws, and the IOException then
                            // reaches the catch below.
                            stream.write(hostCsvReport.getDataHandler());
                        }
                    } else {
                        // On cancel nothing is written; the handle is finished here and again in
                        // finally.
                        ph.finish();
                    }

                } catch (InterruptedException | ExecutionException | IOException ex) {
                    Exceptions.printStackTrace(ex);
                } finally {
                    // Runs on every path, including a null report and a cancelled save.
                    stopLoading();
                    ph.finish();
                }
            }
        };
        // Increments the same counter as refresh, so while both workers run the label stays busy
        // until both have finished.
        startLoading();
        worker.execute();
    }//GEN-LAST:event_bExportActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bExport;
    private JButton bRefresh;
    private JXDatePicker dtpTimeFinish;
    private JXDatePicker dtpTimeStart;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JLabel lDelimeter;
    private JLabel lDomainCount;
    private JLabel lFinish;
    private JLabel lHostCount;
    private JXBusyLabel lLoading;
    private JLabel lQuery;
    private JLabel lStart;
    /**
     * After construction, this table shows the SourceStatisticsTableModel set in the constructor.
     */
    private JTable tCountOfHostNamesPerDomain;
    private JTextField tfDelimeter;
    private JTextField tfQuery;
    // End of variables declaration//GEN-END:variables
}
