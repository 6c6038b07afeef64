/*
 * Drives the alert events windows end to end against the stub server, comparing what they show
 * with what the stub's Events part returns for the same query and range. Each test opens a window
 * through AlertEventsTestSupport and searches on the event dispatch thread, waiting until the
 * paging buttons come back. It then checks the table, status label, chart, dialogs or timers.
 * Private fields are reached by name through ConsoleTestSupport.field. The Dialogs service answers
 * dialogs, and a test sets its fill hook before the click that shows one. setUp starts and logs in
 * to a fresh server for each test, and tearDown closes every open window before stopping that
 * server.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.bookmarks;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.clickStar;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.events;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.ids;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.openAlertEvents;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.opened;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.pickTheOnlyBookmark;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.rows;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.search;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.searchAndWait;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.midnight;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.waitForOnEdt;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.Timer;

import org.jdesktop.swingx.JXCollapsiblePane;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.plot.XYPlot;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.DialogDescriptor;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchExecutor;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.GlobalContext;
import rs.co.jalnerex.aspen.stub.Events;
import rs.co.jalnerex.aspen.stub.Events.Kind;
import rs.co.jalnerex.aspen.stub.StubServer;
import rs.co.jalnerex.chart.FrontCountBarChart;

/**
 * The jobs of the alert events windows, run through their own classes against the stand-in.
 */
public class AlertEventsWindowTest {

    /**
     * Milliseconds in an hour.
     */
    private static final long HOUR = 3_600_000L;
    /**
     * Recreated for each test by setUp and stopped by tearDown.
     */
    private StubServer stub;
    /**
     * The stub's Events part, asked directly for the counts and pages each window is expected to
     * show.
     */
    private Events events;

    @Before
    public void setUp() throws Exception {
        stub = AlertEventsTestSupport.start();
        events = events(stub);
    }

    @After
    public void tearDown() throws Exception {
        AlertEventsTestSupport.stop(stub);
    }

    /**
     * The event ids of one page of alerts in the range, in the order the window shows before its
     * order toggle is pressed. Checked exceptions are wrapped so the method can run inside
     * waitForOnEdt's condition.
     */
    private List<String> page(String query, DateRange range, int offset, int length) {
        try {
            return ids(events.search(Kind.ALERT, query, range.getStartTimeStamp(), range.getFinishTimeStamp(), offset, length, false));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Test
    public void searchShowsTheNewestFirstWithTheTotalAndTheCountChartAndAscTogglesTheOrder() throws Exception {
        // Page size 100 is set without starting a search. The range then runs six hours on each
        // side of midnight, so it spans two days.
        AlertEventsTopComponent tc = openAlertEvents();
        tc.getDisplayOptions().setPageSizeWithoutSearch(100);
        long m = midnight();
        search(tc, "what.priority:2", m - 6 * HOUR, m + 6 * HOUR);

        long total = events.count(Kind.ALERT, "what.priority:2", m - 6 * HOUR, m + 6 * HOUR);
        assertEquals(ids(events.search(Kind.ALERT, "what.priority:2", m - 6 * HOUR, m + 6 * HOUR, 0, 100, false)), ids(rows(tc)));
        assertTrue(((JLabel) field(tc, "lSearchStatus")).getText().endsWith(", " + total + " events found"));
        XYPlot plot = ((FrontCountBarChart) field(tc, "countChart")).getChartPanel().getChart().getXYPlot();
        // One bar for each day of the range, and the two bars together must add up to the total
        // the stub counts.
        assertEquals(2, plot.getDataset().getItemCount(0));
        assertEquals(total, plot.getDataset().getYValue(0, 0) + plot.getDataset().getYValue(0, 1), 0);

        // The order toggle starts a new search; the rows must then match the stub's page with the
        // order flag reversed.
        searchAndWait(tc, ((JToggleButton) field(tc, "tbDesc"))::doClick);
        assertEquals(ids(events.search(Kind.ALERT, "what.priority:2", m - 6 * HOUR, m + 6 * HOUR, 0, 100, true)), ids(rows(tc)));

        // a count call that fails (the stand-in stopped) ends the counting with its error told
        stub.stop();
        // bTop is disabled by hand, so its coming back on means the failed count has finished.
        // initPageWithDateRanges prepares the page before count runs. The status tooltip must then
        // carry the ExecutionException.
        SearchExecutor executor = field(tc, "searchExecutor");
        JButton bTop = field(tc, "bTop");
        edt(() -> {
            bTop.setEnabled(false);
            executor.initPageWithDateRanges();
            executor.count();
        });
        waitForOnEdt(bTop::isEnabled);
        assertTrue(((JLabel) field(tc, "lSearchStatus")).getToolTipText().contains("ExecutionException"));
    }

    @Test
    public void pagesGoNextLastPreviousAndFirstWithinTheSelectedDateRange() throws Exception {
        AlertEventsTopComponent tc = openAlertEvents();
        // Ten rows a page, so a range of more than 20 events has at least three pages to move
        // through.
        tc.getDisplayOptions().setPageSizeWithoutSearch(10);
        long m = midnight();
        // Both daily indices of the range hold more than two pages of 10 at any hour, whichever
        // of them the search selects; one date range a daily index.
        List<Object> olderDay = events.search(Kind.ALERT, "*", m - 24 * HOUR, m, 0, 22, false);
        List<Object> newerDay = events.search(Kind.ALERT, "*", m, m + 24 * HOUR, 0, 22, true);
        long start = Math.min(m - 6 * HOUR, ((SecurityEvent) olderDay.get(21)).getTimestamp());
        long finish = Math.max(m + 6 * HOUR, ((SecurityEvent) newerDay.get(21)).getTimestamp());
        tc.getDisplayOptions().setIndexSplit(24 * HOUR);
        search(tc, "*", start, finish);
        // Paging stays within the date range the search selected, so the expected pages and the
        // total come from that range alone.
        DateRange range = ((SearchExecutor) field(tc, "searchExecutor")).getSelectedDateRange();
        int total = (int) events.count(Kind.ALERT, "*", range.getStartTimeStamp(), range.getFinishTimeStamp());
        assertTrue(total > 20);

        // Each button moves the offset: down to 10, bottom to total - 10, up to total - 20, top to
        // 0; with 25 events those are 10, 15, 5 and 0. Paging is not covered by searchAndWait, so
        // each step waits until the rows match.
        edt(((JButton) field(tc, "bPageDown"))::doClick);
        waitForOnEdt(() -> ids(rows(tc)).equals(page("*", range, 10, 10)));
        edt(((JButton) field(tc, "bBottom"))::doClick);
        waitForOnEdt(() -> ids(rows(tc)).equals(page("*", range, total - 10, 10)));
        edt(((JButton) field(tc, "bPageUp"))::doClick);
        waitForOnEdt(() -> ids(rows(tc)).equals(page("*", range, total - 20, 10)));
        edt(((JButton) field(tc, "bTop"))::doClick);
        waitForOnEdt(() -> ids(rows(tc)).equals(page("*", range, 0, 10)));
    }

    @Test
    public void aQueryWithoutMatchesOrARangeWithoutDataShowsNoDataAndAnInvalidOneTheServersError() throws Exception {
        AlertEventsTopComponent tc = openAlertEvents();
        JLabel status = field(tc, "lSearchStatus");
        // A query without matches leaves the table empty and reports 0 events.
        search(tc, "who.user:nobody");
        assertTrue(rows(tc).isEmpty());
        assertTrue(status.getText().endsWith(", 0 events found"));

        // An invalid query puts the server's error into the status tooltip.
        search(tc, "what.priority:(");
        assertTrue(status.getToolTipText(), status.getToolTipText().contains("Query \"what.priority:(\" is NOT valid!"));

        // A valid search clears the tooltip back to empty. Every row must carry priority 5, and
        // there must be at least one row.
        search(tc, "what.priority:5");
        assertEquals("", status.getToolTipText());
        assertTrue(rows(tc).stream().allMatch(e -> e.getWhat().getEntry().stream().anyMatch(w -> w.getKey().equals("priority") && w.getValue().equals("5"))));
        assertTrue(!rows(tc).isEmpty());

        // A range 200 to 300 hours back, for which the test expects no rows and the no-data
        // message.
        long now = System.currentTimeMillis();
        search(tc, "*", now - 300 * HOUR, now - 200 * HOUR);
        assertTrue(rows(tc).isEmpty());
        assertTrue(status.getToolTipText().contains("No data to search for!"));
    }

    @Test
    public void detailsShowTheFieldsAndIncludeUpdatesTheSearchAndNeighbourEventsOpenOne() throws Exception {
        AlertEventsTopComponent tc = openAlertEvents();
        search(tc, "what.priority:4");
        SecurityEvent event = rows(tc).get(0);
        String user = event.getWho().getEntry().stream().filter(e -> e.getKey().equals("user")).findFirst().get().getValue();
        // Wraps the first row the way the window does, with the window's display options and tag.
        AlertEventWrapper wrapper = new AlertEventWrapper(event, tc.getDisplayOptions(), tc.getTag());
        AlertEventDetailsTopComponent details = onEdt(AlertEventDetailsTopComponent::new);
        details.setSecurityEvent(wrapper);
        AlertEventDetailsPanel panel = field(details, "sedp");
        AlertEventDetailsTableModel model = panel.getTableModel();
        // The details table fills after setSecurityEvent returns, so the test waits for rows. Row
        // 0 holds the event id.
        waitForOnEdt(() -> model.getRowCount() > 0);
        int userRow = row(model, "user");
        assertEquals(user, model.getData().get(userRow).getValue());
        assertEquals(event.getId(), model.getData().get(0).getValue());

        // The include action runs with the details window's lookup as the global context.
        GlobalContext.CURRENT.set(details.getLookup());
        onEdt(() -> {
            // Selecting the user row and choosing the include item must change the search field to
            // the old query ANDed with the quoted user term.
            panel.getTable().changeSelection(userRow, 0, false, false);
            ((JMenuItem) field(panel, "miIncludeAndInQuery")).doClick();
            return null;
        });
        JTextField tfSearch = field(tc, "tfSearch");
        waitForOnEdt(() -> tfSearch.getText().equals("what.priority:4 AND who.user:\"" + user + "\""));

        Set<TopComponent> before = new HashSet<>(TopComponent.getRegistry().getOpened());
        onEdt(() -> {
            // The neighbour-events dialog is the most recent one Dialogs recorded; its first
            // option is pressed as OK.
            details.openNeighborEventsDialog(wrapper, null);
            DialogDescriptor dialog = Dialogs.DIALOGS.get(Dialogs.DIALOGS.size() - 1);
            dialog.getButtonListener().actionPerformed(new ActionEvent(dialog.getOptions()[0], 0, "OK"));
            return null;
        });
        AlertEventsTopComponent neighbours = (AlertEventsTopComponent) opened(before);
        waitForOnEdt(() -> ids(rows(neighbours)).contains(event.getId()));
        // The new window's range must run 30 seconds on each side of the event's timestamp.
        assertEquals(event.getTimestamp() - 30_000, neighbours.getDisplayOptions().getTimeStart());
        assertEquals(event.getTimestamp() + 30_000, neighbours.getDisplayOptions().getTimeFinish());
    }

    @Test
    public void theDetailsMenuOffersCheckOnlyForAValueThatAPatternOfTheUpdateServerMatches() throws Exception {
        // Points the update lookup at the stub server; the finally block clears the property
        // again.
        System.setProperty("aspen.updates.url", stub.url(false));
        AlertEventsTopComponent tc = openAlertEvents();
        search(tc, "what.priority:5");
        AlertEventDetailsTopComponent details = onEdt(AlertEventDetailsTopComponent::new);
        details.setSecurityEvent(new AlertEventWrapper(rows(tc).get(0), tc.getDisplayOptions(), tc.getTag()));
        AlertEventDetailsPanel panel = field(details, "sedp");
        waitForOnEdt(() -> panel.getTableModel().getRowCount() > 0);
        // The details are put in a visible frame before their rows are right-clicked; the frame is
        // disposed in the finally block.
        JFrame frame = onEdt(() -> {
            JFrame f = new JFrame();
            f.add(details);
            f.pack();
            f.setVisible(true);
            return f;
        });
        try {
            // The test waits until Check is offered for source_ip, then expects no Check for user.
            waitForOnEdt(() -> checkOffered(panel, "source_ip"));
            assertFalse(onEdt(() -> checkOffered(panel, "user")));
        } finally {
            System.clearProperty("aspen.updates.url");
            edt(frame::dispose);
        }
    }

    /**
     * The details row of the key.
     */
    private static int row(AlertEventDetailsTableModel model, String key) {
        // Scans the rows from the top; the key must be present, or get runs past the end of the
        // list and throws.
        int row = 0;
        while (!key.equals(model.getData().get(row).getKey())) {
            row++;
        }
        return row;
    }

    /**
     * Right-clicks the row of the key in the details and tells whether the menu holds Check.
     */
    private static boolean checkOffered(AlertEventDetailsPanel panel, String key) {
        try {
            JTable table = panel.getTable();
            // Sends a right-button release marked as a popup trigger one pixel inside the row's
            // first cell. It then hides the menu again and reports whether the Check item is among
            // its items.
            Rectangle cell = table.getCellRect(row(panel.getTableModel(), key), 0, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, cell.x + 1, cell.y + 1, 1, true, MouseEvent.BUTTON3));
            JPopupMenu menu = field(panel, "popupMenu");
            menu.setVisible(false);
            return List.of(menu.getComponents()).contains(field(panel, "miCheck"));
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Test
    public void aStarredQueryIsListedInTheBookmarksAndPickingItRunsItAndUnstarringDeletesIt() throws Exception {
        AlertEventsTopComponent tc = openAlertEvents();
        search(tc, "what.priority:4 OR what.priority:5");
        // The fill hook types the name into the bookmark dialog, which the stub then lists as
        // name:query.
        clickStar(tc, "Critical");
        assertEquals(List.of("Critical:what.priority:4 OR what.priority:5"), bookmarks(events));

        search(tc, "*");
        // After a different search, picking the only bookmark must restore its query and run it,
        // and name the window after the bookmark.
        pickTheOnlyBookmark(tc);
        assertEquals("what.priority:4 OR what.priority:5", ((JTextField) field(tc, "tfSearch")).getText());
        assertEquals("Critical", tc.getDisplayName());
        assertEquals(events.count(Kind.ALERT, "what.priority:4 OR what.priority:5", tc.getDisplayOptions().getTimeStart(), tc.getDisplayOptions().getTimeFinish()), rows(tc).size());

        // Clicking the star on a bookmarked query deletes its bookmark.
        clickStar(tc, "Critical");
        assertEquals(List.of(), bookmarks(events));
    }

    @Test
    public void displayOptionsChangeThePageSizeTimeRangeAndAutoRefreshAndTheSearchFollows() throws Exception {
        AlertEventsTopComponent tc = openAlertEvents();
        search(tc, "*");
        // A fresh window searches the last eight hours.
        assertEquals(8 * HOUR, tc.getDisplayOptions().getTimeFinish() - tc.getDisplayOptions().getTimeStart());
        // The options dialog is filled with page size 20, hours index 5 (24 hours) and auto
        // refresh 1. The test then expects a 24-hour span, 20 rows and a running timer with a
        // 60,000 ms delay.
        Dialogs.fill = message -> {
            DisplayOptionsPanel options = (DisplayOptionsPanel) message;
            options.setPageSize(20);
            options.setLastNHoursIndex(5);
            options.setAutoRefresh(1);
        };
        searchAndWait(tc, ((JButton) field(tc, "bDisplayOptions"))::doClick);

        DisplayOptions options = tc.getDisplayOptions();
        assertEquals(24 * HOUR, options.getTimeFinish() - options.getTimeStart());
        assertEquals(20, rows(tc).size());
        assertEquals(ids(events.search(Kind.ALERT, "*", options.getTimeStart(), options.getTimeFinish(), 0, 20, false)), ids(rows(tc)));
        Timer timer = field(tc, "autoRefreshTimer");
        assertTrue(timer.isRunning());
        assertEquals(60_000, timer.getDelay());
    }

    @Test
    public void theFullScreenWindowShowsThePriorityQueriesInThreePanelsAndRefreshes() throws Exception {
        // The full-screen window opens three panels, one for each of priorities 3, 4 and 5.
        AlertEventsFullScreenTopComponent fullScreen = onEdt(AlertEventsFullScreenTopComponent::new);
        onEdt(() -> {
            fullScreen.open();
            return null;
        });
        int priority = 3;
        for (String name : new String[]{"priority3Panel", "priority4Panel", "priority5Panel"}) {
            AlertEventsFullScreenPanel panel = field(fullScreen, name);
            DisplayOptions options = field(panel, "displayOptions");
            AlertEventsTableModel model = field(panel, "tableModel");
            List<String> expected = ids(events.search(Kind.ALERT, panel.getQuery(), options.getTimeStart(), options.getTimeFinish(), 0, 100, false));
            // The panels are visited in that order, so each must query the next priority; priority
            // is incremented after each check.
            assertTrue(panel.getQuery().startsWith("what.priority:" + priority++));
            assertTrue(!expected.isEmpty());
            // The panel searches on its own, so the test waits until its row count matches the
            // stub's page.
            waitForOnEdt(() -> model.getRowCount() == expected.size());
            Timer timer = field(panel, "autoRefreshTimer");
            assertTrue(timer.isRunning());
            assertEquals(60_000, timer.getDelay());
            long start = options.getTimeStart();
            onEdt(() -> {
                // Firing the timer by hand recomputes the time range, so its start must move; the
                // panel must then show rows again.
                timer.getActionListeners()[0].actionPerformed(null);
                return null;
            });
            assertNotEquals(start, options.getTimeStart());
            waitForOnEdt(() -> model.getRowCount() > 0);
        }
    }

    @Test
    public void clickingABarOfTheCountChartFetchesThatDateRange() throws Exception {
        AlertEventsTopComponent tc = openAlertEvents();
        tc.getDisplayOptions().setPageSizeWithoutSearch(100);
        // Marks the chart as opened by hand, so the collapsible chart pane expands; the test waits
        // until the pane has height.
        tc.getDisplayOptions().setChartManuallyOpened(true);
        long m = midnight();
        search(tc, "*", m - 6 * HOUR, m + 6 * HOUR);
        JXCollapsiblePane pane = field(tc, "cpChart");
        waitForOnEdt(() -> {
            tc.validate();
            return pane.getHeight() > 0;
        });
        SearchExecutor executor = field(tc, "searchExecutor");
        // The first date range is the older one, starting six hours before midnight.
        DateRange older = executor.getSearchContext().getDateRanges().get(0);
        assertEquals(m - 6 * HOUR, older.getStartTimeStamp());

        FrontCountBarChart chart = field(tc, "countChart");
        ChartMouseListener listener = field(tc, "chartMouseListener");
        onEdt(() -> {
            // Clicking item 0 of series 0 stands for clicking the first bar. The window must fetch
            // the older range's first page of 100 and select that range.
            MouseEvent click = new MouseEvent(chart.getChartPanel(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
            listener.chartMouseClicked(new ChartMouseEvent(chart.getChartPanel().getChart(), click,
                    new XYItemEntity(new Rectangle(), chart.getChartPanel().getChart().getXYPlot().getDataset(), 0, 0, null, null)));
            return null;
        });
        waitForOnEdt(() -> ids(rows(tc)).equals(page("*", older, 0, 100)));
        assertEquals(older, executor.getSelectedDateRange());
    }
}
