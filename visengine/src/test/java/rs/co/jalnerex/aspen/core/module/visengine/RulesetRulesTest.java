/*
 * Checks the rules for drawing events as a graph by wrapping small JSON checks in a one-rule set
 * with rules() and feeding it synthetic events from event(), then reading the Graph, Node and Edge
 * state that Ruleset.process leaves. Each test builds its own Graph, so the tests share no graph
 * state. The only shared step is the login before any test runs. The expression helpers are tested
 * apart from any rule set, by calling ExpressionEvaluator.eval directly.
 */
package rs.co.jalnerex.aspen.core.module.visengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Edge;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Check;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Ruleset;
import rs.co.jalnerex.aspen.core.module.visengine.scripting.ExpressionEvaluator;

/**
 * The rules that drawing security events as a graph rests on: the rule actions, the statuses that
 * steer the walk over the graph, the templates, the graph's ids and the expression helpers.
 */
public class RulesetRulesTest {

    /**
     * Delegates to VisualizationEngineTest.logIn, whose synchronized null check on its static stub
     * starts the server and logs in once per JVM, whichever of the two classes runs first.
     */
    @BeforeClass
    public static void logIn() throws Exception {
        VisualizationEngineTest.logIn();
    }

    static SecurityEvent event(String user, String host) throws Exception {
        return new ObjectMapper().readValue(String.format("{\"id\":\"%s@%s\",\"who\":{\"entry\":[{\"key\":\"user\",\"value\":\"%s\"}]},"
                + "\"where\":{\"entry\":[{\"key\":\"hostname\",\"value\":\"%s\"}]},\"when\":{},\"what\":{},\"extra\":{}}", user, host, user, host), SecurityEvent.class);
    }

    /**
     * Wraps the given checks in a rule set with one template, user (shape human, colour green,
     * written as quoted script literals), and one rule. The rule's selector, who.user != null,
     * holds for every event that event() builds.
     */
    static Ruleset rules(String checks) throws Exception {
        return Ruleset.fromJson("({\"templates\": [{\"name\": \"user\", \"attributes\": {\"%shape\": \"'human'\", \"%color\": \"'green'\"}}],"
                + " \"ruleset\": [{\"event_selector\": \"who.user != null\", \"checks\": [" + checks + "]}]})");
    }

    /**
     * Processing the same event twice must find the same two nodes through their * key attributes.
     * The counter goes to 2, and the single edge is reused rather than duplicated.
     */
    @Test
    public void connectingTheSameEndsAgainMergesIntoOneUndirectedEdge() throws Exception {
        Graph graph = new Graph();
        Ruleset rs = rules("{\"expression\": \"true\", \"actions\": [{\"connect_node\": {\"node1_templates\": [\"user\"],"
                + " \"node1_attributes\": {\"*user\": \"who.user\", \"%color\": \"'red'\", \"seen\": \"inc(1)\"},"
                + " \"node2_attributes\": {\"*host\": \"where.hostname\"}, \"edge_attributes\": {\"last\": \"event_id\"}}}]}");
        rs.process(graph, event("ann", "db"));
        rs.process(graph, event("ann", "db"));
        Node ann = graph.findNodeByAttributes(Map.of("user", "ann"));
        Node db = graph.findNodeByAttributes(Map.of("host", "db"));
        assertEquals("2", ann.get("seen"));
        // explicit attributes override the template's, the rest of the template stays
        assertEquals("red", ann.get("%color"));
        assertEquals("human", ann.get("%shape"));
        assertEquals(1, ann.commonEdges(db).size());
        Edge edge = ann.commonEdges(db).iterator().next();
        // Built with its ends reversed and no attributes, this edge still equals the stored one,
        // because order() sorts the ends by node id and equals compares only the id. The stored
        // edge's last attribute has no * prefix, so it is not a key attribute.
        assertEquals(new Edge(db, ann, null), edge);
        assertEquals(ann, edge.other(db));
        // A node that is neither end yields null rather than an exception.
        assertNull(edge.other(new Node(Map.of("*user", "bob"))));
        assertEquals("ann@db", edge.get("last"));
    }

    @Test
    public void statusesSteerTheWalkFromTheRootsOverTheirNeighbours() throws Exception {
        Graph graph = new Graph();
        graph.addRootNode(Map.of("*name", "root"));
        graph.addRootNode(Map.of("*name", "root", "extra", "dropped"));
        Node root = graph.rootNodes().next();
        // With create set to true, the lookup adds the node when its key is not found.
        Node leaf = graph.findNodeByIndexKey(Map.of("*name", "leaf"), true);
        root.connect(leaf, null);
        // the root answers CONTINUE, so its neighbour is checked and marked
        Ruleset rs = rules("{\"expression\": \"node.name == 'root'\", \"actions\": [{\"continue\": {}}]},"
                + "{\"expression\": \"node.name == 'leaf'\", \"actions\": [{\"put_attributes\": {\"attributes\": {\"seen_by\": \"who.user\", \"*name\": \"'ignored'\"}}}]}");
        // The root's CONTINUE lets the walk reach the connected leaf, where the second check
        // matches and the whole run reports MATCHED.
        assertEquals(Check.Status.MATCHED, rs.process(graph, event("ann", "db")));
        assertEquals("ann", leaf.get("seen_by"));
        assertNull(root.get("extra"));
        // put_attributes sets seen_by, but its * key attribute leaves the node's name unchanged.
        assertEquals("leaf", leaf.get("name"));
        assertEquals(Check.Status.BREAK, rules("{\"expression\": \"true\", \"actions\": [{\"break\": {}}, {\"root_node\": {\"attributes\": {\"*name\": \"'x'\"}}}]}")
                .process(graph, event("ann", "db")));
        assertEquals(Check.Status.NO_MATCH, rules("{\"expression\": \"true\", \"actions\": [{\"no_match\": {}}]}").process(graph, event("ann", "db")));
        assertFalse(graph.allNodesList().stream().anyMatch(n -> "x".equals(n.get("name"))));
    }

    /**
     * change_node_id re-keys the user node to renamed, and no node is left under the old key. The
     * edge to the host survives the change, and the hud_label action marks its node with
     * isHudLabel set to true.
     */
    @Test
    public void changingANodeIdKeepsItsEdgesAndHudLabelsAreMarked() throws Exception {
        Graph graph = new Graph();
        rules("{\"expression\": \"true\", \"actions\": [{\"connect_node\": {\"node1_attributes\": {\"*user\": \"who.user\"}, \"node2_attributes\": {\"*host\": \"where.hostname\"}}},"
                + " {\"change_node_id\": {\"node_attributes\": {\"*user\": \"who.user\"}, \"new_attributes\": {\"*user\": \"'renamed'\"}}},"
                + " {\"hud_label\": {\"label_attributes\": {\"*hud\": \"'count'\"}, \"attributes\": {\"%text\": \"'events'\"}}}]}")
                .process(graph, event("ann", "db"));
        Node renamed = graph.findNodeByIndexKey(Map.of("*user", "renamed"), false);
        assertNotNull(renamed);
        assertNull(graph.findNodeByIndexKey(Map.of("*user", "ann"), false));
        assertEquals("db", renamed.edges().next().other(renamed).get("host"));
        assertEquals("true", graph.findNodeByAttributes(Map.of("hud", "count")).get("isHudLabel"));
    }

    /**
     * Of three nodes, only the one that has both %ttl 0 and %visible false is pruned. A node that
     * only has expired, or is only hidden, stays, which leaves two.
     */
    @Test
    public void nodesOutOfTimeAndHiddenArePruned() {
        Graph graph = new Graph();
        graph.findNodeByIndexKey(Map.of("*n", "gone", "%ttl", "0", "%visible", "false"), true);
        graph.findNodeByIndexKey(Map.of("*n", "hidden", "%visible", "false"), true);
        graph.findNodeByIndexKey(Map.of("*n", "expired", "%ttl", "0"), true);
        List<Node> left = graph.allNodesList();
        assertEquals(2, left.size());
        assertNull(graph.findNodeByIndexKey(Map.of("*n", "gone"), false));
    }

    /**
     * An unknown action name and a template name that the rule set does not define both fail while
     * the JSON is parsed, inside rules(), with a message.
     */
    @Test
    public void badActionsAndTemplatesAreRefused() throws Exception {
        for (String action : new String[]{"{\"explode\": {}}", "{\"root_node\": {\"templates\": [\"missing\"]}}"}) {
            try {
                rules("{\"expression\": \"true\", \"actions\": [" + action + "]}");
                fail(action);
            } catch (IllegalArgumentException ex) {
                assertNotNull(ex.getMessage());
            }
        }
    }

    /**
     * With no event or node, literals come back typed without running a script: a whole number as
     * Long, a decimal as Float, a quoted string without its quotes, and TRUE as Boolean. The
     * helpers take the attribute's current value as the fourth argument. The numbers asserted are:
     * "2" with inc(1.5) gives "4", "1" with slowInc(4) gives "1.25", and "5" with dec(1.25, 1)
     * gives "3.8". A non-numeric value is left as it is. add, del and has treat the value as a set
     * ("a,a,b" plus c becomes "a,b,c"), whereas the List helpers keep duplicates and remove one
     * copy at a time.
     */
    @Test
    public void literalsSkipTheScriptAndHelpersWorkOnTheCurrentValue() throws Exception {
        ExpressionEvaluator<Object> e = new ExpressionEvaluator<>(new Graph());
        assertEquals(42L, e.eval("42", null, null));
        assertEquals(1.5f, e.eval("1.5", null, null));
        assertEquals("a b", e.eval("'a b'", null, null));
        assertEquals(Boolean.TRUE, e.eval("TRUE", null, null));
        SecurityEvent ev = event("ann", "db");
        assertEquals("4", e.eval("inc(1.5)", ev, null, "2"));
        assertEquals("1.25", e.eval("slowInc(4)", ev, null, "1"));
        assertEquals("3.8", e.eval("dec(1.25, 1)", ev, null, "5"));
        assertEquals("x", e.eval("inc(1)", ev, null, "x"));
        assertEquals("a,b,c", e.eval("add('c')", ev, null, "a,a,b"));
        assertEquals("a", e.eval("del('b')", ev, null, "a,b"));
        assertEquals(Boolean.TRUE, e.eval("has('b')", ev, null, "a,b"));
        assertEquals("a,a", e.eval("addToList('a')", ev, null, "a"));
        assertEquals("a", e.eval("delFromList('a')", ev, null, "a,a"));
        assertEquals(Boolean.FALSE, e.eval("hasInList('c')", ev, null, "a"));
        // Epoch zero formats, in any local zone, to a year beginning with 19.
        assertTrue(((String) e.eval("formatTimestamp('0')", ev, null)).startsWith("19"));
        Graph graph = new Graph();
        // A lookup run from a script creates the node in the graph that the evaluator was given.
        new ExpressionEvaluator<>(graph).eval("findNodeByIndexKey({'*user': who.user})", ev, null);
        assertNotNull(graph.findNodeByIndexKey(Map.of("*user", "ann"), false));
    }
}
