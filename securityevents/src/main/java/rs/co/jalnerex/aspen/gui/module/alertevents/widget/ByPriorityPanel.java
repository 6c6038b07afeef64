/*
 * Shows alert-event counts for priorities one to five as number labels, colored buttons and a time
 * chart, and turns clicks on them into new searches. The caller first passes an UpdateParams to
 * getTimeHistogram, which stores it and fetches per-priority histograms from ApiService. The
 * caller then passes that list to update, which sums counts per priority, builds a dataset with
 * createDataSet and shows the data panel. update, createDataSet and the zoom listener all read the
 * stored params, so getTimeHistogram must run first. A priority button press builds a query from
 * the current AlertEventWrapper, taken from the global action context, and opens it through an
 * in-memory file's OpenCookie. A shift-drag on the chart picks a display interval from the zoomed
 * span and publishes an AlertEventSearchQueryUpdate on the lookup returned by
 * getSecurityEventQueryUpdateLookup.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.widget;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jfree.data.time.Day;
import org.jfree.data.time.Hour;
import org.jfree.data.time.Minute;
import org.jfree.data.time.SimpleTimePeriod;
import org.jfree.data.time.TimePeriod;
import org.jfree.data.time.TimeTableXYDataset;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.cookies.OpenCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ItemsPerTimePeriod;
import rs.co.jalnerex.aspen.api.service.TermTimeHistogram;
import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventSearchQueryUpdate;
import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventWrapper;
import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTableRenderer;
import rs.co.jalnerex.aspen.gui.module.alertevents.DisplayOptions;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.QueryManager;
import rs.co.jalnerex.chart.ASTChart;
import rs.co.jalnerex.chart.ByPriorityChart;
import rs.co.jalnerex.chart.FiveMinute;
import rs.co.jalnerex.chart.ThirtyMinute;
import rs.co.jalnerex.chart.ThreeHour;
import rs.co.jalnerex.chart.TwelveHour;
import rs.co.jalnerex.chart.event.ASTMouseEvent;
import rs.co.jalnerex.chart.event.ASTMouseListener;
import rs.co.jalnerex.chart.event.ASTPlotChangeEvent;
import rs.co.jalnerex.chart.event.ASTPlotChangeListener;

/**
 * Each Widget state method clears this panel and adds one child. The panel uses a BorderLayout, so
 * that child fills it: the loading, queue or reload panel, or pDataPanel after update.
 */
public class ByPriorityPanel extends JPanel implements Widget {

    /**
     * Millisecond spans used by plotChanged to pick a zoom interval and by createDataSet to set
     * bar widths; for example MS_IN_AN_HOUR is 3,600,000 and MS_IN_A_DAY is 86,400,000.
     */
    private static final long MS_IN_AN_HOUR = 1000L * 60L * 60L;
    private static final long MS_IN_AN_MINUTE = 1000L * 60L;
    private static final long MS_IN_A_DAY = 1000L * 60L * 60L * 24L;
    private static final Logger LOGGER = Logger.getLogger(ByPriorityPanel.class.getName());
    /**
     * Live result over the global action context; its listener below keeps alertEventWrapper
     * pointing at the last AlertEventWrapper it reports.
     */
    private final Lookup.Result<AlertEventWrapper> lr = Utilities.actionsGlobalContext().lookupResult(AlertEventWrapper.class);
    /**
     * Number of priority levels. It is the term limit sent to the server, the length of the
     * per-priority totals array and the upper bound for clamping terms.
     */
    private static final int NO_PRIORITIES = 5;
    /**
     * Height in pixels given to the chart component in update; the width is taken from the
     * enclosing container.
     */
    private static final int GRAPH_HEIGHT = 150;
    /**
     * One shared listener on all five priority buttons; it reads the clicked button's tooltip text
     * as the priority number.
     */
    private final transient MouseListener listener;
    /**
     * Source of the current query and display options for button clicks and zoom queries. It is
     * null until the action context first holds a wrapper, and button clicks do nothing while it
     * is null.
     */
    private AlertEventWrapper alertEventWrapper;
    /**
     * Private in-memory file system that holds the one file object whose attributes carry a query
     * to the opener.
     */
    private final FileSystem fs = FileUtil.createMemoryFileSystem();
    private final FileObject root = fs.getRoot();
    /**
     * Backing content of searchQueryUpdate; zoom queries are added to and removed from it, and
     * each change notifies listeners on that lookup.
     */
    private InstanceContent instanceContent = new InstanceContent();
    private Lookup searchQueryUpdate = new AbstractLookup(instanceContent);
    /**
     * Last update added to instanceContent, so plotChanged can take it back out.
     */
    private AlertEventSearchQueryUpdate prevSearchQueryUpdate;
    /**
     * Passed to QueryManager.makeGraphZoomQuery to format the zoomed start and finish times as ISO
     * strings.
     */
    private DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime();
    /**
     * Set only by getTimeHistogram and read by update, createDataSet and the zoom listener.
     */
    private UpdateParams params;
    /**
     * Created on the first update and reused after that, with only its dataset replaced.
     */
    private ByPriorityChart chart;
    private ASTPlotChangeListener plotChangeListener;
    private ASTMouseListener mouseListener;
    private LoadingPanel loadingPanel;
    private QueuePanel queuePanel;

    /**
     * Creates new form ByPriorityPanel
     */
    public ByPriorityPanel() {
        initComponents();
        setHandCursor();
        // Replaces the GroupLayout from initComponents so that the one chart component added in
        // update fills graphPanel.
        graphPanel.setLayout(new BorderLayout());

        // Picks up a wrapper already in the context. If there are several, the last in iteration
        // order wins, the same rule the listener applies.
        for (AlertEventWrapper w : lr.allInstances()) {
            alertEventWrapper = w;
        }
        lr.addLookupListener(new LookupListener() {

            @Override
            public void resultChanged(LookupEvent ev) {
                // A change that leaves no AlertEventWrapper in the result keeps the previous
                // wrapper rather than clearing it.
                Lookup.Result res = (Lookup.Result) ev.getSource();
                Collection instances = res.allInstances();
                Iterator it = instances.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    if (o instanceof AlertEventWrapper) {
                        alertEventWrapper = (AlertEventWrapper) o;
                    }
                }
            }
        });

        listener = new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            // Acts on press rather than click. The modifier keys choose how the clicked priority
            // joins the current query. For example, with the current query "a" and priority 3: a
            // plain press gives "what.priority:3", Shift gives "a NOT what.priority:3", Ctrl gives
            // "a AND what.priority:3" and Ctrl+Shift gives "a OR what.priority:3".
            @Override
            public void mousePressed(MouseEvent e) {
                javax.swing.JButton btn = (javax.swing.JButton) e.getSource();
                FileObject fileData;
                if (alertEventWrapper != null) {
                    String prevQuery = alertEventWrapper.getQuery();
                    String query;
                    // Checked first because a Ctrl+Shift press also satisfies the Shift-only and
                    // Ctrl-only tests below. The two appends yield " OR " only when the earlier
                    // query is not empty.
                    if (isCTRL_SHIFT_CLICK(e)) {
                        query = prevQuery;
                        if (!query.isEmpty()) {
                            query += " ";
                        }
                        if (!query.isEmpty()) {
                            query += "OR ";
                        }
                        query += "what.priority:" + btn.getToolTipText();
                    } else if (e.isShiftDown()) {
                        query = prevQuery;
                        if (!query.isEmpty()) {
                            query += " ";
                        }
                        query += "NOT what.priority:" + btn.getToolTipText();
                    } else if (e.isControlDown()) {
                        query = prevQuery;
                        if (!query.isEmpty()) {
                            query += " AND ";
                        }
                        query += "what.priority:" + btn.getToolTipText();
                    } else {
                        query = "what.priority:" + btn.getToolTipText();
                    }

                    if (query != null && !query.isEmpty()) {
                        try {
                            // The folder and file are created on the first press and reused after
                            // that, so every press rewrites attributes on the same file object.
                            if (root.getFileObject("AlertEventFolder") == null) {
                                FileObject testFolder = root.createFolder("AlertEventFolder");
                                fileData = testFolder.createData("AlertEventID", "alertevent");
                            } else {
                                FileObject testFolder = root.getFileObject("AlertEventFolder");
                                fileData = testFolder.getFileObject("AlertEventID", "alertevent");
                            }
                            // The opener reads the query and the wrapper's time window and options
                            // from these attributes. ASC is always false here.
                            fileData.setAttribute("query", query);
                            fileData.setAttribute("start", alertEventWrapper.getOptions().getTimeStart());
                            fileData.setAttribute("finish", alertEventWrapper.getOptions().getTimeFinish());
                            fileData.setAttribute("lastNHours", alertEventWrapper.getOptions().isLastNHours());
                            fileData.setAttribute("now", alertEventWrapper.getOptions().isNow());
                            fileData.setAttribute("ASC", false);
                            fileData.setAttribute("lastNHoursSelectedIndex", alertEventWrapper.getOptions().getLastNHoursSelectedIndex());
                            // Opening goes through the data object's OpenCookie for the in-memory
                            // file, which carries the query built above.
                            DataObject sedo = DataObject.find(fileData);
                            OpenCookie openCookie = sedo.getLookup().lookup(OpenCookie.class);
                            openCookie.open();
                        } catch (IOException ex) {
                            Exceptions.printStackTrace(ex);
                        }
                    }
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }
        };

        plotChangeListener = new ASTPlotChangeListener() {

            @Override
            public void plotChanged(ASTPlotChangeEvent event) {
                // Runs only while Shift is held during a drag, because the mouse listener adds
                // this listener on a Shift press.
                String query = QueryManager.makeGraphZoomQuery(alertEventWrapper, isoTimeFormat, event);
                // Zoomed span in milliseconds. It picks the display interval index: up to 4 h
                // gives 0, under 12 h gives 1, up to 1 day gives 2, up to 2 days gives 3, up to 7
                // days gives 4, up to 45 days gives 5 and anything longer gives 6. For example, a
                // 6-hour drag selects index 1.
                double tmp = event.getFinishTime() - event.getStartTime();
                // Called once before and once after the interval change. It requires params built
                // with the DisplayOptions constructor, because otherwise getDisplayOptions returns
                // null.
                params.getDisplayOptions().toggleFireEvents();
                if (tmp <= MS_IN_AN_HOUR * 4) {
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[0]);
                } else if (tmp > MS_IN_AN_HOUR * 4 && tmp < MS_IN_AN_HOUR * 12) {
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[1]);
                } else if (tmp >= MS_IN_AN_HOUR * 12 && tmp <= MS_IN_A_DAY) {
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[2]);
                } else if (tmp > MS_IN_A_DAY && tmp <= MS_IN_A_DAY * 2) {
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[3]);
                } else if (tmp > MS_IN_A_DAY * 2 && tmp <= MS_IN_A_DAY * 7) {
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[4]);
                } else if (tmp > MS_IN_A_DAY * 7 && tmp <= MS_IN_A_DAY * 45) {
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[5]);
                } else {
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[6]);
                }
                params.getDisplayOptions().toggleFireEvents();
                // An empty zoom query publishes nothing. A non-empty one is added to the lookup,
                // which notifies its listeners, and is recorded as the previous update.
                if (query.length() > 0) {
                    AlertEventSearchQueryUpdate squ = new AlertEventSearchQueryUpdate(query, true, alertEventWrapper.getTag());
                    instanceContent.add(squ);
                    prevSearchQueryUpdate = squ;
                }
                // Removes the last recorded update, so once this method returns the lookup holds
                // none of the updates it added.
                if (prevSearchQueryUpdate != null) {
                    instanceContent.remove(prevSearchQueryUpdate);
                }
            }
        };


        mouseListener = new ASTMouseListener() {

            // A Shift press turns on zoom-to-query handling for this drag only.
            public void mousePressed(ASTMouseEvent e) {
                if (e.isShiftDown()) {
                    chart.addPlotChangeListener(plotChangeListener);
                }
            }

            // Removing all chart listeners drops the zoom listener. Re-adding this mouse listener
            // keeps Shift-drags working on later drags.
            public void mouseReleased(ASTMouseEvent e) {
                if (e.isShiftDown()) {
                    chart.removeAllListeners();
                    chart.addChartPanelMouseListener(mouseListener);
                }
            }
        };


        // The tooltip text set next to each button is the priority value written into the query,
        // so changing it changes what the button searches for.
        bP1.addMouseListener(listener);
        bP1.setToolTipText("1");

        bP2.addMouseListener(listener);
        bP2.setToolTipText("2");

        bP3.addMouseListener(listener);
        bP3.setToolTipText("3");

        bP4.addMouseListener(listener);
        bP4.setToolTipText("4");

        bP5.addMouseListener(listener);
        bP5.setToolTipText("5");
    }

    /**
     * True only when button one, Ctrl and Shift are all down in the extended modifiers. Any other
     * keys held at the same time do not change the result.
     */
    private boolean isCTRL_SHIFT_CLICK(MouseEvent e) {
        int onmask = MouseEvent.BUTTON1_DOWN_MASK | MouseEvent.CTRL_DOWN_MASK | MouseEvent.SHIFT_DOWN_MASK;
        if ((e.getModifiersEx() & onmask) == onmask) {
            return true;
        }
        return false;
    }

    private void setHandCursor() {
        Cursor cur = new Cursor(Cursor.HAND_CURSOR);
        this.bP1.setCursor(cur);
        this.bP2.setCursor(cur);
        this.bP3.setCursor(cur);
        this.bP4.setCursor(cur);
        this.bP5.setCursor(cur);
    }

    /**
     * Lookup that receives AlertEventSearchQueryUpdate objects when the chart is zoomed with Shift
     * held.
     */
    public Lookup getSecurityEventQueryUpdateLookup() {
        return searchQueryUpdate;
    }

    /**
     * The loading panel is created once and reused on later calls.
     */
    @Override
    public void setLoadingPanel() {
        if (loadingPanel == null) {
            loadingPanel = new LoadingPanel();
        }
        removeAll();
        add(loadingPanel);
    }

    /**
     * Shows the panel the caller supplies; nothing is cached.
     */
    @Override
    public void setReloadPanel(ReloadPanel panel) {
        removeAll();
        add(panel);
    }

    /**
     * Like the loading panel, the queue panel is created lazily and then reused.
     */
    @Override
    public void setQueuePanel() {
        if (this.queuePanel == null) {
            queuePanel = new QueuePanel();
        }
        removeAll();
        add(queuePanel);
    }

    /**
     * Expects the list from getTimeHistogram. clazz names the time-period class whose length sets
     * the bar width in createDataSet.
     */
    @Override
    public void update(List<TermTimeHistogram> list, Class<?> clazz) {
        // Totals for priorities 1 to 5 sit at indexes 0 to 4. Each is formatted with the default
        // locale, so 12345 shows as "12,345" under a US locale.
        long[] m = getTotalEventsByPriority(list);
        this.lP1.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(m[0]));
        this.lP1.setForeground(ASTChart.COLORS[0]);
        this.lP2.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(m[1]));
        this.lP2.setForeground(ASTChart.COLORS[1]);
        this.lP3.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(m[2]));
        this.lP3.setForeground(ASTChart.COLORS[2]);
        this.lP4.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(m[3]));
        this.lP4.setForeground(ASTChart.COLORS[3]);
        this.lP5.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(m[4]));
        this.lP5.setForeground(ASTChart.COLORS[4]);

        // Every button shares the text color at index 5, while each button's background uses its
        // own priority color.
        this.bP1.setForeground(ASTChart.COLORS[5]);
        this.bP2.setForeground(ASTChart.COLORS[5]);
        this.bP3.setForeground(ASTChart.COLORS[5]);
        this.bP4.setForeground(ASTChart.COLORS[5]);
        this.bP5.setForeground(ASTChart.COLORS[5]);

        this.bP1.setBackground(AlertEventsTableRenderer.PRIORITY_COLORS[0]);
        this.bP2.setBackground(AlertEventsTableRenderer.PRIORITY_COLORS[1]);
        this.bP3.setBackground(AlertEventsTableRenderer.PRIORITY_COLORS[2]);
        this.bP4.setBackground(AlertEventsTableRenderer.PRIORITY_COLORS[3]);
        this.bP5.setBackground(AlertEventsTableRenderer.PRIORITY_COLORS[4]);

        Component cpComponent = null;
        // The chart is built on the first call only. Later calls strip its listeners and swap the
        // dataset, so the mouse listener added below is attached exactly once per update.
        if (this.chart == null) {
            this.chart = new ByPriorityChart(createDataSet(list, clazz));
            cpComponent = chart.getChartPanel();
        } else {
            chart.removeAllListeners();
            chart.updateChart(createDataSet(list, clazz));
            cpComponent = chart.getChartPanel();
        }
        graphPanel.removeAll();
        chart.addChartPanelMouseListener(mouseListener);
        if (cpComponent != null) {
            // Requires this panel to sit three containers deep. The maximum width is the width of
            // the third ancestor minus 35 pixels; for example, 800 becomes 765, with the height
            // fixed at GRAPH_HEIGHT.
            Dimension d = this.getParent().getParent().getParent().getSize();
            d.setSize(d.getWidth() - 35, GRAPH_HEIGHT);
            // A preferred width of zero lets the chart shrink with the layout instead of forcing
            // its own width.
            cpComponent.setPreferredSize(new Dimension(0, GRAPH_HEIGHT));
            cpComponent.setMaximumSize(d);
            graphPanel.add(cpComponent);
        }

        graphPanel.invalidate();
        graphPanel.validate();
        graphPanel.repaint();

        // Replaces any loading, queue or reload panel with the data panel.
        removeAll();
        add(pDataPanel);
        invalidate();
        revalidate();
        repaint();
    }

    @Override
    public List<TermTimeHistogram> getTimeHistogram(Object data) throws ApiServiceException_Exception {
        // Stores the params as a side effect. Later calls to update and plotChanged depend on
        // them, and any other type of data fails with ClassCastException. The term limit is the
        // number of priorities.
        this.params = (UpdateParams) data;
        // The histogram is grouped by the what.priority term over the stored time window and
        // interval.
        ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
        return apiService.getALTermTimeHistogram(params.getQuery(), "what.priority", params.getTimeStart(), params.getTimeFinish(), NO_PRIORITIES, params.getInterval(), true);
    }

    /**
     * Builds one series per clamped priority, named by the bundle's tooltip prefix followed by the
     * number. Each point spans from the bucket time to that time plus the length of clazz.
     */
    private TimeTableXYDataset createDataSet(List<TermTimeHistogram> items, Class clazz) {
        TimeTableXYDataset dataset = new TimeTableXYDataset(TimeZone.getDefault());
        dataset.setDomainIsPointsInTime(true);
        Set<Long> times = new HashSet<>();

        // Walks the list from last to first. When two terms clamp to the same priority and share a
        // bucket time, the dataset keeps the value added last, which is the one from the earlier
        // list entry.
        for (int i = items.size() - 1; i >= 0; i--) {
            TermTimeHistogram tth = items.get(i);
            // Unlike getTotalEventsByPriority, no catch is present here, so a
            // NumberFormatException from a non-numeric term leaves this method.
            int priority = clamp(Integer.valueOf(tth.getTerm()), 1, NO_PRIORITIES);
            // Duplicate times are detected per term: the set is cleared for each term, so only
            // repeats within one histogram are skipped, and the first occurrence wins.
            times.clear();
            for (ItemsPerTimePeriod iptp : tth.getHistogram()) {
                // Buckets outside the stored window, inclusive at both ends, are left out.
                if (iptp.getTime() >= params.getTimeStart() && iptp.getTime() <= params.getTimeFinish()) {
                    if (!times.contains(iptp.getTime())) {
                        times.add(iptp.getTime());
                        TimePeriod period;
                        // Any class not matched below keeps the five-minute default. Classes are
                        // compared by name, so a same-named class from another loader still
                        // matches.
                        long tp = 5 * MS_IN_AN_MINUTE;
                        if (clazz.getName().equals(Minute.class.getName())) {
                            tp = MS_IN_AN_MINUTE;
                        } else if (clazz.getName().equals(FiveMinute.class.getName())) {
                            tp = 5 * MS_IN_AN_MINUTE;
                        } else if (clazz.getName().equals(ThirtyMinute.class.getName())) {
                            tp = 30 * MS_IN_AN_MINUTE;
                        } else if (clazz.getName().equals(Hour.class.getName())) {
                            tp = MS_IN_AN_HOUR;
                        } else if (clazz.getName().equals(ThreeHour.class.getName())) {
                            tp = MS_IN_AN_HOUR * 3;
                        } else if (clazz.getName().equals(TwelveHour.class.getName())) {
                            tp = MS_IN_AN_HOUR * 12;
                        } else if (clazz.getName().equals(Day.class.getName())) {
                            tp = MS_IN_A_DAY;
                        }
                        // For example, with the Hour class a bucket at time t covers t to t +
                        // 3,600,000 ms.
                        period = new SimpleTimePeriod(iptp.getTime(), iptp.getTime() + tp);

                        long c = iptp.getCount();
                        dataset.add(period, c, NbBundle.getMessage(ByPriorityPanel.class, "Char.tooltip.Priority") + priority);
                    }
                }
            }
        }

        return dataset;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pDataPanel = new javax.swing.JPanel();
        graphPanel = new javax.swing.JPanel();
        bP1 = new javax.swing.JButton();
        lP1 = new javax.swing.JLabel();
        lP2 = new javax.swing.JLabel();
        bP2 = new javax.swing.JButton();
        bP3 = new javax.swing.JButton();
        lP3 = new javax.swing.JLabel();
        lP4 = new javax.swing.JLabel();
        bP4 = new javax.swing.JButton();
        lP5 = new javax.swing.JLabel();
        bP5 = new javax.swing.JButton();

        pDataPanel.setBackground(new java.awt.Color(255, 255, 255));

        graphPanel.setBackground(new java.awt.Color(255, 255, 255));
        // The 130-pixel height here is the empty placeholder size; the constructor replaces this
        // layout, and update sizes the chart to GRAPH_HEIGHT.
        graphPanel.setPreferredSize(new java.awt.Dimension(0, 130));

        javax.swing.GroupLayout graphPanelLayout = new javax.swing.GroupLayout(graphPanel);
        graphPanel.setLayout(graphPanelLayout);
        graphPanelLayout.setHorizontalGroup(
            graphPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        graphPanelLayout.setVerticalGroup(
            graphPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 130, Short.MAX_VALUE)
        );

        org.openide.awt.Mnemonics.setLocalizedText(bP1, org.openide.util.NbBundle.getMessage(ByPriorityPanel.class, "ByPriorityPanel.bP1.text")); // NOI18N
        bP1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        bP1.setContentAreaFilled(false);
        bP1.setFocusPainted(false);
        bP1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        bP1.setOpaque(true);

        lP1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        org.openide.awt.Mnemonics.setLocalizedText(lP1, org.openide.util.NbBundle.getMessage(ByPriorityPanel.class, "ByPriorityPanel.lP1.text")); // NOI18N

        lP2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        org.openide.awt.Mnemonics.setLocalizedText(lP2, org.openide.util.NbBundle.getMessage(ByPriorityPanel.class, "ByPriorityPanel.lP2.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(bP2, org.openide.util.NbBundle.getMessage(ByPriorityPanel.class, "ByPriorityPanel.bP2.text")); // NOI18N
        bP2.setBorder(null);
        bP2.setContentAreaFilled(false);
        bP2.setFocusPainted(false);
        bP2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        bP2.setOpaque(true);

        org.openide.awt.Mnemonics.setLocalizedText(bP3, org.openide.util.NbBundle.getMessage(ByPriorityPanel.class, "ByPriorityPanel.bP3.text")); // NOI18N
        bP3.setBorder(null);
        bP3.setContentAreaFilled(false);
        bP3.setFocusPainted(false);
        bP3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        bP3.setOpaque(true);

        lP3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        org.openide.awt.Mnemonics.setLocalizedText(lP3, org.openide.util.NbBundle.getMessage(ByPriorityPanel.class, "ByPriorityPanel.lP3.text")); // NOI18N

        lP4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        org.openide.awt.Mnemonics.setLocalizedText(lP4, org.openide.util.NbBundle.getMessage(ByPriorityPanel.class, "ByPriorityPanel.lP4.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(bP4, org.openide.util.NbBundle.getMessage(ByPriorityPanel.class, "ByPriorityPanel.bP4.text")); // NOI18N
        bP4.setBorder(null);
        bP4.setContentAreaFilled(false);
        bP4.setFocusPainted(false);
        bP4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        bP4.setOpaque(true);

        lP5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        org.openide.awt.Mnemonics.setLocalizedText(lP5, org.openide.util.NbBundle.getMessage(ByPriorityPanel.class, "ByPriorityPanel.lP5.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(bP5, org.openide.util.NbBundle.getMessage(ByPriorityPanel.class, "ByPriorityPanel.bP5.text")); // NOI18N
        bP5.setBorder(null);
        bP5.setContentAreaFilled(false);
        bP5.setFocusPainted(false);
        bP5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        bP5.setOpaque(true);

        javax.swing.GroupLayout pDataPanelLayout = new javax.swing.GroupLayout(pDataPanel);
        pDataPanel.setLayout(pDataPanelLayout);
        pDataPanelLayout.setHorizontalGroup(
            pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pDataPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(graphPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(pDataPanelLayout.createSequentialGroup()
                        .addGroup(pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(bP1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(lP1, javax.swing.GroupLayout.PREFERRED_SIZE, 66, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(bP2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(lP2, javax.swing.GroupLayout.PREFERRED_SIZE, 64, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(lP3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(bP3))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(bP4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(lP4, javax.swing.GroupLayout.PREFERRED_SIZE, 64, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(bP5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(lP5, javax.swing.GroupLayout.PREFERRED_SIZE, 64, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addGap(0, 0, 0))
        );
        pDataPanelLayout.setVerticalGroup(
            pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lP1)
                    .addComponent(lP2)
                    .addComponent(lP3)
                    .addComponent(lP4)
                    .addComponent(lP5))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bP1)
                    .addComponent(bP2)
                    .addComponent(bP3)
                    .addComponent(bP4)
                    .addComponent(bP5))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(graphPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        setBackground(new java.awt.Color(255, 255, 255));
        // BorderLayout lets the single child added by the state methods or by update fill the
        // whole widget.
        setLayout(new java.awt.BorderLayout());
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bP1;
    private javax.swing.JButton bP2;
    private javax.swing.JButton bP3;
    private javax.swing.JButton bP4;
    private javax.swing.JButton bP5;
    private javax.swing.JPanel graphPanel;
    private javax.swing.JLabel lP1;
    private javax.swing.JLabel lP2;
    private javax.swing.JLabel lP3;
    private javax.swing.JLabel lP4;
    private javax.swing.JLabel lP5;
    private javax.swing.JPanel pDataPanel;
    // End of variables declaration//GEN-END:variables

    private long[] getTotalEventsByPriority(List<TermTimeHistogram> data) {
        // Out-of-range terms are clamped rather than dropped, so term "0" counts toward priority 1
        // (index 0) and "7" toward priority 5 (index 4).
        long[] m = new long[NO_PRIORITIES];
        Integer priority;
        for (TermTimeHistogram tth : data) {
            try {
                // A null or non-numeric term throws here and is skipped by the catch below.
                Integer val = Integer.valueOf(tth.getTerm());

                priority = clamp(val, 1, NO_PRIORITIES);
                for (ItemsPerTimePeriod iptp : tth.getHistogram()) {
                    m[priority - 1] += iptp.getCount();
                }
            } catch (NumberFormatException ex) {
                // terms that are not numeric priorities are skipped
            }
        }

        return m;
    }

    /**
     * Pulls the value into [min, max]. For example, clamp(9, 1, 5) returns 5. A null value passes
     * through unchanged.
     */
    private Integer clamp(Integer priority, int min, int max) {
        Integer i = priority;
        if (i != null && i < min) {
            i = min;
        } else if (i != null && i > max) {
            i = max;
        }
        return i;
    }

    /**
     * Query and window for one fetch. Only the DisplayOptions constructor sets displayOptions,
     * which the zoom listener requires.
     */
    public static class UpdateParams {

        private String query;
        private long timeStart;
        private long timeFinish;
        private String interval;

        private DisplayOptions displayOptions;

        /**
         * Unless the query already mentions what.priority, it is narrowed to priorities one to
         * five. For example, "src:x" becomes "src:x AND what.priority:("1", "2", "3", "4", "5")".
         * A null query throws at the contains check.
         */
        public UpdateParams(String query, long timeStart, long timeFinish, String interval) {
            this.query = query;
            this.query = query;
            if (!query.contains("what.priority")) {
                StringBuilder sb = new StringBuilder();
                sb.append(query);
                sb.append(" AND what.priority:(\"1\", \"2\", \"3\", \"4\", \"5\")");
                this.query = sb.toString();
            }
            this.timeStart = timeStart;
            this.timeFinish = timeFinish;
            this.interval = interval;
        }

        /**
         * Applies the same priority narrowing as the other constructor, and takes the window and
         * the interval string from displayOptions at construction time.
         */
        public UpdateParams(String query, DisplayOptions displayOptions) {
            this.query = query;
            this.query = query;
            if (!query.contains("what.priority")) {
                StringBuilder sb = new StringBuilder();
                sb.append(query);
                sb.append(" AND what.priority:(\"1\", \"2\", \"3\", \"4\", \"5\")");
                this.query = sb.toString();
            }
            this.timeStart = displayOptions.getTimeStart();
            this.timeFinish = displayOptions.getTimeFinish();
            this.interval = displayOptions.getIntervalObj().getValue();
            this.displayOptions = displayOptions;
        }

        public String getQuery() {
            return query;
        }

        /**
         * Stores the query as given, without the priority narrowing that the constructors apply.
         */
        public void setQuery(String query) {
            this.query = query;
        }

        public long getTimeStart() {
            return timeStart;
        }

        public void setTimeStart(long timeStart) {
            this.timeStart = timeStart;
        }

        public long getTimeFinish() {
            return timeFinish;
        }

        public void setTimeFinish(long timeFinish) {
            this.timeFinish = timeFinish;
        }

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        /**
         * Null when this object was built with the four-argument constructor.
         */
        public DisplayOptions getDisplayOptions() {
            return displayOptions;
        }

        public void setDisplayOptions(DisplayOptions displayOptions) {
            this.displayOptions = displayOptions;
        }
    }

}
