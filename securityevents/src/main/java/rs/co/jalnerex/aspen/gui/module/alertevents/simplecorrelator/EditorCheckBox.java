/*
 * Check box that serves as a cell editor for an ActionCheckBoxNodeData. setNode must be called
 * before the user clicks it, because each click runs stopCellEditing, which copies the check state
 * into the node, and then notifies the registered listeners. getCellEditorValue returns that same
 * node, so the edit travels in the node object rather than as a new value.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.CellEditor;
import javax.swing.JCheckBox;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

public class EditorCheckBox extends JCheckBox implements CellEditor {

    private ActionCheckBoxNodeData node;
    private List listeners = new ArrayList();

    public EditorCheckBox() {
        this("", false);
    }

    public EditorCheckBox(String text) {
        this(text, false);
    }

    public EditorCheckBox(boolean isSelected) {
        this("", isSelected);
    }

    public EditorCheckBox(String text, boolean isSelected) {
        super(text, isSelected);
        // A click ends the edit at once; stopCellEditing always returns true here, so listeners
        // are notified on every click.
        addActionListener((ActionEvent ae) -> {
            if (stopCellEditing()) {
                fireEditingStopped();
            }
        });
    }

    public ActionCheckBoxNodeData getNode() {
        return node;
    }

    public void setNode(ActionCheckBoxNodeData aNode) {
        node = aNode;
    }

    @Override
    public void cancelCellEditing() {
        setText("cancelCellEditing");
    }

    @Override
    public boolean stopCellEditing() {
        node.setSelected(this.isSelected());
        return true;
    }

    @Override
    public Object getCellEditorValue() {
        return node;
    }

    @Override
    public boolean isCellEditable(EventObject eo) {
        // Editing starts only for a null event, as when editing is begun in code, or for a mouse
        // event with the meta modifier, which Swing also reports for a right-button press.
        return eo == null || (eo instanceof MouseEvent && ((MouseEvent) eo).isMetaDown());
    }

    @Override
    public boolean shouldSelectCell(EventObject eo) {
        return true;
    }

    @Override
    public void addCellEditorListener(CellEditorListener cel) {
        listeners.add(cel);
    }

    @Override
    public void removeCellEditorListener(CellEditorListener cel) {
        listeners.remove(cel);
    }

    protected void fireEditingStopped() {
        if (listeners.size() > 0) {
            ChangeEvent ce = new ChangeEvent(this);
            // Listeners are called newest first, and no event object is built when none are
            // registered.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                ((CellEditorListener) listeners.get(i)).editingStopped(ce);
            }
        }
    }
}
