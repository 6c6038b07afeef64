/*
 * Shows an events overview made of three collapsible widgets: one counts events by priority, and a
 * top and a bottom pane each count events by a chosen field. update() stores the search and
 * display options, makes per-pane copies, and queues a WidgetUpdateWorker on a fresh pool for each
 * expanded pane. Per-pane buttons then rebuild one pane on its own single-thread executor.
 * Previous/Next time frame buttons widen that pane's cumulative time range, and Next and Enforce
 * Precision rewrite the query to exclude or keep the values shown. Filter Out reports the shown
 * values to listeners as a FILTER_OUT_QUERY property change, and the counts can be exported as
 * xlsx or CSV.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.gui.module.alertevents.search.ClientSpecificQuery;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.ByFieldPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.ByPriorityPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.Widget;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.WidgetButtonsPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.WidgetSettingsPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.WidgetUpdateWorker;

public class OverviewPanel extends javax.swing.JPanel {

    private static final Logger LOGGER = Logger.getLogger(OverviewPanel.class.getName());
    /**
     * Property name fired with a FilterParameters as the new value and null as the old one, so
     * PropertyChangeSupport never suppresses it as an unchanged value.
     */
    public static final String FILTER_OUT_QUERY = "FILTER_OUT_QUERY";

    /**
     * Pool for the full refresh in update(); each call to update() replaces it and shuts it down
     * once all its tasks are queued.
     */
    private ExecutorService executor;
    /**
     * update() walks this list in insertion order: the priority widget first, then the top pane,
     * then the bottom pane.
     */
    private final List<Widget> widgets = new ArrayList<>();
    private Widget byPriorityPanel;
    private ByFieldPanel byFieldPanelBottom;
    private ByFieldPanel byFieldPanelTop;
    private final String byPriority = NbBundle.getMessage(OverviewPanel.class, "widget.eventsByPriority.title");
    private final String drawingWidget = NbBundle.getMessage(ByPriorityPanel.class, "Widgets.progress.title");
    /**
     * Each of the two field panes has its own settings panel (field, sort, count, time shifter)
     * and its own buttons panel.
     */
    private WidgetSettingsPanel widgetSettingsPanelTop = new WidgetSettingsPanel();
    private WidgetSettingsPanel widgetSettingsPanelBottom = new WidgetSettingsPanel();
    private WidgetButtonsPanel widgetButtonsPanelTop = new WidgetButtonsPanel();
    private WidgetButtonsPanel widgetButtonsPanelBottom = new WidgetButtonsPanel();
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * Base query after the client-specific rewrite in update(). Next and Enforce Precision build
     * their filter query from it on every click and never store the result, so filters do not pile
     * up in this field.
     */
    private String search;
    /**
     * Values already shown in the top pane across Next clicks. The update() method and the top
     * Update button empty it, so each Next click excludes every value seen since the last reset.
     */
    private Set<String> fieldsForNextT = new HashSet<>();
    private Set<String> fieldsForNextB = new HashSet<>();
    /**
     * Shared by both panes, but cleared right after each Enforce Precision click, so it only ever
     * holds the values of the current click.
     */
    private Set<String> fieldsForEnforcePrecision = new HashSet<>();
    /**
     * Set only by update(); while it is null, the Update, Next and Enforce Precision buttons run
     * no search.
     */
    private DisplayOptions displayOptions;
    /**
     * Search window used by the last time shift in the top pane; each shift overwrites its start
     * and finish.
     */
    private DisplayOptions displayOptionsExtendedTop;
    /**
     * Cumulative range shown in the top pane; each shift moves one of its ends outward.
     */
    private DisplayOptions displayOptionsTop;
    private DisplayOptions displayOptionsExtendedBottom;
    private DisplayOptions displayOptionsBottom;
    private JXTaskPane tp1;
    private JXTaskPane tpTop;
    private JXTaskPane tpBottom;
    /**
     * Order matters. The backslash comes first so that backslashes added for later entries are not
     * escaped a second time.
     */
    private final List<String> listOfCharactersToEscape = Arrays.asList("\\", "+", "-", "&&", "||", "!", "(", ")", "{", "}", "[", "]", "^", "\"", "~", "*", "?", ":");
    private String user;

    /**
     * Selects which pane's title and option copies a shared method touches: T for the top pane, B
     * for the bottom pane.
     */
    enum Orientation {
        B, T
    };

    /**
     * Creates new form OverviewPanel
     */
    public OverviewPanel() {
        this(false);
    }

    /**
     * The overview of security events when securityEvents is set (the security events window's),
     * else of alert events.
     */
    public OverviewPanel(boolean securityEvents) {
        initComponents();
        // Scrolls 16 pixels per wheel or arrow step.
        jScrollPane1.getVerticalScrollBar().setUnitIncrement(16);
        // Default fields so each pane has a selection before setMappingsInWidgetSettigsPanels
        // supplies the real field list.
        widgetSettingsPanelBottom.getCbFields().addItem("where.hostname");
        widgetSettingsPanelTop.getCbFields().addItem("what.text");
        widgetSettingsPanelBottom.getCbFields().setSelectedItem("where.hostname");
        widgetSettingsPanelTop.getCbFields().setSelectedItem("what.text");
        // The security-events window gets its own priority widget class; update() later chooses
        // the matching UpdateParams type by instanceof.
        byPriorityPanel = securityEvents ? new rs.co.jalnerex.aspen.gui.module.securityevents.widget.ByPriorityPanel() : new ByPriorityPanel();
        byFieldPanelTop = new ByFieldPanel(securityEvents);
        byFieldPanelBottom = new ByFieldPanel(securityEvents);
        // All three widgets are registered so update() can mark each with setQueuePanel and
        // refresh the expanded ones.
        widgets.add(byPriorityPanel);
        widgets.add(byFieldPanelTop);
        widgets.add(byFieldPanelBottom);
        JXTaskPaneContainer tpcTop = new JXTaskPaneContainer();
        JXTaskPaneContainer tpcBottom = new JXTaskPaneContainer();
        JPanel panelTop = new JPanel();
        panelTop.setLayout(new BorderLayout());
        panelTop.add(tpcTop, BorderLayout.NORTH);
        JPanel panelOther = new JPanel();
        panelOther.setLayout(new BorderLayout());
        panelOther.add(tpcTop, BorderLayout.NORTH);
        panelOther.add(tpcBottom, BorderLayout.CENTER);
        pContents.setLayout(new BorderLayout());
        pContents.add(panelTop, BorderLayout.NORTH);
        pContents.add(panelOther, BorderLayout.CENTER);
        tp1 = new JXTaskPane();
        tp1.setTitle(byPriority);
        tp1.add((JPanel) byPriorityPanel);
        tpcTop.add(tp1);
        // The priority and bottom panes start collapsed and the top pane starts expanded; update()
        // only queues workers for expanded panes.
        tp1.setCollapsed(true);
        tpTop = new JXTaskPane();
        setTopTaskPaneTitle();
        tpTop.add(widgetSettingsPanelTop);
        tpTop.add(byFieldPanelTop);
        tpTop.add(widgetButtonsPanelTop);
        tpcTop.add(tpTop);
        tpBottom = new JXTaskPane();
        setBottomTaskPaneTitle();
        tpBottom.add(widgetSettingsPanelBottom);
        tpBottom.add(byFieldPanelBottom);
        tpBottom.add(widgetButtonsPanelBottom);
        tpcBottom.add(tpBottom);
        tpBottom.setCollapsed(true);

        // Update re-runs only the top pane with its current settings, and only after update() has
        // supplied display options.
        widgetSettingsPanelTop.getbUpdate().addActionListener(e -> {
            if (displayOptions != null) {
                // Starting a fresh search drops the values collected by earlier Next clicks.
                fieldsForNextT.clear();
                // A new single-thread executor per click; the shutdown right after execute lets
                // the one task finish and then ends the thread.
                ExecutorService buttonExecutor = Executors.newSingleThreadExecutor();
                setTopTaskPaneTitle();
                buttonExecutor.execute(new WidgetUpdateWorker(new ByFieldPanel.UpdateParams(search, displayOptions).setField(widgetSettingsPanelTop.getSelectedField()).setSort(widgetSettingsPanelTop.getSort()).setNoSources(widgetSettingsPanelTop.getNoSources()).setIsClickedNext(false), String.format("%s ( %s )", drawingWidget, tpTop.getTitle()), byFieldPanelTop, displayOptions));
                buttonExecutor.shutdown();
                // This runs after the params were built, so this request still uses a count above
                // 20, and only later requests see 0.
                setDefaultNoSourcesWhenItsNotPredefinedNo(widgetSettingsPanelTop);
                // Resets both time-shift copies to the main window, so Previous/Next start from
                // the range just searched.
                displayOptionsExtendedTop = deepCopyOfDisplayOptions(displayOptions);
                displayOptionsTop = deepCopyOfDisplayOptions(displayOptions);
            }

        });
        widgetSettingsPanelBottom.getbUpdate().addActionListener(e -> {
            if (displayOptions != null) {
                fieldsForNextB.clear();
                ExecutorService buttonExecutor = Executors.newSingleThreadExecutor();
                setBottomTaskPaneTitle();
                buttonExecutor.execute(new WidgetUpdateWorker(new ByFieldPanel.UpdateParams(search, displayOptions).setField(widgetSettingsPanelBottom.getSelectedField()).setSort(widgetSettingsPanelBottom.getSort()).setNoSources(widgetSettingsPanelBottom.getNoSources()).setIsClickedNext(false), String.format(" %s ( %s )", drawingWidget, tpBottom.getTitle()), byFieldPanelBottom, displayOptions));
                buttonExecutor.shutdown();
                setDefaultNoSourcesWhenItsNotPredefinedNo(widgetSettingsPanelBottom);
                displayOptionsExtendedBottom = deepCopyOfDisplayOptions(displayOptions);
                displayOptionsBottom = deepCopyOfDisplayOptions(displayOptions);
            }

        });
        // The lambdas read the option-copy fields on each click, so they pass whatever copies
        // Update, filter or update() installed last.
        widgetSettingsPanelTop.getbPreviousTimeFrame().addActionListener((ActionEvent al) -> {
            extendWidgetSearchData(byFieldPanelTop, widgetSettingsPanelTop, displayOptionsExtendedTop, displayOptionsTop, tpTop, false, Orientation.T);

        });
        widgetSettingsPanelTop.getbNextTimeFrame().addActionListener((ActionEvent al) -> {
            extendWidgetSearchData(byFieldPanelTop, widgetSettingsPanelTop, displayOptionsExtendedTop, displayOptionsTop, tpTop, true, Orientation.T);

        });
        widgetSettingsPanelBottom.getbPreviousTimeFrame().addActionListener((ActionEvent al) -> {

            extendWidgetSearchData(byFieldPanelBottom, widgetSettingsPanelBottom, displayOptionsExtendedBottom, displayOptionsBottom, tpBottom, false, Orientation.B);

        });
        widgetSettingsPanelBottom.getbNextTimeFrame().addActionListener((ActionEvent al) -> {
            extendWidgetSearchData(byFieldPanelBottom, widgetSettingsPanelBottom, displayOptionsExtendedBottom, displayOptionsBottom, tpBottom, true, Orientation.B);
        });
        // Filter Out fires only when the pane currently shows values; listeners receive the pane's
        // value list together with the selected field.
        widgetButtonsPanelTop.getbFilterOut().addActionListener(e -> {
            FilterParameters p = new FilterParameters(byFieldPanelTop.getEventsListByField(), widgetSettingsPanelTop.getSelectedField());
            if (!(byFieldPanelTop.getEventsListByField().isEmpty())) {
                propertyChangeSupport.firePropertyChange(FILTER_OUT_QUERY, null, p);
            }

        });

        widgetButtonsPanelBottom.getbFilterOut().addActionListener(e -> {
            FilterParameters p = new FilterParameters(byFieldPanelBottom.getEventsListByField(), widgetSettingsPanelBottom.getSelectedField());
            if (!(byFieldPanelBottom.getEventsListByField().isEmpty())) {
                propertyChangeSupport.firePropertyChange(FILTER_OUT_QUERY, null, p);
            }

        });
        // Both export formats take the pane's value-to-count map in its iteration order.
        widgetButtonsPanelTop.getbExportExcel().addActionListener(e -> {
            LinkedHashMap<String, Long> countedEventListByField = byFieldPanelTop.getCountedEventListByField();
            exportToExcel(widgetSettingsPanelTop, countedEventListByField, Orientation.T);

        });
        widgetButtonsPanelBottom.getbExportExcel().addActionListener(e -> {
            LinkedHashMap<String, Long> countedEventListByField = byFieldPanelBottom.getCountedEventListByField();
            exportToExcel(widgetSettingsPanelBottom, countedEventListByField, Orientation.B);
        });
        widgetButtonsPanelTop.getbExportCSV().addActionListener(e -> {
            LinkedHashMap<String, Long> countedEventListByField = byFieldPanelTop.getCountedEventListByField();
            exportToCSV(widgetSettingsPanelTop, countedEventListByField, Orientation.T);
        });
        widgetButtonsPanelBottom.getbExportCSV().addActionListener(e -> {
            LinkedHashMap<String, Long> countedEventListByField = byFieldPanelBottom.getCountedEventListByField();
            exportToCSV(widgetSettingsPanelBottom, countedEventListByField, Orientation.B);
        });

        // Next passes filterOut true, so the query adds a NOT clause over all collected values,
        // and the pane shows values not yet seen.
        widgetButtonsPanelTop.getbNext().addActionListener((ActionEvent al) -> {
            filter(byFieldPanelTop, widgetSettingsPanelTop, fieldsForNextT, tpTop, true, false, Orientation.T);
        });
        widgetButtonsPanelBottom.getbNext().addActionListener((ActionEvent al) -> {
            filter(byFieldPanelBottom, widgetSettingsPanelBottom, fieldsForNextB, tpBottom, true, false, Orientation.B);
        });
        // Enforce Precision passes filterOut false, so the query keeps only the values currently
        // shown.
        widgetButtonsPanelTop.getbEnforcePrecision().addActionListener((ActionEvent al) -> {
            filter(byFieldPanelTop, widgetSettingsPanelTop, fieldsForEnforcePrecision, tpTop, false, true, Orientation.T);
            fieldsForEnforcePrecision.clear();
        });
        widgetButtonsPanelBottom.getbEnforcePrecision().addActionListener((ActionEvent al) -> {
            filter(byFieldPanelBottom, widgetSettingsPanelBottom, fieldsForEnforcePrecision, tpBottom, false, true, Orientation.B);
            fieldsForEnforcePrecision.clear();
        });

    }

    /**
     * Shifts one pane's time window by the pane's shifter hours and redraws it as a cumulative
     * graph. The displayOptions parameter is the search window and secondDisplayOptions is the
     * running range displayed. Both are changed in place, so the pane's fields see the new times.
     * The search itself uses the base search, not a Next or Enforce Precision filter query.
     */
    public void extendWidgetSearchData(ByFieldPanel byFieldPanel, WidgetSettingsPanel widgetSettingsPanel, DisplayOptions displayOptions, DisplayOptions secondDisplayOptions, JXTaskPane taskPane, boolean forward, Orientation orientation) {
        if (orientation == Orientation.T) {
            setTopTaskPaneTitle();
        } else {
            setBottomTaskPaneTitle();
        }
        // Both copies are null until update() or the pane's Update button has run, so the shift is
        // skipped.
        if (displayOptions == null || secondDisplayOptions == null) {
            return;
        }
        // Fire-events is switched off on both copies before their times are set below, and it
        // stays off afterwards.
        if (displayOptions.isFireEvents()) {
            displayOptions.toggleFireEvents();
        }
        if (secondDisplayOptions.isFireEvents()) {
            secondDisplayOptions.toggleFireEvents();
        }
        ExecutorService buttonExecutor = Executors.newSingleThreadExecutor();
        if (orientation == Orientation.T) {
            setTopTaskPaneTitle();
        } else {
            setBottomTaskPaneTitle();
        }

        if (forward) {

            // Forward example with a displayed range of 10:00–12:00 and a shifter of 3: the search
            // window becomes 12:00–15:00 and the displayed range 10:00–15:00.
            // ZonedDateTime.plusHours works on the instant timeline, so the step is exactly 3
            // hours, even across a daylight-saving change.
            ZonedDateTime zdtFinish = ZonedDateTime.ofInstant(Instant.ofEpochMilli(secondDisplayOptions.getTimeFinish()), ZoneId.systemDefault()).plusHours((Integer) widgetSettingsPanel.getSpTimeFrameShifter().getValue());

            displayOptions.setTimeStart(secondDisplayOptions.getTimeFinish());
            displayOptions.setTimeFinish(zdtFinish.toInstant().toEpochMilli());
            secondDisplayOptions.setTimeFinish(displayOptions.getTimeFinish()); //running total
        } else {
            // Backward with the same numbers: the search window becomes 07:00–10:00 and the
            // displayed range 07:00–12:00.
            ZonedDateTime zdtStart = ZonedDateTime.ofInstant(Instant.ofEpochMilli(secondDisplayOptions.getTimeStart()), ZoneId.systemDefault()).minusHours((Integer) widgetSettingsPanel.getSpTimeFrameShifter().getValue());

            displayOptions.setTimeFinish(secondDisplayOptions.getTimeStart());
            displayOptions.setTimeStart(zdtStart.toInstant().toEpochMilli());
            secondDisplayOptions.setTimeStart(displayOptions.getTimeStart()); // running total

        }

        // Logs both ranges in Joda's ISO form with the default zone.
        LOGGER.info(String.format("CUMULATIVE WIDGET SEARCH TIME: s: %s f: %s", new DateTime(displayOptions.getTimeStart()).toString(), new DateTime(displayOptions.getTimeFinish()).toString()));
        LOGGER.info(String.format("CUMULATIVE WIDGET DISPLAY TIME: s: %s f: %s", new DateTime(secondDisplayOptions.getTimeStart()).toString(), new DateTime(secondDisplayOptions.getTimeFinish()).toString()));
        // Marks the search copy as a fixed window instead of a last-N-hours or now-relative one,
        // since its times were set explicitly.
        displayOptions.setLastNHours(false);
        displayOptions.setNow(false);
        // The worker receives both option sets and the cumulative flag, so the pane can combine
        // the new window with the existing graph.
        buttonExecutor.execute(new WidgetUpdateWorker(new ByFieldPanel.UpdateParams(search, displayOptions, secondDisplayOptions).setField(widgetSettingsPanel.getSelectedField()).setSort(widgetSettingsPanel.getSort()).setNoSources(widgetSettingsPanel.getNoSources()).setCumulativeGraph(true), String.format(" %s ( %s )", drawingWidget, taskPane.getTitle()), byFieldPanel, displayOptions));
        buttonExecutor.shutdown();

    }

    /**
     * Builds a new DisplayOptions and carries over the listed settings one setter at a time;
     * settings not listed here keep whatever a fresh DisplayOptions holds. The copy always has its
     * descending-order toggle button hidden, whatever the source had.
     */
    public DisplayOptions deepCopyOfDisplayOptions(DisplayOptions displayOptions1) {
        DisplayOptions dp = new DisplayOptions();
        dp.setIsDescToggleButtonVisible(false);
        dp.setAutoRefresh(displayOptions1.getAutoRefresh());
        dp.setChartManuallyOpened(displayOptions1.isChartManuallyOpened());
        dp.setDescOrder(displayOptions1.isDescOrder());
        dp.setIndexSplit(displayOptions1.getIndexSplit());
        dp.setIntervalObj(displayOptions1.getIntervalObj());
        dp.setIntervals(displayOptions1.getIntervals());
        dp.setLastNHours(displayOptions1.isLastNHours());
        dp.setLastNHoursSelectedIndex(displayOptions1.getLastNHoursSelectedIndex());
        dp.setManualIntervalObj(displayOptions1.isManualIntervalObj());
        dp.setNow(displayOptions1.isNow());
        dp.setPageSize(displayOptions1.getPageSize());
        dp.setQuery(displayOptions1.getQuery());
        dp.setShowOverview(displayOptions1.isShowOverview());
        dp.setTimeStart(displayOptions1.getTimeStart());
        dp.setTimeFinish(displayOptions1.getTimeFinish());

        dp.setWidgetThreads(displayOptions1.getWidgetThreads());
        return dp;
    }

    /**
     * Shared by Next (filterOut true) and Enforce Precision (filterOut false). The shown values
     * are merged into the given set, and a query is built from the base search plus a clause over
     * the whole set. The pane's time-shift copies are reset to the main window, and the pane is
     * re-queried.
     */
    private void filter(ByFieldPanel byFieldPanel, WidgetSettingsPanel widgetSettingsPanel, Set<String> fields, JXTaskPane taskPane, boolean filterOut, boolean IsClickedEnforcePrecision, Orientation orientation) {
        List<String> eventsListByField = byFieldPanel.getEventsListByField();
        // Values are added before the check below, so they are collected even when no search
        // follows.
        fields.addAll(eventsListByField);
        String selectedField = widgetSettingsPanel.getSelectedField();
        // With no shown values, or before update(), no query is built.
        if (displayOptions != null && !eventsListByField.isEmpty()) {
            StringBuilder query = new StringBuilder();
            // A HashSet has no fixed order, so the values in the clause need not follow the order
            // shown in the pane.
            query.append(appendFilterQuery(search, fields.stream().collect(Collectors.toList()), selectedField, filterOut));

            ExecutorService buttonExecutor = Executors.newSingleThreadExecutor();
            // A filtered search starts over from the main time window, so later time shifts build
            // on this result.
            if (orientation == Orientation.T) {
                setTopTaskPaneTitle();
                displayOptionsExtendedTop = deepCopyOfDisplayOptions(displayOptions);
                displayOptionsTop = deepCopyOfDisplayOptions(displayOptions);
            } else {
                setBottomTaskPaneTitle();
                displayOptionsExtendedBottom = deepCopyOfDisplayOptions(displayOptions);
                displayOptionsBottom = deepCopyOfDisplayOptions(displayOptions);
            }
            // The request is marked as a Next click, and the Enforce Precision flag is passed
            // through as given.
            buttonExecutor.execute(new WidgetUpdateWorker(new ByFieldPanel.UpdateParams(query.toString(), displayOptions).setField(widgetSettingsPanel.getSelectedField()).setSort(widgetSettingsPanel.getSort()).setNoSources(widgetSettingsPanel.getNoSources()).setIsClickedNext(true).setIsClickedEnforcePrecision(IsClickedEnforcePrecision), String.format(" %s ( %s )", drawingWidget, taskPane.getTitle()), byFieldPanel, displayOptions));
            buttonExecutor.shutdown();

        }

    }

    /**
     * Replaces both field lists with the given fields and then tries to restore each pane's
     * earlier selection; an empty set leaves both lists as they were.
     */
    public void setMappingsInWidgetSettigsPanels(Set<String> fields) {
        if (!fields.isEmpty()) {
            String sfLeft = widgetSettingsPanelTop.getSelectedField();
            String sfRight = widgetSettingsPanelBottom.getSelectedField();
            widgetSettingsPanelTop.getCbFields().removeAllItems();
            widgetSettingsPanelBottom.getCbFields().removeAllItems();
            fields.forEach(f -> {
                widgetSettingsPanelTop.getCbFields().addItem(f);
                widgetSettingsPanelBottom.getCbFields().addItem(f);
            });
            widgetSettingsPanelTop.getCbFields().setSelectedItem(sfLeft);
            widgetSettingsPanelBottom.getCbFields().setSelectedItem(sfRight);
        }

    }

    /**
     * Title format "<sort text> <count> events by <field>"; it is also used in progress texts and
     * export file names.
     */
    private void setBottomTaskPaneTitle() {
        tpBottom.setTitle(String.format("%s %d events by %s", widgetSettingsPanelBottom.getSortText(), widgetSettingsPanelBottom.getNoSources(), widgetSettingsPanelBottom.getSelectedField()));
    }

    private void setTopTaskPaneTitle() {
        tpTop.setTitle(String.format("%s %d events by %s", widgetSettingsPanelTop.getSortText(), widgetSettingsPanelTop.getNoSources(), widgetSettingsPanelTop.getSelectedField()));
    }

    public Widget getByPriorityPanel() {
        return byPriorityPanel;
    }

    /**
     * Backslash-escapes every listed special sequence and wraps the result in double quotes, e.g.
     * a:b(c) becomes "a\:b\(c\)". An escaped quote inside the value keeps the wrapping quotes
     * balanced.
     */
    private String escapeSpecialCharacters(String text) {
        for (String escape : listOfCharactersToEscape) {
            text = text.replace(escape, "\\" + escape);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\"").append(text).append("\"");
        text = sb.toString();
        return text;
    }

    /**
     * Rewrites the current query so it also restricts field to values. The field must contain at
     * least one dot, since split[1] is read, and only its first two segments form the pattern. For
     * "where.hostname" the pattern is where\.hostname:\( and it also matches inside "NOT
     * where.hostname:("; with filterOut it is NOT where\.hostname:\(. If such a clause exists,
     * the escaped values are inserted before the closing parenthesis. Otherwise " AND " plus a
     * new clause is appended. Example: x AND where.hostname:("a") with values [b] becomes x AND
     * where.hostname:("a", "b").
     */
    private String appendFilterQuery(String actualQuery, List<String> values, String field, boolean filterOut) {
        StringBuilder sb = new StringBuilder();
        int startIndex = -1;
        int endIndex = -1;
        String[] split = field.split("\\.");
        Pattern pattern = Pattern.compile((filterOut ? "NOT " : "") + split[0] + "\\." + split[1] + ":\\(");
        Matcher matcher = pattern.matcher(actualQuery);
        // Keeps the end of the last match, so values are added to the last clause on that field
        // when the query holds several.
        while (matcher.find()) {
            startIndex = matcher.end();
        }
        if (startIndex != -1) {
            // The group ends at its first ')' that is not escaped (values escape theirs).
            for (int i = startIndex; i < actualQuery.length() && endIndex == -1; i++) {
                // startIndex is at least 1 here, since the pattern always matches some characters,
                // so reading charAt(i - 1) stays in range.
                if (actualQuery.charAt(i) == ')' && actualQuery.charAt(i - 1) != '\\') {
                    endIndex = i;
                }
            }
        }
        // The values are inserted with a leading ", ". Callers only reach this with a non-empty
        // list, so no trailing separator appears before the ')'.
        if (endIndex != -1) {
            sb.append(actualQuery.substring(0, endIndex));
            sb.append(", ");
            for (int i = 0; i < values.size(); i++) {
                String value = escapeSpecialCharacters(values.get(i));
                sb.append(value);
                if (i != values.size() - 1) {
                    sb.append(", ");
                }
            }
            sb.append(actualQuery.substring(endIndex));
        } else {
            // No matching group: the clause is appended, e.g. x becomes x AND NOT
            // where.hostname:("a", "b") for Next.
            sb.append(actualQuery);
            sb.append(" AND ");
            sb.append(makeFilterQuery(values, field, filterOut));
        }
        return sb.toString();
    }

    /**
     * Builds a field clause, e.g. values [a b, c] on where.hostname with filterOut gives NOT
     * where.hostname:("a b", "c"). Unlike the search in appendFilterQuery, the full field name is
     * used here.
     */
    private String makeFilterQuery(List<String> values, String field, boolean filterOut) {
        StringBuilder sb = new StringBuilder();
        if (filterOut) {
            sb.append("NOT ");
        }
        sb.append(field);
        sb.append(":(");
        for (int i = 0; i < values.size(); i++) {
            String value = escapeSpecialCharacters(values.get(i));
            sb.append(value);
            if (i != values.size() - 1) {
                sb.append(", ");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Payload of the FILTER_OUT_QUERY event: the pane's value list as returned by the panel, and
     * the field those values belong to.
     */
    public class FilterParameters {

        private List<String> events;
        private String field;

        public FilterParameters(List<String> events, String field) {
            this.events = events;
            this.field = field;
        }

        public List<String> getEvents() {
            return events;
        }

        public String getField() {
            return field;
        }

    }

    /**
     * Full refresh. It rewrites the search for the user and stores it, resets the Next sets, and
     * gives every pane fresh time-shift copies of the options. It then queues one worker per
     * expanded pane on a new pool; collapsed panes are not refreshed.
     */
    public void update(String search, DisplayOptions displayOptions, String user) {
        // The rewrite happens before the search is stored, so every later pane query, filter and
        // time shift includes the client-specific part.
        search = ClientSpecificQuery.setClientSpecificQuery(search, user);
        this.search = search;
        this.user = user;
        fieldsForNextT.clear();
        fieldsForNextB.clear();
        this.displayOptions = displayOptions;
        displayOptionsExtendedTop = deepCopyOfDisplayOptions(displayOptions);
        displayOptionsExtendedBottom = deepCopyOfDisplayOptions(displayOptions);
        displayOptionsTop = deepCopyOfDisplayOptions(displayOptions);
        displayOptionsBottom = deepCopyOfDisplayOptions(displayOptions);

        String progresText = "%s ( %s )";
        // The pool size comes from the options; Executors.newFixedThreadPool throws
        // IllegalArgumentException when it is zero or negative.
        executor = Executors.newFixedThreadPool(displayOptions.getWidgetThreads());
        if (executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(displayOptions.getWidgetThreads());
        } else {
            executor.shutdownNow();
            executor = Executors.newFixedThreadPool(displayOptions.getWidgetThreads());
        }
        // setQueuePanel is called on every widget, even collapsed ones that get no worker in this
        // pass.
        for (Widget widget : widgets) {
            widget.setQueuePanel();
            // The priority widget is matched by identity, so the field-pane branch never sees it.
            if (widget == byPriorityPanel) {
                if (!tp1.isCollapsed()) {
                    Object params = widget instanceof ByPriorityPanel ? new ByPriorityPanel.UpdateParams(search, displayOptions)
                            : new rs.co.jalnerex.aspen.gui.module.securityevents.widget.ByPriorityPanel.UpdateParams(search, displayOptions);
                    executor.execute(new WidgetUpdateWorker(params, String.format(progresText, drawingWidget, byPriority), widget, displayOptions));
                }
            } else if (widget instanceof ByFieldPanel) {

                if (widget.equals(byFieldPanelTop)) {
                    if (!tpTop.isCollapsed()) {
                        // Unlike the Update button, here the count reset runs before the params
                        // are built, so this request already uses 0 when the count was above 20.
                        setDefaultNoSourcesWhenItsNotPredefinedNo(widgetSettingsPanelTop);
                        setTopTaskPaneTitle();
                        executor.execute(new WidgetUpdateWorker(new ByFieldPanel.UpdateParams(search, displayOptions).setField(widgetSettingsPanelTop.getSelectedField()).setSort(widgetSettingsPanelTop.getSort()).setNoSources(widgetSettingsPanelTop.getNoSources()), String.format(progresText, drawingWidget, tpTop.getTitle()), widget, displayOptions));

                    }
                } else if (widget.equals(byFieldPanelBottom)) {
                    if (!tpBottom.isCollapsed()) {
                        setDefaultNoSourcesWhenItsNotPredefinedNo(widgetSettingsPanelBottom);
                        setBottomTaskPaneTitle();
                        executor.execute(new WidgetUpdateWorker(new ByFieldPanel.UpdateParams(search, displayOptions).setField(widgetSettingsPanelBottom.getSelectedField()).setSort(widgetSettingsPanelBottom.getSort()).setNoSources(widgetSettingsPanelBottom.getNoSources()), String.format(progresText, drawingWidget, tpBottom.getTitle()), widget, displayOptions));

                    }
                }

            }

        }
        // No more tasks are accepted, but those already queued still run; the next update() builds
        // a new pool.
        executor.shutdown();

    }

    /**
     * Counts of 20 or less are kept; anything larger is replaced by 0 on the panel.
     */
    public void setDefaultNoSourcesWhenItsNotPredefinedNo(WidgetSettingsPanel widgetSettingsPanel) {
        if (widgetSettingsPanel.getNoSources() > 20) {
            widgetSettingsPanel.setNoSources(0);

        }
    }

    /**
     * Does nothing when the pane has no counts. Otherwise the user picks a directory, the
     * generated file name is joined to it, and the workbook is written there. A success message is
     * shown only after the write, and an IOException is reported through the platform's exception
     * handler.
     */
    private void exportToExcel(WidgetSettingsPanel widgetSettingsPanel, LinkedHashMap<String, Long> events, Orientation orientation) {
        if (!events.isEmpty()) {
            JFileChooser saveDialog = new JFileChooser();
            saveDialog.setDialogTitle("Export fields");
            saveDialog.setDialogType(JFileChooser.SAVE_DIALOG);
            saveDialog.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int actionDialog = saveDialog.showSaveDialog(this);
            if (actionDialog == JFileChooser.APPROVE_OPTION) {
                File file = new File(saveDialog.getSelectedFile().getAbsolutePath(), generateFileName(orientation, "xlsx"));
                XSSFWorkbook workbook = makeWorkbook(widgetSettingsPanel, events);
                if (workbook != null) {
                    try (FileOutputStream fileWriter = new FileOutputStream(file)) {
                        workbook.write(fileWriter);
                        DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message((NbBundle.getMessage(OverviewPanel.class, "Widget.successfulExport.message")), NotifyDescriptor.INFORMATION_MESSAGE));
                    } catch (IOException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            }
        }
    }

    /**
     * One sheet named after the selected field, with header row "<field> | Count", then one row
     * per entry in map order.
     */
    private XSSFWorkbook makeWorkbook(WidgetSettingsPanel widgetSettingsPanel, LinkedHashMap<String, Long> events) {
        XSSFWorkbook workbook = new XSSFWorkbook();

        // XSSFWorkbook.createSheet rejects names over 31 characters or containing characters such
        // as : / ? * [ ], throwing IllegalArgumentException.
        XSSFSheet sheet = workbook.createSheet(widgetSettingsPanel.getSelectedField());

        Row headerRow = sheet.createRow(0);
        Cell headerCell = headerRow.createCell(0);
        headerCell.setCellValue(widgetSettingsPanel.getSelectedField());
        headerCell = headerRow.createCell(1);
        headerCell.setCellValue("Count");

        Set<Map.Entry<String, Long>> entrySet = events.entrySet();
        Iterator<Map.Entry<String, Long>> it = entrySet.iterator();
        int rowCount = 1;

        while (it.hasNext()) {
            Map.Entry<String, Long> next = it.next();
            int columnCount = 0;
            Row row = sheet.createRow(rowCount++);
            Cell cell = row.createCell(columnCount++);
            cell.setCellValue(next.getKey());
            cell = row.createCell(columnCount);
            // Counts are stored as text with grouping separators in the default locale, e.g. 12345
            // becomes "12,345"; a null count gives an empty cell.
            cell.setCellValue((next.getValue() != null) ? String.format("%,d", next.getValue()) : "");

        }
        return workbook;
    }

    /**
     * Same flow as the Excel export, but writes the text built by buildStringForCSVFile.
     */
    private void exportToCSV(WidgetSettingsPanel widgetSettingsPanel, LinkedHashMap<String, Long> events, Orientation orientation) {
        if (!events.isEmpty()) {
            JFileChooser saveDialog = new JFileChooser();
            saveDialog.setDialogTitle("Export fields");
            saveDialog.setDialogType(JFileChooser.SAVE_DIALOG);
            saveDialog.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int actionDialog = saveDialog.showSaveDialog(this);
            if (actionDialog == JFileChooser.APPROVE_OPTION) {
                File file = new File(saveDialog.getSelectedFile().getAbsolutePath(), generateFileName(orientation, "csv"));
                StringBuilder sb = buildStringForCSVFile(widgetSettingsPanel, events);
                // FileWriter uses the platform default charset.
                try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                    writer.write(sb.toString());
                    writer.flush();
                    DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message((NbBundle.getMessage(OverviewPanel.class, "Widget.successfulExport.message")), NotifyDescriptor.INFORMATION_MESSAGE));
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }

    /**
     * Semicolon-separated, with a "<field>;Count" header and one unquoted line per entry, using
     * the platform line separator. A semicolon separator keeps grouping commas in the counts, e.g.
     * 12,345, from splitting the column.
     */
    private StringBuilder buildStringForCSVFile(WidgetSettingsPanel widgetSettingsPanel, LinkedHashMap<String, Long> events) {
        String separator = ";";
        StringBuilder sb = new StringBuilder();
        sb.append(widgetSettingsPanel.getSelectedField());
        sb.append(separator);
        sb.append("Count");
        sb.append(System.getProperty("line.separator"));
        Set<Map.Entry<String, Long>> entrySet = events.entrySet();
        Iterator<Map.Entry<String, Long>> it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry<String, Long> next = it.next();
            sb.append(next.getKey());
            sb.append(separator);
            sb.append((next.getValue() != null) ? String.format("%,d", next.getValue()) : "");
            sb.append(System.getProperty("line.separator"));
        }
        return sb;
    }

    /**
     * Builds the name from the pane title without whitespace and lowercased, then "_", the main
     * window's start and finish in ISO basic format, the current millis, and the extension.
     * Example: "Top 10 events by where.hostname" gives
     * top10eventsbywhere.hostname_<start><finish><millis>.csv.
     */
    private String generateFileName(Orientation orientation, String fileExtension) {
        // Uses the main display options, not the pane's shifted range, so the name shows the
        // window of the last update().
        DateTime startDate = new DateTime(displayOptions.getTimeStart());
        DateTime finishDate = new DateTime(displayOptions.getTimeFinish());
        DateTimeFormatter dtf = ISODateTimeFormat.basicDateTimeNoMillis();
        String title = (orientation == Orientation.T) ? tpTop.getTitle() : tpBottom.getTitle();
        title = title.replaceAll("\\s+", "").toLowerCase();
        StringBuilder sb = new StringBuilder();
        sb.append(title);
        sb.append("_").append(startDate.toString(dtf));
        sb.append(finishDate.toString(dtf));
        sb.append(String.valueOf(System.currentTimeMillis()));
        sb.append(".").append(fileExtension);
        return sb.toString();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Field initializers run after the superclass constructor, so a listener added during that
        // constructor finds the support still null and is dropped.
        if (propertyChangeSupport != null) {
            propertyChangeSupport.addPropertyChangeListener(listener);
        }
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        pContents = new javax.swing.JPanel();

        // The constructor later replaces this grid with a BorderLayout that holds the task pane
        // containers.
        pContents.setLayout(new java.awt.GridLayout(1, 2));
        jScrollPane1.setViewportView(pContents);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 711, Short.MAX_VALUE)
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE)
                        .addContainerGap())
        );
    }// </editor-fold>
    // Variables declaration
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel pContents;
    // End of variables declaration
}
