/*
 * Shows a modal password prompt for one console user and keeps it open until a valid password is
 * stored or the user picks a non-OK option. Each invocation of actionPerformed builds a new panel
 * and dialog descriptor and opens the dialog with no closing options. The listener built in the
 * constructor then handles every button press. It checks that both entries match and are
 * non-empty, asks ConsoleUserService for complexity violations and, if there are none, changes the
 * password and restores closing options. Violations and service errors are shown in the panel, and
 * the dialog stays open.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ComplexityViolation;
import rs.co.jalnerex.aspen.api.service.ConsoleUser;

@ActionID(category = "Users", id = "rs.co.jalnerex.aspen.gui.module.usermgmt.SetPasswordConsoleUserAction")
@ActionRegistration(displayName = "#CTL_SetPasswordConsoleUserAction")
@ActionReference(path = "Actions/RightClickConsoleUser", position = 400)
public class SetPasswordConsoleUserAction implements ActionListener {

    private ConsoleUser user;
    private DialogDescriptor descriptor;
    private PasswordPromptPanel passwordPanel;
    /**
     * Created once but reads the passwordPanel and descriptor fields, so it only works after
     * actionPerformed has assigned them.
     */
    private ActionListener listener;

    
    
    public SetPasswordConsoleUserAction(ConsoleUser user) {
        this.user = user;
        listener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The pressed option arrives as the event source and is unboxed to compare with
                // OK_OPTION; every other option takes the else branch.
                int option = (int)e.getSource();
                if (DialogDescriptor.OK_OPTION.equals(option)) {
                    String password1 = passwordPanel.getOne();
                    String password2 = passwordPanel.getTwo();
                    // An empty first entry counts as a mismatch, so two empty fields show the
                    // mismatch message.
                    if (!password1.isEmpty() && password1.equals(password2)) {
                        try {
                            List<ComplexityViolation> checkPasswordComplexity = checkPasswordComplexity(password1);
                            if (checkPasswordComplexity.isEmpty()) {
                                changePassword(password1);
                                // Null makes every option closing again, so this OK press closes
                                // the dialog.
                                descriptor.setClosingOptions(null);
                            } else {
                                passwordPanel.setErrorMessage(passwordComplexityViolationsToString(checkPasswordComplexity));
                            }
                        } catch (ApiServiceException_Exception ex) {
                            // A failure from either service call is shown in the panel, and the
                            // dialog stays open for another try.
                            passwordPanel.setErrorMessage(ex.getLocalizedMessage());
                        }
                    } else {
                        passwordPanel.setErrorMessage(NbBundle.getMessage(UserDetailsPanel.class, "passwords_dont_match.text"));
                    }
                } else {
                    descriptor.setClosingOptions(null);
                }
            }
        };
    }
    
    
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // A new panel per invocation keeps earlier entries and error text from carrying over.
        passwordPanel = new PasswordPromptPanel();
        descriptor = new DialogDescriptor(passwordPanel, NbBundle.getMessage(SetPasswordConsoleUserAction.class,"password_set.title"), true, listener);
        // no button closes the dialog until the listener accepts the input
        descriptor.setClosingOptions(new Object[0]);
        DialogDisplayer.getDefault().createDialog(descriptor).setVisible(true);
    }

    
    
    /**
     * Looks up the service on each call rather than caching it.
     */
    private List<ComplexityViolation> checkPasswordComplexity(String password) throws ApiServiceException_Exception {
        ConsoleUserService cus = Lookup.getDefault().lookup(ConsoleUserService.class);
        return cus.checkPasswordComplexity(password);
    }

    
    
    private void changePassword(String password) throws ApiServiceException_Exception {
        ConsoleUserService cus = Lookup.getDefault().lookup(ConsoleUserService.class);
        cus.changePassword(user.getId(), password);
    }



	/**
	 * Builds HTML so that the panel can show several lines, for example violations "A" and "B"
	 * give "<html>A<br/>B<br/></html>".
	 */
	private String passwordComplexityViolationsToString(List<ComplexityViolation> checkPasswordComplexity) {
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
