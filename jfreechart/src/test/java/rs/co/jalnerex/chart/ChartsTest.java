/*
 * Checks the chart pieces against fixed times in a GMT+01:00 zone. The tests cover which interval
 * each fixed period takes for a time, zoom events from a time axis, the axis ranges after a new
 * dataset replaces a zoomed one, and the bar colours for selected and failed items. The tests
 * share only the constants and build their own charts.
 */
package rs.co.jalnerex.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.jfree.chart.plot.XYPlot;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeTableXYDataset;
import org.junit.Test;

import rs.co.jalnerex.chart.event.ASTPlotChangeEvent;

/**
 * The rules the console's charts rest on: the periods of the histogram intervals, the zoom
 * events and the bars that stand out.
 */
public class ChartsTest {

    private static final long MINUTE = 60_000L;
    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+01:00");

    @Test
    public void periodsAreTheIntervalsThatHoldATimeInTheirZone() {
        // t is 04:20 UTC on day 10 after the epoch, or 05:20 in ZONE, so aligned starts are
        // counted in local time.
        long t = 10 * 24 * 60 * MINUTE + 4 * 60 * MINUTE + 20 * MINUTE;
        RegularTimePeriod three = RegularTimePeriod.createInstance(ThreeHour.class, new Date(t), ZONE);
        // The three-hour period runs from 03:00 local, which is 02:00 UTC, or t minus 140 minutes.
        assertEquals(t - 140 * MINUTE, three.getFirstMillisecond());
        assertEquals(three.getFirstMillisecond() + 180 * MINUTE, three.next().getFirstMillisecond());
        assertEquals(three.getFirstMillisecond() - 180 * MINUTE, three.previous().getFirstMillisecond());
        assertEquals(t - 20 * MINUTE, RegularTimePeriod.createInstance(ThirtyMinute.class, new Date(t), ZONE).getFirstMillisecond());
        assertEquals(t, RegularTimePeriod.createInstance(FiveMinute.class, new Date(t + MINUTE), ZONE).getFirstMillisecond());
        // Twelve-hour periods start at local midnight: 00:00 local is 23:00 UTC the day before,
        // which is t minus 4h20m minus one hour.
        assertEquals(t - 4 * 60 * MINUTE - 20 * MINUTE - 60 * MINUTE, RegularTimePeriod.createInstance(TwelveHour.class, new Date(t), ZONE).getFirstMillisecond());

        TimeSeries series = new TimeSeries("x");
        // t and t + 4 minutes fall in the same five-minute period, so the second addOrUpdate
        // replaces 1 with 2. t + 5 minutes starts the next period, which leaves two items.
        series.addOrUpdate(RegularTimePeriod.createInstance(FiveMinute.class, new Date(t), ZONE), 1);
        series.addOrUpdate(RegularTimePeriod.createInstance(FiveMinute.class, new Date(t + 4 * MINUTE), ZONE), 2);
        series.addOrUpdate(RegularTimePeriod.createInstance(FiveMinute.class, new Date(t + 5 * MINUTE), ZONE), 3);
        assertEquals(2, series.getItemCount());
        assertEquals(2, series.getValue(0).intValue());
    }

    @Test
    public void aZoomOfTheTimeAxisIsToldWithItsWindowUntilTheListenersAreRemoved() {
        OverviewChart chart = new OverviewChart(new TimeSeries[]{new TimeSeries("a")});
        List<ASTPlotChangeEvent> zooms = new ArrayList<>();
        chart.addPlotChangeListener(zooms::add);
        // setRange on the domain axis must produce exactly one event carrying the new bounds.
        chart.getChartPanel().getChart().getXYPlot().getDomainAxis().setRange(1_000, 9_000);
        assertEquals(1, zooms.size());
        assertEquals(1_000, zooms.get(0).getStartTime());
        assertEquals(9_000, zooms.get(0).getFinishTime());
        // After this call, a further zoom must not reach the list, so its size stays 1.
        chart.removeAllListeners();
        chart.getChartPanel().getChart().getXYPlot().getDomainAxis().setRange(2_000, 3_000);
        assertEquals(1, zooms.size());
    }

    @Test
    public void aNewDatasetAfterAZoomIsDrawnOverItsOwnRange() {
        TimeTableXYDataset zoomed = new TimeTableXYDataset(ZONE);
        zoomed.add(new FiveMinute(new Date(0), ZONE), 1, "1");
        ByPriorityChart chart = new ByPriorityChart(zoomed);
        XYPlot plot = chart.getChartPanel().getChart().getXYPlot();
        plot.getDomainAxis().setRange(1_000, 2_000);
        plot.getRangeAxis().setRange(1.38, 1.5);

        TimeTableXYDataset next = new TimeTableXYDataset(ZONE);
        next.add(new FiveMinute(new Date(60 * MINUTE), ZONE), 7, "5");
        chart.updateChart(next);
        // The bar of the new dataset sits at 60 minutes, with its middle at 62.5 minutes, outside
        // the zoomed window of 1,000 to 2,000 ms. Its value 7 lies outside 1.38 to 1.5, so both
        // axes must have been widened.
        assertTrue(plot.getDomainAxis().getRange().contains(60 * MINUTE + 5 * MINUTE / 2));
        assertTrue(plot.getRangeAxis().getRange().contains(7));
    }

    @Test
    public void failedBarsAndSelectedBarsStandOut() {
        MyStackedXYBarRenderer renderer = new MyStackedXYBarRenderer();
        new FrontCountBarChart(new TimeTableXYDataset(), renderer);
        // getItemPaint reads only the item index, so series 0 stands for any series.
        Color plain = (Color) renderer.getItemPaint(0, 0);
        renderer.addSelectedItem(0);
        renderer.addFailedItem(1);
        Color selected = (Color) renderer.getItemPaint(0, 0);
        Color failed = (Color) renderer.getItemPaint(0, 1);
        assertEquals(3, new java.util.HashSet<>(List.of(plain, selected, failed)).size());
        renderer.removeFailedItem(1);
        renderer.resetSelectedItems();
        assertEquals(plain, renderer.getItemPaint(0, 0));
        assertEquals(plain, renderer.getItemPaint(0, 1));
    }
}
