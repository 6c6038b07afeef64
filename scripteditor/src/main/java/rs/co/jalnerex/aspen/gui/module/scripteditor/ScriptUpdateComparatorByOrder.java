/*
 * Orders script updates by ascending order value and breaks ties by name, ignoring case.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.util.Comparator;

public class ScriptUpdateComparatorByOrder implements Comparator<ScriptUpdate>
{

    @Override
    public int compare(ScriptUpdate o1, ScriptUpdate o2) {
      int r = Long.valueOf(o1.getOrder()).compareTo(Long.valueOf(o2.getOrder()));
      
      // Example: updates with equal order named "b" and "A" are ordered "A" then "b".
      if (r == 0) {
        r = (o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
      }
      return r;
      
    }
    
}
