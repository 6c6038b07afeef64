/*
 * Panel holding an icon label and a combo box that together edit an ActionComboBoxNodeData in a
 * cell. The outer panel only lays out the two parts and forwards every CellEditor call to the
 * inner ComboBoxEditor, which owns the node and the listener list. setNode fills the combo from
 * the node's values and shows the node's property name in the label. After that, each action event
 * on the combo runs stopCellEditing, which writes a popup pick back to the node, and then notifies
 * the listeners.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.CellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

public class EditorComboBox extends JPanel implements CellEditor {

    private JLabel label;
    private ComboBoxEditor comboBoxE;

    public EditorComboBox() {

        // Placeholder entries; setNode replaces them with the node's own values.
        String[] items = {"1", "2"};

        comboBoxE = new ComboBoxEditor(items);
        label = new JLabel();
        label.setIcon(new ImageIcon(getClass().getResource("/application_form_edit.png")));

        // Zero gaps keep the label and the combo flush inside the cell.
        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setVgap(0);
        flowLayout.setHgap(0);
        setBackground(UIManager.getColor("Tree.background"));
        setLayout(flowLayout);
        add(label);
        add(comboBoxE);
    }

    void setNode(ActionComboBoxNodeData contextCombobox) {
        comboBoxE.setNode(contextCombobox);
        label.setText(contextCombobox.getProperty());
    }

    @Override
    public boolean isCellEditable(EventObject anEvent) {
        return comboBoxE.isCellEditable(anEvent);
    }

    @Override
    public boolean shouldSelectCell(EventObject anEvent) {
        return comboBoxE.shouldSelectCell(anEvent);
    }

    @Override
    public boolean stopCellEditing() {
        return comboBoxE.stopCellEditing();
    }

    @Override
    public void cancelCellEditing() {
        comboBoxE.cancelCellEditing();
    }

    @Override
    public void addCellEditorListener(CellEditorListener l) {
        comboBoxE.addCellEditorListener(l);
    }

    @Override
    public void removeCellEditorListener(CellEditorListener l) {
        comboBoxE.removeCellEditorListener(l);
    }

    @Override
    public Object getCellEditorValue() {
        return comboBoxE.getCellEditorValue();
    }

    private class ComboBoxEditor extends JComboBox implements CellEditor {

        private ActionComboBoxNodeData dataNode;
        private List listeners = new ArrayList();

        public ComboBoxEditor(String[] items) {
            super(items);
            addActionListener((ActionEvent ae) -> {
                if (stopCellEditing()) {
                    fireEditingStopped();
                }
            });
        }

        public ActionComboBoxNodeData getNode() {
            return dataNode;
        }

        public void setNode(ActionComboBoxNodeData aObjectValue) {
            dataNode = aObjectValue;
            removeAllItems();
            for (String value : aObjectValue.getValues()) {
                addItem(value);
            }
            // Filling and selecting the combo fire action events while the popup is closed, so
            // stopCellEditing skips its write-back. The next line therefore stores the same index
            // back in the node directly.
            setSelectedIndex(aObjectValue.getSelectedIndex());
            dataNode.setSelectedIndex(aObjectValue.getSelectedIndex());
        }

        @Override
        public void cancelCellEditing() {
        }

        @Override
        public boolean stopCellEditing() {
            try {
                // Only a choice made from the open popup is written to the node, so selection
                // changes made in code do not overwrite it. The edit still counts as stopped
                // either way.
                if (isPopupVisible()) {
                    dataNode.setSelectedIndex(getSelectedIndex());
                }
                return true;
            } catch (Exception e) {
                return false;
            }

        }

        @Override
        public Object getCellEditorValue() {
            // Returns the node itself, already updated by stopCellEditing, not the combo's
            // selected item.
            return dataNode;
        }

        @Override
        public boolean isCellEditable(EventObject eo) {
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
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    ((CellEditorListener) listeners.get(i)).editingStopped(ce);
                }
            }
        }
    }
}
