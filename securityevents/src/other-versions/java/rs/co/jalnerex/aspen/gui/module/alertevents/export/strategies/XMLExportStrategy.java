/*
 * Writes each fetched page as an XML document with an events root holding one securityevent
 * element per event, marshalled with JAXB. The background step fetches the page, writes the
 * declaration and the root start tag, appends each marshalled event while firing one progress
 * event per event, then closes the root. Its done() runs on the Swing event thread, marks the
 * fetch complete and fires the created file with the bytes. A response with errors fires a skip
 * event and returns null, and an exception thrown in the background step is reported as skipped
 * from done().
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.strategies;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;
import javax.xml.namespace.QName;

import org.joda.time.DateTime;
import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults;

public class XMLExportStrategy extends ExportStrategy {

    public XMLExportStrategy(String query, String exportPath, long startTime, long finishTime, long indexSplit) throws ApiServiceException_Exception {
        super(query, exportPath, startTime, finishTime, indexSplit, "xml");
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

                    return null;
                } else {

                    try (ByteArrayOutputStream osFile = new ByteArrayOutputStream()) {

                        // A new JAXB context and marshaller are built for each page, bound to the
                        // SecurityEvent type only.
                        JAXBContext ctx = JAXBContext.newInstance(SecurityEvent.class);

                        Marshaller m = ctx.createMarshaller();

                        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true); // and line breaks :-)
                        // Fragment mode leaves the XML declaration out of each marshal call, so
                        // only the declaration written below appears, once at the top.
                        m.setProperty(Marshaller.JAXB_FRAGMENT, true);

                        StringBuilder sb = new StringBuilder();
                        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
                        sb.append("<events>");

                        osFile.write(sb.toString().getBytes());

                        int progress = 0;

                        // An empty page still yields a document with an empty events root.
                        for (SecurityEvent r : result.getContainer().getSecurityEvents()) {

                            try (ByteArrayOutputStream osSecurityEvent = new ByteArrayOutputStream()) {

                                // Wrapping each event in a JAXBElement gives it the element name
                                // securityevent, with no namespace.
                                JAXBElement<SecurityEvent> jaxbElement = new JAXBElement<>(new QName("securityevent"), SecurityEvent.class, r);

                                m.marshal(jaxbElement, osSecurityEvent);

                                //writing security event directly to outputstream requires less memory.
                                osSecurityEvent.writeTo(osFile);

                                // Arguments are evaluated left to right, so for a page of 3 events
                                // the calls pass (0,1,3), (1,2,3) and (2,3,3): the index before
                                // the increment, then the number of events done so far.
                                progressValueChangedSupport.fireProgressValueChangedEvent(progress++, progress, result.getContainer().getSecurityEvents().size(), 0);

                            }
                        }

                        osFile.write("</events>".getBytes());

                        // Closing a ByteArrayOutputStream has no effect, so toByteArray below
                        // still returns the whole document.
                        osFile.close();

                        return osFile.toByteArray();
                    } catch (JAXBException | IOException ex) {
                        // A marshalling or write error is printed and null is returned, so done()
                        // returns without completing the fetch.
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

                    taskMonitor.completeFetch(fileName);

                    //saving the file
                    fileCreatedSupport.fireFileCreatedEvent(fileName, file, true);

                } catch (InterruptedException | ExecutionException ex) {
                    // An exception from doInBackground, such as a failed fetch, arrives here
                    // wrapped in an ExecutionException.
                    Exceptions.printStackTrace(ex);

                    //in case of an error a FileSkippedEvent is fired
                    fileSkippedSupport.fireFileSkippedEvent(fileName, dateRange, searchState);
                }
            }
        };
    }

}
