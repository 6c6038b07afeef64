/*
 * Draws a stacked bar chart on a date axis and recolours every series each time updateChart puts
 * in a new dataset.
 */
package rs.co.jalnerex.chart;

import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StackedXYBarRenderer;
import org.jfree.chart.renderer.xy.StandardXYBarPainter;
import org.jfree.data.time.TimeTableXYDataset;

/**
 * Stacked bars of the event counts by priority over time. A series whose key ends in the priority
 * n (1 to 5) is drawn in COLORS[n - 1].
 */
public class ByPriorityChart extends ASTChart {

    public ByPriorityChart(TimeTableXYDataset dataset) {
        super(new XYPlot(null, new DateAxis(), new NumberAxis(), new StackedXYBarRenderer()));
        StackedXYBarRenderer renderer = (StackedXYBarRenderer) plot.getRenderer();
        renderer.setBarPainter(new StandardXYBarPainter());
        renderer.setShadowVisible(false);
        renderer.setBaseToolTipGenerator(StandardXYToolTipGenerator.getTimeSeriesInstance());
        // The first dataset goes through updateChart, so it is coloured the same way as every
        // later one.
        updateChart(dataset);
    }

    public void updateChart(TimeTableXYDataset dataset) {
        plot.setDataset(dataset);
        // Resets any zoom to fit the new data.
        getChartPanel().restoreAutoBounds();
        for (int i = 0; i < dataset.getSeriesCount(); i++) {
            String key = String.valueOf(dataset.getSeriesKey(i));
            // Only the last character counts: a key ending in "3" gets COLORS[2]. A key with no
            // final digit at index 6 gets 7, so COLORS[6]. A key ending in "0" gets 0, which
            // Math.max turns into COLORS[0]. The modulo wraps indexes past 19.
            int priority = Character.isDigit(key.charAt(key.length() - 1)) ? key.charAt(key.length() - 1) - '0' : i + 1;
            plot.getRenderer().setSeriesPaint(i, COLORS[Math.max(priority - 1, 0) % COLORS.length]);
        }
    }
}
