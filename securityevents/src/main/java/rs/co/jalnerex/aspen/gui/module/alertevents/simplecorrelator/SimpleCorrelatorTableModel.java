/*
 * Holds the rows of a correlation-condition table, each an Item with a key, an operation, a value
 * and a row string. It shows four columns: key (read-only), operation, value and a button column
 * whose cell value is the row index. setTabelData appends one row for each EventField, choosing a
 * default operation from the field's key. The nested Operation enum pairs each operation's script
 * text with a localized tooltip, and its toString returns that text for display.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

public class SimpleCorrelatorTableModel extends AbstractTableModel {

    /**
     * Rows stay in insertion order. Nothing in this class removes them, so each setTabelData call
     * adds to the rows already there.
     */
    private final List<Item>    data = new ArrayList<>();       // Row, Key, Value, Operation
    /**
     * The column count comes from this array. The fourth header is a single space, so that column
     * shows no title.
     */
    private final String[]      columnNames = {
        NbBundle.getMessage(SimpleCorrelatorTableModel.class, "SimpleCorrelationTableModel.tableTitle.key"), 
        NbBundle.getMessage(SimpleCorrelatorTableModel.class, "SimpleCorrelationTableModel.tableTitle.operation"), 
        NbBundle.getMessage(SimpleCorrelatorTableModel.class, "SimpleCorrelationTableModel.tableTitle.value"), 
        " "};
    /**
     * Must stay parallel to columnNames. JButton for column 3 makes the table use the button
     * renderer and editor, even though that cell's value is an Integer.
     */
    private final Class[]        columnClass = new Class[] {String.class, Operation.class, String.class, JButton.class};
    
    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }
    
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return columnClass[columnIndex];
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
        return data.size();
    }

    /**
     * Column 3 returns the live row index, not the Item's stored row string, so the third row
     * always shows 2.
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Item row = data.get(rowIndex);
        
        switch (columnIndex){
            case 0:
                return row.getKey();
            case 1:
                return row.getOperation();
            case 2:
                return row.getValue();
            case 3:
                return rowIndex;
        }
        // Any column index other than 0 to 3 gives null.
        return null;
    }
    
    
    /**
     * Returns the stored Item itself, so changes made through its setters alter the model without
     * firing any table event.
     */
    public Object getRowValueAt(int rowIndex) {
        return data.get(rowIndex);
    }

    /**
     * Only the key column is locked. Column 3 must stay editable so the button editor can receive
     * clicks.
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return (columnIndex != 0);
    }

    /**
     * Casts aValue to the column's type, so a value of another type throws a ClassCastException.
     * Column 3 ignores aValue and stores the row index as text, for example "4" for row 4. Only
     * the one edited cell is reported as updated.
     */
    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        Item row = data.get(rowIndex);
        switch (columnIndex){
            case 0:
                row.setKey((String)aValue);
                break;
            case 1:
                row.setOperation((Operation)aValue);
                break;
            case 2:
                row.setValue((String)aValue);
                break;
            case 3:
                row.setRow(Integer.toString(rowIndex));
                break;
        }
        
        fireTableCellUpdated(rowIndex, columnIndex);
    }
    
    /**
     * Each field becomes a row with an empty row string, its full field as key, its value and a
     * default operation. A key equal to "when." in any case, such as "WHEN.", gets
     * GETHOUROFTHEDAY, and every other key gets EQUALS. A null list or a null key throws a
     * NullPointerException. A single data-changed event is fired after all rows are added.
     */
    public void setTabelData(List<EventField> eventFields){
        eventFields.forEach(e ->{
             if (e.getKey().equalsIgnoreCase("when.")){
                    data.add(new Item("", e.getFullField(), e.getValue(), Operation.GETHOUROFTHEDAY));
            } else {
                data.add(new Item("", e.getFullField(), e.getValue(), Operation.EQUALS));
            }           
        });
        
        fireTableDataChanged();
    }
    
    
    /**
     * An inner class, so each Item belongs to an enclosing model instance. Its row field is
     * written only by setValueAt for column 3.
     */
    public class Item{
        private String    row;
        private String    key;
        private String    value;
        private Operation operation;

        public Item(String row, String key, String value, Operation operation) {
            this.row = row;
            this.key = key;
            this.value = value;
            this.operation = operation;
        }

        public String getRow() {
            return row;
        }

        public void setRow(String row) {
            this.row = row;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Operation getOperation() {
            return operation;
        }

        public void setOperation(Operation operation) {
            this.operation = operation;
        }
        
    }
    
    /**
     * Each constant pairs the text used for the operation with a localized tooltip, both read when
     * the enum is first used. Declaration order sets the order of choices in the operation editor.
     */
    public enum Operation {
        EQUALS          ("===", NbBundle.getMessage(SimpleCorrelatorTableModel.class, "SimpleCorrelationTableModel.Operation.Equals.tooltip")),
        NOTEQUL         ("!==", NbBundle.getMessage(SimpleCorrelatorTableModel.class, "SimpleCorrelationTableModel.Operation.NotEquals.tooltip")),
        STARTSWITH      ("startsWith", NbBundle.getMessage(SimpleCorrelatorTableModel.class, "SimpleCorrelationTableModel.Operation.StartsWtih.tooltip")),
        ENDSWITH        ("endsWith", NbBundle.getMessage(SimpleCorrelatorTableModel.class, "SimpleCorrelationTableModel.Operation.EndsWith.tooltip")),
        CONTAINS        ("contains", NbBundle.getMessage(SimpleCorrelatorTableModel.class, "SimpleCorrelationTableModel.Operation.Contains.tooltip")),
        GETHOUROFTHEDAY ("getHourOfTheDay", NbBundle.getMessage(SimpleCorrelatorTableModel.class, "SimpleCorrelationTableModel.Operation.GetHourOfTheDay.tooltip")),        
        ISINLIST        ("isInList", NbBundle.getMessage(SimpleCorrelatorTableModel.class, "SimpleCorrelationTableModel.Operation.IsInList.tooltip"));
         
        private final String operation;
        private final String toolTiptext;

        private Operation(String oper, String toolT) {
            this.operation = oper;
            this.toolTiptext = toolT;
        }

        public String getOperation() {
            return operation;
        }

        public String getToolTiptext() {
            return toolTiptext;
        }        
        
        
        /**
         * Returns the operation text, so a default display shows "===" rather than the constant
         * name EQUALS.
         */
        @Override
        public String toString (){
            return operation;
        }
    
    }
    
}
