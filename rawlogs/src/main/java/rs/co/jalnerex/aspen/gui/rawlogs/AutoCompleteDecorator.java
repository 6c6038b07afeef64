/*
 * Gives a text field a suggestion drop-down drawn from the raw log query history and the caller's
 * item set. A combo box sits in the field's south edge; only its popup is meant to show. Typing
 * rebuilds the combo's model and reopens the popup. Navigation keys pressed in the field are
 * forwarded to the combo, and a chosen entry is copied into the field. The is_adjusting client
 * property marks spans where this code itself changes the model or selection, so the combo's
 * action listener ignores them.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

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

import rs.co.jalnerex.aspen.gui.rawlogs.query.RawLogQueryHistory;

/**
 * Attaches an auto-complete popup, fed by the query history and given items,
 * to a text field.
 *
 */
public class AutoCompleteDecorator {

	private static final Logger logger = Logger.getLogger(AutoCompleteDecorator.class.getName());
	private RawLogQueryHistory queryHistory = Lookup.getDefault().lookup(RawLogQueryHistory.class);
	private DefaultComboBoxModel model = new DefaultComboBoxModel();
	private JComboBox cbInput;
	private boolean guessing = false;

	public AutoCompleteDecorator() {
		cbInput = new JComboBox(model) {

			@Override
			public Dimension getPreferredSize() {
				// Zero height hides the combo's own box, while the width still follows the combo's
				// preferred width.
				return new Dimension(super.getPreferredSize().width, 0);
			}
		};
	}

	public void autoComplete(final JTextField tb, final Set<String> items) {
		setAdjusting(cbInput, false);

		for (String cat : items) {
			cbInput.addItem(cat);
		}
		cbInput.setEditable(true);
		cbInput.setSelectedItem(null);

		// Copies a selection into the field only when is_adjusting is off, so changes made by the
		// key and document handlers below are not echoed back.
		cbInput.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (!isAdjusting(cbInput)) {
					if (cbInput.getSelectedItem() != null) {
						tb.setText(cbInput.getSelectedItem()
								.toString());
						guessing = false;
					}
				}
			}
		});
		tb.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				setAdjusting(cbInput, true);
				if (e.getKeyCode() == KeyEvent.VK_RIGHT && cbInput.getSelectedIndex() != -1) {
					tb.setText(cbInput.getSelectedItem().toString());
				}
				// Enter and the arrow keys are re-sent to the combo as their source, so it moves
				// or commits its selection as if focused; Enter then copies the chosen entry and
				// closes the popup.
				if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_UP
						|| e.getKeyCode() == KeyEvent.VK_DOWN) {
					e.setSource(cbInput);
					cbInput.dispatchEvent(e);
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						if (cbInput.getSelectedItem() != null) {
							tb.setText(cbInput.getSelectedItem().toString());

							cbInput.setPopupVisible(false);
							guessing = false;
						}
					}
				}
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					cbInput.setPopupVisible(false);
					guessing = false;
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

			// The typed text comes first unless it is already known, then history queries, then
			// items; both are matched as case-insensitive substrings. For example, typing "Err"
			// with history {"error 42"} and items {"host"} gives "Err", "error 42". An empty field
			// lists everything.
			private void updateList() {
				setAdjusting(cbInput, true);
				model.removeAllElements();
				Set<String> queries = queryHistory.getQueries();
				String input = tb.getText();
				// The typed text is offered first unless it is already in the history or the items.
				if (!input.isEmpty() && !queries.contains(input) && !items.contains(input)) {
					model.addElement(tb.getText());
				}
				if (!input.isEmpty()) {
					queries.stream().filter((query)
							-> (query.toLowerCase().contains(input.toLowerCase())))
							.forEachOrdered((query) -> {
								model.addElement(query);
							});
					items.stream().filter((cat)
							-> (cat.toLowerCase().contains(input.toLowerCase())))
							.forEachOrdered((cat) -> {
								model.addElement(cat);
							});
				} else {
					queries.forEach(q -> model.addElement(q));
					items.forEach(i -> model.addElement(i));
				}
				cbInput.hidePopup();
				try {
					// The popup is opened only while the field has focus. If the combo is not on
					// screen this can throw IllegalComponentStateException, and the list is then
					// left unshown.
					if (tb.isFocusOwner()) {
						cbInput.setPopupVisible(model.getSize() > 0);
						cbInput.setSelectedIndex(-1);
					}
				} catch (IllegalComponentStateException e) {
					// ignored
				}
				// True when more than one suggestion remains, such as the typed text plus one
				// match.
				guessing = model.getSize() > 1;
				setAdjusting(cbInput, false);
			}
		});
		tb.setLayout(new BorderLayout());

		tb.add(cbInput, BorderLayout.SOUTH);
	}

	private static boolean isAdjusting(JComboBox cbInput) {
		if (cbInput.getClientProperty("is_adjusting") instanceof Boolean) {
			return (Boolean) cbInput.getClientProperty("is_adjusting");
		}
		return false;
	}

	private static void setAdjusting(JComboBox cbInput, boolean adjusting) {
		cbInput.putClientProperty("is_adjusting", adjusting);
	}

	/**
	 * @return the guessing
	 */
	public boolean isGuessing() {
		return guessing;
	}

	/**
	 * @return the cbInput
	 */
	public JComboBox getCbInput() {
		return cbInput;
	}
}
