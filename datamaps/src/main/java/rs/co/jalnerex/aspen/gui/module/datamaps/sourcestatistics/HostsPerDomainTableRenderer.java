package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

import java.text.NumberFormat;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the number of hostnames of HostsPerDomainTableModel with the locale's grouping, e.g.
 * 1234567 as "1,234,567" in English.
 */
public class HostsPerDomainTableRenderer extends DefaultTableCellRenderer {

    private final NumberFormat nf = NumberFormat.getNumberInstance();

    @Override
    protected void setValue(Object value) {
        setText(value == null ? "" : nf.format(value));
    }
}
