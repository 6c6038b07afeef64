/*
 * Shows one event's detail rows in a table and turns user actions on the selected cells into
 * clipboard text or query strings. Cell values are converted through QueryManager.copySEDetailsRow
 * using the table's selected column. The results are either copied to the system clipboard or
 * published as property-change events, named after the requested query action, to listeners added
 * through addPropertyChangeListener. A background task downloads a JSON map from regular
 * expressions to URL templates; once it is installed on the event thread, right-clicking a
 * matching cell adds a Check item that opens the filled-in links in the desktop browser.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.Desktop;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.QueryManager;

public class AlertEventDetailsPanel extends javax.swing.JPanel {

    /**
     * Property names fired on pcs; listeners tell the requested action apart by these names, so
     * changing a value breaks the receiving side.
     */
    private final String NEIGHBOR_EVENTS = "neighborEvents";
    private final String NEW_SE_FIELD_QUERY = "newFieldSEQuery";
    private final String NEW_AL_FIELD_QUERY = "newFieldAlQuery";
    private final String INCLUDE_AND_IN_QUERY = "includeAndInQuery";
    private final String INCLUDE_OR_IN_QUERY = "includeOrInQuery";
    private final String EXCLUDE_FROM_QUERY = "excludeFromQuery";

    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    
    /**
     * Keyed by regular expression, each value a list of URL templates; insertion order decides
     * which pattern wins when several match, because both lookups stop at the first hit. It stays
     * empty until the background load finishes, so the Check item cannot appear before then.
     */
    private LinkedHashMap<String, List<String>> mapOfRegexpsAndLinks = new LinkedHashMap<>();
    
    /**
     * Created before the constructor body runs, so initComponents can hand it to the table;
     * getTableModel returns this same instance.
     */
    private AlertEventDetailsTableModel tableModel = new AlertEventDetailsTableModel();
    private JPopupMenu popupMenu = new JPopupMenu();
    
    private final JMenuItem miCopy = new JMenuItem(NbBundle.getMessage(AlertEventDetailsPanel.class, "AlertEventDetailsPanel.miCopy.text"));
    private final JMenuItem miNeighbor = new JMenuItem(NbBundle.getMessage(AlertEventDetailsPanel.class, "AlertEventDetailsPanel.miNeighbor.text"));
    private final JMenuItem miNewSEQuery = new JMenuItem(NbBundle.getMessage(AlertEventDetailsPanel.class, "AlertEventDetailsPanel.miNewSEQuery.text"));
    private final JMenuItem miNewAlQuery = new JMenuItem(NbBundle.getMessage(AlertEventDetailsPanel.class, "AlertEventDetailsPanel.miNewAlQuery.text"));
    private final JMenuItem miIncludeAndInQuery = new JMenuItem(NbBundle.getMessage(AlertEventDetailsPanel.class, "AlertEventDetailsPanel.miIncludeAndInQuery.text"));
    private final JMenuItem miIncludeOrInQuery = new JMenuItem(NbBundle.getMessage(AlertEventDetailsPanel.class, "AlertEventDetailsPanel.miIncludeOrInQuery.text"));
    private final JMenuItem miExcludeFromQuery = new JMenuItem(NbBundle.getMessage(AlertEventDetailsPanel.class, "AlertEventDetailsPanel.miExcludeFromQuery.text"));
    /**
     * Not in the fixed popup list; the right-click handler appends it per click only when a
     * pattern matches the clicked cell.
     */
    private JMenuItem miCheck = new JMenuItem("Check");

    private static final Logger logger = Logger.getLogger(AlertEventDetailsPanel.class.getName());
    
    /**
     * Carries the menu-action events in place of the component's own property support; see the
     * overridden listener methods at the end.
     */
    private PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    
    /**
     * Creates new form AlertEventDetailsPanel
     */
    public AlertEventDetailsPanel() {
        // Must come first: every listener and setting below works on tEventDetails, which
        // initComponents creates.
        initComponents();
        
        // Starts the download asynchronously; the constructor continues at once with an empty
        // pattern map.
        loadRegexsAndUrlsFromUpdates();
        
        ActionListener copyListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                // Rows come from the selection but the column is the single selected column, so
                // every copied row is formatted for that same column.
                int[] selectedRows = tEventDetails.getSelectedRows();
                if (selectedRows.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int row : selectedRows) {
                        AlertEventDetailsTableModel.Item item = (AlertEventDetailsTableModel.Item) tEventDetails.getValueAt(row, 0);
                        String query = QueryManager.copySEDetailsRow(item, tEventDetails.getSelectedColumn());
                        if (!query.isEmpty()) {
                            sb.append(query);
                            // With two or more rows each non-empty entry gets a trailing newline,
                            // so rows A and B copy as "A\nB\n"; a single row copies with no
                            // newline.
                            if (selectedRows.length > 1) {
                                sb.append("\n");
                            }
                        }
                    }
                    StringSelection selection = new StringSelection(sb.toString());
                    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    clipboard.setContents(selection, selection);
                }
            }
        };

        ActionListener checkListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                // Check reads only the first selected row, taking the whole Item from column 0.
                AlertEventDetailsTableModel.Item item = (AlertEventDetailsTableModel.Item) tEventDetails.getValueAt(tEventDetails.getSelectedRow(), 0);

                if (item != null) {
                    Desktop desktop = Desktop.getDesktop();
                    for (Map.Entry<String, List<String>> entry : mapOfRegexpsAndLinks.entrySet()) {
                        
                        // Patterns are compiled at each use, so an invalid expression in the
                        // downloaded map throws PatternSyntaxException here rather than at load
                        // time.
                        final Pattern pattern = Pattern.compile(entry.getKey());
                        final Matcher matcher = pattern.matcher(item.getValue());

                        if (matcher.find()) {
                            logger.log(Level.INFO, "Check action - regex matched: {0}", entry.getKey());

                            // Every expression needs a capturing group; group(1) on a pattern
                            // without one throws IndexOutOfBoundsException.
                            String firstGroup = matcher.group(1);
                            
                            if (item.getValue().startsWith("\"") && item.getValue().endsWith("\"")) {
                                firstGroup = firstGroup.substring(0, firstGroup.length() - 1);
                            }

                            // Each template for the matched expression is filled with the group
                            // through String.format, so each is expected to hold one %s. Each
                            // result is opened by its own browse call; a bad URI or browse failure
                            // is printed and the remaining templates still run.
                            for (String url : entry.getValue()) {
                                StringBuilder str = new StringBuilder();
                                str.append(String.format(url, firstGroup));

                                try {
                                    URI uri = new URI(str.toString());
                                    desktop.browse(uri);
                                } catch (URISyntaxException | IOException ex) {
                                    Exceptions.printStackTrace(ex);
                                }
                            }
                            // Only the first matching expression, in map order, is used.
                            break;
                        }
                    }
                }
            }
        };

        // Ctrl+C while the table has focus runs the same copy listener as the menu item.
        KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK, false);
        tEventDetails.registerKeyboardAction(copyListener, "Copy", ks, JComponent.WHEN_FOCUSED);
        // Renderer built without the map; the background load later replaces it with one
        // constructed from the loaded map.
        tEventDetails.setDefaultRenderer(AlertEventDetailsTableModel.Item.class, new AlertEventDetailsTableRenderer());
        tEventDetails.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Cell selection gives getSelectedColumn a meaning for the copy and query actions.
        tEventDetails.setCellSelectionEnabled(true);
        miCopy.addActionListener(copyListener);
        miCheck.addActionListener(checkListener);
        
        // Old and new values differ, so PropertyChangeSupport always delivers these. The event
        // carries no cell data, so listeners must read the selection themselves, for example
        // through getTable.
        miIncludeAndInQuery.addActionListener(l -> {
            pcs.firePropertyChange(INCLUDE_AND_IN_QUERY, "", "1"); 
        });
        
        miIncludeOrInQuery.addActionListener(l -> {
            pcs.firePropertyChange(INCLUDE_OR_IN_QUERY, "", "1"); 
        });
        
        miExcludeFromQuery.addActionListener(l -> {
            pcs.firePropertyChange(EXCLUDE_FROM_QUERY, "", "1"); 
        });
        
        // Fires with the converted row as the new value; if the conversion returns an empty string
        // it equals the old value and PropertyChangeSupport drops the event.
        miNeighbor.addActionListener(l -> {
            AlertEventDetailsTableModel.Item item = (AlertEventDetailsTableModel.Item) tEventDetails.getValueAt(tEventDetails.getSelectedRow(), 0);
            if (item != null) {
                String query = QueryManager.copySEDetailsRow(item, tEventDetails.getSelectedColumn());
                pcs.firePropertyChange(NEIGHBOR_EVENTS, "", query);
            }
        });
        
        // Joins the selected rows into one AND query via getFieldsFromSelection; the alert variant
        // below does the same under a different event name.
        miNewSEQuery.addActionListener(l -> {
            int[] selectedRows = tEventDetails.getSelectedRows();
            if (selectedRows.length != -1) {
                String query = getFieldsFromSelection(selectedRows);
                pcs.firePropertyChange(NEW_SE_FIELD_QUERY, "", query);
            }
        });
        
        miNewAlQuery.addActionListener(l -> {
            int[] selectedRows = tEventDetails.getSelectedRows();
            if (selectedRows.length != -1) {
                String query = getFieldsFromSelection(selectedRows);
                pcs.firePropertyChange(NEW_AL_FIELD_QUERY, "", query);
            }
        });

        // Check is absent from this fixed list; it is appended after these items on each
        // qualifying right-click.
        popupMenu.add(miCopy);
        popupMenu.add(miIncludeAndInQuery);
        popupMenu.add(miIncludeOrInQuery);
        popupMenu.add(miExcludeFromQuery);
        popupMenu.add(miNeighbor);
        popupMenu.add(miNewSEQuery);
        popupMenu.add(miNewAlQuery);
        
        tEventDetails.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // Selection and popup are handled on release, and the popup only for the right
                // button.
                final JTable source = (JTable) e.getSource();
                final int row = source.rowAtPoint(e.getPoint());
                final int column = source.columnAtPoint(e.getPoint());

                // A right-click inside an existing multi-row selection keeps it, so multi-row
                // actions still see every row; a click outside replaces the selection with the
                // clicked cell.
                if (!source.isRowSelected(row)) {
                    source.changeSelection(row, column, false, false);
                }

                if (e.getButton() == MouseEvent.BUTTON3) {
                    
                    // Actions that work on one row are disabled when several rows are selected;
                    // copy and the two new-query items stay enabled.
                    if (tEventDetails.getSelectedRowCount() > 1) {
                        miNeighbor.setEnabled(false);
                        miExcludeFromQuery.setEnabled(false);
                        miIncludeAndInQuery.setEnabled(false);
                        miIncludeOrInQuery.setEnabled(false);
                    } else {
                        miNeighbor.setEnabled(true);
                        miExcludeFromQuery.setEnabled(true);
                        miIncludeAndInQuery.setEnabled(true);
                        miIncludeOrInQuery.setEnabled(true);
                    }
                    
                    if (row != -1) {
                        AlertEventDetailsTableModel.Item item = (AlertEventDetailsTableModel.Item) tEventDetails.getValueAt(row, 0);
                        // Removed first so the item is never added twice and disappears when the
                        // new cell has no match.
                        popupMenu.remove(miCheck);

                        // Same first-match scan as the Check listener, so the item appears only
                        // when that listener will find a pattern.
                        if (item.getValue() != null) {
                            for (Map.Entry<String, List<String>> entry : mapOfRegexpsAndLinks.entrySet()) {
                                final Pattern pattern = Pattern.compile(entry.getKey());
                                final Matcher matcher = pattern.matcher(item.getValue());
                                if (matcher.find()) {
                                    popupMenu.add(miCheck);
                                    break;
                                }
                            }
                        }
                    }
                    popupMenu.show(e.getComponent(),
                            e.getX(), e.getY());
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }
        }
        );
    }

    /**
     * Converts each selected row with a non-null value through QueryManager.copySEDetailsRow,
     * using the table's selected column, and joins the results with " AND ". Three rows give "q1
     * AND q2 AND q3", one row gives q1 alone, and no usable rows give an empty string.
     */
    public String getFieldsFromSelection(int[] selectedRows) {
        List<String> queries = new ArrayList<>();
        for (int i = 0; i < selectedRows.length; i++) {
            AlertEventDetailsTableModel.Item item = (AlertEventDetailsTableModel.Item) tEventDetails.getValueAt(selectedRows[i], 0);
            if (item.value != null) {
                String query = QueryManager.copySEDetailsRow(item, tEventDetails.getSelectedColumn());
                queries.add(query);
            }
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < queries.size(); i++) {
            sb.append(queries.get(i));

            if (queries.size() > 1) {
                if (i < queries.size() - 1) {
                    sb.append(" AND ");
                }
            }
        }
        return sb.toString();
    }

    public AlertEventDetailsTableModel getTableModel() {
        return tableModel;
    }
    
    /**
     * Exposes the table so listeners of the fired events can read the current selection.
     */
    public JTable getTable() {
        return tEventDetails;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane2 = new javax.swing.JScrollPane();
        // The table is built around the panel's own model instance.
        tEventDetails = new AlertEventDetailsTable(tableModel);

        jScrollPane2.setViewportView(tEventDetails);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Reads the file line by line on a background thread, parses it with Jackson as a JSON object
     * mapping expressions to string arrays, and hands the result to the event thread.
     */
    private void loadRegexsAndUrlsFromUpdates() {
        SwingWorker swLoadRegex = new SwingWorker() {
            @Override
            protected Object doInBackground() throws Exception {
                try {
                    // The base address comes from the aspen.updates.url system property, falling
                    // back to a built-in default.
                    URL url = new URL(System.getProperty("aspen.updates.url", "https://updates.vendor.example") + "/consolefiles/SecEventsDynamicActionsURLs.js");
                    StringBuilder sb = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                            sb.append(System.lineSeparator());
                        }
                    }
                    final String regexpsAndUrls = sb.toString();

                    if (regexpsAndUrls != null) {
                        ObjectMapper mapper = new ObjectMapper();
                        final LinkedHashMap<String, List<String>> loaded = mapper.readValue(regexpsAndUrls, LinkedHashMap.class);
                        // The map and renderer are replaced on the event thread, where the
                        // listeners that read mapOfRegexpsAndLinks run, so none of them sees a
                        // half-installed state.
                        SwingUtilities.invokeLater(() -> {
                            mapOfRegexpsAndLinks = loaded;
                            tEventDetails.setDefaultRenderer(AlertEventDetailsTableModel.Item.class, new AlertEventDetailsTableRenderer(loaded));
                        });
                    }
                } catch (IOException ex) {
                    // Network failures and JSON parse failures both land here, since Jackson's
                    // parse exceptions extend IOException; the pattern map then stays empty and
                    // Check never appears.
                    Exceptions.printStackTrace(ex);
                }
                return null;
            }
        };
        swLoadRegex.execute();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tEventDetails;
    // End of variables declaration//GEN-END:variables
    
    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener){
        // pcs is assigned only after the superclass constructor returns, so a call arriving during
        // superclass construction finds it null and is skipped.
        if (pcs != null) {
            pcs.addPropertyChangeListener(listener);
        }
    }
    
    /**
     * Listeners are added to and removed from pcs rather than the component's own support, so they
     * receive the events fired by the menu actions.
     */
    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(listener);
    }
}
