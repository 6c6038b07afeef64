/*
 * Drives the process monitor top component against a StubServer. setUp clears saved visibility
 * preferences and the shared VisibleNodesModel's map, logs in again and opens the component on the
 * event thread. The server first reports one process on localhost; crawlerReports runs a threat
 * search so a second process appears, then forces a refresh. Tests read the component's private
 * tree, chart map, chart panel, timer and state through field, and charts() counts the components
 * of pGraphs, one per charted process.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;

import java.beans.PropertyChangeEvent;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.LineBorder;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeriesCollection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.explorer.view.CheckableNode;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.NbPreferences;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.PusNode;
import rs.co.jalnerex.aspen.api.service.PusReport;
import rs.co.jalnerex.aspen.api.service.PusReports;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The process monitor's jobs, run through its own classes against the server stand-in, which
 * reports its "Listener TCP" and, from the first threat search on, its "Threats Crawler".
 */
public class PusMonitorTest {

    private StubServer stub;
    private PUSMonitorTopComponent tc;
    /**
     * A lookup instance shared by every test, so setUp clears its map and tearDown removes tc as
     * its listener.
     */
    private final VisibleNodesModel model = Lookup.getDefault().lookup(VisibleNodesModel.class);

    @Before
    public void setUp() throws Exception {
        // Cleared first, so a process unchecked in an earlier test does not start hidden.
        NbPreferences.forModule(VisibleNodesModel.class).clear();
        model.getProcessNodeVisibleStateMap().clear();
        stub = ConsoleTestSupport.start();
        ApiService api = Lookup.getDefault().lookup(ApiService.class);
        // The ApiService is shared, so any earlier session is ended before logging in to this
        // test's server.
        api.logoff();
        api.login(stub.url(false), "admin", "Admin.2026");
        SwingUtilities.invokeAndWait(() -> {
            tc = new PUSMonitorTopComponent();
            tc.open();
        });
    }

    @After
    public void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(() -> tc.close());
        model.removePropertyChangeListener(tc);
        stub.stop();
    }

    /**
     * Polls every 100 ms and fails with "timed out" once 20 seconds have passed.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long until = System.currentTimeMillis() + 20_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            Thread.sleep(100);
        }
    }

    private List<String> names(Node node) {
        return Arrays.stream(node.getChildren().getNodes(true)).map(Node::getDisplayName).collect(Collectors.toList());
    }

    private Node process(String name) {
        // The first child of the root is the only node, localhost.
        Node node = tc.getExplorerManager().getRootContext().getChildren().getNodes(true)[0];
        return Arrays.stream(node.getChildren().getNodes(true)).filter(n -> n.getDisplayName().equals(name)).findFirst().orElseThrow();
    }

    private int charts() throws Exception {
        JPanel graphs = field(tc, "pGraphs");
        return graphs.getComponentCount();
    }

    /**
     * A threat search makes the crawler report; the monitor then shows it on its next refresh (a
     * second after the search, and after the first refresh that opening starts).
     */
    private void crawlerReports() throws Exception {
        Thread.sleep(1_000);
        // The result is not used; the call is made only so the server starts reporting the
        // crawler.
        Lookup.getDefault().lookup(ApiService.class).getThreatIndicatorsBy(".*", ".*", ".*", ".*", 0, Long.MAX_VALUE, 0, 100);
        Thread.sleep(1_000);
        // Runs the component's Updater right away instead of waiting for the timer.
        SwingUtilities.invokeAndWait(() -> tc.new Updater().execute());
        waitFor(() -> names(tc.getExplorerManager().getRootContext().getChildren().getNodes(true)[0]).size() == 2 && charts() == 2);
    }

    @Test
    public void opensATreeOfNodesAndProcessesWithAChartEach() throws Exception {
        Node root = tc.getExplorerManager().getRootContext();
        assertEquals(List.of("localhost"), names(root));
        assertEquals(List.of("Listener TCP"), names(root.getChildren().getNodes(true)[0]));
        assertEquals(1, charts());

        crawlerReports();
        assertEquals(List.of("Listener TCP", "Threats Crawler"), names(tc.getExplorerManager().getRootContext().getChildren().getNodes(true)[0]));
        Map<GraphKey, JFreeChart> charts = field(tc, "charts");
        JFreeChart crawler = charts.get(new GraphKey("localhost", "Threats Crawler"));
        assertEquals("localhost:Threats Crawler", crawler.getTitle().getText());
        PusReport first = ((ProcessNode) process("Threats Crawler")).getPusProcess().getReports().get(0);
        assertEquals(20, first.getCount());
        TimeSeriesCollection perSecond = (TimeSeriesCollection) crawler.getXYPlot().getDataset(0);
        long seconds = (first.getFinish() - first.getStart()) / 1000;
        // Per-second throughput uses integer division over whole seconds, for example 20 reports
        // over 10 seconds gives 2, and is plotted at the second holding the finish time.
        assertEquals(first.getCount() / seconds, perSecond.getSeries(0).getValue(new Second(new Date(first.getFinish()))).longValue());
        TimeSeriesCollection latency = (TimeSeriesCollection) crawler.getXYPlot().getDataset(1);
        // Dataset 1 holds the mean latency divided by 1,000,000, compared with a tolerance of
        // 1e-6.
        assertEquals(first.getMeanLatency() / 1_000_000f, latency.getSeries(0).getValue(new Second(new Date(first.getFinish()))).floatValue(), 1e-6);
    }

    @Test
    public void aProcessOfTheSameNameOnTwoNodesHasAChartForEach() throws Exception {
        waitFor(() -> charts() == 1);
        PusReports reports = field(tc, "reports");
        PusNode other = new PusNode();
        other.setName("other");
        // A second node, "other", gets the same process list and is added to the reports the
        // component holds.
        other.getProcesses().addAll(reports.getNodes().get(0).getProcesses());
        reports.getNodes().add(other);
        for (int refresh = 0; refresh < 2; refresh++) {
            // After two refreshes there are two charts, since each GraphKey includes the node name
            // and the shared process name does not merge them.
            SwingUtilities.invokeAndWait(() -> tc.propertyChange(new PropertyChangeEvent(model, "nodeChecked", null, null)));
        }
        assertEquals(2, charts());
    }

    @Test
    public void refreshIntervalAndMaximumGraphAgeKeepEachOtherInBounds() throws Exception {
        JComboBox<?> refresh = field(tc, "cbRefreshFrequency");
        JComboBox<?> age = field(tc, "cbMaxGraphAge");
        Timer timer = field(tc, "timer");
        // Choosing "24 h" as the maximum age pulls the refresh interval up to "5 minutes", and the
        // timer delay becomes 300,000 ms.
        SwingUtilities.invokeAndWait(() -> age.setSelectedIndex(5));
        assertEquals("24 h", age.getSelectedItem().toString());
        assertEquals("5 minutes", refresh.getSelectedItem().toString());
        assertEquals(300_000, timer.getDelay());
        // Choosing the shortest refresh sets a 10,000 ms delay and brings the maximum age down to
        // "4 h".
        SwingUtilities.invokeAndWait(() -> refresh.setSelectedIndex(0));
        assertEquals("4 h", age.getSelectedItem().toString());
        assertEquals(10_000, timer.getDelay());

        Properties p = new Properties();
        p.setProperty("refresh", "60000");
        // A saved refresh of 60000 selects "1 minute", and writing the properties stores it back
        // as "60000".
        tc.readProperties(p);
        assertEquals("1 minute", refresh.getSelectedItem().toString());
        tc.writeProperties(p);
        assertEquals("60000", p.getProperty("refresh"));
    }

    @Test
    public void uncheckedProcessesLoseTheirChartAndStayUnchecked() throws Exception {
        crawlerReports();
        // Unchecking a process removes its chart and saves false under "serverMonitor_" plus the
        // process name, which a new VisibleNodesModel built from the server's reports reads back.
        SwingUtilities.invokeAndWait(() -> process("Listener TCP").getLookup().lookup(CheckableNode.class).setSelected(false));
        assertEquals(1, charts());
        assertFalse(NbPreferences.forModule(VisibleNodesModel.class).getBoolean("serverMonitor_Listener TCP", true));
        VisibleNodesModel nextSession = new VisibleNodesModel();
        nextSession.setNodesVisibleStateModel(Lookup.getDefault().lookup(ApiService.class).getPUSReports());
        assertFalse(nextSession.getNodeVisibility("Listener TCP"));
        assertTrue(nextSession.getNodeVisibility("Threats Crawler"));

        // The first popup item checks all processes, bringing both charts back.
        JMenuItem checkAll = (JMenuItem) new NodePopupMenu().createPopupMenu(0, 0, new Node[0], tc).getComponent(0);
        SwingUtilities.invokeAndWait(checkAll::doClick);
        assertEquals(2, charts());
        assertTrue(process("Listener TCP").getLookup().lookup(CheckableNode.class).isSelected());
    }

    @Test
    public void selectingAProcessHighlightsItsChart() throws Exception {
        crawlerReports();
        Node crawler = process("Threats Crawler");
        SwingUtilities.invokeAndWait(() -> {
            try {
                tc.getExplorerManager().setSelectedNodes(new Node[]{crawler});
            } catch (java.beans.PropertyVetoException ex) {
                throw new IllegalStateException(ex);
            }
            // resultChanged is called by hand after the selection is set; the selected crawler's
            // chart at index 1 gets a LineBorder, and the state records localhost and the process
            // as the path to expand.
            tc.resultChanged(new LookupEvent(tc.getLookup().lookupResult(AbstractNode.class)));
        });
        JPanel graphs = field(tc, "pGraphs");
        assertTrue(((ChartPanel) graphs.getComponent(1)).getBorder() instanceof LineBorder);
        assertFalse(((ChartPanel) graphs.getComponent(0)).getBorder() instanceof LineBorder);
        assertEquals(List.of("localhost", "Threats Crawler"), ((UpdateState) field(tc, "state")).getNodesToExpand());
    }

}
