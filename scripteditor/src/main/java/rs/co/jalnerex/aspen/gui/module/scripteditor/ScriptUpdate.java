package rs.co.jalnerex.aspen.gui.module.scripteditor;

import rs.co.jalnerex.aspen.api.service.ChangeType;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;

/**
 * One row of the script updates: the server's script (script is its text) with the local text as
 * prevScript, and how the two differ.
 */
public class ScriptUpdate extends Script {

    private ChangeType changeType;

    public ScriptUpdate(String id, String name, String description, String script, ScriptType type, ChangeType changeType,
            long order, boolean enabled, String prevScript, String hash, long version, String language) {
        setId(id);
        setName(name);
        setDescription(description);
        setScript(script);
        setType(type);
        this.changeType = changeType;
        setOrder(order);
        setEnabled(enabled);
        setPrevScript(prevScript);
        setHash(hash);
        setVersion(version);
        setLanguage(language);
    }

    public ChangeType getChangeType() {
        return changeType;
    }
}
