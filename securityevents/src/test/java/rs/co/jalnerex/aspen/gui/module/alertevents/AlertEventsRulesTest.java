/*
 * Checks the rules behind the alert events windows, mostly without opening a window. It covers how
 * QueryManager joins a details row, a reference list or a chart zoom into the current query, and
 * how ClientSpecificQuery confines a company user's query. It also covers how SearchExecutor pages
 * inside one date range, how DisplayOptions derives its time span, how SearchContext orders
 * ranges, and when TaskMonitor reports completion. The last tests check the in-memory analysis
 * counts and filter, the script built from correlator conditions, and that both query histories
 * read one shared store. Only the paging test needs the logged-in stub server from
 * AlertEventsTestSupport.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.plot.XYPlot;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.junit.Test;
import org.openide.util.Lookup;
import org.openide.util.NbPreferences;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.IndexDateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.analysis.FieldsExtractor;
import rs.co.jalnerex.aspen.gui.module.alertevents.analysis.InMemoryDatabase;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.AlertEventQueryHistory;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.QueryManager;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.ClientSpecificQuery;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchContext;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchExecutor;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.TaskMonitor;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.ConditionTreeNode;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.SimpleCorrelatorScriptEditorPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.SimpleCorrelatorTableModel;
import rs.co.jalnerex.aspen.gui.module.securityevents.query.SecurityEventQueryHistory;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The rules the alert events windows rest on: the queries they build, paging, date ranges, the
 * completion of a search's tasks, the analysis's in-memory counts and the correlator's script.
 */
public class AlertEventsRulesTest {

    /**
     * Milliseconds in an hour; every range and expected span in these tests is built from it.
     */
    private static final long HOUR = 3_600_000L;
    /**
     * The expected timestamps are printed with this formatter in the JVM's own zone, so the
     * expected strings hold in any zone; makeGraphZoomQuery is handed the same formatter.
     */
    private static final DateTimeFormatter ISO = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());

    /**
     * A wrapper with no event, whose display options hold only the given query; the current query
     * is the only input these query tests vary.
     */
    private static AlertEventWrapper wrapper(String query) {
        DisplayOptions options = new DisplayOptions();
        options.setQuery(query);
        return new AlertEventWrapper(null, options, "tag");
    }

    @Test
    public void detailsQueriesJoinTheCurrentQueryWithAndOrOrNotUnlessItEndsInAnOperator() {
        // The value holds a quote and a backslash, so the expected term shows both escaped (quote
        // becomes backslash-quote, backslash becomes two). The field name is the group in lower
        // case, a dot, then the key: "Who" and "user" give who.user.
        AlertEventDetailsTableModel.Item item = new AlertEventDetailsTableModel.Item("Who", "user", "o\"neil\\x");
        String term = "who.user:\"o\\\"neil\\\\x\"";
        // With an empty current query the term follows a single space and no operator; with mode 1
        // (the last line) only the quoted value is kept, without the field name.
        assertEquals(" " + term, QueryManager.makeSEDetailsQuery(item, wrapper(""), false, false, 0));
        assertEquals(" AND " + term, QueryManager.makeSEDetailsQuery(item, wrapper("a"), false, false, 0));
        // The two flags pick the joining word: false, false gives AND; true, true gives OR; true,
        // false gives AND NOT.
        assertEquals(" OR " + term, QueryManager.makeSEDetailsQuery(item, wrapper("a"), true, true, 0));
        assertEquals(" AND NOT " + term, QueryManager.makeSEDetailsQuery(item, wrapper("a"), true, false, 0));
        // A query that already ends in an operator takes the term with no second operator.
        assertEquals(" " + term, QueryManager.makeSEDetailsQuery(item, wrapper("a AND"), false, false, 0));
        assertEquals(" \"o\\\"neil\\\\x\"", QueryManager.makeSEDetailsQuery(item, wrapper(""), false, false, 1));
    }

    @Test
    public void referencesBecomeAnIdQueryAndACopiedTimeFieldIsIsoTime() {
        // A parenthesised, comma-separated list gives one quoted _id term for each reference,
        // joined by OR. A bare single reference still comes back wrapped in parentheses.
        assertEquals("(_id:\"se-1\" OR _id:\"se-2\")", QueryManager.makeCorrelationIdsQuery("(se-1,se-2)"));
        assertEquals("(_id:\"se-1\")", QueryManager.makeCorrelationIdsQuery("se-1"));
        long t = 1_700_000_000_000L;
        // A timestamp held as epoch milliseconds is copied as ISO time in mode 0 (field and
        // value). Mode 1 copies only the quoted value, and a row with no key and no value copies
        // as an empty string.
        assertEquals("when.timestamp:\"" + ISO.print(t) + "\"", QueryManager.copySEDetailsRow(new AlertEventDetailsTableModel.Item("When", "timestamp", String.valueOf(t)), 0));
        assertEquals("\"web-01\"", QueryManager.copySEDetailsRow(new AlertEventDetailsTableModel.Item("Where", "hostname", "web-01"), 1));
        assertEquals("", QueryManager.copySEDetailsRow(new AlertEventDetailsTableModel.Item("What", null, null), 0));
    }

    @Test
    public void aChartZoomAddsATimestampRangeOrMovesTheOneInTheQuery() {
        // A date axis as the domain axis; setting its range to one hour stands for the zoom that
        // the plot change event carries to makeGraphZoomQuery.
        XYPlot plot = new XYPlot(null, new DateAxis(), new NumberAxis(), null);
        long t = 1_700_000_000_000L;
        plot.getDomainAxis().setRange(t, t + HOUR);
        String range = "timestamp:[" + ISO.print(t) + " TO " + ISO.print(t + HOUR) + "]";
        // A non-empty query gets the range appended with AND, and an empty one becomes the range
        // alone.
        assertEquals("a AND " + range, QueryManager.makeGraphZoomQuery(wrapper("a"), ISO, new PlotChangeEvent(plot)));
        assertEquals(range, QueryManager.makeGraphZoomQuery(wrapper(""), ISO, new PlotChangeEvent(plot)));
        // A query that already holds a timestamp range has only that range replaced; the terms on
        // both sides stay where they were.
        String old = "a AND timestamp:[" + ISO.print(t - HOUR) + " TO " + ISO.print(t + 2 * HOUR) + "] AND b";
        assertEquals("a AND " + range + " AND b", QueryManager.makeGraphZoomQuery(wrapper(old), ISO, new PlotChangeEvent(plot)));
    }

    @Test
    public void aUserOfACompanySearchesOnlyItsEvents() {
        // The company is the part of the user name after the at sign, so "ann@acme" gives acme.
        // The query is wrapped in parentheses and ANDed with the company term.
        assertEquals("(what.priority:5) AND extra.company:\"acme\"", ClientSpecificQuery.setClientSpecificQuery("what.priority:5", "ann@acme"));
        // A query that already ends in AND with the company term is left unchanged. Under OR (next
        // line) the company term does not restrict the query, so it is wrapped and ANDed again.
        assertEquals("x AND extra.company:\"acme\"", ClientSpecificQuery.setClientSpecificQuery("x AND extra.company:\"acme\"", "ann@acme"));
        assertEquals("(x OR extra.company:\"acme\") AND extra.company:\"acme\"", ClientSpecificQuery.setClientSpecificQuery("x OR extra.company:\"acme\"", "ann@acme"));
        // A user name without an at sign, and a null one, leave the query unchanged.
        assertEquals("what.priority:5", ClientSpecificQuery.setClientSpecificQuery("what.priority:5", "admin"));
        assertEquals("what.priority:5", ClientSpecificQuery.setClientSpecificQuery("what.priority:5", null));
    }

    @Test
    public void pagingStaysWithinTheHitsAndTheFirst5000Events() throws Exception {
        // The executor works against the stub server that start logs in to; the finally block
        // stops that server.
        StubServer stub = AlertEventsTestSupport.start();
        try {
            List<String> messages = new ArrayList<>();
            long now = System.currentTimeMillis();
            // A search over the last eight hours. The listener records the new value of each
            // property whose name ends in MESSAGE, and an empty string for any other, so the test
            // can look for the paging messages.
            SearchExecutor executor = new SearchExecutor("*", now - 8 * HOUR, now, 8 * HOUR, 100, false,
                    e -> messages.add(e.getPropertyName().endsWith("MESSAGE") ? String.valueOf(e.getNewValue()) : ""));
            // Shut down at once; the test then drives paging by hand on a state it places itself.
            executor.shutdown();
            DateRange range = executor.getSearchContext().getDateRanges().get(0);
            SearchState state = new SearchState();
            state.setTotalHits(1234L);
            // The first date range gets a state with 1234 hits and is selected, so paging works on
            // that state alone.
            executor.getSearchContext().getSearchStateForDateRange().put(range, state);
            executor.setSelectedDateRange(range);

            // last goes to the last full page: 1234 - 100 = 1134. next from there stays put, prev
            // steps back 100 to 1034, and first returns to 0.
            executor.last();
            assertEquals(1134, state.getOffset());
            executor.next();
            assertEquals(1134, state.getOffset());
            executor.prev();
            assertEquals(1034, state.getOffset());
            executor.first();
            assertEquals(0, state.getOffset());
            messages.clear();
            // prev at offset 0 does not move and posts the end-of-visible-events message.
            executor.prev();
            assertTrue(messages.toString(), messages.contains("You have reached end of visible events. Try previous or refine your search to se others."));

            // With 12000 hits, next from 4950 would show events up to 5050, past the first 5000.
            // The offset stays and the 5000-event message is posted.
            state.setTotalHits(12000L);
            state.setOffset(4950);
            executor.next();
            assertEquals(4950, state.getOffset());
            assertTrue(messages.contains("These are the last 5000 events matching your search, refine your search to see more."));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void theTimeRangeFollowsLastNHoursAndNow() {
        // With the default hours choice and "now" off, adjustTime keeps the finish and puts the
        // start eight hours earlier: 1000 - 8 = 992 hours.
        DisplayOptions options = new DisplayOptions();
        options.setTimeFinish(1_000 * HOUR);
        options.setNow(false);
        options.adjustTime();
        assertEquals(992 * HOUR, options.getTimeStart());
        assertEquals(1_000 * HOUR, options.getTimeFinish());

        // Index 5 with "now" on gives a 24-hour span that ends within five seconds of the current
        // time.
        options.setLastNHoursSelectedIndex(5);
        options.setNow(true);
        options.adjustTime();
        assertTrue(System.currentTimeMillis() - options.getTimeFinish() < 5_000);
        assertEquals(24 * HOUR, options.getTimeFinish() - options.getTimeStart());

        // With the last-N-hours choice off, the start stays as set, while the finish still moves
        // to the current time because "now" is still on.
        options.setLastNHours(false);
        options.setTimeStart(5 * HOUR);
        options.adjustTime();
        assertEquals(5 * HOUR, options.getTimeStart());
        assertTrue(System.currentTimeMillis() - options.getTimeFinish() < 5_000);
    }

    /**
     * A bare date range from start to finish, in milliseconds.
     */
    private static DateRange range(long start, long finish) {
        DateRange range = new DateRange();
        range.setStartTimeStamp(start);
        range.setFinishTimeStamp(finish);
        return range;
    }

    @Test
    public void newestFirstSearchesCountTheNewestRangeFirstButKeepTheRangesInTimeOrder() {
        // The index lists the newer range first. The context is expected to return the ranges
        // oldest first regardless.
        DateRange older = range(0, HOUR);
        DateRange newer = range(HOUR, 2 * HOUR);
        IndexDateRange index = new IndexDateRange();
        index.getDateRanges().add(newer);
        index.getDateRanges().add(older);
        SearchContext context = new SearchContext(100, false, null);
        context.setIndexDateIntervals(List.of(index));
        assertEquals(List.of(older, newer), context.getDateRanges());
    }

    @Test
    public void theMonitorTellsOnceThatAllCountsAllFetchesAndAllTasksAreDone() {
        // Two ranges, so the monitor expects a count task and a fetch task for each one, each
        // named by its range's start and finish.
        DateRange first = range(0, HOUR);
        DateRange second = range(HOUR, 2 * HOUR);
        IndexDateRange index = new IndexDateRange();
        index.getDateRanges().addAll(List.of(first, second));
        TaskMonitor monitor = new TaskMonitor();
        List<String> events = new ArrayList<>();
        monitor.addPropertyChangeListener((PropertyChangeEvent e) -> events.add(e.getPropertyName()));
        monitor.fill(List.of(index));

        // Finishing only the first range's tasks must fire nothing.
        monitor.completeTask(TaskMonitor.BaseTaskName.COUNT, 0, HOUR);
        monitor.completeTask(TaskMonitor.BaseTaskName.FETCH, 0, HOUR);
        assertEquals(List.of(), events);
        // Once both ranges are done, each completion event fires exactly once and in this order.
        // The repeated FETCH completion adds nothing, so the list holds four names, not more.
        monitor.completeTask(TaskMonitor.BaseTaskName.COUNT, HOUR, 2 * HOUR);
        monitor.completeTask(TaskMonitor.BaseTaskName.FETCH, HOUR, 2 * HOUR);
        monitor.completeTask(TaskMonitor.BaseTaskName.FETCH, HOUR, 2 * HOUR);
        assertEquals(List.of(TaskMonitor.PROP_ALL_COUNT_TASKS_FINISHED, TaskMonitor.PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED,
                TaskMonitor.PROP_ALL_FETCH_TASKS_FINISHED, TaskMonitor.PROP_ALL_TASKS_FINISHED), events);
        assertTrue(monitor.isAllTasksCompleted());
    }

    /**
     * Builds an event whose What, When and Extra parts are empty, with one Who entry (user) and
     * one Where entry (hostname).
     */
    private static SecurityEvent event(String user, String host) {
        SecurityEvent event = new SecurityEvent();
        event.setWhat(new SecurityEvent.What());
        event.setWhen(new SecurityEvent.When());
        event.setExtra(new SecurityEvent.Extra());
        event.setWho(new SecurityEvent.Who());
        SecurityEvent.Who.Entry who = new SecurityEvent.Who.Entry();
        who.setKey("user");
        who.setValue(user);
        event.getWho().getEntry().add(who);
        event.setWhere(new SecurityEvent.Where());
        SecurityEvent.Where.Entry where = new SecurityEvent.Where.Entry();
        where.setKey("hostname");
        where.setValue(host);
        event.getWhere().getEntry().add(where);
        return event;
    }

    @Test
    public void theEventsTableShowsUserNameFieldsAsTheirSha256Hash() {
        SecurityEvent event = event("ann", "db-1");
        // The key is capitalised to "User". The table is expected to store the SHA-256 hex of the
        // value, while the hostname stays as given.
        event.getWho().getEntry().get(0).setKey("User");
        AlertEventsTableModel table = new AlertEventsTableModel();
        table.setData(List.of(event));
        assertEquals(DigestUtils.sha256Hex("ann"), table.getSecurityEvent(0).getWho().getEntry().get(0).getValue());
        assertEquals("db-1", table.getSecurityEvent(0).getWhere().getEntry().get(0).getValue());
    }

    @Test
    public void theAnalysisCountsByTheChosenColumnsAndItsFilterKeepsTheRowsWithTheTextInAnyColumn() throws Exception {
        InMemoryDatabase db = new InMemoryDatabase();
        List<SecurityEvent> events = List.of(event("ann", "o'hara-1"), event("ann", "db-1"), event("bob", "db-1"), event("ann", "db-1"));
        // Columns are the lower-case group, a dot and the key, sorted: where.hostname comes before
        // who.user.
        List<String> columns = FieldsExtractor.getColumns(events);
        assertEquals(List.of("where.hostname", "who.user"), columns);
        db.initDB(events, columns);
        long until = System.currentTimeMillis() + 10_000;
        // initDB may fill rows after it returns, so the test polls the row count for up to ten
        // seconds.
        while (db.getRowCount() != 4 && System.currentTimeMillis() < until) {
            Thread.sleep(50);
        }
        List<String> counts = new ArrayList<>();
        // func.count holds the number of rows sharing each pair of chosen column values: ann with
        // db-1 occurs twice, giving 2.
        for (Map<String, String> row : db.executeCountQuery(List.of("who.user", "where.hostname", "func.count"))) {
            counts.add(row.get("who.user") + "@" + row.get("where.hostname") + "=" + row.get("func.count"));
        }
        // The order of the groups is not part of the rule, so the strings are sorted before
        // comparing.
        counts.sort(null);
        assertEquals(List.of("ann@db-1=2", "ann@o'hara-1=1", "bob@db-1=1"), counts);

        // The apostrophe must be matched as text; only the o'hara-1 row holds it.
        db.filter("o'h");
        assertEquals(1, db.getRowCount());
        // Each filter replaces the previous one rather than narrowing its result: bob keeps one
        // row, and "an" then brings back all four.
        db.filter("bob");
        assertEquals(1, db.getRowCount());
        db.filter("an");
        assertEquals(4, db.getRowCount());
    }

    @Test
    public void correlatorConditionsBecomeScriptThatTheValidatorAcceptsAndABrokenOneIsRejected() {
        // ISINLIST splits the value on commas, trims and lower-cases each item, and single-quotes
        // it: "Web-01, db-01" gives 'web-01' and 'db-01'.
        ConditionTreeNode inList = new ConditionTreeNode("where.hostname", "Web-01, db-01", SimpleCorrelatorTableModel.Operation.ISINLIST);
        assertEquals("isInList(event.where.hostname, [ 'web-01' ,  'db-01' ])", inList.toString());
        // CONTAINS lower-cases both the field and the value, and escapes the apostrophe: O'Neil
        // becomes 'o\'neil'.
        ConditionTreeNode contains = new ConditionTreeNode("who.user", "O'Neil", SimpleCorrelatorTableModel.Operation.CONTAINS);
        assertEquals("event.who.user.toLowerCase().contains( 'o\\'neil' )", contains.toString());
        // GETHOUROFTHEDAY compares the event's hour with the value using ===.
        ConditionTreeNode hour = new ConditionTreeNode("when.timestamp", "3", SimpleCorrelatorTableModel.Operation.GETHOUROFTHEDAY);
        assertEquals("new org.joda.time.DateTime(java.lang.Long.valueOf(event.when.timestamp)).getHourOfDay()=== 3 ", hour.toString());

        // The three conditions are ANDed inside a correlate function, and the editor panel must
        // accept that script.
        SimpleCorrelatorScriptEditorPanel validator = new SimpleCorrelatorScriptEditorPanel();
        validator.validateScriptSyntax("function correlate(event) { if (" + inList + " && " + contains + " && " + hour + ") { return event; } }");
        assertTrue(validator.isScriptValid());
        // Value "3 4" yields "=== 3 4", two numbers side by side, which the validator must reject.
        hour.setValue("3 4");
        validator.validateScriptSyntax("function correlate(event) { if (" + hour + ") { return event; } }");
        assertTrue(!validator.isScriptValid());
    }

    @Test
    public void alertAndSecurityEventQueriesShareOneHistoryAndKeepEachOthersSlots() throws Exception {
        // Clears the module's preferences so both histories start empty.
        NbPreferences.forModule(AlertEventQueryHistory.class).clear();
        AlertEventQueryHistory alerts = Lookup.getDefault().lookup(AlertEventQueryHistory.class);
        SecurityEventQueryHistory securityEvents = Lookup.getDefault().lookup(SecurityEventQueryHistory.class);
        alerts.init();
        securityEvents.init();
        alerts.put("what.priority:5");
        securityEvents.put("who.user:alice");
        // Reading the alert history again must show the security-event query as well, since both
        // write to one store.
        alerts.init();
        assertEquals(java.util.Set.of("what.priority:5", "who.user:alice"), alerts.getQueries());
    }

}
