/*
 * Builds a SwingWorker that fetches one batch of security events and serializes it into an XML
 * document in memory. JAXB marshals each event as a fragment named securityevent. The fragments
 * sit between a hand-written XML declaration and an events root element, and a progress event
 * follows each one. Fetch errors skip the file as in the XLSX strategy. A JAXB or I/O failure is
 * only logged and leaves the result null. done delivers non-null bytes to taskMonitor and
 * fileCreatedSupport, and turns an exception from the background step into a skipped file.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.strategies;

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
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults;

public class XMLExportStrategy extends ExportStrategy {

    public XMLExportStrategy(String query, String exportPath, long timeStart, long timeFinish, long indexSplit) throws ApiServiceException_Exception {

        // Passes the format tag "xml" to the base class with the query, path, time window and
        // index split.
        super(query, exportPath, timeStart, timeFinish, indexSplit, "xml");
    }

    /**
     * Returns a new, unstarted worker for one fileName and date range.
     */
    @Override
    public SwingWorker<byte[], Void> search(final String fileName, final SearchState searchState, final DateRange dateRange) {
        SwingWorker<byte[], Void> sw = new SwingWorker<byte[], Void>() {
            @Override
            protected byte[] doInBackground() throws Exception {
                byte[] file = null;
                // Fetching inside doInBackground keeps it off the event thread.
                SecurityEventsSearchResults rez = XMLExportStrategy.this.fetch(searchState, dateRange);
                logger.info(String.format("FETCH - s: %s - f: %s, o: %d, d: %d, t: %d", new DateTime(dateRange.getStartTimeStamp()), new DateTime(dateRange.getFinishTimeStamp()), rez.getSearchState().getOffset(), rez.getContainer().getSecurityEvents().size(), rez.getSearchState().getTotalHits()));
                // Error results produce no document; returning null makes done exit without firing
                // another event.
                if (!rez.getContainer().getErrors().isEmpty()) {
                    logger.warning(String.format("FETCH ERRORS - %s", rez.getContainer().getErrors()));
                    fileSkippedSupport.fireFileSkippedEvent(fileName, dateRange, searchState);
                    return null;
                }
                try {
                    try (ByteArrayOutputStream osFile = new ByteArrayOutputStream()) {

                        JAXBContext jc = JAXBContext.newInstance(SecurityEvent.class);

                        Marshaller marshaller = jc.createMarshaller();
                        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
                        // Fragment mode stops JAXB from writing a declaration for each event, so
                        // the single header written below is the only one; formatted output
                        // indents each element.
                        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
                        {
                            // The declaration and the opening root tag are written once, before
                            // any event.
                            StringBuilder sb = new StringBuilder();
                            sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
                            sb.append("<events>"); //opening root element
                            osFile.write(sb.toString().getBytes());
                        }
                        int itemsCount = 0;
                        for (SecurityEvent securityEvent : rez.getContainer().getSecurityEvents()) {
                            // Each event is marshalled into its own buffer and then appended to
                            // the document buffer.
                            try (ByteArrayOutputStream osSecurityEvent = new ByteArrayOutputStream()) {
                                // A QName without a namespace makes each event element plain
                                // securityevent.
                                JAXBElement<SecurityEvent> se = new JAXBElement<>(new QName("securityevent"), SecurityEvent.class, securityEvent);
                                marshaller.marshal(se, osSecurityEvent);
                                osSecurityEvent.writeTo(osFile);
                                // itemsCount++ is evaluated before the second argument, so the
                                // first event reports (0, 1, size, 0) and the last reports
                                // (size-1, size, size, 0).
                                progressValueChangedSupport.fireProgressValueChangedEvent(itemsCount++, itemsCount, rez.getContainer().getSecurityEvents().size(), 0);
                            }

                        }

                        // With zero events the document is just the declaration followed by
                        // <events></events>.
                        osFile.write("</events>".getBytes());
                        // Closing a ByteArrayOutputStream has no effect, and toByteArray still
                        // returns the contents.
                        osFile.close();
                        file = osFile.toByteArray();
                    }
                } catch (JAXBException | IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
                return file;
            }

            // Runs on the event dispatch thread; get() returns the bytes or rethrows the
            // background failure wrapped.
            @Override
            protected void done() {
                try {
                    byte[] file = get();
                    if (file == null) {
                        return;
                    }
                    // The fetch is marked complete before listeners receive the file.
                    taskMonitor.completeFetch(fileName);
                    fileCreatedSupport.fireFileCreatedEvent(fileName, file, true);
                } catch (InterruptedException | ExecutionException ex) {
                    // Any failure of the background step, including fetch, is reported as a
                    // skipped file.
                    Exceptions.printStackTrace(ex);
                    fileSkippedSupport.fireFileSkippedEvent(fileName, dateRange, searchState);
                }
            }
        };
        return sw;
    }

}
