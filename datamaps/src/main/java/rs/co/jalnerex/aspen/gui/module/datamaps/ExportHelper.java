/*
 * Turns a list of ReportDataMapKey entries, each holding a JSON text value, into .xls workbooks or
 * CSV text, and offers plain JSON parse and pretty-print helpers. Each exporter first calls
 * getValuesForFields, which parses every entry's JSON and recursively collects (field name, text
 * value) pairs for the requested fields into one list per entry key. countFields then estimates
 * how many cells make one record. The exporters cut each key's list into rows that start with the
 * key itself. Keys come from a HashMap, so row and sheet order across keys is unspecified.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.hssf.model.InternalWorkbook;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.openide.util.Exceptions;

public class ExportHelper {

    private static final Logger LOGGER = Logger.getLogger(ExportHelper.class.getName());

    /**
     * Shared mapper used only for pretty-printing in hashMap2Json; the parsing helpers create
     * their own instances.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Collects only leaf key names, and only from the first entry. Keys whose value is an object
     * are not included. The order is that of a HashSet, so it is unspecified. An empty list gives
     * null.
     */
    public static List<String> getAllUniqueFields(List<ReportDataMapKey> data) {
        if (data.isEmpty()) {
            return null;
        }
        Set<String> keys = new HashSet<String>();
        List<String> fields = new ArrayList<String>();

        // The set keeps a leaf name that occurs at several depths only once.
        getMapKeysRecursion(json2HashMap(data.get(0).getValue()), keys);

        fields.addAll(keys);

        return fields;
    }

    /**
     * Parses a JSON object into a map whose nested objects are maps too. On a parse error it
     * reports through the platform exception handler and returns an empty immutable map, so that
     * entry yields no cells rather than ending the export.
     */
    public static Map<String, Object> json2HashMap(String json) {
        ObjectMapper mapper = new ObjectMapper();

        try {
            return mapper.readValue(json, new TypeReference<HashMap<String, Object>>() {
            });
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }

        return Collections.EMPTY_MAP;
    }

    /**
     * Serializes the entries themselves as a pretty-printed JSON array, not their parsed values,
     * and returns an empty string after reporting a serialization error.
     */
    public static String hashMap2Json(List<ReportDataMapKey> dataMapKeys) {
        try {
            return MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(dataMapKeys);
        } catch (JsonProcessingException ex) {
            Exceptions.printStackTrace(ex);
        }
        return "";
    }

    /**
     * Writes every key into one sheet, starting further sheets named page 2, page 3 and so on when
     * the .xls row limit is reached.
     */
    public static HSSFWorkbook makeExcelDocument(String mapName, List<ReportDataMapKey> data, List<String> fields) {
        InternalWorkbook workBook = InternalWorkbook.createWorkbook();
        HSSFWorkbook wb = HSSFWorkbook.create(workBook);

        Map<String, List<ExcelCellObject>> map = getValuesForFields(data, fields);

        int rowCount = 0;
        int cellCount = 0;
        int countFields = countFields(map);
        // Every list is empty when there is no data or no field matches, so countFields gives 0
        // and a workbook with no sheet is returned; this also keeps j % fields.size() below from
        // dividing by zero.
        if (0 == countFields) {
            return wb;
        }
        int page = 1;
        HSSFSheet sheet = wb.createSheet("page " + page);
        HSSFCellStyle style = wb.createCellStyle();
        style.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LIME.getIndex());
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);

        // Row 0 of the first sheet is the header: column 0 holds key, and later columns get field
        // names as values are placed under them.
        HSSFRow titleRow = sheet.createRow(rowCount++);
        HSSFCell cellKeyCol = titleRow.createCell(cellCount++);
        cellKeyCol.setCellValue("key");

        for (String key : map.keySet()) {
            List<ExcelCellObject> val = map.get(key);
            // The width is reset to this key's whole list, so the outer loop runs once per key and
            // rows are split by fields.size(). Example: 6 cells and 3 fields start rows at j = 0
            // and j = 3, giving two rows with the key in column 0 and values in columns 1 to 3.
            countFields = val.size();
            HSSFRow row = null;
            for (int i = 0; i < val.size(); i += countFields) {
                for (int j = i; j < (countFields + i); j++) {

                    if ((j % fields.size() == 0) || (null == row)) {
                        // An .xls sheet holds at most 65536 rows, so at that count a new sheet is
                        // started at row 1; sheets after the first get no header row.
                        if (rowCount >= 65536) {
                            page++;
                            rowCount = 1;
                            sheet = wb.createSheet("page " + page);
                        }
                        row = sheet.createRow(rowCount++);
                        cellCount = 0;
                        HSSFCell cellKey = row.createCell(cellCount++);
                        cellKey.setCellValue(key);
                        LOGGER.log(Level.INFO, "KEY: {0}", key);
                    }
                    ExcelCellObject excelCellObj = val.get(j);

                    // The header cell is rewritten for each value, so it keeps the field name of
                    // the last value placed in that column.
                    cellKeyCol = titleRow.createCell(cellCount);
                    cellKeyCol.setCellValue(excelCellObj.getKey());
                    LOGGER.log(Level.INFO, "TITLE: {0}", excelCellObj.getKey());

                    HSSFCell cellKey = row.createCell(cellCount++);
                    cellKey.setCellValue(excelCellObj.getValue());
                    LOGGER.log(Level.INFO, "VALUE: {0}", excelCellObj.getValue());

                }
                if (rowCount == 65536) {
                    page++;
                    rowCount = 1;
                    sheet = wb.createSheet("page " + page);
                }
            }
            // Sizes columns 0 through the list length on whichever sheet is current, once per key.
            for (int i = 0; i < countFields + 1; i++) {
                sheet.autoSizeColumn(i);
            }
        }

        return wb;
    }

    /**
     * Gives each key its own sheet with a header row 0 and data rows from row 1, split as in
     * makeExcelDocument.
     */
    public static HSSFWorkbook makeExcelMultiSheetDocument(String mapName, List<ReportDataMapKey> data, List<String> fields) {
        InternalWorkbook workBook = InternalWorkbook.createWorkbook();
        HSSFWorkbook wb = HSSFWorkbook.create(workBook);

        Map<String, List<ExcelCellObject>> map = getValuesForFields(data, fields);

        int countFields = countFields(map);
        if (0 == countFields) {
            return wb;
        }

        for (String key : map.keySet()) {
            LOGGER.log(Level.INFO, "KEY: {0}", key);
            List<ExcelCellObject> val = map.get(key);
            countFields = val.size();
            // Excel forbids these characters in sheet names and caps names at 31 characters, so
            // they are removed and the name is cut.
            String sheetName = key.replace("[", "").replace("]", "").replace("\\", "").replace("/", "").replace("?", "").replace("'", "").replace(":", "").replace("*", "");
            if (sheetName.length() >= 31) {
                sheetName = sheetName.substring(0, 31);
            }

            // When two keys clean to the same name, the later key gets a random UUID string as its
            // sheet name.
            if (workBook.doesContainsSheetName(sheetName, -1)) {
                sheetName = UUID.randomUUID().toString();
            }
            LOGGER.log(Level.INFO, "SHEET: {0}", sheetName);
            HSSFSheet sheet = wb.createSheet(sheetName);
            HSSFCellStyle style = wb.createCellStyle();
            style.setFillForegroundColor(HSSFColor.HSSFColorPredefined.LIME.getIndex());
            style.setFillPattern(FillPatternType.SOLID_FOREGROUND);

            HSSFRow titleRow = sheet.createRow(0);
            HSSFRow row = null;

            int rowCount = 1;

            for (int i = 0; i < val.size(); i += countFields) {
                int cellCount = 0;
                for (int j = i; j < (countFields + i); j++) {
                    if ((j % fields.size() == 0) || (null == row)) {
                        row = sheet.createRow(rowCount++);
                        cellCount = 0;
                        HSSFCell cellKey = row.createCell(cellCount++);
                        cellKey.setCellValue(key);
                        LOGGER.log(Level.INFO, "KEY: {0}", key);
                    }
                    ExcelCellObject excelCellObj = val.get(j);

                    HSSFCell cellKeyCol = titleRow.createCell(cellCount);
                    cellKeyCol.setCellValue(excelCellObj.getKey());
                    LOGGER.log(Level.INFO, "TITLE: {0}", excelCellObj.getKey());

                    HSSFCell cellKey = row.createCell(cellCount++);
                    cellKey.setCellValue(excelCellObj.getValue());
                    LOGGER.log(Level.INFO, "VALUE: {0}", excelCellObj.getValue());
                }
            }
            // Only columns 0 to list length minus one are sized here.
            for (int i = 0; i < countFields; i++) {
                sheet.autoSizeColumn(i);
            }
        }

        return wb;
    }

    /**
     * CSV uses the same per-key layout. The header comes from the first key in map order. A key
     * whose list is not a multiple of countFields long ends with a shorter row.
     */
    public static StringBuffer makeCsvDocument(String mapName, List<ReportDataMapKey> data, List<String> fields, String separator) {
        StringBuffer sb = new StringBuffer();
        Map<String, List<ExcelCellObject>> map = getValuesForFields(data, fields);
        // The CSV keeps the countFields width for every key, unlike the Excel exports.
        int countFields = countFields(map);
        if (0 == countFields) {
            return sb;
        }
        List<String> orderedFields = new ArrayList<String>();
        // Header names are written unquoted, each once, in the order they first appear, and
        // collecting stops as soon as all requested fields are present.
        sb.append("key").append(separator);
        for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();) {
            String key = (String) iterator.next();
            List<ExcelCellObject> excelObj = map.get(key);
            for (ExcelCellObject exc : excelObj) {
                if (fields.contains(exc.getKey())) {
                    if (orderedFields.size() == fields.size()) {
                        break;
                    }
                    if (orderedFields.contains(exc.getKey())) {
                        continue;
                    }
                    orderedFields.add(exc.getKey());
                    sb.append(exc.getKey());
                    sb.append(separator);
                }
            }
            break;
        }
        sb.append(System.getProperty("line.separator"));
        for (String key : map.keySet()) {
            List<ExcelCellObject> val = map.get(key);
            // Example: with width 3 and a 7-value list, rows cover indexes 0-2, 3-5 and 6;
            // Math.min keeps the last row inside the list.
            for (int i = 0; i < val.size(); i += countFields) {
                // Every line, the header included, ends with a trailing separator.
                sb.append(csvField(key, separator)).append(separator);
                for (int j = i; j < Math.min(countFields + i, val.size()); j++) {
                    ExcelCellObject excelCellObj = val.get(j);
                    sb.append(csvField(excelCellObj.getValue(), separator)).append(separator);

                }
                sb.append(System.getProperty("line.separator"));
            }
        }
        return sb;
    }

    /**
     * A value holding the separator, a quote or a line break is written in quotes, with its quotes
     * doubled.
     */
    private static String csvField(String value, String separator) {
        // A null value is returned unchanged, and StringBuffer.append writes it as the text null.
        if (value != null && (value.contains(separator) || value.contains("\"") || value.contains("\n") || value.contains("\r"))) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }

    /**
     * Takes the longest list and returns the index at which its first field name occurs again,
     * which is the length of one record; with no repeat it returns that list's length. Example:
     * names a, b, c, a, b, c give 3; names a, b give 2.
     */
    private static int countFields(Map<String, List<ExcelCellObject>> map) {
        int max = 0;
        String theKey = "";
        for (String key : map.keySet()) {
            List<ExcelCellObject> cells = map.get(key);
            if (cells.size() > max) {
                max = cells.size();
                theKey = key;
            }
        }
        // Ties go to the first key met in HashMap order, since only a strictly larger size
        // replaces it; an empty map leaves val null and returns 0.
        List<ExcelCellObject> val = map.get(theKey);
        if (null != val && !val.isEmpty()) {
            ExcelCellObject ref = val.get(0);
            for (int i = 1; i < val.size(); i++) {
                if (ref.getKey().equals(val.get(i).getKey())) {
                    return i;
                }
            }

        }

        return max;
    }

    /**
     * A repeated entry key replaces the list stored for the earlier entry.
     */
    private static Map<String, List<ExcelCellObject>> getValuesForFields(List<ReportDataMapKey> data, List<String> fields) {
        Map<String, List<ExcelCellObject>> mapRows = new HashMap<String, List<ExcelCellObject>>();
        for (ReportDataMapKey key : data) {
            Map<String, Object> map = json2HashMap(key.getValue());
            List<ExcelCellObject> list = new ArrayList<ExcelCellObject>();
            mapRecursion(map, fields, list);
            mapRows.put(key.getKey(), list);
        }
        return mapRows;
    }

    /**
     * Walks the parsed map depth first, adding a cell for each requested field at any depth, in
     * the map's own iteration order.
     */
    private static void mapRecursion(Map<String, Object> map, List<String> fields, List<ExcelCellObject> list) {
        try {
            for (String key : map.keySet()) {
                Object obj = map.get(key);
                if (fields.contains(key)) {
                    String val;
                    // A requested field that holds an object becomes its compact JSON text. Its
                    // requested descendants are collected first, because the recursion runs before
                    // the object's own cell is added.
                    if (obj instanceof Map) {
                        ObjectMapper mapper = new ObjectMapper();
                        val = mapper.writeValueAsString(obj);
                        mapRecursion((Map<String, Object>) obj, fields, list);
                    } else if (obj instanceof String) {
                        val = (String) obj;
                    } else if (obj instanceof Integer) {
                        val = ((Integer) obj).toString();
                    } else {
                        // Longs, doubles, booleans and lists use toString; lists are not walked
                        // into, so fields inside arrays are skipped.
                        val = (null == obj) ? "" : obj.toString();
                    }
                    ExcelCellObject ero = new ExcelCellObject(key, val);
                    list.add(ero);
                } else {
                    if (obj instanceof Map) {
                        mapRecursion((Map<String, Object>) obj, fields, list);
                    }
                }
            }
        } catch (JsonProcessingException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Object values are only descended into; every other value, null and arrays included, counts
     * as a leaf.
     */
    private static void getMapKeysRecursion(Map<String, Object> map, Set<String> keys) {
        for (String key : map.keySet()) {
            Object obj = map.get(key);
            if (obj instanceof Map) {
                getMapKeysRecursion((Map<String, Object>) obj, keys);
            } else {
                keys.add(key);
            }
        }
    }

}
