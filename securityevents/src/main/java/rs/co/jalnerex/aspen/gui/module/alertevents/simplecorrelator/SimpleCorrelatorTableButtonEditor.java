package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.openide.util.NbBundle;

/**
 * Edits a conditions table row's button cell: a click ends the edit, so the table stores the
 * cell and its model tells that the row is to be added to the condition tree.
 */
public class SimpleCorrelatorTableButtonEditor extends DefaultCellEditor {

    private final JButton button = new JButton(NbBundle.getMessage(SimpleCorrelatorTableButtonEditor.class, "SimpleCorrelatorTableButton.text"));
    private Object value;

    public SimpleCorrelatorTableButtonEditor(JCheckBox checkBox) {
        super(checkBox);
        setClickCountToStart(1);
        button.addActionListener(e -> fireEditingStopped());
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.value = value;
        return button;
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }
}
