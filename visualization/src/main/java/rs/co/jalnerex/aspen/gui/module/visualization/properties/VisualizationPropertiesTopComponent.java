/*
 * Builds the docked settings panel for the visualization window: a rule-set selector, a query
 * field, a start and finish time window with an hour-range picker, playback and recording buttons,
 * node highlighting and status readouts. Many controls write straight into the settings object of
 * the shared VisualizationManager found through the default Lookup. In the other direction,
 * propertyChange carries settings changes back into the controls and clamps numeric values to the
 * spinner bounds. applySettings is the main path: it copies the query, step delay, dates and
 * highlight text into the settings, prepares the visualization window and starts the node manager.
 * The start and finish pickers are kept exactly range milliseconds apart, and the two video
 * buttons share one temporary file path between starting and stopping a recording.
 */
package rs.co.jalnerex.aspen.gui.module.visualization.properties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.swingx.calendar.SingleDaySelectionModel;
import org.joda.time.DateTime;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.cookies.OpenCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.gui.module.visualization.VisualizationTopComponent;

/**
 * Top component holding the settings and controls of the visualization.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.visualization.properties//VisualizationProperties//EN", autostore = false)
@TopComponent.Description(preferredID = "VisualizationPropertiesTopComponent", iconBase="cog.png",
persistenceType = TopComponent.PERSISTENCE_NEVER)
@TopComponent.Registration(mode = "properties", openAtStartup = false)
public final class VisualizationPropertiesTopComponent extends TopComponent implements PropertyChangeListener {
    private static final Logger logger = Logger.getLogger(VisualizationPropertiesTopComponent.class.getName());
    
    /**
     * Resolved once from the global Lookup when the panel is built. The constructor calls
     * getSettings on it straight away, so a VisualizationManager must be registered before this
     * panel is created. Every handler below goes through this single instance.
     */
    private VisualizationManager visManager = Lookup.getDefault().lookup(VisualizationManager.class);
    private List<Script> configScripts = new ArrayList<>();
    /**
     * Temporary path of the recording in progress. bRecordVideoActionPerformed writes it and
     * bStopRecordVideoActionPerformed reads it back to move the file, so a stop only makes sense
     * after a start; the stop button starts out disabled.
     */
    private String galaxyVideoFilePath;
    /**
     * Width of the start and finish window in milliseconds. The default 60 * 60 * 1000 = 3,600,000
     * ms is one hour, matching the first cbRange entry; setRange replaces it with the chosen hour
     * count scaled by the same factor.
     */
    private int range = 60 * 60 * 1000;
    /**
     * Held in a field so that the exact same instance can be attached and detached through
     * addComboBoxRuleSetActionListener and removeComboBoxRuleSetActionListener. The constructor
     * creates it but never registers it.
     */
    private ActionListener cbRulesetActionListener;
    /**
     * True until applySettings first runs while the visualization window is open. It decides
     * between only handing the dates to the node manager and a full init(true).
     */
    private boolean isFirstClickOnSearch = true;
    /**
     * Cleaned query text set by updateDataQuery and attached to the log view opened from
     * bShowLogs. It stays null until updateDataQuery has been called.
     */
    private String query;
    
    /**
     * Wires every control to the shared settings. initComponents must run first, because each
     * listener registration below dereferences the component fields it creates. The date pickers
     * are seeded from the epoch-millisecond start and finish already held in the settings, so the
     * panel opens showing whatever window the settings contain.
     */
    public VisualizationPropertiesTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "CTL_VisualizationPropertiesTopComponent"));
        
        // No recording is running yet, so only the record button is usable. The record and stop
        // handlers flip the two buttons in opposite directions.
        bStopRecordVideo.setEnabled(false);
        
        // The model is filled completely and installed before cbRuleset has any action listener,
        // so populating it cannot switch the visualization to another script.
        DefaultComboBoxModel<String> model = new DefaultComboBoxModel<>();
                
        for (String scriptName : visManager.getSettings().getScriptNames()) {
            model.addElement(scriptName);
        }
        
        cbRuleset.setModel(model);
        
        // Switching the rule set re-targets the visualization window. The chosen name is handed
        // over, the window is re-initialised with init(false), and its title becomes the localized
        // prefix plus " - " plus the script name. Both status labels are cleared because their
        // values belonged to the previous script.
        cbRulesetActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {                
                // The window is looked up by its preferred ID on each selection rather than
                // cached. The cast assumes that ID belongs to a VisualizationTopComponent.
                VisualizationTopComponent tc = (VisualizationTopComponent)WindowManager.getDefault().findTopComponent("VisualizationTopComponent");
                tc.setScriptName((String)cbRuleset.getSelectedItem());
                tc.init(false);
                tc.setDisplayName(NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "Visualization") + " - " + (String)cbRuleset.getSelectedItem());
                lStatus.setText("");
                lEventsDrawn.setText("");
            }
        };
                
        // apply the settings when Enter is pressed in the query field
        tfQueryAddition.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                applySettings();
            }
        });
        
        // Every insert, removal or attribute change in the query field pushes the whole current
        // text into the settings. The settings therefore follow the query keystroke by keystroke
        // even if Enter is never pressed; applySettings later stores the same text again.
        tfQueryAddition.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                fireEvent();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                fireEvent();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                fireEvent();
            }
            
            // All three document callbacks end here. Any edit, including a paste or a setText from
            // propertyChange, results in the same settings write.
            private void fireEvent() {
                visManager.getSettings().setQueryAddition(tfQueryAddition.getText());
            }
        });
        
        // The pattern shows and parses full timestamps: year-month-day, a literal T, then hours,
        // minutes, seconds, milliseconds and the zone offset. This lets the window be set to the
        // millisecond rather than only to a day.
        dpStartDate.setFormats(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSXXX"});
        // SingleDaySelectionModel lets the month view hold one day at a time, which matches a
        // picker that stands for a single instant.
        dpStartDate.getMonthView().setSelectionModel(new SingleDaySelectionModel());
        // Settings keep epoch milliseconds, which carry no zone. The picker uses the JVM default
        // zone only to display and parse them.
        dpStartDate.setTimeZone(TimeZone.getDefault());        
        dpStartDate.setDate(new Date(visManager.getSettings().getStartDate()));
        // Picking a start keeps the window width fixed by dragging the finish along with it. With
        // the default range of 3,600,000 ms, a start at 10:00 yields a finish at 11:00, and both
        // values are written to the settings.
        dpStartDate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {                
                visManager.getSettings().setStartDate(dpStartDate.getDate().getTime());                              
                dpFinishDate.setDate(new Date(dpStartDate.getDate().getTime() + range));
                visManager.getSettings().setFinishDate(dpFinishDate.getDate().getTime());
            }
        });
        
        // Enter typed in the start editor runs the whole apply path. keyTyped reports Enter as the
        // character '\n', so the check is on the key char rather than a key code.
        dpStartDate.getEditor().addKeyListener(new KeyListener() {                    
            @Override
            public void keyTyped(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    applySettings();
                }
            }
            @Override
            public void keyPressed(KeyEvent e) {}
            @Override
            public void keyReleased(KeyEvent e) {}
        });
        
        dpFinishDate.setFormats(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSXXX"});
        dpFinishDate.getMonthView().setSelectionModel(new SingleDaySelectionModel());
        dpFinishDate.setTimeZone(TimeZone.getDefault());
        dpFinishDate.setDate(new Date(visManager.getSettings().getFinishDate()));
        // Mirror of the start handler: the picked finish is kept and the start is pulled back by
        // range. With the 4-hour entry chosen, the start lands 14,400,000 ms before the finish.
        dpFinishDate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                visManager.getSettings().setFinishDate(dpFinishDate.getDate().getTime());
                dpStartDate.setDate(new Date(dpFinishDate.getDate().getTime() - range));
                visManager.getSettings().setStartDate(dpStartDate.getDate().getTime());
            }
        });
        
        // Same Enter shortcut as the start editor, so either date field can trigger a search.
        dpFinishDate.getEditor().addKeyListener(new KeyListener() {                    
            @Override
            public void keyTyped(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    applySettings();
                }
            }
            @Override
            public void keyPressed(KeyEvent e) {}
            @Override
            public void keyReleased(KeyEvent e) {}
        });
        
        // The cast to Long relies on the spinner model in initComponents being built from Long
        // values. An Integer model here would throw ClassCastException on the first change.
        spStepDelay.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                visManager.getSettings().setStepDelay((Long)spStepDelay.getValue());
            }
        });
        
        ((JSpinner.DefaultEditor) spStepDelay.getEditor()).getTextField().addKeyListener(new KeyListener() {
                        
            @Override
            public void keyTyped(KeyEvent e) {}

            @Override
            public void keyPressed(KeyEvent e) {}
            
            @Override
            public void keyReleased(KeyEvent e) {
               // Enter stores the value and moves focus to the apply button, which takes the caret
               // out of the spinner's text field.
               if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                   visManager.getSettings().setStepDelay((Long)spStepDelay.getValue());
                   bApplySettings.requestFocus();
               }
            }
            
        });
        
        // Events per step uses an Integer model, unlike the Long step delay, so the casts differ
        // between the two spinners.
        spEventsPerStep.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                visManager.getSettings().setEventsPerStep((Integer)spEventsPerStep.getValue());
            }
        });
        
        ((JSpinner.DefaultEditor) spEventsPerStep.getEditor()).getTextField().addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {}

            @Override
            public void keyPressed(KeyEvent e) {}

            @Override
            public void keyReleased(KeyEvent e) {
                // As with the step delay, Enter writes the value and moves focus to the apply
                // button.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    visManager.getSettings().setEventsPerStep((Integer)spEventsPerStep.getValue());
                    bApplySettings.requestFocus();
                }
            }
            
        });
        
        // One listener serves both highlight fields. Enter in either field runs the same
        // evaluation, using the current text of both.
        final ActionListener actionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The work is handed to the app's enqueue instead of running inside the Swing
                // handler. The field texts are read when call runs, so any edits made between the
                // Enter press and the queued run are what get evaluated.
                visManager.getApp().enqueue(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        // The node list is fetched inside the queued call, so it reflects the
                        // graph at evaluation time. The first field supplies the pattern passed to
                        // evalWithRegexp and the second the attribute-value text.
                        List<Node> allNodesList = visManager.getConfig().getVisEngine().allNodesList();
                        NodeHighlightEvaluator nhe = new NodeHighlightEvaluator();
                        nhe.evalWithRegexp(allNodesList, tfHighlightText.getText(), tfNewAttrValuePair.getText());
                        return null;
                    }
                });                                
            }
        };
                
        tfHighlightText.addActionListener(actionListener);
        tfNewAttrValuePair.addActionListener(actionListener);
        
        // Realtime mode disables the start picker, the finish picker and the range combo; clearing
        // the checkbox re-enables all three. The label reset is queued so it runs after this
        // handler returns.
        cbRealtime.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // clear the labels later on the event dispatch thread
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        updateEventsDrawnLabel(" ");
                        updateStatusLabel(" ");
                    }
                });                                
                dpStartDate.setEnabled(!cbRealtime.isSelected());
                dpFinishDate.setEnabled(!cbRealtime.isSelected());
                cbRange.setEnabled(!cbRealtime.isSelected());
                // The event carries the negated checkbox state as the old value and the current
                // state as the new value, so old and new always differ.
                visManager.getSettings().firePropertyChange("property_realtime", !cbRealtime.isSelected(), cbRealtime.isSelected());
            }
        });
    }
    
    /**
     * Central apply path, reached from the Apply button and from Enter in the query field or
     * either date editor. When the visualization window is open it stores the fields, applies the
     * resolution, prepares the dates and starts the node manager. When the window is closed it
     * warns, stops the node worker, pauses, and resets both labels.
     */
    private void applySettings() {                 
        // update the label later on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The callers run on the event dispatch thread, so this queued update is drawn
                // only after applySettings returns.
                updateEventsDrawnLabel(NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "Producer.status.searching.title"));
            }
        });
        try {
            // The 100 ms sleep comes before any field is read and blocks the calling thread. An
            // interrupt during the sleep lands in the catch below.
            Thread.sleep(100);
            
            // The visualization window is found by its preferred ID. Whether it is open decides
            // between the search path and the warning path.
            final VisualizationTopComponent visTC = (VisualizationTopComponent)WindowManager.getDefault().findTopComponent("VisualizationTopComponent");
            if (visTC.isOpened()) {
                // These writes repeat what the individual listeners may already have stored. The
                // settings then match the visible fields at the moment of the search, whichever
                // path last changed them.
                visManager.getSettings().setQueryAddition(tfQueryAddition.getText());
                visManager.getSettings().setStepDelay((Long)spStepDelay.getValue());
                visManager.getSettings().setStartDate(dpStartDate.getDate().getTime());                                
                visManager.getSettings().setFinishDate(dpFinishDate.getDate().getTime());
                visManager.getSettings().setTextHighlight(tfHighlightText.getText());
                visManager.applyResolution();
                // Every apply after the first re-initialises the window with init(true). The first
                // apply skips that step and only passes the stored dates to the node manager.
                if (!isFirstClickOnSearch) {
                    visTC.init(true);
                } else {
                    // init(true) is what hands the dates to the producer.
                    visManager.getNodeManager().updateStartDate(visManager.getSettings().getStartDate());
                    visManager.getNodeManager().updateFinishDate(visManager.getSettings().getFinishDate());
                }
                // Cleared on both branches of the test above, so every later apply takes the
                // init(true) route.
                isFirstClickOnSearch = false;
                // The node manager is started in both cases, after its dates have been set one way
                // or the other.
                visManager.getNodeManager().start();
            } else {
                // With the visualization window closed, the search is reported as finished with "0
                // / 0" after the warning dialog is dismissed.
                JOptionPane.showMessageDialog(VisualizationPropertiesTopComponent.this, 
                    NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.settings.warning.message"),
                    NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.settings.warning.title"),
                    JOptionPane.WARNING_MESSAGE);
                visManager.stopNodeWorker();
                visManager.pause();
                updateEventsDrawnLabel(String.format("%d / %d", 0, 0));
                updateStatusLabel(NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "Producer.status.finished.title"));
            }
        } catch (InterruptedException | ExecutionException ex) {
            // Both exception types are reported through the platform Exceptions utility and not
            // rethrown, so callers never see them.
            Exceptions.printStackTrace(ex);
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

        spWrapper = new javax.swing.JScrollPane();
        pWrapper = new javax.swing.JPanel();
        pRulesetData = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        cbRuleset = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        tfQueryAddition = new javax.swing.JTextField();
        bApplySettings = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        dpStartDate = new org.jdesktop.swingx.JXDatePicker();
        dpFinishDate = new org.jdesktop.swingx.JXDatePicker();
        jLabel10 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        cbRange = new javax.swing.JComboBox<>();
        jLabel13 = new javax.swing.JLabel();
        cbRealtime = new javax.swing.JCheckBox();
        pGalaxyDrawingControls = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        spStepDelay = new javax.swing.JSpinner();
        jLabel2 = new javax.swing.JLabel();
        spEventsPerStep = new javax.swing.JSpinner();
        jPanel2 = new javax.swing.JPanel();
        bEnableDisablePhysics = new javax.swing.JButton();
        btnStop = new javax.swing.JButton();
        btnPlay = new javax.swing.JButton();
        btnNextStep = new javax.swing.JButton();
        btnResetCamera = new javax.swing.JButton();
        bRecordVideo = new javax.swing.JButton();
        bStopRecordVideo = new javax.swing.JButton();
        pGraphAnalyses = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        tfHighlightText = new javax.swing.JTextField();
        tfNewAttrValuePair = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        pGraphInfo = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        lStatus = new javax.swing.JLabel();
        lEventsDrawn = new javax.swing.JLabel();
        bShowLogs = new javax.swing.JButton();
        pNodeInfo = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        taNodeInfo = new javax.swing.JTextArea();

        pRulesetData.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.pRulesetData.border.title"))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel7, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.jLabel7.text")); // NOI18N

        cbRuleset.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.cbRuleset.toolTipText")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel6, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.jLabel6.text")); // NOI18N

        tfQueryAddition.setText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.tfQueryAddition.text")); // NOI18N
        tfQueryAddition.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.tfQueryAddition.toolTipText")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(bApplySettings, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.bApplySettings.text")); // NOI18N
        bApplySettings.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.bApplySettings.toolTipText")); // NOI18N
        bApplySettings.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bApplySettingsActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.jLabel1.text")); // NOI18N

        dpStartDate.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.dpStartDate.toolTipText")); // NOI18N

        dpFinishDate.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.dpFinishDate.toolTipText")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel10, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.jLabel10.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel12, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.jLabel12.text")); // NOI18N

        // Each entry is a count of hours. setRange parses the chosen string as an integer and
        // scales it to milliseconds, so every entry must be a plain whole number.
        cbRange.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1", "2", "4", "8", "12", "24", "48" }));
        cbRange.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbRangeActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(jLabel13, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.jLabel13.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(cbRealtime, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.cbRealtime.text")); // NOI18N

        javax.swing.GroupLayout pRulesetDataLayout = new javax.swing.GroupLayout(pRulesetData);
        pRulesetData.setLayout(pRulesetDataLayout);
        pRulesetDataLayout.setHorizontalGroup(
            pRulesetDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pRulesetDataLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pRulesetDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cbRuleset, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(tfQueryAddition)
                    .addGroup(pRulesetDataLayout.createSequentialGroup()
                        .addGroup(pRulesetDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(dpStartDate, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(dpFinishDate, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pRulesetDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(bApplySettings)
                            .addComponent(jLabel12)
                            .addGroup(pRulesetDataLayout.createSequentialGroup()
                                .addComponent(cbRange, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(jLabel13))))
                    .addGroup(pRulesetDataLayout.createSequentialGroup()
                        .addGroup(pRulesetDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel10, javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel7, javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1, javax.swing.GroupLayout.Alignment.LEADING))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(pRulesetDataLayout.createSequentialGroup()
                        .addComponent(jLabel6)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cbRealtime)))
                .addContainerGap())
        );
        pRulesetDataLayout.setVerticalGroup(
            pRulesetDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pRulesetDataLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbRuleset, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pRulesetDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(cbRealtime))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfQueryAddition, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pRulesetDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel12))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pRulesetDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(dpStartDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbRange, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel13))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel10)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pRulesetDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(dpFinishDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bApplySettings))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pGalaxyDrawingControls.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.pGalaxyDrawingControls.border.title"))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.jLabel3.text")); // NOI18N

        // Step delay uses Long values from 100 to 5000 in steps of 1. The Long casts in the
        // listeners and the clamping in propertyChange depend on this type and on these bounds.
        spStepDelay.setModel(new javax.swing.SpinnerNumberModel(java.lang.Long.valueOf(100L), java.lang.Long.valueOf(100L), java.lang.Long.valueOf(5000L), java.lang.Long.valueOf(1L)));
        spStepDelay.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.spStepDelay.toolTipText")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.jLabel2.text")); // NOI18N

        // Events per step takes Integer values from 1 to 5, and propertyChange clamps incoming
        // values into this range.
        spEventsPerStep.setModel(new javax.swing.SpinnerNumberModel(1, 1, 5, 1));
        spEventsPerStep.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.spEventsPerStep.toolTipText")); // NOI18N

        bEnableDisablePhysics.setIcon(new javax.swing.ImageIcon(getClass().getResource("/bullet_black.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bEnableDisablePhysics, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.bEnableDisablePhysics.text")); // NOI18N
        bEnableDisablePhysics.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.bEnableDisablePhysics.toolTipText")); // NOI18N
        bEnableDisablePhysics.setMaximumSize(new java.awt.Dimension(32, 32));
        bEnableDisablePhysics.setMinimumSize(new java.awt.Dimension(32, 32));
        bEnableDisablePhysics.setPreferredSize(new java.awt.Dimension(32, 32));
        bEnableDisablePhysics.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bEnableDisablePhysicsActionPerformed(evt);
            }
        });
        jPanel2.add(bEnableDisablePhysics);

        btnStop.setIcon(new javax.swing.ImageIcon(getClass().getResource("/control_stop_blue.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(btnStop, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.btnStop.text")); // NOI18N
        btnStop.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.btnStop.toolTipText")); // NOI18N
        btnStop.setMaximumSize(new java.awt.Dimension(32, 32));
        btnStop.setMinimumSize(new java.awt.Dimension(32, 32));
        btnStop.setPreferredSize(new java.awt.Dimension(32, 32));
        btnStop.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnStopActionPerformed(evt);
            }
        });
        jPanel2.add(btnStop);

        btnPlay.setIcon(new javax.swing.ImageIcon(getClass().getResource("/control_play_blue.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(btnPlay, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.btnPlay.text")); // NOI18N
        btnPlay.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.btnPlay.toolTipText")); // NOI18N
        btnPlay.setMaximumSize(new java.awt.Dimension(32, 32));
        btnPlay.setMinimumSize(new java.awt.Dimension(32, 32));
        btnPlay.setPreferredSize(new java.awt.Dimension(32, 32));
        btnPlay.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPlayActionPerformed(evt);
            }
        });
        jPanel2.add(btnPlay);

        btnNextStep.setIcon(new javax.swing.ImageIcon(getClass().getResource("/next_step.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(btnNextStep, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.btnNextStep.text")); // NOI18N
        btnNextStep.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.btnNextStep.toolTipText")); // NOI18N
        btnNextStep.setMaximumSize(new java.awt.Dimension(32, 32));
        btnNextStep.setMinimumSize(new java.awt.Dimension(32, 32));
        btnNextStep.setPreferredSize(new java.awt.Dimension(32, 32));
        btnNextStep.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNextStepActionPerformed(evt);
            }
        });
        jPanel2.add(btnNextStep);

        btnResetCamera.setIcon(new javax.swing.ImageIcon(getClass().getResource("/arrow_in_blue.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(btnResetCamera, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.btnResetCamera.text")); // NOI18N
        btnResetCamera.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.btnResetCamera.toolTipText")); // NOI18N
        btnResetCamera.setMaximumSize(new java.awt.Dimension(32, 32));
        btnResetCamera.setMinimumSize(new java.awt.Dimension(32, 32));
        btnResetCamera.setPreferredSize(new java.awt.Dimension(32, 32));
        btnResetCamera.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnResetCameraActionPerformed(evt);
            }
        });
        jPanel2.add(btnResetCamera);

        bRecordVideo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/bullet_red.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bRecordVideo, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.bRecordVideo.text")); // NOI18N
        bRecordVideo.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.bRecordVideo.toolTipText")); // NOI18N
        bRecordVideo.setMaximumSize(new java.awt.Dimension(32, 32));
        bRecordVideo.setMinimumSize(new java.awt.Dimension(32, 32));
        bRecordVideo.setPreferredSize(new java.awt.Dimension(32, 32));
        bRecordVideo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRecordVideoActionPerformed(evt);
            }
        });
        jPanel2.add(bRecordVideo);

        bStopRecordVideo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/bullet_black.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bStopRecordVideo, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.bStopRecordVideo.text")); // NOI18N
        bStopRecordVideo.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.bStopRecordVideo.toolTipText")); // NOI18N
        bStopRecordVideo.setMaximumSize(new java.awt.Dimension(32, 32));
        bStopRecordVideo.setMinimumSize(new java.awt.Dimension(32, 32));
        bStopRecordVideo.setPreferredSize(new java.awt.Dimension(32, 32));
        bStopRecordVideo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bStopRecordVideoActionPerformed(evt);
            }
        });
        jPanel2.add(bStopRecordVideo);

        javax.swing.GroupLayout pGalaxyDrawingControlsLayout = new javax.swing.GroupLayout(pGalaxyDrawingControls);
        pGalaxyDrawingControls.setLayout(pGalaxyDrawingControlsLayout);
        pGalaxyDrawingControlsLayout.setHorizontalGroup(
            pGalaxyDrawingControlsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pGalaxyDrawingControlsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pGalaxyDrawingControlsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(pGalaxyDrawingControlsLayout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spStepDelay, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spEventsPerStep, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        pGalaxyDrawingControlsLayout.setVerticalGroup(
            pGalaxyDrawingControlsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pGalaxyDrawingControlsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pGalaxyDrawingControlsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(spStepDelay, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2)
                    .addComponent(spEventsPerStep, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        pGraphAnalyses.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.pGraphAnalyses.border.title"))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel4, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.jLabel4.text")); // NOI18N

        tfHighlightText.setText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.tfHighlightText.text")); // NOI18N
        tfHighlightText.setToolTipText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.tfHighlightText.toolTipText")); // NOI18N

        tfNewAttrValuePair.setText(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.tfNewAttrValuePair.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel11, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.jLabel11.text")); // NOI18N

        javax.swing.GroupLayout pGraphAnalysesLayout = new javax.swing.GroupLayout(pGraphAnalyses);
        pGraphAnalyses.setLayout(pGraphAnalysesLayout);
        pGraphAnalysesLayout.setHorizontalGroup(
            pGraphAnalysesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pGraphAnalysesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pGraphAnalysesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tfHighlightText, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pGraphAnalysesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pGraphAnalysesLayout.createSequentialGroup()
                        .addComponent(jLabel11)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(tfNewAttrValuePair))
                .addContainerGap())
        );
        pGraphAnalysesLayout.setVerticalGroup(
            pGraphAnalysesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pGraphAnalysesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pGraphAnalysesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jLabel11))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pGraphAnalysesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tfHighlightText, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfNewAttrValuePair, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pGraphInfo.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.pGraphInfo.border.title"))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel5, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.jLabel5.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel8, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.jLabel8.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lStatus, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.lStatus.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(lEventsDrawn, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.lEventsDrawn.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(bShowLogs, org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.bShowLogs.text")); // NOI18N
        bShowLogs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bShowLogsActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout pGraphInfoLayout = new javax.swing.GroupLayout(pGraphInfo);
        pGraphInfo.setLayout(pGraphInfoLayout);
        pGraphInfoLayout.setHorizontalGroup(
            pGraphInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pGraphInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pGraphInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pGraphInfoLayout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(lStatus, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(pGraphInfoLayout.createSequentialGroup()
                        .addComponent(jLabel8)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(lEventsDrawn, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(pGraphInfoLayout.createSequentialGroup()
                        .addComponent(bShowLogs, javax.swing.GroupLayout.PREFERRED_SIZE, 161, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        pGraphInfoLayout.setVerticalGroup(
            pGraphInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pGraphInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pGraphInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lStatus, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pGraphInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(lEventsDrawn, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bShowLogs)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pNodeInfo.setBorder(javax.swing.BorderFactory.createTitledBorder(org.openide.util.NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.pNodeInfo.border.title"))); // NOI18N

        // The user cannot edit the node info area; updateNodeInfo replaces its whole text.
        taNodeInfo.setEditable(false);
        taNodeInfo.setColumns(20);
        taNodeInfo.setRows(5);
        jScrollPane2.setViewportView(taNodeInfo);

        javax.swing.GroupLayout pNodeInfoLayout = new javax.swing.GroupLayout(pNodeInfo);
        pNodeInfo.setLayout(pNodeInfoLayout);
        pNodeInfoLayout.setHorizontalGroup(
            pNodeInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pNodeInfoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2)
                .addContainerGap())
        );
        pNodeInfoLayout.setVerticalGroup(
            pNodeInfoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout pWrapperLayout = new javax.swing.GroupLayout(pWrapper);
        pWrapper.setLayout(pWrapperLayout);
        pWrapperLayout.setHorizontalGroup(
            pWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pRulesetData, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(pGalaxyDrawingControls, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(pGraphAnalyses, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(pGraphInfo, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(pNodeInfo, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        pWrapperLayout.setVerticalGroup(
            pWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pWrapperLayout.createSequentialGroup()
                .addComponent(pRulesetData, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pGalaxyDrawingControls, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pGraphAnalyses, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pGraphInfo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(pNodeInfo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // All five panels sit in one wrapper inside a scroll pane, so the dock can be smaller than
        // the stacked panels.
        spWrapper.setViewportView(pWrapper);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(spWrapper)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(spWrapper)
        );
    }// </editor-fold>//GEN-END:initComponents
    private void btnPlayActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPlayActionPerformed
        // Play is signalled only by firing property_play on the settings, with false as the old
        // value and true as the new one; this panel keeps no play state.
        visManager.getSettings().firePropertyChange("property_play", false, true);
    }//GEN-LAST:event_btnPlayActionPerformed

    private void bApplySettingsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bApplySettingsActionPerformed
        // The Apply button takes the same path as the Enter shortcuts.
        applySettings();
    }//GEN-LAST:event_bApplySettingsActionPerformed

    private void btnStopActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnStopActionPerformed
       // no impl.
    }//GEN-LAST:event_btnStopActionPerformed

    private void btnNextStepActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNextStepActionPerformed
        // Next step fires property_mode on the settings, from NORMAL to STEPPING; the panel itself
        // keeps no mode state.
        visManager.getSettings().firePropertyChange("property_mode", Producer.Mode.NORMAL, Producer.Mode.STEPPING);                                
    }//GEN-LAST:event_btnNextStepActionPerformed

    private void btnResetCameraActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnResetCameraActionPerformed
        // The camera reset goes straight to the app object and does not touch the settings.
        visManager.getApp().resetCameraPosition();
    }//GEN-LAST:event_btnResetCameraActionPerformed

    /**
     * Starts a recording into a timestamped file in the system temp directory. If a file with that
     * name already exists, the recording is refused and a warning dialog is shown instead, and
     * both buttons stay as they were.
     */
    private void bRecordVideoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bRecordVideoActionPerformed
        galaxyVideoFilePath = generateVideoFileName();
        File file = new File(galaxyVideoFilePath);
        if (!file.exists()) {
            // The buttons flip before recording starts, so a second click cannot begin a parallel
            // recording.
            bRecordVideo.setEnabled(false);
            bStopRecordVideo.setEnabled(true);
            visManager.getApp().startRecording(file, 1.0f);
        } else {
            NotifyDescriptor d = new NotifyDescriptor(NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.recordVideo.error.message"),
                NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.recordVideo.error.title"),
                NotifyDescriptor.OK_CANCEL_OPTION,             // type of dialog
                NotifyDescriptor.WARNING_MESSAGE,              // messageType
                null,                                          // additional options
                null                                           // initial option
            );
            // The dialog result is ignored; OK and Cancel both just close it.
            DialogDisplayer.getDefault().notify(d);
        }
    }//GEN-LAST:event_bRecordVideoActionPerformed

    /**
     * Stops the recording and offers to save it. If the user approves, the temp file is moved to
     * the chosen location, replacing any file already there. If the user cancels, the temp file
     * stays in the temp directory under its generated name.
     */
    private void bStopRecordVideoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bStopRecordVideoActionPerformed
        try {            
            bRecordVideo.setEnabled(true);
            bStopRecordVideo.setEnabled(false);
            visManager.getApp().stopRecording();
            JFileChooser fileChooser = new JFileChooser();
            fileChooser.setDialogTitle(NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "VisualizationPropertiesTopComponent.record.save.dialog.title"));

            int userSelection = fileChooser.showSaveDialog(WindowManager.getDefault().getMainWindow());

            if (userSelection == JFileChooser.APPROVE_OPTION) {
                File source = new File(galaxyVideoFilePath);
                File target = fileChooser.getSelectedFile();
                // A missing .avi suffix is appended, so "clip" becomes "clip.avi". The check is
                // case-sensitive, so "clip.AVI" becomes "clip.AVI.avi".
                if (!target.getAbsolutePath().endsWith(".avi")) {
                    target = new File(Paths.get(target.getAbsolutePath() + ".avi").toString());
                }
                // The file is moved rather than copied, so the temp path no longer exists
                // afterwards and the existence check in the record handler passes again for that
                // name.
                Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException ex) {
            // An I/O failure during the move is printed, and the finally block still leaves the
            // record button usable.
            Exceptions.printStackTrace(ex);
        } finally {
            // Runs even after an exception, so a failed save never leaves both recording buttons
            // disabled.
            bRecordVideo.setEnabled(true);
        }        
    }//GEN-LAST:event_bStopRecordVideoActionPerformed

    private void bEnableDisablePhysicsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bEnableDisablePhysicsActionPerformed
        // The toggle reads the manager's own paused flag, so the button needs no state of its own.
        if (visManager.isPhysicsSimulationPaused()) {
            visManager.unpausePhysicsSimulation();
        } else {
            visManager.pausePhysicsSimulation();
        }
    }//GEN-LAST:event_bEnableDisablePhysicsActionPerformed

    /**
     * Applies a new hour range and rebuilds the window so that it never ends in the future.
     * Example with range 1 hour: if the start was 30 minutes ago, start + 3,600,000 ms lies past
     * now, so the finish is clamped to now and the start is set range before the finish picker's
     * date. If the start was two hours ago, the else branch applies.
     */
    private void cbRangeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbRangeActionPerformed
        setRange((String)cbRange.getSelectedItem());
        if (dpStartDate.getDate().getTime() + range > System.currentTimeMillis()) {
            visManager.getSettings().setFinishDate(System.currentTimeMillis());
            visManager.getSettings().setStartDate(dpFinishDate.getDate().getTime() - range);
            dpFinishDate.setDate(new Date(visManager.getSettings().getFinishDate()));
            dpStartDate.setDate(new Date(visManager.getSettings().getStartDate()));
        } else {
            // Here the start stays put and only the finish moves, to start plus range.
            visManager.getSettings().setFinishDate(dpStartDate.getDate().getTime() + range);
            dpFinishDate.setDate(new Date(visManager.getSettings().getFinishDate()));
        }
    }//GEN-LAST:event_cbRangeActionPerformed

    /**
     * Opens the security event log view for the current query and time window when that module is
     * installed. Otherwise an information dialog says that no modules are installed.
     */
    private void bShowLogsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bShowLogsActionPerformed
        if (ModuleVersionUtils.isInstalled(ModuleVersionUtils.CodeName.SECURITYEVENTS)) {
            try{
                // A fresh in-memory file system is created on every click, so the fixed folder and
                // file names never collide with those of an earlier call.
                FileSystem fs = FileUtil.createMemoryFileSystem();
                FileObject root = fs.getRoot();
                FileObject testFolder = root.createFolder("SecurityEventFolder");
                // createData takes the name and the extension separately, giving a file named
                // SecurityEventID.securityevent. The extension decides which kind of DataObject
                // find returns for it.
                FileObject fileData = testFolder.createData("SecurityEventID", "securityevent");
                
                // The attributes carry the search parameters to the opened view: the query from
                // updateDataQuery, which may be null, the settings' start and finish in epoch
                // milliseconds, and fixed flag values.
                fileData.setAttribute("query", query);
                fileData.setAttribute("start", visManager.getSettings().getStartDate());
                fileData.setAttribute("finish", visManager.getSettings().getFinishDate());
                fileData.setAttribute("lastNHours", false);
                fileData.setAttribute("lastNHoursSelectedIndex", 0);
                fileData.setAttribute("ASC", true);
                fileData.setAttribute("now", false);
                
                // The view is opened through the OpenCookie in the data object's lookup. The
                // IOException catch covers the folder and file creation as well as find.
                DataObject sedo = DataObject.find(fileData);
                OpenCookie cookie = sedo.getLookup().lookup(OpenCookie.class);
                cookie.open();
            } catch (IOException ex){
                Exceptions.printStackTrace(ex);
            }
            
            
        } else
            JOptionPane.showMessageDialog(this, NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "NoModulesInstalled.message"), NbBundle.getMessage(VisualizationPropertiesTopComponent.class, "NoModulesInstalled.title"), JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_bShowLogsActionPerformed

    /**
     * Parses an hour count from cbRange and stores it in milliseconds. "4" gives 4 * 3,600,000 =
     * 14,400,000, and the largest entry, "48", gives 172,800,000, well inside int range. A
     * non-numeric string would throw NumberFormatException.
     */
    private void setRange(String range) {
        this.range = Integer.valueOf(range) * 60 * 60 * 1000;
    }
    
    /**
     * Builds the temp recording path from the temp directory, "GalaxyVideo_", the year, month and
     * day, a dash, the hour and minute, and ".avi". The fields are not zero-padded, so 9:05
     * becomes "-95". The name changes only once a minute, so two starts within the same minute
     * produce the same path, and the existence check in bRecordVideoActionPerformed refuses the
     * second.
     */
    private String generateVideoFileName() {
        String tmp = System.getProperty("java.io.tmpdir");
        long now = System.currentTimeMillis();        
        StringBuilder sb = new StringBuilder();
        DateTime dt = new DateTime(now);
        sb.append(tmp).append("/GalaxyVideo_").append(dt.getYear())
            .append(dt.getMonthOfYear())
            .append(dt.getDayOfMonth())
            .append("-").append(dt.getHourOfDay())
            .append(dt.getMinuteOfHour()).append(".avi");
        return sb.toString();
    }
    
    /**
     * Each time the panel opens, the status labels are emptied and cbRange is set back to its
     * first entry, one hour.
     */
    @Override
    public void componentOpened() {
        super.componentOpened();
        lStatus.setText("");
        lEventsDrawn.setText("");
        cbRange.setSelectedIndex(0);
    }
    
    @Override
    public void open() {                
        // The panel is docked minimized into the "properties" mode. If no such mode exists, the
        // component is not opened at all.
        WindowManager.getDefault().setTopComponentMinimized(this, true);
        Mode mode = WindowManager.getDefault().findMode("properties");
        if (mode != null) {
            mode.dockInto(this);
            super.open();
        }
    }
    
    /**
     * Closing this panel also closes the visualization window when that window is open, so the two
     * close together from this side.
     */
    public void componentClosed() {
        VisualizationTopComponent tc = (VisualizationTopComponent)WindowManager.getDefault().findTopComponent("VisualizationTopComponent");
        if (tc.isOpened()) {
            tc.close();
        }
    }

    void writeProperties(java.util.Properties p) {
        p.setProperty("version", "1.0");
    }

    /**
     * No panel state is restored here; the constructor fills the controls from the settings
     * instead.
     */
    void readProperties(java.util.Properties p) {
        String version = p.getProperty("version");
    }

    /**
     * Carries settings changes back into the controls. Numeric values are clamped to the spinner
     * bounds before they are set: a step delay of 7000 becomes 5000 and 50 becomes 100, and events
     * per step of 9 becomes 5 and 0 becomes 1. Property names not listed here are ignored.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        switch (evt.getPropertyName()) {
            case "property_step_delay":
                SpinnerNumberModel model = (SpinnerNumberModel) spStepDelay.getModel();
                long max = (Long) model.getMaximum();
                long min = (Long) model.getMinimum();
                // The casts unbox, so the event's new value must be a Long here and an Integer in
                // the events-per-step case; otherwise ClassCastException is thrown.
                long stepDelay = (long) evt.getNewValue();
                stepDelay = stepDelay > max ? max : stepDelay;
                stepDelay = stepDelay < min ? min : stepDelay;
                spStepDelay.setValue(stepDelay);
                break;
            case "property_events_per_step":
                SpinnerNumberModel epsModel = (SpinnerNumberModel) spEventsPerStep.getModel();
                int epsMax = (Integer) epsModel.getMaximum();
                int epsMin = (Integer) epsModel.getMinimum();
                int eps = (int) evt.getNewValue();
                eps = eps > epsMax ? epsMax : eps;
                eps = eps < epsMin ? epsMin : eps;
                spEventsPerStep.setValue(eps);
                break;
            case "property_queryAddition":
                // setText fires the query field's document listener, which writes the same text
                // back to the settings.
                tfQueryAddition.setText((String)evt.getNewValue());
                break;
            case "property_startDate":
                // Both date cases expect epoch milliseconds as a Long.
                dpStartDate.setDate(new Date((long)evt.getNewValue()));
                break;
            case "property_finishDate":
                dpFinishDate.setDate(new Date((long)evt.getNewValue()));
                break;
            case "property_script_name":
                // The selection comes from the settings, not from the event value. JComboBox fires
                // action events for setSelectedItem too, so while the rule-set listener is
                // attached this line re-initialises the visualization.
                cbRuleset.setSelectedItem(visManager.getSettings().getScriptName());
                break;
        }
    }
    
    /**
     * Attaches the shared rule-set listener. Swing keeps duplicate listeners, so two calls without
     * a removal in between run the switch twice per selection.
     */
    public void addComboBoxRuleSetActionListener() {
        cbRuleset.addActionListener(cbRulesetActionListener);
    }
    
    /**
     * Detaches that same instance; if it is not attached, nothing changes.
     */
    public void removeComboBoxRuleSetActionListener() {
        cbRuleset.removeActionListener(cbRulesetActionListener);
    }
    
    /**
     * Strips the query before storing it. Each pair of spaces is deleted rather than shrunk to
     * one, and all line feeds and carriage returns are removed. For "a", two spaces, "b", a line
     * feed, "c", the result is "abc"; three spaces between words leave one. A null query throws
     * NullPointerException.
     */
    public void updateDataQuery(String query) {        
        query = query.replace("  ", "").replace("\n", "").replace("\r", "");
        this.query = query;
    }
    
    /**
     * A plain label setter for progress reports. applySettings and the realtime handler queue such
     * calls through invokeLater when they are not already running on the event dispatch thread.
     */
    public void updateEventsDrawnLabel(String data) {
        lEventsDrawn.setText(data);
    }
    
    /**
     * Same pattern for the status label; the text is shown as given.
     */
    public void updateStatusLabel(String status) {
        lStatus.setText(status);
    }
    
    public void setScriptName(String scriptName) {
        cbRuleset.setSelectedItem(visManager.getSettings().getScriptName());
    }
    
    /**
     * Lists every attribute of the node as "name: value", one per line. A TreeSet sorts the names
     * by natural ordering and drops duplicates, so attributes port and host show host first. Each
     * call replaces the whole text area content.
     */
    public void updateNodeInfo(Node node) {
        StringBuilder sb = new StringBuilder();
        TreeSet ts = new TreeSet();
        ts.addAll(node.attributes());
        for (Object e : ts) {
            sb.append(e.toString()).append(": ").append(node.get(e.toString()));
            sb.append(System.lineSeparator());
        }
        taNodeInfo.setText(sb.toString());
    }
    
    /**
     * Exposes the realtime checkbox state, the same state that is fired as property_realtime when
     * the box is toggled.
     */
    public boolean isRealtime() {
        return cbRealtime.isSelected();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bApplySettings;
    private javax.swing.JButton bEnableDisablePhysics;
    private javax.swing.JButton bRecordVideo;
    private javax.swing.JButton bShowLogs;
    private javax.swing.JButton bStopRecordVideo;
    private javax.swing.JButton btnNextStep;
    private javax.swing.JButton btnPlay;
    private javax.swing.JButton btnResetCamera;
    private javax.swing.JButton btnStop;
    private javax.swing.JComboBox<String> cbRange;
    private javax.swing.JCheckBox cbRealtime;
    private javax.swing.JComboBox<String> cbRuleset;
    private org.jdesktop.swingx.JXDatePicker dpFinishDate;
    private org.jdesktop.swingx.JXDatePicker dpStartDate;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel lEventsDrawn;
    private javax.swing.JLabel lStatus;
    private javax.swing.JPanel pGalaxyDrawingControls;
    private javax.swing.JPanel pGraphAnalyses;
    private javax.swing.JPanel pGraphInfo;
    private javax.swing.JPanel pNodeInfo;
    private javax.swing.JPanel pRulesetData;
    private javax.swing.JPanel pWrapper;
    private javax.swing.JSpinner spEventsPerStep;
    private javax.swing.JSpinner spStepDelay;
    private javax.swing.JScrollPane spWrapper;
    private javax.swing.JTextArea taNodeInfo;
    private javax.swing.JTextField tfHighlightText;
    private javax.swing.JTextField tfNewAttrValuePair;
    private javax.swing.JTextField tfQueryAddition;
    // End of variables declaration//GEN-END:variables
}
