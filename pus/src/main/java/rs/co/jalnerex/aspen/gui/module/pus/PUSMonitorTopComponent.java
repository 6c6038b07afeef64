/*
 * Shows a tree of monitored nodes and their processes beside a scrolling stack of time-series
 * charts, one chart per node and process, all fed from the ApiService PUS reports. componentOpened
 * fetches the reports once, builds the tree and the charts, and then starts a Swing Timer. On each
 * tick an Updater refetches in the background, and back on the event thread it rebuilds the tree
 * and appends new points to the datasets stored for each chart. Selecting a process node scrolls
 * to its chart and outlines it, and also records the path so that nodeListener can re-expand and
 * reselect that node in every rebuilt tree. VisibleNodesModel events redraw the chart stack, and
 * the two combo boxes set the timer period and how long points are kept, each one limiting the
 * other.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardChartTheme;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.DeviationRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.general.SeriesException;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.ui.tabbedui.VerticalLayout;
import org.jfree.util.ShapeUtilities;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.explorer.view.OutlineView;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Node;
import org.openide.nodes.NodeAdapter;
import org.openide.nodes.NodeMemberEvent;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;
import rs.co.jalnerex.aspen.api.service.PusNode;
import rs.co.jalnerex.aspen.api.service.PusProcess;
import rs.co.jalnerex.aspen.api.service.PusReport;
import rs.co.jalnerex.aspen.api.service.PusReports;

/**
 * Top component which displays PUS monitoring information.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.pus//PUSMonitor//EN", autostore = false)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@TopComponent.Description(
        preferredID = "PUSMonitorTopComponent",
        iconBase = "rs/co/jalnerex/aspen/gui/module/pus/chart_organisation.png",
        persistenceType = TopComponent.PERSISTENCE_ALWAYS
)
public final class PUSMonitorTopComponent extends TopComponent implements ExplorerManager.Provider, LookupListener, PropertyChangeListener {

    private static final Logger LOGGER = Logger.getLogger(PUSMonitorTopComponent.class.getName());

    /**
     * Palette for the series; createChart uses entries 5, 6 and 7 for the eps, latency and IQBL
     * series and also for the matching axis labels.
     */
    public static final Color[] COLORS = new Color[]{
        new Color(102, 194, 165),
        new Color(141, 160, 203),
        new Color(253, 180, 98),
        new Color(252, 141, 98),
        new Color(251, 128, 114),
        new Color(56, 111, 101),
        new Color(102, 194, 165),
        new Color(252, 141, 98),
        new Color(141, 160, 203),
        new Color(231, 138, 195),
        new Color(166, 216, 84),
        new Color(255, 217, 47),
        new Color(229, 196, 148),
        new Color(255, 102, 152),
        new Color(255, 179, 102),
        new Color(255, 255, 102),
        new Color(152, 255, 102),
        new Color(102, 152, 255),
        new Color(102, 102, 102),
        new Color(0, 0, 79)
    };

    /**
     * Graph age in seconds. The default is one hour, and the value changes with cbMaxGraphAge.
     */
    private int MAX_GRAPH_AGE = MaxGraphAge.ONE_HOUR.getSec();

    /**
     * Width and height of the diagonal-cross marker that every series draws at each point.
     */
    private static final float GRAPH_SHAPE_SIZE = 0.6f;
    /**
     * Each chart panel is fixed to this height, and resultChanged scrolls to a graph by
     * multiplying its position by this value.
     */
    private static final int GRAPH_HEIGHT = 200;  // pixels
    /**
     * The timer starts at this period and keeps it until the combo box or readProperties calls
     * setTimer.
     */
    private static final int DEFAULT_REFRESH_RATE = RefreshFrequency.TEN_SECONDS.getMs();
    private ExplorerManager explorerManager;
    private OutlineView outlineView;
    /**
     * Keyed by node and process name. A chart is created once per key, and after that only the
     * TimeSeries inside its Datasets entry receive new points.
     */
    private Map<GraphKey, JFreeChart> charts;
    private Map<GraphKey, Datasets> datasetsStore;
    private Timer timer;
    /**
     * Lets componentOpened start the first background refresh half a second after the synchronous
     * initial load, instead of waiting a full period.
     */
    private static final int FIRST_REFRESH_DELAY = 500;  // ms
    /**
     * Result for the global AbstractNode selection. It is registered in componentOpened and
     * unregistered in componentClosed.
     */
    private Lookup.Result<AbstractNode> lr;
    private ApiService apiService;
    private VisibleNodesModel visibleNodesModel;
    /**
     * Latest report snapshot. It stays null until the first successful fetch, and propertyChange
     * reuses it to redraw without calling the service.
     */
    private PusReports reports;
    /**
     * Chart panel that currently has the dark outline, so the next selection can reset it to a
     * plain one-pixel border.
     */
    private ChartPanel prevChartPanel = null;
    private UpdateState state = new UpdateState();
    final Map<String, Boolean> processNodeVisibleStateMap = new HashMap<>();
    private Map<GraphKey, ChartPanel> chartPanels = new LinkedHashMap<>();
    /**
     * Keys of the graphs currently added to pGraphs, in the same order as its components.
     * resultChanged turns a key's index into a scroll offset and a component lookup.
     */
    private List<GraphKey> chartPanelsPositions = new LinkedList<>();
    /**
     * Re-walks the remembered selection path each time a rebuilt tree creates children.
     */
    private transient NodeAdapter nodeListener;

    public PUSMonitorTopComponent() {
        explorerManager = new ExplorerManager();
        outlineView = new OutlineView();
        charts = new HashMap<>();
        datasetsStore = new HashMap<>();
        // Each call checks the children of the node that currently holds the listener. It looks
        // for the child whose id equals the next entry in state's nodesToExpand, then moves the
        // listener down to that child. This chains along the path [node name, process name] one
        // level at a time as each expansion creates the next children.
        nodeListener = new NodeAdapter() {
            @Override
            public void childrenAdded(NodeMemberEvent ev) {
                for (Node n : ev.getNode().getChildren().getNodes()) {
                    if (n instanceof HasId) {
                        final HasId h = (HasId) n;
                        if (state.getIndex() < state.getNodesToExpand().size()) {
                            // Only the entry at the current index is matched, so ids must be
                            // listed from the top of the tree down.
                            if (h.getId().equals(state.getNodesToExpand().get(state.getIndex()))) {
                                state.getPrevNode().removeNodeListener(this);
                                n.addNodeListener(this);
                                // On the last path entry the node is selected instead of expanded,
                                // which ends the walk.
                                if (state.getIndex() == state.getNodesToExpand().size() - 1) {
                                    SwingUtilities.invokeLater(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                getExplorerManager().setSelectedNodes(new Node[]{n});
                                                // This runs later on the event thread, after the
                                                // increment below has already run, so the index ends
                                                // at zero. For example, with a two-entry path the
                                                // index goes 1, then 2, then back to 0.
                                                state.setIndex(0);
                                            } catch (PropertyVetoException ex) {
                                                Exceptions.printStackTrace(ex);
                                            }
                                        }
                                    });

                                } else {
                                    // Expansion is deferred to the event thread. Expanding the
                                    // node fills its children, which fires childrenAdded again for
                                    // the next level.
                                    SwingUtilities.invokeLater(new Runnable() {
                                        @Override
                                        public void run() {
                                            outlineView.expandNode(n);
                                        }
                                    });
                                }
                                state.setIndex(state.getIndex() + 1);
                                state.setPrevNode(n);
                                break;
                            }
                        }
                    }
                }
                // When nothing is selected, only the first child of the root is expanded. Through
                // the bare Node listener API this can also run for deeper nodes.
                if (state.getNodesToExpand().isEmpty()) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            outlineView.expandNode(getExplorerManager().getRootContext().getChildren().getNodeAt(0));
                        }
                    });
                }
            }
        };

        LOGGER.info(String.format("%s version: %s",
                ModuleVersionUtils.getModuleDisplayName(ModuleVersionUtils.CodeName.PUS),
                ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.PUS)));

        // Publishes the explorer manager's selected nodes through this component's lookup. When
        // this component is active, resultChanged sees those nodes through the global context.
        associateLookup(ExplorerUtils.createLookup(explorerManager, getActionMap()));

        initComponents();
        setName(NbBundle.getMessage(PUSMonitorTopComponent.class, "CTL_PUSMonitorTopComponent"));
        setToolTipText(NbBundle.getMessage(PUSMonitorTopComponent.class, "HINT_PUSMonitorTopComponent"));

        apiService = Lookup.getDefault().lookup(ApiService.class);
        visibleNodesModel = Lookup.getDefault().lookup(VisibleNodesModel.class);

        // Replaces the GroupLayout that initComponents installs, so the chart panels stack top to
        // bottom in the order they are added.
        pGraphs.setLayout(new VerticalLayout());

        // Each tick starts a new background Updater, which fetches reports off the event thread
        // and applies them in done.
        timer = new Timer(DEFAULT_REFRESH_RATE, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new Updater().execute();
            }
        });
        timer.setRepeats(true);

        // Swaps the designer's placeholder strings for the enum values. The action handlers cast
        // the selected items to these enums.
        cbRefreshFrequency.setModel(new DefaultComboBoxModel<>(RefreshFrequency.values()));
        cbMaxGraphAge.setModel(new DefaultComboBoxModel(MaxGraphAge.values()));

        // Moves the chart list by 16 pixels per scroll-wheel or arrow step, instead of the default
        // single pixel.
        spGraphs.getVerticalScrollBar().setUnitIncrement(16);

        // Check-box changes in VisibleNodesModel arrive in propertyChange as "nodeChecked" or
        // "allNodesChecked".
        visibleNodesModel.addPropertyChangeListener(this);

        outlineView.setNodePopupFactory(new NodePopupMenu());
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jSplitPane1 = new javax.swing.JSplitPane();
        // The left pane of the split is the OutlineView itself, so the tree shows directly with no
        // extra scroll pane.
        spTreeTableView = outlineView;
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        cbRefreshFrequency = new javax.swing.JComboBox<>();
        spGraphs = new javax.swing.JScrollPane();
        pGraphs = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        tfLastUpdate = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        cbMaxGraphAge = new javax.swing.JComboBox<>();

        jSplitPane1.setDividerLocation(200);
        jSplitPane1.setLeftComponent(spTreeTableView);

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(PUSMonitorTopComponent.class, "PUSMonitorTopComponent.jLabel1.text")); // NOI18N

        // These placeholder items are replaced with enum models in the constructor.
        cbRefreshFrequency.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cbRefreshFrequency.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbRefreshFrequencyActionPerformed(evt);
            }
        });

        spGraphs.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        spGraphs.setAutoscrolls(true);

        javax.swing.GroupLayout pGraphsLayout = new javax.swing.GroupLayout(pGraphs);
        pGraphs.setLayout(pGraphsLayout);
        pGraphsLayout.setHorizontalGroup(
            pGraphsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 726, Short.MAX_VALUE)
        );
        pGraphsLayout.setVerticalGroup(
            pGraphsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 408, Short.MAX_VALUE)
        );

        spGraphs.setViewportView(pGraphs);

        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, org.openide.util.NbBundle.getMessage(PUSMonitorTopComponent.class, "PUSMonitorTopComponent.jLabel2.text", new Object[] {})); // NOI18N

        tfLastUpdate.setEditable(false);
        tfLastUpdate.setText(org.openide.util.NbBundle.getMessage(PUSMonitorTopComponent.class, "PUSMonitorTopComponent.tfLastUpdate.text", new Object[] {})); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, org.openide.util.NbBundle.getMessage(PUSMonitorTopComponent.class, "PUSMonitorTopComponent.jLabel3.text")); // NOI18N

        cbMaxGraphAge.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cbMaxGraphAge.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbMaxGraphAgeActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(spGraphs)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbRefreshFrequency, javax.swing.GroupLayout.PREFERRED_SIZE, 95, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbMaxGraphAge, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfLastUpdate)
                        .addGap(13, 13, 13))))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(tfLastUpdate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(cbRefreshFrequency, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1))
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(cbMaxGraphAge, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel3)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(spGraphs))
        );

        jSplitPane1.setRightComponent(jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSplitPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 967, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSplitPane1)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void cbRefreshFrequencyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbRefreshFrequencyActionPerformed
        // Applies the chosen period to the timer right away. It then lowers the graph age if that
        // age is too long for the period: ten seconds allows at most four hours, thirty seconds at
        // most eight, one minute at most twelve, and five minutes leaves the age unchanged.
        final RefreshFrequency rf = (RefreshFrequency) cbRefreshFrequency.getSelectedItem();
        if (rf != null) {
            setTimer(rf.getMs());
            final ComboBoxModel model = cbMaxGraphAge.getModel();
            switch (rf) {
                case TEN_SECONDS:
                    if (((MaxGraphAge) cbMaxGraphAge.getSelectedItem()).getSec() > MaxGraphAge.FOUR_HOURS.getSec()) {
                        // Example: picking ten seconds while eight hours is selected sets the age
                        // box to four hours through its model.
                        model.setSelectedItem(MaxGraphAge.FOUR_HOURS);
                    }   break;
                case THIRTY_SECONDS:
                    if (((MaxGraphAge) cbMaxGraphAge.getSelectedItem()).getSec() > MaxGraphAge.EIGHT_HOURS.getSec()) {
                        model.setSelectedItem(MaxGraphAge.EIGHT_HOURS);                        
                    }   break;
                case ONE_MINUTE:
                    if (((MaxGraphAge) cbMaxGraphAge.getSelectedItem()).getSec() > MaxGraphAge.TWELVE_HOURS.getSec()) {
                        model.setSelectedItem(MaxGraphAge.TWELVE_HOURS);                  
                    }   break;
                case FIVE_MINUTES:
                    break;
                default:
                    model.setSelectedItem(MaxGraphAge.FOUR_HOURS);
                    break;
            }
        }
    }//GEN-LAST:event_cbRefreshFrequencyActionPerformed

    private void cbMaxGraphAgeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cbMaxGraphAgeActionPerformed
        // The new age is not applied to existing series here. It takes effect on the next
        // updateDatasets call, which resets every series' maximum item age.
        final MaxGraphAge ma = (MaxGraphAge) cbMaxGraphAge.getSelectedItem();
        if (ma != null) {
            MAX_GRAPH_AGE = ma.getSec();
            final ComboBoxModel model = cbRefreshFrequency.getModel();
            // The mirror of the refresh handler: longer ages raise the minimum refresh period.
            // Eight hours needs at least thirty seconds, twelve hours at least one minute, and
            // twenty-four or forty-eight hours five minutes, while one to four hours accept any
            // period.
            switch (ma) {
                case EIGHT_HOURS:
                    if (((RefreshFrequency) model.getSelectedItem()).getMs() < RefreshFrequency.THIRTY_SECONDS.getMs()) {
                        model.setSelectedItem(RefreshFrequency.THIRTY_SECONDS);
                    } break;
                case TWELVE_HOURS:
                    if (((RefreshFrequency) model.getSelectedItem()).getMs() < RefreshFrequency.ONE_MINUTE.getMs()) {
                        model.setSelectedItem(RefreshFrequency.ONE_MINUTE);
                    } break;
                case TWENTY_FOUR_HOURS:
                case FORTY_EIGHT_HOURS:
                    if (((RefreshFrequency) model.getSelectedItem()).getMs() < RefreshFrequency.FIVE_MINUTES.getMs()) {
                        model.setSelectedItem(RefreshFrequency.FIVE_MINUTES);
                    } break;
                case ONE_HOUR:
                case TWO_HOUR:
                case FOUR_HOURS:
                    break;
                default:
                    model.setSelectedItem(RefreshFrequency.TEN_SECONDS);
                    break;
            }
        }

    }//GEN-LAST:event_cbMaxGraphAgeActionPerformed

    @Override
    public void componentOpened() {
        // Reopening starts from an empty state. Cached charts, datasets, panels and their
        // positions are dropped, so every graph is rebuilt from the fresh reports.
        charts.clear();
        datasetsStore.clear();
        chartPanels.clear();
        chartPanelsPositions.clear();
        pGraphs.removeAll();
        tfLastUpdate.setText(null);

        // The first tick comes FIRST_REFRESH_DELAY after start; setTimer later makes the initial
        // delay equal to the period.
        timer.setInitialDelay(FIRST_REFRESH_DELAY);

        lr = Utilities.actionsGlobalContext().lookupResult(AbstractNode.class);
        lr.addLookupListener(this);

        try {
            // This first fetch runs on the event thread and blocks it until the service answers.
            // If it throws, the tree and charts stay empty, but the timer below still starts and
            // retries.
            reports = apiService.getPUSReports();

            // Seeds the visibility model from the first reports only when it holds no entries yet,
            // so choices made in an earlier session are kept.
            if (visibleNodesModel.getProcessNodeVisibleStateMap().isEmpty()) {
               
                visibleNodesModel.setNodesVisibleStateModel(reports); 
            }

            PusReportsWrapper reportsWrapper = getReportsWrapper(reports);

            updateTree(reportsWrapper);
            updateDisplay(reportsWrapper);
            // Deferred so the explorer view has processed the new root context before its first
            // child is expanded.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    outlineView.expandNode(getExplorerManager().getRootContext().getChildren().getNodeAt(0));
                }
            });

        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }

        timer.start();
    }

    @Override
    public void componentClosed() {
        // Stops refreshing and drops the chart data. chartPanels and pGraphs are only cleared on
        // the next componentOpened.
        timer.stop();
        charts.clear();
        datasetsStore.clear();
        lr.removeLookupListener(this);
    }

    void writeProperties(java.util.Properties p) {
        // Persists only the refresh period in milliseconds; the graph age is not saved.
        p.setProperty("version", "1.0");
        final RefreshFrequency rf = (RefreshFrequency) cbRefreshFrequency.getSelectedItem();
        if (rf != null) {
            p.setProperty("refresh", String.valueOf(rf.getMs()));
        }
    }

    void readProperties(java.util.Properties p) {
        p.getProperty("version");
        // Restores the period only when the stored number equals one of the RefreshFrequency
        // values. An unknown or unparsable value leaves the default ten seconds.
        String v = p.getProperty("refresh");
        if (v != null) {
            try {
                final int ms = Integer.valueOf(v);
                for (RefreshFrequency rf : RefreshFrequency.values()) {
                    if (rf.getMs() == ms) {
                        cbRefreshFrequency.setSelectedItem(rf);
                        setTimer(ms);
                    }
                }
            } catch (NumberFormatException e) {
            }
        }
    }

    @Override
    public ExplorerManager getExplorerManager() {
        return explorerManager;
    }

    private void updateDatasets(PUSMonitorTopComponent.Datasets datasets, PusProcessWrapper process) {

        // Creates each collection on first use. Later calls append to the same collections, which
        // the chart already displays.
        if (datasets.eps == null) {
            datasets.eps = new TimeSeriesCollection();
        }
        if (datasets.latency == null) {
            datasets.latency = new TimeSeriesCollection();
        }
        if (datasets.iqbl == null) {
            datasets.iqbl = new TimeSeriesCollection();
        }

        // determine last shown value
        long lastOnGraph = 0;

        // eps graph:
        TimeSeries tsEpp = datasets.eps.getSeries(getNumberAxisTitle(process) != null ? getNumberAxisTitle(process)
                : NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.eps"));
        // Series are found by their title, so the eps series title must match between calls for
        // the same process.
        if (tsEpp == null) {
            tsEpp = new TimeSeries(getNumberAxisTitle(process) != null ? getNumberAxisTitle(process)
                    : NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.eps"));
            // The series uses Second periods, so the maximum item age counts seconds and older
            // points are dropped as new ones arrive.
            tsEpp.setMaximumItemAge(MAX_GRAPH_AGE);
            datasets.eps.addSeries(tsEpp);
        } else {
            // Points at or before the last plotted second are skipped. Example: if the last point
            // is at 12:00:05, this gives 12:00:06.000, so a report finishing at 12:00:05.800 is
            // not added again.
            lastOnGraph = tsEpp.getNextTimePeriod().getFirstMillisecond();
            tsEpp.setMaximumItemAge(MAX_GRAPH_AGE);
        }

        // latency graph:
        TimeSeries tsMean = datasets.latency.getSeries(NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.latency"));
        if (tsMean == null) {
            tsMean = new TimeSeries(NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.latency"));
            tsMean.setMaximumItemAge(MAX_GRAPH_AGE);
            datasets.latency.addSeries(tsMean);
        } else {
            tsMean.setMaximumItemAge(MAX_GRAPH_AGE);
        }

         // IQBL graph:
        TimeSeries tsIQBL = datasets.iqbl.getSeries(getIQBLAxisTitle(process) != null ? getIQBLAxisTitle(process)
                : NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.iqbl"));
        // For the "N/A" title no IQBL series is created or added.
        if (!getIQBLAxisTitle(process).equals("N/A")) {
            if (tsIQBL == null) {
                tsIQBL = new TimeSeries(getIQBLAxisTitle(process) != null ? getIQBLAxisTitle(process)
                        : NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.iqbl"));
                tsIQBL.setMaximumItemAge(MAX_GRAPH_AGE);
                datasets.iqbl.addSeries(tsIQBL);
            } else {
                tsIQBL.setMaximumItemAge(MAX_GRAPH_AGE);
            }
        }

        // add points
        for (PusReport r : process.getReports()) {
            // lastOnGraph advances to each accepted report's finish time, so later reports in the
            // list must not finish earlier to be plotted.
            if (r.getFinish() >= lastOnGraph) {
                // The length in whole seconds comes from millisecond timestamps by integer
                // division. Example: start 0, finish 10,500 and count 257 give length 10 and a
                // rate of floor(25.7) = 25. A zero length gives a rate of 0.
                long length = (r.getFinish() - r.getStart()) / 1000;

                float eps = r.getCount();

                // For "Database Health" the raw count is plotted instead of a per-second rate.
                if (!process.getName().equalsIgnoreCase("Database Health")) {
                    eps = length == 0 ? 0f : (float) Math.floor((float) r.getCount() / length);
                }

                try {
                    // Adding a second that the series already holds throws SeriesException.
                    // Ignoring it keeps the first value for that second and lets the loop
                    // continue.
                    tsEpp.add(RegularTimePeriod.createInstance(Second.class, new Date(r.getFinish()), TimeZone.getDefault()), eps);
                } catch (SeriesException ignored) {
                }

                try {


                    // The mean latency is scaled by a different divisor per kind of process: 1,000
                    // for scheduler reports, 1,000,000,000 for Database Health and 1,000,000 for
                    // all others. The result is shown on the axis formatted with an "ms" suffix.
                    if (r.getProcessName().equalsIgnoreCase("scheduler")) {
                        tsMean.add(RegularTimePeriod.createInstance(Second.class, new Date(r.getFinish()), TimeZone.getDefault()), r.getMeanLatency() / 1_000f);
                    } else if (process.getName().equalsIgnoreCase("Database Health")) {
                        tsMean.add(RegularTimePeriod.createInstance(Second.class, new Date(r.getFinish()), TimeZone.getDefault()), r.getMeanLatency() / 1_000_000_000f);
                    } else {
                        tsMean.add(RegularTimePeriod.createInstance(Second.class, new Date(r.getFinish()), TimeZone.getDefault()), r.getMeanLatency() / 1_000_000f);
                    }
                } catch (SeriesException ignored) {
                }

                try {
                    tsIQBL.add(RegularTimePeriod.createInstance(Second.class, new Date(r.getFinish()), TimeZone.getDefault()), (float) r.getMeanIQBL());
                } catch (SeriesException ignored) {
                }

                lastOnGraph = r.getFinish();
            }
        }

    }

    private JFreeChart createChart(PusNodeWrapper node, PusProcessWrapper process) {

        // Builds one chart per node and process. It first loads the datasets for that key, or
        // creates and fills them, so the new chart already shows the current points.
        GraphKey key = new GraphKey(node.getName(), process.getName());

        Datasets datasets = datasetsStore.get(key);
        if (datasets == null) {
            datasets = new Datasets();
            datasetsStore.put(key, datasets);
        }

        updateDatasets(datasets, process);

        // time axis:
        ValueAxis timeAxis = new DateAxis(null);
        // Leaves 1% of the time range empty on each side, so the first and last points are not
        // drawn on the plot edge.
        timeAxis.setLowerMargin(0.01);

        timeAxis.setUpperMargin(0.01);

        // number axis:
        final String numberAxisTitle = getNumberAxisTitle(process);
        NumberAxis epsAxis = new NumberAxis(numberAxisTitle);
        // Uses the default locale's number format for the eps axis, and the axis range always
        // includes zero.
        epsAxis.setNumberFormatOverride(DecimalFormat.getInstance());
        epsAxis.setAutoRangeIncludesZero(true);

        // latency axis:
        NumberAxis latencyAxis = new NumberAxis(NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.latency"));
        // Latency values get a two-decimal, grouped format with a literal " ms" suffix. The range
        // is not forced to include zero, so small changes stay visible.
        latencyAxis.setNumberFormatOverride(new DecimalFormat("#,###.## ms"));
        latencyAxis.setAutoRangeIncludesZero(false);

        // IQBL axis:
        final String iqblAxisTitle = getIQBLAxisTitle(process);

        NumberAxis iqblAxis = new NumberAxis(iqblAxisTitle);
        iqblAxis.setAutoRangeIncludesZero(true);
        // Scientific notation with up to three fraction digits; for example 1500 shows as 1.5E3.
        iqblAxis.setNumberFormatOverride(new DecimalFormat("0.###E0"));

        // eps graph:
        XYPlot plot = new XYPlot();

        XYLineAndShapeRenderer epsRenderer = new XYLineAndShapeRenderer(true, true);
        epsRenderer.setAutoPopulateSeriesPaint(false);
        epsRenderer.setAutoPopulateSeriesShape(false);
        epsRenderer.setSeriesPaint(0, COLORS[5]);
        epsRenderer.setSeriesShape(0, ShapeUtilities.createDiagonalCross(GRAPH_SHAPE_SIZE, GRAPH_SHAPE_SIZE));
        epsRenderer.setSeriesStroke(0, new BasicStroke(2.0f));

        DeviationRenderer latencyRenderer = new DeviationRenderer();
        latencyRenderer.setAutoPopulateSeriesPaint(false);
        latencyRenderer.setAutoPopulateSeriesShape(false);
        latencyRenderer.setSeriesPaint(0, COLORS[6]);
        latencyRenderer.setSeriesShape(0, ShapeUtilities.createDiagonalCross(GRAPH_SHAPE_SIZE, GRAPH_SHAPE_SIZE));
        latencyRenderer.setSeriesStroke(0, new BasicStroke(2.0f));

        XYLineAndShapeRenderer iqblRenderer = new XYLineAndShapeRenderer();
        iqblRenderer.setAutoPopulateSeriesPaint(false);
        iqblRenderer.setAutoPopulateSeriesShape(false);
        iqblRenderer.setSeriesPaint(0, COLORS[7]);
        iqblRenderer.setSeriesShape(0, ShapeUtilities.createDiagonalCross(GRAPH_SHAPE_SIZE, GRAPH_SHAPE_SIZE));
        iqblRenderer.setSeriesStroke(0, new BasicStroke(2.0f));

        // Dataset index i is drawn by renderer i against range axis i. Eps uses the left axis, and
        // latency and IQBL use the extra axes at indices 1 and 2.
        plot.setDomainAxis(timeAxis);
        plot.setRangeAxis(0, epsAxis);
        plot.setRangeAxis(1, latencyAxis);
        plot.setRangeAxis(2, iqblAxis);
        plot.setDataset(0, datasets.eps);
        plot.setDataset(1, datasets.latency);
        plot.setDataset(2, datasets.iqbl);
        plot.setRenderer(0, epsRenderer);
        plot.setRenderer(1, latencyRenderer);
        // With the "N/A" title no renderer is set for index 2, so the IQBL dataset is not drawn.
        if (!iqblAxis.getLabel().equals("N/A")) {
            plot.setRenderer(2, iqblRenderer);
        }
        plot.mapDatasetToRangeAxis(0, 0);
        plot.mapDatasetToRangeAxis(1, 1);
        plot.mapDatasetToRangeAxis(2, 2);

        // compose the chart
        JFreeChart chart = new JFreeChart(String.format("%s:%s", node.getName(), process.getName()), JFreeChart.DEFAULT_TITLE_FONT, plot, true);

        StandardChartTheme ch = new StandardChartTheme("JFree");
        // The theme is applied first, because applying it resets axis label paints and fonts. The
        // colors and title font are set afterwards so they stay.
        ch.apply(chart);

        epsAxis.setLabelPaint(COLORS[5]);
        latencyAxis.setLabelPaint(COLORS[6]);
        iqblAxis.setLabelPaint(COLORS[7]);
        chart.getTitle().setFont(new Font("Sans Serif", Font.BOLD, 20));

        return chart;
    }

    private String getIQBLAxisTitle(PusProcessWrapper process) {

        // The name is lowercased first, so the contains checks below match regardless of case.
        // Conditions are tested in order and the first match wins; for example a name containing
        // both "parser" and "listener tcp" gets the TCP listener title.
        String processName = process.getName().toLowerCase();

        if (processName.equalsIgnoreCase("Database Health")) {
            return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.redIndices");
        } else if (processName.equalsIgnoreCase("Correlation Context Maintenance Service")) {
            return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.contextObjects");
        } else if (processName.contains("correlator")) {
            return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.correlatorsQueue");
        } else if (processName.contains("database persister")) {
            return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.persisterQueue");
        } else if (processName.contains("listener udp")) {
           return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.listenerUDP");
        } else if (processName.contains("listener tcp")) {
           return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.tcpListenerQueue");
        } else if (processName.contains("parser")) {
           return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.parserQueue");
        } else if (processName.contains("syslog listener")) {
           return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.syslogListener");
        } else if (processName.equals("threats crawler")) {
            return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.threatIndicators");
        } else if (processName.equals("scheduler")) {
             return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.scheduler");
        }
        return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.iqbl");
    }

    private String getNumberAxisTitle(PusProcessWrapper process) {

        // Unlike getIQBLAxisTitle, this contains check is case-sensitive, so only "Correlator"
        // with a capital C gets the rps title.
        if (process.getName().contains("Correlator")) {
            return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.rps");
        } else if (process.getName().equalsIgnoreCase("Database Health")) {
            return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.activeIndices");
        } else if (process.getName().equalsIgnoreCase("Threats Crawler")) {
            return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.downloadedIOCs");
        } else {
            return NbBundle.getMessage(PUSMonitorTopComponent.class, "series.title.eps");
        }
    }

    private void updateTree(PusReportsWrapper reports) {
        // A new root is built on every refresh. The path walk restarts from it at index zero, and
        // nodeListener is attached so it can re-expand the remembered selection as children
        // appear.
        RootNode root = new RootNode(reports.getNodes());

        root.addNodeListener(nodeListener);
        state.setIndex(0);
        state.setPrevNode(root);

        explorerManager.setRootContext(root);
    }

    private void updateDisplay(PusReportsWrapper reports) {

            // SimpleDateFormat's single S prints milliseconds without padding, so 7 ms after a
            // second shows as ".7".
            tfLastUpdate.setText(new SimpleDateFormat("HH:mm:ss.S").format(new Date()));

        // Visits every process of every node, including hidden ones. Their datasets keep updating
        // even while their panels are not shown.
        for (PusNodeWrapper node : reports.getNodes()) {
            for (PusProcessWrapper process : node.getProcesses()) {
                updateCharts(node, process);
            }

        }
    }

    private void updateCharts(PusNodeWrapper node, PusProcessWrapper process) {

        final GraphKey key = new GraphKey(node.getName(), process.getName());

        JFreeChart g = charts.get(key);
        
       
        if (g == null) {

            g = createChart(node, process);
            charts.put(key, g);

            // Fixes the panel's minimum, preferred and maximum height at GRAPH_HEIGHT, so each
            // graph takes the same vertical space that resultChanged uses for its scroll offset.
            final ChartPanel cp = new ChartPanel(g);
            Dimension d = cp.getSize();
            d.height = GRAPH_HEIGHT;
            cp.setMinimumSize(d);
            cp.setPreferredSize(d);
            cp.setMaximumSize(d);
            cp.setSize(d);
            // Panels are keyed by node and process name. This map keeps first-insertion order,
            // which is the order graphs are stacked in.
            chartPanels.put(key, cp);
            // A panel for a hidden process is still kept in chartPanels. It appears once a later
            // update rebuilds pGraphs with that process visible.
            if (visibleNodesModel.getNodeVisibility(process.getName())) {
                pGraphs.add(cp);
                pGraphs.revalidate();
                 chartPanelsPositions.add(key);
            }
        } else {
            // Rebuilds the graph panel from scratch with only the visible processes.
            // chartPanelsPositions must list keys in the same order as the components of pGraphs,
            // because resultChanged uses an index from one to read the other.
            chartPanelsPositions.clear();
            pGraphs.removeAll();
            for (GraphKey processKey : chartPanels.keySet()) {
                if (visibleNodesModel.getNodeVisibility(processKey.getProcessName())) {
                    pGraphs.add(chartPanels.get(processKey));
                    chartPanelsPositions.add(processKey);
                }
            }
            pGraphs.revalidate();
            // The datasets entry normally exists from createChart; creating it here covers a store
            // cleared by componentClosed while the chart cache still held the key.
            Datasets datasets = datasetsStore.get(key);
            if (datasets == null) {
                datasets = new Datasets();
                datasetsStore.put(key, datasets);
            }

            updateDatasets(datasets, process);

        }

    }

    @Override
    public void resultChanged(LookupEvent ev) {
        // Reacts to the global node selection. A process node records its path, scrolls to its
        // graph and outlines it. A node or root selection clears the path and the outline.
        Lookup.Result r = (Lookup.Result) ev.getSource();
        Collection c = r.allInstances();
        Iterator it = c.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            if (o instanceof ProcessNode) {
                final PusProcess proc = ((ProcessNode) o).getPusProcess();
                // The node name comes from the first report, so this needs a process with at least
                // one report.
                final PusReport firstReport = proc.getReports().get(0);

                final List<String> l = new ArrayList<>();
                l.add(firstReport.getNodeName());
                l.add(firstReport.getProcessName());

                // This path is replayed by nodeListener after each tree rebuild, so the selection
                // survives refreshes.
                state.setNodesToExpand(l);

                spGraphs.getHorizontalScrollBar().setValue(0);
                if (!chartPanelsPositions.isEmpty()) {
                    int pos = findProcessIndex(proc);    

                    if (pos != -1) {
                        // Graphs have a fixed height, so position times GRAPH_HEIGHT is the
                        // graph's top edge. For example, the third visible graph scrolls to 400
                        // pixels.
                        spGraphs.getVerticalScrollBar().setValue(GRAPH_HEIGHT * pos);
                    } else {
                        // When the process has no visible graph, the outline falls back to the
                        // first panel.
                        pos = 0;
                    }

                    if (prevChartPanel != null) {
                        prevChartPanel.setBorder(new EmptyBorder(1, 1, 1, 1));
                    }
                    final Component component = pGraphs.getComponent(pos);
       
                    if (component != null) {
                        final ChartPanel chartPanel = (ChartPanel) pGraphs.getComponent(pos);              
                        chartPanel.setBorder(new LineBorder(Color.darkGray));
                        prevChartPanel = chartPanel;
                    }
                } 
            } else if (o instanceof NodeNode || o instanceof RootNode) {
                // An empty path makes nodeListener expand only the root's first child on the next
                // rebuild.
                state.setNodesToExpand(Collections.EMPTY_LIST);
                if (prevChartPanel != null) {
                    prevChartPanel.setBorder(new EmptyBorder(1, 1, 1, 1));
                }
            }
        }

    }

    private int findProcessIndex(PusProcess process) {
        // Returns the index of the key built from the first report's node name and the process
        // name, or -1 when no listed key equals it.
        return chartPanelsPositions.indexOf(new GraphKey(process.getReports().get(0).getNodeName(), process.getName()));
        
    }

    private PusReportsWrapper getReportsWrapper(PusReports reports) {
        // Wraps each node's processes together with their current visibility flag from
        // VisibleNodesModel, keeping the order of both the nodes and the processes.
        final List<PusNode> nodes = reports.getNodes();
        final List<PusNodeWrapper> nodesWrapper = new ArrayList<>();
          nodes.stream().map((n) -> {
              List<PusProcessWrapper> pusProcessWrapppers = new ArrayList<>();
                n.getProcesses().stream().map((pp) -> new PusProcessWrapper(pp, 
                        visibleNodesModel.getNodeVisibility(pp.getName())))
                        .forEachOrdered((ppw) -> {
                            pusProcessWrapppers.add(ppw);
                        });
               return new PusNodeWrapper(n.getName(), pusProcessWrapppers);
            }).forEachOrdered((pnw) -> { 
                nodesWrapper.add(pnw); });

        return new PusReportsWrapper(nodesWrapper);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
       // Events that arrive before the first successful fetch are ignored, because there is
       // nothing to redraw.
       if (reports == null) {
           return;
       }
       // A single check-box change only restacks the charts. "allNodesChecked" also rebuilds the
       // tree from the last snapshot.
       if (evt.getPropertyName().equals("nodeChecked")) {            
            PusReportsWrapper reportsWrapper = getReportsWrapper(reports);
            updateDisplay(reportsWrapper);
        } else if (evt.getPropertyName().equals("allNodesChecked")) {
            PusReportsWrapper reportsWrapper = getReportsWrapper(reports);
            updateTree(reportsWrapper);
            updateDisplay(reportsWrapper);
       }
        
    }

    /**
     * Fetches reports off the event thread. done then runs on the event thread, where it is safe
     * to replace the snapshot and update the tree and charts.
     */
    public class Updater extends SwingWorker<PusReports, Void> {

        @Override
        protected PusReports doInBackground() throws Exception {
            // The service is looked up on each run, and a missing service or a service error gives
            // a null result.
            ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
            if (apiService != null) {
                try {
                    return apiService.getPUSReports();
                } catch (ApiServiceException_Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
            }

            return null;
        }

        @Override
        protected void done() {
            try {
                // A null result leaves the display unchanged, but the snapshot used by
                // propertyChange is also set to null.
                PUSMonitorTopComponent.this.reports = get();
                if (PUSMonitorTopComponent.this.reports != null) {
                    PusReportsWrapper reportsWrapper = getReportsWrapper(PUSMonitorTopComponent.this.reports);
                    updateTree(reportsWrapper);
                    updateDisplay(reportsWrapper);
                }

            } catch (InterruptedException | ExecutionException ex) {
                Exceptions.printStackTrace(ex);
            }

        }

    }

    /**
     * Holds the three collections behind one chart: dataset indices 0, 1 and 2 in createChart.
     */
    private class Datasets {

        public TimeSeriesCollection eps;
        public TimeSeriesCollection latency;
        public TimeSeriesCollection iqbl;
    }

    private enum RefreshFrequency {

        TEN_SECONDS(10 * 1000),
        THIRTY_SECONDS(30 * 1000),
        ONE_MINUTE(60 * 1000),
        FIVE_MINUTES(5 * 60 * 1000);
        private final int ms;
        /**
         * Units chosen by how many times the value was divided by 60.
         */
        private final static String[] suffix = {"seconds", "minutes", "hours"};

        RefreshFrequency(int ms) {
            this.ms = ms;
        }

        @Override
        public String toString() {
            // Divides the seconds by 60 while the value is at least 60. Example: 300,000 ms gives
            // 300 seconds, then 5 with index 1, so the label is "freq_minutes" filled with 5.
            int i = 0;
            int v = ms / 1000;
            while (v >= 60) {
                v /= 60;
                i++;
            }
            return NbBundle.getMessage(PUSMonitorTopComponent.class, "freq_" + suffix[i], v);
        }

        public int getMs() {
            return ms;
        }
    }

    private enum MaxGraphAge {

        ONE_HOUR(60 * 60),
        TWO_HOUR(2 * 60 * 60),
        FOUR_HOURS(4 * 60 * 60),
        EIGHT_HOURS(8 * 60 * 60),
        TWELVE_HOURS(12 * 60 * 60),
        TWENTY_FOUR_HOURS(24 * 60 * 60),
        FORTY_EIGHT_HOURS(48 * 60 * 60);

        private final int sec;

        private MaxGraphAge(int sec) {
            this.sec = sec;
        }

        @Override
        public String toString() {
            // Divides by 60 until the value is below 60, which for these constants leaves whole
            // hours. Example: EIGHT_HOURS is 28,800, then 480, then 8, so the label
            // "max_graph_age" gets 8.
            int i = 0;
            int v = sec;
            while (v >= 60) {
                v /= 60;
                i++;
            }
            return NbBundle.getMessage(PUSMonitorTopComponent.class, "max_graph_age", v);
        }

        public int getSec() {
            return sec;
        }
    }

    /**
     * Setting both delays and restarting means the next refresh comes one full new period after
     * the change, not at the remainder of the old one.
     */
    private void setTimer(final int delay) {
        timer.setInitialDelay(delay);
        timer.setDelay(delay);
        timer.restart();
    }    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox<String> cbMaxGraphAge;
    private javax.swing.JComboBox cbRefreshFrequency;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JPanel pGraphs;
    private javax.swing.JScrollPane spGraphs;
    private javax.swing.JScrollPane spTreeTableView;
    private javax.swing.JTextField tfLastUpdate;
    // End of variables declaration//GEN-END:variables
}
