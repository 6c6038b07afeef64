package rs.co.jalnerex.aspen.gui.module.securityevents.query;

import org.openide.util.lookup.ServiceProvider;
import org.openide.util.lookup.ServiceProviders;

import rs.co.jalnerex.aspen.gui.module.alertevents.query.AlertEventQueryHistory;

/**
 * The queries searched in the security events windows, kept with the module's query history: the
 * one instance also serves as the AlertEventQueryHistory, since both write the module's query
 * slots (two instances would each count slots of their own and overwrite each other's queries).
 */
@ServiceProviders({
    @ServiceProvider(service = SecurityEventQueryHistory.class),
    @ServiceProvider(service = AlertEventQueryHistory.class,
            supersedes = "rs.co.jalnerex.aspen.gui.module.alertevents.query.AlertEventQueryHistory")
})
public class SecurityEventQueryHistory extends AlertEventQueryHistory {
}
