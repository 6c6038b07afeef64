/*
 * Shows, for one field of alert events, the terms with the highest or lowest total counts as a
 * time-series chart above a list of colored buttons, and turns a click on a button into a new
 * query that opens through the NetBeans data system. The caller first passes UpdateParams to
 * getTimeHistogram, which fetches per-term histograms from ApiService and keeps the params. update
 * then totals each term, sorts the terms, rebuilds the buttons and the chart, and swaps the data
 * panel in. The params field is shared state that update and the button, chart and zoom listeners
 * all read, so each of them depends on getTimeHistogram having run first. The current
 * AlertEventWrapper comes from the global action context and supplies the previous query and the
 * time options for each new query.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.widget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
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
import java.util.Arrays;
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
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.LayoutStyle;

import org.apache.commons.lang3.StringUtils;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.TimeSeries;
import org.openide.cookies.OpenCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ItemsPerTimePeriod;
import rs.co.jalnerex.aspen.api.service.TermTimeHistogram;
import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventWrapper;
import rs.co.jalnerex.aspen.gui.module.alertevents.DisplayOptions;
import rs.co.jalnerex.aspen.gui.module.alertevents.Encryption;
import rs.co.jalnerex.chart.ASTChart;
import rs.co.jalnerex.chart.OverviewChart;
import rs.co.jalnerex.chart.event.ASTMouseEvent;
import rs.co.jalnerex.chart.event.ASTMouseListener;
import rs.co.jalnerex.chart.event.ASTPlotChangeListener;

/**
 * The panel always holds exactly one child under a 1x1 GridLayout: the loading panel, the queue
 * panel, a reload panel or the data panel, which update puts back in.
 */
public class ByFieldPanel extends JPanel implements Widget {

    private static final Logger logger = Logger.getLogger(ByFieldPanel.class.getName());

    /**
     * Tracks AlertEventWrapper instances in the global action context; the constructor and its
     * listener copy the last instance found into alertEventWrapper.
     */
    private Lookup.Result<AlertEventWrapper> lr = Utilities.actionsGlobalContext().lookupResult(AlertEventWrapper.class);

    /**
     * Caps the number of chart series in createDataSet, separately from the number of buttons,
     * which comes from params.getNoSources().
     */
    private static final int NO_SOURCES = 20;
    private static final int GRAPH_HEIGHT = 150;

    /**
     * Button titles longer than this are shortened by StringUtils.abbreviate, which ends them with
     * an ellipsis.
     */
    private static final int MAX_SOURCE_TITLE_LEN = 190;

    /**
     * Maps each shown key to the color of its button, indexed by the key's position on the current
     * page.
     */
    private Map<String, Color> itemColors = new HashMap<>();

    private AlertEventWrapper alertEventWrapper;
    private transient MouseListener listener;
    /**
     * In-memory file system that holds the single data file used to pass a clicked query and its
     * time options to the opener.
     */
    private FileSystem fs = FileUtil.createMemoryFileSystem();
    private FileObject root = fs.getRoot();

    /**
     * Set only by getTimeHistogram; until then it is null and every listener and update that reads
     * it would fail.
     */
    private UpdateParams params;

    private OverviewChart chart;
    private ASTPlotChangeListener plotChangeListener;
    private ASTMouseListener mouseListener;

    private LoadingPanel loadingPanel;
    private QueuePanel queuePanel;
    
    //Lista dogadjaja koji su poredjajni po polju na neki od 2 nacina !!
    private List<String> eventsListByField = new ArrayList<>();
    //Prikazani elementi liste, uz dodatak kolicine dogadjaja
    private LinkedHashMap<String, Long> countedEventListByField = new LinkedHashMap<>();    
    
    private JPopupMenu popUpMenu;
    
    /**
     * The backslash must stay first: each later token is escaped by prefixing a backslash, and
     * escaping backslashes afterwards would double those prefixes.
     */
    private final List<String> listOfCharactersToEscape = Arrays.asList(new String[]{
                "\\",
                "+",
                "-",
                "&&",
                "||",
                "!",
                "(",
                ")",
                "{",
                "}",
                "[",
                "]",
                "^",
                "\"",
                "~",
                "*",
                "?",
                ":"                
            });
    
    /**
     * Running number shown before each button title; it carries over between updates when "next"
     * was clicked, so pages keep numbering.
     */
    private int nextCounter = 0;

    private JPanel buttonsPanel;
    private JPanel graphPanel;
    private JPanel pDataPanel;

        /**
         * Builds the layout, the Copy popup, the lookup tracking, and the button, zoom and plot
         * listeners; params is not set here.
         */
        public ByFieldPanel() {
            initComponents();
            
            popUpMenu = new  JPopupMenu();
            final JMenuItem miCopy = new JMenuItem("Copy");
            
            miCopy.addActionListener(new ActionListener() {
                
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Copies only the rows shown on this page, one per line as key, tab, count,
                    // for example "host1\t42", in display order.
                    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    StringBuilder sb = new StringBuilder();
                    
                    Set entrySet = countedEventListByField.entrySet();
                    Iterator it = entrySet.iterator();
                    Map.Entry<String, Long> next;
                    
                    while(it.hasNext()) {
                        next = (Map.Entry) it.next();
                        
                        sb.append(next.getKey());
                        sb.append("\t");
                        sb.append(next.getValue());
                        sb.append(System.lineSeparator());
                    }
                    
                    StringSelection selection = new StringSelection(sb.toString());
                    clipboard.setContents(selection, selection);
                }
            });
            
            popUpMenu.add(miCopy);


            // Replaces the GroupLayout set in initComponents so the single chart component fills
            // graphPanel.
            graphPanel.setLayout(new BorderLayout());

            buttonsPanel.setOpaque(false);

            // If several wrappers are present, the last one in iteration order wins, the same rule
            // the listener below applies.
            for (AlertEventWrapper w : lr.allInstances()) {
                alertEventWrapper = w;
            }
            lr.addLookupListener((ev) -> {
                Lookup.Result res = (Lookup.Result) ev.getSource();
                Collection instances = res.allInstances();
                Iterator it = instances.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    if (o instanceof AlertEventWrapper) {
                        AlertEventWrapper wrapper = (AlertEventWrapper) o;
                        this.alertEventWrapper = wrapper;

                    }
                }
            });

            // The popup is tested on both press and release because Swing platforms differ in
            // which of the two reports isPopupTrigger.
            this.addMouseListener(new MouseListener() {
                @Override
                public void mouseClicked(MouseEvent e) {

                }

                @Override
                public void mousePressed(MouseEvent e) {
                    if(e.isPopupTrigger()) {
                        
                        popUpMenu.show(e.getComponent(), e.getX(), e.getY());
                    }
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    if(e.isPopupTrigger()) {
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
        // Shared by every button; turns a click on a term into a query on params.getField() and
        // opens it.
        listener = new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {

            }

            @Override
            public void mousePressed(MouseEvent e) {
                JButton btn = (JButton) e.getSource();

                // Without a current wrapper there is no previous query or time options, so the
                // click does nothing.
                if (alertEventWrapper != null) {
                    String prevQuery = alertEventWrapper.getQuery();
                    String query =null;
                    String field = params.getField();
                    // Quotes the full term from the tooltip and then escapes it; the helper strips
                    // those quotes before escaping and adds them back.
                    String text = String.format("\"%s\"", btn.getToolTipText());
                    text = escapeSpecialCharacters(text);

                    // A right click only shows the popup: every branch below excludes BUTTON3, so
                    // query stays null and nothing is opened.
                    if(e.getButton() == MouseEvent.BUTTON3) {
                        popUpMenu.show(e.getComponent(), e.getX(), e.getY());
                    }
                    
                    // Checked before the shift-only and control-only branches, which would
                    // otherwise catch a ctrl+shift click; with previous "a:b" it yields a:b OR
                    // host:"x", and with an empty previous query just host:"x".
                    if (isCTRL_SHIFT_CLICK(e) && e.getButton() != MouseEvent.BUTTON3) {
                        query = (!prevQuery.isEmpty() ? prevQuery + " " : prevQuery);
                        if (!query.isEmpty()) {
                            query += "OR ";
                        }
                        query += field + ":" + text + "";
                    } else if (e.isShiftDown() && e.getButton() != MouseEvent.BUTTON3) {
                        // Appends a negated clause, for example a:b NOT host:"x"; with an empty
                        // previous query the result starts with NOT.
                        query = (!prevQuery.isEmpty() ? prevQuery + " " : prevQuery);
                        query += "NOT " + field + ":" + text + "";
                    } else if (e.isControlDown() && e.getButton() != MouseEvent.BUTTON3) {
                        // Joins with AND only when there is a previous query; otherwise the clause
                        // stands alone.
                        query = (!prevQuery.isEmpty() ? prevQuery + " AND " : prevQuery);
                        query += field + ":" + text + "";
                    } else if(e.getButton() != MouseEvent.BUTTON3){
                        // A plain left click discards the previous query and filters on the term
                        // alone.
                        query = field + ":" + text + "";
                    }
                    
                    //kreirati fileObject koji ce sadrzati potrebne informacije za pravljenje novog AlertEvent tCa
                    if (query != null && !query.isEmpty()) {

                        try {
                            FileObject fileData;
                            // The first click creates the folder and the data file; later clicks
                            // reuse the same file and overwrite its attributes.
                            if (root.getFileObject("AlertEventFolder") == null) {
                                FileObject testFolder = root.createFolder("AlertEventFolder");
                                fileData = testFolder.createData("AlertEventID", "alertevent");
                            } else {
                                FileObject testFolder = root.getFileObject("AlertEventFolder");
                                fileData = testFolder.getFileObject("AlertEventID", "alertevent");
                            }
                            fileData.setAttribute("query", query);
                            fileData.setAttribute("start", alertEventWrapper.getOptions().getTimeStart());
                            fileData.setAttribute("finish", alertEventWrapper.getOptions().getTimeFinish());
                            fileData.setAttribute("lastNHours", alertEventWrapper.getOptions().isLastNHours());
                            fileData.setAttribute("lastNHoursSelectedIndex", alertEventWrapper.getOptions().getLastNHoursSelectedIndex());
                            fileData.setAttribute("now", alertEventWrapper.getOptions().isNow());
                            // Sort order for the opened view is always passed as descending.
                            fileData.setAttribute("ASC", false);
                            // The opener found in the data object's lookup reads these attributes
                            // to build the new view.
                            DataObject dataObject = DataObject.find(fileData);
                            dataObject.getLookup().lookup(OpenCookie.class).open();
                        } catch (IOException ex) {
                            Exceptions.printStackTrace(ex);
                        }

                    }
                }
            }
            
            // Example: "a:b" is stripped to a:b, becomes a\:b and is returned as "a\:b"; the
            // two-character tokens && and || get a single backslash in front.
            private String escapeSpecialCharacters(String text) {
                text = text.substring(1, text.length()-1);
                for(String escape: listOfCharactersToEscape){
                    text = text.replace(escape, "\\"+escape);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("\"").append(text).append("\"");
                text = sb.toString();
                return text;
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

        // Writes the chart's visible time range back into the display options whenever the plot
        // range changes.
        plotChangeListener = event -> {
            params.getDisplayOptions().setTimeStart(event.getStartTime());
            params.getDisplayOptions().setTimeFinish(event.getFinishTime());
        };
        
        
        mouseListener = new ASTMouseListener() {
            @Override
            public void mousePressed(ASTMouseEvent e) {

            }

            @Override
            public void mouseReleased(ASTMouseEvent e) {
                // Divides the selected span by 300000, so t falls below 9 only for spans narrower
                // than 2,700,000; for example a span of 1,800,000 gives 6 and switches to the
                // first interval.
                double t = (e.getUpperBound() - e.getLowerBound()) / 30000.0 / 10.0;
                if (t < 9) {
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[0]);
                }
                
            }
        };

    }

    /**
     * True only when shift, control and the left button are all held; other held modifiers do not
     * prevent a match.
     */
    private boolean isCTRL_SHIFT_CLICK(MouseEvent e) {

        int onmask = InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK;

        if ((e.getModifiersEx() & onmask) == onmask ) {
            return true;
        }

        return false;
    }

    @Override
    public void setLoadingPanel() {
        // The loading panel is created once and reused on every later call.
        if(loadingPanel == null)  {
            loadingPanel = new LoadingPanel();
        }
        removeAll();
        add(loadingPanel);
    }

    @Override
    public void setReloadPanel(ReloadPanel panel) {
        removeAll();
        add(panel);
    }

    @Override
    public void setQueuePanel() {
        if(queuePanel == null)  {
            queuePanel = new QueuePanel();
        }
        removeAll();
        add(queuePanel);
    }

    @Override
    public void update(List<TermTimeHistogram> list, Class<?> clazz) {

        // Totals are computed over every returned term, so both the full sorted list and the shown
        // page are based on them.
        Map<String, Long> totalsByField = getTotalEventsByField(list);
        
        // The comparator reads totalsByField, so it must be built after the totals and before
        // putAll fills the map; sort true orders ascending, false descending.
        SortedMap<String ,Long> sortedTotals = new TreeMap<>(new MyComparator(totalsByField, params.isSort()));
        
        buttonsPanel.removeAll();

        sortedTotals.putAll(totalsByField);
        
        // eventsListByField receives every sorted key, while countedEventListByField below
        // receives only the keys shown on this page.
        eventsListByField.clear();
        countedEventListByField.clear();

        sortedTotals.keySet().stream().forEach((s) -> {
            eventsListByField.add(s);
        });
        
        // A fresh query restarts numbering at 1; after "next" the labels continue, for example
        // from 21 when the previous page ran 20 passes.
        if(!params.isClickedNext()){
            nextCounter = 0;
        }

        Iterator<String> it = sortedTotals.keySet().iterator();
        // Runs noSources passes even when fewer keys exist; nextCounter still advances on the
        // empty passes, and noSources 0 adds no buttons.
        for (int i = 0; i < params.getNoSources(); i++) {
            nextCounter++;
            String key = null;
            Long value = null;
            if (it.hasNext()) {
                key = it.next();
                // Passes the part of the field after its first dot, or the whole field if it has
                // no dot, together with the key; the result is the button's text and tooltip.
                String encryptedKey = Encryption.sha256EncryptValue(params.getField().substring(params.getField().indexOf(".")+1), key);
                value = totalsByField.get(key);
                
                countedEventListByField.put(key, value);

                itemColors.put(key, ASTChart.COLORS[i]);
                
                ButtonPanel button = new ButtonPanel(encryptedKey,
                        String.format("%d. \"%s\"", nextCounter, StringUtils.abbreviate(encryptedKey, MAX_SOURCE_TITLE_LEN)), value != null ? String.format("%,d", value) : "", ASTChart.COLORS[i]);
                button.setOpaque(false);
                button.setListener(listener);
                buttonsPanel.add(button);
            }
        }
        buttonsPanel.invalidate();
        buttonsPanel.validate();
        buttonsPanel.repaint();

        Component cpComponent = null;

        // The chart is built once and later refilled, so its component and panel are reused across
        // updates.
        if (chart == null) {
            chart = new OverviewChart(createDataSet(list, sortedTotals, clazz));

            cpComponent = chart.getChartPanel();
        } else {
            // Listeners are cleared before being added again so that repeated updates do not stack
            // duplicate listeners.
            chart.removeAllListeners();
            chart.updateChart(createDataSet(list, sortedTotals, clazz));
            cpComponent = chart.getChartPanel();
        }
        chart.addPlotChangeListener(plotChangeListener);
        chart.addChartPanelMouseListener(mouseListener);

        graphPanel.removeAll();
        if (cpComponent != null) {
            // Width comes from the third ancestor minus 35; this assumes the panel is already
            // nested at least three containers deep.
            Dimension size = getParent().getParent().getParent().getSize();
            size.setSize(size.getWidth() - 35, GRAPH_HEIGHT);
            // A preferred width of 0 lets the layout stretch the chart up to the maximum size, at
            // a fixed height of 150.
            cpComponent.setPreferredSize(new Dimension(0, GRAPH_HEIGHT));
            cpComponent.setMaximumSize(size);
            graphPanel.add(cpComponent);
        }
        graphPanel.invalidate();
        graphPanel.validate();
        graphPanel.repaint();

        // Swaps out the loading or queue panel and shows the rebuilt data panel.
        removeAll();
        add(pDataPanel);
        invalidate();
        revalidate();
        repaint();
    }

    @Override
    public List<TermTimeHistogram> getTimeHistogram(Object data) throws ApiServiceException_Exception {
        // Stores the params for update and the listeners, so this call must come before update.
        params = (UpdateParams) data;
        ApiService apiService = Lookup.getDefault().lookup(ApiService.class);

        return apiService.getALTermTimeHistogram(params.getQuery(), params.getField(), params.getTimeStart(), params.getTimeFinish(), params.getNoSources(), params.getInterval(), params.isSort());
    }

    /**
     * Builds at most NO_SOURCES series in sorted order, keeping only points inside the params time
     * window, ends included.
     */
    private TimeSeries[] createDataSet(List<TermTimeHistogram> items, SortedMap<String, Long> sortedData, Class clazz) {
        List<TimeSeries> list = new ArrayList<>();

        Map<String, TermTimeHistogram> map = new HashMap<>();
        Set<Long> times = new HashSet<>();
        
        items.forEach((histogram) -> {
            map.put(histogram.getTerm(), histogram);
        });

        int i = 0;
        for (String item : sortedData.keySet()) {
            if (i >= NO_SOURCES) {
                break;
            }
            // Every sorted key comes from getTotalEventsByField over the same list, so each key
            // has a histogram in this map.
            TermTimeHistogram tth = map.get(item);
            TimeSeries series = new TimeSeries(tth.getTerm());
            // The seen-times set is per term, so only a repeated time within one term's histogram
            // is skipped after its first point.
            times.clear();
            for(ItemsPerTimePeriod iptp: tth.getHistogram()){
                if(iptp.getTime()>=this.params.getTimeStart() && iptp.getTime() <=this.params.getTimeFinish()){
                    if(!times.contains(iptp.getTime())){
                        times.add(iptp.getTime());
                        // addOrUpdate replaces the value when two points fall in the same period
                        // of clazz, so the later point wins for that period.
                        series.addOrUpdate(RegularTimePeriod.createInstance(clazz, new Date(iptp.getTime()), TimeZone.getDefault()), iptp.getCount());
                    }
                }
            }
            // Terms with no points inside the window get no series, so the array can be shorter
            // than the number of terms.
            if(series.getItemCount()>0)
                list.add(series);
            i++;
        }

        TimeSeries[] array = new TimeSeries[list.size()];

        return list.toArray(array);
    }
  
    
    /**
     * Places the chart above the buttons with an unrelated-components gap, both stretching to fill
     * the data panel's width.
     */
    private void initComponents() {

        pDataPanel = new JPanel();
        graphPanel = new JPanel();
        buttonsPanel = new JPanel();

        pDataPanel.setBackground(new Color(255, 255, 255));

        graphPanel.setBackground(new Color(255, 255, 255));

        GroupLayout graphPanelLayout = new GroupLayout(graphPanel);
        graphPanel.setLayout(graphPanelLayout);
        graphPanelLayout.setHorizontalGroup(
            graphPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 338, Short.MAX_VALUE)
        );
        graphPanelLayout.setVerticalGroup(
            graphPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 246, Short.MAX_VALUE)
        );

        buttonsPanel.setOpaque(false);
        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.Y_AXIS));

        GroupLayout pDataPanelLayout = new GroupLayout(pDataPanel);
        pDataPanel.setLayout(pDataPanelLayout);
        pDataPanelLayout.setHorizontalGroup(
            pDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pDataPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(pDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(buttonsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(graphPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                )
                .addGap(0, 0, 0))
        );
        pDataPanelLayout.setVerticalGroup(
            pDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(graphPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(buttonsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()
            )
        );

        setBackground(new Color(255, 255, 255));
        // A 1x1 grid makes whichever single child is present fill the whole panel.
        setLayout(new GridLayout(1, 1));
    }

    /**
     * Sums counts per term across all histograms, for example counts 3 and 4 give 7; a term whose
     * histogram is empty never gets an entry.
     */
    private Map<String, Long> getTotalEventsByField(List<TermTimeHistogram> data) {
        Map<String, Long> map = new HashMap<>();

        data.forEach((tth) -> {
            final String t = tth.getTerm();
            // In this sequential stream each mapped element is put before the next is read, so the
            // values form a running total and the last put holds the sum.
            tth.getHistogram().stream().map((iptp) -> {
                Long i = map.get(t);
                if (i == null) {
                    i = 0l;
                }
                i += iptp.getCount();
                return i;
            }).forEachOrdered((i) -> {
                map.put(t, i);
            });
        });

        return map;
    }

    /**
     * @return the eventsListByField
     */
    public List<String> getEventsListByField() {
        // Returns the live list itself; the next update clears and refills it.
        return eventsListByField;
    }
    
    /**
     * @return the countedEventListByField
     */
    public LinkedHashMap<String, Long> getCountedEventListByField() {
        // Returns the live map, in display order, that the Copy action also reads; the next update
        // replaces its contents.
        return countedEventListByField;
    }    
    
    /**
     * Carries the query, time window, interval, field, sort order, page size and paging flag from
     * the caller to the fetch and to update.
     */
    public static class UpdateParams {

        private String query;
        private long timeStart;
        private long timeFinish;
        private String interval;
        private DisplayOptions displayOptions;
        private String field;

        private boolean sort;
        private int noSources;
        private boolean isClickedNext = false;

        public UpdateParams(String query, long timeStart, long timeFinish, String interval) {
            this.query = query;
            this.timeStart = timeStart;
            this.timeFinish = timeFinish;
            this.interval = interval;
        }

        /**
         * Copies the start, finish and interval from the display options, and keeps the options so
         * the zoom and plot listeners can write back to them.
         */
        public UpdateParams(String query, DisplayOptions displayOptions) {
            this.query = query;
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

        public String getField() {
            return field;
        }

        /**
         * Returns this so that the field, sort, page size and paging flag can be set in one
         * chained call.
         */
        public UpdateParams setField(String field) {
            this.field = field;
            return this;
        }

        public boolean isSort() {
            return sort;
        }

        public UpdateParams setSort(boolean sort) {
            this.sort = sort;
            return this;
        }

        public int getNoSources() {
            return noSources;
        }

        public UpdateParams setNoSources(int noSources) {
            this.noSources = noSources;
            return this;
        }

        public boolean isClickedNext() {
            return isClickedNext;
        }

        public UpdateParams setIsClickedNext(boolean isClickedNext) {
            this.isClickedNext = isClickedNext;
            return this;
        }
    }

    /**
     * Orders keys by their totals in the given map; because compare never returns 0, keys with
     * equal totals are each kept as separate entries.
     */
    private static class MyComparator implements Comparator<String> {

        private Map<String, Long> map;

        //Potrebno je sortiranje u ASC/DESC
        private boolean sort;

        public MyComparator(Map<String, Long> map, boolean sort) {
            this.map = map;
            this.sort = sort;
        }

        @Override
        public int compare(String o1, String o2) {
            Long l1 = map.get(o1);
            Long l2 = map.get(o2);

            // Example with totals a=5, b=9: sort false orders b before a, sort true orders a
            // before b.
            return sort ? (l1 <= l2 ? -1 : 1) : (l1 >= l2 ? -1 : 1);
        }
    }
}
