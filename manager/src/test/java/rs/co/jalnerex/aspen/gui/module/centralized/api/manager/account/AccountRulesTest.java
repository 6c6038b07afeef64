/*
 * Pins down the rules behind the account manager: what the panel and the server refuse, what a
 * cancelled prompt leaves, and how keyword filtering matches. The first two tests open the window
 * through AccountManagerTest's helpers against a fresh StubServer. The last two work a
 * NewAccountPanel and an AccountsTableModel directly, without the server.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.optionPane;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport.waitFor;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account.AccountManagerTest.account;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account.AccountManagerTest.open;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account.AccountManagerTest.pick;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account.AccountManagerTest.press;
import static rs.co.jalnerex.aspen.gui.module.centralized.api.manager.account.AccountManagerTest.select;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.NotifyDescriptor;

import rs.co.jalnerex.aspen.api.service.ApiAccount;
import rs.co.jalnerex.aspen.api.service.ApiRole;
import rs.co.jalnerex.aspen.gui.module.centralized.api.manager.ManagerTestSupport;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The rules the account job rests on: what New and Save refuse, what Cancel leaves, and how the
 * keyword filter matches.
 */
public class AccountRulesTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = ManagerTestSupport.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void cancellingANewKeyOrARenameLeavesThePanelUsable() throws Exception {
        CentralizedApiAccountManagerTopComponent tc = open();
        select(tc, "reporting");
        String key = account("reporting").getApiKey();
        // Answering NO refuses the new-key confirmation, and the null answer set below cancels the
        // rename.
        Dialogs.answer = NotifyDescriptor.NO_OPTION;
        press(tc, "bNewApiKey");
        optionPane(null);
        press(tc, "bRename");
        // Neither cancel may leave the form locked, and the server's key and name must stay as
        // they were.
        assertTrue(((AbstractButton) field(tc, "bSave")).isEnabled());
        assertTrue(((JTextField) field(tc, "tfAccountEmail")).isEditable());
        assertEquals(key, account("reporting").getApiKey());
        assertEquals("reporting", account("reporting").getName());
    }

    @Test
    public void saveNeedsAGrantedRoleAndTheServerRefusesAnEmptyName() throws Exception {
        CentralizedApiAccountManagerTopComponent tc = open();
        select(tc, "automation");
        // Revoking both granted roles empties the list, so the Save below must leave the stored
        // roles alone.
        for (ApiRole role : List.of(ApiRole.DATA_MAPS, ApiRole.SCRIPTS)) {
            pick(tc, "lGrantedRoles", role);
            press(tc, "bRevokeRole");
        }
        optionPane(null);
        press(tc, "bSave");
        // The stored roles keep their order, SCRIPTS before DATA_MAPS.
        assertEquals(List.of(ApiRole.SCRIPTS, ApiRole.DATA_MAPS), account("automation").getRoles());

        press(tc, "bReset");
        // After bReset, clearing the name and saving draws the server's refusal below, and the
        // stored roles are again untouched.
        edt(() -> ((JTextField) field(tc, "tfAccountName")).setText(""));
        press(tc, "bSave");
        waitFor(() -> Dialogs.MESSAGES.contains("An account needs a name."));
        assertEquals(List.of(ApiRole.SCRIPTS, ApiRole.DATA_MAPS), account("automation").getRoles());
    }

    @Test
    public void newAccountNeedsAWordNameOfThreeCharactersARoleAndAnEmptyOrValidEmail() throws Exception {
        // A fresh panel has neither a valid name nor a role, while an empty email counts as valid.
        NewAccountPanel panel = new NewAccountPanel();
        JTextField name = field(panel, "tfName");
        JTextField email = field(panel, "tfEmail");
        assertFalse(panel.isNameValid() || panel.isRoleValid());
        assertTrue(panel.isEmailValid());
        // ab is under three characters and ops-1 holds a hyphen, so both fail, while ops_1 passes.
        edt(() -> name.setText("ab"));
        assertFalse(panel.isNameValid());
        edt(() -> name.setText("ops-1"));
        assertFalse(panel.isNameValid());
        edt(() -> name.setText("ops_1"));
        assertTrue(panel.isNameValid());
        // An address whose domain has no dot fails, and adding .org makes it pass.
        edt(() -> email.setText("soc@example"));
        assertFalse(panel.isEmailValid());
        edt(() -> email.setText("soc@example.org"));
        assertTrue(panel.isEmailValid());
        pick(panel, "lAvailableRoles", ApiRole.SEARCH);
        press(panel, "bGrantRole");
        assertTrue(panel.isRoleValid());
        // getAccount carries the granted roles, and revoking the only one makes the role check
        // fail again.
        assertEquals(List.of(ApiRole.SEARCH), panel.getAccount().getRoles());
        pick(panel, "lGrantedRoles", ApiRole.SEARCH);
        press(panel, "bRevokeRole");
        assertFalse(panel.isRoleValid());
    }

    /**
     * Sets only the name and key, the two fields the filter tests below match against.
     */
    private static ApiAccount withKey(String name, String key) {
        ApiAccount account = new ApiAccount();
        account.setName(name);
        account.setApiKey(key);
        return account;
    }

    /**
     * Applies the filter to the model, then lists the names of the rows it leaves, in row order.
     */
    private static List<String> filter(AccountsTableModel model, String keyword, boolean caseSensitive) {
        model.filterAccounts(keyword, caseSensitive);
        return IntStream.range(0, model.getRowCount()).mapToObj(row -> model.getAccountByRow(row).getName()).collect(Collectors.toList());
    }

    @Test
    public void keywordFilterMatchesNameOrKeyByAnyPartAndCase() {
        AccountsTableModel model = new AccountsTableModel();
        model.setData(new ArrayList<>(List.of(withKey("Reporting", "abc123"), withKey("automation", "ffee99"))));
        // With case ignored, rep matches Reporting by name. The model's full list still holds both
        // accounts afterwards.
        assertEquals(List.of("Reporting"), filter(model, "rep", false));
        assertEquals(2, model.getAllAccounts().size());
        // With case respected, rep matches neither the capitalised name nor either key.
        assertEquals(List.of(), filter(model, "rep", true));
        // Each part split on the semicolon matches on its own: with case ignored C12 hits abc123
        // and ee9 hits ffee99, so both rows stay.
        assertEquals(List.of("Reporting", "automation"), filter(model, "C12;ee9", false));
        // A single x, found in no name or key, still leaves both rows listed.
        assertEquals(List.of("Reporting", "automation"), filter(model, "x", false));
    }
}
