/*
 * Exports one batch of raw logs as an XML document with a single events root that holds one rawlog
 * element per log. The worker fetches the batch; on an error-free result it writes the XML
 * declaration and opening tag, marshals each row with JAXB as a fragment, closes the root and
 * returns the bytes. Progress is reported after each row. Results with errors fire the skipped
 * event, and done delivers only non-null bytes as a created file.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.strategies;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

import org.joda.time.DateTime;
import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.api.service.RawLogsSearchResults;
import rs.co.jalnerex.aspen.api.service.SearchState;

public class XMLExportStrategy extends ExportStrategy {

    public XMLExportStrategy(String query, String exportPath, long startTime, long finishTime, long indexSplit) throws ApiServiceException_Exception {
        super(query, exportPath, startTime, finishTime, indexSplit, "xml");
    }

    @Override
    public SwingWorker<byte[], Void> search(String fileName, SearchState searchState, DateRange dateRange) {
        return new SwingWorker<byte[], Void>() {
            @Override
            protected byte[] doInBackground() throws Exception {
                
                RawLogsSearchResults result = fetch(searchState, dateRange);
                
                // Logs the range bounds, the returned offset, this batch's row count and the total
                // hits.
                logger.info(String.format("FETCH - s: %s - f: %s, o: %d, d: %d, t: %d", 
                    new DateTime(dateRange.getStartTimeStamp()),
                    new DateTime(dateRange.getFinishTimeStamp()),
                    result.getSearchState().getOffset(),
                    result.getContainer().getRowLogs().size(),
                    result.getSearchState().getTotalHits()
                ));
                
                if (result.getContainer().getErrors().isEmpty()) {
                    try (ByteArrayOutputStream osFile = new ByteArrayOutputStream()) {

                        // The context and marshaller are created once per batch and reused for
                        // every row.
                        JAXBContext ctx = JAXBContext.newInstance(RawLog.class);
                        Marshaller m = ctx.createMarshaller();

                        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
                        // Fragment mode stops the marshaller from emitting its own declaration for
                        // each row, so the single declaration written next is the only one in the
                        // document.
                        m.setProperty(Marshaller.JAXB_FRAGMENT, true);

                        StringBuilder sb = new StringBuilder();
                        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
                        sb.append("<events>");
                        osFile.write(sb.toString().getBytes());

                        int progress = 0;
                        for (RawLog r : result.getContainer().getRowLogs()) {
                            try (ByteArrayOutputStream osRawLog = new ByteArrayOutputStream()) {
                                // Wrapping the row in a JAXBElement fixes its element name to
                                // rawlog, with no namespace.
                                JAXBElement<RawLog> je2 = new JAXBElement<>(new QName("rawlog"), RawLog.class, r);
                                m.marshal(je2, osRawLog);
                                // Each row is marshalled into its own buffer and copied to the
                                // file only once complete.
                                osRawLog.writeTo(osFile);

                                // Left-to-right evaluation gives the count before and after this
                                // row; for example, the first of n rows gives (0, 1, n).
                                progressValueChangedSupport.fireProgressValueChangedEvent(progress++, progress, result.getContainer().getRowLogs().size(), 0f);
                            }
                        }
                        osFile.write("</events>".getBytes());

                        return osFile.toByteArray();
                    } catch (JAXBException | IOException ex) {
                        // A marshalling or write failure drops the whole file: null is returned
                        // and done sends nothing.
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
                    // get() wraps exceptions from doInBackground in ExecutionException, and these
                    // are reported below as a skipped file.
                    byte[] file = get();
                    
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
