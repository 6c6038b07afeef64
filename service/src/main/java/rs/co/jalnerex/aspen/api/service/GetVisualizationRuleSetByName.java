package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The lookup value travels as the element scriptName. Element names come from the field names, so
 * renaming a field changes the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVisualizationRuleSetByName", propOrder = {
    "sessionId",
    "scriptName"
})
public class GetVisualizationRuleSetByName {

    protected String sessionId;
    // Left out of the XML when null. Nothing here checks that it is set.
    protected String scriptName;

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
     * Gets the value of the scriptName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScriptName() {
        return scriptName;
    }

    /**
     * Sets the value of the scriptName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScriptName(String value) {
        this.scriptName = value;
    }

}
