package rs.co.jalnerex.aspen.gui.module.datamaps.sourcestatistics;

/**
 * Renderer for ComplementTableModelV2, whose columns are those of SumOfCountsPerHostnameTableModelV2.
 */
public class ComplementTableRendererV2 extends SumOfCountsPerHostnameTableRendererV2 {
}
