/*
 * Orders script updates by name, ignoring case.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.util.Comparator;

public class ScriptUpdateComparatorByName implements Comparator<ScriptUpdate>{      
    @Override
    public int compare(ScriptUpdate o1, ScriptUpdate o2) {
        return (o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
    }
}
