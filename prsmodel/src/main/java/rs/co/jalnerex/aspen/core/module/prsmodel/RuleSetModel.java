package rs.co.jalnerex.aspen.core.module.prsmodel;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ParsingRuleAssignment;
import rs.co.jalnerex.aspen.api.service.ParsingRuleDTO;
import rs.co.jalnerex.aspen.api.service.ParsingRuleMetaRule;
import rs.co.jalnerex.aspen.api.service.ParsingRuleSetDTO;
import rs.co.jalnerex.aspen.api.service.ParsingRulesGroupDTO;
import rs.co.jalnerex.aspen.api.service.ParsingUpdateObjectDTO;
import rs.co.jalnerex.aspen.api.service.RuleSetBackupContainerDTO;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;

@ServiceProvider(service = RuleSetModel.class)
public class RuleSetModel
{

	private static final Logger LOGGER = Logger.getLogger(RuleSetModel.class.getName());

	public static final String PROP_EDITMODE_CHANGED = "editModeChanged";
	public static final String PROP_GROUP_ADDED = "groupAdded";
	public static final String PROP_GROUP_CHANGED = "groupChanged";
	public static final String PROP_GROUP_REMOVED = "groupRemoved";
	public static final String PROP_RULESET_ADD = "ruleSetAdded";
	public static final String PROP_RULESET_COPY = "ruleSetCopy";
	public static final String PROP_RULESET_CHANGED = "ruleSetChanged";
	public static final String PROP_RULESET_REMOVED = "ruleSetRemoved";
	public static final String PROP_RULE_ADDED = "ruleAdded";
	public static final String PROP_RULE_CHANGED = "ruleChanged";
	public static final String PROP_RULE_REMOVED = "ruleRemoved";
	public static final String PROP_RULE_RULE_REMOVED = "ruleRuleRemoved";

	private final Map<String, ParsingRuleSetDTOWrapper> cacheRuleSets = new HashMap<>();
	private final Map<String, ParsingRulesGroupDTOWrapper> cacheGroups = new HashMap<>();
	private final Map<String, ParsingRuleDTOWrapper> cacheRules = new HashMap<>();

	private final Map<String, List<ParsingRulesGroupDTOWrapper>> cacheGroupsForParent = new HashMap<>();
	private final Map<String, List<ParsingRuleDTOWrapper>> cacheRulesForGroup = new HashMap<>();

	private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
	private final ApiService apiService;

	private boolean editMode = false;

	/**
	 * Sends every dirty and every deleted wrapper in one update. The mark methods keep a wrapper
	 * out of the dirty list once it is marked for delete. Caches are cleared only after a
	 * successful save, so a failed save keeps all pending changes for another try.
	 */
	public void commitChanges()
	{
		ParsingUpdateObjectDTO puo = new ParsingUpdateObjectDTO();

		//rules
		List<ParsingRuleDTO> dirtyRules = cacheRules.values().stream()
				.filter((rule) -> rule.isDirty())
				.map((rule) -> rule.getRule())
				.collect(Collectors.toList());
		puo.getDirtyRules().addAll(dirtyRules);

		List<ParsingRuleDTO> deleteRules = cacheRules.values().stream()
				.filter((rule) -> rule.isForDelete())
				.map((rule) -> rule.getRule())
				.collect(Collectors.toList());
		puo.getDeleteRules().addAll(deleteRules);

		//groups
		List<ParsingRulesGroupDTO> dirtyGroups = cacheGroups.values().stream()
				.filter((group) -> group.isDirty())
				.map((group) -> group.getGroup())
				.collect(Collectors.toList());
		puo.getDirtyGroups().addAll(dirtyGroups);

		List<ParsingRulesGroupDTO> deleteGroups = cacheGroups.values().stream()
				.filter((group) -> group.isForDelete())
				.map((group) -> group.getGroup())
				.collect(Collectors.toList());
		puo.getDeleteGroups().addAll(deleteGroups);

		//rulesets
		List<ParsingRuleSetDTO> dirtyRuleSets = cacheRuleSets.values().stream()
				.filter((ruleSet) -> ruleSet.isDirty())
				.map((ruleSet) -> ruleSet.getRuleset())
				.collect(Collectors.toList());
		puo.getDirtyRuleSets().addAll(dirtyRuleSets);

		List<ParsingRuleSetDTO> deleteRuleSets = cacheRuleSets.values().stream()
				.filter((ruleSet) -> ruleSet.isForDelete())
				.map((ruleSet) -> ruleSet.getRuleset())
				.collect(Collectors.toList());
		puo.getDeleteRuleSets().addAll(deleteRuleSets);

		try {
			// Save changes through API service
			LOGGER.info(String.format("RULESETS NEW: %s", puo.getDirtyRuleSets()));
			LOGGER.info(String.format("RULESETS DELETE: %s", puo.getDeleteRuleSets()));
			LOGGER.info(String.format("GROUPS NEW: %s", puo.getDirtyGroups()));
			LOGGER.info(String.format("GROUPS DELETE: %s", puo.getDeleteGroups()));
			LOGGER.info(String.format("RULES NEW: %s", puo.getDirtyRules()));
			LOGGER.info(String.format("RULES DELETE: %s", puo.getDeleteRules()));

			apiService.saveChanges(puo);

			// Empty cache
			clearCache();

		}
		catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
		}
	}

	public RuleSetModel()
	{
		// Lookup returns null when no ApiService is registered, and every service call below needs
		// one.
		apiService = Lookup.getDefault().lookup(ApiService.class);
	}

	/**
	 * Fetches fresh wrappers without touching the caches, so edits held in cached wrappers are not
	 * reflected here.
	 */
	public List<ParsingRuleSetDTOWrapper> getOriginalRuleSets()
	{
		try {
			// Get original from API Service
			List<ParsingRuleSetDTO> originalRuleSets = apiService.getParsingRuleSets();

			// Transform into cached object
			List<ParsingRuleSetDTOWrapper> ruleSets = originalRuleSets.stream()
					.map((rs) -> new ParsingRuleSetDTOWrapper(rs))
					.collect(Collectors.toList());
			return ruleSets;
		}
		catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
			// Collections.EMPTY_LIST is immutable, so callers must not add to the result after a
			// failed fetch.
			return Collections.EMPTY_LIST;
		}
	}

	public List<ParsingRuleSetDTOWrapper> getCachedRuleSets()
	{
		try {

			// Check if cache is empty
			if (cacheRuleSets.isEmpty()) {
				// Get original
				List<ParsingRuleSetDTO> originalRuleSets = apiService.getParsingRuleSets();

				// Store in cache
				Map<String, ParsingRuleSetDTOWrapper> ruleSets = originalRuleSets.stream()
						.map((rs) -> new ParsingRuleSetDTOWrapper(rs))
						.collect(Collectors.toMap(ParsingRuleSetDTOWrapper::getId, (rs) -> rs));

				// Array list
				cacheRuleSets.putAll(ruleSets);
			}

			return new ArrayList<>(cacheRuleSets.values());
		}
		catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * The id is set after marking, which only touches the wrapper flags, and before the cache put,
	 * which needs it.
	 */
	public void addRuleSet()
	{
		// Create empty set and mark it as dirty
		ParsingRuleSetDTO ruleSet = new ParsingRuleSetDTO();
		ParsingRuleSetDTOWrapper ruleSetWrap = new ParsingRuleSetDTOWrapper(ruleSet);
		markRuleSetAsDirty(ruleSetWrap);

		// Set set values
		ruleSet.setId(UUID.randomUUID().toString());
		ruleSet.setName(NbBundle.getMessage(RuleSetModel.class, "NewItemName.title"));
		ruleSet.setDescription("");

		// Store in cache
		cacheRuleSets.put(ruleSet.getId(), ruleSetWrap);

		pcs.firePropertyChange(PROP_RULESET_ADD, null, ruleSetWrap);
	}

	public void addRuleSet(ParsingRuleSetDTOWrapper ruleSet)
	{
		markRuleSetAsDirty(ruleSet);
		cacheRuleSets.put(ruleSet.getId(), ruleSet);
		pcs.firePropertyChange(PROP_RULESET_ADD, null, ruleSet);
	}

	/**
	 * Copies the rule set with a new id and then copies each of its groups recursively under the
	 * new set. The shared map collects old to new group ids for the whole set, so rule jumps
	 * anywhere in the copied set can be remapped.
	 */
	private ParsingRuleSetDTOWrapper duplicateRuleSet(ParsingRuleSetDTOWrapper ruleSet, Map<String, String> groupIdToNewGroupId) throws ApiServiceException_Exception
	{
		// Create new ruleset with same values
		ParsingRuleSetDTO copyRuleSet = new ParsingRuleSetDTO();
		copyRuleSet.setId(UUID.randomUUID().toString());
		copyRuleSet.setDescription(ruleSet.getDescription());
		copyRuleSet.setName(ruleSet.getName());
		copyRuleSet.setVersion(ruleSet.getVersion());

		// Create wrapper, mark dirty and store in cache
		ParsingRuleSetDTOWrapper copyRuleSetWrapper = new ParsingRuleSetDTOWrapper(copyRuleSet);
		markRuleSetAsDirty(copyRuleSetWrapper);
		cacheRuleSets.put(copyRuleSetWrapper.getId(), copyRuleSetWrapper);

		// Get all groups that belong to the ruleset
		List<ParsingRulesGroupDTOWrapper> ogroups = getGroupWrappersForParent(ruleSet.getId(), false);

		// Call duplicate group for duplicating the rest
		ogroups.stream()
				.forEachOrdered((g) -> duplicateGroup(g, copyRuleSet.getId(), groupIdToNewGroupId));

		pcs.firePropertyChange(PROP_RULESET_COPY, null, copyRuleSetWrapper);

		return copyRuleSetWrapper;
	}

	/**
	 * A fresh map means only jumps into groups of the copied set are remapped.
	 */
	public void duplicateRuleSet(ParsingRuleSetDTOWrapper ruleSet) throws ApiServiceException_Exception
	{
		Map<String, String> groupIdToNewGroupId = new HashMap<>();
		duplicateRuleSet(ruleSet, groupIdToNewGroupId);
	}

	/**
	 * Wrappers loaded from the service replace cached wrappers with the same id. The exported data
	 * comes from the service lists, not from cached edits.
	 */
	public RuleSetBackupContainerDTO exportRuleSets() throws ApiServiceException_Exception
	{
		// Get all rule sets so that cache is filled with rule sets, groups and rules
		// There must be no groups that are not attached to a rule set and there must be no rules
		// that are not in some group that is not in the dependency tree coming from a rulset

		List<ParsingRuleSetDTO> parsingRuleSets = apiService.getParsingRuleSets();
		cacheRuleSets.putAll(parsingRuleSets.stream()
				.map((rs) -> new ParsingRuleSetDTOWrapper(rs))
				.collect(Collectors.toMap(ParsingRuleSetDTOWrapper::getId, (rsw) -> rsw)));

		List<ParsingRulesGroupDTO> parsingRulesGroups = apiService.getAllParsingRulesGroups();
		cacheGroups.putAll(parsingRulesGroups.stream()
				.map((group) -> new ParsingRulesGroupDTOWrapper(group))
				.collect(Collectors.toMap(ParsingRulesGroupDTOWrapper::getId, (gw) -> gw)));

		List<ParsingRuleDTO> parsingRules = apiService.getAllParsingRules();
		cacheRules.putAll(parsingRules.stream()
				.map((rule) -> new ParsingRuleDTOWrapper(rule))
				.collect(Collectors.toMap(ParsingRuleDTOWrapper::getId, (rw) -> rw)));

		//Now that cache is filled get all rules from cache and populate DTO
		RuleSetBackupContainerDTO rsbc = new RuleSetBackupContainerDTO();
		rsbc.getRulesets().addAll(parsingRuleSets);

		// Now check groups and then groups recursively
		rsbc.getRulesets().forEach((rs) -> {
			populateRecusivly(rsbc, rs.getGroupIds());
		});

		return rsbc;
	}

	/**
	 * Exports one rule set with its groups and rules, read the same way as exportRuleSets.
	 */
	public RuleSetBackupContainerDTO exportRuleSet(String ruleSetId) throws ApiServiceException_Exception
	{
		RuleSetBackupContainerDTO all = exportRuleSets();

		RuleSetBackupContainerDTO rsbc = new RuleSetBackupContainerDTO();
		all.getRulesets().stream()
				.filter((rs) -> rs.getId().equals(ruleSetId))
				.forEach((rs) -> {
					rsbc.getRulesets().add(rs);
					populateRecusivly(rsbc, rs.getGroupIds());
				});

		return rsbc;
	}

	/**
	 * True when a rule set of the import has the name of a rule set that is not marked for
	 * delete.
	 */
	public boolean checkDuplicate(RuleSetBackupContainerDTO rsbc)
	{
		List<ParsingRuleSetDTOWrapper> ruleSets = getCachedRuleSets();
		return rsbc.getRulesets().stream()
				.anyMatch((imported) -> ruleSets.stream()
						.anyMatch((rs) -> !rs.isForDelete() && rs.getName().equals(imported.getName())));
	}

	/**
	 * Marks the rule sets with the imported name for delete and adds the import in their place.
	 */
	public void replaceRuleSet(RuleSetBackupContainerDTO rsbc)
	{
		String name = rsbc.getRulesets().get(0).getName();
		getCachedRuleSets().stream()
				.filter((rs) -> !rs.isForDelete() && rs.getName().equals(name))
				.forEach((rs) -> removeRuleSet(rs.getId()));
		addRuleSet(rsbc, name);
	}

	public void addRuleSet(RuleSetBackupContainerDTO rsbc)
	{
		addRuleSet(rsbc, rsbc.getRulesets().get(0).getName());
	}

	/**
	 * Adds the rule set of an import, with its groups and rules, as new items under the given name.
	 * Every id is replaced by a new one, so the import never overwrites what the server holds, and
	 * rules that jump into an imported group jump into its new id. The groups and rules are cached
	 * before the rule set is added, so the tree finds them.
	 */
	public void addRuleSet(RuleSetBackupContainerDTO rsbc, String name)
	{
		Map<String, String> newIds = new HashMap<>();
		rsbc.getRulesets().forEach((rs) -> newIds.putIfAbsent(rs.getId(), UUID.randomUUID().toString()));
		rsbc.getGroups().forEach((g) -> newIds.putIfAbsent(g.getId(), UUID.randomUUID().toString()));
		rsbc.getRules().forEach((r) -> newIds.putIfAbsent(r.getId(), UUID.randomUUID().toString()));

		rsbc.getRules().forEach((r) -> {
			r.setId(newIds.get(r.getId()));
			r.setParentGroupId(newIds.get(r.getParentGroupId()));
			r.setMatchedGroupId(newIds.getOrDefault(r.getMatchedGroupId(), r.getMatchedGroupId()));
			ParsingRuleDTOWrapper rule = new ParsingRuleDTOWrapper(r);
			markRuleAsDirty(rule);
			cacheRules.put(r.getId(), rule);
		});

		rsbc.getGroups().forEach((g) -> {
			g.setId(newIds.get(g.getId()));
			g.setParentId(newIds.get(g.getParentId()));
			g.getGroupIds().replaceAll((id) -> newIds.getOrDefault(id, id));
			g.getRuleIds().replaceAll((id) -> newIds.getOrDefault(id, id));
			ParsingRulesGroupDTOWrapper group = new ParsingRulesGroupDTOWrapper(g);
			markGroupAsDirty(group);
			cacheGroups.put(g.getId(), group);
			addToCachedGroupsForParent(g.getParentId(), group);
			cacheRulesForGroup.put(g.getId(), g.getRuleIds().stream()
					.map((id) -> cacheRules.get(id))
					.collect(Collectors.toList()));
		});

		rsbc.getRulesets().forEach((rs) -> {
			rs.setId(newIds.get(rs.getId()));
			rs.setName(name);
			rs.getGroupIds().replaceAll((id) -> newIds.getOrDefault(id, id));
			addRuleSet(new ParsingRuleSetDTOWrapper(rs));
		});
	}

	/**
	 * Every group and rule id reachable from a rule set must be in the cache, since a missing
	 * wrapper is dereferenced. A group reachable by two paths is added once for each path.
	 */
	private void populateRecusivly(RuleSetBackupContainerDTO rsbc, List<String> groupIds)
	{
		if (groupIds == null) {
			return;
		}

		groupIds.forEach((gid) -> {
			// Get group and add to DTO from cache
			ParsingRulesGroupDTOWrapper groupWrapper = getGroup(gid);
			rsbc.getGroups().add(groupWrapper.getGroup());

			//rules are not hierarchical so get them from group and add
			groupWrapper.getRuleIds().forEach((rId) -> {
				ParsingRuleDTOWrapper ruleWrapper = getRule(rId);
				rsbc.getRules().add(ruleWrapper.getRule());
			});

			// Check if group has sub groups and if it do populate recursively
			populateRecusivly(rsbc, groupWrapper.getGroupIds());

		});

	}

	/**
	 * The caches are cleared only if the import succeeds. If it throws, the caches keep their
	 * current state.
	 */
	public void importRuleSets(RuleSetBackupContainerDTO rsbc) throws ApiServiceException_Exception
	{
		apiService.importRuleSets(rsbc);

		//Just make sure cache is empty so every getCached* method returns fresh data
		clearCache();
	}

	/**
	 * Descends only when children of the rule set were loaded into the parent cache. Groups that
	 * were never loaded are not marked for delete.
	 */
	public Set<String> removeRuleSet(String ruleSetId)
	{
		// Mark ruleset, groups and rules as deleted/dirty
		ParsingRuleSetDTOWrapper oldRuleSet = cacheRuleSets.get(ruleSetId);
		markRuleSetForDelete(oldRuleSet);

		// All rules and groups that will be deleted
		// Fill set so that rules that jump to those groups or rules
		// can be fixed
		Set<String> affectedrules = new HashSet<>();

		// Check if is parent to some groups
		if (cacheGroupsForParent.containsKey(ruleSetId)) {
			Set<String> groupsToBeDeleted = new HashSet<>();
			deleteRecursion(ruleSetId, groupsToBeDeleted, affectedrules);
		}

		pcs.firePropertyChange(PROP_RULESET_REMOVED, oldRuleSet, null);

		return affectedrules;
	}

	public void setRuleSetName(ParsingRuleSetDTOWrapper ruleSet, String newName)
	{
		ruleSet.setName(newName);
		ruleSet.setDirty(true);
		pcs.firePropertyChange(PROP_RULESET_CHANGED, null, ruleSet);
	}

	private void markRuleSetAsDirty(ParsingRuleSetDTOWrapper ruleSet)
	{
		// A ruleset marked for delete is not marked as dirty
		if (!ruleSet.isForDelete()) {
			ruleSet.setDirty(true);
		}
		else {
			LOGGER.info("RuleSet is marked for delete therefore can not be marked as dirty too!");
		}
	}

	/**
	 * Clearing dirty keeps the wrapper only in the delete list of the next commit.
	 */
	private void markRuleSetForDelete(ParsingRuleSetDTOWrapper ruleSet)
	{
		// Mark ruleset as deleted and not dirty
		ruleSet.setForDelete(true);
		ruleSet.setDirty(false);
	}

	//*************************GROUPS*****************************
	//************************************************************
	public List<ParsingRulesGroupDTOWrapper> getOriginalGroups()
	{
		try {
			// Get original
			List<ParsingRulesGroupDTO> originalGroups = apiService.getAllParsingRulesGroups();

			// Transform to cache DTO
			List<ParsingRulesGroupDTOWrapper> groups = originalGroups.stream()
					.map((g) -> new ParsingRulesGroupDTOWrapper(g))
					.collect(Collectors.toList());

			return groups;
		}
		catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
			return Collections.EMPTY_LIST;
		}
	}

	public List<ParsingRulesGroupDTOWrapper> getCachedGroups()
	{
		try {
			// Check if cache is empty
			if (cacheGroups.isEmpty()) {
				// Get original
				List<ParsingRulesGroupDTO> originalGroups = apiService.getAllParsingRulesGroups();

				// Transform to cache DTO and store in cache
				Map<String, ParsingRulesGroupDTOWrapper> groups = originalGroups.stream()
						.map((g) -> new ParsingRulesGroupDTOWrapper(g))
						.collect(Collectors.toMap(ParsingRulesGroupDTOWrapper::getId, (g) -> g));

				cacheGroups.putAll(groups);
			}

			return new ArrayList<>(cacheGroups.values());
		}
		catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
			return Collections.EMPTY_LIST;
		}
	}

	/**
	 * An empty cached list counts as not loaded, so a parent with no groups is fetched again on
	 * every call. Fetched wrappers replace any cached wrapper with the same id. If the service
	 * returns null, the previous cached value is returned, which may be null.
	 */
	public List<ParsingRulesGroupDTOWrapper> getGroupWrappersForParent(String parentId, boolean force)
	{
		try {
			List<ParsingRulesGroupDTOWrapper> groupsForParent = cacheGroupsForParent.get(parentId);
			if (groupsForParent == null || groupsForParent.isEmpty() || force) {
				List<ParsingRulesGroupDTO> originalGroupsForParent = apiService.getParsingRulesGroupsForParent(parentId);
				if (originalGroupsForParent != null) {
					LOGGER.info(String.format("getGroupWrappersForParent Got %d groups for parent id %s", originalGroupsForParent.size(), parentId));
					groupsForParent = originalGroupsForParent.stream()
							.map((g) -> new ParsingRulesGroupDTOWrapper(g))
							.collect(Collectors.toList());

					groupsForParent.forEach((group) -> {
						cacheGroups.put(group.getId(), group);
					});
					cacheGroupsForParent.put(parentId, groupsForParent);
				}
				else {
					LOGGER.warning(String.format("No groups for parent id '%s'", parentId));
				}
			}
			return groupsForParent;
		}
		catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
			return new ArrayList<>();
		}
	}

	/**
	 * A fresh map means only jumps into the copied subtree are remapped.
	 */
	public void duplicateGroup(ParsingRulesGroupDTOWrapper group, String parentId) throws ApiServiceException_Exception
	{
		Map<String, String> groupIdToNewGroupId = new HashMap<>();
		duplicateGroup(group, parentId, groupIdToNewGroupId);
	}

	/**
	 * Subgroups are copied before the rules, so the id map already holds every group in this
	 * subtree when rule jumps are remapped. A jump to a group that has not been copied yet keeps
	 * its original target.
	 */
	private ParsingRulesGroupDTOWrapper duplicateGroup(ParsingRulesGroupDTOWrapper group, String parentId, Map<String, String> groupIdToNewGroupId)
	{
		// Create new group with same values and new ID
		ParsingRulesGroupDTOWrapper copyGroup = new ParsingRulesGroupDTOWrapper(UUID.randomUUID().toString(),
				group.getDescription(),
				group.getName(),
				parentId);
		// The copy is cached before the recursion, so addGroupIdToParent already links copied
		// subgroups to it. The contains checks below keep an id from being listed twice.
		markGroupAsDirty(copyGroup);

		// Add new groupId to proper parent as some can belong to ruleset or the group
		addGroupIdToParent(parentId, copyGroup.getId());

		// Cache new group
		cacheGroups.put(copyGroup.getId(), copyGroup);

		addToCachedGroupsForParent(parentId, copyGroup);

		// Records old to new group id so copied rules that jump into the copied tree point at the
		// copy.
		groupIdToNewGroupId.put(group.getId(), copyGroup.getId());

		// Get all groups for groupId
		List<ParsingRulesGroupDTOWrapper> groupsForParent = getGroupWrappersForParent(group.getId(), false);

		// Check if there are any groups/subgroups and add them recursively
		groupsForParent.stream()
				.forEachOrdered((subGroup) -> {
					duplicateGroupAndUpdateCachesAndGUI(subGroup, copyGroup, groupIdToNewGroupId);
				});

		// Get all rules for groupId
		List<ParsingRuleDTOWrapper> rulesForGroup = getRulesForGroup(group.getId(), false);

		// Check if there are any rules, if yes, copy them and them to new group and cache
		rulesForGroup.stream()
				.forEachOrdered((rule) -> {
					duplicateRuleAndUpdateCachesAndGUI(rule, copyGroup, groupIdToNewGroupId);
				});

		// Event for tree
		pcs.firePropertyChange(PROP_GROUP_ADDED, null, copyGroup);

		return copyGroup;
	}

	private void duplicateRuleAndUpdateCachesAndGUI(ParsingRuleDTOWrapper rule,
			ParsingRulesGroupDTOWrapper copyGroup,
			Map<String, String> groupIdToNewGroupId)
	{
		ParsingRuleDTOWrapper copyRule = duplicateRule(rule);
		copyRule.setParentGroupId(copyGroup.getId());
		markRuleAsDirty(copyRule);

		// Add to group
		if (!copyGroup.getRuleIds().contains(copyRule.getId())) {
			copyGroup.getRuleIds().add(copyRule.getId());
		}

		// If rule has jump to parameter check it some of the duplicated group ids match
		// to matchedGroupId so jump is to duplicated group and not original one
		updateMatchedGroupIdForDuplicatedRule(groupIdToNewGroupId, rule, copyRule);

		// Store to caches
		cacheRules.put(copyRule.getId(), copyRule);
		addToCacheRulesForGroup(copyGroup.getId(), copyRule);

		// Fire property change
		pcs.firePropertyChange(PROP_RULE_ADDED, null, copyRule);
	}

	/**
	 * Only jump targets that were copied in this run are redirected. A rule without a target, or
	 * with a target outside the copied tree, keeps its original target.
	 */
	private void updateMatchedGroupIdForDuplicatedRule(Map<String, String> groupIdToNewGroupId,
			ParsingRuleDTOWrapper rule,
			ParsingRuleDTOWrapper copyRule)
	{
		LOGGER.info(String.format("groupIdToNewGroupId: %s", groupIdToNewGroupId));
		LOGGER.info(String.format("matchedGroupId '%s'", rule.getMatchedGroupId()));
		if (groupIdToNewGroupId.containsKey(rule.getMatchedGroupId())) {
			copyRule.setMatchedGroupId(groupIdToNewGroupId.get(rule.getMatchedGroupId()));
			LOGGER.info(String.format("Changing matchedGroupId to '%s'", groupIdToNewGroupId.get(rule.getMatchedGroupId())));
		}
	}

	private void duplicateGroupAndUpdateCachesAndGUI(ParsingRulesGroupDTOWrapper subGroup,
			ParsingRulesGroupDTOWrapper copyGroup,
			Map<String, String> groupIdToNewGroupId)
	{
		// If yes duplicate it recursively
		ParsingRulesGroupDTOWrapper copySubGroup = duplicateGroup(subGroup, copyGroup.getId(), groupIdToNewGroupId);
		markGroupAsDirty(copySubGroup);
		if (!copyGroup.getGroupIds().contains(copySubGroup.getId())) {
			copyGroup.getGroupIds().add(copySubGroup.getId());
		}
		pcs.firePropertyChange(PROP_GROUP_ADDED, null, copySubGroup);
	}

	private void addToCacheRulesForGroup(String groupId, ParsingRuleDTOWrapper copyRule)
	{
		// Store in cache
		List<ParsingRuleDTOWrapper> rulesForGroup = cacheRulesForGroup.getOrDefault(groupId, new ArrayList<>());
		rulesForGroup.add(copyRule);
		cacheRulesForGroup.put(groupId, rulesForGroup);
	}

	private void addToCachedGroupsForParent(String parentId, ParsingRulesGroupDTOWrapper group)
	{
		// Create list with new group and add it to cache for groups
		List<ParsingRulesGroupDTOWrapper> groupsForParent = cacheGroupsForParent.getOrDefault(parentId, new ArrayList<>());
		groupsForParent.add(group);
		cacheGroupsForParent.put(parentId, groupsForParent);
	}

	/**
	 * Group ids are looked up first, then rule set ids. A parent id found in neither cache is left
	 * without a link. The parent is marked dirty only if the id is new to it.
	 */
	private void addGroupIdToParent(String parentId, String groupId)
	{
		LOGGER.info(String.format("Adding group '%s' from parent '%s'", groupId, parentId));

		// First try to find parent group
		ParsingRulesGroupDTOWrapper parentGroup = cacheGroups.get(parentId);

		// If parent group is found add group to it
		if (parentGroup != null) {
			// Add group to it's sub groups if not already there
			// Make sure list is initialized
			if (parentGroup.getGroupIds() == null) {
				parentGroup.setGroupIds(new ArrayList<>());
			}

			if (!parentGroup.getGroupIds().contains(groupId)) {
				parentGroup.getGroupIds().add(groupId);
				markGroupAsDirty(parentGroup);
				pcs.firePropertyChange(RuleSetModel.PROP_GROUP_CHANGED, null, parentGroup);
				LOGGER.info(String.format("Added group '%s' to parent group '%s'", groupId, parentId));
			}
		}
		else {
			//If no group found search ruleset
			ParsingRuleSetDTOWrapper parentRuleSet = cacheRuleSets.get(parentId);

			if (parentRuleSet != null) {
				if (parentRuleSet.getGroupIds() == null) {
					parentRuleSet.setGroupIds(new ArrayList<>());
				}

				if (!parentRuleSet.getGroupIds().contains(groupId)) {
					parentRuleSet.getGroupIds().add(groupId);
					markRuleSetAsDirty(parentRuleSet);
					pcs.firePropertyChange(RuleSetModel.PROP_RULESET_CHANGED, null, parentRuleSet);
					LOGGER.info(String.format("Added group '%s' to parent ruleset '%s'", groupId, parentId));
				}
			}
		}

	}

	/**
	 * The parent is marked dirty and an event fires only when the id was actually present. A
	 * parent marked for delete stays marked for delete rather than becoming dirty.
	 */
	private void removeGroupIdFromParent(String parentId, String groupId)
	{
		LOGGER.info(String.format("Removing group '%s' from parent '%s'", groupId, parentId));
		// First try to find parent group
		ParsingRulesGroupDTOWrapper parentGroup = cacheGroups.get(parentId);

		// If parent group is found remove group from it
		if (parentGroup != null) {
			// Remove group from it's sub groups if it is there
			// Make sure list is initialized
			if (parentGroup.getGroupIds() == null) {
				parentGroup.setGroupIds(new ArrayList<>());
			}

			if (parentGroup.getGroupIds().contains(groupId)) {
				parentGroup.getGroupIds().remove(groupId);
				markGroupAsDirty(parentGroup);
				pcs.firePropertyChange(RuleSetModel.PROP_GROUP_CHANGED, null, parentGroup);
				LOGGER.info(String.format("Removed group '%s' from parent group '%s'", groupId, parentId));
			}
		}
		else {
			//If no group found search ruleset
			ParsingRuleSetDTOWrapper parentRuleSet = cacheRuleSets.get(parentId);

			if (parentRuleSet != null) {
				if (parentRuleSet.getGroupIds() == null) {
					parentRuleSet.setGroupIds(new ArrayList<>());
				}

				if (parentRuleSet.getGroupIds().contains(groupId)) {
					parentRuleSet.getGroupIds().remove(groupId);
					markRuleSetAsDirty(parentRuleSet);
					pcs.firePropertyChange(RuleSetModel.PROP_RULESET_CHANGED, null, parentRuleSet);
					LOGGER.info(String.format("Removed group '%s' from parent ruleset '%s'", groupId, parentId));
				}
			}
		}
	}

	public String getParentIdForGroupId(String groupId)
	{
		ParsingRulesGroupDTOWrapper group = getGroup(groupId);
		return group != null ? group.getParentId() : null;
	}

	public ParsingRulesGroupDTOWrapper getGroup(String groupId)
	{
		return cacheGroups.get(groupId);
	}

	public String addEmptyGroup(String parentId)
	{
		return addGroup(parentId, NbBundle.getMessage(RuleSetModel.class, "NewItemName.title"), "");
	}

	public String addGroup(String parentId, String name, String description)
	{
		// Create empty group
		ParsingRulesGroupDTO group = new ParsingRulesGroupDTO();
		ParsingRulesGroupDTOWrapper wrapperGroup = new ParsingRulesGroupDTOWrapper(group);

		// Set group values
		group.setId(UUID.randomUUID().toString());
		group.setName(name);
		group.setDescription(description);

		// Set parent
		if (parentId != null) {
			group.setParentId(parentId);
		}
		else {
			LOGGER.info(String.format("Group: %s [%s], ParentId: null", group.getName(), group.getId()));
		}

		markGroupAsDirty(wrapperGroup);

		// Store to cache for groups
		cacheGroups.put(group.getId(), wrapperGroup);

		// Get all groups for parentId
		List<ParsingRulesGroupDTOWrapper> groupsForParent = cacheGroupsForParent.get(parentId);

		if (groupsForParent == null) {
			groupsForParent = new ArrayList<>();
		}

		// Add new group
		groupsForParent.add(wrapperGroup);
		if (!groupsForParent.isEmpty()) {
			cacheGroupsForParent.put(parentId, groupsForParent);
		}

		// Add to parent
		LOGGER.info(String.format("Trying to find parent with id '%s'", parentId));
		addGroupIdToParent(parentId, group.getId());

		// Event for tree
		pcs.firePropertyChange(PROP_GROUP_ADDED, null, wrapperGroup);

		return group.getId();
	}

	/**
	 * Marks the group, its cached subgroups and their cached rules for delete, detaches the group
	 * from its parent, and resets rules that jump into any deleted group. The returned set holds
	 * the descriptions of those reset rules, not their ids.
	 */
	public Set<String> removeGroup(String groupId)
	{
		LOGGER.info(String.format("Remove group '%s'", groupId));
		// Get parent
		String parentId = getParentIdForGroupId(groupId);
		ParsingRulesGroupDTOWrapper oldGroup = cacheGroups.get(groupId);

		// Group all group and rule id's that are effected so
		//  they 'jumpTo' can be fixed
		Set<String> groupsToBeDeleted = new HashSet<>();
		Set<String> affectedRules = new HashSet<>();

		deleteRecursion(oldGroup.getId(), groupsToBeDeleted, affectedRules);

		// Remove group from parent
		removeGroupIdFromParent(parentId, groupId);

		// Check if some rules jump to deleted groups or rules and fix it
		fixRuleJumpToIfGroupIsDeleted(new ArrayList<>(cacheRules.values()),
				groupsToBeDeleted,
				affectedRules);

		pcs.firePropertyChange(PROP_GROUP_REMOVED, oldGroup, null);

		return affectedRules;
	}

	/**
	 * Evicts the group, its direct subgroups and its rules, then reloads the direct subgroups.
	 * Deeper descendants stay cached. The reloaded subgroups are put back into the group cache,
	 * but the group itself is not.
	 */
	public void refreshGroup(ParsingRulesGroupDTOWrapper group) throws ApiServiceException_Exception
	{
		cacheGroupsForParent.remove(group.getId());
		cacheGroups.remove(group.getId());
		group.getGroupIds().forEach((id) -> cacheGroups.remove(id));

		cacheRulesForGroup.remove(group.getId());
		group.getRuleIds().forEach((id) -> cacheRules.remove(id));

		getGroupWrappersForParent(group.getId(), true);
	}

	public void setGroupName(ParsingRulesGroupDTOWrapper group, String newName)
	{
		group.setName(newName);
		group.setDirty(true);
		pcs.firePropertyChange(PROP_GROUP_CHANGED, null, group);
	}

	//***************************RULES*******************************
	//****************************************************************
	public void setRulesForGroup(String groupId, List<ParsingRuleDTOWrapper> rules)
	{
		// Replace old rules with new
		cacheRulesForGroup.get(groupId).clear();
		cacheRulesForGroup.get(groupId).addAll(rules);

		//Update group
		ParsingRulesGroupDTOWrapper group = cacheGroups.get(groupId);

		if (group != null) {
			if (group.getRuleIds() != null) {
				group.getRuleIds().clear();
			}
			else {
				group.setRuleIds(new ArrayList<>());
			}

			List<String> ruleIds = rules.stream()
					.map((r) -> r.getId())
					.collect(Collectors.toList());
			group.getRuleIds().addAll(ruleIds);
			markGroupAsDirty(group);
			pcs.firePropertyChange(PROP_GROUP_CHANGED, null, group);
		}
		else {
			LOGGER.warning(String.format("Group %s is null!", groupId));
		}
	}

	/**
	 * Marks group as dirty for export unless it is marked for delete
	 *
	 * @param group
	 */
	private void markGroupAsDirty(ParsingRulesGroupDTOWrapper group)
	{
		// A group marked for delete is not marked as dirty
		if (!group.isForDelete()) {
			group.setDirty(true);
		}
		else {
			LOGGER.info("Group is marked for delete therefore can not be marked as dirty too!");
		}
	}

	private void markGroupForDelete(ParsingRulesGroupDTOWrapper group)
	{
		// Mark group as deleted and not dirty
		group.setForDelete(true);
		group.setDirty(false);
	}

	////// #rules for group ////////
	public List<ParsingRuleDTOWrapper> getOriginalRules()
	{
		try {
			// Get original
			List<ParsingRuleDTO> originalRules = apiService.getAllParsingRules();

			// Transform to cache DTO
			List<ParsingRuleDTOWrapper> rules = originalRules
					.stream()
					.map((r) -> new ParsingRuleDTOWrapper(r))
					.collect(Collectors.toList());

			return rules;
		}
		catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
			return new ArrayList<>();
		}
	}

	public List<ParsingRuleDTOWrapper> getCachedRules()
	{
		try {

			// Check if cache is empty
			if (cacheRules.isEmpty()) {
				// Get original
				List<ParsingRuleDTO> originalRules = apiService.getAllParsingRules();

				// Transform to cache DTO and store in cache
				Map<String, ParsingRuleDTOWrapper> rules = originalRules
						.stream()
						.map((r) -> new ParsingRuleDTOWrapper(r))
						.collect(Collectors.toMap(ParsingRuleDTOWrapper::getId, (r) -> r));

				cacheRules.putAll(rules);
			}

			return new ArrayList<>(cacheRules.values());
		}
		catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
			return new ArrayList<>();
		}
	}

	/**
	 * An empty cached list counts as not loaded. The rules are ordered by the group's rule ids. An
	 * id with no fetched rule gives a null entry. If the group itself is not cached, the previous
	 * cached value, possibly null, is stored and returned.
	 */
	public List<ParsingRuleDTOWrapper> getRulesForGroup(String groupId, boolean force)
	{
		try {
			// Check if there is cached data
			List<ParsingRuleDTOWrapper> rulesForGroup = cacheRulesForGroup.get(groupId);
			// If cache is empty load from API
			if (rulesForGroup == null || rulesForGroup.isEmpty() || force) {
				// Load original
				List<ParsingRuleDTO> originalRulesForGroup = apiService.getParsingRulesForGroup(groupId);

				// Collectors.toMap throws IllegalStateException if the service returns two rules
				// with the same id.
				Map<String, ParsingRuleDTOWrapper> rulesForGroupMap = originalRulesForGroup
						.stream()
						.map((r) -> new ParsingRuleDTOWrapper(r))
						.collect(Collectors.toMap(ParsingRuleDTOWrapper::getId, (r) -> r));

				//Now get group and order rules from rule id's in group
				ParsingRulesGroupDTOWrapper parentGroup = getGroup(groupId);
				if (parentGroup != null) {
					rulesForGroup = parentGroup.getRuleIds().stream()
							.map((id) -> rulesForGroupMap.get(id))
							.collect(Collectors.toList());

					LOGGER.info(String.format("Group rule ids: %s", parentGroup.getRuleIds()));
					LOGGER.info(String.format("rulesForGroup: %s", rulesForGroup.stream().map(ParsingRuleDTOWrapper::getId).collect(Collectors.toList())));
					LOGGER.info(String.format("rulesForGroup: %s", rulesForGroup));
				}

				// Transform to cache DTO and store in cache
				cacheRules.putAll(rulesForGroupMap);
				cacheRulesForGroup.put(groupId, rulesForGroup);
			}
			return rulesForGroup;
		}
		catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
			return new ArrayList<>();
		}
	}
	
	/**
	 * The copy takes the given group as its parent, and its id is appended to that group.
	 */
	public void copyRule(ParsingRulesGroupDTOWrapper group, ParsingRuleDTOWrapper ruleToCopy) {
		if(group != null && ruleToCopy != null) {
			ParsingRuleDTOWrapper copyRule = duplicateRule(ruleToCopy);
			copyRule.setParentGroupId(group.getId());
			markRuleAsDirty(copyRule);
			
			// Cache rule
			cacheRules.put(copyRule.getId(), copyRule);
			
			// Cache group
			List<ParsingRuleDTOWrapper> rulesForGroup = cacheRulesForGroup.get(group.getId());
			if (rulesForGroup == null) {
				rulesForGroup = new ArrayList<>();
			}
			rulesForGroup.add(copyRule);
			cacheRulesForGroup.put(group.getId(), rulesForGroup);
			
			group.getRuleIds().add(copyRule.getId());
			markGroupAsDirty(group);
			
			pcs.firePropertyChange(PROP_RULE_CHANGED, "", copyRule);
			pcs.firePropertyChange(PROP_GROUP_CHANGED, "", group);
		}
	}
	
	public void addRules(List<ParsingRuleDTOWrapper> rules) {
		rules.forEach((rule)-> {
			addRule(rule);
		});
	}

	public void addRule(String groupId)
	{
		addRule(groupId, null);
	}

	public void addRule(String groupId, String regexp)
	{
		// Check if cache initialized
		if (cacheRules != null) {

			ParsingRuleDTO rule = new ParsingRuleDTO();
			rule.setId(UUID.randomUUID().toString());
			rule.setDescription(NbBundle.getMessage(RuleSetModel.class, "NewItemName.title"));

			if (regexp != null) {
				rule.setRegexp(regexp);
			}

			ParsingRuleDTOWrapper wrule = new ParsingRuleDTOWrapper(rule);
			//Must have parent group id so we can update it 
			rule.setParentGroupId(groupId);
			markRuleAsDirty(wrule);
			cacheRules.put(rule.getId(), wrule);

			List<ParsingRuleDTOWrapper> rulesForGroup = cacheRulesForGroup.get(groupId);

			if (rulesForGroup == null) {
				rulesForGroup = new ArrayList<>();
			}

			rulesForGroup.add(wrule);
			cacheRulesForGroup.put(groupId, rulesForGroup);

			// Add rule to group
			ParsingRulesGroupDTOWrapper parentGroup = cacheGroups.get(rule.getParentGroupId());
			
			if(!parentGroup.getRuleIds().contains(rule.getId())) {
				parentGroup.getRuleIds().add(rule.getId());
				markGroupAsDirty(parentGroup);
				pcs.firePropertyChange(PROP_GROUP_CHANGED, null, parentGroup);
			}
			pcs.firePropertyChange(PROP_RULE_ADDED, "", rule);
		}
	}

	public void addRule(ParsingRuleDTOWrapper rule)
	{
		markRuleAsDirty(rule);
		cacheRules.put(rule.getId(), rule);

		List<ParsingRuleDTOWrapper> rulesForGroup = cacheRulesForGroup.get(rule.getParentGroupId());

		if (rulesForGroup == null) {
			rulesForGroup = new ArrayList<>();
		}

		rulesForGroup.add(rule);
		cacheRulesForGroup.put(rule.getParentGroupId(), rulesForGroup);
		
		// Add rule to group
		ParsingRulesGroupDTOWrapper parentGroup = cacheGroups.get(rule.getParentGroupId());
		
		// Events fire only when the parent group is cached. The contains check keeps a rule moved
		// back into a group from being listed twice there.
		if(parentGroup != null) {
			//rule can be moved from group so makr it as changed only if rile is new to group
			if(!parentGroup.getRuleIds().contains(rule.getId())) {
				parentGroup.getRuleIds().add(rule.getId());
				markGroupAsDirty(parentGroup);
				pcs.firePropertyChange(PROP_GROUP_CHANGED, null, parentGroup);
			}
			pcs.firePropertyChange(PROP_RULE_ADDED, "", rule);
		}
	}

	/**
	 * Moves the rule one place down by swapping it with the next entry in a copy of the cached
	 * list, e.g. [A, B, C] with B gives [A, C, B]. The last rule stays put. The rule must be in
	 * the group's cached list, since an index of -1 cannot be set.
	 */
	public void moveDownRule(ParsingRulesGroupDTOWrapper group, ParsingRuleDTOWrapper rule)
	{
		List<ParsingRuleDTOWrapper> list = cacheRulesForGroup.get(group.getId());
		List<ParsingRuleDTOWrapper> cList = new ArrayList<>(list);

		int i = cList.indexOf(rule);
		int ii = i + 1;

		if (ii < cList.size()) {
			ParsingRuleDTOWrapper belowRule = cList.get(ii);
			cList.set(i, belowRule);
			cList.set(ii, rule);

			LOGGER.info(String.format("MoveDown: %s", cList));
			setRulesForGroup(group.getId(), cList);
		}
	}

	/**
	 * Moves the rule one place up by swapping it with the previous entry, e.g. [A, B, C] with B
	 * gives [B, A, C]. The first rule, or a rule not in the list, leaves the order unchanged.
	 */
	public void moveUpRule(ParsingRulesGroupDTOWrapper group, ParsingRuleDTOWrapper rule)
	{
		List<ParsingRuleDTOWrapper> list = cacheRulesForGroup.get(group.getId());
		List<ParsingRuleDTOWrapper> cList = new ArrayList<>(list);

		int i = cList.indexOf(rule);
		int ii = i - 1;

		if (ii >= 0) {
			ParsingRuleDTOWrapper aboveRule = cList.get(ii);
			cList.set(i, aboveRule);
			cList.set(ii, rule);

			LOGGER.info(String.format("MoveUp: %s", cList));
			setRulesForGroup(group.getId(), cList);
		}
	}

	public void setRuleContinueParsing(ParsingRuleDTOWrapper rule, boolean continueParsing)
	{
		rule.setContinueParsing(continueParsing);

		// Continue parsing, silent and matchedGroupId are mutually excluding
		// therefore they are rest so only one can be true
		rule.setSilent(false);
		rule.setMatchedGroupId(null);

		markRuleAsDirty(rule);
		pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
	}

	/**
	 * The current description must not be null. The rule is marked dirty and an event fires only
	 * when the text actually differs.
	 */
	public void setRuleDescription(ParsingRuleDTOWrapper rule, String desc)
	{
		if (!rule.getDescription().equals(desc)) {
			rule.setDescription(desc);
			markRuleAsDirty(rule);
			pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
		}
	}

	/**
	 * A null regexp is stored as "" before the comparison, so setting "" on a rule with a null
	 * regexp stores "" without marking the rule dirty or firing an event.
	 */
	public void setRuleRegexp(ParsingRuleDTOWrapper rule, String regexp)
	{
		if (rule.getRegexp() == null) {
			rule.setRegexp("");
		}

		if (!rule.getRegexp().equals(regexp)) {
			rule.setRegexp(regexp);
			markRuleAsDirty(rule);
			pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
		}
	}

	public void setRuleJumpTo(ParsingRuleDTOWrapper rule, String jumpToGroupId)
	{
		rule.setMatchedGroupId(jumpToGroupId);

		// Continue parsing, silent and matchedGroupId are mutually excluding
		// therefore they are rest so only one can be true
		rule.setContinueParsing(false);
		rule.setSilent(false);

		markRuleAsDirty(rule);
		pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
	}

	public void setRuleSilent(ParsingRuleDTOWrapper rule, boolean silent)
	{
		rule.setSilent(silent);

		// Continue parsing, silent and matchedGroupId are mutually excluding
		// therefore they are rest so only one can be true
		rule.setContinueParsing(false);
		rule.setMatchedGroupId(null);

		markRuleAsDirty(rule);
		pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
	}

	public void markRuleAsDirty(ParsingRuleDTOWrapper rule)
	{
		// A rule marked for delete is not marked as dirty
		if (!rule.isForDelete()) {
			rule.setDirty(true);
		}
		else {
			LOGGER.info("Rule is marked for delete therefore can not be marked as dirty too!");
		}
	}

	private void markRuleForDelete(ParsingRuleDTOWrapper rule)
	{
		// Mark rule as deleted and not dirty
		rule.setForDelete(true);
		rule.setDirty(false);
	}

	/**
	 * Copies the rule with a new id. Assignments and meta rules are copied with new ids too, so
	 * the copy shares no ids with the original. The parent group id and jump target are copied
	 * from the source, and callers that place the copy elsewhere set the parent themselves.
	 */
	private ParsingRuleDTOWrapper duplicateRule(ParsingRuleDTOWrapper rule)
	{
		ParsingRuleDTO copyRule = new ParsingRuleDTO();

		copyRule.setContinueParsing(rule.isContinueParsing());
		copyRule.setDescription(rule.getDescription());
		copyRule.setId(UUID.randomUUID().toString());
		copyRule.setMatchedGroupId(rule.getMatchedGroupId());
		copyRule.setRegexp(rule.getRegexp());
		copyRule.setSilent(rule.isSilent());
		copyRule.setParentGroupId(rule.getParentGroupId());

		List<ParsingRuleAssignment> assignments = rule.getAssignments().stream()
				.map((a) -> {
					ParsingRuleAssignment copyAssignment = new ParsingRuleAssignment();
					copyAssignment.setCategory(a.getCategory());
					copyAssignment.setId(UUID.randomUUID().toString());
					copyAssignment.setKey(a.getKey());
					copyAssignment.setMatchGroupNumber(a.getMatchGroupNumber());
					copyAssignment.setValue(a.getValue());

					return copyAssignment;
				})
				.collect(Collectors.toList());
		copyRule.getAssignments().addAll(assignments);

		List<ParsingRuleMetaRule> metaRules = rule.getMetaRules().stream()
				.map((m) -> {
					ParsingRuleMetaRule copyMetaRule = new ParsingRuleMetaRule();
					copyMetaRule.setActive(m.isActive());
					copyMetaRule.setId(UUID.randomUUID().toString());
					copyMetaRule.setRuleEL(m.getRuleEL());

					return copyMetaRule;
				})
				.collect(Collectors.toList());
		copyRule.getMetaRules().addAll(metaRules);

		return new ParsingRuleDTOWrapper(copyRule);
	}

	public void addAssignment(ParsingRuleDTOWrapper rule)
	{
		if (rule != null) {
			ParsingRuleAssignment assignment = new ParsingRuleAssignment();
			assignment.setId(UUID.randomUUID().toString());
			assignment.setCategory(NbBundle.getMessage(RuleSetModel.class, "Assignment.category.text"));
			assignment.setKey(NbBundle.getMessage(RuleSetModel.class, "Assignment.key.text"));
			assignment.setValue(NbBundle.getMessage(RuleSetModel.class, "Assignment.value.text"));
			rule.addAssignment(assignment);
			markRuleAsDirty(rule);
			pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
		}
	}

	public void removeAssignment(ParsingRuleDTOWrapper rule, ParsingRuleAssignment assignment)
	{
		if (rule != null && assignment != null) {
			rule.removeAssignment(assignment);
			markRuleAsDirty(rule);
			pcs.firePropertyChange(PROP_RULE_RULE_REMOVED, "", rule);
			pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
		}
	}

	public void setAssignmentCategory(ParsingRuleDTOWrapper rule, ParsingRuleAssignment assignment, String category)
	{
		if (rule != null && assignment != null) {
			// The current category must not be null.
			if (!assignment.getCategory().equals(category)) {
				assignment.setCategory(category);
				markRuleAsDirty(rule);
				pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
			}
		}

	}

	public void setAssignmentKey(ParsingRuleDTOWrapper rule, ParsingRuleAssignment assignment, String key)
	{
		if (rule != null && assignment != null) {
			// A null key compares as "", so setting "" on a null key changes nothing, while
			// setting null on any key marks the rule dirty.
			if (!(assignment.getKey() != null ? assignment.getKey() : "").equals(key)) {
				assignment.setKey(key);
				markRuleAsDirty(rule);
				pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
			}
		}

	}

	public void setAssignmentValue(ParsingRuleDTOWrapper rule, ParsingRuleAssignment assignment, String value)
	{
		if (rule != null && assignment != null) {
			if (!(assignment.getValue() != null ? assignment.getValue() : "").equals(value)) {
				assignment.setValue(value);
				// Match group number is cleared when the value is set directly
				assignment.setMatchGroupNumber(null);

				markRuleAsDirty(rule);
				pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
			}
		}
	}

	public void addMetaRule(ParsingRuleDTOWrapper rule)
	{
		if (rule != null) {
			ParsingRuleMetaRule metaRule = new ParsingRuleMetaRule();
			metaRule.setId(UUID.randomUUID().toString());
			metaRule.setActive(false);
			metaRule.setRuleEL(NbBundle.getMessage(RuleSetModel.class, "MetaRuleExpression.text"));
			rule.addMetaRule(metaRule);
			markRuleAsDirty(rule);
			pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
		}
	}

	public void removeMetaRule(ParsingRuleDTOWrapper rule, ParsingRuleMetaRule metaRule)
	{
		if (rule != null && metaRule != null) {
			rule.removeMetaRule(metaRule);
			markRuleAsDirty(rule);
			pcs.firePropertyChange(PROP_RULE_RULE_REMOVED, "", rule);
			pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
		}
	}

	public void setMetaRuleActive(ParsingRuleDTOWrapper rule, ParsingRuleMetaRule metaRule, boolean active)
	{
		if (rule != null && metaRule != null) {
			metaRule.setActive(active);
			markRuleAsDirty(rule);
			pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
		}
	}

	public void setMetaRuleExpression(ParsingRuleDTOWrapper rule, ParsingRuleMetaRule metaRule, String expression)
	{
		if (rule != null && metaRule != null) {
			// The current expression must not be null.
			if (!metaRule.getRuleEL().equals(expression)) {
				metaRule.setRuleEL(expression);
				markRuleAsDirty(rule);
				pcs.firePropertyChange(PROP_RULE_CHANGED, "", rule);
			}
		}
	}

	/**
	 * The rule stays in the rule cache and in the group's cached rule list so the commit can send
	 * it for delete.
	 */
	public void removeRule(ParsingRulesGroupDTOWrapper group, ParsingRuleDTOWrapper rule)
	{
		if (group != null && rule != null) {
			markRuleForDelete(rule);
			group.getRuleIds().remove(rule.getId());
			markGroupAsDirty(group);

			pcs.firePropertyChange(PROP_RULE_REMOVED, rule, null);
			pcs.firePropertyChange(PROP_GROUP_CHANGED, "", group);
		}
	}

	public ParsingRuleDTOWrapper getRule(String ruleId)
	{
		return cacheRules.get(ruleId);
	}

	/////////// edit mode change listener ///////////////////
	/////////////////////////////////////////////////////////
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		pcs.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		pcs.removePropertyChangeListener(listener);
	}

	public void toggleEditMode()
	{
		editMode = !editMode;
		// The old value "" never equals the Boolean, so PropertyChangeSupport always delivers the
		// event. Calls here that pass null or "" as the old value are likewise never suppressed.
		pcs.firePropertyChange(PROP_EDITMODE_CHANGED, "", editMode);
	}

	public void setEditMode(boolean mode)
	{
		editMode = mode;
		pcs.firePropertyChange(PROP_EDITMODE_CHANGED, "", editMode);
	}

	public boolean isEditMode()
	{
		return editMode;
	}

	//recursion deletion
	private void deleteRecursion(String parentId, Set<String> groupsToBeDeleted, Set<String> affectedRules)
	{
		LOGGER.info(String.format("Delete groups for parentId '%s'", parentId));
		ParsingRulesGroupDTOWrapper oldGroup = cacheGroups.get(parentId);
		// Parent can be a rule set, which is not in the group cache
		if (oldGroup != null) {
			markGroupForDelete(oldGroup);
			groupsToBeDeleted.add(oldGroup.getId());
		}

		//If parent is rule set fetch it's rules
		List<ParsingRuleDTOWrapper> rulesForParent = cacheRulesForGroup.getOrDefault(parentId, new ArrayList<>());
		rulesForParent.forEach((rule) -> {
			markRuleForDelete(rule);
		});

		// Get all groups for groupId
		List<ParsingRulesGroupDTOWrapper> groupsForParent = cacheGroupsForParent.getOrDefault(parentId, new ArrayList<>());
		// The loop walks the cached child list, while removeGroupIdFromParent edits the parent's
		// group id list, so removal does not alter the list being iterated.
		groupsForParent.forEach((group) -> {
			//mark group as for delete
			LOGGER.info(String.format("Delete group '%s'", group.getId()));
			markGroupForDelete(group);
			groupsToBeDeleted.add(group.getId());

			//mark all rules belonging to group as for delete
			List<ParsingRuleDTOWrapper> rulesForGroup = cacheRulesForGroup.getOrDefault(group.getId(), new ArrayList<>());
			rulesForGroup.forEach((rule) -> {
				markRuleForDelete(rule);
			});

			//check if group has sub groups
			deleteRecursion(group.getId(), groupsToBeDeleted, affectedRules);

			// Remove group from parent
			removeGroupIdFromParent(parentId, group.getId());
		});
	}

	/**
	 * Rules that are kept but jump into a deleted group lose their jump target and fall back to
	 * continue parsing. This keeps continue parsing, silent and the jump target mutually
	 * exclusive. Their parent groups are marked dirty so the change is committed.
	 */
	private void fixRuleJumpToIfGroupIsDeleted(List<ParsingRuleDTOWrapper> rules,
			Set<String> groupsToBeDeleted,
			Set<String> affectedRules)
	{
		rules.stream()
				.filter((rule) -> !rule.isForDelete())
				.filter((rule) -> groupsToBeDeleted.contains(rule.getMatchedGroupId()))
				.map((rule) -> {
					affectedRules.add(rule.getDescription());
					return rule;
				})
				.forEach((rule) -> {
					rule.setSilent(false);
					rule.setMatchedGroupId(null);
					rule.setContinueParsing(true);
					markRuleAsDirty(rule);
					pcs.firePropertyChange(RuleSetModel.PROP_RULE_CHANGED, null, rule);

					ParsingRulesGroupDTOWrapper group = getGroup(rule.getParentGroupId());
					markGroupAsDirty(group);
					pcs.firePropertyChange(RuleSetModel.PROP_GROUP_CHANGED, null, group);
				});
	}

	/**
	 * Clears all caches
	 */
	public void reset()
	{
		clearCache();
	}

	/**
	 * Drops all cached wrappers, including unsaved changes. Edit mode is kept.
	 */
	public void clearCache()
	{
		cacheRuleSets.clear();
		cacheGroups.clear();
		cacheGroupsForParent.clear();
		cacheRules.clear();
		cacheRulesForGroup.clear();
	}

	public List<String> getMappingsForCategory(String category)
	{
		try {
			return apiService.getMappingsForCategory(category);
		}
		catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
			return Collections.EMPTY_LIST;
		}
	}
}
