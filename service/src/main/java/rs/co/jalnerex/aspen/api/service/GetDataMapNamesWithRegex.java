package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes sessionId before keyRegex and must name the fields exactly. With field access,
 * renaming a field renames its element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDataMapNamesWithRegex", propOrder = {
    "sessionId",
    "keyRegex"
})
public class GetDataMapNamesWithRegex {

    protected String sessionId;
    // Carried as a plain string. No pattern is compiled or validated in this class, so any text
    // passes through unchanged.
    protected String keyRegex;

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
     * Gets the value of the keyRegex property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKeyRegex() {
        return keyRegex;
    }

    /**
     * Sets the value of the keyRegex property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKeyRegex(String value) {
        this.keyRegex = value;
    }

}
