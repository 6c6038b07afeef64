/*
 * Contract for objects that expose a String identifier through getId.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

public interface HasId {

    public String getId();
}
