/*
 * Pair of callbacks on a ScriptUpdatedEvent, one named for before an update and one for after it.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.util.EventListener;

public interface ScriptUpdatedEventListener extends EventListener
{
    public void onScriptUpdated(ScriptUpdatedEvent event);
    public void beforeScriptUpdated(ScriptUpdatedEvent event);
}
