/*
 * Carries the three string fields of the setConsoleUserPassword request, bound to XML in the order
 * sessionId, username, password. Fields are read and written directly, and no value is checked,
 * trimmed or transformed here, so any validation happens elsewhere.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of the <code>setConsoleUserPassword</code> request element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setConsoleUserPassword", propOrder = {"sessionId", "username", "password"})
public class SetConsoleUserPassword {

    // The session the request is made under, sent as the first element, ahead of the username and
    // password it applies to.
    protected String sessionId;
    protected String username;
    protected String password;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String value) {
        this.username = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

}
