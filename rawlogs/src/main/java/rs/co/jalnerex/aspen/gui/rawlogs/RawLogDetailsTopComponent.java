/*
 * Shows the details of the raw-log wrapper currently selected in the global action context in a
 * single-selection cell table, and lets the user copy cells or the whole raw text, resend the
 * event, or simulate its parsing. A lookup listener passes each selected wrapper to
 * setRawLogSimWrapper, which stores it in rlsw and hands it to the table model on the event
 * thread. The buttons, the copy actions and modifier-clicks all read rlsw. Modifier-clicks publish
 * a search-query update through this component's own lookup. Column widths are saved and restored
 * through the window-system properties.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.settings.ConvertAsProperties;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.util.Utilities;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ParsingDebugInfo;
import rs.co.jalnerex.aspen.api.service.RawLogSimWrapper;
import rs.co.jalnerex.aspen.gui.rawlogs.query.QueryManager;

/**
 * Because autostore is false, only the explicit writeProperties/readProperties pair below persists
 * state, and only column widths are kept.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.rawlogs//RawLogDetails//EN", autostore = false)
@TopComponent.Description(preferredID = "RawLogDetailsTopComponent",
        iconBase = "rawlog_details.png",
persistenceType = TopComponent.PERSISTENCE_ALWAYS)
@TopComponent.Registration(mode = "properties", openAtStartup = false)
public final class RawLogDetailsTopComponent extends TopComponent {

    /**
     * Field initializers run before the constructor body, so this model already exists when
     * initComponents passes it to the table; moving its creation into the constructor after
     * initComponents would leave the table without its model.
     */
    private RawLogDetailsTableModel tableModel = new RawLogDetailsTableModel();
    private static final Logger logger = Logger.getLogger(RawLogDetailsTopComponent.class.getName());
    /**
     * Tracks RawLogSimWrapper instances in the globally selected context, so selecting a log
     * elsewhere in the application drives what this window shows.
     */
    private Lookup.Result<RawLogSimWrapper> lr = Utilities.actionsGlobalContext().lookupResult(RawLogSimWrapper.class);
    private InstanceContent instanceContent = new InstanceContent();
    /**
     * This component's own lookup, published by associateLookup in the constructor; its contents
     * change only through instanceContent.
     */
    private Lookup searchQueryUpdate = new AbstractLookup(instanceContent);
    private RawLogSimWrapper rlsw;
    /**
     * Remembered so the next modifier-click can remove it, which keeps at most one update from
     * this component in the lookup.
     */
    private RawLogSearchQueryUpdate prevSearchQueryUpdate = null;

    private JPopupMenu popupMenu = new JPopupMenu();
    private JMenuItem miCopy = new JMenuItem(NbBundle.getMessage(RawLogDetailsTopComponent.class, "RawLogDetailsTopComponent.miCopy.text"));

    public RawLogDetailsTopComponent() {
        initComponents();
        setName(NbBundle.getMessage(RawLogDetailsTopComponent.class, "CTL_RawLogDetailsTopComponent"));
        setToolTipText(NbBundle.getMessage(RawLogDetailsTopComponent.class, "HINT_RawLogDetailsTopComponent"));
        associateLookup(searchQueryUpdate);

        // Add copy behaviour
        ActionListener copyListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Returns -1 when nothing is selected, so the copy does nothing instead of
                // indexing an invalid row.
                int selectedRow = tMetaData.getSelectedRow();
                if (selectedRow < 0) {
                    return;
                }
                // Column 0 holds the row's Item; the selected column is passed separately so
                // QueryManager can decide which part of the row to copy.
                RawLogDetailsTableModel.Item entry = (RawLogDetailsTableModel.Item) tMetaData.getValueAt(selectedRow,0);
                if ((entry != null) && (entry.getKey() != null) && (entry.getValue() != null)) {
                    String query = QueryManager.copyRLDetailsRow(entry, tMetaData.getSelectedColumn());
                    StringSelection selection = new StringSelection(query);
                    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    // The selection also serves as its own clipboard owner, so no separate owner
                    // object is needed.
                    clipboard.setContents(selection, selection);
                }
            }
        };
        
        // Ctrl+C works only while the table has focus, and it shares one listener with the popup's
        // copy item, so both routes copy the same text.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK, false);
        tMetaData.registerKeyboardAction(copyListener, "Copy", stroke, JComponent.WHEN_FOCUSED);
       
        tMetaData.setDefaultRenderer(RawLogDetailsTableModel.Item.class, new RawLogDetailsTableRenderer());
        tMetaData.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With cell selection on, getSelectedColumn identifies the clicked cell, which both the
        // copy action and the query builder depend on.
        tMetaData.setCellSelectionEnabled(true);
        tMetaData.setComponentPopupMenu(popupMenu);
        
        tMetaData.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                
            }

            @Override
            public void mousePressed(MouseEvent e) {
                // check the intended operation
                if (e.isControlDown() || e.isShiftDown() || e.isAltDown()) {
                    // Update query search bar with wrapper element                
                    RawLogDetailsTableModel.Item item = (RawLogDetailsTableModel.Item) tMetaData.getValueAt(tMetaData.getSelectedRow(),0);
                    // Only acts when a wrapper is loaded and the row has both a key and a value; a
                    // plain click with no modifier only selects the cell.
                    if ((item != null) && (rlsw != null) && (item.getKey() != null) && (item.getValue() != null)) {
                        String query = QueryManager.makeRLDetailsQuery(item, rlsw, e, tMetaData.getSelectedColumn());
                        RawLogSearchQueryUpdate squ = new RawLogSearchQueryUpdate(query,false,rlsw.getTag());

                        // Make sure that there are no redundant items in the lookup
                        if (prevSearchQueryUpdate != null) {
                            // Removing the old update before adding the new one means listeners
                            // see a replacement rather than a growing list of stale queries.
                            instanceContent.remove(prevSearchQueryUpdate);
                        }
                        
                        instanceContent.add(squ);
                        prevSearchQueryUpdate = squ;
                        // The query is also stored on the wrapper itself, so it travels with the
                        // selected log.
                        rlsw.setQuery(query);
                    }
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // On release, the row under the pointer becomes the selection if it was not
                // already selected, so a right-click puts the popup copy on the clicked cell
                // rather than on an older selection.
                JTable source = (JTable)e.getSource();
                int row = source.rowAtPoint( e.getPoint() );
                int column = source.columnAtPoint( e.getPoint() );
                
                if (!source.isRowSelected(row)) {
                    source.changeSelection(row, column, false, false);
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                
            }

            @Override
            public void mouseExited(MouseEvent e) {
                
            }
        });

        // Queries the result once before the listener is attached; NetBeans lookup results are
        // normally primed this way so that later selection changes are delivered.
        lr.allInstances();
        lr.allItems();
        lr.addLookupListener(new LookupListener() {

            @Override
            public void resultChanged(LookupEvent ev) {
            // Each wrapper found in the changed result is passed on in iteration order, so when
            // several are selected the last one iterated is the one that stays.
            Lookup.Result lr = (Lookup.Result) ev.getSource();
            Collection instances = lr.allInstances();
            Iterator it = instances.iterator();
            while(it.hasNext()) {
                Object o = it.next();
                if (o instanceof RawLogSimWrapper) {
                    setRawLogSimWrapper((RawLogSimWrapper)o);
                }
            }            }
        });

        miCopy.addActionListener(copyListener);
        popupMenu.add(miCopy);
        
    }

    /**
     * Synchronized because it is called from lookup events, while the simulate action reads rlsw
     * under the same lock. The field is assigned before the null checks, so a null wrapper clears
     * rlsw (disabling the buttons' actions), but the table keeps showing the previous log.
     */
    public synchronized void setRawLogSimWrapper(final RawLogSimWrapper rlsw) {
        this.rlsw = rlsw;
         
        if (rlsw == null) {
            return;
        }
        
        if (rlsw.getRawLog() == null) {
            return;
        }
        
        // Copy data to model.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                // Runs on the event dispatch thread because Swing table models must only be
                // changed there, whatever thread delivered the lookup event.
                tableModel.setLog(rlsw);
            }
        });
        
        
    }
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        // Built from the field-initialized model so the table and this component share one
        // RawLogDetailsTableModel.
        tMetaData = new RawLogDetailsTable(tableModel);
        bCopyRawLogText = new javax.swing.JButton();
        bResentEvent = new javax.swing.JButton();
        bSimulateParsing = new javax.swing.JButton();

        jScrollPane1.setViewportView(tMetaData);

        org.openide.awt.Mnemonics.setLocalizedText(bCopyRawLogText, org.openide.util.NbBundle.getMessage(RawLogDetailsTopComponent.class, "RawLogDetailsTopComponent.bCopyRawLogText.text")); // NOI18N
        bCopyRawLogText.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyRawLogTextActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bResentEvent, org.openide.util.NbBundle.getMessage(RawLogDetailsTopComponent.class, "RawLogDetailsTopComponent.bResentEvent.text")); // NOI18N
        bResentEvent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bResentEventActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bSimulateParsing, org.openide.util.NbBundle.getMessage(RawLogDetailsTopComponent.class, "RawLogDetailsTopComponent.bSimulateParsing.text")); // NOI18N
        bSimulateParsing.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bSimulateParsingActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(bCopyRawLogText)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(bSimulateParsing)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 56, Short.MAX_VALUE)
                        .addComponent(bResentEvent)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 431, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bCopyRawLogText)
                    .addComponent(bResentEvent)
                    .addComponent(bSimulateParsing))
                .addContainerGap())
        );
    }                        

    private void bCopyRawLogTextActionPerformed(java.awt.event.ActionEvent evt) {                                                
        if (rlsw == null) {
            return;
        }
        
        if (rlsw.getRawLog() == null) {
            return;
        }
        
        // Copies the entire raw log text, independent of the table selection.
        StringSelection selection = new StringSelection(rlsw.getRawLog().getText());
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(selection, selection);
        
    }                                               

    private void bResentEventActionPerformed(java.awt.event.ActionEvent evt) {                                             
        if (rlsw == null) {
            return;
        }
        
        if (rlsw.getRawLog() == null) {
            return;
        }
        
        // A wrapper whose id equals "no data!", in any letter case, has no event to resend, so no
        // dialog opens.
        if (rlsw.getRawLog().getId().toLowerCase().equals("no data!")) {
            return;
        }
        
        ResendEventDialog dialog = new ResendEventDialog(rlsw.getRawLog());
        dialog.setLocationRelativeTo(WindowManager.getDefault().getMainWindow());
        dialog.setVisible(true);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }                                            

    private void bSimulateParsingActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        if (rlsw == null) {
            return;
        }
        
        if (rlsw.getRawLog() == null) {
            return;
        }
        
        // Takes a snapshot of rlsw under the lock, so a selection change while the background task
        // runs cannot switch which log is simulated.
        final RawLogSimWrapper wrapper;
        synchronized (this) {
            wrapper = rlsw;
        }
        
        // The service call runs off the event thread so the window stays responsive; the
        // indeterminate progress handle shows activity until the finally block ends it, whether
        // the call succeeds or throws.
        final RequestProcessor processor = RequestProcessor.getDefault();
        processor.execute(new Runnable() {

            @Override
            public void run() {
                ProgressHandle ph = ProgressHandleFactory.createHandle(NbBundle.getMessage(RawLogsTopComponent.class, "simulate-parsing.message"));
                ph.start();
                ph.switchToIndeterminate();
                
                try {
                    ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
                    // The wrapper is the one captured when the button was pressed.
                    ParsingDebugInfo simulateParsing = apiService.simulateParsing(wrapper.getRawLog().getId(), wrapper.getTimeStart(), wrapper.getTimeFinish());
                    
                    // Pairs the original raw text with the parsing steps the service returned, so
                    // the results panel can show both.
                    SimulatorResultsPanel srp = new SimulatorResultsPanel(wrapper.getRawLog().getText(), simulateParsing.getSteps());
                    DialogDescriptor dd = new DialogDescriptor(
                            srp, 
                            NbBundle.getMessage(RawLogsTopComponent.class, "SimulationResults.title"),
                            false, 
                            null);
                    Dialog createDialog = DialogDisplayer.getDefault().createDialog(dd);
                    createDialog.setVisible(true);
                    
                } catch (ApiServiceException_Exception ex) {
                    // Only the service's declared exception is reported here; the finally block
                    // still stops the progress indicator.
                    Exceptions.printStackTrace(ex);
                } finally {
                    ph.finish();
                }
                
            }
        });
              
    }                                                

    // Variables declaration - do not modify                     
    private javax.swing.JButton bCopyRawLogText;
    private javax.swing.JButton bResentEvent;
    private javax.swing.JButton bSimulateParsing;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tMetaData;
    // End of variables declaration                   
    @Override
    public void componentOpened() {
    }

    @Override
    public void componentClosed() {
    }

    void writeProperties(java.util.Properties p) {
        p.setProperty("version", "1.0");
        
        // Stores the count first so readProperties knows how many width keys to look for. For
        // example, two columns of widths 150 and 300 produce tmd_col_count=2, tmd_col0_width=150
        // and tmd_col1_width=300.
        p.setProperty("tmd_col_count", String.valueOf(tMetaData.getColumnModel().getColumnCount()));
        for (int i = 0; i < tMetaData.getColumnModel().getColumnCount(); i++) {
            TableColumn tc = tMetaData.getColumnModel().getColumn(i);
            p.setProperty(String.format("tmd_col%d_width", i), String.valueOf(tc.getWidth()));
        }
    }

    void readProperties(java.util.Properties p) {
        // Read but never compared, so every saved version is restored the same way.
        String version = p.getProperty("version");
        
        String colCountString = p.getProperty("tmd_col_count");
        int colCount = 0;
        try {
            // A missing count means zero, so nothing is restored and the default widths remain.
            colCount = (colCountString != null) ? Integer.valueOf(colCountString) : 0 ;
            
            for (int i = 0; i < colCount; i++) {
                String s = p.getProperty("tmd_col"+i+"_width");
                if (s != null) {
                    // Applied as preferred widths, since actual widths are set by the layout; a
                    // missing key leaves that column at its default width.
                    tMetaData.getColumnModel().getColumn(i).setPreferredWidth(Integer.valueOf(s));
                }
            }
        } catch (NumberFormatException ex) {
            // A malformed number ends the loop, so the columns after it keep their default widths
            // while the earlier ones stay restored.
            logger.warning(String.format("Error converting to number: %s", ex.getMessage()));
        }
        
        
    }
}
