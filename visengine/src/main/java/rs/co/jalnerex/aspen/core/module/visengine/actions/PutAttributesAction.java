/*
 * Action that sets evaluated non-key attributes on one node. The node is chosen by the evaluated
 * key attributes of node_attributes or, when those are absent, is the rule's own node.
 */
package rs.co.jalnerex.aspen.core.module.visengine.actions;

import java.util.Map;

import javax.script.ScriptException;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Check;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Ruleset;

public class PutAttributesAction extends Action {
    private final Map<String, String> attributes;
    private final Map<String, String> nodeAttributes;

    public static Action fromMap(Map params, Ruleset rs) {
        Map na = rs.mergeTemplates(params, "node_templates", "node_attributes");
        Map a = rs.mergeTemplates(params, "templates", "attributes");
        return new PutAttributesAction(na, a);
    }

    public PutAttributesAction(Map<String, String> nodeAttributes, Map<String, String> attributes) {
        this.nodeAttributes = nodeAttributes;
        this.attributes = attributes;
    }

    @Override
    public Check.Status execute(Graph graph, SecurityEvent event, Node node) throws ScriptException {
        Map<String, String> na = (nodeAttributes != null) ? evaluateValues(keyAttributes(nodeAttributes), event, node, graph) : null;
        // Key attributes pick the node first, so the later evaluation can use that node's current
        // values.
        Node n = (na != null) ? graph.findNodeByIndexKey(na, true) : node;
        if (n != null) {
            // Only entries without "*" are written; key attributes listed in attributes are
            // evaluated but dropped.
            n.updateOthers(otherAttributes(evaluateValues(attributes, event, n, graph)));
        }
        // MATCHED is returned even when no node was available.
        return Check.Status.MATCHED;
    }

}
