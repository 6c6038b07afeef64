/*
 * Shows the fields of one security event in a table and turns a selection into clipboard text,
 * query fragments or browser links. The constructor builds the table, starts a background load of
 * a regex-to-URL-template map, and wires a Ctrl+C binding and a right-click popup. Each popup
 * action writes to the clipboard, opens URLs, or fires a property change that reaches listeners
 * added through addPropertyChangeListener. Query text for a row always comes from
 * QueryManager.copySEDetailsRow, using the table's selected column. The regex map starts empty and
 * is swapped in on the event dispatch thread once loaded, so Check and link rendering only take
 * effect after that.
 */
package rs.co.jalnerex.aspen.gui.module.securityevents;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.Desktop;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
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
import java.util.concurrent.ExecutionException;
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
import javax.swing.SwingWorker;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.gui.module.securityevents.query.QueryManager;

public class SecurityEventDetailsPanel extends JPanel {

    /**
     * Property names fired through pcs, which listeners use to tell the actions apart. The three
     * include/exclude events carry "1" as the new value, while the neighbor and new-query events
     * carry the built query text.
     */
    private final String NEIGHBOR_EVENTS = "neighborEvents";
    private final String NEW_FIELD_QUERY = "newFieldQuery";
    private final String INCLUDE_AND_IN_QUERY = "includeAndInQuery";
    private final String INCLUDE_OR_IN_QUERY = "includeOrInQuery";
    private final String EXCLUDE_FROM_QUERY = "excludeFromQuery";
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    /**
     * Maps each regex to a list of URL format strings. Iteration order is the matching priority,
     * because the Check action and the popup test both stop at the first pattern that matches. It
     * stays empty until the background load completes.
     */
    private LinkedHashMap<String, List<String>> mapOfRegexpsAndLinks = new LinkedHashMap<>();
    private SecurityEventDetailsTableModel tableModel = new SecurityEventDetailsTableModel();
    private JPopupMenu popupMenu = new JPopupMenu();
    private final JMenuItem miCopy = new JMenuItem(
            NbBundle.getMessage(SecurityEventDetailsPanel.class,
                    "SecurityEventDetailsPanel.miCopy.text")); // NOI18N
    private final JMenuItem miNeighbor = new JMenuItem(
            NbBundle.getMessage(SecurityEventDetailsPanel.class,
                    "SecurityEventDetailsPanel.miNeighbour.text")); // NOI18N
    private final JMenuItem miNewQuery = new JMenuItem(
            NbBundle.getMessage(SecurityEventDetailsPanel.class,
                    "SecurityEventDetailsPanel.miNewQuery.text")); // NOI18N
    private final JMenuItem miIncludeAndInQuery = new JMenuItem(
            NbBundle.getMessage(SecurityEventDetailsPanel.class,
                    "SecurityEventDetailsPanel.miIncludeAndInQuery.text")); // NOI18N
    private final JMenuItem miIncludeOrInQuery = new JMenuItem(
            NbBundle.getMessage(SecurityEventDetailsPanel.class,
                    "SecurityEventDetailsPanel.miIncludeOrInQuery.text")); // NOI18N
    private final JMenuItem miExcludeFromQuery = new JMenuItem(
            NbBundle.getMessage(SecurityEventDetailsPanel.class,
                    "SecurityEventDetailsPanel.miExcludeFromQuery.text")); // NOI18N
    /**
     * Not added to the popup in the constructor; mouseReleased adds it on each right click, but
     * only when the clicked row's value matches a loaded pattern.
     */
    private JMenuItem miCheck = new JMenuItem("Check");

    private static final Logger LOGGER = Logger.getLogger(SecurityEventDetailsPanel.class.getName());
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tEventDetails;
    // End of variables declaration//GEN-END:variables

    /**
     * Creates new form SecurityEventDetailsPanel
     */
    public SecurityEventDetailsPanel() {

        // Must run first, because tEventDetails is created there and every step below uses it.
        initComponents();

        // Only starts a worker and returns at once, so mapOfRegexpsAndLinks is still empty while
        // the rest of the constructor runs.
        loadRegexsAndUrlsFromUpdates();

        ActionListener copyListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {

                // Builds clipboard text from every selected row, skipping rows whose query is
                // empty. With one row no newline is added; with several, each nonempty piece gets
                // a trailing newline, so pieces "a" and "b" give "a\nb\n". With no rows selected
                // the clipboard is left untouched.
                int[] selectedRows = tEventDetails.getSelectedRows();
                if (selectedRows.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedRows) {
                        // Column 0 holds the row's Item. The column passed on is the table's
                        // selected column, the same for every row.
                        SecurityEventDetailsTableModel.Item item = (SecurityEventDetailsTableModel.Item) tEventDetails.getValueAt(i, 0);
                        String query = QueryManager.copySEDetailsRow(item, tEventDetails.getSelectedColumn());
                        if (!query.isEmpty()) {
                            sb.append(query);

                            if (selectedRows.length > 1) {
                                sb.append("\n");
                            }
                        }
                    }
                    StringSelection selection = new StringSelection(sb.toString());
                    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    // The StringSelection serves as both the contents and the clipboard owner.
                    clipboard.setContents(selection, selection);
                }
            }
        };

        ActionListener checkListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {

                // Acts only on the lead selected row, even when several rows are selected.
                SecurityEventDetailsTableModel.Item item
                        = (SecurityEventDetailsTableModel.Item) tEventDetails.getValueAt(tEventDetails.getSelectedRow(), 0);

                if (item != null) {
                    Desktop desktop = Desktop.getDesktop();

                    // Each pattern is compiled on every click and tried with find(), so a match
                    // anywhere in the value counts.
                    for (Map.Entry<String, List<String>> entry : mapOfRegexpsAndLinks.entrySet()) {
                        Pattern pattern = Pattern.compile(entry.getKey());
                        Matcher matcher = pattern.matcher(item.getValue());

                        if (matcher.find()) {
                            LOGGER.log(Level.INFO, "Check action - regex matched: {0}",
                                    entry.getKey());
                            // Requires every pattern to define at least one capturing group; the
                            // captured text is what gets substituted into each URL template.
                            String value = matcher.group(1);

                            // When the whole value is wrapped in double quotes, the last character
                            // of the captured text is dropped, so a capture of abc" becomes abc.
                            if (item.getValue().startsWith("\"") && item.getValue().endsWith("\"")) {
                                value = value.substring(0, value.length() - 1);

                            }

                            for (String url : entry.getValue()) {
                                StringBuilder sbUrl = new StringBuilder();
                                sbUrl.append(String.format(url, value));

                                try {
                                    URI oURL = new URI(sbUrl.toString());
                                    desktop.browse(oURL);
                                } catch (URISyntaxException | IOException ex) {
                                    Exceptions.printStackTrace(ex);
                                }
                            }

                            // Stops after the first matching pattern, so later patterns never open
                            // links for the same value.
                            break;
                        }
                    }

                }

            }

        };

        // Ctrl+C, fired on key press (false) and active only while the table has focus.
        KeyStroke stroke
                = KeyStroke.getKeyStroke(KeyEvent.VK_C,
                        InputEvent.CTRL_MASK, false);

        tEventDetails.registerKeyboardAction(copyListener, "Copy",
                stroke, JComponent.WHEN_FOCUSED);

        // Starts with a renderer that has no map; done() replaces it with one built from the
        // loaded map.
        tEventDetails.setDefaultRenderer(SecurityEventDetailsTableModel.Item.class,
                new SecurityEventDetailsTableRenderer());

        tEventDetails.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Cell selection makes the selected column meaningful, and every query builder passes that
        // column to copySEDetailsRow.
        tEventDetails.setCellSelectionEnabled(true);

        miCopy.addActionListener(copyListener);
        miCheck.addActionListener(checkListener);

        // These three events carry no query text; the event name alone tells listeners which
        // action was chosen.
        miIncludeAndInQuery.addActionListener((ActionEvent e) -> {
            pcs.firePropertyChange(INCLUDE_AND_IN_QUERY, "", "1");
        });

        miIncludeOrInQuery.addActionListener((ActionEvent e) -> {
            pcs.firePropertyChange(INCLUDE_OR_IN_QUERY, "", "1");
        });

        miExcludeFromQuery.addActionListener((ActionEvent e) -> {
            pcs.firePropertyChange(EXCLUDE_FROM_QUERY, "", "1");
        });

        // Uses the lead selected row and sends its query as the new value of NEIGHBOR_EVENTS.
        miNeighbor.addActionListener((ActionEvent e) -> {

            SecurityEventDetailsTableModel.Item item
                    = (SecurityEventDetailsTableModel.Item) tEventDetails.getValueAt(tEventDetails.getSelectedRow(), 0);

            if (item != null) {
                String query = QueryManager.copySEDetailsRow(item, tEventDetails.getSelectedColumn());

                pcs.firePropertyChange(NEIGHBOR_EVENTS, "", query);
            }

        });

        // Combines all selected rows into one AND-joined query through getFieldsFromSelection.
        miNewQuery.addActionListener((ActionEvent e) -> {

            int[] selectedRows = tEventDetails.getSelectedRows();

            if (selectedRows.length != -1) {
                String query = getFieldsFromSelection(selectedRows);

                // If the built query is empty it equals the old value "", and
                // PropertyChangeSupport does not fire for equal non-null values, so listeners
                // receive nothing.
                pcs.firePropertyChange(NEW_FIELD_QUERY, "", query);
            }

        });

        // Fixed menu order; Check, when offered, is appended after these six items.
        popupMenu.add(miCopy);
        popupMenu.add(miIncludeAndInQuery);
        popupMenu.add(miIncludeOrInQuery);
        popupMenu.add(miExcludeFromQuery);
        popupMenu.add(miNeighbor);
        popupMenu.add(miNewQuery);

        tEventDetails.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {

                JTable source = (JTable) e.getSource();
                int row = source.rowAtPoint(e.getPoint());
                int column = source.columnAtPoint(e.getPoint());

                // A click on a row outside the selection moves the selection to the clicked cell,
                // so the popup acts on that row. A click inside an existing multi-row selection
                // keeps it intact. This applies to every mouse button.
                if (!source.isRowSelected(row)) {
                    source.changeSelection(row, column, false, false);
                }

                if (e.getButton() == MouseEvent.BUTTON3) {
                    // With more than one row selected, the single-row actions are disabled, while
                    // Copy and New query stay enabled.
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

                    // "Check" is offered only when the value matches one of the loaded patterns
                    if (row != -1) {
                        SecurityEventDetailsTableModel.Item item = (SecurityEventDetailsTableModel.Item) tEventDetails.getValueAt(row, 0);
                        // Removed on every right click so Check neither piles up nor carries over
                        // from a previously clicked row.
                        popupMenu.remove(miCheck);
                        if (item.getValue() != null) {
                            for (Map.Entry<String, List<String>> entry : mapOfRegexpsAndLinks.entrySet()) {
                                Pattern pattern = Pattern.compile(entry.getKey());
                                Matcher matcher = pattern.matcher(item.getValue());
                                if (matcher.find()) {
                                    popupMenu.add(miCheck);
                                    break;
                                }
                            }
                        }
                    }
                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                }

            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }
        });

    }

    /**
     * Collects the query of each listed row whose item value is non-null and joins them with " AND
     * ". Rows yielding a, b and c give "a AND b AND c", one row gives just "a", and no usable rows
     * give "". Every row uses the table's selected column.
     */
    public String getFieldsFromSelection(int[] selectedRows) {

        List<String> queries = new ArrayList<>();

        for (int i = 0; i < selectedRows.length; i++) {
            SecurityEventDetailsTableModel.Item item = (SecurityEventDetailsTableModel.Item) tEventDetails.getValueAt(selectedRows[i], 0);

            if (item.value != null) {
                String query = QueryManager.copySEDetailsRow(item, tEventDetails.getSelectedColumn());
                queries.add(query);

            }
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < queries.size(); i++) {
            sb.append(queries.get(i));
            // Adds the separator only between entries, never after the last one.
            if (queries.size() > 1 && i < queries.size() - 1) {
                sb.append(" AND ");

            }
        }

        return sb.toString();
    }

    public SecurityEventDetailsTableModel getTableModel() {
        return tableModel;
    }

    public JTable getTable() {
        return tEventDetails;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane2 = new javax.swing.JScrollPane();
        // The table is built on the same tableModel instance that getTableModel returns, so
        // filling that model updates this table.
        tEventDetails = new SecurityEventDetailsTable(tableModel);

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

    // Loads the regex-to-URL mapping used by the "Check" action in the background
    private void loadRegexsAndUrlsFromUpdates() {

        // Fetches and parses the map off the event dispatch thread; done() then applies the result
        // on that thread.
        SwingWorker swLoadRegex = new SwingWorker() {
            @Override
            protected Object doInBackground() throws Exception {

                try {

                    // The base address comes from the aspen.updates.url system property, with a
                    // built-in default, and a fixed path is appended to it.
                    URL url = new URL(System.getProperty("aspen.updates.url", "https://updates.vendor.example") + "/consolefiles/SecEventsDynamicActionsURLs.js");
                    StringBuilder sb = new StringBuilder();
                    String line;

                    try (BufferedReader read = new BufferedReader(new InputStreamReader(url.openStream()))) {
                        // Lines are rejoined with the platform separator, which does not affect
                        // how the JSON is parsed.
                        while ((line = read.readLine()) != null) {
                            sb.append(line);
                            sb.append(System.lineSeparator());
                        }
                    }

                    String regexpsAndUrls = sb.toString();
                    if (regexpsAndUrls != null) {
                        ObjectMapper mapper = new ObjectMapper();
                        // The map is replaced on the event dispatch thread in done(). Jackson's
                        // LinkedHashMap keeps the JSON key order, and that order sets the matching
                        // priority.
                        LinkedHashMap<String, List<String>> loaded = mapper.readValue(regexpsAndUrls, LinkedHashMap.class);
                        return loaded;
                    }

                } catch (IOException ex) {
                    // Jackson parse errors are also IOExceptions, so a failed download or bad JSON
                    // is logged, null is returned, and the current map stays as it was.
                    Exceptions.printStackTrace(ex);
                }

                return null;

            }

            @Override
            protected void done() {
                try {
                    // get() does not block here, since the work is already finished; any exception
                    // from the background task comes back wrapped in an ExecutionException.
                    LinkedHashMap<String, List<String>> loaded = (LinkedHashMap<String, List<String>>) get();
                    if (loaded != null) {
                        // Replacing the map on the event dispatch thread keeps the listeners,
                        // which also run there, from seeing it change mid-iteration. The renderer
                        // is swapped at the same time so it works from the same map.
                        mapOfRegexpsAndLinks = loaded;
                        tEventDetails.setDefaultRenderer(SecurityEventDetailsTableModel.Item.class,
                                new SecurityEventDetailsTableRenderer(mapOfRegexpsAndLinks));
                    }
                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }

        };
        swLoadRegex.execute();

    }

    /**
     * Registers listeners with pcs, so they receive the action events this panel fires.
     */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        if (pcs != null) {
            pcs.addPropertyChangeListener(pcl);
        }
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        // Removes the listener from the same pcs that addPropertyChangeListener registered it
        // with.
        pcs.removePropertyChangeListener(pcl);
    }

}
