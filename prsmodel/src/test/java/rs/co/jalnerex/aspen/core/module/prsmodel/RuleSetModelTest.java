/*
 * Exercises RuleSetModel directly: each test logs a fresh model into a newly started StubServer,
 * loads through the model's getters the groups and rules it will touch, edits them, commits, and
 * reads the result back through ApiService. The checks cover which wrappers count as dirty or for
 * delete before a commit and what the server holds after it. Rule and group ids such as
 * g-sshd-auth and r-sshd-failed come from the server's data.
 */
package rs.co.jalnerex.aspen.core.module.prsmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.util.Lookup;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ParsingRuleDTO;
import rs.co.jalnerex.aspen.api.service.RuleSetBackupContainerDTO;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The model's change tracking and commit, against the stand-in's rules of the data file.
 */
public class RuleSetModelTest {

    private StubServer stub;
    private ApiService api;
    private RuleSetModel model;

    @Before
    public void setUp() throws Exception {
        stub = ConsoleTestSupport.start();
        api = Lookup.getDefault().lookup(ApiService.class);
        api.login(stub.url(false), "admin", "Admin.2026");
        // A new model per test, so no cache carries over between tests.
        model = new RuleSetModel();
    }

    @After
    public void tearDown() throws Exception {
        api.logoff();
        stub.stop();
    }

    private List<String> serverRuleIds(String groupId) throws Exception {
        return api.getParsingRulesForGroup(groupId).stream().map(ParsingRuleDTO::getId).collect(Collectors.toList());
    }

    @Test
    public void commitSavesNewItemsAndEditsAndThenReadsFreshFromTheServer() throws Exception {
        // The rule sets are loaded first; the new one is then found as the only dirty rule set,
        // since the loaded ones are unchanged.
        model.getCachedRuleSets();
        model.addRuleSet();
        ParsingRuleSetDTOWrapper ruleSet = model.getCachedRuleSets().stream().filter(ParsingRuleSetDTOWrapper::isDirty).findFirst().get();
        String groupId = model.addEmptyGroup(ruleSet.getId());
        model.addRule(groupId, "Connection closed by (\\S+)");
        ParsingRuleDTOWrapper rule = model.getRulesForGroup(groupId, false).get(0);
        model.addMetaRule(rule);
        model.addAssignment(rule);
        model.setAssignmentKey(rule, rule.getAssignments().get(0), "action");

        model.commitChanges();

        assertTrue(api.getParsingRuleSets().stream().anyMatch(rs -> rs.getId().equals(ruleSet.getId()) && rs.getGroupIds().contains(groupId)));
        ParsingRuleDTO saved = api.getParsingRulesForGroup(groupId).get(0);
        assertEquals("Connection closed by (\\S+)", saved.getRegexp());
        assertEquals("action", saved.getAssignments().get(0).getKey());
        assertEquals(1, saved.getMetaRules().size());
        // After commit, no cached rule set is dirty, as the model reads fresh from the server.
        assertTrue(model.getCachedRuleSets().stream().noneMatch(ParsingRuleSetDTOWrapper::isDirty));
    }

    @Test
    public void aRemovedRuleStaysOutOfTheChangedListAndIsDeletedOnCommit() throws Exception {
        // Loading the groups under g-sshd puts g-sshd-auth in the model, so getGroup can find it.
        model.getGroupWrappersForParent("g-sshd", false);
        ParsingRulesGroupDTOWrapper group = model.getGroup("g-sshd-auth");
        ParsingRuleDTOWrapper rule = model.getRulesForGroup("g-sshd-auth", false).get(0);

        model.removeRule(group, rule);
        // A removed rule ignores later edits: it stays for delete but not dirty, while its group
        // is dirty because its rule list changed.
        model.setRuleRegexp(rule, "changed");

        assertTrue(rule.isForDelete());
        assertFalse(rule.isDirty());
        assertTrue(group.isDirty());
        model.commitChanges();
        // The first rule, r-sshd-accepted, is deleted, leaving the other two in order.
        assertEquals(List.of("r-sshd-failed", "r-sshd-invalid"), serverRuleIds("g-sshd-auth"));
    }

    @Test
    public void removingAGroupResetsTheRulesThatJumpIntoItAndDeletesItsRulesOnCommit() throws Exception {
        model.getGroupWrappersForParent("rs-linux", false);
        model.getGroupWrappersForParent("g-sshd", false);
        ParsingRuleDTOWrapper jumping = model.getRulesForGroup("g-sshd", false).get(0);
        // The first rule of g-sshd jumps into g-sshd-auth, so both groups' rules are loaded before
        // the removal.
        model.getRulesForGroup("g-sshd-auth", false);

        // removeGroup returns the descriptions of the rules whose jump it reset; the reset rule
        // loses its matched group and continues parsing instead.
        Set<String> reset = model.removeGroup("g-sshd-auth");

        assertEquals(Set.of("sshd message"), reset);
        assertNull(jumping.getMatchedGroupId());
        assertTrue(jumping.isContinueParsing());
        model.commitChanges();
        assertTrue(api.getAllParsingRulesGroups().stream().noneMatch(g -> g.getId().equals("g-sshd-auth")));
        assertTrue(api.getAllParsingRules().stream().noneMatch(r -> r.getParentGroupId().equals("g-sshd-auth")));
        assertTrue(api.getParsingRulesForGroup("g-sshd").get(0).isContinueParsing());
    }

    @Test
    public void movingARuleChangesTheGroupOrderOnCommitAndTheEndsStayPut() throws Exception {
        model.getGroupWrappersForParent("g-sshd", false);
        ParsingRulesGroupDTOWrapper group = model.getGroup("g-sshd-auth");
        List<ParsingRuleDTOWrapper> rules = model.getRulesForGroup("g-sshd-auth", false);
        ParsingRuleDTOWrapper first = rules.get(0);
        ParsingRuleDTOWrapper last = rules.get(2);

        // Moving the first rule up and the last rule down change nothing, so the group stays
        // clean; moving the first down then turns accepted, failed, invalid into failed, accepted,
        // invalid.
        model.moveUpRule(group, first);
        model.moveDownRule(group, last);
        assertFalse(group.isDirty());
        model.moveDownRule(group, first);

        assertEquals(List.of("r-sshd-failed", "r-sshd-accepted", "r-sshd-invalid"), group.getRuleIds());
        model.commitChanges();
        assertEquals(List.of("r-sshd-failed", "r-sshd-accepted", "r-sshd-invalid"), serverRuleIds("g-sshd-auth"));
    }

    @Test
    public void aRuleAddedOrCopiedIntoAnUnchangedGroupIsListedThereOnCommit() throws Exception {
        model.getGroupWrappersForParent("rs-linux", false);
        model.getGroupWrappersForParent("g-sshd", false);
        ParsingRulesGroupDTOWrapper group = model.getGroup("g-sshd-auth");
        ParsingRuleDTOWrapper fromOtherGroup = model.getRulesForGroup("g-sshd", false).get(0);
        model.getRulesForGroup("g-sshd-auth", false);

        // Adding a rule marks the group dirty; copyRule appends a copy of g-sshd's first rule, so
        // after commit the group has five rules with Timeout at index 3 and the copy at index 4.
        model.addRule("g-sshd-auth", "Timeout");
        assertTrue(group.isDirty());
        model.copyRule(group, fromOtherGroup);

        model.commitChanges();
        List<ParsingRuleDTO> saved = api.getParsingRulesForGroup("g-sshd-auth");
        assertEquals(5, saved.size());
        assertEquals("Timeout", saved.get(3).getRegexp());
        assertEquals("g-sshd-auth", saved.get(4).getParentGroupId());
    }

    @Test
    public void anImportedRuleSetIsAddedUnderNewIdsOrReplacesTheOneOfTheSameName() throws Exception {
        // Unknown properties are ignored, so the export can be read back as a
        // RuleSetBackupContainerDTO.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        String exported = mapper.writeValueAsString(model.exportRuleSet("rs-linux"));
        RuleSetBackupContainerDTO linux = mapper.readValue(exported, RuleSetBackupContainerDTO.class);
        assertEquals(List.of(1, 3, 5), List.of(linux.getRulesets().size(), linux.getGroups().size(), linux.getRules().size()));
        // checkDuplicate is true because a rule set named Linux already exists.
        assertTrue(model.checkDuplicate(linux));

        model.addRuleSet(linux, "Linux 2");
        ParsingRuleSetDTOWrapper copy = model.getCachedRuleSets().stream().filter(rs -> rs.getName().equals("Linux 2")).findFirst().get();
        // The jumping rule in the copy points at a group named sshd authentication that is not
        // g-sshd-auth, so the copy's jumps follow its new group ids.
        ParsingRuleDTOWrapper jumping = model.getRule(linux.getRules().get(0).getId());
        assertFalse(copy.getId().equals("rs-linux"));
        assertEquals(model.getGroup(jumping.getMatchedGroupId()).getName(), "sshd authentication");
        assertFalse(jumping.getMatchedGroupId().equals("g-sshd-auth"));

        // Replacing from a fresh read of the same export keeps the name Linux but not the id
        // rs-linux.
        model.replaceRuleSet(mapper.readValue(exported, RuleSetBackupContainerDTO.class));
        model.commitChanges();
        List<String> names = api.getParsingRuleSets().stream().map(rs -> rs.getName()).sorted().collect(Collectors.toList());
        assertEquals(List.of("Firewall", "Linux", "Linux 2"), names);
        assertTrue(api.getParsingRuleSets().stream().noneMatch(rs -> rs.getId().equals("rs-linux")));
        // Four original groups, plus three for Linux 2 and three for the replacement, minus the
        // three original Linux groups: seven in all.
        assertEquals(4 + 3 + 3 - 3, api.getAllParsingRulesGroups().size());
    }
}
