package rs.co.jalnerex.aspen.gui.module.securityevents.query;

import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.gui.module.alertevents.query.AlertEventQueryHistory;

/**
 * The queries searched in the security events windows, kept with the module's query history.
 */
@ServiceProvider(service = SecurityEventQueryHistory.class)
public class SecurityEventQueryHistory extends AlertEventQueryHistory {
}
