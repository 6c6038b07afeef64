package rs.co.jalnerex.aspen.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ComplexityViolation;

/**
 * Log in and out, the server's version, ping and heartbeat, and a user's own password.
 */
final class Sessions {

    private final Stub stub;

    Sessions(Stub stub) {
        this.stub = stub;
    }

    public String login(String username, String password) throws ApiServiceException_Exception {
        stub.users().authenticate(username, password);
        return stub.openSession(username);
    }

    public void logoff(String sessionId) {
        stub.closeSession(sessionId);
    }

    public String getServerApiVersion(String sessionId) {
        return stub.getApiVersion();
    }

    public List<Byte> ping(String sessionId, int numberOfBytes) {
        byte[] bytes = new byte[numberOfBytes];
        ThreadLocalRandom.current().nextBytes(bytes);
        List<Byte> answer = new ArrayList<>(numberOfBytes);
        for (byte b : bytes) {
            answer.add(b);
        }
        stub.log("ping of " + numberOfBytes + " bytes");
        return answer;
    }

    public boolean heartbeat(String sessionId) {
        return true;
    }

    public List<ComplexityViolation> checkPasswordComplexity(String sessionId, String password) {
        return stub.users().check(password);
    }

    public void setConsoleUserPasswordForSelf(String sessionId, String oldPassword, String newPassword) throws ApiServiceException_Exception {
        String username = stub.username(sessionId);
        stub.users().authenticate(username, oldPassword);
        stub.users().setPassword(username, newPassword);
        stub.log("password changed by " + username);
    }

}
