/*
 * Base for rule actions: actionFromMap turns a one-entry map from ruleset configuration into a
 * concrete action, and each action's execute edits the graph for one event and reports a
 * Check.Status. Subclasses share evaluateValues to turn attribute expressions into strings, and
 * keyAttributes and otherAttributes to split attributes into the identifying "*" keys and the
 * rest.
 */
package rs.co.jalnerex.aspen.core.module.visengine.actions;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.script.ScriptException;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Check;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Ruleset;
import rs.co.jalnerex.aspen.core.module.visengine.scripting.ExpressionEvaluator;

public abstract class Action {
    /**
     * The single key names the action and its value is the parameter map; for example,
     * {"connect_node": {...}} goes to ConnectNodeAction.fromMap. The break, continue and no_match
     * actions ignore their parameters. An empty map, or one with two or more entries, is rejected.
     */
    public static Action actionFromMap(Map map, Ruleset rs) {
        if (map.size() != 1) {
            throw new IllegalArgumentException("invalid action description: " + map.toString());
        }
        Map.Entry entry = (Map.Entry) map.entrySet().toArray()[0];
        String action = (String) entry.getKey();
        Map params = (Map) entry.getValue();
        switch (action) {
            case "break":
                return new BreakAction();
            case "continue":
                return new ContinueAction();
            case "root_node":
                return RootNodeAction.fromMap(params, rs);
            case "connect_node":
                return ConnectNodeAction.fromMap(params, rs);
            case "put_attributes":
                return PutAttributesAction.fromMap(params, rs);
            case "hud_label":
                return HudLabelAction.fromMap(params, rs);
            case "no_match":
                return new NoMatchAction();
            case "change_node_id":
                return ChangeNodeIdAction.fromMap(params, rs);
            default:
                throw new IllegalArgumentException("unknown action: " + action);
        }
    }

    public abstract Check.Status execute(Graph graph, SecurityEvent event, Node node)
        throws ScriptException;

    /**
     * Same as the four-argument form, with a null graph handed to the evaluator.
     */
    protected Map<String, String> evaluateValues(Map<String, String> attrs, SecurityEvent event, Node node)
        throws ScriptException {
        return evaluateValues(attrs, event, node, null);
    }

    /**
     * Each expression is evaluated against the event, the context node and that node's current
     * value for the same key, and the result is stored as text via String.valueOf. The output
     * keeps the input order, and a null attrs map yields an empty map.
     */
    protected Map<String, String> evaluateValues(Map<String, String> attrs, SecurityEvent event, Node node, Graph graph)
        throws ScriptException {
        Map<String, String> ret = new LinkedHashMap<>();
        if (attrs != null) {
            for (Map.Entry<String, String> entry : attrs.entrySet()) {
                // With no context node, expressions see no current value.
                String curAttrVal = (node != null) ? node.get(entry.getKey()) : null;
                String value = String.valueOf(
                    new ExpressionEvaluator(graph)
                        .eval(entry.getValue(), event, node, curAttrVal)
                );
                ret.put(entry.getKey(), value);
            }
        }
        return ret;
    }

    // Key attributes are those whose name starts with "*".
    protected Map<String, String> keyAttributes(Map<String, String> attrs) {
        // The "*" stays part of the key; for example, {"*ip": a, "label": b} yields {"*ip": a}
        // here and {"label": b} from otherAttributes. Entry order is not kept.
        Map<String, String> ret = new HashMap<>();
        attrs.entrySet().stream()
            .filter((Map.Entry<String, String> e) -> {
                return e.getKey().startsWith("*");
            })
            .forEach((e) -> ret.put(e.getKey(), e.getValue()));
        return ret;
    }

    /**
     * Every entry lands in exactly one of this map or the result of keyAttributes.
     */
    protected Map<String, String> otherAttributes(Map<String, String> attrs) {
        Map<String, String> ret = new HashMap<>();
        attrs.entrySet().stream()
            .filter((Map.Entry<String, String> e) -> {
                return !e.getKey().startsWith("*");
            })
            .forEach((e) -> ret.put(e.getKey(), e.getValue()));
        return ret;
    }
}
