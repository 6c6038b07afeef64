package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.util.EventObject;

/**
 * Event carrying only its source, passed to onToggleSelectionMode.
 */
public class DatamapEvent extends EventObject {

    /**
     * Creates a new instance of DatamapEvent
     */
    public DatamapEvent(Object source) {
        super(source);
    }

}
