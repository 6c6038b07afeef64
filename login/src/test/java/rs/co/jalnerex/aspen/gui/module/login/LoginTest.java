/*
 * Drives the login module through its own Swing components. Each login fills a LoginPanel inside
 * an Installer by member name and fires the OK action. It then checks the session user held by the
 * ApiService found through Lookup, the messages recorded in Dialogs, and the stored preferences. A
 * StubServer is started before each test and stopped after it, once the IAgree and DontShow
 * preferences are set. Further tests cover the connection check panel, a password change, the
 * language command and the lost-connection notice.
 */
package rs.co.jalnerex.aspen.gui.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.DialogDescriptor;
import org.openide.util.Lookup;
import org.openide.util.NbPreferences;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.gui.module.login.actions.RussianLanguageAction;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The login module's jobs, run through its own classes against the server stand-in.
 */
public class LoginTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        NbPreferences.forModule(LoginPanel.class).putBoolean("IAgree", true);
        NbPreferences.forModule(LoginPanel.class).putBoolean("DontShow", true);
        stub = ConsoleTestSupport.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Sends an ActionEvent whose source is DialogDescriptor.OK_OPTION straight to the Installer,
     * as if OK had been pressed in its dialog, without the dialog being shown.
     */
    private static void ok(Installer installer) {
        installer.actionPerformed(new ActionEvent(DialogDescriptor.OK_OPTION, ActionEvent.ACTION_PERFORMED, "OK"));
    }

    /**
     * field takes a member name as a string, so renaming loginPanel, cbServer, cbSsl, tfUsername
     * or pfPassword only shows up when the tests run.
     */
    private Installer installer(String server, boolean ssl, String username, String password) throws Exception {
        Installer installer = new Installer();
        LoginPanel panel = field(installer, "loginPanel");
        JComboBox<String> cbServer = field(panel, "cbServer");
        // The server may be a full URL or, as in the HTTPS test, only host and port, with cbSsl
        // deciding the scheme.
        cbServer.setSelectedItem(server);
        ((JCheckBox) field(panel, "cbSsl")).setSelected(ssl);
        ((JTextField) field(panel, "tfUsername")).setText(username);
        ((JPasswordField) field(panel, "pfPassword")).setText(password);
        return installer;
    }

    private static ApiService api() {
        return Lookup.getDefault().lookup(ApiService.class);
    }

    @Test
    public void logsInAndNamesUserServerAndVersionInTheTitle() throws Exception {
        Installer installer = installer(stub.url(false), false, "admin", "Admin.2026");
        ok(installer);
        assertEquals("admin", api().getSessionUsername());
        assertTrue(Dialogs.MESSAGES.isEmpty());
        assertEquals(stub.url(false), NbPreferences.forModule(LoginPanel.class).get("lastUsedServer", null));
        assertEquals("7.3.2", field(installer, "apiVersion"));

        Path userdir = Files.createTempDirectory("userdir");
        System.setProperty("netbeans.user", userdir.toString());
        Frame main = WindowManager.getDefault().getMainWindow();
        main.setTitle("Security console");
        installer.restored();
        String title = "Security console v7.3.2 (API-interface v7.3.2) connected to http://admin@" + stub.url(false).substring("http://".length())
                + " - API version: 7.3.2 - userdir: " + userdir;
        // The version lookup starts the module system, whose own login installer then appends to
        // the title once more.
        ConsoleTestSupport.waitForOnEdt(() -> main.getTitle().startsWith(title));
    }

    @Test
    public void wrongPasswordIsReportedAndTheRightOneThenLogsIn() throws Exception {
        // The same Installer is reused after the refusal with only the password corrected, so the
        // first attempt leaves server, SSL flag and username in place.
        Installer installer = installer(stub.url(false), false, "analyst", "wrong");
        ok(installer);
        assertEquals(List.of("Wrong username or password."), Dialogs.MESSAGES);
        ((JPasswordField) field(field(installer, "loginPanel"), "pfPassword")).setText("Analyst.2026");
        ok(installer);
        assertEquals("analyst", api().getSessionUsername());
    }

    @Test
    public void logsInOverHttpsWhenSslIsSet() throws Exception {
        // Only host and port are typed; with cbSsl set, the stored lastUsedServer comes back as
        // the full https URL.
        String hostAndPort = stub.url(true).substring("https://".length());
        ok(installer(hostAndPort, true, "admin", "Admin.2026"));
        assertTrue(Dialogs.MESSAGES.isEmpty());
        assertEquals(stub.url(true), NbPreferences.forModule(LoginPanel.class).get("lastUsedServer", null));
    }

    @Test
    public void checkConnectionFindsTheServicePort() throws Exception {
        CheckConnPanel panel = new CheckConnPanel(stub.url(false));
        JTextPane log = field(panel, "taLog");
        assertTrue(log.getText(), log.getText().contains("SERVICE PORT IS AVAILABLE"));
    }

    @Test
    public void changesOwnPasswordAfterThePolicyAndConfirmationChecks() throws Exception {
        ok(installer(stub.url(false), false, "admin", "Admin.2026"));
        WindowManager.getDefault().getMainWindow().setTitle("Console connected to http://admin@" + stub.url(false));
        ChangePasswordAction action = new ChangePasswordAction();
        action.actionPerformed(null);
        // The action's dialog is taken as the last descriptor recorded in Dialogs.DIALOGS, and its
        // form as the descriptor's message, so the test works on the fields a user would see.
        DialogDescriptor descriptor = Dialogs.DIALOGS.get(Dialogs.DIALOGS.size() - 1);
        PasswordPromptPanel panel = (PasswordPromptPanel) descriptor.getMessage();
        JPasswordField oldPassword = field(panel, "pfOldPassword");
        JPasswordField newPassword = field(panel, "pfNewPassword");
        JPasswordField confirm = field(panel, "pfConfirmNewPassword");
        javax.swing.JLabel error = field(panel, "lErrorMessage");
        oldPassword.setText("Admin.2026");

        // Three rounds through the same button listener: a five-character password breaks the
        // length rule, a differing confirmation breaks the match rule, and matching values go
        // through.
        newPassword.setText("short");
        confirm.setText("short");
        descriptor.getButtonListener().actionPerformed(new ActionEvent(DialogDescriptor.OK_OPTION, 0, "OK"));
        assertTrue(error.getText(), error.getText().contains("at least 8 characters"));

        newPassword.setText("Better.2027");
        confirm.setText("Better.2028");
        descriptor.getButtonListener().actionPerformed(new ActionEvent(DialogDescriptor.OK_OPTION, 0, "OK"));
        assertEquals("The passwords don't match.", error.getText());

        confirm.setText("Better.2027");
        descriptor.getButtonListener().actionPerformed(new ActionEvent(DialogDescriptor.OK_OPTION, 0, "OK"));
        // After the change the old password is refused and the new one accepted, so MESSAGES still
        // holds that single refusal and its size stays 1.
        ok(installer(stub.url(false), false, "admin", "Admin.2026"));
        assertEquals(List.of("Wrong username or password."), Dialogs.MESSAGES);
        ok(installer(stub.url(false), false, "admin", "Better.2027"));
        assertEquals(1, Dialogs.MESSAGES.size());
    }

    @Test
    public void languageCommandWritesTheLocaleIntoTheConfFile() throws Exception {
        Path conf = Paths.get("..", "etc", "aspen_console.conf");
        Files.createDirectories(conf.getParent());
        // The options start without a locale, so it is inserted before the closing quote:
        // "--branding aspen_console -J-Xmx1g" becomes "--branding aspen_console -J-Xmx1g --locale
        // ru:RU", and the default_userdir line is written back beside it.
        Files.writeString(conf, "default_userdir=\"${DEFAULT_USERDIR_ROOT}/dev\"\ndefault_options=\"--branding aspen_console -J-Xmx1g\"\n");
        Thread closer = ConsoleTestSupport.closeDialogs();
        new RussianLanguageAction().actionPerformed(null);
        closer.interrupt();
        assertTrue(Files.readString(conf).contains("default_options=\"--branding aspen_console -J-Xmx1g --locale ru:RU\""));
    }

    @Test
    public void lostConnectionNoticeShowsWhenTheServerStops() throws Exception {
        ok(installer(stub.url(false), false, "admin", "Admin.2026"));
        stub.stop();
        // The server is already stopped when the ping runs; the loop then polls every 200 ms for
        // up to 20 seconds for a visible JDialog titled Connection lost, rather than checking once
        // right after the call.
        new PingApiService().pingApiService();
        long until = System.currentTimeMillis() + 20_000;
        boolean shown = false;
        while (!shown && System.currentTimeMillis() < until) {
            Thread.sleep(200);
            for (Window w : Window.getWindows()) {
                shown |= w.isVisible() && w instanceof JDialog && "Connection lost".equals(((JDialog) w).getTitle());
            }
        }
        assertTrue(shown);
        // Disposes every window on the event thread so the open notice does not carry into later
        // tests.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

}
