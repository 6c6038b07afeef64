package rs.co.jalnerex.aspen.gui.module.usermgmt;

/**
 * Published by ConsoleUserService after a console user was created, changed or deleted.
 */
public class ConsoleUserChangedEvent {

    private final String id;

    public ConsoleUserChangedEvent(String id) {
        this.id = id;
    }
}
