/*
 * Checks, through public methods and by reading private fields, the rules behind the raw logs
 * windows, with expected values built from the given inputs. It covers the query pieces made from
 * a clicked detail, the copied rows, a chart zoom on the by-field widget and its filter-out
 * button, the details and assignment rows, the display options' time range and events, and the
 * query history. Swing objects are built and used on the event thread through ConsoleTestSupport's
 * edt and onEdt. The window and history tests set or clear NbPreferences first, so they read known
 * preference values.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.gui.rawlogs.RawLogsTestSupport.HOUR;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.junit.Test;
import org.openide.util.NbPreferences;

import rs.co.jalnerex.aspen.api.service.ParsingDebugInfoAssignment;
import rs.co.jalnerex.aspen.api.service.ParsingRuleAssignment;
import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.api.service.RawLogSimWrapper;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.WidgetButtonsPanel;
import rs.co.jalnerex.aspen.gui.rawlogs.query.QueryManager;
import rs.co.jalnerex.aspen.gui.rawlogs.query.RawLogQueryHistory;
import rs.co.jalnerex.aspen.gui.rawlogs.widget.ByFieldPanel;
import rs.co.jalnerex.chart.event.ASTPlotChangeEvent;
import rs.co.jalnerex.chart.event.ASTPlotChangeListener;

/**
 * The rules the raw logs windows rest on: the queries built from the details, the copies, a chart
 * zoom and the overview's filter out, the details rows, the assignments of a simulation, the time
 * range and order of the display options, and the query history.
 */
public class RawLogsRulesTest {

    /**
     * Prints millisecond times as ISO-8601 in the JVM's default zone; the expected query strings
     * are built with it.
     */
    private static final DateTimeFormatter ISO = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());

    /**
     * Wraps an empty RawLog covering 0 to one hour and sets the query that the code under test
     * reads and may change.
     */
    private static RawLogSimWrapper wrapper(String query) {
        RawLogSimWrapper rlsw = new RawLogSimWrapper(new RawLog(), 0, HOUR, "tag", false, 3, false);
        rlsw.setQuery(query);
        return rlsw;
    }

    /**
     * A single left-button press on a new button, carrying the given modifier masks plus
     * BUTTON1_DOWN_MASK.
     */
    private static MouseEvent click(int modifiers) {
        return new MouseEvent(new JButton(), MouseEvent.MOUSE_PRESSED, 0, modifiers | InputEvent.BUTTON1_DOWN_MASK, 0, 0, 1, false, MouseEvent.BUTTON1);
    }

    @Test
    public void modifiedClicksOnADetailJoinTheFieldOrItsValueToTheQuery() {
        RawLogDetailsTableModel.Item item = new RawLogDetailsTableModel.Item("metaData", "Host", "ws-1");
        // The key is lowercased and prefixed by its category ("Host" under "metaData" gives
        // metaData.host) and the value is quoted; an empty query gets no joining word.
        assertEquals(" metaData.host:\"ws-1\"", QueryManager.makeRLDetailsQuery(item, wrapper(""), click(InputEvent.CTRL_DOWN_MASK), 0));
        assertEquals(" AND metaData.host:\"ws-1\"", QueryManager.makeRLDetailsQuery(item, wrapper("a"), click(InputEvent.CTRL_DOWN_MASK), 0));
        // With last argument 1 only the quoted value is used, and shift turns the join into AND
        // NOT.
        assertEquals(" AND NOT \"ws-1\"", QueryManager.makeRLDetailsQuery(item, wrapper("a"), click(InputEvent.SHIFT_DOWN_MASK), 1));
        assertEquals(" OR metaData.host:\"ws-1\"", QueryManager.makeRLDetailsQuery(item, wrapper("a"), click(InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), 0));
        // A query that already ends in OR gets no second joining word.
        assertEquals(" metaData.host:\"ws-1\"", QueryManager.makeRLDetailsQuery(item, wrapper("a OR"), click(InputEvent.CTRL_DOWN_MASK), 0));
        assertEquals(" AND metaData.host:\"ws-1\"", QueryManager.makeRLDetailsQuery(item, wrapper("level:ERROR"), click(InputEvent.CTRL_DOWN_MASK), 0));
        // Alt alone matches no case and yields an empty string.
        assertEquals("", QueryManager.makeRLDetailsQuery(item, wrapper("a"), click(InputEvent.ALT_DOWN_MASK), 0));
        RawLogSimWrapper noQuery = wrapper(null);
        // A null category leaves the key without a prefix, and a null query takes no joining word.
        assertEquals(" source:\"x\"", QueryManager.makeRLDetailsQuery(new RawLogDetailsTableModel.Item(null, "source", "x"), noQuery, click(InputEvent.CTRL_DOWN_MASK), 0));
        // The call leaves the wrapper's null query as an empty string.
        assertEquals("", noQuery.getQuery());
    }

    @Test
    public void copiesGiveTheFieldQueryOrTheValueWithTimesInIso() {
        long t = 1_700_000_000_000L;
        // A timestamp held as epoch millis is printed through ISO and given as a field query when
        // the last argument is 0.
        assertEquals("timestamp:\"" + ISO.print(t) + "\"", QueryManager.copyRLDetailsRow(new RawLogDetailsTableModel.Item(null, "timestamp", String.valueOf(t)), 0));
        // A value that is not a number is kept as it is; with last argument 1 only the quoted
        // value is returned.
        assertEquals("\"No data!\"", QueryManager.copyRLDetailsRow(new RawLogDetailsTableModel.Item(null, "timestamp", "No data!"), 1));
        RawLog log = new RawLog();
        log.setTimestamp(t);
        log.setSource("fw-1");
        log.setText("a b");
        // The column name is lowercased to the field name, and the time is printed with the
        // formatter that is passed in.
        assertEquals("timestamp:\"" + ISO.print(t) + "\"", QueryManager.copyRawLogRow(log, "Timestamp", ISO));
        assertEquals("source:\"fw-1\"", QueryManager.copyRawLogRow(log, "Source", ISO));
        assertEquals("text:\"a b\"", QueryManager.copyRawLogRow(log, "Text", ISO));
    }

    /**
     * Builds a plot whose date axis spans from to to, and an event that carries the same bounds.
     */
    private static ASTPlotChangeEvent zoom(long from, long to) {
        DateAxis axis = new DateAxis();
        axis.setRange(from, to);
        return new ASTPlotChangeEvent(new XYPlot(null, axis, new NumberAxis(), null), from, to);
    }

    @Test
    public void aChartZoomPutsOneQueryWithItsRangeForTheSearchWindow() throws Exception {
        ByFieldPanel widget = onEdt(ByFieldPanel::new);
        RawLogSimWrapper rlsw = wrapper("source:fw");
        set(widget, "rawLogSimWrapper", rlsw);
        set(widget, "params", new ByFieldPanel.UpdateParams("source:fw", 0, 5 * HOUR, "5m"));
        // The widget's own listener, read from its private field and called directly as if the
        // chart had been zoomed.
        ASTPlotChangeListener listener = field(widget, "plotChangeListener");
        // A query with no time range gets the zoomed range joined with AND.
        edt(() -> listener.plotChanged(zoom(HOUR, 2 * HOUR)));
        String first = "source:fw AND timestamp:[" + ISO.print(HOUR) + " TO " + ISO.print(2 * HOUR) + "]";
        // The lookup holds exactly one update after the zoom.
        assertEquals(List.of(first), updates(widget));

        // The next zoom replaces the range already at the end of the query instead of adding a
        // second one, and its update replaces the first.
        rlsw.setQuery(first);
        edt(() -> listener.plotChanged(zoom(3 * HOUR, 4 * HOUR)));
        assertEquals(List.of("source:fw AND timestamp:[" + ISO.print(3 * HOUR) + " TO " + ISO.print(4 * HOUR) + "]"), updates(widget));

        // The query comes from the wrapper, not from the params: a range at the start is replaced
        // in place and the port range is left alone.
        rlsw.setQuery("timestamp:[" + ISO.print(HOUR) + " TO " + ISO.print(2 * HOUR) + "] AND port:[1 TO 2]");
        edt(() -> listener.plotChanged(zoom(3 * HOUR, 4 * HOUR)));
        assertEquals(List.of("timestamp:[" + ISO.print(3 * HOUR) + " TO " + ISO.print(4 * HOUR) + "] AND port:[1 TO 2]"), updates(widget));
        assertTrue(widget.getRawLogQueryUpdateLookup().lookup(RawLogSearchQueryUpdate.class).isOverride());
    }

    /**
     * getDeclaredField does not search superclasses, so the field must be declared on the owner's
     * runtime class.
     */
    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    /**
     * Every search-query update now in the widget's lookup, mapped to its query, in the order the
     * lookup returns them.
     */
    private static List<String> updates(ByFieldPanel widget) {
        return widget.getRawLogQueryUpdateLookup().lookupAll(RawLogSearchQueryUpdate.class).stream().map(RawLogSearchQueryUpdate::getQuery).collect(Collectors.toList());
    }

    @Test
    public void filterOutEscapesTheValuesAndAddsThemToTheFieldsLastGroup() throws Exception {
        // Written before the window is built, so the window starts with this autoRefresh value.
        NbPreferences.forModule(DisplayOptions.class).putInt("autoRefresh", 0);
        RawLogsTopComponent tc = onEdt(RawLogsTopComponent::new);
        OverviewPanel overview = field(tc, "overviewPanel");
        JButton filterOut = ((WidgetButtonsPanel) field(overview, "widgetButtonsPanel")).getbFilterOut();
        JTextField tfSearch = field(tc, "tfSearch");
        // The by-field panel's live value list; the test fills it directly and the button reads it
        // on each click.
        List<String> values = overview.getByFieldPanel().getRawLogValues();
        edt(() -> {
            tfSearch.setText("");
            values.addAll(List.of("say \"hi\"", "C:\\x"));
            filterOut.doClick();
        });
        // Quotes and backslashes in the values are escaped, and the values are quoted and joined
        // by ", " in one NOT group.
        assertEquals("NOT source:(\"say \\\"hi\\\"\", \"C:\\\\x\")", tfSearch.getText());
        edt(() -> {
            tfSearch.setText(tfSearch.getText() + " AND text:a");
            values.clear();
            values.add("z");
            filterOut.doClick();
        });
        // The next click adds "z" inside the existing NOT group and keeps the rest of the search
        // text.
        assertEquals("NOT source:(\"say \\\"hi\\\"\", \"C:\\\\x\", \"z\") AND text:a", tfSearch.getText());
        edt(() -> {
            values.clear();
            filterOut.doClick();
        });
        // An empty value list leaves the search text unchanged.
        assertEquals("NOT source:(\"say \\\"hi\\\"\", \"C:\\\\x\", \"z\") AND text:a", tfSearch.getText());
        edt(() -> {
            tfSearch.setText("source:(\"a\")");
            values.add("x (y)");
            filterOut.doClick();
            values.clear();
            values.add("w");
            filterOut.doClick();
        });
        // A positive source group is not extended; the first click adds an AND NOT group and the
        // second click adds "w" to that group, and parentheses inside a value stay inside its
        // quotes.
        assertEquals("source:(\"a\") AND NOT source:(\"x (y)\", \"w\")", tfSearch.getText());
    }

    @Test
    public void detailsListTheFieldsThenTheMetadataByKeyAndSayWhenTheTimeIsMissing() {
        RawLog log = new RawLog();
        log.setId("r1");
        log.setSource("fw");
        log.setText("t");
        log.setMetaData(new RawLog.MetaData());
        // Metadata keys are added out of order and with mixed case.
        for (String key : List.of("b", "A", "c")) {
            RawLog.MetaData.Entry e = new RawLog.MetaData.Entry();
            e.setKey(key);
            e.setValue(key + "1");
            log.getMetaData().getEntry().add(e);
        }
        RawLogDetailsTableModel model = new RawLogDetailsTableModel();
        model.setLog(new RawLogSimWrapper(log, 0, HOUR, "tag", false, 3, false));
        List<String> rows = new ArrayList<>();
        for (int row = 0; row < model.getRowCount(); row++) {
            // Column 1 holds the row's Item.
            RawLogDetailsTableModel.Item item = (RawLogDetailsTableModel.Item) model.getValueAt(row, 1);
            // Category header rows have a null key and are shown by their category.
            rows.add(item.getKey() == null ? item.getCategory() : item.getKey() + "=" + item.getValue());
        }
        // The fields come in a fixed order, an unset timestamp reads "No data!", and after the
        // MetaData header the entries are sorted by key rather than kept in the order they were
        // added (b, A, c).
        assertEquals(List.of("id=r1", "source=fw", "text=t", "timestamp=No data!", "MetaData", "A=A1", "b=b1", "c=c1"), rows);
    }

    /**
     * A debug assignment of the value to the rule's category and key.
     */
    private static ParsingDebugInfoAssignment assignment(String category, String key, String value) {
        ParsingRuleAssignment rule = new ParsingRuleAssignment();
        rule.setCategory(category);
        rule.setKey(key);
        ParsingDebugInfoAssignment a = new ParsingDebugInfoAssignment();
        a.setAssignment(rule);
        a.setValue(value);
        return a;
    }

    @Test
    public void assignmentsAccumulateByCategoryInTheirOrderWithTheLatestStepMarkedUntilReset() {
        AssignmentsManager manager = new AssignmentsManager();
        manager.addAssignments(List.of(assignment("where", "pid", "1"), assignment("what", "action", "login"), assignment("other", "x", "y")));
        manager.addAssignments(List.of(assignment("who", "user", "alice"), assignment("what", "action", "logout")));
        // The categories are listed as what, who, where whatever order they arrived in, each under
        // a bold header row with an empty value. Entries from the latest batch are bold italic,
        // and a repeated key keeps only its latest value (logout). Older entries (pid=1) are
        // plain.
        assertEquals(List.of("<html><strong>what</strong></html>=", "<html><strong><i>action</i></strong></html>=<html><strong><i>logout</i></strong></html>",
                "<html><strong>who</strong></html>=", "<html><strong><i>user</i></strong></html>=<html><strong><i>alice</i></strong></html>",
                "<html><strong>where</strong></html>=", "pid=1"),
                manager.getAssignmentWrappers().stream().map(w -> w.getCategory() + "=" + w.getValue()).collect(Collectors.toList()));
        // The "other" category is not among the listed rows but is kept in the full assignment
        // map.
        assertEquals(Map.of("x", "y"), manager.getAllAssignments().get("other"));
        manager.reset();
        manager.addAssignments(List.of());
        // After reset, an empty batch leaves no rows.
        assertEquals(List.of(), manager.getAssignmentWrappers());
    }

    @Test
    public void theDisplayOptionsRangeEndsNowOrAtItsFinishAndAnOrderChangeIsTold() {
        DisplayOptions options = new DisplayOptions();
        List<String> changes = new ArrayList<>();
        options.addPropertyChangeListener(e -> changes.add(e.getPropertyName()));
        // Index 0 gives a one-hour span here: a finish of 10 hours gives a start of 9 hours.
        options.setLastNHoursSelectedIndex(0);
        options.setNow(false);
        options.setTimeFinish(10 * HOUR);
        options.adjustTime();
        assertEquals(9 * HOUR, options.getTimeStart());
        assertEquals(10 * HOUR, options.getTimeFinish());
        options.setNow(true);
        long before = System.currentTimeMillis();
        // With now set, the finish becomes the current time and the start stays one hour before
        // it.
        options.adjustTime();
        assertTrue(options.getTimeFinish() >= before);
        assertEquals(HOUR, options.getTimeFinish() - options.getTimeStart());
        options.setLastNHours(false);
        options.setTimeStart(HOUR);
        options.adjustTime();
        // Without last-N-hours, adjustTime keeps the start that was set.
        assertEquals(HOUR, options.getTimeStart());
        changes.clear();
        options.setDescOrder(false);
        // One descOrder event is fired for the change.
        assertEquals(List.of("descOrder"), changes);
        // Events were on, so the toggle turns them off, and the next change is not reported.
        options.toggleFireEvents();
        options.setDescOrder(true);
        assertEquals(List.of("descOrder"), changes);
        assertFalse(options.isFireEvents());
    }

    @Test
    public void theQueryHistoryKeepsTheQueriesOfItsHundredSlots() throws Exception {
        // Clears the stored history so the slots start empty.
        NbPreferences.forModule(RawLogQueryHistory.class).clear();
        RawLogQueryHistory history = new RawLogQueryHistory();
        history.init();
        for (int i = 1; i <= 101; i++) {
            history.put("q" + i);
        }
        history.put("");
        history.init();
        // Slots 1 to 100 hold q1 to q100, and q101 wraps into slot 1 over q1; the empty put still
        // leaves 100 queries in the reread.
        assertEquals(100, history.getQueries().size());
        assertTrue(history.getQueries().contains("q101"));
        assertFalse(history.getQueries().contains("q1"));

        // the slots go on from where they stopped after a restart, wrapping at 100 as before
        for (int i = 102; i <= 200; i++) {
            history.put("q" + i);
        }
        history.init();
        // q102 to q200 fill slots 2 to 100, so q201 wraps into slot 1 again and overwrites q101.
        history.put("q201");
        history.init();
        assertEquals(100, history.getQueries().size());
        assertFalse(history.getQueries().contains("q101"));
    }
}
