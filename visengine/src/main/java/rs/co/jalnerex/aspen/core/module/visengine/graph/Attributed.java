/*
 * Holds string attributes in two maps: names given with a leading asterisk go to keyAttributes,
 * all others to otherAttributes, and both are stored without the asterisk. Changes made through
 * set, setAll, remove or updateOthers recompute a combined hash of both maps and keep the previous
 * value beside it. set and updateOthers also raise a dirty flag, which callers clear with
 * setDirty. Reads look in keyAttributes first, and code that locks both maps takes keyAttributes
 * before otherAttributes.
 */
package rs.co.jalnerex.aspen.core.module.visengine.graph;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class Attributed {

    private boolean dirty = true;
    int attrHashCode;
    int prevAttrHashCode;

    /**
     * Strips one leading asterisk: "*host" gives "host", "**a" gives "*a", and "host" stays as it
     * is.
     */
    public static String key(String k) {
        String r = k;
        if (k.startsWith("*")) {
            r = k.substring(1, k.length());
        }

        return r;
    }
    final Map<String, String> keyAttributes = new HashMap<>();
    final Map<String, String> otherAttributes = new HashMap<>();

    /**
     * With null attrs setAll does nothing, so both hash fields stay 0.
     */
    public Attributed(Map<String, String> attrs) {
        setAll(attrs);
    }

    public Set<String> attributes() {
        final Set<String> r = new HashSet<>();
        synchronized (keyAttributes) {
            r.addAll(keyAttributes.keySet());
        }
        synchronized (otherAttributes) {
            r.addAll(otherAttributes.keySet());
        }
        return r;
    }

    public String get(String k) {
        String r;
        synchronized (keyAttributes) {
            // The name is stripped before lookup, so "*host" and "host" read the same entry, and a
            // key attribute hides another attribute of the same name.
            r = keyAttributes.get(key(k));
            if (r == null) {
                synchronized (otherAttributes) {
                    r = otherAttributes.get(key(k));
                }
            }
        }

        return r;
    }

    public float get(String k, float def) {
        // The default goes through a string so that both paths share one parser: 0.5 becomes "0.5"
        // and parses back to 0.5, while a stored non-numeric value makes Float.parseFloat throw
        // NumberFormatException.
        return Float.parseFloat(get(k, String.valueOf(def)));
    }

    public String get(String k, String def) {
        String v = get(key(k));
        if (v == null) {
            v = def;
        }

        return v;
    }

    public void setAll(Map<String, String> attrs) {
        if (attrs != null) {
            // Entries are stored without a hash update each, and the hash is recomputed once after
            // the last entry.
            attrs.entrySet().forEach(e -> {
                set(e.getKey(), e.getValue(), false);
            });

            updateAttrHashCode();
        }
    }

    public int getAttrHashCode() {
        return attrHashCode;
    }

    public int getPrevAttrHashCode() {
        return prevAttrHashCode;
    }

    public void remove(String k) {
        remove(k, true);
    }

    public void remove(String k, boolean updateHash) {
        Map<String, String> dest = otherAttributes;
        if (k.startsWith("*")) {
            dest = keyAttributes;
        }

        synchronized (dest) {
            dest.remove(key(k));
        }
        if (updateHash) {
            updateAttrHashCode();
        }
    }

    public void set(String k, String v) {
        set(k, v, true);
    }

    public void updateOthers(Map<String, String> attrs) {
        if (attrs != null) {
            synchronized (otherAttributes) {
                attrs.entrySet().forEach(e -> {
                    // All keys land in otherAttributes here, even those with a leading asterisk,
                    // which is stripped.
                    otherAttributes.put(key(e.getKey()), e.getValue());
                });
            }
            updateAttrHashCode();
        }
        dirty = true;
    }

    private void set(String k, String v, boolean updateHash) {
        Map<String, String> dest = otherAttributes;
        if (k.startsWith("*")) {
            dest = keyAttributes;
        }

        synchronized (dest) {
            dest.put(key(k), v);
        }
        if (updateHash) {
            updateAttrHashCode();
        }
        dirty = true;
    }

    private void updateAttrHashCode() {
        synchronized (keyAttributes) {
            synchronized (otherAttributes) {
                prevAttrHashCode = attrHashCode;
                int hash = 5;
                // With map hashes hK and hO the result is 17*(17*5 + hK) + hO, that is 1445 +
                // 17*hK + hO, wrapping on int overflow.
                hash = 17 * hash + Objects.hashCode(this.keyAttributes);
                hash = 17 * hash + Objects.hashCode(this.otherAttributes);
                attrHashCode = hash;
            }
        }
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
