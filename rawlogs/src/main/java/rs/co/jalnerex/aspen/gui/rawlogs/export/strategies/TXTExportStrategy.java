/*
 * Writes one batch of raw logs as plain UTF-8 text, one line per log. The worker fetches the batch
 * and, when the result has no errors, formats each row as its timestamp, a facility.severity pair
 * and its text with line separators removed. Each formatted row is appended to an in-memory file,
 * and progress is reported after every row. A result with errors fires the skipped event instead.
 * done turns non-null bytes into a created file and marks the fetch complete.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.strategies;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.joda.time.DateTime;
import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.api.service.RawLogsSearchResults;
import rs.co.jalnerex.aspen.api.service.SearchState;

public class TXTExportStrategy extends ExportStrategy {

    /**
     * UTF-8 is used both for each formatted line and for the line separator, so the whole file has
     * one encoding.
     */
    private static final Charset CHAR_ENCODING = StandardCharsets.UTF_8;

    public TXTExportStrategy(String query, String exportPath, long startTime, long finishTime, long indexSplit) throws ApiServiceException_Exception {
        super(query, exportPath, startTime, finishTime, indexSplit, "txt");
    }

    @Override
    public SwingWorker<byte[], Void> search(String fileName, SearchState searchState, DateRange dateRange) {
        return new SwingWorker<byte[], Void>() {
            @Override
            protected byte[] doInBackground() throws Exception {

                RawLogsSearchResults result = fetch(searchState, dateRange);

                // Logs the range bounds, the returned offset, the number of rows in this batch and
                // the total hits.
                logger.info(String.format("FETCH - s: %s - f: %s, o: %d, d: %d, t: %d",
                    new DateTime(dateRange.getStartTimeStamp()),
                    new DateTime(dateRange.getFinishTimeStamp()),
                    result.getSearchState().getOffset(),
                    result.getContainer().getRowLogs().size(),
                    result.getSearchState().getTotalHits()
                ));

                if (result.getContainer().getErrors().isEmpty()) {

                    try (ByteArrayOutputStream osFile = new ByteArrayOutputStream()) {
                        int progress = 0;
                        for (RawLog r : result.getContainer().getRowLogs()) {
                            // Each log is built in its own buffer and copied to the file buffer
                            // only once it is complete.
                            try (ByteArrayOutputStream osRawLog = new ByteArrayOutputStream()) {
                                StringBuilder sb = new StringBuilder();
                                // Facility and severity default to empty, so a log missing both
                                // keys still gets the dot: timestamp, space, ".", space, text.
                                String facility = "";
                                String severity = "";
                                // Keys are matched ignoring case, and if a key occurs twice the
                                // last entry wins.
                                for (RawLog.MetaData.Entry entry : r.getMetaData().getEntry()) {
                                    if (entry.getKey().equalsIgnoreCase("facility")) {
                                        facility = entry.getValue();
                                    } else if (entry.getKey().equalsIgnoreCase("severity")) {
                                        severity = entry.getValue();
                                    }
                                }
                                // The timestamp is rendered in the JVM's default time zone as
                                // year-month-day with 24-hour time.
                                sb.append(new DateTime(r.getTimestamp()).toString("yyyy-MM-dd HH:mm:ss"));
                                sb.append(" ");
                                sb.append(facility);
                                sb.append(".");
                                sb.append(severity);
                                sb.append(" ");
                                sb.append(r.getText().replaceAll(System.lineSeparator(), "")); // we dont need line-breaks here

                                byte[] val = sb.toString().getBytes(CHAR_ENCODING);
                                osRawLog.write(val);
                                osRawLog.write(System.lineSeparator().getBytes(CHAR_ENCODING));
                                osRawLog.writeTo(osFile);

                            }
                            
                            // Arguments are evaluated left to right, so the first is the count
                            // before this row and the second the count after it; for example, 3
                            // rows give (0, 1, 3), (1, 2, 3) and (2, 3, 3).
                            progressValueChangedSupport.fireProgressValueChangedEvent(progress++, progress, result.getContainer().getRowLogs().size(), 0f);
                            
                        }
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
                    byte[] file = get();
                    
                    // Null means the batch was skipped or writing failed, and nothing is delivered
                    // then.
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
