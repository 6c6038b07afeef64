/*
 * Turns a JTextField into an autocomplete input by embedding a zero-height JComboBox whose popup
 * lists saved queries from AlertEventQueryHistory plus a caller-supplied item set. autoComplete
 * wires three listeners: document edits rebuild the suggestions, key presses in the field drive
 * the combo, and combo selections are copied back into the field. A Boolean "is_adjusting" client
 * property on the combo marks programmatic changes so its action listener ignores them. isGuessing
 * reports whether the last rebuild offered more than one suggestion.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.IllegalComponentStateException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.gui.module.alertevents.query.AlertEventQueryHistory;

public class AutoCompleteDecorator {

    private static final Logger logger = Logger.getLogger(AutoCompleteDecorator.class.getName());

    /**
     * Resolved once per instance from the global lookup; updateList reads its queries again on
     * every edit.
     */
    private AlertEventQueryHistory queryHistory = Lookup.getDefault().lookup(AlertEventQueryHistory.class);
    private DefaultComboBoxModel model = new DefaultComboBoxModel();
    private JComboBox cbInput;
    /**
     * True while the list holds more than one suggestion; cleared whenever a suggestion is
     * accepted or the popup is dismissed.
     */
    private boolean guessing = false;

    public AutoCompleteDecorator() {
        this.cbInput = new JComboBox(model) {
            @Override
            public Dimension getPreferredSize() {
                // Zero preferred height keeps the combo itself invisible inside the field while
                // its popup still opens.
                return new Dimension(super.getPreferredSize().width, 0);
            }
        };
    }

    /**
     * Each call adds the items and a further set of listeners to the same combo.
     */
    public void autoComplete(final JTextField tb, final Set<String> items) {
        setAdjusting(cbInput, false);
        for (String cat : items) {
            cbInput.addItem(cat);
        }

        cbInput.setEditable(true);
        // Starting with no selection keeps the first item from being copied into the field.
        cbInput.setSelectedItem(null);

        cbInput.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only user-driven selections reach the field; changes made while the adjusting
                // flag is set are ignored.
                if (!isAdjusting(cbInput) && cbInput.getSelectedItem() != null) {
                    tb.setText(cbInput.getSelectedItem().toString());
                    guessing = false;
                }
            }
        });

        tb.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Held for the whole handler, so selection changes caused by the forwarded key do
                // not trigger the action listener copy.
                setAdjusting(cbInput, true);
                // Right arrow accepts the highlighted suggestion without closing the popup.
                if (e.getKeyCode() == KeyEvent.VK_RIGHT && cbInput.getSelectedIndex() != -1) {
                    tb.setText(cbInput.getSelectedItem().toString());
                }
                if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {
                    // Enter and the arrow keys are re-dispatched to the combo so it moves or
                    // confirms the highlight in its popup.
                    e.setSource(cbInput);
                    cbInput.dispatchEvent(e);
                    if (e.getKeyCode() == KeyEvent.VK_ENTER && cbInput.getSelectedItem() != null) {
                        tb.setText(cbInput.getSelectedItem().toString());
                        cbInput.setPopupVisible(false);
                        guessing = false;
                    }
                }
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    cbInput.setPopupVisible(false);
                    guessing = false;
                    // Index -1 clears the highlight, so a later Right or Enter accepts nothing.
                    cbInput.setSelectedIndex(-1);
                }
                setAdjusting(cbInput, false);
            }
        });

        tb.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                updateList();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                updateList();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                updateList();
            }

            private void updateList() {
                setAdjusting(cbInput, true);

                //clear the suggestions
                model.removeAllElements();

                Set<String> queries = queryHistory.getQueries();
                String input = tb.getText();
                // The typed text is offered first unless it is already a saved query or a given item.
                if (!input.isEmpty() && !queries.contains(input) && !items.contains(input)) {
                    model.addElement(tb.getText());
                }
                // Matching is a case-insensitive substring test: for input "ssh", with query "SSH
                // login" and item "Ssh", the list is "ssh", "SSH login", "Ssh". The typed text
                // leads because the exact checks above are case-sensitive, and with three entries
                // guessing becomes true.
                if (!input.isEmpty()) {
                    queries.stream().filter(query -> query.toLowerCase().contains(input.toLowerCase())).forEachOrdered(query -> {
                        model.addElement(query);
                    });

                    items.stream().filter(cat -> cat.toLowerCase().contains(input.toLowerCase())).forEachOrdered(cat -> {
                        model.addElement(cat);
                    });
                } else {
                    // Empty input lists every saved query and every item.
                    queries.forEach(q -> {
                        model.addElement(q);
                    });

                    items.forEach(i -> {
                        model.addElement(i);
                    });
                }

                // Hidden first so the popup reopens sized to the new list.
                cbInput.hidePopup();
                // An IllegalComponentStateException from showing the popup is swallowed, so the
                // guessing flag and the adjusting reset below still run; the popup opens only for
                // the focused field, with nothing preselected.
                try {
                    if (tb.isFocusOwner()) {
                        cbInput.setPopupVisible(model.getSize() > 0);
                        cbInput.setSelectedIndex(-1);
                    }
                } catch (IllegalComponentStateException icse) {
                }
                guessing = model.getSize() > 1;
                setAdjusting(cbInput, false);
            }

        });
        tb.setLayout(new BorderLayout());
        // Placing the combo on the field's south edge anchors its popup directly under the text.
        tb.add(cbInput, BorderLayout.SOUTH);
    }

    private static boolean isAdjusting(JComboBox cbInput) {
        // An absent or non-Boolean property counts as not adjusting.
        if (cbInput.getClientProperty("is_adjusting") instanceof Boolean) {
            return (Boolean) cbInput.getClientProperty("is_adjusting");
        }
        return false;
    }

    private static void setAdjusting(JComboBox cbInput, boolean adjusting) {
        cbInput.putClientProperty("is_adjusting", adjusting);
    }

    public boolean isGuessing() {
        return guessing;
    }

    public JComboBox getCbInput() {
        return cbInput;
    }

}
