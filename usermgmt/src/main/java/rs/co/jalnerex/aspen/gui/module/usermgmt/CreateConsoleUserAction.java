/*
 * Asks for a new console user name in a modal dialog and, on OK, creates that user through
 * ConsoleUserService, which then publishes the change event. Service errors are reported through
 * the platform exception handler instead of being thrown.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;

public class CreateConsoleUserAction implements ActionListener {

    private ConsoleUserService cus = Lookup.getDefault().lookup(ConsoleUserService.class);

    @Override
    public void actionPerformed(ActionEvent e) {
        CreateUserPrompt cup = new CreateUserPrompt();
        DialogDescriptor d = new DialogDescriptor(cup,
                NbBundle.getMessage(CreateConsoleUserAction.class, "create_user_prompt.title"),
                true,
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The dialog passes the pressed option as the event source; only OK_OPTION
                        // creates a user, so Cancel or closing the dialog does nothing.
                        int opt = (Integer) e.getSource();
                        if (DialogDescriptor.OK_OPTION.equals(opt)) {
                            try {
                                cus.createUser(cup.getUsername());
                            } catch (ApiServiceException_Exception ex) {
                                Exceptions.printStackTrace(ex);
                            }
                        }
                    }
                });
        
        Dialog dlg = DialogDisplayer.getDefault().createDialog(d);
        // The dialog is modal, so this call blocks until it closes.
        dlg.setVisible(true);
    }
}
