package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request carrying a session id and a ConsoleUser, in that element order. FIELD access binds the
 * fields directly, so renaming one renames its element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateConsoleUser", propOrder = {
    "sessionId",
    "user"
})
public class UpdateConsoleUser {

    protected String sessionId;
    protected ConsoleUser user;

    /**
     * Gets the value of the sessionId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the value of the sessionId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSessionId(String value) {
        this.sessionId = value;
    }

    /**
     * Gets the value of the user property.
     *
     * @return possible object is {@link ConsoleUser }
     *
     */
    public ConsoleUser getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     *
     * @param value allowed object is {@link ConsoleUser }
     *
     */
    public void setUser(ConsoleUser value) {
        this.user = value;
    }

}
