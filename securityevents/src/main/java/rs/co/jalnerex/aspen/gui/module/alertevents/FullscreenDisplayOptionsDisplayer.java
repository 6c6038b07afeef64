package rs.co.jalnerex.aspen.gui.module.alertevents;

/**
 * Shows the display options dialog of a full-screen panel, whose order is fixed (newest first),
 * so without the order toggle.
 */
public class FullscreenDisplayOptionsDisplayer {

    public static void display(DisplayOptions opts) {
        opts.setIsDescToggleButtonVisible(false);
        DisplayOptionsDisplayer.display(opts);
    }
}
