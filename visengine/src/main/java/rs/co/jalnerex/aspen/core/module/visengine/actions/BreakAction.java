/*
 * Action that does nothing to the graph and always reports BREAK, whatever event or node it is
 * given.
 */
package rs.co.jalnerex.aspen.core.module.visengine.actions;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Check;

public class BreakAction extends Action {

    @Override
    public Check.Status execute(Graph graph, SecurityEvent event, Node node) {
        return Check.Status.BREAK;
    }
}
