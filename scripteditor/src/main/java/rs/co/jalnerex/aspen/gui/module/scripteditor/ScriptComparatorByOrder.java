/*
 * Orders scripts by their numeric order value, ascending, and breaks ties by name ignoring case.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.util.Comparator;

import rs.co.jalnerex.aspen.api.service.Script;

public class ScriptComparatorByOrder implements Comparator<Script> {

  @Override
  public int compare(Script o1, Script o2) {
    int r = Long.valueOf(o1.getOrder()).compareTo(Long.valueOf(o2.getOrder()));
    
    // Example: two scripts with order 5 named "beta" and "Alpha" compare on lowercased names, so
    // "Alpha" comes first.
    if (r == 0) {
      r = (o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
    }
    return r;
  }

}
