package rs.co.jalnerex.chart;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.plot.XYPlot;

import rs.co.jalnerex.chart.event.ASTMouseEvent;
import rs.co.jalnerex.chart.event.ASTMouseListener;
import rs.co.jalnerex.chart.event.ASTPlotChangeEvent;
import rs.co.jalnerex.chart.event.ASTPlotChangeListener;

/**
 * A time chart of the overview widgets: its panel, the colours of its series, and the listeners
 * told of mouse presses and of zooms of the time axis.
 */
public abstract class ASTChart {

    /**
     * Priorities 1 to 5 (green to red), the text colour, then further series.
     */
    public static final Color[] COLORS = {
        new Color(0x008000), new Color(0x408000), new Color(0x808000), new Color(0xF08000), new Color(0xF00000),
        new Color(0x202020), new Color(0x9467BD), new Color(0x8C564B), new Color(0xE377C2), new Color(0x17BECF),
        new Color(0x7F7F7F), new Color(0xAEC7E8), new Color(0xFFBB78), new Color(0x98DF8A), new Color(0xFF9896),
        new Color(0xC5B0D5), new Color(0xC49C94), new Color(0xF7B6D2), new Color(0xDBDB8D), new Color(0x9EDAE5)
    };

    private final List<ASTPlotChangeListener> plotChangeListeners = new CopyOnWriteArrayList<>();
    private final List<ASTMouseListener> mouseListeners = new CopyOnWriteArrayList<>();
    protected final XYPlot plot;
    private final ChartPanel chartPanel;

    protected ASTChart(XYPlot plot) {
        this.plot = plot;
        chartPanel = new ChartPanel(new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, false));
        final DateAxis axis = (DateAxis) plot.getDomainAxis();
        axis.addChangeListener(event -> {
            ASTPlotChangeEvent e = new ASTPlotChangeEvent(plot, (long) axis.getLowerBound(), (long) axis.getUpperBound());
            plotChangeListeners.forEach(l -> l.plotChanged(e));
        });
        // Added after the panel's own listener, so a release is told after the panel has zoomed.
        chartPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                ASTMouseEvent event = new ASTMouseEvent(ASTChart.this, e, axis.getLowerBound(), axis.getUpperBound());
                mouseListeners.forEach(l -> l.mousePressed(event));
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                ASTMouseEvent event = new ASTMouseEvent(ASTChart.this, e, axis.getLowerBound(), axis.getUpperBound());
                mouseListeners.forEach(l -> l.mouseReleased(event));
            }
        });
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    public void addPlotChangeListener(ASTPlotChangeListener listener) {
        plotChangeListeners.add(listener);
    }

    public void addChartPanelMouseListener(ASTMouseListener listener) {
        mouseListeners.add(listener);
    }

    /**
     * Drops every plot change and mouse listener.
     */
    public void removeAllListeners() {
        plotChangeListeners.clear();
        mouseListeners.clear();
    }
}
