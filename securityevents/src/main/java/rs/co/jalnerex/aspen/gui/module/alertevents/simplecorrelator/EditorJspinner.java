/*
 * Panel with an icon label and a number spinner that edits an ActionSpinnerNodeData in a cell.
 * setNode must come first: it builds a fresh SpinnerNumberModel from the node's value, bounds and
 * step, and shows the node's property name in the label. Every spinner value change then copies
 * the new number into the node through stopCellEditing and notifies the registered listeners.
 * getCellEditorValue returns that same node.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.FlowLayout;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.CellEditor;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

public class EditorJspinner extends JPanel implements CellEditor {

    private List listeners = new ArrayList();
    private ActionSpinnerNodeData node;
    private JSpinner spinner;
    private JLabel label;

    public EditorJspinner() {
        spinner = new JSpinner();
        // A change listener rather than an action listener, so each arrow step or committed typed
        // value updates the node at once.
        spinner.addChangeListener((ChangeEvent e) -> {
            if (stopCellEditing()) {
                fireEditingStopped();
            }
        });

        label = new JLabel(new ImageIcon(getClass().getResource("/application_form_edit.png")));

        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setVgap(0);
        flowLayout.setHgap(0);
        setBackground(UIManager.getColor("Tree.background"));
        setLayout(flowLayout);
        add(label);
        add(spinner);
    }

    public ActionSpinnerNodeData getNode() {
        return node;
    }

    public void setNode(ActionSpinnerNodeData aNode) {
        node = aNode;
        // The listener added in the constructor sits on the spinner itself, so it keeps receiving
        // changes after the model is swapped here.
        spinner.setModel(new SpinnerNumberModel(node.getValue(), node.getMinValue(), node.getMaxValue(), node.getStepSize()));
        label.setText(node.getProperty());
    }

    @Override
    public Object getCellEditorValue() {
        return node;
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
        return anEvent == null || (anEvent instanceof MouseEvent && ((MouseEvent) anEvent).isMetaDown());
    }

    @Override
    public boolean shouldSelectCell(EventObject anEvent) {
        return true;
    }

    @Override
    public boolean stopCellEditing() {
        // The cast unboxes the model value, so the model must hold Integer values.
        node.setValue((int) spinner.getValue());
        return true;
    }

    @Override
    public void cancelCellEditing() {
    }

    @Override
    public void addCellEditorListener(CellEditorListener l) {
        listeners.add(l);
    }

    @Override
    public void removeCellEditorListener(CellEditorListener l) {
        listeners.remove(l);
    }

    protected void fireEditingStopped() {
        if (listeners.size() > 0) {
            ChangeEvent ce = new ChangeEvent(this);
            for (int i = listeners.size() - 1; i >= 0; i--) {
                ((CellEditorListener) listeners.get(i)).editingStopped(ce);
            }
        }
    }
}
