/*
 * Tree-table model for the regression test results view. createNodes fetches the results map keyed
 * by rule id together with all rule sets, groups and rules from the shared rule set model, and
 * repackData turns them into TestRuleSetWrapper trees: each rule set receives its groups, nested
 * groups are built by recursionGroup2, and each rule that has a result becomes a TestRuleWrapper.
 * The wrappers go with the filter into a new TestRootNode, and the swingx tree table reads
 * children, counts and cell values through dispatch on the concrete node classes. Counters in
 * testResult are reset and refilled on every rebuild and feed getCount, getSucceededCount and
 * getFailedCount.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.TreePath;

import org.jdesktop.swingx.treetable.AbstractTreeTableModel;
import org.jdesktop.swingx.treetable.TreeTableNode;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ParsingRuleTestResult;
import rs.co.jalnerex.aspen.api.service.RegressionTestResult;
import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleSetDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.Filter;
import rs.co.jalnerex.aspen.gui.module.prseditor.TestGroupWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.TestResult;
import rs.co.jalnerex.aspen.gui.module.prseditor.TestRuleSetWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.TestRuleWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.TestCaseCheckNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.TestCaseNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.TestGroupNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.TestRootNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.TestRuleNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.TestRuleSetNode;

public class RegressionTestResultTreeTableModel extends AbstractTreeTableModel {

    /**
     * Snapshots taken from the model in createNodes; recursionGroup2 and repackData read them, so
     * they must be filled before repackData runs.
     */
    private Collection<ParsingRulesGroupDTOWrapper> groups = null;
    private RuleSetModel model;
    private TestRootNode rootNode = null;
    private Collection<ParsingRuleDTOWrapper> rules = null;
    private Collection<ParsingRuleSetDTOWrapper> rulesets = null;
    /**
     * Running totals of individual checks for the tree built last; reset before each rebuild so
     * refreshes do not add up.
     */
    private TestResult testResult;

    public RegressionTestResultTreeTableModel() {
        model = Lookup.getDefault().lookup(RuleSetModel.class);
        testResult = new TestResult();
    }

    /**
     * Order matters: the collections are refreshed and testResult reset before repackData, which
     * reads the collections and adds to the counters. fireNewRoot tells the tree table to drop its
     * whole structure and read it again from the new root. If the service throws, the error is
     * reported through Exceptions.printStackTrace and no new root is fired.
     */
    public final void createNodes(final Filter filter) {
    	try{
    		final Map<String, RegressionTestResult> createRegressionTestResultsMap = model.createRegressionTestResultsMap();
            rulesets = model.getRuleSets();
            groups = model.getAllGroups();
            rules = model.getAllRules();
            testResult.reset();
            rootNode = new TestRootNode(repackData(createRegressionTestResultsMap), filter);
            modelSupport.fireNewRoot();
    	}catch(final ApiServiceException_Exception ex){
    		Exceptions.printStackTrace(ex);
    	}
    }

    /**
     * Each node class keeps its own child list, so the parent is matched by concrete type; the
     * index goes straight to List.get, so a bad index throws IndexOutOfBoundsException, while the
     * exception below is thrown only for an unknown parent type.
     */
    @Override
    public Object getChild(Object parent, int index) {
        if (parent instanceof TestRootNode) {
            return ((TestRootNode) parent).getChildren().get(index);
        } else if (parent instanceof TestRuleSetNode) {
            return ((TestRuleSetNode) parent).getChildren().get(index);
        } else if (parent instanceof TestGroupNode) {
            return ((TestGroupNode) parent).getChildren().get(index);
        } else if (parent instanceof TestRuleNode) {
            return ((TestRuleNode) parent).getChildren().get(index);
        } else if (parent instanceof TestCaseNode) {
            return ((TestCaseNode) parent).getChildren().get(index);
        } else if (parent instanceof TestCaseCheckNode) {
            return ((TestCaseCheckNode) parent).getChildren().get(index);
        }

        throw new IllegalArgumentException("Invalid child index");
    }

    /**
     * Same type dispatch as getChild; null or an unlisted node type ends in
     * IllegalArgumentException.
     */
    @Override
    public int getChildCount(Object parent) {
        if (parent instanceof TestRootNode) {
            return ((TestRootNode) parent).getChildren().size();
        } else if (parent instanceof TestRuleSetNode) {
            return ((TestRuleSetNode) parent).getChildren().size();
        } else if (parent instanceof TestGroupNode) {
            return ((TestGroupNode) parent).getChildren().size();
        } else if (parent instanceof TestRuleNode) {
            return ((TestRuleNode) parent).getChildren().size();
        } else if (parent instanceof TestCaseNode) {
            return ((TestCaseNode) parent).getChildren().size();
        } else if (parent instanceof TestCaseCheckNode) {
            return ((TestCaseCheckNode) parent).getChildren().size();
        }

        throw new IllegalArgumentException("Invalid parent");
    }

    /**
     * Every column reports String, whatever the node returns for it.
     */
    @Override
    public Class<?> getColumnClass(int column) {
        return String.class;
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    /**
     * Override metode za vracanje imena kolona za tabelu(stablo).
     */
    @Override
    public String getColumnName(int column) {
        // Column titles come from the bundle keys col0 to col3; any other index throws.
        switch (column) {
            case 0:
                return NbBundle.getMessage(RegressionTestResultTreeTableModel.class, "regressionTestResultsTableModel.col0.title");
            case 1:
                return NbBundle.getMessage(RegressionTestResultTreeTableModel.class, "regressionTestResultsTableModel.col1.title");
            case 2:
                return NbBundle.getMessage(RegressionTestResultTreeTableModel.class, "regressionTestResultsTableModel.col2.title");
            case 3:
                return NbBundle.getMessage(RegressionTestResultTreeTableModel.class, "regressionTestResultsTableModel.col3.title");
            default:
                throw new IllegalArgumentException("Invalid column index");
        }
    }

    /**
     * @return ukupan broj chec-ova za sva pravila u regresionom test-u
     */
    public int getCount() {
        // Each check result adds one to the sum and one to either succeeded or failed, summed over
        // all rule wrappers of the last rebuild.
        return testResult.getSum();
    }

    /**
     *
     * @return broj neuspesnih test-ova
     */
    public int getFailedCount() {
        return testResult.getFailed();
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        // indexOf yields -1 when child is not in the parent's list.
        if (parent instanceof TestRootNode) {
            return ((TestRootNode) parent).getChildren().indexOf(child);
        } else if (parent instanceof TestRuleSetNode) {
            return ((TestRuleSetNode) parent).getChildren().indexOf(child);
        } else if (parent instanceof TestGroupNode) {
            return ((TestGroupNode) parent).getChildren().indexOf(child);
        } else if (parent instanceof TestRuleNode) {
            return ((TestRuleNode) parent).getChildren().indexOf(child);
        } else if (parent instanceof TestCaseNode) {
            return ((TestCaseNode) parent).getChildren().indexOf(child);
        } else if (parent instanceof TestCaseCheckNode) {
            return ((TestCaseCheckNode) parent).getChildren().indexOf(child);
        }

        throw new IllegalArgumentException("Invalid parent and/or child");
    }

    @Override
    public Object getRoot() {
        // Null until the first createNodes that completes.
        return rootNode;
    }

    /**
     * @return broj uspesnih checova
     */
    public int getSucceededCount() {
        return testResult.getSucceeded();
    }

    /**
     * Walks parent links from the node upward and reverses the list to get the root-first order
     * TreePath expects; for a check under a test case under a rule, [check, case, rule, ..., root]
     * becomes [root, ..., rule, case, check].
     */
    public TreePath getTreePath(TreeTableNode node) {
        final List<TreeTableNode> list = new ArrayList<TreeTableNode>();
        while (node != null) {
            list.add(node);
            node = node.getParent();
        }
        Collections.reverse(list);

        return new TreePath(list.toArray());
    }

    @Override
    public Object getValueAt(Object node, int column) {
        // Cell values are produced by the node itself; an unlisted node type throws.
        if (node instanceof TestRootNode) {
            return ((TestRootNode) node).getValueAt(column);
        } else if (node instanceof TestRuleSetNode) {
            return ((TestRuleSetNode) node).getValueAt(column);
        } else if (node instanceof TestGroupNode) {
            return ((TestGroupNode) node).getValueAt(column);
        } else if (node instanceof TestRuleNode) {
            return ((TestRuleNode) node).getValueAt(column);
        } else if (node instanceof TestCaseNode) {
            return ((TestCaseNode) node).getValueAt(column);
        } else if (node instanceof TestCaseCheckNode) {
            return ((TestCaseCheckNode) node).getValueAt(column);
        }

        throw new IllegalArgumentException("Invalid column index");
    }

    @Override
    public boolean isCellEditable(Object node, int column) {
        // The tree table is read-only for every node and column.
        return false;
    }

    public void updateDisplay(final Filter filter) {
        // Rebuilds the whole tree from the model; there is no partial update.
        createNodes(filter);
    }

    /**
     * Prebrojava uspesne i pala pravila, tj. njihove underlying test case-ove.
     */
    private void countResults(final RegressionTestResult result) {
        // Example: a rule result with checks [pass, fail, pass] adds 2 to succeeded, 1 to failed
        // and 3 to sum.
        for (final ParsingRuleTestResult tr : result.getResults()) {
            if (tr.isSuccedeed()) {
                testResult.setSucceeded(testResult.getSucceeded() + 1);
            } else {
                testResult.setFailed(testResult.getFailed() + 1);
            }

            testResult.setSum(testResult.getSum() + 1);
        }
    }

    /**
     * Depth-first builder. Each group whose id is in ids and that is not yet in tgwMap is wrapped,
     * recorded in tgwMap so a group reached twice is built once, and attached to its parent.
     * Recursion into the group's child ids happens before its rules are added, and because the
     * wrapper is already in tgwMap, the children find it as their parent.
     */
    private void recursionGroup2(final List<String> ids, 
    		final Map<String, TestRuleSetWrapper> trswMap, 
    		final Map<String, TestGroupWrapper> tgwMap, 
    		final Map<String, TestRuleWrapper> trwMap,
    		final Map<String, RegressionTestResult> createRegressionTestResultsMap){
    	for (final ParsingRulesGroupDTOWrapper group : groups) {
    		// An empty id list ends the scan at once.
    		if(ids.isEmpty()){
    			break;
    		}
    		
    		if (ids.contains(group.getId()) && !tgwMap.containsKey(group.getId())) {
                final TestGroupWrapper tgw = new TestGroupWrapper();
                tgw.setGroup(group);
                tgwMap.put(group.getId(), tgw);

                // Rule set ids are checked first; a parent id found in neither map leaves the
                // group unattached, though it stays in tgwMap.
                if (trswMap.containsKey(group.getParentId())) {
                    final TestRuleSetWrapper parent = trswMap.get(group.getParentId());
                    if (parent != null && parent.getSubGroups() != null) {
                        parent.getSubGroups().add(tgw);
                    }
                } else {
                    final TestGroupWrapper parent = tgwMap.get(group.getParentId());
                    if (parent != null && parent.getSubGroups() != null) {
                        parent.getSubGroups().add(tgw);
                    }
                }

                recursionGroup2(group.getGroupIds(), trswMap, tgwMap, trwMap, createRegressionTestResultsMap);

                // Only rules listed in this group that also appear as keys of the results map get
                // a wrapper; a rule without a result is left out of both the tree and the
                // counters.
                for (final ParsingRuleDTOWrapper rule : rules) {
                    if (group.getRuleIds().contains(rule.getId())) {
                        for (final String id : createRegressionTestResultsMap.keySet()) {
                            if (rule.getId().equals(id)) {
                                final TestRuleWrapper trw = new TestRuleWrapper();
                                trw.setRule(rule);
                                final RegressionTestResult res = createRegressionTestResultsMap.get(rule.getId());
                                trw.setTestResult(res);
                                trwMap.put(rule.getId(), trw);
                                tgw.getTestRules().add(trw);
                                // Counters grow once per wrapper created, that is once for each
                                // group in which the rule is listed.
                                countResults(res);
                            }
                        }
                    }
                }
            }
    	}
    }
    
    /**
     * Builds one TestRuleSetWrapper per rule set, keyed by rule set id, and grows its group tree
     * straight away. The three maps are shared by all recursion calls, so a group already wrapped
     * under an earlier rule set is skipped under a later one.
     */
    private Map<String, TestRuleSetWrapper> repackData(final Map<String, RegressionTestResult> createRegressionTestResultsMap) {
        final Map<String, TestRuleSetWrapper> trswMap = new HashMap<String, TestRuleSetWrapper>();
        final Map<String, TestGroupWrapper> tgwMap = new HashMap<String, TestGroupWrapper>();
        final Map<String, TestRuleWrapper> trwMap = new HashMap<String, TestRuleWrapper>();

        for (final ParsingRuleSetDTOWrapper ruleset : rulesets) {
            final TestRuleSetWrapper trsw = new TestRuleSetWrapper();
            trsw.setRuleset(ruleset);
            trswMap.put(ruleset.getId(), trsw);
            
            recursionGroup2(ruleset.getGroupIds(), trswMap, tgwMap, trwMap, createRegressionTestResultsMap);
           
        }

        return trswMap;
    }
    
   
}
