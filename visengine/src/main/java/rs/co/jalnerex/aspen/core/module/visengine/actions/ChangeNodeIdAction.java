/*
 * Action that re-keys a node: it evaluates the key attributes that identify the existing node and
 * those that give its new identity, then hands both to the graph.
 */
package rs.co.jalnerex.aspen.core.module.visengine.actions;

import java.util.Map;

import javax.script.ScriptException;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Check;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Ruleset;

public class ChangeNodeIdAction extends Action {
    private final Map<String, String> nodeAttributes;
    private final Map<String, String> newAttributes;

    public static Action fromMap(Map params, Ruleset rs) {
        Map nda = rs.mergeTemplates(params, "node_templates", "node_attributes");
        Map nwa = rs.mergeTemplates(params, "new_templates", "new_attributes");
        return new ChangeNodeIdAction(nda, nwa);
    }

    public ChangeNodeIdAction(Map<String, String> nodeAttributes, Map<String, String> newAttributes) {
        this.nodeAttributes = nodeAttributes;
        this.newAttributes = newAttributes;
    }

    @Override
    public Check.Status execute(Graph graph, SecurityEvent event, Node node) throws ScriptException {
        // Only "*" attributes are evaluated, so non-key entries in either map have no effect. An
        // absent map is passed on as null rather than as an empty map.
        Map<String, String> nda = (nodeAttributes != null) ? evaluateValues(keyAttributes(nodeAttributes), event, node, graph) : null;
        Map<String, String> nwa = (newAttributes != null) ? evaluateValues(keyAttributes(newAttributes), event, node, graph) : null;
        graph.changeNodeId(nda, nwa);
        // Reports MATCHED whenever changeNodeId returns without throwing.
        return Check.Status.MATCHED;
    }
}
