/*
 * Builds a platform window with two tabs: one that loads server logs and status text from an
 * ApiService into a syntax text area with regex search, and one that load-tests the service's ping
 * call. The log and status buttons call the service directly on the Swing event thread, then
 * replace the text area's contents. A ping run schedules staggered ping calls on a new thread
 * pool. Each task appends its timing to the results area through invokeLater and counts down a
 * shared latch. A separate waiter thread re-enables the ping button once that latch reaches zero.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.regex.PatternSyntaxException;

import javax.swing.SwingUtilities;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.fife.ui.rtextarea.SearchContext;
import org.fife.ui.rtextarea.SearchEngine;
import org.fife.ui.rtextarea.SearchResult;
import org.joda.time.DateTime;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.LogFile;
import rs.co.jalnerex.aspen.api.service.PrometheusProcessStatus;

/**
 * Registers the window in the editor area and adds an open action to the Window menu. The window
 * is always persisted, and because autostore is off, its state goes through writeProperties and
 * readProperties below.
 */
@ConvertAsProperties(
        dtd = "-//rs.co.jalnerex.aspen.gui.module.scripteditor//Ping//EN",
        autostore = false
)
@TopComponent.Description(
        preferredID = "PingTopComponent",
        iconBase = "debugging.png",
        persistenceType = TopComponent.PERSISTENCE_ALWAYS
)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.scripteditor.PingTopComponent")
@ActionReference(path = "Menu/Window", position = 1320)
@TopComponent.OpenActionRegistration(displayName = "#CTL_PingAction", preferredID = "PingTopComponent")
@NbBundle.Messages({
    "CTL_PingTopComponent=Ping",
    "HINT_PingTopComponent=This is a Ping window"
})
public final class PingTopComponent extends TopComponent {

    private static final long TIMEOUT = 60000;
    private static final Logger logger = Logger.getLogger(PingTopComponent.class.getName());
    // Resolved once per window instance from the global lookup. Every handler calls through this
    // instance: the ping tasks from pool threads, all others from the Swing event thread.
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    // Replaced by each ping run and given one count per scheduled task. The tasks count it down,
    // and the waiter thread blocks on it to learn when the run has finished.
    private CountDownLatch latch;
    // Belongs to the current ping run only. It is shut down as soon as its tasks are scheduled, so
    // each run creates a new pool.
    private ScheduledExecutorService executor;

    // The generated layout must be built first, because cp has to exist before the log text area
    // is added to it.
    public PingTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(PingTopComponent.class, "CTL_PingTopComponent"));
        setToolTipText(NbBundle.getMessage(PingTopComponent.class, "HINT_PingTopComponent"));
        // Created by hand rather than in initComponents, and the target of every log, status and
        // search handler. The 20 rows and 60 columns only set its preferred size.
        taLog = new RSyntaxTextArea(20, 60);
        RTextScrollPane sp = new RTextScrollPane(taLog);
        // cp uses BorderLayout, so adding the scroll pane without a constraint places it in the
        // center. There it fills whatever space the logs tab layout gives cp.
        cp.add(sp);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane2 = new javax.swing.JScrollPane();
        tLog = new javax.swing.JTextArea();
        tabbedPane = new javax.swing.JTabbedPane();
        pLogs = new javax.swing.JPanel();
        bTomcatLog = new javax.swing.JButton();
        bServerLog = new javax.swing.JButton();
        bScriptsLog = new javax.swing.JButton();
        sNumberOfLines = new javax.swing.JSpinner();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lLastModified = new javax.swing.JLabel();
        lLogCreationTime = new javax.swing.JLabel();
        cp = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        tfSearch = new javax.swing.JTextField();
        bElasticStatus = new javax.swing.JButton();
        bServerStatus = new javax.swing.JButton();
        pPing = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        sSize = new javax.swing.JSpinner();
        jLabel2 = new javax.swing.JLabel();
        sDelay = new javax.swing.JSpinner();
        jLabel3 = new javax.swing.JLabel();
        sRepeat = new javax.swing.JSpinner();
        bPing = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        sThreads = new javax.swing.JSpinner();
        jScrollPane1 = new javax.swing.JScrollPane();
        taResults = new javax.swing.JTextArea();
        jLabel4 = new javax.swing.JLabel();

        tLog.setEditable(false);
        tLog.setColumns(20);
        tLog.setRows(5);
        tLog.setTabSize(4);
        jScrollPane2.setViewportView(tLog);

        org.openide.awt.Mnemonics.setLocalizedText(bTomcatLog, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.bTomcatLog.text")); // NOI18N
        bTomcatLog.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bTomcatLogActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bServerLog, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.bServerLog.text")); // NOI18N
        bServerLog.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bServerLogActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bScriptsLog, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.bScriptsLog.text")); // NOI18N
        bScriptsLog.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bScriptsLogActionPerformed(evt);
            }
        });

        // Line count passed to every log request. 100 is both the default and the minimum, so
        // fewer than 100 lines cannot be requested. The handlers cast the value to int, which
        // works because the model is built from int arguments.
        sNumberOfLines.setModel(new javax.swing.SpinnerNumberModel(100, 100, 100000, 1));

        org.openide.awt.Mnemonics.setLocalizedText(jLabel6, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.jLabel6.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel7, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.jLabel7.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lLastModified, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.lLastModified.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lLogCreationTime, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.lLogCreationTime.text")); // NOI18N

        cp.setLayout(new java.awt.BorderLayout());

        org.openide.awt.Mnemonics.setLocalizedText(jLabel8, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.jLabel8.text")); // NOI18N

        tfSearch.setText(org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.tfSearch.text")); // NOI18N
        tfSearch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfSearchActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bElasticStatus, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.bElasticStatus.text")); // NOI18N
        bElasticStatus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bElasticStatusActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bServerStatus, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.bServerStatus.text")); // NOI18N
        bServerStatus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bServerStatusActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout pLogsLayout = new javax.swing.GroupLayout(pLogs);
        pLogs.setLayout(pLogsLayout);
        // The top row holds the line-count spinner and the five action buttons. Below it sit the
        // two date labels and the search field, and cp takes all remaining width.
        pLogsLayout.setHorizontalGroup(
            pLogsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pLogsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pLogsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cp, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(pLogsLayout.createSequentialGroup()
                        .addComponent(sNumberOfLines, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(bServerLog)
                        .addGap(18, 18, 18)
                        .addComponent(bTomcatLog)
                        .addGap(18, 18, 18)
                        .addComponent(bScriptsLog)
                        .addGap(18, 18, 18)
                        .addComponent(bElasticStatus)
                        .addGap(18, 18, 18)
                        .addComponent(bServerStatus)
                        .addGap(0, 94, Short.MAX_VALUE))
                    .addGroup(pLogsLayout.createSequentialGroup()
                        .addGroup(pLogsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel6)
                            .addComponent(jLabel7))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pLogsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(lLastModified, javax.swing.GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                            .addComponent(lLogCreationTime, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addComponent(jLabel8)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(tfSearch)))
                .addContainerGap())
        );
        pLogsLayout.setVerticalGroup(
            pLogsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pLogsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pLogsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(sNumberOfLines, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bServerLog)
                    .addComponent(bTomcatLog)
                    .addComponent(bScriptsLog)
                    .addComponent(bElasticStatus)
                    .addComponent(bServerStatus))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pLogsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lLastModified, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pLogsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pLogsLayout.createSequentialGroup()
                        .addGroup(pLogsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel7)
                            .addComponent(lLogCreationTime, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cp, javax.swing.GroupLayout.DEFAULT_SIZE, 487, Short.MAX_VALUE))
                    .addGroup(pLogsLayout.createSequentialGroup()
                        .addGroup(pLogsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel8)
                            .addComponent(tfSearch, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // The logs tab is added first, so it is the tab shown when the window opens.
        tabbedPane.addTab(org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.pLogs.TabConstraints.tabTitle"), pLogs); // NOI18N

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.jPanel1.border.title"))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.jLabel1.text")); // NOI18N

        // Payload size passed to ping, read as an Integer. Unlike the other ping spinners, it
        // allows 0.
        sSize.setModel(new javax.swing.SpinnerNumberModel(10, 0, 100000, 1));

        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.jLabel2.text")); // NOI18N

        // Built from Long values so that getValue returns a Long, which bPingActionPerformed casts
        // to long. Switching this model to int arguments would make that cast throw
        // ClassCastException. The value is the number of milliseconds between batches.
        sDelay.setModel(new javax.swing.SpinnerNumberModel(Long.valueOf(1L), Long.valueOf(1L), Long.valueOf(100000L), Long.valueOf(1L)));

        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.jLabel3.text")); // NOI18N

        // Number of ping calls per run, which also becomes the latch's initial count. The minimum
        // of 1 guarantees that every run schedules at least one task.
        sRepeat.setModel(new javax.swing.SpinnerNumberModel(1, 1, 100000, 1));

        org.openide.awt.Mnemonics.setLocalizedText(bPing, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.bPing.text")); // NOI18N
        bPing.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bPingActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(jLabel5, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.jLabel5.text")); // NOI18N

        // Sets both the pool size and the batch size used to stagger start delays. The minimum of
        // 1 keeps the integer division in bPingActionPerformed from dividing by zero.
        sThreads.setModel(new javax.swing.SpinnerNumberModel(6, 1, 50, 1));

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addGap(6, 6, 6)
                .addComponent(sThreads)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sSize)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sDelay)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sRepeat)
                .addGap(18, 18, 18)
                .addComponent(bPing, javax.swing.GroupLayout.PREFERRED_SIZE, 101, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(sSize, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2)
                    .addComponent(sDelay, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(sRepeat, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bPing)
                    .addComponent(jLabel5)
                    .addComponent(sThreads, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(26, Short.MAX_VALUE))
        );

        taResults.setEditable(false);
        taResults.setColumns(20);
        taResults.setRows(5);
        taResults.setTabSize(4);
        taResults.setWrapStyleWord(true);
        jScrollPane1.setViewportView(taResults);

        org.openide.awt.Mnemonics.setLocalizedText(jLabel4, org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.jLabel4.text")); // NOI18N

        javax.swing.GroupLayout pPingLayout = new javax.swing.GroupLayout(pPing);
        pPing.setLayout(pPingLayout);
        pPingLayout.setHorizontalGroup(
            pPingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pPingLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pPingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1))
                .addContainerGap())
            .addGroup(pPingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pPingLayout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jLabel4)
                    .addGap(0, 0, Short.MAX_VALUE))
            )
        );
        pPingLayout.setVerticalGroup(
            pPingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pPingLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(pPingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pPingLayout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jLabel4)
                    .addGap(0, 0, Short.MAX_VALUE))
            )
        );

        // The ping tab comes second and holds the parameter panel above the scrolling results
        // area.
        tabbedPane.addTab(org.openide.util.NbBundle.getMessage(PingTopComponent.class, "PingTopComponent.pPing.TabConstraints.tabTitle"), pPing); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane)
        );
    }// </editor-fold>//GEN-END:initComponents

    // Runs one load test. It reads the spinners, schedules the ping calls on a new pool, starts a
    // waiter thread and returns at once; results reach taResults later on the event thread.
    private void bPingActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bPingActionPerformed
        // Stays disabled until the waiter thread sees the latch reach zero. This stops a second
        // click from replacing latch and executor while the previous run's tasks and waiter still
        // read those fields.
        bPing.setEnabled(false);
        // Earlier results are cleared so that only this run's lines remain.
        taResults.setText("");
        int repeat = (int) sRepeat.getValue();
        // This cast depends on sDelay's model holding Long values.
        long delay = (long) sDelay.getValue();
        long oldDelay = 0;
        int threads = (int) sThreads.getValue();
        // One count per task. Each task counts down in its finally block, so failed calls also
        // move the latch toward zero.
        latch = new CountDownLatch(repeat);
        // Tasks that fall due together run in parallel on up to this many threads.
        executor = Executors.newScheduledThreadPool(threads);
        for (int i = 0; i < repeat; i++) {
            logger.info(String.format("%d scheduled task", repeat));
            // tasks are started in batches of the thread count, one delay step apart
            oldDelay = i / threads * delay;
            // Each task starts after oldDelay milliseconds. With threads 6, delay 5 and repeat 14,
            // integer division gives tasks 0 to 5 a delay of 0 ms, tasks 6 to 11 a delay of 5 ms,
            // and tasks 12 and 13 a delay of 10 ms.
            executor.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Wall-clock milliseconds around the remote call only, excluding any time
                        // the update later waits in the event queue.
                        long start = System.currentTimeMillis();
                        // The size spinner is read when the task runs, not when the button was
                        // pressed. Changing it during a staggered run therefore affects the later
                        // batches.
                        List<Byte> bytes = apiService.ping((int) sSize.getModel().getValue());
                        long finish = System.currentTimeMillis();
                        long time = finish - start;
                        // Swing components must be changed on the event thread, so the append is
                        // posted there, carrying the captured bytes and time.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                // Appends rather than replaces, so every result stays visible. The
                                // leading number is the latch's count at the moment this update
                                // runs on the event thread. Other tasks may have counted down in
                                // the meantime, so it shows how many tasks were still unfinished
                                // then, not a fixed order.
                                String text = taResults.getText() + System.lineSeparator() + String.format("%d. size: %s, time: %d ms", latch.getCount(), String.valueOf(bytes.size()), time);
                                taResults.setText(text);
                            }
                        });
                    } catch (ApiServiceException_Exception ex) {
                        // Service errors are appended to the results and also passed to the
                        // platform handler. Any other exception from the call still reaches the
                        // finally block but leaves no line in the results.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                taResults.setText(taResults.getText() + System.lineSeparator() + "error!" + ex.getMessage());
                            }
                        });
                        Exceptions.printStackTrace(ex);
                    } finally {
                        // Placed in finally so the latch reaches zero whatever each task's
                        // outcome. That is what lets the waiter thread re-enable the ping button.
                        latch.countDown();
                    }
                }
            }, oldDelay, TimeUnit.MILLISECONDS);
        }
        // Refuses new submissions, while the default ScheduledThreadPoolExecutor policy still runs
        // delayed tasks that are already scheduled. The pool's threads end after the last task
        // finishes.
        executor.shutdown();
        // Waits on its own thread, because calling latch.await on the event thread would freeze
        // the window for the whole run.
        Thread twait = new Thread (new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the latch field when it runs. It is still this run's latch, because
                    // the ping button stays disabled until this thread re-enables it.
                    latch.await();
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            // Re-enabled through the event thread, like every other change to a
                            // Swing component in this class.
                            bPing.setEnabled(true);
                        }
                    });
                } catch (InterruptedException ex) {
                    // If the waiter is interrupted, the button is never re-enabled.
                    Exceptions.printStackTrace(ex);
                }
            }
        });
        twait.start();
    }//GEN-LAST:event_bPingActionPerformed

    // Requests the server log with the chosen line count. The call is synchronous on the event
    // thread, so the window does not respond until the service answers.
    private void bServerLogActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bServerLogActionPerformed
        try {
            LogFile serverLog = apiService.getServerLog((int) sNumberOfLines.getValue());
            // A null file body leaves the text area and both date labels unchanged.
            if (serverLog.getFile() != null) {
                // The bytes are decoded as UTF-8, a charset every Java platform must support. The
                // checked UnsupportedEncodingException is caught below only because the compiler
                // requires it.
                taLog.setText(new String(serverLog.getFile(), "UTF-8"));
                // Joda's DateTime toString prints an ISO 8601 timestamp in the default time zone.
                lLastModified.setText(new DateTime(serverLog.getLastModified()).toString());
                lLogCreationTime.setText(new DateTime(serverLog.getCreationTime()).toString());
            }
        } catch (ApiServiceException_Exception | UnsupportedEncodingException ex) {
            // Service failures go only to the platform exception handler, and the window's
            // contents stay as they were.
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bServerLogActionPerformed

    // Same flow as bServerLogActionPerformed, but it requests the Tomcat log with the chosen line
    // count.
    private void bTomcatLogActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bTomcatLogActionPerformed
        try {
            LogFile tomcatLog = apiService.getTomcatLog((int) sNumberOfLines.getValue());
            if (tomcatLog.getFile() != null) {
                taLog.setText(new String(tomcatLog.getFile(), "UTF-8"));
                lLastModified.setText(new DateTime(tomcatLog.getLastModified()).toString());
                lLogCreationTime.setText(new DateTime(tomcatLog.getCreationTime()).toString());
            }

        } catch (ApiServiceException_Exception | UnsupportedEncodingException ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bTomcatLogActionPerformed

    // Same flow as bServerLogActionPerformed, but it requests the scripts log with the chosen line
    // count.
    private void bScriptsLogActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bScriptsLogActionPerformed
        try {
            LogFile scriptsLog = apiService.getScriptsLog((int) sNumberOfLines.getValue());
            if (scriptsLog.getFile() != null) {
                taLog.setText(new String(scriptsLog.getFile(), "UTF-8"));
                lLastModified.setText(new DateTime(scriptsLog.getLastModified()).toString());
                lLogCreationTime.setText(new DateTime(scriptsLog.getCreationTime()).toString());
            }

        } catch (ApiServiceException_Exception | UnsupportedEncodingException ex) {
            Exceptions.printStackTrace(ex);
        }
    }//GEN-LAST:event_bScriptsLogActionPerformed

    // Declared outside the generated variable block because the constructor creates it by hand.
    private RSyntaxTextArea taLog;

    // Runs when Enter is pressed in the search field. It searches forward from the caret for a
    // case-insensitive regular expression, selects the next match and highlights all the others.
    private void tfSearchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfSearchActionPerformed
        // Empty text moves the caret to the start before the search runs.
        if (tfSearch.getText().isEmpty()) {
            taLog.setCaretPosition(0);
        }
        SearchContext context = new SearchContext();
        context.setSearchFor(tfSearch.getText());
        context.setMatchCase(false);
        // Regex mode means, for example, that "." matches any character. An invalid pattern throws
        // PatternSyntaxException, which is caught below.
        context.setRegularExpression(true);
        context.setSearchForward(true);
        context.setWholeWord(false);
        // Besides selecting the next match, mark-all highlights every match in the text area.
        context.setMarkAll(true);
        try {
            SearchResult result = SearchEngine.find(taLog, context);
            // With no match between the caret and the end, the caret jumps to the start and the
            // search runs once more. Repeated Enter presses therefore cycle through the matches:
            // with three matches and the caret past the third, the next press selects the first.
            if (result.getMatchRange() == null) {
                taLog.setCaretPosition(0);
                SearchEngine.find(taLog, context);
            }
        } catch (PatternSyntaxException ex) {
            // An invalid pattern is only logged at info level. The user sees no message and the
            // text stays as it was.
            logger.info(ex.getMessage());
        }
    }//GEN-LAST:event_tfSearchActionPerformed

    // Replaces the log area's contents with the cluster health text returned by the service.
    // Errors leave the contents unchanged.
    private void bElasticStatusActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bElasticStatusActionPerformed
        try {
            String esStatus = apiService.getSearchClusterHealthStats();
            taLog.setText(esStatus);
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }

    }//GEN-LAST:event_bElasticStatusActionPerformed

    // Lists only the monitor entries whose name contains "status" in any case, sorted by name, one
    // "name value" pair per line.
    private void bServerStatusActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bServerStatusActionPerformed
        try {
            
            List<PrometheusProcessStatus> monitorStats = apiService.getMonitorStats();
            // Sorts the returned list in place by process name in natural String order, which is
            // case-sensitive: "B" sorts before "a".
            Collections.sort(monitorStats, (PrometheusProcessStatus o1, PrometheusProcessStatus o2) -> o1.getProcessName().compareTo(o2.getProcessName()));
            // An empty list leaves the log area untouched. A non-empty list in which no name
            // matches clears it instead.
            if (!monitorStats.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (PrometheusProcessStatus pps : monitorStats) {
                    // For example, "Server_STATUS" and "dbStatus" are kept, while "heapUsed" is
                    // dropped.
                    if (pps.getProcessName().toLowerCase().contains("status")) {
                        sb.append(pps.getProcessName()).append (" ");
                        sb.append(String.valueOf(pps.getValue())).append("\n");
                    }
                }
                taLog.setText(sb.toString());
                        
            }
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }

    }//GEN-LAST:event_bServerStatusActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bElasticStatus;
    // Besides starting a run, its enabled state marks whether a ping run is in progress.
    private javax.swing.JButton bPing;
    private javax.swing.JButton bScriptsLog;
    private javax.swing.JButton bServerLog;
    private javax.swing.JButton bServerStatus;
    private javax.swing.JButton bTomcatLog;
    // Holds the hand-made log text area in its center.
    private javax.swing.JPanel cp;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel lLastModified;
    private javax.swing.JLabel lLogCreationTime;
    private javax.swing.JPanel pLogs;
    private javax.swing.JPanel pPing;
    private javax.swing.JSpinner sDelay;
    private javax.swing.JSpinner sNumberOfLines;
    private javax.swing.JSpinner sRepeat;
    private javax.swing.JSpinner sSize;
    private javax.swing.JSpinner sThreads;
    private javax.swing.JTextArea tLog;
    // Output of the ping tab. Pool tasks append to it only through invokeLater.
    private javax.swing.JTextArea taResults;
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.JTextField tfSearch;
    // End of variables declaration//GEN-END:variables
    @Override
    public void componentOpened() {
    }

    // No close hook exists, so closing the window does not touch an executor or latch from a ping
    // run.
    @Override
    public void componentClosed() {
    }

    // Called by the properties converter because autostore is off. Only a version key is written,
    // so no spinner value or text survives a restart.
    void writeProperties(java.util.Properties p) {
        p.setProperty("version", "1.0");
    }

    // Only the version key is read, and nothing else is restored from the stored properties.
    void readProperties(java.util.Properties p) {
        String version = p.getProperty("version");
    }
}
