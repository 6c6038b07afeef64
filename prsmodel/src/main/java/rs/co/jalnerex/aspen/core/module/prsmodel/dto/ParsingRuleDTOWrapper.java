/*
 * Wraps one ParsingRuleDTO so a view can edit it and be told of each edit. Each setter of a rule
 * field except setParentGroupId writes through to the wrapped rule and then fires a
 * PropertyChangeEvent named by one of the PROP_ constants. The add and remove methods do the same
 * for the assignment and meta rule lists. Listeners register through addPropertyChangeListener and
 * are called synchronously on the thread that made the edit. The dirty and forDelete flags live
 * only in the wrapper, and none of the edit methods change them.
 */
package rs.co.jalnerex.aspen.core.module.prsmodel.dto;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;

import rs.co.jalnerex.aspen.api.service.ParsingRuleAssignment;
import rs.co.jalnerex.aspen.api.service.ParsingRuleDTO;
import rs.co.jalnerex.aspen.api.service.ParsingRuleMetaRule;

/**
 * Wraps a parsing rule, firing property change events when it is modified, which enables two-way binding of rules in
 * the view.
 * 
 * The state of each rule is contained in here, whether it is changed, whether it is deleted
 * 
 */
public class ParsingRuleDTOWrapper {

  /**
   * Holds the registered listeners; every event it fires names this wrapper as its source.
   */
  private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

  /**
   * Set once in the constructor and never replaced, so every read and write goes to this same DTO
   * instance.
   */
  private final ParsingRuleDTO rule;

  /**
   * Changed only by setDirty, so callers track edits themselves; setting a field does not set this
   * flag.
   */
  private boolean dirty;

  private boolean forDelete;

  public static final String PROP_ASSIGNMENTS = "assignments";

  public static final String PROP_METARULES = "metaRules";

  public static final String PROP_TESTCASES = "testCases";

  public static final String PROP_CONTINUEPARSING = "continueParsing";

  public static final String PROP_DESCRIPTION = "description";

  public static final String PROP_ID = "id";

  public static final String PROP_MATCHEDGROUPID = "matchedGroupId";

  public static final String PROP_REGEX = "regexp";

  public static final String PROP_SILENT = "silent";

  public ParsingRuleDTOWrapper(ParsingRuleDTO rule) {
    this.rule = rule;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    pcs.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    pcs.removePropertyChangeListener(listener);
  }

  /**
   * Did the rule change (was it updated?)
   */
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

  public ParsingRuleDTO getRule() {
    return rule;
  }

  public List<ParsingRuleAssignment> getAssignments() {
    return rule.getAssignments();
  }

  public void addAssignment(ParsingRuleAssignment assignment) {
    rule.getAssignments().add(assignment);
    // The old value is null, so PropertyChangeSupport always delivers this event. Removal uses the
    // same name and the same null old value, so listeners cannot tell an add from a remove by the
    // event alone.
    pcs.firePropertyChange(PROP_ASSIGNMENTS, null, assignment);
  }

  public void removeAssignment(ParsingRuleAssignment assignment) {
    rule.getAssignments().remove(assignment);
    pcs.firePropertyChange(PROP_ASSIGNMENTS, null, assignment);
  }

  public Boolean isContinueParsing() {
    return rule.isContinueParsing();
  }

  public void setContinueParsing(boolean newValue) {
    // A null flag on the rule counts as false, and the boolean overload fires only when old and
    // new differ. A rule holding null that is set to false fires nothing, while one set to true
    // fires false to true.
    boolean oldValue = rule.isContinueParsing() == null ? false : rule.isContinueParsing();
    rule.setContinueParsing(newValue);
    pcs.firePropertyChange(PROP_CONTINUEPARSING, oldValue, newValue);
  }

  public String getDescription() {
    return rule.getDescription();
  }

  public void setDescription(String newDesc) {
    String oldDesc = rule.getDescription();
    rule.setDescription(newDesc);
    // No event is fired when old and new are equal and non-null, so setting the same text again is
    // silent, while null to null still fires.
    pcs.firePropertyChange(PROP_DESCRIPTION, oldDesc, newDesc);
  }

  public String getId() {
    return rule.getId();
  }

  public void setId(String newId) {
    String oldId = rule.getId();
    rule.setId(newId);
    pcs.firePropertyChange(PROP_ID, oldId, newId);
  }

  public String getMatchedGroupId() {
    return rule.getMatchedGroupId();
  }

  public void setMatchedGroupId(String newId) {
    String oldId = rule.getMatchedGroupId();
    rule.setMatchedGroupId(newId);
    pcs.firePropertyChange(PROP_MATCHEDGROUPID, oldId, newId);
  }

  public List<ParsingRuleMetaRule> getMetaRules() {
    return rule.getMetaRules();
  }

  public void addMetaRule(ParsingRuleMetaRule metaRule) {
    rule.getMetaRules().add(metaRule);
    // As with assignments, the null old value makes this event fire every time, for both adding
    // and removing.
    pcs.firePropertyChange(PROP_METARULES, null, metaRule);
  }

  public void removeMetaRule(ParsingRuleMetaRule metaRule) {
    rule.getMetaRules().remove(metaRule);
    pcs.firePropertyChange(PROP_METARULES, null, metaRule);
  }

  public String getRegexp() {
    return rule.getRegexp();
  }

  public void setRegexp(String newRegex) {
    String oldRegex = rule.getRegexp();
    rule.setRegexp(newRegex);
    pcs.firePropertyChange(PROP_REGEX, oldRegex, newRegex);
  }

  public Boolean isSilent() {
    return rule.isSilent();
  }

  public void setSilent(Boolean newValue) {
    // Null counts as false for the old value, but the new value is passed on as given and may be
    // null. Old null with new false fires nothing, while old false with new null fires, since null
    // is not equal to false.
    boolean oldValue = rule.isSilent() == null ? false : rule.isSilent();
    rule.setSilent(newValue);
    pcs.firePropertyChange(PROP_SILENT, Boolean.valueOf(oldValue), newValue);
  }

  public String getParentGroupId() {
    return rule.getParentGroupId();
  }

  public void setParentGroupId(String value) {
    // Writes straight to the rule and fires no event, unlike the other rule field setters.
    rule.setParentGroupId(value);
  }

  @Override
  public String toString() {
    // Returns the description unchanged, so a null description gives null.
    return rule.getDescription();
  }
}
