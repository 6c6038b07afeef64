/*
 * Runs a count query in the in-memory database on a background thread and shows the rows it
 * returns in the results table. The list of columns starts with the column just added to the data
 * map table, if there is one, followed by every column already shown in the results table. The
 * SwingWorker computes the rows in doInBackground and hands them to the results model in done, on
 * the event thread.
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
 * Executes an in-memory COUNT query over the newly added column and the
 * columns already shown in the results
 *
 */
@ActionID(category = "SQLFunctions", id = "rs.co.jalnerex.aspen.gui.module.datamaps.actions.AddColumnAction")
@ActionRegistration(displayName = "#CTL_AddColumnAction")
@ActionReference(path = "SQLFunctionsDataMapsPopupMenu/SQLFunctions", position = 200)
public class AddColumnAction implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // A new worker is made on each invocation, because a SwingWorker can run only once.
        SwingWorker worker = new SwingWorker<List<Map<String, String>>, Void>() {

            // Both models are looked up when the worker is created, on the thread that fired the
            // action, and are reused by the background step and by done.
            private DataMapTableModel dataMapTableModel = Lookup.getDefault().lookup(DataMapTableModel.class);
            private DataMapResultsTableModel dataMapResultsTableModel = Lookup.getDefault().lookup(DataMapResultsTableModel.class);

            @Override
            protected List<Map<String, String>> doInBackground() throws Exception {
                InMemoryDatabase memDB = Lookup.getDefault().lookup(InMemoryDatabase.class);
                List<String> columns = new ArrayList<>();

                // Example: a new column "host" with the results showing "user" and "os" gives
                // ["host","user","os"]; without a new column the list is just ["user","os"].
                Column countColumn = dataMapTableModel.getNewlyAddedColumn();

                if (countColumn != null) {
                    columns.add(countColumn.getName());
                }
                columns.addAll(dataMapResultsTableModel.getColumnNames());

                return memDB.executeCountQuery(columns);
            }

            @Override
            protected void done() {
                try {
                    // get() returns the finished rows; an exception thrown in doInBackground
                    // arrives here wrapped in ExecutionException and is printed, and the results
                    // table is left unchanged.
                    List<Map<String, String>> data = get();
                    dataMapResultsTableModel.setData(data);
                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        };
        worker.execute();
    }

}
