/*
 * Staleness thresholds and icon resource names for the tree nodes. CYCLE is compared against a
 * difference taken from System.currentTimeMillis(), so the limits are 10000 (CYCLE times
 * FIRST_CYCLE) and 30000 (CYCLE times THIRD_CYCLE).
 */
package rs.co.jalnerex.aspen.gui.module.pus;

public class Constants {
    
    /**
     * These fields are public and not final, so any code can change the thresholds at runtime.
     */
    public static int CYCLE = 10000;
    public static int FIRST_CYCLE = 1;
    public static int THIRD_CYCLE = 3;
    public static String ICON_ACTIVE_GREEN = "green.png";
    public static String ICON_ACTIVE_YELLOW = "yellow.png";
    public static String ICON_ACTIVE_RED = "red.png";
    public static String ICON_STARTING_UP = "starting_up.png";
    public static String ICON_STANDING_BY = "standing_by.png";
    public static String ICON_SHUTTING_DOWN = "shutting_down.png";
    public static String ICON_TERMINATED = "terminated.png";
    public static String ICON_UNKNOWN = "unknown.png";    
    
}
