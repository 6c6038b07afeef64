/*
 * Action that writes evaluated non-key attributes, tagged isHudLabel, onto a node. The node is
 * found by the key attributes of the label spec or, without them, is the rule's own node.
 */
package rs.co.jalnerex.aspen.core.module.visengine.actions;

import java.util.HashMap;
import java.util.Map;

import javax.script.ScriptException;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Check;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Ruleset;

public class HudLabelAction extends Action {
    private final Map<String, String> nodeAttributes;
    private final Map<String, String> attributes;

    public static Action fromMap(Map params, Ruleset rs) {
        Map na = rs.mergeTemplates(params, "label_templates", "label_attributes");
        Map a = rs.mergeTemplates(params, "templates", "attributes");
        return new HudLabelAction(na, a);
    }

    public HudLabelAction(Map<String, String> nodeAttributes, Map<String, String> attributes) {
        // An absent label spec becomes an empty map, so nodeAttributes is never null after
        // construction.
        this.nodeAttributes = (nodeAttributes != null) ? nodeAttributes : new HashMap<>();
        this.attributes = attributes;
        // The tag is written into the map passed in. Its key lacks "*", so it is among the
        // attributes put on the node and is evaluated like them.
        this.attributes.put("isHudLabel", "true");
    }

    @Override
    public Check.Status execute(Graph graph, SecurityEvent event, Node node) throws ScriptException {
        Map<String, String> na = (nodeAttributes != null) ? evaluateValues(keyAttributes(nodeAttributes), event, node, graph) : null;
        Map<String, String> a = (attributes != null) ? evaluateValues(keyAttributes(attributes), event, node, graph) : null;
        Node n = (na != null) ? graph.findNodeByIndexKey(na, true) : node;
        // A null node means nothing is written, though MATCHED is still returned.
        if (n != null) {
            n.updateOthers(otherAttributes(evaluateValues(attributes, event, n, graph)));
        }
        return Check.Status.MATCHED;
    }
}
