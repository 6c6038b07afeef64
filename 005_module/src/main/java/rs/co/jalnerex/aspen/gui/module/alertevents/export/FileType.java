package rs.co.jalnerex.aspen.gui.module.alertevents.export;

/**
 * Enumeration which represent type of export file.
 */
public enum FileType {
    /**
     * The only two export file types this enum defines.
     */
    XLS, JSON
}
