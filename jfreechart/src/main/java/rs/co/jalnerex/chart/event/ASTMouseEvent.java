package rs.co.jalnerex.chart.event;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * A mouse press or release over a chart, with the time window (milliseconds) that its axis shows
 * at that moment.
 */
public class ASTMouseEvent extends EventObject {

    private final MouseEvent mouseEvent;
    private final double lowerBound;
    private final double upperBound;

    public ASTMouseEvent(Object source, MouseEvent mouseEvent, double lowerBound, double upperBound) {
        super(source);
        this.mouseEvent = mouseEvent;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public boolean isShiftDown() {
        return mouseEvent.isShiftDown();
    }

    public double getLowerBound() {
        return lowerBound;
    }

    public double getUpperBound() {
        return upperBound;
    }

    /**
     * The shown window in units of five minutes (300,000 ms).
     */
    public double getCoefficient() {
        return (upperBound - lowerBound) / 300000.0;
    }
}
