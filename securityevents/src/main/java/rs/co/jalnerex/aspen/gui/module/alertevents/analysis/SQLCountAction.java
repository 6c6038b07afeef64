/*
 * Runs a count query for the column most recently added to the fields table model on a background
 * thread, then passes the rows to the result table model on the Swing event thread. The two table
 * models and the in-memory database are all taken from the default Lookup.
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

@ActionID(category = "ALSQLFunctions", id = "rs.co.jalnerex.aspen.gui.module.alertevents.analysis.SQLCountAction")
@ActionRegistration(displayName = "#CTL_SQLCountAction")
@ActionReference(path = "ALSQLFunctionsPopupMenu/ALSQLFunctions", position = 100)
public final class SQLCountAction implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        SwingWorker worker = new SwingWorker<List<Map<String, String>>, Void>() {
            // Both models are looked up when the worker is built, before execute() starts the
            // background work.
            private AlertFieldsTableModel tableModel = Lookup.getDefault().lookup(AlertFieldsTableModel.class);
            private AlertResultTableModel resultTableModel = Lookup.getDefault().lookup(AlertResultTableModel.class);
            @Override
            protected List<Map<String, String>> doInBackground() throws Exception {

List<Map<String, String>> results = null;

                InMemoryDatabase memDB = Lookup.getDefault().lookup(InMemoryDatabase.class);
                Column countColumn = tableModel.getNewlyAddedColumn();
                    // With no newly added column, no query runs and null is returned, so done()
                    // passes null to setData.
                    if (countColumn != null) {
                        List<String> columns = new ArrayList<>();
                        columns.add(countColumn.getName());
                        results = memDB.executeCountQuery(columns);
                    }
                return results;
            }

            @Override
            protected void done() {                
                try {
                    // get() in done() does not block and rethrows any failure from doInBackground
                    // wrapped in ExecutionException.
                    List<Map<String, String>> data = get();
                    resultTableModel.setData(data);
                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        };
        // execute() returns at once, so actionPerformed never waits for the query.
        worker.execute();
    }
}
