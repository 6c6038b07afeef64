/*
 * Puts a list of checks behind an event selector. evaluate tests the selector against the event,
 * and if it is true runs the checks in order until one gives a status other than NO_MATCH, which
 * is returned.
 */
package rs.co.jalnerex.aspen.core.module.visengine.rs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.script.ScriptException;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.scripting.ExpressionEvaluator;

public class Rule {

    public static Rule fromMap(Map map, Ruleset ruleset) {
        // Reads the selector from "event_selector" and the checks from the values of the "checks"
        // map.
        Rule rule = new Rule((String) map.get("event_selector"));

        Map checks = (Map) map.get("checks");
        for (Object check : checks.values()) {
            rule.addCheck(Check.fromMap((Map) check, ruleset));
        }

        return rule;
    }

    public final List<Check> checks = new ArrayList<>();
    public final String eventsSelector;

    public Rule(String eventsSelector) {
        this.eventsSelector = eventsSelector;
    }

    public void addCheck(Check check) {
        this.checks.add(check);
    }

    public Check.Status evaluate(Graph graph, SecurityEvent event, Node node) throws ScriptException {
        Check.Status status = Check.Status.NO_MATCH;
        ExpressionEvaluator<Boolean> e = new ExpressionEvaluator<>(graph);
        // The node is passed as null, so the selector sees only the event and gives the same
        // answer for every node of one event.
        boolean s = e.eval(eventsSelector, event, null);
        if (s) {
            for (Check check : checks) {
                status = check.perform(graph, event, node);
                if (status != Check.Status.NO_MATCH) {
                    break;
                }
            }
        }

        return status;
    }

}
