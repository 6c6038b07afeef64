/*
 * Lets the user edit a copy of a raw log event and send it again through the API service as many
 * times as wanted. The constructor builds the editor, deep-copies the given event and wires
 * listeners so that edits to the source field and text area are written straight into the copy.
 * The metadata table shows the copy's entry list through the table model, and the add and delete
 * buttons change that model. Each press of resend gives the copy a fresh UUID and the current time
 * before sending it, so repeated sends go out as distinct events. A search field highlights
 * matches in the text, and replace swaps every literal match for a string the user types.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.fife.ui.rtextarea.SearchContext;
import org.fife.ui.rtextarea.SearchEngine;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.RawLog;

/**
 * Dialog for resending event with possibility of editing it.
 * 
 */
public class ResendEventDialog extends javax.swing.JDialog {
    // parameter
    private RawLog rawLog;

    // components and services
    private MetaDataTableModel tableModel = new MetaDataTableModel();
    /**
     * Looked up once from the global Lookup when the dialog is built; every resend goes through
     * this instance.
     */
    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    /**
     * Built in the constructor, not in initComponents, and placed into pTextArea, which
     * initComponents leaves empty with a BorderLayout for it.
     */
    private RSyntaxTextArea taText;

    // state variables
    private int count = 0;

    /**
     * The order of steps matters: initComponents must run first because every form field used
     * below is created there, and the copy must exist before any listener that writes into it is
     * attached.
     */
    public ResendEventDialog(RawLog event) {
        initComponents();
        // Fifteen rows by sixty columns sets the preferred size that pack in initComponents has no
        // part in, since the area is added afterwards.
        taText = new RSyntaxTextArea(15, 60);
        taText.setSyntaxEditingStyle(RSyntaxTextArea.SYNTAX_STYLE_NONE);
        taText.setCodeFoldingEnabled(true);
        taText.setHighlightCurrentLine(false);
        taText.setFont(new Font("SansSerif", Font.PLAIN, 11));
        RTextScrollPane sp = new RTextScrollPane(taText);
        // Line numbers are hidden in the gutter; only the scrolling and folding support of the
        // scroll pane is kept.
        sp.setLineNumbersEnabled(false);
        pTextArea.add(sp, BorderLayout.CENTER);
        // The panel was already laid out and packed when initComponents ran, so it is repainted to
        // show the editor added afterwards.
        pTextArea.repaint();
        setTitle(NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.title"));
        // The dialog works only on this copy, so edits and the ids and timestamps set on resend
        // never reach the caller's event.
        rawLog = deepCopy(event);
        // The id field is display only; its text changes only when setNewId runs during a resend.
        tfId.setEditable(false);
        // Filled before the listener below is attached, so loading the initial value does not
        // trigger a write back into the copy.
        tfSource.setText(rawLog.getSource());
        // Every insert, remove or attribute change pushes the whole field text into the copy, so
        // the copy always matches what is typed with no separate save step.
        tfSource.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                setSource();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                setSource();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                setSource();
            }

            private void setSource() {
                rawLog.setSource(tfSource.getText());
            }
        });
        cbWordWrap.setSelected(true);
        // Toggling the box switches both line wrap and word-boundary wrapping together, keeping
        // the two settings always equal.
        cbWordWrap.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                taText.setLineWrap(cbWordWrap.isSelected());
                taText.setWrapStyleWord(cbWordWrap.isSelected());
            }
        });
        // The text is loaded before the document listener exists, so this load does not call
        // setText on the copy.
        taText.setText(rawLog.getText());
        // Setting the text leaves the caret wherever the document put it, so it is moved to the
        // start to show the top of the event.
        taText.setCaretPosition(0);
        taText.setLineWrap(cbWordWrap.isSelected());
        taText.setWrapStyleWord(cbWordWrap.isSelected());
        // Mirrors the source-field listener: any change in the editor document replaces the copy's
        // text with the full editor contents.
        taText.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                setText();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                setText();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                setText();
            }

            private void setText() {
                rawLog.setText(taText.getText());
            }
        });
        // Gives the search field a prompt: the gray bundle text set in initComponents is cleared
        // on first focus and the colour switches to black for typed input.
        tfTextSearch.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                // Only the exact prompt text is cleared, so a search term the user already typed
                // survives later focus changes.
                if (tfTextSearch.getText().equals(NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.tfTextSearch.text"))) {
                    tfTextSearch.setText("");
                    tfTextSearch.setForeground(Color.BLACK);
                }
            }

            // Nothing is done on focus loss, so once cleared the prompt is not shown again.
            @Override
            public void focusLost(FocusEvent e) {
            }
        });
        // Single selection matches the delete handler, which removes only the one row returned by
        // getSelectedRow.
        tMetadata.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // deepCopy always sets a metadata object, so for a copy built here this branch always runs
        // and replaces the empty placeholder model installed in initComponents.
        if (rawLog.getMetaData() != null) {
            tableModel.setData(rawLog.getMetaData().getEntry());
            tMetadata.setModel(tableModel);
        }
        
    }
    
    // set new UUID to event
    private void setNewId() {
        // A random UUID string gives each send its own id, so sending the same copy three times
        // yields three different ids.
        String id = UUID.randomUUID().toString();
        rawLog.setId(id);
        // The field is updated too, so after a send it shows the id that was just used.
        tfId.setText(id);
    }

    // deep copy of event
    private RawLog deepCopy(RawLog event) {
        // Builds a new event from the given one, field by field, and appends one extra metadata
        // entry; the id is not copied, and setNewId assigns one before each send.
        RawLog log = new RawLog();
        log.setSource(event.getSource());
        log.setText(event.getText());
        log.setTimestamp(event.getTimestamp());
        RawLog.MetaData meta = new RawLog.MetaData();
        // This reads the event's metadata without a null check, so the given event must carry a
        // metadata object.
        List<RawLog.MetaData.Entry> entries = event.getMetaData().getEntry();
        List<RawLog.MetaData.Entry> newEntries = new ArrayList<>();
        // Each entry is rebuilt as a new Entry object, so later edits through the table model
        // change only the copy's entries, never the caller's.
        for (RawLog.MetaData.Entry entry : entries) {
            RawLog.MetaData.Entry e = new RawLog.MetaData.Entry();
            e.setKey(entry.getKey());
            e.setValue(entry.getValue());
            newEntries.add(e);
        }
        // An entry with key origin and value synthetic is always appended after the copied ones,
        // so an event with two entries ends up with three in the copy.
        RawLog.MetaData.Entry e = new RawLog.MetaData.Entry();
        e.setKey("origin");
        e.setValue("synthetic");
        newEntries.add(e);
        // The new entries are added to the list returned by getEntry, since the MetaData object
        // here is filled only through that list.
        meta.getEntry().addAll(newEntries);
        log.setMetaData(meta);
        return log;
    }

    /**
     * Creates the form fields, sets their fonts, bundle texts and icons, hooks each button to its
     * handler and arranges everything with a GroupLayout.
     */
    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        jScrollPane2 = new javax.swing.JScrollPane();
        tMetadata = new javax.swing.JTable();
        jLabel3 = new javax.swing.JLabel();
        tfId = new javax.swing.JTextField();
        bResend = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        tfSource = new javax.swing.JTextField();
        bClose = new javax.swing.JButton();
        bAddEntry = new javax.swing.JButton();
        bDeleteEntry = new javax.swing.JButton();
        cbWordWrap = new javax.swing.JCheckBox();
        lSuccessMessage = new javax.swing.JLabel();
        tfTextSearch = new javax.swing.JTextField();
        pTextArea = new javax.swing.JPanel();
        bReplace = new javax.swing.JButton();

        // Closing the window with the frame control disposes the dialog, the same end state the
        // close button reaches.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 14)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.jLabel2.text")); // NOI18N

        jLabel6.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel6, org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.jLabel6.text")); // NOI18N

        // A placeholder model with four empty rows and no columns, which the constructor replaces
        // with tableModel.
        tMetadata.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        jScrollPane2.setViewportView(tMetadata);

        jLabel3.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.jLabel3.text")); // NOI18N

        // This bundle text stays in the id field until the first resend replaces it with a
        // generated UUID.
        tfId.setText(org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.tfId.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(bResend, org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.bResend.text")); // NOI18N
        bResend.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bResendActionPerformed(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.jLabel1.text")); // NOI18N

        // This bundle text is overwritten in the constructor by the event's own source.
        tfSource.setText(org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.tfSource.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(bClose, org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.bClose.text")); // NOI18N
        bClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCloseActionPerformed(evt);
            }
        });

        bAddEntry.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        // Icons are loaded from the classpath root; getResource returns null when the image is
        // missing, which would make the ImageIcon constructor fail.
        bAddEntry.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bAddEntry, org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.bAddEntry.text")); // NOI18N
        bAddEntry.setContentAreaFilled(false);
        // Minimum, preferred and maximum are all 18 by 18, so the layout cannot stretch the
        // icon-only button.
        bAddEntry.setMaximumSize(new java.awt.Dimension(18, 18));
        bAddEntry.setMinimumSize(new java.awt.Dimension(18, 18));
        bAddEntry.setPreferredSize(new java.awt.Dimension(18, 18));
        bAddEntry.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bAddEntryActionPerformed(evt);
            }
        });

        bDeleteEntry.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        bDeleteEntry.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bDeleteEntry, org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.bDeleteEntry.text")); // NOI18N
        bDeleteEntry.setContentAreaFilled(false);
        bDeleteEntry.setMaximumSize(new java.awt.Dimension(18, 18));
        bDeleteEntry.setMinimumSize(new java.awt.Dimension(18, 18));
        bDeleteEntry.setPreferredSize(new java.awt.Dimension(18, 18));
        bDeleteEntry.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bDeleteEntryActionPerformed(evt);
            }
        });

        cbWordWrap.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(cbWordWrap, org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.cbWordWrap.text")); // NOI18N

        lSuccessMessage.setFont(new java.awt.Font("Dialog", 0, 12)); // NOI18N
        // The success label is drawn in green; its text is set by the resend handler after each
        // successful send.
        lSuccessMessage.setForeground(new java.awt.Color(0, 153, 51));
        org.openide.awt.Mnemonics.setLocalizedText(lSuccessMessage, org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.lSuccessMessage.text")); // NOI18N

        // The prompt is drawn in gray so it reads as a hint; the focus listener switches to black
        // once it is cleared.
        tfTextSearch.setForeground(new java.awt.Color(102, 102, 102));
        tfTextSearch.setText(org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.tfTextSearch.text")); // NOI18N
        // Pressing Enter in the search field fires this action and runs the search.
        tfTextSearch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfTextSearchActionPerformed(evt);
            }
        });

        // Left empty here on purpose; the constructor adds the scroll pane holding taText to the
        // centre of this panel.
        pTextArea.setLayout(new java.awt.BorderLayout());

        org.openide.awt.Mnemonics.setLocalizedText(bReplace, org.openide.util.NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.bReplace.text")); // NOI18N
        bReplace.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bReplaceActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally every row shares one column between container gaps: title, separator, id
        // and source row, metadata table, message with buttons, metadata label with add and delete
        // buttons, text panel, and the search row.
        layout.setHorizontalGroup(layout
                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(
                        layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(
                                        layout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(jSeparator2)
                                                .addGroup(
                                                        layout.createSequentialGroup()
                                                                .addComponent(
                                                                        jLabel2,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        Short.MAX_VALUE)
                                                                .addGap(154, 154, 154))
                                                .addGroup(
                                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                                        layout.createSequentialGroup()
                                                                .addComponent(jLabel3)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(tfId)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(jLabel1)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(
                                                                        tfSource,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        149,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addComponent(
                                                        jScrollPane2,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        576, Short.MAX_VALUE)
                                                .addGroup(
                                                        javax.swing.GroupLayout.Alignment.TRAILING,
                                                        layout.createSequentialGroup()
                                                                .addComponent(
                                                                        lSuccessMessage,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        Short.MAX_VALUE)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(bResend)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(bClose))
                                                .addGroup(
                                                        layout.createSequentialGroup()
                                                                .addComponent(jLabel6)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        Short.MAX_VALUE)
                                                                .addComponent(
                                                                        bAddEntry,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(
                                                                        bDeleteEntry,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addComponent(pTextArea,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)
                                                .addGroup(
                                                        layout.createSequentialGroup()
                                                                .addComponent(tfTextSearch)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(bReplace)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(cbWordWrap)))
                                .addContainerGap()));
        // Vertically the order differs from the horizontal one: title, separator, id and source
        // row, search row, text panel, then the metadata label and table with the message and
        // buttons below, and the delete button beside them.
        layout.setVerticalGroup(layout
                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(
                        layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel2)
                                .addPreferredGap(
                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jSeparator2,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 10,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(
                                        layout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(jLabel3)
                                                .addComponent(tfId,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jLabel1)
                                                .addComponent(tfSource,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(
                                        javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(
                                        layout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(cbWordWrap)
                                                .addComponent(tfTextSearch,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(bReplace))
                                .addPreferredGap(
                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pTextArea,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE)
                                .addPreferredGap(
                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(
                                        layout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                .addGroup(
                                                        layout.createSequentialGroup()
                                                                .addGroup(
                                                                        layout.createParallelGroup(
                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                                .addComponent(jLabel6)
                                                                                .addComponent(
                                                                                        bAddEntry,
                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(
                                                                        jScrollPane2,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        252, Short.MAX_VALUE)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addGroup(
                                                                        layout.createParallelGroup(
                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                                .addComponent(
                                                                                        lSuccessMessage,
                                                                                        javax.swing.GroupLayout.Alignment.TRAILING)
                                                                                .addGroup(
                                                                                        layout.createParallelGroup(
                                                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                                                                .addComponent(
                                                                                                        bResend)
                                                                                                .addComponent(
                                                                                                        bClose)))
                                                                .addGap(19, 19, 19))
                                                .addGroup(
                                                        layout.createSequentialGroup()
                                                                .addComponent(
                                                                        bDeleteEntry,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addContainerGap(
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        Short.MAX_VALUE)))));
        // Sizes the dialog from the preferred sizes of its parts.
        pack();
    }

    /**
     * Hides and then releases the dialog; the edited copy is discarded with it and nothing is
     * sent.
     */
    private void bCloseActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
     * Adds an entry through the table model, which holds the copy's entry list after construction.
     */
    private void bAddEntryActionPerformed(java.awt.event.ActionEvent evt) {
        tableModel.addEntry();
    }

    /**
     * Sends the current copy with a new id and time. The counter and message change only when the
     * call returns without an ApiServiceException_Exception.
     */
    private void bResendActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // The previous message is blanked first, so after a failed send no stale success count
            // stays on screen.
            lSuccessMessage.setText(" ");
            // A new id is taken on every press, even when the send later fails, so each attempt
            // uses an id never sent before.
            setNewId();
            // The timestamp becomes the current time in milliseconds, replacing the one copied
            // from the original event.
            rawLog.setTimestamp(System.currentTimeMillis());
            // The copy already holds the latest source, text and metadata because the listeners
            // write every edit into it as it happens.
            apiService.resendEvent(rawLog);
            // Counts only sends that returned normally; for example after three good sends and one
            // failed one the label reads 3 followed by the success text.
            count++;
            lSuccessMessage.setText(String.format("%d %s",
                    count, NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.resend.success")));
        } catch (ApiServiceException_Exception ex) {
            // A failed send is reported through the platform exception handler, and the counter
            // and blank message stay as they were.
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Deletes the selected metadata row, or tells the user that nothing is selected.
     */
    private void bDeleteEntryActionPerformed(java.awt.event.ActionEvent evt) {
        // getSelectedRow returns minus one when no row is selected, which sends control to the
        // notice branch.
        int selectedRow = tMetadata.getSelectedRow();
        if (selectedRow >= 0) {
            tableModel.deleteEntry(selectedRow);
        } else {
            // An information message from the bundle is shown through the platform dialog
            // displayer instead of deleting anything.
            NotifyDescriptor d = new NotifyDescriptor.Message(
                    NbBundle.getMessage(ResendEventDialog.class, "ResendEventDialog.table.noselection"),
                    NotifyDescriptor.INFORMATION_MESSAGE);
            DialogDisplayer.getDefault().notify(d);
        }
    }

    /**
     * Runs the same search as typing Enter would; the handler only delegates.
     */
    private void tfTextSearchActionPerformed(java.awt.event.ActionEvent evt) {
        search();
    }

    /**
     * Asks for a replacement string and swaps every match of the search field text in the editor
     * for it.
     */
    private void bReplaceActionPerformed(java.awt.event.ActionEvent evt) {
        // The prompt and title are fixed strings, not bundle texts; the input dialog returns null
        // when the user cancels.
        String inputString = (String) JOptionPane.showInputDialog(
                this,
                "Replace matching string(s) with ",
                "Replace all",
                JOptionPane.PLAIN_MESSAGE,
                null,
                null,
                null);
        // A cancelled dialog or empty input leaves the text untouched, so matches cannot be
        // replaced by nothing.
        if (inputString != null && !inputString.isEmpty()) {
            // String.replace is literal and case sensitive, matching the search settings of match
            // case on and no regular expression, so the highlighted matches are what get replaced.
            taText.setText(taText.getText().replace(tfTextSearch.getText(), inputString));
            // Replacing the whole text moves the caret, so it is reset to the start.
            taText.setCaretPosition(0);
            // Keeps the copy in step with the final editor text after the replace.
            rawLog.setText(taText.getText());
        }

    }

    /**
     * Highlights every match of the search field text in the editor, without moving to a match.
     */
    private void search() {
        // With an empty search field the caret goes back to the start of the text.
        if (tfTextSearch.getText().isEmpty()) {
            taText.setCaretPosition(0);
        }
        // A new context is built on each search from the current field text, so no state carries
        // over between searches.
        SearchContext context = new SearchContext();
        context.setSearchFor(tfTextSearch.getText());
        // Matching is case sensitive and literal, so a search for ERROR does not mark error and a
        // dot matches only a dot.
        context.setMatchCase(true);
        context.setRegularExpression(false);
        context.setSearchForward(true);
        context.setWholeWord(false);
        // Mark all is on, so every occurrence is highlighted at once instead of stepping through
        // them.
        context.setMarkAll(true);
        // Only the marking is used; the result returned by markAll is not read.
        SearchEngine.markAll(taText, context);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton bAddEntry;
    private javax.swing.JButton bClose;
    private javax.swing.JButton bDeleteEntry;
    private javax.swing.JButton bReplace;
    private javax.swing.JButton bResend;
    private javax.swing.JCheckBox cbWordWrap;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSeparator jSeparator2;
    /**
     * Shows the count of successful resends with the bundle success text.
     */
    private javax.swing.JLabel lSuccessMessage;
    /**
     * Holds the scroll pane with taText, added in the constructor.
     */
    private javax.swing.JPanel pTextArea;
    private javax.swing.JTable tMetadata;
    /**
     * Display only; shows the id used by the latest resend.
     */
    private javax.swing.JTextField tfId;
    private javax.swing.JTextField tfSource;
    /**
     * Doubles as a prompt label until focused and as the search term for both search and replace.
     */
    private javax.swing.JTextField tfTextSearch;
    // End of variables declaration

   
}
