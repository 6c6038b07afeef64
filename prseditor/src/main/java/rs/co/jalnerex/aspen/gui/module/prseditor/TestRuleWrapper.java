package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.util.logging.Logger;

import rs.co.jalnerex.aspen.api.service.ParsingRuleTestResult;
import rs.co.jalnerex.aspen.api.service.RegressionTestResult;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;

/**
 * Pomocna klasa za cuvanje pravila i rezultata testa.
 * 
 */
public class TestRuleWrapper {

	private static final Logger LOGGER = Logger.getLogger(TestRuleWrapper.class.getName());

	private ParsingRuleDTOWrapper rule;
	private RegressionTestResult testResult;

	public ParsingRuleDTOWrapper getRule() {
		return rule;
	}

	public void setRule(ParsingRuleDTOWrapper rule) {
		this.rule = rule;
	}

	public String getRuleId() {
		return rule.getId();
	}

	public RegressionTestResult getTestResult() {
		return testResult;
	}

	public void setTestResult(RegressionTestResult testResult) {
		this.testResult = testResult;
	}

	/**
	 * Test predefinisan uslov uspesnosti za pravilo je da sva pravila moraju
	 * proci regresioni test.To znaci da moraju ispunjavati sve predefinisane
	 * uslove za uspesnost testa
	 * 
	 * @return
	 */
	public boolean isSuccess() {
		// A rule with no recorded results counts as failed, so a rule that was never exercised
		// does not show as passing. testResult must be set before this call.
		if(testResult.getResults().isEmpty()){
			return false;
		}
		
		// Every single result must have succeeded; the first failure decides.
		for (final ParsingRuleTestResult tr : testResult.getResults()) {
			if (!tr.isSuccedeed()) {
				return false;
			}
		}

		return true;
	}
}
