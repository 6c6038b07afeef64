/*
 * Shows the security event of whichever AlertEventWrapper the global selection holds in a details
 * table, and lets the user build search queries and correlation scripts from it. The constructor
 * builds the Swing parts, publishes this component's own lookup, and installs a table mouse
 * listener. It then shows any wrapper already selected and listens for later selection changes.
 * Each new wrapper reaches the table and the button states through setSecurityEvent, which defers
 * the work to the Swing event thread. A modifier-press on a table cell puts a query update into
 * the component's lookup and stores that query on the shared wrapper. The correlator button opens
 * a non-modal dialog that saves a script through ApiService, and writeProperties and
 * readProperties store and restore the table's column widths.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.awt.Mnemonics;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.QueryManager;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.SimpleCorrelatorPanel;

/**
 * The TopComponent shows details of {@link SecurityEvent}, provided by
 * {@link AlertEventWrapper} in {@link Lookup}.
 * Additionally some actions can be offered in GUI:
 * <ul><li>display referenced correlation records</li>
 * <li>add script for correlation in {@link SimpleCorrelatorPanel}</li>
 * </ul>
 */
@TopComponent.Description(preferredID = "AlertEventDetailsTopComponent", iconBase = "alert_details.png", persistenceType = TopComponent.PERSISTENCE_ALWAYS)
public final class AlertEventDetailsTopComponent extends TopComponent {
    private static final Logger logger = Logger.getLogger(AlertEventDetailsTopComponent.class.getName());
    
    /**
     * Manage lookup to obtain {@link AlertEventWrapper} from other
     * components.
     */
    private Lookup.Result<AlertEventWrapper> lr = Utilities.actionsGlobalContext().lookupResult(AlertEventWrapper.class);
    
    /**
     * Panel which displays a table with details for {@link SecurityEvent}.
     */
    private AlertEventDetailsPanel sedp = new AlertEventDetailsPanel();
    
    /**
     * Keeps the source of details.
     * @see AlertEventDetailsTableModel
     */
    private AlertEventWrapper securityEventWrapper;
    
    /**
     * The listener currently attached to bReferences, kept so updateReferences can detach it
     * before attaching one for the next event; without that, one click would run the query of
     * every event shown before.
     */
    private AlertEventActionListener l;
    
    /** 
     * Holds the {@link AlertEventSearchQueryUpdate} published through this
     * component's lookup.
     */
    private InstanceContent instanceContent = new InstanceContent();
    
    // Lookup declaration
    private Lookup lookup = new AbstractLookup(instanceContent);
    
    /**
     * Resolved once, when the component is constructed, and used only by the save action of the
     * correlator dialog.
     */
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    
    /**
     * The most recently created correlator dialog, which the save listener closes after a
     * successful save; it is reassigned on every press of the correlator button.
     */
    private Dialog dialog;
    
    // Swing components declaration
    private JTable sedpTable;
    /**
     * Enabled only when the shown event has a "references" extra entry; its action listener is
     * replaced for each event.
     */
    private JButton bReferences;
    /**
     * Enabled for any shown event unless that event has neither a What nor a When part.
     */
    private JButton bSimpleCorrelator;
    private JScrollPane spContainer;

    /**
     * Constructor initialize the swing components, scroll-pane container that
     * hold {@link AlertEventDetailsPanel} with its table
     * and adds an event listener that listen for mouse click to generate
     * query.
     */
    public AlertEventDetailsTopComponent() {
        // Must run first, because spContainer and both buttons are created there and used below.
        initComponents();
        setName(NbBundle.getMessage(AlertEventDetailsTopComponent.class, "CTL_AlertEventDetailsTopComponent"));
        setToolTipText(NbBundle.getMessage(AlertEventDetailsTopComponent.class, "HINT_AlertEventDetailsTopComponent"));
        
        sedpTable = sedp.getTable();
        // Publishes instanceContent, so components that track this TopComponent's lookup see the
        // query updates added on a modifier-press.
        associateLookup(lookup);
        // The details panel goes into the scroll pane here rather than in the generated form code.
        spContainer.setViewportView(sedp);
        
        sedpTable.addMouseListener(new MouseListener() {
            // The update this listener last put into the lookup; removing it before adding the
            // next keeps at most one of its updates published at a time.
            private AlertEventSearchQueryUpdate prevSearchQueryUpdate = null;

            // Only mousePressed acts; the other callbacks are required by MouseListener and are
            // left empty.
            @Override
            public void mouseClicked(MouseEvent e) {
            }

            /**
             * If one of the modifier keys is pressed while the value in some
             * cell is clicked, then new {@link AlertEventSearchQueryUpdate} is
             * asserted to {@link Lookup}.
             * @param e
             */
            @Override
            public void mousePressed(MouseEvent e) {
                // A plain press only selects a row; a query is built only while Ctrl, Shift or Alt
                // is held.
                if (e.isControlDown() || e.isShiftDown() || e.isAltDown()) {
                    // The Item is always read from column 0 of the selected row; the clicked
                    // column is passed on separately and decides whether the fragment gets a
                    // category.key: prefix.
                    AlertEventDetailsTableModel.Item item = (AlertEventDetailsTableModel.Item) sedp.getTableModel().getValueAt(sedpTable.getSelectedRow(), 0);
                    if (item != null
                            && securityEventWrapper != null
                            && item.getKey() != null
                            && item.getValue() != null) {

                        // Returns only a fragment to append. For example, a Ctrl-press on column 0
                        // of category Who, key user, value bob, with a stored query of level:3,
                        // gives " AND who.user:"bob"".
                        String query = QueryManager.makeSEDetailsQuery(item, securityEventWrapper, e, sedpTable.getSelectedColumn());
                        AlertEventSearchQueryUpdate squ = new AlertEventSearchQueryUpdate(query, false, securityEventWrapper.getTag());

                        if (prevSearchQueryUpdate != null) {
                            instanceContent.remove(prevSearchQueryUpdate);
                        }
                        instanceContent.add(squ);
                        prevSearchQueryUpdate = squ;
                        // The fragment replaces the wrapper's stored query, so the next press
                        // chooses its connective from this fragment and not from any longer query.
                        securityEventWrapper.setQuery(query);
                    }
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }
        });
        
        // fire manually to obtain result on startup
        for (AlertEventWrapper w : lr.allInstances()) {
            // With several selected wrappers each one is scheduled in turn, and the last one ends
            // up shown because invokeLater runs tasks in order.
            securityEventWrapper = w;
            setSecurityEvent(w);
        }
        /*
         * When {@link AlertEventWrapper} is obtained from the lookup,
         * its event is shown in this
         * {@link AlertEventDetailsTopComponent}.
         */
        lr.addLookupListener(new LookupListener() {
            @Override
            public void resultChanged(LookupEvent ev) {
                // The event source is the result that changed; its instances are read again in
                // full each time.
                Lookup.Result lr = (Lookup.Result) ev.getSource();
                Collection instances = lr.allInstances();
                for (Iterator it = instances.iterator(); it.hasNext();) {
                    Object o = it.next();
                    if ((o instanceof AlertEventWrapper)) {
                        // As at startup, each matching instance overwrites the field, so the last
                        // instance in the collection is the one displayed.
                        securityEventWrapper = (AlertEventWrapper) o;
                        setSecurityEvent(securityEventWrapper);
                    }
                }
            }
        });
    }
    
    /**
     * This is a synchronized method intended to be called from anywhere in
     * order to set security event to table.
     * <p>This method is created to avoid thread related issues.</p>
     * @param event - wrapper of the security event to show
     */
    public synchronized void setSecurityEvent(final AlertEventWrapper event) {
        // The table and buttons are changed only on the event thread; the synchronized modifier
        // covers only the scheduling, not the later run.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // A null wrapper is ignored, leaving the previous event on screen.
                if (event != null) {
                    sedp.getTableModel().setEvent(event.getEvent());
                    // Must come before updateReferences, which builds its action listener from
                    // this field rather than from its parameter.
                    securityEventWrapper = event;
                    updateReferences(event);
                }
            }
        });
    }
    
    /**
     * Enable action elements if a security records has information.
     * @param event - wrapper of the {@link SecurityEvent}
     */
    private void updateReferences(AlertEventWrapper event) {
        // Defaults for every event: references off, correlator on; the checks below then change
        // them.
        bReferences.setEnabled(false);
        bSimpleCorrelator.setEnabled(true);
        if (event != null) {
            // Extra is optional, so an event without it leaves bReferences disabled.
            if (event.getEvent().getExtra() != null) {
                List<SecurityEvent.Extra.Entry> entries = event.getEvent().getExtra().getEntry();
                for(SecurityEvent.Extra.Entry e : entries) {
                    // Only the first "references" entry is used because of the break. A value of
                    // "a,b" gives the query (_id:"a" OR _id:"b").
                    if(e.getKey().equals("references")) {
                        String query = QueryManager.makeCorrelationIdsQuery(e.getValue());
                        if(l != null) {
                            bReferences.removeActionListener(l);
                        }
                        l = new AlertEventActionListener(query, securityEventWrapper);
                        bReferences.addActionListener(l);
                        bReferences.setEnabled(true);
                        break;
                    }
                }
            }
            // An event with neither What nor When disables both buttons, overriding an enable set
            // above.
            if(event.getEvent().getWhat() == null && event.getEvent().getWhen() == null){
                bReferences.setEnabled(false);
                bSimpleCorrelator.setEnabled(false);
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        spContainer = new JScrollPane();
        bReferences = new JButton();
        bSimpleCorrelator = new JButton();

        Mnemonics.setLocalizedText(bReferences, NbBundle.getMessage(AlertEventDetailsTopComponent.class, "AlertEventDetailsTopComponent.bReferences.text")); // NOI18N

        Mnemonics.setLocalizedText(bSimpleCorrelator, NbBundle.getMessage(AlertEventDetailsTopComponent.class, "AlertEventDetailsTopComponent.bSimpleCorrelator.text")); // NOI18N
        // Only the correlator button gets a listener here; the references listener is attached per
        // event in updateReferences.
        bSimpleCorrelator.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bSimpleCorrelatorActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(spContainer)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(bReferences)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(bSimpleCorrelator)
                        .addGap(0, 126, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(spContainer, GroupLayout.DEFAULT_SIZE, 445, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bReferences)
                    .addComponent(bSimpleCorrelator))
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void bSimpleCorrelatorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bSimpleCorrelatorActionPerformed
        // Before any event has been shown the button does nothing.
        if (securityEventWrapper != null) {
            final SimpleCorrelatorPanel scp = new SimpleCorrelatorPanel(securityEventWrapper);
            final JButton save = new JButton("Save Script");
            // The false argument makes the dialog non-modal, and Save is both an option and the
            // initial value; the listener below receives the option presses.
            DialogDescriptor des = new DialogDescriptor(scp,
                    NbBundle.getMessage(AlertEventDetailsTopComponent.class, "SimpleCorrelatorPanel.title"),
                    false,
                    new Object[]{save, DialogDescriptor.CANCEL_OPTION},
                    save, DialogDescriptor.DEFAULT_ALIGN, HelpCtx.DEFAULT_HELP, new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            // Cancel presses also reach this listener, but only Save is acted on.
                            if (e.getSource().equals(save)) {
                                // The script must pass the panel's own check and contain text;
                                // otherwise a notice is shown and the dialog stays open.
                                if (scp.isScriptValid() && !scp.getScriptText().isEmpty()) {
                                    boolean success = false;
                                    try {
                                        // Stored as a javascript script of type CORRELATION under
                                        // the name typed in the panel.
                                        apiService.createScriptWithText(scp.getScriptName(),
                                                scp.getScriptText(),
                                                "javascript",
                                                "Script created with SimpleCorrelator",
                                                ScriptType.CORRELATION);
                                        // The bundle key is built from the enum constant's string
                                        // form, so the bundle must hold a key for that text.
                                        String scriptType = NbBundle.getMessage(AlertEventDetailsTopComponent.class, "scrypt.type." + ScriptType.CORRELATION);
                                        String savedText = NbBundle.getMessage(AlertEventDetailsTopComponent.class, "AlertEventsTopComponent.simpleCorrelator.scriptSaved");
                                        // The saved-message pattern receives the script name first
                                        // and the script type second.
                                        JOptionPane.showMessageDialog(scp, String.format(savedText, scp.getScriptName(), scriptType));
                                        success = true;
                                    } catch (ApiServiceException_Exception ex) {
                                        logger.log(Level.INFO, "{0}", ex.getFaultInfo().getData());
                                        // Only the first fault data entry is shown to the user;
                                        // the whole list goes to the log.
                                        JOptionPane.showMessageDialog(scp, ex.getFaultInfo().getData().get(0), "Save faild", JOptionPane.WARNING_MESSAGE);
                                    }
                                    // A failed save leaves the dialog open so the script can be
                                    // changed and saved again.
                                    if (success) {
                                        // The dialog field is assigned before the dialog is shown,
                                        // so it is set by the time Save can be pressed.
                                        dialog.setVisible(false);
                                        dialog.dispose();
                                    }
                                } else {
                                    JOptionPane.showMessageDialog(scp, NbBundle.getMessage(AlertEventDetailsTopComponent.class, "AlertEventsTopComponent.simpleCorrelator.scriptNotValid"));
                                }
                            }
                        }
                    });
            dialog = DialogDisplayer.getDefault().createDialog(des);
            // The dialog is non-modal, so this method returns as soon as it is displayed.
            dialog.setVisible(true);
        }
    }//GEN-LAST:event_bSimpleCorrelatorActionPerformed

    @Override
    public void componentOpened() {
    }

    @Override
    public void componentClosed() {
    }

    /**
     * Stores the current width of each column. For two columns 120 and 300 wide this writes
     * ted_col_count=2, ted_col0_width=120 and ted_col1_width=300, plus version=1.0.
     */
    void writeProperties(java.util.Properties properties) {
        properties.setProperty("version", "1.0");
        properties.setProperty("ted_col_count", String.valueOf(sedpTable.getColumnModel().getColumnCount()));
        for (int i = 0; i < sedpTable.getColumnModel().getColumnCount(); i++) {
            TableColumn tc = sedpTable.getColumnModel().getColumn(i);
            properties.setProperty(String.format("ted_col%d_width", i), String.valueOf(tc.getWidth()));
        }
    }

    void readProperties(java.util.Properties properties) {
        String version = properties.getProperty("version");
        String colCountString = properties.getProperty("ted_col_count");
        logger.fine(String.format("Version: %s, colCount: %s", version, colCountString));
        try {
            // A missing count is treated as 0, so no widths are restored.
            int colCount = colCountString != null ? Integer.valueOf(colCountString) : 0;
            for (int i = 0; i < colCount; i++) {
                String s = properties.getProperty("ted_col" + i + "_width");
                logger.fine(String.format("ted_col_%d_width: %s", i, s));
                // A missing width key leaves that column at its current size.
                if (s != null) {
                    // Saved widths are applied as preferred widths, which the table layout then
                    // uses to size the columns.
                    sedpTable.getColumnModel().getColumn(i).setPreferredWidth(Integer.valueOf(s));
                }
            }
        } catch (NumberFormatException ex) {
            // A bad number ends the loop there: columns before it keep their restored widths and
            // later ones are left as they are.
            logger.warning(String.format("Error converting to number: %s", ex.getMessage()));
        }
    }

}
