package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;

/**
 * Pomocna klasa za cuvanje celog seta testova
 * 
 */
public class TestRuleSetWrapper extends TestGroupingElementWrapper {

	private static final Logger logger = Logger.getLogger(TestRuleSetWrapper.class.getName());

	private ParsingRuleSetDTOWrapper ruleset;
	/**
	 * Hides the base class list; the tree builder adds groups to this one through getSubGroups.
	 */
	private List<TestGroupWrapper> subGroups;

	public TestRuleSetWrapper() {
		subGroups = new ArrayList<TestGroupWrapper>();
	}

	@Override
	public String getId() {
		// Requires setRuleset to have been called.
		return ruleset.getId();
	}

	public ParsingRuleSetDTOWrapper getRuleset() {
		return ruleset;
	}

	public void setRuleset(ParsingRuleSetDTOWrapper ruleset) {
		this.ruleset = ruleset;
	}

	@Override
	public List<TestGroupWrapper> getSubGroups() {
		return subGroups;
	}

	/**
	 * Ako se u svojoj listi naidje bar na jednu uspesnu grupu testova onda se
	 * tamo proveravaju pravila koja su u njoj. Tacnije uspesnu grupu testova
	 * karakterise ako sva pravila u njoj prodju test.
	 * 
	 * @return
	 */
	public boolean isSuccess() {
		// One succeeding group is enough; a rule set without groups reports false.
		for (final TestGroupWrapper g : subGroups) {
			if (g.isSuccess()) {
				return true;
			}
		}

		return false;
	}

}
