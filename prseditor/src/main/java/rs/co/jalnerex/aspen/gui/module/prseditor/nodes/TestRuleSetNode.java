package rs.co.jalnerex.aspen.gui.module.prseditor.nodes;

import java.util.ArrayList;
import java.util.List;

import org.jdesktop.swingx.treetable.AbstractMutableTreeTableNode;
import org.jdesktop.swingx.treetable.MutableTreeTableNode;
import org.jdesktop.swingx.treetable.TreeTableNode;

import rs.co.jalnerex.aspen.gui.module.prseditor.Filter;
import rs.co.jalnerex.aspen.gui.module.prseditor.TestGroupWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.TestRuleSetWrapper;

/**
 * Represents node in Test cases result view containing {@link TestRuleSetWrapper}. This is non leaf node.
 *
 *
 */
public class TestRuleSetNode extends AbstractMutableTreeTableNode {

    //Rule set wrapper shown by this node
    private TestRuleSetWrapper ruleSetWrapper;
    /**
     * Only group nodes sit directly under a rule set.
     */
    private List<TestGroupNode> childrens = new ArrayList<>();
    //Test result success indicator
    private boolean success;

    /**
     * Parametarized constructor.
     *
     * @param parent parent node
     * @param ruleSetWrapper test rule set
     * @param success test success status
     * @param filter test cases result filter
     */
    public TestRuleSetNode(MutableTreeTableNode parent, TestRuleSetWrapper ruleSetWrapper, boolean success, Filter filter) {
        this.parent = parent;
        this.ruleSetWrapper = ruleSetWrapper;
        this.success = success;

        // Runs last, since it reads ruleSetWrapper and passes this node as parent.
        createChildNodes(filter);
    }

    /**
     * Creates children of this node
     *
     * @param filter test cases result filter
     */
    private void createChildNodes(Filter filter) {
        //Iterates children groups
        for (TestGroupWrapper g : ruleSetWrapper.getSubGroups()) {
            // Each group node builds its nested subgroups and their rules itself. It gets this
            // node as parent, which TestGroupNode.setSuccess checks for.
            TestGroupNode tgn = new TestGroupNode(this, g, g.isSuccess(), filter);
            childrens.add(tgn);
        }
    }

    /**
     * Getter for rule set wrapper instance.
     *
     * @return rule set wrapper
     */
    public TestRuleSetWrapper getRuleSetWrapper() {
        return ruleSetWrapper;
    }

    @Override
    public Object getValueAt(int column) {
        switch (column) {
            case 0:
                return ruleSetWrapper;
        }
        return "";
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public void setParent(MutableTreeTableNode newParent) {
        this.parent = newParent;
    }

    @Override
    public TreeTableNode getParent() {
        return this.parent;
    }

    /**
     * Returns test reuslt success indicator.
     *
     * @return test result success indicator
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Sets test result success indicator.
     *
     * @param success test result success indicator
     */
    public void setSuccess(boolean success) {
        // Only stores the value. Unlike the other node types, nothing is passed upward.
        this.success = success;
    }

    public List<TestGroupNode> getChildren() {
        return childrens;
    }

    /**
     * Adds new child.
     *
     * @param childNode new child
     * @return the result of Collection.add method (true if child is added, false otherwise)
     */
    public boolean addChild(TestGroupNode childNode) {
        return childrens.add(childNode);
    }

    /**
     * Checks test success for rule set.
     *
     * @return success indicator
     */
    public boolean checkSuccess() {
        // The result is only returned and the success field is left as it was. No subgroups gives
        // true.
        boolean ret = true;

        // Reads the wrappers' status, and the first failed subgroup ends the scan.
        for (TestGroupWrapper g : ruleSetWrapper.getSubGroups()) {
            if (!g.isSuccess()) {
                ret = false;
                break;
            }
        }

        return ret;
    }
}
