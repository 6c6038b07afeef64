/*
 * Holds templates, one-time init actions and an ordered list of rules, built from a map or from
 * text that ExpressionEvaluator turns into one. process runs the init actions on its first call,
 * then tries the rules on each root node in turn. A CONTINUE status starts a depth-first walk
 * along edges that skips nodes already visited in that call. The walk ends when some status other
 * than NO_MATCH appears.
 */
package rs.co.jalnerex.aspen.core.module.visengine.rs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.script.ScriptException;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.actions.Action;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Edge;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Template;
import rs.co.jalnerex.aspen.core.module.visengine.scripting.ExpressionEvaluator;

public class Ruleset {

    public static Ruleset fromJson(String ruleset) throws ScriptException {
        ExpressionEvaluator<Object> e = new ExpressionEvaluator<>(null);
        // The text is evaluated with no graph, event or node, and the result is cast to Map, so it
        // must evaluate to one or a ClassCastException follows.
        Map map = (Map) e.eval(ruleset, null, null);
        return fromMap((Map<String, Object>) map);
    }

    public static Ruleset fromMap(Map<String, Object> map) {
        Ruleset ruleset = new Ruleset();

        // Templates and init actions are optional and "ruleset" is required; templates are
        // registered first, ahead of the actions and rules that are built with this ruleset.
        Map tmpls = (Map) map.get("templates");
        if (tmpls != null) {
            for (Object tmpl : tmpls.values()) {
                Map t = (Map) tmpl;
                ruleset.addTemplate((String) t.get("name"), Template.fromMap((Map) t.get("attributes")));
            }
        }

        Map init = (Map) map.get("initActions");
        if (init != null) {
            for (Object a : init.values()) {
                ruleset.addInitAction(Action.actionFromMap((Map) a, ruleset));
            }
        }

        Map rules = (Map) map.get("ruleset");
        for (Object rule : rules.values()) {
            ruleset.addRule(Rule.fromMap((Map) rule, ruleset));
        }

        return ruleset;
    }

    private final List<Action> initActions = new ArrayList<>();
    private boolean initialized = false;
    private final List<Rule> rules = new ArrayList<>();
    private final Map<String, Template> templates = new HashMap<>();

    public void addInitAction(Action action) {
        initActions.add(action);
    }

    public void addRule(Rule rule) {
        this.rules.add(rule);
    }

    public void addTemplate(String name, Template tmpl) {
        // A later template with the same name replaces the earlier one.
        templates.put(name, tmpl);
    }

    /**
     * Templates are applied in iteration order, later ones overriding earlier ones, and explicit
     * attributes override all of them. Example: template {color:red, shape:box} plus attributes
     * {color:blue} gives {color:blue, shape:box}. Returns null when params hold neither key, so an
     * action without node attributes works on the current node.
     */
    public Map mergeTemplates(Map params, String templatesKeyName, String attributesKeyName) {
        Map<String, String> ret = null;

        if (params != null && (params.containsKey(templatesKeyName) || params.containsKey(attributesKeyName))) {
            ret = new HashMap<>();
            Map<String, String> tmpls = (Map) params.get(templatesKeyName);
            if (tmpls != null) {
                // Template names are the values of the templates map, and an unknown name throws
                // IllegalArgumentException.
                for (String tmpl : tmpls.values()) {
                    Template t = templates.get(tmpl);
                    if (t != null) {
                        ret.putAll(t.attributes);
                    } else {
                        throw new IllegalArgumentException("template " + tmpl + " not defined");
                    }
                }
            }
            Map<String, String> attributes = (Map) params.get(attributesKeyName);
            if (attributes != null) {
                ret.putAll(attributes);
            }
        }

        return ret;
    }

    /**
     * Runs the init actions on first use, then checks the rules starting from the root nodes.
     *
     * @param graph
     * @param event
     * @return the first status other than NO_MATCH, or NO_MATCH if no rule matched
     * @throws ScriptException
     */
    public Check.Status process(Graph graph, SecurityEvent event) throws ScriptException {
            if(!initialized) {
                // The flag is set before the actions run, so an init action that throws is not
                // retried on later calls; init actions get a null event and node.
                initialized = true;
                for(Action a : initActions) {
                    a.execute(graph, null, null);
                }
            }
        Check.Status status = Check.Status.NO_MATCH;
        Iterator<Node> nodes = graph.rootNodes();
        boolean done = false;
        // Shared by all roots of one call, so a node reached from one root is not checked again
        // from another; roots themselves are not recorded here.
        Set<String> visitedNodeIds = new HashSet<>();
        while (status == Check.Status.NO_MATCH && !done) {
            Node node = (nodes.hasNext() ? nodes.next() : null);
            // done is raised once the last root has been taken; with no root nodes, node is null
            // and the rules are still evaluated once, against no node.
            if (!nodes.hasNext()) {
                done = true;
            }
            status = checkNode(graph, event, node, visitedNodeIds);
        }

        return status;
    }

    private Check.Status checkNode(Graph graph, SecurityEvent event, Node node, Set<String> visitedNodeIds) throws ScriptException {
        Check.Status status = Check.Status.NO_MATCH;

        Iterator<Rule> it = rules.iterator();
        while (it.hasNext() && status == Check.Status.NO_MATCH) {
            Rule rule = it.next();
            status = rule.evaluate(graph, event, node);
        }

        // CONTINUE is reset to NO_MATCH before descending, so it is never returned, and if every
        // linked node gives NO_MATCH the caller moves on. Example: A gives CONTINUE, its neighbour
        // B gives NO_MATCH and C gives MATCHED, so MATCHED is returned.
        if (status == Check.Status.CONTINUE) {
            status = Check.Status.NO_MATCH;
            Iterator<Edge> edges = (node != null ? node.edges() : null);
            // edges() iterates a snapshot, so edges that actions add during this walk are not
            // followed from this node in this pass.
            while (edges != null && edges.hasNext() && status == Check.Status.NO_MATCH) {
                Edge edge = edges.next();
                Node linked = edge.other(node);

                if (!visitedNodeIds.contains(linked.id)) {
                    visitedNodeIds.add(linked.id);
                    status = checkNode(graph, event, linked, visitedNodeIds);
                }
            }
        }

        return status;
    }

}
