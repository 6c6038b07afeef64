package rs.co.jalnerex.aspen.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.codec.digest.DigestUtils;

import com.fasterxml.jackson.databind.JsonNode;

import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ComplexityViolation;
import rs.co.jalnerex.aspen.api.service.ConsoleUser;
import rs.co.jalnerex.aspen.api.service.PasswordPolicySettings;
import rs.co.jalnerex.aspen.api.service.Role;

/**
 * The console users (their id is the username), their SHA-256 password hashes and the password
 * policy, first read from the data file's "consoleUsers" and "passwordPolicy".
 */
public final class ConsoleUsers {

    private final Map<String, ConsoleUser> users = new ConcurrentHashMap<>();
    private final PasswordPolicySettings policy = new PasswordPolicySettings();

    ConsoleUsers(JsonNode data) {
        JsonNode p = data.path("passwordPolicy");
        policy.setMinLength(p.path("minLength").asInt(8));
        policy.setMaxLength(p.path("maxLength").asInt(64));
        policy.setMinDigits(p.path("minDigits").asInt(1));
        policy.setMinLowercase(p.path("minLowercase").asInt(1));
        policy.setMinUppercase(p.path("minUppercase").asInt(1));
        policy.setMinSpecial(p.path("minSpecial").asInt(0));
        policy.setSpecialChars(p.path("specialChars").asText("!@#$%^&*()-_=+.,;:?"));
        policy.setMaxSameConsecutive(p.path("maxSameConsecutive").asInt(3));
        policy.setMaxAllowedFailedLogins(p.path("maxAllowedFailedLogins").asInt(5));
        policy.setAccountLockPeriod(p.path("accountLockPeriod").asLong(15 * 60_000L));
        policy.setMaxAllowedInactivityPeriod(p.path("maxAllowedInactivityPeriod").asLong(0));
        for (JsonNode u : data.path("consoleUsers")) {
            ConsoleUser user = new ConsoleUser();
            user.setId(u.path("username").asText());
            user.setEmail(u.path("email").asText(null));
            user.setComment(u.path("comment").asText(null));
            user.setDisabled(u.path("disabled").asBoolean(false));
            user.setPasswordHash(hash(u.path("password").asText()));
            for (JsonNode r : u.path("roles")) {
                user.getRoles().add(Role.valueOf(r.asText()));
            }
            users.put(user.getId(), user);
        }
    }

    static String hash(String password) {
        return DigestUtils.sha256Hex(password);
    }

    public PasswordPolicySettings policy() {
        return policy;
    }

    public Map<String, ConsoleUser> all() {
        return users;
    }

    /**
     * Checks a user's password: a wrong one counts as a failed login, and failures up to the
     * policy's limit lock the user for the policy's lock period.
     */
    public synchronized ConsoleUser authenticate(String username, String password) throws ApiServiceException_Exception {
        ConsoleUser user = users.get(username);
        if (user == null) {
            throw Stub.fault(ApiServiceExceptionType.INVALID_CREDENTIALS);
        }
        long now = System.currentTimeMillis();
        if (user.isLocked() && now - user.getLastFailedLogin() >= policy.getAccountLockPeriod()) {
            user.setLocked(false);
            user.setFailedLogins(0);
        }
        if (user.isLocked()) {
            throw Stub.fault(ApiServiceExceptionType.USER_LOCKED);
        }
        if (!hash(password == null ? "" : password).equals(user.getPasswordHash())) {
            user.setFailedLogins(user.getFailedLogins() + 1);
            user.setLastFailedLogin(now);
            if (policy.getMaxAllowedFailedLogins() > 0 && user.getFailedLogins() >= policy.getMaxAllowedFailedLogins()) {
                user.setLocked(true);
            }
            throw Stub.fault(ApiServiceExceptionType.INVALID_CREDENTIALS);
        }
        if (user.isDisabled()) {
            throw Stub.fault(ApiServiceExceptionType.USER_DISABLED);
        }
        user.setFailedLogins(0);
        user.setLastLogin(now);
        return user;
    }

    /**
     * The rules of the policy that the password breaks; empty when it is accepted.
     */
    public List<ComplexityViolation> check(String password) {
        List<ComplexityViolation> violations = new ArrayList<>();
        int digits = 0, lower = 0, upper = 0, special = 0, run = 0, longestRun = 0;
        char previous = 0;
        for (char c : password.toCharArray()) {
            digits += Character.isDigit(c) ? 1 : 0;
            lower += Character.isLowerCase(c) ? 1 : 0;
            upper += Character.isUpperCase(c) ? 1 : 0;
            special += policy.getSpecialChars().indexOf(c) >= 0 ? 1 : 0;
            run = c == previous ? run + 1 : 1;
            longestRun = Math.max(longestRun, run);
            previous = c;
        }
        require(violations, password.length() >= policy.getMinLength(), "at least %d characters", policy.getMinLength());
        require(violations, password.length() <= policy.getMaxLength(), "at most %d characters", policy.getMaxLength());
        require(violations, digits >= policy.getMinDigits(), "at least %d digits", policy.getMinDigits());
        require(violations, lower >= policy.getMinLowercase(), "at least %d lowercase letters", policy.getMinLowercase());
        require(violations, upper >= policy.getMinUppercase(), "at least %d uppercase letters", policy.getMinUppercase());
        require(violations, special >= policy.getMinSpecial(), "at least %d of the characters " + policy.getSpecialChars().replace("%", "%%"), policy.getMinSpecial());
        require(violations, policy.getMaxSameConsecutive() <= 0 || longestRun <= policy.getMaxSameConsecutive(),
                "no character more than %d times in a row", policy.getMaxSameConsecutive());
        return violations;
    }

    private static void require(List<ComplexityViolation> violations, boolean kept, String rule, int value) {
        if (!kept) {
            ComplexityViolation v = new ComplexityViolation();
            v.setMessage("The password must have " + String.format(rule, value) + ".");
            violations.add(v);
        }
    }

    /**
     * Sets a password that the policy accepts; otherwise INVALID_ARGUMENT with the broken rules.
     */
    public synchronized void setPassword(String username, String password) throws ApiServiceException_Exception {
        ConsoleUser user = users.get(username);
        if (user == null) {
            throw Stub.fault(ApiServiceExceptionType.NOT_FOUND, username);
        }
        List<ComplexityViolation> violations = check(password);
        if (!violations.isEmpty()) {
            throw Stub.fault(ApiServiceExceptionType.INVALID_ARGUMENT,
                    violations.stream().map(ComplexityViolation::getMessage).toArray(String[]::new));
        }
        user.getPreviousPasswordHashes().add(user.getPasswordHash());
        user.setPasswordHash(hash(password));
        user.setLastPasswordChange(System.currentTimeMillis());
    }

}
