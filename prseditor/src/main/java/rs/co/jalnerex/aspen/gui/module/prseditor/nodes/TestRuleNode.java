package rs.co.jalnerex.aspen.gui.module.prseditor.nodes;

import java.util.ArrayList;
import java.util.List;

import org.jdesktop.swingx.treetable.AbstractMutableTreeTableNode;
import org.jdesktop.swingx.treetable.MutableTreeTableNode;
import org.jdesktop.swingx.treetable.TreeTableNode;

import rs.co.jalnerex.aspen.api.service.ParsingRuleTestResult;
import rs.co.jalnerex.aspen.gui.module.prseditor.Filter;
import rs.co.jalnerex.aspen.gui.module.prseditor.TestRuleWrapper;

/**
 * Represents node in Test cases result view containing {@link TestRuleWrapper}. This is non leaf node.
 *
 *
 */
public class TestRuleNode extends AbstractMutableTreeTableNode {

    //Test case child nodes
    private List<TestCaseNode> childrens = new ArrayList<>();
    //Rule wrapper shown by this node
    private TestRuleWrapper ruleWrapper;
    //Test rule success inication
    private boolean success;

    /**
     * Paremetarized constructor.
     *
     * @param parent parent node
     * @param ruleWrapper rule wrapper
     * @param success rule test success status
     * @param filter test cases result filter
     */
    public TestRuleNode(MutableTreeTableNode parent, TestRuleWrapper ruleWrapper, boolean success, Filter filter) {
        this.parent = parent;
        this.ruleWrapper = ruleWrapper;
        this.success = success;

        // Runs last, since it reads ruleWrapper and the filter and passes this node as parent.
        createChildNodes(filter);
    }

    /**
     * Adds new child.
     *
     * @param childNode new child
     * @return the result of Collection.add method (true if child is added, false otherwise)
     */
    public boolean addChild(TestCaseNode childNode) {
        return childrens.add(childNode);
    }

    public List<TestCaseNode> getChildren() {
        return childrens;
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public TreeTableNode getParent() {
        return this.parent;
    }

    @Override
    public void setParent(MutableTreeTableNode newParent) {
        this.parent = newParent;
    }

    /**
     * Getter for rule wrapper object.
     *
     * @return rule wrapper
     */
    public TestRuleWrapper getRuleWrapper() {
        return ruleWrapper;
    }

    @Override
    public Object getValueAt(int column) {
        switch (column) {
            case 0:
                return ruleWrapper;
        }
        return "";
    }

    /**
     * Returns test rule success indicator.
     *
     * @return test rule success indicator
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Sets test rule success status.
     *
     * @param success test rule success status
     */
    public void setSuccess(boolean success) {
        this.success = success;
        // The parent must be a TestGroupNode or this cast throws ClassCastException. The group
        // then recomputes its status.
        TestGroupNode tg = (TestGroupNode) parent;
        tg.checkSuccess();
    }

    /**
     * Creates children nodes.
     *
     * @param filter test cases result filter
     */
    private void createChildNodes(Filter filter) {
        //Iterates rule test results
        for (ParsingRuleTestResult tr : ruleWrapper.getTestResult().getResults()) {
            //According to filter type adds new child to this node
            switch (filter.getFilterType()) {
                // The filter only drops test case rows. This rule node stays in the tree even when
                // no result passes the filter.
                case ALL:
                    createTestCaseNode(tr);
                    break;
                case SUCCESSFUL:
                    if (tr.isSuccedeed()) {
                        createTestCaseNode(tr);
                    }
                    break;
                case FAILED:
                    if (!tr.isSuccedeed()) {
                        createTestCaseNode(tr);
                    }
                    break;
                default:
                    // Rejects any filter type other than ALL, SUCCESSFUL and FAILED. A null filter
                    // or null filter type fails earlier with NullPointerException.
                    throw new IllegalArgumentException("Invalid filter value");
            }

        }
    }

    /**
     * Creates new test case result node and inserts it as new child to this node
     *
     * @param tr test case result node
     */
    private void createTestCaseNode(ParsingRuleTestResult tr) {
        //Creates new test case node
        TestCaseNode tcn = new TestCaseNode(this, tr.getTestCase(), tr, tr.isSuccedeed());
        //Inserts to this node as a child
        childrens.add(tcn);
    }

    /**
     * Checks success of test rule.
     */
    public void checkSuccess() {
        //Checks are nodes containing failed test cases if so this sets success indicator
        for (ParsingRuleTestResult tr : ruleWrapper.getTestResult().getResults()) {
            // A result fails here when its failed-check list is non-empty, regardless of
            // isSuccedeed(). The first such result sets false and stops the scan.
            if (!tr.getFailedChecks().isEmpty()) {
                success = false;
                break;
            } else {
                // Set again for each passing result, so the rule ends true only if no result has
                // failed checks. With no results the previous value is kept.
                success = true;
            }
        }
    }

}
