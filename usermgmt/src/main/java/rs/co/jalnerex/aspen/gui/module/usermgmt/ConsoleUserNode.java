/*
 * Shows one console user as a leaf node whose lookup holds that user, so context actions
 * registered under the right-click folder, such as the delete action, receive it when the node is
 * selected.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import java.util.List;

import javax.swing.Action;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.Utilities;
import org.openide.util.lookup.Lookups;

import rs.co.jalnerex.aspen.api.service.ConsoleUser;

public class ConsoleUserNode extends AbstractNode {

    public ConsoleUserNode(ConsoleUser user) {
        super(Children.LEAF, Lookups.singleton(user));
        this.setDisplayName(user.getId());
        this.setIconBaseWithExtension("user.png");
    }

    @Override
    public Action[] getActions(boolean context) {
        // This path must match the @ActionReference path of the registered actions, or the popup
        // menu shows none of them.
        List<? extends Action> myActions = Utilities.actionsForPath("Actions/RightClickConsoleUser");
        return myActions.toArray(new Action[myActions.size()]);
    }
}
