package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;

/**
 * Pomocna klasa za cuvanje grupe testova
 * 
 */
public class TestGroupWrapper extends TestGroupingElementWrapper {

	private static final Logger logger = Logger.getLogger(TestGroupWrapper.class.getName());

	/**
	 * Must be set before getId is called, which reads its id directly.
	 */
	private ParsingRulesGroupDTOWrapper group;
	/**
	 * Hides the field of the same name in the base class; getSubGroups returns this list, not the
	 * inherited one.
	 */
	private List<TestGroupWrapper> subGroups;
	private List<TestRuleWrapper> testRules;

	public TestGroupWrapper() {
		subGroups = new ArrayList<TestGroupWrapper>();
		testRules = new ArrayList<TestRuleWrapper>();
	}

	public ParsingRulesGroupDTOWrapper getGroup() {
		return group;
	}

	public void setGroup(ParsingRulesGroupDTOWrapper group) {
		this.group = group;
	}
	
	@Override
	public String getId() {
		return group.getId();
	}

	@Override
	public List<TestGroupWrapper> getSubGroups() {
		return subGroups;
	}

	public List<TestRuleWrapper> getTestRules() {
		return testRules;
	}

	public void setTestRules(List<TestRuleWrapper> testRules) {
		this.testRules = testRules;
	}

	/**
	 * Ako ima podgrupa onda se stepenuje u dubinu dok ne naidje na onu koja
	 * nema vise podgrupa ili nekog od pravila lisnih, pravila testova.
	 * 
	 * @return
	 */
	public boolean isSuccess() {
		// The group's own test rules are checked first, then the walk continues into the subgroups.
		for (final TestRuleWrapper r : testRules) {
			if (!r.isSuccess()) {
				return false;
			}
		}
		return isSuccess(subGroups);
	}

	private boolean isSuccess(List<TestGroupWrapper> subGroups) {

		for (final TestGroupWrapper g : subGroups) {
			if (!isSuccess(g.getSubGroups())) {
				return false;
			} else {
				for (final TestRuleWrapper r : g.getTestRules()) {
					if (!r.isSuccess()) {
						return false;
					}
				}
			}
		}

		return true;
	}
}
