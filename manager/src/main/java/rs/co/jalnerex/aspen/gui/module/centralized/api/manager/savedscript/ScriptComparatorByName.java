/*
 * Orders saved scripts by name without regard to case by lower-casing both names in the default
 * locale; names must not be null.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript;

import java.util.Comparator;

import rs.co.jalnerex.aspen.api.service.SavedScript;

public class ScriptComparatorByName implements Comparator<SavedScript> {

    @Override
    public int compare(SavedScript o1, SavedScript o2) {
        return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
    }

}
