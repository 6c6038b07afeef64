package rs.co.jalnerex.aspen.stub;

import java.util.ArrayList;
import java.util.List;

import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ConsoleUser;
import rs.co.jalnerex.aspen.api.service.PasswordPolicySettings;
import rs.co.jalnerex.aspen.api.service.Role;

/**
 * Console user management on the users that log in (ConsoleUsers): list, create, delete, edit,
 * enable, disable, unlock, set a password, and the password policy.
 */
final class UserManagement {

    private final Stub stub;

    UserManagement(Stub stub) {
        this.stub = stub;
    }

    private ConsoleUser find(String username) throws ApiServiceException_Exception {
        ConsoleUser user = username == null ? null : stub.users().all().get(username);
        if (user == null) {
            throw Stub.fault(ApiServiceExceptionType.NOT_FOUND, String.valueOf(username));
        }
        return user;
    }

    public List<ConsoleUser> getConsoleUsers(String sessionId) {
        return new ArrayList<>(stub.users().all().values());
    }

    /**
     * A new enabled user with the role USER and no password: it can log in once one is set.
     */
    public ConsoleUser createConsoleUser(String sessionId, String username) throws ApiServiceException_Exception {
        if (username == null || username.isBlank()) {
            throw Stub.fault(ApiServiceExceptionType.INVALID_ARGUMENT, "a user needs a username");
        }
        ConsoleUser user = new ConsoleUser();
        user.setId(username);
        user.getRoles().add(Role.USER);
        if (stub.users().all().putIfAbsent(username, user) != null) {
            throw Stub.fault(ApiServiceExceptionType.ALREADY_EXISTS, username);
        }
        stub.log("console user created: " + username);
        return user;
    }

    public void deleteConsoleUser(String sessionId, String username) throws ApiServiceException_Exception {
        stub.users().all().remove(find(username).getId());
        stub.log("console user deleted: " + username);
    }

    /**
     * Takes the user's email and comment; the rest of the user is the server's to change.
     */
    public void updateConsoleUser(String sessionId, ConsoleUser user) throws ApiServiceException_Exception {
        ConsoleUser stored = find(user.getId());
        stored.setEmail(user.getEmail());
        stored.setComment(user.getComment());
        stub.log("console user updated: " + stored.getId());
    }

    public void enableConsoleUser(String sessionId, String username) throws ApiServiceException_Exception {
        find(username).setDisabled(false);
        stub.log("console user enabled: " + username);
    }

    public void disableConsoleUser(String sessionId, String username) throws ApiServiceException_Exception {
        find(username).setDisabled(true);
        stub.log("console user disabled: " + username);
    }

    public void unlockConsoleUser(String sessionId, String username) throws ApiServiceException_Exception {
        ConsoleUser user = find(username);
        synchronized (stub.users()) {
            user.setLocked(false);
            user.setFailedLogins(0);
        }
        stub.log("console user unlocked: " + username);
    }

    public void setConsoleUserPassword(String sessionId, String username, String password) throws ApiServiceException_Exception {
        stub.users().setPassword(username, password);
        stub.log("password set for " + username);
    }

    public PasswordPolicySettings getPasswordPolicySettings(String sessionId) {
        return stub.users().policy();
    }

    public void setPasswordPolicySettings(String sessionId, PasswordPolicySettings passwordPolicySettings) {
        PasswordPolicySettings policy = stub.users().policy();
        synchronized (stub.users()) {
            policy.setMinLength(passwordPolicySettings.getMinLength());
            policy.setMaxLength(passwordPolicySettings.getMaxLength());
            policy.setMinDigits(passwordPolicySettings.getMinDigits());
            policy.setMinLowercase(passwordPolicySettings.getMinLowercase());
            policy.setMinUppercase(passwordPolicySettings.getMinUppercase());
            policy.setMinSpecial(passwordPolicySettings.getMinSpecial());
            policy.setSpecialChars(passwordPolicySettings.getSpecialChars());
            policy.setMaxSameConsecutive(passwordPolicySettings.getMaxSameConsecutive());
            policy.setMaxAllowedFailedLogins(passwordPolicySettings.getMaxAllowedFailedLogins());
            policy.setAccountLockPeriod(passwordPolicySettings.getAccountLockPeriod());
            policy.setMaxAllowedInactivityPeriod(passwordPolicySettings.getMaxAllowedInactivityPeriod());
        }
        stub.log("password policy changed");
    }

}
