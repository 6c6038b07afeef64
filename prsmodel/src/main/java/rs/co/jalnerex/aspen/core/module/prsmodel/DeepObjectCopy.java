package rs.co.jalnerex.aspen.core.module.prsmodel;

import rs.co.jalnerex.aspen.api.service.ParsingRuleAssignment;
import rs.co.jalnerex.aspen.api.service.ParsingRuleDTO;
import rs.co.jalnerex.aspen.api.service.ParsingRuleMetaRule;
import rs.co.jalnerex.aspen.api.service.ParsingRuleSetDTO;
import rs.co.jalnerex.aspen.api.service.ParsingRulesGroupDTO;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;

/**
 * This class contains methods used for deep copy.
 * 
 */
public final class DeepObjectCopy {

  /**
   * Makes a deep copy of input parsing rule, including its assignments and meta rules
   */
  public static ParsingRuleDTO copyParsingRuleDTO(ParsingRuleDTO rule) {
    // The copy keeps the source id and parent group id, so it still refers to the same stored
    // rule. The source must not be null.
    ParsingRuleDTO copyRule = new ParsingRuleDTO();
    copyRule.setContinueParsing(rule.isContinueParsing());
    copyRule.setDescription(rule.getDescription());
    copyRule.setId(rule.getId());
    copyRule.setMatchedGroupId(rule.getMatchedGroupId());
    copyRule.setRegexp(rule.getRegexp());
    copyRule.setSilent(rule.isSilent());
    copyRule.setParentGroupId(rule.getParentGroupId());
    // we copy the assignments
    for (ParsingRuleAssignment a : rule.getAssignments()) {
      ParsingRuleAssignment ca = new ParsingRuleAssignment();
      ca.setCategory(a.getCategory());
      ca.setId(a.getId());
      ca.setKey(a.getKey());
      ca.setMatchGroupNumber(a.getMatchGroupNumber());
      ca.setValue(a.getValue());
      copyRule.getAssignments().add(ca);
    }
    // Meta rules are rebuilt the same way as assignments; an empty source list gives an empty list
    // in the copy.
    for (ParsingRuleMetaRule m : rule.getMetaRules()) {
      ParsingRuleMetaRule cm = new ParsingRuleMetaRule();
      cm.setActive(m.isActive());
      cm.setId(m.getId());
      cm.setRuleEL(m.getRuleEL());
      copyRule.getMetaRules().add(cm);
    }
    return copyRule;
  }

  /**
   * Returns a wrapped copy of parsing rule
   */
  public static ParsingRuleDTOWrapper copyParsingRuleDTOW(ParsingRuleDTO rule) {
    return new ParsingRuleDTOWrapper(copyParsingRuleDTO(rule));
  }

  /**
   * Returns a copy of parsing rule set model, without its group ids
   */
  public static ParsingRuleSetDTO copyParsingRuleSetDTO(ParsingRuleSetDTO set) {
    // The id is kept, so the copy still stands for the same rule set. Group ids can be added
    // afterwards through the wrapper's setGroupIds.
    ParsingRuleSetDTO copyRuleSet = new ParsingRuleSetDTO();
    copyRuleSet.setDescription(set.getDescription());
    copyRuleSet.setId(set.getId());
    copyRuleSet.setName(set.getName());
    copyRuleSet.setVersion(set.getVersion());
    return copyRuleSet;
  }

  /**
   * Returns a wrapped copy of parsing rule set
   */
  public static ParsingRuleSetDTOWrapper copyParsingRuleSetDTOW(ParsingRuleSetDTO set) {
    return new ParsingRuleSetDTOWrapper(copyParsingRuleSetDTO(set));
  }

  /**
   * Returns a copy of the group, without its child group and rule ids
   */
  public static ParsingRulesGroupDTO copyParsingRulesGroupDTO(ParsingRulesGroupDTO group) {
    // The parent id is kept, so the copy sits at the same place in the group tree.
    ParsingRulesGroupDTO copyGroup = new ParsingRulesGroupDTO();
    copyGroup.setDescription(group.getDescription());
    copyGroup.setId(group.getId());
    copyGroup.setName(group.getName());
    copyGroup.setParentId(group.getParentId());
    return copyGroup;
  }

  /**
   * Returns the wrapped copy of the group
   */
  public static ParsingRulesGroupDTOWrapper copyParsingRulesGroupDTOW(ParsingRulesGroupDTO group) {
    return new ParsingRulesGroupDTOWrapper(copyParsingRulesGroupDTO(group));
  }

  /**
   * Holds only static methods and is not meant to be instantiated.
   */
  private DeepObjectCopy() {}
}
