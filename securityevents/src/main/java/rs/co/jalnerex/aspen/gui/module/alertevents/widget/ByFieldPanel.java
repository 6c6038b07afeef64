/*
 * Shows how events split across the values of one field: a time chart of the top values and a
 * ranked list of buttons with each value's event count, built from term histograms fetched from
 * ApiService. getTimeHistogram stores the UpdateParams and fetches the data, and update then reads
 * those params, so it must run first. update totals the counts per term, sorts them, keeps them in
 * countedEventListByField (adding to earlier loads in cumulative mode), rebuilds the buttons and
 * feeds the chart. Pressing a button builds a query from that term and the current
 * alertEventWrapper, which lookup listeners keep current, and opens a search; a popup menu copies
 * values to the clipboard.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.widget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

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
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ItemsPerTimePeriod;
import rs.co.jalnerex.aspen.api.service.TermTimeHistogram;
import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventWrapper;
import rs.co.jalnerex.aspen.gui.module.alertevents.DisplayOptions;
import rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventWrapper;
import rs.co.jalnerex.chart.ASTChart;
import rs.co.jalnerex.chart.OverviewChart;
import rs.co.jalnerex.chart.event.ASTMouseEvent;
import rs.co.jalnerex.chart.event.ASTMouseListener;
import rs.co.jalnerex.chart.event.ASTPlotChangeEvent;
import rs.co.jalnerex.chart.event.ASTPlotChangeListener;

/**
 * The Widget methods swap this panel's single child between the loading, queue, reload and data
 * panels; the GridLayout set in initComponents makes that child fill the panel.
 */
public class ByFieldPanel extends JPanel implements Widget {

    private static final Logger LOGGER = Logger.getLogger(ByFieldPanel.class.getName());
    /**
     * Lookup on the global action context; the last AlertEventWrapper it reports becomes
     * alertEventWrapper.
     */
    private Lookup.Result<AlertEventWrapper> lr = Utilities.actionsGlobalContext().lookupResult(AlertEventWrapper.class);
    /**
     * Listened to only when securityEvents is set.
     */
    private final Lookup.Result<SecurityEventWrapper> lrSE = Utilities.actionsGlobalContext().lookupResult(SecurityEventWrapper.class);
    /**
     * Set for the overview of the security events window: the histograms count security events,
     * the selected security event gives the query and range, and a click opens a security event
     * search.
     */
    private final boolean securityEvents;
    /**
     * Hard cap on series in createDataSet, applied on top of params.getNoSources().
     */
    private static final int NO_SOURCES = 20;
    private static final int GRAPH_HEIGHT = 150;
    /**
     * Button titles go through StringUtils.abbreviate, so a longer key is cut to 190 characters
     * including the ellipsis.
     */
    private static final int MAX_SOURCE_TITLE_LEN = 190;
    private Map<String, Color> itemColors = new HashMap<>();
    private AlertEventWrapper alertEventWrapper;
    private transient MouseListener listener;
    /**
     * In-memory file system holding the one data file that a button press fills with query
     * attributes and opens.
     */
    private FileSystem fs = FileUtil.createMemoryFileSystem();
    private FileObject root = fs.getRoot();
    private UpdateParams params;
    private OverviewChart chart;
    private ASTPlotChangeListener plotChangeListener;
    private ASTMouseListener mouseListener;
    private LoadingPanel loadingPanel;
    private QueuePanel queuePanel;
    /**
     * Sorted terms of each load; cleared only outside cumulative mode, so cumulative loads keep
     * appending to it.
     */
    private List<String> eventsListByField = new ArrayList<>();
    /**
     * Term to total count, read by both copy actions; in cumulative mode a term's count from each
     * load is added to its earlier count.
     */
    private LinkedHashMap<String, Long> countedEventListByField = new LinkedHashMap<>();
    private JPopupMenu popUpMenu;
    /**
     * Backslash comes first so that the backslashes added for the later entries are not escaped a
     * second time.
     */
    private final List<String> listOfCharactersToEscape = Arrays.asList("\\", "+", "-", "&&", "||", "!", "(", ")", "{", "}", "[", "]", "^", "\"", "~", "*", "?", ":");
    /**
     * Running rank number printed before each button title; it carries over between pages when
     * "next" is clicked.
     */
    private int nextCounter = 0;
    /**
     * Button last pressed; both copy actions read its name, text and tooltip, so a button press
     * must set it before the menu is used.
     */
    private JButton bPopUpMenu;
    private List<TermTimeHistogram> termTimeHistogramList = new ArrayList<>();

    /**
     * True only when Ctrl, Shift and the left button are all held; other modifiers held as well do
     * not change the result.
     */
    private boolean isCTRL_SHIFT_CLICK(MouseEvent ev) {
        int onmask = MouseEvent.CTRL_DOWN_MASK | MouseEvent.BUTTON1_DOWN_MASK | MouseEvent.SHIFT_DOWN_MASK;
        if ((ev.getModifiersEx() & onmask) == onmask) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Alert events mode.
     */
    public ByFieldPanel() {
        this(false);
    }

    /**
     * Builds the popup menu and the lookup wiring; the button, plot and chart mouse listeners are
     * created here but attached later, in update.
     */
    public ByFieldPanel(boolean securityEvents) {
        this.securityEvents = securityEvents;
        initComponents();
        this.popUpMenu = new JPopupMenu();
        JMenuItem miCopy = new JMenuItem(NbBundle.getMessage(ByFieldPanel.class, "ByFieldPanel.miCopy.text"));
        JMenuItem miCopyAll = new JMenuItem(NbBundle.getMessage(ByFieldPanel.class, "ByFieldPanel.miCopyAll.text"));
        // Copy all quotes every key; for a title button the keys go on one line joined by commas,
        // e.g. "a","b", otherwise each line is "a", a tab and the grouped count, e.g. 1,234.
        miCopyAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
                StringBuilder sb = new StringBuilder();
                Set entrySet = countedEventListByField.entrySet();
                Iterator it = entrySet.iterator();
                while (it.hasNext()) {
                    Map.Entry next = (Map.Entry) it.next();
                    sb.append(String.format("\"%s\"", next.getKey()));
                    if (bPopUpMenu.getName().startsWith("title")) {
                        if (it.hasNext()) {
                            sb.append(",");
                        }
                        continue;
                    } else {
                        sb.append("\t");
                    }
                    sb.append(String.format("%,d", next.getValue()));
                    sb.append(System.lineSeparator());
                }
                StringSelection selection = new StringSelection(sb.toString());
                cb.setContents(selection, selection);
            }
        });
        // For a count button the key is found by matching its formatted count to the button text;
        // if several keys share that count the last one wins, and with no match the text itself is
        // used, giving e.g. "host1" 1,234.
        miCopy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
                String value = bPopUpMenu.getText();
                if (bPopUpMenu.getName().startsWith("title")) {
                    value = String.format("\"%s\"", bPopUpMenu.getToolTipText());
                } else {
                    Set entrySet = countedEventListByField.entrySet();
                    Iterator it = entrySet.iterator();
                    while (it.hasNext()) {
                        Map.Entry next = (Map.Entry) it.next();
                        String format = String.format("%,d", next.getValue());
                        if (format.equals(bPopUpMenu.getText())) {
                            value = (String) next.getKey();
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(String.format("\"%s\"", value));
                    sb.append(" ");
                    sb.append(bPopUpMenu.getText());
                    value = sb.toString();
                }
                StringSelection selection = new StringSelection(value);
                cb.setContents(selection, selection);
            }
        });
        this.popUpMenu.add(miCopy);
        this.popUpMenu.add(miCopyAll);
        // Replaces the generated GroupLayout so the chart panel added in update fills graphPanel.
        graphPanel.setLayout(new BorderLayout());
        buttonsPanel.setOpaque(false);
        // Takes any wrapper already in the context before the listener exists; the loop keeps the
        // last one.
        for (AlertEventWrapper w : lr.allInstances()) {
            alertEventWrapper = w;
        }
        // Keeps the last AlertEventWrapper found; when the context holds none, the previous
        // wrapper stays in place.
        lr.addLookupListener((LookupEvent ev) -> {
            Lookup.Result res = (Lookup.Result) ev.getSource();
            Collection instances = res.allInstances();
            Iterator it = instances.iterator();
            while (it.hasNext()) {
                Object o = it.next();
                if (o instanceof AlertEventWrapper) {
                    alertEventWrapper = (AlertEventWrapper) o;
                }
            }
        });
        if (securityEvents) {
            // The listener ignores its event, so calling it once with null loads the current
            // selection. Each SecurityEventWrapper is rewrapped as an AlertEventWrapper so the
            // click code can use it, and whichever of the two listeners fires last decides
            // alertEventWrapper.
            LookupListener seListener = ev -> lrSE.allInstances().forEach(w -> alertEventWrapper = new AlertEventWrapper(w.getEvent(), w.getOptions(), w.getTag()));
            seListener.resultChanged(null);
            lrSE.addLookupListener(seListener);
        }
        // Popup trigger is checked on both press and release because platforms raise it on
        // different events.
        this.addMouseListener(new MouseListener() {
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

        // Attached to every term button in update; a press turns the button's term into a new
        // search query.
        this.listener = new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
                bPopUpMenu = (JButton) e.getSource();
                if (null != alertEventWrapper) {
                    String prevQuery = alertEventWrapper.getQuery();
                    String query = null;
                    String field = params.getField();
                    // The tooltip holds the term; it is quoted here, and escapeSpecialCharacters
                    // expects that quoting.
                    String text = String.format("\"%s\"", bPopUpMenu.getToolTipText());
                    text = escapeSpecialCharacters(text);
                    // Right button only shows the menu; query then stays null and no search is
                    // opened.
                    if (e.getButton() == MouseEvent.BUTTON3) {
                        popUpMenu.show(e.getComponent(), e.getX(), e.getY());
                    }
                    // With previous query a:1, field host and term x: Ctrl+Shift+left gives a:1 OR
                    // host:"x", Shift gives a:1 NOT host:"x", Ctrl gives a:1 AND host:"x", and a
                    // plain click gives host:"x", dropping the previous query. With an empty
                    // previous query Ctrl+Shift gives host:"x".
                    if (isCTRL_SHIFT_CLICK(e) && e.getButton() != MouseEvent.BUTTON3) {
                        query = !prevQuery.isEmpty() ? prevQuery + " " : prevQuery;
                        query += (!query.isEmpty()) ? "OR " : "";
                        query += field + ":" + text;
                    } else if (e.isShiftDown() && e.getButton() != MouseEvent.BUTTON3) {
                        query = !prevQuery.isEmpty() ? prevQuery + " " : prevQuery;
                        query += "NOT " + field + ":" + text;
                    } else if (e.isControlDown() && e.getButton() != MouseEvent.BUTTON3) {
                        query = !prevQuery.isEmpty() ? prevQuery + " AND " : prevQuery;
                        query += field + ":" + text;
                    } else if (e.getButton() != MouseEvent.BUTTON3) {
                        query = field + ":" + text;
                    }
                    if (null != query && !query.isEmpty()) {
                        try {
                            FileObject fileData;
                            // The folder and file are made on the first press and reused later, so
                            // each press overwrites the same attributes before opening.
                            if (null == root.getFileObject("AlertEventFolder")) {
                                FileObject testFolder = root.createFolder("AlertEventFolder");
                                fileData = testFolder.createData("AlertEventID", securityEvents ? "securityevent" : "alertevent");
                            } else {
                                FileObject testFolder = root.getFileObject("AlertEventFolder");
                                fileData = testFolder.getFileObject("AlertEventID", securityEvents ? "securityevent" : "alertevent");
                            }
                            fileData.setAttribute("query", query);
                            fileData.setAttribute("start", alertEventWrapper.getOptions().getTimeStart());
                            fileData.setAttribute("finish", alertEventWrapper.getOptions().getTimeFinish());
                            fileData.setAttribute("lastNHours", alertEventWrapper.getOptions().isLastNHours());
                            fileData.setAttribute("lastNHoursSelectedIndex", alertEventWrapper.getOptions().getLastNHoursSelectedIndex());
                            fileData.setAttribute("now", alertEventWrapper.getOptions().isNow());
                            fileData.setAttribute("ASC", false);
                            // Opening goes through the DataObject the platform resolves for the
                            // file's extension, which differs between the two modes.
                            DataObject sedo = DataObject.find(fileData);
                            sedo.getLookup().lookup(OpenCookie.class).open();
                        } catch (IOException ex) {
                            Exceptions.printStackTrace(ex);
                        }
                    }
                }
            }

            // Drops the first and last character (the quotes), escapes every listed sequence with
            // a backslash and quotes again, e.g. "a(b:c)" becomes "a\(b\:c\)" in quotes; input
            // must be at least two characters long.
            private String escapeSpecialCharacters(String text) {
                text = text.substring(1, text.length() - 1);
                for (String escape : listOfCharactersToEscape) {
                    text = text.replace(escape, "\\" + escape);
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

        // Keeps the chart's visible range in the params' first DisplayOptions, so those options
        // need to be set, which the constructors taking DisplayOptions do.
        this.plotChangeListener = (ASTPlotChangeEvent event) -> {
            this.params.getDisplayOptions().setTimeStart(event.getStartTime());
            this.params.getDisplayOptions().setTimeFinish(event.getFinishTime());
        };

        this.mouseListener = new ASTMouseListener() {
            @Override
            public void mousePressed(ASTMouseEvent e) {
            }

            @Override
            public void mouseReleased(ASTMouseEvent e) {
                // Width of the released range divided by 300,000; below 9, that is a width under
                // 2,700,000 (45 minutes in milliseconds), the first listed interval is chosen.
                // E.g. a 30 minute range gives 6.
                double t = (e.getUpperBound() - e.getLowerBound()) / 30000.0 / 10.0;
                if (t < 9) {
                    params.getDisplayOptions().setIntervalObj(params.getDisplayOptions().getIntervals()[0]);
                }
            }
        };
    }

    /**
     * The loading panel is built on first use and reused.
     */
    @Override
    public void setLoadingPanel() {
        if (this.loadingPanel == null) {
            this.loadingPanel = new LoadingPanel();
        }
        removeAll();
        add(loadingPanel);
    }

    @Override
    public void setReloadPanel(ReloadPanel panel) {
        removeAll();
        add(panel);
    }

    /**
     * The queue panel is built on first use and reused.
     */
    @Override
    public void setQueuePanel() {
        if (this.queuePanel == null) {
            this.queuePanel = new QueuePanel();
        }
        removeAll();
        add(this.queuePanel);
    }

    /**
     * Needs params from a previous getTimeHistogram call and, for sizing the chart, a panel nested
     * at least three containers deep.
     */
    @Override
    public void update(List<TermTimeHistogram> list, Class<?> clazz) {
        // Totals of this load only; sm orders its keys by these totals.
        Map<String, Long> m = getTotalEventsByField(list);
        // MyComparator never returns 0, so terms with equal totals all stay in the map; sm is only
        // iterated, never queried by key.
        SortedMap<String, Long> sm = new TreeMap<>(new MyComparator(m, params.isSort()));
        buttonsPanel.removeAll();
        sm.putAll(m);
        // Outside cumulative mode each load starts fresh; in cumulative mode terms, counts and
        // histograms build on earlier loads.
        if (!params.isCumulativeGraph()) {
            this.eventsListByField.clear();
            this.countedEventListByField.clear();
            this.termTimeHistogramList.clear();
        }
        sm.keySet().stream().forEach((s) -> {
            this.eventsListByField.add(s);
        });
        // Ranks restart at 1 unless this load comes from a "next" click.
        if (!params.isClickedNext()) {
            this.nextCounter = 0;
        }
        // Moves the rank counter back one page so the last page keeps its numbers, e.g. 40 with 20
        // sources gives ranks 21 to 40 again.
        if (params.isClickedEnforcePrecision) {
            nextCounter -= params.getNoSources();
        }
        this.termTimeHistogramList.addAll(updateTermTimeHistohramList(list, params.isCumulativeGraph()));
        Iterator<String> it = sm.keySet().iterator();
        ButtonPanel lastButton;
        // Up to 20 sources, the first noSources terms of this load are added to
        // countedEventListByField, e.g. an earlier 5 and a new 3 give 8. Above 20, only a notice
        // button is shown and no counts are recorded.
        if (params.getNoSources() <= 20) {
            for (int i = 0; i < params.getNoSources(); i++) {
                String key = null;
                Long value = null;
                if (it.hasNext()) {
                    key = it.next();
                    value = m.get(key);
                    Long prevValue = this.countedEventListByField.get(key);
                    if (null != prevValue) {
                        value = prevValue + value;
                    }
                    this.countedEventListByField.put(key, value);
                }
            }
        } else {

            lastButton = new ButtonPanel("N/A", String.format("%d. \"%s\"", 1, "Please do export to see results (as this interface dos not allow showing more than 20 items)"), "N/A", new Color(0, 0, 0));
            lastButton.setOpaque(false);
            buttonsPanel.add(lastButton);
        }

        // All accumulated counts are sorted again; selectedMap keeps the ones given buttons, and
        // only those are charted.
        SortedMap<String, Long> sortedMap = new TreeMap<>(new MyComparator(countedEventListByField, params.isSort()));
        SortedMap<String, Long> selectedMap = new TreeMap<>(new MyComparator(countedEventListByField, params.isSort()));
        sortedMap.putAll(countedEventListByField);
        Iterator<String> iterator = sortedMap.keySet().iterator();
        // The counter rises on every pass, even when terms run out, so a page always advances it
        // by noSources, e.g. by 10 when only 4 terms exist.
        for (int i = 0; i < params.getNoSources(); i++) {
            this.nextCounter += 1;
            if (iterator.hasNext()) {
                String key = iterator.next();
                Long value = this.countedEventListByField.get(key);
                selectedMap.put(key, value);
                // Button i and its color share index i of ASTChart.COLORS.
                this.itemColors.put(key, ASTChart.COLORS[i]);
                ButtonPanel button = new ButtonPanel(key, String.format("%d. \"%s\"", this.nextCounter, StringUtils.abbreviate(key, MAX_SOURCE_TITLE_LEN)), (value != null ? String.format("%,d", value) : ""), ASTChart.COLORS[i]);
                button.setOpaque(false);
                button.setListener(this.listener);
                buttonsPanel.add(button);
            }
        }
        buttonsPanel.invalidate();
        buttonsPanel.validate();
        buttonsPanel.repaint();
        Component cpComponent = null;
        // The chart is created once and reused; listeners are removed first so that each one is
        // attached only once per update.
        if (this.chart == null) {
            this.chart = new OverviewChart(createDataSet(this.termTimeHistogramList, selectedMap, clazz));
            cpComponent = this.chart.getChartPanel();
        } else {
            this.chart.removeAllListeners();
            this.chart.updateChart(createDataSet(this.termTimeHistogramList, selectedMap, clazz));
            cpComponent = this.chart.getChartPanel();
        }
        this.chart.addPlotChangeListener(this.plotChangeListener);
        this.chart.addChartPanelMouseListener(this.mouseListener);
        graphPanel.removeAll();
        if (null != cpComponent) {
            // Width comes from the container three levels up minus 35 pixels; height stays fixed
            // at GRAPH_HEIGHT.
            Dimension d = this.getParent().getParent().getParent().getSize();
            d.setSize(d.getWidth() - 35D, GRAPH_HEIGHT);
            cpComponent.setPreferredSize(new Dimension(0, GRAPH_HEIGHT));
            cpComponent.setMaximumSize(d);
            graphPanel.add(cpComponent);
        }
        graphPanel.invalidate();
        graphPanel.validate();
        graphPanel.repaint();
        this.removeAll();
        add(pDataPanel);
        this.invalidate();
        this.revalidate();
        this.repaint();

    }

    @Override
    public List<TermTimeHistogram> getTimeHistogram(Object data) throws ApiServiceException_Exception {
        // Stored params are read by update, createDataSet and the chart listeners; the service
        // call depends on whether the panel is in security events mode.
        this.params = (UpdateParams) data;
        ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
        if (securityEvents) {
            return apiService.getSETermTimeHistogram(params.getQuery(), params.getField(), params.getTimeStart(), params.getTimeFinish(), params.getNoSources(), params.getInterval(), params.isSort());
        }
        return apiService.getALTermTimeHistogram(params.getQuery(), params.getField(), params.getTimeStart(), params.getTimeFinish(), params.getNoSources(), params.getInterval(), params.isSort());
    }

    /**
     * Turns histograms into at most NO_SOURCES time series, in the order of sortedData's keys. In
     * cumulative mode the period class and time window come from the second DisplayOptions. Only
     * points inside the window, bounds included, are kept; for a repeated timestamp the first
     * point wins, and timestamps in the same period overwrite each other through addOrUpdate.
     * Series left without points are dropped.
     */
    private TimeSeries[] createDataSet(List<TermTimeHistogram> items, SortedMap<String, Long> sortedData, Class clazz) {
        long displayOptionsTimeStart = this.params.getTimeStart();
        long displayOptionsTimeFinish = this.params.getTimeFinish();
        if (this.params.isCumulativeGraph()) {
            clazz = this.params.getSecondDisplayOptions().getIntervalObj().getClazz();
            displayOptionsTimeStart = this.params.getSecondDisplayOptions().getTimeStart();
            displayOptionsTimeFinish = this.params.getSecondDisplayOptions().getTimeFinish();
        }
        List<TimeSeries> list = new ArrayList<>();
        Map<String, TermTimeHistogram> map = new HashMap<>();
        Set<Long> times = new HashSet<>();
        // A term seen more than once keeps its last histogram in the map, so it yields one series.
        items.forEach((tth1) -> {
            map.put(tth1.getTerm(), tth1);
        });
        int i = 0;
        for (String item : sortedData.keySet()) {
            if (i >= NO_SOURCES) {
                break;
            }
            TermTimeHistogram tth = map.get(item);
            TimeSeries ts = new TimeSeries(tth.getTerm());
            times.clear();
            for (ItemsPerTimePeriod iptp : tth.getHistogram()) {
                if (iptp.getTime() >= displayOptionsTimeStart && iptp.getTime() <= displayOptionsTimeFinish) {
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
        TimeSeries arr[] = new TimeSeries[list.size()];
        return list.toArray(arr);
    }

    private javax.swing.JPanel buttonsPanel;
    private javax.swing.JPanel graphPanel;
    private javax.swing.JPanel pDataPanel;

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pDataPanel = new javax.swing.JPanel();
        graphPanel = new javax.swing.JPanel();
        buttonsPanel = new javax.swing.JPanel();

        pDataPanel.setBackground(new java.awt.Color(255, 255, 255));

        graphPanel.setBackground(new java.awt.Color(255, 255, 255));

        javax.swing.GroupLayout graphPanelLayout = new javax.swing.GroupLayout(graphPanel);
        graphPanel.setLayout(graphPanelLayout);
        graphPanelLayout.setHorizontalGroup(
            graphPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 338, Short.MAX_VALUE)
        );
        graphPanelLayout.setVerticalGroup(
            graphPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 246, Short.MAX_VALUE)
        );

        buttonsPanel.setOpaque(false);
        // Buttons are stacked vertically, one per row.
        buttonsPanel.setLayout(new javax.swing.BoxLayout(buttonsPanel, javax.swing.BoxLayout.Y_AXIS));

        javax.swing.GroupLayout pDataPanelLayout = new javax.swing.GroupLayout(pDataPanel);
        pDataPanel.setLayout(pDataPanelLayout);
        pDataPanelLayout.setHorizontalGroup(
            pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pDataPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(buttonsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(graphPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        pDataPanelLayout.setVerticalGroup(
            pDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pDataPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(graphPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(buttonsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        setBackground(new java.awt.Color(255, 255, 255));
        // One cell, so the single child swapped in by the Widget methods fills the panel.
        setLayout(new java.awt.GridLayout(1, 1));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Sums each term's bucket counts, e.g. buckets 3 and 4 give 7; the stream runs in order, so
     * each step reads the total written by the one before. A term listed twice adds to the same
     * total, and a term with no buckets gets no entry.
     */
    private Map<String, Long> getTotalEventsByField(List<TermTimeHistogram> data) {
        Map<String, Long> map = new HashMap<>();
        data.forEach(tth -> {
            String t = tth.getTerm();
            tth.getHistogram().stream().map((iptp) -> {
                Long i = map.get(t);
                if (i == null) {
                    i = 0L;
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
     * Orders keys by their counts in map: ascending when sort is set, descending otherwise, e.g.
     * a=5, b=3 without sort puts a first. Every compared key must be in the map, since its Long is
     * unboxed.
     */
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
            return sort ? l1 <= l2 ? -1 : 1 : l1 >= l2 ? -1 : 1;
        }

    }

    /**
     * Returns the live list, which later updates change.
     */
    public List<String> getEventsListByField() {
        return eventsListByField;
    }

    /**
     * Returns the live map, which later updates change.
     */
    public LinkedHashMap<String, Long> getCountedEventListByField() {
        return countedEventListByField;
    }

    /**
     * Request and display settings for one load; setField, setSort, setNoSources and the flag
     * setters return this so calls can be chained.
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
        private boolean isClickedEnforcePrecision = false;
        private boolean cumulativeGraph = false;
        private DisplayOptions secondDisplayOptions;

        public UpdateParams(String query, long timeStart, long timeFinish, String interval) {
            this.query = query;
            this.timeStart = timeStart;
            this.timeFinish = timeFinish;
            this.interval = interval;
        }

        /**
         * Times and interval are copied when the params are built, so later changes to
         * displayOptions, such as those from the plot listener, do not alter them.
         */
        public UpdateParams(String query, DisplayOptions displayOptions) {
            this.query = query;
            this.timeStart = displayOptions.getTimeStart();
            this.timeFinish = displayOptions.getTimeFinish();
            this.interval = displayOptions.getIntervalObj().getValue();
            this.displayOptions = displayOptions;
        }

        /**
         * The second options supply the period class and time window used by createDataSet in
         * cumulative mode.
         */
        public UpdateParams(String query, DisplayOptions displayOptions, DisplayOptions secondDisplayOptions) {
            this.query = query;
            this.timeStart = displayOptions.getTimeStart();
            this.timeFinish = displayOptions.getTimeFinish();
            this.interval = displayOptions.getIntervalObj().getValue();
            this.displayOptions = displayOptions;
            this.secondDisplayOptions = secondDisplayOptions;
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

        /**
         * update reads the field directly rather than through this getter.
         */
        public boolean isIsClickedEnforcePrecision() {
            return isClickedEnforcePrecision;
        }

        public UpdateParams setIsClickedEnforcePrecision(boolean isClickedEnforcePrecision) {
            this.isClickedEnforcePrecision = isClickedEnforcePrecision;
            return this;
        }

        public boolean isCumulativeGraph() {
            return cumulativeGraph;
        }

        public UpdateParams setCumulativeGraph(boolean cumulativeGraph) {
            this.cumulativeGraph = cumulativeGraph;
            return this;
        }

        public DisplayOptions getSecondDisplayOptions() {
            return secondDisplayOptions;
        }

        public void setSecondDisplayOptions(DisplayOptions secondDisplayOptions) {
            this.secondDisplayOptions = secondDisplayOptions;
        }


    }

    /**
     * In cumulative mode, appends the histogram of each new item to the already loaded item with the same term
     * (or takes the new item as is); otherwise returns the new items unchanged.
     *
     * @param list newly loaded histograms
     * @param cumulativeGraph whether the new data is merged with the already loaded data
     * @return histograms to be added to termTimeHistogramList
     */
    private List<TermTimeHistogram> updateTermTimeHistohramList(List<TermTimeHistogram> list, boolean cumulativeGraph) {
        // Histograms whose terms match loaded ones are merged into the loaded objects themselves,
        // so termTimeHistogramList already holds their new buckets.
        List<TermTimeHistogram> newList = new ArrayList<>();
        if (cumulativeGraph) {
            boolean added = false;
            for (TermTimeHistogram tth : list) {
                added = false;
                for (TermTimeHistogram existing : termTimeHistogramList) {
                    if (tth.getTerm().equals(existing.getTerm())) {
                        // The loaded histogram now holds the buckets of both loads; createDataSet
                        // filters them by the time window and drops repeated timestamps.
                        existing.getHistogram().addAll(tth.getHistogram());
                        newList.add(existing);
                        added = true;
                        break;
                    }
                }
                if (!added) {
                    newList.add(tth);
                }
            }
        } else {
            newList.addAll(list);
        }
        return newList;
    }
}
