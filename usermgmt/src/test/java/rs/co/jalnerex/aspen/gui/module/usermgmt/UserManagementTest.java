/*
 * Runs the user management jobs through UsersPanel, UserDetailsPanel and ConsoleUserNode's menu
 * against a StubServer. Dialogs is registered as a service and keeps each dialog the code opens,
 * so helpers fill its fields by name and press its buttons by calling the descriptor's listener
 * directly. Selection supplies the global context the panels follow. The tests check results by
 * asking the server again through ApiService, often by logging in, and that login changes the
 * shared session. The static helpers are also used by UserManagementRulesTest.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.DialogDescriptor;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.ContextGlobalProvider;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.Lookups;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ConsoleUser;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The user management jobs, run through the module's panels and the node menu against the server
 * stand-in.
 */
public class UserManagementTest {

    /**
     * The console's selection, which the panels follow.
     */
    public static final class Selection implements ContextGlobalProvider {

        /**
         * Static and shared by both test classes; set replaces the whole selection, and each
         * tearDown empties it.
         */
        static final InstanceContent CONTENT = new InstanceContent();
        static final Lookup LOOKUP = new AbstractLookup(CONTENT);

        @Override
        public Lookup createGlobalContext() {
            // Every caller gets the same lookup, so changes to CONTENT reach everyone listening on
            // it.
            return LOOKUP;
        }
    }

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = ConsoleTestSupport.start();
        ConsoleTestSupport.setServices(Dialogs.class, Selection.class);
        api().logoff();
        api().login(stub.url(false), "admin", "Admin.2026");
    }

    @After
    public void tearDown() throws Exception {
        Selection.CONTENT.set(List.of(), null);
        stub.stop();
    }

    /**
     * Looked up on every call from the default Lookup, so all tests and panels share one service
     * and its session.
     */
    static ApiService api() {
        return Lookup.getDefault().lookup(ApiService.class);
    }

    /**
     * Polls every 50 ms. A condition that is already true returns at once; otherwise the test
     * fails with "timed out" on the first check after 10,000 ms.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long until = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            Thread.sleep(50);
        }
    }

    static DialogDescriptor lastDialog() {
        // The most recently opened dialog; with none recorded this throws
        // IndexOutOfBoundsException.
        return Dialogs.DIALOGS.get(Dialogs.DIALOGS.size() - 1);
    }

    static void press(DialogDescriptor d, Object option) {
        // Calls the descriptor's button listener with the option as the event source, as a button
        // press would, on the calling thread.
        d.getButtonListener().actionPerformed(new ActionEvent(option, ActionEvent.ACTION_PERFORMED, ""));
    }

    static ConsoleUser user(String id) throws ApiServiceException_Exception {
        // Fetches all users from the server on each call, so assertions see the current server
        // state; returns null when no user has that id.
        return api().getConsoleUsers().stream().filter(u -> u.getId().equals(id)).findFirst().orElse(null);
    }

    static List<String> names(UsersPanel panel) {
        // getNodes(true) waits for the children to be computed, so a first call also loads the
        // list.
        return Arrays.stream(panel.getExplorerManager().getRootContext().getChildren().getNodes(true))
                .map(Node::getDisplayName).collect(Collectors.toList());
    }

    /**
     * Runs the node menu's item of this name on the user.
     */
    static void menu(String name, ConsoleUser user) throws Exception {
        // Builds a fresh node for the user and scans its context-menu actions, skipping null
        // entries and matching on NAME. The match is bound to a lookup holding only that user and
        // is run on the event dispatch thread with a null event.
        for (Action a : new ConsoleUserNode(user).getActions(true)) {
            if (a != null && name.equals(a.getValue(Action.NAME))) {
                Action item = ((ContextAwareAction) a).createContextAwareInstance(Lookups.singleton(user));
                SwingUtilities.invokeAndWait(() -> item.actionPerformed(null));
                return;
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    /**
     * Whom the server lets in with this password: null, or the fault's type.
     */
    ApiServiceExceptionType loginFault(String username, String password) {
        try {
            api().login(stub.url(false), username, password);
            // A successful login also leaves the shared session logged in as that user for the
            // rest of the test.
            return null;
        } catch (ApiServiceException_Exception ex) {
            return ex.getFaultInfo().getType();
        }
    }

    static void select(ConsoleUser user) throws Exception {
        // Replacing the content notifies the listeners; the two empty invokeAndWait rounds let the
        // work they queue finish, and the second round covers tasks that the first round's tasks
        // queue in turn.
        Selection.CONTENT.set(List.of(user), null);
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
    }

    static void setPassword(ConsoleUser user, String one, String two) throws Exception {
        // Opens the dialog through the node menu, fills both fields and presses OK; the dialog
        // stays in DIALOGS so callers can read its error label afterwards.
        menu("Set Password...", user);
        DialogDescriptor d = lastDialog();
        ((JPasswordField) field(d.getMessage(), "pfOne")).setText(one);
        ((JPasswordField) field(d.getMessage(), "pfTwo")).setText(two);
        press(d, DialogDescriptor.OK_OPTION);
    }

    @Test
    public void listsTheUsers() throws Exception {
        UsersPanel panel = new UsersPanel();
        panel.displayUsers();
        assertEquals(List.of("admin", "analyst"), names(panel));
    }

    @Test
    public void createsAUserThatTheListThenShows() throws Exception {
        UsersPanel panel = new UsersPanel();
        panel.displayUsers();
        // Loads the node children before the new user is added.
        names(panel);
        ((AbstractButton) field(panel, "bNew")).doClick();
        DialogDescriptor d = lastDialog();
        ((JTextField) field(d.getMessage(), "tfUsername")).setText("operator");
        press(d, DialogDescriptor.OK_OPTION);
        // Waits because the list is expected to pick up the new user only some time after OK.
        waitFor(() -> names(panel).contains("operator"));
        assertEquals(List.of("admin", "analyst", "operator"), names(panel));
    }

    @Test
    public void setsAPasswordThatKeepsThePolicyAndTheNewUserLogsIn() throws Exception {
        // Creates the user directly through the API, so the only thing under test is the password
        // dialog.
        api().createConsoleUser("operator");
        setPassword(user("operator"), "short", "short");
        JLabel error = field(lastDialog().getMessage(), "lErrorMessage");
        assertTrue(error.getText(), error.getText().contains("at least 8 characters"));
        assertTrue(error.getText(), error.getText().contains("at least 1 digits"));
        // A refused password is never stored, so logging in with it still fails.
        assertEquals(ApiServiceExceptionType.INVALID_CREDENTIALS, loginFault("operator", "short"));

        setPassword(user("operator"), "Operator.2026", "Operator.2027");
        error = field(lastDialog().getMessage(), "lErrorMessage");
        assertEquals("The passwords don't match.", error.getText());

        setPassword(user("operator"), "Operator.2026", "Operator.2026");
        assertNull(lastDialog().getClosingOptions());
        assertNull(loginFault("operator", "Operator.2026"));
        // The successful loginFault switched the shared session to the new user.
        assertEquals("operator", api().getSessionUsername());
    }

    @Test
    public void aDisabledUserCannotLogInUntilEnabled() throws Exception {
        menu("Disable", user("analyst"));
        assertTrue(user("analyst").isDisabled());
        assertEquals(ApiServiceExceptionType.USER_DISABLED, loginFault("analyst", "Analyst.2026"));
        menu("Enable", user("analyst"));
        assertNull(loginFault("analyst", "Analyst.2026"));
    }

    @Test
    public void failedLoginsLockAUserAndUnlockLetsItIn() throws Exception {
        // After five refused attempts, even the right password is refused as locked.
        for (int i = 0; i < 5; i++) {
            assertEquals(ApiServiceExceptionType.INVALID_CREDENTIALS, loginFault("analyst", "wrong"));
        }
        assertEquals(ApiServiceExceptionType.USER_LOCKED, loginFault("analyst", "Analyst.2026"));
        UserDetailsPanel details = new UserDetailsPanel();
        select(user("analyst"));
        assertEquals("true", ((JTextField) field(details, "tfLocked")).getText());
        AbstractButton unlock = field(details, "bUnlockUser");
        assertTrue(unlock.isEnabled());
        // Clicked on the test thread, and the server is asked straight away, so the unlock is
        // expected to have finished when doClick returns.
        unlock.doClick();
        assertFalse(user("analyst").isLocked());
        assertNull(loginFault("analyst", "Analyst.2026"));
    }

    @Test
    public void savesTheEditedEmailAndComment() throws Exception {
        UserDetailsPanel details = new UserDetailsPanel();
        select(user("analyst"));
        // The edits and the save run on the event dispatch thread; the confirmation message
        // arrives later, so it is waited for.
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JTextField) field(details, "tfEmail")).setText("soc@example.org");
                ((JTextArea) field(details, "taComment")).setText("Night shift");
                ((AbstractButton) field(details, "bSave")).doClick();
            } catch (ReflectiveOperationException ex) {
                throw new AssertionError(ex);
            }
        });
        assertEquals("soc@example.org", user("analyst").getEmail());
        assertEquals("Night shift", user("analyst").getComment());
        waitFor(() -> Dialogs.MESSAGES.contains("The user's details are saved."));
    }

    @Test
    public void changesThePasswordPolicy() throws Exception {
        UserDetailsPanel details = new UserDetailsPanel();
        ((AbstractButton) field(details, "passwordPolicySettings")).doClick();
        DialogDescriptor d = lastDialog();
        ((JSpinner) field(d.getMessage(), "sMinLength")).setValue(16);
        ((JSpinner) field(d.getMessage(), "sAccountLockPeriod")).setValue(30L);
        press(d, DialogDescriptor.OK_OPTION);
        assertEquals(16, api().getPasswordPolicySettings().getMinLength());
        // 30 minutes are stored as 1,800,000 ms.
        assertEquals(30 * 60_000L, api().getPasswordPolicySettings().getAccountLockPeriod());
        assertEquals("The password must have at least 16 characters.",
                api().checkPasswordComplexity("Analyst.2026").get(0).getMessage());
    }

    @Test
    public void deletesTheSelectedUser() throws Exception {
        UsersPanel panel = new UsersPanel();
        panel.displayUsers();
        // Loads the node children before the delete, so the later wait sees the list shrink.
        names(panel);
        select(user("analyst"));
        Dialogs.answer = NotifyDescriptor.YES_OPTION;
        ((AbstractButton) field(panel, "bDelete")).doClick();
        // With YES_OPTION as the answer, the confirmation is the only message shown.
        assertEquals(List.of("Delete the selected user?"), Dialogs.MESSAGES);
        waitFor(() -> names(panel).equals(List.of("admin")));
        assertNull(user("analyst"));
        // A deleted user's login fails as bad credentials.
        assertEquals(ApiServiceExceptionType.INVALID_CREDENTIALS, loginFault("analyst", "Analyst.2026"));
    }

}
