/*
 * Exports one data map to an xls workbook, JSON or CSV, with the format fixed by the constructor
 * used. The run method collects the data and builds the document on the calling thread. It then
 * schedules a save dialog on the Swing event thread, which writes the file and tells the
 * registered WorkFinishedListeners whether it succeeded. Listeners must be added before run, or
 * they miss the result.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DataMapValue;

public class ExportGenerator implements Runnable {
    private static final Logger logger = Logger.getLogger(ExportGenerator.class.getName());
    /**
     * The service is looked up once, when the generator is built; only the JSON export calls it
     * directly.
     */
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    
    private String mapName;
    /**
     * The EXCEL and CSV constructors replace this list with the caller's list, and the JSON export
     * never reads it.
     */
    private List<String> fields  = new ArrayList<>();
    private boolean useMultipleWorkSheets;
    private ProgressValueChangedEvent.ProgressValueChangedListener listener;
    private ExportType type;
    /**
     * Only the JSON export fills this list, and it starts a new list on each run.
     */
    private List<ReportDataMapKey> dataMapKeys;
    /**
     * Only the CSV constructor sets this, and only the CSV export reads it.
     */
    private String separator;
    
    public static enum ExportType {
        EXCEL, JSON, CSV
    }
    
    public static interface WorkFinishedListener {
        /**
         * On failure fileName is null and success is false. On success fileName is the suggested
         * name, not the path the user picked, and every caller here passes null for file.
         */
        void done(WorkFinishedEvent event, String fileName, byte[] file, Boolean success);
    }
    
    /**
     * useMultipleWorkSheets chooses between ExportHelper.makeExcelMultiSheetDocument and
     * makeExcelDocument.
     */
    public ExportGenerator(String mapName, List<String> fields, boolean useMultipleWorkSheets) {
        this.mapName = mapName;
        this.type = ExportType.EXCEL;
        this.fields = fields;
        this.useMultipleWorkSheets = useMultipleWorkSheets;
    }
    
    public ExportGenerator(String mapName, List<String> fields, String separator) {
        this.mapName = mapName;
        this.type = ExportType.CSV;
        this.fields = fields;
        this.separator = separator;
    }

    /**
     * No fields or separator are set, because the JSON export takes every key and value straight
     * from the ApiService.
     */
    public ExportGenerator(String mapName) {
        this.mapName = mapName;
        this.type = ExportType.JSON;
    }

    @Override
    public void run() {
        // The switch covers all three enum values, so each run performs exactly one export of the
        // type chosen at construction.
        switch(type) {
                case EXCEL:
                    doItExcel();
                    break;
                case JSON:
                    doItJson();
                    break;
                case CSV:
                    doItCsv();
                    break;
        }
    }
        
    private void doItExcel() {
        ProgressHandle ph = ProgressHandleFactory.createHandle(NbBundle.getMessage(
                    DataMapsTopComponent.class, "DataMapsTopComponent.export_progress.title"));        
        try {
            ph.start();
                DataMapDataSource ds = new DataMapDataSource(mapName, listener, true);
                List<String> uniqueFields = ExportHelper.getAllUniqueFields(ds.getDataMapKeys());
                UniqueFildsPreferences ufp = new UniqueFildsPreferences();
                // The field names gathered from all loaded keys are saved through
                // UniqueFildsPreferences before the workbook is built.
                ufp.saveUniqueFields(uniqueFields);
                HSSFWorkbook wbtmp = null;
                if(useMultipleWorkSheets == true) {
                    wbtmp = ExportHelper.makeExcelMultiSheetDocument(mapName, ds.getDataMapKeys(), fields);
                }else {
                    wbtmp = ExportHelper.makeExcelDocument(mapName, ds.getDataMapKeys(), fields);
                }
                // wbtmp is assigned in two branches, so the anonymous Runnable needs this
                // single-assignment copy.
                final HSSFWorkbook wb = wbtmp;
                // The dialog and the write run later on the event thread. This method returns once
                // the task is scheduled, so the outer finally calls ph.finish before the user
                // chooses a file.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        String fileName = genFileName();                        
                        JFileChooser saveDialog = new JFileChooser();
                        saveDialog.setDialogTitle(NbBundle.getMessage(DataMapsTopComponent.class,
                                "DataMapsTopComponent.exportMessage.title"));
                        saveDialog.setDialogType(JFileChooser.SAVE_DIALOG);
                        saveDialog.setSelectedFile(new File(fileName));
                        int actionDialog = saveDialog.showSaveDialog(WindowManager.getDefault().getMainWindow());
                        if(actionDialog == JFileChooser.APPROVE_OPTION) {
                            try {
                                // The target is rebuilt from the dialog's current directory and
                                // the bare name of the selected file.
                                File dfile = new File(saveDialog.getCurrentDirectory(),saveDialog.getSelectedFile().getName());
                                // createNewFile returns false for an existing file, and the stream
                                // opened below then overwrites it.
                                dfile.createNewFile();
                                byte[] file = null;
                                try(FileOutputStream fileOuputStream = new FileOutputStream(dfile)){                                    
                                    wb.write(fileOuputStream);
                                }
                                
                                fireWorkFinishedEvent(fileName, file, true);
                            }catch(IOException ex) {
                                Exceptions.printStackTrace(ex);
                                // An IOException from creating or writing the file is reported as
                                // a failure, and the finally ends the progress handle either way.
                                fireWorkFinishedEvent(null, null, false);
                            }finally {
                                ph.finish();
                            }
                            
                        }else {
                            // When the dialog is cancelled the progress handle ends and no
                            // listener is told anything.
                            ph.finish();
                        }
                    }
                });           
        }catch(Exception ex) {
            Exceptions.printStackTrace(ex);                
            fireWorkFinishedEvent(null, null, false);
        }finally {
            ph.finish();
        }
    }
    
    /**
     * The map's key list is fetched first, then one value request is made per key, so a map with 3
     * keys costs 4 service calls.
     */
    private void doItJson() {
        ProgressHandle ph = ProgressHandleFactory.createHandle(NbBundle.getMessage(
                    DataMapsTopComponent.class, "DataMapsTopComponent.export_progress.title"));        
        try {
            ph.start();    
            
            try {
                dataMapKeys = new ArrayList<>();
                List<String> keysForDataMap = apiService.getKeysForDataMap(mapName);                
                for(String key : keysForDataMap) {
                    DataMapValue value = apiService.getValueForDataMapKey(mapName, key);
                    dataMapKeys.add(new ReportDataMapKey(key, value.getValue()));                
                }
            } catch (ApiServiceException_Exception ex) {
                // After a service error, nothing is exported and listeners are told the export
                // failed.
                Exceptions.printStackTrace(ex);
                fireWorkFinishedEvent(null, null, false);
                // The return still runs the outer finally, so the progress handle ends.
                return;
            }
            // ExportHelper turns the collected key and value pairs into the JSON text that the
            // dialog task writes.
            String json = ExportHelper.hashMap2Json(dataMapKeys);
            SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        String fileName = genFileName();                        
                        JFileChooser saveDialog = new JFileChooser();
                        saveDialog.setDialogTitle(NbBundle.getMessage(DataMapsTopComponent.class,
                                "DataMapsTopComponent.exportMessage.title"));
                        saveDialog.setDialogType(JFileChooser.SAVE_DIALOG);
                        saveDialog.setSelectedFile(new File(fileName));
                        int actionDialog = saveDialog.showSaveDialog(WindowManager.getDefault().getMainWindow());
                        if(actionDialog == JFileChooser.APPROVE_OPTION) {
                            try {
                                File dfile = new File(saveDialog.getCurrentDirectory(),saveDialog.getSelectedFile().getName());
                                dfile.createNewFile();
                                byte[] file = null;
                                // FileWriter encodes the text with the platform default charset.
                                try(FileWriter fw = new FileWriter(dfile)){                                    
                                    fw.write(json);
                                }
                                
                                fireWorkFinishedEvent(fileName, file, true);
                            }catch(IOException ex) {
                                Exceptions.printStackTrace(ex);
                                fireWorkFinishedEvent(null, null, false);
                            }finally {
                                ph.finish();
                            }
                            
                        }else {
                            ph.finish();
                        }
                    }
                });           
        }catch(Exception ex) {
            Exceptions.printStackTrace(ex);                
            fireWorkFinishedEvent(null, null, false);
        }finally {
            ph.finish();
        }
    }
    
    /**
     * The steps match the Excel export, except that the keys become CSV text joined by the
     * separator, and a FileWriter writes it as characters.
     */
    private void doItCsv() {
        
        ProgressHandle ph = ProgressHandleFactory.createHandle(NbBundle.getMessage(
                    DataMapsTopComponent.class, "DataMapsTopComponent.export_progress.title"));        
        try {
            ph.start();
                DataMapDataSource ds = new DataMapDataSource(mapName, listener, true);
                List<String> uniqueFields = ExportHelper.getAllUniqueFields(ds.getDataMapKeys());
                UniqueFildsPreferences ufp = new UniqueFildsPreferences();
                ufp.saveUniqueFields(uniqueFields);
                // stringBuffer is never reassigned, so the anonymous Runnable below can use it
                // without a final copy.
                StringBuffer stringBuffer = ExportHelper.makeCsvDocument(mapName, ds.getDataMapKeys(), fields, separator);
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        String fileName = genFileName();                        
                        JFileChooser saveDialog = new JFileChooser();
                        saveDialog.setDialogTitle(NbBundle.getMessage(DataMapsTopComponent.class,
                                "DataMapsTopComponent.exportMessage.title"));
                        saveDialog.setDialogType(JFileChooser.SAVE_DIALOG);
                        saveDialog.setSelectedFile(new File(fileName));
                        int actionDialog = saveDialog.showSaveDialog(WindowManager.getDefault().getMainWindow());
                        if(actionDialog == JFileChooser.APPROVE_OPTION) {
                            try {
                                File dfile = new File(saveDialog.getCurrentDirectory(),saveDialog.getSelectedFile().getName());
                                dfile.createNewFile();
                                byte[] file = null;
                                try(FileWriter fw = new FileWriter(dfile)){                                    
                                    fw.write(stringBuffer.toString());
                                }
                                
                                fireWorkFinishedEvent(fileName, file, true);
                            }catch(IOException ex) {
                                Exceptions.printStackTrace(ex);
                                fireWorkFinishedEvent(null, null, false);
                            }finally {
                                ph.finish();
                            }
                            
                        }else {
                            ph.finish();
                        }
                    }
                });           
        }catch(Exception ex) {
            Exceptions.printStackTrace(ex);                
            fireWorkFinishedEvent(null, null, false);
        }finally {
            ph.finish();
        }
        
    }
    
    /**
     * The name is built when the dialog opens, so its timestamp is the moment of saving, not the
     * moment of loading. It joins the bundle prefix, the map name, an underscore, the time in
     * yyyyMMdd'T'HHmmssZ form and the extension for the export type.
     */
    private String genFileName() {
        DateTime now = new DateTime();
        DateTimeFormatter dtf = ISODateTimeFormat.basicDateTimeNoMillis();
        String ext = "";
        switch(type) {
            case EXCEL :
                ext = "xls";
                break;
            case JSON:
                ext = "json";
                break;
            case CSV:
                ext = "csv";
                break;
        }
        
        // The prefix comes straight before the map name with no separator, and it is read from
        // DataMapDataSource's bundle.
        return  String.format("%s%s_%s.%s",
                NbBundle.getMessage(DataMapDataSource.class, "ExportGenerator.fileName"), 
                mapName, now.toString(dtf), ext);
    }
    
    /**
     * Listeners are held for the generator's one export: the export actions, created for each
     * use, have no other reference while it runs. The map values are unused.
     */
    private Map<WorkFinishedListener, Object> workDoneListeners = new HashMap<>();
    /**
     * Keys are compared with equals and hashCode, so adding the same listener twice registers it
     * once.
     */
    public void addWorkFinishedListener(WorkFinishedListener listener) {
        this.workDoneListeners.put(listener, null);
    }
    
    public void removeWorkFinishedListener(WorkFinishedListener listener) {
        this.workDoneListeners.remove(listener);
    }
    
    /**
     * Listeners run on the thread that fires the event: the worker thread for load or build
     * failures, the event thread for write results.
     */
    private void fireWorkFinishedEvent(String fileName, byte[] file, Boolean success) {
        // A new event with no data is created for each notification.
        WorkFinishedEvent event = new WorkFinishedEvent();
        for(WorkFinishedListener l : workDoneListeners.keySet()) {
            l.done(event, fileName, file, success);
        }
    }
    
    /**
     * The class has no members, so listeners learn only the name and the flag passed beside it; as
     * an inner class, each event is bound to the generator that made it.
     */
    public class WorkFinishedEvent {
        
    }
}
