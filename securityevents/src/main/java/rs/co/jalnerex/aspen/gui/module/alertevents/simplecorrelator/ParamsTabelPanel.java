/*
 * Shows a table of parameters backed by a ParamsTabelModel, with a select-all checkbox above it
 * and a second checkbox that callers read through a getter. The constructor builds the components,
 * limits the table to one selected row and swaps in a header that shows a localized tooltip for
 * each column. Ticking or unticking select-all writes that state into column 2 of every row
 * through the model's setValueAt. Other code reaches the model, the table and the second checkbox
 * only through the three getters.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import org.openide.util.NbBundle;

public class ParamsTabelPanel extends javax.swing.JPanel {

    /**
     * Created by the field initializer, which runs before the constructor body, so the model
     * already exists when initComponents passes it to tParams.setModel. Creating it after
     * initComponents would hand setModel a null.
     */
    private ParamsTabelModel tabelModel = new ParamsTabelModel();
    /**
     * Creates new form ParamsTabelPanel
     */
    public ParamsTabelPanel() {
        initComponents();
        // Only one row can be selected at a time.
        tParams.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // The tooltips are looked up by model column index, so this order must follow the model's
        // columns. There must also be one entry for every model column, or hovering over a later
        // column runs past the end of the array.
        String[] headerToolTips = new String[] {
            NbBundle.getMessage(ParamsTabelPanel.class, "SimpleCorrelator.ParamsTabelPanel.columnHeaderToolTip.primaryKey"),                          
            NbBundle.getMessage(ParamsTabelPanel.class, "SimpleCorrelator.ParamsTabelPanel.columnHeaderToolTip.secondaryKey"),                           
            NbBundle.getMessage(ParamsTabelPanel.class, "SimpleCorrelator.ParamsTabelPanel.columnHeaderToolTip.Params"),                           
            NbBundle.getMessage(ParamsTabelPanel.class, "SimpleCorrelator.ParamsTabelPanel.columnHeaderToolTip.ParamsAsArray"),     
            NbBundle.getMessage(ParamsTabelPanel.class, "SimpleCorrelator.ParamsTabelPanel.columnHeaderToolTip.Field"),
            NbBundle.getMessage(ParamsTabelPanel.class, "SimpleCorrelator.ParamsTabelPanel.columnHeaderToolTip.Value")
            
        };
        
        // Done after initComponents so the new header is built on the column model the table
        // already has for tabelModel. Header and table then share one column model.
        tParams.setTableHeader (new MyTableHeader (tParams.getColumnModel(), headerToolTips));

    }    

    public ParamsTabelModel getTabelModel() {
        return tabelModel;
    }

    public JTable getTable() {
        return tParams;
    }

    /**
     * No listener is attached to this checkbox here, so what it means is decided by the code that
     * reads it.
     */
    public JCheckBox getCbGenSEonFirst() {
        return cbGenSEonFirst;
    }
    
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tParams = new javax.swing.JTable();
        checkBoxSelectAllParams = new javax.swing.JCheckBox();
        cbGenSEonFirst = new javax.swing.JCheckBox();

        // Binds the table to the model created at field initialization.
        tParams.setModel(tabelModel);
        jScrollPane1.setViewportView(tParams);

        org.openide.awt.Mnemonics.setLocalizedText(checkBoxSelectAllParams, org.openide.util.NbBundle.getMessage(ParamsTabelPanel.class, "ParamsTabelPanel.checkBoxSelectAllParams.text")); // NOI18N
        checkBoxSelectAllParams.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkBoxSelectAllParamsActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(cbGenSEonFirst, org.openide.util.NbBundle.getMessage(ParamsTabelPanel.class, "ParamsTabelPanel.cbGenSEonFirst.text")); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(checkBoxSelectAllParams, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cbGenSEonFirst)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(checkBoxSelectAllParams, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(cbGenSEonFirst))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 277, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Copies the checkbox state, autoboxed to a Boolean, into column 2 of each row in turn.
     * Unticking therefore clears every row, and with no rows the loop does nothing.
     */
    private void checkBoxSelectAllParamsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkBoxSelectAllParamsActionPerformed
        
        for (int i = 0; i < tabelModel.getRowCount(); i++){
            tabelModel.setValueAt(checkBoxSelectAllParams.isSelected(), i, 2);
        }      
        
    }//GEN-LAST:event_checkBoxSelectAllParamsActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox cbGenSEonFirst;
    private javax.swing.JCheckBox checkBoxSelectAllParams;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tParams;
    // End of variables declaration//GEN-END:variables

    
    class MyTableHeader extends JTableHeader {
        /**
         * Kept as given and indexed by model column index, not by on-screen position.
         */
        String[] tooltips;

        MyTableHeader (TableColumnModel columnModel, String[] strings) {
            super (columnModel);
            this.tooltips = strings;
        };

        /**
         * Turns the mouse x into a view column index, then into that column's model index, so each
         * tooltip stays with its column after the user drags columns around. For example, if model
         * column 4 has been dragged to the far left, hovering there gives index 0, realIndex 4 and
         * tooltips[4].
         */
        public String getToolTipText (MouseEvent me) {
            Point p = me.getPoint();
            int index = columnModel.getColumnIndexAtX(p.x);
            int realIndex = columnModel.getColumn(index).getModelIndex();
            return tooltips [realIndex];
        };
    }
    
}
