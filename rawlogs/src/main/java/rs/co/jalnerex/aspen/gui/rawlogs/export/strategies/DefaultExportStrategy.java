/*
 * Plain-text export strategy: the constructor passes the txt extension to ExportStrategy, whose
 * constructor already contacts the API service and queues the range counts. Its search worker
 * returns null from the background step, and done() only calls get() so that an interruption or a
 * background exception is printed through the platform exception handler.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.strategies;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;

public class DefaultExportStrategy extends ExportStrategy {

    public DefaultExportStrategy(String query, String exportPath, long startTime, long finishTime, long indexSplit) throws ApiServiceException_Exception {
        super(query, exportPath, startTime, finishTime, indexSplit, "txt");
    }

    @Override
    public SwingWorker<byte[], Void> search(String fileName, SearchState searchState, DateRange dateRange) {
        return new SwingWorker<byte[], Void>() {
            @Override
            protected byte[] doInBackground() throws Exception {
                return null;
            }

            @Override
            protected void done() {
                try {
                    get();
                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        };
    }
}
