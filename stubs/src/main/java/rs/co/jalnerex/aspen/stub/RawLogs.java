package rs.co.jalnerex.aspen.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import com.fasterxml.jackson.databind.node.ObjectNode;

import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.IndexDateRange;
import rs.co.jalnerex.aspen.api.service.ParsingDebugInfo;
import rs.co.jalnerex.aspen.api.service.ParsingDebugInfoAssignment;
import rs.co.jalnerex.aspen.api.service.ParsingDebugInfoMetaRule;
import rs.co.jalnerex.aspen.api.service.ParsingDebugInfoStep;
import rs.co.jalnerex.aspen.api.service.ParsingRuleAssignment;
import rs.co.jalnerex.aspen.api.service.ParsingRuleDTO;
import rs.co.jalnerex.aspen.api.service.ParsingRuleMetaRule;
import rs.co.jalnerex.aspen.api.service.ParsingRuleSetDTO;
import rs.co.jalnerex.aspen.api.service.ParsingRulesGroupDTO;
import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.api.service.RawLogsCountContainer;
import rs.co.jalnerex.aspen.api.service.RawLogsSearchContainer;
import rs.co.jalnerex.aspen.api.service.RawLogsSearchResults;
import rs.co.jalnerex.aspen.api.service.SavedQueryData;
import rs.co.jalnerex.aspen.api.service.SavedQueryDataType;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.api.service.TermTimeHistogram;
import rs.co.jalnerex.aspen.stub.Events.Kind;

/**
 * The server's raw-log operations, over the event store's raw logs (Events): the raw logs window's
 * search (date ranges, counts, pages, term histograms), a raw log and the security event made of it
 * (the same id), the raw-log bookmarks, resending a raw log (it is stored, and searches find it),
 * and the parsing simulation: the parsing rules (ParsingRules, the rule sets the rule-set editor
 * edits) run over a raw log's text. Each rule set's groups are tried in turn, a group's rules in
 * order; a rule whose regexp is found in the text assigns its values (fixed, or a matched group),
 * evaluates its meta-rules, hands the text to its matched group if it has one, and ends the parsing
 * unless it continues parsing. Every rule tried is a step of the answer, matched or not.
 */
final class RawLogs {

    private static final Pattern COMPARISON = Pattern.compile("([\\w.]+)\\s*(==|!=)\\s*'([^']*)'");
    private final Stub stub;

    RawLogs(Stub stub) {
        this.stub = stub;
    }

    private Events events() {
        return stub.part(Events.class);
    }

    public List<IndexDateRange> getCustomRawLogDateRangeByIndex(String sessionId, long fromTime, long toTime, long split, boolean sortAsc) {
        return events().dateRanges(Kind.RAW, fromTime, toTime, split, sortAsc);
    }

    public RawLogsCountContainer rawLogsCountSearch(String sessionId, String searchString, SearchState searchState, long fromTime, long toTime) {
        RawLogsCountContainer container = new RawLogsCountContainer();
        container.setSearchState(events().answer(Kind.RAW, searchString, searchState, 0, fromTime, toTime, false, new ArrayList<>(), container.getErrors()));
        return container;
    }

    public RawLogsSearchResults fetchRawLogsWithOffset(String sessionId, String searchString, SearchState searchState, int pageLength, long fromTime, long toTime) {
        return fetch(searchString, searchState, pageLength, fromTime, toTime, false);
    }

    public RawLogsSearchResults fetchRawLogsAscWithOffset(String sessionId, String searchString, SearchState searchState, int pageLength, long fromTime, long toTime) {
        return fetch(searchString, searchState, pageLength, fromTime, toTime, true);
    }

    /**
     * A page of raw logs from the state's offset, with the total of hits; an invalid query is an
     * error of the answer.
     */
    private RawLogsSearchResults fetch(String query, SearchState state, int pageLength, long fromTime, long toTime, boolean asc) {
        RawLogsSearchResults results = new RawLogsSearchResults();
        results.setContainer(new RawLogsSearchContainer());
        results.setSearchState(events().answer(Kind.RAW, query, state, pageLength, fromTime, toTime, asc, results.getContainer().getRowLogs(),
                results.getContainer().getErrors()));
        return results;
    }

    /**
     * The raw log of this id within [timeStart, timeFinish), or null.
     */
    public RawLog getRawLog(String sessionId, String rawLogId, long timeStart, long timeFinish) {
        return (RawLog) events().get(Kind.RAW, rawLogId, timeStart, timeFinish);
    }

    /**
     * The security event made of the raw log of this id, within [timeStart, timeFinish), or null.
     */
    public SecurityEvent getSecurityEvent(String sessionId, String securityEventId, long timeStart, long timeFinish) {
        return (SecurityEvent) events().get(Kind.SECURITY, securityEventId, timeStart, timeFinish);
    }

    public List<TermTimeHistogram> getRLTermTimeHistogram(String sessionId, String query, String field, long timeStart, long timeFinish, int noOfTerms, String interval, boolean sortAsc)
            throws ApiServiceException_Exception {
        return events().histogram(Kind.RAW, query, field, timeStart, timeFinish, noOfTerms, interval, sortAsc);
    }

    public List<SavedQueryData> getRawLogQueries(String sessionId) {
        return events().savedQueries(SavedQueryDataType.RAW_LOGS_QUERY);
    }

    /**
     * Stores the raw log as received (a new id when it has none, now when it has no time).
     */
    public void resendEvent(String sessionId, RawLog rawLog) throws ApiServiceException_Exception {
        if (rawLog == null || rawLog.getText() == null) {
            throw Stub.fault(ApiServiceExceptionType.INVALID_ARGUMENT, "a raw log needs a text");
        }
        ObjectNode json = Stub.JSON.createObjectNode()
                .put("id", rawLog.getId() != null ? rawLog.getId() : UUID.randomUUID().toString())
                .put("timestamp", rawLog.getTimestamp() != null ? rawLog.getTimestamp() : System.currentTimeMillis())
                .put("source", rawLog.getSource())
                .put("text", rawLog.getText());
        ObjectNode metaData = json.putObject("metaData");
        if (rawLog.getMetaData() != null) {
            rawLog.getMetaData().getEntry().stream().filter(e -> e.getKey() != null && !e.getKey().isEmpty())
                    .forEach(e -> metaData.put(e.getKey(), e.getValue()));
        }
        events().addRawLog(json);
        stub.log("raw log resent: " + json.path("id").asText());
    }

    /**
     * Runs the parsing rules over the text of the raw log of this id within [fromTime, toTime).
     */
    public ParsingDebugInfo simulateParsing(String sessionId, String rawLogId, long fromTime, long toTime) throws ApiServiceException_Exception {
        RawLog log = getRawLog(sessionId, rawLogId, fromTime, toTime);
        if (log == null) {
            throw Stub.fault(ApiServiceExceptionType.NOT_FOUND, rawLogId);
        }
        ParsingRules rules = stub.part(ParsingRules.class);
        ParsingDebugInfo info = new ParsingDebugInfo();
        Map<String, String> assigned = new LinkedHashMap<>();
        for (ParsingRuleSetDTO ruleSet : rules.getParsingRuleSets(null)) {
            for (ParsingRulesGroupDTO group : rules.getParsingRulesGroupsForParent(null, ruleSet.getId())) {
                if (parse(rules, ruleSet, group, log.getText(), assigned, info.getSteps())) {
                    return info;
                }
            }
        }
        return info;
    }

    /**
     * Tries the group's rules on the text; true when a matched rule ended the parsing.
     */
    private boolean parse(ParsingRules rules, ParsingRuleSetDTO ruleSet, ParsingRulesGroupDTO group, String text, Map<String, String> assigned, List<ParsingDebugInfoStep> steps) {
        for (ParsingRuleDTO rule : rules.getParsingRulesForGroup(null, group.getId())) {
            ParsingDebugInfoStep step = new ParsingDebugInfoStep();
            step.setRuleSetId(ruleSet.getId());
            step.setRuleSetName(ruleSet.getName());
            step.setGroupId(group.getId());
            step.setGroupName(group.getName());
            step.setRuleId(rule.getId());
            step.setRuleName(rule.getDescription());
            step.setRegexp(rule.getRegexp());
            step.setContinueParsing(Boolean.TRUE.equals(rule.isContinueParsing()));
            step.setSilenced(Boolean.TRUE.equals(rule.isSilent()));
            steps.add(step);
            Matcher m;
            try {
                m = Pattern.compile(rule.getRegexp()).matcher(text);
            } catch (PatternSyntaxException | NullPointerException ex) {
                continue;
            }
            if (!m.find()) {
                continue;
            }
            step.setRegexpMatched(true);
            step.setMatched(true);
            for (int i = 1; i <= m.groupCount(); i++) {
                step.getRegexpGroups().add(m.group(i));
            }
            for (ParsingRuleAssignment assignment : rule.getAssignments()) {
                ParsingDebugInfoAssignment a = new ParsingDebugInfoAssignment();
                a.setAssignment(assignment);
                Long groupNumber = assignment.getMatchGroupNumber();
                a.setValue(groupNumber != null && groupNumber <= m.groupCount() ? m.group(groupNumber.intValue()) : assignment.getValue());
                assigned.put(assignment.getCategory() + "." + assignment.getKey(), a.getValue());
                step.getAssignments().add(a);
            }
            for (ParsingRuleMetaRule metaRule : rule.getMetaRules()) {
                ParsingDebugInfoMetaRule mr = new ParsingDebugInfoMetaRule();
                mr.setMetaRule(metaRule);
                mr.setMatched(!Boolean.FALSE.equals(metaRule.isActive()) && holds(metaRule.getRuleEL(), assigned));
                step.getMetaRules().add(mr);
            }
            ParsingRulesGroupDTO matchedGroup = rules.getAllParsingRulesGroups(null).stream()
                    .filter(g -> g.getId().equals(rule.getMatchedGroupId())).findFirst().orElse(null);
            boolean ended = matchedGroup != null && parse(rules, ruleSet, matchedGroup, text, assigned, steps);
            if (ended || !step.isContinueParsing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A meta-rule's condition over the values assigned so far: comparisons of a field
     * (category.key) with a quoted value by == or !=, joined by && and ||.
     */
    static boolean holds(String ruleEL, Map<String, String> assigned) {
        for (String alternative : ruleEL.split("\\|\\|")) {
            boolean all = true;
            for (String comparison : alternative.split("&&")) {
                Matcher m = COMPARISON.matcher(comparison.trim());
                all &= m.matches() && m.group(2).equals("==") == m.group(3).equals(assigned.get(m.group(1)));
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
