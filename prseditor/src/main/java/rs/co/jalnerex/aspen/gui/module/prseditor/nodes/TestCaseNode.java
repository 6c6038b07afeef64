package rs.co.jalnerex.aspen.gui.module.prseditor.nodes;

import java.util.ArrayList;
import java.util.List;

import org.jdesktop.swingx.treetable.AbstractMutableTreeTableNode;
import org.jdesktop.swingx.treetable.MutableTreeTableNode;
import org.jdesktop.swingx.treetable.TreeTableNode;

import rs.co.jalnerex.aspen.api.service.ParsingRuleTestCase;
import rs.co.jalnerex.aspen.api.service.ParsingRuleTestCaseCheck;
import rs.co.jalnerex.aspen.api.service.ParsingRuleTestResult;

/**
 * Represents node in Test cases result view containing {@link ParsingRuleTestCase}. This is non leaf node.
 *
 *
 */
public class TestCaseNode extends AbstractMutableTreeTableNode {

    /**
     * One check node per check entry of the test case, all built in the constructor.
     */
    private List<TestCaseCheckNode> childrens = new ArrayList<>();
    //Parsing rule test result success indicator
    private boolean success;
    //Parsing rule test case shown by this node
    private ParsingRuleTestCase testCase;
    /**
     * Kept so each check node can look up its id among this result's failed checks.
     */
    private ParsingRuleTestResult testResult;

    /**
     * Parametarized consturctor.
     *
     * @param parent parent node
     * @param testCase test case
     * @param testResult test result for the test case
     * @param success test success status
     */
    public TestCaseNode(MutableTreeTableNode parent, ParsingRuleTestCase testCase, ParsingRuleTestResult testResult,
            boolean success) {
        this.parent = parent;
        this.testCase = testCase;
        this.testResult = testResult;
        // Stored as given by the caller, not derived from the child checks.
        this.success = success;

        // Runs after the fields are set, because building the children reads testCase and
        // testResult.
        createChildNodes();
    }

    /**
     * Adds new child.
     *
     * @param childNode new child
     * @return the result of Collection.add method (true if child is added, false otherwise)
     */
    public boolean addChild(TestCaseCheckNode childNode) {
        return childrens.add(childNode);
    }

    public List<TestCaseCheckNode> getChildren() {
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
     * Getter for test case instance.
     *
     * @return test case
     */
    public ParsingRuleTestCase getTestCase() {
        return testCase;
    }

    @Override
    public Object getValueAt(int column) {
        switch (column) {
            case 0:
                // The test case object itself is returned, so its rendering decides the label.
                // Other columns stay blank.
                return testCase;
        }
        return "";
    }

    /**
     * Returns test success indicator.
     *
     * @return test success indicator
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Sets test success status.
     *
     * @param success test success status
     */
    public void setSuccess(boolean success) {
        this.success = success;

        // The parent must be a TestRuleNode or this cast throws ClassCastException. The rule then
        // recomputes its own status.
        TestRuleNode tr = (TestRuleNode) parent;
        tr.checkSuccess();
    }

    /**
     * Creates new children nodes for this node.
     */
    private void createChildNodes() {
        System.out.println(String.format("%s - %s", testResult.getTestCase().getRawLog().getText(), testResult.isSuccedeed()));

        // The order of the check entries sets the order of the child rows.
        for (ParsingRuleTestCase.Checks.Entry entry : testCase.getChecks().getEntry()) {
            entry.getKey();
            ParsingRuleTestCaseCheck value = entry.getValue();

            TestCaseCheckNode tccn = new TestCaseCheckNode(this, value);
            //Checks for success of this test case check
            tccn.checkSuccess(testResult);
            childrens.add(tccn);
        }

    }

}
