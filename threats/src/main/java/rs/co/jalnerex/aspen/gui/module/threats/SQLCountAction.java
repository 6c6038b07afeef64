/*
 * Counts values of the column last recorded on the threat table and shows the result in the
 * analysis table. When the popup entry fires, a SwingWorker reads the column name from
 * ThreatTableModel and runs the in-memory database's count query off the event dispatch thread. In
 * done(), it hands the returned rows to AnalysisTableModel.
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

@ActionID(category = "SQLFunctions", id = "rs.co.jalnerex.aspen.gui.module.threats.SQLCountAction")
@ActionRegistration(displayName = "#CTL_SQLCountAction")
@ActionReference(path = "SQLFunctionsThreatsPopupMenu/SQLFunctions", position = 100)
public final class SQLCountAction implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        // Both table models are looked up when the worker is built, on the calling thread, before
        // any background work starts.
        SwingWorker worker = new SwingWorker<List<Map<String, String>>, Void >() {
            private ThreatTableModel tableModel = Lookup.getDefault().lookup(ThreatTableModel.class);
            private AnalysisTableModel analysisTableModel = Lookup.getDefault().lookup(AnalysisTableModel.class);
            
            @Override
            protected List<Map<String, String>> doInBackground() throws Exception {
                List<Map<String, String>> results = null; 
                InMemoryDatabase memDB = Lookup.getDefault().lookup(InMemoryDatabase.class);
                String countColumn = tableModel.getNewlyAddedColumn();
                // With no column name, results stay null and done() passes null to setData.
                if(countColumn != null) {
                    List<String> columns = new ArrayList<>();
                    columns.add(countColumn);
                    results = memDB.executeCountQuery(columns);
                }
                return results;
            }

            @Override
            protected void done() {
                try {
                    List<Map<String,String>> data = get();
                    analysisTableModel.setData(data);
                } catch (InterruptedException | ExecutionException ex) {
                    // A failure in the count query arrives here wrapped in ExecutionException and
                    // is only logged, so the analysis table keeps its previous data.
                    Exceptions.printStackTrace(ex);
                }
            }
        };
        worker.execute();
    }

}
