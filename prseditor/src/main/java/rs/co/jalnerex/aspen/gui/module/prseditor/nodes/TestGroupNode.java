package rs.co.jalnerex.aspen.gui.module.prseditor.nodes;

import java.util.ArrayList;
import java.util.List;

import org.jdesktop.swingx.treetable.AbstractMutableTreeTableNode;
import org.jdesktop.swingx.treetable.MutableTreeTableNode;
import org.jdesktop.swingx.treetable.TreeTableNode;

import rs.co.jalnerex.aspen.gui.module.prseditor.Filter;
import rs.co.jalnerex.aspen.gui.module.prseditor.TestGroupWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.TestRuleWrapper;

/**
 * Represents node in Test cases result view containing {@link TestGroupWrapper}. This is non leaf node.
 *
 *
 */
public class TestGroupNode extends AbstractMutableTreeTableNode {

    //Group wrapper shown by this node
    private TestGroupWrapper groupWrapper;
    /**
     * Holds both subgroup nodes and rule nodes, hence the common supertype.
     */
    private List<AbstractMutableTreeTableNode> childrens = new ArrayList<>();
    //Test group success indicator
    private boolean success;

    /**
     * Parameterized constructor.
     *
     * @param parent parent node
     * @param groupWrapper test group wrapper
     * @param success test group test success status
     * @param filter test cases result filter
     */
    public TestGroupNode(MutableTreeTableNode parent, TestGroupWrapper groupWrapper, boolean success, Filter filter) {
        this.parent = parent;
        this.groupWrapper = groupWrapper;
        this.success = success;

        // Runs last, since building children reads groupWrapper and passes this node as their
        // parent.
        createChildNodes(filter);
    }

    /**
     * Creates child nodes.
     *
     * @param filter test cases result filter
     */
    private void createChildNodes(Filter filter) {
        //Iterates groups
        for (TestGroupWrapper g : groupWrapper.getSubGroups()) {
            // A subgroup node builds its own nested subgroups and rules in its constructor.
            TestGroupNode tgn = new TestGroupNode(this, g, g.isSuccess(), filter);

            childrens.add(tgn);
            System.out.println(String.format("%s", g.getGroup().getName()));
        }
        //Iterates group rules
        for (TestRuleWrapper r : groupWrapper.getTestRules()) {
            // Rule nodes get this group node as parent, which TestRuleNode.setSuccess relies on
            // when it casts to TestGroupNode.
            TestRuleNode trn = new TestRuleNode(this, r, r.isSuccess(), filter);
            addChild(trn);
        }
    }

    /**
     * Getter for group wrapper object.
     *
     * @return test group wrapper
     */
    public TestGroupWrapper getGroupWrapper() {
        return groupWrapper;
    }

    @Override
    public Object getValueAt(int column) {
        switch (column) {
            case 0:
                return groupWrapper;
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
     * Returns test group test success status.
     *
     * @return test group test success status
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Sets test group test success status.
     *
     * @param success test group test success status
     */
    public void setSuccess(boolean success) {
        this.success = success;

        // Status changes travel upward: a group or rule set parent recomputes. Any other parent
        // type is left untouched.
        if (parent instanceof TestGroupNode) {
            TestGroupNode tg = (TestGroupNode) parent;
            tg.checkSuccess();
        } else if (parent instanceof TestRuleSetNode) {
            TestRuleSetNode tr = (TestRuleSetNode) parent;
            tr.checkSuccess();
        }

    }

    public List<AbstractMutableTreeTableNode> getChildren() {
        return childrens;
    }

    /**
     * Adds new child.
     *
     * @param childNode new child
     * @return the result of Collection.add method (true if child is added, false otherwise)
     */
    public boolean addChild(AbstractMutableTreeTableNode childNode) {
        return childrens.add(childNode);
    }

    /**
     * Checks test success status for for this test group subgroups.
     *
     * @return test success status
     */
    private boolean checkSubGroups() {
        // No subgroups counts as success.
        boolean ret = true;
        // Status is read from the wrappers, not from the child nodes. The first failed subgroup
        // ends the scan.
        for (TestGroupWrapper g : groupWrapper.getSubGroups()) {
            if (!g.isSuccess()) {
                ret = false;
                break;
            }
        }

        return ret;
    }

    /**
     * Checks test success status for test group rules.
     *
     * @return test success status
     */
    private boolean checkSubRules() {
        // No rules counts as success.
        boolean ret = true;
        for (TestRuleWrapper gr : groupWrapper.getTestRules()) {
            if (!gr.isSuccess()) {
                ret = false;
                break;
            }
        }

        return ret;
    }

    /**
     * Checks test success status for this test group.
     */
    public void checkSuccess() {
        //Checks this group subgroups and rules for success then this indication is updated
        success = checkSubGroups() && checkSubRules();
    }
}
