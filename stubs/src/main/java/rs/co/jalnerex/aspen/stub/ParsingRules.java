/*
 * Holds parsing rule sets, groups and rules in insertion-ordered maps keyed by id, filled from the
 * data file, along with category/key mappings and the JSON parser rules text. Saves and imports
 * overwrite entries by id. saveChanges applies the changed items before the deletions, and
 * deleting a group or rule set walks down through the groups whose parent it is, dropping each
 * group's listed rules. Every public method is synchronized on the instance.
 */
package rs.co.jalnerex.aspen.stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;

import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.JsonTransformPattern;
import rs.co.jalnerex.aspen.api.service.MappingObjectDTO;
import rs.co.jalnerex.aspen.api.service.ParsingRuleDTO;
import rs.co.jalnerex.aspen.api.service.ParsingRuleSetDTO;
import rs.co.jalnerex.aspen.api.service.ParsingRulesGroupDTO;
import rs.co.jalnerex.aspen.api.service.ParsingUpdateObjectDTO;
import rs.co.jalnerex.aspen.api.service.RuleSetBackupContainerDTO;

/**
 * The server's parsing rules: rule sets, their groups (a group's parent is a rule set or a group)
 * and rules (with meta-rules and assignments), the category/key mappings that assignments use and
 * the JSON parser rules, first read from the data file's "parsingRules". Other parts read the
 * current rules through the get* methods (the session id is not used there).
 */
final class ParsingRules {

    private final Stub stub;
    private final Map<String, ParsingRuleSetDTO> ruleSets = new LinkedHashMap<>();
    private final Map<String, ParsingRulesGroupDTO> groups = new LinkedHashMap<>();
    private final Map<String, ParsingRuleDTO> rules = new LinkedHashMap<>();
    private final List<MappingObjectDTO> mappings = new ArrayList<>();
    private final JsonTransformPattern jsonParserRules = new JsonTransformPattern();

    ParsingRules(Stub stub) throws IOException {
        this.stub = stub;
        JsonNode data = stub.data("parsingRules");
        for (JsonNode rs : data.path("ruleSets")) {
            put(Stub.JSON.treeToValue(rs, ParsingRuleSetDTO.class));
        }
        for (JsonNode g : data.path("groups")) {
            put(Stub.JSON.treeToValue(g, ParsingRulesGroupDTO.class));
        }
        for (JsonNode r : data.path("rules")) {
            put(Stub.JSON.treeToValue(r, ParsingRuleDTO.class));
        }
        data.path("mappings").fields().forEachRemaining(category -> category.getValue().forEach(key -> {
            MappingObjectDTO mapping = new MappingObjectDTO();
            mapping.setCategory(category.getKey());
            mapping.setKey(key.asText());
            mappings.add(mapping);
        }));
        jsonParserRules.setId(UUID.randomUUID().toString());
        jsonParserRules.setJson(data.path("jsonParserRules").isMissingNode() ? "{}" : data.path("jsonParserRules").toPrettyString());
    }

    private void put(ParsingRuleSetDTO ruleSet) {
        ruleSets.put(ruleSet.getId(), ruleSet);
    }

    private void put(ParsingRulesGroupDTO group) {
        groups.put(group.getId(), group);
    }

    private void put(ParsingRuleDTO rule) {
        rules.put(rule.getId(), rule);
    }

    public synchronized List<ParsingRuleSetDTO> getParsingRuleSets(String sessionId) {
        return new ArrayList<>(ruleSets.values());
    }

    public synchronized List<ParsingRulesGroupDTO> getAllParsingRulesGroups(String sessionId) {
        return new ArrayList<>(groups.values());
    }

    public synchronized List<ParsingRuleDTO> getAllParsingRules(String sessionId) {
        return new ArrayList<>(rules.values());
    }

    public synchronized List<ParsingRulesGroupDTO> getParsingRulesGroupsForParent(String sessionId, String parentId) {
        return groups.values().stream().filter(g -> Objects.equals(g.getParentId(), parentId)).collect(Collectors.toList());
    }

    /**
     * The group's rules in the group's order.
     */
    public synchronized List<ParsingRuleDTO> getParsingRulesForGroup(String sessionId, String parsingRulesGroupId) {
        ParsingRulesGroupDTO group = groups.get(parsingRulesGroupId);
        if (group == null) {
            return new ArrayList<>();
        }
        return group.getRuleIds().stream().map(rules::get).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Stores the changed rule sets, groups and rules, then deletes the deleted ones; a deleted rule
     * set or group takes its groups and their rules with it.
     */
    public synchronized void saveChanges(String sessionId, ParsingUpdateObjectDTO parsingUpdateObject) {
        parsingUpdateObject.getDirtyRuleSets().forEach(this::put);
        parsingUpdateObject.getDirtyGroups().forEach(this::put);
        parsingUpdateObject.getDirtyRules().forEach(this::put);
        parsingUpdateObject.getDeleteRules().forEach(r -> rules.remove(r.getId()));
        parsingUpdateObject.getDeleteGroups().forEach(g -> deleteGroup(g.getId()));
        parsingUpdateObject.getDeleteRuleSets().forEach(rs -> {
            ruleSets.remove(rs.getId());
            deleteChildren(rs.getId());
        });
        stub.log(String.format("parsing rules saved: %d rule sets, %d groups, %d rules changed; %d rule sets, %d groups, %d rules deleted",
                parsingUpdateObject.getDirtyRuleSets().size(), parsingUpdateObject.getDirtyGroups().size(), parsingUpdateObject.getDirtyRules().size(),
                parsingUpdateObject.getDeleteRuleSets().size(), parsingUpdateObject.getDeleteGroups().size(), parsingUpdateObject.getDeleteRules().size()));
    }

    private void deleteGroup(String groupId) {
        ParsingRulesGroupDTO group = groups.remove(groupId);
        if (group != null) {
            group.getRuleIds().forEach(rules::remove);
        }
        deleteChildren(groupId);
    }

    private void deleteChildren(String parentId) {
        groups.values().stream().filter(g -> parentId.equals(g.getParentId())).map(ParsingRulesGroupDTO::getId)
                .collect(Collectors.toList()).forEach(this::deleteGroup);
    }

    /**
     * Stores the backup's rule sets, groups and rules; those with the ids of stored ones replace
     * them.
     */
    public synchronized void importRuleSets(String sessionId, RuleSetBackupContainerDTO rsbc) {
        rsbc.getRulesets().forEach(this::put);
        rsbc.getGroups().forEach(this::put);
        rsbc.getRules().forEach(this::put);
        stub.log(String.format("rule sets imported: %d rule sets, %d groups, %d rules", rsbc.getRulesets().size(), rsbc.getGroups().size(), rsbc.getRules().size()));
    }

    public synchronized List<MappingObjectDTO> getMappings(String sessionId) {
        return new ArrayList<>(mappings);
    }

    public synchronized JsonTransformPattern getJsonParserRules(String sessionId) {
        return jsonParserRules;
    }

    /**
     * Takes the rules when they are JSON; INVALID_ARGUMENT otherwise.
     */
    public synchronized void updateJsonParserRules(String sessionId, String jsonRules) throws ApiServiceException_Exception {
        try {
            Stub.JSON.readTree(jsonRules);
        } catch (JsonProcessingException ex) {
            throw Stub.fault(ApiServiceExceptionType.INVALID_ARGUMENT, "the JSON parser rules are not JSON: " + ex.getOriginalMessage());
        }
        jsonParserRules.setJson(jsonRules);
        stub.log("JSON parser rules updated");
    }

}
