/*
 * Shows, for one log field, the terms with the most or fewest events. update() takes UpdateParams
 * and runs a SwingWorker that fetches per-term time histograms from ApiService; its done() ranks
 * the terms by total count, lays out up to 20 coloured buttons with counts and percentages, and
 * plots their series in an OverviewChart. Clicking a button turns its term into a query, combined
 * with the current query by the held modifier keys, and opens the rawlog search window through an
 * in-memory data file. Zooming the chart instead publishes a RawLogSearchQueryUpdate in this
 * panel's own lookup. The worker, the listeners and the Copy menu share params, the wrapper and
 * the ranked counts.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.widget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.border.EmptyBorder;

import org.apache.commons.lang3.StringUtils;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.TimeSeries;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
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
import rs.co.jalnerex.aspen.api.service.ItemsPerTimePeriod;
import rs.co.jalnerex.aspen.api.service.RawLogSimWrapper;
import rs.co.jalnerex.aspen.api.service.TermTimeHistogram;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.LoadingPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.ReloadPanel;
import rs.co.jalnerex.aspen.gui.rawlogs.DisplayOptions;
import rs.co.jalnerex.aspen.gui.rawlogs.RawLogSearchQueryUpdate;
import rs.co.jalnerex.aspen.gui.rawlogs.query.QueryManager;
import rs.co.jalnerex.chart.ASTChart;
import rs.co.jalnerex.chart.OverviewChart;
import rs.co.jalnerex.chart.event.ASTMouseEvent;
import rs.co.jalnerex.chart.event.ASTMouseListener;
import rs.co.jalnerex.chart.event.ASTPlotChangeEvent;
import rs.co.jalnerex.chart.event.ASTPlotChangeListener;

public class ByFieldPanel extends javax.swing.JPanel implements Widget {
    private final static Logger logger = Logger.getLogger(ByFieldPanel.class.getName());

    /**
     * Caps how many ranked terms get a button and a chart series. Buttons and colours index
     * ASTChart.COLORS by rank, so that array needs at least this many entries.
     */
    private static final int NO_SOURCES = 20;
    /**
     * Preferred and maximum height, in pixels, given to the chart panel each time it is placed in
     * graphPanel.
     */
    private static final int GRAPH_HEIGHT = 150;
    /**
     * Button labels abbreviate longer terms to this many characters; the tooltip keeps the full
     * term for building queries.
     */
    private static final int MAX_SOURCE_TITLE_LEN = 70;
    /**
     * Term to chart colour, filled by rank in done() for the same top terms that get buttons.
     */
    private Map<String, Color> itemColors = new HashMap<>();
    /**
     * Tracks RawLogSimWrapper instances in the global action context. The constructor and its
     * listener copy the latest one into rawLogSimWrapper, whose query and time range feed every
     * click and zoom query.
     */
    private Lookup.Result<RawLogSimWrapper> lr = Utilities.actionsGlobalContext().lookupResult(RawLogSimWrapper.class);
    private RawLogSimWrapper rawLogSimWrapper;
    
    /**
     * One listener shared by every term button; it reads the term from the pressed button's
     * tooltip.
     */
    private transient MouseListener listener;

    /**
     * In-memory file system holding the data file used to open the rawlog search window
     */
    private FileSystem fs = FileUtil.createMemoryFileSystem();
    /**
     * The "RawLogFolder/RawLogID.rawlog" data file is created under this root on the first click
     * and reused on later clicks.
     */
    private FileObject root = fs.getRoot();

    /**
     * Lookup for rawlogs search query, updated when the graph is zoomed
     */
    private InstanceContent instanceContent = new InstanceContent();
    /**
     * Handed out by getRawLogQueryUpdateLookup(). It holds at most one RawLogSearchQueryUpdate at
     * a time, because the zoom handler removes the previous one before adding the next.
     */
    private Lookup searchQueryUpdate = new AbstractLookup(instanceContent);
    /**
     * In some moment we need to remove previous search query from global context
     * to do that we need to keep track of it, like below
     */
    private RawLogSearchQueryUpdate prevSearchQueryUpdate = null;
    
    /**
     * Prints chart zoom bounds, given in epoch milliseconds, as ISO-8601 date-times for the log
     * and for the zoom query.
     */
    private DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime();

    /**
     * Last parameters given to update(). The button, zoom and chart-mouse listeners and the reload
     * callback all read this field, not the copy held by a worker.
     */
    private UpdateParams params;
    private OverviewChart chart;
    private ASTPlotChangeListener plotChangeListener;
    private ASTMouseListener mouseListener;
    private LoadingPanel loadingPanel;
    private ReloadPanel reloadPanel;
    /**
     * Terms in rank order from the last populateButtons() run, cleared and refilled on each run.
     */
    private List<String> rawLogValues = new ArrayList<String>();
    /**
     * Set when a worker starts fetching; done() measures both the fetch time and the whole widget
     * build time from it.
     */
    private long startTimeOfWidgetCreation = 0;
    /**
     * Insertion order matches button rank, so the Copy menu writes terms in the same order they
     * are shown.
     */
    private LinkedHashMap<String, Long> countedRawLogsListByField = new LinkedHashMap<>(); 
    private JPopupMenu popUpMenu;

    public ByFieldPanel() {
        initComponents();

        // Replaces the generated GroupLayout so that the single chart component added later fills
        // graphPanel.
        graphPanel.setLayout(new BorderLayout());
        popUpMenu = new JPopupMenu();
        JMenuItem miCopy = new JMenuItem("Copy");
        // Copy writes one "term<TAB>count" line per ranked term, separated by the platform line
        // separator. Before any data has loaded the map is empty and an empty string is copied.
        miCopy.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
                StringBuilder sb = new StringBuilder();

                Set<Map.Entry<String, Long>> entrySet = countedRawLogsListByField.entrySet();
                for (Iterator<Map.Entry<String, Long>> it = entrySet.iterator(); it.hasNext();) {
                    Map.Entry<String, Long> next = it.next();
                    sb.append(next.getKey());
                    sb.append("\t");
                    sb.append(next.getValue());
                    sb.append(System.lineSeparator());
                }

                StringSelection selection = new StringSelection(sb.toString());
                // The same StringSelection serves as both the content and its clipboard owner.
                cb.setContents(selection, selection);
            }
        });
        popUpMenu.add(miCopy);
        
        pContent.setOpaque(false);
        pButtonsLeft.setOpaque(false);
        pButtonsRight.setOpaque(false);
        
        // Picks up a wrapper already in the global context. With several instances the last one
        // iterated is kept; with none the field stays null and button clicks do nothing.
        for (RawLogSimWrapper w : lr.allInstances()) {
            rawLogSimWrapper = w;
        }
        // Keeps rawLogSimWrapper current as the global selection changes. If a change leaves no
        // wrapper in the result, the previous one is kept, not cleared.
        lr.addLookupListener(new LookupListener() {

            @Override
            public void resultChanged(LookupEvent ev) {
                Lookup.Result res = (Lookup.Result) ev.getSource();
                Collection instances = res.allInstances();
                for (Iterator<Object> it = instances.iterator(); it.hasNext();) {
                    Object o = it.next();
                    if (o instanceof RawLogSimWrapper) {
                        ByFieldPanel.this.rawLogSimWrapper = (RawLogSimWrapper) o;
                    }
                }
            }
        });
        
        // Popup trigger is tested on both press and release because platforms differ on which
        // event carries it.
        addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {

            }

            @Override
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    popUpMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    popUpMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {

            }

            @Override
            public void mouseExited(MouseEvent e) {

            }
        });
        
        listener = new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {

            }

            @Override
            public void mousePressed(MouseEvent e) {
                // This listener is attached only to term buttons in populateButtons(), so the
                // source is always a JButton whose tooltip holds the full, unabbreviated term.
                JButton btn = (JButton) e.getSource();
                if (rawLogSimWrapper != null) {
                    String prevQuery = rawLogSimWrapper.getQuery();
                    String query = null;
                    String field = params.getField();
                    // Ctrl+Shift must be tested before Shift alone and Ctrl alone, since those
                    // branches also match it. With prevQuery "level:ERROR", field "host" and term
                    // "web01": Ctrl+Shift gives "level:ERROR OR host:web01", Shift gives
                    // "level:ERROR NOT host:web01", Ctrl gives "level:ERROR AND host:web01", and a
                    // plain click gives "host:web01". With an empty prevQuery the first three give
                    // "host:web01", "NOT host:web01" and "host:web01". The right button leaves
                    // query null, so nothing opens.
                    if (isCTRL_SHIFT_CLICK(e) && e.getButton() != MouseEvent.BUTTON3) {
                        // Requires getQuery() to return a non-null string, since isEmpty() is
                        // called on it.
                        query = !prevQuery.isEmpty() ? prevQuery + " " : prevQuery;
                        query += (query.isEmpty() ? "" : "OR ") + field + ":" + btn.getToolTipText();
                        
                    } else if (e.isShiftDown() && e.getButton() != MouseEvent.BUTTON3) {
                        query = !prevQuery.isEmpty() ? prevQuery + " " : prevQuery;
                        query = query + "NOT " + field + ":" + btn.getToolTipText();
                    } else if (e.isControlDown() && e.getButton() != MouseEvent.BUTTON3) {
                        query = !prevQuery.isEmpty() ? prevQuery + " AND " : prevQuery;
                        query = query + field + ":" + btn.getToolTipText();
                    } else if (e.getButton() != MouseEvent.BUTTON3) {
                        query = field + ":" + btn.getToolTipText();
                    }

                    if (query != null && !query.isEmpty()) {
                        //Open rawlog search window
                        try {
                            FileObject fileData;
                            // The first click creates the folder and the data file. Later clicks
                            // look the file up by name and extension and overwrite its attributes,
                            // so every click reuses one file.
                            if (root.getFileObject("RawLogFolder") == null) {
                                FileObject testFolder = root.createFolder("RawLogFolder");
                                fileData = testFolder.createData("RawLogID", "rawlog");
                            } else {
                                FileObject testFolder = root.getFileObject("RawLogFolder");
                                fileData = testFolder.getFileObject("RawLogID", "rawlog");
                            }

                            // The attributes carry the new query and the wrapper's current time
                            // range settings to the window opened below; "ASC" false is fixed for
                            // every click.
                            fileData.setAttribute("query", query);
                            fileData.setAttribute("start", rawLogSimWrapper.getTimeStart());
                            fileData.setAttribute("finish", rawLogSimWrapper.getTimeFinish());
                            fileData.setAttribute("lastNHours", rawLogSimWrapper.isLastNHours());
                            fileData.setAttribute("lastNHoursSelectedIndex", rawLogSimWrapper.getLastNHoursSelectedIndex());
                            fileData.setAttribute("now", rawLogSimWrapper.isNow());
                            fileData.setAttribute("ASC", false);

                            // The ".rawlog" file is resolved to its DataObject, and the OpenCookie
                            // from that object's lookup opens the search window.
                            DataObject sedo = DataObject.find(fileData);
                            OpenCookie l = sedo.getLookup().lookup(OpenCookie.class);
                            l.open();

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
                String start = isoTimeFormat.print(event.getStartTime());
                String end = isoTimeFormat.print(event.getFinishTime());
                // Only logged. The duration is divided as a long before becoming a double, so
                // fractions are dropped: a one-hour zoom of 3,600,000 ms gives 3,600,000 / 30000 =
                // 120, then 120 / 10 = 12.
                double t = (((event.getFinishTime() - event.getStartTime()) / 30000) / 10);
                logger.info(String.format("start: %s, end: %s, interval: %s | coefficient: %s", start, end, params.getInterval(), t));
                
                // An empty query publishes nothing and leaves any earlier update in the lookup.
                String query = QueryManager.makeGraphZoomQuery(rawLogSimWrapper, isoTimeFormat, event);
                if (query.length() > 0) {
                    // The previous update leaves the lookup before the new one is added.
                    if (prevSearchQueryUpdate != null) {
                        instanceContent.remove(prevSearchQueryUpdate);
                    }
                    // Built with true and the wrapper's tag, and kept as prevSearchQueryUpdate so
                    // the next zoom can remove it.
                    RawLogSearchQueryUpdate squ = new RawLogSearchQueryUpdate(query, true, rawLogSimWrapper.getTag());
                    instanceContent.add(squ);
                    prevSearchQueryUpdate = squ;
                }
            }
        };
        
        mouseListener = new ASTMouseListener() {
            @Override
            public void mousePressed(ASTMouseEvent e) {}
            @Override
            public void mouseReleased(ASTMouseEvent e) {
                DisplayOptions displayOptions = params.getDisplayOptions();
                displayOptions.getIntervalObj().getLongValue();
                // A coefficient below 9 moves the display options to the next smaller interval.
                // From index 3 it goes to 2; index 0 stays at 0. This changes only the shared
                // DisplayOptions and does not start a reload.
                double c = e.getCoefficient();
                if (c < 9) {
                    int intervalIndex = displayOptions.getIntervalIndex(displayOptions.getIntervalObj());
                    intervalIndex--;
                    if (intervalIndex < 0) {
                        intervalIndex = 0;
                    }
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[intervalIndex]);
                }
            }
        };
    }
    
    public void setByFieldPanelTitle(String field, String sort, int noSources) {
        // For example ("host", "Top", 10) gives "Top 10 events by host".
        lTitle.setText(String.format("%s %d events by %s", sort, noSources, field));
    }
    
    public Lookup getRawLogQueryUpdateLookup() {
        return searchQueryUpdate;
    }
    
    private boolean isCTRL_SHIFT_CLICK(MouseEvent e) {
        // All three bits must be set. Other modifiers such as Alt do not stop a match, but a
        // Ctrl+Shift click with a button other than the left one fails this test.
        int onmask = InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK;
        return (e.getModifiersEx() & onmask) == onmask;
    }

    @Override
    public void update(Object data, Class<?> clazz) {
        // data must be an UpdateParams, or the cast throws. clazz is the RegularTimePeriod
        // subclass that createDataSet() uses to bucket histogram times. Each call starts a new
        // worker.
        params = (UpdateParams) data;
        new SourcesUpdater(params, clazz).execute();
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The
     * content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lTitle = new javax.swing.JLabel();
        pContainer = new javax.swing.JPanel();
        pData = new javax.swing.JPanel();
        graphPanel = new javax.swing.JPanel();
        pContent = new javax.swing.JPanel();
        pButtonsLeft = new javax.swing.JPanel();
        pButtonsRight = new javax.swing.JPanel();

        setBackground(new java.awt.Color(255, 255, 255));

        org.openide.awt.Mnemonics.setLocalizedText(lTitle, org.openide.util.NbBundle.getMessage(ByFieldPanel.class, "ByFieldPanel.lTitle.text")); // NOI18N

        pContainer.setBackground(new java.awt.Color(255, 255, 255));
        pContainer.setLayout(new java.awt.BorderLayout());

        pData.setBackground(new java.awt.Color(255, 255, 255));
        pData.setPreferredSize(new java.awt.Dimension(750, 416));

        graphPanel.setBackground(new java.awt.Color(255, 255, 255));
        graphPanel.setPreferredSize(new java.awt.Dimension(0, 209));

        javax.swing.GroupLayout graphPanelLayout = new javax.swing.GroupLayout(graphPanel);
        graphPanel.setLayout(graphPanelLayout);
        graphPanelLayout.setHorizontalGroup(
                graphPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE));
        graphPanelLayout.setVerticalGroup(
                graphPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 283, Short.MAX_VALUE));

        pButtonsLeft.setLayout(new javax.swing.BoxLayout(pButtonsLeft, javax.swing.BoxLayout.Y_AXIS));

        pButtonsRight.setPreferredSize(new java.awt.Dimension(357, 0));
        pButtonsRight.setLayout(new javax.swing.BoxLayout(pButtonsRight, javax.swing.BoxLayout.Y_AXIS));

        javax.swing.GroupLayout pContentLayout = new javax.swing.GroupLayout(pContent);
        pContent.setLayout(pContentLayout);
        pContentLayout.setHorizontalGroup(
                pContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(pContentLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(pButtonsLeft, javax.swing.GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(pButtonsRight, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap()));
        pContentLayout.setVerticalGroup(
                pContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pContentLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(pContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(pButtonsRight, javax.swing.GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
                                        .addComponent(pButtonsLeft, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap()));

        javax.swing.GroupLayout pDataLayout = new javax.swing.GroupLayout(pData);
        pData.setLayout(pDataLayout);
        pDataLayout.setHorizontalGroup(
                pDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(graphPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 750, Short.MAX_VALUE)
                        .addGroup(pDataLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(pContent, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap()));
        pDataLayout.setVerticalGroup(
                pDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(pDataLayout.createSequentialGroup()
                                .addComponent(graphPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 283, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(pContent, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(0, 0, 0)));

        pContainer.add(pData, java.awt.BorderLayout.CENTER);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(pContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(lTitle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(lTitle)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pContainer, javax.swing.GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Builds chart series for the first NO_SOURCES keys of sortedData in its ranked order. Each
     * key must exist in items, since every key comes from terms in that list. Only points inside
     * [timeStart, timeFinish] of the panel's params, bounds included, are kept. A term with no
     * point in range gets no series but still uses up one of the NO_SOURCES places.
     */
    private TimeSeries[] createDataSet(List<TermTimeHistogram> items, SortedMap<String, Long> sortedData, Class clazz) {
        List<TimeSeries> list = new ArrayList<>();
        Map<String, TermTimeHistogram> map = new HashMap<>();
        Set<Long> times = new HashSet<>();

        for (TermTimeHistogram tth : items) {
            // If two histograms share a term, the later one replaces the earlier here, while
            // getTotalEventsByField() sums both.
            map.put(tth.getTerm(), tth);
        }

        int i = 0;
        for (String item : sortedData.keySet()) {
            if (i >= NO_SOURCES) {
                break;
            }

            TermTimeHistogram tth = map.get(item);
            TimeSeries ts = new TimeSeries(tth.getTerm());
            times.clear();
            for (ItemsPerTimePeriod iptp : tth.getHistogram()) {
                if (iptp.getTime() >= params.getTimeStart() && iptp.getTime() <= params.getTimeFinish()) {
                    // The first point for each exact timestamp wins. Distinct timestamps that fall
                    // into the same clazz period still go through addOrUpdate, which replaces the
                    // value, so with Hour points at 10:00 and 10:30 the 10:30 count is the one
                    // plotted.
                    if (!times.contains(iptp.getTime())) {
                        times.add(iptp.getTime());
                        ts.addOrUpdate(RegularTimePeriod.createInstance(clazz, new Date(iptp.getTime()), TimeZone.getDefault()), iptp.getCount());
                    }
                }
            }
            if (ts.getItemCount() > 0) {
                list.add(ts);
            }
            i++;
        }

        TimeSeries[] arr = new TimeSeries[list.size()];
        return list.toArray(arr);
    }

    /**
     * Sums every count in each term's histogram, with no time-range filter, into a term-to-total
     * map. Counts 5, 3 and 2 give 10. A term with an empty histogram gets no entry.
     */
    private Map<String, Long> getTotalEventsByField(List<TermTimeHistogram> data) {
        Map<String, Long> map = new HashMap<>();
        for (TermTimeHistogram tth : data) {
            String t = tth.getTerm();
            for (ItemsPerTimePeriod iptp : tth.getHistogram()) {
                Long i = map.get(t);
                if (i == null) {
                    i = 0L;
                }

                i += iptp.getCount();
                map.put(t, i);
            }
        }

        return map;
    }

    /**
     * Shows a retry panel in place of the content. It is built once, and its callback refetches
     * with the current params and the period class of the display options' current interval.
     */
    @Override
    public void setReloadPanel() {
        if (reloadPanel == null) {
            reloadPanel = new ReloadPanel(() -> {
                new SourcesUpdater(params, params.getDisplayOptions().getIntervalObj().getClazz()).execute();
            });
        }
        pContainer.removeAll();
        pContainer.add(reloadPanel);
        pContainer.invalidate();
        pContainer.repaint();
    }

    @Override
    public void setLoadingPanel() {
        // Created once and reused. Both this method and setReloadPanel() swap pContainer's single
        // child, which done() later puts back to pData.
        if (loadingPanel == null) {
            loadingPanel = new LoadingPanel();
        }
        pContainer.removeAll();
        pContainer.add(loadingPanel);
        pContainer.invalidate();
        pContainer.repaint();
    }

    /**
     * Fetches histograms off the event thread, then builds buttons and chart in done() on the
     * event thread. Inside this class, params means the worker's own field, fixed when the worker
     * was made.
     */
    private class SourcesUpdater extends SwingWorker<List<TermTimeHistogram>, Void> {
        /**
         * Each worker has its own progress handle, started in doInBackground() and finished in
         * done()'s finally block.
         */
        private ProgressHandle ph = ProgressHandleFactory.createHandle(NbBundle.getMessage(ByFieldPanel.class, "TopNEventSourcesPanel.progress.title"));

        private UpdateParams params;
        private Class clazz;

        public SourcesUpdater(UpdateParams params, Class clazz) {
            this.params = params;
            this.clazz = clazz;
        }

        @Override
        protected List<TermTimeHistogram> doInBackground() throws Exception {
            ph.start();
            startTimeOfWidgetCreation = System.currentTimeMillis();
            // Swing components may only change on the event thread, so the loading panel is queued
            // there, not shown from this background thread.
            SwingUtilities.invokeLater(ByFieldPanel.this::setLoadingPanel);
            ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
            return apiService.getRLTermTimeHistogram(params.getQuery(), params.getField(), params.getTimeStart(), params.getTimeFinish(), params.getNoSources(), params.getInterval(), params.isSort());
        }

        @Override
        protected void done() {
            try {
                logger.info(String.format("FETCHING OF TimeHistogram IS FINISHED IN %d ms", System.currentTimeMillis() - startTimeOfWidgetCreation));
                List<TermTimeHistogram> data = get();
                Map<String, Long> m = getTotalEventsByField(data);
                // Orders terms by total count, ascending when isSort() is true and descending
                // otherwise. Counts are then read from m, not sm, because the comparator never
                // reports two keys as equal, so a lookup in sm would not find a match.
                SortedMap<String, Long> sm = new TreeMap<>(new MyComparator(m, params.isSort()));
                sm.putAll(m);
                long total = 0;
                Iterator<String> it = sm.keySet().iterator();
                // Sums the counts of the terms that get buttons, at most NO_SOURCES, and colours
                // them by rank. This total is the denominator for the button percentages.
                for (int i = 0; i < NO_SOURCES; i++) {
                    String key = null;
                    Long value = null;
                    if (it.hasNext()) {
                        key = it.next();
                        value = m.get(key);
                        total += value;
                        itemColors.put(key, ASTChart.COLORS[i]);
                    } else {
                        break;
                    }
                }

                populateButtons(m, sm, total);

                Component cpComponent = null;
                // The first run creates the chart. Later runs strip its listeners before updating
                // the data, so the two listeners added just below are attached once each, not once
                // per reload.
                if (chart == null) {
                    chart = new OverviewChart(createDataSet(data, sm, clazz));
                    cpComponent = chart.getChartPanel();
                } else {
                    chart.removeAllListeners();
                    chart.updateChart(createDataSet(data, sm, clazz));
                    cpComponent = chart.getChartPanel();
                }

                graphPanel.removeAll();
                
                chart.addPlotChangeListener(plotChangeListener);
                chart.addChartPanelMouseListener(mouseListener);

                if (cpComponent != null) {
                    // Needs the panel to have at least three ancestor containers. The maximum
                    // chart width is the third ancestor's width less 35 pixels; with a 1000-pixel
                    // ancestor that gives 965 by GRAPH_HEIGHT.
                    Dimension d = getParent().getParent().getParent().getSize();
                    d.setSize(d.getWidth() - 35, GRAPH_HEIGHT);
                    cpComponent.setPreferredSize(new Dimension(0, GRAPH_HEIGHT));
                    cpComponent.setMaximumSize(d);
                    graphPanel.add(cpComponent);
                }

                graphPanel.invalidate();
                graphPanel.validate();
                graphPanel.repaint();

                // Puts the data view back in place of the loading panel that doInBackground()
                // showed.
                pContainer.removeAll();
                pContainer.add(pData);
                pContainer.invalidate();
                pContainer.validate();
                pContainer.repaint();
            } catch (InterruptedException | ExecutionException ex) {
                setReloadPanel();
                Exceptions.printStackTrace(ex);
            } finally {
                ph.finish();
                logger.info(String.format("CREATION OF WIDGET IS FINISHED IN %d ms", System.currentTimeMillis() - startTimeOfWidgetCreation));
            }
        }
    }

    public static class UpdateParams {
        private String query;
        private long timeStart;
        private long timeFinish;
        private String interval;
        private DisplayOptions displayOptions;
        private String field;
        private boolean sort;
        private int noSources;
        
        /**
         * Leaves displayOptions and field null, sort false and noSources 0.
         */
        public UpdateParams(String query, long timeStart, long timeFinish, String interval) {
            this.query = query;
            this.timeStart = timeStart;
            this.timeFinish = timeFinish;
            this.interval = interval;
        }

        /**
         * Time range and interval string are copied from displayOptions once, at construction.
         * Later interval changes on the same DisplayOptions, such as the chart's zoom-out step, do
         * not alter these copies.
         */
        public UpdateParams(String query, DisplayOptions displayOptions, String field, boolean sort, int noSources) {
            this.query = query;
            this.displayOptions = displayOptions;
            this.field = field;            
            this.sort = sort;
            this.noSources = noSources;
            timeStart = displayOptions.getTimeStart();
            timeFinish = displayOptions.getTimeFinish();
            interval = displayOptions.getIntervalObj().getValue();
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

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public boolean isSort() {
            return sort;
        }

        public void setSort(boolean sort) {
            this.sort = sort;
        }

        public int getNoSources() {
            return noSources;
        }

        public void setNoSources(int noSources) {
            this.noSources = noSources;
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel graphPanel;
    private javax.swing.JLabel lTitle;
    private javax.swing.JPanel pButtonsLeft;
    private javax.swing.JPanel pButtonsRight;
    private javax.swing.JPanel pContainer;
    private javax.swing.JPanel pContent;
    private javax.swing.JPanel pData;
    // End of variables declaration//GEN-END:variables
    

    private static class MyComparator implements Comparator<String> {

        private Map<String, Long> map;
        private boolean sort;

        public MyComparator(Map<String, Long> map, boolean sort) {
            this.map = map;
            this.sort = sort;
        }

        @Override
        public int compare(String o1, String o2) {
            Long l1 = map.get(o1);
            Long l2 = map.get(o2);
            return sort ? (l1 <= l2 ? -1 : 1) : (l1 >= l2 ? -1 : 1);
        }
    }

    /**
     * Rebuilds the buttons, rawLogValues and countedRawLogsListByField from the first NO_SOURCES
     * ranked keys of sm, with counts taken from m. For rank 1, key "web01", count 30 and total 120
     * the label is "1. web01 - 30 [25.0%]". Ranks 1 to 10 go in the left column and 11 to 20 in
     * the right.
     */
    private void populateButtons(Map<String, Long> m, Map<String, Long> sm, long total) {
        pButtonsLeft.removeAll();
        pButtonsRight.removeAll();

        rawLogValues.clear();
        countedRawLogsListByField.clear();
        
        Iterator<String> it = sm.keySet().iterator();
        for (int i = 0; i < NO_SOURCES; i++) {
            String key = null;
            Long value = null;
            if (it.hasNext()) {
                key = it.next();
                rawLogValues.add(key);
                value = m.get(key);
                countedRawLogsListByField.put(key, value);
                // A total of 0 makes the float division yield NaN, which is printed as the
                // percentage.
                JButton btn = new JButton(String.format("%d. %s - %d [%.1f%%]", i+1, StringUtils.abbreviate(key, MAX_SOURCE_TITLE_LEN), value, (value / (float) total * 100)));
                btn.setBorder(new EmptyBorder(3, 3, 3, 3));
                btn.setContentAreaFilled(false);
                btn.setFocusPainted(false);
                btn.setMargin(new java.awt.Insets(0, 0, 0, 0));
                btn.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
                btn.setForeground(ASTChart.COLORS[i]);
                btn.setToolTipText(key);
                btn.addMouseListener(listener);
                
                if (i < 10) {
                    pButtonsLeft.add(btn);
                } else {
                    pButtonsRight.add(btn);
                }
            } else {
                break;
            }
        }

        pButtonsLeft.invalidate();
        pButtonsLeft.validate();
        pButtonsLeft.repaint();
        
        pButtonsRight.invalidate();
        pButtonsRight.validate();
        pButtonsRight.repaint();
        
        pContent.invalidate();
        pContent.validate();
        pContent.repaint();
    }

    /**
     * Returns the live list itself, which the next populateButtons() run clears and refills.
     */
    public List<String> getRawLogValues() {
        return rawLogValues;
    }
    
    /**
     * Returns the live map itself, which the next populateButtons() run clears and refills.
     */
    public LinkedHashMap<String, Long> getCountedRawLogsListByField() {
        return countedRawLogsListByField;
    }
}
