/*
 * Event carrying only its source, passed to ScriptUpdatedEventListener callbacks.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.util.EventObject;

public class ScriptUpdatedEvent extends EventObject 
{

    public ScriptUpdatedEvent(Object source)
    {
        super(source);
    }
    
}
