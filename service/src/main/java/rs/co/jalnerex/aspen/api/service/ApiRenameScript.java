/*
 * Request for renaming a script: JAXB writes sessionId, id and scriptName in that order, straight
 * from the fields. Unlike ApiService.apiRenameScript, which takes only id and name, the request
 * also carries the session id, and a field left null is left out of the XML.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of the <code>apiRenameScript</code> request element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiRenameScript", propOrder = {"sessionId", "id", "scriptName"})
public class ApiRenameScript {

    protected String sessionId;
    protected String id;
    protected String scriptName;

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

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String value) {
        this.scriptName = value;
    }

}
