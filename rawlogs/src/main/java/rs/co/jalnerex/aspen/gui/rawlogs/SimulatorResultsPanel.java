/*
 * Shows the result of running one raw log line through the parser. The raw text sits at the top in
 * a read-only area, and below it there is one collapsible task pane per parsing step, each
 * wrapping a SimulationResultPanel. A pane's title joins the rule name and id, and its icon marks
 * the outcome: matched and silenced, matched, or not matched. Once every pane is built, the shared
 * AssignmentsManager from the global lookup is reset.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.util.List;

import javax.swing.Icon;

import org.jdesktop.swingx.JXTaskPane;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ParsingDebugInfoStep;

public class SimulatorResultsPanel extends javax.swing.JPanel {
    /**
     * Resolved from the NetBeans default Lookup when the panel is created. Lookup returns null
     * when no implementation is registered, and in that case the reset at the end of the
     * constructor would throw.
     */
    private AssignmentsManager assignmentsManager = Lookup.getDefault().lookup(AssignmentsManager.class);

    public SimulatorResultsPanel(String rawLogText, List<ParsingDebugInfoStep> steps) {
        initComponents();
        taRawLogText.setText(rawLogText);
        // Panes appear in list order. An empty list leaves the container empty, but the manager is
        // still reset.
        for(ParsingDebugInfoStep s : steps) {
            SimulationResultPanel rp = new SimulationResultPanel(s);
            JXTaskPane p = new JXTaskPane();
            p.setTitle(s.getRuleName() + " | " + s.getRuleId());
            p.add(rp);
            // Each pane starts collapsed, so a long run first shows only titles and icons.
            p.setCollapsed(true);
            Icon icon;
            // The silenced flag is checked only for matched steps. An unmatched step always gets
            // the false icon, whatever its silenced flag.
            if(s.isMatched()){
                if(s.isSilenced()) {
                    // ImageUtilities resolves the name as a class-path resource, with localized
                    // variants allowed. A missing image gives a null icon, so the pane shows none.
                    icon = ImageUtilities.loadImageIcon("silent.png", true);
                } else {
                    icon = ImageUtilities.loadImageIcon("true.png", true);
                }
            } else {
                icon = ImageUtilities.loadImageIcon("false.png", true);
            }
            p.setIcon(icon);
            tpcResults.add(p);
        }
        // Runs once, after the panel for every step has been built.
        assignmentsManager.reset();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane2 = new javax.swing.JScrollPane();
        tpcResults = new org.jdesktop.swingx.JXTaskPaneContainer();
        jScrollPane1 = new javax.swing.JScrollPane();
        taRawLogText = new javax.swing.JTextArea();

        tpcResults.setBackground(new java.awt.Color(238, 238, 238));
        org.jdesktop.swingx.VerticalLayout verticalLayout1 = new org.jdesktop.swingx.VerticalLayout();
        // Leaves 14 pixels between consecutive task panes.
        verticalLayout1.setGap(14);
        tpcResults.setLayout(verticalLayout1);
        jScrollPane2.setViewportView(tpcResults);

        taRawLogText.setEditable(false);
        taRawLogText.setColumns(20);
        taRawLogText.setLineWrap(true);
        taRawLogText.setRows(3);
        taRawLogText.setTabSize(4);
        taRawLogText.setWrapStyleWord(true);
        jScrollPane1.setViewportView(taRawLogText);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
                    .addComponent(jScrollPane1))
                .addContainerGap())
        );
        // The raw log area is fixed at 50 pixels high, and the results scroll pane takes the rest
        // of the height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextArea taRawLogText;
    private org.jdesktop.swingx.JXTaskPaneContainer tpcResults;
    // End of variables declaration//GEN-END:variables
}
