/*
 * Deletes the console user carried by a selected node after a yes/no confirmation. It is
 * registered as a context action in the right-click folder that ConsoleUserNode reads, so the
 * platform constructs it with the ConsoleUser found in the selection's lookup. A successful delete
 * goes through ConsoleUserService, which publishes the change event, while a service error is only
 * reported.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ConsoleUser;

@ActionID(category = "Users", id = "rs.co.jalnerex.aspen.gui.module.usermgmt.DeleteConsoleUserAction")
@ActionRegistration(displayName = "#CTL_DeleteConsoleUserAction")
@ActionReference(path = "Actions/RightClickConsoleUser", position = 500)
public final class DeleteConsoleUserAction implements ActionListener {

    private ConsoleUserService cus = Lookup.getDefault().lookup(ConsoleUserService.class);
    private ConsoleUser user;

    public DeleteConsoleUserAction(ConsoleUser user) {
        this.user = user;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        // The message and title keys are read from the bundle of UserManagementTopComponent, not
        // from this class's bundle.
        NotifyDescriptor d = new NotifyDescriptor.Confirmation(
                NbBundle.getMessage(UserManagementTopComponent.class, "DeleteUserConfirmation.message"),
                NbBundle.getMessage(UserManagementTopComponent.class, "DeleteUserConfirmation.title"),
                NotifyDescriptor.YES_NO_OPTION);

        // Only an explicit Yes deletes; No or closing the dialog leaves the user untouched.
        if (DialogDisplayer.getDefault().notify(d) == NotifyDescriptor.YES_OPTION) {
            try {
                if (user != null) {
                    cus.deleteUser(user.getId());
                }
            } catch (ApiServiceException_Exception ex) {
                Exceptions.printStackTrace(ex);
            }
        }
    }
}
