/*
 * Event object that carries only its source and is passed to DatabaseEventListener callbacks.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.model;

import java.util.EventObject;

public class DatabaseEvent extends EventObject{
    
    public DatabaseEvent(Object source) {
        super(source);
    }
}
