/*
 * Lays out a single row of action buttons whose texts and tooltips come from the NetBeans resource
 * bundle for this class. Filter-out and next sit at the left, and a stretchable gap pushes the
 * Excel, CSV and precision buttons to the right edge. The panel attaches no listeners itself;
 * callers take the buttons through the getters and wire their own actions.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.widget;

import java.awt.Dimension;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

public class WidgetButtonsPanel extends JPanel {

    private JButton bEnforcePrecision;
    private JButton bExportCSV;
    private JButton bExportExcel;
    private JButton bFilterOut;
    private JButton bNext;
    private JButton jButton1;

    /**
     * Creates new form WidgetButtonsPanel
     */
    public WidgetButtonsPanel() {
        initComponents();
    }

    /**
     * The getters return the panel's own button instances, so listeners added by callers act on
     * the buttons actually shown.
     */
    public JButton getbFilterOut() {
        return bFilterOut;
    }

    public JButton getbExportExcel() {
        return bExportExcel;
    }

    public JButton getbExportCSV() {
        return bExportCSV;
    }

    public JButton getbNext() {
        return bNext;
    }

    public JButton getbEnforcePrecision() {
        return bEnforcePrecision;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jButton1 = new JButton();
        bFilterOut = new JButton();
        bExportExcel = new JButton();
        bExportCSV = new JButton();
        bNext = new JButton();
        bEnforcePrecision = new JButton();

        // Mnemonics.setLocalizedText treats an '&' in the bundle text as the mnemonic marker and
        // removes it from the displayed label.
        Mnemonics.setLocalizedText(jButton1, NbBundle.getMessage(WidgetButtonsPanel.class, "WidgetButtonsPanel.jButton1.text", new Object[0])); // NOI18N

        // The 25-pixel preferred height keeps the panel to one row of buttons.
        setPreferredSize(new Dimension(788, 25));

        Mnemonics.setLocalizedText(bFilterOut, NbBundle.getMessage(WidgetButtonsPanel.class, "WidgetButtonsPanel.bFilterOut.text")); // NOI18N
        bFilterOut.setToolTipText(NbBundle.getMessage(WidgetButtonsPanel.class, "WidgetButtonsPanel.bFilterOut.toolTipText")); // NOI18N

        Mnemonics.setLocalizedText(bExportExcel, NbBundle.getMessage(WidgetButtonsPanel.class, "WidgetButtonsPanel.bExportExcel.text")); // NOI18N

        Mnemonics.setLocalizedText(bExportCSV, NbBundle.getMessage(WidgetButtonsPanel.class, "WidgetButtonsPanel.bExportCSV.text")); // NOI18N

        Mnemonics.setLocalizedText(bNext, NbBundle.getMessage(WidgetButtonsPanel.class, "WidgetButtonsPanel.bNext.text")); // NOI18N

        Mnemonics.setLocalizedText(bEnforcePrecision, NbBundle.getMessage(WidgetButtonsPanel.class, "WidgetButtonsPanel.bEnforcePrecision.text", new Object[0])); // NOI18N
        bEnforcePrecision.setToolTipText(NbBundle.getMessage(WidgetButtonsPanel.class, "WidgetButtonsPanel.bEnforcePrecision.toolTipText", new Object[0])); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The gap after bNext prefers 237 pixels and may grow without bound, so extra width goes
        // there and the right-hand group stays flush right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bFilterOut)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bNext)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 237, Short.MAX_VALUE)
                .addComponent(bExportExcel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bExportCSV)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bEnforcePrecision)
                .addContainerGap())
        );
        // All five buttons share one baseline-aligned row, so their text lines up even if their
        // heights differ.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(bFilterOut)
                .addComponent(bExportExcel)
                .addComponent(bExportCSV)
                .addComponent(bNext)
                .addComponent(bEnforcePrecision))
        );
    }
}
