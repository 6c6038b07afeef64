/*
 * Drives the security events windows through their own classes against a StubServer and checks
 * what they show against the same query run directly through the Events helper, so expected ids,
 * counts and histograms come from the served data rather than fixed numbers. Windows are built by
 * open(), which wires a raw log details window into the selection listener, and the two search
 * helpers run a search inside searchAndWait. When an action opens another window, the test
 * snapshots the TopComponent registry first, and opened() picks the new security events window
 * from the difference. Swing work goes through edt and onEdt, and state that settles later is
 * polled with waitForOnEdt.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.bookmarks;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.clickStar;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.events;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.ids;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.pickTheOnlyBookmark;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.rows;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.searchAndWait;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.midnight;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.waitForOnEdt;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingx.JXTaskPane;
import org.jfree.chart.plot.XYPlot;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.DialogDescriptor;
import org.openide.cookies.OpenCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.IndexDateRange;
import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.api.service.RawLogSimWrapper;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.api.service.TermTimeHistogram;
import rs.co.jalnerex.aspen.gui.module.alertevents.analysis.AlertFieldsTableModel;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchExecutor;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.ByFieldPanel;
import rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventDetailsPanel;
import rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventDetailsTableModel;
import rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventDetailsTopComponent;
import rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventWrapper;
import rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventsTopComponent;
import rs.co.jalnerex.aspen.gui.module.securityevents.widget.ByPriorityPanel;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.GlobalContext;
import rs.co.jalnerex.aspen.stub.Events;
import rs.co.jalnerex.aspen.stub.Events.Kind;
import rs.co.jalnerex.aspen.stub.StubServer;
import rs.co.jalnerex.chart.FrontCountBarChart;

/**
 * The jobs of the security events windows (package securityevents), run through their own classes
 * against the stand-in, and what they do otherwise than the alert events windows.
 */
public class SecurityEventsWindowTest {

    /**
     * Milliseconds in an hour, 60 × 60 × 1000; ranges are built from it, e.g. 6 * HOUR is
     * 21,600,000 ms.
     */
    private static final long HOUR = 3_600_000L;
    /**
     * Replaced in every setUp and stopped in every tearDown.
     */
    private StubServer stub;
    /**
     * Query helper bound to stub; the tests compute their expected results with it.
     */
    private Events events;

    @Before
    public void setUp() throws Exception {
        // events is derived from the server just started, so it has to come after this line.
        stub = AlertEventsTestSupport.start();
        events = events(stub);
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after failing tests as well, so the server is stopped even when an
        // assertion throws.
        AlertEventsTestSupport.stop(stub);
    }

    /**
     * A security events window. The window looks the raw log details window up by id, which the
     * tests' window manager doesn't do: it is handed an open window of that role.
     */
    private static SecurityEventsTopComponent open() throws Exception {
        // All construction runs on the event dispatch thread inside onEdt, which hands back the
        // window the lambda returns.
        return onEdt(() -> {
            SecurityEventsTopComponent tc = new SecurityEventsTopComponent();
            // A bare TopComponent, opened so it counts as an open window, takes the raw log
            // details role.
            TopComponent rawLogDetails = new TopComponent();
            rawLogDetails.open();
            // lSL is read by reflection. getDeclaredField finds rawLogDetails only if lSL's own
            // runtime class declares it, not a superclass, and setAccessible lets the write pass
            // Java's access checks.
            Object selection = field(tc, "lSL");
            Field f = selection.getClass().getDeclaredField("rawLogDetails");
            f.setAccessible(true);
            f.set(selection, rawLogDetails);
            // The window is opened only after its listener holds the details window.
            tc.open();
            return tc;
        });
    }

    /**
     * Returns the first open SecurityEventsTopComponent that is not in the before snapshot. It
     * does not wait, so the window must already be registered when the triggering edt call
     * returns; if none is, get() throws NoSuchElementException and the test fails there.
     */
    private static TopComponent opened(Set<TopComponent> before) {
        return TopComponent.getRegistry().getOpened().stream().filter(t -> !before.contains(t) && t instanceof SecurityEventsTopComponent).findFirst().get();
    }

    private static void search(SecurityEventsTopComponent tc, String query, long start, long finish) throws Exception {
        // Clears the last-N-hours and now options before doSearch so the display options describe
        // the explicit start and finish; all of it runs as the action handed to searchAndWait.
        searchAndWait(tc, () -> {
            tc.getDisplayOptions().setLastNHours(false);
            tc.getDisplayOptions().setNow(false);
            tc.doSearch(query, start, finish);
        });
    }

    private static void search(SecurityEventsTopComponent tc, String query) throws Exception {
        // Searches as a user would: the text goes into tfSearch and startSearch is called. Unlike
        // the overload above, no range is passed.
        JTextField tfSearch = field(tc, "tfSearch");
        searchAndWait(tc, () -> {
            tfSearch.setText(query);
            tc.startSearch();
        });
    }

    /**
     * Expected ids of one result page, computed by the Events helper over security events: offset
     * and length select the page and asc its order. Checked exceptions are wrapped in
     * IllegalStateException so callers, including lambdas polled by waitForOnEdt, need not declare
     * them.
     */
    private List<String> page(String query, long start, long finish, int offset, int length, boolean asc) {
        try {
            return ids(events.search(Kind.SECURITY, query, start, finish, offset, length, asc));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Test
    public void searchShowsTheSecurityEventsOfTheRangeWithTheirCountChartPagesAndOrder() throws Exception {
        SecurityEventsTopComponent tc = open();
        // Ten rows a page keeps the paging check below small: the second page is offset 10, length
        // 10.
        tc.getDisplayOptions().setPageSizeWithoutSearch(10);
        long m = midnight();
        long start = m - 6 * HOUR;
        // Six hours on either side of midnight(), 12 hours in all, crossing that midnight.
        long finish = m + 6 * HOUR;
        search(tc, "*", start, finish);

        // The expected total is the server's own count for the same query and range.
        long total = events.count(Kind.SECURITY, "*", start, finish);
        SearchExecutor executor = field(tc, "searchExecutor");
        // Each searched index name is cut at its first '-', e.g. securityevents-x becomes
        // securityevents, and the distinct prefixes must be exactly that one, so only security
        // event indices are searched. A name with no '-' gives indexOf −1, and substring then
        // throws.
        assertEquals(List.of("securityevents"), executor.getSearchContext().getIndexDateIntervals().stream()
                .map(i -> i.getName().substring(0, i.getName().indexOf('-'))).distinct().collect(Collectors.toList()));
        // The first page must equal the descending page at offset 0.
        assertEquals(page("*", start, finish, 0, 10, false), ids(rows(tc)));
        // With a total of 42, the status text must end with ", 42 events found".
        assertTrue(((JLabel) field(tc, "lSearchStatus")).getText().endsWith(", " + total + " events found"));
        XYPlot plot = ((FrontCountBarChart) field(tc, "countChart")).getChartPanel().getChart().getXYPlot();
        // The chart's single series must hold two items, one per day the range touches, and their
        // y values must add up to total exactly (delta 0).
        assertEquals(2, plot.getDataset().getItemCount(0));
        assertEquals(total, plot.getDataset().getYValue(0, 0) + plot.getDataset().getYValue(0, 1), 0);

        // Paging stays inside the executor's selected date range, not the full search range, so
        // the expected second page is read over dayStart to dayFinish.
        long dayStart = executor.getSelectedDateRange().getStartTimeStamp();
        long dayFinish = executor.getSelectedDateRange().getFinishTimeStamp();
        edt(((JButton) field(tc, "bPageDown"))::doClick);
        // The page arrives after the click returns, so the rows are polled until they match offset
        // 10, length 10.
        waitForOnEdt(() -> ids(rows(tc)).equals(page("*", dayStart, dayFinish, 10, 10, false)));

        // Clicking tbDesc runs a new search; its first page must then equal the ascending page
        // over the full range.
        searchAndWait(tc, ((JToggleButton) field(tc, "tbDesc"))::doClick);
        assertEquals(page("*", start, finish, 0, 10, true), ids(rows(tc)));
    }

    @Test
    public void theSelectedEventIsShownInTheDetailsAndItsRawLogIsPublishedForTheRawLogDetails() throws Exception {
        SecurityEventsTopComponent tc = open();
        // Created up front; it is pointed at the window's lookup later, through GlobalContext.
        SecurityEventDetailsTopComponent details = onEdt(SecurityEventDetailsTopComponent::new);
        search(tc, "what.priority:3");
        SecurityEvent first = rows(tc).get(0);
        // The raw log wrapper appears in the lookup some time after the search, so the test waits
        // for it before reading either wrapper; by then the first row is the selected event.
        waitForOnEdt(() -> tc.getLookup().lookup(RawLogSimWrapper.class) != null);
        assertEquals(first.getId(), tc.getLookup().lookup(SecurityEventWrapper.class).getEvent().getId());
        RawLog log = tc.getLookup().lookup(RawLogSimWrapper.class).getRawLog();
        // The raw log is looked up by the event's own id, so its text must equal the RAW record
        // stored under that id.
        assertEquals(((RawLog) events.get(Kind.RAW, first.getId())).getText(), log.getText());

        // Sets the global context to the window's lookup; the details model must then show the
        // first event's id as the value of its first row.
        GlobalContext.CURRENT.set(tc.getLookup());
        SecurityEventDetailsTableModel model = ((SecurityEventDetailsPanel) field(details, "sedp")).getTableModel();
        waitForOnEdt(() -> model.getRowCount() > 0 && first.getId().equals(model.getData().get(0).getValue()));

        SecurityEvent second = rows(tc).get(1);
        JTable table = field(tc, "tSecurityEvents");
        ListSelectionListener selection = field(tc, "lSL");
        // Both the selection and the listener call are made on the EDT, and valueChanged gets
        // isAdjusting false, the form a finished selection takes.
        edt(() -> {
            table.setRowSelectionInterval(1, 1);
            selection.valueChanged(new ListSelectionEvent(table, 1, 1, false));
        });
        waitForOnEdt(() -> tc.getLookup().lookup(RawLogSimWrapper.class).getRawLog().getId().equals(second.getId()));
        // Exactly one RawLogSimWrapper must remain: the new row's raw log replaces the old one
        // instead of being added beside it.
        assertEquals(1, tc.getLookup().lookupAll(RawLogSimWrapper.class).size());
        // The details follow the new row because the global context still holds the same window
        // lookup.
        waitForOnEdt(() -> second.getId().equals(model.getData().get(0).getValue()));
    }

    @Test
    public void aNewSecurityEventsQueryOfAnAlertAndAPriorityOfTheOverviewOpenASecurityEventsSearchOfTheirQueryAndRange() throws Exception {
        SecurityEvent alert = (SecurityEvent) events.get(Kind.ALERT, "ae-0001");
        // The user value is the first entry of the alert's who list; it becomes the text of the
        // new query.
        String user = alert.getWho().getEntry().get(0).getValue();
        DisplayOptions options = new DisplayOptions();
        options.setLastNHours(false);
        options.setNow(false);
        // A fixed range from four hours before the alert to one hour after it, which each window
        // opened below must carry over.
        options.setTimeStart(alert.getTimestamp() - 4 * HOUR);
        options.setTimeFinish(alert.getTimestamp() + HOUR);
        AlertEventDetailsTopComponent alertDetails = onEdt(AlertEventDetailsTopComponent::new);
        // The details rows load after this call, hence the wait before reading them.
        alertDetails.setSecurityEvent(new AlertEventWrapper(alert, options, "alerts"));
        AlertEventDetailsPanel panel = field(alertDetails, "sedp");
        waitForOnEdt(() -> panel.getTableModel().getRowCount() > 0);
        // Index of the details row whose key is user; getAsInt throws if no such row exists.
        int row = IntStream.range(0, panel.getTableModel().getData().size()).filter(i -> "user".equals(panel.getTableModel().getData().get(i).getKey())).findFirst().getAsInt();

        // Registry snapshot, so opened() can find the window the menu item opens.
        Set<TopComponent> before = new HashSet<>(TopComponent.getRegistry().getOpened());
        JMenuItem newQuery = field(panel, "miNewSEQuery");
        edt(() -> {
            // The row is selected before the click, so the menu item acts on the user row.
            panel.getTable().changeSelection(row, 0, false, false);
            newQuery.doClick();
        });
        SecurityEventsTopComponent found = (SecurityEventsTopComponent) opened(before);
        // Expected text: the value in double quotes after who.user:, e.g. who.user:"x" for user x.
        String query = "who.user:\"" + user + "\"";
        JTextField foundQuery = field(found, "tfSearch");
        waitForOnEdt(() -> foundQuery.getText().equals(query));
        assertEquals(options.getTimeStart(), found.getDisplayOptions().getTimeStart());
        assertEquals(options.getTimeFinish(), found.getDisplayOptions().getTimeFinish());
        // Pages of 100 are expected, as in the other windows opened by an action.
        waitForOnEdt(() -> ids(rows(found)).equals(page(query, options.getTimeStart(), options.getTimeFinish(), 0, 100, false)));
        // Guards against two empty lists passing the comparison above.
        assertTrue(!rows(found).isEmpty());

        // Before the priority click, the global context is set to a wrapper of the new window's
        // first row, with that window's options and tag.
        GlobalContext.CURRENT.set(Lookups.singleton(new SecurityEventWrapper(rows(found).get(0), found.getDisplayOptions(), found.getTag())));
        OverviewPanel overview = field(found, "overviewPanel");
        JButton p2 = field(overview.getByPriorityPanel(), "bP2");
        Set<TopComponent> beforePriority = new HashSet<>(TopComponent.getRegistry().getOpened());
        // A mouse press on bP2 with Ctrl and button 1 held, dispatched straight to the button; it
        // must open yet another window.
        edt(() -> p2.dispatchEvent(new MouseEvent(p2, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.CTRL_DOWN_MASK | MouseEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1)));
        SecurityEventsTopComponent priority = (SecurityEventsTopComponent) opened(beforePriority);
        // The priority is ANDed onto the existing query, e.g. who.user:"x" AND what.priority:2.
        String narrowed = query + " AND what.priority:2";
        JTextField priorityQuery = field(priority, "tfSearch");
        waitForOnEdt(() -> priorityQuery.getText().equals(narrowed));
        // The start time is carried over again from the first window's options.
        assertEquals(options.getTimeStart(), priority.getDisplayOptions().getTimeStart());
        waitForOnEdt(() -> ids(rows(priority)).equals(page(narrowed, options.getTimeStart(), options.getTimeFinish(), 0, 100, false)));
    }

    @Test
    public void aSecurityEventFileOfAnAscendingRangeOpensAnAscendingSearchOfIt() throws Exception {
        // Read once, so the file's attributes and the expected page share the same bounds.
        long now = System.currentTimeMillis();
        // An in-memory file with extension securityevent under SecurityEventFolder; opening its
        // data object must open a window built from the attributes set below.
        FileObject file = FileUtil.createMemoryFileSystem().getRoot().createFolder("SecurityEventFolder").createData("SecurityEventID", "securityevent");
        file.setAttribute("query", "what.priority:1");
        file.setAttribute("start", now - 3 * HOUR);
        file.setAttribute("finish", now);
        file.setAttribute("lastNHours", false);
        file.setAttribute("lastNHoursSelectedIndex", 0);
        // ASC true must make the new window sort ascending, checked by the expected page below.
        file.setAttribute("ASC", true);
        file.setAttribute("now", false);
        Set<TopComponent> before = new HashSet<>(TopComponent.getRegistry().getOpened());
        edt(() -> {
            // DataObject.find throws the checked DataObjectNotFoundException, so it is rethrown
            // unchecked and the lambda need not declare it.
            try {
                DataObject.find(file).getLookup().lookup(OpenCookie.class).open();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        SecurityEventsTopComponent tc = (SecurityEventsTopComponent) opened(before);
        // Non-empty first, so the check cannot pass on two empty lists; then the rows must equal
        // the ascending page of 100 over the file's range.
        waitForOnEdt(() -> !rows(tc).isEmpty() && ids(rows(tc)).equals(page("what.priority:1", now - 3 * HOUR, now, 0, 100, true)));
    }

    @Test
    public void theOverviewCountsTheSecurityEventsByPriorityAndByField() throws Exception {
        SecurityEventsTopComponent tc = open();
        OverviewPanel overview = field(tc, "overviewPanel");
        JXTaskPane pane = field(overview, "tp1");
        edt(() -> pane.setCollapsed(false));
        search(tc, "*");
        DisplayOptions options = tc.getDisplayOptions();
        // Each priority label lP1 to lP5 must show its priority's count as a decimal string, e.g.
        // lP3 holds the count of what.priority:3 over the window's range.
        for (int p = 1; p <= 5; p++) {
            long total = events.count(Kind.SECURITY, "what.priority:" + p, options.getTimeStart(), options.getTimeFinish());
            JLabel label = field(overview.getByPriorityPanel(), "lP" + p);
            waitForOnEdt(() -> label.getText().equals(String.valueOf(total)));
        }

        ByFieldPanel widget = field(overview, "byFieldPanelTop");
        Map<String, Long> top = new LinkedHashMap<>();
        // Top five what.text terms with hourly buckets, descending; each term's expected total is
        // the sum of its bucket counts.
        for (TermTimeHistogram tth : events.histogram(Kind.SECURITY, "*", "what.text", options.getTimeStart(), options.getTimeFinish(), 5, "1h", false)) {
            top.put(tth.getTerm(), tth.getHistogram().stream().mapToLong(i -> i.getCount()).sum());
        }
        // Map.equals ignores order, so only the terms and their counts must match, not the
        // insertion order of the LinkedHashMap.
        waitForOnEdt(() -> widget.getCountedEventListByField().equals(top));
    }

    @Test
    public void aStarredQueryIsASecurityEventsBookmarkThatPickingRunsAndUnstarringDeletes() throws Exception {
        SecurityEventsTopComponent tc = open();
        search(tc, "what.priority:4");
        // Starring with the name Malware stores one bookmark, kept as name, colon, query.
        clickStar(tc, "Malware");
        assertEquals(List.of("Malware:what.priority:4"), bookmarks(events));

        search(tc, "*");
        // After a search for *, picking the bookmark must restore its query and make its name the
        // window's display name.
        pickTheOnlyBookmark(tc);
        assertEquals("Malware", tc.getDisplayName());
        DisplayOptions options = tc.getDisplayOptions();
        assertEquals(page("what.priority:4", options.getTimeStart(), options.getTimeFinish(), 0, 100, false), ids(rows(tc)));

        // A second click on the star while the bookmarked query is shown deletes the bookmark.
        clickStar(tc, "Malware");
        assertEquals(List.of(), bookmarks(events));
    }

    @Test
    public void neighbourEventsOfASecurityEventAreSearchedAsSecurityEventsAroundIt() throws Exception {
        SecurityEventsTopComponent tc = open();
        search(tc, "what.priority:3");
        SecurityEvent event = rows(tc).get(0);
        SecurityEventDetailsTopComponent details = onEdt(SecurityEventDetailsTopComponent::new);
        Set<TopComponent> before = new HashSet<>(TopComponent.getRegistry().getOpened());
        edt(() -> {
            // Opens the neighbour dialog for the first row and presses its first option, taking
            // the dialog last added to Dialogs.DIALOGS.
            details.openNeighborEventsDialog(new SecurityEventWrapper(event, tc.getDisplayOptions(), tc.getTag()), null);
            DialogDescriptor dialog = Dialogs.DIALOGS.get(Dialogs.DIALOGS.size() - 1);
            dialog.getButtonListener().actionPerformed(new ActionEvent(dialog.getOptions()[0], 0, "OK"));
        });
        SecurityEventsTopComponent neighbours = (SecurityEventsTopComponent) opened(before);
        // The new window spans 30,000 ms on either side of the event, e.g. an event at 1,000,000
        // gives 970,000 to 1,030,000, and keeps the query what.priority:3.
        assertEquals(event.getTimestamp() - 30_000, neighbours.getDisplayOptions().getTimeStart());
        assertEquals(event.getTimestamp() + 30_000, neighbours.getDisplayOptions().getTimeFinish());
        waitForOnEdt(() -> ids(rows(neighbours)).equals(page("what.priority:3", event.getTimestamp() - 30_000, event.getTimestamp() + 30_000, 0, 100, false)));
    }

    @Test
    public void theAnalysisOfTheSecurityEventsWindowAnalysesItsSecurityEvents() throws Exception {
        SecurityEventsTopComponent tc = open();
        search(tc, "what.priority:2");
        DisplayOptions options = tc.getDisplayOptions();
        // Expected row count: the server's count for the same query over the window's range.
        long total = events.count(Kind.SECURITY, "what.priority:2", options.getTimeStart(), options.getTimeFinish());
        Set<TopComponent> before = new HashSet<>(TopComponent.getRegistry().getOpened());
        edt(((JButton) field(tc, "bOpenAnalysis"))::doClick);
        // Any newly opened window is taken and then cast; a window of another type fails with
        // ClassCastException.
        AnalysisTopComponent analysis = (AnalysisTopComponent) TopComponent.getRegistry().getOpened().stream().filter(t -> !before.contains(t)).findFirst().get();
        // The fields model is looked up globally, not read from the analysis window.
        AlertFieldsTableModel fields = Lookup.getDefault().lookup(AlertFieldsTableModel.class);
        waitForOnEdt(() -> fields.getRowCount() == total);
        SearchExecutor executor = field(analysis, "searchExecutor");
        // Each index the analysis searched must start with securityevents-, so it analyses the
        // window's security events.
        assertTrue(executor.getSearchContext().getIndexDateIntervals().stream().map(IndexDateRange::getName).allMatch(n -> n.startsWith("securityevents-")));
    }
}
