/*
 * Swing tree cell renderer that reuses one opaque JLabel for every cell of the regression test
 * tree. Each call checks the node type, picks a label text (rule set or group name, rule
 * description, raw log text of a test case, or check category) and the node's verdict, and passes
 * both to setValues. setValues sets text, tooltip, icon and background: green with an accept icon
 * for success, red with a delete icon for failure, gray with a script icon when there is no
 * verdict.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.awt.Color;
import java.awt.Component;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.TestCaseCheckNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.TestCaseNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.TestGroupNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.TestRuleNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.TestRuleSetNode;

/**
 * Renderer za stablo. 
 * 
 */
public class TreeTableCellRenderer extends JLabel implements TreeCellRenderer {

	/**
	 * Fixed backgrounds: light gray for nodes without a verdict, light green for success, light
	 * red for failure.
	 */
	private static final Color GRAY = Color.decode("#F2F2F2");
	private static final Color GREEN = Color.decode("#A9F5A9");
	private static final Color RED = Color.decode("#F5A9A9");
	private static final Logger logger = Logger.getLogger(TreeTableCellRenderer.class.getName());
	/**
	 * Holds the verdict given to the latest setValues call, null for test case nodes or before any
	 * cell was rendered.
	 */
	private Boolean success;

	public TreeTableCellRenderer() {
		// A JLabel is transparent by default, so without setOpaque(true) the background colours
		// would not be painted.
		setOpaque(true);
		setBackground(Color.WHITE);
		setHorizontalAlignment(JLabel.LEFT);
	}

	@Override
	public Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean selected, final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {
		if (value instanceof TestRuleSetNode) {
			final TestRuleSetNode trsn = (TestRuleSetNode) value;
			return setValues(trsn.getRuleSetWrapper().getRuleset().getName(), trsn.isSuccess());
		} else if (value instanceof TestGroupNode) {
			final TestGroupNode tgn = (TestGroupNode) value;
			return setValues(tgn.getGroupWrapper().getGroup().getName(), tgn.isSuccess());
		} else if (value instanceof TestRuleNode) {
			final TestRuleNode trn = (TestRuleNode) value;
			return setValues(trn.getRuleWrapper().getRule().getDescription(), trn.isSuccess());
		} else if (value instanceof TestCaseNode) {
			final TestCaseNode tcn = (TestCaseNode) value;
			// Test cases carry no verdict of their own, so null selects the gray script style.
			return setValues("Test Case: " + tcn.getTestCase().getRawLog().getText(), null);
		} else if (value instanceof TestCaseCheckNode) {
			final TestCaseCheckNode tccn = (TestCaseCheckNode) value;
			return setValues("Check: " + tccn.getCheck().getCategory(), tccn.isSuccess());
		}

		// Any other value, such as the root node, gets the label exactly as the previous cell left
		// it.
		return this;
	}
	
	public Boolean isSuccess(){
		return success;
	}

	private JLabel setValues(final String name, final Boolean success) {
		setText(name);
		setToolTipText(name);
		this.success = success;
		if(success != null){
			if(success){
				setIcon(createImageIcon("/accept.png", ""));
				setBackground(GREEN);
			}else{
				setIcon(createImageIcon("/delete.png", ""));
				setBackground(RED);
			}
		}else{
			setIcon(createImageIcon("/script.png", ""));
			setBackground(GRAY);
		}
		
		return this;
	}

	/**
	 * The path is resolved on the classpath through this class; a missing resource is logged and
	 * null is returned, which leaves the label with no icon.
	 */
	protected ImageIcon createImageIcon(final String path, final String description) {
		final URL imgURL = getClass().getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL, description);
		} else {
			logger.warning(String.format("Couldn't find file: %s", path));
			return null;
		}
	}
}
