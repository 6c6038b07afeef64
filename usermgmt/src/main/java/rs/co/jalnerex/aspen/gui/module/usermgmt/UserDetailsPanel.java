/*
 * Shows and edits the details of whichever console user is currently selected, following the
 * global action context rather than holding a direct link to the user list. A lookup listener
 * stores the selected user and hands it to updateDisplay, which fills the fields on the Swing
 * event thread and then disables Save and Reset; later typing in the email or comment field
 * enables them again. Save writes the edited fields into that same user object and sends it
 * through the looked-up ConsoleUserService, while Reset refills the fields from that object. The
 * Unlock button hands off to UnlockConsoleUserAction, and the password-policy button opens a modal
 * dialog that reads and writes settings through ApiService.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.Utilities;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ConsoleUser;
import rs.co.jalnerex.aspen.api.service.PasswordPolicySettings;

public class UserDetailsPanel extends JPanel {

	private static final Logger logger = Logger.getLogger(UserDetailsPanel.class.getName());
	/**
	 * Result over the global action context, so it follows the ConsoleUser instances carried by
	 * the selection of the active window. An empty selection, such as activating a window without
	 * users, yields no instances and leaves the panel showing the last user.
	 */
	private final Lookup.Result<ConsoleUser> lr = Utilities.actionsGlobalContext().lookupResult(ConsoleUser.class);
	/**
	 * Same object as selectedUser once a selection arrives. Save writes the edited email and
	 * comment into it, so Reset after a successful save shows the saved values rather than those
	 * first loaded. It is null until the first selection, and while it is null Save and Reset do
	 * nothing.
	 */
	private ConsoleUser originalData;
	/**
	 * Descriptor of the most recently opened password-policy dialog; each click on the policy
	 * button replaces it.
	 */
	private DialogDescriptor dd;
	private PasswordPromptPanel ppp;
	/**
	 * Joda basic ISO format, pattern yyyyMMdd'T'HHmmss.SSSZ with no separators, used for both
	 * timestamp fields; Joda formatters are immutable, so one static instance can be shared.
	 */
	private static final DateTimeFormatter dtf = ISODateTimeFormat.basicDateTime();
	/**
	 * Looked up once when the panel is built; the policy button reads and writes settings through
	 * this instance.
	 */
	private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
	private ConsoleUser selectedUser = null;

	public UserDetailsPanel() {
		initComponents();
		// Asking for the instances once before listening is the usual NetBeans idiom for getting
		// change events from a lookup result. The current selection is not displayed here, so a
		// user already selected when the panel is built appears only after the selection next
		// changes.
		lr.allInstances();
		lr.addLookupListener(new LookupListener() {

			@Override
			public void resultChanged(LookupEvent ev) {
				// This local lr shadows the field but is the same result, taken from the event
				// source.
				Lookup.Result lr = (Lookup.Result) ev.getSource();
				Collection instances = lr.allInstances();
				Iterator it = instances.iterator();
				// Each ConsoleUser in the result is displayed in turn, so with several users
				// selected the last one in iteration order ends up in the fields, selectedUser and
				// originalData; an empty result changes nothing.
				while (it.hasNext()) {
					Object o = it.next();
					if (o instanceof ConsoleUser) {
						ConsoleUser u = (ConsoleUser) o;
						selectedUser = u;
						originalData = u;
						updateDisplay(u);
					}
				}
			}
		});
		// Any insert, removal or attribute change in the email text enables Save and Reset. These
		// events also fire while updateDisplay sets the text, which is why updateDisplay disables
		// the buttons again afterwards.
		tfEmail.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void insertUpdate(DocumentEvent e) {
				enableButtons();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				enableButtons();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				enableButtons();
			}
		});
		// Same rule for the comment area, so editing either field alone is enough to make Save
		// available.
		taComment.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void insertUpdate(DocumentEvent e) {
				enableButtons();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				enableButtons();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				enableButtons();
			}
		});
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        tfUsername = new JTextField();
        tfEmail = new JTextField();
        jScrollPane1 = new JScrollPane();
        taComment = new JTextArea();
        bReset = new JButton();
        bSave = new JButton();
        tfLastLogin = new JTextField();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        tfLastPasswordChange = new JTextField();
        jLabel8 = new JLabel();
        jLabel10 = new JLabel();
        passwordPolicySettings = new JButton();
        tfDisabled = new JTextField();
        tfLocked = new JTextField();
        bUnlockUser = new javax.swing.JButton();

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.jLabel1.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.jLabel2.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.jLabel3.text")); // NOI18N

        // The username and the four status fields are read-only; only email and comment accept
        // edits, and only those two have change listeners.
        tfUsername.setEditable(false);
        tfUsername.setText(org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.tfUsername.text")); // NOI18N

        tfEmail.setText(org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.tfEmail.text")); // NOI18N

        taComment.setColumns(20);
        taComment.setRows(5);
        jScrollPane1.setViewportView(taComment);

        org.openide.awt.Mnemonics.setLocalizedText(bReset, org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.bReset.text")); // NOI18N
        // Save and Reset start disabled and are turned on only by edits in the email or comment
        // field.
        bReset.setEnabled(false);
        bReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bResetActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(bSave, org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.bSave.text")); // NOI18N
        bSave.setEnabled(false);
        bSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bSaveActionPerformed(evt);
            }
        });

        tfLastLogin.setEditable(false);
        tfLastLogin.setText(org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.tfLastLogin.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel5, org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.jLabel5.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel6, org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.jLabel6.text")); // NOI18N

        tfLastPasswordChange.setEditable(false);
        tfLastPasswordChange.setText(org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.tfLastPasswordChange.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel8, org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.jLabel8.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel10, org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.jLabel10.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(passwordPolicySettings, org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.passwordPolicySettings.text")); // NOI18N
        passwordPolicySettings.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                passwordPolicySettingsActionPerformed(evt);
            }
        });

        tfDisabled.setEditable(false);
        tfDisabled.setText(org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.tfDisabled.text")); // NOI18N

        tfLocked.setEditable(false);
        tfLocked.setText(org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.tfLocked.text")); // NOI18N

        bUnlockUser.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rs/co/jalnerex/aspen/gui/module/usermgmt/unlock.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bUnlockUser, org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.bUnlockUser.text")); // NOI18N
        bUnlockUser.setToolTipText(org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "UserDetailsPanel.bUnlockUser.toolTipText")); // NOI18N
        // Starts disabled; updateDisplay enables it only when the displayed user is locked.
        bUnlockUser.setEnabled(false);
        bUnlockUser.setMargin(new java.awt.Insets(2, 10, 2, 10));
        bUnlockUser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bUnlockUserActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally: a label column, a 30 px gap, then 270 px editable fields, with the 221 px
        // read-only fields to their right. Unlock is pushed to the right edge under tfDisabled and
        // tfLocked, and the bottom row keeps Reset and Save on the left while a stretching gap
        // pushes the policy button to the far right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel2)
                                .addComponent(jLabel3, Alignment.TRAILING)
                                .addComponent(jLabel1, Alignment.TRAILING))
                            .addGap(30, 30, 30)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(jLabel10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE))
                                            .addPreferredGap(ComponentPlacement.RELATED)
                                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(tfDisabled, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(tfLocked, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                            .addGap(0, 0, Short.MAX_VALUE)
                                            .addComponent(bUnlockUser))))
                                .addGroup(layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                        .addGroup(layout.createSequentialGroup()
                                            .addComponent(tfUsername, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                                            .addGap(18, 18, 18)
                                            .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                            .addComponent(tfEmail, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(ComponentPlacement.UNRELATED)
                                            .addComponent(jLabel6)))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(tfLastLogin, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(tfLastPasswordChange, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)))))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(bReset)
                            .addGap(18, 18, 18)
                            .addComponent(bSave)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(passwordPolicySettings)))
                    .addContainerGap())
        );
        // Vertically: rows for username with last login, email with last password change, then the
        // 94 px comment area beside the tfDisabled, tfLocked and Unlock stack. A stretching gap
        // keeps the button row at the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(14, 14, 14)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(tfUsername, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel5)
                            .addComponent(tfLastLogin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(tfEmail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfLastPasswordChange, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel3)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel8)
                                .addComponent(tfDisabled, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(jLabel10)
                                .addComponent(tfLocked, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(bUnlockUser)))
                    .addPreferredGap(ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(bReset)
                        .addComponent(bSave)
                        .addComponent(passwordPolicySettings))
                    .addContainerGap())
        );
    }

	private void bResetActionPerformed(ActionEvent evt) {
		// Without a loaded user there is nothing to revert to, so the click is ignored.
		if (originalData == null) {
			return;
		}
		// Refilling from originalData also disables Save and Reset through updateDisplay.
		updateDisplay(originalData);
	}

	private void bSaveActionPerformed(ActionEvent evt) {
		if (originalData == null) {
			return;
		}
		// Earlier values are kept so that a failed update can undo the changes written into the
		// shared user object below.
		String oldEmail = originalData.getEmail();
		String oldComment = originalData.getComment();
		try {
			// The edits are copied into the selected ConsoleUser object itself before the call.
			// If updateData fails, the previous values are put back, so Reset redisplays the
			// stored data.
			originalData.setEmail(tfEmail.getText());
			originalData.setComment(taComment.getText());
			// The update goes through ConsoleUserService, which is looked up on each save, not
			// through the apiService field used by the policy button.
			ConsoleUserService cus = Lookup.getDefault().lookup(ConsoleUserService.class);
			cus.updateData(originalData);
			// notifyLater queues the confirmation instead of blocking here. The buttons are then
			// disabled because the fields now match originalData.
			DialogDisplayer.getDefault().notifyLater(new NotifyDescriptor.Message(org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "user_details_saved.text")));
			disableButtons();
		} catch (ApiServiceException_Exception ex) {
			// On failure the object gets its earlier values back, but the text fields keep the
			// edits and Save stays enabled, so the save can be retried.
			originalData.setEmail(oldEmail);
			originalData.setComment(oldComment);
			Exceptions.printStackTrace(ex);
		}
	}

	private void passwordPolicySettingsActionPerformed(ActionEvent evt) {
		// The current settings are fetched first. If the call fails, pps stays null, the error is
		// only reported, and no dialog opens.
		PasswordPolicySettings pps = null;
		try {
			pps = apiService.getPasswordPolicySettings();
		} catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
		}

		if (pps != null) {
			final PasswordPolicySettingsPanel ppsp = new PasswordPolicySettingsPanel(pps);
			// Modal dialog; its listener receives the pressed option as the event source.
			dd = new DialogDescriptor(ppsp, org.openide.util.NbBundle.getMessage(UserDetailsPanel.class, "user_details.passwordPolicySettings"), true, new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					int opt = (Integer) e.getSource();
					// Only OK sends the panel's edited settings to the server, and any other
					// option discards them. A failed save is reported and nothing else happens.
					if (DialogDescriptor.OK_OPTION.equals(opt)) {
						PasswordPolicySettings newPps = ppsp.getPasswordPolicySettings();
						try {
							apiService.setPasswordPolicySettings(newPps);
						} catch (ApiServiceException_Exception ex) {
							Exceptions.printStackTrace(ex);
						}
					}
				}
			});

			// Because the descriptor is modal, setVisible does not return until the dialog closes.
			DialogDisplayer.getDefault().createDialog(dd).setVisible(true);
		}
	}

	private void bUnlockUserActionPerformed(ActionEvent evt) {
		// Requires a selected user. The button is disabled before the action runs, and this panel
		// enables it again only when updateDisplay next shows a locked user.
		if (selectedUser != null) {
			bUnlockUser.setEnabled(false);
			UnlockConsoleUserAction ucua = new UnlockConsoleUserAction(selectedUser);
			ucua.actionPerformed(evt);
		}
	}

	/**
	 * The updates are posted to the Swing event thread, so the fields are only touched there
	 * whichever thread delivered the lookup change.
	 */
	private void updateDisplay(final ConsoleUser u) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				tfUsername.setText(u.getId());
				tfEmail.setText(u.getEmail());
				taComment.setText(u.getComment());
				// Boolean flags are shown as the text true or false.
				tfDisabled.setText(String.valueOf(u.isDisabled()));
				tfLocked.setText(String.valueOf(u.isLocked()));
				tfLastLogin.setText(dtf.print(u.getLastLogin()));
				tfLastPasswordChange.setText(dtf.print(u.getLastPasswordChange()));
				// Unlock is offered only for a locked user.
				bUnlockUser.setEnabled(u.isLocked());
				// Must stay last: the setText calls above fire the document listeners, which
				// enable Save and Reset, and this call undoes that so a freshly loaded user shows
				// no pending edits.
				disableButtons();
			}
		});
	}

	private void enableButtons() {
		bSave.setEnabled(true);
		bReset.setEnabled(true);
	}

	private void disableButtons() {
		bSave.setEnabled(false);
		bReset.setEnabled(false);
	}

	/**
	 * Sends a new password for the user last loaded into the panel through ConsoleUserService; a
	 * failure is only reported, not rethrown.
	 */
	private void changePassword(String password) {
		try {
			ConsoleUserService cus = Lookup.getDefault().lookup(ConsoleUserService.class);
			cus.changePassword(originalData.getId(), password);
		} catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
		}
	}

    private JButton bReset;
    private JButton bSave;
    private JButton bUnlockUser;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JScrollPane jScrollPane1;
    private JButton passwordPolicySettings;
    private JTextArea taComment;
    private JTextField tfDisabled;
    private JTextField tfEmail;
    private JTextField tfLastLogin;
    private JTextField tfLastPasswordChange;
    private JTextField tfLocked;
    private JTextField tfUsername;
}
