package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The sole field, sessionId, is written under its own name. Renaming it means updating propOrder
 * and changes the element the peer sees.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJsonParserRules", propOrder = {
    "sessionId"
})
public class GetJsonParserRules {

    protected String sessionId;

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

}
