package rs.co.jalnerex.chart;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.time.TimeTableXYDataset;

/**
 * The bar chart of the event counts by date range above a search window's table; one bar per
 * date range, in the dataset's order.
 */
public class FrontCountBarChart {

    private final XYPlot plot;
    private final MyStackedXYBarRenderer renderer;
    private final ChartPanel chartPanel;

    public FrontCountBarChart(TimeTableXYDataset dataset, MyStackedXYBarRenderer renderer) {
        this.renderer = renderer;
        renderer.setBaseToolTipGenerator(StandardXYToolTipGenerator.getTimeSeriesInstance());
        plot = new XYPlot(dataset, new DateAxis(), new NumberAxis(), renderer);
        chartPanel = new ChartPanel(new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, true));
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    public MyStackedXYBarRenderer getMyBarRenderer() {
        return renderer;
    }

    public void updateChart(TimeTableXYDataset dataset) {
        plot.setDataset(dataset);
    }
}
