/*
 * Wraps one ParsingRuleSetDTO so that edits to its id, name, description and version write through
 * to the DTO and are announced to registered listeners as PropertyChangeEvents named by the PROP_
 * constants. The dirty and forDelete flags are kept only in the wrapper, and none of the edit
 * setters change them. Group ids pass through to the DTO's own list without any event.
 */
package rs.co.jalnerex.aspen.core.module.prsmodel.dto;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;

import rs.co.jalnerex.aspen.api.service.ParsingRuleSetDTO;

/**
 * Wraps a parsing rule set, keeping its dirty and delete state and firing property change events when it is modified
 * 
 */
public class ParsingRuleSetDTOWrapper implements LookUpInterface {

  private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

  /**
   * Assigned only in the constructor; every getter and setter reads or writes this same DTO.
   */
  private ParsingRuleSetDTO ruleset;

  private boolean dirty;

  private boolean forDelete;

  public static final String PROP_ID = "id";

  public static final String PROP_NAME = "name";

  public static final String PROP_DESCRIPTION = "description";

  public static final String PROP_VERSION = "version";

  public ParsingRuleSetDTOWrapper(ParsingRuleSetDTO ruleset) {
    this.ruleset = ruleset;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    pcs.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    pcs.removePropertyChangeListener(listener);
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

  public ParsingRuleSetDTO getRuleset() {
    return ruleset;
  }

  public String getDescription() {
    return ruleset.getDescription();
  }

  public void setDescription(String newDesc) {
    String oldDesc = ruleset.getDescription();
    ruleset.setDescription(newDesc);
    // No event goes out when the old and new descriptions are equal and non-null, but a change
    // from or to null does fire.
    pcs.firePropertyChange(PROP_DESCRIPTION, oldDesc, newDesc);
  }

  public String getVersion() {
    return ruleset.getVersion();
  }

  public void setVersion(String newVersion) {
    String oldVersion = ruleset.getVersion();
    ruleset.setVersion(newVersion);
    pcs.firePropertyChange(PROP_VERSION, oldVersion, newVersion);
  }

  public String getId() {
    return ruleset.getId();
  }

  public void setId(String newId) {
    String oldId = ruleset.getId();
    ruleset.setId(newId);
    pcs.firePropertyChange(PROP_ID, oldId, newId);
  }

  public String getName() {
    return ruleset.getName();
  }

  public void setName(String newName) {
    String oldName = ruleset.getName();
    ruleset.setName(newName);
    pcs.firePropertyChange(PROP_NAME, oldName, newName);
  }

  public List<String> getGroupIds() {
    return ruleset.getGroupIds();
  }

  public void setGroupIds(List<String> groupIds) {
    // Appends the given ids to the set's existing list instead of replacing it, and fires no
    // event. Calling this twice with the list [g1] adds g1 twice.
    ruleset.getGroupIds().addAll(groupIds);
  }

  @Override
  public String toString() {
    // Returns the set's name as it is, which may be null.
    return ruleset.getName();
  }
}
