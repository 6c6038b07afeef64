/*
 * Supplies the dropdown editor for the operation column of a correlator table. For each edit a new
 * combo box is built, filled with operations filtered by the row's key in column 0, and
 * preselected with the cell's current value. Its action listener copies each pick into the shared
 * operation field, which JTable reads through getCellEditorValue when editing stops. A nested
 * renderer draws entries in list colors and shows each operation's tooltip.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.table.TableCellEditor;

/**
 * This class is used to put a dropdown in a cell in a JTable
 *
 */
public class SimpleCorrelatorTableOperationCellEditor extends AbstractCellEditor
        implements TableCellEditor, ActionListener {

    /**
     * Shared across all edits; if the incoming cell value is not an Operation, the previous edit's
     * value is kept.
     */
    private SimpleCorrelatorTableModel.Operation operation;
    private List<SimpleCorrelatorTableModel.Operation> listOperations;

    public SimpleCorrelatorTableOperationCellEditor(List<SimpleCorrelatorTableModel.Operation> listOperations) {
        this.listOperations = listOperations;
    }

    @Override
    public Object getCellEditorValue() {
        return this.operation;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table,
            Object value, boolean isSelected, int row, int column)
    {
        if(value instanceof SimpleCorrelatorTableModel.Operation) {
            this.operation = (SimpleCorrelatorTableModel.Operation)value;
        }
        JComboBox<SimpleCorrelatorTableModel.Operation> cbOperations = new JComboBox<>();
        cbOperations.setRenderer(new MyComboBoxRenderer());
        // Column 0 of the model must hold a String key; any other type fails the cast.
        String rowKey = (String) table.getModel().getValueAt(row, 0);
        listOperations.forEach(op->{
            // A key such as "whenHour" gets only GETHOUROFTHEDAY, while every other key gets all
            // listed operations except that one.
            if (rowKey.startsWith("when")) {
                if (op.equals(SimpleCorrelatorTableModel.Operation.GETHOUROFTHEDAY)) {
                    cbOperations.addItem(op);
                }
            } else {
                if (!op.equals(SimpleCorrelatorTableModel.Operation.GETHOUROFTHEDAY)) {
                    cbOperations.addItem(op);
                }
            }
        });
        // Done before the listener is attached, so preselecting does not run actionPerformed.
        cbOperations.setSelectedItem(operation);
        cbOperations.addActionListener(this);
        if (isSelected) {
            cbOperations.setBackground(table.getSelectionBackground());
        } else {
            cbOperations.setBackground(table.getBackground());
        }
        return cbOperations;
    }
    @Override
    public void actionPerformed(ActionEvent event)   {
        @SuppressWarnings("unchecked")
        JComboBox<SimpleCorrelatorTableModel.Operation> cbOperations = (JComboBox<SimpleCorrelatorTableModel.Operation>)event.getSource();
        this.operation = (SimpleCorrelatorTableModel.Operation)cbOperations.getSelectedItem();
    }
    class MyComboBoxRenderer extends BasicComboBoxRenderer
    {

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
        {
            if (isSelected)
            {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            }
            else  {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            setFont(list.getFont());
            setText((value == null) ? "" : value.toString());
            SimpleCorrelatorTableModel.Operation op = (SimpleCorrelatorTableModel.Operation)value;
            // Finds the matching entry in the editor's list and uses its tooltip text.
            listOperations.forEach(listOperation->{
                if(op!=null && op.equals(listOperation)) {
                    setToolTipText(listOperation.getToolTiptext());
                }
            });
            return this;
        }
    }
}
