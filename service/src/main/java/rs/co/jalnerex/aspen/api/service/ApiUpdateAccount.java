/*
 * Holds the apiUpdateAccount request: the session id, the id of the account to change, and the new
 * account values. JAXB reads and writes the fields directly, and the elements appear in that
 * order. An unset field stays null.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of the <code>apiUpdateAccount</code> request element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiUpdateAccount", propOrder = {"sessionId", "id", "account"})
public class ApiUpdateAccount {

    protected String sessionId;
    protected String id;
    protected ApiAccount account;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public ApiAccount getAccount() {
        return account;
    }

    public void setAccount(ApiAccount value) {
        this.account = value;
    }

}
