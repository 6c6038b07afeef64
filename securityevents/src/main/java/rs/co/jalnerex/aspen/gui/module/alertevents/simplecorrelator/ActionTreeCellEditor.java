/*
 * Edits action tree nodes by choosing one of four editors from the node's user object type: check
 * box, combo box, spinner or text-field combo. getTreeCellEditorComponent loads the node into the
 * matching editor and remembers it as current. Value, selection, stop and cancel calls then go to
 * that editor, while listeners are added to all four so whichever is current reports to them.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.CellEditor;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

public class ActionTreeCellEditor implements TreeCellEditor {
    
    /**
     * Set by each getTreeCellEditorComponent call and kept across calls; the forwarding methods
     * need it set before they are used.
     */
    private CellEditor currentEditor;
    private EditorCheckBox checkBoxEditor;
    private EditorComboBox comboBoxEditor;
    private EditorJspinner spinnerEditor;
    private EditorTextFieldComboBox textComboEditor;
    
    /**
     * The four editors are built once and reused for every node, with setNode swapping in the data
     * being edited.
     */
    public ActionTreeCellEditor(){
        comboBoxEditor=new EditorComboBox();
        checkBoxEditor=new EditorCheckBox();
        spinnerEditor=new EditorJspinner();
        textComboEditor=new EditorTextFieldComboBox();
    }
    
    @Override
    public Component getTreeCellEditorComponent(JTree tree, Object value,
            boolean isSelected, boolean expanded, boolean leaf, int row) {
        // The checks are separate ifs, not else-ifs, so a later match would override an earlier
        // one. A user object of none of these types leaves the previous editor current.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
        if (node.getUserObject() instanceof ActionCheckBoxNodeData) {
            ActionCheckBoxNodeData checkBoxNodeData = (ActionCheckBoxNodeData) node.getUserObject();
            checkBoxEditor.setNode(checkBoxNodeData);
            // The check box label and state are copied from the node data on each call, so the
            // editor shows this node rather than the last one edited.
            checkBoxEditor.setText(checkBoxNodeData.getValue());
            checkBoxEditor.setSelected(checkBoxNodeData.isSelected());
            currentEditor = checkBoxEditor;
        }

        if (node.getUserObject() instanceof ActionComboBoxNodeData) {
            ActionComboBoxNodeData comboBoxNodeData = (ActionComboBoxNodeData) node.getUserObject();
            comboBoxEditor.setNode(comboBoxNodeData);
            currentEditor = comboBoxEditor;
        }
        if(node.getUserObject() instanceof ActionSpinnerNodeData){
            ActionSpinnerNodeData spinnerNodeData=(ActionSpinnerNodeData)node.getUserObject();
            spinnerEditor.setNode(spinnerNodeData);
            currentEditor=spinnerEditor;
        }
        if(node.getUserObject() instanceof ActionTextFieldComboBoxNodeData){
            ActionTextFieldComboBoxNodeData textComboNodeData=(ActionTextFieldComboBoxNodeData)node.getUserObject();
            textComboEditor.setNode(textComboNodeData);
            currentEditor=textComboEditor;
        }
        // The cast requires every editor to be a Component as well as a CellEditor.
        return (Component) currentEditor;
    }

    @Override
    public Object getCellEditorValue() {
        return currentEditor.getCellEditorValue();
    }

    @Override
    public boolean isCellEditable(EventObject event) {
        // Only mouse events can start editing; keyboard or programmatic triggers return false.
        // Check box nodes follow their own editable flag, while combo, spinner and text-combo
        // nodes are always editable.
        if (event instanceof MouseEvent) {
            Point p = ((MouseEvent) event).getPoint();
            JTree tree = (JTree) event.getSource();
            TreePath path = tree.getPathForLocation(p.x, p.y);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
            if (node.getUserObject() instanceof ActionCheckBoxNodeData) {
                return ((ActionCheckBoxNodeData) node.getUserObject()).isEditable();
            }
            if (node.getUserObject() instanceof ActionComboBoxNodeData) {
                return true;
            }
            if(node.getUserObject() instanceof ActionSpinnerNodeData){
                return true;
            }
            if(node.getUserObject() instanceof ActionTextFieldComboBoxNodeData){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldSelectCell(EventObject event) {
        return currentEditor.shouldSelectCell(event);
    }

    @Override
    public boolean stopCellEditing() {
        return currentEditor.stopCellEditing();
    }

    @Override
    public void cancelCellEditing() {
        currentEditor.cancelCellEditing();
    }

    @Override
    public void addCellEditorListener(CellEditorListener l) {
        comboBoxEditor.addCellEditorListener(l);
        checkBoxEditor.addCellEditorListener(l);
        textComboEditor.addCellEditorListener(l);
        spinnerEditor.addCellEditorListener(l);
    }

    @Override
    public void removeCellEditorListener(CellEditorListener l) {
        checkBoxEditor.removeCellEditorListener(l);
        comboBoxEditor.removeCellEditorListener(l);
        textComboEditor.removeCellEditorListener(l);
        spinnerEditor.removeCellEditorListener(l);
    }
}
