/*
 * Callbacks for table creation, data insertion and function-query execution; DataMapTableModel
 * acts only on dataInserted.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.model;

import java.util.EventListener;

public interface DatabaseEventListener extends EventListener{
    
    public void tableCreated(DatabaseEvent event);
    public void dataInserted(DatabaseEvent event);
    public void functionQueryExecuted(DatabaseEvent event);
}
