/*
 * Shows the fields of the alert event selected elsewhere in the application and launches follow-up
 * searches from it. A listener on the global selection context passes each AlertEventWrapper to
 * setSecurityEvent. That method fills the details table on the Swing event thread and wires the
 * references button. Property changes fired by the details panel are routed by name to a new
 * alerts window, the neighbor-events dialog, or query refinements written back to the wrapper. The
 * wrapper field is the shared state each action reads, and column widths persist through
 * writeProperties and readProperties.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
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

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.QueryManager;
import rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator.SimpleCorrelatorPanel;

/**
 * The window system saves and restores this component through writeProperties and readProperties,
 * as the ConvertAsProperties annotation requires; PERSISTENCE_ALWAYS keeps that state across
 * sessions.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.alertevents//AlertEventDetails//EN", autostore = false)
@TopComponent.Registration(mode = "properties", openAtStartup = false)
@TopComponent.Description(
        preferredID = "AlertEventDetailsTopComponent",
        iconBase = "alert_details.png",
persistenceType = TopComponent.PERSISTENCE_ALWAYS
)
public final class AlertEventDetailsTopComponent extends TopComponent {

    private static final Logger LOGGER = Logger.getLogger(AlertEventDetailsTopComponent.class.getName());
    /**
     * Property names fired by the details panel; the constructor's change listener compares each
     * event's name against these six to choose an action.
     */
    private final String NEIGHBOR_EVENTS = "neighborEvents";
    private final String NEW_SE_FIELD_QUERY = "newFieldSEQuery";
    private final String NEW_AL_FIELD_QUERY = "newFieldAlQuery";
    private final String INCLUDE_AND_IN_QUERY = "includeAndInQuery";
    private final String INCLUDE_OR_IN_QUERY = "includeOrInQuery";
    private final String EXCLUDE_FROM_QUERY = "excludeFromQuery";
    /**
     * Tracks AlertEventWrapper instances in the global selection context, so selecting an alert in
     * another window reaches this component.
     */
    private Lookup.Result<AlertEventWrapper> lr = Utilities.actionsGlobalContext().lookupResult(AlertEventWrapper.class); 
    private AlertEventDetailsPanel sedp = new AlertEventDetailsPanel();
    /**
     * The event being shown; set by the lookup listener and by setSecurityEvent, and read by every
     * action that builds a query or opens a window.
     */
    private AlertEventWrapper alertEventWrapper;
    /**
     * Listener currently attached to bReferences, kept so it can be removed before a replacement
     * is added.
     */
    private SecurityEventActionListener l;
    /**
     * Backs this component's own lookup, registered through associateLookup; query updates are
     * published through it.
     */
    private InstanceContent instanceContent = new InstanceContent();
    private Lookup lookup = new AbstractLookup(instanceContent);
    /**
     * Fetched once from the default lookup; only the script-save action uses it.
     */
    private final ApiService apiService;
    /**
     * Most recently created neighbor-events or correlator dialog; each new dialog overwrites it.
     */
    private Dialog dialog;

    public AlertEventDetailsTopComponent() {

        apiService = Lookup.getDefault().lookup(ApiService.class);

        // Must run first because it creates spContainer and the buttons that later lines and
        // updateReferences use.
        initComponents();
        setName(NbBundle.getMessage(AlertEventDetailsTopComponent.class, "CTL_AlertEventDetailsTopComponent"));
        setToolTipText(NbBundle.getMessage(AlertEventDetailsTopComponent.class, "HINT_AlertEventDetailsTopComponent"));

        // The panel's own table is kept so its selection, column model and persisted widths can be
        // read directly.
        sedpTable = sedp.getTable();
        // Makes query updates added to instanceContent visible to anything looking up this
        // component.
        associateLookup(lookup);

        spContainer.setViewportView(sedp);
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

        // Querying the result once before adding the listener initializes it; a NetBeans lookup
        // result may not fire changes until it has been asked for its instances.
        lr.allInstances();
        lr.addLookupListener(new LookupListener() {

            @Override
            public void resultChanged(LookupEvent ev) {
                final Lookup.Result lr = (Lookup.Result) ev.getSource();

                // Each instance is applied in turn, so with several wrappers selected the last one
                // in iteration order ends up shown; an empty selection leaves the previous event
                // in place.
                final Collection instances = lr.allInstances();
                Iterator it = instances.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    if (o instanceof AlertEventWrapper) {
                        alertEventWrapper = (AlertEventWrapper) o;
                        setSecurityEvent(alertEventWrapper);
                    }
                }
            }
        });

        sedp.addPropertyChangeListener((evt) -> {
            AlertEventSearchQueryUpdate prevSearchQueryUpdate = null;

            if (evt.getPropertyName().equals(NEIGHBOR_EVENTS)) {

                String query = (String) evt.getNewValue();
                // The panel supplies an extra condition that openNeighborEventsDialog joins with
                // AND onto the wrapper's query.
                openNeighborEventsDialog(alertEventWrapper, query);
            } else if (evt.getPropertyName().equals(NEW_SE_FIELD_QUERY)) {

                String query = (String) evt.getNewValue();

                // Uses the same listener type as the references button, invoked directly with a
                // synthetic action event so the field query follows the button's path.
                SecurityEventActionListener sealNewFieldQuery = new SecurityEventActionListener(query, alertEventWrapper);
                sealNewFieldQuery.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_FIRST, null));
            } else if (evt.getPropertyName().equals(NEW_AL_FIELD_QUERY)) {
                String query = (String) evt.getNewValue();
                openNewAlertsWindow(query);

            } else if (evt.getPropertyName().equals(INCLUDE_AND_IN_QUERY)) {
                // The three include/exclude branches differ only in the flags: AND include is
                // (not=false, or=false), OR include is (false, true), exclude is (true, false).
                addAdditionalParametersInQuery(prevSearchQueryUpdate, false, false);
            } else if (evt.getPropertyName().equals(INCLUDE_OR_IN_QUERY)) {
                addAdditionalParametersInQuery(prevSearchQueryUpdate, false, true);
            } else if (evt.getPropertyName().equals(EXCLUDE_FROM_QUERY)) {
                addAdditionalParametersInQuery(prevSearchQueryUpdate, true, false);
            }

        });

    }

    /**
     * Builds a refined query from the selected table cell and the current wrapper, publishes it
     * and stores it on the wrapper. Column 0 of the selected row holds the Item, and the selected
     * column is passed on to QueryManager too. Nothing happens when the item, its key or value, or
     * the wrapper is null.
     */
    private void addAdditionalParametersInQuery(AlertEventSearchQueryUpdate prevSearchQueryUpdate, boolean isNot, boolean isOr) {
        AlertEventDetailsTableModel.Item item = (AlertEventDetailsTableModel.Item) sedp.getTableModel().getValueAt(sedpTable.getSelectedRow(), 0);
        if (item != null
                && alertEventWrapper != null
                && item.getKey() != null
                && item.getValue() != null) {
            String query = QueryManager.makeSEDetailsQuery(
                    item,
                    alertEventWrapper,
                    isNot,
                    isOr,
                    sedpTable.getSelectedColumn());
            AlertEventSearchQueryUpdate squ = new AlertEventSearchQueryUpdate(query, false, alertEventWrapper.getTag());
            // Adding the update publishes it to listeners on this component's lookup; it is
            // removed right away so old updates do not pile up in the lookup.
            instanceContent.add(squ);
            prevSearchQueryUpdate = squ;
            instanceContent.remove(squ);
            // A later neighbor-events dialog starts from this refined query, since
            // openNeighborEventsDialog reads getQuery.
            alertEventWrapper.setQuery(query);
        }
    }

    /**
     * Opens a fresh alerts window searching for query over the same time window and relative-time
     * settings as the current wrapper's options; the search starts before the window is opened and
     * activated.
     */
    private void openNewAlertsWindow(String query) {

        AlertEventsTopComponent atc = new AlertEventsTopComponent();
        
        //set alert options for action window same as of current action window
        long start = alertEventWrapper.getOptions().getTimeStart();
        long finish = alertEventWrapper.getOptions().getTimeFinish();
        LOGGER.info(String.format("finish %d", finish));
        boolean lastNHours = alertEventWrapper.getOptions().isLastNHours();
        LOGGER.info(String.format("lastNHours %s", lastNHours));
        boolean now = alertEventWrapper.getOptions().isNow();
        LOGGER.info(String.format("now %s", now));
        int lastNHoursSelectedIndex = alertEventWrapper.getOptions().getLastNHoursSelectedIndex();
        LOGGER.info(String.format("lastNHoursSelectedIndex %d", lastNHoursSelectedIndex));
        boolean asc = false;


        LOGGER.info(String.format("ASC %s", asc));

        // The option setters run between two toggleFireEvents calls, so the same toggle is applied
        // before and after them; any new option setter belongs inside the pair.
        atc.getDisplayOptions().toggleFireEvents();
        atc.getDisplayOptions().setNow(now);
        atc.getDisplayOptions().setLastNHours(lastNHours);
        atc.getDisplayOptions().setLastNHoursSelectedIndex(lastNHoursSelectedIndex);
        atc.getDisplayOptions().setTimeStart(start);
        atc.getDisplayOptions().setTimeFinish(finish);
        atc.getDisplayOptions().toggleFireEvents();

        if (asc) {
            atc.setAsc();
        }

        atc.doSearch(query, start, finish);
        atc.open();
        atc.requestActive();
    }

    /**
     * synchronized covers only the scheduling; the table update, field assignment and button setup
     * run later on the Swing event thread, where Swing components must be changed. A null event is
     * ignored.
     */
    public synchronized void setSecurityEvent(AlertEventWrapper event) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (event != null) {
                    sedp.getTableModel().setEvent(event.getEvent());
                    alertEventWrapper = event;
                    updateReferences(event);
                }
            }

        });
    }

    /**
     * Enables the references button only when the event's extra entries carry a "references" key,
     * wiring it to a correlation-id query built from that entry's value; the correlator button
     * starts out enabled.
     */
    private void updateReferences(AlertEventWrapper event) {
        bReferences.setEnabled(false);
        bSimpleCorrelator.setEnabled(true);
        if (event != null) { 
            if (event.getEvent().getExtra() != null) {
                List<SecurityEvent.Extra.Entry> entries = event.getEvent().getExtra().getEntry();
                for (SecurityEvent.Extra.Entry e : entries) {
                    if (e.getKey().equals("references")) {
                        String query = QueryManager.makeCorrelationIdsQuery(e.getValue());
                        // The old listener is removed first; otherwise each click would also run
                        // the queries of every earlier event.
                        if (l != null) {
                            bReferences.removeActionListener(l);
                        }
                        l = new SecurityEventActionListener(query, alertEventWrapper);
                        bReferences.addActionListener(l);
                        bReferences.setEnabled(true);
                        // Only the first references entry is used.
                        break;
                    }
                }
            }
            // An event with neither what nor when disables both buttons, overriding the references
            // setup above.
            if (event.getEvent().getWhat() == null && event.getEvent().getWhen() == null) {
                bReferences.setEnabled(false);
                bSimpleCorrelator.setEnabled(false);
            }
        }
    }

    private JTable sedpTable;

    private JButton bReferences;
    private JButton bSimpleCorrelator;
    private JButton bNeighborEvent;
    private JScrollPane spContainer;

    /**
     * Creates the scroll pane and three buttons; the references button gets its listener later in
     * updateReferences.
     */
    private void initComponents() {

        spContainer = new JScrollPane();
        bReferences = new JButton();
        bSimpleCorrelator = new JButton();
        bNeighborEvent = new JButton();

        Mnemonics.setLocalizedText(bReferences, NbBundle.getMessage(
                AlertEventDetailsTopComponent.class, "AlertEventDetailsTopComponent.bReferences.text"));
        Mnemonics.setLocalizedText(bSimpleCorrelator, NbBundle.getMessage(
                AlertEventDetailsTopComponent.class, "AlertEventDetailsTopComponent.bSimpleCorrelator.text"));

        bSimpleCorrelator.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent evt) {
                bSimpleCorrelatorActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(bNeighborEvent, NbBundle.getMessage(
                AlertEventDetailsTopComponent.class, "AlertEventDetailsTopComponent.bNeighborEvent.text"));
        bNeighborEvent.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent evt) {

                bNeighborEventActionPerformed(evt);
            }
        });

        // The table's scroll pane spans the full width above a button row; references and
        // correlator sit on the left and a flexible gap pushes the neighbor-events button to the
        // right.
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
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(bNeighborEvent)))
                                .addContainerGap())
        );
        // The scroll pane prefers 445 pixels of height and takes any extra vertical space; the
        // buttons share one baseline below it.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(spContainer, GroupLayout.DEFAULT_SIZE, 445, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(bReferences)
                                        .addComponent(bSimpleCorrelator)
                                        .addComponent(bNeighborEvent))
                                .addContainerGap())
        );

    }

    /**
     * Opens a non-modal dialog around a SimpleCorrelatorPanel for the current event; Save stores
     * the panel's script through the API service as a JavaScript correlation script.
     */
    private void bSimpleCorrelatorActionPerformed(ActionEvent evt) {

        if (alertEventWrapper != null) {
            SimpleCorrelatorPanel scp = new SimpleCorrelatorPanel(alertEventWrapper);
            JButton save = new JButton("Save Script");
            // A one-slot array is used because the button listener must exist before the dialog
            // does, and an anonymous class can capture only effectively final locals; the slot is
            // filled right after createDialog.
            final Dialog[] correlatorDialog = new Dialog[1];
            DialogDescriptor des = new DialogDescriptor(
                    scp,
                    NbBundle.getMessage(AlertEventDetailsTopComponent.class, "SimpleCorrelatorPanel.title"),
                    false,
                    new Object[]{save, DialogDescriptor.CANCEL_OPTION},
                    save,
                    DialogDescriptor.DEFAULT_ALIGN,
                    HelpCtx.DEFAULT_HELP, new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    if (e.getSource().equals(save)) {
                        // Saving needs a valid script with non-empty text; otherwise a message is
                        // shown and the dialog stays open.
                        if (scp.isScriptValid() && !scp.getScriptText().isEmpty()) {
                            boolean success = false;
                            try {
                                apiService.createScriptWithText(
                                        scp.getScriptName(),
                                        scp.getScriptText(),
                                        "javascript",
                                        "Script created with SimpleCorrelator",
                                        ScriptType.CORRELATION);

                                // The message key is the prefix plus the string form of
                                // ScriptType.CORRELATION; savedText is a format string filled with
                                // the script name and that type text.
                                String scriptType = NbBundle.getMessage(AlertEventDetailsTopComponent.class, "scrypt.type." + ScriptType.CORRELATION);
                                String savedText = NbBundle.getMessage(AlertEventDetailsTopComponent.class, "AlertEventsTopComponent.simpleCorrelator.scriptSaved");
                                JOptionPane.showMessageDialog(
                                        scp,
                                        String.format(savedText, scp.getScriptName(), scriptType));
                                success = true;
                            } catch (ApiServiceException_Exception ex) {
                                // On a service fault the first fault data entry is shown, success
                                // stays false, and the dialog stays open so the script can be
                                // edited and saved again.
                                LOGGER.log(Level.INFO, "{0}", ex.getFaultInfo().getData());
                                JOptionPane.showMessageDialog(
                                        scp,
                                        ex.getFaultInfo().getData().get(0),
                                        "Save faild",
                                        JOptionPane.WARNING_MESSAGE);
                            }

                            // Only a successful save hides and disposes the dialog.
                            if (success) {
                                correlatorDialog[0].setVisible(false);
                                correlatorDialog[0].dispose();
                            }
                        } else {
                            JOptionPane.showMessageDialog(scp, NbBundle.getMessage(AlertEventDetailsTopComponent.class, "AlertEventsTopComponent.simpleCorrelator.scriptNotValid"));
                        }
                    }
                }
            });
            dialog = DialogDisplayer.getDefault().createDialog(des);
            correlatorDialog[0] = dialog;
            // Non-modal, so setVisible returns at once and the listener above handles later
            // clicks.
            dialog.setVisible(true);
        }
    }

    /**
     * Opens the neighbor dialog with the wrapper's query unchanged.
     */
    private void bNeighborEventActionPerformed(ActionEvent evt) {
        openNeighborEventsDialog(alertEventWrapper, null);
    }

    public void openNeighborEventsDialog(AlertEventWrapper alertEventWrapper, String additionalQuery)
            throws MissingResourceException {
        if (alertEventWrapper != null) {
            StringBuilder sbQuery = new StringBuilder();

            sbQuery.append(alertEventWrapper.getQuery());
            if (additionalQuery != null) {
                sbQuery.append(" ");
                sbQuery.append("AND");
                sbQuery.append(" ");
                sbQuery.append(additionalQuery);
            }

            NeighborEventsOptionPanel neighborPanel = new NeighborEventsOptionPanel(sbQuery.toString());
            JButton ok = new JButton("OK");
            // Same one-slot holder as the correlator dialog, filled after createDialog.
            final Dialog[] neighborDialog = new Dialog[1];
            DialogDescriptor d = new DialogDescriptor(
                    neighborPanel,
                    NbBundle.getMessage(AlertEventDetailsTopComponent.class, "NeighborEventsOptionPanel.title"),
                    false,
                    new Object[]{ok, DialogDescriptor.CANCEL_OPTION},
                    ok,
                    DialogDescriptor.DEFAULT_ALIGN,
                    HelpCtx.DEFAULT_HELP, new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    if (e.getSource().equals(ok)) {
                        // The seconds chosen in the panel become a symmetric window around the
                        // event time.
                        int seconds = neighborPanel.getSeconds();

                        final AlertEventsTopComponent aetc = new AlertEventsTopComponent();
                        aetc.open();
                        aetc.requestActive();
                        //set alert options for neighbor window same as of current action window
                        final java.lang.Long timestamp = alertEventWrapper.getEvent().getTimestamp();
                        LOGGER.info(String.format("timeStart %d", alertEventWrapper.getEvent().getTimestamp()));
                        // For a timestamp of 1,000,000 ms and 30 seconds, start is 970,000 and
                        // finish 1,030,000; adding seconds to a ZonedDateTime moves along the
                        // instant timeline, so the system zone does not change the result.
                        final ZonedDateTime zdtStart = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault()).minusSeconds(seconds);
                        final ZonedDateTime zdtFinish = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault()).plusSeconds(seconds);
                        long start = zdtStart.toInstant().toEpochMilli();
                        long finish = zdtFinish.toInstant().toEpochMilli();
                        LOGGER.info(String.format("timeStart %d", start));
                        LOGGER.info(String.format("timeFinish %d", finish));
                        int lastNHoursSelectedIndex = alertEventWrapper.getOptions().getLastNHoursSelectedIndex();
                        // Sort order follows the current options: ascending unless they are set to
                        // descending.
                        boolean asc = !alertEventWrapper.getOptions().isDescOrder();

                        LOGGER.info(String.format("ASC %s", asc));
                        // Relative time modes are switched off so the explicit start and finish
                        // apply; the setters are bracketed by toggleFireEvents as in
                        // openNewAlertsWindow.
                        aetc.getDisplayOptions().toggleFireEvents();
                        aetc.getDisplayOptions().setNow(false);
                        aetc.getDisplayOptions().setLastNHours(false);
                        aetc.getDisplayOptions().setLastNHoursSelectedIndex(lastNHoursSelectedIndex);
                        aetc.getDisplayOptions().setTimeStart(start);
                        aetc.getDisplayOptions().setTimeFinish(finish);
                        aetc.getDisplayOptions().toggleFireEvents();
                        if (asc) {
                            aetc.setAsc();
                        }
                        LOGGER.info(String.format("Query: %s", neighborPanel.getQuery()));
                        // The search uses the query read back from the panel, not sbQuery
                        // directly.
                        aetc.doSearch(neighborPanel.getQuery(), start, finish);

                        neighborDialog[0].setVisible(false);
                        neighborDialog[0].dispose();
                    }
                }

            });
            dialog = DialogDisplayer.getDefault().createDialog(d);
            neighborDialog[0] = dialog;
            dialog.setVisible(true);
        }
    }

    @Override
    public void componentOpened() {
    }

    @Override
    public void componentClosed() {
    }

    /**
     * Saves the column count and each column's current width; for two columns of 120 and 300
     * pixels it writes ted_col_count=2, ted_col0_width=120 and ted_col1_width=300, plus version
     * 1.0.
     */
    void writeProperties(Properties p) {
        p.setProperty("version", "1.0");

        p.setProperty("ted_col_count", String.valueOf(sedpTable.getColumnModel().getColumnCount()));

        for (int i = 0; i < sedpTable.getColumnModel().getColumnCount(); i++) {
            TableColumn tc = sedpTable.getColumnModel().getColumn(i);
            p.setProperty(String.format("ted_col%d_width", i), String.valueOf(tc.getWidth()));
        }
    }

    /**
     * Restores saved widths as preferred widths; the keys built here by concatenation match the
     * ted_col<i>_width names that writeProperties produces with String.format.
     */
    void readProperties(Properties p) {
        String version = p.getProperty("version");

        String colCountString = p.getProperty("ted_col_count");

        LOGGER.fine(String.format("Version: %s, colCount: %s", version, colCountString));
        try {
            // A missing count gives 0, so nothing is restored; a non-numeric count or width ends
            // the loop and is logged, leaving later columns at their current widths.
            int colCount = colCountString != null ? Integer.valueOf(colCountString) : 0;

            for (int i = 0; i < colCount; i++) {
                String s = p.getProperty("ted_col" + i + "_width");
                LOGGER.fine(String.format("ted_col_%d_width: %s", i, s));
                // Columns without a saved width are skipped.
                if (s != null) {
                    sedpTable.getColumnModel().getColumn(i).setPreferredWidth(Integer.valueOf(s));
                }
            }
        } catch (NumberFormatException ex) {
            LOGGER.warning(String.format("Error converting to number: %s", ex.getMessage()));
        }
    }
}
