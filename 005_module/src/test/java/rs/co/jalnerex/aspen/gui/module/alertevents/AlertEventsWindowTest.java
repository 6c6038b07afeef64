package rs.co.jalnerex.aspen.gui.module.alertevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.edt;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.events;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.field;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.ids;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.onEdt;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.rows;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.search;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.searchAndWait;
import static rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.waitFor;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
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
import org.openide.util.NbPreferences;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.SavedQueryDataType;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.Answering;
import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTestSupport.GlobalContext;
import rs.co.jalnerex.aspen.gui.module.alertevents.search.SearchExecutor;
import rs.co.jalnerex.aspen.stub.Events;
import rs.co.jalnerex.aspen.stub.Events.Kind;
import rs.co.jalnerex.aspen.stub.StubServer;
import rs.co.jalnerex.chart.FrontCountBarChart;

/**
 * The jobs of the alert events windows, run through their own classes against the stand-in.
 */
public class AlertEventsWindowTest {

    private static final long HOUR = 3_600_000L;
    private StubServer stub;
    private Events events;

    @Before
    public void setUp() throws Exception {
        NbPreferences.forModule(DisplayOptions.class).putInt("pageSize", 100);
        NbPreferences.forModule(DisplayOptions.class).putInt("autoRefresh", 0);
        stub = AlertEventsTestSupport.start();
        events = events(stub);
    }

    @After
    public void tearDown() throws Exception {
        onEdt(() -> {
            TopComponent.getRegistry().getOpened().forEach(TopComponent::close);
            return null;
        });
        stub.stop();
    }

    /**
     * A midnight at least six hours ago: the range of six hours around it holds two daily indices.
     */
    private static long midnight() {
        ZonedDateTime today = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS);
        return (System.currentTimeMillis() - today.toInstant().toEpochMilli() < 6 * HOUR ? today.minusDays(1) : today).toInstant().toEpochMilli();
    }

    private static AlertEventsTopComponent open() throws Exception {
        Set<TopComponent> before = new HashSet<>(TopComponent.getRegistry().getOpened());
        onEdt(() -> {
            new AlertEventsActionListenerToolbar().actionPerformed(null);
            return null;
        });
        return (AlertEventsTopComponent) TopComponent.getRegistry().getOpened().stream().filter(t -> !before.contains(t)).findFirst().get();
    }

    private List<String> page(String query, DateRange range, int offset, int length) throws Exception {
        return ids(events.search(Kind.ALERT, query, range.getStartTimeStamp(), range.getFinishTimeStamp(), offset, length, false));
    }

    @Test
    public void searchShowsTheNewestFirstWithTheTotalAndTheCountChartAndAscTogglesTheOrder() throws Exception {
        AlertEventsTopComponent tc = open();
        tc.getDisplayOptions().setPageSizeWithoutSearch(100);
        long m = midnight();
        search(tc, "what.priority:2", m - 6 * HOUR, m + 6 * HOUR);

        long total = events.count(Kind.ALERT, "what.priority:2", m - 6 * HOUR, m + 6 * HOUR);
        assertEquals(ids(events.search(Kind.ALERT, "what.priority:2", m - 6 * HOUR, m + 6 * HOUR, 0, 100, false)), ids(rows(tc)));
        assertTrue(((JLabel) field(tc, "lSearchStatus")).getText().endsWith(", " + total + " events found"));
        XYPlot plot = ((FrontCountBarChart) field(tc, "countChart")).getChartPanel().getChart().getXYPlot();
        assertEquals(2, plot.getDataset().getItemCount(0));
        assertEquals(total, plot.getDataset().getYValue(0, 0) + plot.getDataset().getYValue(0, 1), 0);

        searchAndWait(tc, ((JToggleButton) field(tc, "tbDesc"))::doClick);
        assertEquals(ids(events.search(Kind.ALERT, "what.priority:2", m - 6 * HOUR, m + 6 * HOUR, 0, 100, true)), ids(rows(tc)));
    }

    @Test
    public void pagesGoNextLastPreviousAndFirstWithinTheSelectedDateRange() throws Exception {
        AlertEventsTopComponent tc = open();
        tc.getDisplayOptions().setPageSizeWithoutSearch(10);
        long m = midnight();
        search(tc, "*", m - 6 * HOUR, m + 6 * HOUR);
        DateRange range = ((SearchExecutor) field(tc, "searchExecutor")).getSelectedDateRange();
        int total = (int) events.count(Kind.ALERT, "*", range.getStartTimeStamp(), range.getFinishTimeStamp());
        assertTrue(total > 20);

        edt(((JButton) field(tc, "bPageDown"))::doClick);
        waitFor(() -> ids(rowsOf(tc)).equals(pageOf("*", range, 10)));
        edt(((JButton) field(tc, "bBottom"))::doClick);
        waitFor(() -> ids(rowsOf(tc)).equals(pageOf("*", range, total - 10)));
        edt(((JButton) field(tc, "bPageUp"))::doClick);
        waitFor(() -> ids(rowsOf(tc)).equals(pageOf("*", range, total - 20)));
        edt(((JButton) field(tc, "bTop"))::doClick);
        waitFor(() -> ids(rowsOf(tc)).equals(pageOf("*", range, 0)));
    }

    private static List<SecurityEvent> rowsOf(AlertEventsTopComponent tc) {
        try {
            return rows(tc);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    private List<String> pageOf(String query, DateRange range, int offset) {
        try {
            return page(query, range, offset, 10);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Test
    public void aQueryWithoutMatchesOrARangeWithoutDataShowsNoDataAndAnInvalidOneTheServersError() throws Exception {
        AlertEventsTopComponent tc = open();
        JLabel status = field(tc, "lSearchStatus");
        search(tc, "who.user:nobody");
        assertTrue(rows(tc).isEmpty());
        assertTrue(status.getText().endsWith(", 0 events found"));

        search(tc, "what.priority:(");
        assertTrue(status.getToolTipText(), status.getToolTipText().contains("Query \"what.priority:(\" is NOT valid!"));

        search(tc, "what.priority:5");
        assertEquals("", status.getToolTipText());
        assertTrue(rows(tc).stream().allMatch(e -> e.getWhat().getEntry().stream().anyMatch(w -> w.getKey().equals("priority") && w.getValue().equals("5"))));
        assertTrue(!rows(tc).isEmpty());

        long now = System.currentTimeMillis();
        search(tc, "*", now - 300 * HOUR, now - 200 * HOUR);
        assertTrue(rows(tc).isEmpty());
        assertTrue(status.getToolTipText().contains("No data to search for!"));
    }

    @Test
    public void detailsShowTheFieldsAndIncludeUpdatesTheSearchAndNeighbourEventsOpenOne() throws Exception {
        AlertEventsTopComponent tc = open();
        search(tc, "what.priority:4");
        SecurityEvent event = rows(tc).get(0);
        String user = event.getWho().getEntry().stream().filter(e -> e.getKey().equals("user")).findFirst().get().getValue();
        AlertEventWrapper wrapper = new AlertEventWrapper(event, tc.getDisplayOptions(), tc.getTag());
        AlertEventDetailsTopComponent details = onEdt(AlertEventDetailsTopComponent::new);
        details.setSecurityEvent(wrapper);
        AlertEventDetailsPanel panel = field(details, "sedp");
        AlertEventDetailsTableModel model = panel.getTableModel();
        waitFor(() -> model.getRowCount() > 0);
        int row = 0;
        while (!"user".equals(model.getData().get(row).getKey())) {
            row++;
        }
        assertEquals(user, model.getData().get(row).getValue());
        assertEquals(event.getId(), model.getData().get(0).getValue());

        GlobalContext.CURRENT.set(details.getLookup());
        int userRow = row;
        onEdt(() -> {
            panel.getTable().changeSelection(userRow, 0, false, false);
            ((JMenuItem) field(panel, "miIncludeAndInQuery")).doClick();
            return null;
        });
        JTextField tfSearch = field(tc, "tfSearch");
        waitFor(() -> tfSearch.getText().equals("what.priority:4 AND who.user:\"" + user + "\""));

        Set<TopComponent> before = new HashSet<>(TopComponent.getRegistry().getOpened());
        onEdt(() -> {
            details.openNeighborEventsDialog(wrapper, null);
            DialogDescriptor dialog = Answering.DIALOGS.get(Answering.DIALOGS.size() - 1);
            dialog.getButtonListener().actionPerformed(new ActionEvent(dialog.getOptions()[0], 0, "OK"));
            return null;
        });
        AlertEventsTopComponent neighbours = (AlertEventsTopComponent) TopComponent.getRegistry().getOpened().stream()
                .filter(t -> !before.contains(t)).findFirst().get();
        waitFor(() -> ids(rowsOf(neighbours)).contains(event.getId()));
        assertEquals(event.getTimestamp() - 30_000, neighbours.getDisplayOptions().getTimeStart());
        assertEquals(event.getTimestamp() + 30_000, neighbours.getDisplayOptions().getTimeFinish());
    }

    @Test
    public void aStarredQueryIsListedInTheBookmarksAndPickingItRunsItAndUnstarringDeletesIt() throws Exception {
        AlertEventsTopComponent tc = open();
        search(tc, "what.priority:5");
        Answering.fill = message -> {
            try {
                ((JTextField) field(message, "tfName")).setText("Critical");
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        };
        JToggleButton star = field(tc, "btQueryBookmarked");
        edt(star::doClick);
        assertEquals(List.of("Critical:what.priority:5"), saved());

        search(tc, "*");
        edt(((JButton) field(tc, "bQueryBookmarks"))::doClick);
        SavedQueryDataDialog dialog = (SavedQueryDataDialog) List.of(Window.getWindows()).stream()
                .filter(w -> w instanceof SavedQueryDataDialog && w.isVisible()).findFirst().get();
        JList<?> list = field(dialog, "lQueryBookmarks");
        assertEquals(1, list.getModel().getSize());
        searchAndWait(tc, () -> {
            list.setSelectedIndex(0);
            for (WindowListener l : dialog.getWindowListeners()) {
                l.windowDeactivated(new WindowEvent(dialog, WindowEvent.WINDOW_DEACTIVATED));
            }
        });
        assertEquals("what.priority:5", ((JTextField) field(tc, "tfSearch")).getText());
        assertEquals("Critical", tc.getDisplayName());
        assertEquals(events.count(Kind.ALERT, "what.priority:5", tc.getDisplayOptions().getTimeStart(), tc.getDisplayOptions().getTimeFinish()), rows(tc).size());

        edt(star::doClick);
        assertEquals(List.of(), saved());
    }

    private List<String> saved() {
        return events.savedQueries(SavedQueryDataType.SECURITY_EVENTS_QUERY).stream().map(q -> q.getName() + ":" + q.getQuery()).collect(Collectors.toList());
    }

    @Test
    public void displayOptionsChangeThePageSizeTimeRangeAndAutoRefreshAndTheSearchFollows() throws Exception {
        AlertEventsTopComponent tc = open();
        search(tc, "*");
        assertEquals(8 * HOUR, tc.getDisplayOptions().getTimeFinish() - tc.getDisplayOptions().getTimeStart());
        Answering.fill = message -> {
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
            assertTrue(panel.getQuery().startsWith("what.priority:" + priority++));
            assertTrue(!expected.isEmpty());
            waitFor(() -> model.getRowCount() == expected.size());
            Timer timer = field(panel, "autoRefreshTimer");
            assertTrue(timer.isRunning());
            assertEquals(60_000, timer.getDelay());
            long start = options.getTimeStart();
            onEdt(() -> {
                timer.getActionListeners()[0].actionPerformed(null);
                return null;
            });
            assertNotEquals(start, options.getTimeStart());
            waitFor(() -> model.getRowCount() > 0);
        }
    }

    @Test
    public void clickingABarOfTheCountChartFetchesThatDateRange() throws Exception {
        AlertEventsTopComponent tc = open();
        tc.getDisplayOptions().setPageSizeWithoutSearch(100);
        tc.getDisplayOptions().setChartManuallyOpened(true);
        long m = midnight();
        search(tc, "*", m - 6 * HOUR, m + 6 * HOUR);
        JXCollapsiblePane pane = field(tc, "cpChart");
        waitFor(() -> {
            tc.validate();
            return pane.getHeight() > 0;
        });
        SearchExecutor executor = field(tc, "searchExecutor");
        DateRange older = executor.getSearchContext().getDateRanges().get(0);
        assertEquals(m - 6 * HOUR, older.getStartTimeStamp());

        FrontCountBarChart chart = field(tc, "countChart");
        ChartMouseListener listener = field(tc, "chartMouseListener");
        onEdt(() -> {
            MouseEvent click = new MouseEvent(chart.getChartPanel(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
            listener.chartMouseClicked(new ChartMouseEvent(chart.getChartPanel().getChart(), click,
                    new XYItemEntity(new Rectangle(), chart.getChartPanel().getChart().getXYPlot().getDataset(), 0, 0, null, null)));
            return null;
        });
        waitFor(() -> ids(rowsOf(tc)).equals(pageOf100(older)));
        assertEquals(older, executor.getSelectedDateRange());
    }

    private List<String> pageOf100(DateRange range) {
        try {
            return page("*", range, 0, 100);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
}
