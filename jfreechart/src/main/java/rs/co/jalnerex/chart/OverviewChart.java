package rs.co.jalnerex.chart;

import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Lines of the event counts over time, one series per value of a field; series i is drawn in
 * COLORS[i], like the field's button.
 */
public class OverviewChart extends ASTChart {

    public OverviewChart(TimeSeries[] series) {
        super(new XYPlot(null, new DateAxis(), new NumberAxis(), new XYLineAndShapeRenderer(true, false)));
        plot.getRenderer().setBaseToolTipGenerator(StandardXYToolTipGenerator.getTimeSeriesInstance());
        updateChart(series);
    }

    public void updateChart(TimeSeries[] series) {
        TimeSeriesCollection dataset = new TimeSeriesCollection();
        for (TimeSeries s : series) {
            dataset.addSeries(s);
        }
        plot.setDataset(dataset);
        getChartPanel().restoreAutoBounds();
        for (int i = 0; i < series.length; i++) {
            plot.getRenderer().setSeriesPaint(i, COLORS[i % COLORS.length]);
        }
    }
}
