/*
 * Builds a SwingWorker that fetches one batch of security events for a date range and turns it
 * into an XLSX spreadsheet held in memory. The background step calls the inherited fetch and logs
 * the batch. If the result carries errors, it reports the file as skipped and stops. Otherwise it
 * fills the compiled Jasper report from the classpath with the events and query parameters, then
 * exports the filled report as XLSX bytes. On the event thread, done passes a non-null byte array
 * to taskMonitor and fileCreatedSupport; a null result ends quietly, because the branch that
 * produced it has already reported what happened.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.strategies;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.engine.fill.JRFillInterruptedException;
import net.sf.jasperreports.export.ExportInterruptedException;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

import org.joda.time.DateTime;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults;
import rs.co.jalnerex.aspen.gui.module.alertevents.DisplayOptionsPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.FetchResult;
import rs.co.jalnerex.aspen.gui.module.alertevents.export.PDFDataSource;

public class XLSXExportStrategy extends ExportStrategy {

    /**
     * Passes the format tag "xlsx" to the base class together with the query, export path, time
     * window and index split.
     */
    public XLSXExportStrategy(String query, String exportPath, long timeStart, long timeFinish, long indexSplit) throws ApiServiceException_Exception {
        super(query, exportPath, timeStart, timeFinish, indexSplit, "xlsx");
    }

    /**
     * Returns a new worker without executing it; the caller starts it, and each worker covers
     * exactly one fileName and date range.
     */
    @Override
    public SwingWorker<byte[], Void> search(final String fileName, final SearchState searchState, final DateRange dateRange) {
        SwingWorker<byte[], Void> sw = new SwingWorker<byte[], Void>() {
            @Override
            protected byte[] doInBackground() throws Exception {
                byte[] file = null;
                 // The fetch runs inside doInBackground, so it stays off the Swing event thread.
                 SecurityEventsSearchResults rez = XLSXExportStrategy.this.fetch(searchState, dateRange);
                // Logs the range start (s), range finish (f), result offset (o), number of events
                // delivered (d) and total hits (t).
                logger.info(String.format("FETCH - s: %s - f: %s, o: %d, d: %d, t: %d",  new DateTime(dateRange.getStartTimeStamp()), new DateTime(dateRange.getFinishTimeStamp()), rez.getSearchState().getOffset(), rez.getContainer().getSecurityEvents().size(),  rez.getSearchState().getTotalHits()));
                // A batch with errors produces no file; returning null makes done return without
                // firing a second event.
                if (!rez.getContainer().getErrors().isEmpty()) {
                    logger.warning(String.format("FETCH ERRORS - %s", rez.getContainer().getErrors()));
                    fileSkippedSupport.fireFileSkippedEvent(fileName, dateRange, searchState);
                    return null;
                }
                try {
                    // Duration and total hits come from the caller's searchState, not from the
                    // fetched result's search state logged above.
                    PDFDataSource tableModel = new PDFDataSource(new FetchResult(rez.getContainer().getSecurityEvents(),searchState.getLastSearchDuration(), searchState.getTotalHits()));
                    // Attaching the shared listener lets progress reported by the data source
                    // reach it while the report is filled.
                    tableModel.addProgressValueChangeListener(progressValueChangedListener);
                    Map<String, Object> params = new HashMap<>();
                    params.put("startTime", new DateTime(dateRange.getStartTimeStamp()).toString());
                    params.put("finishTime", new DateTime(dateRange.getFinishTimeStamp()).toString());
                    // This is the count of events in this batch, not the search total: 500 fetched
                    // events out of 12000 hits gives "500".
                    params.put("totalHits", Integer.toString(rez.getContainer().getSecurityEvents().size()));
                    params.put("query", query);
                    // Returns null when the template is not on the classpath, which leads to the
                    // else branch below.
                    InputStream stream = getClass().getResourceAsStream("/reports/SecurityEventsReport.jasper");
                    if(stream != null){
                    JasperPrint jp;
                    // The finally block closes the template stream whether filling succeeds or
                    // throws.
                    try {
                        jp = JasperFillManager.fillReport(stream, params, tableModel);
                    } finally {
                        stream.close();
                    }
                        // The spreadsheet is written to an in-memory buffer and returned as bytes;
                        // nothing is written to disk in this method.
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        JRXlsxExporter xlsxExporter = new JRXlsxExporter();
                        xlsxExporter.setExporterInput(new SimpleExporterInput(jp));

                        xlsxExporter.setExporterOutput(new SimpleOutputStreamExporterOutput(os));

                        xlsxExporter.exportReport();
                        file = os.toByteArray();
                    }
                    else{
                        // A missing template reports failure with a localized message and cancels
                        // the worker, so file stays null.
                        workFinishedSupport.fireWorkFinishedEvent(false, NbBundle.getMessage(DisplayOptionsPanel.class, "DisplayOptionsPanel.export.error.template_notfound.message"));
                        // Cancelling makes get() in done throw CancellationException, which done
                        // treats as "no file".
                        this.cancel(true);
                    }
                }
                catch (ExportInterruptedException | JRFillInterruptedException ex)
                {
                    // interrupted export yields no file
                }
                catch (JRException ex)
                {
                    // A failed report yields no file and ends the export with its message.
                    Exceptions.printStackTrace(ex);
                    workFinishedSupport.fireWorkFinishedEvent(false, ex.toString());
                }

                // Null on every path except a successful export.
                return file;
            }

            // Runs on the event dispatch thread after doInBackground finishes, is cancelled or
            // throws.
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
                } catch (CancellationException ex) {
                    // A cancelled worker delivers no file.
                    return;
                } catch (InterruptedException | ExecutionException ex) {
                    // ExecutionException wraps anything doInBackground threw, for example from
                    // fetch; such a batch is reported as skipped.
                    Exceptions.printStackTrace(ex);
                    fileSkippedSupport.fireFileSkippedEvent(fileName, dateRange, searchState);
                }
            }
        };
        return sw;
    }



}
