/*
 * JAXB request wrapper that pairs a session id with a PasswordPolicySettings object. Field access
 * means XML binding reads and writes the fields directly, and the accessors only store and return
 * the same references.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts sessionId before passwordPolicySettings in the XML sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setPasswordPolicySettings", propOrder = {
    "sessionId",
    "passwordPolicySettings"
})
public class SetPasswordPolicySettings {

    protected String sessionId;
    protected PasswordPolicySettings passwordPolicySettings;
    public String getSessionId() {
        return sessionId;
    }
    public void setSessionId(String value) {
        this.sessionId = value;
    }
    public PasswordPolicySettings getPasswordPolicySettings() {
        return passwordPolicySettings;
    }

    public void setPasswordPolicySettings(PasswordPolicySettings value) {
        this.passwordPolicySettings = value;
    }

}
