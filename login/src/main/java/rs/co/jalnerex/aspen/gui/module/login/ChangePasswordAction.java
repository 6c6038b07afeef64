/*
 * Adds a Tools menu action that opens a modal dialog where the console user changes their own
 * password. actionPerformed builds the dialog descriptor with no closing options. The shared
 * listener then validates the entered passwords, asks the API service for complexity violations
 * and calls the self-service change. Only a successful change or a non-OK button lets the dialog
 * close, and each failure puts a message on the panel instead.
 */
package rs.co.jalnerex.aspen.gui.module.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ComplexityViolation;

@ActionID(category = "Tools", id = "rs.co.jalnerex.aspen.gui.module.login.ChangePasswordAction")
@ActionRegistration(displayName = "#CTL_ChangePasswordAction")
@ActionReference(path = "Menu/Tools", position = 100)
public final class ChangePasswordAction implements ActionListener {

    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private PasswordPromptPanel panel = new PasswordPromptPanel();
    /**
     * Recreated on each invocation, and the listener reads it to decide whether the dialog may
     * close.
     */
    private DialogDescriptor d;
    private ActionListener listener;
    /**
     * Read from the main window title once, when this object is constructed.
     */
    private String username = getUsername();

    public ChangePasswordAction() {
        listener = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The event source is the pressed option, and anything but OK falls to the closing
                // branch.
                int opt = (Integer) e.getSource();
                if (DialogDescriptor.OK_OPTION.equals(opt)) {
                    String password = panel.getOldPassword();
                    String newPassword = panel.getNewPassword();
                    String confirmNewPassword = panel.getConfirmNewPassword();
                    // An empty new password passes this test, so only the complexity check can
                    // reject it.
                    if (!password.isEmpty()
                            && newPassword.equals(confirmNewPassword)) {
                        try {
                            List<ComplexityViolation> checkPasswordComplexity
                                    = apiService.checkPasswordComplexity(newPassword);
                            if (checkPasswordComplexity.isEmpty()) {
                                if (!username.isEmpty()) {
                                    changePasswordForSelf(username, password, newPassword);
                                } else {
                                    panel.setErrorMessage(NbBundle.getMessage(
                                            ChangePasswordAction.class,
                                            "ChangePasswordAction.username_empty.text"));
                                    // Leaves the closing options empty, so the dialog stays open
                                    // showing the message.
                                    return;
                                }
                                // Reached only after the change returned without throwing, and
                                // null closing options let the pressed button close the dialog.
                                d.setClosingOptions(null);
                            } else {
                                panel.setErrorMessage(
                                        passwordComplexityViolationsToString(
                                                checkPasswordComplexity));
                            }
                        } catch (ApiServiceException_Exception ex) {
                            // Errors from the complexity check or from the password change land
                            // here and keep the dialog open.
                            panel.setErrorMessage(ex.getLocalizedMessage());
                        }
                    } else {
                        panel.setErrorMessage(NbBundle.getMessage(
                                ChangePasswordAction.class,
                                "ChangePasswordAction.passwords_dont_match.text"));
                    }
                } else {
                    d.setClosingOptions(null);
                }
            }
        };
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        d = new DialogDescriptor(panel,
                NbBundle.getMessage(ChangePasswordAction.class,
                        "ChangePasswordAction.password_set.title"),
                true, listener);
        // With no closing options no button closes the dialog by itself, so the listener decides.
        d.setClosingOptions(new Object[]{});
        DialogDisplayer.getDefault().createDialog(d).setVisible(true);
    }

    private void changePasswordForSelf(String username,
            String oldPassword, String newPassword)
            throws ApiServiceException_Exception {
        apiService.setConsoleUserPasswordForSelf(username,
                oldPassword, newPassword);
    }

    /**
     * Returns the text after a single '@', so 'Console@alice' gives 'alice'; no '@', several of
     * them, or nothing after it yield an empty string, which stops the change.
     */
    private String getUsername() {
        String title = WindowManager.getDefault().getMainWindow().getTitle();
        String[] split
                = title.split("@");
        if (split.length == 2) {
            String usr = split[1];
            if (!usr.isEmpty()) {
                return usr;
            }
        }
        return "";
    }

    /**
     * Two violations 'A' and 'B' give '<html>A<br/>B<br/></html>', which HTML-aware Swing
     * components show as separate lines, and an empty list gives '<html></html>'.
     */
    private String passwordComplexityViolationsToString(
            List<ComplexityViolation> checkPasswordComplexity) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        for (ComplexityViolation cv : checkPasswordComplexity) {
            sb.append(cv.getMessage());
            sb.append("<br/>");
        }
        sb.append("</html>");
        return sb.toString();
    }
}
