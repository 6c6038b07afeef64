/*
 * Runs when the menu action fires and does the work on a background thread. That thread takes the
 * column just added in ThreatTableModel, if there is one, plus the analysis table's current
 * columns, and asks InMemoryDatabase for grouped counts over them. On the Swing event thread it
 * then hands the resulting rows to AnalysisTableModel, which rebuilds its columns from them.
 */
package rs.co.jalnerex.aspen.gui.module.threats;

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

@ActionID(category = "SQLFunctions", id = "rs.co.jalnerex.aspen.gui.module.threats.AddColumnAction")
@ActionRegistration(displayName = "#CTL_AddColumnAction")
@ActionReference(path = "SQLFunctionsThreatsPopupMenu/SQLFunctions", position = 200)
public final class AddColumnAction implements ActionListener {
    
    @Override
    public void actionPerformed(ActionEvent e) {
        SwingWorker<List<Map<String,String>>,Void> worker = new SwingWorker<List<Map<String,String>>,Void>(){
            
            // Both models are looked up when the worker is built, on the thread that handles the
            // action, so the background and done phases share the same instances.
            private ThreatTableModel tableModel = Lookup.getDefault().lookup(ThreatTableModel.class);
            private AnalysisTableModel analysisTableModel = Lookup.getDefault().lookup(AnalysisTableModel.class);
            
            @Override
            protected List<Map<String, String>> doInBackground() throws Exception {
                InMemoryDatabase memDB = Lookup.getDefault().lookup(InMemoryDatabase.class);
                List<String> columns = new ArrayList<>();
                String countColumn = tableModel.getNewlyAddedColumn();
                // A null here means no column is pending, so only the analysis table's existing
                // columns are regrouped.
                if(countColumn != null){
                   columns.add(countColumn);
                }
                // The list may include "func.count"; executeCountQuery skips every name starting
                // with "func.", so only stored columns reach GROUP BY.
                columns.addAll(analysisTableModel.getColumnNames());
                return memDB.executeCountQuery(columns);
            }

            @Override
            protected void done() {
                try {
                    // get() rethrows any failure from doInBackground wrapped in an
                    // ExecutionException, which is caught below and leaves the table unchanged.
                    List<Map<String,String>> data = get();
                    analysisTableModel.setData(data);
                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
	};
        worker.execute();
        
    }
}
