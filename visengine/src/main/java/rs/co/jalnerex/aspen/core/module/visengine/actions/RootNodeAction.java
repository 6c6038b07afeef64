/*
 * Action that adds a new root node to the graph, with all configured attributes, key and non-key
 * alike, evaluated from the event.
 */
package rs.co.jalnerex.aspen.core.module.visengine.actions;

import java.util.Map;

import javax.script.ScriptException;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Check;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Ruleset;

public class RootNodeAction extends Action {
    private final Map<String, String> attributes;

    public static Action fromMap(Map map, Ruleset rs) {
        Map a = rs.mergeTemplates(map, "templates", "attributes");
        return new RootNodeAction(a);
    }

    public RootNodeAction(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    @Override
    public Check.Status execute(Graph graph, SecurityEvent event, Node node) throws ScriptException {
        // No context node is passed, so expressions get no current value and cannot read an
        // existing node's attributes.
        graph.addRootNode(evaluateValues(attributes, event, null, graph));
        return Check.Status.MATCHED;
    }

}
