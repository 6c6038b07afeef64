/*
 * Lists the three output formats an export can produce.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export;

public enum FileType {XLS, JSON, TXT}
