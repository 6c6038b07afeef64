/*
 * A set of attributes that Ruleset.mergeTemplates copies into a merged attribute map; the
 * constructor copies a given map and treats null as empty.
 */
package rs.co.jalnerex.aspen.core.module.visengine.graph;

import java.util.HashMap;
import java.util.Map;

public class Template {

    public static Template fromMap(Map<String, String> attributes) {
        Template t = new Template(null);
        for (String k : attributes.keySet()) {
            t.attributes.put(k, attributes.get(k));
        }

        return t;
    }

    public final Map<String, String> attributes = new HashMap<>();

    public Template(Map<String, String> attrs) {
        if (attrs != null) {
            attributes.putAll(attrs);
        }
    }
}
