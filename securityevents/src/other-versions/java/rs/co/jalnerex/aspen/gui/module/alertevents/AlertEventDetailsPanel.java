/*
 * Shows the details of one security event as a table whose cells can be copied and, when a cell's
 * text matches a downloaded pattern, checked in the desktop browser. The constructor builds the
 * table, starts a background load of a JSON object that maps regular expressions to lists of URL
 * templates, and attaches the copy and check listeners to Ctrl+C, the popup menu items and
 * right-click handling. The pattern map is state shared by the loader, the popup builder and the
 * check action. The loader replaces it on the event thread once the download finishes; until then
 * it is empty and Check never appears. Copy formats the selected cell through QueryManager, while
 * Check fills every URL template of the first matching regex and opens each one.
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
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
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

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventDetailsTableModel.Item;
import rs.co.jalnerex.aspen.gui.module.alertevents.query.QueryManager;

public class AlertEventDetailsPanel extends JPanel {

    private final ApiService apiService;
    /**
     * Maps each regex to its URL templates, in insertion order; the popup and the check action
     * both stop at the first matching key, so order decides which pattern wins.
     */
    private LinkedHashMap<String, List<String>> mapOfRegexpsAndLinks = new LinkedHashMap<>();
    private JScrollPane jScrollPane2;
    private JTable tEventDetails;
    /**
     * Exposed through getTableModel so callers can fill the rows that this panel renders.
     */
    private AlertEventDetailsTableModel tableModel = new AlertEventDetailsTableModel();
    private JPopupMenu popupMenu = new JPopupMenu();
    private final JMenuItem miCopy = new JMenuItem(NbBundle.getMessage(AlertEventDetailsPanel.class, "AlertEventDetailsPanel.miCopy.text"));
    /**
     * Added to or removed from the popup on each right-click, depending on whether the clicked
     * value matches a pattern.
     */
    private JMenuItem miCheck = new JMenuItem("Check");
    private static final Logger logger = Logger.getLogger(AlertEventDetailsPanel.class.getName());

    /**
     * initComponents must run first because the listeners reference tEventDetails. The pattern
     * load is asynchronous, so the constructor returns before the map is filled.
     */
    public AlertEventDetailsPanel() {
        apiService = Lookup.getDefault().lookup(ApiService.class);
        initComponents();
        loadRegexsAndUrlsFromUpdates();
        ActionListener copyListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // Column 0 of the selected row holds the Item, and the selected column tells
                // QueryManager which part of the row to copy.
                Item item = (Item) tEventDetails.getValueAt(tEventDetails.getSelectedRow(), 0);
                if (item != null) {
                    String query = QueryManager.copySEDetailsRow(item, tEventDetails.getSelectedColumn());
                    StringSelection selection = new StringSelection(query);
                    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    // The StringSelection serves as its own clipboard owner.
                    clipboard.setContents(selection, selection);
                }
            }
        };
        ActionListener checkListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                Item item = (Item) tEventDetails.getValueAt(tEventDetails.getSelectedRow(), 0);
                if (item != null) {
                    Desktop desktop = Desktop.getDesktop();
                    for (Map.Entry<String, List<String>> entry : mapOfRegexpsAndLinks.entrySet()) {
                        // Patterns are compiled on every use, so a key that is not a valid regex
                        // throws PatternSyntaxException here.
                        Pattern pattern = Pattern.compile(entry.getKey());
                        Matcher matcher = pattern.matcher(item.getValue());
                        if (matcher.find()) {
                            logger.log(Level.INFO, "Check action - regex matched: {0}", entry.getKey());
                            // Group 1 supplies the value that is put into the templates, so each
                            // pattern needs at least one capturing group.
                            String value = matcher.group(1);
                            if (item.getValue().startsWith("\"") && item.getValue().endsWith("\"")) {
                                // When the whole cell value is wrapped in double quotes, the last
                                // captured character is removed; for a value "abc" whose group 1
                                // captured abc", the result is abc.
                                value = value.substring(0, value.length() - 1);
                            }
                            for (String url : entry.getValue()) {
                                StringBuilder sbUrl = new StringBuilder();
                                // A template with one %s gets the captured text in its place, and
                                // a template without a placeholder is opened as it stands. A URI
                                // or browse failure is printed, and the next template is still
                                // tried.
                                sbUrl.append(String.format(url, value));
                                try {
                                    URI uri = new URI(sbUrl.toString());
                                    desktop.browse(uri);
                                } catch (URISyntaxException | IOException ex) {
                                    Exceptions.printStackTrace(ex);
                                }
                            }
                            // Only the URLs of the first matching pattern are opened.
                            break;
                        }
                    }
                }

            }
        };
        // Ctrl+C on the focused table runs the same copy listener as the menu item.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK, false);
        tEventDetails.registerKeyboardAction(copyListener, "Copy", stroke, JComponent.WHEN_FOCUSED);
        // This first renderer is built without patterns and is replaced once the map loads.
        tEventDetails.setDefaultRenderer(Item.class, new AlertEventDetailsTableRenderer());
        tEventDetails.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Single selection combined with cell selection leaves exactly one cell chosen, whose
        // column the copy action reads.
        tEventDetails.setCellSelectionEnabled(true);
        miCopy.addActionListener(copyListener);
        miCheck.addActionListener(checkListener);
        popupMenu.add(miCopy);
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

                // A right-click first moves the selection to the clicked cell unless its row is
                // already selected, so Copy and Check act on the row under the pointer.
                if (!source.isRowSelected(row)) {
                    source.changeSelection(row, column, false, false);
                }
                if (e.getButton() == MouseEvent.BUTTON3) {
                    if (row != -1) {
                        Item item = (Item) tEventDetails.getValueAt(row, 0);
                        // Check is removed and then added back only if the clicked value matches
                        // some pattern, so the menu reflects the current cell.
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

    public AlertEventDetailsTableModel getTableModel() {
        return tableModel;
    }

    public JTable getTable() {
        return tEventDetails;
    }

    private void initComponents() {

        jScrollPane2 = new javax.swing.JScrollPane();
        // The table is bound to the same model instance that getTableModel returns.
        tEventDetails = new AlertEventDetailsTable(tableModel);

        jScrollPane2.setViewportView(tEventDetails);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The scroll pane fills the panel, with a preferred size of 360 by 450 pixels and room to
        // grow without limit.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
        );
    }

    /**
     * The network read and JSON parse run on a worker thread. The result is published with
     * invokeLater, so the map and the renderer are changed only on the event thread.
     */
    private void loadRegexsAndUrlsFromUpdates() {
        SwingWorker swLoadRegex = new SwingWorker() {

            @Override
            protected Object doInBackground() throws Exception {
                try {
                    URL url = new URL("https://updates.example/consolefiles/SecEventsDynamicActionsURLs.js");
                    StringBuilder sb = new StringBuilder();
                    String line;
                    String regexpsAndUrls;

                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
                        while ((line = reader.readLine()) != null) {
                            // Lines are joined again with the platform separator before the JSON
                            // is parsed.
                            sb.append(line).append(System.lineSeparator());
                        }
                    }
                    regexpsAndUrls = sb.toString();
                    if (regexpsAndUrls != null) {
                        ObjectMapper mapper = new ObjectMapper();
                        // The object is parsed as a raw map, and Jackson's default object maps
                        // keep key order. The values are later used unchecked as lists of strings.
                        final LinkedHashMap<String, List<String>> loaded = mapper.readValue(regexpsAndUrls, LinkedHashMap.class);
                        SwingUtilities.invokeLater(() -> {
                            mapOfRegexpsAndLinks = loaded;
                            // The new renderer receives the same map that the popup and the check
                            // action use.
                            tEventDetails.setDefaultRenderer(Item.class, new AlertEventDetailsTableRenderer(loaded));
                        });
                    } else {
                        NotifyDescriptor d
                                = new NotifyDescriptor.Message("The function \"Check\" will not appear in the pop-up menu in the SE details window "
                                        + "because the file with regex-s and URLs is not loaded. Contact support about this problem.", NotifyDescriptor.INFORMATION_MESSAGE);
                        DialogDisplayer.getDefault().notify(d);
                    }
                } catch (IOException ex) {
                    NotifyDescriptor d
                            = new NotifyDescriptor.Message("The function \"Check\" will not appear in the pop-up menu in the SE details window "
                                    + "because the file with regex-s and URLs is not loaded. Contact support about this problem.", NotifyDescriptor.INFORMATION_MESSAGE);
                    DialogDisplayer.getDefault().notify(d);
                }
                // The worker returns no result, and nothing reads one.
                return null;
            }

        };
        swLoadRegex.execute();
    }
}
