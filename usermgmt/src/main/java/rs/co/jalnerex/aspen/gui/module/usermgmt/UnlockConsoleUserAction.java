/*
 * Unlocks the console user this action was created for through ConsoleUserService. The service is
 * looked up once, when the action is constructed. A null user makes the action do nothing, and a
 * service failure is only printed through Exceptions.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ConsoleUser;

@ActionID(category = "Users", id = "rs.co.jalnerex.aspen.gui.module.usermgmt.UnlockConsoleUserAction")
@ActionRegistration(displayName = "#CTL_UnlockConsoleUserAction")
@ActionReference(path = "Actions/RightClickConsoleUser", position = 300)
public final class UnlockConsoleUserAction implements ActionListener {

    private ConsoleUserService cus = Lookup.getDefault().lookup(ConsoleUserService.class);
    private ConsoleUser user;

    public UnlockConsoleUserAction(ConsoleUser user) {
        this.user = user;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        try {
            // A null user gives no service call.
            if (user != null) {
                cus.unlockUser(user.getId());
            }
        } catch (ApiServiceException_Exception ex) {
            // The failure goes to the stack trace printer only, and the action gives no other
            // feedback.
            Exceptions.printStackTrace(ex);
        }
    }
}
