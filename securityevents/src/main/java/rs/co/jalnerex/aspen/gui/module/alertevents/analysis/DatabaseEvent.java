/*
 * Event object that carries only its source to database listener callbacks.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.analysis;

import java.util.EventObject;

public class DatabaseEvent extends EventObject {

    public DatabaseEvent(Object source) {
        super(source);
    }
}
