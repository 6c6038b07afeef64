/*
 * Shows a per-field count widget (`ByFieldPanel`) with a settings bar above it and action buttons
 * below it, and turns those buttons into re-queries, filter-out events and file exports.
 * `update()` stores the search and display options and refreshes the widget; the buttons do
 * nothing useful until that first call, because `displayOptions` starts null. The Update button
 * re-runs the stored search with the current settings. Next keeps extending `searchForNext` with
 * NOT clauses that exclude the values on screen. Filter Out hands those values to property change
 * listeners, and the two export buttons write the counted values into the chosen directory as xlsx
 * or semicolon-separated text.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.GroupLayout;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.gui.module.alertevents.widget.WidgetButtonsPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.widget.WidgetSettingsPanel;
import rs.co.jalnerex.aspen.gui.rawlogs.query.QueryManager;
import rs.co.jalnerex.aspen.gui.rawlogs.widget.ByFieldPanel;
import rs.co.jalnerex.aspen.gui.rawlogs.widget.Widget;

public class OverviewPanel extends JPanel {

    /**
     * Property name of the filter-out event; the old value is always null and the new value is a
     * `FilterOutParameters`, so `PropertyChangeSupport` delivers it on every click with a
     * non-empty value list.
     */
    public static final String RL_FILTER_OUT_QUERY = "RL_FILTER_OUT_QUERY";
    /**
     * `update()` walks this list, and the constructor puts only `byFieldPanel` into it, so that is
     * currently the one widget refreshed.
     */
    private List<Widget> widgets = new ArrayList<Widget>();
    
    private ByFieldPanel byFieldPanel;
    private WidgetSettingsPanel widgetSettingsPanel;
    /**
     * Query from the last `update()` call; the Update button goes back to it and drops the NOT
     * clauses added by Next.
     */
    private String search;
    /**
     * Query grown by each Next click; `update()` and the Update button reset it to `search`.
     */
    private String searchForNext;
    
    /**
     * Null until the first `update()`; the Update and Next handlers test it before querying, and
     * `generateFileName` reads it without a test.
     */
    private DisplayOptions displayOptions;
    private WidgetButtonsPanel widgetButtonsPanel = new WidgetButtonsPanel();
    
    /**
     * Listeners added through the overridden `add`/`removePropertyChangeListener` are registered
     * here, and this is the support that fires `RL_FILTER_OUT_QUERY`.
     */
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public OverviewPanel() {
        // Runs first because it creates `pContents`, which the lines below fill.
        initComponents();
        byFieldPanel = new ByFieldPanel();
        
        widgetSettingsPanel = new WidgetSettingsPanel();
        // Starting field choice; `setMappingsInWidgetSettigsPanels` replaces the whole list once
        // real field names are known.
        widgetSettingsPanel.getCbFields().addItem("source");
        
        widgets.add(byFieldPanel);
        
        // Swaps the `GroupLayout` set in `initComponents` for a `BorderLayout`: settings on top,
        // widget in the middle, buttons at the bottom.
        pContents.setLayout(new BorderLayout());
        pContents.add(widgetSettingsPanel, BorderLayout.NORTH);
        pContents.add(byFieldPanel, BorderLayout.CENTER);
        pContents.add(widgetButtonsPanel, BorderLayout.SOUTH);
        
        pContents.validate();
        pContents.repaint();
        
        validate();
        repaint();
        // Retitles the widget from the current settings, then re-queries with the original
        // `search` and resets `searchForNext` to it; without display options only the title
        // changes.
        widgetSettingsPanel.getbUpdate().addActionListener(e -> {
            // -- Update values on update button clicked
            byFieldPanel.setByFieldPanelTitle(widgetSettingsPanel.getSelectedField(), widgetSettingsPanel.getSortText(), widgetSettingsPanel.getNoSources());
            if (displayOptions != null) {
                searchForNext = search;
                byFieldPanel.update(new ByFieldPanel.UpdateParams(search, displayOptions, widgetSettingsPanel.getSelectedField(), widgetSettingsPanel.getSort(),
                                                widgetSettingsPanel.getNoSources()), displayOptions.getIntervalObj().getClazz());
            }
        });
        
        widgetButtonsPanel.getbFilterOut().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Bundles the values currently shown by the widget with the selected field; the
                // event is fired only when there is at least one value.
                OverviewPanel.FilterOutParameters parameters = new FilterOutParameters(byFieldPanel.getRawLogValues(), widgetSettingsPanel.getSelectedField());
                if(!byFieldPanel.getRawLogValues().isEmpty())
                    propertyChangeSupport.firePropertyChange(RL_FILTER_OUT_QUERY, null, parameters);
            }
        });
        
        widgetButtonsPanel.getbNext().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                
                // Next removes the values on screen from the next query. With `searchForNext`
                // "level:error", field "host" and values [a, b], the query becomes `level:error
                // AND NOT host:("a", "b")`. A following Next with [c] extends the same clause to
                // `NOT host:("a", "b", "c")`.
                List<String> rawLogValues = byFieldPanel.getRawLogValues();
                String selectedField = widgetSettingsPanel.getSelectedField();
                if(displayOptions != null && !rawLogValues.isEmpty()) {
                    
                    StringBuilder query = new StringBuilder();
                    query.append(appendFilterOutQuery(searchForNext, rawLogValues, selectedField));
                    searchForNext = query.toString();
                    
                    byFieldPanel.update(new ByFieldPanel.UpdateParams(searchForNext, displayOptions, widgetSettingsPanel.getSelectedField(), widgetSettingsPanel.getSort(),
                                                widgetSettingsPanel.getNoSources()), displayOptions.getIntervalObj().getClazz());
                }
            }
        });
        
        widgetButtonsPanel.getbExportExcel().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Both export handlers take the widget's field-to-count map; an empty map makes
                // the export methods return without opening a dialog.
                LinkedHashMap<String, Long> countedRawLogsListByField = byFieldPanel.getCountedRawLogsListByField();
                exportToExcel(widgetSettingsPanel, countedRawLogsListByField);
            }
        });
        
        widgetButtonsPanel.getbExportCSV().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                LinkedHashMap<String, Long> countedRawLogsListByField = byFieldPanel.getCountedRawLogsListByField();
                exportToCSV(countedRawLogsListByField);
            }
        });
    }

    /**
     * Refills the field combo box and then re-selects the field chosen before, so that a refresh
     * of field names keeps the user's choice; an empty set leaves the list as it is.
     */
    public void setMappingsInWidgetSettigsPanels(Set<String> fields) {
        if (!fields.isEmpty()) {
            String sfLeft = widgetSettingsPanel.getSelectedField();
            widgetSettingsPanel.getCbFields().removeAllItems();
            fields.forEach((f) -> {
                widgetSettingsPanel.getCbFields().addItem(f);
            });
            widgetSettingsPanel.getCbFields().setSelectedItem(sfLeft);
        }
    }
    
    /**
     * Stores the query and options, resets the Next chain, and re-queries each `ByFieldPanel` with
     * the current field, sort and count settings. `displayOptions` must be non-null here because
     * its interval class is read unconditionally.
     */
    public void update(String search, DisplayOptions displayOptions) {
        this.search = search;
        this.searchForNext = search;
        this.displayOptions = displayOptions;
        for (Widget widget : widgets) {
            if (widget instanceof ByFieldPanel) {
                widget.update(new ByFieldPanel.UpdateParams(search, displayOptions, widgetSettingsPanel.getSelectedField(), widgetSettingsPanel.getSort(),
                                                widgetSettingsPanel.getNoSources()), displayOptions.getIntervalObj().getClazz());
                
                byFieldPanel.setByFieldPanelTitle(widgetSettingsPanel.getSelectedField(), widgetSettingsPanel.getSortText(), widgetSettingsPanel.getNoSources());
            }
        }
    }

    /**
     * The user picks only a directory, and the file name is generated inside it. Any choice other
     * than approve cancels the export, the success message appears only after the write completes,
     * and an `IOException` is reported through `Exceptions.printStackTrace` with no message to the
     * user.
     */
    private void exportToExcel(WidgetSettingsPanel widgetSettingsPanel, LinkedHashMap<String, Long> rawLogs) {

        if (!rawLogs.isEmpty()) {
            final JFileChooser saveDialog = new JFileChooser();
            saveDialog.setDialogTitle("Export fields");
            saveDialog.setDialogType(JFileChooser.SAVE_DIALOG);
            saveDialog.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

            //response if not approve (yes) button:
            int actionDialog = saveDialog.showSaveDialog(this);
            if (actionDialog != JFileChooser.APPROVE_OPTION) {
                return;
            }
            // The name ends with the current milliseconds, so repeated exports of the same view
            // produce distinct files.
            File file = new File(saveDialog.getSelectedFile().getAbsolutePath(), generateFileName("xlsx"));

            XSSFWorkbook workbook = makeWorkbook(rawLogs);

            if (workbook != null) {
                try (FileOutputStream fileWriter = new FileOutputStream(file)) {
                    workbook.write(fileWriter);
                    fileWriter.close();
                    DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message(
                            NbBundle.getMessage(OverviewPanel.class, "Overview.successfulExport.message"),
                            NotifyDescriptor.INFORMATION_MESSAGE));
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }

    /**
     * Builds one sheet named after the selected field. Row 0 holds the headers (field name,
     * "Count"), followed by one row per map entry in the map's iteration order. Each count is
     * stored as text formatted with grouping separators in the default locale, e.g. 12345 becomes
     * "12,345" under an English locale, and a null count becomes an empty cell string.
     */
    private XSSFWorkbook makeWorkbook(LinkedHashMap<String, Long> events) {

        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet(widgetSettingsPanel.getSelectedField());

        // Create row and cells
        int rowCount = 0;
        int columnCount = 0;
        Row row = sheet.createRow(rowCount);
        Cell cell;

        cell = row.createCell(columnCount);
        cell.setCellValue(widgetSettingsPanel.getSelectedField());

        cell = row.createCell(1);
        cell.setCellValue("Count");
        rowCount++;

        Set<Map.Entry<String, Long>> entrySet = events.entrySet();
        Iterator<Map.Entry<String, Long>> it = entrySet.iterator();

        while (it.hasNext()) {
            Map.Entry<String, Long> next = it.next();

            columnCount = 0;

            row = sheet.createRow(rowCount++);
            cell = row.createCell(columnCount++);
            cell.setCellValue(next.getKey());
            cell = row.createCell(columnCount);
            cell.setCellValue(next.getValue() != null ? String.format("%,d", next.getValue()) : "");
        }
        return workbook;
    }
    
    /**
     * Same flow as `exportToExcel`: return on an empty map or a cancelled dialog, a generated name
     * in the chosen directory, a success message after the write, and `IOException` only printed.
     */
    private void exportToCSV(LinkedHashMap<String, Long> events) {

        if (!events.isEmpty()) {

            final JFileChooser saveDialog = new JFileChooser();
            saveDialog.setDialogTitle("Export fields");
            saveDialog.setDialogType(JFileChooser.SAVE_DIALOG);
            saveDialog.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

            //response if not approve (yes) button:
            int actionDialog = saveDialog.showSaveDialog(this);
            if (actionDialog != JFileChooser.APPROVE_OPTION) {
                return;
            }
            File file = new File(saveDialog.getSelectedFile().getAbsolutePath(), generateFileName("csv"));

            StringBuilder sb = buildStringForCSVFile(widgetSettingsPanel, events);

            // `FileWriter` writes in the platform default charset.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                writer.write(sb.toString());
                writer.close();
                DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message(
                        NbBundle.getMessage(OverviewPanel.class, "Overview.successfulExport.message"),
                        NotifyDescriptor.INFORMATION_MESSAGE));
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
            }

        }
    }
    
     /**
      * Produces a header line followed by one line per entry, with ";" between columns and the
      * system line separator after each line. For `{web01=1234}` and field "host", the output is
      * "host;Count" then "web01;1,234" under an English default locale. Counts use the same
      * grouped formatting as the Excel export.
      */
     private StringBuilder buildStringForCSVFile(WidgetSettingsPanel widgetSettingsPanel, LinkedHashMap<String, Long> rawLogs) {

        String separator = ";";

        StringBuilder sb = new StringBuilder();
        sb.append(widgetSettingsPanel.getSelectedField());
        sb.append(separator);
        sb.append("Count");
        sb.append(System.getProperty("line.separator"));

        Set<Map.Entry<String, Long>> entrySet = rawLogs.entrySet();
        Iterator<Map.Entry<String, Long>> it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry<String, Long> next = it.next();
            sb.append(next.getKey());
            sb.append(separator);
            sb.append(next.getValue() != null ? String.format("%,d", next.getValue()) : "");
            sb.append(System.getProperty("line.separator"));
        }
        return sb;
    }
     
     /**
      * Builds the name as `<title>_<start><finish><millis>.<ext>`, with the start and finish times
      * in ISO basic format without milliseconds and nothing between them. The title "Top 10 events
      * by host" becomes "top10eventsbyhost" after whitespace removal and lowercasing. The result
      * depends on `displayOptions` being set.
      */
     private String generateFileName(String fileExtension) {

        DateTime startDate = new DateTime(displayOptions.getTimeStart());
        DateTime finishDate = new DateTime(displayOptions.getTimeFinish());

        DateTimeFormatter dtf = ISODateTimeFormat.basicDateTimeNoMillis();

        String title = String.format("%s %d events by %s", widgetSettingsPanel.getSortText(), widgetSettingsPanel.getNoSources(), widgetSettingsPanel.getSelectedField());
        // remove white space characters (space, tab, etc)
        title = title.replaceAll("\\s+", "");

        // replace all upper case with lower case
        title = title.toLowerCase();

        StringBuilder sb = new StringBuilder();

        sb.append(title);
        sb.append("_").append(startDate.toString(dtf));
        sb.append(finishDate.toString(dtf));
        sb.append(String.valueOf(System.currentTimeMillis()));
        sb.append(".").append(fileExtension);

        return sb.toString();
    }
     
     /**
     * Adds the values to the last existing "NOT field:(...)" clause of the query, or appends a new NOT clause if there is none.
     */
    private String appendFilterOutQuery(String actualQuery, List<String> values, String field) {
        // Finds the last `NOT field:(` occurrence, asks `QueryManager.groupEnd` for the index of
        // its closing parenthesis, and inserts ", " plus the quoted values just before that
        // parenthesis. Example: `a AND NOT host:("x")` with [y] gives `a AND NOT host:("x", "y")`.
        // Callers pass a non-empty list; the Next handler checks this.
        StringBuilder sb = new StringBuilder();
        
        // index right after the last "field:(" match
        int startIndex = -1;
        
        // index of the closing ')' of that clause
        int endIndex = -1;
        
        // detect if field contains dot "." that means the fieldName includes internalFieldName 
        Pattern pattern = null;
        
        // The whole field is quoted, so "a.b.c" looks for "a.b.c:(" and each dot matches only
        // itself.
        if (field.contains("."))
            pattern = Pattern.compile("\\bNOT " + Pattern.quote(field) + ":\\(");
        else
            pattern = Pattern.compile("\\bNOT " + field + ":\\(");
        
        Matcher matcher = pattern.matcher(actualQuery);

        // Only the last match is kept, so new values join the most recent clause for this field.
        while (matcher.find()) {
            startIndex = matcher.end();
        }
        
        if (startIndex != -1) {
            // A result of -1 leaves `endIndex` at -1, which takes the branch that appends a new
            // clause instead.
            endIndex = QueryManager.groupEnd(actualQuery, startIndex);
        }
        
        if (endIndex != -1) {
            // append actual query up to the closing ')' of the matched clause
            sb.append(actualQuery.substring(0, endIndex));

            // append new value 
            sb.append(", ");
            // Values containing a backslash have every backslash doubled and then every quote
            // escaped. Quote-only values just have their quotes escaped. Example: `C:\dir` becomes
            // `"C:\\dir"` and `say "hi"` becomes `"say \"hi\""`.
            for (int i = 0; i < values.size(); i++) {
                sb.append("\"");
                
                // escape \ (and any " along with it)
                if (values.get(i).contains("\\")) {
                    String val = values.get(i).replace("\\", "\\\\").replace("\"", "\\\"");
                    sb.append(val);
                }
                // escape "
                else if(values.get(i).contains("\"")) {
                    String val = values.get(i).replace("\"", "\\\"");
                    sb.append(val);
                }
                else {
                       sb.append(values.get(i));
                }
                sb.append("\"");
                
                if (i != values.size() - 1)
                    sb.append(", ");
            }
            // append last part of string from the closing ')' to string end
            sb.append(actualQuery.substring(endIndex));

        } else {

            // No usable clause for this field, so a new one is joined with AND, e.g. "level:error"
            // becomes `level:error AND NOT host:("a")`.
            sb.append(actualQuery);
            sb.append(" AND ");
            sb.append(makeFilterOutQuery(values, field));
        }

        return sb.toString();
    }

    /**
     * Produces `NOT field:("v1", "v2")` with the same escaping as `appendFilterOutQuery`; the
     * field name itself is inserted unescaped.
     */
    private String makeFilterOutQuery(List<String> values, String field) {
        StringBuilder sb = new StringBuilder();

        sb.append("NOT ");
        sb.append(field);
        sb.append(":(");

        for (int i = 0; i < values.size(); i++) {
            sb.append("\"");
            
            // escape \ (and any " along with it)
            if(values.get(i).contains("\\")) {
                String val = values.get(i).replace("\\", "\\\\").replace("\"", "\\\"");
                sb.append(val);
            }
            // escape "
            else if(values.get(i).contains("\"")) {
                String val = values.get(i).replace("\"", "\\\"");
                sb.append(val);
            }
            else {
                sb.append(values.get(i));
            }
            sb.append("\"");
            
            if (i != values.size() - 1)
                sb.append(", ");
        }

        sb.append(")");

        return sb.toString();
    }
     
    public ByFieldPanel getByFieldPanel() {
        return byFieldPanel;
    }
    
    /**
     * Listeners registered here receive the `RL_FILTER_OUT_QUERY` events fired by the Filter Out
     * button.
     */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
    
    /**
     * New value of the `RL_FILTER_OUT_QUERY` event: the values to exclude and the field they
     * belong to.
     */
    class FilterOutParameters {
        
        private List<String> events;
        private String field;

        public FilterOutParameters(List<String> events, String field) {
            this.events = events;
            this.field = field;
        }

        public List<String> getEvents() {
            return events;
        }

        public String getField() {
            return field;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        pContents = new JPanel();

        // This 707x441 layout is discarded when the constructor gives `pContents` a
        // `BorderLayout`.
        GroupLayout pContentsLayout = new GroupLayout(pContents);
        pContents.setLayout(pContentsLayout);
        pContentsLayout.setHorizontalGroup(
            pContentsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 707, Short.MAX_VALUE)
        );
        pContentsLayout.setVerticalGroup(
            pContentsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 441, Short.MAX_VALUE)
        );

        jScrollPane1.setViewportView(pContents);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane jScrollPane1;
    /**
     * Viewport of `jScrollPane1` and host of the settings, widget and buttons panels.
     */
    private JPanel pContents;
    // End of variables declaration//GEN-END:variables
}
