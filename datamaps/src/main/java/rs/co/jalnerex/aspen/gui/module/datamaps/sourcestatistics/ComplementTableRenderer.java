package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

/**
 * Renderer for ComplementTableModel, whose columns are those of SumOfCountsPerHostnameTableModelV2.
 */
public class ComplementTableRenderer extends SumOfCountsPerHostnameTableRendererV2 {
}
