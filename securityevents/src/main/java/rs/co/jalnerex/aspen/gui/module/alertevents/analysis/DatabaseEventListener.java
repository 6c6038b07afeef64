/*
 * Listener for three database stages: table creation, data insertion and execution of a function
 * query.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.analysis;

import java.util.EventListener;

public interface DatabaseEventListener extends EventListener {

    public void tableCreated(DatabaseEvent event);
    public void dataInserted(DatabaseEvent event);
    public void functionQueryExecuted(DatabaseEvent event);
}
