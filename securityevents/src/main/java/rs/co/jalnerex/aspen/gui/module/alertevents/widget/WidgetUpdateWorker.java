package rs.co.jalnerex.aspen.gui.module.alertevents.widget;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.netbeans.api.progress.ProgressHandle;
import org.openide.util.RequestProcessor;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.TermTimeHistogram;
import rs.co.jalnerex.aspen.gui.module.alertevents.DisplayOptions;

/**
 * Updates one widget: fetches its histogram with a progress handle under the given title, then
 * draws it with the bucket period of the display options' interval. A failed fetch leaves a
 * reload panel that runs the update again.
 */
public class WidgetUpdateWorker implements Runnable {

    private static final Logger LOGGER = Logger.getLogger(WidgetUpdateWorker.class.getName());
    private final Object params;
    private final String title;
    private final Widget widget;
    private final DisplayOptions displayOptions;

    public WidgetUpdateWorker(Object params, String title, Widget widget, DisplayOptions displayOptions) {
        this.params = params;
        this.title = title;
        this.widget = widget;
        this.displayOptions = displayOptions;
    }

    @Override
    public void run() {
        ProgressHandle ph = ProgressHandle.createHandle(title);
        ph.start();
        SwingUtilities.invokeLater(widget::setLoadingPanel);
        try {
            List<TermTimeHistogram> list = widget.getTimeHistogram(params);
            Class<?> clazz = displayOptions.getIntervalObj().getClazz();
            SwingUtilities.invokeLater(() -> widget.update(list, clazz));
        } catch (ApiServiceException_Exception | RuntimeException ex) {
            LOGGER.log(Level.INFO, title, ex);
            SwingUtilities.invokeLater(() -> widget.setReloadPanel(new ReloadPanel(() -> RequestProcessor.getDefault().post(this))));
        } finally {
            ph.finish();
        }
    }
}
