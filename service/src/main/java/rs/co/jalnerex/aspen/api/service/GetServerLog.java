package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sends sessionId before lastNLines, and each listed name must match a field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getServerLog", propOrder = {
    "sessionId",
    "lastNLines"
})
public class GetServerLog {

    protected String sessionId;
    // Primitive int, so a request built without setLastNLines sends 0.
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
