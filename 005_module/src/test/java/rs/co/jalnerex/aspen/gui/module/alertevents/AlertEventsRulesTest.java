package rs.co.jalnerex.aspen.gui.module.alertevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.plot.XYPlot;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.junit.Test;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.IndexDateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.QueryManager;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.ClientSpecificQuery;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchContext;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchExecutor;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.TaskMonitor;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The rules the alert events windows rest on: the queries they build, paging, date ranges and
 * the completion of a search's tasks.
 */
public class AlertEventsRulesTest {

    private static final long HOUR = 3_600_000L;
    private static final DateTimeFormatter ISO = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());

    private static AlertEventWrapper wrapper(String query) {
        DisplayOptions options = new DisplayOptions();
        options.setQuery(query);
        return new AlertEventWrapper(null, options, "tag");
    }

    @Test
    public void detailsQueriesJoinTheCurrentQueryWithAndOrOrNotUnlessItEndsInAnOperator() {
        AlertEventDetailsTableModel.Item item = new AlertEventDetailsTableModel.Item("Who", "user", "o\"neil\\x");
        String term = "who.user:\"o\\\"neil\\\\x\"";
        assertEquals(" " + term, QueryManager.makeSEDetailsQuery(item, wrapper(""), false, false, 0));
        assertEquals(" AND " + term, QueryManager.makeSEDetailsQuery(item, wrapper("a"), false, false, 0));
        assertEquals(" OR " + term, QueryManager.makeSEDetailsQuery(item, wrapper("a"), true, true, 0));
        assertEquals(" AND NOT " + term, QueryManager.makeSEDetailsQuery(item, wrapper("a"), true, false, 0));
        assertEquals(" " + term, QueryManager.makeSEDetailsQuery(item, wrapper("a AND"), false, false, 0));
        assertEquals(" \"o\\\"neil\\\\x\"", QueryManager.makeSEDetailsQuery(item, wrapper(""), false, false, 1));
    }

    @Test
    public void referencesBecomeAnIdQueryAndACopiedTimeFieldIsIsoTime() {
        assertEquals("(_id:\"se-1\" OR _id:\"se-2\")", QueryManager.makeCorrelationIdsQuery("(se-1,se-2)"));
        assertEquals("(_id:\"se-1\")", QueryManager.makeCorrelationIdsQuery("se-1"));
        long t = 1_700_000_000_000L;
        assertEquals("when.timestamp:\"" + ISO.print(t) + "\"", QueryManager.copySEDetailsRow(new AlertEventDetailsTableModel.Item("When", "timestamp", String.valueOf(t)), 0));
        assertEquals("\"web-01\"", QueryManager.copySEDetailsRow(new AlertEventDetailsTableModel.Item("Where", "hostname", "web-01"), 1));
        assertEquals("", QueryManager.copySEDetailsRow(new AlertEventDetailsTableModel.Item("What", null, null), 0));
    }

    @Test
    public void aChartZoomAddsATimestampRangeOrMovesTheOneInTheQuery() {
        XYPlot plot = new XYPlot(null, new DateAxis(), new NumberAxis(), null);
        long t = 1_700_000_000_000L;
        plot.getDomainAxis().setRange(t, t + HOUR);
        String range = "timestamp:[" + ISO.print(t) + " TO " + ISO.print(t + HOUR) + "]";
        assertEquals("a AND " + range, QueryManager.makeGraphZoomQuery(wrapper("a"), ISO, new PlotChangeEvent(plot)));
        assertEquals(range, QueryManager.makeGraphZoomQuery(wrapper(""), ISO, new PlotChangeEvent(plot)));
        String old = "a AND timestamp:[" + ISO.print(t - HOUR) + " TO " + ISO.print(t + 2 * HOUR) + "] AND b";
        assertEquals("a AND " + range + " AND b", QueryManager.makeGraphZoomQuery(wrapper(old), ISO, new PlotChangeEvent(plot)));
    }

    @Test
    public void aUserOfACompanySearchesOnlyItsEvents() {
        assertEquals("(what.priority:5) AND extra.company:\"acme\"", ClientSpecificQuery.setClientSpecificQuery("what.priority:5", "ann@acme"));
        assertEquals("x AND extra.company:\"acme\"", ClientSpecificQuery.setClientSpecificQuery("x AND extra.company:\"acme\"", "ann@acme"));
        assertEquals("what.priority:5", ClientSpecificQuery.setClientSpecificQuery("what.priority:5", "admin"));
        assertEquals("what.priority:5", ClientSpecificQuery.setClientSpecificQuery("what.priority:5", null));
    }

    @Test
    public void pagingStaysWithinTheHitsAndTheFirst5000Events() throws Exception {
        StubServer stub = AlertEventsTestSupport.start();
        try {
            List<String> messages = new ArrayList<>();
            long now = System.currentTimeMillis();
            SearchExecutor executor = new SearchExecutor("*", now - 8 * HOUR, now, 8 * HOUR, 100, false,
                    e -> messages.add(e.getPropertyName().endsWith("MESSAGE") ? String.valueOf(e.getNewValue()) : ""));
            executor.shutdown();
            DateRange range = executor.getSearchContext().getDateRanges().get(0);
            SearchState state = new SearchState();
            state.setTotalHits(1234L);
            executor.getSearchContext().getSearchStateForDateRange().put(range, state);
            executor.setSelectedDateRange(range);

            executor.last();
            assertEquals(1134, state.getOffset());
            executor.next();
            assertEquals(1134, state.getOffset());
            executor.prev();
            assertEquals(1034, state.getOffset());
            executor.first();
            assertEquals(0, state.getOffset());
            messages.clear();
            executor.prev();
            assertTrue(messages.toString(), messages.contains("You have reached end of visible events. Try previous or refine your search to se others."));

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
        DisplayOptions options = new DisplayOptions();
        options.setTimeFinish(1_000 * HOUR);
        options.setNow(false);
        options.adjustTime();
        assertEquals(992 * HOUR, options.getTimeStart());
        assertEquals(1_000 * HOUR, options.getTimeFinish());

        options.setLastNHoursSelectedIndex(5);
        options.setNow(true);
        options.adjustTime();
        assertTrue(System.currentTimeMillis() - options.getTimeFinish() < 5_000);
        assertEquals(24 * HOUR, options.getTimeFinish() - options.getTimeStart());

        options.setLastNHours(false);
        options.setTimeStart(5 * HOUR);
        options.adjustTime();
        assertEquals(5 * HOUR, options.getTimeStart());
        assertTrue(System.currentTimeMillis() - options.getTimeFinish() < 5_000);
    }

    private static DateRange range(long start, long finish) {
        DateRange range = new DateRange();
        range.setStartTimeStamp(start);
        range.setFinishTimeStamp(finish);
        return range;
    }

    @Test
    public void newestFirstSearchesCountTheNewestRangeFirstButKeepTheRangesInTimeOrder() {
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
        DateRange first = range(0, HOUR);
        DateRange second = range(HOUR, 2 * HOUR);
        IndexDateRange index = new IndexDateRange();
        index.getDateRanges().addAll(List.of(first, second));
        TaskMonitor monitor = new TaskMonitor();
        List<String> events = new ArrayList<>();
        monitor.addPropertyChangeListener((PropertyChangeEvent e) -> events.add(e.getPropertyName()));
        monitor.fill(List.of(index));

        monitor.completeTask(TaskMonitor.BaseTaskName.COUNT, 0, HOUR);
        monitor.completeTask(TaskMonitor.BaseTaskName.FETCH, 0, HOUR);
        assertEquals(List.of(), events);
        monitor.completeTask(TaskMonitor.BaseTaskName.COUNT, HOUR, 2 * HOUR);
        monitor.completeTask(TaskMonitor.BaseTaskName.FETCH, HOUR, 2 * HOUR);
        monitor.completeTask(TaskMonitor.BaseTaskName.FETCH, HOUR, 2 * HOUR);
        assertEquals(List.of(TaskMonitor.PROP_ALL_COUNT_TASKS_FINISHED, TaskMonitor.PROP_ALL_SKIPPED_COUNT_TASKS_FINISHED,
                TaskMonitor.PROP_ALL_FETCH_TASKS_FINISHED, TaskMonitor.PROP_ALL_TASKS_FINISHED), events);
        assertTrue(monitor.isAllTasksCompleted());
    }
}
