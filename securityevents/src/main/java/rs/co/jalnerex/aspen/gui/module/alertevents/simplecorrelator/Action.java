/*
 * Gives a tree node's data the script fragment it contributes.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

public interface Action {

    String getScriptText();

}
