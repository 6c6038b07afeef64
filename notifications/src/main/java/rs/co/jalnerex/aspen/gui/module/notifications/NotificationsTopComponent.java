/*
 * Provides a NetBeans window for editing notification destinations and their delivery points
 * through the ApiService found in the default Lookup. The left table lists destinations, and
 * selecting one loads its delivery points into the middle table. Selecting a delivery point copies
 * its fields into the form on the right. Each add, delete or edit opens a modal dialog and calls
 * the service. When the call returns true, the handler starts an Updater, a SwingWorker that
 * reloads all destinations off the event thread and reselects the earlier row, using prevRow to
 * carry that row across the reload.
 */
package rs.co.jalnerex.aspen.gui.module.notifications;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.Mnemonics;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DeliveryPoint;
import rs.co.jalnerex.aspen.api.service.DeliveryPointType;
import rs.co.jalnerex.aspen.api.service.Destination;
import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;

/**
 * Registers the window in the explorer mode, closed at startup, with an open action under the
 * Window menu. PERSISTENCE_ALWAYS together with ConvertAsProperties makes the platform save and
 * restore its state through writeProperties and readProperties.
 */
@TopComponent.Description(preferredID = "NotificationsTopComponent",
    iconBase = "notification.png", persistenceType = TopComponent.PERSISTENCE_ALWAYS)
@TopComponent.Registration(mode = "explorer", openAtStartup = false)
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.notifications//Notifications//EN", autostore = false)
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.notifications.NotificationsTopComponent")
@ActionReference(path = "Menu/Window")
@TopComponent.OpenActionRegistration(displayName = "#CTL_NotificationsAction", preferredID = "NotificationsTopComponent")
public final class NotificationsTopComponent extends TopComponent 
{

    /**
     * Shared by every instance of the window; the constructor raises its level before logging the
     * module version.
     */
    private final static Logger logger = Logger.getLogger(NotificationsTopComponent.class.
        getName());
    /**
     * Resolved once, when the instance is created, from the global default Lookup; every service
     * call in this class goes through this reference, and Lookup returns null when no
     * implementation is registered.
     */
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    /**
     * Backs the destinations table; handlers read the selected Destination from it, change it and
     * send it back to the service.
     */
    private DestinationTableModel destinationTableModel = new DestinationTableModel();
    /**
     * Holds the delivery points of the currently selected destination; each reload clears it until
     * a row is selected again.
     */
    private DeliveryPointTableModel deliveryPointTableModel = new DeliveryPointTableModel();
    /**
     * Set on the event thread in Updater.done from the result of the latest reload.
     */
    private List<Destination> allDestinations;
    /**
     * Row of the most recently selected destination, used by Updater.done to reselect it after a
     * reload; it falls back to 0 when nothing is selected or the row cannot be found.
     */
    private int prevRow = 0;

    public NotificationsTopComponent() 
    {
        // Lets records of every level through this logger, whatever level the logging
        // configuration gives it.
        logger.setLevel(Level.ALL);

        // Logs the module display name and version, both taken from ModuleVersionUtils, once for
        // each window instance created.
        logger.info(String.
            format("%s version: %s",
                ModuleVersionUtils.getModuleDisplayName(ModuleVersionUtils.
                        CodeName.NOTIFICATIONS),
                ModuleVersionUtils.
                getModuleVersion(ModuleVersionUtils.CodeName.NOTIFICATIONS)));

        // Must run before anything below it, because every component field stays null until
        // initComponents creates it.
        initComponents();
        setName(NbBundle.getMessage(NotificationsTopComponent.class, "CTL_NotificationsTopComponent"));
        setToolTipText(NbBundle.getMessage(NotificationsTopComponent.class, "HINT_NotificationsTopComponent"));
        
        // Nothing is selected when the window opens, so all selection-dependent buttons start
        // disabled; only New destination is usable, and the listeners below enable the others.
        disableButton();
        
        // Fills the type combo before any listener can call resetProperties, whose
        // setSelectedIndex(0) needs at least one item in the combo.
        fillcbType();
        
        // Cells whose column class is Destination are drawn by DestinationTableRenderer instead of
        // the default text renderer.
        tDestinations.setDefaultRenderer(Destination.class,
                new DestinationTableRenderer());
        // Only one destination can be selected at a time, since every handler reads a single index
        // from getSelectedRow.
        tDestinations.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tDestinations.setRowSelectionAllowed(true);
        // Each change of destination selection reloads the delivery point table, records the row
        // in prevRow and resets the delivery point form and its buttons.
        tDestinations.getSelectionModel().addListSelectionListener(
                                                  new ListSelectionListener() 
            {
            @Override
            public void valueChanged(ListSelectionEvent e)
             {
                // getSelectedRow returns -1 when the selection is cleared, as happens while a
                // reload replaces the model data; d is then whatever the model yields for that
                // index.
                Destination d = (Destination) destinationTableModel
                                         .getValueAt(tDestinations
                                         .getSelectedRow(), 0);
                if (d != null) 
                {
                    // Replaces the middle table's rows with the chosen destination's delivery
                    // points.
                    deliveryPointTableModel.setData(d.getDeliveryPoints());
                    // Asks the model for d's row rather than storing getSelectedRow directly, so
                    // prevRow matches the model's own positioning.
                    prevRow = destinationTableModel.getObjectRowPosition(d);
                    bDeleteDestination.setEnabled(true);
                }
                else
                   {
                      // With no destination there is nothing to delete, and a reload started now
                      // would try to reselect row 0.
                      prevRow = 0;
                      bDeleteDestination.setEnabled(false);
                   }
                // After any destination change no delivery point is selected in the form's sense,
                // so the point-level buttons are disabled and the form is cleared. New delivery
                // point stays enabled even when d is null; its handler checks the selection again.
                bNewDeliveryPoint.setEnabled(true);
                bDeleteDeliveryPoint.setEnabled(false);
                bUpdateProperties.setEnabled(false);
                bResetProperties.setEnabled(false);
                // The setText and setSelectedIndex calls inside resetProperties also reach the
                // listeners registered below, so checkPropertiesChange runs on the cleared form.
                resetProperties();

            }
        });
        
        // Cells whose column class is DeliveryPoint use the custom delivery point renderer.
        tDeliveryPoint.setDefaultRenderer(DeliveryPoint.class, new DeliveryPointTableRenderer());
        tDeliveryPoint.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tDeliveryPoint.setRowSelectionAllowed(true);
        // Selecting a delivery point copies its stored values into the form, making the form the
        // editing copy that checkPropertiesChange compares against.
        tDeliveryPoint.getSelectionModel().addListSelectionListener(new ListSelectionListener() 
        {
            @Override
            public void valueChanged(ListSelectionEvent e) 
            {
                DeliveryPoint d = (DeliveryPoint) deliveryPointTableModel
                                         .getValueAt(tDeliveryPoint
                                         .getSelectedRow(), 0);
                if (d != null)
                {
                    // Each setText and setSelectedItem here also reaches the document and action
                    // listeners, so checkPropertiesChange runs repeatedly while the form is being
                    // filled.
                    tfName.setText(d.getId());
                    cbType.setSelectedItem(d.getType());
                    tfData.setText(d.getData());
                    // The int severity is shown as decimal text; checkPropertiesChange and the
                    // update handler parse it back with Integer.parseInt.
                    tfSeverity.setText(String.valueOf(d.getMinSeverity()));
                    cbActive.setSelected(d.isActive());
                    // Delete is enabled only when a delivery point was actually found, while Reset
                    // below is enabled on any selection change.
                    bDeleteDeliveryPoint.setEnabled(true);
                }
                bResetProperties.setEnabled(true);
                
            }
        });
        
       // One listener is shared by the three text fields; inserts, removals and attribute changes
       // all lead to the same comparison against the selected point.
       DocumentListener textChangeListener = new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                doChange();
            }

            public void removeUpdate(DocumentEvent e)
            {
                doChange();
            }

            public void changedUpdate(DocumentEvent e)
            {
                doChange();
            }

            private void doChange()
            {
                checkPropertiesChange();
            }
        };
        
        // Edits typed by the user and text set by this class both pass through here, so the Update
        // button follows every change to these fields.
        tfName.getDocument().addDocumentListener(textChangeListener);
        tfData.getDocument().addDocumentListener(textChangeListener);
        tfSeverity.getDocument().addDocumentListener(textChangeListener);
        
        // The combo and the check box report changes as action events, and these go through the
        // same comparison as the text fields.
        ActionListener actionListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                checkPropertiesChange();
            }
        };
        
        // JComboBox also fires this on setSelectedItem and setSelectedIndex calls made by this
        // class, not only on user choices.
        cbType.addActionListener(actionListener);
        cbActive.addActionListener(actionListener);
    }

    /**
     * Builds the component tree: an outer split pane with the destinations panel on the left, and
     * an inner split pane holding the delivery point list and the properties form.
     */
    @SuppressWarnings("unchecked")
    //
    // WARNING:
    // Do NOT modify this code. The content of this method is always
    // regenerated by the Form Editor.
    //
    private void initComponents() 
    {

        // The table models passed to setModel below already exist, because Java runs field
        // initializers before the constructor body calls this method.
        jSplitPane2 = new JSplitPane();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tDestinations = new JTable();
        bNewDestination = new JButton();
        bDeleteDestination = new JButton();
        jPanel2 = new JPanel();
        jSplitPane1 = new JSplitPane();
        jPanel4 = new JPanel();
        bNewDeliveryPoint = new JButton();
        bDeleteDeliveryPoint = new JButton();
        jScrollPane2 = new JScrollPane();
        tDeliveryPoint = new JTable();
        jPanel3 = new JPanel();
        lDeliveryPointProperties = new JLabel();
        jSeparator1 = new JSeparator();
        lName = new JLabel();
        lType = new JLabel();
        lData = new JLabel();
        lSeverity = new JLabel();
        tfName = new JTextField();
        tfData = new JTextField();
        tfSeverity = new JTextField();
        cbType = new JComboBox<>();
        cbActive = new JCheckBox();
        bUpdateProperties = new JButton();
        bResetProperties = new JButton();

        // Preferred size of the whole window, 850 by 515 pixels, used when the window is first
        // shown.
        setPreferredSize(new Dimension(850, 515));

        // The divider starts 250 pixels from the left; a resize weight of 0.5 gives each side half
        // of any extra width.
        jSplitPane2.setDividerLocation(250);
        jSplitPane2.setResizeWeight(0.5);

        // Keeps the destinations panel at least 250 pixels wide, so the divider cannot squeeze it
        // narrower.
        jPanel1.setMinimumSize(new Dimension(250, 0));

        // Ties the table to the shared destination model, so setData calls on that model show up
        // here.
        tDestinations.setModel(destinationTableModel);
        tDestinations.setColumnSelectionAllowed(true);
        tDestinations.setMinimumSize(new Dimension(250, 0));
        jScrollPane1.setViewportView(tDestinations);
        // Column selection is also limited to a single column, so at most one cell is selected
        // together with the row selection.
        tDestinations.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Sets the header text only when the model reports at least one column.
        if (tDestinations.getColumnModel().getColumnCount() > 0) {
            tDestinations.getColumnModel().getColumn(0).setHeaderValue(NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.tDestinations.columnModel.title0"));
        }

        // Mnemonics.setLocalizedText reads an ampersand in the bundle text as the button's
        // mnemonic marker.
        Mnemonics.setLocalizedText(bNewDestination, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.bNewDestination.text")); // NOI18N
        bNewDestination.addActionListener(new ActionListener() 
            {
            public void actionPerformed(ActionEvent evt) 
            {
                bNewDestinationActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(bDeleteDestination, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.bDeleteDestination.text")); // NOI18N
        bDeleteDestination.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                bDeleteDestinationActionPerformed(evt);
            }
        });

        // Horizontal layout of the destinations panel: the scroll pane fills the width, the two
        // buttons keep fixed widths of 60 and 75, and a gap of 0 to unlimited width takes up the
        // remaining space.
        javax.
        swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addGroup(jPanel1Layout.
            createSequentialGroup().
            addContainerGap().
            addGroup(jPanel1Layout.
            createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addGroup(jPanel1Layout.
            createSequentialGroup().
            addComponent(bNewDestination, javax.swing.GroupLayout.
                         PREFERRED_SIZE, 60, javax.swing.GroupLayout.
                         PREFERRED_SIZE).
            addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
            addComponent(bDeleteDestination, javax.swing.GroupLayout.
                         PREFERRED_SIZE, 75, javax.swing.GroupLayout.
                         PREFERRED_SIZE).
            addGap(0, 84, Short.MAX_VALUE)).
            addComponent(jScrollPane1, javax.swing.GroupLayout.
                         PREFERRED_SIZE, 0, Short.MAX_VALUE)).
            addContainerGap()));
        // Vertically the table grows from a preferred height of 434, the two buttons sit on a
        // shared baseline below it, and a fixed 12 pixel gap closes the bottom.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addGroup(jPanel1Layout.
            createSequentialGroup().
            addContainerGap().
            addComponent(jScrollPane1, javax.swing.GroupLayout.
                         DEFAULT_SIZE, 434, Short.MAX_VALUE).
            addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
            addGroup(jPanel1Layout.
            createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
            addComponent(bDeleteDestination).
            addComponent(bNewDestination)).
            addGap(12, 12, 12)));

        // The destinations panel becomes the left side of the outer split pane.
        jSplitPane2.setLeftComponent(jPanel1);

        // Inner split pane: the delivery point list goes on the left and the properties form on
        // the right, again starting at 250 pixels and sharing extra width evenly.
        jSplitPane1.setDividerLocation(250);
        jSplitPane1.setResizeWeight(0.5);

        jPanel4.setMinimumSize(new Dimension(250, 0));

        Mnemonics.setLocalizedText(bNewDeliveryPoint, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.bNewDeliveryPoint.text")); // NOI18N
        bNewDeliveryPoint.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                bNewDeliveryPointActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(bDeleteDeliveryPoint, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.bDeleteDeliveryPoint.text")); // NOI18N
        bDeleteDeliveryPoint.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                bDeleteDeliveryPointActionPerformed(evt);
            }
        });

        // Ties the middle table to the shared delivery point model, which the destination
        // selection listener and Updater repopulate.
        tDeliveryPoint.setModel(deliveryPointTableModel);
        tDeliveryPoint.setColumnSelectionAllowed(true);
        tDeliveryPoint.setMinimumSize(new Dimension(250, 0));
        jScrollPane2.setViewportView(tDeliveryPoint);
        tDeliveryPoint.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (tDeliveryPoint.getColumnModel().getColumnCount() > 0) {
            tDeliveryPoint.getColumnModel().getColumn(0).setHeaderValue(NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.tDeliveryPoint.columnModel.title0"));
        }

        // The delivery point panel follows the same pattern: a table that grows with the panel and
        // a row of buttons beneath it.
        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addGroup(jPanel4Layout.
            createSequentialGroup().
            addContainerGap().
            addGroup(jPanel4Layout.
            createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addGroup(jPanel4Layout.
            createSequentialGroup().
            addComponent(bNewDeliveryPoint).
            addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
            addComponent(bDeleteDeliveryPoint)).
            addComponent(jScrollPane2, javax.swing.GroupLayout.
                         DEFAULT_SIZE, 225, Short.MAX_VALUE)).
            addContainerGap()));

        // linkSize gives both delivery point buttons the width of the wider one.
        jPanel4Layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{bDeleteDeliveryPoint, bNewDeliveryPoint});

        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addGroup(jPanel4Layout.
            createSequentialGroup().
            addContainerGap().
            addComponent(jScrollPane2, javax.swing.GroupLayout.
                         DEFAULT_SIZE, 432, Short.MAX_VALUE).
            addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
            addGroup(jPanel4Layout.
            createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
            addComponent(bNewDeliveryPoint).
            addComponent(bDeleteDeliveryPoint)).
            addContainerGap()));

        jSplitPane1.setLeftComponent(jPanel4);

        // Style 1 is Font.BOLD, so the section title is bold at 15 points.
        lDeliveryPointProperties.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        Mnemonics.setLocalizedText(lDeliveryPointProperties, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.lDeliveryPointProperties.text")); // NOI18N

        Mnemonics.setLocalizedText(lName, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.lName.text")); // NOI18N

        Mnemonics.setLocalizedText(lType, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.lType.text")); // NOI18N

        Mnemonics.setLocalizedText(lData, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.lData.text")); // NOI18N

        Mnemonics.setLocalizedText(lSeverity, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.lSeverity.text")); // NOI18N

        // The initial field texts come from the bundle; the selection listeners overwrite them as
        // soon as a row is chosen.
        tfName.setText(NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.tfName.text")); // NOI18N

        tfData.setText(NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.tfData.text")); // NOI18N

        tfSeverity.setText(NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.tfSeverity.text")); // NOI18N

        Mnemonics.setLocalizedText(cbActive, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.cbActive.text")); // NOI18N

        // Update and Reset start disabled through disableButton; checkPropertiesChange and the
        // selection listeners decide when each is enabled.
        Mnemonics.setLocalizedText(bUpdateProperties, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.bUpdateProperties.text")); // NOI18N
        bUpdateProperties.addActionListener(new ActionListener() 
           {
            public void actionPerformed(ActionEvent evt) 
            {
                bUpdatePropertiesActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(bResetProperties, NbBundle.getMessage(NotificationsTopComponent.class, "NotificationsTopComponent.bResetProperties.text")); // NOI18N
        bResetProperties.addActionListener(new ActionListener() 
           {
            public void actionPerformed(ActionEvent evt) 
            {
                bResetPropertiesActionPerformed(evt);
            }
        });

        // Form layout: the labels form a right-aligned column, and the fields share a
        // non-resizable column, so all of them take the same width. The Update and Reset buttons
        // are pushed to the right edge by a flexible gap.
        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addGroup(jPanel3Layout.
            createSequentialGroup().
            addGroup(jPanel3Layout.
            createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.
                     createSequentialGroup().
                     addGap(0, 159, Short.MAX_VALUE).
                     addComponent(bUpdateProperties).
                     addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                     addComponent(bResetProperties)).
            addGroup(jPanel3Layout.createSequentialGroup().
                     addContainerGap().
                     addGroup(jPanel3Layout.
                              createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                              addGroup(jPanel3Layout.
                                       createSequentialGroup().
                                       addGroup(jPanel3Layout.
                                                createParallelGroup(GroupLayout.Alignment.TRAILING).
                                                addComponent(lData).
                                                addComponent(lType).
                                                addComponent(lName).
                                                addComponent(lSeverity)).
                                       addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                                       addGroup(jPanel3Layout.
                                                createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING,
                                                                    false).
                                                addComponent(cbActive, javax.swing.GroupLayout.
                                                             PREFERRED_SIZE, 243,
                                                             Short.MAX_VALUE).
                                                addComponent(cbType, 0, javax.swing.GroupLayout.
                                                             DEFAULT_SIZE, Short.MAX_VALUE).
                                                addComponent(tfData).
                                                addComponent(tfName).
                                                addComponent(tfSeverity))).
                              addComponent(lDeliveryPointProperties, javax.swing.GroupLayout.
                                           PREFERRED_SIZE, 318,
                                           Short.MAX_VALUE).
                              addComponent(jSeparator1)))).
            addContainerGap()));

        // Update and Reset are given equal widths, that of the wider button.
        jPanel3Layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{bResetProperties, bUpdateProperties});

        // Vertically the title, a 10 pixel separator and the five field rows stack at the top; a
        // flexible gap with a preferred height of 274 pushes the buttons to the bottom.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addGroup(jPanel3Layout.
            createSequentialGroup().
            addContainerGap().
            addComponent(lDeliveryPointProperties).
            addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
            addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE,
                         10, javax.swing.GroupLayout.PREFERRED_SIZE).
            addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
            addGroup(jPanel3Layout.
            createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
            addComponent(lName).
            addComponent(tfName, javax.swing.GroupLayout.PREFERRED_SIZE,
                         -1, javax.swing.GroupLayout.PREFERRED_SIZE)).
            addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
            addGroup(jPanel3Layout.
            createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
            addComponent(lType).
            addComponent(cbType, javax.swing.GroupLayout.PREFERRED_SIZE, -1,
                         javax.swing.GroupLayout.PREFERRED_SIZE)).
            addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
            addGroup(jPanel3Layout.
            createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
            addComponent(lData).
            addComponent(tfData, javax.swing.GroupLayout.PREFERRED_SIZE, -1,
                         javax.swing.GroupLayout.PREFERRED_SIZE)).
            addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
            addGroup(jPanel3Layout.
            createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
            addComponent(lSeverity).
            addComponent(tfSeverity, javax.swing.GroupLayout.PREFERRED_SIZE,
                         -1, javax.swing.GroupLayout.PREFERRED_SIZE)).
            addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
            addComponent(cbActive).
            addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                            274, Short.MAX_VALUE).
            addGroup(jPanel3Layout.
            createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
            addComponent(bUpdateProperties).
            addComponent(bResetProperties)).
            addContainerGap()));

        // The properties form becomes the right side of the inner split pane.
        jSplitPane1.setRightComponent(jPanel3);

        // The inner split pane fills jPanel2, which then becomes the right side of the outer split
        // pane.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addGroup(jPanel2Layout.
            createSequentialGroup().
            addComponent(jSplitPane1, javax.swing.GroupLayout.DEFAULT_SIZE,
                         573, Short.MAX_VALUE).
            addGap(0, 0, 0)));
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addComponent(jSplitPane1, GroupLayout.Alignment.TRAILING));

        jSplitPane2.setRightComponent(jPanel2);

        // The outer split pane fills the window itself, inside the standard container gaps.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addGroup(layout.
            createSequentialGroup().
            addContainerGap().
            addComponent(jSplitPane2, javax.swing.GroupLayout.DEFAULT_SIZE,
                         829, Short.MAX_VALUE).
            addContainerGap()));
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
            addGroup(layout.createSequentialGroup().
                     addContainerGap().
                     addComponent(jSplitPane2, javax.swing.GroupLayout.
                                  DEFAULT_SIZE, 491, Short.MAX_VALUE).
                     addContainerGap()));
    }// </editor-fold>//GEN-END:initComponents

    private void bNewDeliveryPointActionPerformed(
            java.awt.event.ActionEvent evt) 
    {//GEN-FIRST:event_bNewDeliveryPointActionPerformed
        // Does nothing unless a destination row is selected; the button can be enabled without a
        // destination when the selection listener found no destination.
        if (tDestinations.getSelectedRow() != -1)
        {
            // The panel builds the new DeliveryPoint from its own inputs when OK is pressed.
            AddNewDeliveryPoint panel = new AddNewDeliveryPoint();
            // The dialog is modal, and the listener is called for each button press; only
            // OK_OPTION leads to a service call.
            final DialogDescriptor d = new DialogDescriptor(
            panel, org.openide.util.NbBundle.
            getMessage(NotificationsTopComponent.class,
            "AddNewDeliveryPoint.title"), true, new ActionListener() 
            {
                public void actionPerformed(ActionEvent e) 
                {
                    if (e.getSource() == DialogDescriptor.OK_OPTION)
                    {
                        try 
                        {
                            // The destination is read again when OK is pressed, not when the
                            // dialog was opened.
                            Destination d = (Destination) destinationTableModel.getValueAt(tDestinations
                                             .getSelectedRow(), 0);
                            if (d != null)
                            {
                            // The new point is appended to the destination's own list, then the
                            // whole destination is sent through updateDestination.
                            d.getDeliveryPoints().add(panel.newDeliveryPoint());
                                 // The tables are reloaded only when the service reports success;
                                 // a false result leaves the view as it is.
                                 if (apiService.updateDestination(d))
                                      new Updater().execute();
                            }   
                         } 
                        catch (ApiServiceException_Exception ex) 
                        {
                            // Service errors go to the platform exception handler, and no reload
                            // is started.
                            Exceptions.printStackTrace(ex);
                        }
                        
                    }
                }
            });
            // Blocks until the modal dialog closes; the OK work has already run inside the
            // listener by then.
            DialogDisplayer.getDefault().notify(d);
        }       
        
    }//GEN-LAST:event_bNewDeliveryPointActionPerformed

    private void bNewDestinationActionPerformed(
            java.awt.event.ActionEvent evt) 
    {//GEN-FIRST:event_bNewDestinationActionPerformed
        // Declared final so the anonymous listener can read the name the user entered.
        final AddNewDestination panel = new AddNewDestination();
        final DialogDescriptor d = new DialogDescriptor(
        panel, org.openide.util.NbBundle.
        getMessage(NotificationsTopComponent.class,
        "AddNewDestination.title"), true, new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) {
                if (e.
                    getSource() == DialogDescriptor.
                    OK_OPTION)
                {
                    try 
                    {
                            // The service creates the destination from the entered name; the
                            // reload is what brings the new row into the table.
                            if (apiService.addNewDestination(panel.getDestinationName()))
                                new Updater().execute();
                    } 
                    catch (ApiServiceException_Exception ex) 
                    {
                        Exceptions.printStackTrace(ex);
                    }
                    
                }
            }
        });
        DialogDisplayer.getDefault().notify(d);
    }//GEN-LAST:event_bNewDestinationActionPerformed

    private void bResetPropertiesActionPerformed(
            java.awt.event.ActionEvent evt) 
    {//GEN-FIRST:event_bResetPropertiesActionPerformed
        // Reads the currently selected point again, so the form goes back to the values held in
        // the model.
        DeliveryPoint d = (DeliveryPoint) deliveryPointTableModel
                                 .getValueAt(tDeliveryPoint.getSelectedRow(), 0);
        if (d != null)
        {
            tfName.setText(d.getId());
            cbType.setSelectedItem(d.getType());
            tfData.setText(d.getData());
            tfSeverity.setText(String.valueOf(d.getMinSeverity()));
            cbActive.setSelected(d.isActive());
        }
        // Disabled last, so it overrides whatever checkPropertiesChange decided while the setText
        // calls refilled the fields.
        bUpdateProperties.setEnabled(false);
    }//GEN-LAST:event_bResetPropertiesActionPerformed

    private void bDeleteDeliveryPointActionPerformed(
            java.awt.event.ActionEvent evt) 
    {//GEN-FIRST:event_bDeleteDeliveryPointActionPerformed
        // A Yes/No confirmation; any answer other than YES_OPTION, including closing the dialog,
        // deletes nothing.
        NotifyDescriptor nd = 
            new NotifyDescriptor.Confirmation(
            org.openide.util.NbBundle.
            getMessage(NotificationsTopComponent.class,
            "DeleteDeliveryPointConfirmation.message"),
            org.openide.util.NbBundle.
            getMessage(NotificationsTopComponent.class,
            "DeleteDeliveryPointConfirmation.title"),
            NotifyDescriptor.YES_NO_OPTION);
        // wait for selection
        if (DialogDisplayer.getDefault().
            notify(nd) == NotifyDescriptor.YES_OPTION) 
        {
            // positive option
            Destination d = (Destination) destinationTableModel
                                    .getValueAt(tDestinations.
                                    getSelectedRow(),
                                                           0);
            // Both selections are read after the dialog closes, and deletion needs both a
            // destination and a point.
            DeliveryPoint dp = (DeliveryPoint) deliveryPointTableModel
                                    .getValueAt(tDeliveryPoint.
                                    getSelectedRow(),
                                                           0);
           if (d != null && dp != null)
           {
                try 
                {
                    // List.remove(Object) finds the point through equals, and the destination
                    // holding the shortened list is then sent as a whole.
                    d.getDeliveryPoints().remove(dp);
                    if (apiService.updateDestination(d))
                        new Updater().execute();
                } 
                catch (ApiServiceException_Exception ex)
                {
                    Exceptions.printStackTrace(ex);
                }
               
           }
        }
    }//GEN-LAST:event_bDeleteDeliveryPointActionPerformed

    private void bDeleteDestinationActionPerformed(
            java.awt.event.ActionEvent evt) 
    {//GEN-FIRST:event_bDeleteDestinationActionPerformed
        // Same confirmation pattern as for delivery points, but for a whole destination.
        NotifyDescriptor d = 
            new NotifyDescriptor.Confirmation(
            org.openide.util.NbBundle.
            getMessage(NotificationsTopComponent.class,
            "DeleteDestinationConfirmation.message"),
            org.openide.util.NbBundle.
            getMessage(NotificationsTopComponent.class,
            "DeleteDestinationConfirmation.title"),
            NotifyDescriptor.YES_NO_OPTION);
        // wait for selection
        if (DialogDisplayer.getDefault().
            notify(d) == NotifyDescriptor.YES_OPTION) 
        {
            // positive option
            Destination dest = (Destination) destinationTableModel
                                    .getValueAt(tDestinations.
                                    getSelectedRow(),
                                                           0);
           if (dest != null)
           {
               try 
               {
                    // Deletes by id on the server; after the reload, Updater.done maps the old
                    // prevRow onto the new data, or falls back to row 0 when the position is -1.
                    if (apiService.deleteDestination(dest.getId()))
                        new Updater().execute();
               } 
               catch (ApiServiceException_Exception ex) 
               {
                    Exceptions.printStackTrace(ex);
               }
           }
            
        }
    }//GEN-LAST:event_bDeleteDestinationActionPerformed

    private void bUpdatePropertiesActionPerformed(
            java.awt.event.ActionEvent evt) 
    {//GEN-FIRST:event_bUpdatePropertiesActionPerformed
        try 
        {
            // Both the destination and the point come from the current selections; the point's
            // fields are changed before the owning destination is sent.
            Destination d = (Destination) destinationTableModel.
                            getValueAt(tDestinations.getSelectedRow(), 0);
            DeliveryPoint dp = (DeliveryPoint) deliveryPointTableModel.
                            getValueAt(tDeliveryPoint.
                            getSelectedRow(), 0);
            // The form values are written into the point object taken from the delivery point
            // table before anything reaches the service.
            dp.setActive(cbActive.isSelected());
            dp.setData(tfData.getText());
            // Empty or non-numeric severity text keeps the stored value, as in
            // checkPropertiesChange.
            try
            {
                dp.setMinSeverity(Integer.
                                  parseInt(tfSeverity.getText()));
            }
            catch (NumberFormatException ex)
            {
            }
            // The cast holds because fillcbType is the only place in this class that adds items to
            // cbType, and it adds only DeliveryPointType constants.
            dp.setType((DeliveryPointType)
                       cbType.getSelectedItem());
            // The id is replaced from the Name field, so renaming a point goes through this same
            // update.
            dp.setId(tfName.getText());
            // Sends the selected destination; the reload after success refreshes both tables and
            // clears the form through the selection listener.
            if (apiService.updateDestination(d))
                new Updater().execute();
        } 
        catch (ApiServiceException_Exception ex)
        {
            Exceptions.printStackTrace(ex);
        }
        
    }//GEN-LAST:event_bUpdatePropertiesActionPerformed


    /**
     * Every time the window is opened, a fresh Updater fetches the current destinations.
     */
    @Override
    public void componentOpened() 
    {
        new Updater().execute();
    }

    /**
     * Nothing is released on close; the models keep their data until the next reload.
     */
    @Override
    public void componentClosed() 
    {
    }

    /**
     * Called by the settings converter declared through ConvertAsProperties; only a version marker
     * is stored.
     */
    void writeProperties(Properties p) 
    {
        p.setProperty("version", "1.0");
    }

    /**
     * Called with the stored properties when the window state is restored.
     */
    void readProperties(Properties p) 
    {
        p.getProperty("version");

    }

    
    /**
     * Adds one item per enum constant, in declaration order, so index 0 is the first declared
     * type.
     */
    private void fillcbType()
    {
          for (DeliveryPointType t : DeliveryPointType.values())
                     cbType.addItem(t);
    }
    
    /**
     * Sets the starting state for an empty selection; the selection listeners turn these buttons
     * back on.
     */
    private void disableButton()
    {
         bDeleteDestination.setEnabled(false);
         bNewDeliveryPoint.setEnabled(false);
         bDeleteDeliveryPoint.setEnabled(false);
         bUpdateProperties.setEnabled(false);
         bResetProperties.setEnabled(false);
    }

    /**
     * Clears the form to a neutral state, choosing the first type and leaving Active unchecked;
     * each call here fires the form listeners.
     */
    private void resetProperties() 
    {
        tfName.setText("");
        cbType.setSelectedIndex(0);
        tfData.setText("");
        tfSeverity.setText("");
        cbActive.setSelected(false);
    }

    /**
     * Returns true and enables Update when the form differs from the selected point, and disables
     * it when no field differs. Fields are checked in order: name, data, severity, type, then
     * active, and the first difference ends the check. Empty Name, Data or Severity text never
     * counts as a change.
     */
    private boolean checkPropertiesChange()
    {
        DeliveryPoint dp = (DeliveryPoint) deliveryPointTableModel
                                 .getValueAt(tDeliveryPoint.
                                 getSelectedRow(), 0);
        if (dp != null)
        {
            // Example: with a stored severity of 3, the text 5 gives 5 and enables Update; an
            // empty field parses as 0 but is excluded by the isEmpty test below.
            int severity = 0;
            try
            {
                severity = tfSeverity.getText().isEmpty()?0:Integer.parseInt(tfSeverity.getText());
            }
            catch (NumberFormatException ex)
            {
                // Text such as abc falls back to the stored value, so it can never count as a
                // change by itself.
                severity = dp.getMinSeverity();
            }
            // A new non-empty name counts as a change; clearing the field does not.
            if (!dp.getId().equals(tfName.getText()) && !tfName.getText().isEmpty())
            {   
                bUpdateProperties.setEnabled(true);
                return true;
            } 
            else if (!dp.getData().equals(tfData.getText()) && !tfData.getText().isEmpty())
            {
                bUpdateProperties.setEnabled(true);
                return true;
            } 
            else if (dp.getMinSeverity() != severity && !tfSeverity.getText().isEmpty())
            {
                bUpdateProperties.setEnabled(true);
                return true;
            } 
            else if (!dp.getType().
                    equals(cbType.getSelectedItem()))
            {
                bUpdateProperties.setEnabled(true);
                return true;
            }
            else if (dp.isActive() != cbActive
                                              .isSelected())
            {
                bUpdateProperties.setEnabled(true);
                return true;
            }
            else
            {
                // Every field matches the stored point, or differs only by being empty, so there
                // is nothing to send.
                bUpdateProperties.setEnabled(false);
                return false;
            }
        }
            
        // Without a selected point the Update button is left unchanged.
        return false;
    }    
    
    /**
     * Fetches the destination list on a worker thread and applies it on the event thread; a new
     * instance is created for each refresh, because a SwingWorker runs only once.
     */
    public class Updater extends SwingWorker<List<Destination>, Void>
    {
       @Override
       protected List<Destination> doInBackground() throws Exception 
       {
           try
           {
               // Runs off the event thread, so a slow service call does not freeze the window.
               return (apiService.getDestinations());
           }
           catch (ApiServiceException_Exception ex)
           {
                Exceptions.printStackTrace(ex);
                // A service failure yields an empty list, so done shows empty tables instead of
                // keeping the old data.
                return (new ArrayList<>());
           }
       }

       @Override
       protected void done() 
       {
            try             
            {
                // get returns the list from doInBackground, or rethrows an exception it raised,
                // wrapped in ExecutionException.
                allDestinations = get();
                if (allDestinations != null)
                {
                    // setData clears the selection, whose listener then sets prevRow to 0, so the
                    // row selected before is kept first.
                    final int selected = prevRow;
                    destinationTableModel.setData(allDestinations);
                    // The point table stays empty until the reselection below fires the
                    // destination listener, which fills it.
                    deliveryPointTableModel.setData(null);
                    // Reads the destination that now occupies the old row index in the newly
                    // loaded data.
                    Destination dest = (Destination) tDestinations.                             getValueAt(selected, 0);
                    // Example: with prevRow 2 and at least three rows, the destination at row 2 is
                    // looked up and its position, 2, is kept; when the lookup gives -1, the first
                    // row is used.
                    prevRow = destinationTableModel.getObjectRowPosition(dest);
                    if (prevRow == -1)
                            prevRow = 0;
                    final int tmp = prevRow;
                    // An empty list leaves no selection, and the buttons keep the state the
                    // cleared selection gave them.
                    if (tDestinations.getRowCount() > 0)
                    {
                        // Selecting the row fires the destination selection listener, which loads
                        // its delivery points and resets the form.
                        tDestinations.setRowSelectionInterval(tmp, tmp);
                        // Also puts the lead on column 0 and, with autoscrolls on, scrolls the row
                        // into view.
                        tDestinations.changeSelection(tmp, 0, false, false);
                        tDestinations.repaint();
                    }
                }     
            }
            catch (InterruptedException | ExecutionException ex)
            {
                    // An interrupted or failed reload is reported through the platform handler,
                    // and the tables keep their current contents.
                    Exceptions.printStackTrace(ex);
            }
       }
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bDeleteDeliveryPoint;
    /**
     * Enabled only while a destination is selected.
     */
    private JButton bDeleteDestination;
    private JButton bNewDeliveryPoint;
    private JButton bNewDestination;
    private JButton bResetProperties;
    /**
     * Enabled by checkPropertiesChange when the form differs from the selected point.
     */
    private JButton bUpdateProperties;
    private JCheckBox cbActive;
    /**
     * Raw type; it holds only the DeliveryPointType constants added by fillcbType.
     */
    private JComboBox cbType;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JSplitPane jSplitPane1;
    private JSplitPane jSplitPane2;
    private JLabel lData;
    private JLabel lDeliveryPointProperties;
    private JLabel lName;
    private JLabel lSeverity;
    private JLabel lType;
    private JTable tDeliveryPoint;
    /**
     * Destinations table; its selected row drives the delivery point table and prevRow.
     */
    private JTable tDestinations;
    private JTextField tfData;
    private JTextField tfName;
    /**
     * Parsed as an int severity; empty or non-numeric text is treated as unchanged.
     */
    private JTextField tfSeverity;
    // End of variables declaration//GEN-END:variables
}
