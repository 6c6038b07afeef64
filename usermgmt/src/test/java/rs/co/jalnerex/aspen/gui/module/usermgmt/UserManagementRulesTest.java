/*
 * Reuses UserManagementTest's static helpers to check the edge rules of user management. setUp
 * registers Dialogs and Selection as services, so dialogs the code opens end up in Dialogs' lists,
 * confirmations get Dialogs.answer, and the panels follow Selection.CONTENT. It then logs in as
 * admin to a fresh StubServer. tearDown empties the static selection so it does not carry over
 * into the next test.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static rs.co.jalnerex.aspen.gui.module.usermgmt.UserManagementTest.api;
import static rs.co.jalnerex.aspen.gui.module.usermgmt.UserManagementTest.lastDialog;
import static rs.co.jalnerex.aspen.gui.module.usermgmt.UserManagementTest.names;
import static rs.co.jalnerex.aspen.gui.module.usermgmt.UserManagementTest.press;
import static rs.co.jalnerex.aspen.gui.module.usermgmt.UserManagementTest.select;
import static rs.co.jalnerex.aspen.gui.module.usermgmt.UserManagementTest.setPassword;
import static rs.co.jalnerex.aspen.gui.module.usermgmt.UserManagementTest.user;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.DialogDescriptor;
import org.openide.NotifyDescriptor;

import rs.co.jalnerex.aspen.api.service.PasswordPolicySettings;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The rules the user management jobs rest on: what the password dialog refuses, what Reset and the
 * refused confirmations leave alone, and the policy's units.
 */
public class UserManagementRulesTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = ConsoleTestSupport.start();
        ConsoleTestSupport.setServices(Dialogs.class, UserManagementTest.Selection.class);
        api().logoff();
        api().login(stub.url(false), "admin", "Admin.2026");
    }

    @After
    public void tearDown() {
        // CONTENT is static and shared with UserManagementTest, so it must be emptied here.
        UserManagementTest.Selection.CONTENT.set(List.of(), null);
        stub.stop();
    }

    @Test
    public void anEmptyPasswordIsRefusedAndCancelKeepsTheOldOne() throws Exception {
        // Two empty passwords are expected to produce the mismatch message rather than a policy
        // message.
        setPassword(user("analyst"), "", "");
        assertEquals("The passwords don't match.", ((JLabel) field(lastDialog().getMessage(), "lErrorMessage")).getText());
        // The tests treat non-null closing options as the dialog being held open, and null ones as
        // it having been let close.
        assertNotNull(lastDialog().getClosingOptions());
        press(lastDialog(), DialogDescriptor.CANCEL_OPTION);
        assertNull(lastDialog().getClosingOptions());
        // Succeeds only if the cancelled dialog left the user's old password in place; a refused
        // login would throw and fail the test.
        api().login(stub.url(false), "analyst", "Analyst.2026");
    }

    @Test
    public void resetShowsTheStoredValuesAgain() throws Exception {
        // The panel is created before the selection changes, so it sees the new selection.
        UserDetailsPanel details = new UserDetailsPanel();
        select(user("analyst"));
        JTextField email = field(details, "tfEmail");
        SwingUtilities.invokeAndWait(() -> email.setText("typo@example"));
        AbstractButton save = field(details, "bSave");
        ((AbstractButton) field(details, "bReset")).doClick();
        // An empty invokeAndWait lets the work Reset queued on the event dispatch thread finish
        // before the assertions read the field.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("analyst@example.org", email.getText());
        assertFalse(save.isEnabled());
    }

    @Test
    public void aRefusedDeleteOrATakenNameLeavesTheUsers() throws Exception {
        UsersPanel panel = new UsersPanel();
        panel.displayUsers();
        select(user("analyst"));
        // NO_OPTION refuses the delete confirmation. The new user then gets a name that already
        // exists, and afterwards both the user list and the analyst's email must be unchanged.
        Dialogs.answer = NotifyDescriptor.NO_OPTION;
        ((AbstractButton) field(panel, "bDelete")).doClick();
        ((AbstractButton) field(panel, "bNew")).doClick();
        ((JTextField) field(lastDialog().getMessage(), "tfUsername")).setText("admin");
        press(lastDialog(), DialogDescriptor.OK_OPTION);
        assertEquals(List.of("admin", "analyst"), names(panel));
        assertEquals("analyst@example.org", user("analyst").getEmail());
    }

    @Test
    public void thePolicyPanelEditsMinutesAndDaysOfMilliseconds() throws Exception {
        // The policy is stored in milliseconds, while the panel shows minutes for the lock period
        // and days for inactivity: 15 × 60,000 = 900,000 ms shows as 15, and 90 days are written
        // back as 7,776,000,000 ms.
        PasswordPolicySettings pps = new PasswordPolicySettings();
        pps.setAccountLockPeriod(15 * 60_000L);
        pps.setMaxAllowedInactivityPeriod(30 * 86_400_000L);
        PasswordPolicySettingsPanel panel = new PasswordPolicySettingsPanel(pps);
        assertEquals(15L, ((JSpinner) field(panel, "sAccountLockPeriod")).getValue());
        ((JSpinner) field(panel, "sMaxAllowedInactivityPeriod")).setValue(90L);
        assertEquals(90 * 86_400_000L, panel.getPasswordPolicySettings().getMaxAllowedInactivityPeriod());
        // The settings passed to the panel keep their own lock period after it is read and edited.
        assertEquals(15 * 60_000L, pps.getAccountLockPeriod());
    }

}
