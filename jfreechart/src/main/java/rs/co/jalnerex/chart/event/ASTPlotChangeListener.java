package rs.co.jalnerex.chart.event;

/**
 * Told when a chart's time axis is zoomed to another window.
 */
@FunctionalInterface
public interface ASTPlotChangeListener {

    void plotChanged(ASTPlotChangeEvent event);
}
