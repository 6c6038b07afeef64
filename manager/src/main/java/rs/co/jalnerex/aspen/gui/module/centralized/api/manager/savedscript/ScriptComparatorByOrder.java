/*
 * Orders saved scripts by ascending order value and breaks ties by case-insensitive name, the same
 * rule as ScriptComparatorByName.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript;

import java.util.Comparator;

import rs.co.jalnerex.aspen.api.service.SavedScript;

public class ScriptComparatorByOrder implements Comparator<SavedScript> {

    @Override
    public int compare(SavedScript o1, SavedScript o2) {
        int r = Long.valueOf(o1.getOrder()).compareTo(Long.valueOf(o2.getOrder()));
        // Example: orders 3, 3 and 1 with names b, A and c sort as c, A, b.
        if (r == 0) {
            r = o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
        }
        return r;
    }

}
