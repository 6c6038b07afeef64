package rs.co.jalnerex.chart;

import java.awt.Color;
import java.awt.Paint;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.jfree.chart.renderer.xy.StackedXYBarRenderer;
import org.jfree.chart.renderer.xy.StandardXYBarPainter;

/**
 * Count bars where the bars of the selected items (the date ranges shown in the table) and of the
 * failed items (date ranges whose count failed) stand out.
 */
public class MyStackedXYBarRenderer extends StackedXYBarRenderer {

    private static final Color BAR = new Color(0x4F81BD);
    private static final Color SELECTED = new Color(0xF39C12);
    private static final Color FAILED = new Color(0xC0392B);
    private final Set<Integer> selectedItems = new ConcurrentSkipListSet<>();
    private final Set<Integer> failedItems = new ConcurrentSkipListSet<>();

    public MyStackedXYBarRenderer() {
        setBarPainter(new StandardXYBarPainter());
        setShadowVisible(false);
    }

    @Override
    public Paint getItemPaint(int series, int item) {
        if (failedItems.contains(item)) {
            return FAILED;
        }
        return selectedItems.contains(item) ? SELECTED : BAR;
    }

    public void addSelectedItem(int item) {
        selectedItems.add(item);
    }

    public void resetSelectedItems() {
        selectedItems.clear();
    }

    public void addFailedItem(int item) {
        failedItems.add(item);
    }

    public void removeFailedItem(int item) {
        failedItems.remove(item);
    }
}
