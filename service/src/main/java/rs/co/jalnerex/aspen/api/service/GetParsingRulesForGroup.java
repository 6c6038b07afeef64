package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the getParsingRulesForGroup call. Field access means JAXB reads these fields
 * directly, so the field names are the XML element names and must stay in step with propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParsingRulesForGroup", propOrder = {
    "sessionId",
    "parsingRulesGroupId"
})
public class GetParsingRulesForGroup {

    // A null value is left out of the marshalled XML rather than sent as an empty element.
    protected String sessionId;
    protected String parsingRulesGroupId;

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
     * Gets the value of the parsingRulesGroupId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParsingRulesGroupId() {
        return parsingRulesGroupId;
    }

    /**
     * Sets the value of the parsingRulesGroupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParsingRulesGroupId(String value) {
        this.parsingRulesGroupId = value;
    }

}
