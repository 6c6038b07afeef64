/*
 * Runs the server's Connections rule set over the last hour of events fetched through ApiService.
 * It then checks the resulting nodes and edges against counts computed from the same events. logIn
 * is shared with RulesetRulesTest and guards the server start. find and where pick a single node
 * and a where-entry value for the assertions.
 */
package rs.co.jalnerex.aspen.core.module.visengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Edge;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Ruleset;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * Drawing security events as a graph, without a display: the security events of a time range,
 * processed by the server's rule set "Connections", become the graph that the 3D window draws.
 */
public class VisualizationEngineTest {

    /**
     * Static and shared across test classes; null means that no server has been started in this
     * JVM yet.
     */
    private static StubServer stub;

    static ApiService api() {
        return Lookup.getDefault().lookup(ApiService.class);
    }

    /**
     * One stand-in for the test JVM, with admin logged in (the utility functions are read once).
     */
    @BeforeClass
    public static synchronized void logIn() throws Exception {
        // Together with synchronized, this check makes the start and login happen once, even when
        // both test classes call logIn.
        if (stub == null) {
            stub = ConsoleTestSupport.start();
            api().login(stub.url(false), "admin", "Admin.2026");
        }
    }

    @Test
    public void theEventsOfARangeBecomeAddressHostAndUserNodesJoinedByEdges() throws Exception {
        // The last hour, up to 1000 events, in ascending order.
        long now = System.currentTimeMillis();
        List<SecurityEvent> events = api().searchSecurityEventsAsc("*", new SearchState(), 1000, now - 3_600_000L, now)
                .getContainer().getSecurityEvents();
        // At least two events are needed for the per-host counts and the distinct host count to
        // mean anything.
        assertTrue(events.size() > 1);
        VisualizationEngine engine = new VisualizationEngine(Ruleset.fromJson(api().getVisualizationRuleSetByName("Connections").getScript()));

        engine.process(events);

        List<Node> nodes = engine.allNodesList();
        SecurityEvent first = events.get(0);
        Node host = find(nodes, "host", where(first, "hostname"));
        // The host node's events attribute must equal the number of fetched events at that
        // hostname, written as a plain decimal.
        long atHost = events.stream().filter(e -> where(e, "hostname").equals(host.get("host"))).count();
        assertEquals(String.format("%d", atHost), host.get("events"));
        Node address = find(nodes, "ip", where(first, "source_ip"));
        // the colour comes from the server's utility function priorityColor
        assertTrue(List.of("red", "orange", "yellow").contains(address.get("%color")));
        assertEquals("title", find(nodes, "hud", "title").get("hud"));
        Edge edge = address.commonEdges(host).iterator().next();
        // last_seen has the ISO date-time form that TimestampFormatter produces.
        assertTrue(edge.get("last_seen").matches("\\d{4}-\\d\\d-\\d\\dT.*"));
        // There must be exactly one node of kind host for each distinct hostname among the events.
        assertEquals(events.stream().map(e -> where(e, "hostname")).distinct().count(),
                nodes.stream().filter(n -> "host".equals(n.get("kind"))).count());
    }

    /**
     * Asserts that exactly one node has the attribute value, and that it has an id. value must not
     * be null, since equals is called on it.
     */
    static Node find(List<Node> nodes, String key, String value) {
        List<Node> found = nodes.stream().filter(n -> value.equals(n.get(key))).collect(Collectors.toList());
        assertEquals(1, found.size());
        assertNotNull(found.get(0).id);
        return found.get(0);
    }

    /**
     * Returns the value of the first where entry with the key; Optional.get throws when the event
     * has no such entry.
     */
    static String where(SecurityEvent event, String key) {
        return event.getWhere().getEntry().stream().filter(e -> e.getKey().equals(key)).findFirst().get().getValue();
    }
}
