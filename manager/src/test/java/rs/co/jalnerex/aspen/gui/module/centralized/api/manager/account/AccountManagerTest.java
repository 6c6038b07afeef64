/*
 * Drives the account manager window against a StubServer that is started before each test and
 * stopped after it. The static helpers are shared with AccountRulesTest. open builds the window
 * and waits for its two starting accounts. names, select, press and pick read or work its Swing
 * parts, found by field name, through edt. Each test checks the window's table and also the
 * server's own account list, read back through api(), so a change that only shows in the UI still
 * fails.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.api;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.optionPane;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.waitFor;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.DialogDescriptor;

import rs.co.jalnerex.aspen.api.service.ApiAccount;
import rs.co.jalnerex.aspen.api.service.ApiRole;
import rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The account manager's job, run through its window against the server stand-in.
 */
public class AccountManagerTest {

    /**
     * One server per test: setUp replaces it and tearDown stops it, so accounts created in one
     * test never reach the next.
     */
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = ManagerTestSupport.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * The wait matters because the accounts may still be loading when componentOpened returns, and
     * a caller reading the table at once could see it empty.
     */
    static CentralizedApiAccountManagerTopComponent open() throws Exception {
        CentralizedApiAccountManagerTopComponent tc = onEdt(CentralizedApiAccountManagerTopComponent::new);
        edt(tc::componentOpened);
        waitFor(() -> names(tc).size() == 2);
        return tc;
    }

    /**
     * Reads the model row by row, so it gives the accounts in display order and only those the
     * keyword filter lets through.
     */
    static List<String> names(CentralizedApiAccountManagerTopComponent tc) throws Exception {
        AccountsTableModel model = field(tc, "accountModel");
        return IntStream.range(0, model.getRowCount()).mapToObj(row -> model.getAccountByRow(row).getName()).collect(Collectors.toList());
    }

    /**
     * Using the same row index for both ends selects exactly that one account, at its row in the
     * model's current order.
     */
    static void select(CentralizedApiAccountManagerTopComponent tc, String name) throws Exception {
        JTable table = field(tc, "tAccounts");
        AccountsTableModel model = field(tc, "accountModel");
        edt(() -> table.setRowSelectionInterval(model.getRowByAccountName(name), model.getRowByAccountName(name)));
    }

    static void press(Object owner, String button) throws Exception {
        AbstractButton b = field(owner, button);
        edt(b::doClick);
    }

    static <T> void pick(Object owner, String list, T value) throws Exception {
        JList<T> l = field(owner, list);
        // The false flag stops the list from scrolling to the value.
        edt(() -> l.setSelectedValue(value, false));
    }

    /**
     * Asks the server rather than the window and returns null when no account has that name, so
     * assertions see what was stored.
     */
    static ApiAccount account(String name) throws Exception {
        return api().apiGetAllAccounts().getAccounts().stream().filter(a -> a.getName().equals(name)).findFirst().orElse(null);
    }

    @Test
    public void createsRenamesAndDeletesAccountsAndTheServerRefusesADuplicateName() throws Exception {
        CentralizedApiAccountManagerTopComponent tc = open();
        // The server starts with these two accounts, in this order.
        assertEquals(List.of("reporting", "automation"), names(tc));
        // The second pass reuses an existing name, so only siem_feed should be created and the
        // other attempt refused.
        for (String name : List.of("siem_feed", "reporting")) {
            press(tc, "bNew");
            // The last recorded DialogDescriptor is the one bNew just opened.
            DialogDescriptor dialog = Dialogs.DIALOGS.get(Dialogs.DIALOGS.size() - 1);
            NewAccountPanel panel = (NewAccountPanel) dialog.getMessage();
            edt(() -> ((JTextField) field(panel, "tfName")).setText(name));
            pick(panel, "lAvailableRoles", ApiRole.SCRIPTS);
            press(panel, "bGrantRole");
            // Firing the button listener with the dialog's first option as its source acts as
            // pressing OK.
            edt(() -> dialog.getButtonListener().actionPerformed(new ActionEvent(dialog.getOptions()[0], 0, "OK")));
        }
        // Three rows and exactly one message: siem_feed was added, while the duplicate reporting
        // only produced the refusal.
        waitFor(() -> names(tc).size() == 3 && Dialogs.MESSAGES.size() == 1);
        assertEquals("An account named reporting already exists.", Dialogs.MESSAGES.get(0));
        assertEquals(List.of(ApiRole.SCRIPTS), account("siem_feed").getRoles());
        // The server gave the new account a 48-character API key.
        assertEquals(48, account("siem_feed").getApiKey().length());

        select(tc, "siem_feed");
        // Supplies siem_export as the answer to the prompt that bRename opens.
        optionPane("siem_export");
        press(tc, "bRename");
        waitFor(() -> names(tc).contains("siem_export"));

        select(tc, "siem_export");
        // The delete prompt gets a null answer, and the wait below shows the account is still
        // removed.
        optionPane(null);
        press(tc, "bDelete");
        waitFor(() -> names(tc).size() == 2);
        // Counting on the server too proves the row did not just vanish from the table.
        assertEquals(2, api().apiGetAllAccounts().getAccounts().size());
    }

    @Test
    public void grantsRolesSavesTheFilterRenewsAndCopiesTheKeyAndFiltersByKeyword() throws Exception {
        CentralizedApiAccountManagerTopComponent tc = open();
        select(tc, "reporting");
        JTextField queryFilter = field(tc, "tfQueryFilter");
        // Selecting reporting shows its stored query filter.
        assertEquals("severity:[5 TO 10]", queryFilter.getText());
        pick(tc, "lAvailableRoles", ApiRole.ADMIN);
        press(tc, "bGrantRole");
        edt(() -> queryFilter.setText("severity:[7 TO 10]"));
        press(tc, "bSave");
        // Save reaches the server later, so the test waits for the role count. The granted ADMIN
        // follows the existing SEARCH, and the edited filter goes out with the same save.
        waitFor(() -> account("reporting").getRoles().size() == 2);
        assertEquals(List.of(ApiRole.SEARCH, ApiRole.ADMIN), account("reporting").getRoles());
        assertEquals("severity:[7 TO 10]", account("reporting").getQueryFilter());

        JTextField key = field(tc, "tfAccountApiKey");
        String oldKey = key.getText();
        press(tc, "bNewApiKey");
        // The field changes only once the new key has arrived, and the asserts below compare it
        // with the stored key.
        waitFor(() -> !key.getText().equals(oldKey));
        assertEquals(account("reporting").getApiKey(), key.getText());
        assertNotEquals(oldKey, key.getText());
        press(tc, "bCopyApiKey");
        // The shown key must land on the system clipboard as plain text.
        assertEquals(key.getText(), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

        JTextField keywords = field(tc, "tfKeywords");
        // Each focus listener gets focusGained before the text is set, as a click and then typing
        // would bring, so whatever the field does on focus has already run when the keyword
        // arrives.
        edt(() -> {
            for (FocusListener l : keywords.getFocusListeners()) {
                l.focusGained(new FocusEvent(keywords, FocusEvent.FOCUS_GAINED));
            }
            keywords.setText("auto");
        });
        // auto matches only the automation name.
        waitFor(() -> names(tc).equals(List.of("automation")));
        // Ten characters from inside the renewed key match reporting alone, so the filter searches
        // API keys as well as names.
        edt(() -> keywords.setText(key.getText().substring(10, 20)));
        waitFor(() -> names(tc).equals(List.of("reporting")));
    }
}
