/*
 * Runs the in-memory count query over only the column just added to the data map table and puts
 * the returned rows into the results table. Unlike the add-column action, it leaves out the
 * columns already shown in the results. The query runs in the background step of a SwingWorker,
 * and the rows reach the results model in done, on the event thread.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.actions;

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

import rs.co.jalnerex.aspen.gui.module.datamaps.model.Column;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DataMapResultsTableModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.DataMapTableModel;
import rs.co.jalnerex.aspen.gui.module.datamaps.model.InMemoryDatabase;

/**
 * Executes only in-memory COUNT operation on current data
 */
@ActionID(category = "SQLFunctions", id = "rs.co.jalnerex.aspen.gui.module.datamaps.actions.SQLCountAction")
@ActionRegistration(displayName = "#CTL_SQLCountAction")
@ActionReference(path = "SQLFunctionsDataMapsPopupMenu/SQLFunctions", position = 100)
public class SQLCountAction implements ActionListener {

    
    @Override
    public void actionPerformed(ActionEvent e) {
        // A fresh worker is made on each invocation, because a SwingWorker runs only once.
        SwingWorker worker = new SwingWorker<List<Map<String, String>>, Void>() {

            // Looked up when the worker is built, and shared by doInBackground and done.
            private DataMapTableModel dataMapTableModel = Lookup.getDefault().lookup(DataMapTableModel.class);
            private DataMapResultsTableModel dataMapResultsTableModel = Lookup.getDefault().lookup(DataMapResultsTableModel.class);
            
            @Override
            protected List<Map<String,String>> doInBackground() throws Exception {
                // Stays null when no column was added, and that null is then passed to setData in
                // done.
                List<Map<String,String>> results = null;
                
                InMemoryDatabase memDB = Lookup.getDefault().lookup(InMemoryDatabase.class);
                Column countColumn = dataMapTableModel.getNewlyAddedColumn();
                
                if (countColumn != null) {
                    List<String> columns = new ArrayList<>();
                    // Example: with the new column "host", the query gets ["host"], whatever the
                    // results table already shows.
                    columns.add(countColumn.getName());
                    results = memDB.executeCountQuery(columns);
                }

                return results;
            }
            
            @Override
            protected void done() {
                try {
                    // Exceptions from the query arrive wrapped in ExecutionException; they are
                    // printed and setData is skipped.
                    List<Map<String,String>> data = get();
                    dataMapResultsTableModel.setData(data);
                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        };
        worker.execute();
    }
    
}
