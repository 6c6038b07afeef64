/*
 * Shows the fields of the currently selected security event in a NetBeans window and offers
 * follow-up actions on that event. Two listeners on the global action context track the selection:
 * an incoming SecurityEventWrapper is taken as is, while a bare SecurityEvent is wrapped anew and
 * keeps the previous wrapper's tag. Each change passes through setSecurityEvent, which fills the
 * details table on the event thread and decides which buttons are enabled. Property changes from
 * the details panel and button clicks turn the held wrapper into queries, neighbor-event searches
 * in a new events window, or a correlation script saved through the API service. Column widths of
 * the details table are saved and restored through the window's properties.
 */
package rs.co.jalnerex.aspen.gui.module.securityevents;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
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

import org.netbeans.api.settings.ConvertAsProperties;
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
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.NeighborEventsOptionPanel;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.SimpleCorrelatorPanel;
import rs.co.jalnerex.aspen.gui.module.securityevents.query.QueryManager;

/**
 * With autostore off, window state is written and read only through writeProperties and
 * readProperties below, and PERSISTENCE_ALWAYS stores it whether or not the window is open.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.securityevents//SecurityEventDetails//EN", autostore = false)
@TopComponent.Registration(mode = "properties", openAtStartup = false)
@TopComponent.Description(
        preferredID = "SecurityEventDetailsTopComponent",
        iconBase = "se_details.png",
        persistenceType = TopComponent.PERSISTENCE_ALWAYS
)
public final class SecurityEventDetailsTopComponent extends TopComponent {
    private static final Logger LOGGER = Logger.getLogger(SecurityEventDetailsTopComponent.class.getName());
    /**
     * These five keys are the property names that the constructor's listener on the details panel
     * compares against; a change under any other name does nothing.
     */
    private final String NEIGHBOR_EVENTS = "neighborEvents";
    private final String NEW_FIELD_QUERY = "newFieldQuery";
    private final String INCLUDE_AND_IN_QUERY = "includeAndInQuery";
    private final String INCLUDE_OR_IN_QUERY = "includeOrInQuery";
    private final String EXCLUDE_FROM_QUERY = "excludeFromQuery";
    
    /**
     * Both results watch the global action context: lr reacts when a wrapper is selected, and lrSE
     * reacts when a plain SecurityEvent is selected.
     */
    private Lookup.Result<SecurityEventWrapper> lr = Utilities.actionsGlobalContext().lookupResult(SecurityEventWrapper.class);
    private Lookup.Result<SecurityEvent> lrSE = Utilities.actionsGlobalContext().lookupResult(SecurityEvent.class);
    
    private SecurityEventDetailsPanel sedp = new SecurityEventDetailsPanel();
    /**
     * The event currently shown. It stays null until the first selection, and the raw-log,
     * correlator, neighbor-events and cell-filter actions do nothing while it is null.
     */
    private SecurityEventWrapper securityEventWrapper;
    /**
     * The listener currently attached to bReferences, kept so that updateReferences can detach it
     * before attaching the one for a newly shown event.
     */
    private SecurityEventActionListener l;
    /**
     * Backs this window's own lookup, which the constructor associates with the window, so
     * instances added here become visible to lookup listeners elsewhere.
     */
    private InstanceContent instanceContent = new InstanceContent();
    private Lookup lookup = new AbstractLookup(instanceContent);
    private final ApiService apiService;
    /**
     * Holds the most recent dialog opened by either the correlator action or the neighbor-events
     * action; each opening overwrites it.
     */
    private Dialog dialog; 
    
    public SecurityEventDetailsTopComponent() {
        // The service is fetched once and used only when the correlator dialog saves a script.
        apiService = Lookup.getDefault().lookup(ApiService.class);
        initComponents();
        setName(NbBundle.getMessage(SecurityEventDetailsTopComponent.class, "CTL_SecurityEventDetailsTopComponent"));
        setToolTipText(NbBundle.getMessage(SecurityEventDetailsTopComponent.class, "HINT_SecurityEventDetailsTopComponent"));
        // The table can only be taken after the panel exists; it must be set before the listeners
        // below, which read it.
        this.sedpTable = sedp.getTable();
        

        associateLookup(this.lookup);
        // The details panel is shown inside the scroll pane that initComponents placed above the
        // button row.
        spContainer.setViewportView(sedp);
        
       
        // Every handler is empty, so mouse events on the table trigger nothing from this window.
        sedpTable.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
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
        // A NetBeans lookup result only starts firing change events after it has been queried
        // once, so allInstances is called before the listener is added; lrSE below follows the
        // same pattern.
        this.lr.allInstances();
        this.lr.addLookupListener(new LookupListener() {
            @Override
            public void resultChanged(LookupEvent ev) {
                // Every wrapper in the result is applied in turn, so when several are selected,
                // the last one iterated is the one finally shown, because setSecurityEvent queues
                // its updates in order.
                Lookup.Result lr = (Lookup.Result) ev.getSource();
                Collection instances = lr.allInstances();
                
                Iterator it = instances.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    if (o instanceof SecurityEventWrapper) {
                        securityEventWrapper = (SecurityEventWrapper) o;
                        setSecurityEvent(securityEventWrapper);
                    }
                }
            }
        });
        this.lrSE.allInstances();
        this.lrSE.addLookupListener(new LookupListener() {
            @Override
            public void resultChanged(LookupEvent ev) {
                Lookup.Result lr = (Lookup.Result) ev.getSource();
                Collection instances = lr.allInstances();

                Iterator it = instances.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    if (o instanceof SecurityEvent) {
                        SecurityEvent se = (SecurityEvent) o;
                        // The new wrapper gets null options, which later disables the raw-log
                        // button and makes the neighbor-events search leave the new window's index
                        // and order unchanged. The tag of the previous wrapper is carried over, or
                        // an empty tag is used if there was none.
                        if(securityEventWrapper != null)
                            securityEventWrapper = new SecurityEventWrapper(se, null, securityEventWrapper.getTag());
                        else
                            securityEventWrapper = new SecurityEventWrapper(se, null, "");
                        setSecurityEvent(securityEventWrapper);
                    }
                }
            }
        });
        // Dispatches on the property name. The three cell-filter names need no payload, because
        // the selected table cell supplies the field. Their flags select the operator:
        // (false,false) is AND, (false,true) is OR, and (true,false) excludes the value.
        sedp.addPropertyChangeListener((PropertyChangeEvent evt) -> {
            SecurityEventSearchQueryUpdate prevSearchQueryUpdate = null;
           if(evt.getPropertyName().equals(NEIGHBOR_EVENTS)) {
               String query = (String)evt.getNewValue();
               // The panel's query becomes the extra condition that openNeighborEventsDialog joins
               // with AND to the wrapper's own query.
               openNeighborEventsDialog(securityEventWrapper, query);
           }else if (evt.getPropertyName().equals(NEW_FIELD_QUERY)){
               String query = (String) evt.getNewValue();
               // The query runs at once through the same listener type that the references button
               // uses, fed a synthetic ACTION_PERFORMED event sourced from this listener.
               SecurityEventActionListener sealNewFieldQuery = new SecurityEventActionListener(query, securityEventWrapper);
               sealNewFieldQuery.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
           }
           else if (evt.getPropertyName().equals(INCLUDE_AND_IN_QUERY)){
               addAdditionalParametersInQuery(prevSearchQueryUpdate, false, false);
           } else if (evt.getPropertyName().equals(INCLUDE_OR_IN_QUERY)){
               addAdditionalParametersInQuery(prevSearchQueryUpdate, false, true);
           } else if (evt.getPropertyName().equals(EXCLUDE_FROM_QUERY)){
               addAdditionalParametersInQuery(prevSearchQueryUpdate, true, false);
           }
       });

    }
    
    /**
     * Reads the Item in column 0 of the selected row and passes the selected column index, along
     * with the two flags, to QueryManager to build a filter for the shown event. Nothing happens
     * when the item, its key, its value or the shown wrapper is null.
     */
    public void addAdditionalParametersInQuery(SecurityEventSearchQueryUpdate prevSearchQueryUpdate, boolean isNot, boolean isOr){
        SecurityEventDetailsTableModel.Item item = (SecurityEventDetailsTableModel.Item) sedp.getTableModel().
                getValueAt(sedpTable.getSelectedRow(), 0);
        if ((item != null) && (securityEventWrapper != null) && (item.getKey() != null) && (item.getValue() != null)){

            String query = QueryManager.makeSEDetailsQuery(item,securityEventWrapper,isNot, isOr, sedpTable.getSelectedColumn());
                        
            // Briefly publish the new query in the lookup so that listeners pick it up
            SecurityEventSearchQueryUpdate squ = new SecurityEventSearchQueryUpdate(query, false, securityEventWrapper.getTag());
            instanceContent.add(squ);
            prevSearchQueryUpdate = squ;
            // Storing the query on the wrapper means a later neighbor-events search starts from
            // this filter, because openNeighborEventsDialog begins with getQuery.
            securityEventWrapper.setQuery(query);
            instanceContent.remove(squ);
        }
    }

    /**
     * The synchronized modifier only covers scheduling; the actual update runs later on the Swing
     * event thread, in the order calls were made. A null event is ignored and the previous display
     * stays.
     */
    public synchronized void setSecurityEvent(final SecurityEventWrapper event) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if(event != null) {
                    // Table contents are replaced first, then buttons are enabled, and only then
                    // is the shown wrapper recorded.
                    sedp.getTableModel().setEvent(event.getEvent());
                    updateReferences(event);
                    securityEventWrapper = event;
                }
            }
        });
    }

    /**
     * Starts from a default state where raw log is on, references is off and the correlator is on,
     * then applies overrides. For example, an event whose extras hold a "references" entry gets
     * references on and raw log off. An event with neither what nor when has all three buttons
     * off. A wrapper without options loses raw log. The neighbor-event button is never changed
     * here.
     */
    private void updateReferences(SecurityEventWrapper event) {
        bShowRawLog.setEnabled(true);
        bReferences.setEnabled(false);
        bSimpleCorrelator.setEnabled(true);
        if(event != null) {
            if(event.getEvent().getExtra()!=null) {
                List<SecurityEvent.Extra.Entry> entries = event.getEvent().getExtra().getEntry();
                for(Iterator<SecurityEvent.Extra.Entry> iterator = entries.iterator(); iterator.hasNext();) {
                    SecurityEvent.Extra.Entry e = iterator.next();
                    if(e.getKey().equals("references")) {
                        String query = QueryManager.makeCorrelationIdsQuery(e.getValue());
                        // Detaching the previous listener keeps each click to a single query, the
                        // one for the event now shown.
                        if(l!=null) {
                            bReferences.removeActionListener(l);
                        }
                        // The correlation-id query is built from the value of the first
                        // "references" entry, and the loop stops after it.
                        l = new SecurityEventActionListener(query, securityEventWrapper);
                        bReferences.addActionListener(l);
                        bReferences.setEnabled(true);
                        bShowRawLog.setEnabled(false);
                        break;
                    }
                }
            }
            if(event.getEvent().getWhat() == null && event.getEvent().getWhen() == null){
                //disable everything
                bShowRawLog.setEnabled(false);
                bReferences.setEnabled(false);
                bSimpleCorrelator.setEnabled(false);
            }
            if(event.getOptions() == null){
                 bShowRawLog.setEnabled(false);
                //disable raw log
            }
        }
    }
    
    /**
     * Assigned in the constructor from the details panel rather than created by initComponents.
     */
    private JTable sedpTable;
    private JButton bNeighborEvent;
    private JButton bReferences;
    private JButton bShowRawLog;
    private JButton bSimpleCorrelator;
    private JScrollPane spContainer;

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        spContainer = new JScrollPane();
        // bReferences gets no listener here; updateReferences attaches one per shown event.
        bReferences = new JButton();
        bShowRawLog = new JButton();
        bSimpleCorrelator = new JButton();
        bNeighborEvent = new JButton();

        org.openide.awt.Mnemonics.setLocalizedText(bReferences, NbBundle.getMessage(SecurityEventDetailsTopComponent.class, "SecurityEventDetailsTopComponent.bReferences.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(bShowRawLog, NbBundle.getMessage(SecurityEventDetailsTopComponent.class, "SecurityEventDetailsTopComponent.bShowRawLog.text")); // NOI18N
        bShowRawLog.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bShowRawLogActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bSimpleCorrelator, NbBundle.getMessage(SecurityEventDetailsTopComponent.class, "SecurityEventDetailsTopComponent.bSimpleCorrelator.text")); // NOI18N
        bSimpleCorrelator.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bSimpleCorrelatorActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bNeighborEvent, NbBundle.getMessage(SecurityEventDetailsTopComponent.class, "SecurityEventDetailsTopComponent.bNeighborEvent.text")); // NOI18N
        bNeighborEvent.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bNeighborEventActionPerformed(evt);
            }
        });

        // The buttons sit in one row below the scroll pane. The stretchable gap after
        // bSimpleCorrelator pushes bNeighborEvent and bShowRawLog to the right edge.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(bReferences)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(bSimpleCorrelator)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(bNeighborEvent)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bShowRawLog))
                    .addComponent(spContainer))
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
                    .addComponent(bShowRawLog)
                    .addComponent(bSimpleCorrelator)
                    .addComponent(bNeighborEvent))
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * No event is handed over here; the raw-log window is only looked up by its ID, opened and
     * activated.
     */
    private void bShowRawLogActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bShowRawLogActionPerformed
        if(securityEventWrapper != null) {
            TopComponent details = WindowManager.getDefault().findTopComponent("RawLogDetailsTopComponent");
            details.open();
            details.requestActive();
        }
    }//GEN-LAST:event_bShowRawLogActionPerformed

    /**
     * Opens a non-modal dialog with the correlator panel and a Save Script button, which is also
     * the default. The listener only reacts to Save. A script that is invalid or empty gets a
     * warning and the dialog stays open. A failed save logs the fault data and shows its first
     * entry, also leaving the dialog open so the user can retry.
     */
    private void bSimpleCorrelatorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bSimpleCorrelatorActionPerformed
        if(securityEventWrapper != null) {
            SimpleCorrelatorPanel scp = new SimpleCorrelatorPanel(securityEventWrapper);
            JButton save = new JButton("Save Script");
            DialogDescriptor des = new DialogDescriptor(scp, 
                NbBundle.getMessage(SecurityEventDetailsTopComponent.class, "SimpleCorrelatorPanel.title"), 
                false, 
                new Object[]{save, DialogDescriptor.CANCEL_OPTION},
                save,
                DialogDescriptor.DEFAULT_ALIGN,
                HelpCtx.DEFAULT_HELP,
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        if(e.getSource().equals(save)) {
                            if(scp.isScriptValid() && !scp.getScriptText().isEmpty()) {
                                boolean success = false;
                                try {
                                    // The script is stored with the language "javascript", a fixed
                                    // description and the CORRELATION type.
                                    apiService.createScriptWithText(scp.getScriptName(), scp.getScriptText(), 
                                        "javascript", "Script created with SimpleCorrelator", 
                                        ScriptType.CORRELATION);
                                    // The bundle key is built from the enum's string form, and the
                                    // localized type name is then formatted into the saved message
                                    // together with the script name.
                                    String scriptType = NbBundle.getMessage(SecurityEventDetailsTopComponent.class, "scrypt.type."+ScriptType.CORRELATION);
                                    String savedText = NbBundle.getMessage(SecurityEventDetailsTopComponent.class, "SecurityEventsTopComponent.simpleCorrelator.scriptSaved");
                                    JOptionPane.showMessageDialog(scp, String.format(savedText, scp.getScriptName(), scriptType));
                                    success = true;
                                } catch (ApiServiceException_Exception ex) {
                                    LOGGER.log(Level.INFO, "{0}", ex.getFaultInfo().getData());
                                    JOptionPane.showMessageDialog(scp, ex.getFaultInfo().getData().get(0), "Save failed", JOptionPane.WARNING_MESSAGE);
                                }
                                if(success) {
                                    // The dialog is closed through the panel's window ancestor
                                    // rather than the dialog field, which another action may have
                                    // overwritten by then.
                                    Window correlatorWindow = SwingUtilities.getWindowAncestor(scp);
                                    correlatorWindow.setVisible(false);
                                    correlatorWindow.dispose();
                                }
                            } else {
                                JOptionPane.showMessageDialog(scp, NbBundle.getMessage(SecurityEventDetailsTopComponent.class, "SecurityEventsTopComponent.simpleCorrelator.scriptNotValid"));
                            }
                        }
                    }
                });
            // The dialog is non-modal. The save listener closes the window that holds the panel.
            dialog = DialogDisplayer.getDefault().createDialog(des);
            dialog.setVisible(true);
        }
    }//GEN-LAST:event_bSimpleCorrelatorActionPerformed

    private void bNeighborEventActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bNeighborEventActionPerformed
        // A null extra query makes the dialog start from the wrapper's query alone.
        openNeighborEventsDialog(securityEventWrapper,null);

    }//GEN-LAST:event_bNeighborEventActionPerformed
    
    /**
     * The parameter shadows the field, so the dialog keeps working on the event passed in even if
     * the selection changes while it is open. With a query "a=1" and an extra query "b=2", the
     * panel starts with "a=1 AND b=2". Nothing happens for a null wrapper.
     */
    public void openNeighborEventsDialog (SecurityEventWrapper securityEventWrapper, String additionalQuery)
            throws MissingResourceException{
        if(securityEventWrapper!= null) {
            //We need to get the query from the selected security event object
            StringBuilder sbQuery = new StringBuilder();
            sbQuery.append(securityEventWrapper.getQuery());
            if ( additionalQuery != null){
                sbQuery.append(" ");
                sbQuery.append("AND");
                sbQuery.append(" ");
                sbQuery.append(additionalQuery);
            }
            final NeighborEventsOptionPanel neighborPanel = new NeighborEventsOptionPanel(sbQuery.toString());
            JButton ok = new JButton("OK");
            // A one-element array lets the anonymous listener reach the dialog, which is only
            // created after the descriptor that holds the listener.
            final Dialog[] neighborDialog = new Dialog[1];
            DialogDescriptor d = new DialogDescriptor(neighborPanel,
                    NbBundle.getMessage(SecurityEventDetailsTopComponent.class, "NeighborEventsOptionPanel.title"),
                    false,
                    new Object[]{ok, DialogDescriptor.CANCEL_OPTION},
                    ok, 
                    DialogDescriptor.DEFAULT_ALIGN,
                    HelpCtx.DEFAULT_HELP,
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            if(e.getSource().equals(ok)) {
                                // The chosen span is applied on both sides of the event's
                                // timestamp.
                                int seconds = neighborPanel.getSeconds();
                                // A new events window is created and activated for each search,
                                // and the current events window is left as it is.
                                SecurityEventsTopComponent setc = new SecurityEventsTopComponent();
                                setc.open();
                                setc.requestActive();

                                Long timestamp = securityEventWrapper.getEvent().getTimestamp();
                                // Seconds added to a ZonedDateTime move along the instant
                                // timeline, so the time zone does not change the result. For
                                // example, a timestamp of 1,000,000 ms with 30 seconds gives a
                                // start of 970,000 ms and a finish of 1,030,000 ms.
                                ZonedDateTime zdtStart = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault()).minusSeconds(seconds);
                                ZonedDateTime zdtFinish = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault()).plusSeconds(seconds);
                                final long start = zdtStart.toInstant().toEpochMilli();
                                final long finish = zdtFinish.toInstant().toEpochMilli();
                                // Wrappers built from a bare SecurityEvent have no options; then
                                // the index and order of the new window are left as they are.
                                final boolean hasOptions = securityEventWrapper.getOptions() != null;
                                final int lastNHoursSelectedIndex = hasOptions ? securityEventWrapper.getOptions().getLastNHoursSelectedIndex() : 0;
                                // The order is ascending only when options exist and are not
                                // descending; without options the new window keeps its default
                                // order.
                                final boolean asc = hasOptions && !securityEventWrapper.getOptions().isDescOrder();
                                // The two toggleFireEvents calls bracket the option changes, so
                                // firing is switched for this batch and then switched back.
                                setc.getDisplayOptions().toggleFireEvents();
                                // The now and last-N-hours modes are turned off before the
                                // explicit start and finish are set.
                                setc.getDisplayOptions().setNow(false);
                                setc.getDisplayOptions().setLastNHours(false);
                                if (hasOptions) {
                                    setc.getDisplayOptions().setLastNHoursSelectedIndex(lastNHoursSelectedIndex);
                                }
                                setc.getDisplayOptions().setTimeStart(start);
                                setc.getDisplayOptions().setTimeFinish(finish);
                                setc.getDisplayOptions().toggleFireEvents();
                                if (asc) { // If the securityEventWrapper is sorted in ascending order, sort setc ascending too
                                    setc.setAsc();
                                }
                                LOGGER.info(String.format( "Query: %s", neighborPanel.getQuery()));
                                // The search uses the panel's query, which the user may have
                                // edited, bounded by the computed start and finish.
                                setc.doSearch(neighborPanel.getQuery(), start, finish); 
                                // The listener closes its own dialog, assigned before it is shown.
                                neighborDialog[0].setVisible(false);
                                neighborDialog[0].dispose();
                            }
                        }
                    });
            // The dialog is shown non-modally, and the field keeps a reference to it alongside the
            // array slot the listener uses.
            dialog = DialogDisplayer.getDefault().createDialog(d);
            neighborDialog[0] = dialog;
            dialog.setVisible(true);
        }
    }

    /**
     * The lookup listeners are attached once in the constructor, so opening and closing the window
     * does not register or remove anything.
     */
    @Override
    public void componentOpened() {
    }

    @Override
    public void componentClosed() {
    }

    /* package */ void writeProperties(java.util.Properties p) {
        // Writes a version, the column count and one width per column. For example, two columns
        // 120 and 300 pixels wide give ted_col_count=2, ted_col0_width=120 and ted_col1_width=300.
        p.setProperty("version", "1.0");
        p.setProperty("ted_col_count", String.valueOf(sedpTable.getColumnModel().getColumnCount()));
        for(int i=0;i<sedpTable.getColumnModel().getColumnCount(); i++) {
            TableColumn tc = sedpTable.getColumnModel().getColumn(i);
            p.setProperty(String.format("ted_col%d_width", i), String.valueOf(tc.getWidth()));
        }
    }

    /* package */ void readProperties(java.util.Properties p) {
        // The version is read only for logging. A missing count restores nothing, and a missing
        // width key skips that column.
        String version = p.getProperty("version");
        String colCountString = p.getProperty("ted_col_count");
        LOGGER.fine(String.format("Version: %s, colCount: %s", version, colCountString));
        try {
            // The first value that is not a number ends the loop, and the exception is logged as a
            // warning. Widths restored before that point remain applied.
            int colCount = colCountString!=null ? Integer.valueOf(colCountString) : 0;
            for(int i=0; i<colCount;i++) {
                String s = p.getProperty("ted_col" + i + "_width");
                LOGGER.fine(String.format("ted_col_%d_width: %s", i, s));
                if(s!=null) {
                    // The saved width is applied as the preferred width, so the layout may still
                    // adjust it.
                    sedpTable.getColumnModel().getColumn(i).setPreferredWidth(Integer.valueOf(s));
                }
            }
        } catch (NumberFormatException ex) {
            LOGGER.warning(String.format("Error converting to number: %s", ex.getMessage()));
        }

    }
}
