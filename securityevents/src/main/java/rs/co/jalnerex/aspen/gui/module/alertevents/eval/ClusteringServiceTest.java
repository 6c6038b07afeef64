package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

/**
 * The clustering service handed to the notification manager of a validated script.
 */
public class ClusteringServiceTest {
}
