/*
 * Form for entering a new API account: a name, an optional email, an API key expiry date and a set
 * of roles moved between an available list and a granted list. Document listeners re-check the
 * name and email on every edit, and the grant and revoke buttons re-check the roles. Each check
 * sets a flag and a red or normal border, and callers read the flags through isNameValid,
 * isEmailValid and isRoleValid. Granted roles go straight into the one ApiAccount held by the
 * panel, and getAccount copies the text fields and date into that same object when asked.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.swingx.JXDatePicker;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiAccount;
import rs.co.jalnerex.aspen.api.service.ApiRole;

public class NewAccountPanel extends JPanel {

    /**
     * The name must be three or more ASCII letters, digits or underscores; "ops_1" passes and
     * "a-b" fails.
     */
    private Pattern USERNAME_REGEX = Pattern.compile("^[a-zA-Z0-9_]{3,}$");
    public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    private final RolesListModel listModelAvailable = new RolesListModel();
    private final RolesListModel listModelGranted = new RolesListModel();

    /**
     * The single account filled in by the grant and revoke handlers and by getAccount; every
     * getAccount call returns this same instance.
     */
    private final ApiAccount account = new ApiAccount();

    /**
     * Start values fit an empty form: a blank name and no granted roles are invalid, while an
     * empty email is allowed.
     */
    private boolean isNameValid = false;
    private boolean isEmailValid = true;
    private boolean isRoleValid = false;

    /**
     * Creates new form NewAccountPanel
     */
    public NewAccountPanel() {
        // initComponents must run first, since every step below uses the components it creates.
        initComponents();
        // Shows the name and granted roles as invalid at the start, matching their false flags.
        setFieldsBordersColorRed();
        // Every ApiRole value starts as available, and the granted list starts empty.
        listModelAvailable.setRoles(ApiRole.values());
        lAvailableRoles.setModel(listModelAvailable);
        lGrantedRoles.setModel(listModelGranted);
        // Epoch zero is the default expiry, set both in the picker and in the account.
        Date date = new Date(0);
        dpApiKeyExpiration.setDate(date);
        account.setApiKeyExpiry(date.getTime());
        
        // The listener is added after initComponents has set the field's text, so that text is
        // never checked and isNameValid stays false until the user edits the name.
        tfName.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                checkUsername();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                checkUsername();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                checkUsername();
            }
            
            // The whole text must match; on success the look-and-feel default border is restored.
            private void checkUsername(){
                Matcher mat = USERNAME_REGEX.matcher(tfName.getText());
                isNameValid = mat.matches();
                if(isNameValid){
                    tfName.setBorder(UIManager.getBorder("TextField.border"));
                }else{
                    tfName.setBorder(new LineBorder(Color.RED));
                }
                tfName.repaint();
            }
        });

        tfEmail.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                checkEmail();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                checkEmail();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                checkEmail();
            }

            private void checkEmail() {
                Matcher mat = VALID_EMAIL_ADDRESS_REGEX.matcher(tfEmail.getText());
                
                // An empty email counts as valid, which makes the field optional; any other text
                // must match the pattern in full.
                if (tfEmail.getText().isEmpty()) {
                    isEmailValid = true;
                } else {
                    isEmailValid = mat.matches();
                }

                if (isEmailValid) {
                    tfEmail.setBorder(UIManager.getBorder("TextField.border"));
                } else {
                    tfEmail.setBorder(new LineBorder(Color.RED));
                }
                tfEmail.repaint();
            }
        });
    }

    /**
     * Reads the fields at call time, so it reflects the form as it is when called. A cleared date
     * picker falls back to expiry zero, as in the constructor. The account is always marked
     * enabled, and its roles are already in it from the grant and revoke handlers.
     */
    public ApiAccount getAccount() {
        account.setName(tfName.getText());
        account.setEmail(tfEmail.getText());
        if (dpApiKeyExpiration.getDate() != null) {
            account.setApiKeyExpiry(dpApiKeyExpiration.getDate().getTime());
        } else {
            Date date = new Date(0);
            account.setApiKeyExpiry(date.getTime());
        }
        account.setEnabled(true);
        return account;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        tfName = new JTextField();
        tfEmail = new JTextField();
        dpApiKeyExpiration = new JXDatePicker();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        lAvailableRoles = new JList<>();
        bGrantRole = new JButton();
        bRevokeRole = new JButton();
        jScrollPane2 = new JScrollPane();
        lGrantedRoles = new JList<>();

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(NewAccountPanel.class, "NewAccountPanel.jLabel1.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, NbBundle.getMessage(NewAccountPanel.class, "NewAccountPanel.jLabel2.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, NbBundle.getMessage(NewAccountPanel.class, "NewAccountPanel.jLabel3.text")); // NOI18N

        tfName.setText(NbBundle.getMessage(NewAccountPanel.class, "NewAccountPanel.tfName.text")); // NOI18N

        tfEmail.setText(NbBundle.getMessage(NewAccountPanel.class, "NewAccountPanel.tfEmail.text")); // NOI18N

        // Single selection lets the grant and revoke handlers act on exactly one selected role.
        lAvailableRoles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(lAvailableRoles);

        bGrantRole.setIcon(new ImageIcon(getClass().getResource("/arrow_right.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bGrantRole, NbBundle.getMessage(NewAccountPanel.class, "NewAccountPanel.bGrantRole.text")); // NOI18N
        bGrantRole.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                bGrantRoleActionPerformed(evt);
            }
        });

        bRevokeRole.setIcon(new ImageIcon(getClass().getResource("/arrow_left.png"))); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(bRevokeRole, NbBundle.getMessage(NewAccountPanel.class, "NewAccountPanel.bRevokeRole.text")); // NOI18N
        bRevokeRole.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                bRevokeRoleActionPerformed(evt);
            }
        });

        lGrantedRoles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane2.setViewportView(lGrantedRoles);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Left to right: the available list, the two buttons stacked, then the granted list. The
        // granted list is held at 166 pixels wide while the available list may stretch.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(bGrantRole)
                    .addComponent(bRevokeRole))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 166, GroupLayout.PREFERRED_SIZE))
        );
        // Both lists are fixed at 161 pixels tall. The gap between the buttons grows, so grant
        // sits at the top and revoke at the bottom.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(bGrantRole)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(bRevokeRole))
            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
            .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
        );

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Labels sit right-aligned in one column and the three inputs in a second column, with the
        // role panel spanning the full width beneath them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(tfName)
                            .addComponent(tfEmail)
                            .addComponent(dpApiKeyExpiration, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)))
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The name, email and expiry rows are baseline-aligned with their labels and spaced 18
        // pixels apart; the role panel takes the remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(tfName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(tfEmail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(dpApiKeyExpiration, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    /**
     * Moves the selected role from available to granted and adds it to the account's roles; with
     * nothing selected it does nothing.
     */
    private void bGrantRoleActionPerformed(ActionEvent evt) {                                           
        ApiRole selectedRole = lAvailableRoles.getSelectedValue();
        if (selectedRole != null) {
            listModelAvailable.removeRole(selectedRole);
            listModelGranted.addRole(selectedRole);
            account.getRoles().add(selectedRole);
            
            // The roles flag and the granted list's border follow whether the account holds any
            // role.
            if(!account.getRoles().isEmpty()){
                isRoleValid = true;
                lGrantedRoles.setBorder(UIManager.getBorder("TextField.border"));
            }else{
                isRoleValid = false;
                lGrantedRoles.setBorder(new LineBorder(Color.RED));
            }
            lGrantedRoles.repaint();
            
        }
    }                                          

    /**
     * Reverse of granting: the role returns to the available list, which is backed by an EnumSet
     * and so puts it back at its enum position.
     */
    private void bRevokeRoleActionPerformed(ActionEvent evt) {                                            
        ApiRole selectedRole = lGrantedRoles.getSelectedValue();
        if (selectedRole != null) {
            listModelGranted.removeRole(selectedRole);
            listModelAvailable.addRole(selectedRole);
            account.getRoles().remove(selectedRole);
            // Revoking the last role makes the roles invalid again and turns the border red.
            if(account.getRoles().isEmpty()){
                isRoleValid = false;
                lGrantedRoles.setBorder(new LineBorder(Color.RED));
            }else{
                isRoleValid = true;
                lGrantedRoles.setBorder(UIManager.getBorder("TextField.border"));
            }
            lGrantedRoles.repaint();
        }
    }                                    


    // Variables declaration
    private JButton bGrantRole;
    private JButton bRevokeRole;
    private JXDatePicker dpApiKeyExpiration;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    /**
     * Shown through listModelAvailable; roles leave it when granted.
     */
    private JList<ApiRole> lAvailableRoles;
    /**
     * Shown through listModelGranted, which mirrors the roles put into account.
     */
    private JList<ApiRole> lGrantedRoles;
    private JTextField tfEmail;
    private JTextField tfName;
    // End of variables declaration                   

    public boolean isNameValid() {
        return isNameValid;
    }

    public boolean isEmailValid() {
        return isEmailValid;
    }

    public boolean isRoleValid() {
        return isRoleValid;
    }
    
    /**
     * Only the name and roles are marked, because the email starts valid while it is empty.
     */
    private void setFieldsBordersColorRed(){
        tfName.setBorder(new LineBorder(Color.RED));
        lGrantedRoles.setBorder(new LineBorder(Color.RED));
        tfName.repaint();
        lGrantedRoles.repaint();
    }
}
