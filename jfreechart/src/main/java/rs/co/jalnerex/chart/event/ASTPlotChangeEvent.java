package rs.co.jalnerex.chart.event;

import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.plot.Plot;

/**
 * A change of the plot's time axis: the window it shows now, in milliseconds.
 */
public class ASTPlotChangeEvent extends PlotChangeEvent {

    private final long startTime;
    private final long finishTime;

    public ASTPlotChangeEvent(Plot plot, long startTime, long finishTime) {
        super(plot);
        this.startTime = startTime;
        this.finishTime = finishTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }
}
