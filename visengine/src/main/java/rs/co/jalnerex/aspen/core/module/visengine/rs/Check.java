/*
 * Pairs a boolean expression with an ordered list of actions. perform evaluates the expression
 * against the event and node, and runs the actions only when it is true. The resulting Status
 * tells Rule and Ruleset whether to try further checks, descend along edges or stop.
 */
package rs.co.jalnerex.aspen.core.module.visengine.rs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.script.ScriptException;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.actions.Action;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.scripting.ExpressionEvaluator;

public class Check {

    public static Check fromMap(Map map, Ruleset ruleset) {
        String expr = (String) map.get("expression");
        Check check = new Check(expr);

        Map actions = (Map) map.get("actions");
        for (Object action : actions.values()) {
            check.addAction(Action.actionFromMap((Map) action, ruleset));
        }

        return check;
    }

    /**
     * NO_MATCH lets Rule and Ruleset try the next check, rule or node, and CONTINUE makes Ruleset
     * descend along the node's edges. Any other status ends the search and is returned from
     * Ruleset.process.
     */
    public enum Status {

        BREAK,
        CONTINUE,
        NO_MATCH,
        MATCHED
    }
    public final List<Action> actions = new ArrayList<>();
    public final String expression;

    public Check(String expression) {
        this.expression = expression;
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    public Status perform(Graph graph, SecurityEvent event, Node node) throws ScriptException {
        Status status = Status.NO_MATCH;

        try {
            ExpressionEvaluator<Boolean> e = new ExpressionEvaluator<>(graph);
            boolean r = e.eval(expression, event, node);
            // A false expression gives NO_MATCH without running any action; when it is true and
            // the actions return MATCHED, CONTINUE, BREAK, the result is CONTINUE and the third
            // action never runs.
            if (r) {
                status = Status.MATCHED;
                // the first action that does not report MATCHED decides the result
                for (Action action : actions) {
                    Status s = action.execute(graph, event, node);
                    if (s != Status.MATCHED) {
                        status = s;
                        break;
                    }
                }
            }
        } catch (ScriptException ex) {
            throw ex;
        }

        return status;
    }

}
