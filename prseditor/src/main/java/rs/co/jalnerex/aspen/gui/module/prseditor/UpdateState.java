/*
 * Mutable holder for what a rules tree refresh needs: the group ids to expand, an index, the
 * previously selected node and the rule to select afterwards. It holds no logic; each field is
 * only read and written through its getter and setter.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.util.List;

import org.openide.nodes.Node;

import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;

/**
 * UpdateState is DTO for parsing rules tree
 */
public class UpdateState {

	/**
	 * Null until set; the getter returns the same list instance it was given.
	 */
	private List<String> expandGroupIds;
	private int index = 0;
	private Node prevNode;
	private ParsingRuleDTOWrapper ruleToSelect;

	public UpdateState() {
	}

	public List<String> getExpandGroupIds() {
		return expandGroupIds;
	}

	public void setExpandGroupIds(List<String> expandGroupIds) {
		this.expandGroupIds = expandGroupIds;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public Node getPrevNode() {
		return prevNode;
	}

	public void setPrevNode(Node prevNode) {
		this.prevNode = prevNode;
	}

	public ParsingRuleDTOWrapper getRuleToSelect() {
		return ruleToSelect;
	}

	public void setRuleToSelect(ParsingRuleDTOWrapper ruleToSelect) {
		this.ruleToSelect = ruleToSelect;
	}

}
