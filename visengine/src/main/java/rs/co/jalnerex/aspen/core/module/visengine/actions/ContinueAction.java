/*
 * Action that leaves the graph untouched and always reports CONTINUE for any event and node; its
 * declared ScriptException is never thrown.
 */
package rs.co.jalnerex.aspen.core.module.visengine.actions;

import javax.script.ScriptException;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Check;

public class ContinueAction extends Action {

    @Override
    public Check.Status execute(Graph graph, SecurityEvent event, Node node) throws ScriptException {
        return Check.Status.CONTINUE;
    }
}
