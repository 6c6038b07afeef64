/*
 * Builds a small sort bar of a label, a drop-down of the keys passed to the constructor, and a
 * toggle button for sort direction, and gives the chosen key and direction to its caller. The
 * constructor stores the key list before laying out the widgets, because the drop-down model is
 * filled from that list. It then attaches a listener that swaps the toggle icon. The toggle starts
 * selected with the descending icon, so a freshly created panel reports descending order.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class SortValueByKeyPanel extends javax.swing.JPanel {
    /**
     * Placeholder list that the constructor replaces with the caller's list; its elements become
     * the combo items as raw objects.
     */
    private List innerValueMapKeys = new ArrayList();
    
    public SortValueByKeyPanel(List keys) {
        // Must run before initComponents, which copies this list into the combo model; if it were
        // assigned later, the combo would be built from the empty placeholder.
        this.innerValueMapKeys = keys;
        initComponents();
        // The listener fires after the button has changed state, so the icon matches the new
        // selection: deselected shows ascending and selected shows descending.
        tbDesc.addActionListener((e) -> {
            if (!tbDesc.isSelected()) {
                tbDesc.setIcon(new ImageIcon(getClass().getResource("/sort-ascend.png")));
            } else {
                tbDesc.setIcon(new ImageIcon(getClass().getResource("/sort-descend.png")));
            }
        });
    }
    
    public String getSelectedKey() {
        // Returns null when the key list was empty, since the combo then has no selection; a list
        // element that is not a String fails the cast here.
        return (String) cbKeys.getSelectedItem();
    }
    
    public boolean isDescSelected() {
        return this.tbDesc.isSelected();
    }

    private void initComponents() {
        cbKeys = new javax.swing.JComboBox<>();
        lSortText = new javax.swing.JLabel();
        tbDesc = new javax.swing.JToggleButton();

        // The list is copied into an array, so later changes to the caller's list do not reach the
        // combo; with a non-empty array the model selects the first key.
        cbKeys.setModel(new javax.swing.DefaultComboBoxModel(innerValueMapKeys.toArray()));

        org.openide.awt.Mnemonics.setLocalizedText(lSortText, org.openide.util.NbBundle.getMessage(SortValueByKeyPanel.class, "SortValueByKeyPanel.lSortText.text")); // NOI18N

        tbDesc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/sort-descend.png"))); // NOI18N
        // Selected at start to match the descending icon set just above.
        tbDesc.setSelected(true);
        org.openide.awt.Mnemonics.setLocalizedText(tbDesc, org.openide.util.NbBundle.getMessage(SortValueByKeyPanel.class, "SortValueByKeyPanel.tbDesc.text")); // NOI18N
        tbDesc.setMargin(new java.awt.Insets(2, 2, 2, 2));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // One row: the label, a combo 130 pixels wide and a toggle 27 pixels wide, with the spare
        // width left after the toggle.
        layout.setHorizontalGroup(
        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lSortText)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(cbKeys, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(tbDesc, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
        // The toggle has a minimum height of zero and an unbounded maximum inside a non-resizable
        // group, so it stretches to the height of the baseline-aligned combo and label.
        layout.setVerticalGroup(
        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                .addComponent(tbDesc, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cbKeys, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lSortText)))
            .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    }
    private javax.swing.JComboBox<String> cbKeys;
    private javax.swing.JLabel lSortText;
    private javax.swing.JToggleButton tbDesc;
}
