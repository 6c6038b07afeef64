/*
 * Callback for objects told when selection mode is toggled.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.util.EventListener;

public interface DatamapEventListener extends EventListener {

    void onToggleSelectionMode(DatamapEvent evt);
}
