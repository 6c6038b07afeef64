/*
 * Writes each fetched page of security events as one pretty-printed JSON array. The search worker
 * fetches a page in the background, turns its event list into bytes with Jackson and fires a
 * single progress event for the page. Its done() runs on the Swing event thread, marks the fetch
 * complete in the task monitor and passes the bytes on as a created file. A page whose response
 * carries errors is reported as skipped from doInBackground, and a page whose background step
 * throws is reported as skipped from done().
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.strategies;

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
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults;

public class JSONExportStrategy extends ExportStrategy {

    /**
     * Shared by all workers of all instances; Jackson's ObjectMapper can be used from several
     * threads once it is configured.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public JSONExportStrategy(String query, String exportPath, long startTime, long finishTime, long indexSplit) throws ApiServiceException_Exception {
        super(query, exportPath, startTime, finishTime, indexSplit, "json");
    }

    @Override
    public SwingWorker<byte[], Void> search(final String fileName, final SearchState searchState, final DateRange dateRange) {

        return new SwingWorker<byte[], Void>() {

            @Override
            protected byte[] doInBackground() throws Exception {
                SecurityEventsSearchResults result = fetch(searchState, dateRange);

                logger.info(String.format("FETCH - s: %s - f: %s, o: %d, d: %d, t: %d", new DateTime(dateRange.getStartTimeStamp()), new DateTime(dateRange.getFinishTimeStamp()), result.getSearchState().getOffset(), result.getContainer().getSecurityEvents().size(), result.getSearchState().getTotalHits()));

                if (!result.getContainer().getErrors().isEmpty()) {

                    logger.warning(String.format("FETCH ERRORS - %s", result.getContainer().getErrors()));

                    //in case of an error a FileSkippedEvent is fired
                    fileSkippedSupport.fireFileSkippedEvent(fileName, dateRange, searchState);

                    // Returning null makes done() stop before completing the fetch, so the skip
                    // event stands in for this page.
                    return null;
                    
                } else {

                    List<SecurityEvent> securityEvents = result.getContainer().getSecurityEvents();

                    // The whole list is written at once, so the file is one JSON array of the
                    // page's events, and an empty page gives an empty array.
                    byte[] val = mapper.writerWithDefaultPrettyPrinter().writeValueAsBytes(securityEvents);

                    try (ByteArrayOutputStream osFile = new ByteArrayOutputStream()) {
                        osFile.write(val);

                        //since we are saving the objects as whole list there is no need to create ProgressValueChangedEvent every iteration
                        progressValueChangedSupport.fireProgressValueChangedEvent(securityEvents.size(), securityEvents.size(), securityEvents.size(), 0);

                        return osFile.toByteArray();
                    } catch (IOException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }

                return null;
            }

            @Override
            protected void done() {
                // handles the result once the background operation is finished
                try {
                    byte[] file = get();

                    if (file == null)
                        return;

                    // Marked complete before the created-file event fires, and only for pages that
                    // produced bytes.
                    taskMonitor.completeFetch(fileName);

                    //saving the file
                    fileCreatedSupport.fireFileCreatedEvent(fileName, file, true);

                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                    // An exception thrown in doInBackground, including a failed service call,
                    // arrives here wrapped in an ExecutionException and is reported as a skipped
                    // file with the same name, range and state.
                    fileSkippedSupport.fireFileSkippedEvent(fileName, dateRange, searchState);
                }

            }
        };
    }

}
