/*
 * Renders each tree row according to the type of its node's user object: checkbox data gets a
 * shared check box, combo box, spinner and text-plus-combo data get a shared panel rebuilt around
 * a leading label, and all other objects fall back to the default label with an icon and border.
 * The same component instances serve every row, so each call must reset whatever the previous row
 * left behind. The default renderer's `selected` flag and selection colours, set by the superclass
 * call, decide the colours copied onto the custom components.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SpinnerNumberModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ActionTreeCellRenderer extends DefaultTreeCellRenderer {

    /**
     * Colour of the 2-pixel bottom underline drawn under editable properties that are not yet
     * changed.
     */
    private final Color changeColor = new Color(250, 212, 192);
    private JCheckBox checkBox = new JCheckBox();
    /**
     * The label is always child 0 of this panel; clearPanel relies on that and removes only the
     * children after it.
     */
    private JPanel panel;
    private JLabel label;
    private JComboBox comboBox;
    /**
     * Spinner and text field are reused across rows and added to the panel only for the node types
     * that need them.
     */
    private JSpinner spinner = new JSpinner();
    private JTextField textField = new JTextField();

    public ActionTreeCellRenderer() {
        panel = new JPanel();
        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setVgap(0);
        flowLayout.setHgap(0);
        panel.setLayout(flowLayout);
        label = new JLabel();
        // Icon is loaded from the classpath root; a missing resource makes getResource return null
        // and the ImageIcon constructor fail.
        label.setIcon(new ImageIcon(getClass().getResource("/application_form_edit.png")));
        panel.add(label);
        comboBox = new JComboBox();
        panel.add(comboBox);
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // Must run first: it sets the `selected` flag, text and colours that the branches below
        // read or override.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        // Assumes every tree node is a DefaultMutableTreeNode; any other node type throws
        // ClassCastException here.
        Object node = ((DefaultMutableTreeNode) value).getUserObject();
        if (node instanceof ActionCheckBoxNodeData) {
            setCheckBoxComponent(node);
            return checkBox;
        } else if (node instanceof ActionComboBoxNodeData) {
            ActionComboBoxNodeData comboBoxData = (ActionComboBoxNodeData) node;
            setComboBoxComponent(comboBoxData);
            return panel;
        } else if (node instanceof ActionSpinnerNodeData) {
            ActionSpinnerNodeData spinnerData = (ActionSpinnerNodeData) node;
            setSpinnerComponent(spinnerData);
            return panel;
        } else if (node instanceof ActionTextFieldComboBoxNodeData) {
            ActionTextFieldComboBoxNodeData textFieldComboBoxData = (ActionTextFieldComboBoxNodeData) node;
            setTextComboBoxComponent(textFieldComboBoxData);
            return panel;
        } else {
            if (node instanceof ParamsTabelModel.Item) {
                setIcon(new ImageIcon(getClass().getResource("/table_edit.png")));
            }
            if (node instanceof ActionProperty) {
                if (((ActionProperty) node).isEditable()) {
                    setIcon(new ImageIcon(getClass().getResource("/application_form_edit.png")));
                }
                // The renderer itself is reused for every row, so each path sets a border
                // explicitly; otherwise one row's underline would carry over to the next.
                if (((ActionProperty) node).isEditable() && !((ActionProperty) node).isChanged()) {
                    setBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, changeColor));
                } else {
                    setBorder(BorderFactory.createEmptyBorder());
                }
            } else {
                setBorder(BorderFactory.createEmptyBorder());
            }
            return this;
        }
    }

    private void setSpinnerComponent(ActionSpinnerNodeData spinnerData) {
        clearPanel();
        label.setText(spinnerData.getProperty());
        setPanelBackgroundAndForeground();
        // A fresh model is built from the node's value, minimum, maximum and step, so the spinner
        // never keeps a previous row's bounds.
        spinner.setModel(new SpinnerNumberModel(spinnerData.getValue(), spinnerData.getMinValue(), spinnerData.getMaxValue(), spinnerData.getStepSize()));
        panel.add(spinner);
    }

    private void setPanelBackgroundAndForeground() {
        if (selected) {
            panel.setForeground(getTextSelectionColor());
            panel.setBackground(getBackgroundSelectionColor());
        } else {
            panel.setForeground(getTextNonSelectionColor());
            panel.setBackground(getBackgroundNonSelectionColor());
        }
    }

    private void setComboBoxComponent(ActionComboBoxNodeData comboBoxData) {
        clearPanel();
        label.setText(comboBoxData.getProperty());
        // The combo box is shared, so old items are cleared before refilling; an index outside
        // -1..size-1 makes setSelectedIndex throw IllegalArgumentException.
        comboBox.removeAllItems();
        for (String value : comboBoxData.getValues()) {
            comboBox.addItem(value);
        }
        comboBox.setSelectedIndex(comboBoxData.getSelectedIndex());
        // Re-added because clearPanel removed it together with any spinner or text field.
        panel.add(comboBox);
        setPanelBackgroundAndForeground();
    }

    private void setTextComboBoxComponent(ActionTextFieldComboBoxNodeData textFieldComboBoxData) {
        clearPanel();
        label.setText(textFieldComboBoxData.getProperty());
        comboBox.removeAllItems();
        for (String value : textFieldComboBoxData.getValues()) {
            comboBox.addItem(value);
        }
        comboBox.setSelectedIndex(textFieldComboBoxData.getSelectedIndex());
        textField.setText(textFieldComboBoxData.getText());
        // A fixed 100x24 preferred size, so the FlowLayout gives the text field a usable width.
        textField.setPreferredSize(new Dimension(100, 24));
        panel.add(textField);
        panel.add(comboBox);
        setPanelBackgroundAndForeground();
    }

    // Removes every component except the leading label.
    private void clearPanel() {
        // Always removes index 1 until only the label is left, e.g. label, text field, combo box
        // becomes label, then removes the combo box.
        while (panel.getComponentCount() > 1) {
            panel.remove(1);
        }
    }

    private void setCheckBoxComponent(Object node) {
        ActionCheckBoxNodeData checkBoxData = (ActionCheckBoxNodeData) node;
        checkBox.setText(checkBoxData.getValue());
        checkBox.setSelected(checkBoxData.isSelected());
        checkBox.setBorderPaintedFlat(true);
        // Non-editable nodes render a greyed, disabled check box.
        checkBox.setEnabled(checkBoxData.isEditable());
        if (selected) {
            checkBox.setForeground(getTextSelectionColor());
            checkBox.setBackground(getBackgroundSelectionColor());
        } else {
            checkBox.setForeground(getTextNonSelectionColor());
            checkBox.setBackground(getBackgroundNonSelectionColor());
        }
    }
}
