package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.util.EventObject;

/**
 * Tells the script editor about a script update of the updates window; its source is the
 * ScriptUpdatedEvent of the diff panel.
 */
public class RecoverScriptsEvent extends EventObject {

    public RecoverScriptsEvent(ScriptUpdatedEvent source) {
        super(source);
    }
}
