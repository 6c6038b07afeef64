package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

/**
 * Shows the number of events of SumOfCountsPerHostnameTableModel with the locale's grouping.
 */
public class SumOfCountsPerHostnameTableRenderer extends HostsPerDomainTableRenderer {
}
