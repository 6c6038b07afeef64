/*
 * Builds the script context for one evaluation. The current attribute value, the node's attributes
 * and the event's key/value groups are put into the engine scope under the names that expressions
 * and the helper functions refer to. Every call to getContext creates new maps and copies the
 * values held at that moment, so later changes to the node or event do not reach a context that
 * was already built.
 */
package rs.co.jalnerex.aspen.core.module.visengine.scripting;

import java.util.HashMap;
import java.util.Map;

import javax.script.Bindings;
import javax.script.ScriptContext;
import javax.script.SimpleScriptContext;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;

public class SecurityEventNodeBindings {

    private final String currrentAttributeValue;
    private final SecurityEvent event;
    private final Graph graph;
    private final Node node;

    public SecurityEventNodeBindings(SecurityEvent event, Node node, Graph graph) {
        this(event, node, graph, null);
    }

    public SecurityEventNodeBindings(SecurityEvent event, Node node, Graph graph, String currAttrVal) {
        this.event = event;
        this.node = node;
        this.graph = graph;
        this.currrentAttributeValue = currAttrVal;
    }

    public ScriptContext getContext() {
        ScriptContext ctx = new SimpleScriptContext();
        final Bindings bindings = ctx.getBindings(ScriptContext.ENGINE_SCOPE);
        // Bound even when null, so the helper functions always find the name.
        bindings.put("_curr_attr_val_", currrentAttributeValue);
        
        Map<String, String> attrs = new HashMap<>();
        // A null node still binds "node" to an empty map, so expressions can read node attributes
        // without checking first.
        if (node != null) {
            node.attributes().forEach((attribute) -> {
                attrs.put(attribute, node.get(attribute));
            });
        }

        bindings.put("node", attrs);

        // Without an event, the names what, who, where, when, extra, event_id and _graph_ are not
        // bound at all. If an entry group repeats a key, the later entry overwrites the earlier
        // one.
        if (event != null) {
            Map<String, String> what = new HashMap<>();
            event.getWhat().getEntry().forEach((entry) -> {
                what.put(entry.getKey(), entry.getValue());
            });

            bindings.put("what", what);

            Map<String, String> who = new HashMap<>();
            event.getWho().getEntry().forEach((entry) -> {
                who.put(entry.getKey(), entry.getValue());
            });

            bindings.put("who", who);

            Map<String, String> where = new HashMap<>();
            event.getWhere().getEntry().forEach((entry) -> {
                where.put(entry.getKey(), entry.getValue());
            });

            bindings.put("where", where);

            Map<String, String> when = new HashMap<>();
            event.getWhen().getEntry().forEach((entry) -> {
                when.put(entry.getKey(), entry.getValue());
            });

            bindings.put("when", when);

            Map<String, String> extra = new HashMap<>();
            event.getExtra().getEntry().forEach((entry) -> {
                extra.put(entry.getKey(), entry.getValue());
            });

            bindings.put("extra", extra);

            bindings.put("event_id", event.getId());

            // The graph is bound only inside the event branch, so the findNode helpers work only
            // when both an event and a graph are given.
            if (graph != null) {
                bindings.put("_graph_", graph);
            }
        }

        return ctx;
    }
}
