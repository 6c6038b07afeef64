package rs.co.jalnerex.aspen.gui.module.alertevents.export;

/**
 * Enumeration which represent type of export file.
 */
public enum FileType {
    /**
     * One for each export strategy: XLSX, JSON and XML.
     */
    XLS, JSON, XML
}
