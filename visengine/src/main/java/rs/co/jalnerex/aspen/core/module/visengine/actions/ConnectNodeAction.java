/*
 * Action that links two nodes with an edge. Each endpoint is either looked up in the graph by its
 * evaluated key attributes or, when its spec is absent, is the node the rule is running on.
 */
package rs.co.jalnerex.aspen.core.module.visengine.actions;

import java.util.Map;

import javax.script.ScriptException;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Check;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Ruleset;

public class ConnectNodeAction extends Action {
    private final Map<String, String> edgeAttributes;
    private final Map<String, String> node1Attributes;
    private final Map<String, String> node2Attributes;

    public static Action fromMap(Map params, Ruleset rs) {
        Map n1a = rs.mergeTemplates(params, "node1_templates", "node1_attributes");
        Map n2a = rs.mergeTemplates(params, "node2_templates", "node2_attributes");
        Map ea = rs.mergeTemplates(params, "edge_templates", "edge_attributes");
        return new ConnectNodeAction(n1a, n2a, ea);
    }

    public ConnectNodeAction(
            Map<String, String> node1Attributes,
            Map<String, String> node2Attributes,
            Map<String, String> edgeAttributes) {
        this.node1Attributes = node1Attributes;
        this.node2Attributes = node2Attributes;
        this.edgeAttributes = edgeAttributes;
    }

    @Override
    public Check.Status execute(Graph graph, SecurityEvent event, Node node) throws ScriptException {
        // Key attributes are evaluated first with the rule's node as context, because the endpoint
        // node is not known until it has been found.
        Map<String, String> n1a = (node1Attributes != null) ? evaluateValues(keyAttributes(node1Attributes), event, node, graph) : null;
        Map<String, String> n2a = (node2Attributes != null) ? evaluateValues(keyAttributes(node2Attributes), event, node, graph) : null;
        // Edge expressions see the rule's node, not either endpoint.
        Map<String, String> ea = (edgeAttributes != null) ? evaluateValues(edgeAttributes, event, node, graph) : null;
        Node n1 = (n1a != null) ? graph.findNodeByIndexKey(n1a, true) : node;
        Node n2 = (n2a != null) ? graph.findNodeByIndexKey(n2a, true) : node;
        // Non-key attributes are evaluated a second time with the found endpoint as context, so an
        // expression can read that endpoint's current value. The whole map is evaluated and then
        // filtered down to the non-key entries.
        if (n1a != null) n1.updateOthers(otherAttributes(evaluateValues(node1Attributes, event, n1, graph)));
        if (n2a != null) n2.updateOthers(otherAttributes(evaluateValues(node2Attributes, event, n2, graph)));
        // When neither endpoint spec is given, both ends are the rule's node.
        n1.connect(n2, ea);
        return Check.Status.MATCHED;
    }

}
