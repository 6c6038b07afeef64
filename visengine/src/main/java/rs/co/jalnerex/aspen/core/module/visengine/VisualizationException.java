/*
 * Checked wrapper for a script failure raised while a ruleset processes an event.
 */
package rs.co.jalnerex.aspen.core.module.visengine;

import javax.script.ScriptException;

public class VisualizationException extends Exception {
    VisualizationException(ScriptException ex) {
        super(ex);
    }
}
