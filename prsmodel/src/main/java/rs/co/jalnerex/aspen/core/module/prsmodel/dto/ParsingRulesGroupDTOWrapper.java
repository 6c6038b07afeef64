/*
 * Wraps one ParsingRulesGroupDTO so that edits to its fields and child id lists write through to
 * the DTO and are announced to listeners as PropertyChangeEvents named by the PROP_ constants. A
 * wrapper can be built around an existing DTO, or from four values, in which case it creates a
 * fresh DTO of its own. The dirty and forDelete flags are kept only in the wrapper and change only
 * through their own setters.
 */
package rs.co.jalnerex.aspen.core.module.prsmodel.dto;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;

import rs.co.jalnerex.aspen.api.service.ParsingRulesGroupDTO;

/**
 * Wraps a parsing rules group, keeping its dirty and delete state and firing property change events when it is
 * modified
 * 
 */
public class ParsingRulesGroupDTOWrapper implements LookUpInterface {

  private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

  /**
   * Assigned only by the constructors and never replaced afterwards; every delegating method reads
   * or writes this one DTO.
   */
  private ParsingRulesGroupDTO group;

  private boolean dirty;

  private boolean forDelete;

  public static final String PROP_ID = "id";

  public static final String PROP_NAME = "name";

  public static final String PROP_DESCRIPTION = "description";

  public static final String PROP_GROUP_CHILDREN = "group_children";

  public static final String PROP_RULE_CHILDREN = "rule_children";

  public static final String PROP_PARENTID = "parentId";

  /**
   * Leaves the wrapped group null, and nothing in this class assigns it later.
   */
  public ParsingRulesGroupDTOWrapper() {

  }

  /**
   * Builds a new DTO from the given values instead of taking one in, so at first no other holder
   * shares it.
   */
  public ParsingRulesGroupDTOWrapper(String id, String description, String name, String parentId) {
    ParsingRulesGroupDTO group = new ParsingRulesGroupDTO();
    group.setId(id);
    group.setDescription(description);
    group.setName(name);
    group.setParentId(parentId);
    this.group = group;
  }

  public ParsingRulesGroupDTOWrapper(ParsingRulesGroupDTO group) {
    this.group = group;
  }

  public boolean isDirty() {
    return dirty;
  }

  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }

  public boolean isForDelete() {
    return forDelete;
  }

  public void setForDelete(boolean forDelete) {
    this.forDelete = forDelete;
  }

  public ParsingRulesGroupDTO getGroup() {
    return group;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    pcs.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    pcs.removePropertyChangeListener(listener);
  }

  public String getDescription() {
    return group.getDescription();
  }

  public void setDescription(String newDesc) {
    String oldDesc = group.getDescription();
    group.setDescription(newDesc);
    // The event is skipped when the old and new descriptions are equal and non-null.
    pcs.firePropertyChange(PROP_DESCRIPTION, oldDesc, newDesc);
  }

  public String getId() {
    return group.getId();
  }

  public void setId(String newId) {
    String oldId = group.getId();
    group.setId(newId);
    pcs.firePropertyChange(PROP_ID, oldId, newId);
  }

  public String getName() {
    return group.getName();
  }

  public void setName(String newName) {
    String oldName = group.getName();
    group.setName(newName);
    pcs.firePropertyChange(PROP_NAME, oldName, newName);
  }

  public String getParentId() {
    return group.getParentId();
  }

  public void setParentId(String value) {
    group.setParentId(value);
    // Fires with old null and new empty string whatever the ids are. The event therefore goes out
    // every time, even when the parent id is unchanged, and it carries no ids, so listeners must
    // read getParentId.
    pcs.firePropertyChange(PROP_PARENTID, null, "");
  }

  public List<String> getGroupIds() {
    return group.getGroupIds();
  }

  public void setGroupIds(List<String> groupIds) {
    // Appends rather than replaces: passing [g2] to a group that already lists g1 leaves g1 and
    // g2, and passing [g2] again adds a second g2. The fixed null-to-empty event then always
    // fires.
    group.getGroupIds().addAll(groupIds);
    pcs.firePropertyChange(PROP_GROUP_CHILDREN, null, "");
  }

  public List<String> getRuleIds() {
    return group.getRuleIds();
  }

  public void setRuleIds(List<String> ruleIds) {
    // Appends rule ids in the same way as setGroupIds, and announces the change under
    // PROP_RULE_CHILDREN with the same placeholder values.
    group.getRuleIds().addAll(ruleIds);
    pcs.firePropertyChange(PROP_RULE_CHILDREN, null, "");
  }

  @Override
  public String toString() {
    // Returns the group name as it is, which may be null.
    return group.getName();
  }
}
