package rs.co.jalnerex.aspen.gui.module.prseditor.nodes;

import java.util.Collections;
import java.util.List;

import org.jdesktop.swingx.treetable.AbstractMutableTreeTableNode;
import org.jdesktop.swingx.treetable.MutableTreeTableNode;
import org.jdesktop.swingx.treetable.TreeTableNode;

import rs.co.jalnerex.aspen.api.service.ParsingRuleTestCaseCheck;
import rs.co.jalnerex.aspen.api.service.ParsingRuleTestResult;

/**
 * Represents node in Test cases result view containing {@link ParsingRuleTestCaseCheck}. This is leaf
 * node in results hierarchy.
 *
 *
 */
public class TestCaseCheckNode extends AbstractMutableTreeTableNode {

    //Test case check shown by this node
    private ParsingRuleTestCaseCheck check;
    //Test case check success or not
    private boolean success;

    /**
     * Parametarized constructor.
     *
     * @param parent parent node
     * @param check test case check
     */
    public TestCaseCheckNode(MutableTreeTableNode parent, ParsingRuleTestCaseCheck check) {
        // The parent is only stored here. The caller still has to add this node to the parent's
        // child list.
        this.parent = parent;
        this.check = check;

        System.out.println(String.format("%s.%s - %s", check.getCategory(), check.getKey(), success));
    }

    @Override
    public boolean getAllowsChildren() {
        return false;
    }

    /**
     * Getter for test case check.
     *
     * @return test case check
     */
    public ParsingRuleTestCaseCheck getCheck() {
        return check;
    }

    public List<Object> getChildren() {
        // This is a leaf, so this always returns the shared immutable empty list, and nothing may
        // be added to it.
        return Collections.EMPTY_LIST;
    }

    @Override
    public int getColumnCount() {
        // Must match the four cases handled in getValueAt.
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

    @Override
    public Object getValueAt(int column) {
        // Columns are category, key, regexp and type name. Any other index shows an empty string.
        switch (column) {
            case 0:
                return check.getCategory();
            case 1:
                return check.getKey();
            case 2:
                return check.getRegexp();
            case 3:
                // getType() must not be null here, since name() is called on it.
                return check.getType().name();
        }
        return "";
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    /**
     * Checker for success of test case check.
     *
     * @return true if test case check is successful, false otherwise
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Setter of test case check success indicator.
     *
     * @param success value of test case check success indicator
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Updates success indicator for this node depending on given test result instance.
     *
     * @param testResult test result with failed and successfull test case checks
     */
    public void checkSuccess(ParsingRuleTestResult testResult) {
        // Starts as passed, so a result with no failed checks marks this check successful.
        boolean ret = true;

        // A failure is matched only by id, ignoring case, not by object identity.
        for (ParsingRuleTestCaseCheck c : testResult.getFailedChecks()) {
            //If test case checks matches id of processed test case check then quit because this means that check failed
            if (c.getId().equalsIgnoreCase(check.getId())) {
                ret = false;
                break;
            }
        }

        success = ret;
    }
}
