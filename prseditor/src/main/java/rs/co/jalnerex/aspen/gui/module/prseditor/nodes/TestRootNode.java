package rs.co.jalnerex.aspen.gui.module.prseditor.nodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jdesktop.swingx.treetable.AbstractMutableTreeTableNode;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.gui.module.prseditor.Filter;
import rs.co.jalnerex.aspen.gui.module.prseditor.TestRuleSetWrapper;

/**
 * Represents root node in Test cases result view.
 *
 *
 */
public class TestRootNode extends AbstractMutableTreeTableNode {

    /**
     * This node has no parent and holds one node per rule set wrapper.
     */
    private List<TestRuleSetNode> childrens = new ArrayList<>();

    /**
     * Paremetarized constructor.
     *
     * @param trswMap map of rule set wrapper objects created from test result
     * @param filter test cases result filter
     */
    public TestRootNode(Map<String, TestRuleSetWrapper> trswMap, Filter filter) {
        createChildNodes(trswMap, filter);
    }

    /**
     * Creates children node.
     *
     * @param trswMap map of rule set wrapper objects created from test result
     * @param filter test cases result filter
     */
    private void createChildNodes(Map<String, TestRuleSetWrapper> trswMap, Filter filter) {
        // Row order follows the iteration order of the given map's values.
        for (TestRuleSetWrapper w : trswMap.values()) {
            // Each rule set node builds its whole subtree in its constructor, so the tree is
            // complete once this constructor returns.
            TestRuleSetNode trsn = new TestRuleSetNode(this, w, w.isSuccess(), filter);
            childrens.add(trsn);
        }
    }

    @Override
    public Object getValueAt(int column) {
        switch (column) {
            case 0:
                // The title comes from the bundle key "rootnode.title" for this class's package. A
                // missing key throws MissingResourceException.
                return NbBundle.getMessage(TestRootNode.class, "rootnode.title");
        }
        return "";
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    public List<TestRuleSetNode> getChildren() {
        return childrens;
    }

    /**
     * Adds new child.
     *
     * @param childNode new child
     * @return the result of Collection.add method (true if child is added, false otherwise)
     */
    public boolean addChild(TestRuleSetNode childNode) {
        return childrens.add(childNode);
    }
}
