package rs.co.jalnerex.aspen.gui.module.securityevents;

import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTableRenderer;

/**
 * Renders a security event's cell as the alert events window does: the column's entries, the
 * background by the event's priority.
 */
public class SecurityEventsTableRenderer extends AlertEventsTableRenderer {
}
