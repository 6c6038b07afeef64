/*
 * Common base for the test tree wrappers, holding an id and a list of child groups exposed through
 * getters that subclasses override.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.util.ArrayList;
import java.util.List;

public class TestGroupingElementWrapper {

	private String id;
	private List<TestGroupWrapper> subGroups;

	public TestGroupingElementWrapper() {
		subGroups = new ArrayList<TestGroupWrapper>();
	}

	public String getId() {
		return this.id;
	}

	public List<TestGroupWrapper> getSubGroups() {
		return subGroups;
	}

}
