/*
 * Callbacks for database changes: table creation, changed row data, and completed count queries.
 */
package rs.co.jalnerex.aspen.gui.module.threats;

import java.util.EventListener;

public interface DatabaseEventListener extends EventListener {
    public void tableCreated(DatabaseEvent event);
    public void dataInserted(DatabaseEvent event);
    public void functionQueryExecuted(DatabaseEvent event);

}
