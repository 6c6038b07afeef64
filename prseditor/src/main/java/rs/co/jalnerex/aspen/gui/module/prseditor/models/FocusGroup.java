/*
 * Holds a group id, set in the constructor and exposed only through a getter.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.models;

public class FocusGroup {
    
    private String groupId;

    public FocusGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

}
