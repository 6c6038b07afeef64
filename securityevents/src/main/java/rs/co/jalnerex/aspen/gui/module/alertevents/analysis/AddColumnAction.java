/*
 * Popup menu action that recomputes the analysis result table after a column is added. A
 * SwingWorker takes the shared field and result table models from the default Lookup and builds a
 * column list: the newly added column first, then the result table's current columns. It runs a
 * count query over them on the in-memory database off the event thread. In done it hands the rows
 * to the result model, which rebuilds its columns from the row keys.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.analysis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;

@ActionID(category = "ALSQLFunctions", id = "rs.co.jalnerex.aspen.gui.module.alertevents.analysis.AddColumnAction")
@ActionRegistration(displayName = "#CTL_AddColumnAction")
@ActionReference(path = "ALSQLFunctionsPopupMenu/ALSQLFunctions", position = 200)
public final class AddColumnAction implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        
        SwingWorker worker = new SwingWorker<List<Map<String, String>>, Void>() {
            private AlertFieldsTableModel tableModel = null;
            private AlertResultTableModel resultTableModel = null;
            
            {
                // This instance initializer runs when the worker is constructed inside
                // actionPerformed, so both models are fetched before the background task starts.
                tableModel = Lookup.getDefault().lookup(AlertFieldsTableModel.class);
                resultTableModel = Lookup.getDefault().lookup(AlertResultTableModel.class);
            }
            
            @Override
            protected List<Map<String, String>> doInBackground() throws Exception {
                List<Map<String, String>> results = null;

                InMemoryDatabase memDB = Lookup.getDefault().lookup(InMemoryDatabase.class);
                List<String> columns = new ArrayList<String>();

                // add newly selected column as countable column
                Column countColumn = tableModel.getNewlyAddedColumn();
                if (countColumn != null) {
                    columns.add(countColumn.getName());
                }

                // add any other selected columns
                columns.addAll(resultTableModel.getColumnNames());
                
                // Running here keeps a slow query from blocking the UI; any exception it throws
                // reaches done wrapped in an ExecutionException and is printed there.
                results = memDB.executeCountQuery(columns);
                
                return results;
            }
            
            @Override
            protected void done() {
                try {
                    List<Map<String, String>> data = get();
                    resultTableModel.setData(data);
                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        };
        
        worker.execute();
    }
}
