package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request for the scripts log, with a line count after the session id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getScriptsLog", propOrder = {
    "sessionId",
    "lastNLines"
})
public class GetScriptsLog {

    protected String sessionId;
    // Primitive int: 0 when unset and always marshalled. There is no bound check, so zero or
    // negative counts are passed on as given.
    protected int lastNLines;

    /**
     * Gets the value of the sessionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the value of the sessionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSessionId(String value) {
        this.sessionId = value;
    }

    /**
     * Gets the value of the lastNLines property.
     * 
     */
    public int getLastNLines() {
        return lastNLines;
    }

    /**
     * Sets the value of the lastNLines property.
     * 
     */
    public void setLastNLines(int value) {
        this.lastNLines = value;
    }

}
