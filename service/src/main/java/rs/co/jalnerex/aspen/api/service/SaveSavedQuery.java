package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveSavedQuery complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="saveSavedQuery">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="savedQueryData" type="savedQueryData" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveSavedQuery", propOrder = {
        "sessionId",
        "savedQueryData"
})
public class SaveSavedQuery {

    // Both elements are optional, and null fields are left out when marshalled.
    protected String sessionId;
    // This class does not require the held SavedQueryData to have an id, so a request may carry a
    // query without one.
    protected SavedQueryData savedQueryData;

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
     * Gets the value of the savedQueryData property.
     * 
     * @return
     *     possible object is
     *     {@link SavedQueryData }
     *     
     */
    public SavedQueryData getSavedQueryData() {
        // Returns the stored instance, not a copy.
        return savedQueryData;
    }

    /**
     * Sets the value of the savedQueryData property.
     * 
     * @param value
     *     allowed object is
     *     {@link SavedQueryData }
     *     
     */
    public void setSavedQueryData(SavedQueryData value) {
        this.savedQueryData = value;
    }

}
