/*
 * Pings the API service on a single scheduler thread every two minutes and, when a ping throws a
 * runtime exception, shows a non-modal, always-on-top lost-connection dialog. A shared flag stops
 * further pings and duplicate dialogs until a dialog button resets it, and checked API service
 * exceptions are ignored.
 */
package rs.co.jalnerex.aspen.gui.module.login;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.event.ActionListener;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;

@ServiceProvider(service = PingApiService.class)
public class PingApiService {

    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private static final Logger LOGGER = Logger.getLogger(PingApiService.class.getName());
    private final ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1);
    /**
     * True while the dialog is up. The scheduler thread sets it and the button listener clears it,
     * so it must stay atomic.
     */
    private final AtomicBoolean showingDialog = new AtomicBoolean(false);
    private final LostConnectionPanel lsPanel = new LostConnectionPanel();
    private final ActionListener buttonListener = e -> showingDialog.set(false);
    /**
     * The false argument makes the dialog non-modal.
     */
    private final DialogDescriptor des = new DialogDescriptor(lsPanel, NbBundle.getMessage(PingApiService.class, "PingApiService.LostConnectionPanel.title"), false, buttonListener);
    private final Dialog d = DialogDisplayer.getDefault().createDialog(des);
    private final int PERIOD = 2;
    private final Runnable runnable = () -> {
        try {
            if (!showingDialog.get()) {
                // Passes 8, four times the period value.
                apiService.ping(PERIOD * 4);
            }
        } catch (ApiServiceException_Exception e) {
            //Ignored!
        } catch (RuntimeException ex) {
            if (!showingDialog.get()) {
                showingDialog.set(true);
                // The dialog is shown on the AWT event thread, not the scheduler thread.
                EventQueue.invokeLater(() -> {
                    d.setAlwaysOnTop(true);
                    d.setVisible(true);
                });
            }
        }
    };

    public void pingApiService() {
        // The first ping runs at once. Each call adds another repeating task.
        scheduledExecutor.scheduleAtFixedRate(runnable, 0, PERIOD, TimeUnit.MINUTES);
    }
}
