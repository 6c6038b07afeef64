/*
 * Read-only single-column table model whose rows are ParsingRuleTestCase objects; each cell
 * returns the test case itself, so the renderer chosen for that class decides how it appears.
 * setData replaces the list and fires a full data change, and a PropertyChangeSupport holds
 * listeners registered from outside.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.models;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ParsingRuleTestCase;

/**
 * Model za tabelu sa test case-ovima
 * 
 */
public class TestCasesTableModel extends AbstractTableModel{

    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    private List<ParsingRuleTestCase> testcases;
        
    public TestCasesTableModel() {
        testcases = new ArrayList<>();   
    }
    
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(listener);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Reporting ParsingRuleTestCase lets the table pick the renderer registered for that
        // class.
        return ParsingRuleTestCase.class;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getColumnName(int column) {
        return NbBundle.getMessage(TestCasesTableModel.class,
                "RuleDetailsPanel.tTestCases.columnModel.title0");
    }
    
    /**
     * The list is kept by reference as given; null is accepted and shows as zero rows.
     */
    public void setData(final List<ParsingRuleTestCase> testcases){
        this.testcases = testcases;
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return (testcases != null) ? testcases.size() : 0;
    }

    /**
     * This accessor has no guard, so row must be a valid index into a non-null list.
     */
    public ParsingRuleTestCase getTestCase(final int row){
        return testcases.get(row);
    }
    
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Rows past the end or a null list yield null instead of an exception.
        if ((testcases != null) && (rowIndex < testcases.size())) {
            return testcases.get(rowIndex);
        } else {
            return null;
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(listener);
    }
}
