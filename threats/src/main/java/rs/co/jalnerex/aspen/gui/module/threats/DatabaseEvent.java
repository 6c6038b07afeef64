/*
 * Event passed to DatabaseEventListener callbacks; it carries only its source.
 */
package rs.co.jalnerex.aspen.gui.module.threats;

import java.util.EventObject;

public class DatabaseEvent extends EventObject {

    public DatabaseEvent(Object source){
        super(source);
    }
}
