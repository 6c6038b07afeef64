/*
 * Exports one batch of raw logs as a pretty-printed JSON array. search builds a SwingWorker whose
 * doInBackground calls the inherited fetch for the given search state and date range and logs the
 * batch. It then either serializes the rows or, when the result carries errors, fires the skipped
 * event. done runs on the Swing event thread, reads the bytes through get(), and only for a
 * non-null result marks the fetch complete and fires the file-created event.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.strategies;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.joda.time.DateTime;
import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.api.service.RawLogsSearchResults;
import rs.co.jalnerex.aspen.api.service.SearchState;

public class JSONExportStrategy extends ExportStrategy {

    /**
     * One mapper is shared by every worker of every instance; each call below takes a fresh
     * pretty-printing writer from it, so the mapper's own configuration is never changed.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public JSONExportStrategy(String query, String exportPath, long startTime, long finishTime, long indexSplit) throws ApiServiceException_Exception {
        super(query, exportPath, startTime, finishTime, indexSplit, "json");
    }

    @Override
    public SwingWorker<byte[], Void> search(String fileName, SearchState searchState, DateRange dateRange) {
        return new SwingWorker<byte[], Void>() {
            @Override
            protected byte[] doInBackground() throws Exception {       

                RawLogsSearchResults result = fetch(searchState, dateRange);
                
                // Log fields: s and f are the range bounds as DateTime, o is the offset and t the
                // total hits from the returned search state, and d is the number of rows in this
                // batch.
                logger.info(String.format("FETCH - s: %s - f: %s, o: %d, d: %d, t: %d", 
                    new DateTime(dateRange.getStartTimeStamp()),
                    new DateTime(dateRange.getFinishTimeStamp()),
                    result.getSearchState().getOffset(),
                    result.getContainer().getRowLogs().size(),
                    result.getSearchState().getTotalHits()
                ));
                                        
                if (result.getContainer().getErrors().isEmpty()) {
                    
                    List<RawLog> rawLogs = result.getContainer().getRowLogs();
                    byte[] val = mapper.writerWithDefaultPrettyPrinter().writeValueAsBytes(rawLogs);
                    
                    try (ByteArrayOutputStream osFile = new ByteArrayOutputStream()) {
                        osFile.write(val);
                        // Progress is reported once, after the whole list is serialized, with the
                        // row count in all three count arguments; for example, 250 rows gives
                        // (250, 250, 250, 0f).
                        progressValueChangedSupport.fireProgressValueChangedEvent(rawLogs.size(), rawLogs.size(), rawLogs.size(), 0f);
                        return osFile.toByteArray();
                    } catch (IOException ex) {
                        Exceptions.printStackTrace(ex);
                        return null;
                    }

                } else {
                    logger.warning(String.format("FETCH ERRORS - %s", result.getContainer().getErrors()));
                    
                    fileSkippedSupport.fireFileSkippedEvent(fileName, dateRange, searchState);
                    return null;
                }
            }

            @Override
            protected void done() {
                try {
                    // get() rethrows any exception from doInBackground wrapped in
                    // ExecutionException, which is reported and turns this file into a skipped
                    // one.
                    byte[] file = get();
                    
                    // A null result means the batch was skipped or writing failed, so no
                    // completion or file-created event is sent.
                    if(file == null) {
                        return;
                    }

                    taskMonitor.completeFetch(fileName);
                    fileCreatedSupport.fireFileCreatedEvent(fileName, file, true);
                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                    fileSkippedSupport.fireFileSkippedEvent(fileName, dateRange, searchState);
                }
            }
        };
    }
}
