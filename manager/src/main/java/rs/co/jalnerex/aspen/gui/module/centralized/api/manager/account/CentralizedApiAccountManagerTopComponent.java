/*
 * Provides a NetBeans window for administering the accounts of a remote API service. The left side
 * shows a filterable table of accounts, and the right side is an editor for the selected account:
 * name, email, created time, API key, key expiry, query filter, enabled flag and granted roles.
 * Selecting a row loads that ApiAccount into the form through updateAccountDetails, and Save
 * writes the form back into the same object, except the enabled box, which writes at once. Each
 * server call (create, update, delete, rename, new key) runs in a SwingWorker bracketed by
 * toggleLoading, and on success starts an Updater that reloads the whole list and reselects the
 * previous row index.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Date;
import java.util.EnumSet;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXDatePicker;
import org.netbeans.api.settings.ConvertAsProperties;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.Mnemonics;
import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.ApiAccount;
import rs.co.jalnerex.aspen.api.service.ApiErrorMessage;
import rs.co.jalnerex.aspen.api.service.ApiKeyResponse;
import rs.co.jalnerex.aspen.api.service.ApiResponse;
import rs.co.jalnerex.aspen.api.service.ApiRole;
import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ListAccountsResponse;
import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;
import rs.co.jalnerex.aspen.api.service.UpdateAccountResponse;

/**
 * Registers the window in the Window menu at position 1230 and opens it in the editor area on
 * demand, never at startup. PERSISTENCE_NEVER keeps it out of the saved window layout, so it does
 * not come back by itself in a new session, and autostore is off for the properties converter.
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account//CentralizedApiAccountManager//EN", autostore = false)
@TopComponent.Description(
        preferredID = "CentralizedApiAccountManagerTopComponent",
        iconBase = "user_green.png",
        persistenceType = TopComponent.PERSISTENCE_NEVER
)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account.CentralizedApiAccountManagerTopComponent")
@ActionReference(path = "Menu/Window", position = 1230)
@TopComponent.OpenActionRegistration(displayName = "#CTL_CentralizedApiAccountManagerTopComponent", preferredID = "CentralizedApiAccountManagerTopComponent")
public final class CentralizedApiAccountManagerTopComponent extends TopComponent {

    /**
     * Accepts a local part of letters, digits and . _ % + -, then one @, then a domain of letters,
     * digits, dots and hyphens, a final dot and a top-level part of 2 to 6 letters.
     * CASE_INSENSITIVE lets the A-Z classes match lower case too. A domain with no dot fails, and
     * so does one whose last part has 7 letters or contains a digit.
     */
    public static final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    private static final Logger LOGGER = Logger.getLogger(CentralizedApiAccountManagerTopComponent.class.getName());
    /**
     * Joda basic ISO date-time format, printed as yyyyMMdd'T'HHmmss.SSSZ. Joda formatters are
     * immutable, so one shared instance serves every call.
     */
    private static final DateTimeFormatter dtf = ISODateTimeFormat.basicDateTime();
    
    /**
     * Looked up once from the global Lookup when the window is built, and every worker below calls
     * this one instance. Lookup returns null when no ApiService is registered.
     */
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    /**
     * Together with listModelGranted, this splits the ApiRole values into two lists. The
     * constructor and cleanFields put every role here, updateAccountDetails fills it with the
     * complement of the granted set, and Grant and Revoke move one role at a time between the two
     * lists.
     */
    private final RolesListModel listModelAvailable = new RolesListModel();
    private final RolesListModel listModelGranted = new RolesListModel();
    /**
     * Backs the accounts table. Updater replaces its rows through setData, the keyword field
     * narrows them through filterAccounts, and header clicks sort them by name.
     */
    private final AccountsTableModel accountModel = new AccountsTableModel();
    /**
     * The account shown in the form. Save, Delete, Rename, New key and the enabled checkbox all
     * act on this object. It is null until a row is chosen and is set back to null after a
     * successful delete.
     */
    private ApiAccount selectedAccount = null;
    private Dialog dialog;
    /**
     * Starts true because an empty email counts as valid. The email document listener keeps it in
     * step with the field text.
     */
    private boolean isEmailValid = true;
    /**
     * Starts false, so Save is refused until an account with at least one role is loaded or a role
     * is granted.
     */
    private boolean isRoleValid;
    /**
     * Row index of the table selection, carried across a reload; -1 means no row was selected.
     */
    private int lastSelectedIndex = -1;
    /**
     * Sort direction passed on the next header click. It flips after each click, so successive
     * clicks pass true, false, true and so on.
     */
    private boolean abcSort = true;

    /**
     * The components must exist before anything else here, since every later step wires a model or
     * listener onto them. The three client properties pin the window in place by turning off
     * dragging, maximising and undocking.
     */
    public CentralizedApiAccountManagerTopComponent() {
        LOGGER.info(String.format("%s version: %s", ModuleVersionUtils.getModuleDisplayName(ModuleVersionUtils.CodeName.APIMANAGER), ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.APIMANAGER)));
        initComponents();
        setName(NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CTL_CentralizedApiAccountManagerTopComponent"));
        setToolTipText(NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "HINT_CentralizedApiAccountManagerTopComponent"));
        putClientProperty(TopComponent.PROP_DRAGGING_DISABLED, Boolean.TRUE);
        putClientProperty(TopComponent.PROP_MAXIMIZATION_DISABLED, Boolean.TRUE);
        putClientProperty(TopComponent.PROP_UNDOCKING_DISABLED, Boolean.TRUE);

        // With no account selected yet, every role starts in the available list and the granted
        // list is empty.
        listModelAvailable.setRoles(ApiRole.values());
        lAvailableRoles.setModel(listModelAvailable);

        // The key field is read-only but its text can still be selected, and the popup item and
        // copy button below read it.
        tfAccountApiKey.setEditable(false);

        lGrantedRoles.setModel(listModelGranted);
        // Replaces the empty placeholder model set in initComponents. The renderer is used for
        // cells whose column class is ApiAccount.
        tAccounts.setModel(accountModel);
        tAccounts.setDefaultRenderer(ApiAccount.class, new AccountsTableRenderer());
        // Acts once per finished selection change: events arriving while getValueIsAdjusting is
        // true, such as during a mouse drag, are skipped, so the form is not reloaded on every
        // intermediate step. The view row is mapped to the model row so that a sorted or filtered
        // view still yields the right ApiAccount, which then fills the form.
        tAccounts.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting() == false) {
                    int selectedRow = tAccounts.getSelectedRow();
                    selectedRow = tAccounts.convertRowIndexToModel(selectedRow);
                    selectedAccount = accountModel.getAccountByRow(selectedRow);
                    updateAccountDetails(selectedAccount);
                }
            }
        });
        // A click on any column header sorts the rows by account name, whichever column was
        // clicked. Only mouseClicked does work; the other callbacks are empty, and MouseListener
        // requires all of them.
        tAccounts.getTableHeader().addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
                accountModel.sortAccountsByName(abcSort);
                abcSort = !abcSort;
            }

            @Override
            public void mousePressed(MouseEvent e) {

            }

            @Override
            public void mouseReleased(MouseEvent e) {

            }

            @Override
            public void mouseEntered(MouseEvent e) {

            }

            @Override
            public void mouseExited(MouseEvent e) {

            }
        });

        // Writes the checkbox state into the selected account as soon as it changes, without
        // waiting for Save, and Reset does not undo it. With no selection, a click only changes
        // the box.
        cbAccountEnabled.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (selectedAccount != null) {
                    selectedAccount.setEnabled(cbAccountEnabled.isSelected());
                }
            }
        });

        // Re-checks the email on every insert, removal or attribute change. That includes text set
        // by updateAccountDetails and cleanFields, so isEmailValid and the border always match the
        // current text.
        tfAccountEmail.getDocument().addDocumentListener(new DocumentListener() {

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

            // An empty field passes, and any other text must match the whole pattern. Failing text
            // gets a red line border, and passing text gets back the look-and-feel text field
            // border.
            private void checkEmail() {
                Matcher mat = VALID_EMAIL_ADDRESS_REGEX.matcher(tfAccountEmail.getText());
                if (tfAccountEmail.getText().isEmpty()) {
                    isEmailValid = true;
                } else {
                    isEmailValid = mat.matches();
                }

                if (isEmailValid) {
                    tfAccountEmail.setBorder(UIManager.getBorder("TextField.border"));
                } else {
                    tfAccountEmail.setBorder(new LineBorder(Color.RED));
                }
                tfAccountEmail.repaint();
            }
        });
        // Shows the copy popup when the right button (BUTTON3) is released over the API key field,
        // at the pointer position. The other mouse callbacks are empty.
        tfAccountApiKey.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {

            }

            @Override
            public void mousePressed(MouseEvent e) {

            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    jPopupMenu1.show(e.getComponent(), e.getX(), e.getY());
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {

            }

            @Override
            public void mouseExited(MouseEvent e) {

            }
        });

        // Copies the current key text to the system clipboard with a null owner, so no
        // lostOwnership callback will be made.
        miCopy.addActionListener((e) -> {
            StringSelection stringSelection = new StringSelection(tfAccountApiKey.getText());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, null);
        });

        // Built with 500, a callback that filters the table by the keyword text and the
        // case-sensitivity checkbox, and true. It is attached to the keyword document, and the
        // focus listener below calls start and stop on it.
        DefferedDocumentListener searchAccountsActionListener = new DefferedDocumentListener(500, (e) -> {
            accountModel.filterAccounts(tfKeywords.getText(), cbCaseSensitiveKeyword.isSelected());
        }, true);
        tfKeywords.getDocument().addDocumentListener(searchAccountsActionListener);
        tfKeywords.addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                // The field starts with a gray hint text from the bundle. On focus, that exact
                // hint is cleared and the colour set to black, so the hint itself is never sent as
                // a filter keyword. Any other text is left in place, and losing focus does not
                // restore the hint.
                if (tfKeywords.getText().equals(NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.tfKeywords.text"))) {
                    tfKeywords.setText("");
                    tfKeywords.setForeground(Color.BLACK);
                }
                searchAccountsActionListener.start();
            }

            @Override
            public void focusLost(FocusEvent e) {
                // Matches the start call in focusGained, so every focus gain is followed by a stop
                // when focus leaves the field.
                searchAccountsActionListener.stop();
            }
        });

    }

    /**
     * Creates every widget, sets its text from the bundle and lays the widgets out with
     * GroupLayout inside a split pane. The left side holds the keyword row, the accounts table and
     * the New, Rename and Delete buttons. The right side holds the account form, the roles editor
     * and the Save, Reset and New key row. In the size arguments, -2 is GroupLayout.PREFERRED_SIZE
     * and -1 is GroupLayout.DEFAULT_SIZE.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPopupMenu1 = new JPopupMenu();
        miCopy = new JMenuItem();
        jSplitPane1 = new JSplitPane();
        pLeft = new JPanel();
        jScrollPane1 = new JScrollPane();
        tAccounts = new JTable();
        bNew = new JButton();
        bDelete = new JButton();
        bRename = new JButton();
        tfKeywords = new JTextField();
        cbCaseSensitiveKeyword = new JCheckBox();
        pRight = new JPanel();
        lName = new JLabel();
        lEmail = new JLabel();
        tfAccountEmail = new JTextField();
        lCreated = new JLabel();
        lAccountCreated = new JLabel();
        lApiKey = new JLabel();
        lApiKeyExpiration = new JLabel();
        dpAccountApiKeyExpiration = new JXDatePicker();
        cbAccountEnabled = new JCheckBox();
        lAccountEnabled = new JLabel();
        pRolesContainer = new JPanel();
        jLabel3 = new JLabel();
        jLabel2 = new JLabel();
        jScrollPane2 = new JScrollPane();
        lAvailableRoles = new JList<>();
        bGrantRole = new JButton();
        bRevokeRole = new JButton();
        jScrollPane3 = new JScrollPane();
        lGrantedRoles = new JList<>();
        bSave = new JButton();
        bReset = new JButton();
        lLoading = new JXBusyLabel();
        bNewApiKey = new JButton();
        bCopyApiKey = new JButton();
        tfAccountApiKey = new JTextField();
        jLabel1 = new JLabel();
        tfQueryFilter = new JTextField();
        tfAccountName = new JTextField();

        Mnemonics.setLocalizedText(miCopy, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.miCopy.text")); // NOI18N
        jPopupMenu1.add(miCopy);

        // The window will not shrink below 800 by 501 pixels.
        setMinimumSize(new Dimension(800, 501));

        // The divider starts 270 pixels from the left. A resize weight of 0.2 gives 20% of any
        // extra width to the account list and 80% to the form, so widening by 100 pixels adds 20
        // on the left and 80 on the right.
        jSplitPane1.setDividerLocation(270);
        jSplitPane1.setResizeWeight(0.2);

        // Placeholder model with no rows or columns; the constructor swaps in accountModel right
        // after initComponents returns.
        tAccounts.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jScrollPane1.setViewportView(tAccounts);

        Mnemonics.setLocalizedText(bNew, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.bNew.text")); // NOI18N
        bNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bNewActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(bDelete, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.bDelete.text")); // NOI18N
        bDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bDeleteActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(bRename, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.bRename.text")); // NOI18N
        bRename.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bRenameActionPerformed(evt);
            }
        });

        // The gray colour marks the bundle hint text, which the constructor's focus listener
        // clears and turns black.
        tfKeywords.setForeground(Color.gray);
        tfKeywords.setText(NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.tfKeywords.text")); // NOI18N
        tfKeywords.setToolTipText(NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.tfKeywords.toolTipText")); // NOI18N

        Mnemonics.setLocalizedText(cbCaseSensitiveKeyword, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.cbCaseSensitiveKeyword.text")); // NOI18N

        GroupLayout pLeftLayout = new GroupLayout(pLeft);
        pLeft.setLayout(pLeftLayout);
        // Horizontally, the table spans the full width of the left panel. The keyword field is
        // fixed at 151 pixels beside the case checkbox, and the three buttons share their row
        // equally because each may grow to Short.MAX_VALUE.
        pLeftLayout.setHorizontalGroup(
            pLeftLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(jScrollPane1, -2, 0, Short.MAX_VALUE)
            .addGroup(pLeftLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pLeftLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(pLeftLayout.createSequentialGroup()
                        .addComponent(tfKeywords, -2, 151, -2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cbCaseSensitiveKeyword)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(pLeftLayout.createSequentialGroup()
                        .addComponent(bNew, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bRename, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(bDelete, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically, the table takes all spare height from a preferred 502 pixels, with the
        // search row above it and the button row, 6 pixels from the bottom, below it.
        pLeftLayout.setVerticalGroup(
            pLeftLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pLeftLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pLeftLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(tfKeywords, -2, GroupLayout.DEFAULT_SIZE, -2)
                    .addComponent(cbCaseSensitiveKeyword))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pLeftLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(bNew)
                    .addComponent(bDelete)
                    .addComponent(bRename))
                .addGap(6, 6, 6))
        );

        jSplitPane1.setLeftComponent(pLeft);

        lName.setHorizontalAlignment(SwingConstants.RIGHT);
        Mnemonics.setLocalizedText(lName, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.lName.text")); // NOI18N

        lEmail.setHorizontalAlignment(SwingConstants.RIGHT);
        Mnemonics.setLocalizedText(lEmail, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.lEmail.text")); // NOI18N

        tfAccountEmail.setText(NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.tfAccountEmail.text")); // NOI18N

        lCreated.setHorizontalAlignment(SwingConstants.RIGHT);
        Mnemonics.setLocalizedText(lCreated, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.lCreated.text")); // NOI18N

        Mnemonics.setLocalizedText(lAccountCreated, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.lAccountCreated.text")); // NOI18N
        // The etched border makes the read-only created time look like a field. Its height of 19
        // matches the preferred height the vertical layout gives it, and horizontally the layout
        // lets it grow to Short.MAX_VALUE.
        lAccountCreated.setBorder(BorderFactory.createEtchedBorder());
        lAccountCreated.setMaximumSize(new Dimension(4, 19));
        lAccountCreated.setMinimumSize(new Dimension(4, 19));
        lAccountCreated.setPreferredSize(new Dimension(4, 19));

        lApiKey.setHorizontalAlignment(SwingConstants.RIGHT);
        Mnemonics.setLocalizedText(lApiKey, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.lApiKey.text")); // NOI18N

        Mnemonics.setLocalizedText(lApiKeyExpiration, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.lApiKeyExpiration.text")); // NOI18N

        // Size hints of 145 by 19 for the date picker; the horizontal layout still lets it stretch
        // with the other fields.
        dpAccountApiKeyExpiration.setMaximumSize(new Dimension(145, 19));
        dpAccountApiKeyExpiration.setMinimumSize(new Dimension(145, 19));
        dpAccountApiKeyExpiration.setPreferredSize(new Dimension(145, 19));

        Mnemonics.setLocalizedText(cbAccountEnabled, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.cbAccountEnabled.text")); // NOI18N
        cbAccountEnabled.setToolTipText(NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.cbAccountEnabled.toolTipText")); // NOI18N
        // Draws the checkbox text on its left with no border, icon gap or left margin, so the box
        // lines up with the field column above it.
        cbAccountEnabled.setBorder(null);
        cbAccountEnabled.setHorizontalTextPosition(SwingConstants.LEFT);
        cbAccountEnabled.setIconTextGap(0);
        cbAccountEnabled.setMargin(new Insets(2, 0, 2, 2));

        lAccountEnabled.setHorizontalAlignment(SwingConstants.RIGHT);
        Mnemonics.setLocalizedText(lAccountEnabled, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.lAccountEnabled.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel3, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.jLabel3.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel2, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.jLabel2.text")); // NOI18N

        // Both role lists allow a single selection, which is what the grant and revoke handlers
        // move through getSelectedValue.
        lAvailableRoles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane2.setViewportView(lAvailableRoles);

        // Arrow icons from the classpath root show the direction each button moves a role: right
        // grants, left revokes.
        bGrantRole.setIcon(new ImageIcon(getClass().getResource("/arrow_right.png"))); // NOI18N
        Mnemonics.setLocalizedText(bGrantRole, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.bGrantRole.text")); // NOI18N
        bGrantRole.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bGrantRoleActionPerformed(evt);
            }
        });

        bRevokeRole.setIcon(new ImageIcon(getClass().getResource("/arrow_left.png"))); // NOI18N
        Mnemonics.setLocalizedText(bRevokeRole, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.bRevokeRole.text")); // NOI18N
        bRevokeRole.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bRevokeRoleActionPerformed(evt);
            }
        });

        lGrantedRoles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane3.setViewportView(lGrantedRoles);

        GroupLayout pRolesContainerLayout = new GroupLayout(pRolesContainer);
        pRolesContainer.setLayout(pRolesContainerLayout);
        // The available list has a preferred width of 212, with the grant and revoke buttons
        // stacked to its right, followed by the granted list at a preferred 260. Both widths can
        // grow. The next block fixes both lists at a height of 236, with the grant button at the
        // top and the revoke button at the bottom, separated by a growing gap.
        pRolesContainerLayout.setHorizontalGroup(
            pRolesContainerLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pRolesContainerLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(pRolesContainerLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(pRolesContainerLayout.createSequentialGroup()
                        .addComponent(jScrollPane2, -1, 212, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(pRolesContainerLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(bGrantRole)
                            .addComponent(bRevokeRole)))
                    .addComponent(jLabel2))
                .addGap(6, 6, 6)
                .addGroup(pRolesContainerLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE))
                )
        );
        pRolesContainerLayout.setVerticalGroup(
            pRolesContainerLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pRolesContainerLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(pRolesContainerLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel3, Alignment.TRAILING)
                    .addComponent(jLabel2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pRolesContainerLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(pRolesContainerLayout.createSequentialGroup()
                        .addComponent(bGrantRole)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(bRevokeRole))
                    .addComponent(jScrollPane2, -2, 236, -2)
                    .addComponent(jScrollPane3, Alignment.TRAILING, -2, 236, -2))
                )
        );

        Mnemonics.setLocalizedText(bSave, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.bSave.text")); // NOI18N
        bSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bSaveActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(bReset, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.bReset.text")); // NOI18N
        bReset.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bResetActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(lLoading, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.lLoading.text")); // NOI18N

        Mnemonics.setLocalizedText(bNewApiKey, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.bNewApiKey.text")); // NOI18N
        bNewApiKey.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bNewApiKeyActionPerformed(evt);
            }
        });

        // An icon-only button fixed at 19 by 19 with no border, fill or margin, so it sits beside
        // the key field like an inline icon. The hand cursor shows that it can be clicked.
        bCopyApiKey.setIcon(new ImageIcon(getClass().getResource("/copy.png"))); // NOI18N
        Mnemonics.setLocalizedText(bCopyApiKey, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.bCopyApiKey.text")); // NOI18N
        bCopyApiKey.setBorder(null);
        bCopyApiKey.setContentAreaFilled(false);
        bCopyApiKey.setCursor(new Cursor(Cursor.HAND_CURSOR));
        bCopyApiKey.setMargin(new Insets(0, 0, 0, 0));
        bCopyApiKey.setMaximumSize(new Dimension(19, 19));
        bCopyApiKey.setMinimumSize(new Dimension(19, 19));
        bCopyApiKey.setPreferredSize(new Dimension(19, 19));
        bCopyApiKey.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bCopyApiKeyActionPerformed(evt);
            }
        });

        tfAccountApiKey.setText(NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.tfAccountApiKey.text")); // NOI18N

        Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.jLabel1.text")); // NOI18N

        tfQueryFilter.setText(NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.tfQueryFilter.text")); // NOI18N
        tfQueryFilter.setToolTipText(NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.tfQueryFilter.toolTipText")); // NOI18N

        tfAccountName.setText(NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.tfAccountName.text")); // NOI18N

        GroupLayout pRightLayout = new GroupLayout(pRight);
        pRight.setLayout(pRightLayout);
        // The right panel has a label column of 132-pixel labels and a field column that
        // stretches. Under them sit the roles editor and the Save, Reset and New key row, where a
        // growing gap pushes the busy label to the far right.
        pRightLayout.setHorizontalGroup(
            pRightLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pRightLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pRightLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(pRolesContainer, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(Alignment.TRAILING, pRightLayout.createSequentialGroup()
                        .addGroup(pRightLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(lAccountEnabled, -2, 132, -2)
                            .addComponent(lApiKey, -2, 132, -2)
                            .addComponent(lCreated, -2, 132, -2)
                            .addComponent(lEmail, -2, 132, -2)
                            .addComponent(lName, -2, 132, -2)
                            .addComponent(lApiKeyExpiration, Alignment.TRAILING)
                            .addComponent(jLabel1, Alignment.TRAILING))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(pRightLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(lAccountCreated, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(tfAccountEmail)
                            .addComponent(cbAccountEnabled, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(dpAccountApiKeyExpiration, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(pRightLayout.createSequentialGroup()
                                .addComponent(tfAccountApiKey)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(bCopyApiKey, -2, GroupLayout.DEFAULT_SIZE, -2))
                            .addComponent(tfQueryFilter)
                            .addComponent(tfAccountName)))
                        .addGroup(pRightLayout.createSequentialGroup()
                            .addComponent(bSave)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(bReset)
                            .addGap(18, 18, 18)
                            .addComponent(bNewApiKey)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(lLoading, -2, GroupLayout.DEFAULT_SIZE, -2)))
                .addContainerGap())
        );
        // Rows run top to bottom as name, email, created, API key with its copy button, expiry,
        // query filter, enabled and roles. A gap of at least 25 pixels then absorbs extra height
        // above the button row.
        pRightLayout.setVerticalGroup(
            pRightLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(pRightLayout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addGroup(pRightLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lName, -2, 15, -2)
                    .addComponent(tfAccountName, -2, GroupLayout.DEFAULT_SIZE, -2))
                .addGap(18, 18, 18)
                .addGroup(pRightLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(tfAccountEmail, -2, GroupLayout.DEFAULT_SIZE, -2)
                    .addComponent(lEmail))
                .addGap(18, 18, 18)
                .addGroup(pRightLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(lCreated)
                    .addComponent(lAccountCreated, -2, 19, -2))
                .addGap(18, 18, 18)
                .addGroup(pRightLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(pRightLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lApiKey)
                        .addComponent(tfAccountApiKey, -2, GroupLayout.DEFAULT_SIZE, -2))
                    .addComponent(bCopyApiKey, -2, GroupLayout.DEFAULT_SIZE, -2))
                .addGap(18, 18, 18)
                .addGroup(pRightLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lApiKeyExpiration)
                    .addComponent(dpAccountApiKeyExpiration, -2, GroupLayout.DEFAULT_SIZE, -2))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pRightLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(tfQueryFilter, -2, GroupLayout.DEFAULT_SIZE, -2))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pRightLayout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(cbAccountEnabled, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lAccountEnabled))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(pRolesContainer, -2, GroupLayout.DEFAULT_SIZE, -2)
                .addPreferredGap(ComponentPlacement.RELATED, 25, Short.MAX_VALUE)
                .addGroup(pRightLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(bSave)
                    .addComponent(bReset)
                    .addComponent(lLoading, -2, GroupLayout.DEFAULT_SIZE, -2)
                    .addComponent(bNewApiKey))
                .addContainerGap())
        );

        jSplitPane1.setRightComponent(pRight);

        // The split pane fills the whole window in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jSplitPane1)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jSplitPane1)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Moves the role chosen in the available list into the granted list. Nothing happens without a
     * selected account and a selected role. After a grant the granted list holds at least that
     * role, so the flag turns true and the red border is cleared. The account object is untouched
     * until Save copies the granted list into it.
     */
    private void bGrantRoleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bGrantRoleActionPerformed
        if (selectedAccount != null) {
            ApiRole selectedRole = lAvailableRoles.getSelectedValue();
            if (selectedRole != null) {
                listModelAvailable.removeRole(selectedRole);
                listModelGranted.addRole(selectedRole);
                if (!listModelGranted.getRoles().isEmpty()) {
                    isRoleValid = true;
                    lGrantedRoles.setBorder(UIManager.getBorder("TextField.border"));
                } else {
                    isRoleValid = false;
                    lGrantedRoles.setBorder(new LineBorder(Color.RED));
                }

                lGrantedRoles.repaint();
            }
        }
    }//GEN-LAST:event_bGrantRoleActionPerformed

    /**
     * Moves the chosen granted role back into the available list. Revoking the last role empties
     * the granted list, which sets isRoleValid to false and marks the list with a red border, so
     * Save is refused until a role is granted again.
     */
    private void bRevokeRoleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bRevokeRoleActionPerformed
        if (selectedAccount != null) {
            ApiRole selectedRole = lGrantedRoles.getSelectedValue();
            if (selectedRole != null) {
                listModelGranted.removeRole(selectedRole);
                listModelAvailable.addRole(selectedRole);
                if (!listModelGranted.getRoles().isEmpty()) {
                    isRoleValid = true;
                    lGrantedRoles.setBorder(UIManager.getBorder("TextField.border"));
                } else {
                    isRoleValid = false;
                    lGrantedRoles.setBorder(new LineBorder(Color.RED));
                }

                lGrantedRoles.repaint();
            }
        }
    }//GEN-LAST:event_bRevokeRoleActionPerformed

    /**
     * Reloads every field and both role lists from selectedAccount, replacing what was typed. With
     * no selection, updateAccountDetails does nothing and the form stays as it is.
     */
    private void bResetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bResetActionPerformed
        updateAccountDetails(selectedAccount);
    }//GEN-LAST:event_bResetActionPerformed

    /**
     * Goes ahead only when the email is empty or well formed, at least one role is granted and an
     * account is selected; otherwise it shows the incorrect-input message box. The form values are
     * copied into selectedAccount on the event thread, and only the update request runs in the
     * background.
     */
    private void bSaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bSaveActionPerformed
        if (isEmailValid && isRoleValid && selectedAccount != null) {
            toggleLoading(true);

            // An empty date picker is stored as expiry 0: new Date(0).getTime() is 0 milliseconds
            // from the epoch, and updateAccountDetails later shows that value as the epoch date.
            if (dpAccountApiKeyExpiration.getDate() == null) {
                Date date = new Date(0);
                selectedAccount.setApiKeyExpiry(date.getTime());
            } else {
                selectedAccount.setApiKeyExpiry(dpAccountApiKeyExpiration.getDate().getTime());
            }
            selectedAccount.setName(tfAccountName.getText());
            selectedAccount.setEmail(tfAccountEmail.getText());
            selectedAccount.setQueryFilter(tfQueryFilter.getText());
            // Clears the account's own role list and refills it, so the granted list replaces the
            // old roles instead of adding to them.
            selectedAccount.getRoles().clear();
            selectedAccount.getRoles().addAll(listModelGranted.getRoles());
            // Captures the account at this moment, so the background call sends this object even
            // if the table selection changes before it runs.
            final ApiAccount account = selectedAccount;

            SwingWorker worker = new SwingWorker<UpdateAccountResponse, Void>() {

                @Override
                protected UpdateAccountResponse doInBackground() throws Exception {
                    // Runs off the event thread. The id selects the server record, and the edited
                    // object carries the new values.
                    return apiService.apiUpdateAccount(account.getId(), account);
                }

                @Override
                protected void done() {

                    // get() returns the response or rethrows a failure from doInBackground wrapped
                    // in ExecutionException. Success starts a reload, and a server-side error is
                    // logged with its code and shown in a message. The finally block unlocks the
                    // controls on every path, including the return in the catch.
                    try {
                        UpdateAccountResponse response = get();
                        if (response.isSuccess()) {
                            new Updater().execute();
                        } else {
                            ApiErrorMessage apiError = response.getErrorMessage();
                            LOGGER.log(Level.SEVERE, String.format("%s | %s", apiError.getErrorCode(), apiError.getMessage()));
                            NotifyDescriptor d = new NotifyDescriptor.Message(apiError.getMessage(), NotifyDescriptor.ERROR_MESSAGE);

                            DialogDisplayer.getDefault().notify(d);
                        }
                    } catch (InterruptedException | ExecutionException ex) {
                        Exceptions.printStackTrace(ex);
                        return;
                    } finally {
                        toggleLoading(false);
                    }

                }
            };
            // execute schedules the worker and returns at once; the controls stay locked until
            // done() runs on the event thread.
            worker.execute();

        } else {
            JOptionPane.showMessageDialog(
                    this,
                    NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.IncorrectInput.message"),
                    NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.IncorrectInput.title"),
                    JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_bSaveActionPerformed

    /**
     * Opens a non-modal dialog holding a NewAccountPanel with a custom OK button and Cancel. The
     * dialog is kept in a field so the create worker can close it once the request finishes.
     */
    private void bNewActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bNewActionPerformed
        NewAccountPanel panel = new NewAccountPanel();

        JButton bOK = new JButton("OK");
        DialogDescriptor des = new DialogDescriptor(panel, NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "NewAccountPanel.message.title"), false, new Object[]{bOK, DialogDescriptor.CANCEL_OPTION}, bOK, DialogDescriptor.DEFAULT_ALIGN, HelpCtx.DEFAULT_HELP, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (e.getSource().equals(bOK)) {
                    // The create request is sent only when the panel reports valid email, name and
                    // roles. Otherwise an error box opens over the panel, and the dialog stays
                    // open so the input can be corrected.
                    if (panel.isEmailValid() && panel.isNameValid() && panel.isRoleValid()) {
                        toggleLoading(true);
                        SwingWorker worker = new SwingWorker<ApiKeyResponse, Void>() {

                            @Override
                            protected ApiKeyResponse doInBackground() throws Exception {
                                // The reply is an ApiKeyResponse, of which only the success flag
                                // and the error message are read here.
                                return apiService.apiCreateAccount(panel.getAccount());
                            }

                            @Override
                            protected void done() {
                                try {
                                    ApiKeyResponse response = get();

                                    if (response.isSuccess()) {
                                        lastSelectedIndex = -1; // reset last selected row
                                        new Updater().execute(); // to update Accounts
                                    } else {
                                        ApiErrorMessage apiError = response.getErrorMessage();
                                        LOGGER.log(Level.SEVERE, String.format("%s | %s", apiError.getErrorCode(), apiError.getMessage()));
                                        NotifyDescriptor d = new NotifyDescriptor.Message(apiError.getMessage(), NotifyDescriptor.ERROR_MESSAGE);
                                        DialogDisplayer.getDefault().notify(d);
                                    }
                                } catch (InterruptedException | ExecutionException ex) {
                                    Exceptions.printStackTrace(ex);
                                    return;
                                } finally {
                                    // Unlocks the controls, then hides and disposes the dialog,
                                    // whether the request succeeded, failed on the server or
                                    // threw.
                                    toggleLoading(false);
                                    dialog.setVisible(false);
                                    dialog.dispose();
                                }
                            }
                        };
                        worker.execute();
                    } else {
                        String faildMsg = NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.IncorrectInput.message");
                        JOptionPane.showMessageDialog(panel, faildMsg, "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        });

        dialog = DialogDisplayer.getDefault().createDialog(des);
        dialog.setVisible(true);
    }//GEN-LAST:event_bNewActionPerformed

    /**
     * Asks for confirmation first. The delete is sent only for OK with an account selected, so
     * Cancel, closing the box or having no selection does nothing.
     */
    private void bDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bDeleteActionPerformed
        int result = JOptionPane.showConfirmDialog(
                this,
                NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "AccountDelete.message.message"),
                NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "AccountDelete.message.title"),
                JOptionPane.OK_CANCEL_OPTION);
        
        if (result == JOptionPane.OK_OPTION && selectedAccount != null) {
            toggleLoading(true);
            SwingWorker worker = new SwingWorker<ApiResponse, Void>() {

                @Override
                protected ApiResponse doInBackground() throws Exception {
                    return apiService.apiDeleteAccount(selectedAccount.getId());
                }

                @Override
                protected void done() {
                    try {
                        ApiResponse response = get();

                        // On success, the row is dropped from the table model at once and the form
                        // loses its account. The list is then reloaded from the server.
                        if (response.isSuccess()) {
                            accountModel.removeAccount(tAccounts.getSelectedRow());
                            lastSelectedIndex = -1; // reset last selected row
                            selectedAccount = null;
                            new Updater().execute();
                        } else {
                            ApiErrorMessage apiError = response.getErrorMessage();
                            LOGGER.log(Level.SEVERE, String.format("%s | %s", apiError.getErrorCode(), apiError.getMessage()));
                            NotifyDescriptor d = new NotifyDescriptor.Message(apiError.getMessage(), NotifyDescriptor.ERROR_MESSAGE);
                            DialogDisplayer.getDefault().notify(d);
                        }
                    } catch (InterruptedException | ExecutionException ex) {
                        Exceptions.printStackTrace(ex);
                        return;
                    } finally {
                        toggleLoading(false);
                    }

                }
            };
            worker.execute();

        }
    }//GEN-LAST:event_bDeleteActionPerformed

    /**
     * Needs a selected account and a Yes in the confirmation box before a new API key is requested
     * for that account. On success the account list is reloaded from the server, and a server
     * error is logged and shown.
     */
    private void bNewApiKeyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bNewApiKeyActionPerformed
        if (selectedAccount != null) {
            NotifyDescriptor d = new NotifyDescriptor.Confirmation(
                    NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.NewApiKeyNotifyDescriptor.message"),
                    NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "CentralizedApiAccountManagerTopComponent.NewApiKeyNotifyDescriptor.title"),
                    NotifyDescriptor.YES_NO_OPTION);
            if (DialogDisplayer.getDefault().notify(d) == NotifyDescriptor.YES_OPTION) {
                toggleLoading(true);
                SwingWorker worker = new SwingWorker<ApiKeyResponse, Void>() {

                    @Override
                    protected ApiKeyResponse doInBackground() throws Exception {
                        return apiService.apiGenerateNewApiKeyForAccount(selectedAccount.getId());
                    }

                    @Override
                    protected void done() {
                        try {
                            ApiKeyResponse response = get();
                            
                            if (response.isSuccess()) {                                
                                new Updater().execute();
                            } else {
                                ApiErrorMessage apiError = response.getErrorMessage();
                                LOGGER.log(Level.SEVERE, String.format("%s | %s", apiError.getErrorCode(), apiError.getMessage()));
                                NotifyDescriptor d = new NotifyDescriptor.Message(apiError.getMessage(), NotifyDescriptor.ERROR_MESSAGE);
                                DialogDisplayer.getDefault().notify(d);
                            }
                        } catch (InterruptedException | ExecutionException ex) {
                            Exceptions.printStackTrace(ex);
                            return;
                        } finally {
                            toggleLoading(false);
                        }
                    }
                };
                worker.execute();

            }
        }
    }//GEN-LAST:event_bNewApiKeyActionPerformed

    /**
     * Prompts for a new name, prefilled with the current name when an account is selected.
     * showInputDialog returns null on cancel, and an empty name or a missing selection also sends
     * nothing. The name is sent exactly as typed.
     */
    private void bRenameActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bRenameActionPerformed
        Object showInputDialog = JOptionPane.showInputDialog(
                this, 
                NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "AccountRenameAction.message.message"), 
                NbBundle.getMessage(CentralizedApiAccountManagerTopComponent.class, "AccountRenameAction.message.title"), 
                JOptionPane.PLAIN_MESSAGE, null, null, selectedAccount != null ? selectedAccount.getName() : null);
        if (showInputDialog != null) {
            final String name = showInputDialog.toString();
            if (name != null && !name.isEmpty() && selectedAccount != null) {
                toggleLoading(true);
                SwingWorker worker = new SwingWorker<ApiResponse, Void>() {

                    @Override
                    protected ApiResponse doInBackground() throws Exception {
                        return apiService.apiRenameAccount(selectedAccount.getId(), name);
                    }

                    @Override
                    protected void done() {
                        try {
                            ApiResponse response = get();
                            
                            if (response.isSuccess()) {                                
                                new Updater().execute();
                            } else {
                                ApiErrorMessage apiError = response.getErrorMessage();
                                LOGGER.log(Level.SEVERE, String.format("%s | %s", apiError.getErrorCode(), apiError.getMessage()));
                                NotifyDescriptor d = new NotifyDescriptor.Message(apiError.getMessage(), NotifyDescriptor.ERROR_MESSAGE);
                                DialogDisplayer.getDefault().notify(d);
                            }
                        } catch (InterruptedException | ExecutionException ex) {
                            Exceptions.printStackTrace(ex);
                            return;
                        } finally {
                            toggleLoading(false);
                        }
                    }
                };
                worker.execute();
                
            }
        }
    }//GEN-LAST:event_bRenameActionPerformed

    /**
     * Copies the key text to the system clipboard, passing the selection itself as owner, whereas
     * the popup item passes null.
     */
    private void bCopyApiKeyActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bCopyApiKeyActionPerformed
        StringSelection selection = new StringSelection(tfAccountApiKey.getText());
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(selection, selection);
    }//GEN-LAST:event_bCopyApiKeyActionPerformed

    /**
     * Reloads the account list every time the window opens, so reopening it shows the current
     * server data.
     */
    @Override
    public void componentOpened() {
        new Updater().execute();
    }

    @Override
    public void componentClosed() {

    }

    /**
     * Stores a version marker under the key version; no account or form state is written.
     */
    void writeProperties(java.util.Properties p) {
        p.setProperty("version", "1.0");
    }

    void readProperties(java.util.Properties p) {
        String version = p.getProperty("version");
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bCopyApiKey;
    private JButton bDelete;
    private JButton bGrantRole;
    private JButton bNew;
    private JButton bNewApiKey;
    private JButton bRename;
    private JButton bReset;
    private JButton bRevokeRole;
    private JButton bSave;
    private JCheckBox cbAccountEnabled;
    private JCheckBox cbCaseSensitiveKeyword;
    private JXDatePicker dpAccountApiKeyExpiration;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPopupMenu jPopupMenu1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JSplitPane jSplitPane1;
    private JLabel lAccountCreated;
    private JLabel lAccountEnabled;
    private JLabel lApiKey;
    private JLabel lApiKeyExpiration;
    private JList<ApiRole> lAvailableRoles;
    private JLabel lCreated;
    private JLabel lEmail;
    private JList<ApiRole> lGrantedRoles;
    private JXBusyLabel lLoading;
    private JLabel lName;
    private JMenuItem miCopy;
    private JPanel pLeft;
    private JPanel pRight;
    private JPanel pRolesContainer;
    private JTable tAccounts;
    private JTextField tfAccountApiKey;
    private JTextField tfAccountEmail;
    private JTextField tfAccountName;
    private JTextField tfKeywords;
    private JTextField tfQueryFilter;
    // End of variables declaration//GEN-END:variables

    public class Updater extends SwingWorker<ListAccountsResponse, Void> {

        /**
         * Fetches every account on a worker thread. toggleLoading touches Swing components, so it
         * is posted to the event thread with invokeLater rather than called here. A service
         * exception is printed and turned into a null result, which done() treats as already
         * reported, and other exceptions reach done() through get().
         */
        @Override
        protected ListAccountsResponse doInBackground() throws Exception {
            SwingUtilities.invokeLater(() -> toggleLoading(true));
            try {
                return apiService.apiGetAllAccounts();
            } catch (ApiServiceException_Exception ex) {
                Exceptions.printStackTrace(ex);
                return null;
            }
        }

        @Override
        protected void done() {
            try {
                ListAccountsResponse response = get();
                // the service call failed and was already reported
                if (response == null) {
                    return;
                }

                if (response.isSuccess()) {
                    // The selected row index is read before setData replaces the rows. The same
                    // index is then selected in the new data, and its account becomes
                    // selectedAccount, so row 3 before the reload becomes row 3 of the fresh list.
                    // With no prior selection, the form is cleared instead.
                    lastSelectedIndex = tAccounts.getSelectedRow();
                    accountModel.setData(response.getAccounts());
                    if (lastSelectedIndex != -1) {
                        tAccounts.getSelectionModel().addSelectionInterval(lastSelectedIndex, lastSelectedIndex);
                        selectedAccount = accountModel.getAccountByRow(lastSelectedIndex);
                    } else {
                        cleanFields();
                    }
                } else {
                    ApiErrorMessage apiError = response.getErrorMessage();
                    LOGGER.log(Level.SEVERE, String.format("%s | %s", apiError.getErrorCode(), apiError.getMessage()));
                    NotifyDescriptor d = new NotifyDescriptor.Message(apiError.getMessage(), NotifyDescriptor.ERROR_MESSAGE);
                    DialogDisplayer.getDefault().notify(d);
                }
            } catch (InterruptedException | ExecutionException ex) {
                Exceptions.printStackTrace(ex);
                return;
            } finally {
                // The lock posted by invokeLater in doInBackground was queued on the event thread
                // before done() runs, so this unlock always comes after it.
                toggleLoading(false);
            }
        }
    }

    /**
     * Copies every field of the account into the form and rebuilds both role lists; a null account
     * leaves the form untouched. Setting the email text fires the email check, so isEmailValid
     * follows the loaded value.
     */
    private void updateAccountDetails(ApiAccount account) {
        if (account != null) {
            tfAccountName.setText(account.getName());
            tfAccountEmail.setText(account.getEmail());
            // The creation instant is printed with the shared basic ISO formatter.
            lAccountCreated.setText(dtf.print(account.getCreated()));
            tfAccountApiKey.setText(account.getApiKey());
            tfQueryFilter.setText(account.getQueryFilter());
            dpAccountApiKeyExpiration.setDate(new Date(account.getApiKeyExpiry()));
            cbAccountEnabled.setSelected(account.isEnabled());
            // EnumSet.copyOf throws IllegalArgumentException for an empty collection that is not
            // itself an EnumSet, because it cannot learn the element type, so an empty role list
            // goes through noneOf instead.
            EnumSet<ApiRole> granted = account.getRoles().isEmpty() ? EnumSet.<ApiRole>noneOf(ApiRole.class) : EnumSet.<ApiRole>copyOf(account.getRoles());
            listModelGranted.setRoles(granted.toArray(new ApiRole[0]));
            // An account loaded with no roles is flagged invalid at once, so it cannot be saved
            // until a role is granted.
            if (!account.getRoles().isEmpty()) {
                isRoleValid = true;
                lGrantedRoles.setBorder(UIManager.getBorder("TextField.border"));
            } else {
                isRoleValid = false;
                lGrantedRoles.setBorder(new LineBorder(Color.RED));
            }

            lGrantedRoles.repaint();
            // The available roles are the complement of the granted set over all ApiRole values,
            // so with three constants and one granted, the other two are listed. EnumSet iterates
            // in declaration order, so both lists come out in enum order.
            listModelAvailable.setRoles(EnumSet.complementOf(granted).toArray(new ApiRole[0]));
        }
    }

    /**
     * Returns the form to the no-account state used after a reload with no selection: blank text
     * fields, no expiry date, an unchecked enabled box, every role available and none granted. The
     * email check runs on the blank text and passes.
     */
    private void cleanFields() {
        tfAccountName.setText("");
        tfAccountEmail.setText("");
        lAccountCreated.setText("");
        tfAccountApiKey.setText("");
        tfQueryFilter.setText("");
        dpAccountApiKeyExpiration.setDate(null);
        cbAccountEnabled.setSelected(false);
        listModelAvailable.setRoles(ApiRole.values());
        listModelGranted.clear();
    }

    /**
     * Passing true disables the role buttons, Reset and Save, makes the email and expiry inputs
     * read-only and starts the busy label; false reverses exactly those changes. The name and
     * query filter fields, the enabled box and the New, Rename and Delete buttons are not touched.
     * Each worker locks as it starts and unlocks in its finally block.
     */
    private void toggleLoading(boolean init) {
        if (init) {
            bGrantRole.setEnabled(false);
            bRevokeRole.setEnabled(false);
            bReset.setEnabled(false);
            bSave.setEnabled(false);
            tfAccountEmail.setEditable(false);
            dpAccountApiKeyExpiration.setEditable(false);
            lLoading.setBusy(true);
        } else {
            bGrantRole.setEnabled(true);
            bRevokeRole.setEnabled(true);
            bReset.setEnabled(true);
            bSave.setEnabled(true);
            tfAccountEmail.setEditable(true);
            dpAccountApiKeyExpiration.setEditable(true);
            lLoading.setBusy(false);
        }
    }
}
