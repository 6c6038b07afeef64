/*
 * Each test builds its own copy of console.json in setUp. In the copy, every host not starting
 * with ws- gets a domain (dmz.acme.local for fw and vpn hosts, acme.local for the rest), and one
 * event from 14,400 minutes ago is added for old-01.lab.acme.local. A StubServer serves the copy
 * on free ports and the ApiService logs in to it. Each test then opens a
 * SourceStatisticsTopComponent and waits for its tables to fill, because they load after opening.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.waitFor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.util.Lookup;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.gui.module.datamaps.DataMapsTest;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The source statistics window's jobs against the stand-in, on the data file's security events
 * with domains given to the servers (acme.local, dmz.acme.local; the workstations have none) and
 * one more host, old-01.lab.acme.local, seen only ten days ago.
 */
public class SourceStatisticsTest {

    private StubServer stub;
    private Path file;
    private SourceStatisticsTopComponent tc;

    @Before
    public void setUp() throws Exception {
        // Only the setup done by ConsoleTestSupport.start is kept; its server is stopped at once
        // and replaced by one that serves the changed copy.
        ConsoleTestSupport.start().stop();
        ObjectMapper json = new ObjectMapper();
        ObjectNode data = (ObjectNode) json.readTree(Paths.get(System.getProperty("basedir"), "..", "stubs", "data", "console.json").toFile());
        ArrayNode events = (ArrayNode) data.get("securityEvents");
        for (JsonNode e : events) {
            String host = e.path("where").path("hostname").asText();
            // Workstations keep no domain, which gives the blank-domain row in the domains table.
            if (!host.startsWith("ws-")) {
                ((ObjectNode) e.get("where")).put("domain", host.startsWith("fw") || host.startsWith("vpn") ? "dmz.acme.local" : "acme.local");
            }
        }
        // 14,400 minutes is ten days; this is the only event on that host.
        events.addObject().put("id", "se-old").put("minutesAgo", 14_400).putObject("where").put("hostname", "old-01.lab.acme.local");
        file = Files.createTempFile("sources", ".json");
        json.writeValue(file.toFile(), data);
        stub = StubServer.startOnFreePorts(file);
        ApiService api = Lookup.getDefault().lookup(ApiService.class);
        api.logoff();
        api.login(stub.url(false), "admin", "Admin.2026");
    }

    @After
    public void tearDown() throws Exception {
        SwingUtilities.invokeAndWait(() -> tc.close());
        stub.stop();
        Files.delete(file);
    }

    /**
     * The window is opened only after setUp or the test has prepared the server, because it loads
     * from that server when it opens.
     */
    private void open() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            tc = new SourceStatisticsTopComponent();
            tc.open();
        });
    }

    private void click(String button) throws Exception {
        SwingUtilities.invokeAndWait(((JButton) field(tc, button))::doClick);
    }

    @Test
    public void showsTheHostsPerDomainAndTheEventsPerHost() throws Exception {
        open();
        JTable overview = field(tc, "tOverview");
        JTable domains = field(tc, "tCountOfHostNamesPerDomain");
        JTable hosts = field(tc, "tSumOfCountsPerHostname");
        // The overview has 5 rows and the host table has one row per host, 9 in all.
        waitFor(() -> overview.getRowCount() == 5 && hosts.getRowCount() == 9);
        assertEquals("250", overview.getValueAt(0, 1));
        // The domain rows are acme.local with 5 hosts, the blank domain with the 2 workstations,
        // and dmz.acme.local with 2.
        assertEquals(List.of("acme.local 5", " 2", "dmz.acme.local 2"), List.of(domains.getValueAt(0, 0) + " " + domains.getValueAt(0, 1),
                domains.getValueAt(1, 0) + " " + domains.getValueAt(1, 1), domains.getValueAt(2, 0) + " " + domains.getValueAt(2, 1)));
        assertEquals("mail-01", hosts.getValueAt(0, 0));
        // Column 5 is the event count, held as a Long; mail-01 comes first with 36.
        assertEquals(36L, hosts.getValueAt(0, 5));

        ((JTextField) field(tc, "tfQueryDomain")).setText("dmz");
        click("bRefresh");
        // The domain query dmz narrows the host list to the two DMZ hosts.
        waitFor(() -> hosts.getRowCount() == 2);
        assertEquals("vpn-gw dmz.acme.local vpn-gw.dmz.acme.local", hosts.getValueAt(0, 0) + " " + hosts.getValueAt(0, 1) + " " + hosts.getValueAt(0, 2));
    }

    @Test
    public void complementsTellTheHostsOfOnlyOnePeriod() throws Exception {
        open();
        JTable complement = field(tc, "tHostnamesComplement");
        waitFor(() -> complement.getRowCount() == 9);
        // The reverse complement lists only the host seen in one period and not in the other,
        // old-01, with its domain taken from its name.
        SwingUtilities.invokeAndWait(((JRadioButton) field(tc, "rbReverseDateComplement"))::doClick);
        assertEquals(1, complement.getRowCount());
        assertEquals("old-01.lab.acme.local lab.acme.local", complement.getValueAt(0, 0) + " " + complement.getValueAt(0, 1));

        click("bInfo");
        // The info button records a dialog whose message is a ComplementInfoPanel.
        assertTrue(ConsoleTestSupport.Dialogs.DIALOGS.get(0).getMessage() instanceof ComplementInfoPanel);
    }

    @Test
    public void anOlderServerGivesTheReportWithoutTagsAndIps() throws Exception {
        // The version must be set before the window opens, so that the window's first load uses
        // the older report.
        stub.getStub().setApiVersion("7.2.2");
        open();
        JTable hosts = field(tc, "tSumOfCountsPerHostname");
        JTable complement = field(tc, "tHostnamesComplement");
        waitFor(() -> hosts.getRowCount() == 9 && complement.getRowCount() == 9);
        // Without tags and IPs the host table has six columns, so the event count moves from
        // column 5 to column 3.
        assertEquals(6, hosts.getColumnCount());
        assertEquals(36L, hosts.getValueAt(0, 3));
        SwingUtilities.invokeAndWait(((JRadioButton) field(tc, "rbReverseDateComplement"))::doClick);
        assertEquals("old-01.lab.acme.local", complement.getValueAt(0, 0));
    }

    @Test
    public void exportsTheHostsAsCsv() throws Exception {
        open();
        JTable hosts = field(tc, "tSumOfCountsPerHostname");
        waitFor(() -> hosts.getRowCount() == 9);
        ((JTextField) field(tc, "tfDelimeter")).setText(",");
        click("bExport");
        Path csv = Files.createTempDirectory("sources").resolve("sources.csv");
        DataMapsTest.saveAs(csv.toFile());
        List<String> lines = Files.readAllLines(csv);
        // A header line and one line for each of the nine hosts.
        assertEquals(10, lines.size());
        assertEquals("host,domains,fqdns,tags,ips,numberOfEvents,firstActive,lastActive", lines.get(0));
        assertTrue(lines.get(1).startsWith("mail-01,acme.local,mail-01.acme.local,"));
        assertTrue(lines.get(1).contains(",36,"));
    }
}
