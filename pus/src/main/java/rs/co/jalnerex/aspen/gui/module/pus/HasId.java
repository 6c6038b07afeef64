/*
 * String id for tree nodes; both node classes return their name.
 */
package rs.co.jalnerex.aspen.gui.module.pus;

public interface HasId {
    public String getId();
}
