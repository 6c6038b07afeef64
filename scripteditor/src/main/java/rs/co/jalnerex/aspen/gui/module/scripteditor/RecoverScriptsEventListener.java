package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.util.EventListener;

/**
 * onRecoverScripts comes before the server's scripts are overwritten by an update, onUpdateTable
 * after a script was updated or deleted.
 */
public interface RecoverScriptsEventListener extends EventListener {

    public void onRecoverScripts(RecoverScriptsEvent event);

    public void onUpdateTable(RecoverScriptsEvent event);
}
