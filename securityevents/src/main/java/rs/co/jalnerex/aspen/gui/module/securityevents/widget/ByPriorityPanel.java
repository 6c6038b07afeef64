/*
 * Shows how many security events fall under each of five priorities, as count labels above
 * clickable priority buttons, with a time chart below that has one series per priority. A caller
 * first passes UpdateParams to getTimeHistogram, which stores them in params and fetches
 * per-priority histograms. It then hands that list to update, which fills the labels and builds or
 * refreshes the chart; createDataSet and the zoom handler both read params, so update must follow
 * getTimeHistogram. Clicking a button opens a narrowed query through an in-memory file, and
 * shift-dragging the chart publishes a zoom query through a lookup.
 */
package rs.co.jalnerex.aspen.gui.module.securityevents.widget;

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

import javax.swing.JButton;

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

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ItemsPerTimePeriod;
import rs.co.jalnerex.aspen.api.service.TermTimeHistogram;
import rs.co.jalnerex.aspen.gui.module.alertevents.DisplayOptions;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.LoadingPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.QueuePanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.ReloadPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.Widget;
import rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventSearchQueryUpdate;
import rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventWrapper;
import rs.co.jalnerex.aspen.gui.module.securityevents.query.QueryManager;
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
 * Bar graph: "Events by priority"
 * Displays the total number of security events per priority contained in the search results of the query.
 *
 */
public class ByPriorityPanel extends javax.swing.JPanel implements Widget {
    
    /**
     * Used by the zoom handler to choose an interval and by createDataSet to give each bar a time
     * period of the right length.
     */
    private static final long MS_IN_AN_HOUR    = 1000*60*60;   // an hour in milliseconds
    private static final long MS_IN_AN_MINUTE  = 1000*60;      // a minute in milliseconds
    /**
     * These products are computed in int and then widened to long; the largest, 86,400,000 for a
     * day, fits in an int, and later multiples such as MS_IN_A_DAY * 45 are done in long
     * arithmetic.
     */
    private static final long MS_IN_A_DAY      = 1000*60*60*24;// a day in milliseconds
    
    private static final Logger LOGGER = Logger.getLogger(ByPriorityPanel.class.getName());
    /**
     * Live result of the global action context for SecurityEventWrapper; the constructor reads its
     * current instances and then listens for changes, so securityEventWrapper follows whatever
     * that context holds.
     */
    private final Lookup.Result<SecurityEventWrapper> lr = Utilities.actionsGlobalContext().lookupResult(SecurityEventWrapper.class);
    /**
     * Last wrapper seen in lr; supplies the current query, display options and tag for button
     * presses and zoom queries. It stays null until one appears, and button presses do nothing
     * while it is null.
     */
    private SecurityEventWrapper securityEventWrapper;
    
    /**
     * Bounds the priorities: size of the totals array, upper limit passed to clamp and the term
     * count sent with the histogram request.
     */
    private static final int NO_PRIORITIES = 5;
    /**
     * Height in pixels given to the chart component in update.
     */
    private static final int GRAPH_HEIGHT = 150;
    
    /**
     * One listener shared by all five priority buttons; the pressed button's tooltip text supplies
     * the priority number.
     */
    private transient final MouseListener listener;
    
    /**
     * In-memory file system holding the single folder and file used to open a priority query; each
     * panel creates its own.
     */
    private final FileSystem fs = FileUtil.createMemoryFileSystem();
    private final FileObject root = fs.getRoot();
    
    /**
     * Backs searchQueryUpdate: adding or removing a SecurityEventSearchQueryUpdate here changes
     * what outside code sees in the lookup from getSecurityEventQueryUpdateLookup.
     */
    private InstanceContent instanceContent = new InstanceContent();
    private Lookup searchQueryUpdate = new AbstractLookup(instanceContent);
    /**
     * Last update added to instanceContent by the zoom handler, which removes it again before
     * returning.
     */
    private SecurityEventSearchQueryUpdate prevSearchQueryUpdate;
    /**
     * ISO 8601 date-time formatter passed to QueryManager when building zoom queries.
     */
    private DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime();
    /**
     * Set by getTimeHistogram and read by createDataSet for the time window and by the zoom
     * handler for its DisplayOptions; null until getTimeHistogram has run.
     */
    private UpdateParams params;
    
    /**
     * Created on the first update and reused afterwards, so the chart mouse listener can only act
     * after an update.
     */
    private ByPriorityChart chart;
    /**
     * Attached to the chart only between a shift-press and a shift-release, see mouseListener.
     */
    private ASTPlotChangeListener plotChangeListener;
    private ASTMouseListener mouseListener;
    private LoadingPanel loadingPanel;
    private QueuePanel queuePanel;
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
    
    public ByPriorityPanel() {
        // initComponents must run first because it creates every button, label and panel that the
        // rest of the constructor touches.
        initComponents();
        
        // set the cursor so it looks like it's clickable
        setHandCursor();
        
        // graph panel
        graphPanel.setLayout(new BorderLayout());
        
        // Seed the wrapper from whatever the context already holds; with several instances the
        // last one iterated wins, and with none the field stays null.
        for (SecurityEventWrapper w : lr.allInstances()) {
            securityEventWrapper = w;
        }
        // Keep the wrapper in step with later context changes. An empty result leaves the previous
        // wrapper in place, because the loop only assigns and never clears.
        lr.addLookupListener(new LookupListener() {
            @Override
            public void resultChanged(LookupEvent ev) {
                Lookup.Result res = (Lookup.Result) ev.getSource();
                Collection instances = res.allInstances();
                Iterator it = instances.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    if (o instanceof SecurityEventWrapper) {
                        securityEventWrapper = (SecurityEventWrapper) o;
                    }
                }
            }
        });
        
        listener = new MouseListener() {
            //method called when your mouse clicks on a component
            @Override
            public void mouseClicked(MouseEvent e) {
            }
            
            // Acts on press rather than click, so the query opens as soon as the button goes down.
            @Override
            public void mousePressed(MouseEvent e) {
                // The cast holds because this listener is only attached to the five JButtons at
                // the end of the constructor; their tooltip text, 1 to 5, is the priority put into
                // the query.
                JButton btn = (JButton) e.getSource();
                if (securityEventWrapper != null) {
                    String query;
                    String prevQuery = securityEventWrapper.getQuery();
                    // Ctrl+Shift with the left button ORs the priority onto the current query:
                    // "src:a" with button 3 gives "src:a OR what.priority:3", and an empty query
                    // gives just "what.priority:3". The check also needs BUTTON1_DOWN_MASK, so
                    // Ctrl+Shift with another button falls through to the Shift branch.
                    if (isCTRL_SHIFT_CLICK(e)) {
                        query = !prevQuery.isEmpty() ? prevQuery + " " : prevQuery;
                        query = !query.isEmpty() ? query + "OR " : query;
                        query += "what.priority:"+btn.getToolTipText();//NO18N
                    } else if (e.isShiftDown()) {
                        // Shift alone excludes the priority: "src:a" with button 3 becomes "src:a
                        // NOT what.priority:3", and an empty query becomes "NOT what.priority:3".
                        query = !prevQuery.isEmpty() ? prevQuery + " " : prevQuery;
                        query += "NOT what.priority:" + btn.getToolTipText();//NO18N
                    } else if (e.isControlDown()) {
                        // Ctrl alone narrows with AND: "src:a" becomes "src:a AND
                        // what.priority:3"; an empty query gets no AND.
                        query = !prevQuery.isEmpty() ? prevQuery + " AND " : prevQuery;
                        query += "what.priority:" + btn.getToolTipText();//NO18N
                    } else {
                        // A plain press replaces the query with this priority alone, dropping the
                        // previous one.
                        query = "what.priority:" + btn.getToolTipText();//NO18N
                    }
                    
                    if (query != null && !query.isEmpty()) {
                        try {
                            FileObject fileData;
                            
                            // The folder and file are created on the first press and looked up on
                            // every later one, so all presses in this panel reuse one file and
                            // each press overwrites its attributes.
                            if (root.getFileObject("SecurityEventFolder") == null) {//NO18N
                                FileObject testFolder = root.createFolder("SecurityEventFolder");//NO18N
                                fileData = testFolder.createData("SecurityEventID", "securityevent");//NO18N
                                
                            } else {
                                FileObject testFolder = root.getFileObject("SecurityEventFolder");//NO18N
                                fileData = testFolder.getFileObject("SecurityEventID", "securityevent");//NO18N
                            }
                            
                            // The attributes carry the new query together with the time window and
                            // range settings copied from the wrapper's options; ASC is written as
                            // false on every press.
                            fileData.setAttribute("query", query);//NO18N
                            fileData.setAttribute("start", securityEventWrapper.getOptions().getTimeStart());//NO18N
                            fileData.setAttribute("finish", securityEventWrapper.getOptions().getTimeFinish());//NO18N
                            fileData.setAttribute("lastNHours", securityEventWrapper.getOptions().isLastNHours());//NO18N
                            fileData.setAttribute("now", securityEventWrapper.getOptions().isNow());//NO18N
                            fileData.setAttribute("ASC", false);//NO18N
                            fileData.setAttribute("lastNHoursSelectedIndex", securityEventWrapper.getOptions().getLastNHoursSelectedIndex());//NO18N
                            
                            // The DataObject found for the file provides the OpenCookie whose
                            // open() shows the query; an IOException from creating the file,
                            // setting attributes or finding the DataObject is printed and nothing
                            // opens.
                            DataObject sedo = DataObject.find(fileData);
                            sedo.getLookup().lookup(OpenCookie.class).open();
                            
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
        
        // Runs on plot changes while zoom is enabled by a shift-press. It builds a query for the
        // zoomed range, picks an interval from the length of that range, and then briefly
        // publishes the query through instanceContent.
        plotChangeListener = new ASTPlotChangeListener(){
            @Override
            public void plotChanged(ASTPlotChangeEvent event) {
                String query = QueryManager.makeGraphZoomQuery(securityEventWrapper, isoTimeFormat, event);
                // Length of the zoomed range in milliseconds, used for the interval choice below.
                double tmp = event.getFinishTime() - event.getStartTime();
                // toggleFireEvents is called once before and once after setIntervalObj, so the
                // pair brackets the interval change.
                params.getDisplayOptions().toggleFireEvents();
                // The zoom span in milliseconds picks an interval index: up to 4 hours gives 0,
                // over 4 and under 12 hours gives 1, 12 hours to one day gives 2, up to two days
                // gives 3, up to a week gives 4, up to 45 days gives 5, and anything longer
                // gives 6. A 6 hour drag spans 21,600,000 ms and gets index 1, while exactly 12
                // hours gets index 2. This needs params built with the DisplayOptions constructor,
                // because the other constructor leaves displayOptions null.
                if (tmp <= MS_IN_AN_HOUR * 4) {//four hours
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[0]);
                } else if (tmp > MS_IN_AN_HOUR * 4 && tmp < MS_IN_AN_HOUR * 12) {//1/2 day
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[1]);
                } else if (tmp >= MS_IN_AN_HOUR * 12 && tmp <= MS_IN_A_DAY) {//day
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[2]);
                } else if (tmp > MS_IN_A_DAY && tmp <= MS_IN_A_DAY * 2) {//2 days
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[3]);
                } else if (tmp > MS_IN_A_DAY * 2 && tmp <= MS_IN_A_DAY * 7) {//week
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[4]);
                } else if (tmp > MS_IN_A_DAY * 7 && tmp <= MS_IN_A_DAY * 45) {//up to 45 days
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[5]);
                } else {//more than 45 days
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[6]);
                }
                params.getDisplayOptions().toggleFireEvents();
                // An empty query from QueryManager publishes nothing. A non-empty one is added to
                // instanceContent and, since it also becomes prevSearchQueryUpdate, is removed by
                // the next block in the same call, so the lookup holds it only while this method
                // runs and its listeners are told of the addition.
                if (query.length()>0) {//we have a new query - change search query with it
                    SecurityEventSearchQueryUpdate squ = new SecurityEventSearchQueryUpdate(query, true, securityEventWrapper.getTag());
                    instanceContent.add(squ);
                    prevSearchQueryUpdate = squ;
                }
                if (prevSearchQueryUpdate != null) {
                    instanceContent.remove(prevSearchQueryUpdate);
                }
            }
        };
        
        // Turns zoom on and off around a shift-drag: a shift-press attaches plotChangeListener,
        // and a shift-release removes all chart listeners and adds this one back, since
        // removeAllListeners drops it too. A press or release without Shift leaves the listeners
        // as they are.
        mouseListener = new ASTMouseListener(){
            public void mousePressed(ASTMouseEvent e){
                if (e.isShiftDown()) { // enable zoom
                    chart.addPlotChangeListener(plotChangeListener);
                }
            }
            public void mouseReleased(ASTMouseEvent e){
                if (e.isShiftDown()) { // disable zoom
                    chart.removeAllListeners();// remove all listeners, then re-add the mouse listener
                    chart.addChartPanelMouseListener(mouseListener);
                }
            }
        };
        
        // Each button gets the shared listener and a tooltip holding its priority number; the
        // listener reads that tooltip text to build the query, so changing these strings changes
        // the queries.
        bP1.addMouseListener(listener);
        bP1.setToolTipText("1");//NO18N
        bP2.addMouseListener(listener);
        bP2.setToolTipText("2");//NO18N
        bP3.addMouseListener(listener);
        bP3.setToolTipText("3");//NO18N
        bP4.addMouseListener(listener);
        bP4.setToolTipText("4");//NO18N
        bP5.addMouseListener(listener);
        bP5.setToolTipText("5");//NO18N
    }
    
    /**
     * True only when the left button, Shift and Ctrl are all held; other modifiers such as Alt are
     * masked out and do not prevent a match.
     */
    private boolean isCTRL_SHIFT_CLICK(MouseEvent e) {
        int onmask = MouseEvent.BUTTON1_DOWN_MASK | MouseEvent.SHIFT_DOWN_MASK | MouseEvent.CTRL_DOWN_MASK;
        if ((e.getModifiersEx() & onmask) == onmask) {
            return true;
        }
        return false;
    }
    
    // set hand cursor so it looks like it's clickable
    private void setHandCursor() {
        // One cursor instance shared by the five priority buttons; the labels and chart keep the
        // default cursor.
        final Cursor cur = new Cursor(Cursor.HAND_CURSOR);
        
        bP1.setCursor(cur);
        bP2.setCursor(cur);
        bP3.setCursor(cur);
        bP4.setCursor(cur);
        bP5.setCursor(cur);
    }

    /**
     * Outside code listens on this lookup to receive the zoom queries published by
     * plotChangeListener.
     */
    public Lookup getSecurityEventQueryUpdateLookup() {
        return searchQueryUpdate;
    }

    /**
     * The widget shows one child at a time, and the loading, queue, reload and data views each
     * replace all others. The loading and queue panels are created on first use and reused.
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
     * The reload panel comes from the caller on each call instead of being kept here.
     */
    @Override
    public void setReloadPanel(ReloadPanel panel) {
        removeAll();
        add(panel);
    }
    
    @Override
    public void setQueuePanel() {
        if (queuePanel == null) {
            queuePanel = new QueuePanel();
        }
        removeAll();
        add(queuePanel);
    }

    /**
     * Request parameters passed in through getTimeHistogram. Both constructors make sure the query
     * restricts results to priorities 1 to 5.
     */
    public static class UpdateParams {

        private String query;
        private long timeStart;
        private long timeFinish;
        private String interval;
        private DisplayOptions displayOptions;

        /**
         * Takes the window and interval as given and leaves displayOptions null.
         */
        public UpdateParams(String query, long timeStart, long timeFinish, String interval) {
            this.query = query;
            // A query without the text what.priority gets the priority filter appended, so "src:a"
            // becomes src:a AND what.priority:("1", "2", "3", "4", "5"), and an empty query starts
            // with " AND". A query that already mentions what.priority is kept as is, and setQuery
            // stores its argument without this check.
            if (!query.contains("what.priority")) {//NO18N
                StringBuilder sb = new StringBuilder();
                sb.append(query);
                sb.append(" AND what.priority:(\"1\", \"2\", \"3\", \"4\", \"5\")");//NO18N
                this.query = sb.toString();
            }
            this.timeStart = timeStart;
            this.timeFinish = timeFinish;
            this.interval = interval;
        }

        /**
         * Copies start, finish and interval value from displayOptions at construction and keeps
         * the options for the zoom handler; a later setIntervalObj on those options does not
         * change the interval copied here.
         */
        public UpdateParams(String query, DisplayOptions displayOptions) {
            this.query = query;
            if (!query.contains("what.priority")) {//NO18N
                StringBuilder sb = new StringBuilder();
                sb.append(query);
                sb.append(" AND what.priority:(\"1\", \"2\", \"3\", \"4\", \"5\")");//NO18N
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

        public DisplayOptions getDisplayOptions() {
            return displayOptions;
        }

        public void setDisplayOptions(DisplayOptions displayOptions) {
            this.displayOptions = displayOptions;
        }
    }

    /**
     * Called with the list returned by getTimeHistogram. Fills the five count labels, colours the
     * labels and buttons, builds or refreshes the chart, then swaps the data panel in as the only
     * child.
     */
    @Override
    public void update(List<TermTimeHistogram> list, Class<?> clazz) {
        // Counts use the default locale's number grouping, so 12345 shows as 12,345 in an English
        // locale.
        long[] m = getTotalEventsByPriority(list);
        lP1.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(m[0]));//NO18N
        lP1.setForeground(ASTChart.COLORS[0]);
        lP2.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(m[1]));//NO18N
        lP2.setForeground(ASTChart.COLORS[1]);
        lP3.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(m[2]));//NO18N
        lP3.setForeground(ASTChart.COLORS[2]);
        lP4.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(m[3]));//NO18N
        lP4.setForeground(ASTChart.COLORS[3]);
        lP5.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(m[4]));//NO18N
        lP5.setForeground(ASTChart.COLORS[4]);
        // bars
        bP1.setForeground(ASTChart.COLORS[5]);
        bP2.setForeground(ASTChart.COLORS[5]);
        bP3.setForeground(ASTChart.COLORS[5]);
        bP4.setForeground(ASTChart.COLORS[5]);
        bP5.setForeground(ASTChart.COLORS[5]);
        // bar backgrounds
        bP1.setBackground(rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventsTableRenderer.PRIORITY_COLORS[0]);
        bP2.setBackground(rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventsTableRenderer.PRIORITY_COLORS[1]);
        bP3.setBackground(rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventsTableRenderer.PRIORITY_COLORS[2]);
        bP4.setBackground(rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventsTableRenderer.PRIORITY_COLORS[3]);
        bP5.setBackground(rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventsTableRenderer.PRIORITY_COLORS[4]);
        // The first update creates the chart; later ones strip its listeners before replacing the
        // data, so a zoom listener left from an unfinished drag does not stay attached.
        final Component cpComponent;
        if (chart == null) {
            chart = new ByPriorityChart(createDataSet(list, clazz));
            cpComponent = chart.getChartPanel();
        } else {
            chart.removeAllListeners();
            chart.updateChart(createDataSet(list, clazz));
            cpComponent = chart.getChartPanel();
        }
        // The chart mouse listener is added back after every update because removeAllListeners
        // drops it.
        graphPanel.removeAll();
        chart.addChartPanelMouseListener(mouseListener);
        if (cpComponent != null) {
            // Needs this panel to sit three containers deep. The chart's maximum size is that
            // ancestor's width minus 35 pixels by GRAPH_HEIGHT, for example 765 by 150 on an 800
            // pixel ancestor, while a preferred width of 0 lets the layout stretch it.
            Dimension d = getParent().getParent().getParent().getSize();
            d.setSize(d.getWidth() - 35, GRAPH_HEIGHT);
            cpComponent.setPreferredSize(new Dimension(0, GRAPH_HEIGHT));
            cpComponent.setMaximumSize(d);
            graphPanel.add(cpComponent);
        }
        // Both the inner graph panel and this panel are revalidated and repainted so the replaced
        // chart and the swapped child show at once.
        graphPanel.invalidate();
        graphPanel.validate();
        graphPanel.repaint();
        removeAll();
        add(pDataPanel);
        invalidate();
        revalidate();
        repaint();
    }

    /**
     * Stores data as params for createDataSet and the zoom handler; anything other than
     * UpdateParams makes the cast throw ClassCastException. Asks the ApiService from the default
     * lookup for histograms of the what.priority field over the params window and interval,
     * passing NO_PRIORITIES as the term count.
     */
    @Override
    public List<TermTimeHistogram> getTimeHistogram(Object data) throws ApiServiceException_Exception {
        params = (UpdateParams) data;
        rs.co.jalnerex.aspen.api.service.ApiService apiService = Lookup.getDefault().lookup(rs.co.jalnerex.aspen.api.service.ApiService.class);
        return apiService.getSETermTimeHistogram(params.getQuery(), "what.priority", params.getTimeStart(), params.getTimeFinish(), NO_PRIORITIES, params.getInterval(), true);
    }

    /**
     * Builds one series per priority from the histograms, keeping only points inside the params
     * window and giving each point a period as long as the interval class. clazz is matched by
     * class name, and a class not listed keeps the five minute default.
     */
    private TimeTableXYDataset createDataSet(List<TermTimeHistogram> items, Class clazz) {

        // Uses the default time zone; marking the domain as points in time makes the dataset
        // report each item at a single x position instead of across its span.
        TimeTableXYDataset dataset = new TimeTableXYDataset(TimeZone.getDefault());
        dataset.setDomainIsPointsInTime(true);

        Set<Long> times = new HashSet<>();
        for (int i = items.size() - 1; i >= 0; i--) {
            TermTimeHistogram tth = items.get(i);
            // Priorities are clamped into 1 to 5, so term "0" plots as priority 1 and "9" as
            // priority 5; a term that is not a number makes Integer.valueOf throw
            // NumberFormatException out of this method.
            int priority = clamp(Integer.valueOf(tth.getTerm()), 1, NO_PRIORITIES);
            // The seen-times set is reset for each term, so duplicates are dropped only within one
            // priority: if a histogram lists time t twice, only its first count is plotted.
            times.clear();
            for (ItemsPerTimePeriod iptp : tth.getHistogram()) {
                // The window is inclusive at both ends and comes from params, so getTimeHistogram
                // must have run first.
                if (iptp.getTime() >= params.getTimeStart() && iptp.getTime() <= params.getTimeFinish()) {
                    if (!times.contains(iptp.getTime())) {
                        times.add(iptp.getTime());

                        // Bar width per interval class: for example ThirtyMinute gives 1,800,000
                        // ms and TwelveHour 43,200,000 ms.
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
                            tp = 3 * MS_IN_AN_HOUR;
                        } else if (clazz.getName().equals(TwelveHour.class.getName())) {
                            tp = 12 * MS_IN_AN_HOUR;
                        } else if (clazz.getName().equals(Day.class.getName())) {
                            tp = MS_IN_A_DAY;
                        }

                        // A point at time t with the Day class gets the period from t to t +
                        // 86,400,000 ms.
                        final TimePeriod period = new SimpleTimePeriod(iptp.getTime(), iptp.getTime() + tp);
                        long c = iptp.getCount();

                        // The series name is the localized Char.tooltip.Priority text followed by
                        // the clamped number, so all points of one priority share a series.
                        dataset.add(period, c, NbBundle.getMessage(ByPriorityPanel.class, "Char.tooltip.Priority") + priority);
                    }
                }
            }
        }
        return dataset;
    }
    
    /**
     * Lays out pDataPanel as a row of count labels, a row of priority buttons beneath it and the
     * chart panel at the bottom; this panel gets a BorderLayout and stays empty until update or
     * one of the panel setters adds a child.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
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
        // The GroupLayout set on graphPanel below is replaced by a BorderLayout in the
        // constructor, while this preferred height of 130 stays set.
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
        // bP1 gets a 1 pixel empty border, while the other four buttons get none.
        bP1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        bP1.setContentAreaFilled(false);
        bP1.setFocusPainted(false);
        bP1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Opaque with content area filling off, the button paints as a plain block in the
        // background colour that update sets.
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
        setLayout(new java.awt.BorderLayout());
    }//GEN-END:initComponents

    /**
     * Sums the histogram counts for each priority level.
     *
     * @param data the histograms, one per priority term
     */
    private long[] getTotalEventsByPriority(List<TermTimeHistogram> data) {
        // Totals all histogram counts per priority without the time window filter that
        // createDataSet applies, so the labels can include points the chart leaves out. Term "2"
        // with counts 3 and 4 adds 7 to m[1], and term "9" is clamped into m[4]. A non-numeric or
        // null term throws NumberFormatException and is skipped, and an empty list gives five
        // zeros.
        long[] m = new long[NO_PRIORITIES];
        for (TermTimeHistogram tth : data) {
            try {
                Integer val = Integer.valueOf(tth.getTerm());
                Integer priority = clamp(val, 1, NO_PRIORITIES);
                for (ItemsPerTimePeriod iptp : tth.getHistogram()) {
                    m[priority - 1] = m[priority - 1] + iptp.getCount();
                }
            } catch (NumberFormatException ex) {
                // terms that are not numbers are skipped
            }
        }
        return m;
    }

    /**
     * Pins priority into min to max: with the bounds used here 0 becomes 1 and 7 becomes 5; a null
     * priority is returned unchanged.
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
}
