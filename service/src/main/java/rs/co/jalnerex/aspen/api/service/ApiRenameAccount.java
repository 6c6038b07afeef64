/*
 * Request for renaming an account: JAXB writes sessionId, id and accountName in that order,
 * straight from the fields. Unlike ApiService.apiRenameAccount, which takes only id and name, the
 * request also carries the session id, and a field left null is left out of the XML.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of the <code>apiRenameAccount</code> request element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiRenameAccount", propOrder = {"sessionId", "id", "accountName"})
public class ApiRenameAccount {

    protected String sessionId;
    protected String id;
    protected String accountName;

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

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String value) {
        this.accountName = value;
    }

}
