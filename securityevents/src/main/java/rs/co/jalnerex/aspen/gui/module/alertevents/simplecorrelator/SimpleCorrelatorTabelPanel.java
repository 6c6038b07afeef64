/*
 * Wraps a JTable over a SimpleCorrelatorTableModel and sets up how its columns are drawn and
 * edited. It registers a renderer and an editor by column class for Operation cells and for
 * JButton cells, allows one selected row and fixes column 3 at 20 pixels wide. Callers reach the
 * model and the table through the two getters.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.SimpleCorrelatorTableModel.Operation;

public class SimpleCorrelatorTabelPanel extends javax.swing.JPanel {


    /**
     * Created by the field initializer, so it already exists when initComponents calls setModel.
     */
    private SimpleCorrelatorTableModel tableModel = new SimpleCorrelatorTableModel();
    
    /**
     * Creates new form SimpleCorrelatorTabelPanel
     */
    public SimpleCorrelatorTabelPanel() {
        initComponents();
       
        // Renderers and editors are looked up by the model's column class, which is Operation for
        // column 1 and JButton for column 3. The operation editor is given every Operation
        // constant in declaration order.
        tEventDetails.setDefaultRenderer(Operation.class, new SimpleCorrelatorTableOperationCellRenderer());
        tEventDetails.setDefaultEditor(Operation.class, new SimpleCorrelatorTableOperationCellEditor(Arrays.asList((Operation.values()))));
        
        tEventDetails.setDefaultRenderer(JButton.class, new SimpleCorrelatorTableButtonRenderer());
        tEventDetails.setDefaultEditor(JButton.class, new SimpleCorrelatorTableButtonEditor(new JCheckBox()));
        
        tEventDetails.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // When a column border is dragged, only the neighbouring column is resized.
        tEventDetails.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        // Equal minimum, maximum and preferred widths pin column 3 at 20 pixels. This is a view
        // index, but no columns can have been moved yet, so it is also model column 3, the JButton
        // column.
        tEventDetails.getColumnModel().getColumn(3).setWidth(20);
        tEventDetails.getColumnModel().getColumn(3).setMaxWidth(20);
        tEventDetails.getColumnModel().getColumn(3).setMinWidth(20);
        tEventDetails.getColumnModel().getColumn(3).setPreferredWidth(20);
    }    
    
    
    public SimpleCorrelatorTableModel getTableModel() {
        return tableModel;
    }

    public JTable getTable() {
        return tEventDetails;
    }
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tEventDetails = new javax.swing.JTable();

        tEventDetails.setModel(tableModel);
        jScrollPane1.setViewportView(tEventDetails);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tEventDetails;
    // End of variables declaration//GEN-END:variables
}
