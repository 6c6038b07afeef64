/*
 * Highlights graph nodes whose attributes satisfy a user filter, either a JavaScript boolean
 * expression or a regular expression, by making them glow white through the visualization app. The
 * regex path can also write one attribute/value pair onto each matching node. Both methods do
 * nothing for an empty filter.
 */
package rs.co.jalnerex.aspen.gui.module.visualization.properties;

import com.jme3.math.ColorRGBA;

import java.util.List;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.script.Bindings;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;
import javax.swing.JOptionPane;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.gui.module.visualization.VisualizationTopComponent;

public class NodeHighlightEvaluator {

    private final Logger logger = Logger.getLogger(NodeHighlightEvaluator.class.getName());
    private VisualizationManager visManager;
    private ScriptEngine engine;

    public NodeHighlightEvaluator() {
        this.visManager = Lookup.getDefault().lookup(VisualizationManager.class);
        // One engine instance is reused for every evaluation, with fresh bindings per node.
        this.engine = new ScriptEngineManager().getEngineByName("nashorn");
    }

    public void evalWithJavaScript(List<Node> allNodesList, String query) {
        if (!query.isEmpty()) {
            for (Node n : allNodesList) {
                try {
                    Set<String> attributes = n.attributes();
                    // Fresh bindings per node keep one node's values from leaking into the next
                    // evaluation; attribute names lose any "%", so "%src" is visible to the script
                    // as src.
                    Bindings bindings = engine.createBindings();
                    for (String attr : attributes) {
                        bindings.put(attr.replace("%", ""), n.get(attr));
                    }
                    // evaluate script
                    boolean highlight = Boolean.TRUE.equals(engine.eval(query, bindings));
                    if (highlight) {
                        ColorRGBA[] colors = new ColorRGBA[2];
                        colors[0] = ColorRGBA.White;
                        colors[1] = ColorRGBA.White;
                        visManager.getApp().objectGlow(n.id, 0f, 5f, colors);
                    }
                } catch (ScriptException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }

    public void evalWithRegexp(List<Node> allNodesList, String regexp, String newAttrValuePair) {
        if (!regexp.isEmpty()) {
            try {
                // make regexp simple if user doesn't know how to use it properly
                if (!regexp.contains(": ")) {
                    regexp = regexp.replaceAll(":", ": ");
                }
                // Wrapping in .* lets the filter match anywhere in the node text, since matches()
                // must consume the whole input.
                Pattern pattern = Pattern.compile(".*" + regexp + ".*");
                // evaluate all nodes
                for (Node n : allNodesList) {
                    Set<String> attributes = n.attributes();
                    // Node text is each attribute as "name: value " in the set's iteration order,
                    // e.g. "user: root host: db1 ".
                    StringBuilder sb = new StringBuilder();
                    for (String attr : attributes) {
                        sb.append(attr).append(": ").append(n.get(attr)).append(" ");
                    }
                    Matcher matcher = pattern.matcher(sb);
                    if (matcher.matches()) {
                        ColorRGBA[] colors = new ColorRGBA[2];
                        colors[0] = ColorRGBA.White;
                        colors[1] = ColorRGBA.White;
                        visManager.getApp().objectGlow(n.id, 0f, 5f, colors);
                        // add new attribute value pair
                        // filter must match the following format "attribute: value"
                        String[] keyValuePair = newAttrValuePair.split(":");
                        if (keyValuePair.length == 2) {
                            String key = keyValuePair[0];
                            String value = keyValuePair[1];
                            // remove existing attribute value pair
                            n.remove(key.trim());
                            n.set(key.trim(), value.trim());
                        }
                    }
                }
            } catch (PatternSyntaxException ex) {

                // The pattern is compiled before any node is visited, so a bad expression
                // highlights nothing; the warning dialog is shown once the window system is ready,
                // parented on the properties window.
                WindowManager.getDefault().invokeWhenUIReady(new Runnable() {
                    @Override
                    public void run() {
                        TopComponent visTC = WindowManager.getDefault().findTopComponent("VisualizationPropertiesTopComponent");
                        JOptionPane.showMessageDialog(visTC, ex.getLocalizedMessage(),
                                NbBundle.getMessage(VisualizationTopComponent.class, "NodeHighlightEvaluator.regexp.error.title"),
                                JOptionPane.WARNING_MESSAGE);
                    }
                });
            }
        }
    }
}
