/*
 * Exports one batch of raw logs as an XLSX workbook built from the same compiled JasperReports
 * template and PDFDataSource that the PDF export uses. The worker fetches the batch and fills the
 * report with range, row count and query parameters while the data source reports fill progress.
 * It then runs a JRXlsxExporter into an in-memory stream. Fetch errors mark the file as skipped,
 * while a missing template or a report failure ends the export through the work-finished event.
 * done hands only non-null bytes on as a created file.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.strategies;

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
import rs.co.jalnerex.aspen.api.service.RawLogsSearchResults;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.gui.rawlogs.DisplayOptionsPanel;
import rs.co.jalnerex.aspen.gui.rawlogs.export.FetchResult;
import rs.co.jalnerex.aspen.gui.rawlogs.export.PDFDataSource;

public class XLSXExportStrategy extends ExportStrategy {

    public XLSXExportStrategy(String query, String exportPath, long startTime, long finishTime, long indexSplit) throws ApiServiceException_Exception {
        super(query, exportPath, startTime, finishTime, indexSplit, "xlsx");
    }

    @Override
    public SwingWorker<byte[], Void> search(String fileName, SearchState searchState, DateRange dateRange) {
        return new SwingWorker<byte[], Void>() {
            @Override
            protected byte[] doInBackground() throws Exception {

                // Assigned only after a complete export, so every failure path leaves it null and
                // done sends no created event.
                byte[] file = null;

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
                    try {
                        
                        // The data source is given the whole search's hit count and duration,
                        // while the totalHits parameter below is this batch's row count.
                        PDFDataSource ds = new PDFDataSource(
                            new FetchResult(
                                result.getContainer().getRowLogs(),
                                searchState.getLastSearchDuration(),
                                searchState.getTotalHits()
                            )
                        );
                        // The listener is attached before the fill so that progress from the data
                        // source flows out while rows are consumed.
                        ds.addProgressValueChangeListener(progressValueChangedListener);
                        
                        Map<String, Object> parameters = new HashMap<>();
                        parameters.put("startTime", new DateTime(dateRange.getStartTimeStamp()).toString());
                        parameters.put("finishTime", new DateTime(dateRange.getFinishTimeStamp()).toString());
                        parameters.put("totalHits", Integer.toString(result.getContainer().getRowLogs().size()));
                        parameters.put("query", query);
                        
                        // This is the same template resource as the PDF export; only the exporter
                        // after the fill differs.
                        InputStream is = getClass().getResourceAsStream("/reports/RawLogsReport.jasper");
                        if(is!= null) {
                            JasperPrint print;
                            try {
                                print = JasperFillManager.fillReport(is, parameters, ds);
                            } finally {
                                // Closed in finally so the stream is released even when filling
                                // throws.
                                is.close();
                            }
                            
                            // The exporter writes the workbook into this buffer, whose bytes
                            // become the file.
                            ByteArrayOutputStream reportBytes = new ByteArrayOutputStream();
                            JRXlsxExporter xls = new JRXlsxExporter();

                            // Both input and output must be set before exportReport runs.
                            xls.setExporterInput(new SimpleExporterInput(print));
                            xls.setExporterOutput(new SimpleOutputStreamExporterOutput(reportBytes));
                            xls.exportReport();
                            
                            file = reportBytes.toByteArray();

                        } else {
                            workFinishedSupport.fireWorkFinishedEvent(false, NbBundle.getMessage(DisplayOptionsPanel.class, "DisplayOptionsPanel.export.error.template_notfound.message"));
                            // After cancelling, get() in done throws CancellationException, so no
                            // further event follows the failure already reported.
                            cancel(true);
                        }

                    } catch (ExportInterruptedException | JRFillInterruptedException ex) {
                        // An interrupted fill or export yields no file and fires no event.
                        return null;
                    } catch (JRException ex) {
                        // The file is only assigned after a successful export, so it is still null
                        // here and nothing is delivered; the export ends with the message.
                        Exceptions.printStackTrace(ex);
                        workFinishedSupport.fireWorkFinishedEvent(false, ex.toString());
                    }
                } else {
                    logger.warning(String.format("FETCH ERRORS - %s", result.getContainer().getErrors()));
                    fileSkippedSupport.fireFileSkippedEvent(fileName, dateRange, searchState);
                    return null;
                }
                return file;
            }

            @Override
            protected void done() {
                try {
                    // An exception thrown by doInBackground reaches here wrapped in
                    // ExecutionException and marks the file as skipped.
                    byte[] file = get();
                    
                    if(file == null) {
                        return;
                    }

                    taskMonitor.completeFetch(fileName);
                    fileCreatedSupport.fireFileCreatedEvent(fileName, file, true);
                } catch (CancellationException ex) {
                    // A cancelled worker delivers no file.
                    return;
                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                    fileSkippedSupport.fireFileSkippedEvent(fileName, dateRange, searchState);
                }
            }
        };

    }
}
