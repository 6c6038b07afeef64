/*
 * Orders scripts alphabetically by name, ignoring case, so "alpha" sorts before "Beta".
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.util.Comparator;

import rs.co.jalnerex.aspen.api.service.Script;

public class ScriptComparatorByName implements Comparator<Script>
{
    
    @Override
    public int compare(Script o1, Script o2) {
        return (o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
    }
    
}
