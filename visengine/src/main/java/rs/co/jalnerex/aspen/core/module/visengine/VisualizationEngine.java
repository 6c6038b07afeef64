/*
 * Builds a graph from security events by handing each one to a ruleset, which edits a single graph
 * that persists across calls until reset clears it. Callers read the results either as root nodes
 * or as all nodes.
 */
package rs.co.jalnerex.aspen.core.module.visengine;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.script.ScriptException;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Ruleset;

public class VisualizationEngine {
    private final Graph graph = new Graph();
    private final Ruleset ruleset;


    public VisualizationEngine(Ruleset ruleset) {
        this.ruleset = ruleset;
    }

    public void reset() {
        graph.clearAllNodes();
    }

    public Iterator<Node> allNodes() {
        return graph.allNodes();
    }

    public List<Node> allNodesList() {
        return graph.allNodesList();
    }

    /**
     * Events are applied in iteration order. The first script failure aborts the rest of the
     * batch, but changes made by earlier events stay in the graph.
     */
    public Iterator<Node> process(Collection<SecurityEvent> events) throws VisualizationException {
        for (SecurityEvent event : events) {
            try {
                ruleset.process(graph, event);
            } catch (ScriptException ex) {
                throw new VisualizationException(ex);
            }
        }
        return graph.rootNodes();
    }

}
