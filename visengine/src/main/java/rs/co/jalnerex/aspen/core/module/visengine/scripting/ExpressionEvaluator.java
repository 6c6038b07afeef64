/*
 * Evaluates short expressions against a security event, a graph node and the current attribute
 * value, and casts the result to T. Plain literals are returned without scripting. Any other
 * expression is wrapped in a JavaScript program that first defines helper functions (which
 * delegate to ListManager, SetManager, NumberTools, TimestampFormatter and the graph), then the
 * utility scripts loaded by the constructor, and finally the expression itself. That program is
 * compiled once per distinct expression text by one shared engine and cached. Each call runs it
 * against a fresh context from SecurityEventNodeBindings, so the compiled code is reused while the
 * data changes.
 */
package rs.co.jalnerex.aspen.core.module.visengine.scripting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.Compilable;
import javax.script.CompiledScript;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Graph;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;

public class ExpressionEvaluator<T> {

    /**
     * Resolved through the NetBeans global Lookup whenever an instance is created; the constructor
     * uses it only while util is still null.
     */
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);

    /**
     * Created lazily by getEngine and shared by every instance, whatever T is.
     */
    private static ScriptEngine ENGINE = null;

    /**
     * Keyed by the raw expression text and never evicted. Each entry embeds the helpers and util
     * as they were when it was compiled.
     */
    private static final Map<String, CompiledScript> SCRIPTS_CACHE = new HashMap<>();

    /**
     * Null means the utility scripts have not been loaded yet. After a successful load it holds a
     * string, possibly empty, so the service is asked only once; after a failed load it stays null
     * and the next constructor retries.
     */
    private static String util = null;

    private final Graph graph;

    /**
     * Looked up by name on first use. The helper functions call Java.type, so the engine found
     * here must support that call.
     */
    private static ScriptEngine getEngine() {
        if (ENGINE == null) {
            ENGINE = new ScriptEngineManager().getEngineByName("JavaScript");
        }

        return ENGINE;
    }

    public ExpressionEvaluator(Graph graph) throws ScriptException {
        this.graph = graph;

        if (util == null) {
            try {
                List<Script> utilityFunctions = apiService.getScriptsByType(ScriptType.UTILITY_FUNCTIONS);

                // only utility scripts whose name starts with "vis" are prepended to expressions
                final StringBuilder sb = new StringBuilder();
                // Matching scripts are concatenated in the order the service returns them, with no
                // separator between them.
                utilityFunctions.forEach((script) -> {
                    if (script.getName().toLowerCase().startsWith("vis")) {
                        sb.append(script.getScript());
                    }
                });

                util = sb.toString();
            } catch (ApiServiceException_Exception ex) {
                // The error is printed and not rethrown, so the evaluator is still built; until a
                // later load succeeds, util stays null and buildScript leaves it out.
                Exceptions.printStackTrace(ex);
            }
        }
    }

    public T eval(String expression, SecurityEvent event, Node node) throws ScriptException {
        return eval(expression, event, node, null);
    }

    /**
     * Literal checks run in a fixed order. "42" becomes Long 42 rather than Float. "1.5" fails as
     * a long and becomes Float 1.5. "12345678901234567890" overflows long and falls through to
     * Float. "'abc'" becomes "abc", and "TRUE" becomes Boolean.TRUE. Float parsing also accepts
     * forms such as "1e3", "2f" and "NaN". The cast to T is unchecked, so a type mismatch only
     * appears where the caller uses the value.
     */
    public T eval(String expression, SecurityEvent event, Node node, String curAttrVal) throws ScriptException {
        // plain literals are returned directly without running the script engine
        Object value;
        value = tryAsLong(expression);
        if (value != null) {
            return (T) value;
        }
        value = tryAsFloat(expression);
        if (value != null) {
            return (T) value;
        }
        value = tryAsQuotedString(expression);
        if (value != null) {
            return (T) value;
        }
        value = tryAsBoolean(expression);
        if (value != null) {
            return (T) value;
        }

        // A new context is built on every call, so bindings from one evaluation never reach the
        // next one.
        ScriptContext ctx = new SecurityEventNodeBindings(event, node, graph, curAttrVal).getContext();

        final CompiledScript compiled = getScript(expression);

        // ScriptException from evaluation propagates through the throws clause, and runtime
        // exceptions are rethrown unchanged.
        try {
            final Object res = compiled.eval(ctx);
            return (T) res;
        } catch (RuntimeException ex) {
            throw ex;
        }
    }

    /**
     * The helpers read _graph_ and _curr_attr_val_ from the context bindings when they are called,
     * not when the script is compiled. The expression is added last, so its value is the value the
     * compiled script returns.
     */
    private String buildScript(String expression) {
        final List<String> scripts = new ArrayList<>();

        // Copies the properties of a JavaScript object into a Java HashMap for the graph call;
        // create defaults to true when it is omitted.
        scripts.add("var findNodeByIndexKey = function(attrs, create) {\n"
                + "    var HashMap = Java.type(\"java.util.HashMap\");\n"
                + "    var m = new HashMap();\n"
                + "    for (i in attrs) {\n"
                + "        m.put(i, attrs[i]);\n"
                + "    }\n"
                + "    return _graph_.findNodeByIndexKey(m, create !== undefined ? create : true);\n"
                + "};");

        scripts.add("var findNodeByAttributes = function(attrs, create) {\n"
                + "    var HashMap = Java.type(\"java.util.HashMap\");\n"
                + "    var m = new HashMap();\n"
                + "    for (i in attrs) {\n"
                + "        m.put(i, attrs[i]);\n"
                + "    }\n"
                + "    return _graph_.findNodeByAttributes(m);\n"
                + "};");

        scripts.add("var formatTimestamp = function(ts) { var cnv = Java.type(\"" + TimestampFormatter.class.getName() + "\");"
                + " return cnv.convert(ts);"
                + "};");

        scripts.add("var add = function(val) { var set = Java.type(\"" + SetManager.class.getName() + "\");"
                + " return set.add(_curr_attr_val_, val);"
                + "};");

        scripts.add("var del = function(val) { var set = Java.type(\"" + SetManager.class.getName() + "\");"
                + " return set.del(_curr_attr_val_, val);"
                + "};");

        scripts.add("var has = function(val) { var set = Java.type(\"" + SetManager.class.getName() + "\");"
                + " return set.has(_curr_attr_val_, val);"
                + "};");

        scripts.add("var addToList = function(val) { var list = Java.type(\"" + ListManager.class.getName() + "\");"
                + " return list.add(_curr_attr_val_, val);"
                + "};");

        scripts.add("var delFromList = function(val) { var list = Java.type(\"" + ListManager.class.getName() + "\");"
                + " return list.del(_curr_attr_val_, val);"
                + "};");

        scripts.add("var hasInList = function(val) { var list = Java.type(\"" + ListManager.class.getName() + "\");"
                + " return list.has(_curr_attr_val_, val);"
                + "};");

        // Precision is the second optional argument, passed as a string digit: inc and dec default
        // to '0' decimals, and slowInc defaults to '2'.
        scripts.add("var inc = function() { var nt = Java.type(\"" + NumberTools.class.getName() + "\");"
                + " var val = arguments[0];"
                + " var p = arguments[1] !== undefined ? arguments[1] : '0';"
                + " return nt.inc(_curr_attr_val_, val, p);"
                + "};");

        scripts.add("var slowInc = function() { var nt = Java.type(\"" + NumberTools.class.getName() + "\");"
                + " var val = arguments[0];"
                + " var p = arguments[1] !== undefined ? arguments[1] : '2';"
                + " return nt.slowInc(_curr_attr_val_, val, p);"
                + "};");

        scripts.add("var dec = function(val) { var nt = Java.type(\"" + NumberTools.class.getName() + "\");"
                + " var val = arguments[0];"
                + " var p = arguments[1] !== undefined ? arguments[1] : '0';"
                + " return nt.dec(_curr_attr_val_, val, p);"
                + "};");

        // util is null when loading failed or has not happened, and nothing is added in that case.
        if (util != null) {
            scripts.add(util);
        }

        scripts.add(expression);

        return String.join("\n", scripts);
    }

    /**
     * A cache miss builds and compiles the full program; a hit skips both steps.
     */
    private CompiledScript getScript(String expression) throws ScriptException {
        CompiledScript compiled = SCRIPTS_CACHE.get(expression);

        if (compiled == null) {
            compiled = ((Compilable) getEngine()).compile(buildScript(expression));
            SCRIPTS_CACHE.put(expression, compiled);
        }
        return compiled;
    }

    private Boolean tryAsBoolean(String expression) {
        if (expression.equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }

        if (expression.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }

        return null;
    }
    
    private Float tryAsFloat(String expression) {
        Float result = null;
        try {
            result = Float.parseFloat(expression);
        } catch (NumberFormatException ex) {
        }
        
        return result;
    }

    private Long tryAsLong(String expression) {
        Long result = null;
        try {
            result = Long.parseLong(expression);
        } catch (NumberFormatException ex) {
        }

        return result;
    }

    /**
     * Only the outer single quotes are stripped; quotes inside are kept as they are. "''" yields
     * an empty string.
     */
    private String tryAsQuotedString(String expression) {
        if (expression.startsWith("'") && expression.endsWith("'")) {
            return expression.substring(1, expression.length() - 1);
        }

        return null;
    }

    

}
