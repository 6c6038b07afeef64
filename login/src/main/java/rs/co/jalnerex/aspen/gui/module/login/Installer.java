/*
 * Runs at application startup, checks the Java runtime and blocks on a modal login dialog before
 * the main window gets its title. Buttons in the login dialog are routed to actionPerformed, while
 * an empty closing-options array keeps the dialog open until a login succeeds or the user cancels.
 * A successful OK may first show a licence-style banner dialog, then logs in through ApiService,
 * saves server preferences and sets okClicked. Closing the first dialog without okClicked ends the
 * JVM. Once the main window is ready, restored writes a title showing versions, user and host,
 * pings the API and warns when server and client API versions are incompatible.
 */
package rs.co.jalnerex.aspen.gui.module.login;

import java.awt.Dialog;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.lang3.SystemProperties;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.LifecycleManager;
import org.openide.NotifyDescriptor;
import org.openide.modules.ModuleInstall;
import org.openide.modules.Places;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.NbPreferences;
import org.openide.util.RequestProcessor;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionMessage;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;

public class Installer extends ModuleInstall implements ActionListener {

    private static final Logger LOGGER = Logger.getLogger(Installer.class.getName());
    
    private final PingApiService pingApiService =  Lookup.getDefault().lookup(PingApiService.class);

    /**
     * Descriptor of the login dialog; its closing options decide whether pressing a button may
     * close the dialog.
     */
    private final DialogDescriptor des;
    /**
     * Starts as the login dialog carrying the exit-on-close listener, and is reassigned to the
     * banner dialog whenever the banner is shown.
     */
    private Dialog d;
    private DialogDescriptor desB;
    private final LoginPanel loginPanel = new LoginPanel();
    private final LoginBannerPanel loginBannerPanel = new LoginBannerPanel();
    private boolean okClicked = false;
    private final JavaVersion REQUIRED_JAVA_VERSION = JavaVersion.JAVA_21;
    /**
     * Stays "UNKNOWN" until getApiVersion stores the server's answer; used by both the title and
     * the compatibility check.
     */
    private String apiVersion = "UNKNOWN";

    public Installer() {
        // The version check runs before the dialog is built, so a warning or error appears ahead
        // of the login form.
        checkJavaVersion();

        des = new DialogDescriptor(loginPanel, NbBundle.getMessage(Installer.class, "LoginDialog.title"), true, this);
        // An empty array means no button closes the dialog by itself; actionPerformed later sets
        // null, under which every option closes it.
        des.setClosingOptions(new Object[]{});
        d = DialogDisplayer.getDefault().createDialog(des);

        Image img = (new ImageIcon(Installer.class.getClassLoader().getResource("frame32_aspen_console.gif"))).getImage();
        d.setIconImage(img);
        d.setResizable(false);
        d.setAlwaysOnTop(true);
        d.addWindowListener(new WindowListener() {

            @Override
            public void windowOpened(WindowEvent e) {

            }

            @Override
            public void windowClosing(WindowEvent e) {

            }

            @Override
            public void windowClosed(WindowEvent e) {
                // okClicked is set only after a successful login.
                if (!okClicked) {
                    System.exit(0);
                }

            }

            @Override
            public void windowIconified(WindowEvent e) {

            }

            @Override
            public void windowDeiconified(WindowEvent e) {

            }

            @Override
            public void windowActivated(WindowEvent e) {

            }

            @Override
            public void windowDeactivated(WindowEvent e) {

            }
        });
    }

    private void checkJavaVersion() throws NumberFormatException, MissingResourceException, HeadlessException {

        try {
            // JavaVersion.get recognises only exact strings from "1.1" to "21"; anything else
            // gives an empty Optional, orElseThrow throws NoSuchElementException, and the catch
            // below shows an error and exits. A recognised value shows the warning only when its
            // semver is above 21.0.0.
            Optional<JavaVersion> optVersion = JavaVersion.get(SystemProperties.getJavaSpecificationVersion());
            JavaVersion version = optVersion.orElseThrow();
            if (!version.isCompatible(REQUIRED_JAVA_VERSION)) {
                JOptionPane.showMessageDialog(loginPanel,
                        String.format(NbBundle.getMessage(Installer.class, "Login.java.version.vendor"), "\n",
                                Runtime.class.getPackage().getSpecificationVendor(),
                                Runtime.class.getPackage().getSpecificationVersion()),
                        "Warning message", JOptionPane.WARNING_MESSAGE);
            }
        } catch (NoSuchElementException ex) {
            JOptionPane.showMessageDialog(null,
                    NbBundle.getMessage(Installer.class, "Login.java.version.unknown"),
                    "Error message", JOptionPane.ERROR_MESSAGE);
            // Exit is only posted to a request processor, so the constructor still goes on to
            // create the login dialog.
            exit();
        }
    }

    @Override
    public void restored() {
        // The dialog is modal, so this call blocks until it is closed; the title work below is
        // registered only after login has ended.
        d.setVisible(true);

        // wait for the main window to be ready and update the title
        WindowManager.getDefault().invokeWhenUIReady(() -> {
            
            String consoleVersion = ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.CONSOLE);
            String apiInterfaceVersion = ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.API_INTERFACE);
            
            StringBuilder title = new StringBuilder();
            String mainTitle = WindowManager.getDefault().getMainWindow().getTitle();
            System.out.println("mainTitle: " + mainTitle);
            // Strips tokens shaped like digits, a hyphen, then lowercase letters or digits; for
            // example "Console 123-ab1" becomes "Console ".
            mainTitle = mainTitle.replaceAll("[0-9]+-[a-z0-9]+", "");
            title.append(mainTitle);
            System.out.println(mainTitle);
            title.append(String.format(" v%s ", consoleVersion));
            System.out.println(title.toString());
            title.append(String.format("(API-interface v%s) ", apiInterfaceVersion));
            System.out.println(title.toString());
            title.append(NbBundle.getMessage(Installer.class, "Windows.title.connectedTo")).append(" ");
            System.out.println(title.toString());
            String username = loginPanel.getUsername();
            // The typed scheme is stripped and re-added. Without a typed scheme, the SSL flag decides.
            String host = loginPanel.getServer().replace("http://", "").replace("https://", "");
            boolean ssl = loginPanel.getServer().contains("://") ? loginPanel.getServer().startsWith("https://") : loginPanel.getSsl();

            if (ssl) {
                title.append("https://");
            } else {
                title.append("http://");
            }
            System.out.println(title.toString());
            title.append(username);
            title.append("@");
            title.append(host);
            System.out.println(title.toString());
            title.append(" - API version: ");
            title.append(apiVersion);
            title.append(" - userdir: ");
            title.append(Places.getUserDirectory().toString());

            LOGGER.info(String.format("TITLE: %s", title.toString()));
            WindowManager.getDefault().getMainWindow().setTitle(title.toString());

            pingApiService.pingApiService();
            
            // Compares the server's version against the local API interface module version; on a
            // mismatch the warning shows both numbers.
            CompatibilityCheck.CompatibilityStatus compatibilityStatus = CompatibilityCheck.checkVersionCompatibility(apiVersion, apiInterfaceVersion);
            if (!compatibilityStatus.isCompatible()) {
                NotifyDescriptor notDes = new NotifyDescriptor.Message(String.format(NbBundle.getMessage(Installer.class, "Login.compatibility.updateMessage"), apiInterfaceVersion, apiVersion), NotifyDescriptor.WARNING_MESSAGE);
                DialogDisplayer.getDefault().notify(notDes);
            }
        });
    }

    private void doLogin() throws ApiServiceException_Exception {
        ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
        apiService.logoff();

        String username = loginPanel.getUsername();
        String password = loginPanel.getPassword();
        boolean ssl = loginPanel.getSsl();
        String host = loginPanel.getServer();
        if (!host.contains("://")) {
            host = (ssl ? "https://" : "http://") + host;
        }
        apiService.login(host, username, password);
        getApiVersion(apiService);
        
        NbPreferences.forModule(LoginPanel.class).put("server_" + host, host);
        NbPreferences.forModule(LoginPanel.class).put("lastUsedServer", host);
        NbPreferences.forModule(LoginPanel.class).putBoolean("use_ssl", ssl);
    }

    /**
     * Keeps only the part before the first hyphen, so "2.3.1-abc" becomes "2.3.1". A value with no
     * hyphen makes substring(0, -1) throw, and the catch below leaves the full string in
     * apiVersion. Faults whose message mentions both "was not recognized" and "WSDL" produce a
     * function-not-available popup instead of only a stack trace.
     */
    private void getApiVersion(ApiService apiService) throws MissingResourceException {
        try {
            apiVersion = apiService.getServerApiVersion();
            if (!apiVersion.equals("UNKNOWN")) {
                apiVersion = apiVersion.substring(0, apiVersion.indexOf("-"));
            }
        } catch (ApiServiceException_Exception | RuntimeException ex) {
            Exceptions.printStackTrace(ex);
            if (ex.getMessage().contains("was not recognized") && ex.getMessage().contains("WSDL")) {
                showFunctionNotAvailablePopupMessage();
            }
        }
    }

    private void showFunctionNotAvailablePopupMessage() throws MissingResourceException {
        NotifyDescriptor notDes = new NotifyDescriptor.Message(String.format(NbBundle.getMessage(Installer.class, "Login.compatibility.functionNotAvailable"),
                ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.API_INTERFACE)), NotifyDescriptor.WARNING_MESSAGE);
        DialogDisplayer.getDefault().notify(notDes);
    }

    private void exit() {
        // exit in an asynchronous way to avoid blocking the UI
        RequestProcessor.getDefault().post(LifecycleManager.getDefault()::exit);
    }

    /**
     * Any button other than OK counts as cancel: the application exits and the dialog may close.
     */
    @Override
    public void actionPerformed(ActionEvent e) {

        if (e.getSource() == DialogDescriptor.OK_OPTION) {
            try {
                // The banner is skipped when "don't show" is set. Login still proceeds only while
                // the banner panel reports agreement, so declining leaves the login dialog open.
                if (!loginBannerPanel.isDontShow()) {
                    displayLoginBannerPanel();
                }
                if (loginBannerPanel.isIAgree()) {
                    doLogin();
                    okClicked = true;

                    // Set only after doLogin returns, and after okClicked is true, so the window
                    // listener does not exit on the close that follows.
                    des.setClosingOptions(null);
                }

            } catch (ApiServiceException_Exception ex) {
                // The fault type is mapped to a user-facing text. After an error the closing
                // options stay empty, so the dialog remains open for another try.
                NotifyDescriptor.Message msg = new NotifyDescriptor.Message(ApiServiceExceptionMessage.forType(ex.getFaultInfo().getType(), null));
                DialogDisplayer.getDefault().notify(msg);
            } catch (RuntimeException ex) {
                NotifyDescriptor.Message msg = new NotifyDescriptor.Message(ex.getLocalizedMessage());
                DialogDisplayer.getDefault().notify(msg);
            }

        } else {
            exit();
            des.setClosingOptions(null);
        }

    }

    /**
     * The banner dialog is modal, so actionPerformed reads isIAgree only after it closes. Its OK
     * button starts enabled only if agreement is already set, and the panel receives the
     * descriptor. Both choices are saved to preferences only when OK is pressed.
     */
    private void displayLoginBannerPanel() {
        desB = new DialogDescriptor(loginBannerPanel, NbBundle.getMessage(Installer.class,
                "LoginDialog.warningTitle"), true, (ActionEvent e) -> {
                    if (e.getSource() == DialogDescriptor.OK_OPTION) {
                        NbPreferences.forModule(LoginPanel.class).putBoolean("IAgree", loginBannerPanel.isIAgree());
                        NbPreferences.forModule(LoginPanel.class).putBoolean("DontShow", loginBannerPanel.isDontShow());
                    }
                });
        desB.setValid(loginBannerPanel.isIAgree());
        loginBannerPanel.setDialogDescriptor(desB);
        d = DialogDisplayer.getDefault().createDialog(desB);
        d.setResizable(false);
        d.setVisible(true);
    }

}
