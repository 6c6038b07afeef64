/*
 * Right-click action for a console user that asks the server, through the shared
 * ConsoleUserService, to enable the user given at construction; its menu position of 100 places it
 * before the disable action at 200.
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

@ActionID(category = "Users", id = "rs.co.jalnerex.aspen.gui.module.usermgmt.EnableConsoleUserAction")
@ActionRegistration(displayName = "#CTL_EnableConsoleUserAction")
@ActionReference(path = "Actions/RightClickConsoleUser", position = 100)
public final class EnableConsoleUserAction implements ActionListener {

    private ConsoleUserService cus = Lookup.getDefault().lookup(ConsoleUserService.class);
    private ConsoleUser user;

    /**
     * The user is fixed when the action is built, so each instance enables only that one user.
     */
    public EnableConsoleUserAction(ConsoleUser user) {
        this.user = user;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        // With no user nothing happens; a server failure is only printed and no change event
        // follows.
        try {
            if (user != null) {
                // On success the service puts a new ConsoleUserChangedEvent for this id in its
                // lookup, replacing any earlier event.
                cus.enableUser(user.getId());
            }
        } catch (ApiServiceException_Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
