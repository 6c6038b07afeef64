/*
 * Panel with an icon label, a free-text field and a combo box that edits an
 * ActionTextFieldComboBoxNodeData in a cell. setNode loads the node's choices, selected index,
 * text and property name into the three parts. Pressing Enter in the field, or picking an entry
 * from the open popup, runs stopCellEditing, which copies the current index and text into the node
 * and then notifies listeners. getCellEditorValue returns that node.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.Dimension;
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
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

public class EditorTextFieldComboBox extends JPanel implements CellEditor {

    private JLabel label;
    private JComboBox comboBoxE;
    private JTextField textField;
    private ActionTextFieldComboBoxNodeData node;
    private List listeners = new ArrayList();

    public EditorTextFieldComboBox() {
        String[] items = {"1", "2"};
        textField = new JTextField();
        // A fixed preferred size gives the field a usable width even when its text is empty.
        textField.setPreferredSize(new Dimension(100, 24));
        comboBoxE = new JComboBox(items);
        label = new JLabel();
        label.setIcon(new ImageIcon(getClass().getResource("/application_form_edit.png")));

        FlowLayout flowLayout = new FlowLayout();
        flowLayout.setVgap(0);
        flowLayout.setHgap(0);
        setBackground(UIManager.getColor("Tree.background"));
        setLayout(flowLayout);
        add(label);
        add(textField);
        add(comboBoxE);

        textField.addActionListener((ActionEvent e) -> {
            if (stopCellEditing()) {
                fireEditingStopped();
            }
        });
        comboBoxE.addActionListener((ActionEvent e) -> {
            // Only picks from the open popup end the edit, so the action events fired while
            // setNode fills and selects the combo neither write back nor notify.
            if (comboBoxE.isPopupVisible()) {
                if (stopCellEditing()) {
                    fireEditingStopped();
                }
            }
        });

    }

    void setNode(ActionTextFieldComboBoxNodeData textComboBoxNodeData) {
        node = textComboBoxNodeData;
        comboBoxE.removeAllItems();
        String[] values = textComboBoxNodeData.getValues();
        for (String value : values) {
            comboBoxE.addItem(value);
        }
        comboBoxE.setSelectedIndex(textComboBoxNodeData.getSelectedIndex());
        textField.setText(textComboBoxNodeData.getText());
        label.setText(textComboBoxNodeData.getProperty());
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
        // The index is written only while the popup is open; Enter in the text field with the
        // popup closed leaves the node's index alone.
        if (comboBoxE.isPopupVisible()) {
            node.setSelectedIndex(comboBoxE.getSelectedIndex());

        }
        // An empty field keeps the node's earlier text. Otherwise every ordinary space is
        // stripped, so "a b c" is stored as "abc", while tabs are kept.
        if (!textField.getText().isEmpty()) {
            node.setText(textField.getText().replace(" ", ""));
        }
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

    @Override
    public Object getCellEditorValue() {
        return node;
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
